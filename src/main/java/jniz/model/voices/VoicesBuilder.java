/*
 * Holds the model's voice list; its size sets the item and interval strides that the rules model
 * computes.
 */
package jniz.model.voices;

import java.util.ArrayList;

import jniz.decorator.voices.VoiceDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;

public class VoicesBuilder extends ModelComponent
{
	public ArrayList<VoiceDecorator> voices = new ArrayList<>();

	public VoicesBuilder(JModel model)
	{
		super(model);
	}

	public int voicesSize()
	{
		return this.voices.size();
	}
}

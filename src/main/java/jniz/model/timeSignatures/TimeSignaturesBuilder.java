/*
 * Holds the model's time-signature list; other components, such as the CRUD class, read and change
 * this public list directly.
 */
package jniz.model.timeSignatures;

import java.util.ArrayList;

import jniz.decorator.symbols.timeSignatures.TimeSignatureDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;

public class TimeSignaturesBuilder extends ModelComponent
{
	public ArrayList<TimeSignatureDecorator> timeSignatures = new ArrayList<>();

	public TimeSignaturesBuilder(JModel model)
	{
		super(model);
	}

	public int timeSignaturesSize()
	{
		return this.timeSignatures.size();
	}
}

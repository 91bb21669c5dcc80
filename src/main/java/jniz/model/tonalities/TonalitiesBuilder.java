/*
 * Holds the model's tonality list and prints it to standard output, showing each index, decorator,
 * absd field and label.
 */
package jniz.model.tonalities;

import java.util.ArrayList;

import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;

public class TonalitiesBuilder extends ModelComponent
{
	public TonalitiesBuilder(JModel model)
	{
		super(model);
	}

	public ArrayList<TonalityDecorator> tonalities = new ArrayList<>();

	public int tonalitiesSize()
	{
		return this.tonalities.size();
	}

	/**
	 * The argument only tags the header line; an empty list prints just the header and the closing
	 * line.
	 */
	public void show(String from)
	{
		System.out.println(
			"TonalitiesBuilder show("+from+") size: "+this.tonalities.size()
				+" begin ------------>");

		String str;

		for (int i = 0; i < this.tonalities.size(); i++)
		{
			str = "idx: "+i;
			System.out.println(this.tonalities.get(i));
			System.out.println(this.tonalities.get(i).absd);
			str += " Tonality: "+this.tonalities.get(i).label;
			System.out.println(str);
		}

		System.out.println("TonalitiesBuilder show() ------------<");
	}
}

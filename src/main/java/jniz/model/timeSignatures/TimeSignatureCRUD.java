/*
 * Reads and writes the time-signature list held by the model's time-signature builder, so all
 * callers share that one list through the model.
 */
package jniz.model.timeSignatures;

import jniz.decorator.symbols.timeSignatures.TimeSignatureDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;

public class TimeSignatureCRUD extends ModelComponent
{

	public TimeSignatureCRUD(JModel model)
	{
		super(model);
	}

	public void create(TimeSignatureDecorator timeSignaturesDecorator)
	{
		this.model.timeSignaturesBuilder.timeSignatures.add(
			timeSignaturesDecorator);
	}

	public TimeSignatureDecorator get(int idx)
	{
		return this.model.timeSignaturesBuilder.timeSignatures.get(idx);
	}
	
	/**
	 * Throws if the list is empty; there is no fallback value.
	 */
	public TimeSignatureDecorator firstTimeSignature()
	{
		return this.model.timeSignaturesBuilder.timeSignatures.get(0);
	}
	
	/**
	 * Replaces index 0 and does not insert, so the list must already hold at least one entry.
	 */
	public void setFirstTimeSignature(
		TimeSignatureDecorator timeSignaturesDecorator)
	{
		this.model.timeSignaturesBuilder.timeSignatures.set(0,
			timeSignaturesDecorator);
	}
}

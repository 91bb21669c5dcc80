/*
 * Reads and edits the voice list in the model's voices builder by voice index. A voice counts as
 * an instrument when its instrumentIdx is non-negative, and as percussion otherwise. The two
 * setters put the other index at -1, which keeps that test consistent. The class can also find the
 * voices whose absd field is a given key decorator.
 */
package jniz.model.voices;

import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.keys.KeyDecorator;
import jniz.decorator.voices.VoiceDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;
import jniz.ware.instruments.InstrumentsBuilder;
import jniz.ware.instruments.PercussionsBuilder;

public class VoiceCRUD extends ModelComponent
{

	public VoiceCRUD(JModel model)
	{
		super(model);
	}

	public void create(VoiceDecorator voiceDecorator)
	{
		this.model.voicesBuilder.voices.add(voiceDecorator);
	}

	public void insert(int voiceIdx, VoiceDecorator voiceDecorator)
	{
		this.model.voicesBuilder.voices.add(voiceIdx, voiceDecorator);
	}

	public VoiceDecorator get(int voiceIdx)
	{
		return this.model.voicesBuilder.voices.get(voiceIdx);
	}

	/**
	 * Decided from instrumentIdx alone; percussionIdx is not read.
	 */
	public boolean isPercussion(int voiceIdx)
	{
		return (this.model.voicesBuilder.voices.get(voiceIdx).instrumentIdx >= 0
			? false
			: true);
	}

	public boolean isInstrument(int voiceIdx)
	{
		return (this.model.voicesBuilder.voices.get(voiceIdx).instrumentIdx >= 0
			? true
			: false);
	}

	/**
	 * The branch comes from VoicesController.isPercussion, not from this class's test. The chosen
	 * index must fall inside the static label array, or the lookup throws.
	 */
	public String instrumentLabel(int voiceIdx)
	{
		return VoicesController.isPercussion(voiceIdx)
			? PercussionsBuilder.percussions[this.model.voicesBuilder.voices
				.get(voiceIdx).percussionIdx]
			: InstrumentsBuilder.instruments[this.model.voicesBuilder.voices
				.get(voiceIdx).instrumentIdx];
	}

	public int instrumentIdx(int voiceIdx)
	{
		return this.model.voicesBuilder.voices.get(voiceIdx).instrumentIdx;
	}

	public int percussionIdx(int voiceIdx)
	{
		return this.model.voicesBuilder.voices.get(voiceIdx).percussionIdx;
	}

	public void setInstrument(int voiceIdx, int instrumentIdx)
	{
		this.model.voicesBuilder.voices.get(voiceIdx).instrumentIdx
			= instrumentIdx;
		this.model.voicesBuilder.voices.get(voiceIdx).percussionIdx = -1;
	}

	public void setPercussion(int voiceIdx, int percussionIdx)
	{
		this.model.voicesBuilder.voices.get(voiceIdx).percussionIdx
			= percussionIdx;
		this.model.voicesBuilder.voices.get(voiceIdx).instrumentIdx = -1;
	}

	public KeyDecorator getKeyDecorator(int voiceIdx)
	{
		// Throws ClassCastException if absd holds a non-key decorator.
		return (KeyDecorator)this.model.voicesBuilder.voices.get(voiceIdx).absd;
	}

	public void remove(int voiceIdx)
	{
		this.model.voicesBuilder.voices.remove(voiceIdx);
	}

	/**
	 * Compares by reference and keeps scanning, so the highest matching index wins; returns -1
	 * when nothing matches.
	 */
	public int lastKeyIdx(KeyDecorator key)
	{
		int rslt;

		rslt = -1;

		for (int i = 0;
			i < this.model.voicesBuilder.voices.size();
			i++)
		{
			if (key == (KeyDecorator)this.model.voicesBuilder.voices.get(i).absd)
			{
				rslt = i;
			}
		}

		return rslt;
	}

	/**
	 * Returns at the first reference match, so the lowest index wins; returns -1 when nothing
	 * matches.
	 */
	public int firstKeyIdx(KeyDecorator key)
	{
		for (int i = 0;
			i < this.model.voicesBuilder.voices.size();
			i++)
		{
			if (key == (KeyDecorator)this.model.voicesBuilder.voices.get(i).absd)
			{
				return i;
			}
		}

		return -1;
	}
}

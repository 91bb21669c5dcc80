/*
 * Manages the model's tonality list by tick index: create inserts, get clamps reads past the end
 * to the last entry, and update and remove ignore out-of-range indices.
 */
package jniz.model.tonalities;

import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;

public class TonalityCRUD extends ModelComponent
{

	public TonalityCRUD(JModel model)
	{
		super(model);
	}

	/**
	 * A null decorator makes the last tonality get inserted again, so the same object then sits at
	 * two positions; on an empty list this throws. The result is the list's last entry after
	 * insertion, not always the inserted one: inserting at 0 into [A, B] returns B.
	 */
	public TonalityDecorator create(int tickIdx,
		TonalityDecorator tonalityDecorator)
	{
		/**
		 * si tonalityDecorator est null alors on duplique la dernière
		 * tonalité
		 */
		if (tonalityDecorator == null)
		{
			tonalityDecorator = this.lastTonality();
		}

		/**
		 * on ajoute la tonalité à la position tickIdx
		 */
		this.model.tonalitiesBuilder.tonalities.add(tickIdx,
			tonalityDecorator);

		/**
		 * on renvoie la dernière tonalité
		 */
		return this.lastTonality();
	}

	public TonalityDecorator get(int tickIdx)
	{
		TonalityDecorator rslt = null;

		// Any index at or past the end falls back to the last entry, e.g. size 3 and tickIdx 7
		// returns index 2; a negative index or an empty list still throws.
		if (tickIdx
			< this.model.tonalitiesBuilder.tonalities.size())
		{
			rslt = this.model.tonalitiesBuilder.tonalities.get(tickIdx);
		}
		else
		{
			rslt = this.model.tonalitiesBuilder.tonalities.get(
				this.model.tonalitiesBuilder.tonalities.size()-1);
		}

		return rslt;
	}

	public int indexOf(TonalityDecorator tonalityDecorator)
	{
		// Matches by equals and returns -1 when absent.
		return this.model.tonalitiesBuilder.tonalities.indexOf(
			tonalityDecorator);
	}

	public void update(int tickIdx, TonalityDecorator tonalityDecorator)
	{
		if (tickIdx < 0 || tickIdx
			>= this.model.tonalitiesBuilder.tonalities.size())
		{
			return;
		}

		this.model.tonalitiesBuilder.tonalities.set(tickIdx,
			tonalityDecorator);
	}

	public void remove(int tickIdx)
	{
		if (tickIdx < 0 || tickIdx
			>= this.model.tonalitiesBuilder.tonalities.size())
		{
			return;
		}

		this.model.tonalitiesBuilder.tonalities.remove(tickIdx);
	}

	public TonalityDecorator firstTonality()
	{
		return this.model.tonalitiesBuilder.tonalities.get(0);
	}

	public TonalityDecorator lastTonality()
	{
		return this.model.tonalitiesBuilder.tonalities.get(
			this.model.tonalitiesBuilder.tonalities.size()-1);
	}
}

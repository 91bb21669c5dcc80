/*
 * Runs the non-harmonic-tone, chord and interval rule builders over a range of ticks. Both methods
 * move one shared RulesModel to each tick before any rule runs. At each tick they check
 * non-harmonic tones once per voice, then chords, then intervals. check runs every check, while
 * solverCheck returns false at the first check that fails.
 */
package jniz.rules;

import jniz.rules.chords.ChordsRulesBuilder;
import jniz.rules.intervals.IntervalsRulesBuilder;
import jniz.rules.nonHarmonicTones.NonHarmonicTonesRulesBuilder;

public class RulesBuilder
{
	public ChordsRulesBuilder chordsRulesBuilder;
	public IntervalsRulesBuilder intervalsRulesBuilder;
	public NonHarmonicTonesRulesBuilder nonHarmonicTonesRulesBuilder;

	public RulesBuilder()
	{
		this.chordsRulesBuilder = new ChordsRulesBuilder();
		this.intervalsRulesBuilder = new IntervalsRulesBuilder();
		this.nonHarmonicTonesRulesBuilder
			= new NonHarmonicTonesRulesBuilder();
	}
	/**
	 * on check tous les ticks de firstTickIdx à lastTickIdx
	 */
	public void check(int firstTickIdx, int lastTickIdx,
		RulesModel rulesModel)
	{
		rulesModel.update(firstTickIdx, firstTickIdx, lastTickIdx);

		// Both ends are inclusive: ticks 2 to 4 check 2, 3 and 4. When lastTickIdx is below
		// firstTickIdx, the loop does not run.
		for (int i = firstTickIdx; i <= lastTickIdx; i++)
		{
			// Refreshed before the builders run, since each of them is handed this rules model for
			// the current tick.
			rulesModel.update(firstTickIdx, i, lastTickIdx);

			/**
			 * filtre des règles NHT actives au tick considéré
			 */
			this.nonHarmonicTonesRulesBuilder.rulesFiltering(firstTickIdx,
				i, lastTickIdx, rulesModel.model);

			// The per-voice checks run only when filtering left at least one non-harmonic-tone
			// rule enabled for this tick.
			if (this.nonHarmonicTonesRulesBuilder.enabledRules.size() > 0)
			{
				/**
				 * vérifications des NHT sur toutes les voix
				 */
				for (int j = 0; j < rulesModel.model.voicesBuilder.voicesSize(); j++)
				{
					// j is the voice index, from 0 up to the model's voice count.
					this.nonHarmonicTonesRulesBuilder.check(
						firstTickIdx, i, lastTickIdx, rulesModel, j);
				}
			}

			/**
			 * vérifications des accords
			 */
			this.chordsRulesBuilder.check(firstTickIdx, i, lastTickIdx, rulesModel);

			/**
			 * vérifications des intervalles
			 */
			this.intervalsRulesBuilder.check(firstTickIdx, i, lastTickIdx, rulesModel);
		}
	}

	/**
	 * Returns true when every check passes, and also for an empty range. After a failure, no later
	 * rule groups or ticks are checked.
	 */
	public boolean solverCheck(int firstTickIdx, int lastTickIdx,
		RulesModel rulesModel)
	{
		rulesModel.update(firstTickIdx, firstTickIdx, lastTickIdx);

		for (int i = firstTickIdx; i <= lastTickIdx; i++)
		{
			rulesModel.update(firstTickIdx, i, lastTickIdx);

			/**
			 * filtre des règles NHT actives au tick considéré
			 */
			this.nonHarmonicTonesRulesBuilder.rulesFiltering(firstTickIdx,
				i, lastTickIdx, rulesModel.model);

			if (this.nonHarmonicTonesRulesBuilder.enabledRules.size() > 0)
			{
				/**
				 * vérifications des NHT sur toutes les voix
				 */
				for (int j = 0; j < rulesModel.model.voicesBuilder.voicesSize(); j++)
				{
					if (!this.nonHarmonicTonesRulesBuilder.checkSolver(
						firstTickIdx, i, lastTickIdx, rulesModel, j))
					{
						return false;
					}
				}
			}

			/**
			 * vérifications des accords
			 */
			if (!this.chordsRulesBuilder.checkSolver(firstTickIdx, i,
				lastTickIdx, rulesModel))
			{
				return false;
			}

			/**
			 * vérifications des intervalles
			 */
			if (!this.intervalsRulesBuilder.checkSolver(firstTickIdx, i,
				lastTickIdx, rulesModel))
			{
				return false;
			}
		}

		return true;
	}

}

/*
 * Holds one instance of each non-harmonic tone rule in a fixed priority list and applies them to
 * the items of one tick. For each tick, rulesFiltering must run first to build enabledRules from
 * the rules' enable flag and from whether a previous and next tick exist. check then tags the item
 * of voice i in the tick whose first item index the caller has put in currentFirstItemIdx, while
 * checkSolver verifies an existing tag. Both keep their results in the shared RulesModel and the
 * item itself.
 */
package jniz.rules.nonHarmonicTones;

import java.util.ArrayList;

import jniz.decorator.symbols.durations.RestDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.model.JModel;
import jniz.rules.RulesModel;


public class NonHarmonicTonesRulesBuilder {
	
	public Anticipation anticipation;
	public Broderie broderie;
	public Cambiata cambiata;
	public Echappee echappee;
	public Passing passing;
	public Suspension suspension;
	public StrongAppoggiature strongAppoggiature;
	public WeakAppoggiature weakAppoggiature;
	public MinorMobileDegrees minorMobileDegrees;
	public Pedal pedal;
	/**
	 * Rebuilt by rulesFiltering on each tick; check and checkSolver read whatever it last held.
	 */
	public ArrayList<NonHarmonicToneRule> enabledRules = new ArrayList<NonHarmonicToneRule>(); // rules filtered to be active according to the analysis tick
	public ArrayList<NonHarmonicToneRule> nhtRules;
	
	
	/*
	 * Initialisation des variables
	 */
	public NonHarmonicTonesRulesBuilder() {
		// Insertion order is priority: check stops at the first rule returning a non-null
		// decorator.
		this.nhtRules = new ArrayList<NonHarmonicToneRule>();
		
    	this.anticipation = new Anticipation();
    	this.nhtRules.add(this.anticipation);
    	
    	this.broderie = new Broderie();
    	this.nhtRules.add(this.broderie);

    	this.cambiata = new Cambiata();
    	this.nhtRules.add(this.cambiata);
    	
    	this.echappee = new Echappee();
    	this.nhtRules.add(this.echappee);
    	
    	this.passing = new Passing();
    	this.nhtRules.add(this.passing);
    	
    	this.suspension = new Suspension();
    	this.nhtRules.add(this.suspension);
    	
    	this.strongAppoggiature = new StrongAppoggiature();
    	this.nhtRules.add(this.strongAppoggiature);
    	
    	this.weakAppoggiature = new WeakAppoggiature();
    	this.nhtRules.add(this.weakAppoggiature);
    	
    	this.pedal = new Pedal();
    	this.nhtRules.add(this.pedal);
	}
	
	
	
	public void check(final int startAnaTick, final int firstAnaTick, final int endAnaTick, final RulesModel rulesModel, final int i) {
		rulesModel.item = rulesModel.model.itemCRUD.itemREAD.get(rulesModel.currentFirstItemIdx + i);
		rulesModel.itemVoice = i;
		// indexOf returns the first position holding this item object, so a note held over from an
		// earlier tick maps to that earlier index and is skipped by the next test.
		rulesModel.itemIdx = rulesModel.model.itemCRUD.itemREAD.indexOf(rulesModel.item);
		
		if (rulesModel.itemIdx != rulesModel.currentFirstItemIdx + i) return;
		
		// Un silence n'a pas de nht
		if (rulesModel.item.duration instanceof RestDecorator) {
			rulesModel.item.nonHarmonicTone = null;
			rulesModel.item.confirmed = true;
			return;
		}
		
		
		// degrés mobiles
		if (rulesModel.item.nonHarmonicTone != NonHarmonicTonesDecoratorsBuilder.passingDecorator &&
			rulesModel.item.accidentDiff != 0 && !rulesModel.item.confirmed) {
			rulesModel.item.confirmed = true;
			rulesModel.item.nonHarmonicTone = NonHarmonicTonesDecoratorsBuilder.minorMobileDegreesDecorator;
			return;
		}
		
		// Each rule's check writes its own decorator onto the item while testing, so the current
		// tag is saved here and put back after the loop.
		rulesModel.savedNht = rulesModel.item.nonHarmonicTone;
		rulesModel.nht = null;
		for (NonHarmonicToneRule r : this.enabledRules) {
			rulesModel.nht = r.check(rulesModel, rulesModel.currentFirstItemIdx + i);
			if (rulesModel.nht != null) break;
		}
		
		rulesModel.item.nonHarmonicTone = rulesModel.savedNht;
		
		// With a rule result, an existing unconfirmed tag is replaced, a confirmed one kept, and
		// an untagged unconfirmed item takes the result unless it is the pedal decorator. With no
		// result, an existing tag is removed if unconfirmed or pedal, and an untagged item is
		// marked unconfirmed.
		if (rulesModel.nht != null) {
			if (rulesModel.item.nonHarmonicTone != null) {
				if (!rulesModel.item.confirmed) 
					rulesModel.item.nonHarmonicTone = rulesModel.nht; // nht non confirmée, alors on update
			}
			else { 	// Si la nht n'est pas nulle et que rulesModel.item n'a pas de nht, alors on l'applique.
				if (!rulesModel.item.confirmed && rulesModel.nht != NonHarmonicTonesDecoratorsBuilder.pedalDecorator) 
					rulesModel.item.nonHarmonicTone = rulesModel.nht; // On met vide si c'est une note de pédale
			}
		}
		else {
			if (rulesModel.item.nonHarmonicTone != null) { // pas de règle à appliquer, mais nht non null
				if (!rulesModel.item.confirmed || rulesModel.item.nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.pedalDecorator) 
					rulesModel.item.nonHarmonicTone = null; // on la supprime si elle n'est pas confirmée ou si c'est une note de pédale
			}
			else rulesModel.item.confirmed =false;
		}
	}

	
	
	/**
	 * Returns true for a skipped voice, a rest or an untagged item; otherwise true only if some
	 * enabled rule returns the very decorator object already on the item. E.g. a broderie-tagged
	 * item: Anticipation returns null, Broderie returns broderieDecorator, so the result is true.
	 */
	public boolean checkSolver(final int startAnaTick, final int firstAnaTick, final int endAnaTick, final RulesModel rulesModel, final int i) {
		rulesModel.item = rulesModel.model.itemCRUD.itemREAD.get(rulesModel.currentFirstItemIdx + i);
		rulesModel.itemVoice = i;
		rulesModel.itemIdx = rulesModel.model.itemCRUD.itemREAD.indexOf(rulesModel.item);
		
		if (rulesModel.itemIdx != rulesModel.currentFirstItemIdx + i || rulesModel.item.duration instanceof RestDecorator || rulesModel.item.nonHarmonicTone == null) return true;
		
		rulesModel.savedNht = rulesModel.item.nonHarmonicTone;
		for (NonHarmonicToneRule r : this.enabledRules) {
			rulesModel.nht = r.check(rulesModel, rulesModel.currentFirstItemIdx + i);
			// Restoring before the comparison undoes the tag that the rule's check just wrote.
			rulesModel.item.nonHarmonicTone = rulesModel.savedNht;
			if (rulesModel.nht == rulesModel.item.nonHarmonicTone) return true;
		}
		return false;
	}
	
	/*
	 * Rules enabled depending on the tick
	 */
	public void rulesFiltering(final int startAnaTick, final int tickIdx, final int endAnaTick, final JModel m) {
		// A fresh list is created, so the previous enabledRules is not changed in place.
		this.enabledRules = new ArrayList<NonHarmonicToneRule>();
		for (NonHarmonicToneRule r : nhtRules) {
			if (r.enable) {
				// prev-only rules need a tick before, next-only rules a tick after, rules needing
				// both need both, and rules needing neither are always added. With ticksSize() 8
				// and tickIdx 7, Anticipation and Broderie are left out; with tickIdx 0, Broderie
				// is also left out.
				if (r.prev && ! r.next) {	if (tickIdx > 0) enabledRules.add(r);}
				else if (r.next && ! r.prev) {	if (tickIdx < m.ticksBuilder.ticksSize() - 1) enabledRules.add(r);}
				else if (r.next && r.prev) {	if (tickIdx > 0 && tickIdx < m.ticksBuilder.ticksSize() - 1) enabledRules.add(r);}
				else enabledRules.add(r);
			}
		}
	}
}

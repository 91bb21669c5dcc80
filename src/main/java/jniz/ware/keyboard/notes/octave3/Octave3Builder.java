/*
 * Constructing an instance creates one object each of Kb36 through Kb47. It stores each object in
 * the matching static field of KbNotesBuilder and appends it to KbNotesBuilder.notes in ascending
 * order. The instance keeps no state of its own, so KbNotesBuilder.notes must already be non-null
 * before this runs.
 */
package jniz.ware.keyboard.notes.octave3;

import jniz.ware.keyboard.notes.KbNotesBuilder;

public class Octave3Builder {
public Octave3Builder() {
		
		// Every object gets column 3 and row 12 × 3 + its Range index, so Kb41 (Range5) gets row
		// 36 + 5 = 41.
		KbNotesBuilder.kb36=new Kb36(3,36);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb36);
		KbNotesBuilder.kb37=new Kb37(3,37);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb37);
		KbNotesBuilder.kb38=new Kb38(3,38);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb38);
		KbNotesBuilder.kb39=new Kb39(3,39);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb39);
		KbNotesBuilder.kb40=new Kb40(3,40);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb40);
		KbNotesBuilder.kb41=new Kb41(3,41);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb41);
		KbNotesBuilder.kb42=new Kb42(3,42);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb42);
		KbNotesBuilder.kb43=new Kb43(3,43);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb43);
		KbNotesBuilder.kb44=new Kb44(3,44);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb44);
		KbNotesBuilder.kb45=new Kb45(3,45);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb45);
		KbNotesBuilder.kb46=new Kb46(3,46);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb46);
		// Each field is assigned before it is added, so the field and the notes entry are the same
		// object.
		KbNotesBuilder.kb47=new Kb47(3,47);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb47);
		
	
		
		
	}
}

/*
 * Constructing an instance creates one object each of Kb24 through Kb35. It stores each object in
 * the matching static field of KbNotesBuilder and appends it to KbNotesBuilder.notes in ascending
 * order. The instance keeps no state of its own, so KbNotesBuilder.notes must already be non-null
 * before this runs.
 */
package jniz.ware.keyboard.notes.octave2;

import jniz.ware.keyboard.notes.KbNotesBuilder;

public class Octave2Builder {

	public Octave2Builder() {
		
		// Every object gets column 2 and row 12 × 2 + its Range index, so Kb29 (Range5) gets row
		// 24 + 5 = 29.
		KbNotesBuilder.kb24=new Kb24(2,24);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb24);
		KbNotesBuilder.kb25=new Kb25(2,25);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb25);
		KbNotesBuilder.kb26=new Kb26(2,26);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb26);
		KbNotesBuilder.kb27=new Kb27(2,27);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb27);
		KbNotesBuilder.kb28=new Kb28(2,28);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb28);
		KbNotesBuilder.kb29=new Kb29(2,29);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb29);
		KbNotesBuilder.kb30=new Kb30(2,30);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb30);
		KbNotesBuilder.kb31=new Kb31(2,31);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb31);
		KbNotesBuilder.kb32=new Kb32(2,32);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb32);
		KbNotesBuilder.kb33=new Kb33(2,33);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb33);
		KbNotesBuilder.kb34=new Kb34(2,34);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb34);
		// Each field is assigned before it is added, so the field and the notes entry are the same
		// object.
		KbNotesBuilder.kb35=new Kb35(2,35);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb35);
		
		
		
	}
}

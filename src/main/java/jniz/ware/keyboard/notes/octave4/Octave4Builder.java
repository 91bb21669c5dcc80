/*
 * Constructing an instance creates one object each of Kb48 through Kb59. It stores each object in
 * the matching static field of KbNotesBuilder and appends it to KbNotesBuilder.notes in ascending
 * order. The instance keeps no state of its own, so KbNotesBuilder.notes must already be non-null
 * before this runs.
 */
package jniz.ware.keyboard.notes.octave4;

import jniz.ware.keyboard.notes.KbNotesBuilder;

public class Octave4Builder {
	public Octave4Builder() {
		
		// Every object gets column 4 and row 12 × 4 + its Range index, so Kb53 (Range5) gets row
		// 48 + 5 = 53.
		KbNotesBuilder.kb48=new Kb48(4,48);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb48);
		KbNotesBuilder.kb49=new Kb49(4,49);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb49);
		KbNotesBuilder.kb50=new Kb50(4,50);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb50);
		KbNotesBuilder.kb51=new Kb51(4,51);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb51);
		KbNotesBuilder.kb52=new Kb52(4,52);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb52);
		KbNotesBuilder.kb53=new Kb53(4,53);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb53);
		KbNotesBuilder.kb54=new Kb54(4,54);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb54);
		KbNotesBuilder.kb55=new Kb55(4,55);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb55);
		KbNotesBuilder.kb56=new Kb56(4,56);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb56);
		KbNotesBuilder.kb57=new Kb57(4,57);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb57);
		KbNotesBuilder.kb58=new Kb58(4,58);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb58);
		// Each field is assigned before it is added, so the field and the notes entry are the same
		// object.
		KbNotesBuilder.kb59=new Kb59(4,59);
		KbNotesBuilder.notes.add(KbNotesBuilder.kb59);

		
		
	}
}

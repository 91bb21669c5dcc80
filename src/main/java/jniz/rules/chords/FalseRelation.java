/*
 * Detects false relations between adjacent ticks: a note in one voice, and a note in a different
 * voice at the previous tick that sits on the same degree but a chromatic semitone away. It sets
 * prev, so it runs only when a previous tick exists. check reports each offending pair with both
 * items attached, while checkSolver returns false at the first one. Both methods apply the same
 * tests in the same nested order.
 */
package jniz.rules.chords;

import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;
import jniz.ware.keyboard.KeyboardBuilder;
import jniz.ware.keyboard.notes.KbNotesBuilder;

public class FalseRelation extends ChordRule{

    public FalseRelation(){

        super(LanguagesBuilder.messages.getString("rule_interval_falserelation"), LanguagesBuilder.messages.getString("rule_interval_falserelation_error"));
        prev = true;
        next = false;
        // The error text joins two localized strings with @ and % separators. The whole string is
        // registered once per instance in the shared error list, and messageIdx keeps its
        // position.
        message = LanguagesBuilder.messages.getString("rule_interval_falserelation_error") + "@";
        message += LanguagesBuilder.messages.getString("rule_interval_falserelation_samevoice") + "%";

        ErrorsBuilder.getErrorMessages().add(message);
        messageIdx = ErrorsBuilder.getErrorMessages().size()- 1;
    }


    /**
     * Every ordered pair of distinct voices is tested, so voices a and b are compared both as
     * current a against previous b and as current b against previous a.
     */
    public void check(RulesModel rmodel){
        //Check si les notes dans les relations fausses sont sur le même degré
        for(int currentVoiceIdx  = 0 ; currentVoiceIdx<  rmodel.model.voicesBuilder.voicesSize() ; currentVoiceIdx++){
            for(int pastVoiceIdx  = 0 ; pastVoiceIdx<  rmodel.model.voicesBuilder.voicesSize() ; pastVoiceIdx++){
                if(currentVoiceIdx != pastVoiceIdx){
                    // Pairs where either item lacks a NoteDecorator duration are skipped.
                    if(rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx).duration instanceof NoteDecorator
                            && rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.prevFirstItemIdx).duration instanceof NoteDecorator){
                        // Taking Math.abs before % 7 keeps the remainder non-negative. Equal
                        // tonRange modulo 7 means the same degree with octaves ignored, e.g. 9 and
                        // 2 match but 9 and 3 do not. The semitone test that follows takes the
                        // absolute distance between the two keys' positions in
                        // KbNotesBuilder.notes, modulo semitonesNumber, and accepts 1 or 11. That
                        // is a semitone up or down, octaves ignored: a distance of semitonesNumber
                        // + 1 leaves 1 and passes.
                        if(  (Math.abs(rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx).tonRange -
                                rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.prevFirstItemIdx).tonRange )) % 7 == 0){
                            //Check si les deux notes diffèrent d un demi-ton chromatique (à l octave près)
                            if(
                                    (Math.abs(KbNotesBuilder.notes.indexOf(rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx).kbNote)
                                            -  KbNotesBuilder.notes.indexOf(rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.prevFirstItemIdx).kbNote))) % KeyboardBuilder.semitonesNumber == 1
                                            ||
                                            (Math.abs(KbNotesBuilder.notes.indexOf(rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx).kbNote)
                                                    -  KbNotesBuilder.notes.indexOf(rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.prevFirstItemIdx).kbNote))) % KeyboardBuilder.semitonesNumber == 11){
                                //On check si ces fausses relations ne s inscrivent pas dans les toniqueRange identique aux précédentes dans chaque voix melodique.
                                if(rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx).tonRange
                                        != rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx - rmodel.model.voicesBuilder.voicesSize()).tonRange){
                                    // Reached only when the current voice's tonRange differs from
                                    // its item one voicesSize block earlier. This applies the same
                                    // test to the other voice, with both of its items taken
                                    // relative to currentFirstItemIdx. A pair is reported only
                                    // when both voices changed tonRange, so a voice that keeps its
                                    // tonRange across the step cancels the error.
                                    if(rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.currentFirstItemIdx).tonRange
                                            != rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.currentFirstItemIdx - rmodel.model.voicesBuilder.voicesSize()).tonRange){
                                        // The error carries the current item first and the earlier
                                        // item from the other voice second.
                                        ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx), rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.prevFirstItemIdx)));
                                    }}}}}}}}}

    @Override
    public boolean checkSolver(RulesModel rmodel) {
        // Same tests as check, stopping at the first false relation found; with none, the chord
        // passes.
        for(int currentVoiceIdx  = 0 ; currentVoiceIdx<  rmodel.model.voicesBuilder.voicesSize() ; currentVoiceIdx++){
            for(int pastVoiceIdx  = 0 ; pastVoiceIdx<  rmodel.model.voicesBuilder.voicesSize() ; pastVoiceIdx++){
                if(currentVoiceIdx != pastVoiceIdx){
                    if(rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx).duration instanceof NoteDecorator
                            && rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.prevFirstItemIdx).duration instanceof NoteDecorator){
                        if(  (Math.abs(rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx).tonRange -
                                rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.prevFirstItemIdx).tonRange )) % 7 == 0){
                            //Check si les deux notes diffèrent d un demi-ton chromatique (à l octave près)
                            if(
                                    (Math.abs(KbNotesBuilder.notes.indexOf(rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx).kbNote)
                                            -  KbNotesBuilder.notes.indexOf(rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.prevFirstItemIdx).kbNote))) % KeyboardBuilder.semitonesNumber == 1
                                            ||
                                            (Math.abs(KbNotesBuilder.notes.indexOf(rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx).kbNote)
                                                    -  KbNotesBuilder.notes.indexOf(rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.prevFirstItemIdx).kbNote))) % KeyboardBuilder.semitonesNumber == 11){
                                //On check si ces fausses relations ne s inscrivent pas dans les toniqueRange identique aux précédentes dans chaque voix melodique.
                                if(rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx).tonRange
                                        != rmodel.model.itemCRUD.itemREAD.get(currentVoiceIdx + rmodel.currentFirstItemIdx - rmodel.model.voicesBuilder.voicesSize()).tonRange){
                                    if(rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.currentFirstItemIdx).tonRange
                                            != rmodel.model.itemCRUD.itemREAD.get(pastVoiceIdx + rmodel.currentFirstItemIdx - rmodel.model.voicesBuilder.voicesSize()).tonRange){
                                        return false;
                                    }}}}}}}}
        return true;
    }
}

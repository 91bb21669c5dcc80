package jniz.rules.chords;

import jniz.model.items.Item;
import jniz.rules.RulesModel;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;
import jniz.ware.keyboard.notes.KbNotesBuilder;

/**
 * Checks that each dissonance moves by a small step into the next chord and that the resolution is
 * not doubled at the octave by parallel motion.
 */
public class DissonancesResolution extends ChordRule {

        public DissonancesResolution(){

            super(LanguagesBuilder.messages.getString("rule_interval_dissonanceresolution"), LanguagesBuilder.messages.getString("rule_interval_dissonancetoresolveV2"));
            prev = false;
            // next is true, so this runs only when a later tick exists to read the resolution
            // from.
            next = true;
            message = LanguagesBuilder.messages.getString("rule_interval_dissonanceresolution_errorV2") + "@";
            ErrorsBuilder.getErrorMessages().add(message);
            messageIdx = ErrorsBuilder.getErrorMessages().size() - 1;

            message2 = LanguagesBuilder.messages.getString("rule_chord_resolution_doubling") + "@";
            ErrorsBuilder.getErrorMessages().add(message2);
            messageIdx2 = ErrorsBuilder.getErrorMessages().size() - 1;
        }


        /**
         * The dissonant note should resolve by at most one semitone upward
         * or two semitones downward, without parallel octave doubling.
         * @param rmodel
         */
        public void check(RulesModel rmodel) {
            // A root of -1 means the next chord has no identified root; the whole rule is skipped.
            if (rmodel.nextChord.root != -1) {
                errorSuffix = "";
                for(int levelIdx = 3  ; levelIdx<=6  ; levelIdx++) { //pour chaque dissonance (7, 9, 11, 13)
                    if(rmodel.chord.degrees.get((rmodel.chord.root + levelIdx*2) % 7).size() > 0 ) { // S'il y a au moins une note sur le degré correspondant
                        // When the root stays the same, the dissonance is not checked at all.
                        if (rmodel.chord.root != rmodel.nextChord.root) { //cas où la fondamentale change entre accords adjacents.
                            for (Item dissonantItem : rmodel.chord.degrees.get((rmodel.chord.root + levelIdx * 2) % 7)) { //pour chaque item sur le degré dissonant
                                nextItem = rmodel.model.itemCRUD.itemREAD.get(dissonantItem.voice(rmodel.model) + rmodel.nextFirstItemIdx); //Item suivant dans la même voix.
                                // Positive means the next note lies lower in KbNotesBuilder.notes.
                                // Indices 40 then 38 give 2.
                                int semitonesDiff = KbNotesBuilder.notes.indexOf(dissonantItem.kbNote) - KbNotesBuilder.notes.indexOf(nextItem.kbNote);
                                // Accepted range is -1 to 2, so a held note (0) also passes; -2 or
                                // 3 report an unresolved dissonance.
                                if(semitonesDiff >= - 1 && semitonesDiff <= 2){ //on checke la résolution dans ttes les voix, peu importe tessitures.
                                    // An accepted step can still fail through octave doubling;
                                    // that error carries both the dissonant and the resolving
                                    // item.
                                    if(resolutionDoubling(rmodel, nextItem) == false)
                                        ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message2, messageIdx2, dissonantItem, nextItem));
                                }
                                else
                                    ErrorsBuilder.add(new RuleError(this, rmodel.tickIdx, message, messageIdx, dissonantItem));
                            }
                        }
                    }
                }
            }
        }

    @Override
    public boolean checkSolver(RulesModel rmodel) {
        // Same rules as check, but it stops at the first failure. A missing next root always
        // passes.
        if (rmodel.nextChord.root != -1) {
            for (int levelIdx = 3; levelIdx <= 6; levelIdx++) { //pour chaque dissonance (7, 9, 11, 13)
                if (rmodel.chord.degrees.get((rmodel.chord.root + levelIdx * 2) % 7).size() > 0) { // S'il y a au moins une note sur le degré correspondant
                    if (rmodel.chord.root != rmodel.nextChord.root) { //cas où la fondamentale change entre accords adjacents.
                        for (Item dissonantItem : rmodel.chord.degrees.get((rmodel.chord.root + levelIdx * 2) % 7)) { //pour chaque item sur le degré dissonant
                            nextItem = rmodel.model.itemCRUD.itemREAD.get(dissonantItem.voice(rmodel.model) + rmodel.nextFirstItemIdx); //Item suivant dans la même voix.
                            int semitonesDiff = KbNotesBuilder.notes.indexOf(dissonantItem.kbNote) - KbNotesBuilder.notes.indexOf(nextItem.kbNote);
                            if(semitonesDiff >= - 1 && semitonesDiff <= 2){ //on checke la résolution dans ttes les voix, peu importe tessitures.
                                if(resolutionDoubling(rmodel, nextItem) == false)
                                    return false;
                            }
                            else
                                return false;
                        }
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Check si le résolution est doublé à l octave en parallèle
     * @param rmodel
     * @param resolvedItem
     * @return false si la résolution est doublée à l octave par un mouvement parallèle
     */
    private boolean resolutionDoubling(RulesModel rmodel, Item resolvedItem){
        // Scans every voice of the tick after tickIdx for another note an octave or unison away
        // from the resolving note.
        for(int voiceIdx = 0; voiceIdx < rmodel.model.voicesBuilder.voicesSize() ; voiceIdx++){
            // Items are laid out tick by tick: with 4 voices and tickIdx 2, this reads indices 12
            // to 15.
            item = rmodel.model.itemCRUD.itemREAD.get(((rmodel.tickIdx + 1) * rmodel.model.voicesBuilder.voicesSize()) + voiceIdx);
            // Rests (no kbNote) cannot double the resolution.
            if(item.kbNote != null){
                //Si il y a doublement d'octave dans n importe quelles autre voix autre que la voix qui résoud
                if(item != resolvedItem){
                    int diff = resolvedItem.kbNote.semitones - item.kbNote.semitones;
                    // Any multiple of 12 counts, including unison and negative differences: 60 and
                    // 48 give 12, 48 and 60 give -12, both 0 modulo 12.
                    if(diff % 12 == 0){
                        //If both voices move
                        firstInterval = rmodel.nextMelodicIntervalSameVoiceFrom(item.voice(rmodel.model));
                        lastInterval = rmodel.nextMelodicIntervalSameVoiceFrom(resolvedItem.voice(rmodel.model));
                        // Without a following interval in both voices, the doubling is not treated
                        // as parallel.
                        if(firstInterval != null && lastInterval != null){
                            if((firstInterval.ascending && lastInterval.ascending) || (firstInterval.descending && lastInterval.descending)){
                                return false;
                            }}}}}}
        return true;
    }
}

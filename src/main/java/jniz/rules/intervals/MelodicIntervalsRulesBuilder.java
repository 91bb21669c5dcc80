/*
 * Holds the on/off state and the localized display label for each of 35 melodic interval
 * categories, indexed 0 to 34 from unison through the octave variants to a final "huge" entry, and
 * keeps that state mirrored with the matching boolean fields of IOController. Both arrays are
 * public static, so every instance and every reader shares one copy. At class load the flags get
 * built-in defaults and the labels are read from messages. Constructing an instance then
 * overwrites every flag from IOController and re-reads every label. After that,
 * setMelodicIntervalState is the path that changes a single flag, writing it into the array and
 * back into IOController so the two stay in agreement.
 */
package jniz.rules.intervals;

import jniz.controllers.IOController;

import static jniz.tools.languages.LanguagesBuilder.messages;

public class MelodicIntervalsRulesBuilder {
  /**
   * Indexed by interval category, 0 to 34, in the same order as allowedLabels; 34+1 gives the 35
   * slots. A slot stays false until the defaults block, the constructor or setMelodicIntervalState
   * sets it.
   */
  public static boolean[] allowed = new boolean[34+1];
  // Intervals allowed by default
  static {
    // Eleven defaults are true: indices 0, 1, 3, 4, 8, 9, 13, 17, 21, 22 and 31, which by
    // allowedLabels are unison, chromatic, minor and major second, minor and major third, perfect
    // fourth, perfect fifth, minor and major sixth, and perfect octave. Every other slot keeps
    // Java's default false. These values last only until an instance is constructed, because
    // initMelodicIntervalStates then overwrites all 35 slots.
    allowed[0] = true;
    allowed[1] = true;
    allowed[3] = true;
    allowed[4] = true;
    allowed[8] = true;
    allowed[9] = true;
    allowed[13] = true;
    allowed[17] = true;
    allowed[21] = true;
    allowed[22] = true;
    allowed[31] = true;
  }
  
  /**
   * One localized label per slot of allowed, at the same index, so index 14 in both arrays is the
   * tritone entry; the size of 35 matches 34+1.
   */
  public static String[] allowedLabels = new String[35];
  static {
    // Runs once at class initialization, after the defaults block above, using whatever object
    // messages refers to at that moment.
    allowedLabels[0] = messages.getString("interval_unison");
    allowedLabels[1] = messages.getString("interval_chromatic");
    allowedLabels[2] = messages.getString("interval_diminished_second");
    allowedLabels[3] = messages.getString("interval_minor_second");
    allowedLabels[4] = messages.getString("interval_major_second");
    allowedLabels[5] = messages.getString("interval_augmented_second");
    allowedLabels[6] = messages.getString("interval_undefined_second");
    allowedLabels[7] = messages.getString("interval_diminished_third");
    allowedLabels[8] = messages.getString("interval_minor_third");
    allowedLabels[9] = messages.getString("interval_major_third");
    allowedLabels[10] = messages.getString("interval_augmented_third");
    allowedLabels[11] = messages.getString("interval_undefined_third");
    allowedLabels[12] = messages.getString("interval_diminished_fourth");
    allowedLabels[13] = messages.getString("interval_perfect_fourth");
    allowedLabels[14] = messages.getString("interval_tritone");
    allowedLabels[15] = messages.getString("interval_undefined_fourth");
    allowedLabels[16] = messages.getString("interval_diminished_fifth");
    allowedLabels[17] = messages.getString("interval_perfect_fifth");
    allowedLabels[18] = messages.getString("interval_augmented_fifth");
    allowedLabels[19] = messages.getString("interval_undefined_fifth");
    allowedLabels[20] = messages.getString("interval_diminished_sixth");
    allowedLabels[21] = messages.getString("interval_minor_sixth");
    allowedLabels[22] = messages.getString("interval_major_sixth");
    allowedLabels[23] = messages.getString("interval_augmented_sixth");
    allowedLabels[24] = messages.getString("interval_undefined_sixth");
    allowedLabels[25] = messages.getString("interval_diminished_seventh");
    allowedLabels[26] = messages.getString("interval_minor_seventh");
    allowedLabels[27] = messages.getString("interval_major_seventh");
    allowedLabels[28] = messages.getString("interval_augmented_seventh");
    allowedLabels[29] = messages.getString("interval_undefined_seventh");
    allowedLabels[30] = messages.getString("interval_diminished_octave");
    allowedLabels[31] = messages.getString("interval_perfect_octave");
    allowedLabels[32] = messages.getString("interval_augmented_octave");
    allowedLabels[33] = messages.getString("interval_undefined_octave");
    allowedLabels[34] = messages.getString("interval_huge");
  }

  /**
   * Building an instance resynchronizes shared static state rather than any per-instance state:
   * flags are pulled from IOController first, then every label is looked up again.
   */
  public MelodicIntervalsRulesBuilder() {
    initMelodicIntervalStates();
    
    // Re-reading the labels here gives a new instance text from the object messages refers to now,
    // which matters if messages has been replaced since the class was loaded.
    allowedLabels[0] = messages.getString("interval_unison");
    allowedLabels[1] = messages.getString("interval_chromatic");
    allowedLabels[2] = messages.getString("interval_diminished_second");
    allowedLabels[3] = messages.getString("interval_minor_second");
    allowedLabels[4] = messages.getString("interval_major_second");
    allowedLabels[5] = messages.getString("interval_augmented_second");
    allowedLabels[6] = messages.getString("interval_undefined_second");
    allowedLabels[7] = messages.getString("interval_diminished_third");
    allowedLabels[8] = messages.getString("interval_minor_third");
    allowedLabels[9] = messages.getString("interval_major_third");
    allowedLabels[10] = messages.getString("interval_augmented_third");
    allowedLabels[11] = messages.getString("interval_undefined_third");
    allowedLabels[12] = messages.getString("interval_diminished_fourth");
    allowedLabels[13] = messages.getString("interval_perfect_fourth");
    allowedLabels[14] = messages.getString("interval_tritone");
    allowedLabels[15] = messages.getString("interval_undefined_fourth");
    allowedLabels[16] = messages.getString("interval_diminished_fifth");
    allowedLabels[17] = messages.getString("interval_perfect_fifth");
    allowedLabels[18] = messages.getString("interval_augmented_fifth");
    allowedLabels[19] = messages.getString("interval_undefined_fifth");
    allowedLabels[20] = messages.getString("interval_diminished_sixth");
    allowedLabels[21] = messages.getString("interval_minor_sixth");
    allowedLabels[22] = messages.getString("interval_major_sixth");
    allowedLabels[23] = messages.getString("interval_augmented_sixth");
    allowedLabels[24] = messages.getString("interval_undefined_sixth");
    allowedLabels[25] = messages.getString("interval_diminished_seventh");
    allowedLabels[26] = messages.getString("interval_minor_seventh");
    allowedLabels[27] = messages.getString("interval_major_seventh");
    allowedLabels[28] = messages.getString("interval_augmented_seventh");
    allowedLabels[29] = messages.getString("interval_undefined_seventh");
    allowedLabels[30] = messages.getString("interval_diminished_octave");
    allowedLabels[31] = messages.getString("interval_perfect_octave");
    allowedLabels[32] = messages.getString("interval_augmented_octave");
    allowedLabels[33] = messages.getString("interval_undefined_octave");
    allowedLabels[34] = messages.getString("interval_huge");
  }

  /**
   * Copies each of the 35 IOController interval fields into its slot, replacing the static
   * defaults, so IOController decides the flags whenever an instance is created. The index order
   * here must match allowedLabels and setMelodicIntervalState, or a label would show the flag of a
   * different interval.
   */
  private void initMelodicIntervalStates() {
    allowed[0] = IOController.interval_unison;
    allowed[1] = IOController.interval_chromatic;
    allowed[2] = IOController.interval_diminished_second;
    allowed[3] = IOController.interval_minor_second;
    allowed[4] = IOController.interval_major_second;
    allowed[5] = IOController.interval_augmented_second;
    allowed[6] = IOController.interval_undefined_second;
    allowed[7] = IOController.interval_diminished_third;
    allowed[8] = IOController.interval_minor_third;
    allowed[9] = IOController.interval_major_third;
    allowed[10] = IOController.interval_augmented_third;
    allowed[11] = IOController.interval_undefined_third;
    allowed[12] = IOController.interval_diminished_fourth;
    allowed[13] = IOController.interval_perfect_fourth;
    allowed[14] = IOController.interval_tritone;
    allowed[15] = IOController.interval_undefined_fourth;
    allowed[16] = IOController.interval_diminished_fifth;
    allowed[17] = IOController.interval_perfect_fifth;
    allowed[18] = IOController.interval_augmented_fifth;
    allowed[19] = IOController.interval_undefined_fifth;
    allowed[20] = IOController.interval_diminished_sixth;
    allowed[21] = IOController.interval_minor_sixth;
    allowed[22] = IOController.interval_major_sixth;
    allowed[23] = IOController.interval_augmented_sixth;
    allowed[24] = IOController.interval_undefined_sixth;
    allowed[25] = IOController.interval_diminished_seventh;
    allowed[26] = IOController.interval_minor_seventh;
    allowed[27] = IOController.interval_major_seventh;
    allowed[28] = IOController.interval_augmented_seventh;
    allowed[29] = IOController.interval_undefined_seventh;
    allowed[30] = IOController.interval_diminished_octave;
    allowed[31] = IOController.interval_perfect_octave;
    allowed[32] = IOController.interval_augmented_octave;
    allowed[33] = IOController.interval_undefined_octave;
    allowed[34] = IOController.interval_huge;
  }

  /**
   * Updates one interval flag in both places it lives. The array is written first, then exactly
   * one of the comparisons below matches idx and copies the new value into the IOController field
   * for that index. For example, setMelodicIntervalState(14, false) clears allowed[14] and sets
   * IOController.interval_tritone to false, leaving every other flag untouched.
   */
  public static void setMelodicIntervalState(int idx, boolean flag) {
    // An index below 0 or above 34 is ignored: nothing is written and no exception is thrown, so
    // the caller gets no signal that the call had no effect.
    if (idx>=0 && idx<allowed.length) {
      allowed[idx] = flag;
      // Each test compares idx with a fixed constant, so an in-range call runs all 35 comparisons
      // but makes exactly one assignment. Adding an interval needs a new slot here, in
      // initMelodicIntervalStates, and in both label blocks.
      if (idx==0) IOController.interval_unison=allowed[0];
      if (idx==1) IOController.interval_chromatic=allowed[1];
      if (idx==2) IOController.interval_diminished_second=allowed[2];
      if (idx==3) IOController.interval_minor_second=allowed[3];
      if (idx==4) IOController.interval_major_second=allowed[4];
      if (idx==5) IOController.interval_augmented_second=allowed[5];
      if (idx==6) IOController.interval_undefined_second=allowed[6];
      
      if (idx==7) IOController.interval_diminished_third=allowed[7];
      if (idx==8) IOController.interval_minor_third=allowed[8];
      if (idx==9) IOController.interval_major_third=allowed[9];
      if (idx==10) IOController.interval_augmented_third=allowed[10];
      if (idx==11) IOController.interval_undefined_third=allowed[11];
      if (idx==12) IOController.interval_diminished_fourth=allowed[12];
      if (idx==13) IOController.interval_perfect_fourth=allowed[13];
      if (idx==14) IOController.interval_tritone=allowed[14];
      if (idx==15) IOController.interval_undefined_fourth=allowed[15];
      if (idx==16) IOController.interval_diminished_fifth=allowed[16];
      if (idx==17) IOController.interval_perfect_fifth=allowed[17];
      if (idx==18) IOController.interval_augmented_fifth=allowed[18];
      if (idx==19) IOController.interval_undefined_fifth=allowed[19];
      if (idx==20) IOController.interval_diminished_sixth=allowed[20];
      if (idx==21) IOController.interval_minor_sixth=allowed[21];
      if (idx==22) IOController.interval_major_sixth=allowed[22];
      if (idx==23) IOController.interval_augmented_sixth=allowed[23];
      if (idx==24) IOController.interval_undefined_sixth=allowed[24];
      if (idx==25) IOController.interval_diminished_seventh=allowed[25];
      if (idx==26) IOController.interval_minor_seventh=allowed[26];
      if (idx==27) IOController.interval_major_seventh=allowed[27];
      if (idx==28) IOController.interval_augmented_seventh=allowed[28];
      if (idx==29) IOController.interval_undefined_seventh=allowed[29];
      if (idx==30) IOController.interval_diminished_octave=allowed[30];
      if (idx==31) IOController.interval_perfect_octave=allowed[31];
      if (idx==32) IOController.interval_augmented_octave=allowed[32];
      if (idx==33) IOController.interval_undefined_octave=allowed[33];
      if (idx==34) IOController.interval_huge=allowed[34];
    }
  }
}

/*
 * Holds a fixed text table of percussion sounds, one entry per General MIDI percussion key.
 */
package jniz.ware.instruments;

public class PercussionsBuilder {

    /**
     * Each entry is a key number, a space, then a sound name. Keys run without gaps from 35 to 81,
     * so index i holds key 35 + i, and a caller that needs the number must parse the text before
     * the space.
     */
    public static String[] percussions = new String[]{"35 ACOUSTIC_BASS_DRUM", "36 BASS_DRUM"
            ,"37 SIDE_KICK", "38 ACOUSTIC_SNARE", "39 HAND_CLAP", "40 ELECTRIC_SNARE",
            "41 LOW_FLOOR_TOM", "42 CLOSED_HI_HAT", "43 HIGH_FLOOR_TOM", "44 PEDAL_HI_TOM", "45 LOW_TOM",
            "46 OPEN_HI_HAT", "47 LOW_MID_TOM", "48 HI_MID_TOM", "49 CRASH_CYMBAL_1", "50 HIGH_TOM", "51 RIDE_CYMBAL_1",
            "52 CHINESE_CYMBAL", "53 RIDE_BELL", "54 TAMBOURINE", "55 SPLASH_CYMBAL", "56 COWBELL", "57 CRASH_CYMBAL_2",
            "58 VIBRASLAP", "59 RIDE_CYMBAL_2", "60 HI_BONGO", "61 LOW_BONGO", "62 MUTE_HI_CONGA", "63 OPEN_HI_CONGA",
            "64 LOW_CONGA", "65 HIGH_TIMBALE", "66 LOW_TIMBALE", "67 HIGH_AGOGO", "68 LOW_AGOGO", "69 CABASA",
            "70 MARACAS", "71 SHORT_WHISTLE", "72 LONG_WHISTLE", "73 SHORT_GUIRO", "74 LONG_GUIRO", "75 CLAVES",
            "76 HI_WOOD_BLOCK", "77 LOW_WOOD_BLOCK", "78 MUTE_CUICA", "79 OPEN_CUICA", "80 MUTE_TRIANGLE", "81 OPEN_TRIANGLE"};
}

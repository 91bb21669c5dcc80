package jniz.view.popups;

/**
 * Controls the popups
 */
public class PopupsController {

    /**
     * The unique instance of note popup
     */
    public static ItemPopup notePopup;
    /**
     * The unique instance of the key popup
     */
    public static KeyPopup keyPopup;
    /**
     * The unique instance of the time signature popup
     */
    public static TimeSignaturePopup timeSignaturePopup;
    /**
     * The unique instance of the tonality popup
     */
    public static TonalityPopup tonalityPopup;
    /**
     * The unique instance of the chord popup
     */
    public static TickPopup tickPopup;
    
    /**
     * Creates the popups
     */
    public PopupsController() {
        // Each construction replaces all five shared popups, so the static fields stay null until
        // a controller is built, and a later construction discards the earlier popups.
        notePopup = new ItemPopup();
        keyPopup = new KeyPopup();
        timeSignaturePopup = new TimeSignaturePopup();
        tonalityPopup = new TonalityPopup();
        tickPopup = new TickPopup();
    }
    
}

/*
 * Constructing this builder fills one static instance per non-harmonic tone kind, ten in all, each
 * labelled with a lowercase name. The fields stay null until the constructor runs, and each later
 * construction replaces them with fresh objects.
 */
package jniz.ware.symbols.nonHarmonicTones;

public class WareNonHarmonicTonesBuilder {

    //preparation
    public static Anticipation anticipation;
    //suspension
    public static StrongAppoggiature strongAppoggiature;
    public static WeakAppoggiature weakAppoggiature;

    //ornamentation
    public static Broderie broderie;
    public static Cambiata cambiata;
    public static Echappee echappee;
    public static Passing passing;

    //resolution
    public static Suspension suspension;
    public static MinorMobileDegrees minorMobileDegrees;
    public static Pedal pedal;

    public WareNonHarmonicTonesBuilder() {
        // Labels are exact strings, so code matching on them must use the same spelling and
        // spacing, for example "strong appoggiature" or "minor mobile degrees".
        anticipation = new Anticipation("anticipation");

        strongAppoggiature = new StrongAppoggiature("strong appoggiature");
        weakAppoggiature = new WeakAppoggiature("weak appoggiature");

        broderie = new Broderie("broderie");
        cambiata = new Cambiata("cambiata");
        echappee = new Echappee("echappee");
        passing = new Passing("passing");

        suspension = new Suspension("suspension");
        minorMobileDegrees = new MinorMobileDegrees("minor mobile degrees");
        pedal = new Pedal("pedal");
    }
}

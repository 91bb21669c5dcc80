package jniz.controllers.durations;

import jniz.decorator.symbols.accidents.AccidentDecorator;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.view.panels.left.DurationPanel;
import jniz.ware.symbols.durations.Duration;

/**
 * duration panel controller<br>
 * A "duration" is a decorator of JModel duration with some graphic properties
 */

public class DurationsController {

  /** <samp>true</samp> si point activé */
    public static boolean dotActivated() {
        return DurationPanel.dot;
    }

    public static DurationDecorator getDefautDuration() {
        return DurationPanel.durationDecorator;
    }

    public static AccidentDecorator getDefautAccident() {
        return DurationPanel.accidentDecorator;
    }

    public static boolean dot() {
        return DurationPanel.dot;
    }

    public static boolean tie() {
        return DurationPanel.tie;
    }

    /** recherche la durée de numerator et denominator
     * @param numerator
     * @param denominator
     * @return Le DurationDecorator de la durée recherchée, null si la recherche est infructueuse
     */  

    public static DurationDecorator findFrom(int numerator, int denominator) {
        // Linear scan in list order; the first entry whose numerator and denominator both match is
        // returned, and null means no entry matches.
        for (DurationDecorator dd : DurationsDecoratorsBuilder.durations) {
            if (((Duration) dd.absd).numerator == numerator && ((Duration) dd.absd).denominator == denominator) {
                return dd;
            }
        }
        return null;
    }

    public static int smallestDenominator() {
        // Reads the first entry of the durations list, so the result depends on the builder's
        // ordering; an empty list throws IndexOutOfBoundsException.
        return ((Duration) DurationsDecoratorsBuilder.durations.get(0).absd).denominator;
    }

}

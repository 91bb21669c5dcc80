/*
 * Carries the key signature shown on a view: the tonality index, a label, sharp and flat flags per
 * vertical position, and a mode string from which a major flag is derived. In XML, tonalityIdx
 * maps to element "t", while the label, the two flag arrays and the mode are marked transient and
 * left out.
 */
package jniz.decorator.symbols.tonalities;

import java.awt.Font;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.ViewDecorator;

@XmlRootElement(name = "to", namespace = "jjniz.decorator.symbols.tonalities")
@XmlType(name = "to", namespace = "jniz.decorator.symbols.tonalities")
public class TonalityDecorator extends ViewDecorator {
    
    @XmlElement(name="t")
    public int tonalityIdx;
    @XmlTransient
    public String label;
    @XmlTransient
    public boolean[] sharpsYaxis;
    @XmlTransient
    public boolean[] flatsYaxis;
    @XmlTransient
    public String mode;
    public boolean major;
    
    public TonalityDecorator(AbstractDecorator decorator, String label, String charToDraw,
                        boolean[] sharps, boolean[] flats, String mode, Font font) {
        super(decorator, charToDraw, font);
        this.label = label;
        this.sharpsYaxis = sharps;
        this.flatsYaxis = flats;
        this.mode = mode;
        // Major is the default; only the exact string "minor" clears it, so a mode such as
        // "dorian" counts as major. The mode must be non-null, or equals throws.
        major = true;
        if (this.mode.equals("minor")) {
            major = false;
        }
    }
}

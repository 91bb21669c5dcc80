/*
 * Holds a tonality as its global list index; -1 on the first entry marks free style.
 */
package jniz.tools.io;

import javax.xml.bind.annotation.XmlElement;

public class TonalityIO {
	@XmlElement (name = "t")
	public int tonalityIdx;

	public TonalityIO(int tonalityIdx) {
		this.tonalityIdx = tonalityIdx;
	}
	public TonalityIO() {
		// Empty
	}
}

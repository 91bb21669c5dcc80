/*
 * Holds one tick for XML: its duration as an index into the global duration list, the duration
 * numerator and denominator sums, and a comment. JAXB uses the empty constructor when reading.
 */
package jniz.tools.io;

import javax.xml.bind.annotation.XmlElement;

public class TickIO {
	@XmlElement (name = "d")
	public int durationIdx;
	@XmlElement (name = "n")
	public int durationNumeratorSum;
	@XmlElement (name = "s")
	public int durationDenominatorSum;
	@XmlElement (name = "c")
	public String comment;

	public TickIO(int durationIdx, int durationNumeratorSum, int durationDenominatorSum, String comment) {
		this.durationIdx = durationIdx;
		this.durationNumeratorSum = durationNumeratorSum;
		this.durationDenominatorSum = durationDenominatorSum;
		this.comment = comment;
	}
	public TickIO() {
		// Empty
	}
}

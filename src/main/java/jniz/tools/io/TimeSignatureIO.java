/*
 * Holds a time signature as its index in the global time signature decorator list.
 */
package jniz.tools.io;

import javax.xml.bind.annotation.XmlElement;

public class TimeSignatureIO {
	@XmlElement (name = "t")
	public int timeSignatureIdx;

	public TimeSignatureIO(int timeSignatureIdx) {
		this.timeSignatureIdx = timeSignatureIdx;
	}
	
	public TimeSignatureIO() {
		// Empty
	}
}

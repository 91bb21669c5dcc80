/*
 * Holds one voice for XML: its key decorator as an index into the global key decorator list, plus
 * the instrument, percussion, volume and solo values as they are. It is also declared as an XML
 * root element in its own namespace, so it can be marshalled on its own.
 */
package jniz.tools.io;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement (name = "v", namespace = "jniz.decorator.voices")
@XmlType (namespace = "jniz.decorator.voices", name = "vv")
public class VoiceIO {
	@XmlElement (name = "k")
	public int keyDecoratorIdx;
	@XmlElement (name = "i")
	public int instrumentIdx;
	@XmlElement (name = "p")
	public int percussionIdx;
	@XmlElement (name = "v")
	public int volume;
	@XmlElement (name = "s")
	public boolean solo;

	public VoiceIO(int keyDecoratorIdx, int instrumentIdx, int percussionIdx, int volume, boolean solo) {
		this.keyDecoratorIdx = keyDecoratorIdx;
		this.instrumentIdx = instrumentIdx;
		this.percussionIdx = percussionIdx;
		this.volume = volume;
		this.solo = solo;
	}
	public VoiceIO() {
		// Empty
	}
}

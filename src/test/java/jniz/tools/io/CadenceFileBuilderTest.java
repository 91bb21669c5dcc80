package jniz.tools.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.solvers.cadences.Cadence;

public class CadenceFileBuilderTest {

	/**
	 * The shipped ressources/cadences.conf (read at start) and defaultcadences.conf ("Default
	 * cadences") each give the perfect cadence (chords I and V) and the plagal one (I and IV).
	 */
	@Test
	public void shippedCadenceFilesGiveTheirCadences() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.edt(() -> {
			Jniz.cadenceFileBuilder.open();
			checkShippedCadences();
			Jniz.cadenceFileBuilder.restoreDefault();
			checkShippedCadences();
			Jniz.cadenceFileBuilder.open();
		});
	}

	private static void checkShippedCadences() {
		assertEquals(2, Jniz.cadencesBuilder.cadencesSize());
		checkCadence(Jniz.cadencesBuilder.get(0), "Perfect cadence V-I", 4);
		checkCadence(Jniz.cadencesBuilder.get(1), "Plagal cadence IV-I", 3);
	}

	/**
	 * Two chords: the tonic (root 0) and the one of root index root.
	 */
	private static void checkCadence(Cadence cadence, String label, int root) {
		assertEquals(label, cadence.label);
		assertEquals(2, cadence.settings.size());
		assertTrue(cadence.settings.get(0).chordRoots[0]);
		assertTrue(cadence.settings.get(1).chordRoots[root]);
	}
}

package jniz.tools.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JButton;

import org.jfugue.Player;
import org.junit.Test;

import jniz.JnizTestSupport;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;
import jniz.view.panels.left.DurationPanel;
import jniz.view.panels.left.PlaySongPanel;
import jniz.view.panels.left.SpeakerPanel;

public class PlayerBuilderTest {

	/**
	 * Sets the duration the next entered note takes, as the duration palette does.
	 */
	static void duration(DurationDecorator duration, boolean dot) throws Exception {
		JnizTestSupport.edt(() -> {
			DurationPanel.durationDecorator = duration;
			DurationPanel.dot = dot;
		});
	}

	/**
	 * Clicks the button of the left panel of class type, as the user does.
	 */
	static void clickButtonOf(Class<? extends JnzPanel> type) {
		for (JnzPanel panel : MainPanel.leftPanel.subPanels)
			if (type.isInstance(panel))
				((JButton) panel.getComponent(0)).doClick();
	}

	/**
	 * Speaker off (no note played on entry), a dotted quarter B4, a quarter rest and a
	 * thirty-second C5 in the soprano, instrument 40 on the alto, then the Play button: each voice
	 * is played on its own channel with its instrument, the other voices resting as long.
	 */
	@Test
	public void playButtonPlaysEachVoiceWithItsInstrumentAndDurations() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		DurationDecorator before = DurationPanel.durationDecorator;
		JnizTestSupport.edt(() -> clickButtonOf(SpeakerPanel.class));
		try {
			duration(DurationsDecoratorsBuilder.quarterDecorator, true);
			JnizTestSupport.enterNote(0, 0, -4);
			duration(DurationsDecoratorsBuilder.quarterRestDecorator, false);
			JnizTestSupport.enterNote(0, 1, -4);
			duration(DurationsDecoratorsBuilder.thirtySecondDecorator, false);
			JnizTestSupport.enterNote(0, 2, -5);
			Player last = PlayerBuilder.player;
			JnizTestSupport.edt(() -> {
				VoicesController.setInstrument(1, 40);
				clickButtonOf(PlaySongPanel.class);
			});
			assertEquals("T120 V0 I0 Rt [71]q. Rq [72]t Ri "
					+ "T120 V1 I40 Rt Rq. Rq Rt Ri "
					+ "T120 V2 I0 Rt Rq. Rq Rt Ri "
					+ "T120 V3 I0 Rt Rq. Rq Rt Ri ", PlayerBuilder.songToPlay);
			// The song is played to its end before the next test changes it.
			long end = System.currentTimeMillis() + 30000;
			while ((PlayerBuilder.player == last || !PlayerBuilder.player.isFinished()
					|| PlayerBuilder.metronom.isRunning()) && System.currentTimeMillis() < end)
				Thread.sleep(100);
			// File > New then leaves no metronome running over the new, empty song.
			JnizTestSupport.newSong();
			assertFalse(PlayerBuilder.metronom.isRunning());
		} finally {
			duration(before, false);
			JnizTestSupport.edt(() -> clickButtonOf(SpeakerPanel.class));
			JnizTestSupport.newSong();
		}
	}
}

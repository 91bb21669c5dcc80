package jniz.view.panels.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

import jniz.Jniz;
import jniz.JnizTestSupport;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.rules.chords.SeventhToTonic;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.rules.intervals.AllowedMelodic;
import jniz.rules.intervals.DirectOctave;
import jniz.rules.intervals.SuccessiveFifths;
import jniz.rules.nonHarmonicTones.Suspension;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.frames.ErrorsSettingsFrame;

public class ErrorsPanelTest {

	private static String message(String key) {
		return LanguagesBuilder.messages.getString(key);
	}

	private static ItemPanel cell(int tick, int voice) {
		return (ItemPanel) CenterPanel.itemPanels.get(tick * VoicesController.voicesSize() + voice);
	}

	/** Ranges of soprano, alto, tenor and bass, entered at tick. */
	private static void enterChord(int tick, int... ranges) throws Exception {
		for (int voice = 0; voice < ranges.length; voice++)
			JnizTestSupport.enterNote(voice, tick, ranges[voice]);
	}

	private static boolean hasError(Class<?> rule) {
		for (RuleError error : ErrorsBuilder.getErrors())
			if (rule.isInstance(error.ruleViolation))
				return true;
		return false;
	}

	/** C5 G4 E3 C3, then D5 A4 F3 D3: octaves soprano-bass and fifths alto-bass. */
	private static void enterParallels() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		enterChord(0, -5, -2, -5, -3);
		enterChord(1, -6, -3, -6, -4);
	}

	/**
	 * Consecutive fifths show the alto in red and, on hover, their label; a left click on it
	 * acknowledges them (blue label, alto back in black), a right click opens the comment kept by
	 * OK. Settings ▸ Rules switches the rule off, and unticking the major second makes the
	 * soprano's step an error.
	 */
	@Test
	public void errorsShowAcknowledgeCommentAndSwitchOff() throws Exception {
		enterParallels();
		JnizTestSupport.edt(() -> {
			assertEquals(Color.red, cell(1, 1).itemColor);
			JnizTestSupport.mouse(cell(1, 1), MouseEvent.MOUSE_ENTERED, 0, 25, 55);
			ErrorsPanel.SingleErrorLabel label = (ErrorsPanel.SingleErrorLabel) Jniz.view.frame.errorsPanel.getComponent(0);
			assertTrue(Jniz.view.frame.errorsPanel.isVisible());
			assertEquals(message("rule_interval_successivefifths_error"), label.getText());

			JnizTestSupport.mouse(label, MouseEvent.MOUSE_CLICKED, 1, 5, 5);
			assertEquals(Color.BLUE, label.getForeground());
			assertEquals(ViewsController.defaultToneColor, cell(1, 1).itemColor);
			assertTrue(cell(1, 1).errorConfirmed);

			JnizTestSupport.mouse(label, MouseEvent.MOUSE_CLICKED, 3, 5, 5);
			assertTrue(Jniz.view.frame.userCommentPanel.isVisible());
			Jniz.view.frame.userCommentPanel.userCommentTA.setText("wanted");
			JnizTestSupport.button(Jniz.view.frame.userCommentPanel, message("ok")).doClick();
			assertEquals("wanted", label.ruleError.userComment);
			assertFalse(Jniz.view.frame.userCommentPanel.isVisible());

			JnizTestSupport.menuItem(message("jnzmenu_settings"), message("settingsFrame_show_errors")).doClick();
			ErrorsSettingsFrame frame = Jniz.view.frame.errorsSettingsFrame;
			try {
				JnizTestSupport.button(frame.getContentPane(), message("rule_interval_successivefifths")).doClick();
				assertFalse(hasError(SuccessiveFifths.class));
				assertFalse(hasError(AllowedMelodic.class));
				JnizTestSupport.button(frame.getContentPane(), message("interval_major_second")).doClick();
				assertTrue(hasError(AllowedMelodic.class));
			} finally {
				JnizTestSupport.button(frame.getContentPane(), message("rule_interval_successivefifths")).doClick();
				JnizTestSupport.button(frame.getContentPane(), message("interval_major_second")).doClick();
				frame.dispose();
			}
			assertTrue(hasError(SuccessiveFifths.class));
		});
	}

	/**
	 * With the voices scrolled down by one (Down key), the first row is the alto: hovering it
	 * lists the alto's fifths, and hovering that label marks the alto and bass rows.
	 */
	@Test
	public void errorsOfScrolledVoices() throws Exception {
		enterParallels();
		JnizTestSupport.edt(() -> {
			JnizTestSupport.key(cell(0, 0), KeyEvent.VK_DOWN);
			try {
				assertEquals(1, ViewsController.firstVoice);
				JnizTestSupport.mouse(cell(1, 0), MouseEvent.MOUSE_ENTERED, 0, 25, 55);
				ErrorsPanel.SingleErrorLabel label = (ErrorsPanel.SingleErrorLabel) Jniz.view.frame.errorsPanel.getComponent(0);
				assertEquals(message("rule_interval_successivefifths_error"), label.getText());
				JnizTestSupport.mouse(label, MouseEvent.MOUSE_ENTERED, 0, 5, 5);
				assertEquals(Color.red, cell(1, 0).itemColor);
				assertEquals(Color.red, cell(1, 2).itemColor);
				assertEquals(ViewsController.defaultToneColor, cell(1, 1).itemColor);
				JnizTestSupport.mouse(label, MouseEvent.MOUSE_EXITED, 0, 5, 5);
			} finally {
				JnizTestSupport.key(cell(0, 0), KeyEvent.VK_UP);
			}
		});
	}

	/**
	 * V to I in C major with the leading tone rising to the tonic gives no error; once the
	 * soprano's leading tone falls to G instead, the leading tone rule fires.
	 */
	@Test
	public void leadingToneRule() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		enterChord(0, -4, -2, -11, 0);
		enterChord(1, -5, -2, -12, -3);
		JnizTestSupport.edt(() -> assertEquals(0, ErrorsBuilder.getErrors().size()));
		JnizTestSupport.enterNote(0, 1, -2);
		JnizTestSupport.edt(() -> assertTrue(hasError(SeventhToTonic.class)));
	}

	/**
	 * Soprano and bass reach an octave on V by similar motion: allowed when the soprano falls by a
	 * major second (VI6 to V, A5 to G5), an error when it rises by one (V, II, V, F5 to G5), which
	 * the solver's check refuses too.
	 */
	@Test
	public void directOctaveAllowsOnlyTheFallingMajorSecond() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		enterChord(0, -10, -7, -8, -3);
		enterChord(1, -9, -6, -9, 0);
		JnizTestSupport.edt(() -> assertFalse(hasError(DirectOctave.class)));
		JnizTestSupport.newSong();
		enterChord(0, -4, -2, -11, -7);
		enterChord(1, -8, -6, -8, -4);
		enterChord(2, -9, -6, -9, -7);
		JnizTestSupport.edt(() -> {
			assertTrue(hasError(DirectOctave.class));
			assertFalse(Jniz.rulesBuilder.solverCheck(1, 2, Jniz.rulesModel));
		});
	}

	/**
	 * The soprano's F5, tied over to the beat as an eighth, rises to G5 a ninth above the alto's
	 * E4: the suspension rule's error stays the same error, with the same message list, when a
	 * later note makes the rules run again.
	 */
	@Test
	public void suspensionMeetingStaysOneError() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		enterChord(0, -8, 0, -10, -3);
		enterChord(1, -9, 0, -10, -3);
		JnizTestSupport.edt(() -> JnizTestSupport.key(cell(0, 0), KeyEvent.VK_1));
		JnizTestSupport.enterNote(0, 1, -8);
		JnizTestSupport.enterNote(0, 2, -9);
		JnizTestSupport.edt(() -> {
			JnizTestSupport.key(cell(0, 0), KeyEvent.VK_2);
			JnizTestSupport.key(cell(0, 0), KeyEvent.VK_T);
		});
		JnizTestSupport.enterNote(0, 0, -8);
		RuleError[] meeting = new RuleError[1];
		int[] messages = new int[1];
		JnizTestSupport.edt(() -> {
			assertTrue(hasError(Suspension.class));
			meeting[0] = ErrorsBuilder.getErrors().get(0);
			messages[0] = ErrorsBuilder.getErrorMessages().size();
		});
		JnizTestSupport.enterNote(3, 3, -3);
		JnizTestSupport.edt(() -> {
			assertTrue(ErrorsBuilder.getErrors().contains(meeting[0]));
			assertEquals(messages[0], ErrorsBuilder.getErrorMessages().size());
		});
	}
}

package jniz.tools.player;

import jniz.view.panels.MainPanel;
import jniz.view.panels.center.CenterPanel;

/**
 * Holds where keyboard and microphone notes are entered: the voice, the tick and the item panel,
 * all relative to the view. -1 means nothing is armed, and the receivers act only when all three
 * are set. All state is static, so every instance shares it.
 */
public class MidiInput {
	public static int inputVoiceIdx = -1;
	public static int inputTickIdx = -1;
	public static int itemPanelIdx = -1;

	/**
	 * Built by PlayerBuilder before the view exists, so only the indices are reset here.
	 */
	public MidiInput() {
		initialize();
	}

	/**
	 * Disarms the input: nothing is entered until a voice and a cell are chosen again.
	 */
	public static void initialize() {
		inputVoiceIdx = -1;
		inputTickIdx = -1;
		itemPanelIdx = -1;
	}

	/**
	 * Disarms the input and clears its marks on screen: the grey item panel and the red border of
	 * the voice. Called before the view shifts, since the indices are relative to it.
	 */
	public static void stop() {
		initialize();
		CenterPanel.removeBorders();
		MainPanel.leftPanel.removeBorders();
	}
}

package jniz.view.panels.left;

import static org.junit.Assert.assertEquals;

import javax.swing.JButton;

import org.junit.Test;

import jniz.JnizTestSupport;
import jniz.controllers.measures.MeasuresController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.center.MeasurePanel;

public class NavigationPanelsTest {

	/** Clicks button number of the left panel of class type, as the user does. */
	static void click(Class<? extends JnzPanel> type, int number) {
		for (JnzPanel panel : MainPanel.leftPanel.subPanels)
			if (type.isInstance(panel))
				((JButton) panel.getComponent(number)).doClick();
	}

	/** The first tick the score shows, as its first measure cell counts it (one tick a beat). */
	static int firstShown() {
		int number = MeasuresController.getMeasureNumber((MeasurePanel) CenterPanel.measurePanels.get(0));
		assertEquals(ViewsController.firstTick, number);
		return number;
	}

	/**
	 * Three quarters more than a page holds: First, Next, Previous, the next and previous page
	 * buttons and Last move the score to the tick they name.
	 */
	@Test
	public void navigationButtonsMoveTheScore() throws Exception {
		JnizTestSupport.start();
		JnizTestSupport.newSong();
		int page = ViewsController.maxTicks;
		for (int t = 0; t < page + 3; t++)
			JnizTestSupport.enterNote(0, Math.min(t, page - 1), -4);
		JnizTestSupport.edt(() -> {
			assertEquals(page + 3, TicksController.ticksSize());
			click(FirstPanel.class, 0);
			assertEquals(0, firstShown());
			click(PrevNextPanel.class, 1);
			assertEquals(1, firstShown());
			click(PrevNextPanel.class, 0);
			assertEquals(0, firstShown());
			click(LastPanel.class, 0);
			assertEquals(page, firstShown());
			click(FirstPanel.class, 1);
			assertEquals(0, firstShown());
			click(LastPanel.class, 1);
			assertEquals(page + 2, firstShown());
		});
		JnizTestSupport.newSong();
	}
}

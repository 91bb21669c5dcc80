package jniz;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.MainPanel;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.left.VoicePanel;

/**
 * Starts the program once per test run as Jniz.main does, runs code on the Swing thread, answers
 * its dialogs, and puts the settings and cadence files back as they were when the tests end.
 */
public class JnizTestSupport {

	public interface Job {
		void run() throws Exception;
	}

	private static final String[] KEPT = { "config.txt", "cadences.conf" };

	/**
	 * Starts Jniz (once) and waits until its main window shows.
	 */
	public static synchronized void start() throws Exception {
		if (Jniz.jniz == null) {
			for (String name : KEPT) {
				File file = new File("ressources", name);
				File copy = new File("target", name + ".kept");
				Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
				Runtime.getRuntime().addShutdownHook(new Thread(() -> {
					try {
						Files.copy(copy.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}));
			}
			Jniz.main(new String[0]);
		}
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			boolean[] shown = new boolean[1];
			SwingUtilities.invokeAndWait(() -> shown[0] = Jniz.view != null && Jniz.view.frame.isShowing());
			if (shown[0])
				return;
			Thread.sleep(100);
		}
		throw new AssertionError("the main window did not show");
	}

	/**
	 * File ▸ New, as the user chooses it on an unchanged song.
	 */
	public static void newSong() throws Exception {
		edt(() -> {
			jniz.controllers.song.SongController.changeFlag = false;
			menuItem(LanguagesBuilder.messages.getString("jnzmenu_file"),
					LanguagesBuilder.messages.getString("jnzmenu_file_new")).doClick();
		});
	}

	/**
	 * The item labelled item of the menu labelled menu in the main window.
	 */
	public static JMenuItem menuItem(String menu, String item) {
		javax.swing.JMenuBar bar = Jniz.view.frame.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
			if (bar.getMenu(i).getText().equals(menu))
				for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
					if (bar.getMenu(i).getItem(j) != null && bar.getMenu(i).getItem(j).getText().equals(item))
						return bar.getMenu(i).getItem(j);
		throw new AssertionError("no menu item " + menu + " > " + item);
	}

	/**
	 * Runs job on the Swing thread and waits for it (at most 60 s).
	 */
	public static void edt(Job job) throws Exception {
		FutureTask<Void> task = new FutureTask<Void>(() -> {
			job.run();
			return null;
		});
		SwingUtilities.invokeLater(task);
		task.get(60, TimeUnit.SECONDS);
	}

	/**
	 * Runs job on the Swing thread without waiting: for a job that opens a modal dialog.
	 */
	public static FutureTask<Void> edtLater(Job job) {
		FutureTask<Void> task = new FutureTask<Void>(() -> {
			job.run();
			return null;
		});
		SwingUtilities.invokeLater(task);
		return task;
	}

	/**
	 * Waits for a message dialog, answers it with the option at index answer (0 = the first
	 * button: OK or Yes) and returns its message.
	 */
	public static String answerDialog(int answer) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					Object[] options = pane.getOptions();
					String message = String.valueOf(pane.getMessage());
					SwingUtilities.invokeAndWait(() -> {
						if (options != null)
							pane.setValue(options[answer]);
						else
							pane.setValue(answer);
						w.dispose();
					});
					return message;
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog showed");
	}

	/**
	 * Left click on the score of voice at view column tick, on range (half spacings from the
	 * bottom staff line, negative above it), as the user enters a note there.
	 */
	public static void enterNote(int voice, int tick, int range) throws Exception {
		edt(() -> {
			JnzPanel panel = CenterPanel.itemPanels.get(voice + tick * VoicesController.voicesSize());
			int spacing = (int) (ViewsController.lineSpacing * ViewsController.scale);
			int y = spacing * (5 + ViewsController.extraLines) + range * (spacing / 2);
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
					InputEvent.BUTTON1_MASK, panel.getWidth() * 3 / 4, y, 1, false, MouseEvent.BUTTON1));
		});
	}

	/**
	 * Left click on the label of voice, then on its cell at view column tick, as the user arms
	 * the keyboard and microphone input there (red border, grey cell).
	 */
	public static void armInput(int voice, int tick) throws Exception {
		edt(() -> {
			for (JnzPanel panel : MainPanel.leftPanel.subPanels)
				if (panel instanceof VoicePanel && ((VoicePanel) panel).voiceIdx == voice) {
					panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
							InputEvent.BUTTON1_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
					break;
				}
			JnzPanel cell = CenterPanel.itemPanels.get(voice + tick * VoicesController.voicesSize());
			cell.dispatchEvent(new MouseEvent(cell, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
					InputEvent.BUTTON1_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
		});
	}

	/**
	 * Waits for a file chooser, sets file in it and approves it, as the user does.
	 */
	public static void chooseFile(File file) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
					JFileChooser chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
					SwingUtilities.invokeAndWait(() -> {
						chooser.setSelectedFile(file);
						chooser.approveSelection();
					});
					return;
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no file chooser showed");
	}

	/**
	 * The button, check box or radio button of container whose text, trimmed, is text.
	 */
	public static AbstractButton button(Container container, String text) {
		for (Component c : container.getComponents()) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText().trim()))
				return (AbstractButton) c;
			if (c instanceof Container) {
				AbstractButton b = button((Container) c, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/**
	 * Dispatches a mouse event of type id (MOUSE_CLICKED, MOUSE_ENTERED, ...) at (x, y) of c, with
	 * button 1 (left), 3 (right) or 0 (none); call it on the Swing thread.
	 */
	public static void mouse(Component c, int id, int button, int x, int y) {
		int mask = button == 1 ? InputEvent.BUTTON1_MASK : button == 3 ? InputEvent.BUTTON3_MASK : 0;
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mask, x, y, 1, false, button));
	}

	/**
	 * Presses the key keyCode on c as its key listeners get it; call it on the Swing thread.
	 */
	public static void key(Component c, int keyCode) {
		KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : c.getKeyListeners())
			l.keyPressed(e);
	}
}

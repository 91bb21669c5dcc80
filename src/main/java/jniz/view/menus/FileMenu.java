/*
 * Builds the File menu, where each item gets a localized label from LanguagesBuilder, an icon and
 * an anonymous listener. The icon is loaded from a local resource path, or from a remote copy if
 * that fails. New, Open, Exit and the recent-file item check SongController.emptySong() and
 * changeFlag, and ask before dropping unsaved work; Save, Save As and the four exports refuse to
 * run on an empty song. Save reuses IOController.currentFile when it is set. Otherwise each save
 * or export goes through a JFileChooser limited to one extension, adds that extension if it is
 * missing, and asks before replacing an existing file.
 */
package jniz.view.menus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.song.SongController;
import jniz.tools.io.FileBuilder;
import jniz.tools.jdom.JdomBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.tools.lilypond.LilypondBuilder;

/**
 * 
 * This class is the file menu of the menubar.
 * 
 */
public class FileMenu extends JMenu {

	private static final long serialVersionUID = 1L;

	/**
	 * Reused for every item: each icon is loaded into it, possibly replaced by the remote
	 * fallback, and handed to setIcon before the next item overwrites it.
	 */
	ImageIcon img;

	public FileMenu()
	{
		// Build the first menu.
		super(LanguagesBuilder.messages.getString("jnzmenu_file"));
		// Alt+F opens this menu from the keyboard.
		setMnemonic(KeyEvent.VK_F);
		getAccessibleContext().setAccessibleDescription("File open / Save");
		// a group of JMenuItems
		JMenuItem menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_file_new"));
		// ImageIcon reports a width of -1 when its image could not be loaded, so a missing local
		// file triggers the remote fallback below; every item in this file repeats the same
		// pattern.
		img = new ImageIcon("ressources/new.gif");
		if(img.getIconWidth() == -1) // we are in WS
		{
			URL buttonUrl;
			try {
				// Building an ImageIcon from a URL does not throw when loading fails, so only a
				// malformed URL reaches the catch, which logs it and keeps the failed local icon.
				buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/new.gif");
				img = new ImageIcon(buttonUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
		menuItem.setIcon(img);
		add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// showConfirmDialog returns 0 for Yes, and No, Cancel or closing the dialog leave
				// the song untouched; when the song is empty or changeFlag is false, the reset
				// happens without asking.
				if(!SongController.emptySong() && SongController.changeFlag)
				{
					// check if the user really want a new song
					if(JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_worknotsaved")) == 0)
					{
						// New Window
						Jniz.view.frame.closeAllFrames();
						// Reset the current file
						IOController.currentFile = null;
						if (Jniz.pitchDetector != null)
							// close the pitch detection thread.
							Jniz.pitchDetector.close();
						// init() runs after currentFile is cleared, so a later Save on the new
						// song shows a chooser instead of writing over the file opened before.
						Jniz.jniz.init();
					}
				}else{
					// New Window
					Jniz.view.frame.closeAllFrames();
					// Reset the current file
					IOController.currentFile = null;
					if (Jniz.pitchDetector != null)
						// close the pitch detection thread.
						Jniz.pitchDetector.close();
					Jniz.jniz.init();
				}

			}
		});


		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_file_open"));
		img = new ImageIcon("ressources/ico-open.gif");
		if(img.getIconWidth() == -1) // we are in WS
		{
			URL buttonUrl;
			try {
				buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/ico-open.gif");
				img = new ImageIcon(buttonUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
		menuItem.setIcon(img);
		add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Same guard as New: only a non-empty song with changes needs a Yes before
				// openFile() replaces it.
				if(!SongController.emptySong() && SongController.changeFlag)
				{
					// check if the user really wants to drop the current song
					if(JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_worknotsaved")) == 0)
					{
						openFile();
					}
				}else{
					openFile();
				}

			}
		});

		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_file_save"));
		add(menuItem);
		img = new ImageIcon("ressources/save.png");
		if(img.getIconWidth() == -1) // we are in WS
		{
			URL buttonUrl;
			try {
				buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/save.png");
				img = new ImageIcon(buttonUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
		menuItem.setIcon(img);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Nothing is written for an empty song; the same localized message serves as both
				// the text and the title of the error dialog.
				if(SongController.emptySong()){
					JOptionPane.showMessageDialog(null, LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), JOptionPane.ERROR_MESSAGE);
				}else{
					if (IOController.currentFile != null){
						// If a file was opened, we just have to save it.
						FileBuilder.save(IOController.currentFile);
					}else
					{
						// Or we create a new one (file chooser).
						JFileChooser fc = new JFileChooser();
						// The chooser lists only .jnz files and hides the all-files filter, but
						// the user can still type any name, hence the extension check below.
						FileNameExtensionFilter filter = new FileNameExtensionFilter("jnz files", "jnz");
						fc.addChoosableFileFilter(filter);
						fc.setFileFilter(filter);
						fc.setAcceptAllFileFilterUsed(false);

						// Any result other than APPROVE_OPTION, such as cancelling or closing the
						// dialog, saves nothing.
						int returnVal = fc.showSaveDialog(Jniz.view.frame);
						if (returnVal == JFileChooser.APPROVE_OPTION)
						{
							File file = fc.getSelectedFile();
							// The check ignores case, so "song.JNZ" is kept as is, "song" becomes
							// "song.jnz" and "song.txt" becomes "song.txt.jnz".
							if(!file.getPath().toLowerCase().endsWith(".jnz"))
								file = new File(file.getPath() + ".jnz");
							if (file != null)
							{
								// Existence is tested after the extension is added, so typing
								// "song" when "song.jnz" already exists still asks before
								// replacing it.
								if(file.exists()) // if not new file
								{
									if(JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_replacefile")) == 0)
									{
										FileBuilder.save(file);
									}
								}else // new file, we save it directly.
								{
									FileBuilder.save(file);
								}
							}
						}
					}
				}
			}
		});

		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_file_saveas"));
		add(menuItem);
		img = new ImageIcon("ressources/saveas.gif");
		if(img.getIconWidth() == -1) // we are in WS
		{
			URL buttonUrl;
			try {
				buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/saveas.gif");
				img = new ImageIcon(buttonUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
		menuItem.setIcon(img);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Save As always shows the chooser, even when a current file is set, and then
				// follows the same extension and overwrite rules as Save.
				if(SongController.emptySong()){
					JOptionPane.showMessageDialog(null, LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), JOptionPane.ERROR_MESSAGE);
				}else{
					// To save we create a new one (file chooser).
					JFileChooser fc = new JFileChooser();
					FileNameExtensionFilter filter = new FileNameExtensionFilter("jnz files", "jnz");
					fc.addChoosableFileFilter(filter);
					fc.setFileFilter(filter);
					fc.setAcceptAllFileFilterUsed(false);

					int returnVal = fc.showSaveDialog(Jniz.view.frame);
					if (returnVal == JFileChooser.APPROVE_OPTION)
					{
						File file = fc.getSelectedFile();
						if(!file.getPath().toLowerCase().endsWith(".jnz"))
							file = new File(file.getPath() + ".jnz");
						if (file != null)
						{
							if(file.exists()) // if not new file
							{
								if(JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_replacefile")) == 0)
								{
									FileBuilder.save(file);
								}
							}else // new file, we save it directly.
							{
								FileBuilder.save(file);
							}
						}
					}
				}
			}
		});

		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_file_export_musicxml"));
		img = new ImageIcon("ressources/icon_xml.jpg");
		if(img.getIconWidth() == -1) // we are in WS
		{
			URL buttonUrl;
			try {
				buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/icon_xml.jpg");
				img = new ImageIcon(buttonUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
		menuItem.setIcon(img);
		add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// MusicXML export uses the same empty-song guard, chooser and overwrite prompt as
				// saving, with the .xml extension, and writes through JdomBuilder.exportToXml.
				if(SongController.emptySong()){
					JOptionPane.showMessageDialog(null, LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), JOptionPane.ERROR_MESSAGE);
				}else{
					// To export we create a new one (file chooser).
					JFileChooser fc = new JFileChooser();
					FileNameExtensionFilter filter = new FileNameExtensionFilter("MusicXml files", "xml");
					fc.addChoosableFileFilter(filter);
					fc.setFileFilter(filter);
					fc.setAcceptAllFileFilterUsed(false);

					int returnVal = fc.showSaveDialog(Jniz.view.frame);
					if (returnVal == JFileChooser.APPROVE_OPTION)
					{
						File file = fc.getSelectedFile();
						// For example, "score.XML" is accepted unchanged and "score" becomes
						// "score.xml".
						if(!file.getPath().toLowerCase().endsWith(".xml"))
							file = new File(file.getPath() + ".xml");
						if (file != null)
						{
							if(file.exists()) // if not new file
							{
								if(JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_replacefile")) == 0)
								{
									JdomBuilder.exportToXml(file);
								}
							}else // new file, we save it directly.
							{
								JdomBuilder.exportToXml(file);
							}
						}
					}
				}
			}
		});


		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_file_export_lilypond"));
		img = new ImageIcon("ressources/lilypond-icon.png");
		if(img.getIconWidth() == -1) // we are in WS
		{
			URL buttonUrl;
			try {
				buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/lilypond-icon.png");
				img = new ImageIcon(buttonUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
		menuItem.setIcon(img);
		add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(SongController.emptySong()){
					JOptionPane.showMessageDialog(null, LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), JOptionPane.ERROR_MESSAGE);
				}else{
					// When LilypondBuilder.windowsRights is set, the user is only warned; the
					// chooser and the export still follow once the message is dismissed.
					if(LilypondBuilder.windowsRights)
					{
						JOptionPane.showMessageDialog(null, LanguagesBuilder.messages.getString("jnzmenu_adminrights"));
					}
					// To export we create a new one (file chooser).
					JFileChooser fc = new JFileChooser();
					FileNameExtensionFilter filter = new FileNameExtensionFilter("Lilypond files", "ly");
					fc.addChoosableFileFilter(filter);
					fc.setFileFilter(filter);
					fc.setAcceptAllFileFilterUsed(false);

					int returnVal = fc.showSaveDialog(Jniz.view.frame);
					if (returnVal == JFileChooser.APPROVE_OPTION)
					{
						File file = fc.getSelectedFile();
						if(!file.getPath().toLowerCase().endsWith(".ly"))
							file = new File(file.getPath() + ".ly");
						if (file != null)
						{
							if(file.exists()) // if not new file
							{
								if(JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_replacefile")) == 0)
								{
									// Writes the .ly source through LilypondBuilder.export, both
									// after a Yes to replacing and, below, for a new file.
									LilypondBuilder.export(file);
								}
							}else // new file, we save it directly.
							{
								LilypondBuilder.export(file);
							}
						}
					}
				}
			}
		});

		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_file_export_pdf"));
		img = new ImageIcon("ressources/pdf_ico.gif");
		if(img.getIconWidth() == -1) // we are in WS
		{
			URL buttonUrl;
			try {
				buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/pdf_ico.gif");
				img = new ImageIcon(buttonUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
		menuItem.setIcon(img);
		add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(SongController.emptySong()){
					JOptionPane.showMessageDialog(null, LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), JOptionPane.ERROR_MESSAGE);
				}else{
					// PDF export also goes through LilypondBuilder, so it shows the same rights
					// warning before the chooser.
					if(LilypondBuilder.windowsRights)
					{
						JOptionPane.showMessageDialog(null, LanguagesBuilder.messages.getString("jnzmenu_adminrights"));
					}
					// To export we create a new one (file chooser).
					JFileChooser fc = new JFileChooser();
					FileNameExtensionFilter filter = new FileNameExtensionFilter("Pdf files", "pdf");
					fc.addChoosableFileFilter(filter);
					fc.setFileFilter(filter);
					fc.setAcceptAllFileFilterUsed(false);

					int returnVal = fc.showSaveDialog(Jniz.view.frame);
					if (returnVal == JFileChooser.APPROVE_OPTION)
					{
						File file = fc.getSelectedFile();
						if(!file.getPath().toLowerCase().endsWith(".pdf"))
							file = new File(file.getPath() + ".pdf");
						if (file != null)
						{
							if(file.exists()) // if not new file
							{
								if(JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_replacefile")) == 0)
								{
									// LilypondBuilder.exportPdf receives the path with the .pdf
									// extension already added.
									LilypondBuilder.exportPdf(file);
								}
							}else // new file, we save it directly.
							{
								LilypondBuilder.exportPdf(file);
							}
						}
					}
				}
			}
		});

		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_file_export_midi"));
		img = new ImageIcon("ressources/midi_icon.gif");
		if(img.getIconWidth() == -1) // we are in WS
		{
			URL buttonUrl;
			try {
				buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/midi_icon.gif");
				img = new ImageIcon(buttonUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
		menuItem.setIcon(img);
		add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(SongController.emptySong()){
					JOptionPane.showMessageDialog(null, LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), LanguagesBuilder.messages.getString("jnzmenu_nothingtosave"), JOptionPane.ERROR_MESSAGE);
				}else{
					// MIDI export shares the LilypondBuilder rights warning, and its extension
					// rule makes "tune" into "tune.mid".
					if(LilypondBuilder.windowsRights)
					{
						JOptionPane.showMessageDialog(null, LanguagesBuilder.messages.getString("jnzmenu_adminrights"));
					}
					// To export we create a new one (file chooser).
					JFileChooser fc = new JFileChooser();
					FileNameExtensionFilter filter = new FileNameExtensionFilter("Midi files", "mid");
					fc.addChoosableFileFilter(filter);
					fc.setFileFilter(filter);
					fc.setAcceptAllFileFilterUsed(false);

					int returnVal = fc.showSaveDialog(Jniz.view.frame);
					if (returnVal == JFileChooser.APPROVE_OPTION)
					{
						File file = fc.getSelectedFile();
						if(!file.getPath().toLowerCase().endsWith(".mid"))
							file = new File(file.getPath() + ".mid");
						if (file != null)
						{
							if(file.exists()) // if not new file
							{
								if(JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_replacefile")) == 0)
								{
									LilypondBuilder.exportMidi(file);
								}
							}else // new file, we save it directly.
							{
								LilypondBuilder.exportMidi(file);
							}
						}
					}
				}
			}
		});


		menuItem = new JMenuItem(LanguagesBuilder.messages.getString("jnzmenu_file_export_exit"));
		add(menuItem);
		img = new ImageIcon("ressources/exit_icon.png");
		if(img.getIconWidth() == -1) // we are in WS
		{
			URL buttonUrl;
			try {
				buttonUrl = new URL("http://www.scoreapp.example/jwsV2/ressources/exit_icon.png");
				img = new ImageIcon(buttonUrl);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

		}
		menuItem.setIcon(img);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Exit asks only when a non-empty song has unsaved changes; System.exit(0) then
				// ends the JVM at once, without closing frames or the pitch detector first.
				if(!SongController.emptySong() && SongController.changeFlag)
				{
					// check if the user really want to close the jniz program (if song is not empty)
					if(JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_worknotsaved")) == 0)
					{
						System.exit(0);
					}
				}else{System.exit(0);}

			}
		});


		// The recent-file item is built from IOController.lastOpened as it stands when this menu
		// is constructed, and is left out when that path is empty.
		if(!IOController.lastOpened.equals(""))
		{
			// The path is split on the platform separator, quoted so that a backslash separator is
			// not read as a regex escape; the last part becomes the label, so C:\songs\blues.jnz
			// shows as "blues.jnz".
			String[] pathParts = IOController.lastOpened.split(Pattern.quote(File.separator));
			menuItem = new JMenuItem(pathParts[pathParts.length-1]);
			// The tooltip is the full path
			menuItem.setToolTipText(IOController.lastOpened);

			add(menuItem);


			menuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Same unsaved-work guard as Open, but the stored path goes straight to
					// FileBuilder.open with no chooser.
					if(!SongController.emptySong() && SongController.changeFlag)
					{
						// check if the user really wants to drop the current song
						if(JOptionPane.showConfirmDialog(null, LanguagesBuilder.messages.getString("jnzmenu_worknotsaved")) == 0)
						{
							FileBuilder.open(new File(IOController.lastOpened));
						}
					}else{
						FileBuilder.open(new File(IOController.lastOpened));
					}

				}
			});
		}

	}

	/**
	 * Open a jnz file chosen with a file chooser.
	 */
	private static void openFile()
	{
		// The optional pitch detector is closed before the chooser appears, so it stays closed
		// even if the user then cancels and nothing is opened.
		if (Jniz.pitchDetector != null)
			Jniz.pitchDetector.close();
		JFileChooser fc = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter("jnz files", "jnz");
		fc.addChoosableFileFilter(filter);
		fc.setFileFilter(filter);
		fc.setAcceptAllFileFilterUsed(false);

		// Only an approved selection reaches FileBuilder.open; the filter limits what is listed to
		// .jnz files, but a typed name is passed on unchanged, with no extension added.
		int returnVal = fc.showOpenDialog(Jniz.view.frame);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			FileBuilder.open(file);
		}
	}

}

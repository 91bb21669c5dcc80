/*
 * Builds a 7 by 3 grid popup for picking the symbol that DurationPanel shows: a note or rest
 * duration, an accidental, and a tie or dot. Each item's listener calls a private handler. The
 * handler writes one of DurationPanel's static fields (durationDecorator, accidentDecorator, dot
 * or tie) and then repaints LeftPanel.durationPanel. Those static fields are the only state the
 * items share, so the last item clicked wins. The decorator singletons and the fonts come from the
 * builder classes and must already exist when the constructor runs.
 */
package jniz.view.popups;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.tools.font.FontBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.left.DurationPanel;
import jniz.view.panels.left.LeftPanel;

public class ItemPopup extends JPopupMenu {

	/**
	 * Duration items. Each is labelled with the charToDo of the matching
	 * DurationsDecoratorsBuilder decorator, and choosing it installs that decorator as
	 * DurationPanel.durationDecorator.
	 */
	public JMenuItem menuWhole;
	public JMenuItem menuHalf;
	public JMenuItem menuQuarter;
	public JMenuItem menuEighth;
	public JMenuItem menuSixteenth;
	public JMenuItem menuThirtySecond;
	public JMenuItem menuSixtyFourth;
	
	/**
	 * Rest items write the same durationDecorator field as the note items, so choosing a rest
	 * replaces any note duration chosen before.
	 */
	public JMenuItem menuRestWhole;
	public JMenuItem menuRestHalf;
	public JMenuItem menuRestQuarter;
	public JMenuItem menuRestEighth;
	public JMenuItem menuRestSixteenth;
	public JMenuItem menuRestThirtySecond;
	public JMenuItem menuRestSixtyFourth;

	/**
	 * Accidental items write DurationPanel.accidentDecorator, which is kept apart from the
	 * duration, so a duration and an accidental can be combined.
	 */
	public JMenuItem menuDoubleFlat;
	public JMenuItem menuFlat;
	public JMenuItem menuNatural;
	public JMenuItem menuNoAccident;
	public JMenuItem menuSharp;
	public JMenuItem menuDoubleSharp;
	
	/**
	 * Tie, dot and plain items only set the two boolean flags dot and tie on DurationPanel.
	 */
	public JMenuItem menuTie;
	public JMenuItem menuDot;
	public JMenuItem menuNothing;
	
	public static int xAxis, yAxis;
	
	// Constructs
	public ItemPopup() {

		// Define the layout;
		setLayout(new GridLayout(7, 3));

		// Duration
		menuWhole = new JMenuItem(DurationsDecoratorsBuilder.wholeDecorator.charToDo);
		// Every symbol item uses smallRousseauFont so that its charToDo label shows as the glyph;
		// without it the label would show in the default menu font.
		menuWhole.setFont(FontBuilder.smallRousseauFont);
		menuWhole.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuWhole(e);
			}

		});
		// The order of the add calls sets the layout, because GridLayout fills left to right and
		// then top to bottom. Each row therefore holds a duration, its rest and an accidental. For
		// example, the third add (double flat) ends row one in column three.
		add(menuWhole);

		// Rest
		menuRestWhole = new JMenuItem(DurationsDecoratorsBuilder.wholeRestDecorator.charToDo);
		menuRestWhole.setFont(FontBuilder.smallRousseauFont);
		menuRestWhole.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuRestWhole(e);
			}

		});
		add(menuRestWhole);

		// Accident
		menuDoubleFlat = new JMenuItem(FontBuilder.accidents[0]);
		// The accidental items use FontBuilder.accidents indices 0 to 4 in this order: double
		// flat, flat, natural, sharp, double sharp. Changing the array order changes which glyph
		// each item shows.
		menuDoubleFlat.setFont(FontBuilder.smallRousseauFont);
		menuDoubleFlat.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuDoubleFlat(e);
			}

		});
		add(menuDoubleFlat);

		// Duration
		menuHalf = new JMenuItem(DurationsDecoratorsBuilder.halfDecorator.charToDo);
		menuHalf.setFont(FontBuilder.smallRousseauFont);
		menuHalf.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuHalf(e);
			}

		});
		add(menuHalf);

		// Rest
		menuRestHalf = new JMenuItem(DurationsDecoratorsBuilder.halfRestDecorator.charToDo);
		menuRestHalf.setFont(FontBuilder.smallRousseauFont);
		menuRestHalf.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuRestHalf(e);
			}

		});
		add(menuRestHalf);

		// Accident
		menuFlat = new JMenuItem(FontBuilder.accidents[1]);
		menuFlat.setFont(FontBuilder.smallRousseauFont);
		menuFlat.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuFlat(e);
			}

		});
		add(menuFlat);

		// Duration
		menuQuarter = new JMenuItem(DurationsDecoratorsBuilder.quarterDecorator.charToDo);
		menuQuarter.setFont(FontBuilder.smallRousseauFont);
		menuQuarter.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuQuarter(e);
			}

		});
		add(menuQuarter);

		// Rest
		menuRestQuarter = new JMenuItem(DurationsDecoratorsBuilder.quarterRestDecorator.charToDo);
		menuRestQuarter.setFont(FontBuilder.smallRousseauFont);
		menuRestQuarter.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuRestQuarter(e);
			}

		});
		add(menuRestQuarter);

		// Accident
		menuNatural = new JMenuItem(FontBuilder.accidents[2]);
		menuNatural.setFont(FontBuilder.smallRousseauFont);
		menuNatural.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuNatural(e);
			}

		});
		add(menuNatural);

		// Duration
		menuEighth = new JMenuItem(DurationsDecoratorsBuilder.eighthDecorator.charToDo);
		menuEighth.setFont(FontBuilder.smallRousseauFont);
		menuEighth.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuEighth(e);
			}

		});
		add(menuEighth);

		// Rest
		menuRestEighth = new JMenuItem(DurationsDecoratorsBuilder.eighthRestDecorator.charToDo);
		menuRestEighth.setFont(FontBuilder.smallRousseauFont);
		menuRestEighth.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuRestEighth(e);
			}

		});
		add(menuRestEighth);

		// Accident
		menuNoAccident = new JMenuItem("-");
		
		// The no-accidental item has a plain dash label and no setFont, so it keeps the default
		// font. Its meaning is given only by the localized tooltip.
		menuNoAccident.setToolTipText(LanguagesBuilder.messages.getString("itemdurationframe_noaccident"));
		menuNoAccident.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuNoAccident(e);
			}

		});
		add(menuNoAccident);

		// Duration
		menuSixteenth = new JMenuItem(DurationsDecoratorsBuilder.sixteenthDecorator.charToDo);
		menuSixteenth.setFont(FontBuilder.smallRousseauFont);
		menuSixteenth.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuSixteenth(e);
			}

		});
		add(menuSixteenth);

		// Rest
		menuRestSixteenth = new JMenuItem(DurationsDecoratorsBuilder.sixteenthRestDecorator.charToDo);
		menuRestSixteenth.setFont(FontBuilder.smallRousseauFont);
		menuRestSixteenth.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuRestSixteenth(e);
			}

		});
		add(menuRestSixteenth);

		// Accident
		menuSharp = new JMenuItem(FontBuilder.accidents[3]);
		menuSharp.setFont(FontBuilder.smallRousseauFont);
		menuSharp.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuSharp(e);
			}

		});
		add(menuSharp);

		// Duration
		menuThirtySecond = new JMenuItem(DurationsDecoratorsBuilder.thirtySecondDecorator.charToDo);
		menuThirtySecond.setFont(FontBuilder.smallRousseauFont);
		menuThirtySecond.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuThirtySecond(e);
			}

		});
		add(menuThirtySecond);

		// Rest
		menuRestThirtySecond = new JMenuItem(DurationsDecoratorsBuilder.thirtySecondRestDecorator.charToDo);
		menuRestThirtySecond.setFont(FontBuilder.smallRousseauFont);
		menuRestThirtySecond.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuRestThirtySecond(e);
			}

		});
		add(menuRestThirtySecond);

		// Accident
		menuDoubleSharp = new JMenuItem(FontBuilder.accidents[4]);
		menuDoubleSharp.setFont(FontBuilder.smallRousseauFont);
		menuDoubleSharp.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuDoubleSharp(e);
			}

		});
		add(menuDoubleSharp);
		
		// Tie
		menuTie = new JMenuItem(FontBuilder.tie);
		
		// The tooltip text comes from LanguagesBuilder.messages, so the key must exist in the
		// loaded resource bundle; getString throws MissingResourceException when it does not.
		menuTie.setToolTipText(LanguagesBuilder.messages.getString("itemdurationframe_tie"));
		menuTie.setFont(FontBuilder.smallRousseauFont);
		menuTie.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuTie(e);
			}

		});
		add(menuTie);

		// Dot
		menuDot = new JMenuItem(FontBuilder.dot);
		
		menuDot.setToolTipText(LanguagesBuilder.messages.getString("itemdurationframe_dot"));
		menuDot.setFont(FontBuilder.smallRousseauFont);
		menuDot.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuDot(e);
			}

		});
		add(menuDot);
		
		// Simple note
		menuNothing = new JMenuItem("-");
		
		// The second dash item clears both tie and dot. It sits in the last row, so it is not the
		// same as the dash in the accidental column.
		menuNothing.setToolTipText(LanguagesBuilder.messages.getString("itemdurationframe_notie_nodot"));
		menuNothing.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				menuNothing(e);
			}

		});
		// This is the 21st add, which fills the 7 by 3 grid exactly. GridLayout with a fixed row
		// count works out the columns from the item count, so a 22nd item would add a fourth
		// column: (22 + 6) / 7 = 4.
		add(menuNothing);

	}
	
	private void menuWhole(ActionEvent e) {

		// Each duration handler overwrites the shared static field and then asks for a repaint.
		// repaint only schedules painting on the event thread, so the panel reads the new
		// decorator when it next paints.
		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.wholeDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuHalf(ActionEvent e) {

		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.halfDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuQuarter(ActionEvent e) {

		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.quarterDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuEighth(ActionEvent e) {

		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.eighthDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuSixteenth(ActionEvent e) {

		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.sixteenthDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuThirtySecond(ActionEvent e) {

		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.thirtySecondDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuRestWhole(ActionEvent e) {

		// A rest handler changes only durationDecorator. Any accidental, tie or dot already chosen
		// stays set.
		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.wholeRestDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuRestHalf(ActionEvent e) {

		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.halfRestDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuRestQuarter(ActionEvent e) {

		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.quarterRestDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuRestEighth(ActionEvent e) {

		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.eighthRestDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuRestSixteenth(ActionEvent e) {

		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.sixteenthRestDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuRestThirtySecond(ActionEvent e) {

		DurationPanel.durationDecorator = DurationsDecoratorsBuilder.thirtySecondRestDecorator;
		
		LeftPanel.durationPanel.repaint();
		
	}

	private void menuDoubleFlat(ActionEvent e) {

		// The accidental handlers leave the duration and the tie and dot flags as they are.
		DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.doubleFlatDecorator;
		
		LeftPanel.durationPanel.repaint();

		
	}

	private void menuFlat(ActionEvent e) {

		DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.flatDecorator;

		LeftPanel.durationPanel.repaint();

		
	}

	private void menuNatural(ActionEvent e) {

		DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.naturalDecorator;

		LeftPanel.durationPanel.repaint();
		
	}

	private void menuNoAccident(ActionEvent e) {

		// An explicit noAccidentDecorator is stored here rather than null, so the panel always has
		// a decorator to draw with.
		DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.noAccidentDecorator;

		LeftPanel.durationPanel.repaint();
		
	}

	private void menuSharp(ActionEvent e) {

		DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.sharpDecorator;

		LeftPanel.durationPanel.repaint();
		
	}

	private void menuDoubleSharp(ActionEvent e) {

		DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.doubleSharpDecorator;

		LeftPanel.durationPanel.repaint();
		
	}

	private void menuTie(ActionEvent e) {

		// A tie is applied only while the current duration decorator is a NoteDecorator. Otherwise
		// the click changes nothing and no repaint is requested.
		if(DurationPanel.durationDecorator instanceof NoteDecorator) {
			// Clearing dot before setting tie means the two flags are never both true after this
			// handler. The dot handler mirrors this the other way round.
			DurationPanel.dot = false;
			DurationPanel.tie = true;
			
			LeftPanel.durationPanel.repaint();
		}
		
	}

	private void menuDot(ActionEvent e) {

		// Unlike the tie handler, this one does not check the decorator type, so dot is set
		// whatever duration is current.
		DurationPanel.dot = true;
		DurationPanel.tie = false;
		
		LeftPanel.durationPanel.repaint();
		
	}

	private void menuNothing(ActionEvent e) {

		// Resetting both flags returns the panel to a plain symbol with neither a tie nor a dot.
		// Duration and accidental are left unchanged.
		DurationPanel.dot = false;
		DurationPanel.tie = false;
		
		LeftPanel.durationPanel.repaint();
		
	}
	
}

/*
 * Offers a 7-by-3 grid of buttons for choosing what the next note looks like. Each of the first
 * six rows holds a note duration, the matching rest and an accidental, and the last row holds tie,
 * dot and neither. A click overwrites static fields of DurationPanel (durationDecorator,
 * accidentDecorator, dot and tie) and repaints LeftPanel.durationPanel so the preview shows the
 * choice. The frame keeps no selection of its own, so any code reading those DurationPanel fields
 * sees the latest click.
 */
package jniz.view.frames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.tools.font.FontBuilder;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.left.DurationPanel;
import jniz.view.panels.left.LeftPanel;

public class DurationFrame extends JFrame
{
    public JButton menuWhole;
    public JButton menuHalf;
    public JButton menuQuarter;
    public JButton menuEighth;
    public JButton menuSixteenth;
    public JButton menuThirtySecond;
    public JButton menuSixtyFourth;

    public JButton menuRestWhole;
    public JButton menuRestHalf;
    public JButton menuRestQuarter;
    public JButton menuRestEighth;
    public JButton menuRestSixteenth;
    public JButton menuRestThirtySecond;
    public JButton menuRestSixtyFourth;
    
    public JButton menuDoubleFlat;
    public JButton menuFlat;
    public JButton menuNatural;
    public JButton menuNoAccident;
    public JButton menuSharp;
    public JButton menuDoubleSharp;
    
    public JButton menuTie;
    public JButton menuDot;
    public JButton menuNothing;
    

    /**
     * The title comes from wmsg. The window size comes from pack(), which uses the preferred sizes
     * of the buttons that buildFrame has just added.
     */
    public DurationFrame(Dimension d, String wmsg, Font font, Color color)
    {
        super(wmsg);
        buildFrame(d, font);
        pack();
    }

    
    private void buildFrame(Dimension d, Font font)
    {
    	// The add() calls below fill this grid left to right, row by row, so their order fixes
    	// each button's position: whole note, whole rest and double flat on row one, down to
    	// thirty-second note, thirty-second rest and double sharp on row six.
    	setLayout(new GridLayout(7, 3));
    	
		// Duration buttons show the decorator's charToDo glyph in the small Rousseau font; each
		// listener forwards to the private handler of the same name.
		menuWhole = new JButton(DurationsDecoratorsBuilder.wholeDecorator.charToDo);
		menuWhole.setFont(FontBuilder.smallRousseauFont);
		menuWhole.addActionListener(new ActionListener()
		{
		    // The ActionEvent is passed on, but none of the handlers read it.
		    @Override
		    public void actionPerformed(ActionEvent e) { menuWhole(e); }
		});
		add(menuWhole);
		
		menuRestWhole = new JButton(DurationsDecoratorsBuilder.wholeRestDecorator.charToDo);
		menuRestWhole.setFont(FontBuilder.smallRousseauFont);
		menuRestWhole.addActionListener(new ActionListener()
		{
		    @Override
		    public void actionPerformed(ActionEvent e) { menuRestWhole(e); }
		});
		add(menuRestWhole);
		
		// Accidental glyphs come from FontBuilder.accidents by index and pair with the handlers as
		// 0 double flat, 1 flat, 2 natural, 3 sharp and 4 double sharp; reordering that array
		// would put the wrong glyph on these buttons.
		menuDoubleFlat = new JButton(FontBuilder.accidents[0]);
		menuDoubleFlat.setFont(FontBuilder.smallRousseauFont);
		menuDoubleFlat.addActionListener(new ActionListener()
		{
		    @Override
		    public void actionPerformed(ActionEvent e) { menuDoubleFlat(e); }
		});
		add(menuDoubleFlat);
		  
		// Row two holds the half note, half rest and flat, and the same three-part pattern repeats
		// through row six.
		menuHalf = new JButton(DurationsDecoratorsBuilder.halfDecorator.charToDo);
		menuHalf.setFont(FontBuilder.smallRousseauFont);
		menuHalf.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuHalf(e); }
        });
		add(menuHalf);
		  
		menuRestHalf = new JButton(DurationsDecoratorsBuilder.halfRestDecorator.charToDo);
		menuRestHalf.setFont(FontBuilder.smallRousseauFont);
		menuRestHalf.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuRestHalf(e); }
        });
		add(menuRestHalf);
		
		menuFlat = new JButton(FontBuilder.accidents[1]);
		menuFlat.setFont(FontBuilder.smallRousseauFont);
		menuFlat.addActionListener(new ActionListener()
		{
		    @Override
		    public void actionPerformed(ActionEvent e) { menuFlat(e); }
		});
		add(menuFlat);
		  
		menuQuarter = new JButton(DurationsDecoratorsBuilder.quarterDecorator.charToDo);
		menuQuarter.setFont(FontBuilder.smallRousseauFont);
		menuQuarter.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuQuarter(e); }
        });
		add(menuQuarter);
		
		menuRestQuarter = new JButton(DurationsDecoratorsBuilder.quarterRestDecorator.charToDo);
		menuRestQuarter.setFont(FontBuilder.smallRousseauFont);
		menuRestQuarter.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuRestQuarter(e); }
        });
		add(menuRestQuarter);
		
		menuNatural = new JButton(FontBuilder.accidents[2]);
		menuNatural.setFont(FontBuilder.smallRousseauFont);
		menuNatural.addActionListener(new ActionListener()
		{
		    @Override
		    public void actionPerformed(ActionEvent e) { menuNatural(e); }
		});
		add(menuNatural);
		  
		menuEighth = new JButton(DurationsDecoratorsBuilder.eighthDecorator.charToDo);
		menuEighth.setFont(FontBuilder.smallRousseauFont);
		menuEighth.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuEighth(e); }
        });
		add(menuEighth);
		
		menuRestEighth = new JButton(DurationsDecoratorsBuilder.eighthRestDecorator.charToDo);
		menuRestEighth.setFont(FontBuilder.smallRousseauFont);
		menuRestEighth.addActionListener(new ActionListener()
        {
		    @Override
            public void actionPerformed(ActionEvent e) { menuRestEighth(e); }
        });
		add(menuRestEighth);
		
		// This button and menuNothing show a plain dash in the default font and rely on a
		// localized tooltip for their meaning.
		menuNoAccident = new JButton("-");
		menuNoAccident.setToolTipText(LanguagesBuilder.messages.getString("itemdurationframe_noaccident"));
		menuNoAccident.addActionListener(new ActionListener()
        {
		    @Override
            public void actionPerformed(ActionEvent e) { menuNoAccident(e); }
        });
		add(menuNoAccident);
		
		menuSixteenth = new JButton(DurationsDecoratorsBuilder.sixteenthDecorator.charToDo);
		menuSixteenth.setFont(FontBuilder.smallRousseauFont);
		menuSixteenth.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuSixteenth(e); }
        });
		add(menuSixteenth);
		  
		menuRestSixteenth = new JButton(DurationsDecoratorsBuilder.sixteenthRestDecorator.charToDo);
		menuRestSixteenth.setFont(FontBuilder.smallRousseauFont);
		menuRestSixteenth.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuRestSixteenth(e); }
        });
		add(menuRestSixteenth);
		
		menuSharp = new JButton(FontBuilder.accidents[3]);
		menuSharp.setFont(FontBuilder.smallRousseauFont);
		menuSharp.addActionListener(new ActionListener()
		{
		    @Override
		    public void actionPerformed(ActionEvent e) { menuSharp(e); }
		});
		add(menuSharp);
		  
		menuThirtySecond = new JButton(DurationsDecoratorsBuilder.thirtySecondDecorator.charToDo);
		menuThirtySecond.setFont(FontBuilder.smallRousseauFont);
		menuThirtySecond.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuThirtySecond(e); }
        });
		add(menuThirtySecond);
		
		menuRestThirtySecond = new JButton(DurationsDecoratorsBuilder.thirtySecondRestDecorator.charToDo);
		menuRestThirtySecond.setFont(FontBuilder.smallRousseauFont);
		menuRestThirtySecond.addActionListener(new ActionListener()
		{
		    @Override
		    public void actionPerformed(ActionEvent e) { menuRestThirtySecond(e); }
		});
		add(menuRestThirtySecond);
		
		menuDoubleSharp = new JButton(FontBuilder.accidents[4]);
		menuDoubleSharp.setFont(FontBuilder.smallRousseauFont);
		menuDoubleSharp.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuDoubleSharp(e); }
        });
		add(menuDoubleSharp);
    	
    	// Bottom row: tie, dot and neither, which set the two flags DurationPanel.tie and
    	// DurationPanel.dot.
    	menuTie = new JButton(FontBuilder.tie);
    	menuTie.setToolTipText(LanguagesBuilder.messages.getString("itemdurationframe_tie"));
    	menuTie.setFont(FontBuilder.smallRousseauFont);
		menuTie.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuTie(e); }
        });
    	add(menuTie);
    	
    	menuDot = new JButton(FontBuilder.dot);
    	menuDot.setToolTipText(LanguagesBuilder.messages.getString("itemdurationframe_dot"));
    	menuDot.setFont(FontBuilder.smallRousseauFont);
		menuDot.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuDot(e); }
        });
    	add(menuDot);
    	
    	menuNothing = new JButton("-");
    	menuNothing.setToolTipText(LanguagesBuilder.messages.getString("itemdurationframe_notie_nodot"));
    	menuNothing.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) { menuNothing(e); }
        });
    	add(menuNothing);
    	
    	// Shrinks the caller's Dimension in place when it exceeds the screen: a width of 2000 on a
    	// 1920-pixel screen becomes 1820, while a size exactly equal to the screen is left alone.
    	// The frame's own size still comes from pack().
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	if (d.width > screenSize.getWidth()) d.width = (int) screenSize.getWidth() - 100;
    	if (d.height > screenSize.getHeight()) d.height = (int) screenSize.getHeight() - 100;
    }
    
    
    /**
     * Each duration and rest handler replaces DurationPanel.durationDecorator with a shared
     * decorator instance from DurationsDecoratorsBuilder and repaints the preview. The accidental,
     * tie and dot choices stay as they were.
     */
    private void menuWhole(ActionEvent e)
    {
        DurationPanel.durationDecorator = DurationsDecoratorsBuilder.wholeDecorator;
        LeftPanel.durationPanel.repaint();
    }

    
    private void menuHalf(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.halfDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuQuarter(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.quarterDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuEighth(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.eighthDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuSixteenth(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.sixteenthDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuThirtySecond(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.thirtySecondDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    /**
     * Rests use the same field as notes, so picking a rest replaces the note choice rather than
     * adding to it.
     */
    private void menuRestWhole(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.wholeRestDecorator;
    	LeftPanel.durationPanel.repaint();
    }

    
    private void menuRestHalf(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.halfRestDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuRestQuarter(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.quarterRestDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuRestEighth(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.eighthRestDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuRestSixteenth(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.sixteenthRestDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuRestThirtySecond(ActionEvent e)
    {
    	DurationPanel.durationDecorator = DurationsDecoratorsBuilder.thirtySecondRestDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    /**
     * Accidental handlers change only accidentDecorator, so the chosen duration is kept.
     * menuNoAccident selects an explicit no-accident decorator rather than null.
     */
    private void menuDoubleFlat(ActionEvent e)
    {
    	DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.doubleFlatDecorator;
    	LeftPanel.durationPanel.repaint();
    }

    
    private void menuFlat(ActionEvent e)
    {
    	DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.flatDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuNatural(ActionEvent e)
    {
    	DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.naturalDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuNoAccident(ActionEvent e)
    {
    	DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.noAccidentDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuSharp(ActionEvent e)
    {
    	DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.sharpDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    private void menuDoubleSharp(ActionEvent e)
    {
    	DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.doubleSharpDecorator;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    /**
     * When the current duration is not a NoteDecorator, the click does nothing, not even a
     * repaint. Otherwise the dot is cleared, so these three handlers never leave tie and dot both
     * true. Choosing a rest afterwards does not clear an existing tie; only menuDot and
     * menuNothing do.
     */
    private void menuTie(ActionEvent e)
    {
    	// Ties only apply to notes, not rests
    	if (DurationPanel.durationDecorator instanceof NoteDecorator)
    	{
    		DurationPanel.dot = false;
        	DurationPanel.tie = true;
        	LeftPanel.durationPanel.repaint();
    	}
    }
    
    
    /**
     * The dot is accepted for any duration, rests included, and it clears the tie.
     */
    private void menuDot(ActionEvent e)
    {
    	DurationPanel.dot = true;
    	DurationPanel.tie = false;
    	LeftPanel.durationPanel.repaint();
    }
    
    
    /**
     * Resets both flags, the neutral state of the bottom row.
     */
    private void menuNothing(ActionEvent e)
    {
    	DurationPanel.dot = false;
    	DurationPanel.tie = false;
    	LeftPanel.durationPanel.repaint();
    }

}

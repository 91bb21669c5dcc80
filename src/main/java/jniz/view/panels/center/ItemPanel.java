/*
 * Renders and edits one cell of the score grid, a single voice at a single visible tick, drawn as
 * a staff segment with an optional note or rest glyph and its accidental, dot, ties, label and a
 * bar line at measure ends. Painting reads the zoom, spacing and scroll fields shared in
 * ViewsController together with this cell's public fields. A left click either marks the cell as
 * the MIDI input position or turns the click height into the pitch offset range and pushes it into
 * the model through ItemsController. Key presses change the shared choices in DurationPanel or
 * scroll the grid, and hovering shows or hides the frame's interval, error and non-harmonic-tone
 * panels.
 */
package jniz.view.panels.center;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.durations.DurationsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.accidents.AccidentDecorator;
import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.decorator.symbols.durations.NoteDotDecorator;
import jniz.decorator.symbols.durations.RestDecorator;
import jniz.decorator.symbols.durations.RestDotDecorator;
import jniz.decorator.symbols.durations.WholeDecorator;
import jniz.decorator.symbols.durations.WholeDotDecorator;
import jniz.tools.font.FontBuilder;
import jniz.tools.player.MidiInput;
import jniz.view.panels.JnzPanel;
import jniz.view.panels.left.DurationPanel;
import jniz.view.panels.left.LeftPanel;
import jniz.view.popups.ItemPopup;
import jniz.view.popups.PopupsController;

@SuppressWarnings("serial")
public class ItemPanel extends JnzPanel implements KeyListener {
    /**
     * A null durationDecorator means an empty cell: drawDuration then draws nothing. When it is
     * set, accidentDecorator is read without a null check, so it must be set as well.
     */
    public DurationDecorator durationDecorator;
    public AccidentDecorator accidentDecorator;
    /**
     * Vertical position in half line spacings, counted from the bottom staff line, with negative
     * values going up. It is 0 on the bottom line and -4 on the middle line, and leftClick keeps
     * it between -(4 + extraLines) * 2 and extraLines * 2.
     */
    public int range;
    /**
     * The guide lines are painted in this colour, black while the pointer is over the cell and
     * white otherwise.
     */
    public Color hoverExtraLineCol = Color.white;
    public Color itemColor;
    public String nhtLabel;
    public boolean prevTie, nextTie;
    /**
     * When true, a red dot is drawn in the top-left corner next to the glyph.
     */
    public boolean errorConfirmed;
    public String toolTipText;

    public ItemPanel(Dimension d, Color color, String name) {
        super(d, color, name);
        // Key events only reach keyPressed while this panel has focus, which mouseEntered and
        // leftClick request.
        addKeyListener(this);
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The row index plus firstVoice must name an existing voice. Rows scrolled past the last
        // voice paint only their background.
        if (CenterPanel.getVoiceIdx(this) < VoicesController.voicesSize() - ViewsController.firstVoice) {
            Graphics2D g2D = (Graphics2D) g.create();
            // Everything drawn below uses unscaled coordinates, while the mouse handlers compare
            // pixel positions against values multiplied by scale.
            g2D.scale(ViewsController.scale, ViewsController.scale);
            drawLines(g2D);
            drawDuration(g2D);
            drawEndOfMeasure(g2D);
            drawToolTipText(g2D);
            g2D.dispose();
        }
    }

    private void drawLines(Graphics2D g2D) {
        g2D.setColor(hoverExtraLineCol);
        // Short guide segments mark every line position, including the extra ones. With extraLines
        // 2 and lineSpacing 10, i runs 1..9 and gives y = 10..90, two positions above and below
        // the staff.
        for (int i = 1; i < 6 + 2 * ViewsController.extraLines; i++)
            g2D.drawLine(
                    + ViewsController.agregateWidth / 2 - ViewsController.agregateWidth / 8,
                    i * ViewsController.lineSpacing,
                    + ViewsController.agregateWidth / 2 + 3 * ViewsController.agregateWidth / 8,
                    i * ViewsController.lineSpacing
            );
        g2D.setColor(Color.black);
        // The five full-width staff lines are shifted down by the extra-line band. In the same
        // example they lie at y = 30..70.
        for (int i = 1; i < 6; i++)
            g2D.drawLine(
                    0,
                    (ViewsController.extraLines + i) * ViewsController.lineSpacing,
                    ViewsController.agregateWidth,
                    (ViewsController.extraLines + i) * ViewsController.lineSpacing
            );
    }

    private void drawDuration(Graphics2D g2D) {
        int yAxis = computeYaxis();
        // For a note this works out to lineSpacing / 2 * (range + 5), so yy > 0 holds from the
        // middle line (range -4) downward. Example: lineSpacing 10 and range 0 give 25, which
        // takes the upright glyph with an upward stem. Range -6 gives -5, which takes the
        // lowercase glyph with a downward stem.
        int yy = yAxis - ViewsController.extraLines * ViewsController.lineSpacing - ViewsController.lineSpacing * 3 + ViewsController.lineSpacing / 2;
        if (durationDecorator != null) {
            drawExtraLines(g2D, + ViewsController.agregateWidth / 2, yAxis);
            g2D.setColor(itemColor);
            g2D.setFont(durationDecorator.font);
            if (yy > 0) {
                // Notes in a percussion voice are drawn as an X in the small font instead of their
                // duration glyph.
                if (VoicesController.isPercussion(CenterPanel.getVoiceIdx(this)) && durationDecorator instanceof NoteDecorator) {
                    g2D.setFont(FontBuilder.smallRousseauFont);
                    g2D.drawString("X", + ViewsController.agregateWidth / 2, yAxis);
                } else {
                    // Whole values get no stem and sit 7 units lower in both branches.
                    if (durationDecorator.getClass().equals(WholeDecorator.class) || durationDecorator.getClass().equals(WholeDotDecorator.class))
                        g2D.drawString(durationDecorator.charToDo, + ViewsController.agregateWidth / 2, yAxis + 7);
                    else {
                        g2D.drawString(durationDecorator.charToDo, + ViewsController.agregateWidth / 2, yAxis + 2);
                        // The stem is a 2-unit rectangle right of the head, 28 units high above
                        // yAxis. It is skipped below zoom 1 and for rests.
                        if (ViewsController.scale >= 1 && durationDecorator instanceof NoteDecorator)
                            g2D.fillRect(+ViewsController.agregateWidth / 2 + 9, yAxis - 28, 2, 28);
                    }
                    if (errorConfirmed) {
                        g2D.setColor(Color.red);
                        g2D.drawString(".", 0, 4);
                        g2D.setColor(itemColor);
                    }
                }
            } else {
                if (durationDecorator.getClass().equals(WholeDecorator.class) || durationDecorator.getClass().equals(WholeDotDecorator.class))
                    g2D.drawString(durationDecorator.charToDo, + ViewsController.agregateWidth / 2, yAxis + 7);
                else {
                    // The lowercase form of the glyph is drawn two spacings lower, and its stem
                    // hangs down from just under yAxis.
                    g2D.drawString(durationDecorator.charToDo.toLowerCase(), + ViewsController.agregateWidth / 2, yAxis + ViewsController.lineSpacing * 2 - 2);
                    if (ViewsController.scale >= 1 && durationDecorator instanceof NoteDecorator)
                        g2D.fillRect(+ViewsController.agregateWidth / 2, yAxis + 3, 2, 27);
                }
                if (errorConfirmed) {
                    g2D.setColor(Color.red);
                    g2D.drawString(".", 0, 4);
                    g2D.setColor(itemColor);
                }
            }
            // The accidental sits left of the head by its own gapX and gapY offsets, in whatever
            // font the branch above left selected.
            g2D.drawString(accidentDecorator.charToDo, + ViewsController.agregateWidth / 2 - accidentDecorator.gapX, yAxis + ViewsController.lineSpacing * 2 - accidentDecorator.gapY);
            // Only dotted note and rest decorators add a dot, drawn 10 units right of the head.
            if ((durationDecorator instanceof NoteDotDecorator)
                    || (durationDecorator instanceof RestDotDecorator))
                g2D.drawString(FontBuilder.dot, +ViewsController.agregateWidth / 2 + 10, yAxis + 2);
            // The next-tie arc starts right of the head, and the previous-tie arc starts 45 units
            // left of it, reaching into the neighbouring cell's area.
            if (nextTie)
                g2D.drawString(FontBuilder.tie, +ViewsController.agregateWidth / 2 + 10, yAxis + ViewsController.lineSpacing + 3);
            if (prevTie)
                g2D.drawString(FontBuilder.tie, +ViewsController.agregateWidth / 2 - 45, yAxis + ViewsController.lineSpacing + 3);
            // The label uses the panel's own font rather than the music font and sits at the
            // top-left.
            if (nhtLabel != null) {
                g2D.setFont(getFont());
                g2D.drawString(nhtLabel, 3, 16);
            }
        }
    }

    private void drawExtraLines(Graphics2D g2D, int xAxis, int yAxis) {
        // y is the note position measured from the top of the extra-line band. Ledger lines are
        // drawn only when y <= 0, at or above the top guide line, or y >= 6 spacings, at or below
        // the bottom guide line.
        int y = yAxis - ViewsController.extraLines * ViewsController.lineSpacing;
        int extraLinesNbr = Math.abs(y / ViewsController.lineSpacing);
        //note up
        if (y <= 0) {
            // On a line, ledger lines run from the note down to the staff. Example with
            // lineSpacing 10 and extraLines 2: yAxis 10 gives y -10 and a count of 1, so lines are
            // drawn at 10 and 20, above the top staff line at 30. A note in a space, such as yAxis
            // 15, starts half a spacing lower and gets a single line at 20.
            if (yAxis % ViewsController.lineSpacing == 0) {
                g2D.drawLine(xAxis - 5, yAxis, xAxis + 16, yAxis);
                for (int i = 0; i <= extraLinesNbr; i++)
                    g2D.drawLine(xAxis - 5, yAxis + ViewsController.lineSpacing * i, xAxis + 16, yAxis + ViewsController.lineSpacing * i);
            } else {
                for (int i = 0; i <= extraLinesNbr; i++)
                    g2D.drawLine(xAxis - 5, yAxis + ViewsController.lineSpacing / 2 + ViewsController.lineSpacing * i, xAxis + 16, yAxis + ViewsController.lineSpacing / 2 + ViewsController.lineSpacing * i);
            }
        } else
            //note down
            if (y >= ViewsController.lineSpacing * 6) {
                // Below the staff the count is taken relative to the sixth spacing. For example,
                // yAxis 90 gives y 70 and a count of 1, so lines are drawn at 90 and 80, while
                // yAxis 85 gets one line at 80.
                extraLinesNbr = extraLinesNbr - 6;
                if (yAxis % ViewsController.lineSpacing == 0) {
                    g2D.drawLine(xAxis - 5, yAxis, xAxis + 16, yAxis);
                    for (int i = 1; i <= extraLinesNbr; i++)
                        g2D.drawLine(xAxis - 5, yAxis - ViewsController.lineSpacing * i, xAxis + 16, yAxis - ViewsController.lineSpacing * i);
                } else {
                    for (int i = 0; i <= extraLinesNbr; i++)
                        g2D.drawLine(xAxis - 5, yAxis - ViewsController.lineSpacing / 2 - ViewsController.lineSpacing * i, xAxis + 16, yAxis - ViewsController.lineSpacing / 2 - ViewsController.lineSpacing * i);
                }
            }
    }

    private void drawEndOfMeasure(Graphics2D g2D) {
        g2D.setColor(Color.BLACK);
        // The bar is left out on the last visible column even when a measure ends there.
        if (ItemsController.endOfMeasure(this) && CenterPanel.getTickIdx(this) < ViewsController.maxTicks - 1)
            drawVerticalBar(g2D);
    }

    /**
     * The tooltip text is only applied to the component while it paints, so changes to toolTipText
     * show up after the next repaint.
     */
    private void drawToolTipText(Graphics2D g2D) {
        setToolTipText(toolTipText);
    }

    private void drawVerticalBar(Graphics2D g2D) {
        // Two adjacent 1-unit lines at the right edge form a thicker bar, spanning from the top to
        // the bottom staff line.
        g2D.drawLine(ViewsController.agregateWidth - 1, (ViewsController.extraLines + 1) * ViewsController.lineSpacing, ViewsController.agregateWidth - 1, (ViewsController.extraLines + 5) * ViewsController.lineSpacing);
        g2D.drawLine(ViewsController.agregateWidth - 2, (ViewsController.extraLines + 1) * ViewsController.lineSpacing, ViewsController.agregateWidth - 2, (ViewsController.extraLines + 5) * ViewsController.lineSpacing);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // The modifiers must equal a button mask exactly, so a click made while a key such as
        // Shift is held matches neither case and is ignored.
        switch (e.getModifiers()) {
            //right button mouse
            case InputEvent.BUTTON3_MASK:
                // The popup and the stored click position in ItemPopup are in unscaled panel
                // pixels.
                PopupsController.notePopup.show(e.getComponent(), e.getX(), e.getY());
                ItemPopup.xAxis = e.getX();
                ItemPopup.yAxis = e.getY();
                break;
            //left button mouse    
            case InputEvent.BUTTON1_MASK:
                // The MIDI input voice selects the cell for input. In other voices, a click adds a
                // note only inside a band from a quarter spacing above the first guide line to a
                // quarter below the last one, all scaled; with zoom 1, lineSpacing 10 and
                // extraLines 2 that is 7.5 < y < 92.5. Clicking left of the guide lines on an
                // existing note opens the non-harmonic-tone panel instead.
                if (MidiInput.inputVoiceIdx == CenterPanel.getVoiceIdx(this) && CenterPanel.getTickIdx(this) + ViewsController.firstTick <= TicksController.ticksSize()) {
                    //precise MIDI input on screen here                    
                    CenterPanel.removeBorders();
                    setBackground(Color.LIGHT_GRAY);
                    // The stored tick index is the visible column, without firstTick added.
                    MidiInput.inputTickIdx = CenterPanel.getTickIdx(this);
                    MidiInput.itemPanelIdx = CenterPanel.itemPanels.indexOf(this);
                } else if (MidiInput.inputVoiceIdx != CenterPanel.getVoiceIdx(this) && e.getY() > 3 * ViewsController.lineSpacing * ViewsController.scale / 4.0 && e.getY() < (5 + ViewsController.extraLines + ViewsController.extraLines) * ViewsController.lineSpacing * ViewsController.scale + ViewsController.lineSpacing * ViewsController.scale / 4.0) {
                    //add a note here with mouse
                    if (durationDecorator instanceof NoteDecorator && e.getX() < + ViewsController.agregateWidth / 2 - ViewsController.agregateWidth / 8)
                        showNonHarmonicTonePanel();
                    else
                        leftClick(e.getY());
                }
                break;
        }
    }

    private void leftClick(int y) {
        // Focus is taken so that the duration and accident keys act right after placing a note.
        setFocusable(true);
        requestFocusInWindow();
        // At exactly zoom 0.9 a click only takes focus and leaves the model unchanged.
        if (ViewsController.scale == 0.9) return;
        y = adjustNoteYaxis(y);
        // sls = (int)(lineSpacing * scale) is the scaled spacing, and range counts half spacings
        // from the bottom staff line at sls * (5 + extraLines). Example: zoom 1, lineSpacing 10,
        // extraLines 2, a click at y 43 snaps to 40, and (40 - 70) / 5 gives a range of -6.
        range = (y - (int) (ViewsController.lineSpacing * ViewsController.scale) * (5 + ViewsController.extraLines)) / ((int) (ViewsController.lineSpacing * ViewsController.scale) / 2);
        // The clamp matches the guide-line span. With extraLines 2, range stays within -12..4,
        // which is the top guide line at y 10 to the bottom one at y 90.
        if (range < -((4 + ViewsController.extraLines) * 2))
            range = -((4 + ViewsController.extraLines) * 2);
        if (range > ViewsController.extraLines * 2)
            range = ViewsController.extraLines * 2;
        // Free style passes the default accident to the model update, and the normal mode derives
        // everything from this panel.
        if (SongController.freeStyle) ItemsController.updateModelFromItemPanelFree(this, DurationsController.getDefautAccident());
        else ItemsController.updateModelFromItemPanel(this);
        // Marks the song as modified.
        SongController.changeFlag = true;
        if (SongController.showIntervalsPanel && Jniz.view.frame.intervalsPanel.fillPanels(this)) Jniz.view.frame.intervalsPanel.setVisible(true);
    }

    private int computeYaxis() {
        // Rests and percussion hits are placed half a spacing below the middle line, whatever the
        // value of range. Decorators that are neither rests nor notes get 0.
        if (durationDecorator instanceof RestDecorator || VoicesController.isPercussion(CenterPanel.getVoiceIdx(this)))
            return ViewsController.lineSpacing * (3 + ViewsController.extraLines) + ViewsController.lineSpacing / 2;
        else {
            if (durationDecorator instanceof NoteDecorator) {
                // Notes, whole notes included, sit at the bottom staff line plus range half
                // spacings. With lineSpacing 10 and extraLines 2, range -4 gives 50, the middle
                // line.
                if (durationDecorator.getClass().equals(WholeDecorator.class)) return ViewsController.lineSpacing * (5 + ViewsController.extraLines) + (ViewsController.lineSpacing / 2) * range;
                else return ViewsController.lineSpacing * (5 + ViewsController.extraLines) + (ViewsController.lineSpacing / 2) * range;
            } else return 0;
        }
    }

    private int adjustNoteYaxis(int y) {
        // The remainder inside one scaled spacing picks the nearest position. Below 4 * scale it
        // snaps up to the line above, below 9 * scale it snaps to the space, and otherwise it
        // snaps to the next line. With spacing 10 at zoom 1, y 47 becomes 45 and y 49 becomes 50.
        int result = y % (int) (ViewsController.lineSpacing * ViewsController.scale);
        if (result < 4 * ViewsController.scale)
            y = y - result;
        else if (result < 9 * ViewsController.scale)
            y = y - result + (int) (ViewsController.lineSpacing * ViewsController.scale) / 2;
        else
            y = y - result + (int) (ViewsController.lineSpacing * ViewsController.scale);
        return y;
    }

    @Override
    public void scaleImage() {
        // unused here, zoom over in paintComponent *******************************************************************
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Keys change the shared entry choices in DurationPanel or the scroll position, and each
        // change repaints the affected panel.
        int keyCode = e.getKeyCode();
        switch (keyCode) {
            case KeyEvent.VK_ESCAPE:
                Jniz.view.frame.closeFramesPanels();
                break;
            case KeyEvent.VK_SPACE:
                // Space resets dot, tie and accident together, leaving only the plain duration
                // selected.
                DurationPanel.dot = false;
                DurationPanel.tie = false;
                DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.noAccidentDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            //scroll linePanels horizontaly here                    
            case KeyEvent.VK_RIGHT:
                // firstTick can go no further than ticksSize - 1, so the last tick stays on
                // screen. Scrolling stops MIDI input and rebuilds the visible cells from the
                // model.
                if (ViewsController.firstTick < TicksController.ticksSize() - 1) {
                    ViewsController.firstTick++;
                    MidiInput.stop();
                    SongController.updateViewFromModel(false);
                }
                break;
            case KeyEvent.VK_LEFT:
                if (ViewsController.firstTick > 0) {
                    ViewsController.firstTick--;
                    MidiInput.stop();
                    SongController.updateViewFromModel(false);
                }
                break;
            //scroll linePanels verticaly here
            case KeyEvent.VK_DOWN:
                // Vertical scrolling also keeps at least the last voice visible, and the main
                // panels are repainted before the view is rebuilt.
                if (ViewsController.firstVoice < VoicesController.voicesSize() - 1) {
                    ViewsController.firstVoice++;
                    MidiInput.stop();
                    Jniz.view.frame.mainPanel.repaintPanels();
                    SongController.updateViewFromModel(false);
                }
                break;
            //scroll linePanels verticaly here
            case KeyEvent.VK_UP:
                if (ViewsController.firstVoice > 0) {
                    ViewsController.firstVoice--;
                    MidiInput.stop();
                    Jniz.view.frame.mainPanel.repaintPanels();
                    SongController.updateViewFromModel(false);
                }
                break;
            // The digit keys on the main row and the numeric keypad pick durations: 0 to 4 are
            // notes from sixteenth to whole, and 5 to 9 are the matching rests.
            case KeyEvent.VK_0, KeyEvent.VK_NUMPAD0:
                DurationPanel.durationDecorator = DurationsDecoratorsBuilder.sixteenthDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_1, KeyEvent.VK_NUMPAD1:
                DurationPanel.durationDecorator = DurationsDecoratorsBuilder.eighthDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_2, KeyEvent.VK_NUMPAD2:
                DurationPanel.durationDecorator = DurationsDecoratorsBuilder.quarterDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_3, KeyEvent.VK_NUMPAD3:
                DurationPanel.durationDecorator = DurationsDecoratorsBuilder.halfDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_4, KeyEvent.VK_NUMPAD4:
                DurationPanel.durationDecorator = DurationsDecoratorsBuilder.wholeDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_5, KeyEvent.VK_NUMPAD5:
                DurationPanel.durationDecorator = DurationsDecoratorsBuilder.sixteenthRestDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_6, KeyEvent.VK_NUMPAD6:
                DurationPanel.durationDecorator = DurationsDecoratorsBuilder.eighthRestDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_7, KeyEvent.VK_NUMPAD7:
                DurationPanel.durationDecorator = DurationsDecoratorsBuilder.quarterRestDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_8, KeyEvent.VK_NUMPAD8:
                DurationPanel.durationDecorator = DurationsDecoratorsBuilder.halfRestDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_9, KeyEvent.VK_NUMPAD9:
                DurationPanel.durationDecorator = DurationsDecoratorsBuilder.wholeRestDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            // Tie and dot exclude each other, so choosing one clears the other.
            case KeyEvent.VK_V, KeyEvent.VK_T:
                DurationPanel.dot = false;
                DurationPanel.tie = true;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_D:
                DurationPanel.dot = true;
                DurationPanel.tie = false;
                LeftPanel.durationPanel.repaint();
                break;
            // Flat, natural and sharp replace any earlier accident choice. Space clears it.
            case KeyEvent.VK_F:
                DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.flatDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_N:
                DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.naturalDecorator;
                LeftPanel.durationPanel.repaint();
                break;
            case KeyEvent.VK_S:
                DurationPanel.accidentDecorator = AccidentsDecoratorsBuilder.sharpDecorator;
                LeftPanel.durationPanel.repaint();
                break;
        }
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Focus follows the pointer, so key presses act on whichever cell is hovered.
        setFocusable(true);
        requestFocusInWindow();
        hoverExtraLineCol = Color.black;
        if(SongController.showIntervalsPanel)
            showIntervalsPanel();
        // The interval content is refreshed on every entry, even when its panel stays hidden.
        Jniz.view.frame.intervalsPanel.fillPanels(this);
        showErrorsPanel();
        repaint();
    }

    @Override
    public void mouseExited(MouseEvent e) {
        hoverExtraLineCol = Color.white;
        if (SongController.showIntervalsPanel)
            hideIntervalsPanel();
        // The errors panel stays open when the pointer leaves within half that panel's height
        // above or below the note's scaled position. The non-harmonic-tone panel is handled the
        // same way with its own height.
        if (e.getY() > (int)(computeYaxis() * ViewsController.scale) + Jniz.view.frame.errorsPanel.getHeight() / 2 || e.getY() < (int)(computeYaxis() * ViewsController.scale) - Jniz.view.frame.errorsPanel.getHeight() / 2)
            hideErrorsPanel();
        if (e.getY() > (int)(computeYaxis() * ViewsController.scale) + Jniz.view.frame.nonHarmonicTonePanel.getHeight() / 2 || e.getY() < (int)(computeYaxis() * ViewsController.scale) - Jniz.view.frame.nonHarmonicTonePanel.getHeight() / 2)
            hideNonHarmonicTonePanel();
        repaint();
    }

    private void showIntervalsPanel() {
        if (Jniz.view.frame.intervalsPanel.fillPanels(this))
            Jniz.view.frame.intervalsPanel.setVisible(true);
    }

    private void hideIntervalsPanel() {
        Jniz.view.frame.intervalsPanel.setVisible(false);
    }

    private void showErrorsPanel() {
        // The panel is shown only when errors are not globally hidden and fillPanels reports
        // content for this cell. Otherwise it is hidden along with its companions.
        if (!IOController.errorsHide && Jniz.view.frame.errorsPanel.fillPanels(this, computeYaxis()))
            Jniz.view.frame.errorsPanel.setVisible(true);
        else hideErrorsPanel();
    }

    private void hideErrorsPanel() {
        // Hiding the errors panel also hides the error and chord detail panels.
        Jniz.view.frame.errorsPanel.setVisible(false);
        Jniz.view.frame.errorInfoPanel.setVisible(false);
        Jniz.view.frame.chordInfoPanel.setVisible(false);
    }

    private void hideNonHarmonicTonePanel() {
        Jniz.view.frame.nonHarmonicTonePanel.setVisible(false);
    }

    private void showNonHarmonicTonePanel() {
        // The panel is placed relative to this cell before it is made visible.
        Jniz.view.frame.nonHarmonicTonePanel.fixBounds(this);
        Jniz.view.frame.nonHarmonicTonePanel.setVisible(true);
    }

}

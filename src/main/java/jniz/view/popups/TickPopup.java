package jniz.view.popups;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import jniz.Jniz;
import jniz.controllers.chords.ChordsController;
import jniz.controllers.intervals.IntervalsController;
import jniz.controllers.items.ItemsController;
import jniz.controllers.measures.MeasuresController;
import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.tools.languages.LanguagesBuilder;
import jniz.view.panels.center.MeasurePanel;

/**
 * Opens a popup panel with a list of options related to the chord clicked
 */
public class TickPopup extends JPopupMenu {

    /**
     * Menu to listen chord
     */
    public JMenuItem playChord;
    /**
     * Menu to erase chord
     */
    public JMenuItem eraseChord;
    /**
     * Menu to copy/paste chord
     */
    public JMenuItem copyPasteChord;
    /**
     * Menu to extend chord
     */
    public JMenuItem extendChord;
    /**
     * The x axis of the clicked point
     */
    public static int xAxis;
    /**
     * The y axis of the clicked point
     */
    public static int yAxis;
    /**
     * The measure panel where the chord is located
     */
    public static MeasurePanel measurePanel;
    /**
     * The index of the chord that is clicked
     */
    public static int tickIdx;
    /**
     * The index of the chord to copy and paste
     */
    public static int tickIdxToCopy;
    /**
     * Is true if the copy/paste menu is in paste mode
     */
    public boolean copyPasteMode;
    
    /**
     * Creates the popup menu
     */
    public TickPopup() {
        super();
        // Four rows by one column fits the four items; because the row count is fixed, GridLayout
        // would put a fifth item into a second column.
        this.setLayout(new GridLayout(4, 1));
        playChord = new JMenuItem("Play");
        playChord.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuPlayChord(e);
            }
        });
        add(playChord);
        eraseChord = new JMenuItem("Erase");
        eraseChord.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuEraseChord(e);
            }
        });
        add(eraseChord);
        copyPasteChord = new JMenuItem("Copy");
        copyPasteChord.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuCopyPasteChord(e);
            }
        });
        add(copyPasteChord);
        extendChord = new JMenuItem("Extend");
        extendChord.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuExtendChord(e);
            }
        });
        add(extendChord);
    }
    
    /**
     * Listens the chord clicked
     */
    private void menuPlayChord(ActionEvent e) {
        // The tick comes from the panel's measure index plus ViewsController.firstTick, so panel 2
        // with firstTick 8 gives 10; playing from idx to idx+1 covers that single tick.
        int idx = MeasuresController.indexOf(measurePanel) + ViewsController.firstTick;
        Jniz.playerBuilder.playSong(Jniz.model, idx, idx+1, false);
    }

    /**
     * Erases the chord clicked
     */
    private void menuEraseChord(ActionEvent e) {
        // Reads the static tickIdx, which must hold the clicked chord before the menu is used; the
        // view is rebuilt from the model afterwards.
        ChordsController.erase(tickIdx);
        SongController.updateViewFromModel(true);
    }

    /**
     * Copies and pastes the chord clicked
     */
    private void menuCopyPasteChord(ActionEvent e) {
        // One copy and paste takes two clicks: the first stores the source tick and relabels the
        // item Paste, the second pastes into the tick clicked at that time.
        if (copyPasteMode) {
            // A paste only happens between ticks of equal duration and tonality; otherwise the
            // dialog is shown and the model is left unchanged.
            if (TicksController.sameDuration(tickIdxToCopy, tickIdx) && TonalitiesController.sameTonality(tickIdxToCopy, tickIdx)) {
                ChordsController.copyPaste(tickIdxToCopy, tickIdx);
                IntervalsController.update(tickIdx, tickIdx);
                // Ties are reset on both neighbours of the pasted tick, since the chord between
                // them was replaced.
                ItemsController.resetTies(tickIdx - 1);
                ItemsController.resetTies(tickIdx + 1);
                ItemsController.checkErrors();
                SongController.updateViewFromModel(true);
            }
            else {
                JOptionPane.showMessageDialog(null, 
                    LanguagesBuilder.messages.getString("timer_duration_error_title"),
                    LanguagesBuilder.messages.getString("timer_duration_error_title"),
                    JOptionPane.INFORMATION_MESSAGE);
            }
            // Returns to copy mode whether or not the paste happened, so a refused paste needs a
            // new copy.
            copyPasteChord.setText("Copy");
            
            copyPasteMode = false;
        }
        else {
            tickIdxToCopy = tickIdx;
            copyPasteChord.setText("Paste");
            copyPasteMode = true;
        }
    }
    
    private void menuExtendChord(ActionEvent e) {
        // Extending needs the next tick, tickIdx + 1, to match the clicked one in duration and
        // tonality.
        if (TicksController.sameDuration(tickIdx, tickIdx + 1) && TonalitiesController.sameTonality(tickIdx, tickIdx + 1)) {
            ChordsController.extend(tickIdx);
            IntervalsController.update(tickIdx, tickIdx);
            ItemsController.checkErrors();
            SongController.updateViewFromModel(true);
        }
        else {
            JOptionPane.showMessageDialog(null, 
                    LanguagesBuilder.messages.getString("timer_duration_error_title"),
                    LanguagesBuilder.messages.getString("timer_duration_error_title"),
                    JOptionPane.INFORMATION_MESSAGE);
        }
    }
    
}

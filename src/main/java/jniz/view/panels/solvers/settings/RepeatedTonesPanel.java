/*
 * Edits three solver settings: a comparator index (0 for "<=", 1 for "==", 2 for ">="), a
 * repeated-tone count chosen from 0 to the solver's voice count, and the incoherentChord flag.
 * Each control is set from solver.settings before its listener is attached, and the handlers write
 * later changes straight back. updateFromSolver rebuilds the count list when the voice count
 * changes and resets the count to 0.
 */
package jniz.view.panels.solvers.settings;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import jniz.solvers.Solver;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Panel containing different option the chord solver
 *
 */
public class RepeatedTonesPanel extends JPanel implements ItemListener,
        ActionListener {
    private static final long serialVersionUID = 1L;

    /**
     * The constructor accepts null and then leaves the count list empty and the other controls at
     * their defaults; updateFromSolver and the handlers dereference it without a check.
     */
    public Solver solver;

    public JComboBox<Integer> repeatedTonesCBox;
    public JComboBox<String> repeatedTonesComparatorCBox;

    public JCheckBox countDisonnancePreparationCB;
    public JCheckBox incoherentChordCB;

    public boolean init;

    /**
     * Constructor
     */
    public RepeatedTonesPanel(Solver solver) {
        super();

        this.solver = solver;
        init = true;

        setBorder(BorderFactory.createTitledBorder(null, "",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                getFont(), Color.blue));
        // Three rows in one column hold the comparator box, the count box and the check box, in
        // that order.
        setLayout(new GridLayout(3, 1));

        setBackground(Color.WHITE);
        setToolTipText(LanguagesBuilder.messages.getString("solver_repeated_tones_tip"));

        Vector<String> strs = new Vector<>();
        strs.add("<=");
        strs.add("==");
        strs.add(">=");
        repeatedTonesComparatorCBox = new JComboBox<>(strs);
        // The setting is applied before addActionListener, so no event reaches actionPerformed for
        // it.
        if (this.solver != null)
            repeatedTonesComparatorCBox.setSelectedIndex(this.solver.settings.repeatedTonesComparator);
        repeatedTonesComparatorCBox.addActionListener(this);
        repeatedTonesComparatorCBox.setToolTipText(LanguagesBuilder.messages
                .getString("solver_repeated_tones_tip"));
        add(repeatedTonesComparatorCBox);

        // The count list holds 0 through nbrVoices, which is nbrVoices + 1 entries, so a selected
        // index equals the count it shows; with 4 voices the choices are 0 to 4.
        Vector<Integer> list = new Vector<>();
        if (this.solver != null)
            for (int i = 0; i <= solver.solverXinit.nbrVoices; i++) {
                list.add(new Integer(i));
            }

        repeatedTonesCBox = new JComboBox<>(list);
        if (this.solver != null) {
            // settings.repeatedTones must lie in 0..nbrVoices, since it is used directly as a list
            // index.
            repeatedTonesCBox.setSelectedIndex(this.solver.settings.repeatedTones);
        }
        repeatedTonesCBox.addActionListener(this);
        repeatedTonesCBox.setToolTipText(LanguagesBuilder.messages
                .getString("solver_repeated_tones_tip"));
        add(repeatedTonesCBox);
        // init is cleared before the check box is built, but the box's selection is set before
        // addItemListener, so it still raises no handled event.
        init = false;

        incoherentChordCB = new JCheckBox();
        incoherentChordCB
                .setToolTipText("Accept also incoherent chords");
        incoherentChordCB.setHorizontalTextPosition(SwingConstants.CENTER);
        incoherentChordCB.setBackground(Color.WHITE);
        if (this.solver != null)
            incoherentChordCB.setSelected(this.solver.settings.incoherentChord);
        incoherentChordCB.addItemListener(this);
        add(incoherentChordCB);


    }

    /**
     * Sync
     */
    public void updateFromSolver() {
        if (repeatedTonesCBox != null) {
            repeatedTonesCBox.removeAllItems();
            // Rebuilds the entries for the current voice count.
            for (int i = 0; i <= solver.solverXinit.nbrVoices; i++) {
                repeatedTonesCBox.addItem(new Integer(i));
            }
            // With init false, setSelectedIndex fires actionPerformed, which writes 0 into
            // settings.repeatedTones, so the setting is reset along with the list.
            repeatedTonesCBox.setSelectedIndex(0);
            repeatedTonesCBox.repaint();
        }
    }

    /**
     * Combo box selection changed
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (init) return;

        Object source = e.getSource();

        if (source == repeatedTonesCBox) {
            // Index and count coincide, so selecting 3 stores 3.
            solver.settings.repeatedTones = repeatedTonesCBox.getSelectedIndex();
        }

        if (source == repeatedTonesComparatorCBox) {
            solver.settings.repeatedTonesComparator = repeatedTonesComparatorCBox.getSelectedIndex();
        }

    }

    /**
     * Item state changed
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
        if (init) return;

        Object source = e.getItemSelectable();

        if (source == countDisonnancePreparationCB) {
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.countDissonancePrep = false;
            } else {
                solver.settings.countDissonancePrep = true;
            }
        } else if (source == incoherentChordCB) {
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.incoherentChord = false;
            } else {
                solver.settings.incoherentChord = true;
            }
        }


    }


}

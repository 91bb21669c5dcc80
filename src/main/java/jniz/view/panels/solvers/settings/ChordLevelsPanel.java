/*
 * Mirrors the solver's six chordLevels flags in six check boxes and its specificLevel in a combo
 * box, and writes each user change straight back into solver.settings. Every check box change also
 * asks the owning SettingsSolverPanel to refresh inversions and has solverXinit recompute the
 * level maximum through setLevelMax. The init flag is true while the constructor attaches
 * listeners and copies the settings into the widgets, so the events those programmatic selections
 * fire are ignored rather than echoed back. updateFromVoices enables only the levels a given voice
 * count can hold, and updateFromSolver re-reads the settings after construction.
 */
package jniz.view.panels.solvers.settings;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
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
public class ChordLevelsPanel extends JPanel implements ItemListener,
        ActionListener {
    private static final long serialVersionUID = 1L;

    /**
     * The constructor and updateFromSolver accept null and then leave the widgets at their
     * defaults; the event handlers dereference it without a check.
     */
    public Solver solver;

    public JCheckBox thirdRB;
    public JCheckBox fifthRB;
    public JCheckBox seventhRB;
    public JCheckBox ninthRB;
    public JCheckBox eleventhRB;
    public JCheckBox thirteenthRB;

    public JComboBox<String> specificLevelJCBox;

    /**
     * Owning settings panel, called back through updateInversions whenever a chord level or the
     * specific level changes.
     */
    public SettingsSolverPanel settingsSolverPanel;

    /**
     * True only during construction; both handlers return at once while it is set, so selections
     * that mirror the settings neither write back nor trigger updateInversions.
     */
    public boolean init;

    /**
     * Constructor
     */
    public ChordLevelsPanel(Solver solver,
                            SettingsSolverPanel settingsSolverPanel) {
        super();

        this.solver = solver;
        init = true;
        this.settingsSolverPanel = settingsSolverPanel;

        setBorder(BorderFactory.createTitledBorder(null,
                LanguagesBuilder.messages.getString("solver_required_complexity"),
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                getFont(), Color.blue));
        // Two rows of four cells hold the seven controls: six check boxes followed by the combo
        // box.
        setLayout(new GridLayout(2, 4));
        setBackground(Color.WHITE);
        setToolTipText(LanguagesBuilder.messages.getString("solver_required_complexity_tip"));

        thirdRB = new JCheckBox(LanguagesBuilder.messages.getString("interval_third"));
        thirdRB.setMnemonic(KeyEvent.VK_T);
        thirdRB.setToolTipText(LanguagesBuilder.messages.getString("solver_required_third_tip"));
        thirdRB.addItemListener(this);
        thirdRB.setHorizontalTextPosition(SwingConstants.LEFT);
        thirdRB.setBackground(Color.WHITE);
        add(thirdRB);

        fifthRB = new JCheckBox(LanguagesBuilder.messages.getString("interval_fifth"));
        fifthRB.setMnemonic(KeyEvent.VK_F);
        fifthRB.setToolTipText(LanguagesBuilder.messages.getString("solver_required_fifth_tip"));
        fifthRB.addItemListener(this);
        fifthRB.setHorizontalTextPosition(SwingConstants.LEFT);
        fifthRB.setBackground(Color.WHITE);
        add(fifthRB);

        seventhRB = new JCheckBox(LanguagesBuilder.messages.getString("interval_7th"));
        seventhRB.setMnemonic(KeyEvent.VK_S);
        seventhRB
                .setToolTipText(LanguagesBuilder.messages.getString("solver_required_seventh_tip"));
        seventhRB.addItemListener(this);
        seventhRB.setHorizontalTextPosition(SwingConstants.LEFT);
        seventhRB.setBackground(Color.WHITE);
        add(seventhRB);

        ninthRB = new JCheckBox(LanguagesBuilder.messages.getString("interval_ninth"));
        ninthRB.setMnemonic(KeyEvent.VK_S);
        ninthRB.setToolTipText(LanguagesBuilder.messages.getString("solver_required_ninth_tip"));
        ninthRB.addItemListener(this);
        ninthRB.setHorizontalTextPosition(SwingConstants.LEFT);
        ninthRB.setBackground(Color.WHITE);
        add(ninthRB);

        eleventhRB = new JCheckBox(LanguagesBuilder.messages.getString("interval_eleventh"));
        eleventhRB.setMnemonic(KeyEvent.VK_S);
        eleventhRB
                .setToolTipText(LanguagesBuilder.messages.getString("solver_required_eleventh_tip"));
        eleventhRB.addItemListener(this);
        eleventhRB.setHorizontalTextPosition(SwingConstants.LEFT);
        eleventhRB.setBackground(Color.WHITE);
        add(eleventhRB);

        thirteenthRB = new JCheckBox(LanguagesBuilder.messages.getString("interval_thirteenth"));
        thirteenthRB.setMnemonic(KeyEvent.VK_S);
        thirteenthRB.setToolTipText(LanguagesBuilder.messages
                .getString("solver_required_thirteenth_tip"));
        thirteenthRB.addItemListener(this);
        thirteenthRB.setHorizontalTextPosition(SwingConstants.LEFT);
        thirteenthRB.setBackground(Color.WHITE);
        add(thirteenthRB);

        // Runs while init is still true, so the ItemEvents raised by setSelected are discarded.
        updateFromSolver();

        // Entry order fixes the mapping to specificLevel as index minus one: "-" is -1, root 0,
        // third 1, fifth 2, seventh 3, ninth 4, eleventh 5, thirteenth 6.
        Vector<String> list = new Vector<String>();
        list.add("-");
        list.add(LanguagesBuilder.messages.getString("interval_root"));
        list.add(LanguagesBuilder.messages.getString("interval_3rd"));
        list.add(LanguagesBuilder.messages.getString("interval_5th"));
        list.add(LanguagesBuilder.messages.getString("interval_7th"));
        list.add(LanguagesBuilder.messages.getString("interval_ninth"));
        list.add(LanguagesBuilder.messages.getString("interval_eleventh"));
        list.add(LanguagesBuilder.messages.getString("interval_thirteenth"));

        specificLevelJCBox = new JComboBox<String>(list);
        specificLevelJCBox.addActionListener(this);
        // Selecting index specificLevel + 1 reverses that mapping. The listener is already
        // attached, so only init stops the resulting ActionEvent. With no solver the box keeps its
        // first entry, "-".
        if (this.solver != null)
            specificLevelJCBox.setSelectedIndex(this.solver.settings.specificLevel + 1);
        add(specificLevelJCBox);

        // From here on every selection change, programmatic ones included, reaches the handlers.
        init = false;
    }

    /**
     * All boxes are disabled first. More than one voice enables third, fifth and seventh, more
     * than two adds ninth, more than three adds eleventh, and exactly seven adds thirteenth. For
     * example, 3 voices leave eleventh and thirteenth disabled, and 5 or 6 voices leave only
     * thirteenth disabled. Disabling a box does not clear its selection.
     */
    public void updateFromVoices(int nbrVoices) {
        thirdRB.setEnabled(false);
        fifthRB.setEnabled(false);
        seventhRB.setEnabled(false);
        ninthRB.setEnabled(false);
        eleventhRB.setEnabled(false);
        thirteenthRB.setEnabled(false);

        if (nbrVoices > 1) {
            thirdRB.setEnabled(true);
            // Forcing third and fifth on fires itemStateChanged if they were off, since init is
            // false after construction. That sets chordLevels[0] and [1] and reruns
            // updateInversions and setLevelMax.
            thirdRB.setSelected(true);

            fifthRB.setEnabled(true);
            fifthRB.setSelected(true);

            seventhRB.setEnabled(true);
        }

        if (nbrVoices > 2) {
            ninthRB.setEnabled(true);
        }

        if (nbrVoices > 3) {
            eleventhRB.setEnabled(true);
        }

        if (nbrVoices == 7) {
            thirteenthRB.setEnabled(true);
        }
    }

    /**
     * Sync
     */
    public void updateFromSolver() {
        // chordLevels indices 0 to 5 map to third, fifth, seventh, ninth, eleventh and thirteenth,
        // the same order itemStateChanged writes. After construction, each box whose state changes
        // here fires itemStateChanged, which writes the same value back and recomputes the
        // inversions and the level maximum.
        if (solver == null) return;
        if (solver.settings.chordLevels[0])
            thirdRB.setSelected(true);
        else thirdRB.setSelected(false);

        if (solver.settings.chordLevels[1])
            fifthRB.setSelected(true);
        else fifthRB.setSelected(false);

        if (solver.settings.chordLevels[2])
            seventhRB.setSelected(true);
        else seventhRB.setSelected(false);

        if (solver.settings.chordLevels[3])
            ninthRB.setSelected(true);
        else ninthRB.setSelected(false);

        if (solver.settings.chordLevels[4])
            eleventhRB.setSelected(true);
        else eleventhRB.setSelected(false);

        if (solver.settings.chordLevels[5])
            thirteenthRB.setSelected(true);
        else thirteenthRB.setSelected(false);
    }

    /**
     * Item state changed function
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
        // Ignores events raised while the constructor mirrors the settings into the boxes.
        if (init) return;

        Object source = e.getItemSelectable();

        if (source == thirdRB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.chordLevels[0] = false;
            } else {
                solver.settings.chordLevels[0] = true;
            }
            // Every branch repeats this pair of calls: the inversion options are refreshed, then
            // setLevelMax recomputes from the updated chordLevels.
            settingsSolverPanel.updateInversions();
            solver.solverXinit.setLevelMax(solver);

        } else if (source == fifthRB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.chordLevels[1] = false;
            } else {
                solver.settings.chordLevels[1] = true;
            }
            settingsSolverPanel.updateInversions();
            solver.solverXinit.setLevelMax(solver);

        } else if (source == seventhRB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.chordLevels[2] = false;
            } else {
                solver.settings.chordLevels[2] = true;
            }
            settingsSolverPanel.updateInversions();
            solver.solverXinit.setLevelMax(solver);

        } else if (source == ninthRB) {
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.chordLevels[3] = false;
            } else {
                solver.settings.chordLevels[3] = true;
            }
            settingsSolverPanel.updateInversions();
            solver.solverXinit.setLevelMax(solver);

        } else if (source == eleventhRB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.chordLevels[4] = false;
            } else {
                solver.settings.chordLevels[4] = true;
            }
            settingsSolverPanel.updateInversions();
            solver.solverXinit.setLevelMax(solver);


        } else if (source == thirteenthRB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.chordLevels[5] = false;
            } else {
                solver.settings.chordLevels[5] = true;
            }
            settingsSolverPanel.updateInversions();
            solver.solverXinit.setLevelMax(solver);
        }

    }


    /**
     * Combo box selection changed
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the combo box registers this listener; events during construction are ignored.
        if (init) return;

        Object source = e.getSource();

        if (source == specificLevelJCBox) {
            settingsSolverPanel.updateInversions();
            // Converts the list position back to the setting; for example, choosing the fifth
            // entry at index 3 stores 2.
            solver.settings.specificLevel = specificLevelJCBox.getSelectedIndex() - 1;

        }

    }


}

/*
 * Mirrors the seven flags in solver.settings.inversions with check boxes labelled 0 to 6, one per
 * inversion index. Each user toggle writes its flag straight back, and unlike the chord-level
 * panel nothing else is recalculated here. The init flag is true while the constructor builds the
 * boxes and copies the settings in, so the ItemEvents those selections raise are ignored.
 * updateFromSolver can be called again later to re-read the settings.
 */
package jniz.view.panels.solvers.settings;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import jniz.solvers.Solver;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Panel containing different option the chord solver
 *
 */
public class InversionsPanel extends JPanel implements ItemListener {
    private static final long serialVersionUID = 1L;

    /**
     * The constructor and updateFromSolver accept null and then leave every box unselected;
     * itemStateChanged dereferences it without a check.
     */
    public Solver solver;

    public JCheckBox noinvRB;
    public JCheckBox inv1RB;
    public JCheckBox inv2RB;
    public JCheckBox inv3RB;
    public JCheckBox inv4RB;
    public JCheckBox inv5RB;
    public JCheckBox inv6RB;

    /**
     * True only during construction; itemStateChanged returns at once while it is set.
     */
    public boolean init;

    /**
     * Constructor
     */
    public InversionsPanel(Solver solver) {
        super();

        this.solver = solver;
        init = true;

        setBorder(BorderFactory.createTitledBorder(null, LanguagesBuilder.messages.getString("solver_allowed_inversionV2"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, getFont(), Color.blue));
        // Two rows of four cells hold the seven boxes, leaving the last cell empty.
        setLayout(new GridLayout(2, 4));
        setBackground(Color.WHITE);
        setToolTipText(LanguagesBuilder.messages.getString("solver_allowed_inversion_tipV2"));

        // Each box's label is its index into settings.inversions, from noinvRB at 0 to inv6RB at
        // 6.
        noinvRB = new JCheckBox("0");
        noinvRB.setMnemonic(KeyEvent.VK_T);
        noinvRB.setToolTipText(LanguagesBuilder.messages.getString("solver_allowed_noinv_tipV2"));
        noinvRB.addItemListener(this);
        noinvRB.setHorizontalTextPosition(SwingConstants.LEFT);
        noinvRB.setBackground(Color.WHITE);
        add(noinvRB);

        inv1RB = new JCheckBox("1");
        inv1RB.setMnemonic(KeyEvent.VK_F);
        inv1RB.setToolTipText(LanguagesBuilder.messages.getString("solver_allowed_inv1_tipV2"));
        inv1RB.addItemListener(this);
        inv1RB.setHorizontalTextPosition(SwingConstants.LEFT);
        inv1RB.setBackground(Color.WHITE);
        add(inv1RB);

        inv2RB = new JCheckBox("2");
        inv2RB.setMnemonic(KeyEvent.VK_S);
        inv2RB.setToolTipText(LanguagesBuilder.messages.getString("solver_allowed_inv2_tipV2"));
        inv2RB.addItemListener(this);
        inv2RB.setHorizontalTextPosition(SwingConstants.LEFT);
        inv2RB.setBackground(Color.WHITE);
        add(inv2RB);

        inv3RB = new JCheckBox("3");
        inv3RB.setMnemonic(KeyEvent.VK_S);
        inv3RB.setToolTipText(LanguagesBuilder.messages.getString("solver_allowed_inv3_tipV2"));
        inv3RB.addItemListener(this);
        inv3RB.setHorizontalTextPosition(SwingConstants.LEFT);
        inv3RB.setBackground(Color.WHITE);
        add(inv3RB);

        inv4RB = new JCheckBox("4");
        inv4RB.setMnemonic(KeyEvent.VK_S);
        inv4RB.setToolTipText(LanguagesBuilder.messages.getString("solver_allowed_inv4_tipV2"));
        inv4RB.addItemListener(this);
        inv4RB.setHorizontalTextPosition(SwingConstants.LEFT);
        inv4RB.setBackground(Color.WHITE);
        add(inv4RB);

        inv5RB = new JCheckBox("5");
        inv5RB.setMnemonic(KeyEvent.VK_S);
        inv5RB.setToolTipText(LanguagesBuilder.messages.getString("solver_allowed_inv5_tipV2"));
        inv5RB.addItemListener(this);
        inv5RB.setHorizontalTextPosition(SwingConstants.LEFT);
        inv5RB.setBackground(Color.WHITE);
        add(inv5RB);

        inv6RB = new JCheckBox("6");
        inv6RB.setMnemonic(KeyEvent.VK_S);
        inv6RB.setToolTipText(LanguagesBuilder.messages.getString("solver_allowed_inv6_tipV2"));
        inv6RB.addItemListener(this);
        inv6RB.setHorizontalTextPosition(SwingConstants.LEFT);
        inv6RB.setBackground(Color.WHITE);
        add(inv6RB);

        // Runs while init is still true, so the ItemEvents fired by setSelected are discarded
        // instead of writing the same values back.
        updateFromSolver();

        init = false;
    }

    /**
     * Sync
     */
    public void updateFromSolver() {
        // settings.inversions must have at least seven entries, indices 0 to 6. After
        // construction, a box whose state changes here fires itemStateChanged, which stores only
        // the value just read, so a re-sync leaves the array unchanged.
        if (solver == null) return;
        if (solver.settings.inversions[0])
            noinvRB.setSelected(true);
        else noinvRB.setSelected(false);

        if (solver.settings.inversions[1])
            inv1RB.setSelected(true);
        else inv1RB.setSelected(false);

        if (solver.settings.inversions[2])
            inv2RB.setSelected(true);
        else inv2RB.setSelected(false);

        if (solver.settings.inversions[3])
            inv3RB.setSelected(true);
        else inv3RB.setSelected(false);

        if (solver.settings.inversions[4])
            inv4RB.setSelected(true);
        else inv4RB.setSelected(false);

        if (solver.settings.inversions[5])
            inv5RB.setSelected(true);
        else inv5RB.setSelected(false);

        if (solver.settings.inversions[6])
            inv6RB.setSelected(true);
        else inv6RB.setSelected(false);
    }

    /**
     * Item state changed function
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
        // Any event other than DESELECTED, meaning SELECTED, sets the flag to true.
        if (init) return;

        Object source = e.getItemSelectable();

        // The matched box decides which single index is written; events from any other source
        // change nothing.
        if (source == noinvRB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.inversions[0] = false;
            } else {
                solver.settings.inversions[0] = true;
            }

        } else if (source == inv1RB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.inversions[1] = false;
            } else {
                solver.settings.inversions[1] = true;
            }

        } else if (source == inv2RB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.inversions[2] = false;
            } else {
                solver.settings.inversions[2] = true;
            }

        } else if (source == inv3RB) {
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.inversions[3] = false;
            } else {
                solver.settings.inversions[3] = true;
            }

        } else if (source == inv4RB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.inversions[4] = false;
            } else {
                solver.settings.inversions[4] = true;
            }

        } else if (source == inv5RB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.inversions[5] = false;
            } else {
                solver.settings.inversions[5] = true;
            }

        } else if (source == inv6RB) {

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                solver.settings.inversions[6] = false;
            } else {
                solver.settings.inversions[6] = true;
            }
        }

    }

}

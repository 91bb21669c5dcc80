package jniz.view.panels.solvers.settings;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import jniz.solvers.Solver;
import jniz.tools.languages.LanguagesBuilder;

/**
 * Panel containing different option the chord solver
 *
 */
public class DegreesPanel extends JPanel implements ActionListener {
    private static final long serialVersionUID = 1L;


    public JComboBox<String> degreesJCBox;

    public Solver solver;

    public boolean init;

    /**
     * Constructor
     */
    public DegreesPanel(Solver solver) {
        super();

        this.solver = solver;
        init = true;

        setBackground(Color.WHITE);
        setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, getFont(), Color.blue));
        setLayout(new GridLayout(2, 4));
        setToolTipText(LanguagesBuilder.messages.getString("solver_required_roots_tip"));


        Vector<String> intlist = new Vector<>();
        intlist.add("I");
        intlist.add("II");
        intlist.add("III");
        intlist.add("IV");
        intlist.add("V");
        intlist.add("VI");
        intlist.add("VII");


        degreesJCBox = new JComboBox<>(intlist);
        degreesJCBox.addActionListener(this);
        // There is no null check, so a solver is required. The listener is already attached, so
        // init is what stops this selection from being written back.
        degreesJCBox.setSelectedIndex(this.solver.settings.preferredRoot);
        add(degreesJCBox);

        init = false;
    }





    /**
     * Combo box selection changed
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (init) return;

        Object source = e.getSource();

        if (source == degreesJCBox) {
            // The index is stored as is; choosing V stores 4.
            solver.settings.preferredRoot = degreesJCBox.getSelectedIndex();
        }

    }


}

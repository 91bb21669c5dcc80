/*
 * Shows one check box per entry of solver.settings.ignoredVoices, where a ticked box means that
 * voice is ignored, plus a button that inverts them all. A click writes the new state into the
 * list and then calls the owning SettingsSolverPanel.update(), which recomputes the solver and the
 * solution count. Because the boxes report through ActionListener, the setSelected calls in
 * updateFromSolver do not fire events back into the list. The constructor fills the boxes from the
 * list before the button is added, so the button lands in the last grid cell.
 */
package jniz.view.panels.solvers.settings;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import jniz.controllers.voices.VoicesController;
import jniz.solvers.Solver;
import jniz.tools.languages.LanguagesBuilder;

public class VoicesPanel extends JPanel implements ActionListener {
   
   private static final long serialVersionUID = 1L;

   public  Solver              solver;

   /**
    * Owner panel, called after every change so the solver and its count are recomputed.
    */
   public SettingsSolverPanel  settingsSolverPanel;

   /**
    * Position i matches index i of solver.settings.ignoredVoices.
    */
   ArrayList<JCheckBox>        voicesCB              ;
                                                     
   JButton                     reverseVoiceB         ;

   /**
    * Set only while the constructor runs, so that actionPerformed ignores any events fired during
    * filling.
    */
   public boolean init=false;


   public VoicesPanel(Solver solver, SettingsSolverPanel settingsSolverPanel) {

      super();

      // first initialization to avoid the panel notification while filling
      this.solver=solver;
      init=true;
      
      this.settingsSolverPanel=settingsSolverPanel;
      
      this.setBorder   (BorderFactory.createTitledBorder(null, LanguagesBuilder.messages.getString("solver_ignored_voices"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, this.getFont(),Color.blue));

      //-------------------------------------------------------------------------------------
      // three columns, one cell per voice plus one for the reverse button
      int gridY=(VoicesController.voicesSize()+1)/3;
      if (((VoicesController.voicesSize()+1))%3>0) gridY++;
      this.setLayout   (new GridLayout(gridY,3));
      this.setBackground(Color.WHITE);
      this.setToolTipText(LanguagesBuilder.messages.getString("solver_ignored_voices_tip"));

      voicesCB = new ArrayList<JCheckBox>();
      JCheckBox cb;
      // With no solver, no voice boxes are made and only the button is shown.
      if (this.solver!=null){
         for (int i=0;i<this.solver.settings.ignoredVoices.size();i++){
            cb=new JCheckBox("" + LanguagesBuilder.messages.getString("voice")+" " + i);
            cb.addActionListener(this);
            cb.setHorizontalTextPosition(SwingConstants.LEFT);
            cb.setBackground(Color.WHITE);
            this.add(cb);
            voicesCB.add(cb);
         }
      }
      // Copies the initial ignored state into the new boxes.
      this.updateFromSolver();

      reverseVoiceB=new JButton(LanguagesBuilder.messages.getString("solver_inverse"));
      reverseVoiceB.setToolTipText(LanguagesBuilder.messages.getString("solver_inverse_tip"));
      reverseVoiceB.setMnemonic(KeyEvent.VK_R);
      reverseVoiceB.addActionListener(this);
      reverseVoiceB.setHorizontalTextPosition(SwingConstants.LEFT);
      reverseVoiceB.setBackground(Color.WHITE);
      this.add(reverseVoiceB);
      
      init=false;
   }

   /**
    * Assumes the list has no more entries than there are boxes, because voicesCB.get(i) is called
    * for each list index.
    */
   public void updateFromSolver(){
     if (solver==null) return;
     
      for (int i=0;i<solver.settings.ignoredVoices.size();i++){
         if (!solver.settings.ignoredVoices.get(i))
            voicesCB.get(i).setSelected(false);
         else
            voicesCB.get(i).setSelected(true);
      }
   }

   /**
    * A voice box click writes one entry and returns at once. The reverse button flips every box
    * and entry and then triggers a single update.
    */
   public void actionPerformed(ActionEvent e) {
      if (init) return;
      
      Object source = e.getSource();
      for (int i=0;i<voicesCB.size();i++){
         if (source==voicesCB.get(i)){
            if (voicesCB.get(i).isSelected())
               solver.settings.ignoredVoices.set(i, true);
            else
               solver.settings.ignoredVoices.set(i, false);
            // Recomputes solver state and the solution count after this change.
            settingsSolverPanel.update();
            return;
         }
      }
      if (source==reverseVoiceB){
         for (int i=0;i<voicesCB.size();i++){
            // The box and the list are set together here, because a programmatic setSelected fires
            // no action event that would sync them.
            if (voicesCB.get(i).isSelected()){
               voicesCB.get(i).setSelected(false);
               solver.settings.ignoredVoices.set(i, false);
            }
            else {
               voicesCB.get(i).setSelected(true);
               solver.settings.ignoredVoices.set(i, true);
            }
         }
         settingsSolverPanel.update();
      } 
   }

}

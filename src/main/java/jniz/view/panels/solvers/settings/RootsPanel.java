/*
 * Shows one check box for each of the seven natural notes and keeps them in step with the boolean
 * array solver.settings.chordRoots, indexed C=0 through B=6. Each box is labelled with its note
 * and the roman notation of that note's degree, counted from tonalityRootRef. Ticking a box writes
 * the array through itemStateChanged. The reverse button, updateFromSolver and the select helpers
 * write the array first and then push it back to the boxes. changeRoots moves the ticks to keep
 * the same degrees in a new key, and then updates tonalityRootRef and the labels in that order.
 */
package jniz.view.panels.solvers.settings;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import jniz.controllers.chords.ChordsController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.solvers.Solver;
import jniz.tools.languages.LanguagesBuilder;
import jniz.ware.keyboard.KeyboardBuilder;
import jniz.ware.symbols.tonalities.Tonality;

/**
 * Listens to its own boxes for item changes and to the reverse button for actions.
 */
public class RootsPanel extends JPanel implements ItemListener, ActionListener {
   
   private static final long serialVersionUID = 1L;
   
   
   /**
    * Shared with the sibling settings panels. May be null during construction, which the
    * constructor checks; the listener methods assume it is set.
    */
   public  Solver       solver   ;

   /**
    * One box per note. They are added to the grid in the order A to G, but each is tied to its
    * chordRoots index (A=5, B=6, C=0 … G=4).
    */
   public  JCheckBox    ArootCB    ;
   public  JCheckBox    BrootCB    ;
   public  JCheckBox    CrootCB    ;
   public  JCheckBox    DrootCB    ;
   public  JCheckBox    ErootCB    ;
   public  JCheckBox    FrootCB    ;
   public  JCheckBox    GrootCB    ;

   /**
    * Indexed by note number (C=0 … B=6), not by display order, so rootsCB[i] and chordRoots[i]
    * refer to the same note.
    */
   public  JCheckBox[]  rootsCB  ;
 
 
   public  JButton      reverseB   ;
   
   /**
    * True while the constructor fills the boxes. Both listeners return at once while it is set.
    */
   public boolean init=false;
   
   /**
    * Note index of the current tonality root, used in every degree computation
    * (note-tonalityRootRef+7)%7. changeRoots replaces it.
    */
   public int   tonalityRootRef;


   public RootsPanel(Solver solver, int tickIdx) {

      super();

      // first initialization to avoid the panel notification while filling
      this.solver=solver;
      // setSelected below fires itemStateChanged, which would dereference solver and could hit a
      // null solver. The flag makes those calls return early.
      init=true;
      
      // rootsCB is sized from the keyboard's degree table, while the code below fills indices 0 to
      // 6 only.
      int taille = KeyboardBuilder.notesDegree.length;
      rootsCB = new JCheckBox[taille];

      
      this.setBackground(Color.WHITE);
      this.setBorder   (BorderFactory.createTitledBorder(null, LanguagesBuilder.messages.getString("solver_required_roots"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, this.getFont(),Color.blue));
      // Two rows of four gives eight cells: seven note boxes and the reverse button.
      this.setLayout   (new GridLayout(2,4));
      this.setToolTipText(LanguagesBuilder.messages.getString("solver_required_roots_tip"));
    
      // The root is read from the tonality at this tick's position. It is the reference for labels
      // and for selectDegree until changeRoots changes it.
      tonalityRootRef=((Tonality)TonalitiesController.getTonality(tickIdx).absd).C0Range;
      
      // Adding 7 before %7 keeps the index non-negative. For example, with tonalityRootRef=4 the A
      // box shows romanNotations[(5-4+7)%7]=romanNotations[1].
      ArootCB=new JCheckBox(LanguagesBuilder.messages.getString("note_a")+"-"+ChordsController.romanNotations[(5-tonalityRootRef+7)%7]);
      ArootCB.setMnemonic(KeyEvent.VK_A);
      ArootCB.addItemListener(this);
      ArootCB.setHorizontalTextPosition(SwingConstants.LEFT);
      ArootCB.setBackground(Color.WHITE);      
      // With no solver every box starts unticked.
      if (this.solver!=null&&this.solver.settings.chordRoots[5]){
         ArootCB.setSelected(true);
      } else {
         ArootCB.setSelected(false);
      }
      this.add(ArootCB);
      // A is note index 5 here and everywhere chordRoots is touched for this box.
      rootsCB[5]=ArootCB;

      BrootCB=new JCheckBox(LanguagesBuilder.messages.getString("note_b")+"-"+ChordsController.romanNotations[(6-tonalityRootRef+7)%7]);
      BrootCB.setMnemonic(KeyEvent.VK_B);
      BrootCB.addItemListener(this);
      BrootCB.setHorizontalTextPosition(SwingConstants.LEFT);
      BrootCB.setBackground(Color.WHITE); 
      if (this.solver!=null&&this.solver.settings.chordRoots[6]){
         BrootCB.setSelected(true);
      } else {
         BrootCB.setSelected(false);
      }
      this.add(BrootCB);
      rootsCB[6]=BrootCB;

      CrootCB=new JCheckBox(LanguagesBuilder.messages.getString("note_c")+"-"+ChordsController.romanNotations[(0-tonalityRootRef+7)%7]);
      CrootCB.setMnemonic(KeyEvent.VK_C);
      CrootCB.addItemListener(this);
      CrootCB.setHorizontalTextPosition(SwingConstants.LEFT);
      CrootCB.setBackground(Color.WHITE); 
      if (this.solver!=null&&this.solver.settings.chordRoots[0]){
         CrootCB.setSelected(true);
      } else {
         CrootCB.setSelected(false);
      }
      this.add(CrootCB);
      rootsCB[0]=CrootCB;

      DrootCB=new JCheckBox(LanguagesBuilder.messages.getString("note_d")+"-"+ChordsController.romanNotations[(1-tonalityRootRef+7)%7]);
      DrootCB.setMnemonic(KeyEvent.VK_D);
      DrootCB.addItemListener(this);
      DrootCB.setHorizontalTextPosition(SwingConstants.LEFT);
      DrootCB.setBackground(Color.WHITE); 
      if (this.solver!=null&&this.solver.settings.chordRoots[1]){
         DrootCB.setSelected(true);
      } else {
         DrootCB.setSelected(false);
      }
      this.add(DrootCB);
      rootsCB[1]=DrootCB;

      ErootCB=new JCheckBox(LanguagesBuilder.messages.getString("note_e")+"-"+ChordsController.romanNotations[(2-tonalityRootRef+7)%7]);
      ErootCB.setMnemonic(KeyEvent.VK_E);
      ErootCB.addItemListener(this);
      ErootCB.setHorizontalTextPosition(SwingConstants.LEFT);
      ErootCB.setBackground(Color.WHITE); 
      if (this.solver!=null&&this.solver.settings.chordRoots[2]){
         ErootCB.setSelected(true);
      } else {
         ErootCB.setSelected(false);
      }
      this.add(ErootCB);
      rootsCB[2]=ErootCB;

      FrootCB=new JCheckBox(LanguagesBuilder.messages.getString("note_f")+"-"+ChordsController.romanNotations[(3-tonalityRootRef+7)%7]);
      FrootCB.setMnemonic(KeyEvent.VK_F);
      FrootCB.addItemListener(this);
      FrootCB.setHorizontalTextPosition(SwingConstants.LEFT);
      FrootCB.setBackground(Color.WHITE); 
      if (this.solver!=null&&this.solver.settings.chordRoots[3]){
         FrootCB.setSelected(true);
      } else {
         FrootCB.setSelected(false);
      }
      this.add(FrootCB);
      rootsCB[3]=FrootCB;

      GrootCB=new JCheckBox(LanguagesBuilder.messages.getString("note_g")+"-"+ChordsController.romanNotations[(4-tonalityRootRef+7)%7]);
      GrootCB.setMnemonic(KeyEvent.VK_G);
      GrootCB.addItemListener(this);
      GrootCB.setHorizontalTextPosition(SwingConstants.LEFT);
      GrootCB.setBackground(Color.WHITE); 
      if (this.solver!=null&&this.solver.settings.chordRoots[4]){
         GrootCB.setSelected(true);
      } else {
         GrootCB.setSelected(false);
      }
      this.add(GrootCB);
      rootsCB[4]=GrootCB;

      // Sits in the eighth grid cell. Its ActionListener is this panel, which inverts every root.
      reverseB=new JButton(LanguagesBuilder.messages.getString("solver_inverse"));
      reverseB.setToolTipText(LanguagesBuilder.messages.getString("solver_inverse_tip"));
      reverseB.setMnemonic(KeyEvent.VK_R);
      reverseB.addActionListener(this);
      reverseB.setHorizontalTextPosition(SwingConstants.LEFT);
      reverseB.setBackground(Color.WHITE);
      this.add(reverseB);  
      
      // From here on, user clicks and programmatic setSelected calls both write into chordRoots.
      init=false;
   }
   
   
   /**
    * Copies chordRoots into the seven boxes. Each setSelected that changes a box fires
    * itemStateChanged, which writes the same value back, so the array and the boxes end up equal.
    */
   public void updateFromSolver(){
      if (solver.settings.chordRoots[5]){
         ArootCB.setSelected(true);
      } else {
         ArootCB.setSelected(false);
      }

      if (solver.settings.chordRoots[6]){
         BrootCB.setSelected(true);
      } else {
         BrootCB.setSelected(false);
      }

      if (solver.settings.chordRoots[0]){
         CrootCB.setSelected(true);
      } else {
         CrootCB.setSelected(false);
      }
      
      if (solver.settings.chordRoots[1]){
         DrootCB.setSelected(true);
      } else {
         DrootCB.setSelected(false);
      }

      if (solver.settings.chordRoots[2]){
         ErootCB.setSelected(true);
      } else {
         ErootCB.setSelected(false);
      }

      if (solver.settings.chordRoots[3]){
         FrootCB.setSelected(true);
      } else {
         FrootCB.setSelected(false);
      }

      if (solver.settings.chordRoots[4]){
         GrootCB.setSelected(true);
      } else {
         GrootCB.setSelected(false);
      }
   }


   /**
    * Maps the source box to its note index and stores the new selected state. Any state other than
    * DESELECTED counts as selected.
    */
   public void itemStateChanged(ItemEvent e) {
      // Skipped during construction, when solver may be null and the array is being read, not
      // written.
      if (init) return;
      
      Object source = e.getItemSelectable();

      if (source == ArootCB){
         if (e.getStateChange() == ItemEvent.DESELECTED){
            solver.settings.chordRoots[5]=false;
         } else {
            solver.settings.chordRoots[5]=true;
         }  
      } else if (source == BrootCB){
         if (e.getStateChange() == ItemEvent.DESELECTED){
            solver.settings.chordRoots[6]=false;
         } else {
            solver.settings.chordRoots[6]=true;
         }  
      } else if (source == CrootCB){
         if (e.getStateChange() == ItemEvent.DESELECTED){
            solver.settings.chordRoots[0]=false;
         } else {
            solver.settings.chordRoots[0]=true;
         }  
      } else if (source == DrootCB){
         if (e.getStateChange() == ItemEvent.DESELECTED){
            solver.settings.chordRoots[1]=false;
         } else {
            solver.settings.chordRoots[1]=true;
         }  
      } else if (source == ErootCB){
         if (e.getStateChange() == ItemEvent.DESELECTED){
            solver.settings.chordRoots[2]=false;
         } else {
            solver.settings.chordRoots[2]=true;
         }  
      } else if (source == FrootCB){
         if (e.getStateChange() == ItemEvent.DESELECTED){
            solver.settings.chordRoots[3]=false;
         } else {
            solver.settings.chordRoots[3]=true;
         }  
      }  else if (source == GrootCB){
         if (e.getStateChange() == ItemEvent.DESELECTED){
            solver.settings.chordRoots[4]=false;
         } else {
            solver.settings.chordRoots[4]=true;
         }  
      }
   }

   /**
    * Only the reverse button is handled. Other sources are ignored.
    */
   public void actionPerformed(ActionEvent e) {
      if (init) return;

      Object source = e.getSource();
      
      if (source == reverseB){
         // Flips every entry of the array, not just the seven shown, and only then refreshes the
         // boxes.
         for (int i=0;i<solver.settings.chordRoots.length;i++){
            if (solver.settings.chordRoots[i]){
               solver.settings.chordRoots[i]=false;
            } else {
               solver.settings.chordRoots[i]=true;
            }
         }
         updateFromSolver();
      }
   }


   /**
    * Applies mode to 0-based degrees 0, 3 and 4, which are the first, fourth and fifth degrees
    * above tonalityRootRef.
    */
   public void selectStrongDegrees(int tickIdx, TonalityDecorator key, boolean mode) {
      
      selectDegree(tickIdx,key,0,mode);
      selectDegree(tickIdx,key,3,mode);
      selectDegree(tickIdx,key,4,mode);
   }
   
   /**
    * Tries every note against one degree. Because the note-to-degree mapping is one-to-one mod 7,
    * exactly one box changes for a degree in 0..6.
    */
   public void selectDegree(int tickIdx, TonalityDecorator key, int degree, boolean mode) {
      
      selectDegree(ArootCB,5,degree,mode);
      selectDegree(BrootCB,6,degree,mode);
      selectDegree(CrootCB,0,degree,mode);
      
      selectDegree(DrootCB,1,degree,mode);
      selectDegree(ErootCB,2,degree,mode);
      selectDegree(FrootCB,3,degree,mode);
      selectDegree(GrootCB,4,degree,mode);
      
      // The labels are rebuilt from tonalityRootRef, so they reflect the same reference used
      // above.
      refreshLabels(key);
   }


   /**
    * Sets both the box and chordRoots[note]. The box's item event writes the same value again, so
    * the order of the two calls does not matter.
    */
   public void selectDegree(JCheckBox cb, int note, int degreeRef, boolean mode) {
      // calcul du degre absolu pour le degreRef
      int degree = (note-tonalityRootRef+7)%7;
      // For example, with tonalityRootRef=2 and degreeRef=3, note 5 (A) gives (5-2+7)%7=3 and is
      // set, and the other six are left alone.
      if (degree==degreeRef){
         cb.setSelected(mode);
         solver.settings.chordRoots[note]=mode;
      }
   }
    
   /**
    * Clears the whole array and then lets updateFromSolver untick the boxes.
    */
   public void unSelectAll() {
      
      for (int i=0;i<solver.settings.chordRoots.length;i++){
         solver.settings.chordRoots[i]=false;
      }
      updateFromSolver();
   }

   /**
    * Sets every entry of the array and then ticks all boxes through updateFromSolver.
    */
   public void selectAll() {
      
      for (int i=0;i<solver.settings.chordRoots.length;i++){
         solver.settings.chordRoots[i]=true;
      }
      updateFromSolver();
   }


   /**
    * Reads the old selection from the boxes, not from the array. This way, entries already
    * rewritten in this loop do not feed back into later iterations.
    */
   public void changeRoots(int tickIdx, TonalityDecorator key) {
      int tonalityRoot=((Tonality)key.absd).C0Range;

      for (int note=0;note<solver.settings.chordRoots.length;note++) {
         // calcul du degre absolu pour le degreRef
         int degree = (note-tonalityRootRef+7)%7;
         
         // calcul de la nouvelle note
         int newNote = (tonalityRoot+degree)%7;
         
         // For example, going from old root 0 to new root 2, a ticked C (note 0, degree 0) becomes
         // chordRoots[2], so E is now required as the same degree.
         solver.settings.chordRoots[newNote]=rootsCB[note].isSelected();
      }
      // Pushes the moved selection into the boxes before the reference root changes.
      updateFromSolver();
      
      // Updated only after the loop, because each iteration needs the old root to compute the
      // degree.
      tonalityRootRef=tonalityRoot;
      
      refreshLabels(key);
   }


   /**
    * The text depends only on tonalityRootRef, so changeRoots has to update that field before
    * calling this.
    */
   public void refreshLabels(TonalityDecorator key) {
      ArootCB.setText(LanguagesBuilder.messages.getString("note_a")+"-"+ChordsController.romanNotations[(5-tonalityRootRef+7)%7]);
      BrootCB.setText(LanguagesBuilder.messages.getString("note_b")+"-"+ChordsController.romanNotations[(6-tonalityRootRef+7)%7]);
      CrootCB.setText(LanguagesBuilder.messages.getString("note_c")+"-"+ChordsController.romanNotations[(0-tonalityRootRef+7)%7]);
      DrootCB.setText(LanguagesBuilder.messages.getString("note_d")+"-"+ChordsController.romanNotations[(1-tonalityRootRef+7)%7]);
      ErootCB.setText(LanguagesBuilder.messages.getString("note_e")+"-"+ChordsController.romanNotations[(2-tonalityRootRef+7)%7]);
      FrootCB.setText(LanguagesBuilder.messages.getString("note_f")+"-"+ChordsController.romanNotations[(3-tonalityRootRef+7)%7]);
      GrootCB.setText(LanguagesBuilder.messages.getString("note_g")+"-"+ChordsController.romanNotations[(4-tonalityRootRef+7)%7]);
   }
   
   
}

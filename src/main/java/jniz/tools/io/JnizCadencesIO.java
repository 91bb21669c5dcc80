/*
 * Converts between the live cadence list in Jniz.cadencesBuilder and a JAXB-bindable aggregate of
 * CadenceIO entries. CadenceFileBuilder calls saveCadences to fill cadencesIO before marshalling.
 * It calls openCadences after unmarshalling to rebuild every Cadence and its SolverSettings from
 * the aggregate. Both directions share the static Jniz.cadencesBuilder.cadences list: saving reads
 * it, and opening replaces it wholesale.
 */
package jniz.tools.io;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import jniz.Jniz;
import jniz.solvers.SolverSettings;
import jniz.solvers.cadences.Cadence;

// ------------------------------------------
// JnizCadencesIO
// Agrégateur de cadences
// pour que jaxb puisse binder
// ------------------------------------------
// 
 @XmlRootElement(name = "jniz", namespace = "jniz")
 @XmlType(name = "jniz", namespace = "jniz")
 public class JnizCadencesIO { 	
	
 	// ------------------------------------------
  // Liste des cadences
  // contenant l'information nécessaire pour reconstruire 
  // les cadences de Jniz.cadencesBuilder
  // ------------------------------------------ 
  @XmlElementWrapper(name="c")
  @XmlElement(name="c")
  public ArrayList<CadenceIO> cadencesIO;
  
  // ------------------------------------------
  // saveCadences()
  // appelé par CadenceFileBuilder.save()
  // va créer l'agrégat en vue de l'ecriture
  // ------------------------------------------
  public void saveCadences() {
  	// -------------------------------------------------------------------------------------------
    // CREATION de l'agrégat CadenceIO              
    // ------------------------------------------
  	cadencesIO = new ArrayList<CadenceIO>();
  	
  	// Any earlier aggregate is discarded, and entries keep the live list's order, so a later open
  	// restores cadences in the same sequence.
  	for (Cadence cadence : Jniz.cadencesBuilder.cadences)
  	  cadencesIO.add(new CadenceIO(cadence.label, cadence.settings));
  }

  // ------------------------------------------
  // openCadences()
  // appelé par CadenceFileBuilder.open() et restoreDefault()
  // va recréer les listes originelles après lecture
  // ------------------------------------------
  public void openCadences() {
    // -----------------------------------------
    // Vidage de la liste des cadences
    // -----------------------------------------
  	Jniz.cadencesBuilder.cadences = new ArrayList<Cadence>();

  	// The live list was just replaced by an empty one, so the result holds only what was read, in
  	// file order.
  	for (CadenceIO cadenceIO : cadencesIO) {
  	  Cadence cadence = new Cadence(cadenceIO.label);
  	  cadence.settings = new ArrayList<SolverSettings>();
  	  for (SolverSettingsIO solverSettingsIO : cadenceIO.settingsIO) {
  	    SolverSettings settings = new SolverSettings();
  	    // The boolean arrays are copied element by element into new arrays, so the live settings
  	    // never share an array with the aggregate.
  	    settings.chordRoots = new boolean[solverSettingsIO.chordRoots.length];
  	    for (int i=0; i<solverSettingsIO.chordRoots.length; i++)
  	      settings.chordRoots[i] = solverSettingsIO.chordRoots[i];

  	    settings.chordLevels = new boolean[solverSettingsIO.chordLevels.length];
        for (int i=0; i<solverSettingsIO.chordLevels.length; i++)
          settings.chordLevels[i] = solverSettingsIO.chordLevels[i];
        
        // Scalar settings are assigned directly, with no range check on the values read from the
        // file.
        settings.specificLevel = solverSettingsIO.specificLevel;
        
        settings.inversions = new boolean[solverSettingsIO.inversions.length];
        for (int i=0; i<solverSettingsIO.inversions.length; i++)
          settings.inversions[i] = solverSettingsIO.inversions[i];
        
        // Each stored BooleanIO is turned back into a plain Boolean, rebuilding the list in the
        // same order it had when saved.
        settings.ignoredVoices = new ArrayList<Boolean>();
        // Unboxes each BooleanIO into a plain Boolean.
        for (int i=0; i<solverSettingsIO.ignoredVoicesIO.size(); i++) 
          settings.ignoredVoices.add(solverSettingsIO.ignoredVoicesIO.get(i).value);

        settings.levelMax = solverSettingsIO.levelMax;
        settings.repeatedTones = solverSettingsIO.repeatedTones;
        settings.repeatedTonesComparator = solverSettingsIO.repeatedTonesComparator;
        settings.countDissonancePrep = solverSettingsIO.countDissonancePrep;
        settings.incoherentChord = solverSettingsIO.incoherentChord;
        
        cadence.settings.add(settings);
        
  	  }
  	  
  	  // Only added after all of its settings are rebuilt.
  	  Jniz.cadencesBuilder.cadences.add(cadence);
  	}

  }
    

}

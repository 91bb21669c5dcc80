package jniz.tools.io;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

import jniz.solvers.SolverSettings;

// --------------------------------------
// CadenceIO
// Agrégateur d'une cadence
// pour que jaxb puisse binder
// --------------------------------------
public class CadenceIO {
	// --------------------------------------
  // Etiquette de la cadence 
  // --------------------------------------
  @XmlElement(name="l") public String label;
  
	// --------------------------------------
  // liste de SolverSettingsIO, attributs de la cadence 
  // --------------------------------------
	@XmlElementWrapper(name="s")
	@XmlElement(name="s")
	public ArrayList<SolverSettingsIO> settingsIO;
	
  // --------------------------------------
  // Constructeur par défaut
  // --------------------------------------
	public CadenceIO() { }

	// --------------------------------------
  // Constructeur 
  // --------------------------------------
	public CadenceIO(String label, ArrayList<SolverSettings> settings) {
	  // The label is kept as given, null included.
	  this.label = label;
		// A new list on every call; settings must be non-null and its order is kept.
		settingsIO = new ArrayList<SolverSettingsIO>();
		// Each SolverSettings becomes one SolverSettingsIO, written as an s element inside an s
		// wrapper.
		for (int i=0; i<settings.size(); i++)
		  settingsIO.add(new SolverSettingsIO(settings.get(i)));
	}
}

package jniz.tools.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.xml.bind.JAXBException;

import jniz.Jniz;
import jniz.tools.jaxb.JaxbCadenceIOBuilder;

public class CadenceFileBuilder {
	
	/**
	 * Static, so every new CadenceFileBuilder replaces it; open and save use the static
	 * unmarshaller and marshaller of JaxbCadenceIOBuilder, not this field.
	 */
	public static JaxbCadenceIOBuilder jaxbBuilder;
	
	// -----------------------
	// constructeur
	// -----------------------
	public CadenceFileBuilder() {
		// A setup failure is only printed, so the constructor still returns normally.
		try {
      jaxbBuilder = new JaxbCadenceIOBuilder();
    } 
		catch (JAXBException | IOException e) {
			e.printStackTrace();
    } 
	}

	/**
	 * Reads ressources/cadences.conf under the working directory, e.g. user.dir /home/u gives
	 * /home/u/ressources/cadences.conf, then replaces Jniz.jnizCadencesIO and rebuilds the cadence
	 * list from it.
	 */
	public void open() {
	  try {
      // ------------------------------------------
      // récupération du path user.dir, pour ouvrir les configs
      // ------------------------------------------
      String userPath = System.getProperty("user.dir") + File.separator + "ressources" + File.separator;
      
      // ------------------------------------------
      // Construction du fichier XML à ouvrir
      // ------------------------------------------
      File configFile = new File(userPath + "cadences.conf");
      
      // ------------------------------------------
      // appel de unmarshaller pour builder JnizCadencesIO
      // à partir du fichier .conf
      // ------------------------------------------
      try (FileReader reader = new FileReader(configFile)) {
        Jniz.jnizCadencesIO = (JnizCadencesIO) JaxbCadenceIOBuilder.unmarshaller.unmarshal(reader);
      }
      // ------------------------------------------
      // Restauration de Jniz depuis JnizCadencesIO
      // ------------------------------------------
      Jniz.jnizCadencesIO.openCadences();
      
    } catch (FileNotFoundException e) {
      // Any missing cadences.conf lands here, so this message is shown whatever the cause.
      JOptionPane.showMessageDialog(null, "Cadences IO (open/save) not available in Web mode", "IO error", JOptionPane.ERROR_MESSAGE);
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JAXBException e) {
      // Parse errors are only printed; the assignment has not happened, so Jniz.jnizCadencesIO and
      // the cadence list keep their previous content.
      e.printStackTrace();
    }
    
	  
	}
	
	/**
	 * Loads defaultcadences.conf into memory only; cadences.conf is left as is until save() writes
	 * the restored cadences over it.
	 */
	public void restoreDefault() {
	  try {
      // ---------------------------------------------------------------------------------------------------------------------------------------------------
      // récupération du path user.dir, pour ouvrir les configs
      // ---------------------------------------------------------------------------------------------------------------------------------------------------
      String userPath = System.getProperty("user.dir") + File.separator + "ressources" + File.separator;
      
      // ---------------------------------------------------------------------------------------------------------------------------------------------------
      // Construction du fichier XML à ouvrir
      // ---------------------------------------------------------------------------------------------------------------------------------------------------
      File configFile = new File(userPath + "defaultcadences.conf");
      
      // ---------------------------------------------------------------------------------------------------------------------------------------------------
      // appel de unmarshaller pour builder JnizCadencesIO
      // à partir du fichier .conf
      // ---------------------------------------------------------------------------------------------------------------------------------------------------
      try (FileReader reader = new FileReader(configFile)) {
        Jniz.jnizCadencesIO = (JnizCadencesIO) JaxbCadenceIOBuilder.unmarshaller.unmarshal(reader);
      }
      // ---------------------------------------------------------------------------------------------------------------------------------------------------
      // Restauration de Jniz depuis JnizCadencesIO
      // ---------------------------------------------------------------------------------------------------------------------------------------------------
      Jniz.jnizCadencesIO.openCadences();
      
    } catch (FileNotFoundException e) {
      JOptionPane.showMessageDialog(null, "File not found! defaultcadences.conf", "IO error", JOptionPane.ERROR_MESSAGE);
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JAXBException e) {
      e.printStackTrace();
    }
	}
	
	/**
	 * saveCadences() must run first so the written aggregate reflects the current cadence list;
	 * the result always overwrites ressources/cadences.conf.
	 */
	public void save() {
		// ------------------------------------------
		// Sauvegarde de Jniz versus JnizCadencesIO
		// ------------------------------------------
    Jniz.jnizCadencesIO.saveCadences();
    
    // ------------------------------------------
    // récupération du path user.dir, pour écrire les configs
    // ------------------------------------------
    String userPath = System.getProperty("user.dir") + File.separator + "ressources" + File.separator;
    
    // ------------------------------------------
    // Construction du fichier XML à écrire
    // ------------------------------------------
    File configFile = new File(userPath + "cadences.conf");     
    
		// ------------------------------------------
	  // appel de marshaller pour sauvegarder JnizCadencesIO
    // dans le fichier cadences.conf
    // ------------------------------------------
    try {
      // A write failure is printed and reported to the user.
      JaxbCadenceIOBuilder.marshaller.marshal(Jniz.jnizCadencesIO, configFile);
    } catch (JAXBException e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(null, "Cadences could not be saved to cadences.conf", "IO error", JOptionPane.ERROR_MESSAGE);
    }

	}
	
}

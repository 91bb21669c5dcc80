package jniz.tools.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.xml.bind.JAXBException;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.song.SongController;
import jniz.tools.jaxb.JaxbIOBuilder;
import jniz.tools.languages.LanguagesBuilder;

public class FileBuilder {
  
	/**
	 * Static, so every new FileBuilder replaces it; open and save use the static unmarshaller and
	 * marshaller of JaxbIOBuilder instead.
	 */
	public static JaxbIOBuilder jaxbBuilder;
	
	// -----------------------
	// constructeur
	// -----------------------
	public FileBuilder() {
		try {
      jaxbBuilder = new JaxbIOBuilder();
    } 
		catch (JAXBException | IOException e) {
			e.printStackTrace();
    } 
	}
	
	public static void open(File fileToOpen) {
	  try {
      // ------------------------------------------
      // appel de unmarshaller pour builder JnizIO
      // à partir du fichier .jnz sélectionné
      // ------------------------------------------
      try (FileReader reader = new FileReader(fileToOpen)) {
        Jniz.jnizIO = (JnizIO) JaxbIOBuilder.unmarshaller.unmarshal(reader);
      }
      
      // ------------------------------------------
      // Sauvegarde du nom du fichier ouvert
      // ------------------------------------------
      IOController.currentFile = fileToOpen;
      
      // ------------------------------------------
      // Restauration de Jniz depuis JnizIO
      // ------------------------------------------
      Jniz.jnizIO.restore();

      // ------------------------------------------
      // Recalcul des intervalles
      // ------------------------------------------
      Jniz.model.intervalCREATE.recreateIntervals();
      // Intervals are rebuilt before the model update, and confirmed chords are reapplied only
      // after it; keep this order.
      Jniz.model.update();
      
      
      Jniz.jnizIO.restoreChordsConfirmed();
      
      SongController.update(true, true);
      
      // ------------------------------------------
      // titre de la fenêtre mis à jour 
      // ------------------------------------------
      Jniz.view.frame.setTitle(LanguagesBuilder.messages.getString("jnzframe_title") + " Jniz - " + fileToOpen.getName());
      // The absolute path is written to the config file right away, not on exit.
      IOController.lastOpened = fileToOpen.getAbsolutePath();
      IOController.saveConfigFile();
    
      
    } catch (FileNotFoundException e) {
      // The FileReader fails before unmarshalling, so Jniz.jnizIO, currentFile and the title are
      // unchanged.
      JOptionPane.showMessageDialog(null, "File not found!", "IO error", JOptionPane.ERROR_MESSAGE);
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JAXBException e) {
      // Parse errors are only printed; the previously loaded song and currentFile stay as they
      // were.
      e.printStackTrace();
    }
	  
	}
	
	/**
	 * save() refreshes the aggregate from the live model before writing; currentFile is set before
	 * the write and restored to its previous value if marshalling fails.
	 */
	public static void save(File fileToSave) {
		// ------------------------------------------
		// Sauvegarde de Jniz versus JnizIO
		// ------------------------------------------
    Jniz.jnizIO.save();
    
    // ------------------------------------------
    // Sauvegarde du nom du fichier sauvé
    // ------------------------------------------
    File previousFile = IOController.currentFile;
    IOController.currentFile = fileToSave;
    
		// ------------------------------------------
	  // appel de marshaller pour sauvegarder JnizIO
    // dans le fichier .jnz sélectionné
    // ------------------------------------------
    try {
      JaxbIOBuilder.marshaller.marshal(Jniz.jnizIO, fileToSave);
      // ------------------------------------------
      // titre de la fenêtre mis à jour
      // ------------------------------------------ 
      Jniz.view.frame.setTitle(LanguagesBuilder.messages.getString("jnzframe_title") + " Jniz - " + fileToSave.getName());
      // ------------------------------------------
      // changeFlag à false
      // ------------------------------------------
      SongController.changeFlag = false;
      // Reached only after a successful write, so changeFlag stays set and lastOpened is unchanged
      // on failure.
      IOController.lastOpened = fileToSave.getAbsolutePath();
      IOController.saveConfigFile();
    } catch (JAXBException e) {
      e.printStackTrace();
      IOController.currentFile = previousFile;
      JOptionPane.showMessageDialog(null, "File could not be saved!", "IO error", JOptionPane.ERROR_MESSAGE);
    }

	}
	
}

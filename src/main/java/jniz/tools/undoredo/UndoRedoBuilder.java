/*
 * Keeps an undo history as numbered snapshot files named "<n>state.xml" in the working directory,
 * written and read through JaxbIOBuilder's static marshaller and unmarshaller. Jniz.currentState
 * counts the snapshots up to and including the one on screen, so the shown state is file
 * currentState - 1. Jniz.statesSaved marks the end of the redoable history. saveState must have
 * run before undo or redo has anything to restore, and all three methods set the undo and redo
 * buttons.
 */
package jniz.tools.undoredo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.xml.bind.JAXBException;

import jniz.Jniz;
import jniz.controllers.song.SongController;
import jniz.tools.io.JnizIO;
import jniz.tools.jaxb.JaxbIOBuilder;
import jniz.view.panels.right.UndoRedoPanel;

public class UndoRedoBuilder
{
	public static JaxbIOBuilder jaxbController;

	
	public UndoRedoBuilder()
	{
		try
		{
			jaxbController = new JaxbIOBuilder();
		}
		catch (JAXBException | IOException e)
		{
			e.printStackTrace();
		}
	}
	
	
	public static void undo()
	{
		if (Jniz.currentState > 1)
		{
			Jniz.currentState--;
			JnizIO shown = Jniz.jnizIO;
			// Starting from currentState 3 (files 0..2, file 2 shown), this restores file 1. If
			// jnizIO is unchanged afterwards, the restore failed, so the counter is put back.
			restoreState(Jniz.currentState - 1);
			if (Jniz.jnizIO == shown)
			{
				Jniz.currentState++;
				return;
			}
			UndoRedoPanel.buttonRedo.setEnabled(true);
		}
	}
	
	
	public static void redo()
	{	
		if (Jniz.currentState < Jniz.statesSaved)
		{
			JnizIO shown = Jniz.jnizIO;
			restoreState(Jniz.currentState);
			if (Jniz.jnizIO == shown)
				return;
			UndoRedoPanel.buttonUndo.setEnabled(true);
			Jniz.currentState++;
		}
	}
	
	
	private static void restoreState(int order)
	{
		try (FileReader reader = new FileReader(order + "state.xml"))
		{
			Jniz.jnizIO = (JnizIO) JaxbIOBuilder.unmarshaller.unmarshal(reader);
			Jniz.jnizIO.restore();
			Jniz.model.intervalCREATE.recreateIntervals();
			Jniz.model.update();
			SongController.update(false, false);	
		}
		catch (IOException | JAXBException e)
		{
			e.printStackTrace();
		}
	}
	
	
	public static void saveState()
	{
		if (Jniz.currentState == Jniz.statesMax)
		{
			// Shift the saved states down by one to free the last slot
			for (int i = 1; i < Jniz.statesMax; i++)
			{
				Path original = Paths.get(i + "state.xml");
				Path destination = Paths.get((i - 1) + "state.xml");
				try
				{
					Files.move(original, destination, StandardCopyOption.REPLACE_EXISTING);
				}
				catch (IOException e)
				{
					e.printStackTrace();
					return;
				}
			}
			Jniz.currentState--;
		}

		Jniz.jnizIO.save();
		File file;
		try
		{
			file = new File(Jniz.currentState + "state.xml");
			JaxbIOBuilder.marshaller.marshal(Jniz.jnizIO, file);

			Jniz.currentState++;
			UndoRedoPanel.buttonRedo.setEnabled(false);
			if (Jniz.currentState > 1) UndoRedoPanel.buttonUndo.setEnabled(true);
			if (Jniz.currentState > Jniz.statesMax) Jniz.currentState = Jniz.statesMax;
			// Saving cuts off any redo history beyond the new snapshot.
			Jniz.statesSaved = Jniz.currentState;
		}
		catch (JAXBException e)
		{
			e.printStackTrace();
		}
	}
	
}

package jniz.tools.tarsos;

import java.util.ArrayList;

/**
 * Reports a note only after it has been heard often enough. Counts are kept per semitone value,
 * and the sightings need not be consecutive.
 */
public class NoteRecognition
{

	public ArrayList <Integer> semitonesList;
	public ArrayList <Integer> counts;
	public long currentTime;
	public long lastTime;
	public int lastSemitones;
	public int idx;
	public int pitchThreshold = 10;
	public int pitchLatency;

	public NoteRecognition()
	{
		semitonesList = new ArrayList<Integer>();
		counts = new ArrayList<Integer>();
		lastTime = 0;
		lastSemitones = -1;
		pitchLatency = 500; //milliseconds
		
	}

	public int add(int semitones)
	{
		currentTime = System.currentTimeMillis(); //do this to avoid errors between these tests

		// A note that was just reported is ignored for pitchLatency milliseconds.
		if(semitones == lastSemitones && currentTime - lastTime < pitchLatency)
			return -1;
		
		idx = semitonesList.indexOf(semitones);
		if(idx == -1) //not found
		{
			semitonesList.add(semitones);
			counts.add(1);
			return -1; //do not draw this note
		}
		else //found
		{
			// With pitchThreshold 10, the count reaches 10 on the tenth sighting. The eleventh
			// sighting reports the note and clears all counts.
			if(counts.get(idx) == pitchThreshold)
			{
				//use final semitones, and clear the list
				semitonesList = new ArrayList<Integer>();
				counts = new ArrayList<Integer>();
				lastTime = currentTime;
				lastSemitones = semitones; //remember this note and don't draw it again until a specific amount of time has passed.
				return lastSemitones;
			}
			else
				counts.set(idx, counts.get(idx)+1);

			return -1;
		}
	 
	}
}

/*
 * Cadence pairs a label with an ordered list of SolverSettings, one per solver passed to
 * addSettings. Each call builds a new SolverSettings rather than storing the argument, fills it
 * with copySettingsFrom and then sets chord root writing from the tonality root.
 */
package jniz.solvers.cadences;

import java.util.ArrayList;

import jniz.solvers.SolverSettings;

public class Cadence{

    public String label;

    public ArrayList<SolverSettings> settings;

    public Cadence(String label){
        this.label = label;
        this.settings = new ArrayList<SolverSettings>();
    }

    public void addSettings(SolverSettings settings, int tonalityRoot){
        SolverSettings newSettings = new SolverSettings();
        // The ignored-voices list is sized from the source before copySettingsFrom runs.
        newSettings.initIgnoredVoices(settings.ignoredVoices.size()); //todas estarão ignoradas
        newSettings.copySettingsFrom(settings);
        newSettings.initChordRootsWrite(tonalityRoot);
        this.settings.add(newSettings);
    }

    public boolean sameNumberVoices(SolverSettings settings){
        // An empty or null list yields false, so a cadence with no settings never matches any
        // voice count.
        if( (this.settings != null && this.settings.size()>0) && (settings.ignoredVoices.size() == this.settings.get(0).ignoredVoices.size()) ) return true;
        else return false;
    }

}

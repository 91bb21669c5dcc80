/*
 * CadencesBuilder keeps an ordered, index-addressed list of Cadence objects. addCadence, create
 * and updateCadence each walk a solver list and pass every solver's settings and the tonality root
 * to Cadence.addSettings. Of these, only create leaves the builder's list unchanged, returning the
 * new cadence to the caller. Index accessors return null or -1 for an out-of-range index instead
 * of throwing.
 */
package jniz.solvers.cadences;

import java.util.ArrayList;

import jniz.solvers.Solver;
import jniz.solvers.SolverSettings;

public class CadencesBuilder{

    public ArrayList<Cadence> cadences;

    public CadencesBuilder(){
        this.cadences = new ArrayList<Cadence>();
    }

    public int cadencesSize(){
        return this.cadences.size();
    }

    public void addCadence(String label, ArrayList<Solver> solvers, int tonalityRoot){
        this.cadences.add( new Cadence(label) );
        for(Solver solver:solvers){
            // Targets the cadence just appended at the end of the list.
            this.cadences.get(this.cadences.size()-1).addSettings(solver.settings, tonalityRoot);
        }
    }

    public Cadence create(String label, ArrayList<Solver> solvers, int tonalityRoot){
        Cadence newCadence = new Cadence(label);
        newCadence.settings = new ArrayList<SolverSettings>();
        for(Solver solver:solvers){
            newCadence.addSettings(solver.settings, tonalityRoot);
        }
        return newCadence;
    }

    /**
     * On an empty list this calls get(-1) and throws IndexOutOfBoundsException.
     */
    public int lastCadenceSettingsSize(){
        return this.cadences.get(this.cadences.size()-1).settings.size();
    }

    public void updateCadence(int idx, ArrayList<Solver> solvers, int tonalityRoot){
        if(idx < 0 || idx >= this.cadencesSize()) return;
        // Replaces the old list rather than appending, so an empty solver list leaves the cadence
        // with no settings.
        this.cadences.get(idx).settings = new ArrayList<SolverSettings>();
        for(Solver solver:solvers){
            this.cadences.get(idx).addSettings(solver.settings, tonalityRoot);
        }
    }

    public Cadence get(int idx){
        if(idx < 0 || idx >= this.cadencesSize()) return null;
        return this.cadences.get(idx);
    }

    public String getLabel(int idx){
        if(idx < 0 || idx >= this.cadencesSize()) return null;
        return this.cadences.get(idx).label;
    }

    public int getSettingsSize(int idx){
        // Returns -1 so an invalid index is told apart from a cadence holding zero settings.
        if(idx < 0 || idx >= this.cadencesSize()) return -1;
        return this.cadences.get(idx).settings.size();
    }

    public void remove(int idx){
        if(idx < 0 || idx >= this.cadencesSize()) return;
        // Code still holding this Cadence afterwards sees null settings.
        this.cadences.get(idx).settings = null;
        this.cadences.remove(idx);
    }

    //Debug methods
    public void show(String from){
        System.out.println("CadencesBuilder show("+from+") size: "+this.cadences.size()+" begin ------------>");
        for(Cadence cadence:this.cadences){
            System.out.println(cadence.label);
        }
        System.out.println("ChordsBuilder show() ------------<");
    }

}

package jniz.ware.symbols.timeSignatures;

import jniz.decorator.AbstractDecorator;
import jniz.model.JModel;
import jniz.ware.symbols.durations.Duration;
import jniz.ware.symbols.durations.WareDurationsBuilder;

/**
 * Durations are numerator/denominator fractions; a measure is nbrNotes reference durations long,
 * so all comparisons cross-multiply instead of dividing fractions.
 */
public class TimeSignature implements AbstractDecorator {
    public String label;
    public Duration duration;
    public int nbrNotes; //nombre de notes dans une mesure, ie si 4:4 alors nbrNotes = 4

    public TimeSignature(String label, Duration duration, int nbrNotes) {
        this.label = label;
        this.duration = duration;
        this.nbrNotes = nbrNotes;
    }

    /**
     * The result is counted in reference durations: with a 1/4 reference, a sum of 3/4 gives
     * (3*4)/(4*1) = 3. A sumCDD of 0 returns 0.
     */
    public float getMeasureNumber(int sumCDN, int sumCDD) {
        //durée cumulée sumCDN/sumCDD exprimée en nombre de durées de référence
        int dNum = this.duration.numerator; //durée de référence
        int dDen = this.duration.denominator;
        if (sumCDD == 0) return 0f;
        float measure = (float) (sumCDN * dDen) / (sumCDD * dNum);
        return measure;
    }

    public boolean isInMeasure(boolean isDot, int sumCDN, int sumCDD, int CDN, int CDD) {
        //isDot correspond à si la durée de la note est affublée d'un point
        int dNum = this.duration.numerator * this.nbrNotes; //durée d'une mesure
        int dDen = this.duration.denominator;
        int usedNum = CDN;
        int usedDen = CDD;

        // Requires WareDurationsBuilder.durations to be non-empty; the last entry's denominator
        // limits which dotted notes get extended.
        int smallestDurationDenominator = WareDurationsBuilder.durations.get(WareDurationsBuilder.durations.size() - 1).denominator;

        // A dot adds half the value: CDN/CDD = 1/4 becomes 3/8.
        if (isDot && CDD < smallestDurationDenominator) {
            usedNum = CDN + 2 * CDN;//on multiplie le cumulatif de la note AJOUTEE par 2 et on l'ajoute à l'autre
            usedDen = 2 * CDD;
        }
        // The running sum plus this note, cross-multiplied: 3/4 plus 1/2 gives 10/8.
        if (sumCDD > 0) {
            //si la note est liée à une note existante il faut le prendre en compte (si sumCDD==0 on ignore cette partie parce qu'on est au 1er tick)
            usedNum = usedNum * sumCDD;
            usedNum += sumCDN * usedDen; //les deux notes ici sont liées on incrémente le numérateur en conséquence
            usedDen = sumCDD * usedDen;
        }
        //si l'index de la mesure de la dernière note est le même alors pas de pb, sinon, tanpis ils seront pas dans le même groupement
        float measureIdxOfLastIncrementedBeat = 0;
        // Both indices count measures. In 4:4 with a 1/4 reference, 10/8 gives (10*4)/(8*4) = 1.25
        // and a previous 3/4 gives 0.75.
        float measureIdxOfNextBeatToIncrement = (float) (usedNum * dDen) / (usedDen * dNum);
        if (sumCDD > 0) {
            //si sumCDD!=0, c'est que c'est pas la 1ere note du ticks, donc indéxOfLastIncrementedBeate > 0
            measureIdxOfLastIncrementedBeat = (float) (sumCDN * dDen) / (sumCDD * dNum);
        }
        // A note fits when both indices share a whole part, or it ends exactly on the next
        // barline: 0.75 to 1.0 fits, 0.75 to 1.25 does not.
        if ((int) measureIdxOfLastIncrementedBeat != (int) measureIdxOfNextBeatToIncrement
                && measureIdxOfNextBeatToIncrement - (int) measureIdxOfLastIncrementedBeat != 1)
            return false; //ci-dessus le 2nd cas sert à prendre en compte les ties inter mesure
        else
            return true;
    }

    /**
     * True when the sum is a whole number of measures: 3:4 with 6/4 gives 24/12 = 2.0, and a sum
     * of 0 also gives true. A sumCDD of 0 makes the float division infinite or NaN, so the result
     * is false, not an exception.
     */
    public boolean endOfMeasure(int sumCDN, int sumCDD) {
        //renvoie true si on pose la durée et qu'on est en fin de mesure
        int dNum = this.duration.numerator * this.nbrNotes; //durée d'une mesure
        int dDen = this.duration.denominator;
        float measureIdxOfLastIncrementedBeat = (float) (sumCDN * dDen) / (sumCDD * dNum);
        if ((int) measureIdxOfLastIncrementedBeat == measureIdxOfLastIncrementedBeat)
            return true;
        else
            return false;
    }

    /**
     * Reads the cumulative sums stored on tick tickIdx-1, which must exist in model.tickCRUD. With
     * a 1/4 reference, 3/4 is a beat, while 5/8 gives 2.5 and is not.
     */
    public boolean onBeat(JModel model, int tickIdx) { //renvoie true si le Tick tombe sur un temps
        // si l'index obtenu est entier alors c'est un temps
        if (tickIdx == 0) return true;
        int measure = (int) ((float) (model.tickCRUD.get(tickIdx - 1).durationNumeratorSum * this.duration.denominator) /
                (model.tickCRUD.get(tickIdx - 1).durationDenominatorSum * this.duration.numerator));
        if (((float) (model.tickCRUD.get(tickIdx - 1).durationNumeratorSum
                * this.duration.denominator)) / (model.tickCRUD.get(tickIdx - 1).durationDenominatorSum * this.duration.numerator)
                == measure) return true;
        else return false;
    }

    /**
     * Beats are counted from the start, not per measure. The divisible-by-3 test runs first, so
     * 6:8 is strong on beats 0, 3, 6 and 4:4 on beats 0, 2, 4. If nbrNotes is divisible by
     * neither, every tick after 0 returns false.
     */
    public boolean onStrongBeat(JModel model, int tickIdx ) { //si le Tick doit être temps fort
        if (tickIdx == 0) return true; //le premier temps de la mesure est forcément temps fort
        int measure = (int) ((float) (model.tickCRUD.get(tickIdx - 1).durationNumeratorSum * this.duration.denominator) /
                (model.tickCRUD.get(tickIdx - 1).durationDenominatorSum * this.duration.numerator));
        if (((float) (model.tickCRUD.get(tickIdx - 1).durationNumeratorSum * this.duration.denominator))
                / ((float) (model.tickCRUD.get(tickIdx - 1).durationDenominatorSum * this.duration.numerator)) != measure) return false;
        else {
            if (this.nbrNotes % 3 == 0) { //dans le cas où les mesures doivent être décomposées en 3
                if (measure % 3 == 0) return true;
                else return false;
            }//sinon pour les mesures à nombre de notes pair
            else if (this.nbrNotes % 2 == 0) {
                if (measure % 2 == 0) return true;
                else return false;
            }
        }
        return false;
    }

}

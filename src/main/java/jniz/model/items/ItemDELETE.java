/*
 * Removes entries from the flat item list: single slots on request, and runs of ticks from a given
 * tick onward in which every voice slot only continues an item that began on an earlier tick.
 */
package jniz.model.items;

import jniz.model.JModel;
import jniz.model.ModelComponent;

//                        ITEM DELETE

//                  ITEM DELETE INDEX :

//              I.1.    DELETE __ Remove Zombies
//              I.2.    DELETE __ Remove Item

//------------------------------------------------------------------------

public class ItemDELETE extends ModelComponent {

    public ItemDELETE(JModel model) {
        super(model);
    }

    //      I.1     DELETE __ Remove Zombies
    //------------------------------------------------------------------------

    public int removeTicksZombies(int tickIdx) {
        int ticksRemoved = 0;
        int i;
        boolean isZombie;
        Item item;
        int itemIdx;

        // A tick is a zombie when every voice slot holds an item whose first list index lies
        // before that slot; the first tick with an item starting in it ends the scan by pushing
        // tickIdx to the tick count.
        while (tickIdx < this.model.ticksBuilder.ticksSize()) {
            isZombie = true;
            for (i = 0; i < this.model.voicesBuilder.voicesSize(); i++) {
                itemIdx = i + tickIdx * this.model.voicesBuilder.voicesSize();
                item = this.model.itemCRUD.itemREAD.get(itemIdx);
                if (this.model.itemCRUD.itemREAD.indexOf(item) == itemIdx) {
                    tickIdx = this.model.ticksBuilder.ticksSize();
                    isZombie = false;
                    break;
                }
            }
            // tickIdx is not advanced because the next tick shifts into the same index; the row
            // goes by removing the same list index once per voice.
            if (isZombie) {
                this.model.intervalDELETE.remove(tickIdx);
                for (i = 0; i < this.model.voicesBuilder.voicesSize(); i++)
                    this.model.itemsBuilder.items.remove(tickIdx * this.model.voicesBuilder.voicesSize());
                this.model.tonalityCRUD.remove(tickIdx);
                this.model.chordCRUD.remove(tickIdx);
                this.model.tickCRUD.remove(tickIdx);
                ticksRemoved++;
            }
        }
        // Returns the count of ticks removed, 0 when tickIdx is already at or past the end.
        return ticksRemoved;
    }


    //      I.2     DELETE __ Remove Item
    //------------------------------------------------------------------------

    public void remove(int itemIdx) {
        this.model.itemsBuilder.items.remove(itemIdx);
    }

}

/*
 * Coordinates edits to the score's items, which sit in one flat list at index tick times voice
 * count plus voice, so each tick owns a row of one item per voice. The update path turns a panel
 * position into a list index, then either creates ticks past the end of the list or hands the
 * change to ItemUPDATE, refreshes intervals and plays the result. Voice creation and removal
 * insert or remove one item per tick row before the voice list itself changes, then rebuild
 * intervals and refresh the model.
 */
package jniz.model.items;

import jniz.Jniz;
import jniz.controllers.items.ItemsController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.accidents.AccidentDecorator;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.decorator.symbols.keys.KeyDecorator;
import jniz.decorator.symbols.keys.KeysDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.model.JModel;
import jniz.model.ModelComponent;

//                        ITEM CRUD

//                    ITEM CRUD INDEX :

//              I.1.    CRUD PRINCIPAL
//              I.2.    CREATE __ Create Key Voices
//              I.3.    DELETE __ Remove Voices
//              I.4.    CLEAN __ Clean Voices


//      I.1.    CRUD PRINCIPAL

public class ItemCRUD extends ModelComponent {

    /**
     * Helpers built on the same model; the methods below route reads, inserts and removals through
     * them.
     */
    public ItemREAD itemREAD;
    public ItemCREATE itemCREATE;
    public ItemDELETE itemDELETE;
    public ItemUPDATE itemUPDATE;

    public ItemCRUD(JModel model) {
        super(model);
        this.itemREAD = new ItemREAD(model);
        this.itemCREATE = new ItemCREATE(model);
        this.itemDELETE = new ItemDELETE(model);
        this.itemUPDATE = new ItemUPDATE(model);
    }

    //  update
    //-----------------------

    public int update(TonalityDecorator tonality, DurationDecorator duration, AccidentDecorator accident, int itemPanelTickIdx, boolean simulation, int voiceIdx, int range, boolean tie) {
        // A voice index at or beyond the current voice count is rejected with -1 before any index
        // is computed.
        if (voiceIdx >= VoicesController.voicesSize())
            return -1;

        // Panel tick plus ViewsController.firstTick gives the absolute tick; e.g. with 3 voices,
        // panel tick 2, firstTick 4 and voice 1, the index is (2+4)*3+1 = 19, in tick 6.
        int itemIdx = (itemPanelTickIdx + ViewsController.firstTick) * VoicesController.voicesSize() + voiceIdx;
        // In simulation the panel index is taken modulo the voice count, which always lands in the
        // first tick row.
        if (simulation)
            itemIdx = itemPanelTickIdx % VoicesController.voicesSize();

        if (this.model.ticksBuilder.ticksSize() < 2)
            tie = false;

        // An index past the end means the target tick does not exist yet; on successful creation
        // the interval of the last tick is built and its result returned, otherwise -1.
        if (itemIdx >= this.model.itemsBuilder.items.size()) {
            //  We need to create ticks
            if (this.itemCREATE.createTick(tonality, duration, accident, itemIdx / VoicesController.voicesSize(), voiceIdx, range, tie, simulation) >= 0)
                return this.model.intervalCREATE.create(this.model.ticksBuilder.ticksSize() - 1);
            return -1;
        }

        // tonRange stays -1 for anything that is not a NoteDecorator; only notes get a range from
        // ItemsController.tonRange.
        int tonRange = -1;
        if (duration instanceof NoteDecorator)
            tonRange = ItemsController.tonRange(tonality, voiceIdx, range);


        //----------------------------------
        int lastTickIdx = this.itemUPDATE.updateTick(
                tonality,
                duration,
                accident,
                itemIdx / VoicesController.voicesSize(),
                itemIdx,
                voiceIdx,
                tonRange,
                range,
                tie
        );
        //----------------------------------

        if (lastTickIdx >= 0)
            this.model.intervalUPDATE.update(itemIdx / VoicesController.voicesSize(), lastTickIdx + 1);

        // The item is read back from itemIdx after every update, so the played note carries the
        // new values.
        if (!simulation)
            Jniz.playerBuilder.playNote(this.model.itemCRUD.itemREAD.get(itemIdx));
        // Returns updateTick's last tick index; intervals were refreshed only when it was
        // non-negative.
        return lastTickIdx;
    }

    //      I.2.    CREATE __ Create Key Voices
    //------------------------------------------------------------------------
    //  Create Key Voices
    //          createGKeyVoice
    //          createFKeyVoice
    //          createPercuVoice
    public void createGKeyVoice(int voiceIdx) {
        int insertVoiceIdx = 0;
        int lastKeyIdx = this.model.voiceCRUD.lastKeyIdx(KeysDecoratorsBuilder.gKeyDecorator);

        // G-key voices stay at the top: with none the new voice goes to 0, a request inside the G
        // block keeps its index, and one below it goes right after the last G voice; e.g. last G
        // voice at 1 and request 3 gives 2.
        if (lastKeyIdx == -1)
            insertVoiceIdx = 0;
        else if (voiceIdx <= lastKeyIdx)
            insertVoiceIdx = voiceIdx;
        else
            insertVoiceIdx = lastKeyIdx + 1;
        fillVoiceAndUpdateModel(KeysDecoratorsBuilder.gKeyDecorator, insertVoiceIdx);
    }

    public void createFKeyVoice(int voiceIdx) {
        int insertVoiceIdx = 0;
        int lastKeyIdx = this.model.voiceCRUD.lastKeyIdx(KeysDecoratorsBuilder.fKeyDecorator);

        // F-key voices follow the G block: with no F voice the new one goes after the last G
        // voice, or at the requested index if there is no G voice either.
        if (lastKeyIdx == -1) {
            lastKeyIdx = this.model.voiceCRUD.lastKeyIdx(KeysDecoratorsBuilder.gKeyDecorator);
            if (lastKeyIdx == -1)
                insertVoiceIdx = voiceIdx;
            else
                insertVoiceIdx = lastKeyIdx + 1;
        } else {
            // Inside the F block the index is clamped to no earlier than the first F voice, e.g. F
            // voices at 2..3 and request 0 gives 2; past the block it goes after the last F voice.
            if (voiceIdx <= lastKeyIdx) {
                int firstKeyIdx = this.model.voiceCRUD.firstKeyIdx(KeysDecoratorsBuilder.fKeyDecorator);
                if (voiceIdx < firstKeyIdx)
                    insertVoiceIdx = firstKeyIdx;
                else
                    insertVoiceIdx = voiceIdx;
            } else
                insertVoiceIdx = lastKeyIdx + 1;
        }
        fillVoiceAndUpdateModel(KeysDecoratorsBuilder.fKeyDecorator, insertVoiceIdx);
    }

    public void createPercuVoice(int voiceIdx) {
        int insertVoiceIdx = 0;
        int lastKeyIdx = this.model.voiceCRUD.lastKeyIdx(KeysDecoratorsBuilder.percuKeyDecorator);

        // Percussion voices go to the bottom: with none the new voice is appended at the current
        // voice count; otherwise the same clamping as for F keys applies.
        if (lastKeyIdx == -1)
            insertVoiceIdx = this.model.voicesBuilder.voicesSize();
        else if (voiceIdx <= lastKeyIdx) {
            int firstKeyIdx = this.model.voiceCRUD.firstKeyIdx(KeysDecoratorsBuilder.percuKeyDecorator);
            if (voiceIdx < firstKeyIdx)
                insertVoiceIdx = firstKeyIdx;
            else
                insertVoiceIdx = voiceIdx;
        } else
            insertVoiceIdx = lastKeyIdx + 1;

        fillVoiceAndUpdateModel(KeysDecoratorsBuilder.percuKeyDecorator, insertVoiceIdx);
    }

    //  Fill Voice
    private void fillVoiceAndUpdateModel(KeyDecorator keyDecorator, int insertVoiceIdx) {
        // The voice count is still the old n here, and earlier rows have already grown by one, so
        // i*(n+1)+insertVoiceIdx is the slot in row i; e.g. n=2 and slot 1 give indexes 1, 4, 7.
        for (int i = 0; i < this.model.ticksBuilder.ticksSize(); i++)
            this.model.itemCRUD.itemCREATE.add(
                    i * (VoicesController.voicesSize() + 1) + insertVoiceIdx,
                    this.model.itemCRUD.itemCREATE.create(
                            TonalitiesController.getTonality(i),
                            TicksController.get(i).duration,
                            null,
                            -1,
                            -1,
                            false,
                            this.model.ticksBuilder.ticksSize()));

        // The voice is registered only after the loop, because the index formula above relies on
        // the old count.
        VoicesController.createKeyVoice(keyDecorator, insertVoiceIdx);
        this.model.intervalCREATE.recreateIntervals();
        this.model.update();
    }

    //      I.3.    DELETE __ Remove Voices
    //------------------------------------------------------------------------
    //  Remove Voice
    public void removeVoice(int voiceIdx) {
        // Mirrors insertion: with the old count n, rows before i have already shrunk to n-1, so
        // n=3 and voice 1 remove indexes 1, 3, 5.
        for (int i = 0; i < this.model.ticksBuilder.ticksSize(); i++)
            this.model.itemCRUD.itemDELETE.remove(i * (VoicesController.voicesSize() - 1) + voiceIdx);

        VoicesController.remove(voiceIdx);
        this.model.intervalCREATE.recreateIntervals();
        this.model.update();
    }


    //      I.4.    CLEAN __ Clean Voices
    //------------------------------------------------------------------------
    public void cleanVoice(int voiceIdx, int firstTick, int lastTick) {
        // lastTick is exclusive; an item spanning several ticks is reached once for each slot it
        // occupies.
        for (int i = firstTick; i < lastTick; i++)
            this.model.itemCRUD.itemREAD.get(i * VoicesController.voicesSize() + voiceIdx).clean();
        this.model.update();
    }

}

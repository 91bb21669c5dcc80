/*
 * Links the center panel's item panels to the model's items. Input from a panel or from MIDI is
 * written into the model through itemCRUD; then the rules are checked again and the song view is
 * refreshed. updateViewFromModel rebuilds every visible panel's duration, accident, range, ties,
 * color and labels from its item. A visible panel (tick i, voice j) maps to model item
 * (i+firstTick)·V + (j+firstVoice), where V is voicesSize, so most methods depend on the static
 * ViewsController offsets. The free-mode variants use the tonality from TonalitiesController.getCM
 * and an explicit accident instead of the tick's own tonality.
 */
package jniz.controllers.items;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.controllers.durations.DurationsController;
import jniz.controllers.nonHarmonicTones.NonHarmonicTonesController;
import jniz.controllers.song.SongController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.timeSignatures.TimeSignaturesController;
import jniz.controllers.tonalities.TonalitiesController;
import jniz.controllers.views.ViewsController;
import jniz.controllers.voices.VoicesController;
import jniz.decorator.symbols.accidents.AccidentDecorator;
import jniz.decorator.symbols.accidents.AccidentsDecoratorsBuilder;
import jniz.decorator.symbols.durations.DurationDecorator;
import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.decorator.symbols.tonalities.TonalityDecorator;
import jniz.model.JModel;
import jniz.model.items.Item;
import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;
import jniz.tools.languages.LanguagesBuilder;
import jniz.tools.player.MidiInput;
import jniz.view.panels.center.CenterPanel;
import jniz.view.panels.center.ItemPanel;
import jniz.ware.keyboard.notes.KbNotesBuilder;
import jniz.ware.symbols.keys.Key;
import jniz.ware.symbols.timeSignatures.TimeSignature;
import jniz.ware.symbols.tonalities.Tonality;
import jniz.ware.symbols.tonalities.WareTonalitiesBuilder;

/**
 * items panel controller<br>
 */

public class ItemsController {

    /** mise à jour de l'objet Item de modèle associé à l'ItemPanel itemPanel et d'après les données de l'ItemPanel,
     * du menu et de visibilité de panels
     * @param itemPanel   
     */

    public static void updateModelFromItemPanel(ItemPanel itemPanel) {

        // When the dot option is on, the duration two places later in the builder's durations list
        // is taken. This relies on that list's ordering, and the shifted index must still be
        // inside the list.
        DurationDecorator duration = DurationsController.getDefautDuration();
        if (DurationsController.dot()) {      
            duration = DurationsDecoratorsBuilder.durations.get(DurationsDecoratorsBuilder.durations.indexOf(duration) + 2);
        }

        // These tick and voice indices are panel positions, not model positions.
        int tickIdx = CenterPanel.getTickIdx(itemPanel);
        int voiceIdx = CenterPanel.getVoiceIdx(itemPanel);

        // The tonality is looked up at the model tick, but update receives the tick in panel
        // coordinates and the voice shifted by firstVoice. A negative result means the item could
        // not be placed.
        int lastTickIdx = Jniz.model.itemCRUD.update(TonalitiesController.getTonality(tickIdx + ViewsController.firstTick),
                duration,
                DurationsController.getDefautAccident(),  
                tickIdx,
                false,
                voiceIdx + ViewsController.firstVoice,
                itemPanel.range,
                DurationsController.tie()
                );

        if (lastTickIdx >= 0) {
            // Editing the last visible tick moves the view one tick forward.
            if (CenterPanel.getTickIdx(itemPanel) == (ViewsController.maxTicks - 1)) {
                ++ViewsController.firstTick;
            }

            // The rules are checked before the song view is rebuilt, so the refresh can show the
            // errors just found.
            checkErrors();
            SongController.updateViewFromModel(true);

            Jniz.view.frame.disposeSolverFrames();
            Jniz.view.frame.tonalitiesSimulationPanel.setVisible(false);
        } else {
            // The same localized string is used for both the message and the title.
            JOptionPane.showMessageDialog(null,
                    LanguagesBuilder.messages.getString("timer_duration_error_title"),
                    LanguagesBuilder.messages.getString("timer_duration_error_title"),
                    JOptionPane.INFORMATION_MESSAGE);
        }

    }

    /** mise à jour de l'objet Item de modèle associé à l'ItemPanel itemPanel et d'après les données de l'ItemPanel,
     * du menu et de visibilité de panels si Mode libre
     * @param itemPanel
     * @param accident
     */  

    public static void updateModelFromItemPanelFree(ItemPanel itemPanel, AccidentDecorator accident) {

        DurationDecorator duration = DurationsController.getDefautDuration();
        if (DurationsController.dot()) {      
            duration = DurationsDecoratorsBuilder.durations.get(DurationsDecoratorsBuilder.durations.indexOf(duration) + 2);
        }

        // Unlike updateModelFromItemPanel, this runs no rule check and leaves the solver frames
        // alone. It marks the song as changed and uses the caller's accident.
        int lastTickIdx = Jniz.model.itemCRUD.update(TonalitiesController.getCM(),
                duration,
                accident,  
                CenterPanel.getTickIdx(itemPanel),
                false,
                CenterPanel.getVoiceIdx(itemPanel) + ViewsController.firstVoice,
                itemPanel.range,
                DurationsController.tie()
                );

        if (lastTickIdx >= 0) {
            SongController.changeFlag = true;
            if (CenterPanel.getTickIdx(itemPanel) == (ViewsController.maxTicks - 1)) {
                ++ViewsController.firstTick;
            }

            SongController.updateViewFromModel(true);
        } else {
            JOptionPane.showMessageDialog(null,
                    LanguagesBuilder.messages.getString("timer_duration_error_title"),
                    LanguagesBuilder.messages.getString("timer_duration_error_title"),
                    JOptionPane.INFORMATION_MESSAGE);
        }

    }

    /** vérification des règles sur tous les ticks */
    public static void checkErrors() {
        // The whole song is checked, from tick 0 to the last tick. ErrorsBuilder.init must run
        // before the check and deleteNotConfirmedRules after it. With no ticks, lastTickIdx is -1.
        int firstTickIdx = 0;
        int lastTickIdx = TicksController.ticksSize() - 1;
        ErrorsBuilder.init();

        Jniz.rulesBuilder.check(firstTickIdx, lastTickIdx, Jniz.rulesModel);
        ErrorsBuilder.deleteNotConfirmedRules();
    }

    public static void updateViewFromModel() {

        // A minor first tonality is replaced by the entry just before it in
        // WareTonalitiesBuilder.tonalities, which depends on that list's order. The notes of the
        // resulting tonality decide when an accident sign is drawn.
        Tonality firstTonality = (Tonality) TonalitiesController.firstTonality().absd;
        if (firstTonality.mode.equals("minor")) {
            firstTonality = (Tonality) WareTonalitiesBuilder.tonalities.get(WareTonalitiesBuilder.tonalities.indexOf(firstTonality) - 1);
        }

        for (int i = 0 ; i < ViewsController.maxTicks ; ++i) {
            // The voice loop stops at voicesSize - firstVoice, so it covers the voices from
            // firstVoice up to the last one.
            for (int j = 0 ; j < VoicesController.voicesSize()-ViewsController.firstVoice ; ++j) {
                // Panels are stored with voicesSize slots per visible tick, so panel i·V + j
                // belongs to tick i and voice j.
                ItemPanel itemPanel = (ItemPanel) CenterPanel.itemPanels.get(i * VoicesController.voicesSize() + j);
                // Every panel is cleared first, so a panel with no matching item stays empty.
                itemPanel.durationDecorator = null;
                itemPanel.accidentDecorator = null;
                itemPanel.nhtLabel = null;
                itemPanel.toolTipText = "";
                itemPanel.errorConfirmed = false;

                // For example, with V=4, firstTick=2 and firstVoice=1, panel tick 0 and voice 1
                // read item (0+2)·4 + (1+1) = 10.
                int itemIdx = ((i+ViewsController.firstTick)* VoicesController.voicesSize()) + (j + ViewsController.firstVoice);

                if (itemIdx >= itemsSize()) {
                    continue;
                }

                Item item = Jniz.model.itemCRUD.itemREAD.get(itemIdx);

                // The slot is skipped when indexOf finds an equal item at an earlier index, so
                // each such item is drawn only at its first position.
                if (!(itemIdx == Jniz.model.itemCRUD.itemREAD.indexOf(item))) {
                    continue;
                }

                //duration, accident
                itemPanel.durationDecorator = item.duration;
                // The default is no accident; the checks below may replace it.
                itemPanel.accidentDecorator = AccidentsDecoratorsBuilder.noAccidentDecorator;

                //accident calculé d'après kbNote et tonality
                if ((item.kbNote != null) && (item.kbNote.semitones != firstTonality.notes.get(item.tonRange).semitones)) {
                    // The accident is computed only when the note's semitones differ from those of
                    // the first tonality's note at tonRange. The kbNote's accident for the item's
                    // tonality maps 0 to natural, -1 and 1 to flat and sharp, and -2 and 2 to
                    // double flat and double sharp. Any other value keeps no accident.
                    if (item.kbNote.accidents.get(item.tonalityIdx) == 0) {
                        itemPanel.accidentDecorator = AccidentsDecoratorsBuilder.naturalDecorator;
                    } else {
                        if (item.kbNote.accidents.get(item.tonalityIdx) == -1) {
                            itemPanel.accidentDecorator = AccidentsDecoratorsBuilder.flatDecorator;
                        } else if (item.kbNote.accidents.get(item.tonalityIdx) == 1) {
                            itemPanel.accidentDecorator = AccidentsDecoratorsBuilder.sharpDecorator;
                        } else if (item.kbNote.accidents.get(item.tonalityIdx) == -2) {
                            itemPanel.accidentDecorator = AccidentsDecoratorsBuilder.doubleFlatDecorator;
                        } else if (item.kbNote.accidents.get(item.tonalityIdx) == 2) {
                            itemPanel.accidentDecorator = AccidentsDecoratorsBuilder.doubleSharpDecorator;
                        }
                    }
                }
                // An explicit accident stored on the item overrides the computed one.
                if ((item.accident != null) && (item.accident != AccidentsDecoratorsBuilder.noAccidentDecorator)) {
                    itemPanel.accidentDecorator = item.accident;
                }

                //range, ties
                item.range = range(item.tonality, j + ViewsController.firstVoice, item.tonRange);
                // The range is recomputed from the voice key's C0Range and tonRange and written
                // into the model item as well as the panel.
                itemPanel.range = item.range;
                
                itemPanel.prevTie = item.prevTie;
                itemPanel.nextTie = item.nextTie;

                //couleur notes
                if ((item.errors != null) && (item.errors.size() != 0)) {
                    // Items with errors start in the default color. A non-harmonic tone then
                    // applies the to-confirm color or its own label and color, and errors can
                    // still turn the panel red after that.
                    itemPanel.itemColor = ViewsController.defaultToneColor;
                    
                    itemPanel.errorConfirmed = true;

                    if (item.nonHarmonicTone != null) {
                        if (!item.confirmed) {
                            itemPanel.itemColor = ViewsController.toConfirmToneColor;
                        } else {
                            itemPanel.toolTipText = NonHarmonicTonesController.getLabel(item.nonHarmonicTone);
                            if (IOController.nhtLabels) {
                                // The label is the first character of the non-harmonic tone's
                                // name, lowercased only for the passing decorator.
                                itemPanel.nhtLabel = NonHarmonicTonesController.getLabel(item.nonHarmonicTone).substring(0, 1);
                                if (item.nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.passingDecorator) {
                                    itemPanel.nhtLabel = itemPanel.nhtLabel.toLowerCase();   
                                }
                            }
                            itemPanel.itemColor = item.nonHarmonicTone.color;
                        }
                    }

                    if (!IOController.errorsHide) {
                        for (Boolean errorConfirmed : item.errorsConfirmed) {
                            // A single unconfirmed error is enough to mark the whole panel red and
                            // unconfirmed.
                            if (!errorConfirmed && !IOController.errorsHide) {
                                itemPanel.errorConfirmed = false;
                                itemPanel.itemColor = Color.red;
                            }
                        }  
                    }
                } else if (item.nonHarmonicTone != null) {
                    if (!item.confirmed) {
                        itemPanel.itemColor = ViewsController.toConfirmToneColor;
                    } else {
                        itemPanel.toolTipText = NonHarmonicTonesController.getLabel(item.nonHarmonicTone);

                        if (IOController.nhtLabels) {
                            itemPanel.nhtLabel = NonHarmonicTonesController.getLabel(item.nonHarmonicTone).substring(0, 1);
                            if (item.nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.passingDecorator) {
                                itemPanel.nhtLabel = itemPanel.nhtLabel.toLowerCase();   
                            }
                        }
                        itemPanel.itemColor = item.nonHarmonicTone.color;
                    }
                } else {
                    // Without errors or a non-harmonic tone, a non-zero accidentDiff shows the
                    // to-confirm color until the item is confirmed.
                    if (item.accidentDiff != 0) {
                        if (!item.confirmed) {
                            itemPanel.itemColor = ViewsController.toConfirmToneColor;
                        } else {
                            itemPanel.itemColor = ViewsController.defaultToneColor;
                        }
                    } else {
                        itemPanel.itemColor = ViewsController.defaultToneColor;
                    }
                }
            }
        }
    }

    /**
     * Only recolors panels red. The next updateViewFromModel pass sets a new color for each panel
     * it matches to an item.
     */
    public static void showSpecificErrors(ArrayList<Item> items) {
        for (int i = 0 ; i < items.size() ; ++i) {
            // Model index minus the first visible tick's and voice's offsets gives the panel
            // index. Items outside the view, or not found (indexOf -1), are skipped.
            int itemIdx = Jniz.model.itemCRUD.itemREAD.indexOf(items.get(i)) - (ViewsController.firstTick * VoicesController.voicesSize()) - ViewsController.firstVoice;
            
            if ((itemIdx < 0) || (itemIdx >= CenterPanel.itemPanels.size())) {
               continue; 
            }
            
            // This works because the panel list stores voicesSize slots per tick, the same layout
            // the model uses.
            ItemPanel itemPanel = (ItemPanel) CenterPanel.itemPanels.get(itemIdx);
            itemPanel.itemColor = Color.RED;
        }
    }

    public static ArrayList<RuleError> errorsFromItem(ItemPanel itemPanel) {

        // Reverses the view mapping by adding firstTick·V + firstVoice to the panel's index.
        int itemIdx = (CenterPanel.itemPanels.indexOf(itemPanel) + (ViewsController.firstTick * VoicesController.voicesSize()) + ViewsController.firstVoice);
        if ((itemIdx < 0) || (itemIdx >= Jniz.model.itemsBuilder.itemsSize())) {
            // Returns null for an index beyond the model's items; otherwise it returns the item's
            // error list, which may itself be null.
            return null;
        }

        Item item = Jniz.model.itemCRUD.itemREAD.get(itemIdx);
        return item.errors;
    }

    /** Si tick dernier d'une mesure
     * @param itemPanel  
     * @return <samp>true</samp> si dernier tick de mesure sinon <samp>false</samp>
     */  

    public static boolean endOfMeasure(ItemPanel itemPanel) {

        // A tick beyond the model gives false. Otherwise the first time signature decides from the
        // tick's total duration, kept as a numerator and denominator sum.
        int tickIdx = CenterPanel.getTickIdx(itemPanel) + ViewsController.firstTick;

        if (tickIdx >= Jniz.model.ticksBuilder.ticksSize()) {
            return false;
        }

        return ((TimeSignature) TimeSignaturesController.firstTimeSignature().absd).endOfMeasure(
                Jniz.model.tickCRUD.get(tickIdx).durationNumeratorSum,
                Jniz.model.tickCRUD.get(tickIdx).durationDenominatorSum);
    }

    /** saisie MIDI d'une note dans la tonalité du tick courant
     * @param semitones
     * @return <samp>true</samp> si la note a été saisie sinon <samp>false</samp>
     */

    public static boolean midiInput(int semitones) {

        // The note is accepted only if its keyboard note is in the current tick's tonality; its
        // position in that tonality's notes becomes the tonRange.
        Tonality tonality = (Tonality) TonalitiesController.getTonality(MidiInput.inputTickIdx + ViewsController.firstTick).absd;

        int idx = tonality.notes.indexOf(KbNotesBuilder.notes.get(semitones));
        if (idx == -1) {
            return false;
        }

        int range = range(MidiInput.inputVoiceIdx + ViewsController.firstVoice, idx);

        // The allowed range runs from -(8 + 2·extraLines) + gap to 2·extraLines + gap. For
        // example, extraLines 2 and gap 0 give -12 to 4.
        int rangeMax = ViewsController.extraLines * 2 + tonality.gap;
        int rangeMin = -(8+ViewsController.extraLines * 2) + tonality.gap;

        if ((range < rangeMin) || (range > rangeMax)) {
            return false;
        } 

        ((ItemPanel) CenterPanel.itemPanels.get(MidiInput.itemPanelIdx)).range = range;
        // The target panel's range must be set first, because updateModelFromItemPanel reads it
        // from the panel.
        updateModelFromItemPanel((ItemPanel) CenterPanel.itemPanels.get(MidiInput.itemPanelIdx));
        return true;
    }

    public static boolean midiInputFree(int semitones) {

        AccidentDecorator accident = DurationsController.getDefautAccident();

        Tonality tonality = (Tonality) TonalitiesController.getCM().absd;

        int idx = tonality.notes.indexOf(KbNotesBuilder.notes.get(semitones));

        // A note not found in the tonality is tried again one semitone higher and entered with a
        // flat. If that also fails, nothing is entered.
        if (idx == -1) {          
            accident = AccidentsDecoratorsBuilder.flatDecorator;
            idx = tonality.notes.indexOf(KbNotesBuilder.notes.get(semitones +1));

            if (idx == -1) {
                return false;
            }         
        } 

        int range = range(MidiInput.inputVoiceIdx + ViewsController.firstVoice, idx);
        int rangeMax = ViewsController.extraLines * 2 + tonality.gap;
        int rangeMin = -(8+ViewsController.extraLines * 2) + tonality.gap;

        if ((range < rangeMin) || (range > rangeMax)) {
            return false;
        } 

        ((ItemPanel) CenterPanel.itemPanels.get(MidiInput.itemPanelIdx)).range = range;
        // The accident chosen above is passed on explicitly instead of the panel's default
        // accident.
        updateModelFromItemPanelFree((ItemPanel) CenterPanel.itemPanels.get(MidiInput.itemPanelIdx), accident);
        return true;
    }

    /** nettoyage de la portée (du pentagramme). Dans le modèle: suppression de tous items de voice <samp>voiceIdx</samp> pour tous ticks
     * @param voiceIdx
     */

    public static void cleanVoice(int voiceIdx) {
        // Clears the voice over all ticks, with tick 0 as the start and ticksSize as the end.
        Jniz.model.itemCRUD.cleanVoice(voiceIdx,0,Jniz.model.ticksBuilder.ticksSize());
    }   

    public static void removeVoice(int voiceIdx) {
        Jniz.model.itemCRUD.removeVoice(voiceIdx);
    }

    /** créer une portée Sol dans le modèle */
    public static void createGKeyVoice(int voiceIdx) {
        Jniz.model.itemCRUD.createGKeyVoice(voiceIdx);
    }

    /** créer une portée Fa dans le modèle */
    public static void createFKeyVoice(int voiceIdx) {
        Jniz.model.itemCRUD.createFKeyVoice(voiceIdx);
    }

    /** créer une portée Percussion dans le modèle */
    public static void createPercuVoice(int voiceIdx) {
        Jniz.model.itemCRUD.createPercuVoice(voiceIdx);
    }

    public static int itemsSize() {
        return Jniz.model.itemsBuilder.itemsSize();
    }

    public static Item get(int itemIdx) {
        // Reads from itemsBuilder.items, while updateViewFromModel reads through
        // itemCRUD.itemREAD.
        return Jniz.model.itemsBuilder.items.get(itemIdx);
    }

    public static int indexOf(Item item) {
        return Jniz.model.itemsBuilder.items.indexOf(item);
    }

    /**
     * Both conversions subtract their argument from the voice key's C0Range, so each one undoes
     * the other. For example, with C0Range 10, range 3 gives tonRange 7, and tonRange 7 gives
     * range 3 again.
     */
    public static int tonRange(TonalityDecorator tonality, int voiceIdx, int range) {
        return (((Key) VoicesController.getKeyDecorator(voiceIdx).absd).C0Range - range);
    }

    public static int range(TonalityDecorator tonality, int voiceIdx, int tonRange) {
        return (((Key) VoicesController.getKeyDecorator(voiceIdx).absd).C0Range - tonRange);
    }

    public static int range(int voiceIdx,int tonRange) {
        return (((Key) VoicesController.getKeyDecorator(voiceIdx).absd).C0Range - tonRange);
    }

    public static void resetTies(int tickIdx) {
        // The argument is checked against the item count and used as an item index; a value out of
        // range does nothing.
        if ((tickIdx < 0) || (tickIdx >= Jniz.model.itemsBuilder.itemsSize())) {
            return;
        }

        get(tickIdx).resetTies();
    }

    public static boolean startAtTickIdx(int tickIdx, Item item, JModel model) {
    	
    	// An item starts at tickIdx when its list index divided by voicesSize equals tickIdx. With
    	// integer division, an item missing from the list (-1) gives 0 whenever there is more than
    	// one voice.
    	if (((model.itemsBuilder.items.indexOf(item)/model.voicesBuilder.voicesSize()) == tickIdx)) {
    		return true;
    	}
    	
    	return false;
    
    }

}

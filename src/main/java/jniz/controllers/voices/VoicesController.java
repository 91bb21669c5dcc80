package jniz.controllers.voices;

import jniz.Jniz;
import jniz.controllers.IOController;
import jniz.decorator.symbols.keys.KeyDecorator;
import jniz.decorator.symbols.keys.KeysDecoratorsBuilder;
import jniz.decorator.voices.VoiceDecorator;
import jniz.model.JModel;

/**
 * Static entry points to the voices of Jniz.model. The constructor adds all gKey voices first,
 * then fKey voices, then percussion voices, so list indexes follow that order.
 */
public class VoicesController
{
   /** Default live object instanciation: create voices for each staff (clef gKey, clef fKey or percussion). **/
   public VoicesController()
   {
      // Create staves for the precised number of gKeys.
      for (int i = 0; i < IOController.gKeys; i++)
         Jniz.model.voiceCRUD.create(new VoiceDecorator(KeysDecoratorsBuilder.gKeyDecorator, 0, -1, 100, false));

      // Create staves for the precised number of fKeys.
      for (int i = 0; i < IOController.fKeys; i++)
         Jniz.model.voiceCRUD.create(new VoiceDecorator(KeysDecoratorsBuilder.fKeyDecorator, 0, -1, 100, false));

      // Create percussion lines for the precised number of percuKeys.
      for (int i = 0; i < IOController.pKeys; i++)
         Jniz.model.voiceCRUD.create(new VoiceDecorator(KeysDecoratorsBuilder.percuKeyDecorator, -1, 0, 100, false));
   }

   /**
    ** voicesSize
    **    return staves list size (equal to the musical sheet number of staves).
    **/

   public static int voicesSize()
   {
      // The count comes from voicesBuilder, while every other method here goes through voiceCRUD.
      return Jniz.model.voicesBuilder.voicesSize();
   }

   /**
    **  getVoice
    **    return the staff stored in staves list associated to the given line.
    **/

   public static VoiceDecorator getVoice(int voiceIdx)
   {
      // voiceIdx is passed through unchecked, so its valid range is whatever voiceCRUD accepts.
      return Jniz.model.voiceCRUD.get(voiceIdx);
   }

   /**
    ** isPercussion
    **    return true if the voice associated to the given staff, line or space
    **    is a percussion voice.
    **/

   public static boolean isPercussion(int voiceIdx)
   {
      return Jniz.model.voiceCRUD.isPercussion(voiceIdx);
   }
   
   /**
    ** isPercussion
    **    return true if the voice associated to the given staff, line or space
    **    is a percussion voice.
    **/
   
   public static boolean isPercussion(int voiceIdx, JModel model)
   {
      // This overload reads the given model instead of Jniz.model.
      return model.voiceCRUD.isPercussion(voiceIdx);
   }

   /**
    ** isInstrument
    **    return true if the voice associated to the given index of voices list
    **    is set with an instrument.
    **/

   public static boolean isInstrument(int voiceIdx)
   {
      return Jniz.model.voiceCRUD.isInstrument(voiceIdx);
   }
   
   /**
    ** instrumentLabel
    **    return the instrument label of the voice associated to the given index of voices list.
    **/
   
   public static String instrumentLabel(int voiceIdx) 
   {
      return Jniz.model.voiceCRUD.instrumentLabel(voiceIdx);
   }

   /**
    ** instrumentIdx
    **    return the instrument index of the voice associated to the given index of voices list.
    **/

   public static int instrumentIdx(int voiceIdx)
   {
      return Jniz.model.voiceCRUD.instrumentIdx(voiceIdx);
   }
   
   /**
    ** instrumentIdx
    **    return the instrument index of the voice associated to the given index of voices list.
    **/
   
   public static int instrumentIdx(int voiceIdx, JModel model)
   {
      // This overload reads the given model instead of Jniz.model.
      return model.voiceCRUD.instrumentIdx(voiceIdx);
   }

   /** percussionIdx
    **    return the percussion index of the voice associated to the given index of voices list.
    **/
   public static int percussionIdx(int voiceIdx)
   {
      return Jniz.model.voiceCRUD.percussionIdx(voiceIdx);
   }
   
   /** percussionIdx
    **    return the percussion index of the voice associated to the given index of voices list.
    **/
   public static int percussionIdx(int voiceIdx, JModel model)
   {
      // This overload reads the given model instead of Jniz.model.
      return model.voiceCRUD.percussionIdx(voiceIdx);
   }

   /**
    ** setInstrument
    **    set the given instrument index to the voice associated to the given index of voices list.
    **/

   public static void setInstrument(int voiceIdx, int instrumentIdx)
   {
      Jniz.model.voiceCRUD.setInstrument(voiceIdx, instrumentIdx);
   }

   /**
    ** setPercussion
    **    set the given percussion index to the voice associated to the given index of voices list.
    **/

   public static void setPercussion(int voiceIdx, int percussionIdx)
   {
      Jniz.model.voiceCRUD.setPercussion(voiceIdx, percussionIdx);
   }

   /**
    ** getKeyDecorator
    **    return the keyDecorator associated to the precised line or space of the view staves.
    **/

   public static KeyDecorator getKeyDecorator(int voiceIdx)
   {
      return Jniz.model.voiceCRUD.getKeyDecorator(voiceIdx);
   }

   /**
    *  createKeyVoice.
    *    insert a new default voice to the list of staves (percussion voices are appended).
    */

   public static void createKeyVoice(KeyDecorator keyDecorator, int voiceIdx)
   {
      // Keys are compared by reference with the builder's shared instances. Any other KeyDecorator
      // object, even an equal one, adds no voice.
      if (keyDecorator == KeysDecoratorsBuilder.gKeyDecorator)
         Jniz.model.voiceCRUD.insert(voiceIdx,new VoiceDecorator(KeysDecoratorsBuilder.gKeyDecorator, 0, -1, 100, false));
      else if (keyDecorator == KeysDecoratorsBuilder.fKeyDecorator)
         Jniz.model.voiceCRUD.insert(voiceIdx,new VoiceDecorator(KeysDecoratorsBuilder.fKeyDecorator, 0, -1, 100, false));
      else if (keyDecorator == KeysDecoratorsBuilder.percuKeyDecorator)
         Jniz.model.voiceCRUD.create(new VoiceDecorator(KeysDecoratorsBuilder.percuKeyDecorator, -1, 0, 100, false));
   }

   /**
    ** remove
    **    remove voice to voices list.
    **/

   public static void remove(int voiceIdx)
   {
      Jniz.model.voiceCRUD.remove(voiceIdx);
   }
}

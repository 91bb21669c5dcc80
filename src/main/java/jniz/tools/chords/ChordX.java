package jniz.tools.chords;

import java.util.ArrayList;

import jniz.decorator.symbols.durations.NoteDecorator;
import jniz.decorator.symbols.nonHarmonicTones.NonHarmonicTonesDecoratorsBuilder;
import jniz.model.JModel;
import jniz.model.chords.Chord;
import jniz.model.items.Item;
import jniz.rules.RulesModel;

/**
 * The item and degree fields are scratch values overwritten by several methods, so one instance
 * must not serve overlapping calls.
 */
public class ChordX{

	public Item item;

	public int degree;

	public ChordX(){

	}

	public void bestArrangement(JModel model, int tickIdx, Chord chord){

		//inicializa lista das notas
		chord.degrees = new ArrayList<ArrayList<Item>>();
		for(int i=0; i<7; i++)
			chord.degrees.add(new ArrayList<Item>());

		// Items are stored tick by tick, one per voice: with 4 voices, tick 3 occupies items 12 to
		// 15.
		int firstItemIdx = (tickIdx * model.voicesBuilder.voicesSize());

		chord.sopranoIdx = -1;
		chord.sopranoItem = null;
		int soprano = -1;

		//extrai apenas os graus de todos os items
		for(int i=0; i<model.voicesBuilder.voicesSize(); i++){ //percorre todos os items que estão neste tick
			item = model.itemsBuilder.items.get(i + firstItemIdx);
			if(model.voiceCRUD.isInstrument(i) && item.duration instanceof NoteDecorator){ //apenas instrumentos com nota
				if(item.nonHarmonicTone == null || item.nonHarmonicTone == NonHarmonicTonesDecoratorsBuilder.minorMobileDegreesDecorator){ //ignora notas não harmônicas, exceto graus móveis menores
					// The bucket is the range mod 7, so a range of 9 lands in degree 2.
					chord.degrees.get( ((Integer)item.kbNote.ranges.get(item.tonalityIdx))%7 ).add(item); //cria uma lista somente com graus
					// Strict comparison keeps the lower-numbered voice when two notes share the
					// highest pitch.
					if(item.kbNote.semitones > soprano){ //o soprano é a nota mais aguda
						chord.sopranoIdx = i; //encontra a posição de tom mais agudo (soprano)
						soprano = item.kbNote.semitones;
						chord.sopranoItem = item; //soprano do acorde
					}
				}
			}
		}

		// No candidate can score above 6, so the first root found always replaces this; root stays
		// -1 when no note qualified.
		int arrangementQuality = 100; //insatisfatória
		chord.root = -1; //fundamental
		chord.level = 0; //nível
		int quality, level;

		//seleciona o acorde de melhor configuração (menos intervalos entre os graus)
		for(int i=0; i<7; i++){ //i é a fundamental candidata
			if(chord.degrees.get(i).size()>0){//se tem nota neste grau
				quality = 0; //ótima arrumação
				level = 1; //nível
				int gap = 0;
				// Levels step by thirds: from root 0 they visit degrees 2, 4, 6, 1, 3, 5. Trailing
				// empty levels are subtracted. Notes on 0, 2, 4 give root 0 a score of -2 and
				// level 3, but give root 2 a score of 6.
				for(int j=1;j<7;j++){ //j é um nível (terças empilhadas)
					gap++;
					if(chord.degrees.get((i+j*2)%7).size()>0){ //se existem notas neste nível
						quality += gap; //lacuna maior é menos satisfatória
						gap = 0;
						level = j+1;
					}
				}
				quality -= gap;
				// Ties keep the lowest degree index.
				if(quality<arrangementQuality){
					arrangementQuality = quality; //melhor qualidade é menor gap
					chord.root = i;
					chord.level = level;
				}
			}
		}

	}

	/**
	 * Needs a root of 0 or more from bestArrangement; bass becomes the level of the lowest note,
	 * with the root winning ties at equal pitch.
	 */
	public void bass(JModel model, Chord chord){
		chord.bass = -1;
		chord.bassItem = null;
		chord.bassIdx = -1;
		int bassSemitones = 128;
		//verifica se o baixo é a fundamental
		for(int i=0; i<chord.degrees.get(chord.root).size(); i++){
			if(chord.degrees.get(chord.root).get(i).kbNote.semitones < bassSemitones){
				bassSemitones = chord.degrees.get(chord.root).get(i).kbNote.semitones;
				chord.bass = 0;
				chord.bassItem = chord.degrees.get(chord.root).get(i);
			}
		}
		for(int i=1; i<7; i++){
			for(int j=0; j<chord.degrees.get((chord.root+i*2)%7).size(); j++){
				//verifica se o baixo é um desdobramento do acorde
				if(chord.degrees.get((chord.root+i*2)%7).get(j).kbNote.semitones < bassSemitones){
					bassSemitones = chord.degrees.get((chord.root+i*2)%7).get(j).kbNote.semitones;
					chord.bass = i;
					chord.bassItem = chord.degrees.get((chord.root+i*2)%7).get(j);
				}
			}
		}
		// Flat index mod voice count gives the voice.
		if(chord.bassItem != null) chord.bassIdx = model.itemsBuilder.items.indexOf(chord.bassItem) % model.voicesBuilder.voicesSize();
	}

	/**
	 * Only gaps below the top filled level count: with level 5, empty levels 2 and 4, or empty
	 * levels 2 and 3, make it incoherent; a single empty level does not.
	 */
	public void incoherence(Chord chord){
		chord.incoherent = false;
		if(chord.root<0) return;//se não existe acorde não é incoerente
		//mais de um nível vazio isolado, ou níveis vazios seguidos, tornam o acorde incoerente
		int oneBlank = 0;
		int oneMoreBlank = 0;
		int blankSequence = 0;
		for(int i=1; i<chord.level; i++){
			if(chord.degrees.get((chord.root+i*2)%7).size()==0){
				blankSequence++;
				if(blankSequence==1) oneBlank++;
				else oneMoreBlank++;
			}
			else blankSequence=0;
		}
		if((oneBlank>1) || (oneMoreBlank>0)) chord.incoherent = true;
	}

	/**
	 * Voices holding no harmonic note keep -1.
	 */
	public void levels(JModel model, Chord chord){
		chord.levels = new ArrayList<Integer>(); //lista dos níveis por voz
		for(int i=0; i<model.voicesBuilder.voicesSize(); i++){ 
			chord.levels.add(-1);
		}
		for(int i=0; i<7; i++){
			for(int j=0; j<chord.degrees.get((chord.root+i*2)%7).size(); j++){
				chord.levels.set(model.itemCRUD.itemREAD.indexOf(chord.degrees.get((chord.root+i*2)%7).get(j)) % model.voicesBuilder.voicesSize() , i); //pega o nível percorrendo intervalo a intervalo
			}
		}
	}

	/**
	 * Solo voices are never counted.
	 */
	public int levelOccurences(Chord chord, int level, RulesModel rmodel){
		int occurences = 0;
		if(chord.levels == null) return occurences;//chord in rest
		for(int i=0; i<chord.levels.size(); i++){ //percorre os items
			if(chord.levels.get(i) == level && !rmodel.model.voiceCRUD.get(i).solo) occurences++;
		}
		return occurences;
	}

	public int levelOccurencesBadDegrees(JModel model, Chord chord, int level, int tickIdx, RulesModel rmodel){
		int occurences = 0;
		for(int i=0; i<chord.levels.size(); i++){ //percorre os items
			if(chord.levels.get(i) == level && !rmodel.model.voiceCRUD.get(i).solo){
				item = model.itemCRUD.itemREAD.get( chord.levels.indexOf(level) + (model.voicesBuilder.voicesSize() * tickIdx) );
				degree = (int)item.kbNote.chords.get(item.tonalityIdx);
				if(degree==1 || degree==2 || degree==5 || degree==6) occurences++;
			}
		}
		return occurences;
	}

	/**
	 * Returns the item of the lowest-numbered non-solo voice on that level, or null.
	 */
	public Item levelFirstItem(JModel model, Chord chord, int levelToSearch, int tickIdx){
		for(int i=0; i<chord.levels.size(); i++){ //percorre os items
			if(chord.levels.get(i) == levelToSearch && !model.voiceCRUD.get(i).solo){
				item = model.itemCRUD.itemREAD.get( i + (model.voicesBuilder.voicesSize() * tickIdx) );
				return item;
			}
		}
		return null;
	}

	public Item levelFirstItemBadDegree(JModel model, Chord chord, int levelToSearch, int tickIdx, RulesModel rmodel){
		for(int i=0; i<chord.levels.size(); i++){ //percorre os items
			if(chord.levels.get(i) == levelToSearch && !rmodel.model.voiceCRUD.get(i).solo){
				item = model.itemCRUD.itemREAD.get( i + (model.voicesBuilder.voicesSize() * tickIdx) );
				degree = (int)item.kbNote.chords.get(item.tonalityIdx);
				if(degree==1 || degree==2 || degree==5 || degree==6) return item;
			}
		}
		return null;
	}

	public ArrayList<Integer> voicesLevel(Chord chord, int level){
		ArrayList<Integer> voices = new ArrayList<Integer>();
		for(int i=0; i<chord.levels.size(); i++){ //percorre os items
			if(chord.levels.get(i) == level) voices.add(i);
		}
		return voices;
	}

	/**
	 * The root check short-circuits before get(-1); a found root always has at least one note, so
	 * get(0) has an element.
	 */
	public boolean tonic(Chord chord){
		//verifica se é tônica
		if( (chord.root>=0) && chord.degrees.get(chord.root).get(0).kbNote.chords.get(chord.degrees.get(chord.root).get(0).tonalityIdx)==0 )
			return true;
		else return false;
	}

	public boolean superTonic(Chord chord){
		//verifica se é supertônica
		if( (chord.root>=0) && chord.degrees.get(chord.root).get(0).kbNote.chords.get(chord.degrees.get(chord.root).get(0).tonalityIdx)==1 )
			return true;
		else return false;
	}

	public boolean subDominant(Chord chord){
		//verifica se é subdominante
		if( (chord.root>=0) && chord.degrees.get(chord.root).get(0).kbNote.chords.get(chord.degrees.get(chord.root).get(0).tonalityIdx)==3 )
			return true;
		else return false;
	}

	public boolean dominant(Chord chord){
		//verifica se é dominante
		if( (chord.root>=0) && chord.degrees.get(chord.root).get(0).kbNote.chords.get(chord.degrees.get(chord.root).get(0).tonalityIdx)==4 )
			return true;
		else return false;
	}

	public boolean leadingTone(Chord chord){
		//verifica se é sensível
		if( (chord.root>=0) && chord.degrees.get(chord.root).get(0).kbNote.chords.get(chord.degrees.get(chord.root).get(0).tonalityIdx)==6 )
			return true;
		else return false;
	}

	public boolean strongDegree(Chord chord){
		//verifica se é um acorde principal
		if(!tonic(chord) && !subDominant(chord) && !dominant(chord))
			return false;
		else return true;
	}

}

/*
 * Flattens one item into a JAXB-bindable record. Its scalar fields are copied as they are, and its
 * rule errors are stored as positions in the list returned by ErrorsBuilder.getErrors(), each
 * wrapped in IntegerIO. Its per-error confirmation flags are each wrapped in BooleanIO. The short
 * element names keep the written XML compact.
 */
package jniz.tools.io;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

import jniz.rules.errors.ErrorsBuilder;
import jniz.rules.errors.RuleError;

// ---------------------------------------------
// ItemIO
// Agrégateur d'un item
// pour que jaxb puisse binder
// ---------------------------------------------
public class ItemIO {
	@XmlElement(name="p")  public int prevIdx;
	@XmlElement(name="t")  public int tonalityIdx;
	@XmlElement(name="d")  public int durationIdx;
	@XmlElement(name="a")  public int accidentIdx; 
	@XmlElement(name="ad") public int accidentDiff; 
	@XmlElement(name="r")  public int range;
  @XmlElement(name="tr") public int tonRange;
  @XmlElement(name="k")  public int kbNoteIdx;
	@XmlElement(name="pr") public boolean prevTie;
	@XmlElement(name="n")  public boolean nextTie;
  @XmlElement(name="re") public boolean rest;
	@XmlElement(name="c")  public boolean confirmed;
	@XmlElement(name="nh") public int nhtIdx;
	/**
	 * Built from the errors argument in its iteration order, so each entry's position matches the
	 * error's position in that list.
	 */
	@XmlElementWrapper(name="e")
	@XmlElement(name="e")
	public ArrayList<IntegerIO> errorsIO;
	@XmlElementWrapper(name="ec")
	@XmlElement(name="ec")
	public ArrayList<BooleanIO> errorsConfirmedIO;
	
	/**
	 * Each RuleError is stored by its position in ErrorsBuilder.getErrors(), so reading it back
	 * depends on that list keeping the same order. An error absent from that list is stored as -1
	 * by indexOf. Both lists are rebuilt fresh, so the caller's lists are not kept.
	 */
	public ItemIO(
			int prevIdx, 
			int tonalityIdx, 
			int durationIdx, 
			int accidentIdx, 
			int accidentDiff, 
			int range, 
      int tonRange, 
      int kbNoteIdx, 
			boolean prevTie, 
			boolean nextTie, 
			boolean rest, 
			boolean confirmed, 
			int nhtIdx,
			ArrayList<RuleError> errors,
			ArrayList<Boolean> errorsConfirmed
			) {
		
		this.prevIdx 		  = prevIdx;
		this.tonalityIdx 	= tonalityIdx;
		this.durationIdx 	= durationIdx;
		this.accidentIdx 	= accidentIdx;
		this.accidentDiff = accidentDiff;
		this.range 			  = range;
    this.tonRange     = tonRange;
    this.kbNoteIdx    = kbNoteIdx;
		this.prevTie 		  = prevTie;
		this.nextTie 		  = nextTie;
    this.rest         = rest;
		this.confirmed 		= confirmed;
		this.nhtIdx 		  = nhtIdx;
		
		errorsIO = new ArrayList<IntegerIO>();
		for (RuleError re : errors)
		 errorsIO.add(new IntegerIO(ErrorsBuilder.getErrors().indexOf(re)));

		errorsConfirmedIO = new ArrayList<BooleanIO>();
    for (Boolean confirm : errorsConfirmed)
      errorsConfirmedIO.add(new BooleanIO(confirm));
	}
	
	/**
	 * JAXB needs this no-argument constructor to create an instance before filling its fields
	 * during unmarshalling.
	 */
	public ItemIO() {
		
	}
	
	// **************************************************************************************************************
	//
	// METHODES STATIQUES
	//
  // ****************************************************************************************************************
	
  // ---------------------------------------------
  // void show(String, conf)
  // Voir les éléments contenus dans une liste d'ItemIO pour débug
  // ---------------------------------------------

	public static void show(String from, ArrayList<ItemIO> conf) {
		System.out.println("ItemIO show(" + from + ") size: " +conf.size()+ " begin ------------>");
		for (int i=0; i<conf.size(); i++) {
			String str = "";
			
			
			ItemIO item = conf.get(i);
			
			str+="idx: "+i;
			str+=" range: "+item.range;
			str+=" tonRange: "+item.tonRange;
			str+=" "+item.tonalityIdx;
			str+=" "+item.durationIdx;
			str+=" "+item.kbNoteIdx;
			if (item.rest) str+=" rest ";
			str+=" accident: "+item.accidentIdx;
			str+=" diff:"+item.accidentDiff;
			str+=" prevTie: "+item.prevTie + " nextTie: " + item.nextTie;
			str+=" confirm:"+item.confirmed;
			str+=" "+item.nhtIdx;
			// Appends the last 11 characters of toString(). Since ItemIO does not override it, the
			// default Object form ends with the hexadecimal identity hash, which lets separate
			// instances be told apart in the output.
			str+=" "+item.toString().substring(item.toString().length()-11, item.toString().length());
			
			System.out.println(str);
		}
		System.out.println("ItemIO show() ------------<");
	}
	

	
}

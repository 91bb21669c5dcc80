package jniz.decorator.jfugue.symbols.tonalities;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.jfugue.JfugueDecorator;

/**
 * Cette classe représente le noeud abstrait
 * par lequel on reconnait une tonalitée jfugue.
 */

public class TonalityDecorator extends JfugueDecorator{

	/************************************************
	 * 
	 * CONSTTUCTOR
	 * 
	 ************************************************/
	
	public TonalityDecorator(AbstractDecorator absDecorator, String charToPlay){
		
		//On affecte les paramètres passes par le constructeur du dérivé.
		super(absDecorator, charToPlay);
	}
	
}

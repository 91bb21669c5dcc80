package jniz.decorator.symbols.accidents;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.ViewDecorator;

/**
 * Cette classe représente le noeud abstrait
 * par lequel on reconnait un accident (voir Warehouse).
 */

public class AccidentDecorator extends ViewDecorator{

	/************************************************
	 * 
	 * FIELDS
	 * 
	 ************************************************/

	//décalages horizontal et vertical du glyphe, et altération en demi-tons.
	public int gapX, gapY, diff;

	/************************************************
	 * 
	 * CONSTTUCTOR
	 * 
	 ************************************************/

	public AccidentDecorator(AbstractDecorator absDecorator, 
			String charToDraw, Font font, int gapX, int gapY, int diff){

		//On affecte les paramètres passes par le constructeur du dérivé.
		super(absDecorator, charToDraw, font);

		this.gapX = gapX;
		this.gapY = gapY;
		// In AccidentsDecoratorsBuilder diff goes from -2 (double flat) to 2 (double sharp).
		// Natural and no accident both use 0.
		this.diff = diff;
	}

}

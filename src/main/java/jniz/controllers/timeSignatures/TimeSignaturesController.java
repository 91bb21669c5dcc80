/*
 * Gives access to the model's first time signature, which the measure-number code in the tick and
 * measure controllers reads.
 */
package jniz.controllers.timeSignatures;

import jniz.Jniz;
import jniz.decorator.symbols.timeSignatures.TimeSignatureDecorator;
import jniz.decorator.symbols.timeSignatures.TimeSignaturesDecoratorsBuilder;
import jniz.ware.symbols.timeSignatures.TimeSignature;

public class TimeSignaturesController {

	public TimeSignaturesController() {
		// Creating the controller adds signature44Decorator to the model's time signatures.
		Jniz.model.timeSignatureCRUD.create(TimeSignaturesDecoratorsBuilder.signature44Decorator);
	}
	public static TimeSignatureDecorator firstTimeSignature() {
		return Jniz.model.timeSignatureCRUD.firstTimeSignature();
	}
	public static int firstTimeSignaturedenominator() {
		// Returns the denominator of the duration held by the first time signature's
		// TimeSignature.
		return ((TimeSignature)Jniz.model.timeSignatureCRUD.firstTimeSignature().absd).duration.denominator;				
	}
	public static void setFirstTimeSignature(TimeSignatureDecorator timeSignaturesDecorator) {
		Jniz.model.timeSignatureCRUD.setFirstTimeSignature(timeSignaturesDecorator);
	}
}

/*
 * Builds one decorator for each of nine time signatures and records them in static fields and in
 * the static timeSignatures list. Each decorator pairs a WareTimeSignaturesBuilder entry, a
 * charToDraw string, FontBuilder.timeFont and a DurationsDecoratorsBuilder decorator. Those static
 * sources must already be set before this constructor runs, or null references are passed along.
 * Because everything is static, constructing the builder again replaces the list and every field
 * with new instances.
 */
package jniz.decorator.symbols.timeSignatures;

import java.util.ArrayList;

import jniz.decorator.symbols.durations.DurationsDecoratorsBuilder;
import jniz.tools.font.FontBuilder;
import jniz.ware.symbols.timeSignatures.WareTimeSignaturesBuilder;

public class TimeSignaturesDecoratorsBuilder {

	public static Signature22Decorator signature22Decorator;
	public static Signature32Decorator signature32Decorator;

	public static Signature24Decorator signature24Decorator;
	public static Signature34Decorator signature34Decorator;
	public static Signature44Decorator signature44Decorator;

	public static Signature28Decorator signature28Decorator;
	public static Signature38Decorator signature38Decorator;
	public static Signature68Decorator signature68Decorator;
	public static Signature98Decorator signature98Decorator;

	/**
	 * After the constructor it holds nine entries in insertion order: two built with
	 * halfDecorator, then three with quarterDecorator, then four with eighthDecorator.
	 */
	public static ArrayList<TimeSignatureDecorator> timeSignatures;

	public TimeSignaturesDecoratorsBuilder() {
		// A fresh list is made on every construction, so code still holding an earlier list keeps
		// the old entries and never sees the new ones.
		timeSignatures = new ArrayList<TimeSignatureDecorator>();

		// Each signature is created, stored in its field and appended in one step, so each field
		// and its list entry refer to the same object.
		signature22Decorator = new Signature22Decorator(WareTimeSignaturesBuilder.signature22, "e", FontBuilder.timeFont,
				DurationsDecoratorsBuilder.halfDecorator);
		timeSignatures.add(signature22Decorator);
		signature32Decorator = new Signature32Decorator(WareTimeSignaturesBuilder.signature32, "'", FontBuilder.timeFont,
				DurationsDecoratorsBuilder.halfDecorator);
		timeSignatures.add(signature32Decorator);

		signature24Decorator = new Signature24Decorator(WareTimeSignaturesBuilder.signature24, "E", FontBuilder.timeFont,
				DurationsDecoratorsBuilder.quarterDecorator);
		timeSignatures.add(signature24Decorator);
		signature34Decorator = new Signature34Decorator(WareTimeSignaturesBuilder.signature34, "I", FontBuilder.timeFont,
				DurationsDecoratorsBuilder.quarterDecorator);
		timeSignatures.add(signature34Decorator);
		signature44Decorator = new Signature44Decorator(WareTimeSignaturesBuilder.signature44, "8", FontBuilder.timeFont,
				DurationsDecoratorsBuilder.quarterDecorator);
		timeSignatures.add(signature44Decorator);

		signature28Decorator = new Signature28Decorator(WareTimeSignaturesBuilder.signature28, "\"", FontBuilder.timeFont,
				DurationsDecoratorsBuilder.eighthDecorator);
		timeSignatures.add(signature28Decorator);
		signature38Decorator = new Signature38Decorator(WareTimeSignaturesBuilder.signature38, "i", FontBuilder.timeFont,
				DurationsDecoratorsBuilder.eighthDecorator);
		timeSignatures.add(signature38Decorator);
		signature68Decorator = new Signature68Decorator(WareTimeSignaturesBuilder.signature68, "0", FontBuilder.timeFont,
				DurationsDecoratorsBuilder.eighthDecorator);
		timeSignatures.add(signature68Decorator);
		signature98Decorator = new Signature98Decorator(WareTimeSignaturesBuilder.signature98, "9", FontBuilder.timeFont,
				DurationsDecoratorsBuilder.eighthDecorator);
		timeSignatures.add(signature98Decorator);

	}

}

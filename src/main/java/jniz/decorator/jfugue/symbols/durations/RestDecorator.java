/*
 * Parent type of the rest duration decorators and counterpart of NoteDecorator; it adds no fields.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;

public class RestDecorator extends DurationDecorator
{
   public RestDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}

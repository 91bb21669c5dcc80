/*
 * Common base for the note and rest duration decorators, holding the JFugue token it is given.
 */
package jniz.decorator.jfugue.symbols.durations;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.jfugue.JfugueDecorator;

public class DurationDecorator extends JfugueDecorator
{
   public DurationDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
      super(absDecorator, charToPlay);
   }
}

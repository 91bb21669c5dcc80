/*
 * Decorator that pairs a wrapped object with the JFugue token string used to play it.
 */
package jniz.decorator.jfugue;

import jniz.decorator.AbstractDecorator;
import jniz.decorator.Decorator;

public class JfugueDecorator extends Decorator
{
   public String charToPlay;

   public JfugueDecorator(AbstractDecorator absDecorator, String charToPlay)
   {
       super(absDecorator);
       this.charToPlay = charToPlay;
   }
}

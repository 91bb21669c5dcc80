/*
 * Abstract base that holds one wrapped AbstractDecorator; since it is one itself, decorators can
 * wrap other decorators.
 */
package jniz.decorator;

public abstract class Decorator implements AbstractDecorator
{
   // Decorated object.
   public AbstractDecorator absd;
   
   public Decorator(AbstractDecorator absDecorator)
   {
      absd = absDecorator;
   }
}

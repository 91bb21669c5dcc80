package jniz.decorator;

import java.awt.Font;

public class ViewDecorator extends Decorator implements Cloneable
{
   public String charToDo;                          // What character(s) to apply for the decorate object.
   public Font font;                              // Font to apply for the decorate object.

   public ViewDecorator(AbstractDecorator absDecorator, String charToDo, Font font)
   {
       super(absDecorator);
       this.charToDo = charToDo;
       this.font = font;
   }

   /**
    * The copy is shallow: the wrapped object and the font stay shared with the original.
    */
   public ViewDecorator clone()
   {
      ViewDecorator v = null;

      try
      {
         v = (ViewDecorator) super.clone();
      }
      catch (CloneNotSupportedException cnse)
      {
         cnse.printStackTrace(System.err);
      }

      // Set field per field value.
      v.absd = this.absd;
      v.charToDo = this.charToDo;
      v.font = this.font;

      return (v);
   }
}

/*
 * Gives the G-sharp minor key its own decorator type, adding nothing of its own and forwarding all
 * seven constructor arguments unchanged to TonalityDecorator.
 */
package jniz.decorator.symbols.tonalities;

import java.awt.Font;

import jniz.decorator.AbstractDecorator;

public class GSharpminorDecorator extends TonalityDecorator
{
    public GSharpminorDecorator(AbstractDecorator aD, String resource, String charToDraw, boolean[] sharpsYaxis, boolean[] flatsYaxis, String mode, Font font)
    {
        super(aD, resource, charToDraw, sharpsYaxis, flatsYaxis, mode, font);
    }
}

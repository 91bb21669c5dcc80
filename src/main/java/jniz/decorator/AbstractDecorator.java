/*
 * Empty marker interface that gives decorators and the objects they wrap one shared type.
 */
package jniz.decorator;

public interface AbstractDecorator
{
}

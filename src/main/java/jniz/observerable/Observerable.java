/*
 * Contract for objects linked to one observer and one observed object.
 */
package jniz.observerable;

public interface Observerable
{
	public Observerable getObserver();
	public void setObserver(Observerable o);
	public Observerable getObserved();
	public void setObserved(Observerable o);
	public void update(Object o);
}

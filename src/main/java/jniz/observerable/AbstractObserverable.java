/*
 * Stores one observer link and one observed link, each a single reference replaced by its setter;
 * update does nothing unless a subclass overrides it.
 */
package jniz.observerable;

public abstract class AbstractObserverable implements Observerable
{
	// "is my observer"
	protected Observerable observer;
	// "my observed is"
	protected Observerable observed;

	@Override
	public Observerable getObserver()
	{
		return this.observer;
	}

	@Override
	public void setObserver(Observerable o)
	{
		this.observer = o;
	}

	@Override
	public Observerable getObserved()
	{
		return this.observed;
	}

	@Override
	public void setObserved(Observerable o)
	{
		this.observed = o;
	}

	@Override
	public void update(Object o)
	{
		return;
	}
}

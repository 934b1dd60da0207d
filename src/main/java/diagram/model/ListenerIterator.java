package diagram.model;

/**
 * Walks the listeners of a ListenerList: valid() tells whether current() has one.
 */
public class ListenerIterator
{
	private Object listeners[];
	private int position;

	public boolean valid()
	{
		return position < listeners.length;
	}

	public void next()
	{
		position++;
	}

	public Object current()
	{
		return listeners[position];
	}

	ListenerIterator(Object listeners[])
	{
		this.listeners = listeners;
	}
}

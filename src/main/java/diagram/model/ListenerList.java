package diagram.model;

import java.util.Vector;

/**
 * Keeps listeners in the order they were added.
 */
public class ListenerList
{
	private Vector listeners = new Vector();

	public void add(Object listener)
	{
		listeners.add(listener);
	}

	public void remove(Object listener)
	{
		listeners.remove(listener);
	}

	/**
	 * The iterator walks a copy, so listeners may be added or removed while it runs.
	 */
	public ListenerIterator iterator()
	{
		return new ListenerIterator(listeners.toArray());
	}
}

package diagram.model;

/**
 * Base of the parts a graph holds. An EdgeList links its elements through their own next and prev
 * fields.
 */
public class GraphObject
{
	GraphObject next;
	GraphObject prev;

	GraphObject getNext()
	{
		return next;
	}

	void setNext(GraphObject next)
	{
		this.next = next;
	}

	GraphObject getPrev()
	{
		return prev;
	}

	void setPrev(GraphObject prev)
	{
		this.prev = prev;
	}
}

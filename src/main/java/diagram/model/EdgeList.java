/*
 * Holds GraphObjects in a doubly linked list whose links are stored in the objects themselves
 * through getPrev and setPrev, getNext and setNext. It keeps head, tail and a size counter.
 * addLast, insert and remove relink neighbours and move head or tail when the changed object sits
 * at an end. ListCursor walks the same chain from head or tail and reads this list's head, tail
 * and size directly.
 */
package diagram.model;

class EdgeList
{
	
	/* head and tail nodes */
	private GraphObject head;
	private GraphObject tail;
	private int size;

	public int getSize()
	{
		return size;
	}

	boolean isEmpty()
	{
		return size == 0;
	}

	GraphObject getHead()
	{
		return head;
	}

	GraphObject getTail()
	{
		return tail;
	}

	GraphObject nextOf(GraphObject node)
	{
		return node.getNext();
	}

	GraphObject prevOf(GraphObject node)
	{
		return node.getPrev();
	}

	//adds the specified element to the end of this list. 
	public void addLast(GraphObject node)
	{
		// Any old links of node are overwritten, so an object's prev and next describe only its
		// place in this list.
		size++;
		node.setPrev(tail);
		node.setNext(null);
		if (tail != null)
		{
			tail.setNext(node);
			tail = node;
		} else
		{
			//list was empty, so we add node as the single head and tail
			head = node;
			tail = node;
		}
	}

	//inserts node in the list before/after ref
	void insert(GraphObject node, GraphObject ref, int mode)
	{
		// A null ref means there is no anchor, so the node is appended.
		if (ref == null)
		{
			addLast(node);
			return;
		}
		// Mode 0 puts node before ref and any other mode puts it after. With A, B and ref = B,
		// mode 0 gives A, node, B and mode 1 gives A, B, node, with tail moved to node.
		if (mode == 0)
		{
			//prepend

			GraphObject other = ref.getPrev();
			if (other != null)
				other.setNext(node);
			else
				head = node;
			node.setPrev(other);
			node.setNext(ref);
			ref.setPrev(node);
		} else
		{
			//append
			GraphObject other = ref.getNext();
			if (other != null)
				other.setPrev(node);
			else
				tail = node;
			node.setNext(other);
			node.setPrev(ref);
			ref.setNext(node);
		}
		size++;
	}

	//removes node from the list
	void remove(GraphObject node)
	{
		GraphObject next = node.getNext();
		GraphObject prev = node.getPrev();
		size--;
		// With no next node the removed node was the tail, so its predecessor becomes the tail;
		// the prev branch below does the same for the head.
		if (next != null)
			next.setPrev(prev);
		else
			tail = prev;
		if (prev != null)
			prev.setNext(next);
		else
			head = next;
	}

	GraphObject getFirst()
	{
		return head;
	}

	GraphObject getLast()
	{
		return tail;
	}

	boolean contains(GraphObject element)
	{
		return indexOf(element) > -1;
	}

	int indexOf(GraphObject element)
	{
		int i = 0;
		// Compares by identity and counts positions from 0, returning -1 when the element is not
		// in the chain.
		for (GraphObject curr = head; curr != null; curr = curr.getNext())
		{
			if (curr == element)
				return i;
			i++;
		}

		return -1;
	}

	GraphObject getAt(int i)
	{
		GraphObject curr;
		// Follows i next links from head, so getAt(0) is the head.
		for (curr = head; i > 0; i--)
			curr = curr.getNext();

		return curr;
	}

	void clear()
	{
		// Only the ends and the counter are reset; the removed objects keep their own links.
		head = tail = null;
		size = 0;
	}

	Cursor iterator()
	{
		return new ListCursor();
	}

	/**
	 * A cursor positioned on one object, or on null once it runs past either end, which hasNext
	 * reports as false.
	 */
	class ListCursor implements NodeCursor
	{
		private GraphObject current;

		public boolean hasNext()
		{
			return current != null;
		}

		public void next()
		{
			advance();
		}

		public Object current()
		{
			return getCurrent();
		}

		public void advance()
		{
			current = current.next;
		}

		public void retreat()
		{
			current = current.prev;
		}

		public void toLast()
		{
			current = tail;
		}

		public void toFirst()
		{
			current = head;
		}

		public int getSize()
		{
			return size;
		}

		public Object getCurrent()
		{
			return current;
		}

		public TreeNode currentNode()
		{
			return (TreeNode )current;
		}

		public Edge currentEdge()
		{
			return (Edge )current;
		}

		public void advanceCyclic()
		{
			// When advancing runs off the tail, the cursor wraps to the head.
			advance();
			if(!hasNext())
				toFirst();
		}

		public void retreatCyclic()
		{
			retreat();
			// When retreating runs off the head, the cursor wraps to the tail.
			if(!hasNext())
				toLast();
		}

		ListCursor()
		{
			current = head;
		}
	}
}

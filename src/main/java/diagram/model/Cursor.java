package diagram.model;

/**
 * Walks the elements of a graph list forward, backward or cyclic.
 */
public interface Cursor
{
	boolean hasNext();

	void advance();

	void retreat();

	void toLast();

	void toFirst();

	int getSize();

	Object getCurrent();

	TreeNode currentNode();

	Edge currentEdge();

	void advanceCyclic();

	void retreatCyclic();
}

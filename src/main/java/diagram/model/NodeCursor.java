package diagram.model;

/**
 * The cursor over a graph's nodes: next() advances and current() gives the node at the cursor.
 */
public interface NodeCursor extends Cursor
{
	void next();

	Object current();
}

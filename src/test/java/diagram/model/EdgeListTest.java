/*
 * Tests a doubly linked list of graph objects. After each batch of appends, inserts and removals,
 * one helper checks the size, the head and the tail, and then the order read both forwards and
 * backwards through the list's cursor.
 */
package diagram.model;

import static org.junit.Assert.*;

import org.junit.Test;

public class EdgeListTest
{
	/**
	 * Checks the expected order in both directions. Stepping past either end must leave the cursor
	 * with no next element, so a stale link at the head or the tail fails here.
	 */
	private static void assertLinks(EdgeList l, GraphObject... exp)
	{
		int n = exp.length;
		assertEquals(n, l.getSize());
		assertSame(n == 0 ? null : exp[0], l.getHead());
		assertSame(n == 0 ? null : exp[n - 1], l.getTail());
		Cursor c = l.iterator();
		for(GraphObject o : exp)
		{
			assertSame(o, c.getCurrent());
			c.advance();
		}
		assertFalse(c.hasNext());
		for(c.toLast(); n > 0; c.retreat())
			assertSame(exp[--n], c.getCurrent());
		assertFalse(c.hasNext());
	}

	@Test
	public void insertAndRemoveKeepBothDirectionsLinked()
	{
		EdgeList l = new EdgeList();
		GraphObject a = new GraphObject(), b = new GraphObject(), c = new GraphObject(), d = new GraphObject(),
			e = new GraphObject(), f = new GraphObject();
		l.addLast(a);
		l.addLast(b);
		assertLinks(l, a, b);
		// The last argument picks the side of the reference element: 0 puts the new element before
		// it and 1 after it. Traced from [a, b]: c before a, d after b, e after a and f before b
		// give c, a, e, f, b, d.
		l.insert(c, a, 0);
		l.insert(d, b, 1);
		l.insert(e, a, 1);
		l.insert(f, b, 0);
		assertLinks(l, c, a, e, f, b, d);
		l.remove(c);
		l.remove(d);
		l.remove(f);
		assertLinks(l, a, e, b);
		// With a null reference the element goes to the end, so [a, e, b] becomes [a, e, b, c].
		l.insert(c, null, 0);
		assertLinks(l, a, e, b, c);
		for(GraphObject o : new GraphObject[] {e, a, c, b})
			l.remove(o);
		assertLinks(l);
	}
}

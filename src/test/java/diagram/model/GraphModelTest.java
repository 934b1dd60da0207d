/*
 * Tests the graph model: node and edge creation, endpoints and loops, and cursors that walk nodes
 * and edges in creation order. It also covers renumbering of indexes after the model is marked
 * dirty, clearing, per-edge data stored under keys, and the kinds of tokens.
 */
package diagram.model;

import static org.junit.Assert.*;

import org.junit.Test;

public class GraphModelTest
{
	@Test
	public void buildAndWalkGraph()
	{
		GraphModel g = new GraphModel();
		TreeNode a = g.createNode(), b = g.createNode(), c = g.createNode();
		a.setLabel("a");
		b.setLabel("b");
		Edge ab = g.createEdge(a, b), bc = g.createEdge(b, c), cc = g.createEdge(c, c);
		assertSame(b, ab.getTarget());
		assertSame(b, ab.opposite(a));
		assertSame(a, ab.opposite(b));
		// On a loop both ends are the same node, so the opposite of c is c again.
		assertSame(c, cc.opposite(c));
		assertFalse(ab.isLoop());
		assertTrue(cc.isLoop());
		// An edge prints as its source and target labels joined by an arrow.
		assertEquals("a -> b", ab.toString());
		TreeNode[] ns = {a, b, c};
		NodeCursor nc = g.nodes();
		for(int i = 0; i < 3; i++, nc.next())
		{
			assertSame(ns[i], nc.current());
			assertEquals(i, ns[i].getIndex());
		}
		assertFalse(nc.hasNext());
		Edge[] es = {ab, bc, cc};
		Cursor ec = g.edges();
		for(int i = 0; i < 3; i++, ec.advance())
		{
			assertSame(es[i], ec.currentEdge());
			assertEquals(i, es[i].getIndex());
		}
		assertFalse(ec.hasNext());
		ec.toLast();
		for(int i = 2; i >= 0; i--, ec.retreat())
			assertSame(es[i], ec.currentEdge());
		assertFalse(ec.hasNext());
		ec.toLast();
		// From the last edge, a cyclic advance wraps to the first edge, and a cyclic retreat from
		// there wraps back to the last.
		ec.advanceCyclic();
		assertSame(ab, ec.currentEdge());
		ec.retreatCyclic();
		assertSame(cc, ec.currentEdge());
	}

	@Test
	public void refreshRenumbersAndClearEmpties()
	{
		GraphModel g = new GraphModel();
		TreeNode a = g.createNode(), b = g.createNode();
		Edge e = g.createEdge(a, b), f = g.createEdge(b, a);
		// The indexes are scrambled by hand and the model is flagged dirty. Reading any index must
		// renumber everything in creation order and clear the flag: f returns 1, a returns 0 and e
		// returns 0.
		a.index = 5;
		e.setIndex(7);
		f.setIndex(0);
		g.dirty = true;
		assertEquals(1, f.getIndex());
		assertFalse(g.dirty);
		assertEquals(0, a.getIndex());
		assertEquals(0, e.getIndex());
		g.clear();
		assertEquals(0, g.nodeCount() + g.edgeCount());
		assertFalse(g.edges().hasNext());
		// After clear, numbering starts again at 0.
		assertEquals(0, g.createNode().getIndex());
		assertEquals(1, g.nodes().getSize());
	}

	@Test
	public void edgeDataUnderKeys()
	{
		GraphModel g = new GraphModel();
		TreeNode n = g.createNode();
		Edge e = g.createEdge(n, n);
		// Key k1 exists before edge f, and k2 is created after both edges. Both still store values
		// for either edge, and an unset boolean reads false.
		DataAccessor k1 = g.createEdgeKey("k1");
		k1.setInt(e, 7);
		Edge f = g.createEdge(n, n);
		DataAccessor k2 = g.createEdgeKey("k2");
		assertFalse(k2.getBoolean(e));
		k2.setBoolean(e, true);
		k1.setDouble(f, 1.5);
		k2.setValue(f, "x");
		assertEquals(7, k1.getInt(e));
		assertTrue(k2.getBoolean(e));
		assertEquals(1.5, k1.getDouble(f), 0);
		assertEquals("x", k2.getValue(f));
	}

	@Test
	public void tokenKindsAndSharedEmptyTokens()
	{
		GraphModel g = new GraphModel();
		TreeNode n = g.createNode();
		Edge e = g.createEdge(n, n);
		Token[] t = {Token.ofNode(n), Token.ofEdge(e), Token.ofNodeSource(n), Token.ofEdgeSource(e), Token.ofNodeTarget(n),
			Token.ofEdgeTarget(e), Token.ofEdgeLabel(e), Token.emptyNode(), Token.emptyEdge()};
		// Expected values in factory order. Types run 0 to 8 in the same order, and the two empty
		// tokens hold null.
		Object[] v = {n, e, n, e, n, e, e, null, null};
		for(int i = 0; i < t.length; i++)
		{
			assertEquals(i, t[i].getType());
			assertSame(v[i], t[i].getValue());
		}
		// Each call to an empty-token factory returns the same shared instance.
		assertSame(t[7], Token.emptyNode());
		assertSame(t[8], Token.emptyEdge());
	}
}

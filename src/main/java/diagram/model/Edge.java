/*
 * Represents a directed edge between a source and a target TreeNode within a GraphModel. Its two
 * endpoints and the per-end previous and next edge links sit in two-slot arrays indexed by
 * SOURCE_INDEX and TARGET_INDEX. The constructor hands the edge to graph.registerEdge, and init
 * later fills in the graph, the index and those arrays. Attribute values live in the values array,
 * one slot per key.
 */
package diagram.model;

public class Edge extends GraphObject
{
	public static final int SOURCE_INDEX = 0;
	public static final int TARGET_INDEX = 1;
	Edge prevEdges[];
	Edge nextEdges[];
	TreeNode nodes[];
	int index;
	GraphModel graph;
	/**
	 * One slot for each key the graph has made; IndexedKey reads and writes it.
	 */
	Object values[];

	/**
	 * Creates an edge with no neighbouring edges given at either end and 0 for both end indices.
	 */
	public Edge newEdge(GraphModel graph, TreeNode source, TreeNode target)
	{
		return new Edge(graph, source, null, target, null, 0, 0);
	}

	public GraphModel getGraph()
	{
		return graph;
	}

	public int getIndex()
	{
		// When the graph is flagged dirty it is refreshed first, so the index is read only after
		// that refresh.
		if(graph.dirty)
			graph.refresh();
		return index;
	}

	public TreeNode getSource()
	{
		return nodes[SOURCE_INDEX];
	}

	public TreeNode getTarget()
	{
		return nodes[TARGET_INDEX];
	}

	public TreeNode opposite(TreeNode node)
	{
		// Returns the source unless node is the source; for a loop this yields the node itself,
		// and for a node at neither end it yields the source.
		return nodes[SOURCE_INDEX] != node ? nodes[SOURCE_INDEX] : nodes[TARGET_INDEX];
	}

	public boolean isLoop()
	{
		return nodes[TARGET_INDEX] == nodes[SOURCE_INDEX];
	}

	public String toString()
	{
		return getSource() + " -> " + getTarget();
	}

	void init(GraphModel graph, TreeNode source, TreeNode target, int index)
	{
		setIndex(index);
		this.graph = graph;
		// Each array has one slot per end, so slot 0 always holds the source side and slot 1 the
		// target side.
		prevEdges = new Edge[2];
		nextEdges = new Edge[2];
		nodes = new TreeNode[2];
		nodes[SOURCE_INDEX] = source;
		nodes[TARGET_INDEX] = target;
	}

	protected void clearLinks()
	{
		// Clears the links at both ends, slots 0 and 1.
		for(int i = 0; i <= 1; i++)
		{
			prevEdges[i] = null;
			nextEdges[i] = null;
		}

	}

	void setIndex(int index)
	{
		this.index = index;
	}

	void setGraph(GraphModel graph)
	{
		this.graph = graph;
	}

	boolean isSource(TreeNode node)
	{
		return nodes[SOURCE_INDEX] == node;
	}

	boolean isTarget(TreeNode node)
	{
		return nodes[TARGET_INDEX] == node;
	}

	protected Edge(GraphModel graph, TreeNode source, Edge prevAtSource, TreeNode target, Edge prevAtTarget, int sourceIndex, int targetIndex)
	{
		graph.registerEdge(this, source, prevAtSource, target, prevAtTarget, sourceIndex, targetIndex);
	}

}

package diagram.model;

/**
 * A directed graph. Nodes and edges are held in two EdgeLists; every edge has a values array with
 * one slot per key made by createEdgeKey.
 */
public class GraphModel
{
	/**
	 * True while the indices of nodes and edges may not match their list positions.
	 */
	boolean dirty;
	private EdgeList nodeList = new EdgeList();
	private EdgeList edgeList = new EdgeList();
	private int keyCount;

	public TreeNode createNode()
	{
		TreeNode node = new TreeNode(this, nodeList.getSize());
		nodeList.addLast(node);
		return node;
	}

	public Edge createEdge(TreeNode source, TreeNode target)
	{
		return new Edge(this, source, null, target, null, 0, 0);
	}

	/**
	 * Called by Edge's constructor. No adjacency lists are kept at the nodes, so the
	 * prevAt... and ...Index arguments are not used.
	 */
	void registerEdge(Edge edge, TreeNode source, Edge prevAtSource, TreeNode target, Edge prevAtTarget, int sourceIndex, int targetIndex)
	{
		edge.init(this, source, target, edgeList.getSize());
		edge.values = new Object[keyCount];
		edgeList.addLast(edge);
	}

	public NodeCursor nodes()
	{
		return (NodeCursor)nodeList.iterator();
	}

	public Cursor edges()
	{
		return edgeList.iterator();
	}

	public int nodeCount()
	{
		return nodeList.getSize();
	}

	public int edgeCount()
	{
		return edgeList.getSize();
	}

	public void clear()
	{
		nodeList.clear();
		edgeList.clear();
		dirty = false;
	}

	/**
	 * Makes a key for data per edge. Its slot is added to the values array of every existing edge.
	 */
	public DataAccessor createEdgeKey(String name)
	{
		IndexedKey key = new IndexedKey(keyCount++, name);
		for(Cursor cursor = edges(); cursor.hasNext(); cursor.advance())
		{
			Edge edge = cursor.currentEdge();
			Object values[] = new Object[keyCount];
			System.arraycopy(edge.values, 0, values, 0, edge.values.length);
			edge.values = values;
		}
		return key;
	}

	/**
	 * Numbers the nodes and the edges in list order.
	 */
	public void refresh()
	{
		int i = 0;
		for(Cursor cursor = nodes(); cursor.hasNext(); cursor.advance())
			cursor.currentNode().index = i++;
		i = 0;
		for(Cursor cursor = edges(); cursor.hasNext(); cursor.advance())
			cursor.currentEdge().setIndex(i++);
		dirty = false;
	}
}

package diagram.model;

/**
 * A node of a GraphModel. Its index is its position in the graph's node list, and its label is
 * what toString shows.
 */
public class TreeNode extends GraphObject
{
	int index;
	GraphModel graph;
	private String label = "";

	/**
	 * Like Edge.getIndex, the graph is refreshed first while it is dirty.
	 */
	public int getIndex()
	{
		if(graph.dirty)
			graph.refresh();
		return index;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public String toString()
	{
		return label;
	}

	TreeNode(GraphModel graph, int index)
	{
		this.graph = graph;
		this.index = index;
	}
}

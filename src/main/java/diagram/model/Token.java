/*
 * Pairs a byte type code with a value, a node or an edge, for the seven typed factory methods. The
 * two empty tokens are shared single instances with a null value, so every call to emptyNode or
 * emptyEdge returns the same object.
 */
package diagram.model;

public class Token
{
	public static final byte TYPE_NODE = 0;
	public static final byte TYPE_EDGE = 1;
	public static final byte TYPE_NODE_SOURCE = 2;
	public static final byte TYPE_EDGE_SOURCE = 3;
	public static final byte TYPE_NODE_TARGET = 4;
	public static final byte TYPE_EDGE_TARGET = 5;
	public static final byte TYPE_EDGE_LABEL = 6;
	public static final byte TYPE_EMPTY_NODE = 7;
	public static final byte TYPE_EMPTY_EDGE = 8;
	/**
	 * One of the TYPE_ codes; the constructor does not check that it is one of them.
	 */
	private byte type;
	private Object value;

	public byte getType()
	{
		return type;
	}

	public Object getValue()
	{
		return value;
	}

	public static Token ofNode(TreeNode node)
	{
		return new Token(TYPE_NODE, node);
	}

	public static Token ofEdge(Edge edge)
	{
		return new Token(TYPE_EDGE, edge);
	}

	public static Token ofNodeSource(TreeNode node)
	{
		return new Token(TYPE_NODE_SOURCE, node);
	}

	public static Token ofEdgeSource(Edge edge)
	{
		return new Token(TYPE_EDGE_SOURCE, edge);
	}

	public static Token ofNodeTarget(TreeNode node)
	{
		return new Token(TYPE_NODE_TARGET, node);
	}

	public static Token ofEdgeTarget(Edge edge)
	{
		return new Token(TYPE_EDGE_TARGET, edge);
	}

	public static Token ofEdgeLabel(Edge edge)
	{
		return new Token(TYPE_EDGE_LABEL, edge);
	}
	/**
	 * Created once when the class loads; it is safe to share because a Token has no setters.
	 */
	private static final Token EMPTY_NODE_TOKEN = new Token(TYPE_EMPTY_NODE, null);
	private static final Token EMPTY_EDGE_TOKEN = new Token(TYPE_EMPTY_EDGE, null);

	public static Token emptyNode()
	{

		return EMPTY_NODE_TOKEN;
	}

	public static Token emptyEdge()
	{
		return EMPTY_EDGE_TOKEN;
	}

	public Token(byte type, Object value)
	{
		this.type = type;
		this.value = value;

	}
}

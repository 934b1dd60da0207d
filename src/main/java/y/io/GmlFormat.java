package y.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Vector;

import diagram.model.Cursor;
import diagram.model.Edge;
import diagram.model.TreeNode;
import diagram.view.GraphEditor;
import diagram.view.ViewGraphModel;

/**
 * Reads and writes graphs in GML: nodes with id, label and graphics x/y, edges
 * with source and target. Keys it does not know are skipped when reading.
 */
public class GmlFormat extends FileFormat
{
	public String getFormatName()
	{
		return "GML Format";
	}

	public String getExtension()
	{
		return "gml";
	}

	public void write(GraphEditor editor, OutputStream output) throws IOException
	{
		ViewGraphModel graph = editor.getGraph();
		IndentedText text = new IndentedText();
		text.beginBlock("graph");
		text.writeLine("directed 1");
		for (Cursor c = graph.nodes(); c.hasNext(); c.advance())
		{
			TreeNode node = c.currentNode();
			text.beginBlock("node");
			text.writeLine("id " + node.getIndex());
			text.writeLine("label \"" + node.getLabel().replace("&", "&amp;").replace("\"", "&quot;") + "\"");
			text.beginBlock("graphics");
			text.writeLine("x " + graph.getX(node));
			text.writeLine("y " + graph.getY(node));
			text.endBlock();
			text.endBlock();
		}
		for (Cursor c = graph.edges(); c.hasNext(); c.advance())
		{
			Edge edge = c.currentEdge();
			text.beginBlock("edge");
			text.writeLine("source " + edge.getSource().getIndex());
			text.writeLine("target " + edge.getTarget().getIndex());
			text.endBlock();
		}
		text.endBlock();

		Writer writer = new OutputStreamWriter(output, "UTF-8");
		writer.write(text.toString());
		writer.flush();
		editor.finishWrite();
	}

	public void read(GraphEditor editor, InputStream input) throws IOException
	{
		Reader reader = new InputStreamReader(input, "UTF-8");
		StreamTokenizer tokens = new StreamTokenizer(reader);
		tokens.resetSyntax();
		tokens.wordChars(33, 255);
		tokens.whitespaceChars(0, 32);
		tokens.ordinaryChar('[');
		tokens.ordinaryChar(']');
		tokens.ordinaryChar('"');
		Vector graphList = (Vector)get(parseList(tokens, reader), "graph");
		if (graphList == null)
			throw new IOException("no graph in GML");

		ViewGraphModel graph = editor.getGraph();
		Hashtable nodes = new Hashtable();
		for (int i = 0; i < graphList.size(); i += 2)
		{
			Object value = graphList.get(i + 1);
			if (graphList.get(i).equals("node") && value instanceof Vector)
			{
				Vector list = (Vector)value;
				TreeNode node = graph.createNode();
				Object label = get(list, "label");
				if (label instanceof String)
					node.setLabel((String)label);
				Object graphics = get(list, "graphics");
				if (graphics instanceof Vector)
					graph.setLocation(node, number((Vector)graphics, "x"), number((Vector)graphics, "y"));
				nodes.put(get(list, "id"), node);
			}
		}
		for (int i = 0; i < graphList.size(); i += 2)
		{
			Object value = graphList.get(i + 1);
			if (graphList.get(i).equals("edge") && value instanceof Vector)
			{
				Vector list = (Vector)value;
				TreeNode source = (TreeNode)nodes.get(get(list, "source"));
				TreeNode target = (TreeNode)nodes.get(get(list, "target"));
				if (source == null || target == null)
					throw new IOException("edge with an unknown node in GML");
				graph.createEdge(source, target);
			}
		}
	}

	/**
	 * Reads key value pairs up to the closing bracket or the end: a value is a
	 * String or, for a bracketed list, a Vector of pairs in turn.
	 */
	private static Vector parseList(StreamTokenizer tokens, Reader reader) throws IOException
	{
		Vector list = new Vector();
		while (tokens.nextToken() != StreamTokenizer.TT_EOF && tokens.ttype != ']')
		{
			list.add(tokens.sval);
			if (tokens.nextToken() == '[')
				list.add(parseList(tokens, reader));
			else if (tokens.ttype == '"')
				list.add(quoted(reader));
			else if (tokens.sval != null)
				list.add(tokens.sval);
			else
				throw new IOException("GML value missing for " + list.lastElement());
		}
		return list;
	}

	/**
	 * Reads a quoted string after its opening quote as it stands up to the
	 * closing quote, and turns the entities for a quote and an ampersand back
	 * into the characters.
	 */
	private static String quoted(Reader reader) throws IOException
	{
		StringBuffer text = new StringBuffer();
		for (int c = reader.read(); c >= 0 && c != '"'; c = reader.read())
			text.append((char)c);
		return text.toString().replace("&quot;", "\"").replace("&amp;", "&");
	}

	/**
	 * Returns the value of the first pair with the key, or null.
	 */
	private static Object get(Vector list, String key)
	{
		for (int i = 0; i < list.size(); i += 2)
		{
			if (key.equals(list.get(i)))
				return list.get(i + 1);
		}
		return null;
	}

	private static double number(Vector list, String key)
	{
		Object value = get(list, key);
		return (value instanceof String) ? Double.parseDouble((String)value) : 0;
	}
}

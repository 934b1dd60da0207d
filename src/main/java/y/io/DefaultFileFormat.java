/*
 * Reads and writes the plain line format. write emits every node line before any edge line, so
 * read can resolve an edge's ends by position among the nodes it has already made. The edge ends
 * are getIndex values; getIndex refreshes a dirty graph first, and refresh numbers nodes in the
 * same list order that write walks.
 */
package y.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Vector;

import diagram.model.Cursor;
import diagram.model.Edge;
import diagram.model.TreeNode;
import diagram.view.GraphEditor;
import diagram.view.ViewGraphModel;

/**
 * The editor's own plain format, one line a part: "node X Y LABEL" for each
 * node and "edge SOURCE TARGET" for each edge, the ends given by the nodes'
 * positions in the file.
 */
public class DefaultFileFormat extends FileFormat
{
	public String getFormatName()
	{
		return "Graph Format";
	}

	public String getExtension()
	{
		return "graph";
	}

	public void write(GraphEditor editor, OutputStream output) throws IOException
	{
		ViewGraphModel graph = editor.getGraph();
		PrintWriter writer = new PrintWriter(new OutputStreamWriter(output, "UTF-8"));
		for (Cursor c = graph.nodes(); c.hasNext(); c.advance())
		{
			TreeNode node = c.currentNode();
			writer.println("node " + graph.getX(node) + " " + graph.getY(node) + " " + node.getLabel());
		}
		for (Cursor c = graph.edges(); c.hasNext(); c.advance())
		{
			Edge edge = c.currentEdge();
			writer.println("edge " + edge.getSource().getIndex() + " " + edge.getTarget().getIndex());
		}
		writer.flush();
	}

	public void read(GraphEditor editor, InputStream input) throws IOException
	{
		ViewGraphModel graph = editor.getGraph();
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
		Vector nodes = new Vector();
		for (String line = reader.readLine(); line != null; line = reader.readLine())
		{
			// The limit of 4 keeps spaces inside a label: "node 80.0 60.0 Big box" splits into
			// node, 80.0, 60.0 and "Big box". Lines starting with neither word are ignored.
			String fields[] = line.split(" ", 4);
			if (fields[0].equals("node"))
			{
				TreeNode node = graph.createNode();
				// An empty label is written as "node X Y " with a trailing space, which yields an
				// empty fourth field; a line without it has only three fields, and both cases give
				// "".
				node.setLabel(fields.length > 3 ? fields[3] : "");
				graph.setLocation(node, Double.parseDouble(fields[1]), Double.parseDouble(fields[2]));
				nodes.add(node);
			}
			else if (fields[0].equals("edge"))
			{
				// Indices count the node lines read so far, so an edge before its nodes or an
				// out-of-range index makes Vector.get throw.
				graph.createEdge((TreeNode)nodes.get(Integer.parseInt(fields[1])),
					(TreeNode)nodes.get(Integer.parseInt(fields[2])));
			}
		}
	}
}

/*
 * Tests the file formats by saving a small graph, loading it back and comparing a text dump. It
 * also checks that GML reading skips unknown content and that the JPEG writer exports the view at
 * its size.
 */
package y.io;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import diagram.model.Cursor;
import diagram.model.TreeNode;
import diagram.view.GraphEditor;
import diagram.view.ViewGraphModel;

public class FormatsTest
{
	/**
	 * The dump of the filled graph: nodes as label@x,y, then edges as source>target. The first
	 * label holds a quote, an ampersand, a backslash and a colon to exercise escaping.
	 */
	public static final String FILLED = "a \"b\" & C:\\tmp@1.5,-2.0;c@30.0,40.0;a \"b\" & C:\\tmp>c;c>c;";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	public static GraphEditor fill(GraphEditor editor)
	{
		ViewGraphModel g = editor.getGraph();
		TreeNode a = g.createNode(), b = g.createNode();
		a.setLabel("a \"b\" & C:\\tmp");
		b.setLabel("c");
		g.setLocation(a, 1.5, -2);
		g.setLocation(b, 30, 40);
		g.createEdge(a, b);
		g.createEdge(b, b);
		return editor;
	}

	/**
	 * Nodes come first, then edges, each in cursor order. Coordinates are doubles, so -2 prints as
	 * -2.0.
	 */
	public static String text(GraphEditor editor)
	{
		ViewGraphModel g = editor.getGraph();
		String s = "";
		for (Cursor c = g.nodes(); c.hasNext(); c.advance())
			s += c.currentNode() + "@" + g.getX(c.currentNode()) + "," + g.getY(c.currentNode()) + ";";
		for (Cursor c = g.edges(); c.hasNext(); c.advance())
			s += c.currentEdge().getSource() + ">" + c.currentEdge().getTarget() + ";";
		return s;
	}

	String roundTrip(FileFormat format) throws Exception
	{
		String path = tmp.newFile().getPath();
		format.save(fill(new GraphEditor()), path);
		GraphEditor editor = new GraphEditor();
		format.load(editor, path);
		return text(editor);
	}

	@Test
	public void gmlRoundTrip() throws Exception
	{
		assertEquals(FILLED, roundTrip(new GmlFormat()));
	}

	@Test
	public void defaultFormatRoundTrip() throws Exception
	{
		assertEquals(FILLED, roundTrip(new DefaultFileFormat()));
	}

	@Test
	public void gmlSkipsUnknownKeysAndNestedLists() throws Exception
	{
		// The input has a Creator line, unknown nested lists, an extra graphics key,
		// entity-escaped quotes and ampersand, node ids 7 and 8 instead of 0 and 1, and source and
		// target in either order. All of it must still yield the filled graph.
		String gml = "Creator \"t\" graph [ directed 1 meta [ a [ b 1 ] ] node [ id 7 style [ x 9 ] "
			+ "label \"a &quot;b&quot; &amp; C:\\tmp\" graphics [ w 5 x 1.5 y -2 ] ] node [ id 8 label \"c\" graphics [ x 30 y 40 ] ] "
			+ "edge [ source 7 target 8 data [ k \"v\" ] ] edge [ target 8 source 8 ] ]";
		GraphEditor editor = new GraphEditor();
		new GmlFormat().read(editor, new ByteArrayInputStream(gml.getBytes("UTF-8")));
		assertEquals(FILLED, text(editor));
	}

	@Test
	public void jpgWriterWritesTheView() throws Exception
	{
		GraphEditor editor = fill(new GraphEditor());
		// The image takes the view's size. The top-right pixel is background, checked with a
		// margin because JPEG is lossy.
		editor.getView().setSize(120, 80);
		File file = tmp.newFile("v.jpg");
		new JpgWriter().save(editor, file.getPath());
		BufferedImage image = ImageIO.read(file);
		assertEquals(120, image.getWidth());
		assertEquals(80, image.getHeight());
		assertTrue((image.getRGB(119, 0) & 0xff) > 240);
	}
}

/*
 * Tests the file chooser helper: loading by file extension, logging an error for a missing file,
 * adding the default extension on save, and opening through the selected filter. It reuses the
 * graph builder and text dump from the format tests, and it drives the modal chooser from a helper
 * thread.
 */
package y.app;

import static org.junit.Assert.*;
import static y.io.FormatsTest.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import diagram.view.GraphEditor;
import y.io.DefaultFileFormat;
import y.io.GmlFormat;

public class FileChooserTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Once the chooser's dialog shows, selects the file and approves it. */
	static void approve(FileChooser files, File file)
	{
		new Thread(() ->
		{
			try
			{
				for (int i = 0; i < 200 && !files.chooser.isShowing(); i++)
					Thread.sleep(50);
				SwingUtilities.invokeAndWait(() ->
				{
					files.chooser.setSelectedFile(file);
					files.chooser.approveSelection();
				});
			}
			catch (Exception e)
			{
			}
		}).start();
	}

	@Test
	public void autoLoadAndLoadFileGoByExtension() throws Exception
	{
		GraphEditor editor = fill(new GraphEditor());
		String gml = tmp.getRoot() + "/a.gml", graph = tmp.getRoot() + "/a.graph";
		new GmlFormat().save(editor, gml);
		new DefaultFileFormat().save(editor, graph);
		// The format is chosen from the extension, .gml or .graph, and both loads must reproduce
		// the filled graph.
		for (String path : new String[] {gml, graph})
		{
			GraphEditor loaded = new GraphEditor();
			loaded.setFilePath(path);
			FileChooser.autoLoad(loaded);
			assertEquals(FILLED, text(loaded));
		}
		// The editor already holds the graph, and each load still yields it only once, so a load
		// replaces the content. The empty .txt file leaves the content as it was.
		for (String path : new String[] {gml, graph, tmp.newFile("a.txt").getPath()})
		{
			editor.setFilePath(path);
			FileChooser.loadFile(editor);
			assertEquals(FILLED, text(editor));
		}
	}

	@Test
	public void loadingAMissingFileLogsAnError() throws Exception
	{
		GraphEditor editor = new GraphEditor();
		editor.setFilePath(tmp.getRoot() + "/none.gml");
		// Standard error is captured so that the logged line starting with ERROR can be checked.
		// It is restored in finally even if loading throws.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try
		{
			FileChooser.loadFile(editor);
		}
		finally
		{
			System.setErr(err);
		}
		assertTrue(out.toString().startsWith("ERROR"));
		assertEquals("", text(editor));
	}

	@Test
	public void saveFileAddsTheMissingExtension() throws Exception
	{
		FileChooser files = new FileChooser(fill(new GraphEditor()));
		// The chosen name "d" has no extension, so saving must append .graph, and the file must
		// read back with the default format.
		approve(files, new File(tmp.getRoot(), "d"));
		String path = files.saveFile();
		assertEquals(tmp.getRoot() + "/d.graph", path);
		GraphEditor editor = new GraphEditor();
		new DefaultFileFormat().load(editor, path);
		assertEquals(FILLED, text(editor));
	}

	@Test
	public void openFileLoadsThroughTheSelectedFilter() throws Exception
	{
		File file = tmp.newFile("x.txt");
		new GmlFormat().save(fill(new GraphEditor()), file.getPath());
		GraphEditor editor = fill(new GraphEditor());
		FileChooser files = new FileChooser(editor);
		files.addFormat(new DefaultFileFormat());
		// The GML format is added as the selected filter, so x.txt is read as GML despite its
		// extension.
		files.addFormat(new GmlFormat(), true);
		approve(files, file);
		assertEquals(file.getPath(), files.openFile());
		assertEquals(FILLED, text(editor));
	}
}

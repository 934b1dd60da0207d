/*
 * Runs each test against a LayoutServer that listens on a free loopback port (port 0) and serves
 * from its own thread, with a RemoteLayoutClient pointed at that port. The server is closed after
 * every test. The tests cover the liveness check, listing, info and options, laid-out graphs read
 * back through GmlFormat, and the error text for an unknown layout.
 */
package yext.layout.remote;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import diagram.model.NodeCursor;
import diagram.view.GraphEditor;
import diagram.view.ViewGraphModel;
import y.io.GmlFormat;

public class RemoteLayoutClientTest
{
	/**
	 * Four nodes and one edge; the accented label checks that text survives the trip to the server
	 * and back.
	 */
	static final String GML = "graph [ node [ id 1 label \"\u00e9t\u00e9\" ] node [ id 2 ] node [ id 3 ] node [ id 4 ] edge [ source 1 target 2 ] ]";

	LayoutServer server;
	Thread thread;
	RemoteLayoutClient client;

	@Before
	public void start() throws Exception
	{
		server = new LayoutServer(0);
		thread = new Thread(server);
		thread.start();
		client = new RemoteLayoutClient("localhost", server.getPort());
	}

	@After
	public void stop() throws Exception
	{
		server.close();
	}

	@Test(timeout = 10000)
	public void alive() throws Exception
	{
		assertTrue(RemoteLayoutClient.isServerAlive("127.0.0.1", server.getPort()));
		server.close();
		// Waiting for the server thread makes sure its accept loop has ended before liveness is
		// checked again.
		thread.join();
		assertFalse(RemoteLayoutClient.isServerAlive("127.0.0.1", server.getPort()));
	}

	@Test(timeout = 10000)
	public void listInfoOptions()
	{
		assertArrayEquals(new String[] {"circular", "grid"}, client.listLayouts());
		assertTrue(client.getInfo("grid").startsWith("grid:"));
		assertTrue(client.getOptions("circular").startsWith("[PANEL INFO]\ncircular"));
	}

	@Test(timeout = 10000)
	public void layout() throws Exception
	{
		ViewGraphModel g = read(client.layoutGraph("circular", "#radius:real:30", GML));
		assertEquals(4, g.nodeCount());
		assertEquals(1, g.edgeCount());
		assertEquals("\u00e9t\u00e9", g.nodes().currentNode().getLabel());
		for (NodeCursor c = g.nodes(); c.hasNext(); c.next())
			assertEquals(30, Math.hypot(g.getX(c.currentNode()), g.getY(c.currentNode())), 1e-6);
		g = read(client.layoutGraph("grid", "#spacing:real:20", GML));
		// The grid uses ceil(sqrt(4)) = 2 columns, so nodes 0 to 3 land at (0,0), (20,0), (0,20)
		// and (20,20), in cursor order.
		double[] xy = {0, 0, 20, 0, 0, 20, 20, 20};
		int i = 0;
		for (NodeCursor c = g.nodes(); c.hasNext(); c.next())
		{
			assertEquals(xy[i++], g.getX(c.currentNode()), 1e-6);
			assertEquals(xy[i++], g.getY(c.currentNode()), 1e-6);
		}
	}

	@Test(timeout = 10000)
	public void unknownLayout() throws Exception
	{
		try
		{
			client.layoutGraph("spiral", "", GML);
			fail();
		}
		catch (RemoteLayoutException e)
		{
			assertEquals("unknown layout: spiral", e.getMessage());
		}
	}

	static ViewGraphModel read(String gml) throws Exception
	{
		GraphEditor editor = new GraphEditor();
		// Decodes the returned text as UTF-8 before parsing.
		new GmlFormat().read(editor, new ByteArrayInputStream(gml.getBytes("UTF-8")));
		return editor.getGraph();
	}
}

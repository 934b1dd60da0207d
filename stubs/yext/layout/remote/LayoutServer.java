/*
 * Stand-in for the remote layout server, which is outside code that can't be had here. It serves
 * RemoteLayoutClient's protocol on a local port, one connection after another, and offers two
 * layouts that it computes itself: "circular" (option radius) and "grid" (option spacing). Graphs
 * are read and written through the project's GmlFormat.
 *
 * Start: java -cp target/classes yext.layout.remote.LayoutServer PORT
 */
package yext.layout.remote;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.StringTokenizer;

import y.io.GmlFormat;
import y.util.Log;
import diagram.model.NodeCursor;
import diagram.view.GraphEditor;
import diagram.view.ViewGraphModel;

public class LayoutServer implements Runnable
{
	static final String CIRCULAR = "circular";
	static final String GRID = "grid";

	private ServerSocket serverSocket;

	/**
	 * Listens on the loopback address; port 0 takes a free port.
	 */
	public LayoutServer(int port) throws IOException
	{
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int getPort()
	{
		return serverSocket.getLocalPort();
	}

	public void close() throws IOException
	{
		serverSocket.close();
	}

	public void run()
	{
		while (!serverSocket.isClosed())
		{
			try
			{
				Socket socket = serverSocket.accept();
				try
				{
					serve(socket);
				}
				catch (EOFException e)
				{
					// the client hung up, as isServerAlive does after the greeting
				}
				finally
				{
					socket.close();
				}
			}
			catch (IOException e)
			{
				if (!serverSocket.isClosed())
					Log.error(e);
			}
		}
	}

	void serve(Socket socket) throws IOException
	{
		DataInputStream in = new DataInputStream(socket.getInputStream());
		OutputStream out = socket.getOutputStream();
		if (!read(in).equals(RemoteLayoutClient.CLIENT_ID))
		{
			refuse(in, out, "unknown client");
			return;
		}
		send(out, "ok");
		String command = read(in);
		if (command.equals("list"))
		{
			send(out, "ok");
			answer(in, out, CIRCULAR + "\n" + GRID);
			return;
		}
		if (!command.equals("info") && !command.equals("options") && !command.equals("layout"))
		{
			refuse(in, out, "unknown command: " + command);
			return;
		}
		send(out, "ok");
		String name = read(in);
		if (!name.equals(CIRCULAR) && !name.equals(GRID))
		{
			refuse(in, out, "unknown layout: " + name);
			return;
		}
		send(out, "ok");
		String parameter = name.equals(CIRCULAR) ? "radius" : "spacing";
		if (command.equals("info"))
		{
			answer(in, out, name + ": places the nodes " + (name.equals(CIRCULAR) ? "on a circle" : "on a square grid")
				+ " of the given " + parameter);
		}
		else if (command.equals("options"))
		{
			answer(in, out, "[PANEL INFO]\n" + name + " layout\n#" + parameter + ":real:" + defaultValue(name) + "\n");
		}
		else
		{
			read(in); // "options"
			send(out, "ok");
			String options = read(in);
			send(out, "ok");
			read(in); // "gml"
			send(out, "ok");
			String result;
			try
			{
				result = layout(name, value(options, parameter, defaultValue(name)), read(in));
			}
			catch (RuntimeException e)
			{
				refuse(in, out, "layout failed: " + e);
				return;
			}
			catch (IOException e)
			{
				refuse(in, out, "layout failed: " + e.getMessage());
				return;
			}
			send(out, "ok");
			answer(in, out, result);
		}
	}

	static double defaultValue(String name)
	{
		return name.equals(CIRCULAR) ? 100 : 50;
	}

	/**
	 * The value of an entry "key:real:value" in the options sent, or the default.
	 */
	static double value(String options, String key, double defaultValue)
	{
		int at = options.indexOf(key + ":real:");
		if (at < 0)
			return defaultValue;
		StringTokenizer tokens = new StringTokenizer(options.substring(at + key.length() + 6), "#\r\n");
		return Double.parseDouble(tokens.nextToken().trim());
	}

	/**
	 * Places the nodes of the GML graph on a circle of the radius, or on a grid of the spacing,
	 * and returns the graph as GML.
	 */
	static String layout(String name, double size, String gml) throws IOException
	{
		GraphEditor editor = new GraphEditor();
		GmlFormat format = new GmlFormat();
		format.read(editor, new ByteArrayInputStream(gml.getBytes()));
		ViewGraphModel graph = editor.getGraph();
		int count = graph.nodeCount();
		int columns = (int)Math.ceil(Math.sqrt(count));
		int i = 0;
		for (NodeCursor c = graph.nodes(); c.hasNext(); c.next(), i++)
		{
			if (name.equals(CIRCULAR))
				graph.setLocation(c.currentNode(), size * Math.cos(2 * Math.PI * i / count), size * Math.sin(2 * Math.PI * i / count));
			else
				graph.setLocation(c.currentNode(), (i % columns) * size, (i / columns) * size);
		}
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		format.write(editor, output);
		return output.toString();
	}

	/**
	 * A refusal: an ack other than "ok", then the error text when the client asks for the result.
	 */
	static void refuse(DataInputStream in, OutputStream out, String error) throws IOException
	{
		send(out, "error");
		answer(in, out, error);
	}

	static void answer(DataInputStream in, OutputStream out, String text) throws IOException
	{
		read(in); // "result"
		send(out, text);
	}

	/**
	 * Reads a 4-byte little-endian length and that many bytes.
	 */
	static String read(DataInputStream in) throws IOException
	{
		byte size[] = new byte[4];
		in.readFully(size);
		byte bytes[] = new byte[(size[0] & 255) | (size[1] & 255) << 8 | (size[2] & 255) << 16 | (size[3] & 255) << 24];
		in.readFully(bytes);
		return new String(bytes);
	}

	static void send(OutputStream out, String text) throws IOException
	{
		byte bytes[] = text.getBytes();
		int length = bytes.length;
		out.write(new byte[] {(byte)length, (byte)(length >> 8), (byte)(length >> 16), (byte)(length >> 24)});
		out.write(bytes);
		out.flush();
	}

	public static void main(String[] args) throws IOException
	{
		LayoutServer server = new LayoutServer(Integer.parseInt(args[0]));
		Log.log(server, "serving layouts on port " + server.getPort());
		server.run();
	}
}

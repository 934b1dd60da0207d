/*
 * Talks to a layout server over TCP and opens a new socket for each request. Every message is a
 * 4-byte little-endian length followed by the string's bytes, and the client waits for an "ok"
 * acknowledgement after each one. A reply is fetched by sending "result" and then reading one
 * length-prefixed string. listLayouts, getOptions and getInfo go through sendRequest, while
 * layoutGraph runs the longer layout, options and gml exchange.
 */
package yext.layout.remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.StringTokenizer;

import y.util.Log;

public class RemoteLayoutClient
{
	final static String CLIENT_ID = "Y";
	
	String host;
	int port;

	public static boolean isServerAlive(String host, int port)
	{
		return new yext.layout.remote.RemoteLayoutClient(host, port).isConnected();
	}
	
	public String[] listLayouts()
	{
		String result = sendRequest("list", null);
		// Entries are newline-separated; a failed request yields an empty string and so an empty
		// array.
		StringTokenizer st = new StringTokenizer(result, "\n");
		String[] layouts = new String[st.countTokens()];
		for (int i=0; i<layouts.length; i++)
		{
			layouts[i] = st.nextToken();
		}
		return layouts;
	}

	public String getOptions(String layoutName)
	{
		return sendRequest("options", layoutName);
	}

	public String getInfo(String layoutName)
	{
		return sendRequest("info", layoutName);
	}
	
	/**
	 * IO and server-reported errors reach the caller; any other exception is logged and yields an
	 * empty string. The socket is closed in every case.
	 */
	public String layoutGraph(String layoutName, String options, String aGraph) throws RemoteLayoutException, IOException
	{
		Socket socket = null;
		try
		{
			socket = new Socket(host, port);
			sendString(socket, CLIENT_ID);
			receiveAck(socket);
			sendString(socket, "layout");
			receiveAck(socket);
			sendString(socket, layoutName);
			receiveAck(socket);
			sendString(socket, "options");
			receiveAck(socket);
			sendString(socket, options);
			receiveAck(socket);
			sendString(socket, "gml");
			receiveAck(socket);
			sendString(socket, aGraph);
			receiveAck(socket);
			return readString(socket);
		}
		catch (IOException ioe)
		{
			throw ioe;
		}
		catch (RemoteLayoutException rle)
		{
			throw rle;
		}
		catch (Exception e)
		{
			Log.error(e);
			return "";
		}
		finally
		{
			closeQuietly(socket);
		}
	}

	void closeQuietly(Socket socket)
	{
		try
		{
			socket.close();
		}
		catch (Exception e)
		{
			// nothing to do here...
		}
	}
	
	/**
	 * Returns an empty string instead of throwing when any step fails, so callers cannot tell a
	 * failure from an empty reply.
	 */
	String sendRequest(String command, String param)
	{
		Socket socket = null;
		try
		{
			socket = new Socket(host, port);
			sendString(socket, CLIENT_ID);
			receiveAck(socket);
			sendString(socket, command);
			receiveAck(socket);
			if (param != null)
			{
				sendString(socket, param);
				receiveAck(socket);
			}
			String res = readString(socket);
			socket.close();
			return res;
		}
		catch (Exception e)
		{
			Log.error(e);
			return "";
		}
		finally
		{
			closeQuietly(socket);
		}
	}

	void sendString(Socket socket, String toSend) throws Exception
	{
		Log.debug(this, ">>>sendString: "+toSend);
		OutputStream os = socket.getOutputStream();
		byte[] bstr = toSend.getBytes();
		writeSize(os, bstr.length);
		
		// Writes full 1024-byte chunks while more than 1024 bytes remain, then the rest: 2500
		// bytes go out as 1024, 1024 and 452.
		int bufSize = 1024;
		int i;
		for (i=0; i<bstr.length-bufSize; i+=bufSize)
		{
			os.write(bstr, i, bufSize);
		}
		os.write(bstr, i, bstr.length - i);
		os.flush();
	}

	void writeSize(OutputStream os, int size) throws Exception
	{
		// Lowest byte first: 1000 is sent as 232, 3, 0, 0.
		byte[] sArray = new byte[4];
		for (int i=0; i<4; i++)
		{
			sArray[i] = (byte) size;
			size /= 256;
		}
		os.write(sArray,0, 4);
	}
	
	void receiveAck(Socket socket) throws Exception
	{
		InputStream is = socket.getInputStream();
		Log.debug(this, ">>>receiveString...");
		int size = readSize(is);
		// Anything but exactly "ok" counts as an error; its text is then fetched with readString
		// and thrown.
		byte[] msgBuf = new byte[Math.min(size, 1024)];
		is.read(msgBuf);
		if (!new String(msgBuf).equals("ok"))
		{
			throw new RemoteLayoutException(readString(socket));
		}
	}
	
	int readSize(InputStream is) throws Exception
	{
		Log.debug(this, ">>>receiveSize...");
		int result = 0;
		int factor = 1;
		for (int i=0; i<4; i++)
		{
			int b = is.read();
			if (b < 0)
			{
				throw new IOException("connection closed while reading size");
			}
			// Rebuilds the little-endian value; a fourth byte of 128 or more overflows the int to
			// a negative number, which is rejected below.
			result += factor * b;
			factor *= 256;
		}
		Log.debug(this, "size received: "+result);
		if (result < 0)
		{
			throw new IOException("invalid size received: "+result);
		}
		return result;
	}

	String readString(Socket socket) throws Exception
	{
		// The server sends the payload only after the client asks for it with "result".
		sendString(socket, "result");
		InputStream is = socket.getInputStream();
		int size = readSize(is);
		byte[] buf = new byte[1024];
		Log.debug(this, "result size = "+size);
        ByteArrayOutputStream ostream = new ByteArrayOutputStream(Math.min(size, buf.length));
        int len;
        // Reads until the announced byte count is used up; a size of 0 returns an empty string.
        while (size > 0)
		{
            len = is.read(buf);
			if (len < 0)
			{
				throw new IOException("connection closed while reading result");
			}
			ostream.write(buf, 0, len);
			size -= len;
		}
        ostream.close();
        return ostream.toString();
	}

	
	boolean isConnected()
	{
		Socket socket = null;
		try
		{
			socket = new Socket(host, port);
			// A one-second read timeout makes an unresponsive server count as not alive instead of
			// blocking.
			socket.setSoTimeout(1000);
			sendString(socket, CLIENT_ID);
			receiveAck(socket);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
		finally
		{
			closeQuietly(socket);
		}
	}
	
	public RemoteLayoutClient(String host, int port)
	{
		this.host = host;
		this.port = port;
	}
}

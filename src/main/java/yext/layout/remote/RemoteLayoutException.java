package yext.layout.remote;

/**
 * Thrown when the layout server refuses a request; the message is the server's error text.
 */
public class RemoteLayoutException extends Exception
{
	public RemoteLayoutException(String message)
	{
		super(message);
	}
}

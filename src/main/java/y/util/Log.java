package y.util;

/**
 * Writes debug, log and error lines on the console. Debug and log lines name the class of
 * their source.
 */
public class Log
{
	public static void debug(Object source, String message)
	{
		System.out.println("DEBUG " + source.getClass().getName() + ": " + message);
	}

	public static void log(Object source, String message)
	{
		System.out.println(source.getClass().getName() + ": " + message);
	}

	/**
	 * The message may be a String or an Exception.
	 */
	public static void error(Object message)
	{
		System.err.println("ERROR: " + message);
	}
}

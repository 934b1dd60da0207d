package y.util;

/**
 * Converts the text and objects of option descriptions to values.
 */
public class Values
{
	public static int parseInt(String text)
	{
		return Integer.parseInt(text.trim());
	}

	public static double parseReal(String text)
	{
		return Double.parseDouble(text.trim());
	}

	/**
	 * A Boolean gives its value; anything else is true only when its text is "true", in any case.
	 */
	public static boolean toBoolean(Object value)
	{
		if (value instanceof Boolean)
			return ((Boolean)value).booleanValue();
		return Boolean.valueOf(String.valueOf(value)).booleanValue();
	}
}

package y.mod;

import y.util.Values;

/**
 *	Option type class for integers, edited in a text field as a
 *	<code>StringOption</code> whose text must be an integer.
 */
public class IntOption extends StringOption
{
	/**
	 * Default constructor which sets the label AND the initial value of the Option to
	 * the given values.
	 */
	public IntOption(String label, int defaultValue)
	{
		super(label, String.valueOf(defaultValue));
	}

	/**
	 * Gets a <code>String</code> describing the <CODE>Option</CODE> type.
	 *
	 * @return the name of this type of <CODE>Option</CODE>.
	 */
	public String getTypeName()
	{
		return "Int";
	}

	/**
	 * Returns the current value of this <CODE>Option</CODE>, an <code>Integer</code>.
	 */
	public Object getValue()
	{
		return new Integer(Values.parseInt(value));
	}

	/**
	 * Sets the value for this option, an <code>Integer</code>.
	 */
	public void setValue(Object value)
	{
		super.setValue(value.toString());
	}

	/**
	 * Updates the current value of this <code>Option</code> from the text field.
	 * @return <code>false</code> if the text is no integer; the value stays as it was
	 */
	public boolean updateValue()
	{
		try
		{
			Values.parseInt(field.getText());
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		return super.updateValue();
	}
}

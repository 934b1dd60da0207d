package y.mod;

import y.util.Values;

/**
 *	Option type class for real numbers, edited in a text field as a
 *	<code>StringOption</code> whose text must be a number.
 */
public class RealOption extends StringOption
{
	/**
	 * Default constructor which sets the label AND the initial value of the Option to
	 * the given values.
	 */
	public RealOption(String label, double defaultValue)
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
		return "Real";
	}

	/**
	 * Returns the current value of this <CODE>Option</CODE>, a <code>Double</code>.
	 */
	public Object getValue()
	{
		return new Double(Values.parseReal(value));
	}

	/**
	 * Sets the value for this option, a <code>Double</code>.
	 */
	public void setValue(Object value)
	{
		super.setValue(value.toString());
	}

	/**
	 * Updates the current value of this <code>Option</code> from the text field.
	 * @return <code>false</code> if the text is no number; the value stays as it was
	 */
	public boolean updateValue()
	{
		try
		{
			Values.parseReal(field.getText());
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		return super.updateValue();
	}
}

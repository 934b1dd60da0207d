package y.mod;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 *	Option type class for strings, edited in a text field.
 */
public class StringOption extends Option
{
	/**
	 * the <code>JTextField</code> to manage and create
	 */
	JTextField field;

	/**
	 * the current value
	 */
	String value;

	/**
	 * the default value
	 */
  String defaultValue;

	/**
	 * Default constructor which sets the label AND the initial value of the Option to
	 * the given values.
	 * @param label the text description
	 * @param defaultValue the default String
	 */
	public StringOption(String label, String defaultValue)
	{
		super(label);
		this.defaultValue   = defaultValue;
		this.value          = defaultValue;
	}

	/**
	 * Gets a <code>String</code> describing the <CODE>Option</CODE> type.
	 *
	 * @return the name of this type of <CODE>Option</CODE>.
	 */
	public String getTypeName()
	{
		return "String";
	}

	/**
	 * Returns the current value of this <CODE>Option</CODE>, i.e. the
	 * <code>String</code> entered into the <code>JTextField</code>.
	 */
	public Object getValue()
	{
		return value;
	}

	/**
	 * Sets the value for this option.
	 */
	public void setValue(Object value)
	{
		// Anything but a String or null throws ClassCastException.
		this.value = (String)value;
	}

	/**
	 * Updates the current value of this <code>Option</code> from the text field.
	 * @return <code>true</code> hard coded
	 */
	public boolean updateValue()
	{
		// Needs createComponent first.
		value = field.getText();
		return true;
	}

	/**
	 * Sets the value of this <CODE>Option</CODE> to its default value and
	 * shows it in the text field.
	 */
	public void resetToDefault()
	{
		value = defaultValue;
		field.setText( value );
	}

	/**
	 * Creates the corresponding text field showing the current value.
	 */
	public JComponent createComponent()
	{
		// Unlike the other option types, this ignores the enabled flag.
		field        = new JTextField( value );

		Dimension max = field.getPreferredSize();
		max.width = 1000;
		// The width is capped at 1000; the maximum height stays the preferred height.
		field.setMaximumSize(max);

		return field;
	}
}

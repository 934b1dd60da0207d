package y.mod;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;

/**
 *	Option type class for colors.
 */
public class ColorOption extends Option
{

	/**
	 * The button used to select and display the color.
	 */
	JButton button;

	/**
	 * The current color value.
	 */
	Color value;

	/**
	 * The default color value.
	 */
	Color defaultValue;

	/**
	 * Default constructor which sets the label AND the initial value of the Option to
	 * the given values.
	 */
	public ColorOption(String label, Color defaultValue)
	{
		super(label);
		this.defaultValue = defaultValue;
		value             = defaultValue;
	}

	/**
	 * Gets a <CODE>String</CODE> describing the <CODE>Option</CODE> type.
	 *
	 * @return the name of this type of <CODE>Option</CODE>
	 */
	public String getTypeName()
	{
		return "Color";
	}

	/**
	 *	Returns the current value of this <CODE>Option</CODE>.
	 */
	public Object getValue()
	{
		return value;
	}

	/**
	 *	Sets the value for this option. The given Object has to be a
	 *	<code>Color</code> and is typecast accordingly.
	 */
	public void setValue(Object value)
	{
		// Anything but a Color or null throws ClassCastException.
		this.value  = (Color)value;
	}

	/**
	 * Updates the current value of this <code>Option</code> from the button.
	 * @return <code>true</code> hard coded
	 */
	public boolean updateValue()
	{
		// Reads the button's background, so an option still enabled and never chosen becomes
		// DISABLED_BACKGROUND.
		value = button.getBackground();
		return true;
	}

	/**
	 * Sets the value of this <CODE>Option</CODE> to its default value and
	 * updates the button accordingly.
	 */
	public void resetToDefault()
	{
		value = defaultValue;
		// Needs createComponent first; the enabled flag is left as it is.
		button.setBackground( value );
	}

	/**
	 *	Creates the <code>JButton</code> for this <CODE>Option</CODE> and sets its
	 *	background color to <code>value</code>, or to the disabled background
	 *	while this option is enabled.
	 */
	public JComponent createComponent()
	{
		// Paint the button with the current value
		button = new JButton();

		if (this.isEnabled())
		{
			// Gray marks "no choice yet" and hides the stored value.
			button.setBackground(DISABLED_BACKGROUND);
		}
		else
		{
			button.setBackground(value);
		}

		button.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The dialog starts at the current value. Cancelling returns null and changes
				// nothing.
				Color color = JColorChooser.showDialog(button, "Choose Color", value);
				if( color != null)
				{
					value = color;
					button.setBackground( value );
					// Marks the color as chosen so a later createComponent shows it.
					setEnabled(false);
				}
			}
		});
		return button;
	}
}

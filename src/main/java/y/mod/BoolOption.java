package y.mod;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import y.util.Values;

/**
 *	Option type class for boolean values.
 */
public class BoolOption extends Option
{
	/**
	 * the <code>JCheckBox</code> to create and manage
	 */
	JCheckBox  checkBox;

	/**
	 * the current value
	 */
	boolean    value;

	/**
	 * the default value
	 */
	boolean    defaultValue;

	/**
	 * the original background
	 */
	Color background;

	/**
	 * Default constructor which sets the label AND the initial value of the Option to
	 * the given values.
	 */
	public BoolOption(String label, boolean defaultValue)
	{
		super(label);
		this.defaultValue   = defaultValue;
		this.value          = defaultValue;
	}

	/**
	 * Gets a <code>String</code> describing the <CODE>Option</code> type.
	 *
	 * @return the name of this type of <code>Option</code>
	 */
	public String getTypeName()
	{
		return "Bool";
	}

	/**
	 *	Returns the current value of this <CODE>Option</CODE>, i.e. whether the
	 *	<code>JCheckBox</code> used by this <code>Option</code> is checked or
	 *	not.
	 *
	 *	@return A <code>Boolean</code> wrapper object
   */
	public Object getValue()
	{
		return new Boolean(value);
	}

	/**
	 *	Sets the value for this option. The given value is converted to a boolean.
	 *
	 *	@param value A Boolean wrapper object specifying the new value
	 *	@see y.util.Values#toBoolean(Object)
	 */
	public void setValue(Object value)
	{
		this.value = Values.toBoolean(value);
	}

	/**
	 *	Updates the current value of this <code>Option</code> from the check box.
	 *
	 *	@return <code>true</code> hard coded
	 */
	public boolean updateValue()
	{
		// Needs createComponent first. An option still enabled reads back false, whatever its
		// value was.
		value = checkBox.isSelected();
		return true;
	}

	/**
	 *	Sets the value of this <code>Option</code> to its default value and
	 *	updates the check box accordingly.
	 */
	public void resetToDefault()
	{
		value = defaultValue;
		// Leaves the enabled flag and the background as they are.
		checkBox.setSelected( value );
	}

	/**
	 *	Creates a corresponding <code>JCheckbox</code> component specifing the initial
	 *	value of the <CODE>Option</CODE>.
	 *
	 *	@return The newly created <code>javax.swing.JCheckBox</code> used by this option
	 */
	public JComponent createComponent()
	{
		// Each call replaces the check box; only the latest one is read and reset.
		checkBox  = new JCheckBox( "", value );
		
		// while enabled, show the check box unselected and grayed until it is
		// changed by the user
		if (this.isEnabled())
		{
			checkBox.setSelected( false );
			// Saved before graying so the listener can restore it.
			background = checkBox.getBackground();
			checkBox.setBackground( DISABLED_BACKGROUND );
			checkBox.addActionListener( new ActionListener() {
				
				public void actionPerformed(ActionEvent ae) {
					
					// The first click marks the option as chosen; later clicks only repeat the
					// restore.
					BoolOption.this.setEnabled( false );
					BoolOption.this.checkBox.setBackground( background );
				}
			});
		}
		return checkBox;
	}
}

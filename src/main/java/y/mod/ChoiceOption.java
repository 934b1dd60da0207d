package y.mod;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 *	Option type class for a choice among names, made in a combo box.
 */
public class ChoiceOption extends Option
{
	/**
	 * the <code>JComboBox</code> to manage and create
	 */
	JComboBox comboBox;

	/**
	 * the names to choose from
	 */
	String names[];

	/**
	 * the current value, the chosen name
	 */
	String value;

	/**
	 * the default value
	 */
	String defaultValue;

	/**
	 * Default constructor which sets the label, the names AND the initial value of the
	 * Option, the name at the index <code>selected</code>.
	 */
	public ChoiceOption(String label, String names[], int selected)
	{
		super(label);
		this.names          = names;
		this.defaultValue   = names[selected];
		this.value          = defaultValue;
	}

	/**
	 * Gets a <code>String</code> describing the <CODE>Option</CODE> type.
	 *
	 * @return the name of this type of <CODE>Option</CODE>.
	 */
	public String getTypeName()
	{
		return "Choice";
	}

	/**
	 * Returns the current value of this <CODE>Option</CODE>, the chosen name.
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
		this.value = (String)value;
	}

	/**
	 * Updates the current value of this <code>Option</code> from the combo box.
	 * @return <code>true</code> hard coded
	 */
	public boolean updateValue()
	{
		value = (String)comboBox.getSelectedItem();
		return true;
	}

	/**
	 * Sets the value of this <CODE>Option</CODE> to its default value and
	 * selects it in the combo box.
	 */
	public void resetToDefault()
	{
		value = defaultValue;
		comboBox.setSelectedItem( value );
	}

	/**
	 * Creates the corresponding combo box with the current value selected.
	 */
	public JComponent createComponent()
	{
		comboBox     = new JComboBox( names );
		comboBox.setSelectedItem( value );

		Dimension max = comboBox.getPreferredSize();
		max.width = 1000;
		comboBox.setMaximumSize(max);

		return comboBox;
	}
}

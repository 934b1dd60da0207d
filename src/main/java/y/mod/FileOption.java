package y.mod;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

import y.util.Log;

/**
 *	<code>Option</code> type for file paths. Use this class when you
 *	pass a filename or a path. The GUI-corresponding <code>JButton</code> will
 *	contain the selected path after the file dialog was shown.
 */
public class FileOption extends Option
{
	/**
	 * the associated <code>JButton</code>
	 */
	JButton button;

	/**
	 * the current value
	 */
	String value;

	/**
	 * the default value
	 */
	String defaultValue;

	/**
	 * the original background
	 */
	Color defaultBackground;

	/**
	 * Default constructor which sets the label AND the initial value of the
	 * Option to the given values.
	 * @param label the text description
	 * @param defaultValue the default String
	 */
	public FileOption(String label, String defaultValue)
	{
		super(label);
		this.defaultValue = defaultValue;
		value             = defaultValue;
	}

	/**
	 * Gets a <code>String</code> describing the <CODE>Option</CODE> type.
	 *
	 * @return the name of this type of <CODE>Option</CODE>
	 */
	public String getTypeName()
	{
		return "File";
	}

	/**
	 * Returns the current value of this <CODE>Option</CODE>, i.e. the path
	 * selected via the file dialog.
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
	 * Updates the current value of this <code>Option</code> from the button text.
	 * @return <code>true</code> hard coded
	 */
	public boolean updateValue()
	{
		// Takes the button text, so an option still enabled and never chosen loses its stored
		// value here.
		value = button.getText();
		return true;
	}

	/**
	 * Sets the value of this <CODE>Option</CODE> to its default value and
	 * shows it as the button text.
	 */
	public void resetToDefault()
	{
		value = defaultValue;
		// Needs createComponent first; the enabled flag and gray background are left as they are.
		button.setText(value);
	}

	/**
	 * Creates the button that opens a file chooser and shows the selected
	 * path as its text.
	 */
	public JComponent createComponent()
	{
		button = new JButton();

		button.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JFileChooser fc = new JFileChooser();
				if(fc.showOpenDialog(button) == JFileChooser.APPROVE_OPTION)
				{
					try
					{
						// If the canonical path cannot be resolved, the text and the enabled flag
						// stay unchanged.
						button.setText(fc.getSelectedFile().getCanonicalPath());
						setEnabled(false);
						// defaultBackground is assigned below, before any click can reach this
						// listener.
						button.setBackground(defaultBackground);
					}
					catch(IOException ioe)
					{
						Log.error("file problem: " + ioe);
					}
				}
			}
		});

		// Saved before graying so choosing a file restores the normal look.
		defaultBackground = button.getBackground();

		if (this.isEnabled())
		{
			button.setBackground(DISABLED_BACKGROUND);
		}
		else
		{
			button.setText(value);
		}

		Dimension max = button.getPreferredSize();
		// Caps the width at 1000 while the maximum height stays the preferred height.
		max.width = 1000;
		button.setMaximumSize(max);

		return button;
	}

}

package y.mod;

import java.awt.Color;

import javax.swing.JComponent;

/**
 *	Abstract base class for all module option classes.
 */
public abstract class Option
{
	public static final Color DISABLED_BACKGROUND = Color.lightGray;
	/**
	 * Defaults to false. In the shown option types, true means no choice yet: the component shows
	 * DISABLED_BACKGROUND until the first user choice clears the flag.
	 */
	protected  boolean enabled;

	/**
	 * A shared placeholder object.
	 */
	public static final Object PLACEHOLDER = new Object();

	private String toolTip;

	/**
	 *	The label of this option.
	 */
	protected String label;

	/**
	 *	Returns the label of this option.
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Sets the tool tip text for this option.
	 */
	public void setToolTip(String toolTip)
	{
		this.toolTip = toolTip;
	}

	/**
	 * Returns the tool tip text for this option. Can be used when creating the
	 * component.
	 */
	public String getToolTip()
	{
		return toolTip;
	}

	/**
	 *	Returns true if this option belongs to a label. <EM>Must</EM> return
	 *	false for a <code>CommentOption</code>, returns true for all other
	 *	option types by default (<code>true</code>).
	 */
	public boolean hasLabel()
	{
		// OptionGroup.buildPanel builds a label row only when this returns true; otherwise the
		// component is added bare.
		return true;
	}

	/**
	 *	Gets a <CODE>String</CODE> describing
	 *	the <code>Option</code> type, e.g. <code>"Bool"</code>,
	 *	<code>"String"</code>, <code>"Color"</code>, <code>"File"</code> or
	 *	<code>"Comment"</code>.
	 */
	public abstract String getTypeName();

	/**
	 *	Returns the value for this option.
	 */
	public abstract Object getValue();

	/**
	 *	Sets the value for this option.
	 */
	public abstract void setValue(Object value);

	/**
	 *	Creates the appropriate GUI for this option.
	 */
	public abstract JComponent createComponent();

	/**
	 *	Updates the value of this option.
	 *@return  true if the value of this option was updated
	 */
	public abstract boolean updateValue();

	/**
	 *	Resets the value of this option to its default value.
	 */
	public abstract void resetToDefault();


	/**
	 * Checks whether this <code>Option</code> should be visible or not. Can be
	 * overridden in subclasses. The default implementation always returns
	 * <code>true</code>.
	 *@return  true if this <code>Option</code> should be visible at runtime
	 */
	public boolean isVisible()
	{
		return true;
	}

	public void setEnabled(boolean enabled)
	{
		// Only stores the flag. Components read it when they are created, so ones already built
		// are not updated.
		this.enabled = enabled;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 *	Default constructor which sets the label to the empty string. Initializes
	 *	<code>toolTip</code> to <code>null</code>.
	 */
	protected Option()
	{
		label 			= "";
		// A null tool tip leaves the label in OptionGroup.buildPanel without one.
		toolTip 		= null;
	}

	/**
	 *	Constructor which sets the label to the given value. Initializes
	 *	<code>toolTip</code> to <code>null</code>.
	 */
	protected Option(String label)
	{
		this.label 			= label;
		toolTip 			= null;
	}
}

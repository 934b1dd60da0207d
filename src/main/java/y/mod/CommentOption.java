package y.mod;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 *	Annotation (comments) class for Option fields. Use this class to add
 *	 a comment or documentation to your configuration.
 */
public class CommentOption extends Option
{
	/**
	 * the current text.
	 */
	String text;

	/**
	 * the font size
	 */
	int fontSize;

	public Object getValue()
	{
		return text;
	}

	/**
	 * Gets a <code>String</code> describing the <CODE>Option</CODE> type.
	 *
	 * @return the name of this type of <CODE>Option</CODE>
	 */
	public String getTypeName()
	{
		return "Comment";
	}

	/**
	 *	Simply returns <code>true</code>. The comment is set through
	 *	the constructor and is never updated.
	 */
	public boolean updateValue()
	{
		return true;
	}

	/**
	 * Empty implementation.
	 */
	public void resetToDefault()
	{
	}

	/**
	 * Empty implementation.
	 */
	public void setValue( Object value )
	{
	}

	/**
	 * Returns false, since a comment has no label.
	 */
	public boolean hasLabel()
	{
		// OptionGroup.buildPanel adds the text area directly, without a label row.
		return false;
	}

	/**
	 * Creates the corresponding <code>JTextArea</code> for the comment.
	 */
	public JComponent createComponent()
	{
		JTextArea area = new JTextArea(text);
		// The size is in points on the logical "Dialog" font.
		area.setFont(new Font("Dialog",Font.PLAIN,fontSize));
		// Read-only, so there is nothing to read back, and updateValue leaves the text as it is.
		area.setEditable(false);

		Dimension max = area.getPreferredSize();
		max.width = 1000;
		area.setMaximumSize(max);

		return area;
	}

	/**
	 * Creates a comment <CODE>Option</CODE> showing the given text.
	 * @param text the comment text
	 * @param fontSize the size of the font
	 */
	public CommentOption(String text, int fontSize)
	{
		// Fixed placeholder label; OptionGroup.buildPanel never shows it because hasLabel returns
		// false.
		super("_COMMENT");
		this.text = text;
		this.fontSize = fontSize;
	}
}

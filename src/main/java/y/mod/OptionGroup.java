package y.mod;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *	Logical collection of related options, stored under a group name.
 */
public class OptionGroup extends Vector
{
	/**
	*	 The group name.
	*/
	String title;

	/**
	*	Returns the name of the group.
	*/
	public String getTitle()
	{
		return title;
	}

	/**
	* Returns the number of options in this group.
	*/
	public int getCount()
	{
		return size();
	}

	/**
	* Returns the option at the given index.
	*/
	public Option getOption(int index)
	{
		// Elements are cast to Option; anything else added to this Vector throws
		// ClassCastException here.
		return (Option)elementAt( index );
	}

	/**
	* Constructor which sets the group name to name.
	*/
	public OptionGroup(String name)
	{
		title = name;
	}

	/**
	 * Creates a panel containing labels and option fields for all options in
	 * this group. A positive <code>preferredWidth</code> fixes the width of
	 * each labeled row.
	 * @return the option setter <code>JPanel</code>
	 * @see javax.swing.JPanel
	 */
	public JComponent buildPanel(int preferredWidth)
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(Box.createVerticalStrut(8));
		// Glue at both ends splits spare height above and below the rows.
		panel.add(Box.createGlue());
		for (int i = 0; i < size(); ++i)
		{
			Option option = getOption(i);
			if (option.hasLabel())
			{
				JPanel labeledPanel = new JPanel(new BorderLayout());
				// Replaces the BorderLayout with one row of two equal cells, so the label and the
				// component each get half the width.
				labeledPanel.setLayout(new GridLayout(1, 2, 10, 10));
				JLabel label = new JLabel(option.getLabel(), JLabel.RIGHT);
				label.setVerticalAlignment(JLabel.TOP);

				// This replaces the component the option reads in updateValue, so each call
				// rebinds every option to the new panel.
				JComponent current = option.createComponent();
				label.setToolTipText(option.getToolTip());
				labeledPanel.add(label);
				labeledPanel.add(current);

				Dimension max = labeledPanel.getPreferredSize();
				// Maximum height stays the preferred height, so BoxLayout does not stretch rows
				// vertically; width is unbounded unless fixed.
				max.width = Integer.MAX_VALUE;

				if (preferredWidth > 0)
				{
					max.width = preferredWidth;
					labeledPanel.setPreferredSize(max);
				}
				labeledPanel.setMaximumSize(max);
				panel.add(labeledPanel, BorderLayout.CENTER);
			}
			else
			{
				JComponent current = option.createComponent();
				panel.add(current);
			}
			panel.add(Box.createVerticalStrut(8));
		}
		panel.add(Box.createGlue());
		return panel;
	}
}

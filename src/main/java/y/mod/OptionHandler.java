package y.mod;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 *	A titled collection of options, kept in <code>OptionGroup</code>s: one group
 *	per card, and a first group for the entries added before the first card.
 */
public class OptionHandler extends Vector
{
	/**
	 * the title of the dialog
	 */
	String title;

	/**
	 * true once a card has begun
	 */
	boolean hasCards;

	/**
	 * Creates an option handler with the given title and no options.
	 */
	public OptionHandler(String title)
	{
		this.title = title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * Starts a new card: the options added from now on go into a group with the given label.
	 */
	public void beginCard(String label)
	{
		add(new OptionGroup(label));
		hasCards = true;
	}

	/**
	 * Returns the group options are added to, creating the first one if needed.
	 */
	OptionGroup currentGroup()
	{
		if (isEmpty())
		{
			add(new OptionGroup(""));
		}
		return (OptionGroup)lastElement();
	}

	public void addInt(String label, int value)
	{
		currentGroup().add(new IntOption(label, value));
	}

	public void addReal(String label, double value)
	{
		currentGroup().add(new RealOption(label, value));
	}

	public void addBool(String label, boolean value)
	{
		currentGroup().add(new BoolOption(label, value));
	}

	public void addString(String label, String value)
	{
		currentGroup().add(new StringOption(label, value));
	}

	public void addChoice(String label, String names[], int selected)
	{
		currentGroup().add(new ChoiceOption(label, names, selected));
	}

	public void addComment(String text)
	{
		currentGroup().add(new CommentOption(text, 12));
	}

	/**
	 * Stores the value shown for each option, or with <code>reset</code> puts each
	 * option's default back.
	 */
	void updateOptions(boolean reset)
	{
		for (int i = 0; i < size(); i++)
		{
			OptionGroup group = (OptionGroup)get(i);
			for (int j = 0; j < group.getCount(); j++)
			{
				if (reset)
					group.getOption(j).resetToDefault();
				else
					group.getOption(j).updateValue();
			}
		}
	}

	/**
	 * Shows the options in a modal dialog and returns when it is closed. OK stores
	 * each option's value, Reset puts the defaults back and Cancel leaves the values
	 * as they were.
	 */
	public void build()
	{
		final JDialog dialog = new JDialog((Frame)null, title, true);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		JComponent content;
		if (hasCards)
		{
			JTabbedPane tabs = new JTabbedPane();
			for (int i = 0; i < size(); i++)
			{
				OptionGroup group = (OptionGroup)get(i);
				tabs.addTab(group.getTitle(), group.buildPanel(0));
			}
			content = tabs;
		}
		else
		{
			content = currentGroup().buildPanel(0);
		}

		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				updateOptions(false);
				dialog.dispose();
			}
		});
		JButton reset = new JButton("Reset");
		reset.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				updateOptions(true);
			}
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				dialog.dispose();
			}
		});

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(reset);
		buttons.add(cancel);
		dialog.getContentPane().add(content, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}
}

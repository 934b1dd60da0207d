package y.app.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  The action that stands for a separator in menus and toolbars. It does nothing.
 */
public class SeparatorAction extends AbstractAction
{
	public void actionPerformed(ActionEvent event)
	{
	}
}

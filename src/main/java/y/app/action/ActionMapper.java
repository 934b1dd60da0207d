package y.app.action;

import java.net.URL;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 *  Gives actions their names, icons and tool tips from the action resources,
 *  and keeps the components made for each action.
 */
public class ActionMapper
{
	/**
	 * The bundle the resources are read from.
	 */
	private ResourceBundle resources = ResourceBundle.getBundle("dalnotor.y.app.action.DefaultActionResources");

	/**
	 * Maps each action to the Vector of components made for it.
	 */
	private Hashtable components = new Hashtable();

	/**
	 * Reads the action's resource key from its NAME and sets NAME from "KEY.NAME"
	 * (or from the bare "KEY"), SMALL_ICON from the image at "KEY.SMALL_ICON" and
	 * SHORT_DESCRIPTION from "KEY.TOOLTIP". A key the bundle lacks leaves the action
	 * as it is, and so does an action with no NAME, such as the separator.
	 */
	public void register(Action action)
	{
		String key = (String)action.getValue(Action.NAME);
		if (key == null)
			return;
		String name = getResource(key + ".NAME");
		if (name == null)
			name = getResource(key);
		if (name != null)
			action.putValue(Action.NAME, name);

		String icon = getResource(key + ".SMALL_ICON");
		URL url = (icon == null) ? null : getClass().getClassLoader().getResource(icon);
		if (url != null)
			action.putValue(Action.SMALL_ICON, new ImageIcon(url));

		String toolTip = getResource(key + ".TOOLTIP");
		if (toolTip != null)
			action.putValue(Action.SHORT_DESCRIPTION, toolTip);
	}

	private String getResource(String key)
	{
		try
		{
			return resources.getString(key);
		}
		catch (MissingResourceException exception)
		{
			return null;
		}
	}

	public void addToMenu(JMenu menu, Action action)
	{
		getComponents(action).add(menu.add(action));
	}

	public void addToPopupMenu(JPopupMenu popupMenu, Action action)
	{
		getComponents(action).add(popupMenu.add(action));
	}

	public void addToToolBar(JToolBar toolBar, Action action)
	{
		getComponents(action).add(toolBar.add(action));
	}

	/**
	 * Returns the components made for the action; empty for one with none.
	 */
	public Vector getComponents(Action action)
	{
		Vector list = (Vector)components.get(action);
		if (list == null)
		{
			list = new Vector();
			components.put(action, list);
		}
		return list;
	}
}

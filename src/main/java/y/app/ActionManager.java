package y.app;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import y.app.action.ActionMapper;
import y.app.action.SeparatorAction;
import diagram.model.Edge;
import diagram.model.TreeNode;
import diagram.view.View;
import diagram.view.ViewContext;
import diagram.view.ViewObject;

/**
 *  Simple ActionManager class to have all application actions in one place
 */
public class ActionManager implements PropertyChangeListener
{

	public static final int SEPARATOR_ID = 0;
	/**
	 * The add methods compare against this instance by reference to insert native separators;
	 * other actions go through actionMapper. The actions Vector is indexed by action id, and
	 * unused ids hold null.
	 */
	private static final Action SEPARATOR = new SeparatorAction();
	/**
	 * The actions of the editor.
	 */
	private Vector actions;
	/**
	 * The action mapper used for this editor.
	 */
	private ActionMapper actionMapper;
	/**
	 * The view used for this editor.
	 */
	protected View view;
	/**
	 * The canvas used for this editor.
	 */
	protected ViewContext canvas;
	/**
	 * Sets the action mapper used for this editor.
	 *
	 * @param actionMapper the new action mapper.
	 */
	public void setActionMapper(ActionMapper actionMapper)
	{
		this.actionMapper = actionMapper;
	}
	/**
	 * Returns the ActionMapper used.
	 *
	 * @return the ActionMapper used.
	 */
	public ActionMapper getActionMapper()
	{
		return actionMapper;
	}
	/**
	 * Creates and returns a new action according the given identifier.
	 * This implementation returns the separator action for identifier 0
	 * and <code>null</code> otherwise.
	 * @param id an identifier for the action to be retrieved.
	 * @return the separator action or <code>null</code>.
	 */
	public Action createAction(int id)
	{
		Action action = null;
		switch(id)
		{
		case SEPARATOR_ID:
			action = SEPARATOR;
			break;

		default:
			action = null;
			break;
		}
		return action;
	}

	/**
	 * Sets the <code>Action</code> with the id <code>actionID</code>.
	 *
	 * @param actionID the identifier of the action.
	 * @param action the action.
	 */
	public void setAction(int actionID, Action action)
	{
		// The Vector is padded with nulls up to actionID so set cannot go out of range. With size
		// 3 and id 5, nulls go in at 3, 4 and 5 before slot 5 is set. A negative id is not padded
		// and set throws.
		actions.ensureCapacity(actionID + 1);
		for(int i = actions.size(); i <= actionID; i++)
			actions.add(null);

		actions.set(actionID, action);
	}

	/**
	 * Returns the action with identifier <code>actionID</code>.
	 *
	 * @param actionID an identifier for the action to be retrieved.
	 * @return the action.
	 */
	public Action getAction(int actionID)
	{
		Action action;
		// An id past the end of the Vector counts as "not created yet".
		try
		{
			action = (Action)actions.get(actionID);
		}
		catch(ArrayIndexOutOfBoundsException exception)
		{
			action = null;
		}
		// Creation is lazy. A null result is stored as null, so createAction runs again on the
		// next request. Only a non-null action is registered, and that needs actionMapper to be
		// set first.
		if(action == null)
		{
			action = createAction(actionID);
			setAction(actionID, action);
			if(action != null)
				actionMapper.register(action);
		}
		return action;
	}

	public void addToMenu(JMenu menu, Action action)
	{
		// Checked by reference, because only the shared separator instance gets a native
		// separator.
		if(action == SEPARATOR)
			menu.addSeparator();
		else
			actionMapper.addToMenu(menu, action);
	}

	public void addToPopupMenu(JPopupMenu popupMenu, Action action)
	{
		if(action == SEPARATOR)
			popupMenu.addSeparator();
		else
			actionMapper.addToPopupMenu(popupMenu, action);
	}

	public void addToToolBar(JToolBar toolBar, Action action)
	{
		if(action == SEPARATOR)
			toolBar.addSeparator();
		else
			actionMapper.addToToolBar(toolBar, action);
	}

	public void addToPopupMenu(JPopupMenu popupMenu, int actionID)
	{
		addToPopupMenu(popupMenu, getAction(actionID));
	}

	public void addToMenu(JMenu menu, int actionID)
	{
		addToMenu(menu, getAction(actionID));
	}

	public void addToToolBar(JToolBar toolBar, int actionID)
	{
		addToToolBar(toolBar, getAction(actionID));
	}

	public void addToToolBar(JToolBar toolBar, Iterator iterator)
	{
		// Every element must be an Action; the cast fails otherwise.
		for(; iterator.hasNext(); addToToolBar(toolBar, (Action)iterator.next()));
	}

	public void addToMenu(JMenu menu, Iterator iterator)
	{
		for(; iterator.hasNext(); addToMenu(menu, (Action)iterator.next()));
	}

	/**
	 * Positions in the result match positions in actionID, and ids with no action give null
	 * entries.
	 */
	public Vector getActions(int actionID[])
	{
		Vector list = new Vector(actionID.length);
		for(int i = 0; i < actionID.length; i++)
			list.add(getAction(actionID[i]));

		return list;
	}

	public void setActionsEnabled(Action actions[], boolean enable)
	{
		for(int i = 0; i < actions.length; i++)
			setActionEnabled(actions[i], enable);

	}

	public void setActionEnabled(Action action, boolean enable)
	{
		// This enables the components actionMapper has recorded for the action, not the Action
		// object itself.
		Vector components = actionMapper.getComponents(action);
		for(int i = 0; i < components.size(); i++)
			((JComponent)components.elementAt(i)).setEnabled(enable);

	}

	/**
	 * Enables or disables the action with the identifier <code>actionID</code>
	 * (and all the according UI components).
	 *
	 * @param actionID the identifier of the action.
	 * @param enable the new state of the action (enabled if <b>true</b>, disabled otherwise).
	 */
	public void setActionEnabled(int actionID, boolean enable)
	{
		setActionEnabled(getAction(actionID), enable);
	}

	/**
	 * Creates and returns a Popup menu object for a node.
	 *
	 * @param node the node for which this memu will be used.
	 * @return the popup menu object. This implementation returns an empty popup menu.
	 */
	public JPopupMenu createNodePopupMenu(TreeNode node)
	{
		return new JPopupMenu();
	}

	/**
	 * Creates and returns a Popup menu object for an edge.
	 *
	 * @param edge the edge for which this menu will be used.
	 * @return the popup menu object. This implementation returns an empty popup menu.
	 */
	public JPopupMenu createEdgePopupMenu(Edge edge)
	{
		return new JPopupMenu();
	}

	/**
	 * Creates and returns a Popup menu object for a view object.
	 *
	 * @param viewObject the view object for which this menu will be used.
	 * @return the popup menu object. This implementation returns an empty popup menu.
	 */
	public JPopupMenu createViewPopupMenu(ViewObject viewObject)
	{
		return new JPopupMenu();
	}

	/**
	 * Creates and returns a Popup menu object at the given point.
	 *
	 * @return the popup menu object. This implementation returns an empty popup menu.
	 */
	public JPopupMenu createPopupMenuAt(double x, double y)
	{
		return new JPopupMenu();
	}

	/**
	 * Creates and returns a Location popup menu object at the given coordinates.
	 *
	 * @return the popup menu object. This implementation returns an empty popup menu.
	 */
	public JPopupMenu createLocationPopupMenu(double x, double y)
	{
		return new JPopupMenu();
	}

	/**
	 * Creates and returns an empty toolbar.
	 *
	 * @return an empty toolbar.
	 */
	public JToolBar createToolBar()
	{
		return new JToolBar();
	}

	/**
	 * Creates and returns an empty menu bar.
	 *
	 * @return an empty menu bar.
	 */
	public JMenuBar createMenuBar()
	{
		return new JMenuBar();
	}

	/**
	 * Sets the canvas used for this editor.
	 *
	 * @param aCanvas the new canvas.
	 */
	public void setCanvas(ViewContext aCanvas)
	{
		canvas = aCanvas;
	}

	/**
	 * Returns the canvas used for this editor.
	 *
	 * @return the canvas used for this editor.
	 */
	public ViewContext getCanvas()
	{
		return canvas;
	}

	/**
	 * Sets the view used for this editor.
	 *
	 * @param aView the new view.
	 */
	public void setView(View aView)
	{
		view = aView;
		// The view is told about this manager as well, so aView must not be null.
		view.setActionManager(this);
	}

	/**
	 * Returns the view used for this editor.
	 *
	 * @return the view used for this editor.
	 */
	public View getView()
	{
		return view;
	}

	public void propertyChange(PropertyChangeEvent changeEvent)
	{
	}

	public ActionManager()
	{
		this(20);
	}

	public ActionManager(int initialSize)
	{
		// Starts with initialSize slots and grows by 10 at a time.
		actions = new Vector(initialSize, 10);
	}


}

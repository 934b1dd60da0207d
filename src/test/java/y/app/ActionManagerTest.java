/*
 * Tests the action manager. Actions are created once per id and registered through a mapper that
 * fills in name, icon and tooltip from resources. Items built from ids go into a menu, a toolbar
 * and a popup, id 0 yields separators, and disabling by id reaches every item that shares the
 * action.
 */
package y.app;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;
import javax.swing.*;
import org.junit.Test;
import y.app.action.ActionMapper;

public class ActionManagerTest
{
	/**
	 * Calls counted through the overridden factory and mapper.
	 */
	int created, registered;
	/**
	 * Ids 1 and 2 get actions named by resource keys, and only id 2's key has no resource entry.
	 * Other ids fall back to the base factory.
	 */
	ActionManager m = new ActionManager()
	{
		public Action createAction(int id)
		{
			if(id != 1 && id != 2)
				return super.createAction(id);
			created++;
			return new AbstractAction(id == 1 ? "FILE_OPEN" : "NO_SUCH_KEY")
			{
				public void actionPerformed(ActionEvent e)
				{
				}
			};
		}
	};

	public ActionManagerTest()
	{
		m.setActionMapper(new ActionMapper()
		{
			public void register(Action a)
			{
				registered++;
				super.register(a);
			}
		});
	}

	@Test
	public void buildsItemsFromIdsAndEnablesThem() throws Exception
	{
		SwingUtilities.invokeAndWait(() ->
		{
			JMenu menu = new JMenu();
			JToolBar bar = new JToolBar();
			JPopupMenu popup = new JPopupMenu();
			// Adds id 1 and then id 0 to each of the three containers. One creation shows that all
			// three items share a single action for id 1.
			for(int id = 1; id >= 0; id--)
			{
				m.addToMenu(menu, id);
				m.addToToolBar(bar, id);
				m.addToPopupMenu(popup, id);
			}
			assertEquals(1, created);
			assertEquals(2, registered);
			JComponent[] items = {menu.getItem(0), (JComponent)bar.getComponent(0), (JComponent)popup.getComponent(0)};
			assertEquals("Open", menu.getItem(0).getText());
			assertNotNull(((AbstractButton)items[1]).getIcon());
			for(JComponent c : items)
			{
				assertEquals("Open a Document", c.getToolTipText());
				assertTrue(c.isEnabled());
			}
			assertTrue(menu.getMenuComponent(1) instanceof JPopupMenu.Separator);
			assertTrue(bar.getComponent(1) instanceof JToolBar.Separator);
			assertTrue(popup.getComponent(1) instanceof JPopupMenu.Separator);
			// Disabling id 1 disables every item, because they all share one action.
			m.setActionEnabled(1, false);
			for(JComponent c : items)
				assertFalse(c.isEnabled());
		});
	}

	@Test
	public void registerRules()
	{
		// When the key has no resources, the name stays the raw key and no icon or description is
		// set. Enabling still works on such an action.
		Action missing = m.getAction(2);
		assertEquals("NO_SUCH_KEY", missing.getValue(Action.NAME));
		assertNull(missing.getValue(Action.SMALL_ICON));
		assertNull(missing.getValue(Action.SHORT_DESCRIPTION));
		m.setActionEnabled(missing, false);
		assertNull(m.getAction(7));
		Action socnet = new AbstractAction("SOCNET_ANALYSE")
		{
			public void actionPerformed(ActionEvent e)
			{
			}
		};
		// Registering any action replaces its key name with the resource text.
		m.getActionMapper().register(socnet);
		assertEquals("Analyse", socnet.getValue(Action.NAME));
		// Every SMALL_ICON entry must name a class-path image 16 pixels wide, and the bundle must
		// hold exactly 16 of them.
		ResourceBundle b = ResourceBundle.getBundle("dalnotor.y.app.action.DefaultActionResources");
		int icons = 0;
		for(String k : b.keySet())
			if(k.endsWith(".SMALL_ICON"))
			{
				icons++;
				assertEquals(k, 16, new ImageIcon(getClass().getClassLoader().getResource(b.getString(k))).getIconWidth());
			}
		assertEquals(16, icons);
	}
}

/*
 * Builds a Swing window around a GraphEditor. main makes a four-node graph, adds navigation to its
 * view and puts a TreeViewController component beside it. This ActionManager subclass supplies the
 * open, save and export actions for the toolbar and the File menu. createAction maps each id in
 * ACTIONS to an action that calls one of the two FileChooser fields, which the constructor fills
 * with the editor's formats and with JPG export. Other ids go to the superclass.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

import y.app.ActionManager;
import y.app.FileChooser;
import y.app.action.ActionMapper;
import y.io.FileFormat;
import y.io.JpgWriter;
import diagram.model.TreeNode;
import diagram.view.GraphEditor;
import diagram.view.NavigationMode;
import diagram.view.TreeViewController;
import diagram.view.ViewGraphModel;

/**
 *  The toolkit's example: a small graph in a view with navigation, its nodes
 *  in a tree beside it, and open, save and export in a toolbar and a menu.
 */
public class EditorExample extends ActionManager
{
	static final int FILE_OPEN = 1;
	static final int FILE_SAVE = 2;
	static final int FILE_EXPORT = 3;
	/**
	 * Order of the toolbar and File menu entries; an id that createAction does not match, such as
	 * SEPARATOR_ID, falls through to super.createAction.
	 */
	static final int ACTIONS[] = {FILE_OPEN, FILE_SAVE, SEPARATOR_ID, FILE_EXPORT};

	/**
	 * files holds the editor's readable formats, while exports holds only a JpgWriter, so
	 * FILE_EXPORT saves through that chooser alone.
	 */
	FileChooser files;
	FileChooser exports;

	public Action createAction(int id)
	{
		switch(id)
		{
		case FILE_OPEN:
			return new AbstractAction("FILE_OPEN")
			{
				public void actionPerformed(ActionEvent e)
				{
					files.openFile();
				}
			};
		case FILE_SAVE:
			return new AbstractAction("FILE_SAVE")
			{
				public void actionPerformed(ActionEvent e)
				{
					files.saveFile();
				}
			};
		case FILE_EXPORT:
			return new AbstractAction("FILE_EXPORT")
			{
				public void actionPerformed(ActionEvent e)
				{
					exports.saveFile();
				}
			};
		default:
			return super.createAction(id);
		}
	}

	EditorExample(GraphEditor editor)
	{
		setActionMapper(new ActionMapper());
		setCanvas(editor);
		setView(editor.getView());
		// Each format from getFormats, GML first and then the plain graph format, is added in that
		// order.
		files = new FileChooser(editor);
		for (int i = 0; i < editor.getFormats().size(); i++)
			files.addFormat((FileFormat)editor.getFormats().get(i));
		exports = new FileChooser(editor);
		exports.addFormat(new JpgWriter());
	}

	public static void main(String[] args)
	{
		GraphEditor editor = new GraphEditor();
		ViewGraphModel graph = editor.getGraph();
		String labels[] = {"Alpha", "Beta", "Gamma", "Delta"};
		TreeNode nodes[] = new TreeNode[labels.length];
		for (int i = 0; i < labels.length; i++)
		{
			nodes[i] = graph.createNode();
			nodes[i].setLabel(labels[i]);
			// Lays the nodes on a 2x2 grid 120 apart: i=0 at (80,60), i=1 at (200,60), i=2 at
			// (80,180), i=3 at (200,180).
			graph.setLocation(nodes[i], 80 + 120 * (i % 2), 60 + 120 * (i / 2));
		}
		// Alpha leads to Beta and Gamma, and both of these lead to Delta.
		graph.createEdge(nodes[0], nodes[1]);
		graph.createEdge(nodes[0], nodes[2]);
		graph.createEdge(nodes[1], nodes[3]);
		graph.createEdge(nodes[2], nodes[3]);

		// addViewMode gives the context-free NavigationMode this view and activates it.
		editor.getView().addViewMode(new NavigationMode());
		TreeViewController tree = new TreeViewController(editor);

		EditorExample actions = new EditorExample(editor);
		JToolBar toolBar = actions.createToolBar();
		JMenuBar menuBar = actions.createMenuBar();
		JMenu menu = new JMenu("File");
		// Each id goes to the toolbar and the menu in the same pass, so both list the entries in
		// ACTIONS order.
		for (int i = 0; i < ACTIONS.length; i++)
		{
			actions.addToToolBar(toolBar, ACTIONS[i]);
			actions.addToMenu(menu, ACTIONS[i]);
		}
		menuBar.add(menu);

		JFrame frame = new JFrame("Editor Example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setJMenuBar(menuBar);
		frame.getContentPane().add(toolBar, BorderLayout.NORTH);
		// The tree component sits on the left in a scroll pane. The View goes on the right as it
		// is, because it is itself a JScrollPane.
		frame.getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
			new JScrollPane(tree.getComponent()), editor.getView()), BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}
}

/*
 * Shows the editor's graph nodes as a flat JTree and registers itself as one of the editor's
 * views. refresh makes the tree reread its model.
 */
package diagram.view;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;

public class TreeViewController implements diagram.view.ViewHost {
	private diagram.view.GraphEditor context;
	public diagram.view.GraphEditor getContext() { return context; }
	public diagram.view.ViewGraphModel getDataRoot() { return context.getGraph(); }
	public Frame getFrame() { return null; }
	public Component getComponent() { return tree; }
	public Image getImage() { return null; }

	protected javax.swing.JTree tree = new javax.swing.JTree();
	public javax.swing.JTree getTree() { return tree; }

	private NodeTreeModel treeModel;
	public void refresh() {
		treeModel.fireTreeStructureChanged();
		tree.repaint();
	}

	public TreeViewController(diagram.view.GraphEditor context) {
		this.context = context;
		treeModel = new NodeTreeModel(context.getGraph());
		tree.setModel(treeModel);
		// The placeholder root stays hidden but expanded, so each node appears as a top-level row.
		tree.setRootVisible( false );
		tree.expandPath( new javax.swing.tree.TreePath(treeModel.getRoot()) );
		context.addView(this);
	}
}

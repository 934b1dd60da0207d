/*
 * Presents a graph's nodes to a Swing JTree as a flat list under one placeholder root. The root is
 * the only non-leaf, and queries about any other parent return null or 0.
 */
package diagram.view;

public class NodeTreeModel implements javax.swing.tree.TreeModel {
	private diagram.model.GraphModel provider;
	/**
	 * A fresh String object, so the == tests below match only this instance, never an equal
	 * string.
	 */
	private Object rootObject = new String("ROOT");
	private diagram.model.ListenerList listeners;

	public Object getChild(Object parent, int index) {
		if (parent == rootObject) {
			diagram.model.NodeCursor cursor = provider.nodes();
			// Steps the cursor index times, so index 3 calls next three times; lookup cost grows
			// with the index.
			for (int i = 0; i < index; i++) cursor.next();
			return cursor.current();
		}
		return null;
	}

	public int getChildCount(Object parent) {
		if (parent == rootObject) {
			return provider.nodeCount();
		} else {
			return 0;
		}
	}

	public int getIndexOfChild(Object parent, Object child) {
		if (parent == rootObject) {
			// The position comes from the node itself, so each child must be a TreeNode.
			return ((diagram.model.TreeNode) child).getIndex();
		} else {
			return 0;
		}
	}
		
	public Object getRoot() {
		return rootObject;
	}

	public boolean isLeaf(Object node) {
		if (node != rootObject) {
			return true;
		}
		return false;
	}
	
	public void valueForPathChanged(javax.swing.tree.TreePath path, Object newValue) {
	}

	public void addTreeModelListener(javax.swing.event.TreeModelListener listener) {
		listeners.add(listener);
	}

	public void removeTreeModelListener(javax.swing.event.TreeModelListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Tells each listener that everything below the root changed, so the tree rereads counts and
	 * children.
	 */
	public void fireTreeStructureChanged() {
		for (diagram.model.ListenerIterator i = listeners.iterator(); i.valid(); i.next()) {
			((javax.swing.event.TreeModelListener) i.current()).treeStructureChanged(
				new javax.swing.event.TreeModelEvent(
								rootObject, 
								new javax.swing.tree.TreePath(rootObject)));
		}
	}

	public NodeTreeModel(diagram.model.GraphModel provider) {
			this.provider = provider;
			listeners = new diagram.model.ListenerList();
	}
}

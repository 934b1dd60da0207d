package diagram.view;

/**
 * A graph whose nodes have a position, the centre of the node in world coordinates.
 */
public class ViewGraphModel extends diagram.model.GraphModel {
	private java.util.Hashtable locations = new java.util.Hashtable();

	public void setLocation(diagram.model.TreeNode node, double x, double y) {
		locations.put(node, new java.awt.geom.Point2D.Double(x, y));
	}

	public double getX(diagram.model.TreeNode node) {
		return getLocation(node).getX();
	}

	public double getY(diagram.model.TreeNode node) {
		return getLocation(node).getY();
	}

	/** A node that was never placed stands at the origin. */
	private java.awt.geom.Point2D getLocation(diagram.model.TreeNode node) {
		java.awt.geom.Point2D location = (java.awt.geom.Point2D) locations.get(node);
		return location != null ? location : new java.awt.geom.Point2D.Double();
	}
}

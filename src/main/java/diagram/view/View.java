package diagram.view;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * Shows the graph of a GraphEditor: each node as a box with its label at the node's position, each
 * edge as a line between the node centres with an arrow at the target. World coordinates are
 * shifted by the view point, the world point at the top left, and scaled by the zoom.
 */
public class View extends javax.swing.JScrollPane implements diagram.view.ViewHost {
	public static final int NODE_WIDTH = 60;
	public static final int NODE_HEIGHT = 30;

	private diagram.view.GraphEditor context;
	private double viewX, viewY;
	private double zoom = 1.0;
	private y.app.ActionManager actionManager;

	private javax.swing.JComponent canvas = new javax.swing.JComponent() {
		protected void paintComponent(java.awt.Graphics g) {
			paintGraph((Graphics2D) g, getWidth(), getHeight());
		}
	};

	public diagram.view.GraphEditor getContext() { return context; }
	public diagram.view.ViewGraphModel getDataRoot() { return context.getGraph(); }
	public Frame getFrame() { return (Frame) javax.swing.SwingUtilities.getAncestorOfClass(Frame.class, this); }
	public Component getComponent() { return this; }
	public void refresh() { updateView(); }

	/** Renders the visible area. */
	public Image getImage() {
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(getWidth(), getHeight(),
			java.awt.image.BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		paintGraph(g, getWidth(), getHeight());
		g.dispose();
		return image;
	}

	public void setScrollBarPolicy(int vertical, int horizontal) {
		setVerticalScrollBarPolicy(vertical);
		setHorizontalScrollBarPolicy(horizontal);
	}

	public void setViewCursor(java.awt.Cursor cursor) { setCursor(cursor); }
	public void updateView() { canvas.repaint(); }

	public java.awt.geom.Point2D getViewPoint() { return new java.awt.geom.Point2D.Double(viewX, viewY); }
	public void setViewPoint(double x, double y) {
		viewX = x;
		viewY = y;
	}

	public double getZoom() { return zoom; }
	public void setZoom(double zoom) { this.zoom = zoom; }

	public void setActionManager(y.app.ActionManager actionManager) { this.actionManager = actionManager; }

	/** Hands a mode made without a context this view, and activates it. */
	public void addViewMode(diagram.view.ViewMode mode) {
		mode.view = this;
		mode.setActive(true);
	}

	private void paintGraph(Graphics2D g, int width, int height) {
		diagram.view.ViewGraphModel graph = context.getGraph();
		g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(java.awt.Color.white);
		g.fillRect(0, 0, width, height);
		g.setColor(java.awt.Color.black);
		g.setStroke(diagram.view.PenStyle.WIDTH_1);
		for (diagram.model.Cursor c = graph.edges(); c.hasNext(); c.advance()) {
			diagram.model.Edge edge = c.currentEdge();
			double x1 = screenX(graph.getX(edge.getSource())), y1 = screenY(graph.getY(edge.getSource()));
			double x2 = screenX(graph.getX(edge.getTarget())), y2 = screenY(graph.getY(edge.getTarget()));
			g.draw(new java.awt.geom.Line2D.Double(x1, y1, x2, y2));
			if (!edge.isLoop()) {
				// the tip stands where the line enters the target's box
				double dx = x2 - x1, dy = y2 - y1;
				double t = Math.min(NODE_WIDTH * zoom / 2 / Math.abs(dx), NODE_HEIGHT * zoom / 2 / Math.abs(dy));
				java.awt.geom.AffineTransform at = java.awt.geom.AffineTransform.getTranslateInstance(x2 - t * dx, y2 - t * dy);
				at.rotate(Math.atan2(dy, dx));
				diagram.view.Arrow.STANDARD.paintArrow(g, at);
			} else {
				// a loop is a circle around the top right corner of the box
				double r = 10 * zoom;
				g.draw(new java.awt.geom.Ellipse2D.Double(x1 + NODE_WIDTH * zoom / 2 - r, y1 - NODE_HEIGHT * zoom / 2 - r, 2 * r, 2 * r));
			}
		}
		java.awt.FontMetrics metrics = g.getFontMetrics();
		for (diagram.model.Cursor c = graph.nodes(); c.hasNext(); c.advance()) {
			diagram.model.TreeNode node = c.currentNode();
			double x = screenX(graph.getX(node)), y = screenY(graph.getY(node));
			java.awt.geom.Rectangle2D box = new java.awt.geom.Rectangle2D.Double(
				x - NODE_WIDTH * zoom / 2, y - NODE_HEIGHT * zoom / 2, NODE_WIDTH * zoom, NODE_HEIGHT * zoom);
			g.setColor(java.awt.Color.yellow);
			g.fill(box);
			g.setColor(java.awt.Color.black);
			g.draw(box);
			String label = node.getLabel();
			g.drawString(label, (float) (x - metrics.stringWidth(label) / 2.0),
				(float) (y + (metrics.getAscent() - metrics.getDescent()) / 2.0));
		}
	}

	private double screenX(double x) { return (x - viewX) * zoom; }
	private double screenY(double y) { return (y - viewY) * zoom; }

	public View(diagram.view.GraphEditor context) {
		this.context = context;
		canvas.setPreferredSize(new java.awt.Dimension(400, 300));
		setViewportView(canvas);
	}
}

package diagram.view;

import java.awt.event.MouseEvent;

/**
 * Turns the mouse events of a view into drag hooks. A drag with the left button calls beginDrag,
 * moveView and cancelDrag; a drag with another button calls startDrag, dragMoved and endDrag. The
 * hooks get the mouse in world coordinates, while mouseX and mouseY hold it in the view's own
 * coordinates, which a pan does not shift.
 */
public class ViewMode extends javax.swing.event.MouseInputAdapter {
	protected diagram.view.View view;
	protected int mouseX, mouseY;
	protected MouseEvent lastPressEvent, lastDragEvent, lastReleaseEvent;

	private String name;
	private boolean leftDrag;

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }

	public void setActive(boolean isActive) {
		if (isActive) {
			view.addMouseListener(this);
			view.addMouseMotionListener(this);
		} else {
			view.removeMouseListener(this);
			view.removeMouseMotionListener(this);
		}
	}

	/** Shows the popup where the mouse was released. */
	public void showPopup(diagram.view.PopupMenu popup, MouseEvent press, MouseEvent drag, MouseEvent release) {
		popup.show(release.getComponent(), release.getX(), release.getY());
	}

	public void beginDrag(double x0, double y0) {}
	public void startDrag(double x0, double y0) {}
	public void endDrag(double x, double y) {}
	public void cancelDrag(double x, double y) {}
	public void moveView(double newX, double newY) {}
	public void dragMoved(double x, double y) {}

	public void mousePressed(MouseEvent e) {
		lastPressEvent = e;
		setMouse(e);
		leftDrag = javax.swing.SwingUtilities.isLeftMouseButton(e);
		if (leftDrag) beginDrag(worldX(), worldY());
		else startDrag(worldX(), worldY());
	}

	public void mouseDragged(MouseEvent e) {
		lastDragEvent = e;
		setMouse(e);
		if (leftDrag) moveView(worldX(), worldY());
		else dragMoved(worldX(), worldY());
	}

	public void mouseReleased(MouseEvent e) {
		lastReleaseEvent = e;
		setMouse(e);
		if (leftDrag) cancelDrag(worldX(), worldY());
		else endDrag(worldX(), worldY());
	}

	private void setMouse(MouseEvent e) {
		java.awt.Point p = javax.swing.SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), view);
		mouseX = p.x;
		mouseY = p.y;
	}

	private double worldX() { return view.getViewPoint().getX() + mouseX / view.getZoom(); }
	private double worldY() { return view.getViewPoint().getY() + mouseY / view.getZoom(); }

	public ViewMode(diagram.view.ViewContext context) {
		view = context.getView();
	}

	/** A mode made without a context gets its view from View.addViewMode. */
	public ViewMode() {
	}
}

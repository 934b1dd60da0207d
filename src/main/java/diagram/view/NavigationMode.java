/*
 * Pans a diagram view by dragging the mouse. Activating the mode hides both scroll bars and resets
 * the cursor. With no popup set, startDrag runs a DragTask on its own thread, dragMoved passes it
 * the mouse offset, and endDrag stops it. With a popup set, no task starts and the release shows
 * the popup instead.
 */
package diagram.view;

import java.awt.Cursor;

import javax.swing.ScrollPaneConstants;

public class NavigationMode extends diagram.view.ViewMode
{
	public void setActive(boolean isActive) {
		super.setActive(isActive);
		if (isActive) {
			view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			view.setViewCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			view.updateView();	
		}
	}

	/**
	 * Mouse position at the drag start, or at the last moveView step; offsets are measured from
	 * here.
	 */
	private int startX, startY;
	private diagram.view.DragTask dragTask;

	private diagram.view.PopupMenu popup;
	public diagram.view.PopupMenu getPopup() { return popup; }
	public void setPopup(diagram.view.PopupMenu value) {
		y.util.Log.debug (this, "setting the popup");
		popup = value;
	}

	public void beginDrag(double x0, double y0) {
		startX = mouseX;
		startY = mouseY;
		view.setViewCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
	}	

	public void startDrag(double x0, double y0) {
		if (getPopup() == null) {
			startX = mouseX;
			startY = mouseY;
			// Only one task runs at a time: a leftover task is stopped before the field is
			// replaced.
			if (dragTask != null) dragTask.stop();
			dragTask = new diagram.view.DragTask(view, x0, y0);
			new Thread(dragTask).start();
		}
	}

	public void endDrag(double x, double y) {
		if (getPopup() == null) {
			dragTask.stop();
		} else {
			showPopup(getPopup(),
				  	lastPressEvent, lastDragEvent, lastReleaseEvent);
		}
	}

	public void cancelDrag(double x, double y) {
		if (dragTask != null) dragTask.stop();
		view.setViewCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Moves the view point against the mouse motion, scaled to model units: a 20-pixel move at
	 * zoom 2 shifts the origin by 10 units the other way.
	 */
	public void moveView(double newX, double newY) {
		double xoffset = mouseX - startX;
		double yoffset = mouseY - startY;
		java.awt.geom.Point2D origin = view.getViewPoint();
		view.setViewPoint(origin.getX() - xoffset/view.getZoom(),
									 origin.getY() - yoffset/view.getZoom());
		view.updateView();
		// Resetting the start makes the next call count only new motion, not the motion already
		// applied.
		startX = mouseX;
		startY = mouseY;
	}

	public void dragMoved(double x, double y) {
		if (dragTask != null) dragTask.setOffset(mouseX - startX, mouseY - startY);
	}

	public NavigationMode(diagram.view.ViewContext context) {
		super(context);
		setName("NAVIGATION_LISTENER");
	}

	public NavigationMode() {
		super();
		setName("NAVIGATION_LISTENER");
	}
}

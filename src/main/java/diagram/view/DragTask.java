package diagram.view;

/**
 * Scrolls a view while the mouse is dragged away from where the drag began: about every 50 ms the
 * view point moves by a step proportional to the offset, until stop() is called.
 */
public class DragTask implements Runnable {
	private static final double STEP = 0.1;

	private diagram.view.View view;
	private volatile int dx, dy;
	private volatile boolean running = true;

	public void setOffset(int dx, int dy) {
		this.dx = dx;
		this.dy = dy;
	}

	public void stop() {
		running = false;
	}

	public void run() {
		while (running) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
			final double stepX = dx * STEP / view.getZoom();
			final double stepY = dy * STEP / view.getZoom();
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					java.awt.geom.Point2D origin = view.getViewPoint();
					view.setViewPoint(origin.getX() + stepX, origin.getY() + stepY);
					view.updateView();
				}
			});
		}
	}

	/**
	 * (x0, y0) is the world point where the drag began; the offset alone steers the scrolling.
	 */
	public DragTask(diagram.view.View view, double x0, double y0) {
		this.view = view;
	}
}

/*
 * Tests the graph view on the Swing event thread. It checks the drawing of boxes, edges, arrows
 * and loops under zoom and view point, and panning and right-button scrolling by a navigation mode
 * fed with synthetic mouse events. It also checks a tree of node labels that follows the graph
 * after a refresh.
 */
package diagram.view;

import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import diagram.model.TreeNode;
import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ViewTest {
	GraphEditor editor;
	View view;
	JFrame frame;
	Point2D point;

	/**
	 * Runs the task on the event thread and blocks until it finishes, so later assertions see its
	 * effects.
	 */
	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	TreeNode node(String label, double x, double y) {
		TreeNode n = editor.getGraph().createNode();
		n.setLabel(label);
		editor.getGraph().setLocation(n, x, y);
		return n;
	}

	@Before
	public void setUp() throws Exception {
		edt(() -> {
			editor = new GraphEditor();
			view = editor.getView();
			frame = new JFrame();
			frame.add(view);
			frame.pack();
			frame.setVisible(true);
		});
	}

	@After
	public void tearDown() throws Exception {
		edt(() -> frame.dispose());
	}

	/**
	 * A release carries no button in its mask because the button is no longer down. A drag reports
	 * NOBUTTON as its button and carries the held button only in the mask.
	 */
	void mouse(int id, int x, int y, int b) throws Exception {
		int mask = id == MOUSE_RELEASED ? 0 : InputEvent.getMaskForButton(b);
		MouseEvent e = new MouseEvent(view, id, System.currentTimeMillis(), mask, x, y, 1, false,
			id == MOUSE_DRAGGED ? NOBUTTON : b);
		edt(() -> view.dispatchEvent(e));
	}

	/**
	 * The lambda cannot assign a local variable, so the point read on the event thread passes back
	 * through a field.
	 */
	Point2D viewPoint() throws Exception {
		edt(() -> point = view.getViewPoint());
		return point;
	}

	@Test
	public void imageShowsBoxesLineAndArrowScaledAndShifted() throws Exception {
		TreeNode a = node("A", 50, 50), b = node("B", 150, 50);
		editor.getGraph().createEdge(a, b);
		editor.getGraph().createEdge(b, b);
		// The screen position is (model position minus view point) times zoom: A lands at
		// (50-20)*2 = 60 and B at (150-20)*2 = 260.
		view.setViewPoint(20, 20);
		view.setZoom(2);
		BufferedImage[] img = new BufferedImage[1];
		edt(() -> img[0] = (BufferedImage) view.getImage());
		BufferedImage i = img[0];
		// at zoom 2 the boxes are 120x60 around (60,60) and (260,60)
		assertEquals(0xffff00, i.getRGB(10, 35) & 0xffffff);
		assertEquals(0xffff00, i.getRGB(310, 85) & 0xffffff);
		assertEquals(0xffffff, i.getRGB(10, 25) & 0xffffff);
		assertEquals(0xffffff, i.getRGB(330, 60) & 0xffffff);
		// The line between the boxes runs along y=60. A blue channel below 200 means a dark pixel,
		// and at (193,61) the arrowhead is wider than the line just before B's left edge at x=200.
		assertTrue((i.getRGB(160, 60) & 0xff) < 200);
		assertEquals(0xffffff, i.getRGB(160, 70) & 0xffffff);
		assertTrue((i.getRGB(193, 61) & 0xff) < 100);
		assertEquals(0xffffff, i.getRGB(150, 61) & 0xffffff);
		// the loop at B is a circle of radius 20 around the box's top right corner (320,30)
		assertTrue((i.getRGB(320, 10) & 0xff) < 100);
		assertTrue((i.getRGB(340, 30) & 0xff) < 100);
	}

	@Test
	public void leftDragPansByOffsetOverZoom() throws Exception {
		NavigationMode mode = new NavigationMode();
		// At zoom 2, the drag moves right by 40 screen pixels in total, which is 40/2 = 20 model
		// units, so the view point moves to x = -20. The vertical moves cancel out.
		view.setZoom(2);
		edt(() -> view.addViewMode(mode));
		mouse(MOUSE_PRESSED, 100, 100, 1);
		assertEquals(Cursor.MOVE_CURSOR, view.getCursor().getType());
		mouse(MOUSE_DRAGGED, 120, 110, 1);
		mouse(MOUSE_DRAGGED, 140, 100, 1);
		mouse(MOUSE_RELEASED, 140, 100, 1);
		assertEquals(new Point2D.Double(-20, 0), viewPoint());
		assertEquals(Cursor.DEFAULT_CURSOR, view.getCursor().getType());
		// An inactive mode ignores presses and drags, so the view point stays at -20.
		edt(() -> mode.setActive(false));
		mouse(MOUSE_PRESSED, 100, 100, 1);
		mouse(MOUSE_DRAGGED, 60, 100, 1);
		assertEquals(new Point2D.Double(-20, 0), viewPoint());
	}

	@Test
	public void rightDragScrollsUntilReleaseOrShowsPopup() throws Exception {
		NavigationMode mode = new NavigationMode();
		edt(() -> view.addViewMode(mode));
		// Holding a right drag 50 pixels to the right keeps scrolling over time. The loop polls
		// for up to 3 seconds until x reaches 10.
		mouse(MOUSE_PRESSED, 100, 100, 3);
		mouse(MOUSE_DRAGGED, 150, 100, 3);
		long end = System.currentTimeMillis() + 3000;
		while (viewPoint().getX() < 10 && System.currentTimeMillis() < end)
			Thread.sleep(20);
		mouse(MOUSE_RELEASED, 150, 100, 3);
		assertTrue(viewPoint().getX() >= 10);
		assertEquals(0, viewPoint().getY(), 0);
		// The first pause lets pending scroll steps finish. Two readings 200 ms apart must then
		// match, which shows scrolling stopped on release.
		Thread.sleep(150);
		Point2D p = viewPoint();
		Thread.sleep(200);
		assertEquals(p, viewPoint());

		// With a popup set, the same right press, drag and release shows the popup and leaves the
		// view point unchanged.
		PopupMenu popup = new PopupMenu();
		popup.add("item");
		mode.setPopup(popup);
		mouse(MOUSE_PRESSED, 100, 100, 3);
		mouse(MOUSE_DRAGGED, 150, 100, 3);
		mouse(MOUSE_RELEASED, 150, 100, 3);
		Thread.sleep(150);
		assertEquals(p, viewPoint());
		assertTrue(popup.isVisible());
		edt(() -> popup.setVisible(false));
	}

	@Test
	public void scrollingStopsWhenAnotherButtonTakesOverTheDrag() throws Exception {
		NavigationMode mode = new NavigationMode();
		edt(() -> view.addViewMode(mode));
		// A press of button 1 or 2 during a right drag must also stop the scrolling.
		for (int other : new int[] {1, 2}) {
			mouse(MOUSE_PRESSED, 100, 100, 3);
			mouse(MOUSE_DRAGGED, 150, 100, 3);
			mouse(MOUSE_PRESSED, 150, 100, other);
			mouse(MOUSE_RELEASED, 150, 100, other);
			mouse(MOUSE_RELEASED, 150, 100, 3);
			Thread.sleep(150);
			Point2D p = viewPoint();
			Thread.sleep(200);
			assertEquals(p, viewPoint());
		}
	}

	@Test
	public void treeListsLabelsAndShowsChangesAfterRefresh() throws Exception {
		node("A", 0, 0);
		node("B", 0, 0);
		JTree[] t = new JTree[1];
		edt(() -> t[0] = new TreeViewController(editor).getTree());
		JTree tree = t[0];
		java.util.List<String> rows = new java.util.ArrayList<>();
		// The node is added and the views refreshed on the event thread. The rows must then list
		// all three labels in creation order, including C, which was added after the tree was
		// built.
		edt(() -> {
			node("C", 0, 0);
			editor.refreshViews();
			for (int r = 0; r < tree.getRowCount(); r++)
				rows.add(tree.getPathForRow(r).getLastPathComponent().toString());
		});
		assertEquals(java.util.Arrays.asList("A", "B", "C"), rows);
	}
}

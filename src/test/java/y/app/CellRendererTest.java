/*
 * Tests the list renderers for pen styles and arrows by painting their components into a 30x20
 * image and sampling pixels. A selected cell draws white on black, an unselected one black on
 * white, and a null value paints only the background.
 */
package y.app;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import javax.swing.*;
import org.junit.Test;
import diagram.view.Arrow;
import diagram.view.PenStyle;

public class CellRendererTest
{
	static final int B = 0xff000000, W = 0xffffffff;

	/**
	 * The image starts transparent, so opaque black or white shows what the renderer painted.
	 * Checking the color and stroke afterwards ensures the renderer restores the graphics state.
	 */
	static BufferedImage paint(ListCellRenderer r, Object value, boolean selected)
	{
		Component c = r.getListCellRendererComponent(new JList(), value, 0, selected, false);
		c.setSize(c.getPreferredSize());
		BufferedImage img = new BufferedImage(30, 20, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.red);
		Stroke s = g.getStroke();
		c.paint(g);
		assertEquals(Color.red, g.getColor());
		assertSame(s, g.getStroke());
		g.dispose();
		return img;
	}

	@Test
	public void strokeRenderer()
	{
		StrokeCellRenderer r = new StrokeCellRenderer();
		// The line runs along y=10 across the middle of the cell, and y=3 is background.
		BufferedImage img = paint(r, PenStyle.WIDTH_1, false);
		assertEquals(B, img.getRGB(15, 10));
		assertEquals(W, img.getRGB(15, 3));
		img = paint(r, PenStyle.WIDTH_1, true);
		assertEquals(W, img.getRGB(15, 10));
		assertEquals(B, img.getRGB(15, 3));
		assertEquals(W, paint(r, null, false).getRGB(15, 10));
	}

	@Test
	public void arrowRenderer()
	{
		ArrowCellRenderer r = new ArrowCellRenderer();
		// (10,10) lies on the shaft and (20,9) on the head.
		BufferedImage img = paint(r, Arrow.STANDARD, false);
		assertEquals(B, img.getRGB(10, 10));
		assertEquals(B, img.getRGB(20, 9));
		assertEquals(W, img.getRGB(10, 3));
		img = paint(r, Arrow.STANDARD, true);
		assertEquals(W, img.getRGB(20, 9));
		assertEquals(B, img.getRGB(10, 3));
		assertEquals(B, paint(r, null, true).getRGB(20, 9));
	}
}

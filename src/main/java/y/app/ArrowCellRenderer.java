/*
 * Draws an Arrow as a list cell. Swing calls getListCellRendererComponent for each cell, which
 * stores the colours and arrow in fields and returns this same component. paint then reads those
 * fields, so it must come after the call for the cell being painted.
 */
package y.app;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import diagram.view.Arrow;
import diagram.view.PenStyle;

class ArrowCellRenderer extends JComponent implements ListCellRenderer
{
	private Color backgroundColor;
	private Color foregroundColor;
	private Arrow arrow;

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		setPreferredSize(new Dimension(30, 20));
		// A selected cell inverts the colours to white on black.
		if(isSelected)
			backgroundColor = Color.black;
		else
			backgroundColor = Color.white;
		if(isSelected)
			foregroundColor = Color.white;
		else
			foregroundColor = Color.black;
		// Values that are not Arrows still get a background but no line or arrow.
		if(value instanceof Arrow)
			arrow = (Arrow)value;
		else
			arrow = null;
		return this;
	}

	public void paint(Graphics graphics)
	{
		Graphics2D g2 = (Graphics2D)graphics;
		Color oldPaint = g2.getColor();
		Stroke oldStroke = g2.getStroke();
		Dimension size = getSize();
		g2.setColor(backgroundColor);
		g2.fillRect(0, 0, (int)size.getWidth(), (int)size.getHeight());
		if(arrow != null)
		{
			g2.setColor(foregroundColor);
			g2.setStroke(PenStyle.WIDTH_1);
			// Draws a line at mid-height, 5 pixels in from each side; for a 30 by 20 cell it runs
			// from (5, 10) to (25, 10).
			g2.drawLine(5, (int)(size.getHeight() / 2D), (int)size.getWidth() - 5, (int)(size.getHeight() / 2D));
			// Moves the origin to the right end of the line, (25, 10) in that example, so the
			// arrow is drawn at the line's end.
			AffineTransform af = AffineTransform.getTranslateInstance(size.getWidth() - 5D, size.getHeight() / 2D);
			arrow.paintArrow(g2, af);
		}
		// Restores the caller's colour and stroke so that later painting on the same Graphics is
		// not affected.
		g2.setColor(oldPaint);
		g2.setStroke(oldStroke);
	}

	ArrowCellRenderer()
	{
	}
}

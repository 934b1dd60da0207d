/*
 * Draws a Stroke as a list cell, a sample line drawn with that stroke. Swing reuses this one
 * component for every cell, so paint must run after getListCellRendererComponent has set the
 * colours and the stroke for that cell.
 */
package y.app;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class StrokeCellRenderer extends JComponent implements ListCellRenderer
{
	private Color backgroundColor;
	private Color foregroundColor;
	private Stroke stroke;

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		setPreferredSize(new Dimension(30, 20));
		// Selected cells are drawn white on black, others black on white.
		if(isSelected)
			backgroundColor = Color.black;
		else
			backgroundColor = Color.white;
		if(isSelected)
			foregroundColor = Color.white;
		else
			foregroundColor = Color.black;
		// A value that is not a Stroke leaves only the filled background.
		if(value instanceof Stroke)
			stroke = (Stroke)value;
		else
			stroke = null;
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
		if(stroke != null)
		{
			g2.setColor(foregroundColor);
			g2.setStroke(stroke);
			// With a 30 by 20 cell the sample runs from (5, 10) to (25, 10).
			g2.drawLine(5, (int)(size.getHeight() / 2D), (int)size.getWidth() - 5, (int)(size.getHeight() / 2D));
		}
		// Puts back the colour and stroke that were set before painting.
		g2.setColor(oldPaint);
		g2.setStroke(oldStroke);
	}

	StrokeCellRenderer()
	{
	}
}

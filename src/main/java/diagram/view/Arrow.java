package diagram.view;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * An arrow head. It is drawn with its tip at the transform's origin, pointing along +x.
 */
public class Arrow {
	public static final diagram.view.Arrow STANDARD = new diagram.view.Arrow();

	private java.awt.geom.GeneralPath head = new java.awt.geom.GeneralPath();

	public void paintArrow(Graphics2D g, AffineTransform transform) {
		g.fill(transform.createTransformedShape(head));
	}

	private Arrow() {
		head.moveTo(0, 0);
		head.lineTo(-10, -4);
		head.lineTo(-10, 4);
		head.closePath();
	}
}

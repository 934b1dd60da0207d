/*
 * Stroke presets for drawing: solid strokes of width 1 to 7 and dashed strokes of width 1 to 5,
 * each built once as a constant because both constructors are private. getStroke looks one up by
 * width and style through the STYLES table and clamps the width into range. getStyle reports each
 * stroke's style tag.
 */
package diagram.view;

public class PenStyle extends java.awt.BasicStroke {
	public static final diagram.view.PenStyle WIDTH_1 = new diagram.view.PenStyle(1);
	public static final diagram.view.PenStyle WIDTH_2 = new diagram.view.PenStyle(2);
	public static final diagram.view.PenStyle WIDTH_3 = new diagram.view.PenStyle(3);
	public static final diagram.view.PenStyle WIDTH_4 = new diagram.view.PenStyle(4);
	public static final diagram.view.PenStyle WIDTH_5 = new diagram.view.PenStyle(5);
	public static final diagram.view.PenStyle WIDTH_6 = new diagram.view.PenStyle(6);
	public static final diagram.view.PenStyle WIDTH_7 = new diagram.view.PenStyle(7);

	/**
	 * The one-element dash array makes BasicStroke alternate 4 units drawn and 4 units gap, and
	 * butt caps keep each dash exactly that long.
	 */
	public static final diagram.view.PenStyle DASH_1 = new diagram.view.PenStyle(1,
									   java.awt.BasicStroke.CAP_BUTT,
									   java.awt.BasicStroke.JOIN_MITER,
									   10,
									   new float[] {4},
									   0,
									   PenStyle.STYLE_DASHED);
	public static final diagram.view.PenStyle DASH_2 = new diagram.view.PenStyle(2,
									   java.awt.BasicStroke.CAP_BUTT,
									   java.awt.BasicStroke.JOIN_MITER,
									   10,
									   new float[] {4},
									   0,
									   PenStyle.STYLE_DASHED);
	public static final diagram.view.PenStyle DASH_3 = new diagram.view.PenStyle(3,
									   java.awt.BasicStroke.CAP_BUTT,
									   java.awt.BasicStroke.JOIN_MITER,
									   10,
									   new float[] {4},
									   0,
									   PenStyle.STYLE_DASHED);
	public static final diagram.view.PenStyle DASH_4 = new diagram.view.PenStyle(4,
									   java.awt.BasicStroke.CAP_BUTT,
									   java.awt.BasicStroke.JOIN_MITER,
									   10,
									   new float[] {4},
									   0,
									   PenStyle.STYLE_DASHED);
	public static final diagram.view.PenStyle DASH_5 = new diagram.view.PenStyle(5,
									   java.awt.BasicStroke.CAP_BUTT,
									   java.awt.BasicStroke.JOIN_MITER,
									   10,
									   new float[] {4},
									   0,
									   PenStyle.STYLE_DASHED);

	public static final byte STYLE_SOLID = 0;
	public static final byte STYLE_DASHED = 1;

	/**
	 * Row STYLE_SOLID holds widths 1 to 7 and row STYLE_DASHED holds widths 1 to 5, so slot i
	 * holds width i+1.
	 */
	private static diagram.view.PenStyle[][] STYLES = new diagram.view.PenStyle[2][];
	static {
		// Static initializers run in textual order, so the constants above already exist when
		// these arrays are filled.
		STYLES[ STYLE_SOLID ] = new diagram.view.PenStyle[] {
			WIDTH_1, WIDTH_2, WIDTH_3, WIDTH_4, WIDTH_5, WIDTH_6, WIDTH_7
		};
		STYLES[ STYLE_DASHED ] = new diagram.view.PenStyle[] {
			DASH_1, DASH_2, DASH_3, DASH_4, DASH_5
		};
	}

	/**
	 * Clamps idx to the row: getStroke(0, STYLE_SOLID) gives WIDTH_1, getStroke(9, STYLE_SOLID)
	 * gives WIDTH_7 and getStroke(7, STYLE_DASHED) gives DASH_5.
	 */
	public static diagram.view.PenStyle getStroke(int idx, byte style) {
		if (idx <= 0) { idx = 1; }
		else if (idx > STYLES[style].length) { idx = STYLES[style].length; }
		return STYLES[style][ idx - 1 ];
	}

	/**
	 * Width-only strokes keep this default, so the WIDTH_ constants report STYLE_SOLID.
	 */
	private byte style = STYLE_SOLID;
	public byte getStyle() { return style; }

	/**
	 * Each call builds a new Vector of ten strokes: widths 1 to 5, then dashes 1 to 5.
	 */
	public static java.util.Vector getAllStrokes() {
		java.util.Vector result = new java.util.Vector();
		result.add(WIDTH_1);
		result.add(WIDTH_2);
		result.add(WIDTH_3);
		result.add(WIDTH_4);
		result.add(WIDTH_5);
		result.add(DASH_1);
		result.add(DASH_2);
		result.add(DASH_3);
		result.add(DASH_4);
		result.add(DASH_5);
		return result;
	}

	private PenStyle(float width) {
		super(width);
	}

	private PenStyle(float width, int cap, int join, 
									 float miterlimit, float[] dash, float dash_phase,
									 byte style)
	{
		super(width, cap, join, miterlimit, dash, dash_phase);
		this.style = style;
	}
}

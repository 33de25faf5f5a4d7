package hamlet;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A number and its units drawn on a Graphics. Its top is at y; x is where the text starts
 * (align 0), its centre (1) or where it ends (2).
 */
public class NumLabel {
	Component owner;
	double number;
	String units;
	int x, y, align;

	public NumLabel(Component owner, double number, String units, int x, int y, int align) {
		this.owner = owner;
		this.number = number;
		this.units = units;
		this.x = x;
		this.y = y;
		this.align = align;
	}

	public void move(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setNumber(double number) {
		this.number = number;
	}

	/** Line height in the owner's font, which it only has once it is in a window. */
	public int height() {
		return owner.getFontMetrics(owner.getFont()).getHeight();
	}

	public void paint(Graphics g) {
		String text = Numeric.format(number) + " " + units;
		FontMetrics fm = g.getFontMetrics();
		int left = x;
		if (align == 1) {
			left = x - fm.stringWidth(text) / 2;
		} else if (align == 2) {
			left = x - fm.stringWidth(text);
		}
		g.drawString(text, left, y + fm.getAscent());
	}
}

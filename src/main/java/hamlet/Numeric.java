package hamlet;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Label;

/**
 * Read-only display of a number between an optional label and units. The alignment is that of
 * Label (0 left, 1 centre, 2 right).
 */
public class Numeric extends Label {
	String prefix, suffix;
	/** Digits the preferred width leaves room for, whatever the number shown at layout time. */
	int columns = 13;

	public Numeric(double number, int align) {
		this("", number, align, "");
	}

	public Numeric(String label, double number, int align) {
		this(label, number, align, "");
	}

	public Numeric(String label, double number, int align, String units) {
		super("", align);
		prefix = label.trim().length() > 0 ? label.trim() + " " : "";
		suffix = units.length() > 0 ? " " + units : "";
		setNumber(number);
	}

	public void setNumber(double number) {
		setText(prefix + format(number) + suffix);
	}

	/** Shown to float precision, so rounding noise such as 2.1300000000000003 reads 2.13. */
	static String format(double number) {
		return String.valueOf((float) number);
	}

	public void preferredWidth(int columns) {
		this.columns = columns;
		invalidate();
	}

	public Dimension preferredSize() {
		Dimension d = super.preferredSize();
		if (getFont() == null) {
			return d;
		}
		FontMetrics fm = getFontMetrics(getFont());
		String widest = prefix + "-" + "0000000000000000".substring(0, Math.min(columns, 16)) + suffix;
		int width = d.width - fm.stringWidth(getText()) + fm.stringWidth(widest);
		return new Dimension(Math.max(d.width, width), d.height);
	}
}

package hamlet;

import java.awt.Color;

/** Named colours used by the programs. */
public class Colors {
	public static final Color BROWN = new Color(139, 69, 19);
	public static final Color RED = Color.red;
	public static final Color DARK_GRAY = Color.darkGray;
}

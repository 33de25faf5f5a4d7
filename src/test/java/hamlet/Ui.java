package hamlet;

import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

/** Drives a program as AWT does on Java 17: the events a click, Enter, scroll or drag gives. */
public class Ui {

	/** The item reached through the menus named by path, from the menu bar down. */
	public static MenuItem item(Frame f, String... path) {
		MenuBar bar = f.getMenuBar();
		Menu menu = null;
		for (int i = 0; i < bar.getMenuCount() && menu == null; i++) {
			if (bar.getMenu(i).getLabel().equals(path[0])) {
				menu = bar.getMenu(i);
			}
		}
		MenuItem found = menu;
		for (int p = 1; p < path.length; p++) {
			Menu in = (Menu) found;
			found = null;
			for (int i = 0; i < in.getItemCount() && found == null; i++) {
				if (in.getItem(i).getLabel().equals(path[p])) {
					found = in.getItem(i);
				}
			}
		}
		if (found == null) {
			throw new IllegalArgumentException(String.join(" > ", path));
		}
		return found;
	}

	/** A click: a check box item flips, then posts its ItemEvent; any other item its label. */
	public static void click(MenuItem item) {
		if (item instanceof CheckboxMenuItem) {
			CheckboxMenuItem c = (CheckboxMenuItem) item;
			c.setState(!c.getState());
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(),
					c.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		} else {
			item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
		}
	}

	public static void click(Frame f, String... path) {
		click(item(f, path));
	}

	public static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	/** Types text into the ScrNum's field and presses Enter. */
	public static void enter(ScrNum s, String text) {
		s.field.setText(text);
		s.field.dispatchEvent(new ActionEvent(s.field, ActionEvent.ACTION_PERFORMED, text));
	}

	public static String text(ScrNum s) {
		return s.field.getText();
	}

	/** Moves the ScrNum's scrollbar by delta positions, as an arrow click does. */
	public static void scroll(ScrNum s, int delta) {
		scroll(s.bar, delta);
	}

	public static void scroll(Scrollbar bar, int delta) {
		bar.setValue(bar.getValue() + delta);
		bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
				delta > 0 ? AdjustmentEvent.UNIT_INCREMENT : AdjustmentEvent.UNIT_DECREMENT, bar.getValue()));
	}

	/**
	 * Presses the mouse at (x1, y1) and releases it at (x2, y2), dragging between when the two
	 * differ; the repaint a drag asks for runs before the release.
	 */
	public static void drag(Component c, int x1, int y1, int x2, int y2) {
		mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1);
		if (x1 != x2 || y1 != y2) {
			mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2);
			settle(100);
		}
		mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2);
	}

	static void mouse(Component c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false));
	}

	public static <T extends Frame> T show(T f) {
		f.show();
		await(f::isShowing);
		settle(200);
		return f;
	}

	/** Waits up to twenty seconds for done, letting events through meanwhile. */
	public static void await(BooleanSupplier done) {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			settle(50);
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	/** Lets the window system and the event queue catch up. */
	public static void settle(long millis) {
		try {
			Thread.sleep(millis);
			Toolkit.getDefaultToolkit().sync();
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}

package hamlet;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.WindowEvent;

/**
 * Frame shared by the programs: a File menu (Reset, Refresh, Hide, Quit) and a Help menu (With
 * Applet) around the program's own menus, and the start of every program.
 */
public class AppFrame extends Frame {
	protected MenuBar menuBar;
	protected String helpText = "";
	MenuItem resetItem, refreshItem, hideItem, quitItem, helpItem;

	public AppFrame() {
		menuBar = new MenuBar();
		Menu file = new Menu("File");
		file.add(resetItem = new MenuItem("Reset"));
		file.add(refreshItem = new MenuItem("Refresh"));
		file.add(hideItem = new MenuItem("Hide"));
		file.add(quitItem = new MenuItem("Quit"));
		menuBar.add(file);
		Menu help = new Menu("Help");
		help.add(helpItem = new MenuItem("With Applet"));
		menuBar.setHelpMenu(help);
		setMenuBar(menuBar);
		// Once a text field has had focus, the toolkit's input methods add a window listener of
		// their own, after which the close box never reaches handleEvent; so window events are
		// taken by processWindowEvent from the start.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	}

	/** Hook for File > Reset. */
	public void reset() {
	}

	/** Hook for the words given after the class name at the start. */
	protected void handleMessage(String message) {
	}

	/** The close box, taken here: see the constructor. */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			quit();
		}
		super.processWindowEvent(e);
	}

	public boolean action(Event evt, Object arg) {
		if (evt.target == resetItem) {
			reset();
		} else if (evt.target == refreshItem) {
			refresh(this);
		} else if (evt.target == hideItem) {
			hide();
		} else if (evt.target == quitItem) {
			quit();
		} else if (evt.target == helpItem) {
			new HelpWindow(getTitle(), helpText).show();
		} else {
			return false;
		}
		return true;
	}

	void quit() {
		dispose();
		System.exit(0);
	}

	/** Repaint reaches only the component it is called on, so every child is repainted. */
	static void refresh(Component c) {
		c.repaint();
		if (c instanceof Container) {
			Component children[] = ((Container) c).getComponents();
			for (int i = 0; i < children.length; i++) {
				refresh(children[i]);
			}
		}
	}

	/**
	 * Starts a program: the first argument names an AppFrame with a public no-arg constructor;
	 * the rest, joined by spaces, is handed to it as one message.
	 */
	public static void main(String args[]) throws Exception {
		// The XRender pipeline keeps the first XOR colour, so every XOR drawing would share it.
		System.setProperty("sun.java2d.xrender", "false");
		AppFrame frame = (AppFrame) Class.forName(args[0]).newInstance();
		frame.show();
		if (args.length > 1) {
			String message = args[1];
			for (int i = 2; i < args.length; i++) {
				message += " " + args[i];
			}
			frame.handleMessage(message);
		}
	}
}

/** Window showing a program's help text, closed by its button or its close box. */
class HelpWindow extends Frame {
	Button closeButton = new Button("Close");

	HelpWindow(String title, String text) {
		setTitle("Help: " + title);
		TextArea area = new TextArea(text, 24, 64);
		area.setEditable(false);
		Panel p = new Panel();
		p.add(closeButton);
		add("Center", area);
		add("South", p);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		pack();
	}

	/** The close box, taken here as in AppFrame. */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			dispose();
		}
		super.processWindowEvent(e);
	}

	public boolean action(Event evt, Object arg) {
		if (evt.target == closeButton) {
			dispose();
			return true;
		}
		return false;
	}
}

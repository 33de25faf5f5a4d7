/*
 * Checks the shared hamlet classes: CboxMenu, ScrNum, and the File, Help and start-up behaviour
 * AppFrame gives each program. Probe is a minimal AppFrame that records resets, messages and
 * repaints. Target records the action events a ScrNum posts, so each test reads effects through
 * these counters. Tests that show a Probe keep it in probe for close to dispose. The quit test
 * installs a security manager that turns System.exit into an exception, so the exit can be seen
 * without ending the test run.
 */
package hamlet;

import static hamlet.Ui.*;
import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.CheckboxMenuItem;
import java.awt.Event;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.security.Permission;

import org.junit.After;
import org.junit.Test;

public class HamletTest {

	/** A program as small as AppFrame allows: it counts resets, messages and repaints. */
	public static class Probe extends AppFrame {
		int resets;
		String message;
		int repaints;
		/**
		 * Counts repaint calls so the Refresh test can see that the children are repainted.
		 */
		Canvas canvas = new Canvas() {
			public void repaint() {
				repaints++;
				super.repaint();
			}
		};

		public Probe() {
			setTitle("Probe");
			helpText = "How to use the probe";
			// A fixed canvas size gives pack something to size the frame by.
			canvas.resize(50, 50);
			add("Center", canvas);
			pack();
		}

		public void reset() {
			resets++;
		}

		protected void handleMessage(String message) {
			this.message = message;
		}
	}

	/** Records the action events a ScrNum posts to its target. */
	static class Target extends Canvas {
		Event last;
		int count;

		public boolean action(Event evt, Object arg) {
			last = evt;
			count++;
			// Returning true marks the event as handled.
			return true;
		}
	}

	Probe probe;

	@After
	public void close() {
		if (probe != null) {
			probe.dispose();
		}
	}

	@Test
	public void cboxMenuKeepsOneItemChecked() {
		CboxMenu menu = new CboxMenu("Speed");
		menu.add("slow");
		menu.add("normal");
		menu.add("fast");
		menu.setChoice(1);
		CheckboxMenuItem fast = (CheckboxMenuItem) menu.getItem(2);
		// Setting fast directly leaves two items checked until update unchecks the other one.
		fast.setState(true);
		assertTrue(menu.update(fast));
		assertEquals(2, menu.getChoice());
		assertFalse(((CheckboxMenuItem) menu.getItem(1)).getState());
		// a click on the checked item unchecks it; update checks it again
		fast.setState(false);
		assertTrue(menu.update(fast));
		assertEquals(2, menu.getChoice());
		// An item that is not in the menu is not found and changes nothing.
		assertFalse(menu.update(new CheckboxMenuItem("other")));
	}

	@Test
	public void scrNumClampsAndPostsToItsTarget() {
		Target target = new Target();
		ScrNum s = new ScrNum(3, 0.1, 1, 0, 10, 5, 0, "Value ", target);
		// Value 3, step 0.1, range 0..10: 25 clamps to 10 and shows as "10.0" because a step of
		// 0.1 is not whole.
		enter(s, "25");
		assertEquals(10.0, s.getDoubleText(), 0);
		assertEquals("10.0", s.field.getText());
		assertSame(s, target.last.target);
		assertEquals(Event.ACTION_EVENT, target.last.id);
		enter(s, "-4");
		assertEquals(0.0, s.getDoubleText(), 0);
		// Each accepted entry posts exactly one event.
		assertEquals(2, target.count);
	}

	@Test
	public void scrNumRefusesANonNumber() {
		Target target = new Target();
		ScrNum s = new ScrNum(3, 1, 10, 1, 1000, 4, 0, "Regions ", target);
		enter(s, "abc");
		// With a whole step and a whole value the field reads "3"; the bad text is replaced and
		// nothing is posted.
		assertEquals(3, s.getIntText());
		assertEquals("3", s.field.getText());
		assertEquals(0, target.count);
	}

	@Test
	public void scrNumScrollsByItsStep() {
		Target target = new Target();
		ScrNum s = new ScrNum(1.2, 0.1, 1, 0, 5, 4, 0, "Friction ", target);
		// From 1.2 the bar sits at 12, one line moves it to 13, and 13 / (1 / 0.1) gives exactly
		// 1.3.
		scroll(s, 1);
		assertEquals("1.3", s.field.getText());
		assertEquals(1.3, s.getDoubleText(), 0);
		assertSame(s, target.last.target);
	}

	@Test
	public void fileResetCallsReset() {
		probe = show(new Probe());
		click(probe, "File", "Reset");
		assertEquals(1, probe.resets);
	}

	@Test
	public void fileRefreshRepaintsTheChildren() {
		probe = show(new Probe());
		int before = probe.repaints;
		click(probe, "File", "Refresh");
		// Refresh repaints the canvas exactly once.
		assertEquals(before + 1, probe.repaints);
	}

	@Test
	public void fileHideHidesTheWindow() {
		probe = show(new Probe());
		click(probe, "File", "Hide");
		assertFalse(probe.isVisible());
	}

	@Test
	public void quitAndTheCloseBoxDisposeAndEndTheProgram() {
		SecurityManager old = System.getSecurityManager();
		// checkPermission allows everything, so only checkExit differs: it throws with the exit
		// status instead of exiting.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			probe = show(new Probe());
			try {
				click(probe, "File", "Quit");
				fail("Quit did not end the program");
			} catch (SecurityException e) {
				// Quit disposes the frame and exits with status 0.
				assertEquals("exit 0", e.getMessage());
			}
			assertFalse(probe.isDisplayable());
			probe = show(new Probe());
			// as the toolkit's input methods do once a text field has had focus
			probe.addWindowListener(new WindowAdapter() {
			});
			try {
				// The close box arrives as a WINDOW_CLOSING event, and it too must dispose the
				// frame and exit with 0.
				probe.dispatchEvent(new WindowEvent(probe, WindowEvent.WINDOW_CLOSING));
				fail("the close box did not end the program");
			} catch (SecurityException e) {
				assertEquals("exit 0", e.getMessage());
			}
			assertFalse(probe.isDisplayable());
		} finally {
			// The old manager is restored even when an assertion fails.
			System.setSecurityManager(old);
		}
	}

	@Test
	public void helpShowsTheHelpTextUntilClosed() {
		probe = show(new Probe());
		HelpWindow help = openHelp();
		// The help window's first component is a TextArea holding the program's helpText.
		assertEquals("How to use the probe", ((TextArea) help.getComponent(0)).getText());
		press(help.closeButton);
		assertFalse(help.isDisplayable());
		help = openHelp();
		// The window's close box disposes it just as the close button does.
		help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING));
		assertFalse(help.isDisplayable());
	}

	HelpWindow openHelp() {
		click(probe, "Help", "With Applet");
		Frame frames[] = Frame.getFrames();
		// The help window is found among all frames as the showing HelpWindow; if none is showing,
		// the test fails.
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] instanceof HelpWindow && frames[i].isShowing()) {
				return (HelpWindow) frames[i];
			}
		}
		throw new AssertionError("no help window");
	}

	@Test
	public void mainShowsTheNamedFrameAndHandsOnTheRest() throws Exception {
		int before = Frame.getFrames().length;
		AppFrame.main(new String[] {Probe.class.getName(), "zoom", "in", "2"});
		Frame frames[] = Frame.getFrames();
		// The newest frame is taken as the one main just opened, and the words after the class
		// name arrive as one message joined by spaces.
		probe = (Probe) frames[frames.length - 1];
		assertTrue(frames.length > before && probe.isShowing());
		assertEquals("zoom in 2", probe.message);
	}
}

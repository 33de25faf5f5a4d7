/*
 * Checks the root-finding program in its bisection and Newton forms through the step button, the
 * menus, clicks and drags on the plot, the speed and relative-error windows, and start messages.
 * Each test opens its frame through open, which stores it in root so that close can dispose the
 * frame and its two extra windows. Expected values are traced by hand on the default function x^2
 * − 5. The zoom tests push the plot down to the spacing of doubles. zoomIn runs a message on the
 * event thread and then checks that the queue drains, so a plot stuck drawing fails the test
 * instead of hanging it.
 */
package Root;

import static hamlet.Ui.*;
import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class RootTest {
	Root root;

	@After
	public void close() {
		// A test that leaves root null skips disposal, as zoomIn does when the event thread is
		// stuck.
		if (root == null) {
			return;
		}
		root.speedFrame.dispose();
		root.relerror.dispose();
		root.dispose();
	}

	Root open(Root r) {
		root = show(r);
		// animDelay is set after showing; the speed test shows that it is the value the speed
		// window controls.
		root.animDelay = 0;
		return root;
	}

	void step() {
		int before = root.numSteps;
		press(root.step);
		// The step may finish after press returns, so the step count is polled until it rises by
		// one.
		await(() -> root.numSteps == before + 1);
	}

	/** Zooms in as the start message does, then fails if the plot never finishes drawing. */
	void zoomIn(double factor) throws Exception {
		// invokeAndWait runs the message on the event thread, and the sleep gives the drawing it
		// triggers time to start.
		EventQueue.invokeAndWait(() -> root.handleMessage("zoom in " + factor));
		Thread.sleep(500);
		// The event queue reaches the latch's later event only once the event thread is free,
		// which cannot happen while it is still drawing.
		CountDownLatch free = new CountDownLatch(1);
		EventQueue.invokeLater(free::countDown);
		if (!free.await(5, TimeUnit.SECONDS)) {
			root = null; // the event thread is stuck in the plot and could not close it
			fail("the plot never finished drawing");
		}
	}

	double width() {
		return root.plotInfo.max.x - root.plotInfo.min.x;
	}

	@Test
	public void bisectAndNewtonOpenOnXSquaredLessFive() {
		open(new Bisect());
		assertEquals("Finding Roots of Equations", root.getTitle());
		assertEquals(Root.BISECTION, root.rootMethod);
		assertTrue(root.inputsBisection.isVisible());
		// The guesses start at −5 and 1: f(−5) = 20 > 0 and f(1) = −4 < 0.
		assertEquals(-5.0, root.posGuess, 0);
		assertEquals(1.0, root.negGuess, 0);
		assertTrue(root.status.status.getText().contains("x^2 - 5"));
		// Closing here lets the second frame take the first one's place in root.
		close();
		open(new Newton());
		assertEquals(Root.NEWTON, root.rootMethod);
		assertTrue(root.inputsNewton.isVisible());
		assertEquals(-5.0, root.guess, 0);
	}

	@Test
	public void bisectionStepsReplaceTheGuessOfTheSameSign() {
		open(new Bisect());
		step();
		// f(-2) = -1 < 0: the negative guess moves there, and the next bisection point is -3.5
		assertEquals(-2.0, root.negGuess, 0);
		assertEquals(-5.0, root.posGuess, 0);
		assertEquals(-3.5, root.bisect, 0);
		assertEquals("x: -3.5", root.bisectOut.xval.getText());
		assertEquals("2", root.numStepsOut.val.getText());
		for (int i = 0; i < 12; i++) {
			step();
		}
		// Twelve more steps give 13 halvings of the starting bracket of width 6, hence the
		// tolerance of 6 / 2^13.
		assertEquals(-Math.sqrt(5), root.bisect, 6.0 / (1 << 13));
		// The two guesses still bracket the root.
		assertTrue(root.funcArray.doFunc(root.posGuess) > 0 && root.funcArray.doFunc(root.negGuess) < 0);
	}

	@Test
	public void newtonStepsToWhereTheTangentCrossesTheAxis() {
		open(new Newton());
		step();
		// x - f/f' = -5 - 20/-10
		assertEquals(-3.0, root.guess, 0);
		assertEquals("x: -3.0", root.newtonOut.xval.getText());
		assertEquals(-3.0, root.plotInfo.guess.x, 0);
		// The plotted guess is (−3, f(−3)) = (−3, 9 − 5) = (−3, 4).
		assertEquals(4.0, root.plotInfo.guess.y, 0);
		for (int i = 0; i < 4; i++) {
			step();
		}
		// Four more Newton steps reach −√5 within 1e-9.
		assertEquals(-Math.sqrt(5), root.guess, 1e-9);
	}

	@Test
	public void methodMenuSwitchesMethodAndInputPanel() {
		open(new Bisect());
		step();
		click(root, "Method", "Newtons Method");
		assertEquals(Root.NEWTON, root.rootMethod);
		assertEquals(Root.NEWTON, root.plotInfo.method);
		assertTrue(root.inputsNewton.isVisible() && !root.inputsBisection.isVisible());
		// Switching method starts the count over at 1, even though one step had been taken.
		assertEquals(1, root.numSteps);
		click(root, "Method", "Bisection");
		assertEquals(Root.BISECTION, root.plotInfo.method);
		assertTrue(root.inputsBisection.isVisible());
	}

	@Test
	public void functionMenuPlotsEachFunctionWithItsDefaultGuesses() {
		open(new Newton());
		for (int i = 0; i < root.funcArray.size; i++) {
			Func f = root.funcArray.array[i];
			click(root, "Function", f.name);
			assertEquals(i, root.curFunc);
			assertEquals(f.guess, root.guess, 0);
			assertEquals(f.plotStart, root.plotInfo.min.x, 0);
			assertEquals(f.plotStart, root.plotInfo.fnPoints[0].x, 0);
			// The last computed point lies within one ninetieth of the range of plotStop.
			assertEquals(f.plotStop, root.plotInfo.fnPoints[root.plotInfo.numFnPoints].x, (f.plotStop - f.plotStart) / 90);
			assertTrue(root.status.status.getText().endsWith(f.name));
			// the whole name shows
			assertTrue(root.status.status.getSize().width >= root.status.status.getPreferredSize().width);
		}
	}

	@Test
	public void zoomMenusAndADraggedBoxChangeTheView() {
		open(new Bisect());
		double w = width(), mid = root.plotInfo.min.x + w / 2;
		click(root, "Zoom", "Out", "By 2");
		assertEquals(2 * w, width(), 1e-9);
		click(root, "Zoom", "In", "By 10");
		// Out by 2 doubles the width, and In by 10 then divides it by 10, giving w/5 about the
		// same centre.
		assertEquals(w / 5, width(), 1e-9);
		assertEquals(mid, root.plotInfo.min.x + width() / 2, 1e-9);
		settle(200);
		PlotCoord pc = root.plot.pc;
		// The box is dragged from lower right to upper left, and the view takes its smaller and
		// larger ends; y pixels grow downward, so pixel 120 gives the lower y.
		drag(root.plot, 150, 120, 60, 40);
		assertEquals(pc.coordToX(60), root.plotInfo.min.x, 1e-9);
		assertEquals(pc.coordToX(150), root.plotInfo.max.x, 1e-9);
		assertEquals(pc.coordToY(120), root.plotInfo.min.y, 1e-9);
		assertEquals(pc.coordToY(40), root.plotInfo.max.y, 1e-9);
	}

	@Test
	public void zoomingFarFromZeroKeepsAWorkingPlot() throws Exception {
		open(new Bisect());
		for (int i = 0; i < 5; i++) {
			// Five Out By 10 zooms widen the view 100000 times.
			click(root, "Zoom", "Out", "By 10");
		}
		settle(200);
		PlotCoord pc = root.plot.pc;
		// a box around x = 300000, then In By 10 until the width stops shrinking
		drag(root.plot, pc.xcoord(2.5e5), pc.ycoord(0) - 30, pc.xcoord(3.5e5), pc.ycoord(0));
		for (int i = 0; i < 20; i++) {
			click(root, "Zoom", "In", "By 10");
		}
		settle(200);
		double mid = root.plotInfo.min.x + width() / 2;
		// Twenty In By 10 zooms could shrink the view 1e20 times, so the width must have stopped
		// between 1e-13 and 1e-12 of its centre.
		assertTrue(width() >= 1e-13 * mid && width() < 1e-12 * mid);
		// The computed points still reach the right edge within one ninetieth of the width.
		assertEquals(root.plotInfo.max.x, root.plotInfo.fnPoints[root.plotInfo.numFnPoints].x, width() / 90);
		// a box only 6 pixels tall high up the y axis
		click(root, "File", "Reset");
		for (int i = 0; i < 5; i++) {
			click(root, "Zoom", "Out", "By 10");
		}
		settle(200);
		pc = root.plot.pc;
		int x0 = pc.xcoord(0), y = pc.ycoord(2.4e6);
		// The box is 120 pixels wide and 6 tall, centred on x = 0 at y = 2.4e6.
		drag(root.plot, x0 - 60, y, x0 + 60, y + 6);
		settle(200);
		// zoomed in until y spans two doubles, the tick gaps fall below the spacing of doubles
		double ulp = Math.ulp(root.plotInfo.max.y);
		// The factor leaves a span of about 1.8 spacings of doubles, and the plot holds it at
		// exactly 2.
		zoomIn((root.plotInfo.max.y - root.plotInfo.min.y) / (1.8 * ulp));
		assertEquals(2 * ulp, root.plotInfo.max.y - root.plotInfo.min.y, 0);
		// further in, y is narrower than one spacing: the plot widens it before it draws
		zoomIn(4);
		// The drawn y range keeps the view's top and is widened to 4 units below it.
		assertEquals(root.plotInfo.max.y, root.plot.pc.ymax, 0);
		assertEquals(4, root.plot.pc.ymax - root.plot.pc.ymin, 1e-6);
	}

	@Test
	public void aClickMovesTheGuessBySignOrWithItsTangent() {
		open(new Bisect());
		PlotCoord pc = root.plot.pc;
		int y = pc.ycoord(0);
		// A drag that starts and ends at one point acts as a click, so the guess becomes that
		// pixel's x, not exactly 2.5.
		drag(root.plot, pc.xcoord(2.5), y, pc.xcoord(2.5), y);
		assertEquals(pc.coordToX(pc.xcoord(2.5)), root.posGuess, 0);
		drag(root.plot, pc.xcoord(-1), y, pc.xcoord(-1), y);
		// f(2.5) = 1.25 > 0 sets posGuess, and f(−1) = −4 < 0 sets negGuess.
		assertEquals(pc.coordToX(pc.xcoord(-1)), root.negGuess, 0);
		assertEquals(root.bisection(root.posGuess, root.negGuess), root.plotInfo.bisect.x, 0);
		assertEquals("x: " + (float) root.bisect, root.bisectOut.xval.getText());
		// Clicks move the guesses without counting as steps.
		assertEquals(1, root.numSteps);
		click(root, "Method", "Newtons Method");
		settle(200);
		pc = root.plot.pc;
		drag(root.plot, pc.xcoord(1), y, pc.xcoord(1), y);
		double g = root.guess;
		assertEquals(pc.coordToX(pc.xcoord(1)), g, 0);
		PPoints end = root.plotInfo.tangLine[1];
		// The tangent's end lies on y = f(g) + f′(g)(x − g), with f′(g) = 2g.
		assertEquals(2 * g * (end.x - g) + g * g - 5, end.y, 1e-9);
	}

	@Test
	public void speedWindowSetsTheAnimationDelay() {
		open(new Bisect());
		click(root, "Preferences", "Speed");
		assertTrue(root.speedFrame.isShowing());
		assertEquals(10, root.speedFrame.scroll.getValue());
		// The scrollbar starts at 10: +5 gives a delay of 15, and −15 from there gives 0.
		scroll(root.speedFrame.scroll, 5);
		assertEquals(15, root.animDelay);
		scroll(root.speedFrame.scroll, -15);
		assertEquals(0, root.animDelay);
		press(root.speedFrame.closeButton);
		assertFalse(root.speedFrame.isVisible());
	}

	@Test
	public void relativeErrorWindowShowsTheLastStep() {
		open(new Bisect());
		step();
		click(root, "Window", "Relative Error");
		assertTrue(root.relerror.isShowing());
		// old bisection point -2, new -3.5
		assertTrue(root.relerror.text.getText().endsWith("abs( ( -2.0 + 3.5 ) / -2.0 ) = 0.75"));
		press(root.relerror.closeButton);
		assertFalse(root.relerror.isVisible());
	}

	@Test
	public void messagesAtTheStartSetMethodFunctionAndZoom() throws Exception {
		// The arguments after the class name set the method, both guesses, the function and the
		// zoom, as the assertions below check.
		hamlet.AppFrame.main(new String[] {"Root.Newton", "Bisection", "PosGuess", "3", "NegGuess", "1", "Function", "2", "zoom", "in", "2"});
		java.awt.Frame frames[] = java.awt.Frame.getFrames();
		// The showing Root is found among all frames, since main returns nothing.
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] instanceof Root && frames[i].isShowing()) {
				root = (Root) frames[i];
			}
		}
		assertEquals(Root.BISECTION, root.rootMethod);
		assertTrue(root.inputsBisection.isVisible());
		assertEquals(2, root.curFunc);
		Func f = root.funcArray.array[2];
		// zoom in 2 halves the function's plot range.
		assertEquals((f.plotStop - f.plotStart) / 2, width(), 0.1);
		// the given guesses replace the function's defaults: f(3) > 0 and f(1) < 0
		assertEquals(3.0, root.posGuess, 0);
		assertEquals(1.0, root.negGuess, 0);
		// The bisection point of 3 and 1 is (3 + 1) / 2 = 2.
		assertEquals("x: 2.0", root.bisectOut.xval.getText());
	}

	@Test
	public void badMessagesPrintTheirErrorAndChangeNothing() {
		open(new Bisect());
		double w = width();
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.err is swapped for a buffer so the error text can be read, and it is restored in
		// finally even when an assertion fails.
		System.setErr(new PrintStream(printed, true));
		try {
			String bad[] = {"Function 42", "Function abc", "zoom sideways 2", "zoom in", "bogus"};
			for (int i = 0; i < bad.length; i++) {
				printed.reset();
				root.handleMessage(bad[i]);
				assertTrue(bad[i], printed.toString().startsWith("Error in message"));
				// Each bad message must leave the function at 0 and the width unchanged.
				assertEquals(0, root.curFunc);
				assertEquals(w, width(), 0);
			}
		} finally {
			System.setErr(err);
		}
	}

	@Test
	public void resetReturnsToTheDefaultGuessesAndStepOne() {
		open(new Bisect());
		click(root, "Function", "cos(x)");
		step();
		click(root, "Zoom", "In", "By 2");
		click(root, "File", "Reset");
		Func f = root.funcArray.array[FuncArray.COS_X];
		assertEquals(f.posGuess, root.posGuess, 0);
		assertEquals(f.negGuess, root.negGuess, 0);
		assertEquals(f.plotStart, root.plotInfo.min.x, 0);
		// Reset puts the step count back to 1, and the count is shown as "1".
		assertEquals(1, root.numSteps);
		assertEquals("1", root.numStepsOut.val.getText());
	}

	@Test
	public void plotCoordMapsValuesToPixelsAndBack() {
		PlotCoord pc = new PlotCoord(10, 5, 0, -5, 220, 120, 10);
		// The pixels show x from 0 to 10 across 10..210 (20 pixels a unit) and y from 5 down to −5
		// across 10..110 (10 pixels a unit).
		assertEquals(10, pc.xcoord(0));
		assertEquals(210, pc.xcoord(10));
		assertEquals(10, pc.ycoord(5));
		assertEquals(110, pc.ycoord(-5));
		assertEquals(60, pc.ycoord(0));
		assertEquals(5.0, pc.coordToX(110), 1e-12);
		assertEquals(0.0, pc.coordToY(60), 1e-12);
		// the canvas's top edge lies an inset above the plot area
		assertEquals(6.0, pc.coordToY(0), 1e-12);
		// Pixel 0 lies 10 pixels left of x = 0, so 0 − 10/20 = −0.5.
		assertEquals(-0.5, pc.coordToX(0), 1e-12);
	}
}

/*
 * Checks the sliding-block program end to end, driving it through its menus, number fields,
 * scrollbars and mouse drags. Each test opens a fresh Block in open and disposes it in close, so
 * no ramp, scale or run carries over between tests. Expected times come from the helper limit,
 * which solves the constant-acceleration distance formula apart from the program's own code. Runs
 * are awaited through awaitEnd rather than fixed sleeps. One test compares screen captures, so it
 * needs a real display.
 */
package Block;

import static hamlet.Ui.*;
import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BlockTest {
	Block block;

	@Before
	public void open() {
		block = show(new Block());
	}

	@After
	public void close() {
		block.dispose();
	}

	/** Time for the top ramp's block to slide its whole length, from the ramp itself. */
	double limit(Slider s) {
		// Solves d = 4.9·(sin θ − mu·cos θ)·t² for t, with d the board length in pixels times
		// metres per pixel; with mu 0 at 45°, 100 pixels at 0.1 m/pixel gives sqrt(10 /
		// (4.9·0.7071)) ≈ 1.70 s.
		double sin = Math.sin(s.theta), cos = Math.cos(s.theta);
		return Math.sqrt(s.boardLength * s.metersPerPixel / (4.9 * (sin - s.mu * cos)));
	}

	/**
	 * A run counts as over once block.go is enabled again; the tests poll for this instead of
	 * sleeping for a fixed time.
	 */
	void awaitEnd() {
		await(() -> block.go.isEnabled());
	}

	@Test
	public void opensWithOneLongestRampAt45Degrees() {
		assertEquals("Sliding Block 1.0", block.getTitle());
		Slider s = block.topSlider;
		assertNull(block.botSlider);
		assertEquals(Math.PI / 4, s.theta, 1e-12);
		// The first ramp takes the largest length getMaxLength allows for the slider's current
		// height and width.
		assertEquals(s.getMaxLength(s.size().height, s.size().width), s.boardLength);
		assertTrue(s.boardLength > 100);
		assertEquals("0.0", text(block.timeField));
		assertEquals(0.0, s.friction.getDoubleText(), 0);
		assertEquals("Distance 0.0 m", s.distance.getText());
		// the very first layout of a ramp already fits it
		Slider fresh = new Slider();
		// reshape alone, with no window, must already set both the angle and the length.
		fresh.reshape(0, 0, 270, 230);
		assertEquals(Math.PI / 4, fresh.theta, 1e-12);
		assertEquals(fresh.getMaxLength(230, 270), fresh.boardLength);
	}

	@Test
	public void startSlidesToTheBottomAndEnablesStartAgain() {
		// The limit and distance checked below depend on these two scale choices.
		click(block, "Scale", "Distance", "10 cm/pixel");
		click(block, "Scale", "Time", "4   x speed");
		click(block, "Slide", "Start");
		assertFalse(block.go.isEnabled());
		awaitEnd();
		Slider s = block.topSlider;
		// The program's limit must match the independent formula, and the time field shows it
		// rounded to hundredths, so 1.699 reads 1.7.
		assertEquals(limit(s), s.limit(), 1e-9);
		assertEquals(Math.round(limit(s) * 100) / 100.0, block.timeField.getDoubleText(), 0);
		// At the bottom the block has covered the whole board: boardLength pixels times 0.1 m.
		assertEquals(s.boardLength * 0.1, s.trueDistance, 1e-9);
		// The label reads "Distance <metres> m", so its second word is compared with the metres
		// rounded to hundredths.
		assertEquals(Math.round(s.trueDistance * 100) / 100.0 + "", s.distance.getText().split(" ")[1]);
	}

	@Test
	public void stopHaltsMidwayAndStartGoesOn() {
		click(block, "Slide", "Start");
		settle(500);
		click(block, "Slide", "Stop");
		double stopped = block.timeField.getDoubleText();
		// After half a second at the default scales the run must be under way but not yet over.
		assertTrue(stopped > 0 && stopped < block.topSlider.limit());
		// A stopped clock must not advance: 300 ms later the shown time is unchanged.
		settle(300);
		assertEquals(stopped, block.timeField.getDoubleText(), 0);
		assertTrue(block.go.isEnabled());
		click(block, "Slide", "Start");
		// Start resumes from the stopped time rather than from zero, so the time climbs past it.
		await(() -> block.timeField.getDoubleText() > stopped + 0.2);
		click(block, "Slide", "Stop");
	}

	@Test
	public void twoRampsCopyTheFirstShareOneClockAndOneRampRemovesIt() {
		click(block, "Scale", "Distance", "10 cm/pixel");
		click(block, "Scale", "Time", "4   x speed");
		// The first ramp's friction is set before the second ramp exists, so the copy can be
		// checked.
		enter(block.topSlider.friction, "0.5");
		click(block, "Slide", "Two Ramps");
		Slider top = block.topSlider, bot = block.botSlider;
		assertNotNull(bot);
		assertEquals(top.theta, bot.theta, 0);
		assertEquals(top.boardLength, bot.boardLength);
		assertEquals(0.5, bot.mu, 0);
		assertEquals(0.5, bot.friction.getDoubleText(), 0);
		assertEquals(0.1, bot.metersPerPixel, 0);
		// Editing the second ramp's friction leaves the first's mu at 0.5, so each ramp keeps its
		// own.
		enter(bot.friction, "0.2");
		assertEquals(0.5, top.mu, 0);
		click(block, "Slide", "Start");
		awaitEnd();
		// the ramp with less friction reaches its bottom first and ends the run for both
		assertEquals(bot.limit(), bot.time, 0);
		// Both ramps read the same time, and the one with more friction has covered less distance.
		assertTrue(top.time == bot.time && top.trueDistance < bot.trueDistance);
		click(block, "Slide", "One Ramp");
		assertNull(block.botSlider);
		assertFalse(block.one.isEnabled());
		assertTrue(block.two.isEnabled());
	}

	@Test
	public void distanceScaleChangesMetresAndTheTimeLimit() {
		Slider s = block.topSlider;
		click(block, "Scale", "Distance", "10 m/pixel");
		assertEquals(10.0, s.metersPerPixel, 0);
		// At 10 m/pixel with the default friction of 0, the cosine term drops out of the formula.
		assertEquals(Math.sqrt(s.boardLength * 10.0 / (4.9 * Math.sin(s.theta))), s.limit(), 1e-9);
		// 10 m/pixel is item 3 of the scale menu and 10 cm/pixel is item 1.
		assertEquals(3, block.scaleMenu.getChoice());
		click(block, "Scale", "Distance", "10 cm/pixel");
		assertEquals(0.1, s.metersPerPixel, 0);
		assertEquals(1, block.scaleMenu.getChoice());
	}

	@Test
	public void timeScaleRunsSimulatedTimeFaster() {
		click(block, "Scale", "Time", "8   x speed");
		assertEquals(8.0, block.speedratio, 0);
		assertEquals(0, block.speedMenu.getChoice());
		long start = System.currentTimeMillis();
		click(block, "Slide", "Start");
		awaitEnd();
		// about 8.8 simulated seconds at 1 m/pixel: 1.1 s of real time at 8x
		assertTrue(block.topSlider.limit() > 6);
		// Real time must stay under half the simulated time; at 8x it should be about an eighth.
		assertTrue(System.currentTimeMillis() - start < block.topSlider.limit() * 1000 / 2);
		click(block, "Scale", "Time", "1/2 x speed");
		assertEquals(0.5, block.speedratio, 0);
	}

	@Test
	public void typedOrScrolledTimeStepsTheBlockWithinItsRamp() {
		Slider s = block.topSlider;
		enter(block.timeField, "2");
		assertEquals(2.0, s.time, 0);
		// Typing 2 seconds moves the block without a run: with no friction at 45°, 4.9·2²·sin 45°
		// ≈ 13.86 m.
		assertEquals(4.9 * 4 * Math.sin(Math.PI / 4), s.trueDistance, 1e-9);
		scroll(block.timeField, 1);
		// One scrollbar step of the time field adds 0.1 s.
		assertEquals(2.1, s.time, 0);
		enter(block.timeField, "5000");
		// 5000 is clamped to the field's maximum of 1000, and the block stops at the end of its
		// ramp, so its time is the limit.
		assertEquals(1000.0, block.timeField.getDoubleText(), 0);
		assertEquals(s.limit(), s.time, 0);
		enter(block.timeField, "abc");
		// The non-number leaves the last good value of 1000 in place.
		assertEquals(1000.0, block.timeField.getDoubleText(), 0);
	}

	@Test
	public void frictionReddensTheBlockAndCanHoldIt() {
		Slider s = block.topSlider;
		// At 2.5 and 45° the term sin − mu·cos is negative, so the block never moves: limit
		// reports Double.MAX_VALUE, and 5 s later the distance is still 0.
		enter(s.friction, "2.5");
		assertEquals(2.5, s.mu, 0);
		assertEquals(new java.awt.Color(127, 0, 128), s.blockColor);
		assertEquals(Double.MAX_VALUE, s.limit(), 0);
		enter(block.timeField, "5");
		assertEquals(0.0, s.trueDistance, 0);
		enter(s.friction, "0.5");
		// Lowering the friction to 0.5 lets the block slide again, in the formula's time.
		assertEquals(limit(s), s.limit(), 1e-9);
	}

	@Test
	public void slidingLeavesTheLengthAndAngleLabelsAlone() throws Exception {
		Slider s = block.topSlider;
		int w = s.size().width;
		// a shallow ramp whose block stops short of the labels at the top right
		drag(s, 60, 60, w - 70, 14);
		settle(200);
		// The small distance scale and the fast time scale keep the run short.
		click(block, "Scale", "Distance", "1 cm/pixel");
		click(block, "Scale", "Time", "8   x speed");
		settle(200);
		Point at = s.getLocationOnScreen();
		// The region covers the top-right 55 pixels, as tall as two label lines plus 6, in screen
		// coordinates.
		Rectangle labels = new Rectangle(at.x + w - 55, at.y, 55, 2 * s.length.height() + 6);
		Robot robot = new Robot();
		BufferedImage before = robot.createScreenCapture(labels);
		click(block, "Slide", "Start");
		awaitEnd();
		settle(200);
		BufferedImage after = robot.createScreenCapture(labels);
		for (int x = 0; x < labels.width; x++) {
			for (int y = 0; y < labels.height; y++) {
				// Every pixel must be the same after the run, and the message names the pixel that
				// differs.
				assertEquals(x + "," + y, before.getRGB(x, y), after.getRGB(x, y));
			}
		}
	}

	@Test
	public void draggingSetsTheRampsLowerEnd() {
		Slider s = block.topSlider;
		drag(s, 60, 60, 80, 90);
		// The expected values form a 60-80-100 right triangle: a 100-pixel board at the angle
		// atan2(80, 60).
		assertEquals(100, s.boardLength);
		assertEquals(Math.atan2(80, 60), s.theta, 1e-12);
	}

	@Test
	public void resetStopsAndPutsTheBlockAtTheTop() {
		click(block, "Slide", "Start");
		settle(300);
		click(block, "File", "Reset");
		// Reset must end the animator thread and leave the time, the field and the distance at
		// zero.
		await(() -> !block.animatorThread.isAlive());
		assertTrue(block.go.isEnabled());
		assertEquals(0.0, block.topSlider.time, 0);
		assertEquals(0.0, block.timeField.getDoubleText(), 0);
		assertEquals(0.0, block.topSlider.trueDistance, 0);
	}
}

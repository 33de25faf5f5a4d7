/*
 * Checks the numerical integration program through its function and method menus, its region count
 * field, its draggable limit lines and its result display. The helper display finds the result
 * display inside the frame, and number and percent read its labels by position, so they depend on
 * that component layout. The helper sum recomputes each rule separately so the shown calculated
 * value can be compared with it. Values traced by hand on x^2 check the rules and the limit drags
 * exactly.
 */
package Integ;

import static hamlet.Ui.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Label;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class IntegTest {
	Integ integ;
	IDisplay display;

	@Before
	public void open() {
		integ = show(new Integ());
		display = display(integ);
	}

	@After
	public void close() {
		integ.dispose();
	}

	/**
	 * A depth-first search over the component tree that returns the first IDisplay it finds, or
	 * null when there is none.
	 */
	static IDisplay display(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof IDisplay) {
				return (IDisplay) k;
			}
			IDisplay inside = k instanceof Container ? display((Container) k) : null;
			if (inside != null) {
				return inside;
			}
		}
		return null;
	}

	/** The numbers column: 0 actual, 1 calculated, 2 difference. */
	static Label number(IDisplay d, int row) {
		// Component 0 of the display holds the columns: column 1 holds the numbers, and column 2
		// holds the percentage at index 1.
		Container numbers = (Container) ((Container) d.getComponent(0)).getComponent(1);
		return (Label) numbers.getComponent(row);
	}

	static Label percent(IDisplay d) {
		Container percents = (Container) ((Container) d.getComponent(0)).getComponent(2);
		return (Label) percents.getComponent(1);
	}

	double shown(int row) {
		return Double.parseDouble(number(display, row).getText());
	}

	boolean calculatedShown() {
		return number(display, 1).isVisible() && number(display, 2).isVisible() && percent(display).isVisible();
	}

	/** Right-endpoint, midpoint or trapezoid sum of f on [a, b] in n regions. */
	static double sum(Function f, int method, double a, double b, int n) {
		double dx = (b - a) / n, s = 0;
		for (int i = 0; i < n; i++) {
			// x is the left end of region i, and each rule samples its own points within [x, x +
			// dx].
			double x = a + i * dx;
			s += method == Function.RECTANGULAR ? f.integrand(x + dx)
					: method == Function.MIDPOINT ? f.integrand(x + dx / 2)
					: (f.integrand(x) + f.integrand(x + dx)) / 2;
		}
		return s * dx;
	}

	@Test
	public void opensOnSinWithNoMethodAndTenRegions() {
		assertEquals("Numerical Integration", integ.getTitle());
		assertShowsTheDefaults();
	}

	void assertShowsTheDefaults() {
		assertEquals(Function.SIN, integ.functionMenu.getChoice());
		assertEquals(Function.NONE, integ.methodMenu.getChoice());
		assertEquals("10", text(integ.nRegions));
		// Sine over a range symmetric about 0 (sum uses −7 to 7) integrates to 0, and with no
		// method nothing calculated is shown.
		assertEquals(0.0, shown(0), 1e-6);
		assertFalse(calculatedShown());
	}

	@Test
	public void aMethodShowsItsValueAndNoneHidesIt() {
		click(integ, "Method", "Midpoint");
		assertTrue(calculatedShown());
		Function sin = Function.Functions[Function.SIN];
		assertEquals(sum(sin, Function.MIDPOINT, -7, 7, 10), shown(1), 1e-6);
		// With an actual value of 0, the difference is just the magnitude of the calculated value.
		assertEquals(Math.abs(shown(1)), shown(2), 1e-6);
		click(integ, "Method", "None");
		assertFalse(calculatedShown());
	}

	@Test
	public void theThreeRulesSumTheirOwnPoints() {
		click(integ, "Function", "x^2");
		enter(integ.nRegions, "2");
		click(integ, "Method", "Rectangular");
		// The values fit x^2 on [−10, 10] in two regions of 10: right ends 0 and 10 give (0 +
		// 100)·10 = 1000, midpoints −5 and 5 give (25 + 25)·10 = 500, and trapezoids give (50 +
		// 50)·10 = 1000.
		assertEquals(1000.0, shown(1), 0);
		click(integ, "Method", "Midpoint");
		assertEquals(500.0, shown(1), 0);
		click(integ, "Method", "Trapezoidal");
		assertEquals(1000.0, shown(1), 0);
		click(integ, "Function", "x^3");
		enter(integ.nRegions, "3");
		// Changing the function and the count while a method is chosen recomputes the result at
		// once.
		assertEquals(sum(Function.Functions[Function.CUBED], Function.TRAPEZOIDAL, -5, 5, 3), shown(1), 1e-4);
	}

	@Test
	public void eachFunctionShowsItsOwnActualIntegral() {
		for (int i = 0; i < Function.COUNT; i++) {
			Function f = Function.Functions[i];
			click(integ, "Function", f.name);
			assertEquals(i, integ.functionMenu.getChoice());
			double actual = f.integral(f.highX) - f.integral(f.lowX);
			// The tolerance is relative because the functions' integrals differ widely in size.
			assertEquals(f.name, actual, shown(0), Math.abs(actual) * 1e-6);
		}
	}

	@Test
	public void regionCountIsKeptWithinOneToAThousand() {
		click(integ, "Function", "x^2");
		click(integ, "Method", "Rectangular");
		enter(integ.nRegions, "0");
		assertEquals("1", text(integ.nRegions));
		// 0 clamps to 1 region, giving 100·20 = 2000; "abc" keeps 1; one scroll makes 2 regions
		// and 1000 again; 5000 clamps to 1000.
		assertEquals(2000.0, shown(1), 0);
		enter(integ.nRegions, "abc");
		assertEquals("1", text(integ.nRegions));
		scroll(integ.nRegions, 1);
		assertEquals(1000.0, shown(1), 0);
		enter(integ.nRegions, "5000");
		assertEquals("1000", text(integ.nRegions));
	}

	@Test
	public void draggingTheLimitsMovesThemWithinRangeAndOrder() {
		click(integ, "Function", "x^2");
		click(integ, "Method", "Rectangular");
		enter(integ.nRegions, "2");
		Plot p = integ.thePlot;
		// widen the window until the plot is 440 pixels for x^2's 22 units: 0.05 a pixel
		integ.resize(integ.size().width + 440 - (p.size().width - p.leftBorder - p.border), integ.size().height);
		integ.validate();
		settle(200);
		drag(p, p.transX(-10), 200);
		drag(p, p.transX(10), -160);
		// 200 pixels move the lower limit from −10 to 0 and −160 move the upper limit from 10 to
		// 2: the actual value is 8/3, the right ends 1 and 2 give 1 + 4 = 5, and |5 − 8/3| / (8/3)
		// = 87.5%.
		assertEquals(8.0 / 3, shown(0), 1e-6);
		assertEquals(5.0, shown(1), 0);
		assertEquals(87.5, Double.parseDouble(percent(display).getText()), 1e-4);
		// 300 pixels would carry the lower limit to 15, past the upper one, so it stops at 2 and
		// the integral is 0.
		drag(p, p.transX(0), 300);
		assertEquals(0.0, shown(0), 0);
		// both lines now stand together: the lower one, farther from its end, is taken
		drag(p, p.transX(2), -1000);
		// −1000 pixels is −50 units, held at −10, so the integral from −10 to 2 is (8 + 1000)/3.
		assertEquals(8.0 / 3 + 1000.0 / 3, shown(0), 1e-4);
	}

	void drag(Plot p, int from, int by) {
		// Drags along the row 50 pixels down, with x given relative to the plot's left border.
		hamlet.Ui.drag(p, p.leftBorder + from, 50, p.leftBorder + from + by, 50);
	}

	@Test
	public void resetReturnsToSinNoneAndTenRegions() {
		click(integ, "Function", "ln(x)");
		click(integ, "Method", "Trapezoidal");
		enter(integ.nRegions, "1000");
		click(integ, "File", "Reset");
		assertShowsTheDefaults();
	}

	@Test
	public void percentDifferenceGuardsAZeroActualValue() {
		display.doUpdate(0, 0);
		// The first argument is the actual value and the second the calculated one: 0 and 0 give
		// 0%, a nonzero result against 0 gives 100%, |−1.5 + 2| / 2 = 25%, and |7 − 2| / 2 = 250%.
		assertEquals("0.0", percent(display).getText());
		display.doUpdate(0, 0.5);
		assertEquals("100.0", percent(display).getText());
		display.doUpdate(-2, -1.5);
		assertEquals("25.0", percent(display).getText());
		display.doUpdate(2, 7);
		assertEquals("250.0", percent(display).getText());
	}
}

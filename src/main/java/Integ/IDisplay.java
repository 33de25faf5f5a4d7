package Integ;

import hamlet.Colors;
import hamlet.Numeric;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * Shows the exact integral, and for an active method the calculated value, difference, percent
 * difference and a pie chart of the percent.
 */
class IDisplay extends Panel {

  private Numeric actual;
  private Numeric calculated;
  private Numeric difference;
  private Label actualTitle;
  private Label calculatedTitle;
  private Label differenceTitle;
  private Numeric percent;
  private Panel percents;
  private PieChart pie;

  /* Display colors */
  private static final Color actualColor = Colors.RED;
  private static final Color diffColor = Colors.DARK_GRAY;

  IDisplay() {
    /* These put out the individual numbers */
    Panel row = new Panel();
    Panel titles = new Panel();

    actualTitle = new Label("Actual Value", Label.RIGHT);
    calculatedTitle = new Label("Calculated Value", Label.RIGHT);
    differenceTitle = new Label("Difference", Label.RIGHT);

    titles.add(actualTitle);
    titles.add(calculatedTitle);
    titles.add(differenceTitle);
    titles.setLayout(new GridLayout(3, 1, 0, 0));

    Panel numbers = new Panel();
    actual = new Numeric(0.0, 1);
    calculated = new Numeric(0.0, 1);
    difference = new Numeric(0.0, 1);

    numbers.add(actual);
    numbers.add(calculated);
    numbers.add(difference);
    numbers.setLayout(new GridLayout(3, 1, 0, 0));

    percents = new Panel();
    percents.add(new Label("% difference", Label.CENTER));
    percent = new Numeric(0.0, 1);
    percents.add(percent);
    percents.setLayout(new GridLayout(2, 1, 0, 0));

    // Radius 30 gives a 60x60 canvas. 80.0 is only the starting share until the first doUpdate().
    pie = new PieChart(30, 80.0, actualColor, diffColor);

    /* Combine the actuals, differences, and percent difference, and pie chart */
    row.setLayout(new GridLayout(1, 4, 0, 0));
    row.add(titles);
    row.add(numbers);
    row.add(percents);
    row.add(pie);

    add(row);
  }

  /** doUpdate()
   * Calculate and update the display of the actual value, calculation of the
   * integral, difference and percent difference
   */
  public void doUpdate(double floatActual, double floatCalculated) {
    double floatDifference;
    double floatLarger;
    double floatPercent;

    floatDifference = Math.abs(floatActual - floatCalculated);

    floatLarger = Math.abs(floatActual) > Math.abs(floatCalculated) ?
        floatActual :
        floatCalculated;

    // A zero actual value would divide by zero, so an exact match is reported as 0% and any
    // difference as 100%.
    if (floatActual == 0.0) {
      floatPercent = floatDifference == 0.0 ? 0.0 : 100.0;
    } else {
      // Example: actual 2.0 and calculated 1.5 give 25%. Results above 100 are shown as computed,
      // and only the pie stops at 100.
      floatPercent = Math.abs(100.0 * floatDifference/floatActual);
    }

    actual.setNumber(floatActual);
    calculated.setNumber(floatCalculated);
    difference.setNumber(floatDifference);
    percent.setNumber(floatPercent);
    pie.reset(floatPercent);
  }

  /** doShow()
   * Displays/hides the difference and integral calculations based on the
   * integration method active for the plot
   */
  public void doShow(boolean doShow) {
    /* Set to match method */
    calculatedTitle.show(doShow);
    differenceTitle.show(doShow);
    calculated.show(doShow);
    difference.show(doShow);
    percent.show(doShow);
    percents.show(doShow);
    pie.show(doShow);
  }

}

/*
 * Supplies e^x as an integrand along with its plotting ranges and axis labels.
 */
package Integ;

class Etox extends Function {
  public Etox() {
    name = "e^x";
    lowX = -3.0;
    highX = 3.0;
    lowerX = -3.3;
    higherX = 3.3;
    lowerY = -1.00;
    higherY = 22.0;
    labels = new double[2];
    labels[0] = 0.0;
    labels[1] = 20.0;
  }

  public double integrand(double x) {
    return Math.pow(Math.E, x);
  }

  /**
   * e^x is its own antiderivative, so this returns the same value as integrand().
   */
  public double integral(double x) {
    return Math.pow(Math.E, x);
  }
}

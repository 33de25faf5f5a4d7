/*
 * Supplies ln(x) with antiderivative x·ln(x) − x over an x range starting at 0.1.
 */
package Integ;

class Ln extends Function {

  public Ln() {
    name = "ln(x)";
    lowX = 0.1;
    highX = 5.1;
    lowerX = -0.2;
    higherX = 5.4;
    lowerY = -2.5;
    higherY = 1.8;
    labels = new double[3];
    labels[0] = -2.0;
    labels[1] = 0;
    labels[2] = 1.5;
  }

  public double integrand(double x) {
    try {
      // Non-positive x, outside the domain of ln, returns -10, below the -2.5 y minimum.
      if (x <= 0)
        return -10.0;
      else
        return Math.log(x);
    } catch (ArithmeticException ex) {
      return 0.0;
    }
  }

  public double integral(double x) {
    return (x * Math.log(x) - x);
  }
}

/*
 * Supplies cos(x) as an integrand with sin(x) as its antiderivative, plus the x and y plotting
 * ranges and axis label values.
 */
package Integ;

class Cos extends Function {
  public Cos() {
    name = "cos(x)";
    lowX = -7.0;
    highX = 7.0;
    lowerX = -7.7;
    higherX = 7.7;
    lowerY = -1.1;
    higherY = 1.1;
    labels = new double[3];
    labels[0] = 1.0;
    labels[1] = 0;
    labels[2] = -1.0;
  }

  public double integrand(double x) {
    return Math.cos(x);
  }

  public double integral(double x) {
    return Math.sin(x);
  }
}

/*
 * Supplies e^-x, written as 1/e^x, with antiderivative -e^-x; at x = -3 it is about 20, the upper
 * label.
 */
package Integ;

class OneEtox extends Function {
  public OneEtox() {
    name = "1/(e^x)";
    lowX = -3.0;
    highX = 3.0;
    lowerX = -3.3;
    higherX = 3.3;
    lowerY = -1.5;
    higherY = 22.0;
    labels = new double[2];
    labels[0] = 0.0;
    labels[1] = 20.0;
  }

  public double integrand(double x) {
    return 1.0 / Math.pow(Math.E, x);
  }

  public double integral(double x) {
    return -1.0 / Math.pow(Math.E, x);
  }
}

/*
 * Supplies f(x) = x with antiderivative x^2/2, over a symmetric window of -10 to 10 with padding.
 */
package Integ;

class Linear extends Function {
  public Linear() {
    name = "x";
    lowX = -10.0;
    highX = 10.0;
    lowerX = -11.0;
    higherX = 11.0;
    lowerY = -11.0;
    higherY = 11.0;
    labels = new double[3];
    labels[0] = 10.0;
    labels[1] = 0;
    labels[2] = -10.0;
  }

  public double integrand(double x) {
    return x;
  }

  public double integral(double x) {
    return (x * x) / 2.0;
  }

}

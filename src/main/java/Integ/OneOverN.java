/*
 * Supplies 1/x for negative x, with ln|x| as its antiderivative.
 */
package Integ;

class OneOverN extends Function {
  public OneOverN() {
    name = "1/x (x<0)";
    lowX = -3.2;
    highX = -0.2;
    lowerX = -3.5;
    higherX = 0.1;
    lowerY = -9.00;
    higherY = 0.50;
    labels = new double[2];
    labels[0] = 0.0;
    labels[1] = -5;
  }

  public double integrand(double x) {
    // Inputs at or above zero and results below -100 both give -100; for example x = -0.005 gives
    // -200, which is returned as -100.
    if (x >= 0)
      return -100.0;
    try {
      double r;
      r = 1.0 / x;
      return r < -100 ? -100.0 : r;
    } catch (ArithmeticException ee) {
      return -100;
    }
  }

  public double integral(double x) {
    return Math.log(Math.abs(x));
  }

}

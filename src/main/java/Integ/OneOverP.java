/*
 * Supplies 1/x for positive x, with ln|x| as its antiderivative.
 */
package Integ;

class OneOverP extends Function {

  public OneOverP() {
    name = "1/x (x>0)";
    lowX = 0.2;
    highX = 3.2;
    lowerX = -0.1;
    higherX = 3.5;
    lowerY = -0.50;
    higherY = 9.00;
    labels = new double[2];
    labels[0] = 0.0;
    labels[1] = 5;
  }

  public double integrand(double x) {
    // Inputs at or below zero and results above 100 both give 100; for example x = 0.005 gives
    // 200, which is returned as 100.
    if (x <= 0) 
      return 100;
    try {
      double r;
      r = 1.0 / x;
      return r > 100 ? 100.0 : r;
    } catch (ArithmeticException ee) {
      return 100;
    }
  }

  public double integral(double x) {
    return Math.log(Math.abs(x));
  }
}

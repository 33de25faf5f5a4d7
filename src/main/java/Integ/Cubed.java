/*
 * Supplies x^3 as an integrand with x^4/4 as its antiderivative, plus plotting ranges and axis
 * labels.
 */
package Integ;

class Cubed extends Function {
  public Cubed() {
    name = "x^3";
    lowX = -5.0;
    highX = 5.0;
    lowerX = -5.5;
    higherX = 5.5;
    // Pads ±125, the cube at x = ±5, by 12.5 on each side.
    lowerY = -5.0 * 5 * 5 - 12.5;
    higherY = 5.0 * 5 * 5 + 12.5;
    labels = new double[3];
    labels[0] = -5.0 * 5 * 5;
    labels[1] = 0;
    labels[2] = 5.0 * 5 * 5;
  }

  public double integrand(double x) {
    return x * x * x;
  }

  public double integral(double x) {
    return (x * x * x * x) / 4.0;
  }
}

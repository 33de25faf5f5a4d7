package Integ;

class Squared extends Function {
	public Squared() { 
		// Constructor
		name="x^2";
		// Limits of area under curve
		lowX = -10;
		highX = 10;
		// Edges of plot
		lowerX = -11;
		higherX = 11;
		// Top and bottom of plot
		lowerY = -10;
		higherY = 110;
		// Labels on Y-axis
		labels = new double[2];
		labels[0] = 100;
		labels[1] = 0;
	}

	public double integrand(double x) { return x*x; }

	/**
	 * With limits -10 and 10 this gives 1000/3 minus -1000/3, about 666.67.
	 */
	public double integral(double x) { return x*x*x/3; }

}

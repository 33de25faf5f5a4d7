package Integ;

class Sin extends Function {
	public Sin() { 
		// Constructor
		name="sin(x)";
		// Limits of area under curve
		lowX = -7;
		highX = 7;
		// Edges of plot
		lowerX = -7.7;
		higherX = 7.7;
		// Top and bottom of plot
		lowerY = -1.1;
		higherY = 1.1;
		// Labels on Y-axis
		labels = new double[3];
		labels[0] = 1;
		labels[1] = 0;
		labels[2] = -1;
	}

	public double integrand(double x) { return Math.sin(x); }

	/**
	 * Antiderivative; the plot shows integral(upper) minus integral(lower) as the exact area.
	 */
	public double integral(double x) { return -Math.cos(x); }
}

package Integ;

class Tan extends Function {
	public Tan() { 
		// Constructor
		name="tan(x)";
		// Limits of area under curve
		lowX = -1.4;
		highX = 1.4;
		// Edges of plot
		lowerX = -1.5;
		higherX = 1.5;
		// Top and bottom of plot
		lowerY = -7;
		higherY = 7;
		// Labels on Y-axis
		labels = new double[3];
		labels[0] = -5.5;
		labels[1] = 0;
		labels[2] = 5.5;
	}

	public double integrand(double x) { 
		try { return Math.tan(x); } 
		catch (ArithmeticException e) { return 100; }
	}

	public double integral(double x) { 
		// Defined only where cos is positive; the limits stay within ±1.4, inside -pi/2 to pi/2.
		return -Math.log(Math.cos(x));
	}

}

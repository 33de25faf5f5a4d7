package Integ;

class Sqrt extends Function {
	public Sqrt() { 
		// Constructor
		name="sqrt(x)";
		// Limits of area under curve
		lowX = 0;
		highX = 10;
		// Edges of plot
		lowerX = -0.5;
		higherX = 10.5;
		// Top and bottom of plot
		lowerY = -0.3;
		higherY = 3.5;
		// Labels on Y-axis
		labels = new double[2];
		labels[0] = 0;
		labels[1] = 3;
	}

	public double integrand(double x) { 
		try { 
			// The curve is drawn from -0.5, and returning 0 there avoids the NaN that Math.sqrt
			// gives for negatives.
			if (x<0) return 0; 
			return Math.sqrt(x); 
		} catch (ArithmeticException e) {
			return 0;
		}
	}

	public double integral(double x) { return 2.0/3*Math.pow(x,1.5); }
}

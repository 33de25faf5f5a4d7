package Root;

import java.awt.Color;

class PlotInfo {
    PPoints[] fnPoints;
    int numFnPoints; 
    PPoints min,max;
    int method;		// The root method (ex. bisect) that is being
			// plotted is stored here.
    int state; // lets mycanvas know exactly what parts need to be redrawn
    PPoints posGuess, negGuess, bisect; 
    boolean showBisect = false;
    PPoints guess, tangLine[], fromXAxis[];

    Color guessesColor = Color.magenta;
    Color negGuessColor = Color.red;
    Color bisectColor = Color.blue;
    Color tangColor = Color.orange;
    Color fromXAxisColor = Color.pink;
    public static final int NO_CHANGE=0;
    /**
     * Compared only against state; update resets state to NO_CHANGE after each draw.
     */
    public static final int DRAW_FROM_X_AXIS=15;

    PlotInfo() {
	// Two end points each; fromXAxis entries start null and are drawn only in DRAW_FROM_X_AXIS
	// state.
	tangLine = new PPoints[2];
	fromXAxis = new PPoints[2];
    }

    // bisection variant
    public synchronized void calcFnSet(PPoints[] x, int c, PPoints y,
		    PPoints z, int method, PPoints p, 
		    PPoints n, PPoints b){
	// Arrays and points are kept by reference; MyCanvas zoom writes into min and max directly.
	fnPoints = x;
	numFnPoints = c;
	min = y;
	max = z;
	this.method = method;
	posGuess = p;
	negGuess = n;
	bisect = b;
    }

    // Newton variant
    public synchronized void calcFnSet(PPoints[] x, int c, PPoints y,
		    PPoints z, PPoints a, PPoints b,
		    int method, PPoints p) {
	// Leaves posGuess, negGuess and bisect unchanged; the tangLine array is reused and only its
	// entries are replaced.
	fnPoints = x;
	numFnPoints = c;
	min = y;
	max = z;
	tangLine[0] = a;
	tangLine[1] = b;
	this.method = method;
	guess = p;
    }
} // PlotInfo

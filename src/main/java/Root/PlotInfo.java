/*
 * Holds one snapshot for the canvas to draw: sampled function points, plot bounds, the method, and
 * either the bisection markers or the Newton guess with its tangent. The two synchronized
 * calcFnSet overloads fill it. MyCanvas.update locks the same object while it reads, so a
 * half-written snapshot is never drawn, and then resets state to NO_CHANGE.
 */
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
    /**
     * In Newton mode, DRAW_FROM_X_AXIS makes the canvas also draw the fromXAxis segment.
     */
    public static final int NO_CHANGE=0;
    public static final int DRAW_FROM_X_AXIS=15;

    PlotInfo() {
	// The arrays are allocated here so the Newton overload can store the tangent endpoints
	// directly.
	tangLine = new PPoints[2];
	fromXAxis = new PPoints[2];
    }

    // bisection variant
    public synchronized void calcFnSet(PPoints[] fnPoints, int numFnPoints, PPoints min,
		    PPoints max, int method, PPoints posGuess, 
		    PPoints negGuess, PPoints bisect){
	this.fnPoints = fnPoints;
	this.numFnPoints = numFnPoints;
	this.min = min;
	this.max = max;
	this.method = method;
	this.posGuess = posGuess;
	this.negGuess = negGuess;
	this.bisect = bisect;
    }

    // Newton variant
    public synchronized void calcFnSet(PPoints[] fnPoints, int numFnPoints, PPoints min,
		    PPoints max, PPoints tangBegin, PPoints tangEnd,
		    int method, PPoints guess) {
	// Each overload sets only its own method's markers and leaves the others' previous values in
	// place.
	this.fnPoints = fnPoints;
	this.numFnPoints = numFnPoints;
	this.min = min;
	this.max = max;
	tangLine[0] = tangBegin;
	tangLine[1] = tangEnd;
	this.method = method;
	this.guess = guess;
    }
} // PlotInfo

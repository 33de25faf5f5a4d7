package Root;

/**
* The class wraps a root applet with a particular root finding algorithm
* (in this case the Newton algorithm).
*/
public class Newton extends Root {
	public Newton() {
		// Method code 1 means Newton to MyCanvas and Status.
		super(1); // Newton
	}
	
} // Newton

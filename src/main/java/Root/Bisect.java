package Root;

/**
 * The class wraps a root applet with a particular root finding algorithm
 * (in this case the bisection algorithm).
 */
public class Bisect extends Root {

/**
 * Method code 0 means bisection to MyCanvas and Status.
 */
public Bisect() {
	super(0); // bisection
}

} // Bisect

package Root;

/**
 * The class wraps a root applet with a particular root finding algorithm
 * (in this case the bisection algorithm).
 */
public class Bisect extends Root {

public Bisect() {
	super(BISECTION);
}

} // Bisect

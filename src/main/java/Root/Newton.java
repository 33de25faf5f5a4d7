package Root;

/**
* The class wraps a root applet with a particular root finding algorithm
* (in this case the Newton algorithm).
*/
public class Newton extends Root {
	public Newton() {
		super(NEWTON);
	}
	
} // Newton

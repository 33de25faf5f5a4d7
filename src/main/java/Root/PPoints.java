package Root;

/* Convenience class for holding a point on a plot.
 * Used by mycanvas to keep track of the set of points drawn by calcfunc.
 */
public class PPoints {

    double x, y;

    PPoints() {
	x = 0; y = 0;
    }
    /**
     * Copies the coordinates, so later changes to z do not affect this point.
     */
    PPoints(PPoints z) {
	x = z.x;
	y = z.y;
    }
    PPoints(double x, double y) {
	this.x=x;
	this.y=y;
    }
} // PPoints

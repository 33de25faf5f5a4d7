package Root;

/**
 * Converts between plot values and screen pixels. The plot area is the canvas less inset pixels
 * on each side; x grows to the right and y upward.
 */
class PlotCoord {
    double xmax, ymax, xmin, ymin;
    int width, height, inset;

    PlotCoord(double xmax, double ymax, double xmin, double ymin,
	      int width, int height, int inset) {
	this.xmax = xmax;
	this.ymax = ymax;
	this.xmin = xmin;
	this.ymin = ymin;
	this.width = width;
	this.height = height;
	this.inset = inset;
    }

    // pixels per unit along each axis
    double xscale() {
	return (width - 2 * inset) / (xmax - xmin);
    }

    double yscale() {
	return (height - 2 * inset) / (ymax - ymin);
    }

    int xcoord(double x) {
	return inset + (int) Math.round((x - xmin) * xscale());
    }

    int ycoord(double y) {
	return inset + (int) Math.round((ymax - y) * yscale());
    }

    double coordToX(int sx) {
	return xmin + (sx - inset) / xscale();
    }

    double coordToY(int sy) {
	return ymax - (sy - inset) / yscale();
    }
} // PlotCoord

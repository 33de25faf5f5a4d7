package Root;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Just for drawing. All the calculations are done by the applet.
 */
class MyCanvas extends Canvas {

    int inset = 20;		// distance between start or end of axis and 
				// corners.
    double xmin, xmax, ymin, ymax;
    int radius = 5;		// used for circle radius when drawing guesses
    double xaxisPosy, yaxisPosx; 	// y coord of x-axis & vice versa.
    int tickHalfLen = 2; 		// ticks half length.
    PlotCoord pc; 	// stores the max and min x & y values (at the corners
                        // of  the plot area) and does conversions between
			// plotted points and screen coords.
    PlotInfo pi;  // stores the plotting and root finding info to be plotted.
    Root parentRoot; // the root method applet that the output is being
		     // displayed for.
    double tempMouseDownx, tempMouseDowny; 
    /**
     * xfrom and yfrom hold the screen point of the last mouse press.
     */
    int xfrom, yfrom, oldTox, oldToy;

    // These variables are used to keep track of the corner of the
    // rectangle when it is being dragged in order to zoom in
    int xprev, yprev;
    /**
     * True once a drag box is on screen, so the next drag XORs it away first; mouseUp clears it.
     */
    boolean prevSet;

    /**
     * These limits are overwritten from pi on every update.
     */
    MyCanvas(PlotInfo pi, Root parentRoot) {
	super();
	xmin = -100.0; xmax = 100.0;
	ymin = -2.0; ymax = 2.0;
	this.pi = pi;
	this.parentRoot = parentRoot;
    }

    // this really set the size of the plot area, not the canvas
    // drawing area since the scaling at the labels reaches beyond
    // this.
    public Dimension preferredSize() {  
        this.getFontMetrics(this.getFont());
        return new Dimension(200,200);
    }
  
    /**
     * Setters narrow to float first, e.g. 0.1 is stored as 0.10000000149011612.
     */
    public void setXmin(double x) {
	xmin = new Double(x).floatValue();
    }

    public void setYmin(double y) {
	ymin = new Double(y).floatValue();
    }

    public double getXmin() {
	return xmin;
    }

    public void setXmax(double x) {
	xmax = new Double(x).floatValue();
    }

    public void setYmax(double y) {
	ymax = new Double(y).floatValue();
    }

    // zoom in or out by the factor specified.  Changes the max and min
    // variables used by the plotting routine and then calls the
    // applet's miniCalcFunc
    public void zoom(double zoomFactor) {

	// Zooms about the current centre; a factor below 1 zooms in. E.g. x from 0 to 10 with factor
	// 0.5 becomes 2.5 to 7.5.
	double rangeX = Math.abs(pi.max.x-pi.min.x);
	double rangeY = Math.abs(pi.max.y-pi.min.y);

	double midX = (pi.min.x) + (0.5)*rangeX;
	double midY = (pi.min.y) + (0.5)*rangeY;

	// Refuses a new x width too narrow at the centre and only repaints; the y width is not checked.
	if (tooNarrow(midX+(zoomFactor)*(rangeX/2)-(midX-(zoomFactor)*(rangeX/2)), midX)) {
	    System.err.println("Cannot zoom smaller");
	    repaint();
	    return;
	}
		pi.min.x = midX-(zoomFactor)*(rangeX/2);
		pi.max.x = midX+(zoomFactor)*(rangeX/2);

		pi.min.y = midY-(zoomFactor)*(rangeY/2);
		pi.max.y = midY+(zoomFactor)*(rangeY/2);

	// Limits are written into pi before miniCalcFunc runs.
	parentRoot.miniCalcFunc();
    }

    /**
     * A plot width under 1e-13 times |x| (at least 1e-13) is too narrow to zoom to: it stays well
     * above the spacing of doubles near x.
     */
    static boolean tooNarrow(double width, double x) {
	return width < Math.pow(10,-13)*Math.max(1,Math.abs(x));
    }

    /**
     * pc is built only in update, so presses rely on a plot having been drawn.
     */
    public synchronized boolean mouseDown(Event e, int x, int y) {

	yfrom=y;
	xfrom=x;

	// These variables store the value of the screen coords where the
	// user pressed down on the mouse button.  This is
	// used both in zooming in and when a click sets a point
	tempMouseDownx = pc.coordToX(x);
	tempMouseDowny = pc.coordToY(y);
	return true;
    }

    public synchronized boolean mouseDrag(Event e, int x, int y) {
	Graphics g = this.getGraphics();
	int toX = x;
	int toY = y;

    // XOR mode means drawing the same box twice restores the pixels beneath it.
    g.setXORMode(Color.pink);

	// erase the previous box (XOR) and draw the new one
	if (prevSet) 
	    drawBox(xfrom, xprev, yfrom, yprev, g);
	drawBox(xfrom, toX, yfrom, toY, g);

	// Flushes the box to the screen at once during the drag.
	this.getToolkit().sync();
	xprev=toX;
	yprev=toY;
	prevSet=true;
	
	g.setPaintMode();
	g.dispose();
	return true;
    }

    synchronized void drawBox(int x1, int x2, int y1, int y2, Graphics g) {
	g.drawLine(x1,y1,x1,y2); // left
	g.drawLine(x1,y2,x2,y2); // bottom

	g.drawLine(x2,y2,x2,y1); // right
	g.drawLine(x2,y1,x1,y1); // top
    }


    /**
     * Either zooms to the dragged box or, for a click, hands the press point to plotMode handling
     * in Root.
     */
    public synchronized boolean mouseUp(Event e, int x, int y) {

	Graphics g = this.getGraphics();
	double xc,yc;
	
	prevSet=false;

	xc = pc.coordToX(x);
	yc = pc.coordToY(y);
	
	// if down point is the same as up point then call the plotMouseDown
	// function.  This puts the guess, posGuess, or negGuess 
	// at this mouse position and updates x,y display and does not
	// actually calculate the function
	if ((x != xfrom) && (y != yfrom))  {
	    // Reached only when both x and y moved; moving along one axis takes the else branch as a
	    // click. A box under 5 pixels wide or tall also counts as a click.
	    if (((Math.abs(x - xfrom))<5) || ((Math.abs(y - yfrom))<5)){
		// box too small: treat it like a click
		xc = pc.coordToX(xfrom);
		yc = pc.coordToY(yfrom);
		parentRoot.plotMouseDown(xc,yc);
		return true;
	     }

	    // Same floor as zoom, checked on the plot width only.
	    if (tooNarrow(Math.abs(xc - tempMouseDownx), xc))
	    {
		repaint();
		System.err.println("Cannot zoom smaller");
		return true;
	    }
	    // Corners are ordered so min stays below max whichever way the box was dragged.
	    if (tempMouseDownx < xc) {
		pi.min.x = tempMouseDownx;
		pi.max.x = xc;
	    } else {
		pi.min.x = xc;
		pi.max.x = tempMouseDownx;
	    }
        if (tempMouseDowny < yc) {
	    pi.min.y = tempMouseDowny;
	    pi.max.y = yc;
	    } else {
	    pi.min.y = yc;
	    pi.max.y = tempMouseDowny;
	    }
	    parentRoot.miniCalcFunc();
	} else { 
	    xc = pc.coordToX(xfrom);
	    yc = pc.coordToY(yfrom);
	    parentRoot.plotMouseDown(xc,yc);
	}
	return true;
    }

    /**
     * Redraws everything from pi and holds pi's lock, so the synchronized calcFnSet cannot swap
     * the data mid-plot.
     */
    public synchronized void update(Graphics g) {

	// size and bounds of this canvas
	Dimension d = size();
	Rectangle b = bounds();	

	int i; 	// loops over plot points
	int xc, yc, prevxc, prevyc;
	double x = -1, y =-1, prevx = -1, prevy=-1;
	double topScr;		// top of g 
	double bottomScr;


	/* Initialize the screen coords of the current and previous points */
	xc = -1; yc = -1; prevxc = -1; prevyc = -1;
	prevx=-1; prevy=-1;

	/* Check for a degenerate case before pc and the fields below take the range */
	if (pi.max.y == pi.min.y) {
	    // A flat y range is widened by 2 each way, e.g. 3 to 3 becomes 1 to 5.
	    pi.max.y = pi.max.y + 2;
	    pi.min.y = pi.min.y - 2;
	}

	// Copied so drawAxis and drawAllTicks, which read these fields, see pi's current limits.
	xmax = pi.max.x;
	xmin = pi.min.x;
	ymax = pi.max.y;
	ymin = pi.min.y;

	/* protect pi from being modified during plotting */
	synchronized(pi) {
	  
	/* Clear the area for drawing and draw a square around the area */
	  g.setColor(this.getBackground());
	  g.fillRect(0,0,b.width,b.height);
	  g.setColor(this.getForeground());
	  g.drawRect(0,0,d.width-1,d.height-1);

	/* Define a plotCoord object pc that does all conversions between
	* screenCoord and user Coord */
	  pc = new PlotCoord(pi.max.x,pi.max.y,pi.min.x,pi.min.y,
	      d.width,d.height,inset);

	/* Plot the axis and then the curves, roots that are known, and guesses */
	  drawAxis(g);

	  // Plot-space y at the top and bottom screen edges, used to skip segments lying wholly above
	  // or below the view.
	  topScr = pc.coordToY(0);
	  bottomScr = pc.coordToY(d.height);
	  for (i=0; i < pi.numFnPoints; i++) {
	    if (i!=0) {
	      prevxc=xc;
	      prevyc=yc;
	      prevx=x;
	      prevy=y;
	    }
	    x = pi.fnPoints[i].x;
	    y = pi.fnPoints[i].y;

	    xc = pc.xcoord(x);
	    yc = pc.ycoord(y);

	    // The (!( && !() stuff is to check if there was a discontinuity,
	    // if there was then don't draw the segment
	    if (i!=0) {
	      if ( !((prevy < bottomScr) && (y < bottomScr)) 
		    && !((prevy > topScr) && (y > topScr)))  
		    g.drawLine(prevxc,prevyc,xc,yc);  // Draw the line
	    }
	  }

	  if (pi.method == Root.BISECTION) {
		/* Draw the posGuess, negGuess, and the bisect as labeled */
	    circle(pi.posGuess, g, pi.guessesColor,true);
	    circle(pi.negGuess, g, pi.negGuessColor,true);
	    if (pi.showBisect)
	    	circle(pi.bisect, g, pi.bisectColor,true);
	  } else if (pi.method == Root.NEWTON) {
		/* Draw  guess and draw the tangent line to this guess */
	    circle(pi.guess, g, pi.guessesColor,true);
	    line(pi.tangLine,g,pi.tangColor, true);
	    if (pi.state == PlotInfo.DRAW_FROM_X_AXIS)
	    line(pi.fromXAxis,g,pi.fromXAxisColor, true);
	  }
	  // Reset so the from-x-axis line is drawn only on the update right after state is set.
	  pi.state = PlotInfo.NO_CHANGE;
	}	// end of the synchronized on pi
    }

    /**
     * Both paths go through update, which clears and redraws the whole area itself.
     */
    public void paint(Graphics g) {
	update(g);
  }



  /**
   * z must hold two points. With plotMode, background pixels become c and c pixels become
   * background, so drawing twice erases. Paint mode is always restored.
   */
  void line(PPoints[] z, Graphics g, Color c, boolean plotMode) {
	int x1 = pc.xcoord(z[0].x);
	int y1 = pc.ycoord(z[0].y);
	int x2 = pc.xcoord(z[1].x);
	int y2 = pc.ycoord(z[1].y);

	Color bgColor = this.getBackground();
	Color cOld = g.getColor();
	if (plotMode) {
	    g.setXORMode(c); 
	    g.setColor(bgColor);
	}
	else
	    g.setColor(c);
	g.drawLine(x1,y1,x2,y2);
	g.setColor(cOld);
	g.setPaintMode();
    }

  /**
   * Filled disc of radius pixels centred on z, using the same XOR rule as line.
   */
  synchronized void circle(PPoints z, Graphics g, Color c, boolean plotMode) {
      
      int sx = pc.xcoord(z.x);
      int sy = pc.ycoord(z.y);
      
      Color bgColor = this.getBackground();
      Color cOld = g.getColor();
      if (plotMode) {
        g.setXORMode(c); 
        g.setColor(bgColor);
      } else
        g.setColor(c);
      
      g.fillOval(sx - radius, sy - radius, 2*radius, 2*radius);
      g.setColor(cOld);
      g.setPaintMode();
  }

    void drawAxis(Graphics g) {
	// draw the axis and the ticks on each axis with the value
	// written to the screen.

	double xmax = pi.max.x;
	double xmin = pi.min.x;
	double ymax= pi.max.y;
	double ymin = pi.min.y;

	/* Tell where the x and y axis go.  Axis will be at 0,0 if contained
	* within the range otherwise it will be at yMin, xMin. */
	if ((this.xmin < 0.0) && (this.xmax > 0.0)) 
	    yaxisPosx = 0.0;
	else
	    yaxisPosx = this.xmin;
	if ((this.ymin < 0.0) && (this.ymax > 0.0)) 
	    xaxisPosy = 0.0;
	else
	    xaxisPosy = this.ymin;

	/* Set the color to black for the drawing of the axis */
	Color cOld = g.getColor();
	g.setColor(Color.black);

	int exy = pc.ycoord(xaxisPosy);  // screen coords of x & y axis
	int exx = pc.xcoord(yaxisPosx);  //

	g.drawLine(pc.xcoord(xmax),exy,pc.xcoord(xmin),exy); // x axis
	g.drawLine(exx,pc.ycoord(ymax),exx,pc.ycoord(ymin)); // y axis

	Font f = new Font("Dialog",Font.PLAIN,10); // use small font for ticks
	g.setFont(f);

	drawAllTicks(g);
	g.setColor(cOld);
    }
    
    void drawAllTicks(Graphics g) {

	double i;  // just as a counting var.
	double xtickGap; // the(graph coord) distance between ticks on x axis
	double xtickStart; // the first graph coord of tick on x axis  
	double ytickGap;
	int miniTickNum; // # of mini ticks between full-size ticks

	// Uses the fields copied from pi in update, not pi itself.
	double range = xmax - xmin;
	double log10 = 0.0;
	double breakPoint = 0.0, expo, pow10; // hlp vars for finding reasonable tick gap
	     // if the range is below 3 powers of ten the tick gap is
	     // 2 at the next lower power of ten

	/* Draw the 0.0 ticks just like all other ticks */
	if ((xmin < 0.0) && (xmax > 0.0)) drawXTick(0.0, g);
	if ((ymin < 0.0) && (ymax > 0.0)) drawYTick(0.0, g);

	try { 
	    log10=Math.log(range)/Math.log(10.0);
	} catch (ArithmeticException ae) {
	    System.out.println("Got an arithmetic exception in ticks");
	}
	expo = Math.floor(log10);
	pow10 = Math.pow(10.0,expo);
	// E.g. range 25 gives expo 1 and 25/10 = 2.5 < 3, so the gap is 2; range 50 gives gap 10.
	if ((range/pow10)<3) breakPoint=2.0;

	if (breakPoint==0.0)
	xtickGap = Math.pow(10.0,expo);
	else xtickGap = 2.0*Math.pow(10.0,expo-1.0);

	// First multiple of the gap at or above xmin, e.g. xmin -7 with gap 2 gives -6.
	xtickStart = Math.ceil(xmin/xtickGap)*xtickGap;

	// A gap below the spacing of doubles at i would not advance i, so the loop stops there.
	for (i=xtickStart; i<=xmax && i+xtickGap > i; i+=xtickGap) drawXTick(i,g);
	
	/* Y-Ticks, Let the labeled division be dymax = ymax-ymin */
	range = ymax - ymin;
	try {
	  log10 = Math.log(range)/Math.log(10);
	} catch (ArithmeticException ae) {
	  System.out.println("Got an arithmetic exception in ticks");
	}
	expo = Math.floor(log10);
	// Y uses a plain power of ten split into five mini steps, e.g. range 4 gives gap 1 and mini
	// gap 0.2.
	ytickGap = Math.pow(10.0,expo);
	miniTickNum = 5; // #of mini ticks between full-size ticks
	double miniTickGap = ytickGap/miniTickNum;
	double pastMiniStart = Math.ceil(ymin/miniTickGap)*miniTickGap;
	double pastStart = Math.ceil(ymin/ytickGap)*ytickGap;

	// Mini ticks below the first full tick, then four between each full tick up to ymax.
	for (i = pastMiniStart; i < pastStart && i+miniTickGap > i; i+=miniTickGap)
	      drawYMiniTick(i, g);
	for (i = pastStart; i <= ymax && i+ytickGap > i; i+=ytickGap) {
	      drawYTick(i, g);
	     for (int j = 1; j < miniTickNum; j++) {
		if ((i + j*miniTickGap) <= ymax)
		    drawYMiniTick(i + j*miniTickGap, g);
	    }
	}
    }      

    void drawYTick(double y, Graphics g) {
    int sy = pc.ycoord(y);
    int sx = pc.xcoord(yaxisPosx);
    int yLabelOffset;

    if (y == 0.0)
    yLabelOffset = 10;
	else yLabelOffset = 5;
    g.drawLine(sx+tickHalfLen, sy, sx-tickHalfLen, sy);  // y coord is up/dwn axis
    // Converting to Float shortens labels from accumulated steps, e.g. 0.30000000000000004 prints
    // as 0.3.
    g.drawString((new Float(y)).toString(),sx+5,sy+yLabelOffset); 
        // text offset y down by yLabelOffset pixels.
    }

    void drawYMiniTick(double y, Graphics g) {
    int sy = pc.ycoord(y);
    int sx = pc.xcoord(yaxisPosx);

    // Integer halving: with tickHalfLen 2 a mini tick reaches 1 pixel each side.
    g.drawLine(sx+tickHalfLen/2, sy, sx-tickHalfLen/2, sy);  // y coord is up/dwn axis
    }

    void drawXTick(double x, Graphics g) {
    int sx = pc.xcoord(x);
    int sy = pc.ycoord(xaxisPosy);

    g.drawLine(sx, sy+tickHalfLen, sx, sy-tickHalfLen);  // x coord is side/side axis
    g.drawString((new Float(x)).toString(),sx-5,sy+15); 
        // text offset y down 15 pixels.
    }

}  // MyCanvas class (does all the drawing)

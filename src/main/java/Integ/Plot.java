/*
 * Draws a Function's curve, lets the user drag two integration limits, and reports the exact and
 * approximate areas to an IDisplay. Any resize or new function passes through resetFunction, which
 * sets the borders, the plot-area size and the scale factors that transX and transY use. paint
 * reuses a cached function image and rebuilds it only after it is nulled by a size, function or
 * method change. It then draws the limits and regions on top and calls idisplay.doUpdate. A drag
 * works across three methods: mouseDown chooses a limit, mouseDrag records the position and calls
 * repaint, and update turns the pixel change into x units before painting.
 */
package Integ;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

// class Plot
// Paints the function and allows limits to be selected.

class Plot extends Canvas {
	                             // The class displays the function by informing
	                             // the controlling IDisplay object when changes
	                             // occur.
	    
	private int theWidth;
	/**
	 * theWidth and theHeight are the plot area inside the borders, while realWidth and realHeight
	 * are the whole canvas.
	 */
	private int theHeight;
	private int realWidth;
	private int realHeight;

	/**
	 * These are the integration limits in function x units; update keeps them within lowX..highX
	 * with the lower limit never above the upper.
	 */
	private double lowerLimit;
	private double upperLimit;
	/**
	 * The scale factors are pixels per function unit, derived from the plot-area size and the
	 * function's plot edges.
	 */
	private double sFactorX;
	private double sFactorY;
	private int numIterations;
	private Function theFunction;
	private int theMethod;

	private Color limitColor;
	private Color axesColor;
	private Color plotColor;
	private Color backColor;
	private Color boxColor;
	private Color labelColor;
	/**
	 * This holds the approximate area last computed by paintRegions, which paint passes to
	 * doUpdate.
	 */
	private double area;
	
	private final int tickSize = 5;
	private final int tickOffset = 2;
	/**
	 * border is one text line high and is kept above, below and to the right of the plot;
	 * leftBorder also makes room for the widest Y label and its tick.
	 */
	int border;
	int leftBorder;
	private boolean grabbedLower = false;
	private boolean grabbedUpper = false;
	/**
	 * This is the mouse x that the next drag change is measured from; update moves it to mouseX
	 * each time, so each change is counted only once.
	 */
	private int grabX;
	int mouseX;

	private IDisplay idisplay;
	Image functionImage;
	    
	// Constructor
	   public Plot(int numIterations, Function theFunction, int theMethod,
	         IDisplay idisplay, Color backColor, Color axesColor,
	         Color limitColor, Color plotColor, Color boxColor,
	          Color labelColor) {
		// Initialise function member
	      this.theFunction = theFunction;
	      // resetLimits reads theFunction, so it must run after the field is set.
	      resetLimits();
	      
	      this.theMethod = theMethod;
	      // Default settings
	      this.numIterations = numIterations;
	      this.idisplay = idisplay;
	      this.backColor = backColor;
	      this.axesColor = axesColor;
	      this.limitColor = limitColor;
	      this.plotColor = plotColor;
	      this.boxColor = boxColor;
	      this.labelColor = labelColor;
	      // NONE shows the function only
	      idisplay.doShow(this.theMethod != Function.NONE);
	      	      
	   }


	   
	// Canvas resize functions
	   public void resize(int width, int height) {
	      // Setting the sizes before super.resize means the borders and scales already match the
	      // new size when the canvas repaints.
	      adjustSize(width, height);
	      super.resize(width, height);
	   }

	   public void resize(Dimension d) {
	      adjustSize(d.width, d.height);
	      super.resize(d);
	   }

	   public void reshape(int x, int y, int width, int height) {
	      adjustSize(width, height);
	      super.reshape(x, y, width, height);
	   }

	   public synchronized void adjustSize(int realWidth, int realHeight) {
	      this.realHeight = realHeight;
	      this.realWidth = realWidth;
	      resetFunction(theFunction);
	      sFactorX = (theWidth-1)/(theFunction.higherX-theFunction.lowerX);
	      sFactorY = (theHeight-1)/(theFunction.higherY-theFunction.lowerY);
	   }
	   
	// Mouse handling for dragging the limits
	   public synchronized boolean mouseDown(Event evt, int x, int y) {
	      grabX = x;
	      // Coordinates are in canvas pixels, so leftBorder is added to the plot x of each limit.
	      // When both limits lie within 3 pixels, the code grabs the one with more room to move.
	      // For example, with both limits at highX=10 and lowX=0, 10-0 > 10-10, so the lower limit
	      // is grabbed and can still move left.
	      if ((x>leftBorder+transX(lowerLimit)-3) &&
	            (x<leftBorder+transX(lowerLimit)+3) &&
	            (x>leftBorder+transX(upperLimit)-3) &&
	            (x<leftBorder+transX(upperLimit)+3)) {
	         if ((lowerLimit-theFunction.lowX)>(theFunction.highX-upperLimit)) {
	            grabbedLower = true;
	         } else {
	            grabbedUpper = true;
	         }
	      } else if ((x>leftBorder+transX(lowerLimit)-3) &&
	            (x<leftBorder+transX(lowerLimit)+3)) {
	         grabbedLower = true;
	      } else if ((x>leftBorder+transX(upperLimit)-3) &&
	            (x<leftBorder+transX(upperLimit)+3)) {
	         grabbedUpper = true;
	      }
	      return true;
	   }

	   public synchronized boolean mouseDrag(Event evt, int x, int y) {
	      if (grabbedLower || grabbedUpper) {
	         // Only the position is stored here; the limit itself moves in update, which repaint
	         // triggers.
	         mouseX = x;
	         repaint();
	      }
	      return true;
	   }

	   public synchronized boolean mouseUp(Event evt, int x, int y) {
	      if (grabbedLower || grabbedUpper) {
	         grabbedLower = false;
	         grabbedUpper = false;
	         // Both flags are cleared first, so this update moves no limit and only repaints at
	         // the current limits.
	         Graphics g = getGraphics();
	         update(g);
	         g.dispose();
	      }
	      return true;
	   }

	   
	   public Dimension preferredSize() {
	      return new Dimension(200, 200);
	   }
	   
	   public synchronized void newRegions(int iterations) {
	      numIterations = iterations;
	      paintNow();
	   }
	   
	   public synchronized void newFunction(Function function) {
	      resetFunction(function);
	      resetLimits();
	      paintNow();
	   }

	   public synchronized void newMethod(int theMethod) {
			 this.theMethod = theMethod;
			 idisplay.doShow(this.theMethod != Function.NONE);
			 // The image is cleared because its title names the method.
			 functionImage = null;
		    paintNow();
		   }
	   
	   /** Paints at once on the canvas's own graphics, which are disposed after. */
	   private void paintNow() {
	      Graphics g = getGraphics();
	      paint(g);
	      g.dispose();
	   }

	private synchronized void resetFunction(Function function) {
	      theFunction = function;
	      // Nulling the cached image forces makeFunctionImage to rebuild it on the next paint.
	      functionImage = null;
	      FontMetrics fm = getFontMetrics(getFont());
	      leftBorder = 0;
	      String labelText;
	      int labelWidth;
	      // leftBorder becomes the pixel width of the widest label, such as "100.0" for x^2,
	      // before the tick and gap allowance is added.
	      for (int i=0; i<theFunction.labels.length; i++) {
		 labelText = Double.toString(theFunction.labels[i]);
		 labelWidth = fm.stringWidth(labelText);
		 if (labelWidth>leftBorder) {
		    leftBorder = labelWidth;
		 }
	      }
	      leftBorder = leftBorder + tickSize + tickOffset + 2;
	      border = fm.getHeight()+fm.getLeading();
	      // The plot loses leftBorder on the left and border on the right, and one border each at
	      // the top and bottom.
	      theWidth = realWidth-leftBorder-border;      
	      theHeight = realHeight-2*border;
	      sFactorX = (theWidth-1)/(theFunction.higherX-theFunction.lowerX);
	      sFactorY = (theHeight-1)/(theFunction.higherY-theFunction.lowerY);
	   }

	   private synchronized void resetLimits() {
	      lowerLimit = theFunction.lowX;
	      upperLimit = theFunction.highX;
	   }

	   public synchronized void update(Graphics g) {
	      double diffX;
	      // The pixel change becomes x units. For example, a 10-pixel drag over a 200-pixel plot
	      // of width 22 units moves the limit 1.1.
	      diffX = mouseX-grabX;
	      diffX = diffX/theWidth;
	      diffX = diffX*(theFunction.higherX-theFunction.lowerX);
	      grabX = mouseX;
	      if (grabbedLower) {
		 double oldLowerLimit = lowerLimit;
		 lowerLimit = lowerLimit+diffX;
		 if (lowerLimit<theFunction.lowX) {
		    lowerLimit = theFunction.lowX;
		 }
		 // The lower limit is clamped first to the function's lowX and then so that it never
		 // passes the upper limit.
		 if (lowerLimit>upperLimit) {
		    lowerLimit = upperLimit;
		 }
		 // Limits snap to hundredths; if the snapped value is unchanged, update returns without
		 // painting.
		 lowerLimit = Math.round(lowerLimit*100.0)/100.0;
		 if (oldLowerLimit==lowerLimit) return;
	      } else if (grabbedUpper) {
		 double oldUpperLimit = upperLimit;
		 upperLimit = upperLimit+diffX;
		 if (upperLimit>theFunction.highX) {
		    upperLimit = theFunction.highX;
		 }
		 if (upperLimit<lowerLimit) {
		    upperLimit = lowerLimit;
		 }
		 upperLimit = Math.round(upperLimit*100)/100.0;
		 if (oldUpperLimit==upperLimit) return;
	      }
	      paint(g);
	   }
	   
	   private void paintFunction(Graphics g) {

	      // Draw axes
	      g.setColor(axesColor);
	      // The axes are drawn through x=0 and y=0, spanning the full plot edges.
	      g.drawLine(transX(0), transY(theFunction.lowerY), transX(0),
	                 transY(theFunction.higherY));
	      g.drawLine(transX(theFunction.lowerX), transY(0),
	                 transX(theFunction.higherX), transY(0));

	      // Draw function
	      g.setColor(plotColor);
	      double x = theFunction.lowerX;
	      // Each line segment spans about two pixels; a 200-pixel plot gives 100 segments.
	      int pixelSegments = theWidth/2;
	      double dx = (theFunction.higherX-theFunction.lowerX)/pixelSegments;
	      for (int i=1; i<=pixelSegments; i++,x=x+dx) {
	         g.drawLine(transX(x), transY(theFunction.integrand(x)),
	                    transX(x+dx), transY(theFunction.integrand(x+dx)));
	      }
	   }

	   private void paintLimits(Graphics g) {
	      
	      // Draw limits
	      g.setColor(limitColor);
	      // The limit lines run the full plot height, and their values are centred below the plot
	      // in the bottom border.
	      g.drawLine(transX(lowerLimit), 0, transX(lowerLimit), theHeight);
	      g.drawLine(transX(upperLimit), 0, transX(upperLimit), theHeight);
	      g.setColor(labelColor);
	      FontMetrics fm = getFontMetrics(g.getFont());
	      String label = Double.toString(lowerLimit);
	      int labelSize = fm.stringWidth(label);
	      g.drawString(label, transX(lowerLimit)-labelSize/2,
	                   theHeight+fm.getAscent()+fm.getLeading());
	      label = Double.toString(upperLimit);
	      labelSize = fm.stringWidth(label);
	      g.drawString(label, transX(upperLimit)-labelSize/2,
	                   theHeight+fm.getAscent()+fm.getLeading());
	   }

	   /**
	    * RECTANGULAR uses right-endpoint rectangles, MIDPOINT midpoints, TRAPEZOIDAL trapezoids; any
	    * other method draws nothing and leaves area at 0. For x^2 from 0 to 2 with two regions,
	    * RECTANGULAR gives (1+4)*1 = 5.
	    */
	   private void paintRegions(Graphics g) {     
	      double x = lowerLimit;
	      double y;
	      double y2;
	      // Every region has the same width dx, so the heights are summed and multiplied by dx
	      // once at the end.
	      double dx = (upperLimit-lowerLimit)/numIterations;
	      area = 0;
	      g.setColor(boxColor);
	      if (theMethod == Function.RECTANGULAR) { 
	         for (int i=1; i<=numIterations; i++,x=x+dx) {
		    y = theFunction.integrand(x+dx);
		    area = area+y;
		    g.drawLine(transX(x), transY(0), transX(x), transY(y));
		    g.drawLine(transX(x), transY(y), transX(x+dx), transY(y));
		    g.drawLine(transX(x+dx), transY(y), transX(x+dx), transY(0));
	         }
	         area = area*dx;
	      } else if (theMethod == Function.MIDPOINT) {
	         for (int i=1; i<=numIterations; i++,x=x+dx) {
		    y = theFunction.integrand(x+dx/2);
		    area = area+y;
		    g.drawLine(transX(x), transY(0), transX(x), transY(y));
		    g.drawLine(transX(x), transY(y), transX(x+dx), transY(y));
		    g.drawLine(transX(x+dx), transY(y), transX(x+dx), transY(0));
		 }
	         area = area*dx;
	      } else if (theMethod == Function.TRAPEZOIDAL) {
	         for (int i=1; i<=numIterations; i++,x=x+dx) {
		    y = theFunction.integrand(x);
		    y2 = theFunction.integrand(x+dx);
		    // Each trapezoid adds the average of its two edge heights.
		    area = area+(y+y2)/2;
		    g.drawLine(transX(x), transY(0), transX(x), transY(y));
		    g.drawLine(transX(x), transY(y), transX(x+dx), transY(y2));
		    g.drawLine(transX(x+dx), transY(y2), transX(x+dx), transY(0));
		 }
	         area = area*dx;
	      }
	   }

	   /**
	    * The background, title, Y labels and curve are drawn once into functionImage and reused
	    * until it is nulled.
	    */
	   private void makeFunctionImage() {
	       // If functionImage is already initialised return and use it
	       if (functionImage != null) {
	           return;
	       }
	       // Otherwise create it
	       functionImage = createImage(realWidth, realHeight);
	       Graphics canvas = functionImage.getGraphics();
	       canvas.setFont(getFont());

// Background and function
	       canvas.setColor(getBackground());
	       canvas.fillRect(0, 0, realWidth, realHeight);
	       canvas.setColor(backColor);
	       canvas.fillRect(leftBorder, border, theWidth, theHeight);
	       canvas.setColor(labelColor);
	       // Text title
	       String s = "Approximating "+theFunction.name+" using "+
	                   Function.methodNames[theMethod].toLowerCase()+" method";
	       // With NONE the title is only the function name.
	       if (theMethod==Function.NONE) { s = theFunction.name; }
	       FontMetrics fm = getFontMetrics(canvas.getFont());
	       int width = fm.stringWidth(s);
	         canvas.drawString(s, (realWidth-width)/2,
	                             fm.getAscent()+fm.getLeading());
	         // Y-axis labels
	         canvas.translate(leftBorder, border);
	         double v;
	         for (int i=0; i<theFunction.labels.length; i++) {
	            v = theFunction.labels[i];
		 canvas.drawLine(-tickSize, transY(v), -1, transY(v));
		 canvas.drawString(Double.toString(v),
		                 -tickSize-tickOffset-fm.stringWidth(Double.toString(v)),
		                 transY(v)+fm.getAscent()/2);
	         }
	         // Paint function
	         canvas.clipRect(0, 0, theWidth, theHeight);
	         paintFunction(canvas);
	         canvas.dispose();
	   }
	   
	   public synchronized void paint(Graphics g) {
	         makeFunctionImage();
	         //  Create offscreen image to denote regions onto
	         Image offscreenImage = createImage(realWidth, realHeight);
	         Graphics canvas = offscreenImage.getGraphics();
	         canvas.setFont(getFont());
	         // draw function image
	         canvas.drawImage(functionImage, 0, 0, backColor, null);
	         // Draw on limits and regions
	         canvas.translate(leftBorder, border);
	         paintLimits(canvas);
	         // paintRegions must run before doUpdate below because it recomputes area.
	         paintRegions(canvas);
	         // Draw this image onto visible canvas plot
	         g.drawImage(offscreenImage, 0, 0, backColor, null);
	         canvas.dispose();

	      // Send results to output features
	      idisplay.doUpdate(theFunction.integral(upperLimit)-
	                        theFunction.integral(lowerLimit), area);
	   }

	   public int transX(double x) {
	      // For x^2 with a 221-pixel plot, sFactorX is 220/22 = 10, so x=0 maps to pixel 110.
	      return (int) Math.round(sFactorX*(x-theFunction.lowerX));
	   }

	   public int transY(double y) {
	      // The y axis is flipped, so lowerY maps to the bottom row theHeight-1 and higherY to row
	      // 0.
	      return (theHeight-1)-
	                (int) Math.round(sFactorY*(y-theFunction.lowerY));
	   }   
	}

/*
 * Draws one inclined ramp with a block sliding down it under gravity and friction, and places the
 * block according to a simulated time. setBoard fixes the angle and pixel length and builds the
 * block shape. setPositions turns friction and scale into the acceleration factor and the time
 * limit at which the block reaches the bottom, and computeDistance turns the current time into
 * meters and pixel positions. animationStep redraws only the area the block swept, while update
 * repaints the whole canvas off-screen; mouse drags and resizes reshape the ramp. Most public
 * methods are synchronized, which keeps the animator thread and the event thread from interleaving
 * on these fields.
 */
package Block;

import hamlet.Colors;
import hamlet.NumLabel;
import hamlet.Numeric;
import hamlet.ScrNum;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

public class Slider extends Canvas{
	//data
	static final Color boardColor = Colors.BROWN;
	static final Color posbarColor = Color.red;
	Color blockColor;
	static final int blockSize = 7;
	static final int indicatorHalfLength = 5;
	static final int indicatorOffset = 3;
	static final int boardThickness = 3;
	static final int boardTopX = 20;
	static final int boardTopY = 10;
	
	/**
	 * boardLength and theta start at -1 to mark the board as unsized; adjustSize swaps them for 45
	 * degrees and the longest board that fits on the first resize or reshape.
	 */
	int boardLength;//measured in pixels
	int yPosbar;
	int xPosbar;
	double theta;//radians
	double cosTheta;
	double sinTheta;
	/**
	 * Equals sin(theta) - mu*cos(theta), the acceleration along the ramp as a fraction of g. With
	 * 4.9 = g/2, distance = 4.9*t*t*factor.
	 */
	double factor;
	int deltaX,deltaY;//picture offsets
	double delX,delY;
	double mu;//friction coefficient
	double time, timeLimit;//current simulation time and ending simulation time
	double metersPerPixel;
	double xPos, yPos;
	int xPosition, yPosition;
	int xBlockPosition, yBlockPosition;
	double trueDistance;//simulation distance in meters
	int boardRun, boardRise;
	ScrNum friction;
	
	//constructor

	Slider(){
		super();
		time = 0;
		mu = 0.0;
		metersPerPixel = 1.0;
		boardLength = -1;
		theta = -1.0;
	}
	Numeric distance = null;
	NumLabel length = new NumLabel(this,0,"m",0,0,2);
	NumLabel angle = new NumLabel(this,0,"deg",0,0,2);
	Polygon theBlock;
	/**
	 * Locks the source slider so the copied fields agree with one another. setBoard then rebuilds
	 * every derived value, including timeLimit through setPositions.
	 */
	Slider(Slider other){
		super();
		synchronized(other){
			this.time = other.time;
			this.mu = other.mu;
			this.metersPerPixel = other.metersPerPixel;
			setBoard(other.theta, other.boardLength);
		}
	}
	public synchronized void setControls(ScrNum friction, Numeric distance){
		this.distance = distance;
		this.friction = friction;
	}
	public Dimension preferredSize(){
		return new Dimension(270,230);
	}
	/**
	 * Clamps the angle to [0, pi/2] and builds the block as a square of side 7 rotated by theta.
	 * Example: at theta = pi/4, delX = delY ≈ 4.95, which rounds to 5, giving points (0,0),
	 * (5,-5), (10,0) and (5,5).
	 */
	private void setBoard(double theta, int boardLength){
		this.theta = theta;
		if (this.theta < 0){
			this.theta = 0;
		}
		if (this.theta > Math.PI/2){
			this.theta = Math.PI/2;
		}
		this.boardLength = boardLength;
		cosTheta = Math.cos(this.theta);
		sinTheta = Math.sin(this.theta);
		delX = blockSize*sinTheta;
		delY = blockSize*cosTheta;
		deltaX = (int)Math.round(delX);
		deltaY = (int)Math.round(delY);
		theBlock = new Polygon();
		theBlock.addPoint(0,0);
		theBlock.addPoint(deltaX,-deltaY);
		theBlock.addPoint(deltaX +deltaY, -deltaY + deltaX);
		theBlock.addPoint(deltaY,deltaX);
		boardRun = (int)Math.round(this.boardLength*cosTheta);
		boardRise = (int)Math.round(this.boardLength*sinTheta);
		
		// yPosbar is the x of the vertical indicator bar left of the board (20 - 7 - 5 = 8), and
		// xPosbar is the y of the horizontal bar below the board's lower end.
		yPosbar = boardTopX - blockSize - indicatorHalfLength;
		xPosbar = boardTopY + boardRise + deltaX +blockSize + indicatorHalfLength + indicatorOffset;
		setPositions();
	}
	public synchronized void setScale(double newScale){
		metersPerPixel = newScale;
		setPositions();
		update(this.getGraphics());
	}
	private void setTime(double t){
		this.time = t;
		computeDistance();	
	}
	private void setFriction(double coefficient){
		this.mu = coefficient;
		setPositions();
	}
	private void drawVertIndicator(int ypos, Graphics g){
		g.drawLine(yPosbar-indicatorHalfLength,ypos,yPosbar+indicatorHalfLength, ypos);
	}
	/**
	 * Leaves the tick at the top of the bar, which paint draws permanently. After erasing, it puts
	 * back the one bar pixel that the erase line crossed.
	 */
	private void eraseVertIndicator(int oldPos, Graphics g){
		if(oldPos != boardTopY){//board surface
			g.setColor(getBackground());
			drawVertIndicator(oldPos,g);
			g.setColor(posbarColor);
			g.drawLine(yPosbar,oldPos,yPosbar,oldPos);
		}
	}
	private void drawHorizIndicator(int xpos, Graphics g){
		g.drawLine(xpos,xPosbar-indicatorHalfLength,xpos,xPosbar+indicatorHalfLength);
	}
	private void eraseHorizIndicator(int oldPos, Graphics g){
		if(oldPos != boardTopX){//board surface
			g.setColor(getBackground());
			drawHorizIndicator(oldPos,g);
			g.setColor(posbarColor);
			g.drawLine(oldPos,xPosbar,oldPos,xPosbar);
		}
	}
	private void drawBoard(Graphics g){
		g.setColor(boardColor);
		int w = boardRun+deltaY, h = boardRise+deltaX;
		Polygon p = new Polygon();
		p.addPoint(boardTopX,boardTopY);
		p.addPoint(boardTopX+w, boardTopY+h);
		p.addPoint(boardTopX+w-(int)Math.round(boardThickness*sinTheta),boardTopY+h+(int)Math.round(boardThickness*cosTheta));
		p.addPoint(boardTopX-(int)Math.round(boardThickness*sinTheta),boardTopY+(int)Math.round(boardThickness*cosTheta));
		g.fillPolygon(p);
	}
	private void drawBox(Graphics g){
		g.setColor(blockColor);
		g.translate(xBlockPosition,yBlockPosition);
		g.fillPolygon(theBlock);
		g.translate(-xBlockPosition,-yBlockPosition);
	}
	/**
	 * Returns false when nothing needs drawing. Times past the limit are clamped to it, and a step
	 * that moves less than a whole pixel is skipped unless it is the final step at the limit, so
	 * the resting position is always drawn.
	 */
	public synchronized boolean animationStep(double tt){
		if (tt == time){
			return false;
		}
		else if (tt > timeLimit){
			if (time >= timeLimit){
				return false;
			}
			else{
				tt = timeLimit;
			}
		}
		int oldXPos = xPosition, oldYPos = yPosition;
		int oldXBlockPos = xBlockPosition, oldYBlockPos = yBlockPosition;
		setTime(tt);
		if (timeLimit != time && xPosition == oldXPos && yPosition == oldYPos){
			return false;
		}
		Graphics g = this.getGraphics();
		distance.setNumber( (Math.round(trueDistance*100.0))/100.0);
		
		if(oldXPos != xPosition){
			eraseHorizIndicator(oldXPos,g);
			drawHorizIndicator(xPosition,g);
		}
		if(oldYPos != yPosition){
			eraseVertIndicator(oldYPos,g);
			drawVertIndicator(yPosition,g);
		}
		// The patch spans from the old block's top-left to the new block's lower-right. This
		// assumes the block moved down the ramp since the last step, as it does while the animator
		// raises the time.
		int imageXPos = oldXBlockPos, imageYPos = oldYBlockPos-deltaY;
		int imageWidth = xBlockPosition - imageXPos + deltaX + deltaY;
		int imageHeight = yBlockPosition - imageYPos + deltaX;
		Image dbImage = createImage(imageWidth+1,imageHeight+1);
		Graphics dbGr = dbImage.getGraphics();
		dbGr.setColor(getBackground());
		dbGr.translate(-imageXPos,-imageYPos);
		dbGr.fillRect(imageXPos, imageYPos, imageWidth, imageHeight);
		drawBox(dbGr);
		// The board is drawn after the block so the board's edge covers any block pixels that
		// overlap it.
		drawBoard(dbGr);
		g.clipRect(imageXPos, imageYPos, imageWidth, imageHeight);
		g.drawImage(dbImage, imageXPos,imageYPos,this);
		dbGr.dispose();
		g.dispose();
		return true;
		
	}
	public synchronized void singleStep(double tt){
		if (tt > timeLimit){
			tt = timeLimit;
		}
		setTime(tt);
		update(this.getGraphics());
	}
	public synchronized double friction(){
		return mu;
	}
	/**
	 * The 10+14+6+1 pixels under the board match the bottom margin used by mouseDrag. Example:
	 * height 230, width 270, theta pi/4, deltaY 5 gives maxRise 189 and maxRun 231, so the result
	 * is min(267.3, 326.7) → 267. At theta 0 the rise term divides by zero and gives infinity, so
	 * the run bound wins.
	 */
	public synchronized int getMaxLength( int height,  int width){
		//longest board whose rise and run both fit in the canvas
		int maxRise = height - 10 - 14 - 6 - 1 - boardTopY;
		int maxRun = width - 14 - boardTopX - deltaY;
		return (int)Math.floor(Math.min(maxRise/Math.sin(theta),maxRun/Math.cos(theta)));
	}
	public synchronized void paint( Graphics g){
		g.setColor(Color.black);
		g.drawLine(0,0,this.size().width,0);
		g.setColor(posbarColor);
		g.drawLine(yPosbar,boardTopY,yPosbar,boardTopY + boardRise);
		drawVertIndicator(boardTopY,g);
		drawVertIndicator(boardTopY+boardRise,g);
		g.drawLine(boardTopX,xPosbar,boardTopX+boardRun,xPosbar);
		drawHorizIndicator(boardTopX,g);
		drawHorizIndicator(boardTopX+boardRun,g);
		drawHorizIndicator(xPosition,g);
		drawVertIndicator(yPosition,g);
		drawBox(g);
		drawBoard(g);
		distance.setNumber((Math.round(trueDistance*100.0))/100.0);
		length.move(size().width-5,2);
		length.setNumber(boardLength*this.metersPerPixel);
		length.paint(g);
		angle.move(size().width-5,length.height()+4);
		angle.setNumber(Math.round(this.theta*180/Math.PI*100.0)/100.0);
		angle.paint(g);
		
		
		
	}
	public synchronized void reset(){
		setTime(0.0);
		update(this.getGraphics());
	}
	
	/**
	 * A click is treated as a one-point drag, so clicking moves the ramp's lower end to that spot.
	 */
	public synchronized boolean mouseDown(Event evt, int x, int y){
		return mouseDrag(evt,x,y);
	}
	/**
	 * Clamps the pointer to the same margins as getMaxLength so a dragged board still fits.
	 * Example: run 100, rise 100 gives 45 degrees and length (int)141.4 = 141.
	 */
	public synchronized boolean mouseDrag(Event evt, int x, int y){
		if(x < boardTopX){
			x = boardTopX;
		}
		else if (x > size().width - 14){
			x = size().width - 14;
		}
		if(y < boardTopY){
			y = boardTopY;
		}
		else if(y > size().height - 10 - 14 - 6 - 1){
			y = size().height - 10 - 14 - 6 - 1;
		}
		int run = x - boardTopX, rise = y - boardTopY;
		// A point on the board's top corner defines no ramp, so it is ignored.
		if (run == 0 && rise == 0){
			return true;
		}
		setBoard(Math.atan2(rise,run), (int)Math.sqrt(run*run + rise*rise));
		repaint();
		return true;
		
	}
	/**
	 * The drag only asked for repaint(), so this forces a full redraw straight away when the
	 * button is released.
	 */
	public synchronized boolean mouseUp(Event evt, int x, int y){
		update(this.getGraphics());
		return true;
	}
	public synchronized boolean action(Event ev, Object o){
		if(ev.target instanceof ScrNum){
			setFriction(friction.getDoubleText());
			update(this.getGraphics());
			return true;
		}
		return false;
	}
	/**
	 * Paints the whole canvas into an off-screen image and copies it in one step, which avoids
	 * flicker.
	 */
	public synchronized void update(Graphics g){
		Image backimage = createImage(size().width,size().height);
		Graphics bg = backimage.getGraphics();
		bg.setColor(getBackground());
		bg.fillRect(0,0,this.bounds().width,this.bounds().height);
		bg.setFont(this.getFont());
		paint(bg);
		g.drawImage(backimage,0,0,this);
	}
	
	public synchronized double limit(){
		return timeLimit;
	}
	private void setPositions(){
		// The colour runs from blue to red as friction rises: mu 0 gives (0,0,255), and mu 2 gives
		// (102,0,153).
		blockColor = new Color((int)(mu*51),0,255-(int)(mu*51));
		// A negative factor means friction holds the block, so it never moves and the time limit
		// becomes Double.MAX_VALUE.
		factor = sinTheta - mu*cosTheta;
		if (factor < 0){
			factor =0.0;
		}
		if(factor == 0.0){
			timeLimit = Double.MAX_VALUE;
		}
		else{
			// Solves length = 4.9*factor*t*t for t. Example: 200 px at 1 m/pixel, 30 degrees, mu 0
			// gives factor 0.5 and t = sqrt(200/2.45) ≈ 9.04 s.
			timeLimit = Math.sqrt(boardLength*metersPerPixel/(4.9*factor));
		}
		computeDistance();
	}
	private void computeDistance(){
		
		trueDistance = 4.9*time*time*factor;
		if(trueDistance < 0){
			trueDistance = 0;
		}
		double pdistance = trueDistance/metersPerPixel;
		
		xPos = boardTopX +pdistance*cosTheta;
		// Clamped to the board's lower end, so rounding at the time limit cannot push the block
		// past the board.
		if (xPos > boardTopX +boardRun){
			xPos = boardTopX+boardRun;
		}
		xPosition = (int)Math.round(xPos);
		yPos = boardTopY + pdistance *sinTheta;
		if(yPos > boardTopY+boardRise){
			yPos = boardTopY+boardRise;
		}
		yPosition = (int)Math.round(yPos);
		// The block's corner sits one unit off the board surface along the perpendicular, rounded
		// outward, so the block rests on top of the board line.
		xBlockPosition = (int)Math.floor(xPosition - sinTheta);
		yBlockPosition = (int)Math.ceil(yPosition + cosTheta);
		
	}
	/**
	 * The board is refitted before the component takes its new size. Note that adjustSize takes
	 * height first.
	 */
	public void resize(int width, int height){
		adjustSize(height, width);
		super.resize(width,height);
	}
	public void resize(Dimension d){
		adjustSize(d.height,d.width);
		super.resize(d);
	}
	public void reshape(int x, int y, int width, int height){
		adjustSize(height, width);
		super.reshape(x,y, width, height);
	}
	/**
	 * Keeps the current angle and length unless the board is still unsized or no longer fits, and
	 * in that case uses the longest length that fits at that angle.
	 */
	public synchronized void adjustSize(int height, int width){
		double saveTheta = theta;
		int saveLength = this.boardLength;
		if(saveTheta < 0){
			// getMaxLength reads the angle from theta, so it is set here before the length.
			theta = saveTheta = Math.PI/4.0;
		}
		int maxLength = getMaxLength(height,width);
		if (saveLength < 0 || saveLength > maxLength){
			saveLength = maxLength;
		}
		setBoard(saveTheta, saveLength);
	}
		
		
}

/*
 * Draws a sliding-block window with a menu bar, a time field at the top, and one or two Slider
 * canvases, each with its own distance readout and friction field beneath it. Menu picks and
 * time-field edits go through action, which sets the speed ratio, pushes a distance scale to each
 * slider, starts or stops the animator thread, or adds and removes the second ramp. The animator
 * in run turns wall-clock time into simulated time, asks each slider to step, and stops once the
 * smaller slider time limit is reached. The time field and the speed ratio are read by the
 * animator and written by the event handlers, and both sides do this under the frame's lock.
 */
package Block;

import hamlet.AppFrame;
import hamlet.CboxMenu;
import hamlet.Numeric;
import hamlet.ScrNum;

import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Container;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;

public class Block extends AppFrame implements Runnable{
	Slider topSlider;
	Slider botSlider;
	ScrNum timeField;
	CboxMenu speedMenu;
	CboxMenu scaleMenu;
	MenuItem go;
	MenuItem stop;
	MenuItem one;
	MenuItem two;
	/**
	 * Null until the first Start; go and stop also check isAlive, so a thread that has finished is
	 * replaced by a new one rather than restarted.
	 */
	Thread animatorThread;
	/**
	 * Simulated seconds per real second, set from the Time menu; it starts at 1.0 to match the
	 * default "1 x speed" choice.
	 */
	double speedratio = 1.0;
	Panel topPanel;
	Panel botPanel;
	Panel sliderPanel;
	public Block() {
		setTitle("Sliding Block 1.0");
		MenuBar mb = getMenuBar();
		Menu slideMenu = new Menu("Slide");
		go = new MenuItem("Start");
		stop = new MenuItem("Stop");
		two = new MenuItem("Two Ramps");
		one = new MenuItem("One Ramp");
		
		go.enable(true);
		stop.enable(false);
		
		slideMenu.add(go);
		slideMenu.add(stop);
		slideMenu.add(two);
		slideMenu.add(one);
		one.enable(false);
		
		Menu scaleMenu = new Menu("Scale");
		this.scaleMenu = new CboxMenu("Distance");
		this.scaleMenu.add("1 cm/pixel");
		this.scaleMenu.add("10 cm/pixel");
		this.scaleMenu.add("1 m/pixel");
		this.scaleMenu.add("10 m/pixel");
		
		speedMenu = new CboxMenu("Time");
		speedMenu.add("8   x speed");
		speedMenu.add("4   x speed");
		speedMenu.add("2   x speed");
		speedMenu.add("1   x speed");
		speedMenu.add("1/2 x speed");
		
		scaleMenu.add(this.scaleMenu);
		scaleMenu.add(speedMenu);
		
		mb.add(slideMenu);
		mb.add(scaleMenu);
		
		this.setLayout(new BorderLayout());
		
		timeField = new ScrNum(0,.1,1,0,1000,6,0,"Time ", this);
		this.add("North",timeField);
		
		sliderPanel = new Panel();
		sliderPanel.setLayout(new GridLayout(1,1));
		topSlider = new Slider();
		topPanel = makeSliderPanel(topSlider, 0);
		// A null botSlider and botPanel mean one-ramp mode, so every use of botSlider below checks
		// it for null first.
		botPanel = null;
		botSlider = null;
		
		sliderPanel.add(topPanel);
		this.add("Center",sliderPanel);
		
		// Index 3 is "1 x speed" and index 2 is "1 m/pixel", matching speedratio 1.0 and the
		// slider's default scale of 1.0, so no setScale call is needed at startup.
		speedMenu.setChoice(3);
		this.scaleMenu.setChoice(2);
		this.pack();
		helpText = " This applet illustrates the motion of a block sliding\n"
        + " on an inclined plane in the presence of friction as\n" +
          " discussed in Chapter 12 of \"Introduction to Scientific\n" +
          " Programming\" by Dana R. Whitfield.\n\n"
      + " File Menu\n"
      + "  + Reset:  Resets block to top of ramp\n"
      + "  + Hide:  Removes the applet from the display\n"
      + "  + Quit:  Terminates the applet\n\n"
      + " Sliding Menu\n"
      + "  + Start:  Starts sliding block animation\n"
      + "  + Stop:  Stops sliding block animation\n"
      + "  + Two Ramps:  Displays two ramps\n"
      + "  + One Ramp:  Displays one ramp\n\n"
      + " Scaling Menu\n"
      + "  + Distance:  Relates actual ramp length in pixels to\n"
      + "               simulated length in meters\n"
      + "  + Time:  Relates real time to simulated time\n\n"
      + " Help Menu\n"
      + "  + With Applet:  Displays this help dialog\n\n"
      + " Time\n"
      + "  + Displays elapsed time in simulation.  The time\n" +
        "    can also be modified directly to step the block.\n\n"
      + " Friction\n"
      + "  + Modifies the coefficient of friction of the block\n\n"
      + " Mouse Actions\n"
      + "  + Drag the lower end of the ramp to change its length\n"
      + "    and angle\n\n"
      + " Displayed Information\n"
      + "  + The simulated length of the ramp in meters and its\n"
      + "    angle in degrees are displayed in the upper right\n" +
        "    corner\n" +
        "  + The distance in meters of the back edge of the block\n" +
        "    from the top of the ramp is displayed at the bottom\n"
      + "  + The color of the block varies from blue to red as the\n"
      + "    coefficient of friction increases\n"
      + "  + Horizontal and vertical indicators highlight the\n"
      + "    position of the block\n\n"
      + " (24Sep96)";
	}
	/**
	 * Builds the panel for one ramp, with the slider in the centre and its distance readout and
	 * friction field below. The friction field is given the slider, and Slider.action handles
	 * ScrNum events by reading this field. initFriction lets a second ramp start with the top
	 * ramp's coefficient.
	 */
	private Panel makeSliderPanel (Slider slider, double initFriction){
		ScrNum friction = new ScrNum(initFriction, 0.1, 0,0,5,4,0,"Friction ",slider);
		Numeric distance = new Numeric("Distance", 0, 0, "m");
		distance.preferredWidth(7);
		slider.setControls(friction, distance);
		Panel sp = new Panel();
		sp.setLayout(new BorderLayout(5,2));
		sp.add("Center",slider);
		Panel bottomPanel = new Panel();
		bottomPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		bottomPanel.add(distance);
		bottomPanel.add(friction);
		sp.add("South",bottomPanel);
		return sp;
	}
	/**
	 * Stops the animator before rewinding so it cannot step the sliders after they are reset, and
	 * sets the time field to 0 because run reads its next start time from that field.
	 */
	public synchronized void reset(){
		stop();
		topSlider.reset();
		if (botSlider != null){
			botSlider.reset();
		}
		timeField.setDoubleText(0);
		System.gc();
	}
	/**
	 * Offers the event to the base frame first and returns false for anything no branch handles.
	 */
	public synchronized boolean action(Event evt, Object arg){
		if(super.action(evt,arg)){
			return true;
		}
		else if (evt.target instanceof CheckboxMenuItem){
			// The labels are matched exactly, spaces included, and a label that matches none
			// leaves speedratio as it was. For example, "4   x speed" gives 4.0, so 50 ms of real
			// time advances the simulation by 0.2 s.
			if (speedMenu.update(evt.target)){
				String choice = ((CheckboxMenuItem)evt.target).getLabel();
				if (choice.equals("1   x speed")){
					speedratio = 1.0;
				}
				else if(choice.equals("2   x speed")){
					speedratio = 2.0;
				}
				else if(choice.equals("4   x speed")){
					speedratio = 4.0;
				}
				else if(choice.equals("8   x speed")){
					speedratio = 8.0;
				}
				else if(choice.equals("1/2 x speed")){
					speedratio = 0.5;
				}
				return true;
			}
			else if (scaleMenu.update(evt.target)){
				// An unmatched label falls back to 1 m/pixel. The same scale goes to both sliders
				// so the two ramps are always measured alike.
				double metersPerPixel = 1.0;
				String choice = ((CheckboxMenuItem)evt.target).getLabel();
				if (choice.equals("1 cm/pixel")){
					metersPerPixel = 0.01;
				}
				else if(choice.equals("10 cm/pixel")){
					metersPerPixel = 0.1;
				}
				else if(choice.equals("1 m/pixel")){
					metersPerPixel = 1.0;
				}
				else if(choice.equals("10 m/pixel")){
					metersPerPixel = 10.0;
				}
				topSlider.setScale(metersPerPixel);
				if(botSlider != null){
					botSlider.setScale(metersPerPixel);
				}
				return true;
			}
			
		}
		else if(evt.target instanceof MenuItem){
			if(evt.target.equals(go)){
				go();
				return true;
			}
			else if(evt.target.equals(stop)){
				stop();
				return true;
			}
			else if (evt.target.equals(one)){
				// Shrinks the window by one ramp panel's height to undo the growth added by Two
				// Ramps. Toggling the two menu items means One Ramp is only offered when a second
				// panel exists, and Two Ramps only when it does not.
				sliderPanel.remove(botPanel);
				botSlider = null;
				botPanel = null;
				sliderPanel.setLayout(new GridLayout(1,1));
				resize(size().width, size().height - topPanel.size().height);
				validate();
				one.enable(false);
				two.enable(true);
				return true;
			}
			else if (evt.target.equals(two)){
				// The copy constructor takes the top ramp's time, friction, scale, angle and
				// length, so both ramps start out identical until one of them is changed.
				botSlider = new Slider(topSlider);
				botPanel =  makeSliderPanel(botSlider,topSlider.friction());
				sliderPanel.add(botPanel);
				sliderPanel.setLayout(new GridLayout(2,1));
				resize(size().width,size().height + topPanel.size().height);
				validate();
				one.enable(true);
				two.enable(false);
				return true;
			}
		}
		else if (evt.target.equals(timeField)){
			// Jumps both ramps to the typed time, and singleStep clamps it to each ramp's own
			// limit.
			topSlider.singleStep(timeField.getDoubleText());
			if (botSlider != null){
				botSlider.singleStep(timeField.getDoubleText());
			}
			return true;
		}
		return false;
	}
	/**
	 * Starts a thread only when none is running, so pressing Start twice never creates two
	 * animators.
	 */
	public synchronized void go(){
		if(animatorThread == null || !animatorThread.isAlive()){
			animatorThread = new Thread(this);
			stop.enable(true);
			go.enable(false);
			animatorThread.start();
		}
		
		
	
	}
	public synchronized void stop(){
		if(animatorThread != null && animatorThread.isAlive()){
			stop.enable(false);
			go.enable(true);
			animatorThread.stop();
		}
	}

	/**
	 * Stops the animator before the window goes away so it does not keep drawing into disposed
	 * components.
	 */
	public void dispose(){
		stop();
		super.dispose();
	}
	public void run(){
		
		long previousTime = System.currentTimeMillis();
		for(;;){
			int frameRate = 1;
			boolean botMoved = true;
			// When friction holds the block, limit() is Double.MAX_VALUE, and with only that ramp
			// the loop runs until Stop is chosen.
			double timeLimit = topSlider.limit();
			// Read once: One Ramp may set botSlider to null between the check and the call.
			Slider bot = botSlider;
			if(bot != null){
				timeLimit = Math.min(timeLimit,bot.limit());
			}
			boolean movedNewPosition;
			double newTime;
			long currentTime; 
			synchronized(this){
				currentTime = System.currentTimeMillis();
				double olderTime = timeField.getDoubleText();
				// Example: 50 ms since the last accepted frame at speedratio 2 gives newTime =
				// olderTime + 0.1.
				double elapsedTime = (currentTime - previousTime)/1000.0;
				newTime = olderTime + elapsedTime*speedratio;
				
				if (newTime > timeLimit){
					newTime = timeLimit;
				}
				
				movedNewPosition = topSlider.animationStep(newTime);
				if (botSlider !=  null){
					botMoved = botSlider.animationStep(newTime);
				}
				// previousTime only advances when a ramp actually redrew. Frames that move less
				// than a pixel therefore build up their elapsed time instead of dropping it, and
				// the next frame starts from the same stored time with a larger gap.
				if (movedNewPosition || botSlider != null && botMoved){
					timeField.setDoubleText(Math.round(newTime*100.0)/100.0);
					previousTime = currentTime;
				}
				// Flushed under the lock that stop() takes, so Thread.stop never lands while the
				// thread holds the toolkit's own lock, which would freeze every window.
				getToolkit().sync();
			}
			// Once the limit is reached, stop() swaps the menu items back and ends this thread.
			if(newTime >= timeLimit){
				stop();
				break;
			}
			else{
				// Lets the event thread run between frames, since the loop has no sleep.
				Thread.yield();
			}
		}
	}
}

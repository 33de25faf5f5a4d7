package Root;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;

/**
 * Opens the SpeedFrame which allows one to set the time delay between
 * steps of the animation.
 *
 * @see		Root
 */
class SpeedFrame extends Frame {
    /**
     * Starting value 10 within a range of 0 to 50; the maximum counts the visible amount of 10,
     * which a value never passes.
     */
    Scrollbar scroll = new Scrollbar(Scrollbar.HORIZONTAL, 10, 10,
				     0, 60); 
    Root topFrame;
    Label nameLabel = new Label("Speed of Animation");
    Button closeButton = new Button("Close");

    // this is the real size requested. If large enough, the scroll bars
    // are visible
    public Dimension preferredSize() { 
	// Fixed size used by pack.
	return new Dimension(300,100);
    }

    public SpeedFrame(Root r) {
	topFrame = r;
	Container p = new Panel();
	p.setLayout(new FlowLayout(FlowLayout.LEFT));
	p.add(closeButton);
	this.add("Center", scroll);
	this.add("North", p);
	this.setTitle("Setting the Speed");
	this.pack();
    }

    public boolean handleEvent(Event e) {

	// Absolute, line and page scrolls all update the delay.
	if (e.target.equals(scroll) && 
	    (e.id == Event.SCROLL_ABSOLUTE ||
	     e.id == Event.SCROLL_LINE_UP ||
	     e.id == Event.SCROLL_LINE_DOWN ||
	     e.id == Event.SCROLL_PAGE_UP ||
	     e.id == Event.SCROLL_PAGE_DOWN)) {
		// The scrollbar value is copied into Root.animDelay unchanged.
		topFrame.animDelay = scroll.getValue();
		return true;
	    } else if (e.target.equals(closeButton) && 
		       (e.id == Event.ACTION_EVENT)) {
		this.hide();
		return true;
	    }
	return false;
    }
} // SpeedFrame

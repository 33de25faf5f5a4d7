package Root;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;

/**
 * Opens the ErrorWin which displays the relative error of our approximations.
 */
public class ErrorWin extends Frame {
    Panel area = new Panel();
    TextArea text = new TextArea(200,200);
    Button closeButton = new Button("Close");

    // this is the real size requested. If large enough, the scroll bars
    // are visible
    public Dimension preferredSize() { 
	// Fixed size used by pack, so the frame does not size itself to the 200 by 200 text area and
	// its scroll bars show.
	return new Dimension(220,220);
    }

    public ErrorWin() {
	Container p = new Panel();
	p.setLayout(new FlowLayout(FlowLayout.LEFT));
	p.add(closeButton);
	Font f = new Font("Courier",Font.PLAIN,12);
	text.setFont(f);
	this.add("North", p);
	this.add("Center", text);
	this.setTitle("Relative Error Window");
	this.pack();
    }

    /**
     * Only the Close button is handled; hiding keeps the frame and its text for reuse.
     */
    public boolean action(Event e, Object o) {
	if (e.target.equals(closeButton)) {
	    this.hide();
	    return true;
	}
	return false;
    }

} // ErrorWin

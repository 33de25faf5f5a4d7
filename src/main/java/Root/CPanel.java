package Root;

import hamlet.Numeric;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

// Cpanel is a container for holding and displaying a title, a x value and a y
// value. 
public class CPanel extends Panel {
    Numeric xval, yval;

    CPanel(String title, double xNum, double yNum, Color numeColor) {
	super();

	// Zero rows and one column stack the title panel above the value panel.
	setLayout(new GridLayout(0,1,2,2));
	
	Container label = new Panel();
	Container val = new Panel();
	
	label.add( new Label(title,Label.CENTER));
	xval = new Numeric("x: ",xNum,0);
	yval = new Numeric("y: ",yNum,0);
	xval.setForeground(numeColor);
	yval.setForeground(numeColor);

	val.add(xval);
	val.add(yval);

	this.add(label);
	this.add(val);
    }
    /**
     * Setters only change the shown number and repaint; the colour stays as given at construction.
     */
    public void setXvalue(double x) {
	xval.setNumber(x);
	xval.repaint();
    }
    public void setYvalue(double y) {
	yval.setNumber(y);
	yval.repaint();
    }
} // CPanel

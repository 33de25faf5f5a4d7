package Root;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

// IntLabel is a container for displaying a String of text and int and
// laying it out in an aesthetic way.

public class IntLabel extends Panel {

    Label label, val;

    IntLabel(String labelText, int num) {
	super();
	// One row whose columns grow as added: text on the left, number on the right.
	this.setLayout(new GridLayout(1,0,2,2));
	label = new Label(labelText);
	val = new Label(String.valueOf(num));
	this.add(label);
	// Index 1 places the number after the text label.
	this.add(val,1);
    }

    void setValue(int num) {
	val.setText(String.valueOf(num));
    }

} // IntLabel

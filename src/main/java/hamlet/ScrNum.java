package hamlet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;

/**
 * A labelled, editable number with a scrollbar under it. Enter in the field or a scroll keeps the
 * number within min..max and posts an ACTION_EVENT, whose target is this ScrNum, to the target
 * component.
 */
public class ScrNum extends Panel {
	double value, step, min, max;
	TextField field;
	Scrollbar bar;
	Component target;

	/** align is that of Label and FlowLayout (0 left, 1 centre, 2 right). */
	public ScrNum(double value, double step, double pageStep, double min, double max,
			int columns, int align, String label, Component target) {
		this.step = step;
		this.min = min;
		this.max = max;
		this.target = target;
		setLayout(new BorderLayout());
		Panel row = new Panel();
		row.setLayout(new FlowLayout(align));
		row.add(new Label(label));
		row.add(field = new TextField(columns));
		// One scrollbar position a step; the visible amount of 1 lets the value reach the last.
		bar = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, (int) Math.round((max - min) / step) + 1);
		bar.setPageIncrement(Math.max(1, (int) Math.round(pageStep / step)));
		add("Center", row);
		add("South", bar);
		setDoubleText(value);
	}

	public double getDoubleText() {
		return value;
	}

	public int getIntText() {
		return (int) Math.round(value);
	}

	public void setDoubleText(double value) {
		this.value = value;
		boolean whole = step == Math.floor(step) && value == Math.floor(value);
		field.setText(whole ? String.valueOf((long) value) : String.valueOf(value));
		bar.setValue((int) Math.round((value - min) / step));
	}

	public boolean handleEvent(Event evt) {
		if (evt.target == bar && evt.id >= Event.SCROLL_LINE_UP && evt.id <= Event.SCROLL_ABSOLUTE) {
			// Dividing by the steps per unit keeps 13 steps of 0.1 at 1.3, not 1.3000000000000003.
			setDoubleText(min + bar.getValue() / (1.0 / step));
			post();
			return true;
		}
		return super.handleEvent(evt);
	}

	public boolean action(Event evt, Object arg) {
		if (evt.target != field) {
			return false;
		}
		double typed;
		try {
			typed = Double.valueOf(field.getText().trim()).doubleValue();
		} catch (NumberFormatException e) {
			typed = Double.NaN;
		}
		if (Double.isNaN(typed)) {
			// Not a number: the last good value comes back and nothing is posted.
			setDoubleText(value);
			return true;
		}
		setDoubleText(Math.max(min, Math.min(max, typed)));
		post();
		return true;
	}

	/** Tells the target that the number has changed. */
	void post() {
		target.postEvent(new Event(this, Event.ACTION_EVENT, Double.valueOf(value)));
	}
}

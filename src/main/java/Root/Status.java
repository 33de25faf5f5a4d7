package Root;

import java.awt.Label;
import java.awt.Panel;

/** 
 * Holds the container that displays all the status information, including
 * root method and current function.
 *
 * @see		Root 
 */

class Status extends Panel {
	
	FuncArray funcArray; 
	Label status;

	Status(FuncArray funcArray, int method,int iFunc) {
		super();
		this.funcArray = funcArray;
		status = new Label("",Label.CENTER);
		// Runs set once so the label has text before first layout.
		add(status);
		set(method,iFunc);
	}
	/**
	 * iFunc must index a filled entry (0 to 8); any other index throws. A method other than
	 * BISECTION or NEWTON shows as Unknown.
	 */
	void set(int method, int iFunc) {
		String methodName;
		if (method==Root.BISECTION) 
			methodName = "Bisection";
		else if (method==Root.NEWTON) 
			methodName = "Newton";
		else methodName = "Unknown";
		status.setText("Root Method:   "+methodName+ "       " + 
				"Function:   "+funcArray.array[iFunc].name);
		// Lays the label out again, so a longer function name is not cut off.
		validate();
	}
} // Status

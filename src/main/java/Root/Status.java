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
	 * iFunc must index a filled entry (0 to 8); any other index throws. A method code other than 0
	 * or 1 shows as Unknown.
	 */
	void set(int method, int iFunc) {
		String method_S;
		if (method==0) 
			method_S = new String("Bisection");
		else if (method==1) 
			method_S = new String("Newton");
		else method_S = new String("Unknown");
		String func_S = new String(funcArray.array[iFunc].name); 
		status.setText("Root Method:   "+method_S+ "       " + 
				"Function:   "+func_S);
		// Lays the label out again, so a longer function name is not cut off.
		validate();
	}
} // Status

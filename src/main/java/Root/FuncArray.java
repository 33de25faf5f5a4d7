package Root;

/**
 * Holds the information about functions that we are prepared to
 * solve and functions to plot.
 */

class FuncArray {
    Func[] array;
    int size;		// number of array entries actually full
    Object parent;	// the root object that contains this
			// FuncArray. We need to ask it for current
			// function
    static final int ROOT =0;		// for convenience.
    /**
     * These indices must match the case numbers in doFunc and doDiriv; ROOT equals X_SQUARED.
     */
    static final int X_SQUARED =0;
    static final int X_CUBED =1;
    static final int MIKE_FUN =2;
    static final int COS_10_X =3;
    static final int X =4;
    static final int COS_X =5;
    static final int SIN_X =6;
    static final int X_SQUARED_SMALL =7;
    static final int KEN_FUN = 8;  
    FuncArray(Object r) { 
	parent = r;
	// Ten slots but nine are filled, so the last stays null and size marks the filled count.
	array = new Func[10];

	//Name            PG    NG     G   PS     PE
	array[ROOT     ] = new Func("x^2 - 5"         , -5.0,  1.0,  -5.0, -7.0, 3.0 );
	array[X_CUBED  ] = new Func("x^3 - 5"         , 5.0, -5.0,  5.0, -7.0, 8.0 );
	array[MIKE_FUN ] = new Func("sin(5x) + x^2 - 3x"  ,-2.0, 1.0,  3.0, -5.0, 5.0 );
	array[COS_10_X ] = new Func("cos(10x) + 4x - 3",  3.5, -0.2,  3.3, -1.2, 4.0 );
	array[X        ] = new Func("x"               ,  5.0, -5.0,  4.0, -7.0, 7.0 );
	array[COS_X    ] = new Func("cos(x)"          , -1.0,  2.0, -3.0, -5.0, 5.0 );
	array[SIN_X    ] = new Func("sin(x)"          , -4.0,  4.0,  1.5, -5.0, 5.0 );
	array[X_SQUARED_SMALL ] = new Func("x^2 + 1"  , -8.0,  8.0, -8.0, -9.0, 9.0 );
	array[KEN_FUN]=new Func("ln(x^2 - (4/5)x + 1)",-2.5,  0.2,  1.5, -3.0, 3.0 );

	// Keep in step with the number of entries above.
	size=9;
    }
	
    /**
     * Evaluates whichever function Root has selected; parent must be a Root or the cast throws. An
     * unknown index prints a message and returns 0.
     */
    public double doFunc(double x) { 
	double r=0; // the value of the current function at x
	int i;      // index of the current function
	i=((Root)parent).curFunc; //get that from the root method
	switch (i) {
	case 0: r = x * x - 5;
		break;
	case 1: r = x * x * x - 5;
		break;
	case 2: r = Math.sin(5*x)+x*x - 3*x;
		break;
	case 3: r = Math.cos(10*x)+4*x-3;
		break;
	case 4: r = x;
		break;
	case 5: r = Math.cos(x);
		break;
	case 6: r = Math.sin(x);
		break;
	case 7: r = x * x + 1;
		break;
	// The argument has its minimum 0.84 at x = 0.4, so the log is defined for every x.
	case 8: r = Math.log(x*x -.8*x+1);
		break;
	default: System.out.println("Unknown function "+ i);
	}
	return r;
    }

    /**
     * Derivative of the matching doFunc case; the two switches must list functions in the same
     * order.
     */
    public double doDiriv(double x) {
	double r=0;
	int i;
	i=((Root)parent).curFunc;
	switch (i) {
	case 0: r = 2 * x;
		break;
	case 1: r = 3 * (x * x);
		break;
	case 2: r = 5 * Math.cos(5*x) + 2*x - 3;
		break;
	case 3: r = -10*Math.sin(10*x)+4;
		break;
	case 4: r = 1;
		break;
	case 5: r = -Math.sin(x);
		break;
	case 6: r = Math.cos(x);
		break;
	case 7: r = 2 * x;
		break;
	// Chain rule on ln(u): u'/u.
	case 8: r = (2*x -.8)/(x*x-.8*x+1);
		break;
	default: System.out.println("Unknown function "+ i);
	}
	return r;
    }

} // FuncArray

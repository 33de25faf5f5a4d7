package Root;

/**
 * Holds the information about functions that we are prepared to
 * solve and functions to plot.
 */

class FuncArray {
    Func[] array;
    int size;		// number of array entries actually full
    Root parent;	// the root object that contains this
			// FuncArray. We need to ask it for current
			// function
    /**
     * These indices are the case labels in doFunc and doDiriv.
     */
    static final int X_SQUARED =0;
    static final int X_CUBED =1;
    static final int MIKE_FUN =2;
    static final int COS_10_X =3;
    static final int X =4;
    static final int COS_X =5;
    static final int SIN_X =6;
    static final int X_SQUARED_PLUS_ONE =7;
    static final int KEN_FUN = 8;  
    FuncArray(Root r) { 
	parent = r;
	// Ten slots but nine are filled, so the last stays null and size marks the filled count.
	array = new Func[10];

	//Name            PG    NG     G   PS     PE
	array[X_SQUARED] = new Func("x^2 - 5"         , -5.0,  1.0,  -5.0, -7.0, 3.0 );
	array[X_CUBED  ] = new Func("x^3 - 5"         , 5.0, -5.0,  5.0, -7.0, 8.0 );
	array[MIKE_FUN ] = new Func("sin(5x) + x^2 - 3x"  ,-2.0, 1.0,  3.0, -5.0, 5.0 );
	array[COS_10_X ] = new Func("cos(10x) + 4x - 3",  3.5, -0.2,  3.3, -1.2, 4.0 );
	array[X        ] = new Func("x"               ,  5.0, -5.0,  4.0, -7.0, 7.0 );
	array[COS_X    ] = new Func("cos(x)"          , -1.0,  2.0, -3.0, -5.0, 5.0 );
	array[SIN_X    ] = new Func("sin(x)"          , -4.0,  4.0,  1.5, -5.0, 5.0 );
	array[X_SQUARED_PLUS_ONE] = new Func("x^2 + 1"  , -8.0,  8.0, -8.0, -9.0, 9.0 );
	array[KEN_FUN]=new Func("ln(x^2 - (4/5)x + 1)",-2.5,  0.2,  1.5, -3.0, 3.0 );

	// Keep in step with the number of entries above.
	size=9;
    }
	
    /**
     * Evaluates whichever function Root has selected. An unknown index prints a message and
     * returns 0.
     */
    public double doFunc(double x) { 
	double r=0; // the value of the current function at x
	int i;      // index of the current function
	i=parent.curFunc; //get that from the root method
	switch (i) {
	case X_SQUARED: r = x * x - 5;
		break;
	case X_CUBED: r = x * x * x - 5;
		break;
	case MIKE_FUN: r = Math.sin(5*x)+x*x - 3*x;
		break;
	case COS_10_X: r = Math.cos(10*x)+4*x-3;
		break;
	case X: r = x;
		break;
	case COS_X: r = Math.cos(x);
		break;
	case SIN_X: r = Math.sin(x);
		break;
	case X_SQUARED_PLUS_ONE: r = x * x + 1;
		break;
	// The argument has its minimum 0.84 at x = 0.4, so the log is defined for every x.
	case KEN_FUN: r = Math.log(x*x -.8*x+1);
		break;
	default: System.out.println("Unknown function "+ i);
	}
	return r;
    }

    /**
     * Derivative of the matching doFunc case.
     */
    public double doDiriv(double x) {
	double r=0;
	int i;
	i=parent.curFunc;
	switch (i) {
	case X_SQUARED: r = 2 * x;
		break;
	case X_CUBED: r = 3 * (x * x);
		break;
	case MIKE_FUN: r = 5 * Math.cos(5*x) + 2*x - 3;
		break;
	case COS_10_X: r = -10*Math.sin(10*x)+4;
		break;
	case X: r = 1;
		break;
	case COS_X: r = -Math.sin(x);
		break;
	case SIN_X: r = Math.cos(x);
		break;
	case X_SQUARED_PLUS_ONE: r = 2 * x;
		break;
	// Chain rule on ln(u): u'/u.
	case KEN_FUN: r = (2*x -.8)/(x*x-.8*x+1);
		break;
	default: System.out.println("Unknown function "+ i);
	}
	return r;
    }

} // FuncArray

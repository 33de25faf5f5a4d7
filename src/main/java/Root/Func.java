package Root;

/**
 * The Func class describes the functions that can be plotted
 * and solved.
 */

public class Func {
    String name;
    double posGuess, negGuess; // used for bisection
    double guess;              // used for Newton
    double plotStart;	 //both ends of the range that the function is plotted
    double plotStop;
    double xtick1, xtick2;
    double ytick1, ytick2;
    
    /**
     * Argument order is posGuess, negGuess, Newton guess, plot start, plot stop; tick fields stay
     * zero.
     */
    Func(String n, double g1, double g2, double g3, double p1, double p2) {
	name = n;
	posGuess = g1;
	negGuess = g2;
	guess = g3;
	plotStart = p1;
	plotStop = p2;
    }
}

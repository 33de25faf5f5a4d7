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
     * Tick fields stay zero.
     */
    Func(String name, double posGuess, double negGuess, double guess, double plotStart,
	 double plotStop) {
	this.name = name;
	this.posGuess = posGuess;
	this.negGuess = negGuess;
	this.guess = guess;
	this.plotStart = plotStart;
	this.plotStop = plotStop;
    }
}

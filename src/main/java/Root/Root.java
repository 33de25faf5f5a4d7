/*
 * Runs an AWT window that plots a selectable function and animates one step at a time of either
 * bisection or Newton's method closing in on a root. funcArray evaluates the function and its
 * derivative, while plotInfo holds everything the canvas plot draws. calcFunc resamples the
 * function and resets the guesses, setLabels copies the guesses into the readouts, and
 * plotMouseDown or handleMessage move guesses directly. Each Step press goes through nextStep,
 * which restarts the worker thread; run then animates the ball, updates the guesses and the
 * relative-error window, and increments the step count.
 */
package Root;

import hamlet.AppFrame;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * This class demonstrates the bisection method and
 * Newton's Method of finding the root of a simple curve (the roots
 * of a curve are the x-values of the points where y=0).  The 
 * purpose of this class is to provide a rudimentary demonstration
 * of the use of computers to solve mathematical problems.
 */

public class Root
    extends AppFrame
    implements Runnable
{
    /** the running thread */
    Thread appThread;
    
    /** set when a step has been requested */
    boolean isNext = false;

    /** version string */
    public final String version = "v1.0";

    /** panel holding the step button and the step count */
    Panel funcAndStep;

    /** panel holding method input fields */
    Panel inputs;

    /** the <I>bisection</I> input group */
    Panel inputsBisection;

    /** portion of <U>inputs</U> Panel that processes Newton's method input */
    Panel inputsNewton;

    /** Panel containing <U>inputs</U> Panel and next button */
    Panel south;

    /** spare panel, not added to the frame */
    Panel stepAndStatus;

    /** status display above the plot */
    Status status;

    /** method names, used to pick the initial input card */
    Choice methodChoice;

    /** equation(s) to plot on graph */
    Choice funcChoice;

    /** step towards root */
    Button step;

    /** positive guess */
    CPanel posGuessOut;

    /** negative guess */
    CPanel negGuessOut;

    /** point midway between posGuess & negGuess */
    CPanel bisectOut;

    /** new point */
    CPanel newtonOut;

    /** number of iterations before root */
    IntLabel numStepsOut;

    /** menubar */
    MenuBar menubar;

    /** contains Bisection and Newtons Method selections */
    Menu methodMenu;

    /** list of plotable functions */
    Menu functionMenu;

    /** zoom out submenu */
    Menu zoomOutMenu;

    /** zoom options menu */
    Menu zoomMenu;

    /** zooms out by a factor of 2 */
    MenuItem zoomOut2Item;

    /** zooms out by a factor of 5 */
    MenuItem zoomOut5Item;

    /** zooms out by a factor of 10 */
    MenuItem zoomOut10Item;

    /** zoom in submenu */
    Menu zoomInMenu;

    /** zooms in by a factor of 2 */
    MenuItem zoomIn2Item;

    /** zooms in by a factor of 5 */
    MenuItem zoomIn5Item;

    /** zooms in by a factor of 10 */
    MenuItem zoomIn10Item;

    /**
     * Its label, "Bisection", is also the card name of inputsBisection, so action and
     * handleMessage can show the right input card straight from the item's label.
     */
    MenuItem bisectItem;
    /**
     * Its label, "Newtons Method", matches the card name of inputsNewton, in the same way as
     * bisectItem.
     */
    MenuItem newtonItem;

    /**
     * Preferences menu; its only item opens speedFrame.
     */
    Menu prefsMenu;

    /**
     * Menu item that brings speedFrame to the front so the animation delay can be changed.
     */
    MenuItem showSpeedFrame;

    /**
     * Window menu; its only item shows the relative-error window.
     */
    Menu windowMenu;

    /**
     * Menu item that shows relerror.
     */
    MenuItem relerrorItem;

    /** window for setting the animation speed */
    SpeedFrame speedFrame = new SpeedFrame(this);

    /**
     * Window whose text area run rewrites after every step with the relative change between the
     * old and new estimate; choosing a method from the menu clears it.
     */
    ErrorWin relerror = new ErrorWin();

    /** selected function */
    int curFunc;

    /**
     * Source of every function value: doFunc gives y and doDiriv gives the slope, and each array
     * entry supplies a name, a plot range (plotStart, plotStop) and default guesses. It must be
     * declared before posGuess, negGuess and guess, because their initializers read array[0].
     */
    FuncArray funcArray = new FuncArray(this);

    /** y-value for each x-value */
    PPoints fnPoints[] = new PPoints[150];

    /** next iterative step in points */
    PPoints dropBall = new PPoints();

    boolean doPlotInCalc = true;

    /** Boundaries of function for tangent line to stop & start drawing */
    PPoints lineBegin = new PPoints();
    /**
     * Right end of the Newton tangent line, paired with lineBegin.
     */
    PPoints lineEnd = new PPoints();

    /** vertical line from the x-axis at the next guess */
    PPoints fromXAxisBegin = new PPoints();
    /**
     * Lower end of the vertical line that run draws at the next Newton guess; its y is set to
     * -10000 so the line crosses the whole visible plot.
     */
    PPoints fromXAxisEnd = new PPoints();

    /** positive guess */
    double posGuess = funcArray.array[0].posGuess;

    /** negative guess */
    double negGuess = funcArray.array[0].negGuess;

    /** point between two guesses */
    double bisect;

    /** relerror bisection procedure */
    double prevBisect;

    /** x&y of posGuess */
    PPoints posGuessPt;

    /** x&y of negGuess */
    PPoints negGuessPt;

    /** x&y of point between two guesses  */
    PPoints bisectPt;

    /** x&y of current guess */
    PPoints guessPt;

    /** the current best guess for the root of the function */
    double guess = funcArray.array[0].guess;

    /**
     * Newton guess from before the latest step, kept only for the relative-error text.
     */
    double prevGuess;

    /**
     * Newton update x - f(x)/f'(x), computed at the start of each Newton step and copied into
     * guess once the animation ends.
     */
    double nextGuess;

    /** number of iterations before "guess" can be called <I>root</I> */
    int numSteps = 1;

    /** delay in milliseconds between animation frames */
    int animDelay = 10;

    /** contains values specifying all parameters of graph */
    PlotInfo plotInfo = new PlotInfo();

    /** visual plot of graph */
    MyCanvas plot = new MyCanvas(plotInfo, this);

    /** select bisection method */
    final public static int BISECTION = 0;

    /** select Newton's method */
    final public static int NEWTON = 1;

    /** stores currently selected root finding method */
    int rootMethod;

    /**
     * Value of run's guessIndex when the positive guess is the one moving to the bisection point.
     */
    final public static int POS_GUESS = 0;

    /**
     * Value of guessIndex when the negative guess is the one moving.
     */
    final public static int NEG_GUESS = 1;

    // constructor
    /**
     * Constructor - creats gui and calculates first function
     */
    public Root(int rootMethod)
    {
        // Must be set before setUpScreen, which selects the method choice and builds the status
        // display from it.
        this.rootMethod = rootMethod;
        // Every slot gets its own PPoints up front, because calcFunc and miniCalcFunc write x and
        // y into the existing objects rather than allocating new ones.
        for (int i = 0; i < 150; i++)
            fnPoints[i] = new PPoints();
        // Builds the panels, readouts, status and menus; calcFunc later needs these readouts and
        // the status to exist.
        setUpScreen();
        // Help text shown by AppFrame's help menu, assembled piece by piece into one string.
        helpText =
            " This applet graphically shows two methods for ";
        helpText +=
            "finding a\n root of a curve, the bisection method "
            + "and Newtons method,\n as they are described in "
            + "Chapters 8 and 12, respectively,\n of "
            + "\"Introduction to Scientific Programming\" by Alex R.\n "
            + "Morgan.\n\n";
        helpText += " File Menu\n" + "   + Reset:  Returns to the default guess(es) for \n "
            + "            this function\n"
            + "   + Refresh: Refreshes the applet\n"
            + "   + Hide:  Removes the applet from the display\n"
            + "   + Quit:  Terminates the applet\n\n";
        helpText += " Help Menu\n" + "   + With Applet:  Displays this help dialog\n\n";
        helpText +=
            " Method Menu\n" + "   + Bisection: Solve for a root using the bisection method\n"
            + "   + Newton's Method: Solve for a root using\n " + "\t\t      Newton's method\n\n";
        helpText += " Function Menu\n" + "   + Select a function to plot from the list\n\n";
        helpText +=
            " Zoom Menu\n" + "   + Out\n" + "       + By 2: \tDouble the amount of the plot seen\n";

        helpText += "       + By 5: \tMultiply by 5 the amount of the plot seen\n";

        helpText += "       + By 10: \tMultiply by 10 the amount of the plot seen\n";

        helpText += "   + In\n" + "       + By 2: \tHalf the amount of the plot seen\n"
            + "       + By 5: \tDivide by 5 the amount of the plot seen\n";

        helpText += "       + By 10: \tDivide by 10 the amount of the plot seen\n\n";

        helpText += " Step Button\n"
            + "   + One step (in the current method) towards finding the root\n\n";
        helpText +=
            " Mouse Actions\n" + "   + Mouse Click: Moves Guess\n"
            + "       Bisection Method\n" + "         + Clicking in an area where the"
            + " function is positive\n" + "           moves the positive guess\n";

        helpText += "         + Clicking in an area where the function is negative\n"
            + "           moves the negative guess\n";

        helpText += "       Newtons Method\n" + "         + Clicking moves the initial guess\n";

        helpText += "   + Mouse Drag: \tDefine a rectangle to zoom in on\n\n";
        helpText += " Displayed Information\n" + "   + Graph\n"
            + "       + A graph of the chosen function\n"
            + "       Bisection Method\n" + "         + Two guesses, one positive (magenta)"
            + " and one negative\n" + "           (red).  When you step, the bisection"
            + " point shows up\n           in blue between the two guesses and one of"
            + " the\n           guesses moves to the bisection point.\n"
            + "       Newton's Method\n"
            + "         + One guess (magenta) and the tangent line (pink).\n"
            + "           When you step, the ball drops along the tangent \n"
            + "           line and then a line straight up from the x-axis to\n"
            + "           the function apears (pink) and the ball travels up \n           it.\n";

        helpText += "   + Below the Graph\n" + "       Bisection Method\n"
            + "         + Positive Guess: The x and y positions\n"
            + "             of the positive guess\n "
            + "        + Bisection Point: The x and y positions of the point\n"
            + "             half-way between the positive and the\n"
            + "             negative guess.  When the y equals 0,\n"
            + "             we have found a root\n"
            + "         + Negative Guess: The x and y positions\n"
            + "             of the negative guess\n"
            + "       Newton's Method\n"
            + "         + Guess: The x and y positions of the current guess\n";

        // Sizes the frame to its components before the first plot is computed.
        pack();
        // Computes the first plot with curFunc still 0, so the first function and its default
        // guesses are shown.
        calcFunc();
    }

    /**
     * Method used to start the thread.
     */
    public void start()
    {
        // Only one worker thread is launched at a time; a non-null appThread means a step has
        // already been started.
        if (appThread == null)
        {
            // The thread runs this object's run method, which performs exactly one step and then
            // ends.
            appThread = new Thread(this);
            appThread.start();

        } // end if
    } // end start

    /**
     * Called to stop a thread
     */
    public synchronized void stop()
    {
        // Since both stop and run lock this object, a call made while a step is animating waits
        // until run returns, and only then stops the finished thread.
        if (appThread != null)
            appThread.stop();
        // Clearing the reference lets the next start launch a fresh thread.
        appThread = null;
    } // end stop

    /**
     * Run is the method called by its thread once it has been started.
     */
    public synchronized void run()
    {
        // Performs one animated step of the selected method on the plot's Graphics, then refreshes
        // the readouts. Sleeping inside this synchronized method keeps the lock, so a Step press
        // waits in stop until the animation ends.
        double ballStartX;
        double ballX;
        double guess, slope, stepX;
        Graphics g = plot.getGraphics();
        int guessIndex; //0 for posGuess, 1 for negGuess
        Color ballColor;
        PPoints beginPrevBall;
        double ballY;
        double stepY;
        // Low priority keeps the animation from crowding out the event thread.
        appThread.setPriority(Thread.MIN_PRIORITY);

        // Bisection step: whichever guess has the same sign as f(bisect) moves to bisect, so the
        // guesses keep bracketing a sign change.
        if (rootMethod == BISECTION)
        {
            // A value of exactly zero counts as positive here, so the positive guess moves.
            if (funcArray.doFunc(bisect) < 0)
            {
                // f(bisect) is negative, so the ball starts at the old negative guess, and the
                // negative guess becomes the bisection point.
                guessIndex = NEG_GUESS;
                ballStartX = this.negGuess;
                this.negGuess = bisect;
                ballColor = plotInfo.negGuessColor;
            }

            else
            {
                guessIndex = POS_GUESS;
                // The ball starts at the old positive guess, which is then replaced by the
                // bisection point.
                ballStartX = posGuess;
                posGuess = bisect;
                ballColor = plotInfo.guessesColor;
            }

            //Draw the bisection point
            plot.circle(plotInfo.bisect, g, plotInfo.bisectColor, true);
            // The bisection point is drawn just before this; showBisect marks it as on screen
            // until the animation finishes.
            plotInfo.showBisect = true;

            try
            {
                // Short pause so the bisection point is visible before the ball starts moving.
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
            }

            // The ball covers the distance in 50 equal steps; for example, moving from 3 to 1
            // gives stepX = -0.04.
            stepX = (bisect - ballStartX) / 50.0;
            // First position to erase, which matches the first position drawn in the loop.
            beginPrevBall = getPoint(ballStartX);
            // The loop runs i = 0 to 50 and draws ballX before each increment, so the last frame
            // is at ballStartX + 50 * stepX, which is bisect.
            ballX = ballStartX;

        /* Erase old ball and draw new ball making it look animated */
            for (int i = 0; i <= 50; i++)
            {
                // The ball follows the curve: y is evaluated at each intermediate x, so it slides
                // along the function and not along a straight chord.
                dropBall.x = ballX;
                dropBall.y = funcArray.doFunc(ballX);

                // The lock on plotInfo groups the two circle draws with the update of the guess
                // point that the canvas will redraw.
                synchronized (plotInfo)
                {
                    // Same call on the previous position, then on the new one, with the same
                    // colour and flag; together these move the ball one frame.
                    plot.circle(beginPrevBall, g, ballColor, true);
                    plot.circle(dropBall, g, ballColor, true);
                    // Copied so that the next change to dropBall does not alter the stored
                    // previous position.
                    beginPrevBall = new PPoints(dropBall);
                    // The moving guess in plotInfo follows the ball, so a repaint during the
                    // animation draws it where it currently is.
                    if (guessIndex == POS_GUESS)
                        plotInfo.posGuess = new PPoints(dropBall);
                    else if (guessIndex == NEG_GUESS)
                        plotInfo.negGuess = new PPoints(dropBall);
                    // Flushes pending drawing so each frame appears before the thread sleeps.
                    getToolkit().sync();
                }

                // A delay of zero from the speed window means no sleep, only a yield to other
                // threads.
                if (this.animDelay == 0)
                {
                    Thread.yield();
                }

                else
                {
                    try
                    {
                        Thread.sleep(this.animDelay);
                    }
                    catch (InterruptedException e)
                    {
                    }
                }

                // Advanced after drawing, so the first frame is exactly at ballStartX.
                ballX += stepX;
            } // end for

            // Same call as before the loop, now paired with clearing showBisect.
            plot.circle(plotInfo.bisect, g, plotInfo.bisectColor, true);
            plotInfo.showBisect = false;
            getToolkit().sync();
            // The previous bisection point is kept only for the relative-error text.
            prevBisect = bisect;
            // The new midpoint of the narrowed bracket becomes the next bisection point to show.
            bisect = bisection(posGuess, this.negGuess);

            //RelError
            this.relerror.text.setText(
                "| oldBisection - newBisection |\n" + "| -------------------"
                + "-------- |\n" + "|         oldBisection        "
                + "|\n\n");
            // Written as abs((old - new) / old): a negative new value is printed as "+ |new|" to
            // avoid a double minus, so old 2 and new -1 print "abs( ( 2.0 + 1.0 ) / 2.0 ) = 1.5".
            this.relerror.text.appendText("abs( ( " + prevBisect);
            if (bisect >= 0)
                this.relerror.text.appendText(" - " + bisect);
            else
                this.relerror.text.appendText(" + " + (-bisect));
            this.relerror.text.appendText(
                " ) / " + prevBisect + " ) = " + Math.abs((prevBisect - bisect) / prevBisect));

            // The shown bisection point moves to the new midpoint; its y tells the user how close
            // it is to a root.
            plotInfo.bisect.x = bisect;
            plotInfo.bisect.y = funcArray.doFunc(bisect);

            try
            {
                Thread.sleep(300);
            }
            catch (InterruptedException e)
            {
            }
        }

        else if (rootMethod == NEWTON)
        {
            // Newton update: for example, f(x) = x^2 - 2 at guess 2 gives f = 2 and f' = 4, so
            // nextGuess = 2 - 2/4 = 1.5.
            nextGuess = this.guess - funcArray.doFunc(this.guess) / funcArray.doDiriv(this.guess);
            // Start point of the tangent animation, copied so that later changes to plotInfo.guess
            // do not move it.
            beginPrevBall = new PPoints(plotInfo.guess);
            PPoints beginTangPt = new PPoints(plotInfo.guess);

            /* Move the ball along the tangent line */

            stepX = (nextGuess - this.guess) / 10;
            // The tangent slope is fixed at the old guess for the whole slide, and stepX splits
            // the distance to nextGuess into 10 steps.
            slope = funcArray.doDiriv(this.guess);
            // The local guess shadows the field: the local moves along x while this.guess stays at
            // the tangent point.
            guess = this.guess;

            // Frames i = 0 to 10 land at x = this.guess + i * stepX, so the last frame is at
            // nextGuess, where the tangent meets y = 0.
            for (int i = 0; i <= 10; i++)
            {
                // Newton frames lock the canvas object, while bisection frames lock plotInfo.
                synchronized (plot)
                {
                    dropBall.x = guess;
                    // Point on the tangent line y = f'(g)(x - g) + f(g) through the old guess g.
                    dropBall.y = slope * (guess - this.guess) + funcArray.doFunc(this.guess);
                    plot.circle(beginTangPt, g, plotInfo.guessesColor, true);
                    plot.circle(dropBall, g, plotInfo.guessesColor, true);
                    getToolkit().sync();
                    beginTangPt = new PPoints(dropBall);
                    // plotInfo.guess follows the ball so a repaint draws it at its current place.
                    plotInfo.guess = new PPoints(dropBall);
                } // end synchronized

                try
                {
                    Thread.sleep(this.animDelay);
                    Thread.yield();
                }
                catch (InterruptedException e)
                {
                }

                // Advanced after drawing, so the first frame is the tangent point itself.
                guess += stepX;
            } // end for

            /* Draw Line To X Axis */

            try
            {
                // Pause at the x-axis before the vertical line appears.
                Thread.sleep(200);
                Thread.yield();
            }
            catch (InterruptedException e)
            {
            }

            // Vertical line at nextGuess from y = 10000 down to y = -10000, long enough to cross
            // the visible plot.
            fromXAxisBegin.x = nextGuess;
            fromXAxisBegin.y = 10000.0;
            fromXAxisEnd.x = nextGuess;
            fromXAxisEnd.y = -10000.0;
            plotInfo.fromXAxis[0] = fromXAxisBegin;
            plotInfo.fromXAxis[1] = fromXAxisEnd;
            // The DRAW_FROM_X_AXIS state tells the canvas the vertical line is on screen until it
            // is set back to NO_CHANGE below.
            plotInfo.state = PlotInfo.DRAW_FROM_X_AXIS;
            plot.line(plotInfo.fromXAxis, g, plotInfo.fromXAxisColor, true);

            // The ball now sits at (nextGuess, 0), where the tangent slide ended, and climbs from
            // there.
            beginPrevBall = new PPoints(plotInfo.guess);
            ballY = 0.0;
            // The rise to the curve is split into 25 steps; frames i = 0 to 25 end at y = 25 *
            // stepY, which is f(nextGuess), and a negative f makes the ball move down.
            stepY = funcArray.doFunc(nextGuess) / 25.0;

            /* Move the ball from the x axis up to the function */

            for (int i = 0; i <= 25; i++)
            {
                // Each frame erases the previous ball position and draws the new one, then
                // flushes, under the canvas lock.
                synchronized (plot)
                {
                    dropBall.x = nextGuess;
                    dropBall.y = ballY;
                    plot.circle(beginPrevBall, g, plotInfo.guessesColor, true);
                    plot.circle(dropBall, g, plotInfo.guessesColor, true);
                    getToolkit().sync();
                    beginPrevBall = new PPoints(dropBall);
                    plotInfo.guess = new PPoints(dropBall);
                }

                try
                {
                    Thread.sleep(this.animDelay);
                    Thread.yield();
                }
                catch (InterruptedException e)
                {
                }
                // Raised after drawing, so the first frame is on the x-axis.
                ballY += stepY;
            } // end for

            // State is reset before the line is drawn again, so the canvas no longer treats the
            // vertical line as shown.
            plotInfo.state = PlotInfo.NO_CHANGE;
            plot.line(plotInfo.fromXAxis, g, plotInfo.fromXAxisColor, true);

            // The old guess is kept for the relative-error text, and the new guess becomes
            // current.
            prevGuess = this.guess;
            this.guess = nextGuess;

            //RelError

            this.relerror.text.setText(
                "| oldGuess - newGuess |\n" + "| --------------------"
                + "|\n" + "|         oldBuess    |\n\n");

            // Same layout as the bisection text, abs((old - new) / old); for example, 2 and 1.5
            // print "abs( ( 2.0 - 1.5 ) / 2.0 ) = 0.25".
            this.relerror.text.appendText("abs( ( " + prevGuess);
            if (this.guess >= 0)
                this.relerror.text.appendText(" - " + this.guess);
            else
                this.relerror.text.appendText(" + " + (-this.guess));

            this.relerror.text.appendText(" ) / " + prevGuess + " ) = " + Math.abs((prevGuess - this.guess) / prevGuess));

            // The guess marker moves onto the curve at the new x.
            plotInfo.guess = getPoint(this.guess);
            // The old tangent is drawn again before tangLine is replaced, with the same call that
            // draws the new one below.
            plot.line(plotInfo.tangLine, g, plotInfo.tangColor, true);

            /* Tangent Line */
            lineBegin.x = plotInfo.min.x;
            // The new tangent through the updated guess spans the visible x range from
            // plotInfo.min.x to plotInfo.max.x.
            lineBegin.y = funcArray.doDiriv(this.guess) * (plotInfo.min.x - this.guess) + funcArray.doFunc(this.guess);
            lineEnd.x = plotInfo.max.x;
            lineEnd.y = funcArray.doDiriv(this.guess) * (plotInfo.max.x - this.guess) + funcArray.doFunc(this.guess);
            // tangLine keeps references to lineBegin and lineEnd, the same objects calcFunc fills.
            plotInfo.tangLine[0] = lineBegin;
            plotInfo.tangLine[1] = lineEnd;

            try
            {
                Thread.sleep(200);
                Thread.yield();
            }
            catch (InterruptedException e)
            {
            }

            // Draws the tangent at the new guess, which is where the next step will start.
            plot.line(plotInfo.tangLine, g, plotInfo.tangColor, true);
        }
        else
        {
            // Reached only if rootMethod is neither BISECTION nor NEWTON; the step count still
            // increases below.
            System.out.println("Unknown Root Finding Method");
        }
        // end if
        g.dispose();

        // Copies the updated guesses into the readouts after the Graphics has been released.
        setLabels();
        // Pre-increment, so the shown count rises by one for each step that ran.
        numStepsOut.setValue(++numSteps);
    } // end run

    /**
     *Returns a point as a PPoints object
     */
    PPoints getPoint(double x)
    {
        // The point on the current curve at x; used for markers and to start animations.
        PPoints pt = new PPoints();
        pt.x = x;
        pt.y = funcArray.doFunc(x);

        return pt;
    }

    /**
     * Sets up and draws graphical interface
     */
    void setUpScreen()
    {
        // Builds every component; it must run before calcFunc, whose setLabels and status.set use
        // the readouts and the status created here.
        this.setTitle("Finding Roots of Equations");
        this.setLayout(new BorderLayout(4, 4));
        this.funcAndStep = new Panel();
        this.stepAndStatus = new Panel();
        this.inputs = new Panel();
        this.inputsBisection = new Panel();
        this.inputsNewton = new Panel();
        this.south = new Panel();

        // GridLayout with one row and any number of columns, so the step button and the count
        // share the row equally.
        this.funcAndStep.setLayout(new GridLayout(1, 0, 4, 4));
        this.inputsBisection.setLayout(new GridLayout(1, 0, 4, 4));
        this.south.setLayout(new BorderLayout());
        this.stepAndStatus.setLayout(new BorderLayout());

        // Filled with every function name in funcArray order, so item index equals the curFunc
        // index.
        this.funcChoice = new Choice();
        for (int i = 0; i < this.funcArray.size; i++)
            this.funcChoice.addItem(this.funcArray.array[i].name);

        // Item order matches BISECTION = 0 and NEWTON = 1, so select(rootMethod) picks the
        // matching name.
        this.methodChoice = new Choice();
        this.methodChoice.addItem("Bisection");
        this.methodChoice.addItem("Newtons Method");
        // The selected item's text is also used as a card name below, to show the starting input
        // card.
        this.methodChoice.select(this.rootMethod);

        // The only Button in this frame; action sends any Button action event to nextStep.
        this.step = new Button("Step");
        this.numStepsOut = new IntLabel("Number Of Steps", this.numSteps);

        this.funcAndStep.add(this.step);
        this.funcAndStep.add(this.numStepsOut);
        // Built before the guesses are calculated; calcFunc later updates it through status.set.
        this.status = new Status(this.funcArray, this.rootMethod, this.curFunc);

        //      Console Part
        this.posGuessOut = new CPanel(
            "Positive Guess",
            this.posGuess,
            this.funcArray.doFunc(this.posGuess),
            plotInfo.guessesColor);
        // The bisection point is computed here because its readout needs an initial value;
        // calcFunc recomputes it afterwards.
        this.bisect = bisection(this.posGuess, this.negGuess);
        this.bisectOut = new CPanel(
            "Bisection Point",
            this.bisect,
            this.funcArray.doFunc(this.bisect),
            plotInfo.bisectColor);
        this.negGuessOut = new CPanel(
            "Negative Guess",
            this.negGuess,
            this.funcArray.doFunc(this.negGuess),
            plotInfo.negGuessColor);
        this.inputsBisection.add(this.posGuessOut);
        this.inputsBisection.add(this.bisectOut);
        this.inputsBisection.add(this.negGuessOut);
        // Newton readout, shown on its own card in place of the three bisection readouts.
        this.newtonOut = new CPanel("Guess", this.guess, this.funcArray.doFunc(this.guess), plotInfo.guessesColor);
        this.inputsNewton.add(this.newtonOut);

        // CardLayout shows one method's readouts at a time; the card names "Bisection" and
        // "Newtons Method" match both the choice items and the method menu labels.
        this.inputs.setLayout(new CardLayout());
        this.inputs.add("Bisection", this.inputsBisection);
        this.inputs.add("Newtons Method", this.inputsNewton);
        ((CardLayout) this.inputs.getLayout()).show(this.inputs, this.methodChoice.getSelectedItem());

        //      Add Parts
        this.south.add("North", this.funcAndStep);
        // The readout cards sit under the step row, and the whole south panel sits below the plot.
        this.south.add("Center", this.inputs);

        //      Plot Part
        this.plot.resize(200, 200);
        // Initial size, colours and placement of the plot, with the status above it and the
        // controls below.
        this.plot.setForeground(Color.cyan);
        this.plot.setBackground(Color.gray);
        this.add("North", this.status);
        this.add("Center", this.plot);
        this.add("South", this.south);

        // The method menu labels double as card names, which action uses to switch cards.
        methodMenu = new Menu("Method");
        methodMenu.add(bisectItem = new MenuItem("Bisection"));
        methodMenu.add(newtonItem = new MenuItem("Newtons Method"));

        functionMenu = new Menu("Function");

        // Function menu items carry the functions' names; action finds the selected function by
        // matching its label.
        for (int i = 0; i < funcArray.size; i++)
            functionMenu.add(new MenuItem(funcArray.array[i].name));

        zoomOutMenu = new Menu("Out");
        zoomOutMenu.add(zoomOut2Item = new MenuItem("By 2"));
        zoomOutMenu.add(zoomOut5Item = new MenuItem("By 5"));
        zoomOutMenu.add(zoomOut10Item = new MenuItem("By 10"));
        zoomInMenu = new Menu("In");
        zoomInMenu.add(zoomIn2Item = new MenuItem("By 2"));
        zoomInMenu.add(zoomIn5Item = new MenuItem("By 5"));
        zoomInMenu.add(zoomIn10Item = new MenuItem("By 10"));
        zoomMenu = new Menu("Zoom");
        zoomMenu.add(zoomOutMenu);
        zoomMenu.add(zoomInMenu);
        prefsMenu = new Menu("Preferences");
        prefsMenu.add(showSpeedFrame = new MenuItem("Speed"));
        windowMenu = new Menu("Window");
        windowMenu.add(relerrorItem = new MenuItem("Relative Error"));

        // These menus are appended to the bar returned by getMenuBar, after any menus already on
        // it.
        menubar = this.getMenuBar();
        menubar.add(methodMenu);
        menubar.add(functionMenu);
        menubar.add(zoomMenu);
        menubar.add(prefsMenu);
        menubar.add(windowMenu);
    }

    /**
     * Calculates the points for the equation as well as other necessary points
     */
    public void calcFunc()
    {
        // Resets the guesses to the current function's defaults, samples the function over its
        // default range, and hands the samples, bounds and method-specific points to plotInfo.
        // reset and every function or method change go through here.
        PPoints min = new PPoints();
        PPoints max = new PPoints();

        // Range and default guesses come from the entry at curFunc.
        double start = funcArray.array[this.curFunc].plotStart;
        double stop = funcArray.array[this.curFunc].plotStop;
        // Default guesses overwrite any guesses moved by clicks or steps, which is how reset
        // works.
        this.posGuess = funcArray.array[this.curFunc].posGuess;
        this.negGuess = funcArray.array[this.curFunc].negGuess;
        this.guess = funcArray.array[this.curFunc].guess;
        // 90 equal intervals; for example, plotStart -5 and plotStop 4 give stepX 0.1 and samples
        // at -5, -4.9, and so on, about 91 points, depending on rounding of the last step against
        // stop.
        double x = start;
        double stepX = (stop - start) / 90.0;
        double minY = 0;
        double maxY = 0;
        double minX = 0;
        double maxX = 0;
        int numPoints = 0;

        // Each sample is written into the existing fnPoints objects, with y taken from doFunc.
        while (x <= stop)
        {
            this.fnPoints[numPoints].x = x;
            fnPoints[numPoints].y = funcArray.doFunc(x);

            // The first sample seeds all four extremes so later comparisons have real values to
            // compare against.
            if (numPoints == 0)
            {
                minY = fnPoints[numPoints].y;
                maxY = fnPoints[numPoints].y;
                minX = fnPoints[numPoints].x;
                maxX = fnPoints[numPoints].x;
            }

            // The x extremes are tracked together with the y extremes; with a rising x they end up
            // as the first and last samples.
            if (fnPoints[numPoints].y < minY)
                minY = fnPoints[numPoints].y;

            if (fnPoints[numPoints].y > maxY)
                maxY = fnPoints[numPoints].y;

            if (fnPoints[numPoints].x < minX)
                minX = fnPoints[numPoints].x;

            if (fnPoints[numPoints].x > maxX)
                maxX = fnPoints[numPoints].x;

            // x grows by repeated addition, so rounding decides whether a sample lands exactly on
            // stop.
            x = x + stepX;
            numPoints += 1;
        }

        /* Widen the y range by 2 percent to allow room
       above and below the graph for drawing */

        double yVerticleMin, yVerticleMax;
        double max2;

        // For example, minY -2 and maxY 8 give max2 = 8 + 0.02 * 10 = 8.2, then yVerticleMin = -2
        // - 0.02 * 10.2 = -2.204; the bottom margin is based on the range after the top was
        // already widened.
        max2 = maxY + 0.02 * (maxY - minY);
        yVerticleMin = minY - 0.02 * (max2 - minY);
        yVerticleMax = max2;
        // min and max give the corners of the plotted area: x from the samples and y with the
        // margin.
        min.x = minX;
        min.y = yVerticleMin;
        max.x = maxX;
        max.y = yVerticleMax;

        // The method decides which guess points are computed and which calcFnSet overload gets
        // them.
        if (rootMethod == BISECTION)
        {
            posGuessPt = getPoint(this.posGuess);
            negGuessPt = getPoint(this.negGuess);
            bisect = bisection(this.posGuess, this.negGuess);
            bisectPt = getPoint(bisect);
            // numPoints - 1 is the index of the last filled sample, not the number of samples.
            plotInfo.calcFnSet(fnPoints, numPoints - 1, min, max, rootMethod, posGuessPt,
                negGuessPt, bisectPt);
        }
        else // (rootMethod == NEWTON)
        {
            // Newton needs one guess point plus a tangent line across the function's default plot
            // range.
            guessPt = getPoint(this.guess);

            /* Tangent Line */
            lineBegin.x = start;
            // Tangent through (guess, f(guess)) with slope f'(guess), evaluated at both ends of
            // the range.
            lineBegin.y = funcArray.doDiriv(guess) * (start - guess) + funcArray.doFunc(guess);
            lineEnd.x = stop;
            lineEnd.y = funcArray.doDiriv(guess) * (stop - guess) + funcArray.doFunc(guess);
            plotInfo.calcFnSet(fnPoints, numPoints - 1, min, max, lineBegin, lineEnd,
                rootMethod, guessPt);
        }

        // Refreshes the readouts, the status line and the canvas for the new function, method and
        // guesses.
        setLabels();
        status.set(rootMethod, curFunc);
        plot.repaint();
    }

    /**
     * File > Reset: back to the current function's default guess(es) and a step count of 1
     */
    public void reset()
    {
        // calcFunc restores the default guesses; the step count then goes back to 1.
        calcFunc();
        numSteps = 1;
        numStepsOut.setValue(numSteps);
    }

    /**
     * Recalculates the function points for the currently visible x range
     */
    void miniCalcFunc()
    {
        // Resamples the function across the x range currently visible, without resetting guesses,
        // and swaps the new samples into plotInfo.
        PPoints min = new PPoints();
        PPoints max = new PPoints();

        // The range comes from plotInfo's current bounds, not from the function's defaults, so the
        // samples follow the visible window.
        double start = plotInfo.min.x;
        double stop = plotInfo.max.x;
        // The same 90 intervals as calcFunc, applied to the visible range.
        double stepX = (stop - start) / 90.0;
        double x = start;
        double minY = 0;
        double maxY = 0;
        double minX = 0;
        double maxX = 0;
        int numPoints = 0;

        // Same sampling and extreme tracking as calcFunc; the extremes here are not passed on.
        while (x <= stop)
        {
            this.fnPoints[numPoints].x = x;
            fnPoints[numPoints].y = funcArray.doFunc(x);

            if (numPoints == 0)
            {
                minY = fnPoints[numPoints].y;
                maxY = fnPoints[numPoints].y;
                minX = fnPoints[numPoints].x;
                maxX = fnPoints[numPoints].x;
            }
            if (fnPoints[numPoints].y < minY)
                minY = fnPoints[numPoints].y;
            if (fnPoints[numPoints].y > maxY)
                maxY = fnPoints[numPoints].y;
            if (fnPoints[numPoints].x < minX)
                minX = fnPoints[numPoints].x;
            if (fnPoints[numPoints].x > maxX)
                maxX = fnPoints[numPoints].x;
            x = x + stepX;
            numPoints += 1;
        }

        // Only Newton has a line that depends on the view; here min and max hold the tangent's
        // ends.
        if (rootMethod == NEWTON)
        {
            /* Tangent line across the visible x range */
            min.x = plotInfo.min.x;
            // Tangent at the current guess, evaluated at the left and right edges of the view.
            min.y = funcArray.doDiriv(guess) * (plotInfo.min.x - guess) + funcArray.doFunc(guess);
            max.x = plotInfo.max.x;
            max.y = funcArray.doDiriv(guess) * (plotInfo.max.x - guess) + funcArray.doFunc(guess);
            plotInfo.tangLine[0] = min;
            plotInfo.tangLine[1] = max;
        }
        // end if NEWTON

        plotInfo.fnPoints = this.fnPoints;
        // The new samples and tangent are stored; the labels and canvas are refreshed with them.
        setLabels();
        plot.repaint();
    }

    /**
     * Allows the "step" button to call a step of the program
     */
    void nextStep()
    {
        // Step button handler: stop waits for any running step to finish, then start launches a
        // new thread that runs one more step.
        isNext = true;
        this.stop();
        this.start();
    } // end nextStep

    /**
     * Applies a text command made of space-separated tokens: "Bisection" with optional "PosGuess
     * x" and "NegGuess y", "Newton", "Function n" and "zoom in|out f". The command is parsed
     * first; recalculation, guess placement and zoom happen only after parsing succeeds.
     */
    protected void handleMessage(String message)
    {
        // StringTokenizer splits on whitespace, so tokens may be separated by any mix of spaces,
        // tabs or newlines.
        StringTokenizer st = new StringTokenizer(message);
        String token = "";
        boolean changedFunc = false;
        boolean changedMethod = false;
        boolean zoom = false;
        boolean changedBisectGuess = false;
        // NaN means that guess was not given; it is checked with isNaN after parsing.
        double msgPosGuess = Double.NaN, msgNegGuess = Double.NaN;
        double zoomFactor = 1.0;
        // Set when a token has been read but belongs to the next command, so the loop reuses it
        // instead of reading another.
        boolean errToken = false;
        try
        {
            // Example: "Bisection PosGuess 1.5 NegGuess -2 zoom in 2" sets the method, reads both
            // guesses, carries "zoom" over through errToken, and ends with zoomFactor 0.5.
            while (st.hasMoreTokens())
            {
                // A carried-over token is processed once, and the flag is then cleared.
                if (!errToken)
                    token = st.nextToken();
                else
                    errToken = false;
                // Keywords are matched case-insensitively.
                if (token.equalsIgnoreCase("Bisection"))
                {
                    rootMethod = Root.BISECTION;
                    changedMethod = true;
                    // Any token after "Bisection" is either a guess keyword or the next command.
                    if (st.hasMoreTokens())
                    {
                        token = st.nextToken();
                        // Not a guess keyword: it is kept as the next command and reprocessed at
                        // the top of the loop.
                        if (!(token.equalsIgnoreCase("PosGuess")
                            || token.equalsIgnoreCase("NegGuess")))
                        {
                            // The token is already in token, so continue skips straight to the
                            // next pass, which reuses it.
                            errToken = true;
                            continue;
                        }
                        // At most two guess pairs are read after one Bisection; a third keyword is
                        // carried over to the outer loop.
                        for (int i = 0; i < 2; i++)
                        {
                            if (token.equalsIgnoreCase("PosGuess"))
                            {
                                changedBisectGuess = true;
                                // A missing value throws NoSuchElementException and a non-numeric
                                // one throws NumberFormatException; both are caught below.
                                msgPosGuess = Double.valueOf(st.nextToken()).doubleValue();
                            }
                            else if (token.equalsIgnoreCase("NegGuess"))
                            {
                                changedBisectGuess = true;
                                msgNegGuess = Double.valueOf(st.nextToken()).doubleValue();
                            }
                            else
                                break;
                            // A token after a guess value is the next command, handled as above.
                            errToken = st.hasMoreTokens();
                            // No more tokens means the message ended after a guess value.
                            if (!errToken)
                                break;
                            // The next token is read ahead; if it is not a guess keyword, the
                            // break below leaves errToken set so it is reused.
                            token = st.nextToken();
                        }
                    }
                }
                else if (token.equalsIgnoreCase("Newton"))
                {
                    // The method switch is applied by calcFunc after parsing.
                    rootMethod = Root.NEWTON;
                    changedMethod = true;
                }
                else if (token.equalsIgnoreCase("Function"))
                {
                    int oldCurFunc = curFunc;
                    // The index follows the function menu order; the bounds check below restores
                    // the old index for out-of-range values.
                    curFunc = Integer.valueOf(st.nextToken()).intValue();
                    // Valid indices are 0 to funcArray.size - 1.
                    if (curFunc < 0 || curFunc >= funcArray.size)
                    {
                        curFunc = oldCurFunc;
                        System.err.println("Error in message - too many tokens");
                        System.err.println("Msg: " + message);
                        // Returns before any of the updates after the loop are applied.
                        return;
                    }
                    changedFunc = true;
                }
                else if (token.equalsIgnoreCase("zoom"))
                {
                    // The token after zoom must be in or out; anything else ends handling with an
                    // error.
                    token = st.nextToken();
                    if (token.equalsIgnoreCase("in"))
                    {
                        // Zooming in by n uses 1/n, the same as the Zoom In menu; for example
                        // "zoom in 5" gives 0.2.
                        zoomFactor = 1.0 / Double.valueOf(st.nextToken()).doubleValue();
                        zoom = true;
                    }
                    else if (token.equalsIgnoreCase("out"))
                    {
                        // Zooming out uses the factor as given, as the Zoom Out menu does.
                        zoomFactor = Double.valueOf(st.nextToken()).doubleValue();
                        zoom = true;
                    }
                    else
                    {
                        System.err.println(
                            "Error in message - Zoom has no option " + token);
                        System.err.println("Msg: " + message);
                        return;
                    }
                }
                else
                {
                    // Any unknown keyword ends handling, with no update applied.
                    System.err.println("Error in message - too many tokens");
                    System.err.println("Msg: " + message);
                    return;
                }
            }
        }
        catch (NoSuchElementException e)
        {
            // Raised by nextToken when a keyword is missing the value it needs.
            System.err.println("Error in message - format error");
            System.err.println(
                "Msg: " + message + "; "
                + "Error token: " + e.getMessage());
            return;
        }
        catch (NumberFormatException e)
        {
            // Raised by Double.valueOf or Integer.valueOf on text that is not a number.
            System.err.println("Error in message - format error in number");
            System.err.println("Msg: " + message);
            System.err.println("Error token: " + e.getMessage());
            return;
        }

        // calcFunc resets guesses to the defaults and resamples the plot; the card is chosen by
        // the menu label that matches the card name.
        if (changedFunc || changedMethod)
        {
            calcFunc();
            ((CardLayout) inputs.getLayout()).show(inputs, rootMethod == BISECTION ? bisectItem.getLabel() : newtonItem.getLabel());
        }
        // Given guesses are placed after the defaults, as clicks at those x values would place them.
        if (changedBisectGuess)
        {
            // plotMouseDown files each x by the sign of f(x), not by the keyword, so "PosGuess 1"
            // where f(1) <= 0 moves the negative guess; it also resets the step count.
            if (!Double.isNaN(msgPosGuess))
                plotMouseDown(msgPosGuess, 0);
            if (!Double.isNaN(msgNegGuess))
                plotMouseDown(msgNegGuess, 0);
        }
        // Zoom is applied last, so it acts on the plot as recalculated above.
        if (zoom)
        {
            // The factor is applied by the canvas's zoom, then repainted.
            plot.zoom(zoomFactor);
            plot.repaint();
        }
    }

    /**
     * Handles the step button and all menu selections
     */
    public boolean action(Event evt, Object obj)
    {
        // AppFrame handles its own events first; when it does, nothing below runs.
        if (super.action(evt, obj))
            return true;
        // The Step button is the only Button here, so any Button action starts a step.
        if ((evt.target instanceof Button) && evt.id == Event.ACTION_EVENT)
        {
            // Waits for any step still running, then starts the next one.
            nextStep();
            return true;
        }
        else if (evt.target instanceof MenuItem)
        {
            // Switching method: rootMethod must be set before calcFunc, which branches on it.
            if (evt.target.equals(bisectItem) || evt.target.equals(newtonItem))
            {
                if (evt.target.equals(bisectItem))
                    rootMethod = BISECTION;
                else if (evt.target.equals(newtonItem))
                    rootMethod = NEWTON;
                ((CardLayout) this.inputs.getLayout()).show(
                    this.inputs, ((MenuItem) evt.target).getLabel());
                // plotInfo gets the method too, so the canvas draws the matching markers.
                plotInfo.method = rootMethod;
                // Recalculation restores the default guesses, so the step count and relative-error
                // text are reset to match.
                calcFunc();
                numSteps = 1;
                numStepsOut.setValue(this.numSteps);
                // Clears the last step's relative-error text.
                relerror.text.setText("");
                return true;
            }
            else if (evt.target.equals(showSpeedFrame))
            {
                // show makes the speed window visible and toFront raises it above this frame.
                speedFrame.show();
                speedFrame.toFront();
                return true;
            }

            else if (evt.target.equals(zoomOut2Item))
            {
                plot.zoom(2);
                plot.repaint();
            }

            else if (evt.target.equals(zoomOut5Item))
            {
                plot.zoom(5);
                plot.repaint();
            }

            else if (evt.target.equals(zoomOut10Item))
            {
                plot.zoom(10);
                plot.repaint();
            }

            else if (evt.target.equals(zoomIn2Item))
            {
                plot.zoom(.5);
                plot.repaint();
            }

            else if (evt.target.equals(zoomIn5Item))
            {
                plot.zoom(.2);
                plot.repaint();
            }

            else if (evt.target.equals(zoomIn10Item))
            {
                plot.zoom(.1);
                plot.repaint();
            }

            else if (evt.target.equals(relerrorItem))
            {
                relerror.show();
            }
            else
            {
                int i;
                // Any other menu item is treated as a function choice: i stops at the first
                // function whose name equals the item's label.
                for (i = 0;
                    i < funcArray.size
                        && !((funcArray.array[i]).name).equals(((MenuItem) evt.target).getLabel());
                    i++);
                // The matched index becomes the current function, and calcFunc loads its range and
                // default guesses.
                curFunc = i;
                calcFunc();
                isNext = false;
                numSteps = 1;
                numStepsOut.setValue(this.numSteps);
                return true;
            }
        }

        return false;
    } // end action

    /**
     * Adjusts the graph and and results when the mouse button is down
     */
    public void plotMouseDown(double xx, double yy)
    {
        // Places a guess at plot x-coordinate xx; yy is not used. Used by clicks and by
        // handleMessage.
        PPoints beginTangLine = new PPoints();
        PPoints endTangLine = new PPoints();

        // Bisection: the sign of f at the clicked x decides which guess moves, and the bisection
        // point is recomputed.
        if (rootMethod == BISECTION)
        {
            // f(xx) > 0 moves the positive guess; zero or negative moves the negative guess.
            if (funcArray.doFunc(xx) > 0)
                posGuess = xx;
            else // function not positive here
                negGuess = xx;
            // Both markers are rebuilt on the curve, since either guess may have moved.
            plotInfo.posGuess = getPoint(posGuess);
            plotInfo.negGuess = getPoint(negGuess);
            // The midpoint of the new pair becomes the bisection point shown.
            bisect = bisection(posGuess, negGuess);
            plotInfo.bisect = getPoint(bisect);
            this.setLabels();
        }

        else if (rootMethod == NEWTON)
        {
            // Newton: the clicked x becomes the guess, and the tangent is redrawn across the
            // visible range.
            guess = xx;
            plotInfo.guess = getPoint(guess);

            /* Tangent Line */

            beginTangLine.x = plotInfo.min.x;
            // Tangent through (guess, f(guess)) with slope f'(guess), taken at the left and right
            // plot edges.
            beginTangLine.y =
                funcArray.doDiriv(guess) * (plotInfo.min.x - guess) + funcArray.doFunc(guess);
            endTangLine.x = plotInfo.max.x;
            endTangLine.y =
                funcArray.doDiriv(guess) * (plotInfo.max.x - guess) + funcArray.doFunc(guess);
            plotInfo.tangLine[0] = beginTangLine;
            plotInfo.tangLine[1] = endTangLine;
            this.setLabels();
        }
        // Moving a guess starts counting steps again from 1.
        numSteps = 1;
        numStepsOut.setValue(numSteps);
        plot.repaint();
    } // end plotMouseDown

    /**
     * Copies the current guesses into the readouts of the active method only, each with x and
     * f(x); the other method's readouts are left as they were.
     */
    void setLabels()
    {
        if (rootMethod == BISECTION)
        {
            posGuessOut.setXvalue(posGuess);
            posGuessOut.setYvalue(funcArray.doFunc(posGuess));
            bisectOut.setXvalue(bisect);
            bisectOut.setYvalue(funcArray.doFunc(bisect));
            negGuessOut.setXvalue(negGuess);
            negGuessOut.setYvalue(funcArray.doFunc(negGuess));
        }

        else if (rootMethod == NEWTON)
        {
            newtonOut.setXvalue(guess);
            newtonOut.setYvalue(funcArray.doFunc(guess));
        }
    }

    /**
     * Calculates a bisection cut between two guesses using bisection method
     */
    double bisection(double guess1, double guess2)
    {
        // The midpoint of the two guesses, written as g1 - (g1 - g2) / 2; for example, 3 and -1
        // give 3 - 4/2 = 1.
        return (guess1 - (guess1 - guess2) / 2.0);
    }
} // end Root

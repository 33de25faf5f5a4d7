/*
 * Builds the top-level frame for a numerical-integration demo. The frame holds a Method menu
 * listing Function.methodNames, a Function menu listing every entry of Function.Functions, a
 * region-count field, an IDisplay panel, and a central Plot that starts with sine, no method and
 * ten regions. action() turns menu picks and field changes into newMethod, newFunction and
 * newRegions calls on the plot, and reset() pushes the defaults back into both the controls and
 * the plot. Menu choice numbers are passed straight through as method indices and Functions
 * indices.
 */
package Integ;

import hamlet.AppFrame;
import hamlet.CboxMenu;
import hamlet.ScrNum;

import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Event;
import java.awt.Panel;

public class Integ extends AppFrame {

  ScrNum nRegions;
  Plot thePlot;

  int defaultRegions = 10;
  int defaultFunction = Function.SIN;
  int defaultMethod = Function.NONE;

  public Integ() {
    // Lay out method menu items
    for (int i = 0; i < Function.methodNames.length; i++)
      methodMenu.add(Function.methodNames[i]);
    menuBar.add(methodMenu);

    // Sets up the list of functions that get integrated
    functionMenu = new CboxMenu("Function");
    // action() uses the chosen index directly into Function.Functions, which relies on items being
    // added here in array order.
    for (int i = 0; i < Function.Functions.length; i++)
      functionMenu.add(Function.Functions[i].name);

    // Lay out the choice menus
    menuBar.add(functionMenu);

    setTitle("Numerical Integration");
    setLayout(new BorderLayout(5, 5));
    Panel pSouth = new Panel();
    pSouth.setLayout(new BorderLayout());
    add("South", pSouth);

    // Initialize text box for setting the number of integration regions
    nRegions = new ScrNum(defaultRegions, 1, 10, 1, 1000, 4, 0,
                          "Number of Regions ", this);
    pSouth.add("North", nRegions);

    // Initialize all number fields
    // IDisplay is a Panel subclass that handles wrapping up fact and opinion Number
    // boxes
    IDisplay theDisplay = new IDisplay();
    pSouth.add("South", theDisplay);

    // The plot is built with the same defaults the controls are set to below, and it is handed
    // theDisplay.
    thePlot = new Plot(
        defaultRegions, Function.Functions[defaultFunction], defaultMethod,
        theDisplay, Color.gray, Color.blue, Color.white, Color.red, Color.green,
        Color.black);
    add("Center", thePlot);

    // Brings the menus and the field into line with the values the plot was just built with.
    methodMenu.setChoice(defaultMethod);
    nRegions.setDoubleText(defaultRegions);
    functionMenu.setChoice(defaultFunction);

    helpText =
        " This applet illustrates three methods for numerical\n"
        + " integration as discussed in Chapter 15 of \"Introduction\n"
        + " to Scientific Programming\" by Jordan P. Sample.\n\n"

        + " File Menu\n"
        + "   + Reset:  Resets to initial appearance\n"
        + "   + Hide:  Removes the applet from the display\n"
        + "   + Quit:  Terminates the applet\n\n"

        + " Method Menu\n"
        + "   + Choose one of the methods for numerical integration\n\n"

        + " Function Menu\n"
        + "   + Choose a function to integrate\n\n"

        + " Help Menu\n"
        + "   + With Applet:  Displays this help dialog\n\n"

        + " Number of Regions\n"
        + "   + Choose the number of regions to use when doing numerical\n"
        + "     integration.  Must be between 1 and 1000.\n\n"

        + " Mouse Actions\n"
        + "   + Drag the upper and lower limits of integration lines\n"
        + "     to change the limits of integration.\n\n"

        + " Displayed Information\n"
        + "   + The function being graphed and the integration method\n"
        + "     in use (if any) is displayed above the plot.\n"
        + "   + The bounds of integration are displayed below the plot.\n"
        + "   + The actual value of the integral is displayed at the\n"
        + "     bottom.\n"
        + "   + If one of the three integration methods is being\n"
        + "     displayed, the calculated value of the integral, the\n"
        + "     difference from the actual value, and the percent\n"
        + "     difference are all displayed.\n"
        + "   + The percent difference is illustrated graphically with\n"
        + "     a pie graph.  If the graph is all red, the percent\n"
        + "     difference is at least 100%.  Otherwise, the amount of\n"
        + "     red displayed is proportional to the percent difference.\n";

    // Runs last, so the frame is sized to the preferred sizes of all components added above.
    pack();
  }

  /**
   * Initialized at declaration, which runs before the constructor body, so the constructor can
   * already add method names to it; functionMenu is only created inside the constructor.
   */
  CboxMenu methodMenu = new CboxMenu("Method");
  CboxMenu functionMenu;

  /**
   * Restores the controls first, then sends the plot its method, then its function, then its
   * region count.
   */
  public void reset() {
    methodMenu.setChoice(defaultMethod);
    nRegions.setDoubleText(defaultRegions);
    functionMenu.setChoice(defaultFunction);
    thePlot.newMethod(defaultMethod);
    thePlot.newFunction(Function.Functions[defaultFunction]);
    thePlot.newRegions(defaultRegions);
  }

  /**
   * AppFrame gets the event first; this method examines the target only when the superclass does
   * not handle it, and it returns false for events it does not handle.
   */
  public boolean action(Event e, Object what) {
    if (super.action(e, what)) return true;
    Object target = e.target;

    // nRegions is the only ScrNum in this frame, so any ScrNum event is read from it.
    if (target instanceof ScrNum) {
      thePlot.newRegions(nRegions.getIntText());
      return true;
    } else if (target instanceof CheckboxMenuItem) {
      // The method menu is asked first and the function menu second; the first one whose update()
      // returns true handles the item, and an item that neither claims returns false.
      if (methodMenu.update(target)) {
        thePlot.newMethod(methodMenu.getChoice());
        return true;
      } else if (functionMenu.update(target)) {
        thePlot.newFunction(Function.Functions[functionMenu.getChoice()]);
        return true;
      }
      return false;
    }
    return false;
  }
}

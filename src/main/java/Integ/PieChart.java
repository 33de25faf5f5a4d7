/*
 * Draws a pie that shows a percentage capped at 100. paint() fills a full circle in the second
 * color, then draws a first-color arc of pct/100 × 360 degrees starting at angle 0. reset() keeps
 * the previous percentage in opct and redraws through update(), which draws only the wedge between
 * the old and new angles without clearing. For that reason, the canvas must already show the old
 * pie.
 */
package Integ;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class PieChart extends Canvas {
  private int theRadius;
  private double thePct;
  private double opct;
  private Color theColor1;
  private Color theColor2;

  public PieChart(int r, double pct, Color c1, Color c2) {
    theRadius = r;
    thePct = pct;
    if (thePct > 100.0)
      thePct = 100.0;
    theColor1 = c1;
    theColor2 = c2;
    resize(2 * r, 2 * r);
  }

  public void reset(double pct) {
    opct = thePct;
    thePct = pct;
    if (thePct > 100.0)
      thePct = 100.0;
    Graphics g = getGraphics();
    update(g);
    g.dispose();
  }

  public void update(Graphics g) {
    int twoRadius = 2 * theRadius;
    // For example, going from 25% to 40% gives angles 90 and 144, so update() adds a first-color
    // arc starting at 90 and spanning 54 degrees.
    int oangle = (int) (360.0 * opct / 100.0);
    int angle = (int) (360.0 * thePct / 100.0);
    if (opct > thePct) {
      g.setColor(theColor2);
      g.fillArc(0, 0, twoRadius, twoRadius, angle, oangle - angle);
    } else if (opct < thePct) {
      g.setColor(theColor1);
      g.fillArc(0, 0, twoRadius, twoRadius, oangle, angle - oangle);
    }
  }

  public void paint(Graphics g) {
    int twoRadius = 2 * theRadius;
    int angle = (int) (360.0 * thePct / 100.0);
    g.setColor(theColor2);
    g.fillOval(0, 0, twoRadius, twoRadius);
    g.setColor(theColor1);
    g.fillArc(0, 0, twoRadius, twoRadius, 0, angle);
  }

}

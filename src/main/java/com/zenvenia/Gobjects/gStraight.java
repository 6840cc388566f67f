/*
 * A segment kept as its first point plus the offset (dX, dY) to the second; drawing, length and
 * path positions all read that offset, so they match the points only after Constrain().
 */
package com.zenvenia.Gobjects;

import java.awt.Graphics;

//  The segment from its first point to its second.
public class gStraight extends GObject implements Path
{
  public double dX, dY;

  public gStraight(GObject point1, GObject point2)
  {
    super(2);

    AssignParent(0, point1);
    AssignParent(1, point2);
  }

  public void Constrain(boolean locusDriving)
  {
    // When a parent does not exist, dX and dY keep their earlier values.
    existing = parentsExisting();

    if(existing)
    {
      gPoint p1 = (gPoint) getParent(0);
      gPoint p2 = (gPoint) getParent(1);

      dX = p2.x - p1.x;
      dY = p2.y - p1.y;
    }
  }

  public double getLength()
  {
    return Math.sqrt(dX*dX + dY*dY);
  }

  public void DrawVisible(Graphics g)
  {
    gPoint p1 = (gPoint) getParent(0);

    g.setColor(color);
    g.drawLine((int)Math.round(p1.x), (int)Math.round(p1.y), (int)Math.round(p1.x + dX), (int)Math.round(p1.y + dY));
  }

  public boolean pathIsClosed()
  {
    return false;
  }

  public doublePoint locationOnPath(double fraction)
  {
    gPoint p1 = (gPoint) getParent(0);
    doublePoint place = new doublePoint();

    // Fraction 0 gives the first point, 1 the second and 0.5 the midpoint.
    place.x = p1.x + fraction*dX;
    place.y = p1.y + fraction*dY;

    return place;
  }
}

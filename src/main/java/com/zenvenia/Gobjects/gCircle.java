/*
 * A circle whose center and radius subclasses set in Constrain(); it draws itself and is a closed
 * path that loci can drive points round.
 */
package com.zenvenia.Gobjects;

import java.awt.Graphics;

public abstract class gCircle extends GObject implements Path
{
  public double centerX, centerY, radius;

  //  The square the circle is drawn in.
  int boundsLeft, boundsTop, boundsExtent;

  public gCircle(int numParents)
  {
    super(numParents);
  }

  /**
   * Call this after center or radius change, because drawing reads only these; center (100, 50)
   * with radius 20 gives 80, 30 and 40.
   */
  void updateSecondaryConstraints()
  {
    boundsLeft = (int)Math.round(centerX - radius);
    boundsTop = (int)Math.round(centerY - radius);
    boundsExtent = (int)Math.round(2*radius);
  }

  public void DrawVisible(Graphics g)
  {
    g.setColor(color);
    g.drawOval(boundsLeft, boundsTop, boundsExtent, boundsExtent);
  }

  public boolean pathIsClosed()
  {
    return true;
  }

  public doublePoint locationOnPath(double fraction)
  {
    doublePoint place = new doublePoint();
    double angle = 2*Math.PI*fraction;

    place.x = centerX + radius*Math.cos(angle);
    // Subtracted because screen y points down, so fraction 0.25 lands above the center.
    place.y = centerY - radius*Math.sin(angle);

    return place;
  }
}

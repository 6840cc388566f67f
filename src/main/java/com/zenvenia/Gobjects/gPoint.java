/*
 * A point whose x and y are computed by subclasses; it draws itself as a dot.
 */
package com.zenvenia.Gobjects;

import java.awt.Color;
import java.awt.Graphics;

public abstract class gPoint extends GObject
{
  public static Color _defaultFreePointColor = Color.red;

  public double x, y;

  public gPoint(int numParents)
  {
    super(numParents);
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public void DrawVisible(Graphics g)
  {
    g.setColor(color);
    // A 7-pixel disc centered on the rounded point, spanning x-3 to x+3.
    g.fillOval((int)Math.round(x)-3, (int)Math.round(y)-3, 7, 7);
  }
}

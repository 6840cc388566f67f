/*
 * Filled yellow disk that mirrors its single circle parent, copying its center and radius on each
 * Constrain while that parent exists.
 */
package com.zenvenia.Gobjects;

import java.awt.Color;

public class CircleInterior extends filledCircle
{
  public CircleInterior(GObject circle)
  {
    super(1);
    setColor(Color.yellow);
    AssignParent(0, circle);
  }
  
  
  public void Constrain(boolean locusDriving)
  {
	  existing = parentsExisting();

	  if(existing)
	  {
	    gCircle circle = (gCircle) getParent(0);
      centerX = circle.centerX;
      centerY = circle.centerY;
      radius = circle.radius;
      updateSecondaryConstraints(); 
	  }
  }
  
  
}

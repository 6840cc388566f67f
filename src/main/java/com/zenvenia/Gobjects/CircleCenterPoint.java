/*
 * Circle centered on one point parent and passing through a second point parent. Constrain copies
 * the center, sets the radius to the distance between the two points, then updates dependents.
 */
package com.zenvenia.Gobjects;

public class CircleCenterPoint extends gCircle
{
  
  public CircleCenterPoint(GObject center, GObject radiusPt)
  {
    super(2);

		AssignParent(0, center);
		AssignParent(1, radiusPt);
  }

  
  public void Constrain(boolean locusDriving)
  {
		existing = parentsExisting();

		if(existing)
		{
			gPoint centerPt = (gPoint) getParent(0);
			gPoint radiusPt = (gPoint) getParent(1);

			centerX = centerPt.getX();
			centerY = centerPt.getY();

			double dx = centerX - radiusPt.getX();
			double dy = centerY - radiusPt.getY();

			// Plain Euclidean distance, so the order of subtraction doesn't matter. For example,
			// center (0,0) and point (3,4) give radius 5.
			radius = Math.sqrt(dx*dx+dy*dy);		
		  updateSecondaryConstraints();
		} 
  }
  
  
}

/*
 * Circle whose center follows a point parent and whose radius equals the length of a straight
 * parent. Constrain recomputes both values, and updates dependents, only while both parents exist.
 */
package com.zenvenia.Gobjects;

public class CircleCenterAndRadius extends gCircle
{
  
  public CircleCenterAndRadius(GObject center, GObject radiusSeg)
  {
    super(2);

		AssignParent(0, center);
		AssignParent(1, radiusSeg);
  }

  
  public void Constrain(boolean locusDriving)
  {
		existing = parentsExisting();

	  if(existing)
	  {
	    gPoint centerPt = (gPoint) getParent(0);
		  gStraight radiusSeg = (gStraight) getParent(1);

		  centerX = centerPt.getX();
		  centerY = centerPt.getY();

		  radius = radiusSeg.getLength();
		  
		  updateSecondaryConstraints();
		}
  }
}

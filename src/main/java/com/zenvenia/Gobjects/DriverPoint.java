/*
 * Draggable point tied to two measurement parents and a coordinate system. Constrain places it at
 * the coordinate-system position of the measured values. dragTo sets pixel coordinates directly
 * and then re-constrains the affected descendants.
 */
package com.zenvenia.Gobjects;

public class DriverPoint extends gPoint implements Draggable
{
	AffectedDescendents affected = new AffectedDescendents();

	public final AffectedDescendents getAffectedDescendents()
	{
		return affected;
	}

  public boolean isDraggable()
  {
		return true;
  }

  /**
   * Accepts clicks within 4 pixels on each axis, inclusive. A point at (100,50) accepts (104,46)
   * but not (105,50).
   */
  public boolean isHit(int x, int y)
	{                   // 4 below makes the hit area 8x8 pixels
		if((this.x-4 <= x && this.x+4 >= x    &&
		    this.y-4 <= y && this.y+4 >= y))

		  return true;
		
		else
		  return false;
	}

	public DriverPoint(GObject [] parents)
	{
		super(3);

		AssignParents(parents);
		
		setColor(gPoint._defaultFreePointColor);
	}

	public void dragTo(double x, double y, boolean locusDriving)
	{
		this.x  = x;
		this.y = y;

		affected.constrainDescendents(locusDriving);  // call the constraints of all affected obj's.
	}


  public void Constrain(boolean locusDriving)
  {

    existing = parentsExisting();

    if(existing)
    {
			// Parent order matters: parent 0 supplies y, parent 1 supplies x, and parent 2 is the
			// coordinate system.
			SimpleMeasure measureY = (SimpleMeasure) getParent(0);
			SimpleMeasure measureX = (SimpleMeasure) getParent(1);

			gCoordSys coord = (gCoordSys) getParent(2);


      // If either measure is undefined, the point is marked non-existent and its coordinates are
      // left unchanged.
      if(measureX.isDefined  &&  measureY.isDefined)
      {
        x = coord.unitLength * measureX.value +  coord.originX;
        // Screen y grows downward, so the y measure is subtracted from originY. With unitLength
        // 20, origin (100,200) and measures x=2, y=1, the point lands at (140,180).
        y = coord.originY - coord.unitLength * measureY.value;
      }

      else
        existing = false;

    }
  }
}

package com.zenvenia.Gobjects;

public class CircleCircleIntersection extends gPoint
{
  /**
   * Chooses which of the two intersection points this object follows.
   */
  private boolean direction; 
  
  public CircleCircleIntersection(GObject circle1, GObject circle2,  boolean positive)
  {
    super(2);
    
    direction = positive;

    AssignParent(0, circle1);
    AssignParent(1, circle2);
  }
  
  public void Constrain(boolean locusDriving)
  {
    existing = parentsExisting();

    if(existing)
    {
			gCircle c1 = (gCircle) getParent(0);
			gCircle c2 = (gCircle) getParent(1);
     
			double r, rad2, r0, rad02, x0, y0, c02, rmr0, rpr0, d, c02t2, S, sD;
			
			// get radii of each circle
			r = c1.radius;
			rad2 = r*r;
			r0 = c2.radius;
			rad02 = r0*r0;

			//  translate x0, y0 to new origin (C1)
			x0 = c2.centerX - c1.centerX;
			y0 = c2.centerY - c1.centerY;

			//  calculate c0^2
			c02 = x0*x0 + y0*y0;

			// calculate discriminant
			rmr0 = r - r0;
			rmr0 *= rmr0;
			rpr0 = r + r0;
			rpr0 *= rpr0;
			// Equals (c² - (r-r0)²)((r+r0)² - c²), which is non-negative only when |r-r0| <= c <=
			// r+r0.
			d = -(rmr0 - c02) * (rpr0 - c02);

			// c02t2 is assigned inside this test, and the divisions below rely on it.
			if( ((c02t2 = c02 + c02) == 0) ||   // error if the circles share a center
					(d < 0.0) )                       // or if they don't meet at all
			{
				// circles are concentric or don't intersect
				existing =  false;
				return;
			};

			S = c02 + rad2 - rad02;

			sD = Math.sqrt(d);
			if(!direction)    //  pick the other of the two intersections.
				sD = -sD;
			
			// Example: r=r0=5 and centers (0,0), (6,0) give d=2304, sD=48, S=36, so (3,-4) when
			// positive and (3,4) otherwise. Tangent circles give d=0 and one shared point.
			double xx = (x0*S + y0*sD)/c02t2;
			double yy = (y0*S - x0*sD)/c02t2;

			// finish off by adding c1 coords
			x =  xx + c1.centerX;
			y =  yy + c1.centerY;
    }    
  }
  
}

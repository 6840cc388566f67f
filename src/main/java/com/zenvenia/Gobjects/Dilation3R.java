/*
 * Dilation about a point whose factor is a ratio computed by computed3PtRatio from three marker
 * points. prepareTransformer fails when that ratio is undefined, or when it is zero for a
 * pre-image that isn't a point.
 */
package com.zenvenia.Gobjects;

public class Dilation3R extends Dilater
{
  gPoint center, a, b, c;
  boolean preImageIsPoint;
  
  public Dilation3R(GObject theCenter, GObject mA, GObject mB, GObject mC, boolean isPointPreimage)
  {
    center = (gPoint) theCenter;
    a = (gPoint) mA;
    b = (gPoint) mB;
    c = (gPoint) mC;  
    preImageIsPoint = isPointPreimage;
  }
  
  public final boolean prepareTransformer()
  {
    // Rebuilt from the points' current coordinates on every call, so the factor tracks the points
    // as they move.
    computed3PtRatio ratioObj = new computed3PtRatio(a.x, a.y, b.x, b.y, c.x, c.y);
    
    if(ratioObj.isDefined())
    {
      // The center is copied only when the ratio is defined, so on failure centerX and centerY
      // keep their previous values.
      centerX = center.x;
      centerY = center.y;   
      scaleFactor = ratioObj.ratio();
      
      if(scaleFactor == 0.0  &&  ! preImageIsPoint)
        return false;  // an image with zero dimension
      else  
        return true;
    }
    
    else
     return false;
  }
  
}

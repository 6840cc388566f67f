/*
 * Dilation about a point parent by a fixed factor. prepareTransformer copies the center's current
 * coordinates and rejects a zero factor unless the pre-image is a point.
 */
package com.zenvenia.Gobjects;

public class Dilation extends Dilater 
{
  gPoint center;
  boolean preImageIsPoint;
  
  public Dilation(GObject theCenter,  double fixedScale, boolean isPointPreimage)
  {
    center = (gPoint) theCenter;
    scaleFactor = fixedScale;
    preImageIsPoint = isPointPreimage;
  }
  
  public final boolean prepareTransformer()
  {
    centerX = center.x;
    centerY = center.y;
    
    if(scaleFactor == 0.0  &&  ! preImageIsPoint)
      return false;  // an image with zero dimension
    
    return true;
  }
  
}

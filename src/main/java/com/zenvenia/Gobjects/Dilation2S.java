/*
 * Dilation about a point whose factor is the ratio of two segment lengths. The factor is
 * recomputed from each segment's dX and dY on every prepareTransformer call.
 */
package com.zenvenia.Gobjects;

public class Dilation2S extends Dilater
{
  gPoint center;
  gStraight num, denom;
  boolean preImageIsPoint;
  
  public Dilation2S(GObject theCenter, GObject numSeg, GObject denomSeg, boolean isPointPreimage)
  {
    center = (gPoint) theCenter;
    num = (gStraight) numSeg;
    denom = (gStraight) denomSeg;
    preImageIsPoint = isPointPreimage;
  }
  
  public final boolean prepareTransformer()
  {
    double numLength, denomLength;
    
    centerX = center.x;
    centerY = center.y;
    
    numLength = Math.sqrt(num.dX*num.dX + num.dY*num.dY);
    denomLength = Math.sqrt(denom.dX*denom.dX + denom.dY*denom.dY); 
    
    // A zero-length denominator segment makes the ratio undefined, so this fails before dividing.
    if(denomLength == 0.0)
      return false;  // ratio is undefined
    
    // For example, segments of length 6 and 3 give factor 2. A zero-length numerator fails below
    // unless the pre-image is a point.
    scaleFactor = numLength/denomLength;   
    
    if(scaleFactor == 0.0  &&  ! preImageIsPoint)
      return false;  // an image with zero dimension
    
    return true;
  }
  
}

/*
 * Base for dilations: imageXY scales a point's offset from (centerX, centerY) by scaleFactor, and
 * imageScalar scales lengths. Subclasses set these fields in prepareTransformer.
 */
package com.zenvenia.Gobjects;

public abstract class Dilater extends Transformer
{
  double centerX, centerY, scaleFactor;
  
  
  public final doublePoint imageXY(double preImageX, double preImageY)
  { 
    // For example, center (1,1), factor 2 and pre-image (3,1) map to (5,1).
    image.x = (preImageX - centerX)*scaleFactor + centerX;
    image.y = (preImageY - centerY)*scaleFactor + centerY; 
    
    return image;
  }

  public final double imageScalar(double scalar)
  { 
    return scalar*scaleFactor; 
  }
  
}

/*
 * Abstract base for moving a gPoint along another object. It holds the moving point, a once-only
 * flag and a per-frame pixel speed. Subclasses supply the path, the setup, each animation step and
 * speed changes.
 */
package com.zenvenia.Gobjects;

abstract  class AnimatedPoint
{
  gPoint mover;
  boolean onceOnly;
  double pixelsPerFrame;
  
  public AnimatedPoint(gPoint thePoint, boolean OnceOnly, double initialPixelSpeed)
  {
    mover = thePoint;
    onceOnly = OnceOnly;
    pixelsPerFrame = initialPixelSpeed;
  }
   
	/**
	 * True only while both the moving point and the path returned by getPath currently exist.
	 */
	public boolean animationIsDefined()
	{
		if(mover.isExisting() && getPath().isExisting())
			return true;

		return false;

	}
	
  abstract GObject getPath();
  abstract void setupAnimatingPoint();
  abstract boolean animatePoint();
  abstract void modifySpeed(double rateChange);
}

package com.zenvenia.Gobjects;

public class FixedPoint extends gPoint
{

  public void Constrain(boolean locusDriving)
	{
		//   These points have no parents, so there is nothing to constrain.
	}

  
  /**
   * No parents, so x and y keep these values unless changed directly.
   */
  public FixedPoint(double x, double y)
  {
    super(0);
    
    this.x = x;
    this.y = y;
  }
  
  
}

package com.zenvenia.Gobjects;

//  A coordinate system: the screen place of its origin and the pixels in one unit.
public class gCoordSys extends GObject
{
  public double originX, originY, unitLength;

  public gCoordSys(double OriginX, double OriginY, double UnitLength)
  {
    super(0);

    originX = OriginX;
    originY = OriginY;
    unitLength = UnitLength;
  }

  public void Constrain(boolean locusDriving)
  {
    //   A fixed system has no parents, so there is nothing to constrain.
  }
}

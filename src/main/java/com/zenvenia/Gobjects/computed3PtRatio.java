package com.zenvenia.Gobjects;

//  The ratio of the distances AC/AB, negative when C lies on the other side of A from B.
class computed3PtRatio
{
  private boolean defined;
  private double theRatio;

  public computed3PtRatio(double ax, double ay, double bx, double by, double cx, double cy)
  {
    double abX = bx - ax, abY = by - ay;
    double acX = cx - ax, acY = cy - ay;
    double ab2 = abX*abX + abY*abY;

    defined = (ab2 != 0.0);  // undefined when A and B coincide

    if(defined)
    {
      theRatio = Math.sqrt((acX*acX + acY*acY)/ab2);

      if(acX*abX + acY*abY < 0.0)
        theRatio = -theRatio;
    }
  }

  public boolean isDefined()
  {
    return defined;
  }

  public double ratio()
  {
    return theRatio;
  }
}

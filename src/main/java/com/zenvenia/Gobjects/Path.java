package com.zenvenia.Gobjects;

//  An object that a point can travel along, as a locus's driving point does.
public interface Path
{
  public boolean pathIsClosed();

  //  The place that lies the given fraction (0 to 1) of the way along the path.
  public doublePoint locationOnPath(double fraction);
}

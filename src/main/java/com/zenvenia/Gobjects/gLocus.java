package com.zenvenia.Gobjects;

//  The places an object takes as its driving point travels a path.
public abstract class gLocus extends GObject
{
  int numSamples;

  public gLocus(GObject movePoint, GObject movePath, GObject traceGObj, int NumSamples)
  {
    super(3);

    AssignParent(0, movePoint);
    AssignParent(1, movePath);
    AssignParent(2, traceGObj);

    numSamples = NumSamples;
  }

  abstract void recordLocusSample(GObject traceGObj, int sample);

  public void Constrain(boolean locusDriving)
  {
    if(locusDriving)
      return;  // the locus is a descendent of its own driving point: it is not sampled while it samples

    gPoint mover = (gPoint) getParent(0);

    existing = mover.existing && getParent(1).existing;  // the traced object may exist only at some places

    if(existing)
    {
      Path path = (Path) getParent(1);
      double homeX = mover.x, homeY = mover.y;
      int steps = path.pathIsClosed() ? numSamples : numSamples - 1;  // a closed path once round, an open one end to end

      for(int i=0; i<numSamples; i++)
      {
        doublePoint place = path.locationOnPath((double) i / steps);

        ((Draggable) mover).dragTo(place.x, place.y, true);
        recordLocusSample(getParent(2), i);
      }

      ((Draggable) mover).dragTo(homeX, homeY, true);
    }
  }
}

package com.zenvenia.Gobjects;

//  Maps a preimage onto its image.  prepareTransformer() is false when no image can be made.
public abstract class Transformer
{
  doublePoint image = new doublePoint();

  public abstract boolean prepareTransformer();
  public abstract doublePoint imageXY(double preImageX, double preImageY);
  public abstract double imageScalar(double scalar);
}

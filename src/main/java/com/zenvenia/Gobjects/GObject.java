package com.zenvenia.Gobjects;

import java.awt.Color;
import java.awt.Graphics;

public abstract class GObject
{
  GObject[] parents;
  protected boolean existing = true;
  protected Color color = Color.black;

  public GObject(int numParents)
  {
    parents = new GObject[numParents];
  }

  public void AssignParent(int parentNum, GObject parent)
  {
    parents[parentNum] = parent;
  }

  public void AssignParents(GObject[] theParents)
  {
    for(int i=0; i<theParents.length; i++)
      AssignParent(i, theParents[i]);
  }

  public GObject getParent(int parentNum)
  {
    return parents[parentNum];
  }

  public boolean parentsExisting()
  {
    for(int i=0; i<parents.length; i++)
      if(! parents[i].existing)
        return false;

    return true;
  }

  public boolean isExisting()
  {
    return existing;
  }

  public void setColor(Color newColor)
  {
    color = newColor;
  }

  //  Recalculates the object from its parents.  locusDriving is true while a locus moves its driving point.
  public abstract void Constrain(boolean locusDriving);

  //  Objects with nothing to show draw nothing; callers draw only objects that exist.
  public void DrawVisible(Graphics g)
  {
  }
}

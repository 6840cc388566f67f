package com.zenvenia.Gobjects;

import java.util.Vector;

//  The objects to constrain again when a draggable point moves, in construction order.
public class AffectedDescendents
{
  Vector descendents = new Vector();

  public void addDescendent(GObject descendent)
  {
    descendents.addElement(descendent);
  }

  public void constrainDescendents(boolean locusDriving)
  {
    for(int i=0; i<descendents.size(); i++)
      ((GObject) descendents.elementAt(i)).Constrain(locusDriving);
  }
}

/*
 * Contract for draggable objects: move to a position, and expose the descendants that must then be
 * re-constrained.
 */
package com.zenvenia.Gobjects;

public interface Draggable
{
  public void dragTo(double x, double y, boolean locusDriving);   
  public AffectedDescendents getAffectedDescendents();
}

package com.zenvenia.Gobjects;

import java.awt.Font;

//  A measure with several components, such as the coefficients of an equation.
public abstract class MultiMeasure extends gMeasure
{
  public MultiMeasure(String Prefix, Font myFont, int numParents, GObject[] parents, int baseX, int baseY)
  {
    super(Prefix, myFont, numParents, parents, baseX, baseY);
  }

  public abstract boolean isEquFormComponentDefined(int equFormComp);
  public abstract double getDefinedEquFormComponent(int equFormComp);
}

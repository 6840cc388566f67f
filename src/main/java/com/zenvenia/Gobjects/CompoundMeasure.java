/*
 * Measurement whose value comes from evaluating a parsed expression string, built with a reference
 * to this measure. updateValue marks the result undefined when a parent is missing, when
 * evaluation throws, or when it yields NaN.
 */
package com.zenvenia.Gobjects;

import java.awt.Font;

public class CompoundMeasure extends SimpleMeasure
{
  parseList theExpression;
  /**
   * Guards updateValue: it stays false until the constructor has built theExpression, and until
   * then updateValue yields 0.0 instead of evaluating.
   */
  boolean initialized = false;
  
  public CompoundMeasure(String expr, String prefix, Font myFont, GObject[] parents, int baseX, int baseY, double ConversionFactor)
  {
		super(prefix, myFont, parents, baseX, baseY, 10, ConversionFactor); // initialize stock stuff

    theExpression = new parseList(expr, this);
    
    initialized = true;
  }

  protected void updateValue(boolean updateStringRep)
  {
    if(initialized)
    {
			existing = parentsExisting();

			if(existing)
			{
        isDefined = true;
        
        try
        {
          value = theExpression.evaluate();
          
          if(Double.isNaN(value))  // NaN never compares equal to itself, so it has to be tested explicitly.
            isDefined = false;
        }
        
        catch(Exception e)
        {
          // Any exception from evaluation is absorbed here and only marks the measure undefined.
          isDefined = false;
        }
        
			}
			
			else
			  isDefined = false;
    }
    
    else
      value = 0.0;
    
    // The string form is refreshed only when asked, even if the value just became undefined.
    if (updateStringRep)
      convertValueToString();
  }
  
}

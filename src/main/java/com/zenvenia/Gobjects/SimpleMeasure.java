package com.zenvenia.Gobjects;

import java.awt.Font;
import java.text.NumberFormat;
import java.util.Locale;

//  A measure with a single value.
public abstract class SimpleMeasure extends gMeasure
{
  public double value;
  int precision;            // decimal places shown
  double conversionFactor;  // from the value to the units shown

  public SimpleMeasure(String Prefix, Font myFont, GObject[] parents, int baseX, int baseY, int Precision, double ConversionFactor)
  {
    super(Prefix, myFont, parents.length, parents, baseX, baseY);

    precision = Precision;
    conversionFactor = ConversionFactor;

    updateValue(true);  // so the measure has a string before it is first constrained
  }

  void convertValueToString()
  {
    if(isDefined)
    {
      NumberFormat format = NumberFormat.getInstance(Locale.US);
      format.setMaximumFractionDigits(precision);
      format.setGroupingUsed(false);
      valueStr = format.format(value*conversionFactor);
    }
    else
      valueStr = "undefined";
  }
}

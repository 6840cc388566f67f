/*
 * Services the hosting runtime offers a sketch: showing status text, showing an about box, and
 * looking up named parameters.
 */
package com.zenvenia;

public interface SketchpadRuntimeServices
{
  public void displayStatusText(String statusText);
  public void displayJSPAboutBox();
  public String getSketchParameterValue(String parameterName);
}

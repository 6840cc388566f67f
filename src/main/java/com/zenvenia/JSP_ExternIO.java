package com.zenvenia;

import java.util.Observable;
import java.util.Vector;

public interface JSP_ExternIO
{

	// Static final vars for dealing with apparatus	
	
	public static final int _actionButtons_ItemList = 1;
	public static final int _observableMeasurements_ItemList = 2;
	public static final int _settableParameters_ItemList = 3;


	//  Functions that relate to observing internal sketch values.
	
	public Observable getMeasurementObserver(String measureName);
	public Double getMeasurementData(String measureName);
	
	
	//  Functions that deal with depressing external buttons and getting external button state.
	
  public void pressActionButton(String buttonName);
	public boolean getActionButtonState(String buttonName);
	
	
	//  Functions that deal with external, parameter inputs.
	
  public void setParameterData(String parameterName, double value);
  
  
  //  Allows the sketch to be queried as to what external interface items exist.
  
  public Vector getExternIOItemList(int listNumber) throws unknownItemListError;
}

/*
 * A mutable pair of double coordinates with public fields.
 */
package com.zenvenia.Gobjects;

public class doublePoint{
	public double x;
	public double y;
}

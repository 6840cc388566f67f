/*
 * A number token of a parsed expression; evaluate() pushes its value unchanged.
 */
package com.zenvenia.Gobjects;

class constantOp extends exprToken
{
	double value;

	public constantOp(double theValue)
	{
		super(parseList.CONSTANT);
		value = theValue;
	}
}

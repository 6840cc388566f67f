/*
 * Applies one named function of the expression language to a value, picked by its index in names.
 */
package com.zenvenia.Gobjects;

class functionOp extends exprToken
{
	/**
	 * Four characters each, as parseList compares up to four after @; the index selects the case
	 * in apply().
	 */
	static final String[] names = { "sin_", "cos_", "tan_", "abs_", "sqrt", "ln__", "rond", "trnc", "sgn_", "asin", "acos", "atan", "log_" };

	int theFunction;

	public functionOp(int function)
	{
		super(parseList.FUNCTION);
		theFunction = function;
	}

	public final double apply(double arg)
	{
		switch (theFunction)
		{
			case 0:  return Math.sin(arg);
			case 1:  return Math.cos(arg);
			case 2:  return Math.tan(arg);
			case 3:  return Math.abs(arg);
			case 4:  return Math.sqrt(arg);
			case 5:  return Math.log(arg);
			case 6:  return Math.round(arg);
			// Truncates toward zero: -2.7 gives -2, and 2.7 gives 2.
			case 7:  return (arg < 0) ? Math.ceil(arg) : Math.floor(arg);
			case 8:  return Math.signum(arg);
			case 9:  return Math.asin(arg);
			case 10: return Math.acos(arg);
			case 11: return Math.atan(arg);
			default: return Math.log10(arg);
		}
	}
}

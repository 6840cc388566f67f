package com.zenvenia.Gobjects;

import java.util.Vector;

//  An expression in the sketch language's Calculate form: reverse Polish, read left to right.
//
//    3  -2.5  .5     numeric constants; a space separates two numbers that touch
//    + - * / ^       the operators (^ is the power)
//    %               unary negation
//    @sqrt           a function: @ and a four-letter name (sin_ cos_ tan_ abs_ sqrt ln__
//                    rond trnc sgn_ asin acos atan log_), angles in radians
//    A  B ... Z      the value of the owner's parent 0, 1 ... 25
//    #B2             component 2 of the owner's parent 1, a MultiMeasure
//
//  The expression is read when the list is made; whatever cannot be read or evaluated
//  makes evaluate() throw parseEvalFailure.
class parseList
{
	static final int CONSTANT = 0, PARENT_VALUE = 1, FUNCTION = 2, NEGATE = 3, EQU_FORM_COMPONENT = 13;
	static final int BINARY_OP = 14;  // + - * / ^ are types 14 to 18
	static final String binaryOps = "+-*/^";

	Vector tokens = new Vector();
	GObject owner;
	boolean unreadable = false;

	public parseList(String expr, GObject theOwner)
	{
		owner = theOwner;

		int i = 0, n = expr.length();

		try
		{
			while (i < n && !unreadable)
			{
				char c = expr.charAt(i);

				if (c == ' ')
					i++;

				else if (isNumberChar(c) || (c == '-' && i + 1 < n && isNumberChar(expr.charAt(i + 1))))
				{
					int start = i++;

					while (i < n && isNumberChar(expr.charAt(i)))
						i++;

					tokens.addElement(new constantOp(Double.parseDouble(expr.substring(start, i))));
				}

				else if (c == '@')
				{
					String name = expr.substring(i + 1, Math.min(i + 5, n));
					int f = functionOp.names.length - 1;

					while (f >= 0 && !functionOp.names[f].equals(name))
						f--;

					if (f >= 0)
						tokens.addElement(new functionOp(f));
					else
						unreadable = true;

					i += 5;
				}

				else if (c == '#')
				{
					int parent = (i + 1 < n) ? parentNumber(expr.charAt(i + 1)) : -1;
					int start = i + 2;

					i = start;
					while (i < n && expr.charAt(i) >= '0' && expr.charAt(i) <= '9')
						i++;

					if (parent >= 0 && i > start)
						tokens.addElement(new equFormCompOp(parent, Integer.parseInt(expr.substring(start, i))));
					else
						unreadable = true;
				}

				else if (parentNumber(c) >= 0)
				{
					tokens.addElement(new parentValueOp(parentNumber(c)));
					i++;
				}

				else if (c == '%')
				{
					tokens.addElement(new exprToken(NEGATE));
					i++;
				}

				else if (binaryOps.indexOf(c) >= 0)
				{
					tokens.addElement(new exprToken(BINARY_OP + binaryOps.indexOf(c)));
					i++;
				}

				else
					unreadable = true;
			}
		}
		catch (NumberFormatException e)  // a number that cannot be read
		{
			unreadable = true;
		}
	}

	private static boolean isNumberChar(char c)
	{
		return (c >= '0' && c <= '9') || c == '.';
	}

	//  The parent that a capital letter names, or -1 when the owner has no such parent.
	private int parentNumber(char letter)
	{
		if (letter >= 'A' && letter <= 'Z' && letter - 'A' < owner.parents.length)
			return letter - 'A';
		else
			return -1;
	}

	public double evaluate() throws parseEvalFailure
	{
		if (unreadable)
			throw new parseEvalFailure();

		double[] stack = new double[tokens.size()];
		int top = 0;

		for (int i = 0; i < tokens.size(); i++)
		{
			exprToken token = (exprToken)tokens.elementAt(i);
			int type = token.tokenType();

			if (type == CONSTANT)
				stack[top++] = ((constantOp)token).value;

			else if (type == PARENT_VALUE)
				stack[top++] = ((parentValueOp)token).getParentValue(owner);

			else if (type == EQU_FORM_COMPONENT)
				stack[top++] = ((equFormCompOp)token).getEquFormComponent(owner);

			else if (top < 1 || (type >= BINARY_OP && top < 2))
				throw new parseEvalFailure();  // too few operands

			else if (type == FUNCTION)
				stack[top - 1] = ((functionOp)token).apply(stack[top - 1]);

			else if (type == NEGATE)
				stack[top - 1] = -stack[top - 1];

			else
			{
				double b = stack[--top], a = stack[top - 1];

				switch (binaryOps.charAt(type - BINARY_OP))
				{
					case '+':  stack[top - 1] = a + b;  break;
					case '-':  stack[top - 1] = a - b;  break;
					case '*':  stack[top - 1] = a * b;  break;
					case '/':  stack[top - 1] = a / b;  break;
					default:   stack[top - 1] = Math.pow(a, b);
				}
			}
		}

		if (top != 1)
			throw new parseEvalFailure();  // nothing to evaluate, or values left over

		return stack[0];
	}
}

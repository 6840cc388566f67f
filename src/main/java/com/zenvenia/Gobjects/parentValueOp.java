/*
 * A token for a parent's value; that parent must be a SimpleMeasure.
 */
package com.zenvenia.Gobjects;

class parentValueOp extends exprToken
{
	int theParent;

	public parentValueOp(int parent)
	{
		super(parseList.PARENT_VALUE);
		theParent = parent;
	}

	public final double getParentValue(GObject child) throws parseEvalFailure
	{
		SimpleMeasure aParent = (SimpleMeasure)child.getParent(theParent);

		// An undefined value aborts the whole evaluation.
		if (aParent.isDefined)
			return aParent.value;
		else
			throw new parseEvalFailure();
	}
}

/*
 * An expression token that reads one equation-form component from a chosen parent of the object
 * being evaluated, or fails when that value is undefined.
 */
package com.zenvenia.Gobjects;

class equFormCompOp extends exprToken
{
	int theParent; 
	int theEquFormComponent;
	
	public equFormCompOp(int parent, int equFormComp)
	{
		super(parseList.EQU_FORM_COMPONENT);
		theParent = parent;
		theEquFormComponent = equFormComp;
	}

	public final double getEquFormComponent(GObject child) throws parseEvalFailure
	{
		// The parent index picks which parent of the child to read, and the cast means that parent
		// must be a MultiMeasure.
		MultiMeasure aParent = (MultiMeasure)child.getParent(theParent);
			
		// Both the parent and the requested component must be defined, or parseEvalFailure is
		// thrown instead of returning a value.
		if (aParent.isDefined && aParent.isEquFormComponentDefined(theEquFormComponent))
			return aParent.getDefinedEquFormComponent(theEquFormComponent);
		else
			throw new parseEvalFailure();
	}
}

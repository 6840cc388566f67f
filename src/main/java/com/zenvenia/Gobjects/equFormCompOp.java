package com.zenvenia.Gobjects;

class equFormCompOp extends exprToken
{
	int theParent; 
	int theEquFormComponent;
	
	public equFormCompOp(int parent, int equFormComp)
	{
		super(13);
		theParent = parent;
		theEquFormComponent = equFormComp;
	}

	public final double getEquFormComponent(GObject child) throws parseEvalFailure
	{
		MultiMeasure aParent = (MultiMeasure)child.getParent(theParent);
			
		if (aParent.isDefined && aParent.isEquFormComponentDefined(theEquFormComponent))
			return aParent.getDefinedEquFormComponent(theEquFormComponent);
		else
			throw new parseEvalFailure();
	}
}

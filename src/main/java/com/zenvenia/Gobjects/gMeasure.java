/*
 * The base for text objects that show a measured value as prefix, value string and suffix.
 * Constrain asks the subclass to recompute the value and then rebuilds the message, except while a
 * locus is driving. Setting the prefix or suffix rebuilds the message at once.
 */
package com.zenvenia.Gobjects;

import java.awt.Font;

public abstract class gMeasure extends gText
{
	private String suffix = "";
	protected String prefix = "";
	public boolean isDefined;
	public String valueStr;

	public gMeasure(String Prefix, Font myFont, int numParents, GObject[] parents, int baseX, int baseY)
	{
		super(myFont, numParents, parents, baseX, baseY, "");
		prefix = Prefix;
	}
	protected abstract void updateValue(boolean updateStringRep);
	private void updateMsg()
	{
		// While the object does not exist, msg keeps its previous text.
		if (existing)
			msg = prefix + valueStr + suffix;
		} 

	public final boolean isDefined()
	{ return isDefined; }

	public void Constrain(boolean locusDriving)
	{
		// The value is always recalculated; the message text only when not driven by a locus.
		updateValue(!locusDriving);
		if (!locusDriving) updateMsg();
	}
	void setPrefix(String pref)
	{ prefix = pref; updateMsg(); }

	public void setSuffix(String suff)
	{ suffix = suff; updateMsg(); }
}

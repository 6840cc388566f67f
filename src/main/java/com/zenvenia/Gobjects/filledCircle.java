/*
 * An abstract circle drawn as a filled disc in its colour, whose transformed image is built as a
 * transformedFilledCircle.
 */
package com.zenvenia.Gobjects;

import java.awt.Graphics;

public abstract class filledCircle extends gCircle{
	public filledCircle(int numParents){
		super(numParents);
	}
	
	final int PrintSortOrder()
	{
		return 1;
	}
	
    public void DrawVisible(Graphics g)
    {   
        g.setColor(color);
        // Width and height are both boundsExtent, so the oval is a circle in square bounds.
        g.fillOval(boundsLeft, boundsTop,boundsExtent, boundsExtent);
    }

	public GObject createTransformedImage(GObject[] parents,  Transformer myTransform)
	{
		GObject toReturn = new transformedFilledCircle(parents, myTransform);
		return toReturn;
	}
}

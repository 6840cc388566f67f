package com.zenvenia.Gobjects;

import java.awt.Graphics;

public class gPointLocus extends gLocus
{
	double[] sampleX;
	double[] sampleY;
	boolean[] sampleExists;
	
	public gPointLocus(GObject movePoint, GObject movePath, GObject traceGObj, 
							int numSamples)
	{
		super(movePoint, movePath, traceGObj, numSamples);
		InitializeSamplingArray();
	}
	private void InitializeSamplingArray()
	{
		sampleX = new double[numSamples];
		sampleY = new double[numSamples];
		sampleExists = new boolean[numSamples];
	}
	/**
	 * sample must lie in 0..numSamples-1, and traceGObj must be a gPoint.
	 */
	void recordLocusSample(GObject traceGObj, int sample)
	{
		gPoint tracer = (gPoint)traceGObj;  // the traced object is a point
		
		sampleX[sample] = tracer.x;
		sampleY[sample] = tracer.y;
		sampleExists[sample] = tracer.isExisting();
	}

	public void DrawVisible(Graphics g)
	{
		g.setColor(color);

		int next;
		for(int i=0; i<numSamples; i++)
		{
			
			next = i + 1;
			if (next == numSamples) //need to go back to the first sample point
			{
				// Parent index 1 must be a Path; a closed path joins the last sample back to the
				// first.
				if (((Path)getParent(1)).pathIsClosed())
					next = 0;
					
				else 
					next = i;  // open path: the last sample is joined only to itself
			}
			// A segment is skipped when either end was sampled while the point did not exist,
			// which leaves gaps.
			if (sampleExists[i] && sampleExists[next]) 
			{
				g.drawLine (
					(int)Math.round(sampleX[i]), 
					(int)Math.round(sampleY[i]), 
					(int)Math.round(sampleX[next]), 
					(int)Math.round(sampleY[next]));
					//draw the line between sample pts.
			}
		}	
	}
}

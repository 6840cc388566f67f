/*
 * A string drawn in its own font at a fixed place; its parents are assigned when it is made.
 */
package com.zenvenia.Gobjects;

import java.awt.Font;
import java.awt.Graphics;

public abstract class gText extends GObject
{
  Font font;
  int baseX, baseY;
  public String msg;

  public gText(Font myFont, int numParents, GObject[] parents, int BaseX, int BaseY, String Msg)
  {
    super(numParents);

    AssignParents(parents);

    font = myFont;
    baseX = BaseX;
    baseY = BaseY;
    msg = Msg;
  }

  public void DrawVisible(Graphics g)
  {
    g.setColor(color);
    g.setFont(font);
    // baseX and baseY give the left end of the text's baseline, as drawString expects.
    g.drawString(msg, baseX, baseY);
  }
}

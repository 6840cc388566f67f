/*
 * Builds one construction, constrains each object once in array order, prints the computed values
 * and draws every existing object onto a white 400 by 300 image saved as PNG.
 */
package com.zenvenia;

import com.zenvenia.Gobjects.*;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

//  A small construction built from com.zenvenia.Gobjects: it prints the computed values
//  and draws the objects into a PNG file (sketch.png, or the file named).
public class SketchExample
{
  public static void main(String[] args) throws Exception
  {
    Font font = new Font("SansSerif", Font.PLAIN, 12);

    // a, b and c lie on y = 160, and d sits 60 above c, so radiusSeg is 60 long.
    FixedPoint a = new FixedPoint(120, 160);
    FixedPoint b = new FixedPoint(190, 160);
    FixedPoint c = new FixedPoint(220, 160);
    FixedPoint d = new FixedPoint(220, 100);
    gStraight radiusSeg = new gStraight(c, d);
    gCircle c1 = new CircleCenterPoint(a, b);
    gCircle c2 = new CircleCenterAndRadius(c, radiusSeg);
    gPoint meet = new CircleCircleIntersection(c1, c2, true);
    CircleInterior inside = new CircleInterior(c1);
    GObject half = inside.createTransformedImage(new GObject[] {inside, a}, new Dilation(a, 0.5, false));
    half.setColor(Color.orange);

    //  A point plotted from two calculations, and the locus of a point that depends on it.
    gCoordSys axes = new gCoordSys(220, 160, 20);
    // In reverse Polish, "A 2 ^ 3 /" is parent A squared over 3; with mx at 3, that is 3.
    CompoundMeasure mx = new CompoundMeasure("3", "x = ", font, new GObject[0], 10, 20, 1.0);
    CompoundMeasure my = new CompoundMeasure("A 2 ^ 3 /", "y = x^2/3 = ", font, new GObject[] {mx}, 10, 40, 1.0);
    // axes puts the origin at pixel (220, 160), with 20 pixels per unit.
    DriverPoint p = new DriverPoint(new GObject[] {my, mx, axes});
    gCircle cp = new CircleCenterAndRadius(p, radiusSeg);
    gCircle ap = new CircleCenterPoint(a, p);
    gPoint traced = new CircleCircleIntersection(cp, ap, true);
    // c2 is a closed path, so its 120 samples lie 1/120 of a turn apart.
    gPointLocus locus = new gPointLocus(p, c2, traced, 120);
    locus.setColor(Color.blue);
    // These are added in dependency order because they are constrained in that order; locus
    // returns at once when locusDriving is true.
    p.getAffectedDescendents().addDescendent(cp);
    p.getAffectedDescendents().addDescendent(ap);
    p.getAffectedDescendents().addDescendent(traced);
    p.getAffectedDescendents().addDescendent(locus);

    // Each object comes after its parents, because this single pass computes each one from parents
    // that are already updated.
    GObject[] sketch = {a, b, c, d, radiusSeg, c1, c2, meet, inside, half, axes, mx, my, p, cp, ap, traced, locus};
    for(int i=0; i<sketch.length; i++)
      sketch[i].Constrain(false);

    System.out.println("radius of c1 = " + c1.radius + ", radius of c2 = " + c2.radius);
    System.out.println("intersection " + (meet.isExisting() ? "(" + meet.getX() + ", " + meet.getY() + ")" : "does not exist"));
    System.out.println("dilated interior: center (" + ((gCircle) half).centerX + ", " + ((gCircle) half).centerY + "), radius " + ((gCircle) half).radius);
    System.out.println(mx.msg + ",  " + my.msg);
    System.out.println("plotted point (" + p.getX() + ", " + p.getY() + "), traced point (" + traced.getX() + ", " + traced.getY() + ")");

    BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 400, 300);
    // Skipping objects that do not exist avoids drawing stale positions.
    for(int i=0; i<sketch.length; i++)
      if(sketch[i].isExisting())
        sketch[i].DrawVisible(g);

    File file = new File(args.length > 0 ? args[0] : "sketch.png");
    ImageIO.write(image, "png", file);
    System.out.println("drawn to " + file);
  }
}

/*
 * Tests for geometric objects (points, circles, interiors, dilations and circle intersections),
 * for calculated measures built from postfix expressions, for points placed by measures, and for
 * point loci. Each test builds objects from their parents, then calls Constrain on each in
 * dependency order, usually through the constrain helper. It then checks computed fields,
 * existence flags, shown text or pixels drawn into an image. The instance fields my, mx, axes and
 * p are rebuilt for each test, because JUnit 4 makes a new instance of the class per test method.
 */
package com.zenvenia.Gobjects;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class GobjectsTest
{
  static final Font font = new Font("SansSerif", Font.PLAIN, 12);

  //  Constrains each object in construction order, as a sketch does when it starts.
  static void constrain(GObject... objects)
  {
    for(GObject o : objects)
      o.Constrain(false);
  }

  /**
   * Builds a measure with prefix "m = " whose expression names the given parents by letter in
   * order (A first), and constrains it at once so its value and msg are ready.
   */
  static CompoundMeasure calc(String expr, GObject... parents)
  {
    CompoundMeasure m = new CompoundMeasure(expr, "m = ", font, parents, 0, 0, 1.0);
    m.Constrain(false);
    return m;
  }

  /**
   * Parses the expression against the owner's parents and evaluates it, passing on
   * parseEvalFailure for bad or undefined input.
   */
  static double eval(String expr, GObject owner) throws parseEvalFailure
  {
    return new parseList(expr, owner).evaluate();
  }

  //  A measure of two components, for the component token.
  static class TwoComponents extends MultiMeasure
  {
    double[] parts;
    /**
     * Marked defined and given an empty updateValue so Constrain leaves the given components as
     * they are; #Cn reads component n.
     */
    TwoComponents(double... Parts) { super("", GobjectsTest.font, 0, new GObject[0], 0, 0); parts = Parts; isDefined = true; }
    protected void updateValue(boolean updateOnly) { }
    /**
     * Components past the end report undefined, so "#C1" fails on a one-component measure.
     */
    public boolean isEquFormComponentDefined(int n) { return n < parts.length; }
    public double getDefinedEquFormComponent(int n) { return parts[n]; }
  }

  @Test
  public void circlesByCenterAndPointAndByRadiusSegment()
  {
    FixedPoint center = new FixedPoint(100, 100), through = new FixedPoint(130, 140);
    gStraight seg = new gStraight(new FixedPoint(0, 0), new FixedPoint(0, 20));
    gCircle byPoint = new CircleCenterPoint(center, through);
    gCircle bySegment = new CircleCenterAndRadius(through, seg);
    constrain(seg, byPoint, bySegment);

    // The radius is hypot(30, 40) = 50, the left bound is 100 - 50 = 50 and the extent is the
    // diameter of 100.
    assertEquals(50, byPoint.radius, 1e-9);
    assertEquals(50, byPoint.boundsLeft);
    assertEquals(100, byPoint.boundsExtent);
    // Centered on the point (130, 140) with the segment's length 20 as radius, so the top bound is
    // 140 - 20 = 120.
    assertEquals(130, bySegment.centerX, 1e-9);
    assertEquals(20, bySegment.radius, 1e-9);
    assertEquals(120, bySegment.boundsTop);
  }

  @Test
  public void twoCirclesMeetInTwoPointsOrNone()
  {
    FixedPoint c1 = new FixedPoint(0, 0), c2 = new FixedPoint(8, 0);
    gCircle a = new CircleCenterPoint(c1, new FixedPoint(5, 0));
    gCircle b = new CircleCenterAndRadius(c2, new gStraight(c1, new FixedPoint(5, 0)));
    // The boolean picks which of the two meeting points each object takes.
    gPoint up = new CircleCircleIntersection(a, b, true), down = new CircleCircleIntersection(a, b, false);
    // b.getParent(1) is the radius segment, which must be constrained before the circle that uses
    // it.
    constrain(a, b.getParent(1), b, up, down);
    assertEquals(4, up.getX(), 1e-9);
    assertEquals(4, down.getX(), 1e-9);
    // Radius-5 circles centered at 0 and 8 meet at x = 4, y = ±3, so the product of the y values
    // is -9.
    assertEquals(9, Math.abs(up.getY() * down.getY()), 1e-9);
    assertTrue(up.getY() * down.getY() < 0);

    c2.x = 11;                       // too far apart to meet
    constrain(b, up);
    assertFalse(up.isExisting());

    c2.x = 0;                        // the same center
    constrain(b, up);
    assertFalse(up.isExisting());

    c2.x = 10;                       // just touching: one point
    constrain(b, up, down);
    assertTrue(up.isExisting());
    assertEquals(5, up.getX(), 1e-9);
    assertEquals(0, up.getY(), 1e-9);
  }

  @Test
  public void objectsOfMissingParentsDoNotExist()
  {
    FixedPoint c = new FixedPoint(0, 0);
    gCircle a = new CircleCenterPoint(c, new FixedPoint(5, 0));
    // The second circle has center 100 and radius 50, so the centers are farther apart than 5 + 50
    // and the circles never meet.
    gPoint meet = new CircleCircleIntersection(a, new CircleCenterPoint(new FixedPoint(100, 0), new FixedPoint(50, 0)), true);
    // A circle around the missing meeting point, with a zero-length radius segment, so
    // non-existence must pass down two levels.
    CircleInterior inside = new CircleInterior(new CircleCenterAndRadius(meet, new gStraight(c, c)));
    constrain(a, meet.getParent(1), meet, inside.getParent(0), inside);
    assertFalse(meet.isExisting());
    assertFalse(inside.getParent(0).isExisting());
    assertFalse(inside.isExisting());
  }

  @Test
  public void interiorIsDrawnFilled()
  {
    CircleInterior inside = new CircleInterior(new CircleCenterPoint(new FixedPoint(20, 20), new FixedPoint(30, 20)));
    constrain(inside.getParent(0), inside);
    BufferedImage image = draw(inside);
    // The circle has center (20, 20) and radius 10: the center and x = 27 are filled, while x = 33
    // keeps the black background.
    assertEquals(Color.yellow.getRGB(), image.getRGB(20, 20));
    assertEquals(Color.yellow.getRGB(), image.getRGB(27, 20));
    assertEquals(Color.black.getRGB(), image.getRGB(33, 20));
  }

  GObject dilate(CircleInterior inside, Transformer t, GObject... others)
  {
    // The interior goes first among the parents and the objects defining the transformation follow
    // it, in the order createTransformedImage takes them.
    GObject[] parents = new GObject[others.length + 1];
    parents[0] = inside;
    System.arraycopy(others, 0, parents, 1, others.length);
    GObject image = inside.createTransformedImage(parents, t);
    constrain(image);
    return image;
  }

  @Test
  public void interiorIsDilatedByScaleSegmentsAndThreePoints()
  {
    FixedPoint o = new FixedPoint(0, 0);
    CircleInterior inside = new CircleInterior(new CircleCenterPoint(new FixedPoint(10, 0), new FixedPoint(12, 0)));
    constrain(inside.getParent(0), inside);

    // Scale 3 about the origin maps center 10 to 30 and radius 2 to 6, giving left bound 24.
    gCircle fixed = (gCircle) dilate(inside, new Dilation(o, 3, false), o);
    assertEquals(30, fixed.centerX, 1e-9);
    assertEquals(6, fixed.radius, 1e-9);
    assertEquals(24, fixed.boundsLeft);

    gStraight num = new gStraight(o, new FixedPoint(3, 4)), denom = new gStraight(o, new FixedPoint(0, 10));
    constrain(num, denom);
    // The ratio is |num| / |denom| = 5 / 10 = 0.5, so center 10 goes to 5 and radius 2 goes to 1.
    gCircle bySegments = (gCircle) dilate(inside, new Dilation2S(o, num, denom, false), o, num, denom);
    assertEquals(5, bySegments.centerX, 1e-9);
    assertEquals(1, bySegments.radius, 1e-9);

    FixedPoint b = new FixedPoint(4, 0), c = new FixedPoint(-2, 0);
    // The ratio points give a signed ratio of -2 / 4 = -0.5, since c lies opposite b from o;
    // center 10 goes to -5 and radius 2 goes to 1.
    gCircle byPoints = (gCircle) dilate(inside, new Dilation3R(o, o, b, c, false), o, b, c);
    assertEquals(-5, byPoints.centerX, 1e-9);     // a negative ratio turns the image through the center
    assertEquals(1, byPoints.radius, 1e-9);       // yet its radius stays positive
  }

  @Test
  public void dilatedInteriorDoesNotExistWithoutARatioOrWithZeroScale()
  {
    FixedPoint o = new FixedPoint(0, 0), b = new FixedPoint(4, 0);
    CircleInterior inside = new CircleInterior(new CircleCenterPoint(new FixedPoint(10, 0), new FixedPoint(12, 0)));
    constrain(inside.getParent(0), inside);
    gStraight zero = new gStraight(o, o), unit = new gStraight(o, b);
    constrain(zero, unit);

    // The cases are zero scale, zero denominator, zero numerator, coincident first two ratio
    // points, and a third ratio point at the center, which gives ratio 0.
    assertFalse(dilate(inside, new Dilation(o, 0, false), o).isExisting());
    assertFalse(dilate(inside, new Dilation2S(o, unit, zero, false), o).isExisting());
    assertFalse(dilate(inside, new Dilation2S(o, zero, unit, false), o).isExisting());
    assertFalse(dilate(inside, new Dilation3R(o, o, o, b, false), o).isExisting());
    assertFalse(dilate(inside, new Dilation3R(o, o, b, o, false), o).isExisting());
    assertTrue(new Dilation(o, 0, true).prepareTransformer());   // a point may shrink to the center
  }

  @Test
  public void threePointRatioIsSignedDistanceRatio()
  {
    // The distance from (1,1) to (4,5) is 5 and to (7,9) is 10, giving ratio 10 / 5 = 2; (1,-1) is
    // 2 away on the opposite side, giving -2 / 5 = -0.4.
    computed3PtRatio r = new computed3PtRatio(1, 1, 4, 5, 7, 9);
    assertTrue(r.isDefined());
    assertEquals(2, r.ratio(), 1e-9);
    assertEquals(-0.4, new computed3PtRatio(1, 1, 4, 5, 1, -1).ratio(), 1e-9);
    // The first two points coincide, so there is no distance to divide by.
    assertFalse(new computed3PtRatio(2, 3, 2, 3, 7, 9).isDefined());
  }

  @Test
  public void calculationShowsPrefixValueSuffixOrUndefined()
  {
    CompoundMeasure a = calc("1.5"), b = calc("4");
    // Here A = 1.5 and B = 4, so 1.5 * 4 + 1 = 7, which is shown without decimals between the
    // prefix and the suffix.
    CompoundMeasure sum = new CompoundMeasure("A B * 1 +", "area = ", font, new GObject[] {a, b}, 0, 0, 1.0);
    sum.setSuffix(" cm");
    sum.Constrain(false);
    assertTrue(sum.isDefined());
    assertEquals(7, sum.value, 0);
    assertEquals("area = 7 cm", sum.msg);

    // Fractions are shown to ten decimal places.
    assertEquals("m = 0.3333333333", calc("1 3 /").msg);
    assertEquals("m = undefined", calc("0 0 /").msg);           // NaN
    // The square root of -1 leaves the parent undefined, and anything depending on it is undefined
    // too.
    assertEquals("m = undefined", calc("A 1 +", calc("-1 @sqrt")).msg);
    assertEquals("m = undefined", calc("1 +").msg);
    assertFalse(calc("1 +").isDefined());
  }

  @Test
  public void expressionTokens() throws parseEvalFailure
  {
    // The owner's parents are A = 2, B = 10 and C = the two-component measure (7, 8).
    GObject owner = calc("0", calc("2"), calc("10"), new TwoComponents(7, 8));
    assertEquals(-12.5, eval("-12.5", owner), 0);
    assertEquals(0.25, eval(".25", owner), 0);
    assertEquals(5, eval("2 3+", owner), 0);                  // a space separates touching numbers
    assertEquals(-1, eval("2 3 -", owner), 0);
    assertEquals(6, eval("2 3*", owner), 0);
    assertEquals(0.2, eval("A B /", owner), 1e-12);
    assertEquals(1024, eval("A B ^", owner), 0);
    // The % sign negates its single operand, so 2 becomes -2.
    assertEquals(-2, eval("A%", owner), 0);
    assertEquals(8, eval("#C1", owner), 0);
    // Component 0 of C is 7, and 7 + 2 * 4 = 15.
    assertEquals(15, eval("#C0 A 4* +", owner), 0);
    // Function names are exactly four characters after @, padded with underscores; rounding takes
    // 2.5 to 3, truncation takes -2.7 to -2, and log is base 10.
    String[] functions = {"0 @sin_", "0 @cos_", "0 @tan_", "-3 @abs_", "9 @sqrt", "1 @ln__", "2.5 @rond",
                          "-2.7 @trnc", "-4 @sgn_", "0 @asin", "1 @acos", "0 @atan", "100 @log_"};
    double[] values = {0, 1, 0, 3, 3, 0, 3, -2, -1, 0, 0, 0, 2};
    for(int i=0; i<functions.length; i++)
      assertEquals(functions[i], values[i], eval(functions[i], owner), 1e-12);
  }

  @Test
  public void expressionFailures()
  {
    CompoundMeasure undefined = calc("0 0 /");
    GObject owner = calc("0", calc("2"), undefined, new TwoComponents(7));
    // Each entry must throw: empty input, leftover or missing operands, unknown or lowercase
    // names, stray characters, a malformed number, a misspelled function, an undefined parent (B),
    // a missing component, a bare #C, and a parent letter with nothing behind it.
    String[] bad = {"", "1 2", "1 +", "%", "@sqrt", "D", "a", "1 ? 2", "1.2.3", "2 @sine", "2 @sq",
                    "B 1 +", "#C1", "#C", "#D0", "C #C"};
    for(String expr : bad)
    {
      try
      {
        new parseList(expr, owner).evaluate();
        fail(expr);
      }
      catch(parseEvalFailure expected) { }
    }
  }

  CompoundMeasure my = calc("2"), mx = calc("3");
  /**
   * Axes with origin (100, 200) and scale 10, so p sits at x = 100 + 3 * 10 = 130 and y = 200 - 2
   * * 10 = 180; my gives y and mx gives x.
   */
  gCoordSys axes = new gCoordSys(100, 200, 10);
  DriverPoint p = new DriverPoint(new GObject[] {my, mx, axes});

  @Test
  public void pointIsPlottedFromMeasuresAndDragged()
  {
    gCircle around = new CircleCenterPoint(new FixedPoint(0, 0), p);
    // Registered under p so that dragging p recomputes the circle.
    p.getAffectedDescendents().addDescendent(around);
    constrain(p, around);
    assertEquals(130, p.getX(), 0);
    assertEquals(180, p.getY(), 0);
    // An offset of 4 on both axes hits, while an offset of 5 along one axis misses.
    assertTrue(p.isHit(134, 176));
    assertFalse(p.isHit(135, 180));
    assertFalse(p.isHit(130, 175));

    p.dragTo(30, 40, false);
    assertEquals(30, p.getX(), 0);
    // The dragged point is now 50 from the origin, by hypot(30, 40).
    assertEquals(50, around.radius, 1e-9);

    // An undefined first measure leaves the driver with no position.
    GObject[] parents = {calc("0 0 /"), mx, axes};
    DriverPoint nowhere = new DriverPoint(parents);
    constrain(nowhere);
    assertFalse(nowhere.isExisting());
  }

  //  The locus of the point 50 from the driving point on the circle of radius 50 about (100, 100).
  gPointLocus locusAlong(GObject path, int samples)
  {
    // The fixed circle has radius 50 about (100, 100), and its center-to-rim segment, also 50
    // long, is reused as the radius of the circle moving with p.
    gCircle fixed = new CircleCenterPoint(new FixedPoint(100, 100), new FixedPoint(150, 100));
    gStraight fifty = new gStraight(fixed.getParent(0), fixed.getParent(1));
    gCircle moving = new CircleCenterAndRadius(p, fifty);
    gPoint traced = new CircleCircleIntersection(fixed, moving, true);
    gPointLocus locus = new gPointLocus(p, path, traced, samples);
    locus.setColor(Color.red);
    // Registered under p in dependency order, so each move of p during sampling can recompute the
    // moving circle, the traced point and the locus.
    p.getAffectedDescendents().addDescendent(moving);
    p.getAffectedDescendents().addDescendent(traced);
    p.getAffectedDescendents().addDescendent(locus);
    constrain(p, path, fixed, fifty, moving, traced, locus);
    return locus;
  }

  static BufferedImage draw(GObject o)
  {
    // A new RGB image starts black, so the tests can tell drawn red pixels from the background.
    BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
    o.DrawVisible(image.getGraphics());
    return image;
  }

  static boolean litBetween(BufferedImage image, gPointLocus locus, int i, int j)
  {
    // Checks the pixel midway between samples i and j, which is red only if a line joins them.
    return image.getRGB((int)Math.round((locus.sampleX[i] + locus.sampleX[j]) / 2),
                        (int)Math.round((locus.sampleY[i] + locus.sampleY[j]) / 2)) == Color.red.getRGB();
  }

  @Test
  public void locusOfAPointWhoseDriverTravelsACircle()
  {
    gCircle path = new CircleCenterPoint(new FixedPoint(100, 100), new FixedPoint(140, 100));
    gPointLocus locus = locusAlong(path, 8);

    assertEquals(130, p.getX(), 0);                     // the driving point is put back
    assertEquals(180, p.getY(), 0);
    for(int i=0; i<8; i++)                              // once round, 45 degrees apart
    {
      // Driver i sits at i * 45 degrees on the radius-40 path; y is subtracted because screen y
      // grows downward.
      double driverX = 100 + 40 * Math.cos(i * Math.PI / 4), driverY = 100 - 40 * Math.sin(i * Math.PI / 4);
      assertTrue(locus.sampleExists[i]);
      // Each sample is 50 from both the fixed center and its driver, so it lies on both circles.
      assertEquals(50, Math.hypot(locus.sampleX[i] - 100, locus.sampleY[i] - 100), 1e-9);
      assertEquals(50, Math.hypot(locus.sampleX[i] - driverX, locus.sampleY[i] - driverY), 1e-9);
    }
    BufferedImage image = draw(locus);
    assertTrue(litBetween(image, locus, 3, 4));
    assertTrue(litBetween(image, locus, 7, 0));          // a closed path is joined round

    double[] before = locus.sampleX.clone();
    ((FixedPoint) path.getParent(1)).x = 160;
    constrain(path);
    locus.Constrain(true);                              // driven by a locus: no new samples
    assertArrayEquals(before, locus.sampleX, 0);
    locus.Constrain(false);
    // The new first driver is at (160, 100), and the two radius-50 circles meet midway, at x =
    // 130.
    assertEquals(130, locus.sampleX[0], 1e-9);
  }

  @Test
  public void locusOfAPointWhoseDriverTravelsASegment()
  {
    gStraight path = new gStraight(new FixedPoint(110, 100), new FixedPoint(230, 100));
    constrain(path);
    gPointLocus locus = locusAlong(path, 13);

    for(int i=0; i<13; i++)                             // end to end, 10 apart
    {
      double driverX = 110 + 10 * i;
      // Circles of radius 50 with centers d apart meet only when d is at most 100, which means a
      // driver at or before x = 200.
      assertEquals(driverX <= 200, locus.sampleExists[i]);  // the circles meet only while the driver is near
      if(locus.sampleExists[i])
        assertEquals(100 + (driverX - 100) / 2, locus.sampleX[i], 1e-9);
    }
    BufferedImage image = draw(locus);
    assertTrue(litBetween(image, locus, 0, 1));
    // Sample 8 is the last existing one, at driver x 190; the open path leaves it unjoined to
    // sample 0.
    assertFalse(litBetween(image, locus, 8, 0));         // an open path is not joined round
  }
}

/*
 * Tests step lesson applets through their stages by clicking one button and waiting for each slow
 * drawing to end. They then compare the applet's fields and recorded strings with values worked
 * out from the applet's own random example. The last test builds triangle examples directly, with
 * no window, so close() only checks for uncaught exceptions.
 */
import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Graphics;
import org.junit.Test;

public class LessonAppletsTest extends AppletHarness
{
  @Test
  public void functionWorkedThroughForTheXPicked() throws Exception
  {
    function f = open(new function(), 650, 350);
    choose(f.multiplierChoice, 13);                       // 3
    choose(f.signChoice, 1);                              // -
    choose(f.addendChoice, 3);                            // 4
    choose(f.xChoice, 8);                                 // -2
    click(f.calculate);
    // op1 and op2 are checked before waiting, so the click sets them at once; the working then
    // takes up to 30 seconds.
    assertEquals("multiply by 3", f.op1);
    assertEquals("subtract 4", f.op2);
    waitUntil(() -> !f.restart, 30);

    // 3 × (−2) = −6, and −6 − 4 = −10.
    assertEquals("f(-2) = 3(-2) - 4", f.line1);
    assertEquals("      = -6 - 4", f.line2);
    assertEquals("      = -10", f.line3);
    assertEquals("-10", f.rule);
    assertEquals(500, f.rulePosition);                    // the answer has come out of the machine
    assertTrue(f.show3);
    assertTrue(count(screen(), java.awt.Color.red) > 100); // the working, drawn in red
  }

  @Test
  public void locusOfPointsAtADistanceFromAPoint() throws Exception
  {
    locuscircle l = open(new locuscircle() { public void paint(Graphics g) { super.paint(recording(g)); } }, 800, 330);
    for (int stage = 1; stage <= 3; stage++)
    {
      drawn.clear();
      click(l.reset);
      waitUntil(() -> !l.restart, 10);                  // and its slow drawing has ended
    }
    assertEquals("New Example", l.reset.getLabel());
    // The example is random, so the expected strings are built from its own centre and radius.
    String point = "(" + l.centreX + " , " + l.centreY + ")";
    assertTrue(drawn.toString(), drawn.contains("Find the locus of points that are " + l.radius + " units from the point " + point + "."));
    assertTrue(drawn.contains("Then P is " + l.radius + " units from the point " + point + "."));
    // A centre of (−2, 0) with radius 3 gives "(x + 2) + y = 9"; a zero coordinate drops its
    // brackets.
    String x = l.centreX == 0 ? "x + " : l.centreX > 0 ? "(x - " + l.centreX + ") + " : "(x + " + -l.centreX + ") + ";
    String y = l.centreY == 0 ? "y " : l.centreY > 0 ? "(y - " + l.centreY + ") " : "(y + " + -l.centreY + ") ";
    assertTrue(drawn.contains(x + y + "= " + l.radius * l.radius));

    click(l.reset);                                       // a new example
    // Read right after the click: the stage is reset and the button relabelled at once, while the
    // new example is still being drawn.
    assertEquals(0, l.stage);
    assertEquals("Show Solution", l.reset.getLabel());
    waitUntil(() -> !l.restart, 10);
    int[] question = {l.centreX, l.centreY, l.radius};
    for (int i = 0; i < 2; i++)
    {
      // Repainting twice must not draw a new random question.
      l.repaint();                                        // the window is drawn again: the question stays
      settle();
    }
    assertArrayEquals(question, new int[] {l.centreX, l.centreY, l.radius});

    click(l.reset);
    Thread.sleep(500);
    // restart still being true 500 ms after the click means the slow step is being drawn.
    assertTrue(l.restart);                                // while the step is drawn slowly,
    long start = System.currentTimeMillis();
    // update() runs on the event thread through invokeAndWait and must return within a second
    // rather than wait for the step.
    EventQueue.invokeAndWait(() -> l.update(l.getGraphics()));
    assertTrue(System.currentTimeMillis() - start < 1000); // the window is drawn again at once
    // Lets the step finish before the test ends.
    waitUntil(() -> !l.restart, 10);
  }

  @Test
  public void locusOfPointsEquidistantFromAPointAndALine() throws Exception
  {
    locusparabola l = open(new locusparabola() { public void paint(Graphics g) { super.paint(recording(g)); } }, 820, 330);
    for (int stage = 1; stage <= 5; stage++)
    {
      drawn.clear();
      click(l.reset);
      waitUntil(() -> !l.restart, 10);                  // and its slow drawing has ended
    }
    assertEquals("New Example", l.reset.getLabel());
    assertTrue(Math.abs(l.directrix) <= 9);
    // So directrix + focusY = 2 × (focusY − focalLength) is even and sum / 2 is exact: a focus y
    // of 3 with directrix −1 gives sum 2 and "8(y - 1)".
    assertEquals(l.focusY - 2 * l.focalLength, l.directrix);
    int sum = l.directrix + l.focusY;
    String vertexForm = 2 * (l.focusY - l.directrix) + (sum > 0 ? "(y - " + sum / 2 + ")" : sum < 0 ? "(y + " + -sum / 2 + ")" : "y");
    assertTrue(drawn.toString(), drawn.contains(vertexForm));
    assertTrue(drawn.contains("Find the locus of points that are equidistant from the point (" + l.focusX + " , " + l.focusY + ")"));
    assertTrue(drawn.contains("and the line y = " + l.directrix + "."));

    click(l.reset);
    assertEquals(0, l.stage);
  }

  @Test
  public void triangleSolvedStepByStep() throws Exception
  {
    triangle t = open(new triangle() { public void paint(Graphics g) { super.paint(recording(g)); } }, 650, 380);
    String[] steps = {"Solve for A", "Solve for B", "Solve for C", "Next example"};
    for (int stage = 1; stage <= 4; stage++)
    {
      click(t.example);
      waitUntil(() -> !t.restart, 15);
      // The label names the next step, ending with Next example after stage 4.
      assertEquals(steps[stage - 1], t.example.getLabel());
    }
    // The first example is fixed; for it A = 143° and B = 17°, and 180 − 143 − 17 = 20.
    assertEquals("Solve triangle ABC with: a = 55, b = 26 and, c = 32.", t.question);
    assertTrue(drawn.toString(), drawn.contains("A = 143\u00b0"));
    assertTrue(drawn.contains("B = 17\u00b0"));
    assertTrue(drawn.contains("= 20\u00b0"));

    click(t.example);                                     // a new random example
    waitUntil(() -> !t.restart, 15);
    assertEquals(1, t.stage);
    assertTrue(t.question.startsWith("Solve triangle ABC with: "));
    assertNotEquals("Solve triangle ABC with: a = 55, b = 26 and, c = 32.", t.question);
  }

  @Test
  public void triangleExamplesFollowTheSineAndCosineLaws()
  {
    for (int i = 0; i < 20; i++)
    {
      triangle t = new triangle();                        // its degrees use pi to 9 places
      // Here A is in radians and B and C in degrees, so each is converted before adding or taking
      // sines.
      t.type1();                                          // two angles and a side
      assertEquals(180, Math.toDegrees(t.A) + t.B + t.C, 1e-4);
      assertEquals(t.a / Math.sin(t.A), t.c / Math.sin(Math.toRadians(t.C)), 1e-4);
      assertEquals(t.b / Math.sin(Math.toRadians(t.B)), t.c / Math.sin(Math.toRadians(t.C)), 1e-4);
      // a rounded to one place: 12.345 → (int) 123.95 = 123 → 12.3; a whole value prints as 12.0.
      assertTrue(t.solution[9].endsWith("a = " + (int) (t.a * 10 + .5) / 10.0));

      t.type2();                                          // two sides and the angle between
      // For type2 the test takes B and C in radians, as well as A.
      assertEquals(t.a * t.a, t.b * t.b + t.c * t.c - 2 * t.b * t.c * Math.cos(t.A), 1e-4);
      double smaller = t.b > t.c ? t.C : t.B;             // the angle opposite the smaller side, never obtuse
      assertEquals(Math.min(t.b, t.c) / Math.sin(smaller), t.a / Math.sin(t.A), 1e-4);
      // The third label names the angle opposite the smaller of b and c.
      assertEquals(t.b > t.c ? "Solve for C" : "Solve for B", t.exampleLabel[2]);

      t.type3();                                          // three sides
      // The strict triangle inequality holds for all three sides.
      assertTrue(t.a < t.b + t.c && t.b < t.a + t.c && t.c < t.a + t.b);
      assertEquals(t.a * t.a, t.b * t.b + t.c * t.c - 2 * t.b * t.c * Math.cos(t.A), 1e-4);
    }
  }
}

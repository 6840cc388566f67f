import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Event;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class DrawingAppletsTest extends AppletHarness
{
  /**
   * Fill colours the applets draw, looked for on the screen below.
   */
  static final Color forest = new Color(0, 100, 0), periwinkle = new Color(100, 100, 255);

  @Test
  public void sierpinskiTriangleToTheLevelPicked() throws Exception
  {
    Sier2 s = open(new Sier2() {
      // level counts from 0, so level 5 is the sixth level and p == 3 is a point partway through
      // drawing it.
      public void makeLevel(int p, int[] x, int[] y)
      {
        if (p == 3 && level == 5)                         // level 1 picked while level 6 is drawn
          try { tick(c0, true); } catch (Exception e) { throw new RuntimeException(e); }
        super.makeLevel(p, x, y);
      }
    }, 400, 380);
    tick(s.c3, true);                                     // level 4
    busy(1000);                                           // every triangle drawn, though the event thread is slow
    // restart falling to false marks the end of drawing.
    waitUntil(() -> !s.restart, 5);

    BufferedImage image = screen();
    assertColor(Color.white, image, 200, 255);            // the hole of level 2
    assertColor(Color.white, image, 57, 338);             // a hole of level 4
    assertColor(forest, image, 34, 351);                  // a triangle of level 4, with no hole of level 5
    assertColor(forest, image, 200, 60);

    tick(s.c5, true);                                     // level 6, with level 1 picked while it is drawn
    waitUntil(() -> !s.restart, 5);
    // Level 0 is the level the c0 box names as level 1.
    assertEquals(0, s.level);
    assertColor(forest, screen(), 200, 255);              // level 1, drawn anew: no hole
  }

  @Test
  public void midpointTrianglesFilledLevelByLevel() throws Exception
  {
    midtri2 m = open(new midtri2() {
      // The same hook as above, here pressing Reset partway through level 4.
      public void makeLevel(int l, int[] x, int[] y)
      {
        if (l == 3 && level == 4)                         // Reset pressed while level 4 is drawn
          try { click(resetButton); } catch (Exception e) { throw new RuntimeException(e); }
        super.makeLevel(l, x, y);
      }
    }, 500, 380);
    // Three presses of Next give level 3.
    for (int i = 0; i < 3; i++)
    {
      click(m.nextButton);
      busy(500);                                          // every level filled, though the event thread is slow
      waitUntil(() -> !m.restart, 5);
    }
    assertEquals(3, m.level);

    BufferedImage image = screen();
    assertColor(periwinkle, image, 40, 45);               // the big triangle
    assertColor(new Color(250, 250, 0), image, 200, 60);  // level 1
    assertColor(new Color(0, 250, 0), image, 200, 190);   // level 2
    assertColor(periwinkle, image, 200, 145);             // level 3

    click(m.nextButton);                                  // level 4, with Reset pressed while it is drawn
    waitUntil(() -> !m.restart, 5);
    assertEquals(0, m.level);
    assertColor(periwinkle, screen(), 200, 60);           // the big triangle alone, drawn anew

    click(m.resetButton);
    waitUntil(() -> !m.restart, 5);
    assertEquals(0, m.level);
  }

  @Test
  public void polygonDiagonalsAndTheirCount() throws Exception
  {
    diagonals d = open(new diagonals(), 450, 450);
    tick(d.totalDiagonals, true);
    choose(d.poly, 3);                                    // hexagon
    waitUntil(() -> !d.restart, 5);
    assertEquals(6, d.regular.npoints);
    // A polygon of n sides has n(n - 3)/2 diagonals: 6 × 3 / 2 = 9.
    assertEquals(9, d.total);
    BufferedImage image = screen();
    assertColor(periwinkle, image, 220, 220);             // the long diagonals meet at the center
    assertTrue(count(image, Color.red) > 900);            // six sides of 170

    for (int n = 3; n <= 10; n++)
    {
      // The list starts at the triangle, so index n - 3 picks n sides. The count is read without
      // waiting, so it is set while the event is handled: 0 for a triangle, 35 for a decagon.
      choose(d.poly, n - 3);
      assertEquals(n, d.sides);
      assertEquals(n * (n - 3) / 2, d.total);
    }
    tick(d.drawDiagonals, false);
    waitUntil(() -> !d.restart, 5);
    assertEquals(0, count(screen(), periwinkle));
  }

  @Test
  public void angleInStandardPosition() throws Exception
  {
    angle a = open(new angle(), 400, 300);
    a.aSize.setText("-300");
    click(a.redraw);
    waitUntil(() -> !a.restart, 5);
    assertEquals(250, a.x);                               // a clockwise turn of 300 degrees ends at 60
    assertEquals(63, a.y);
    BufferedImage image = screen();
    assertColor(Color.blue, image, 225, 107);             // the terminal side, at 60 degrees
    assertColor(Color.white, image, 225, 193);
    assertTrue(count(image, Color.red) > 50);             // the spiral

    a.aSize.setText("2001");                              // above 2000 degrees: not redrawn
    click(a.redraw);
    waitUntil(() -> !a.restart, 5);
    assertEquals(250, a.x);
    assertEquals(63, a.y);

    a.aSize.setText("sixty");                             // no number: the last angle is kept
    click(a.redraw);
    waitUntil(() -> !a.restart, 5);
    assertEquals(250, a.x);
    assertEquals(63, a.y);
  }

  @Test
  public void spirographDrawsUntilStopped() throws Exception
  {
    spirograph s = open(new spirograph(), 400, 400);
    // The scrollbar label changes at once. small becomes 0.3 only when drawing starts.
    scroll(s.radius, 30);
    assertEquals(" 30 %", s.radSize.getText());
    tick(s.dc2, true);                                    // blue
    click(s.redraw);
    assertEquals("Stop", s.redraw.getLabel());
    // An angle past 360 means at least one full turn has been drawn.
    waitUntil(() -> s.angle > 360, 5);
    assertEquals(0.3, s.small, 0);
    assertTrue(count(screen(), Color.blue) > 100);

    s.stop();                                             // the page is left while the curve is drawn
    settle();
    // Sampled after settle, so a step already under way has finished. The pause then shows that no
    // further steps follow.
    int stoppedAt = s.angle;
    Thread.sleep(300);
    assertEquals(stoppedAt, s.angle);
    s.start();                                            // and comes back: the curve is drawn again
    waitUntil(() -> s.angle != stoppedAt, 5);

    click(s.redraw);
    assertEquals("Redraw", s.redraw.getLabel());
    waitUntil(() -> !s.restart, 5);
  }

  @Test
  public void trigFunctionsTracedTo720Degrees() throws Exception
  {
    trigtracer t = open(new trigtracer(), 600, 360);
    tick(t.cosine, true);
    click(t.trace);
    waitUntil(() -> !t.restart, 10);
    assertEquals(720, t.angle);

    BufferedImage image = screen();
    // The points fit 0.6 px a degree from x 125 and 80 px a unit about y 200: 90° is at 125 + 54 =
    // 179 and 720° at 557. Sine 1 is at y 160 and -1 at 240.
    assertColor(Color.green, image, 179, 160);            // sin 90 = 1
    assertColor(Color.red, image, 233, 240);              // cos 180 = -1
    assertColor(Color.green, image, 395, 160);            // sin 450 = 1
    assertColor(Color.red, image, 557, 160);              // cos 720 = 1, the end of the sweep
    // Tangent was never ticked, so nothing is blue.
    assertEquals(0, count(image, Color.blue));
  }

  @Test
  public void ellipseReflectsARayThroughBothFoci() throws Exception
  {
    ellipse e = open(new ellipse(), 700, 500);
    mouse(MouseEvent.MOUSE_MOVED, 300, 200);
    mouse(MouseEvent.MOUSE_PRESSED, 300, 200);
    mouse(MouseEvent.MOUSE_RELEASED, 300, 200);
    // One press and release gives one ray.
    assertEquals(1, e.currlines);
    // Each reflection point has distances to the two foci summing to 400, within 6 px.
    for (int k = 1; k < 5; k++)                           // each reflection lies on the ellipse
      assertEquals(400, Math.hypot(e.x_ref[k] - e.x_focus1, e.y_ref[k] - 250) + Math.hypot(e.x_ref[k] - e.x_focus2, e.y_ref[k] - 250), 6);
    settle();
    assertColor(Color.blue, screen(), 270, 225);          // the ray from the point to the first focus

    scroll(e.width, 120);                                 // wider apart foci, and the ray is cleared
    // The foci move 120 either side of x 350.
    assertEquals(230, e.x_focus1);
    assertEquals(470, e.x_focus2);
    assertEquals(0, e.currlines);
  }

  @Test
  public void parabolaReflectsVerticalRaysThroughTheFocus() throws Exception
  {
    parabola p = open(new parabola(), 700, 400);
    for (int i = 0; i < 6; i++)
    {
      mouse(MouseEvent.MOUSE_MOVED, 250 + 40 * i, 200);
      mouse(MouseEvent.MOUSE_PRESSED, 250 + 40 * i, 200);
      mouse(MouseEvent.MOUSE_RELEASED, 250 + 40 * i, 200);
    }
    // Six clicks, but no more than five rays are kept.
    assertEquals(5, p.currlines);                         // five rays at the most
    settle();
    BufferedImage image = screen();
    assertColor(Color.blue, image, 250, 100);             // the first ray, coming down
    assertColor(Color.blue, image, 300, 300);             // reflected through the focus at (350, 300)
    assertEquals(0, count(image, Color.yellow));

    // Moving the scrollbar clears the rays and moves the focus to y 320.
    scroll(p.width, 30);
    assertEquals(0, p.currlines);
    assertEquals(320, p.y_focus);
    click(p.clear);
  }
}

/*
 * Each test must call open() before anything else, since mouse(), screen() and close() use the
 * applet and frame it sets. Uncaught exceptions from every thread go into one static list, which
 * open() clears and close() asserts empty after each test. settle() lets the event queue drain so
 * drawing has ended before anything is read.
 */
import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import javax.swing.DebugGraphics;
import org.junit.After;

// Opens an applet with AppletFrame, as a user does, works its controls through AWT events
// and reads what it drew: the screen, or the strings its paint() draws.
public abstract class AppletHarness
{
  /**
   * Static, so all test classes share it; the handler is installed once, when the class loads.
   */
  static final Vector<Throwable> uncaught = new Vector<>();
  static { Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e)); }

  Applet applet;
  Frame frame;
  final Vector<String> drawn = new Vector<>();

  <T extends Applet> T open(T theApplet, int width, int height) throws Exception
  {
    uncaught.clear();
    applet = theApplet;
    // AppletFrame.open runs init() and start() on the test thread; settle() then waits for the
    // first paint.
    frame = AppletFrame.open(theApplet, width, height);
    settle();
    return theApplet;
  }

  @After
  public void close() throws Exception
  {
    // Null when a test never opened an applet; only the uncaught check runs then.
    if (frame != null)
    {
      applet.stop();
      // dispose() closes the window without a windowClosing event, so the System.exit in
      // AppletFrame's listener is not reached.
      EventQueue.invokeAndWait(frame::dispose);
    }
    assertTrue("uncaught: " + uncaught, uncaught.isEmpty());
  }

  // A Graphics that draws on g and keeps the strings drawn; an applet's paint() is handed it by a test's subclass.
  Graphics recording(Graphics g)
  {
    return new DebugGraphics(g) {
      // Trimmed, so tests match strings without their padding.
      public void drawString(String s, int x, int y) { drawn.add(s.trim()); super.drawString(s, x, y); }
    };
  }

  static void settle() throws Exception
  {
    Robot robot = new Robot();
    robot.waitForIdle();
    // The sleep lets repaints scheduled by other threads reach the queue, and the second wait lets
    // them be handled.
    Thread.sleep(300);
    robot.waitForIdle();
  }

  static void waitUntil(BooleanSupplier done, int seconds) throws Exception
  {
    // Polls every 50 ms, seconds × 20 times: 5 seconds give 100 polls.
    for (int i = 0; i < seconds * 20 && !done.getAsBoolean(); i++)
      Thread.sleep(50);
    assertTrue("timed out", done.getAsBoolean());
    settle();
  }

  // Keeps the event thread busy for a while, as on a slow machine, so that repaints pile up.
  static void busy(int ms)
  {
    EventQueue.invokeLater(() -> { try { Thread.sleep(ms); } catch (InterruptedException e) {} });
  }

  static void send(AWTEvent e) throws Exception
  {
    EventQueue.invokeAndWait(() -> ((Component) e.getSource()).dispatchEvent(e));
  }

  static void click(Button b) throws Exception
  {
    send(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
  }

  static void choose(Choice c, int index) throws Exception
  {
    // select(), setState() and setValue() fire no event of their own, so each of these helpers
    // sends one by hand.
    c.select(index);
    send(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getSelectedItem(), ItemEvent.SELECTED));
  }

  static void tick(Checkbox c, boolean state) throws Exception
  {
    c.setState(state);
    send(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(), state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
  }

  static void scroll(Scrollbar s, int value) throws Exception
  {
    s.setValue(value);
    send(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.UNIT_INCREMENT, value));
  }

  void mouse(int id, int x, int y) throws Exception
  {
    // Click count is 1 for presses and releases and 0 for moves; x and y are in the applet's
    // coordinates.
    send(new MouseEvent(applet, id, System.currentTimeMillis(), 0, x, y, id == MouseEvent.MOUSE_MOVED ? 0 : 1, false));
  }

  BufferedImage screen() throws Exception
  {
    return new Robot().createScreenCapture(new Rectangle(applet.getLocationOnScreen(), applet.getSize()));
  }

  static int count(BufferedImage image, Color c)
  {
    int n = 0;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if (image.getRGB(x, y) == c.getRGB())
          n++;
    return n;
  }

  static void assertColor(Color expected, BufferedImage image, int x, int y)
  {
    assertEquals("at " + x + "," + y, new Color(expected.getRGB()), new Color(image.getRGB(x, y)));
  }
}

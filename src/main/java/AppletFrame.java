import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

// Stands in for a browser's applet viewer, which Java 17 no longer has:
//   java -cp target/classes AppletFrame <applet class> [width height]
// The applet is shown in a Frame, with no parameters and the current folder as its code and document base.

public class AppletFrame implements AppletStub
{
  public static void main(String[] args) throws Exception
  {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();

    if (args.length > 2)
      open(applet, Integer.parseInt(args[1]), Integer.parseInt(args[2]));
    else
      open(applet, 400, 400);
  }

  // Sizes the applet and makes it displayable before init(), since some applets create images in init().
  static Frame open(final Applet applet, int width, int height)
  {
    Frame frame = new Frame(applet.getClass().getName());

    applet.setStub(new AppletFrame());
    applet.setPreferredSize(new Dimension(width, height));
    frame.add(applet);
    frame.pack();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });

    applet.init();
    applet.start();
    frame.setVisible(true);
    return frame;
  }

  public boolean isActive()
  {
    return true;
  }

  public URL getDocumentBase()
  {
    try {
      return new File(".").toURI().toURL();
    }
    catch (MalformedURLException e) {
      return null;
    }
  }

  public URL getCodeBase()
  {
    return getDocumentBase();
  }

  public String getParameter(String name)
  {
    return null;
  }

  public AppletContext getAppletContext()
  {
    return null;
  }

  public void appletResize(int width, int height)
  {
  }
}

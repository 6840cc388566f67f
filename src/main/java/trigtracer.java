/*
 * Applet that draws a circle with a rotating radius and, for each ticked checkbox, plots sine,
 * cosine or tangent up to the current angle. Pressing the button sets restart. A background thread
 * created in start polls that flag every 200 ms, and when it is set, steps angle from 0 to 720
 * degrees in 10-degree steps, repainting every 50 ms. paint reads angle and the checkbox states to
 * redraw everything. stop clears runner, which ends the thread's loop.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;

public class trigtracer extends Applet implements Runnable
{
  //  Applet to animate the tracing out of trigonometric functions of sine, cosine, tangent.

  Font f = new Font("Courier", Font.PLAIN, 14);
  /**
   * Only sine starts ticked. paint reads each box's state on every repaint, so a change shows at
   * the next repaint.
   */
  Checkbox sine = new Checkbox("sine", true);
  Checkbox cosine = new Checkbox("cosine", false);
  Checkbox tangent = new Checkbox("tangent", false);
  Button trace = new Button("Trace it");
  boolean restart = false;
  int angle = 0;
  Thread runner;
    
  /**
   * Pixel radius of the circle, also used as one unit on the graph's vertical axis.
   */
  int size = 40;  
  /**
   * Horizontal pixels per 10 degrees. With 6, the full 720 degrees span 432 pixels, which is
   * angleStep*72.
   */
  int angleStep = 6;
  /**
   * The circle's left edge sits 5 pixels from the applet edge (center x 45), and the graph origin
   * starts 2*size to the right at the same height.
   */
  int xcentre = size+5, ycentre = 200;
  int xorigin = xcentre+2*size, yorigin = ycentre;
 
  public void init ()
  {       
    setBackground(Color.white);
    
    add(sine);
    add(cosine);
    add(tangent);
    add(trace);
  }
    
  public void start ()
  { 
    if (runner == null) 
    {
      runner = new Thread (this);
      runner.start ();
    }
  }
    
  public void stop ()
  {
    // A null runner fails run's loop test, so the thread ends after its current sweep or sleep.
    runner = null;
  }
    
  public void run ()
  {
    Thread thread = Thread.currentThread ();
        
    // Runs only while runner still refers to this thread, so a newer thread from a later start
    // also retires the old one.
    while (runner == thread)
    {
      //  If the ''restart'' data member is set, sweep the angle from 0 to 720 degrees
      //  in steps of 10 degrees, repainting at each step.
      //
      if (restart)
      {
        for (int i = 0; i <= 720; i+= 10)
        {
          angle = i;
          repaint ();
          try
          {
            Thread.sleep (50);
          }

          catch (InterruptedException e) {}
        }
              
        // Cleared after the sweep, so button presses during a sweep are dropped rather than
        // queued.
        restart = false;
      }
            
      try 
      {
        Thread.sleep (200);
      }

      catch (InterruptedException e) {}
    }
  }
  
  public boolean action (Event event, Object arg) 
  {           
    if (event.target instanceof Button)
    {
      // Any Button sets the flag; the sweep itself runs on the background thread.
      restart = true;
      return true;
    }
    
    return super.action (event, arg);
  }
  
  public void paint (Graphics g)
  {
    int i, x, y, xo, yo, px, py;
        
    g.setColor (Color.black);  
    
    //  Draw the ruled out axes and the tracing ball.
  
    g.drawOval (xcentre-size, ycentre-size, 2*size, 2*size);
    
    // Ball position on the circle, with y subtracted because screen y grows downward. At angle 90
    // this gives (45,160).
    x = (int) (xcentre + size*Math.cos (angle*Math.PI/180));
    y = (int) (ycentre - size*Math.sin (angle*Math.PI/180));
    
    g.drawLine (xcentre, ycentre, x, y);
    g.fillOval (x-2, y-2, 4, 4);
    
    // The horizontal axis ends 30 pixels past the 720-degree mark, and both arrowhead strokes
    // start at that tip.
    g.drawLine (xorigin, yorigin, xorigin + angleStep*72 + 30, yorigin);
    g.drawLine (xorigin + angleStep*72 + 30, yorigin, xorigin + angleStep*72 + 20, yorigin+5); 
    g.drawLine (xorigin + angleStep*72 + 30, yorigin, xorigin + angleStep*72 + 20, yorigin-5);
    
    // The vertical axis spans 150 pixels each way, with arrowheads at both ends.
    g.drawLine (xorigin, yorigin-150, xorigin, yorigin+150);
    g.drawLine (xorigin, yorigin-150, xorigin+5, yorigin-140);
    g.drawLine (xorigin, yorigin-150, xorigin-5, yorigin-140);
    g.drawLine (xorigin, yorigin+150, xorigin+5, yorigin+140);
    g.drawLine (xorigin, yorigin+150, xorigin-5, yorigin+140);
    
    // 150/size is integer division: with size 40 this labels units 1 to 3 above and below the
    // axis.
    for (i = 1; i <= 150/size; i++) 
    {
      g.drawLine (xorigin-2, yorigin + i*size, xorigin+2, yorigin + i*size);
      g.drawString (" "+i, xorigin - 12, yorigin - i*size +5);
      g.drawString ("-"+i, xorigin - 12, yorigin + i*size +5);
      g.drawLine (xorigin-2, yorigin - i*size, xorigin+2, yorigin - i*size);
    }
    
    for (i = 1; i <= 8; i++) 
    {
      // Ticks every 90 degrees, which is 9*angleStep = 54 pixels, up to 720.
      g.drawLine (xorigin+9*angleStep*i, yorigin+2, xorigin+9*angleStep*i, yorigin-2);
      g.drawString (" "+i*90+"\u00B0", xorigin+9*angleStep*i - 10, yorigin+15);
    }
  
    //  Draw the trig graph based on what is ticked.
    //
    if (sine.getState ())
    {
      g.setColor (Color.green);
      g.drawLine (x, y, x, ycentre);
      
      //  Make the sine line look a bit fatter
      g.drawLine (x-1, y, x-1, ycentre);   
      g.drawLine (x+1, y, x+1, ycentre);     
      
      xo = xorigin;
      yo = yorigin;
      
      //  Plot the sine wave itself.
      for (i = 0; i <= angle; i += 10) 
      {
        // Each step draws from the previous plotted point to the new one. Starting at the origin
        // makes the first segment zero-length, since sin 0 is 0.
        px = xo;
        py = yo;
        // Integer arithmetic, exact here because i is always a multiple of 10.
        xo = xorigin + i*angleStep/10;
        yo = (int) (yorigin - size * Math.sin (i*Math.PI/180));
        g.drawLine (px, py, xo, yo);
      }
    }
  
    if (cosine.getState ()) 
    {
      g.setColor (Color.red);
      g.drawLine (x, ycentre, xcentre, ycentre);
      
      //  Make the cosine line look a bit fatter.
      g.drawLine (x, ycentre-1, xcentre, ycentre-1);   
      g.drawLine (x, ycentre+1, xcentre, ycentre+1);   
      
      xo = xorigin;
      // Starts at cos 0 = 1, one unit above the axis, so the first segment is zero-length here
      // too.
      yo = yorigin - size;
      
      //  Plot the cosine wave itself.    
      for (i = 0; i <= angle; i+=10) 
      {
        px = xo;
        py = yo;
        xo = xorigin + i*angleStep/10;
        yo = (int) (yorigin - size * Math.cos (i*Math.PI/180));
        g.drawLine (px, py, xo, yo);
      }
    }
    
    //  Draw the tangent. 
    //
    if (tangent.getState ()) 
    {
      g.setColor (Color.blue);
      
      //  The tangent is undefined at 90 degrees, so nothing is drawn then.
      if (angle == 90)
        y = 205;    
      else
      {
        // The tangent segment stands on the vertical line x = xcentre+size, rising from the axis
        // to tan(angle) units.
        y = (int) (ycentre - size*Math.tan (angle*Math.PI/180));
        
        //  Keep point of tangent plot in view.
        if (y < 0)
          y = 0;
        
        // Clamped to the range 0 to 600 so a huge tangent near an asymptote stays a reasonable
        // pixel coordinate.
        if (y > 600)
          y = 600;
      
        g.drawLine (xcentre+size, ycentre, xcentre+size, y);
        g.drawLine (xcentre, ycentre, xcentre+size, y);
        // The lines one pixel to each side thicken the segment, as the sine and cosine lines are
        // thickened.
        g.drawLine (xcentre+size+1, ycentre, xcentre+size+1, y);  
        g.drawLine (xcentre+size-1, ycentre, xcentre+size-1, y);     
        
        xo = xorigin;   
        yo = yorigin;
        
        // Offset of the next asymptote from 90: one is reached when i - dead equals 90, which
        // happens at 90, 270, 450 and 630 degrees.
        int dead = 0;
          
        for (i = 0; i <= angle; i += 10) 
        {
          px = xo;
          py = yo;
          
          //  Step around the asymptote instead of drawing across it.
          if (i - dead == 90)
          {
            dead += 180;
            // At an asymptote, the curve is finished at i-5 degrees and restarted at i+5, so no
            // line crosses the jump. At 90 it ends at 85 and resumes at 95.
            g.drawLine (px, py, xorigin + (i-5)*angleStep/10, (int) (yorigin - size * Math.tan ((i-5)*Math.PI/180)));
            xo = xorigin + (i+5)*angleStep/10;
            yo = (int) (yorigin - size * Math.tan ((i+5)*Math.PI/180));
          }
          
          else
          {
            xo = xorigin + i*angleStep/10;
            yo = (int) (yorigin - size * Math.tan (i*Math.PI/180));
        
            g.drawLine (px, py, xo, yo);
          }
        }
      }
    }
  }
}

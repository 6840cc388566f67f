import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Polygon;

public class midtri2 extends Applet implements Runnable {

   Button nextButton = new Button("Next Level");
   Button resetButton = new Button("Reset");
   Color periwinkle = new Color(100,100,255);
   Color marsh = new Color(250,250,0);
   Color forest = new Color(0,250,0);
   Color[] levelColour = { marsh, forest, periwinkle, marsh, forest, periwinkle };
   int points = 3;
   boolean fill = false;
   boolean restart = true;
   // x and y arrays hold the vertices for our triangle
 
   int[] x = {10, 390, 200};
   int[] y = {36, 36, 365};
 
   // Create the starting Polygon based on the x, y vertex arrays.
 
   Polygon triangle = new Polygon(x, y, points);

   Thread runner;
   int level = 0;
 
   public void init() {
   
      this.setBackground(Color.white);
 
      add(nextButton);
      add(resetButton);
   }
   public void start() {
   if (runner == null) {
     runner = new Thread(this);
     runner.start();
   }
 }

   public void stop() {
   runner = null;
   }

   public void run() {
   Thread thisThread = Thread.currentThread();
   while (runner == thisThread) {
   if (restart)  {
         int picked = level;
         this.setForeground(periwinkle);
   fill = true;
   // Refilling the whole triangle covers the levels drawn by the previous run.
   triangle = new Polygon(x, y, points);
         paint(getGraphics());
   try {
     Thread.sleep(2);
   } catch (InterruptedException e) {}
   fill = true;
 
   
         this.setForeground(Color.white);
         makeLevel(0, x, y);
         this.setForeground(Color.black);
         restart = level != picked;  // a level picked while this one was drawn is drawn next
   }
   // pause a bit before checking for restart
         try {
            Thread.sleep(200);
         } catch (InterruptedException e) {}
      
   }
   }
 
   public boolean action (Event evt, Object arg) {
   
      if (evt.target instanceof Button) {
         // Level stops at 6, so makeLevel reads levelColour only at indices 0..5.
         if (((String)arg).equals("Next Level"))  {
            if (level<=5)
               level++;
         }
         else
            level=0;
         restart = true;
         return true;
      }
         
      return super.handleEvent(evt);
   }
 
// Recursively fills the midpoint triangle of each level until the current level is reached.
// The new vertex arrays x2 and y2 hold the midpoints of the sides of the triangle given by x and y.
 public void makeLevel(int l, int[] x, int[] y) {
 // Only the middle triangle is split again, so each level fills one triangle inside the last, a
 // quarter of its area.
 if (l < level) {
 int[] x2 = new int[3];
 int[] y2 = new int[3];
  
  for (int i = 0; i < points; i++) {
 int k = (i + 1) % 3;
 // Integer halving truncates; for example, (36 + 365) / 2 = 200.
 x2[i] = (x[i] + x[k]) / 2;
 y2[i] = (y[i] + y[k]) / 2;  
  }
// Create new triangle to fill.   
  triangle = new Polygon(x2, y2, points);
  setForeground(levelColour[l]);
       paint(getGraphics());
  try {
         Thread.sleep(2);
      } catch (InterruptedException e) {}
 
  makeLevel(l + 1, x2, y2);
  
 }
 }
 
 
/**
 * Skipping the clear keeps each level's fill on top of the earlier ones.
 */
public void update(Graphics g) {
            paint(g);
        }
 
 public void paint(Graphics g) {
 Color c = getForeground();
 
 if (fill) {
 g.setColor(c);
 g.fillPolygon(triangle);
 g.setColor(Color.white);
 // Blanks the old area line before the new one is written.
 g.fillRect(300,320,200,30);
 g.setColor(Color.black);
 g.drawString("Area of big triangle = 4096",300,300);
 // The big triangle counts as 4096, which is 4 to the sixth power, so level 6 reads 1.0. This is
 // not its pixel area.
 g.drawString("Area of level " + (level+1) + " triangle = " + 4096*Math.pow(.25,(level)), 300, 340);
 g.setColor(c);
 }
 else {
 g.drawPolygon(triangle);
 }
 }
}

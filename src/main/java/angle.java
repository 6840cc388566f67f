/*
 * Draws an angle in standard position about the centre (200,150): axes with arrowheads, a red
 * spiral from the positive x axis to the angle, and a blue terminal side of length 100. The Redraw
 * button raises restart. A background thread polls that flag every 200 ms, reads a whole-number
 * angle, splits it into a positive size and a sign, and calls repaint. A negative sign flips every
 * y offset, so the angle turns clockwise on screen.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextField;

public class angle extends Applet implements Runnable   {
  Font f = new Font("Courier", Font.PLAIN, 14);
  Label aLabel = new Label("Angle = ");
  Label deg = new Label("degrees");
  TextField aSize = new TextField("45",2);
  Button redraw = new Button("Redraw");
  boolean restart = false;
  Thread runner;
  Point spiral;
  double angle = 45;
  int sign = 1;
  /**
   * Screen y grows downward, so subtracting the sine puts positive angles above the x axis. For 45
   * degrees the tip is (270,79) after truncation.
   */
  int x = (int) (200 + 100 * Math.cos((angle)*Math.PI / 180));
  int y = (int) (150 - sign*100 * Math.sin((angle)*Math.PI / 180)); 
  
    
  public void init() {
    setBackground(Color.white);
    add(aLabel);
    add(aSize);
    add(deg);
    add(redraw);    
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
     Thread myThread = Thread.currentThread();
     while (runner == myThread) {
        if(restart) {
           double a = angle * sign;  // text that is no whole number keeps the last angle
           try { a = Integer.parseInt(aSize.getText()); } catch (NumberFormatException e) {}
             // Angles above 2000 degrees are not redrawn
             if (Math.abs(a) <= 2000.) {
               angle = a;
             // Keeping the size positive keeps the spiral's loop bound angle/10 meaningful; sign
             // alone carries the direction.
             if (angle < 0.) {
              angle = -1. * angle;
              sign = -1;
            }
            else sign = 1;
               x = (int) (200 + 100 * Math.cos((angle)*Math.PI / 180));
               y = (int) (150 - sign*100 * Math.sin((angle)*Math.PI / 180)); 
               repaint();
             }
           
           try {  
                    Thread.sleep(2);
                  } 
                  catch (InterruptedException e) {}
                  restart = false; 
           
      }
       try {  
                    Thread.sleep(200);
                 } 
              catch (InterruptedException e) {}
      }
  }
  
  // Redraw when the button is pressed
  public boolean action(Event evt, Object arg)
  {
  if( evt.target instanceof Button ){
    restart = true;
    return true;
  }
  else return super.action(evt, arg);
 }
  
    public void paint(Graphics g){
    
      g.setColor(Color.black);
      g.drawString("x",  295, 163); 
      g.drawString("y",  207, 56); 
      // The axes span 100 pixels each way from the centre. The lines that follow add a two-stroke
      // arrowhead at each of the four ends.
      g.drawLine(100,150,300,150);
      g.drawLine(200,50,200,250);
      g.drawLine(100,150,110,155);
      g.drawLine(100,150,110,145);
      g.drawLine(300,150,290,155);
      g.drawLine(300,150,290,145);
      g.drawLine(200,50,205,60);
      g.drawLine(200,50,195,60);
      g.drawLine(200,250,205,240);
      g.drawLine(200,250,195,240);
     
  // Spiral from the x axis to the angle, with an arrowhead at its end
  int xi2 = 210;
  int yi2 = 150;
  g.setColor(Color.red); 
  // Steps every 10 degrees strictly below the angle, with radius 10 + i/3.6 growing 10/36 pixel
  // per degree. For 45 degrees, i runs from 1 to 4 and the final segment then reaches 45.
  for(int i = 1; i < angle/10; i++) {
      int xi1 = xi2;
      int yi1 = yi2;
      xi2 = (int) (200 + (10 + i / 3.6) * Math.cos((i)*Math.PI / 18));
      yi2 = (int) (150 - sign*(10 + i / 3.6) * Math.sin((i)*Math.PI / 18));
      g.drawLine(xi1,yi1,xi2,yi2); 
      // The second line, one pixel to the left, thickens the spiral.
      g.drawLine(xi1 - 1,yi1,xi2 - 1,yi2); 
      // Pauses 30 ms after each segment, so a 360-degree spiral of 35 segments takes about a
      // second to draw.
      try {  
                    Thread.sleep(30);
                  } 
      catch (InterruptedException e) {}

  }
  int xold = xi2;
  int yold = yi2;
  // Uses the same radius rule as the loop, 10 + angle/36, so the last segment ends exactly on the
  // angle.
  xi2 = (int) (200 + (10 + angle / 36) * Math.cos((angle)*Math.PI / 180));
  yi2 = (int) (150 - sign*(10 + angle / 36) * Math.sin((angle)*Math.PI / 180));
  int xi3 = (int) (200 + 91 * Math.cos((angle + 4)*Math.PI / 180));
  int yi3 = (int) (150 - sign*91 * Math.sin((angle + 4)*Math.PI / 180));
  // The two 7-pixel strokes at angle - 70 and angle - 130 degrees form the spiral's arrowhead.
  int xi4 = (int) (xi2 + 7 * Math.cos((angle - 70)*Math.PI / 180));
  int yi4 = (int) (yi2 - sign*7 * Math.sin((angle - 70)*Math.PI / 180));
  g.drawLine(xold,yold,xi2,yi2);
  g.drawLine(xold - 1,yold,xi2 - 1,yi2);
  g.drawLine(xi2,yi2,xi4,yi4); 
  g.drawLine(xi2,yi2 + 1,xi4,yi4 + 1); 
  int xi5 = (int) (xi2 + 7 * Math.cos((angle - 130)*Math.PI / 180));
  int yi5 = (int) (yi2 - sign*7 * Math.sin((angle - 130)*Math.PI / 180));
  g.drawLine(xi2,yi2,xi5,yi5);
  g.drawLine(xi2,yi2 - 1,xi5,yi5 - 1);
  // Terminal side of the angle with its arrowhead
  g.setColor(Color.blue);
  g.drawLine(200,150,x,y);
  // Points at radius 91, 4 degrees either side of the tip, form the blue arrowhead.
  g.drawLine(x,y,xi3,yi3);
  int xi6 =(int) (200 + 91 * Math.cos((angle - 4)*Math.PI / 180));
  int yi6 =(int) (150 - sign*91 * Math.sin((angle - 4)*Math.PI / 180));
  g.drawLine(x,y,xi6,yi6);
   
}
}

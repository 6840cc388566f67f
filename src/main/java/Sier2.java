/*
 * Draws a Sierpinski triangle at a depth picked from six radio boxes, one triangle at a time on a
 * background thread. A click sets level and raises restart. The thread polls restart every 200 ms,
 * fills the outer triangle in green and calls makeLevel, which recurses into corner sub-triangles
 * and fills each middle triangle in white. Each triangle is drawn by storing it in the shared
 * triangle field and calling paint directly, so paint shows only the latest one.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Polygon;

// Drawing a Sierpinski fractal

public class Sier2 extends Applet implements Runnable 
{

/**
 * Grouping makes the boxes exclusive. The box labelled "1" maps to level 0, which leaves the solid
 * triangle with no holes.
 */
CheckboxGroup choice = new CheckboxGroup();
Checkbox c0 = new Checkbox( "1" , choice , true); 
Checkbox c1 = new Checkbox( "2" , choice , false);
Checkbox c2 = new Checkbox( "3" , choice , false);
Checkbox c3 = new Checkbox( "4" , choice , false);
Checkbox c4 = new Checkbox( "5" , choice , false);
Checkbox c5 = new Checkbox( "6" , choice , false);

Color forest = new Color(0,100,0);

int points = 3;
boolean fill = false;
boolean restart = true;
int x[] = {10,390,200};
int y[] = {365,365,36};
Polygon  triangle = new Polygon(x, y, points);
Thread runner;
int level = 0;

public void init()
{
  setBackground(Color.white);
   
  // Place the level selectors
  add (c0);
  add (c1);
  add (c2);
  add (c3);
  add (c4);
  add (c5);
   
}

public void start()
{
  if (runner == null) {
     runner = new Thread(this); 
      runner.start();
  }
}

public void stop()
{
    runner = null;
}

public void run()
{
   Thread myThread = Thread.currentThread();
   // The loop ends once stop clears runner or start replaces it, since the field then no longer
   // names this thread.
   while (runner == myThread) {
      if(restart) {
          int picked = level;
          setForeground(forest);
          fill = true;
          triangle = new Polygon(x, y, points);              
          paint(getGraphics());
          try {  
           Thread.sleep(2);
           } 
          catch (InterruptedException e) {}
          
          fill = true;
          setForeground(Color.white);
          makeLevel(0,x,y);
          setForeground(Color.black);
          restart = level != picked;  // a level picked while this one was drawn is drawn next
      }
      try {  
            Thread.sleep(200);
          } 
          catch (InterruptedException e) {}
    }
}

public boolean action(Event e, Object o)
  {

   if(e.target instanceof Checkbox )
      return handleRadio();
  
   else return super.handleEvent(e);
  }


public boolean handleRadio()
  {    
     if (c0.getState()) level = 0;
     else if (c1.getState()) level = 1;
     else if (c2.getState()) level = 2;
     else if (c3.getState()) level = 3;
     else if (c4.getState()) level = 4;
     else if (c5.getState()) level = 5;
   
  restart = true;
  return true;
  }
   
/**
 * Fills the triangle joining the edge midpoints, then recurses into the three corner triangles
 * until depth reaches level. A pass at level L fills (3^L - 1) / 2 white triangles, for example 4
 * at level 2.
 */
public void makeLevel(int p,int x[], int y[]) 
{
  if(p >= level) 
    return;
  
  int dx[] = {0,0,0};
  int dy[] = {0,0,0};
  for(int i = 0;i < points; i++) {
    // Midpoint i lies on the edge from vertex i to vertex i+1. For the outer triangle this gives
    // (200,365), (295,200) and (105,200), with integer division truncating 401/2 to 200.
    dx[i] = ((x[i] + x[(i+1)%3]) / 2);
    dy[i] = ((y[i] + y[(i+1)%3]) / 2);
  }
  triangle = new Polygon(dx, dy, points); 
  
  paint(getGraphics());

  try {  
           Thread.sleep(2);
            } 
      catch (InterruptedException e) {}
  
  int ntx[] = {0,0,0};
  int nty[] = {0,0,0};
  for(int i = 0;i < points; i++) {
    for(int j = 0; j< points; j++){
      // Corner i keeps its own vertex and takes the two midpoints on its adjacent edges. For i = 0
      // these are dx[2] (edge 2-0) and dx[0] (edge 0-1).
      if(j == i){
        ntx[j] = x[j];
        nty[j] = y[j];
      }
      else{
       ntx[j] = dx[(j+1)%3];
       nty[j] = dy[(j+1)%3];
      }
    }      
    makeLevel(p+1,ntx,nty);   
  }
}

/**
 * Skipping the default background clear keeps the earlier triangles on screen when AWT repaints.
 */
public void update(Graphics g)
{
  paint(g);
}  


public void paint(Graphics g)
{
  g.setColor(getForeground());
  if(fill) g.fillPolygon(triangle);
  else g.drawPolygon(triangle);  
}   
}

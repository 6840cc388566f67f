/*
 * Animates a worked solution to the problem of finding all points a fixed distance from a given
 * point, drawn on a grid whose axes cross at (gridX+gridSize, gridY+gridSize). Each button click
 * moves stage from 0 up to 3 and then back to 0, and sets restart. The runner thread started in
 * start() polls restart and redraws the whole picture through paint(). paint() draws every step up
 * to the current one and animates the newest through pause(). A new random centre and radius are
 * picked when paint() runs at stage 0 after newExample has been set.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;

public class locuscircle extends Applet implements Runnable {
  Font plainFont     = new Font("Courier", Font.PLAIN, 12);
  Font boldLargeFont = new Font("Courier", Font.BOLD, 14);
  Font boldSmallFont = new Font("Courier", Font.BOLD, 12);
  Color lightGrid = new Color(220,220,255);
  FlowLayout layout = new FlowLayout(FlowLayout.RIGHT); 
  /**
   * Set by action() on the event thread and cleared by run() once the stage it drew still matches
   * stage.
   */
  boolean restart = false;   
  Button reset = new Button("Show Solution");
  /**
   * The drawing thread; stop() nulls it, run() then leaves its loop, and a later start() creates a
   * fresh one.
   */
  Thread runner;
  
  /**
   * Current step, 0 to 3: 0 shows the question and centre, 1 adds P, 2 adds the distance, 3 adds
   * the equations and the circle.
   */
  int stage = 0;
  boolean newExample = true;
  // (gridX,gridY) is the upper-left corner of the grid.
  int gridX = 0;    
  int gridY = 50;    
  /**
   * Half the grid's width and height in pixels; paint() divides it by 11 to get 12 pixels per
   * unit.
   */
  int gridSize = 132;  
  int centreX = 3;   
  int centreY = 5;  
  int radius  = 4;
  /**
   * Pixel shifts for the exponents in the first equation, each widened by 10 for a negative
   * coordinate, since its minus sign lengthens the printed text.
   */
  int adj1 = 0;
  int adj2 = 0;
  /**
   * Screen positions of P and of the midpoint of the segment from the centre to P, recomputed by
   * each paint() from stage 1 on.
   */
  double pX = 0;
  double pY = 0;
  double midX = 0;
  double midY = 0;
  
  public void init () 
   {
    setBackground(Color.white);
    setLayout(layout);
    add(reset);
  }
  
  public void start() {
    if (runner == null) 
    {
      runner = new Thread(this);
      runner.start();
    }
  }
  
  public void stop() 
   {
    runner = null; 
  }

  public void run() {
    Thread me = Thread.currentThread();
    
    while (runner == me) 
     {    
      // Drawing here, on the runner thread, is what lets pause() sleep and so animate the newest
      // step.
      if (restart) {
        int shown = stage;
        // update() clears the area to the white background before calling paint(), removing the
        // previous picture.
        update(getGraphics());  
        try { Thread.sleep(50); } catch (InterruptedException e) { }
        restart = stage != shown;  // a step clicked while this one was drawn is drawn next
       }
      // Polls for a new click about five times a second.
      try { Thread.sleep(200); } catch (InterruptedException e) { }
   }
 }

  // Only the run() thread draws a step slowly; a repaint of the window draws it at once.
  public void pause(int ms) throws InterruptedException {
    if (Thread.currentThread() == runner) Thread.sleep(ms);
  }
  
  /**
   * A click at stage 3 wraps to 0 and sets newExample, so the next paint() picks a fresh problem;
   * this method only sets restart and leaves the drawing to run().
   */
  public boolean action(Event evt, Object obj) {
    if (evt.target instanceof Button) {
      stage+=1;
      if (stage==1) reset.setLabel("Next Step");
      if (stage==3) reset.setLabel("New Example");
      if (stage==4) 
       {
        reset.setLabel("Show Solution");
        stage=0;
        newExample = true;
       }
      restart = true;
      return true;
    }
    else return super.handleEvent(evt);
   }
  
  public void paint (Graphics g) 
   {        
    // 132/11 = 12 pixels per unit, so the 11 lines on each side of an axis end at the grid's edge.
    int slotWidth = gridSize/11;

    if (stage==0 && newExample) 
     {
      newExample = false;
      // Truncation toward zero gives -7..7; 0 comes up twice as often, since every value in (-1,1)
      // maps to it.
      centreX = (int) (Math.random()*16 - 8); 
      if (centreX<0) 
       {
        adj1 = 10;
        adj2 = 10;
       }
      else
       {
        adj1 = 0;
        adj2 = 0;
       }
      centreY = (int) (Math.random()*16 - 8); 
      if (centreY<0) 
        adj2 += 10;
      
      // Gives 2..7 units, each equally likely.
      radius = (int) (Math.random()*6 +2);     
     } 
      
    
    // Draw the question.  
    g.setFont(boldLargeFont);    
    g.setColor(Color.blue);
    g.drawString("Find the locus of points that are "+radius+" units from the point ("+centreX+" , "+centreY+").", 0, 20);
    g.setColor(Color.black);
    
    // Draw grid.
    g.setColor(lightGrid);
    // Line i lies i units above, below, left and right of the axes, so 11 steps cover the
    // 264-pixel square.
    for (int i=1; i<=11; i++) {
      g.drawLine(gridX,        gridY+gridSize - (i*slotWidth), gridX+2*gridSize, gridY+gridSize - (i*slotWidth));
      g.drawLine(gridX,        gridY+gridSize + (i*slotWidth), gridX+2*gridSize, gridY+gridSize + (i*slotWidth));
      g.drawLine(gridX+gridSize - (i*slotWidth), gridY,        gridX+gridSize - (i*slotWidth), gridY+2*gridSize);
      g.drawLine(gridX+gridSize + (i*slotWidth), gridY,        gridX+gridSize + (i*slotWidth), gridY+2*gridSize);
    }
    
    // Draw the x- and y-axis with arrowheads at both ends.
    g.setColor(Color.black);
    g.drawLine(gridX+gridSize,  gridY,           gridX+gridSize,             gridY+gridSize*2);
    g.drawLine(gridX+gridSize,  gridY,           (int)(gridX+gridSize*1.025), (int)(gridY+0.05*gridSize));
    g.drawLine(gridX+gridSize,  gridY,           (int)(gridX+gridSize*0.975), (int)(gridY+0.05*gridSize));
    g.drawLine(gridX+gridSize,  gridY+gridSize*2,(int)(gridX+gridSize*1.025), (int)(gridY+1.95*gridSize));
    g.drawLine(gridX+gridSize,  gridY+gridSize*2,(int)(gridX+gridSize*0.975), (int)(gridY+1.95*gridSize));
    g.drawLine(gridX,           gridY+gridSize,  gridX+gridSize*2,            gridY+gridSize);
    g.drawLine(gridX,           gridY+gridSize,  (int)(gridX+gridSize*0.05), (int)(gridY+1.025*gridSize));
    g.drawLine(gridX,           gridY+gridSize,  (int)(gridX+gridSize*0.05), (int)(gridY+0.975*gridSize));
    g.drawLine(gridX+gridSize*2,gridY+gridSize,  (int)(gridX+gridSize*1.95), (int)(gridY+1.025*gridSize));
    g.drawLine(gridX+gridSize*2,gridY+gridSize,  (int)(gridX+gridSize*1.95), (int)(gridY+0.975*gridSize));
      
    // Fill point (centreX,centreY).
    g.fillOval ( (int) (gridX+gridSize+(centreX-0.25)*slotWidth), 
                 (int) (gridY+gridSize-(centreY+0.25)*slotWidth), slotWidth/2,slotWidth/2);

    
    // Draw point P(x,y).
    if (stage>0) 
     {   
      g.setFont(boldLargeFont);
      g.drawString("Let P(x,y) be any point on the locus", gridX+2*gridSize+60, gridY+10);
     
      // P sits 45 degrees up and right of the centre: 0.70711 is cos 45°. For centre (3,5) and
      // radius 4, the centre pixel is (168,122), the offset is 33.94, P is about (201.9, 88.1) and
      // the midpoint about (184.9, 105.1).
      pX = gridX+gridSize+centreX*slotWidth + 0.70711*slotWidth*radius; 
      midX = (pX+gridX+gridSize+centreX*slotWidth)/2;
      // Screen y grows downward, so unit y values are subtracted.
      pY = gridY+gridSize-centreY*slotWidth - 0.70711*slotWidth*radius;
      midY = (pY+gridY+gridSize-centreY*slotWidth)/2;
      
      if (stage==1) 
       {
        // Five blinks of 400 ms each; drawing in white over the white background erases the red
        // copy.
        for (int j=1; j<=5; j++)  
         {
          g.setColor(Color.white);
          g.setFont(plainFont);
          g.drawString("P(x,y)", (int) pX+8, (int) pY+4);        
          g.fillOval((int) (pX-slotWidth/4), (int) (pY-slotWidth/4), slotWidth/2,slotWidth/2); 
          g.drawLine( (int) pX, (int) pY, gridX+gridSize+centreX*slotWidth, gridY+gridSize-centreY*slotWidth);
          
          try { pause(200); } catch (InterruptedException e) { }
          g.setColor(Color.red);
        
          g.drawString("P(x,y)", (int) pX+8, (int) pY+4);
          g.fillOval((int) (pX-slotWidth/4), (int) (pY-slotWidth/4), slotWidth/2,slotWidth/2);
          g.drawLine( (int) pX, (int) pY, gridX+gridSize+centreX*slotWidth, gridY+gridSize-centreY*slotWidth);
        
          try { pause(200); } catch (InterruptedException e) { }
          }
       }
      else
       {
         // In later stages P is drawn at once in the current colour, which the axis code left as
         // black.
         g.setFont(plainFont);
         g.drawString("P(x,y)", (int) pX+8, (int) pY+4);        
         g.fillOval((int) (pX-slotWidth/4), (int) (pY-slotWidth/4), slotWidth/2,slotWidth/2); 
         g.drawLine( (int) pX, (int) pY, gridX+gridSize+centreX*slotWidth, gridY+gridSize-centreY*slotWidth);
       }
        
      g.setColor(Color.black);  
    }

    if (stage>1) {    
      g.setFont(boldLargeFont);
      g.drawString("Then P is "+radius+" units from the point ("+centreX+" , "+centreY+").", gridX+2*gridSize+60, gridY+50);
    
      g.setColor(Color.red);
      g.setColor(Color.black);
      
      if (stage==2) 
        { 
         g.setFont(plainFont);
         // Blinks the distance label and the segment the same way P blinked at stage 1.
         for (int j=1; j<=5; j++)  
          {
           g.setColor(Color.white);
           g.drawString(" "+radius, (int) midX-12, (int) midY);
           g.drawLine( (int) pX, (int) pY, gridX+gridSize+centreX*slotWidth, gridY+gridSize-centreY*slotWidth);
          
           try { pause(200); } catch (InterruptedException e) { }
          
           g.setColor(Color.red);
           g.drawString(" "+radius, (int) midX-12, (int) midY);
           g.drawLine( (int) pX, (int) pY, gridX+gridSize+centreX*slotWidth, gridY+gridSize-centreY*slotWidth);
          
           try { pause(200); } catch (InterruptedException e) { }
          }
        }
      else
        { 
         g.setFont(plainFont);
         g.drawString(" "+radius, (int) midX-12, (int) midY);
         g.drawLine( (int) pX, (int) pY, gridX+gridSize+centreX*slotWidth, gridY+gridSize-centreY*slotWidth);
        }
      
      g.setColor(Color.black);  
    }

    if (stage>2) {    
      g.setFont(boldLargeFont);    
      g.drawString("So", gridX+2*gridSize+60, gridY+90);
      
      // These one-second pauses reveal the lines one at a time when the runner draws; a window
      // repaint shows them all together.
      try { pause(1000); } catch (InterruptedException e) { }
      
      // The three lines below draw a root sign over the bracketed terms; the two small 2s are
      // exponents placed by the field offsets adj1 and adj2.
      g.drawString("[x - ("+centreX+")]  +  [y - ("+centreY+")]  =  "+radius, gridX+2*gridSize+80, gridY+130);
      g.setFont(boldSmallFont);
      g.drawLine(gridX+2*gridSize+80, gridY+111, gridX+2*gridSize+273+adj2, gridY+111);  
      g.drawLine(gridX+2*gridSize+80, gridY+111, gridX+2*gridSize+70, gridY+135);  
      g.drawLine(gridX+2*gridSize+60, gridY+125, gridX+2*gridSize+70, gridY+135);  
      g.drawString("2",  gridX+2*gridSize+150 +adj1, gridY+124 );
      g.drawString("2",  gridX+2*gridSize+261 +adj2, gridY+124 );
    
      g.setFont(boldLargeFont);    
        
      try { pause(1000); } catch (InterruptedException e) { }
    
      g.drawString("thus, squaring both sides yields", gridX+2*gridSize+40, gridY+170);
    
      try { pause(1000); } catch (InterruptedException e) { }
    
      String s = "(x ";
      int adj1 = 0;  // the second equation's own offsets: the first one's stay for the next repaint
      int adj2 = 0;
      // A zero coordinate drops its bracket, making the text about 45 pixels shorter: centreX zero
      // shifts both exponents left, while centreY zero shifts only the second.
      if (centreX == 0)
      {
        s = "x + ";
        adj1 -= 45;
        adj2 -= 45;
      }
      else if (centreX > 0)
      {
        s = s + "- " + centreX + ") + ";
      }
      else if (centreX < 0)
      {
        // A negative coordinate prints with its sign flipped, e.g. centreX -3 gives "(x + 3) + ".
        s = s + "+ " + (centreX * -1) + ") + ";
      }
                  
      if (centreY == 0) 
      {
        s = s + "y ";
        adj2 -= 45;
      }
      else if (centreY > 0)
      {
        s = s + "(y - "+centreY+") ";
      }
      else if (centreY < 0)
      {
        s = s + "(y + "+(centreY *-1)+") ";
      }
      // The right side is the radius squared, e.g. radius 4 prints 16.
      g.drawString(s +"= "+ (radius*radius), gridX+2*gridSize+80, gridY+210);
      g.setFont(boldSmallFont);
    
      g.drawString("2",  gridX+2*gridSize+134 +adj1, gridY+203 );
      g.drawString("2",  gridX+2*gridSize+214 +adj2, gridY+203 );
        
      // Draw circle with centre (centreX,centreY).
      g.setFont(boldLargeFont);
      for (int j=1; j<=5; j++) 
       {
        g.setColor(Color.white);
        // The bounding box starts radius units left of the centre and radius units above it, with
        // side 2*radius*slotWidth; radius 4 gives a 96-pixel box.
        g.drawOval(gridX+gridSize+(centreX-radius)*slotWidth, gridY+gridSize-(centreY+radius)*slotWidth, 2*radius*slotWidth, 2*radius*slotWidth);
        try { pause(200); } catch (InterruptedException e) { }
        g.setColor(Color.red);
        g.drawOval(gridX+gridSize+(centreX-radius)*slotWidth, gridY+gridSize-(centreY+radius)*slotWidth, 2*radius*slotWidth, 2*radius*slotWidth);
        try { pause(200); } catch (InterruptedException e) { } 
     }
  }    
 }
  
}

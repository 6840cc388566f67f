/*
 * Runs a step-by-step lesson that finds the equation of a parabola as the set of points equally
 * far from a random focus and a horizontal directrix. Each button click in action advances stage
 * and sets restart. The run thread sees restart and redraws through update. paint then draws the
 * question, the grid, every block of working up to the current stage and, at stage 5, the plotted
 * curve. The example lives in fields that paint replaces only when stage is 0 and newExample is
 * set, so any later repaint redraws the same example.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;

public class locusparabola extends Applet implements Runnable {
   
   /**
    * Courier is monospaced, so one extra character in a drawn string moves the text after it by a
    * fixed width; the adj offsets add 10 pixels for each minus sign.
    */
   Font plainFont = new Font("Courier",Font.PLAIN,12);
   Font boldFont = new Font("Courier",Font.BOLD,14);
   Font smallBoldFont = new Font("Courier",Font.BOLD,12);
   Color lightBlue = new Color(220,220,255);
   
   FlowLayout layout = new FlowLayout(FlowLayout.RIGHT);
   /**
    * Set by the event thread in action and cleared by run once the drawn stage matches, so this
    * flag is how the two threads hand off work.
    */
   boolean restart = false;
   Button reset = new Button("Show Solution");

   Thread runner;
      
   /**
    * 0 shows only the question, 1 to 4 each add a block of working, and 5 plots the locus; action
    * wraps 6 back to 0.
    */
   int stage = 0;
   /**
    * Makes the next stage-0 paint pick a new random example; paint clears it as soon as it has
    * done so.
    */
   boolean newExample = true;
   
   /**
    * The origin pixel is (gridX+gridSize, gridY+gridSize) = (132, 182) and a unit is gridSize/11 =
    * 12 pixels, so the grid spans -11 to 11 on each axis. focalLength is the signed distance from
    * vertex to focus, and adj1 to adj3 are pixel shifts for the superscript 2s.
    */
   int gridX = 0,
       gridY = 50,
       gridSize = 132,
       focusX = 3,
       focusY = 5,
       focalLength = 4,
       directrix = 1,
       adj1 = 0,
       adj2 = 0,
       adj3 = 0;
       
   /**
    * pX and pY are the pixel position of the sample point P, recomputed by every paint with stage
    * above 0.
    */
   double pX = 0,
          pY = 0,
          midX = 0,
          midY = 0;
   /**
    * Text of the left and right sides, rebuilt for each line of working.
    */
   String ls = " ",
          rs = " ";

   public void init() {
   
      this.setBackground(Color.white);
      this.setLayout(layout);
      this.add(reset);
   }
   
   public void start() {
      // Only one drawing thread is created; after stop clears runner the old loop ends and the
      // next start makes a new one.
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
            // The stage is recorded before drawing so that a click arriving during a long
            // animation is noticed afterwards.
            int shown = stage;
            // Applet's default update clears to the background and then calls paint on this
            // thread, so the pauses inside paint take effect here.
            update(getGraphics());
            
            try {
               Thread.sleep(50);
            } catch (InterruptedException e) {}
            restart = stage != shown;  // a step clicked while this one was drawn is drawn next
         }
         // pause a bit before checking for restart
         try {
            // Polling interval between checks of restart.
            Thread.sleep(200);
         } catch (InterruptedException e) {}
      }
   }
   
   // Only the run() thread draws a step slowly; a repaint of the window draws it at once.
   public void pause(int ms) throws InterruptedException {
      // On the AWT thread a sleep would freeze event handling for the seconds an animation takes,
      // so the pause is skipped there.
      if (Thread.currentThread() == runner)
         Thread.sleep(ms);
   }
   
   /**
    * Labels follow the new stage: 1 to 3 show Next Step, 4 Show Locus, 5 New Example. A click at
    * stage 5 makes 6, which resets stage to 0 and asks for a new example.
    */
   public boolean action (Event evt, Object arg) {
   
      if (evt.target instanceof Button) {
         stage++;
         if (stage == 1)
            reset.setLabel("Next Step");
         if (stage == 5)
            reset.setLabel("New Example");
         if (stage == 4)
            reset.setLabel("Show Locus");
         if (stage == 6)  {
            reset.setLabel("Show Solution");
            stage = 0;
            newExample = true;
         }
         restart = true;
         return true;
      }
         
      // Events not from the button go to the normal event handling.
      return super.handleEvent(evt);
   }
   
   // Draws the question, the grid with the focus and directrix, and the working for the current stage.
   
   public void paint(Graphics g) {
   
      // unitSize is 132/11 = 12. Sampling at stage 5 gives at most 111 points (-11 to 11 in 0.2
      // steps), which fits the 200-slot arrays.
      int unitSize = gridSize/11, k;
      int[] xValues = new int[200];
      int[] yValues = new int[200];
      int counter = 0;
      Polygon parabola = new Polygon();
      

      if (stage == 0 && newExample) {
         newExample = false;
         // Starting at 15 forces at least one pass. The loop repeats until |directrix| <= 9, which
         // keeps the directrix on the grid.
         directrix = 15;
         while (Math.abs(directrix) > 9) {
         
         // pick a focus point and focal length
         
            focusX = (int)(Math.random()*14 - 7);
            // A negative focusX makes "(-3)" one character wider, so both superscripts move 10
            // pixels. adj2 also takes focusY's shift because the second superscript follows both
            // numbers.
            if (focusX < 0)
               adj1 = adj2 = 10;
            else
               adj1 = adj2 = 0;
            focusY = (int)(Math.random()*14 - 7);
            if (focusY < 0)
               adj2+=10;
            focalLength = (int)(Math.random()*10 - 5);
            // A zero focalLength would put the focus on the directrix and zero the 4*focalLength
            // denominators used for P and the curve.
            if (focalLength == 0)
               focalLength = 1;
            // The vertex lies halfway between focus and directrix; for example, focusY 5 and
            // focalLength 4 give directrix -3 and vertex height 1.
            directrix = focusY - 2*focalLength;
            if (directrix < 0)
               adj3 = 10;
            else
               adj3 = 0;
         }
      }
            
      g.setFont(boldFont);
      g.setColor(Color.blue);
      String question = "Find the locus of points that are equidistant from the point (" +
                     focusX + " , " + focusY + ")";
      String answer = "and the line y = " + directrix + ".";
      g.drawString(question,0,20);
      g.drawString(answer,0,40);
      g.setColor(Color.black);

      
      // Draw the grid
      
      
      g.setColor(lightBlue);
      // For k = 1..11, lines are drawn k units above, below, left and right of the axes, covering
      // the 264-pixel square from (0, 50).
      for (k=1;k<=11;k++)  {
         g.drawLine(gridX,gridY+gridSize-k*unitSize,gridX+2*gridSize,gridY+gridSize-k*unitSize);
         g.drawLine(gridX,gridY+gridSize+k*unitSize,gridX+2*gridSize,gridY+gridSize+k*unitSize);
         g.drawLine(gridX+gridSize-k*unitSize,gridY,gridX+gridSize-k*unitSize,gridY+2*gridSize);
         g.drawLine(gridX+gridSize+k*unitSize,gridY,gridX+gridSize+k*unitSize,gridY+2*gridSize);
      }
      g.setColor(Color.black);
      
      // Draw the x and y axes
   
      g.drawLine(gridX+gridSize,gridY,gridX+gridSize,gridY+2*gridSize); // Y axis
      // Arrowheads are short strokes from each axis end, reaching 2.5% of gridSize sideways and 5%
      // along the axis.
      g.drawLine(gridX+gridSize,gridY,(int)(gridX+gridSize*1.025),(int)(gridY+.05*gridSize));
      g.drawLine(gridX+gridSize,gridY,(int)(gridX+gridSize*0.975),(int)(gridY+.05*gridSize));
      g.drawLine(gridX+gridSize,gridY+2*gridSize,(int)(gridX+gridSize*1.025),(int)(gridY+1.95*gridSize));
      g.drawLine(gridX+gridSize,gridY+2*gridSize,(int)(gridX+gridSize*0.975),(int)(gridY+1.95*gridSize));
      
      g.drawLine(gridX,gridY+gridSize,gridX+2*gridSize,gridY+gridSize); // X axis
      g.drawLine(gridX,gridY+gridSize,(int)(gridX+gridSize*0.05),(int)(gridY+1.025*gridSize));
      g.drawLine(gridX,gridY+gridSize,(int)(gridX+gridSize*0.05),(int)(gridY+0.975*gridSize));
      g.drawLine(gridX+2*gridSize,gridY+gridSize,(int)(gridX+gridSize*1.95),(int)(gridY+1.025*gridSize));
      g.drawLine(gridX+2*gridSize,gridY+gridSize,(int)(gridX+gridSize*1.95),(int)(gridY+0.975*gridSize));
          
      // Draw the directrix
     
      g.drawLine(gridX,gridY+gridSize-directrix*unitSize,gridX+2*gridSize,gridY+gridSize-directrix*unitSize);
      // Draw the focus point
     
      g.fillOval((int)(gridX+gridSize+(focusX-.25)*unitSize),(int)(gridY+gridSize-(focusY+0.25)*unitSize),
           unitSize/2,unitSize/2);
   
      
      // text position of the working, to the right of the grid
      int midX = gridX+2*gridSize+60;
      // Anchor for the working text at (324, 60); each later block moves midY down.
      int midY = gridY+10;
     
   
      
   // Draw the working
   
      if (stage > 0) {
         g.setFont(boldFont);
         g.drawString("Let P(x,y) be any point on the locus",midX,midY);
         g.drawString("and D(x," + directrix + ") be a point on the directrix ",midX, midY+15);
         g.drawString("so that PF = PD. ",midX,midY+30);
         // P is taken 4 units from the axis of symmetry, on the side toward the y axis. Its height
         // uses the vertex form at that offset: focusY-focalLength+16/(4*focalLength). With focus
         // (3,5) and focalLength 4, P is (-1,2), which is 5 from the focus and 5 above the
         // directrix y = -3.
         pX = (gridX+gridSize+focusX*unitSize);
         if (focusX > 0)
            pX-=4*unitSize;
         else
            pX+=4*unitSize;
         pY = gridY+gridSize-(focusY-focalLength+16.0/(4*focalLength))*unitSize;

         // Stage 1 flashes P, PF and PD five times, white then red with 200 ms pauses, and ends
         // red; on an AWT repaint the pauses do nothing, so only the final red shows.
         if (stage==1)
            for (k=1;k<=5;k++)   {
               g.setColor(Color.white);
               g.setFont(plainFont);
               g.drawString("P(x,y)",(int)(pX)+8,(int)(pY)+4);
               g.fillOval((int)(pX-unitSize/4),(int)(pY-unitSize/4),unitSize/2,unitSize/2);
   
            // draw line to focus point
               g.drawLine((int)pX,(int)pY,gridX+gridSize+focusX*unitSize,
                         gridY+gridSize-focusY*unitSize);
                     
            // draw line to directrix
               g.drawLine((int)pX,(int)pY,(int)pX,gridY+gridSize-directrix*unitSize);
            
               // 10*|focalLength|/focalLength is +10 or -10, which puts D's label below the
               // directrix when the curve opens upward and above it when the curve opens downward,
               // away from P.
               g.drawString("D(x," + directrix + ")",(int)(pX)+8,
                   gridY+gridSize-directrix*unitSize+10*Math.abs(focalLength)/focalLength);
               g.fillOval((int)(pX-unitSize/4),gridY+gridSize-directrix*unitSize-unitSize/4,
                            unitSize/2,unitSize/2);
               try {
                  pause(200);
               } catch (InterruptedException e) {}
               g.setColor(Color.red);
            
               g.drawString("P(x,y)",(int)(pX)+8,(int)(pY)+4);
               g.fillOval((int)(pX-unitSize/4),(int)(pY-unitSize/4),unitSize/2,unitSize/2);
      
            // draw line to focus point
               g.drawLine((int)pX,(int)pY,gridX+gridSize+focusX*unitSize,
                         gridY+gridSize-focusY*unitSize);
                     
            // draw line to directrix
               g.drawLine((int)pX,(int)pY,(int)pX,gridY+gridSize-directrix*unitSize);
            
               g.drawString("D(x," + directrix + ")",(int)(pX)+8,
                   gridY+gridSize-directrix*unitSize+10*Math.abs(focalLength)/focalLength);
               g.fillOval((int)(pX-unitSize/4),gridY+gridSize-directrix*unitSize-unitSize/4,
                            unitSize/2,unitSize/2);
               try {
                  pause(200);
               } catch (InterruptedException e) {}
            }
         else  {
                  // After stage 1 the same figure is drawn once, in black and without flashing.
                  g.setFont(plainFont);
            
                  g.drawString("P(x,y)",(int)(pX)+8,(int)(pY)+4);
                  g.fillOval((int)(pX-unitSize/4),(int)(pY-unitSize/4),unitSize/2,unitSize/2);
         
               // draw line to focus point
                  g.drawLine((int)pX,(int)pY,gridX+gridSize+focusX*unitSize,
                            gridY+gridSize-focusY*unitSize);
                        
               // draw line to directrix
                  g.drawLine((int)pX,(int)pY,(int)pX,gridY+gridSize-directrix*unitSize);
               
                  g.drawString("D(x," + directrix + ")",(int)(pX)+8,
                      gridY+gridSize-directrix*unitSize+10*Math.abs(focalLength)/focalLength);
                  g.fillOval((int)(pX-unitSize/4),gridY+gridSize-directrix*unitSize-unitSize/4,
                               unitSize/2,unitSize/2);
            }
            g.setColor(Color.black);
      }
         

      
      // The blocks start at midY 60, 110, 165 and 215.
      midY+=50;
      
      if (stage > 1)  {
         g.setFont(boldFont);
         g.drawString("Thus we have",midX,midY);
         // The pause applies only at the stage where this block first appears, so earlier blocks
         // show at once.
         if (stage == 2)
            try {
               pause(1000);
            } catch (InterruptedException e) {}
         // PF = PD written as square roots of squared differences. D shares P's x, so its x term
         // is x - x.
         g.drawString("[x - (" + focusX + ")] + [y - (" + focusY +")] ",midX-40,midY+30); // left side
         g.drawString("=",midX+162,midY+30);  // equals sign
         g.setFont(smallBoldFont);  // adjust to smaller font for small numbers
         g.drawString("2",midX+30+adj1,midY+24);  // first 2 on left
         g.drawString("2",midX+125+adj2,midY+24); // second 2 on left
         g.setFont(boldFont);
         // The radical sign is an overline ending past the second superscript, plus a down-stroke
         // and a short tick; adj2 lengthens the overline along with the text.
         g.drawLine(midX-40,midY+11,midX+135+adj2,midY+11);
         g.drawLine(midX-40,midY+11,midX-50,midY+35);
         g.drawLine(midX-60,midY+25,midX-50,midY+35);
         g.drawString("[x - x] + [y - (" + directrix + ")] ",midX+201,midY+30);  // Right side
         g.setFont(smallBoldFont);  // adjust to smaller font for small numbers
         g.drawString("2",midX+255,midY+24); // first 2 on RHS
         g.drawString("2",midX+352+adj3,midY+24); // second 2 on RHS
         g.setFont(boldFont);
         // The right-hand radical, lengthened by adj3 when the directrix is negative.
         g.drawLine(midX+195,midY+11,midX+363+adj3,midY+11);
         g.drawLine(midX+195,midY+11,midX+185,midY+35);
         g.drawLine(midX+175,midY+25,midX+185,midY+35);
         
   
      }
      midY+=55;
   
      
      if (stage > 2) {
         g.setFont(boldFont);
         g.drawString("thus, squaring both sides yields",midX,midY);
         if (stage == 3)
            try {
               pause(1000);
            } catch (InterruptedException e) {}

         // Left side of expression
         
         ls = "(x ";
         int adj1 = 0;  // this step's own offsets: the second step's stay for the next repaint
         int adj2 = 0;
         // "x + " is shorter than "(x - a) + ", so both superscripts move 45 pixels left. Focus
         // (3,5) gives "(x - 3) + (y - 5) ".
         if (focusX==0) {
            ls = "x + ";
            adj1-=45;
            adj2-=45;
         }
         else if (focusX > 0)
            ls+= "- " + focusX + ") + ";
         else if (focusX < 0)
            ls+= "+ " + (-focusX) + ") + ";
         if (focusY==0)
            ls+= "y ";
         else if (focusY > 0)
            ls+= "(y - " + focusY + ") ";
         else if (focusY < 0)
            ls+="(y + " + (-focusY) + ") ";
                           
         
         g.drawString(ls,midX+10,midY+30);  // Left side

         g.drawString("=",midX+162,midY+30);
         g.setFont(smallBoldFont);
         g.drawString("2",midX+65+adj1,midY+24);
         g.drawString("2",midX+144+adj2,midY+24);
         g.setFont(boldFont);
   
         rs = "(y ";
         adj1 = 0;
         adj2 = 0;
         // Only adj1 is read on this side, so only one superscript moves when the directrix is 0.
         if (directrix==0)  {
            rs = "y";
            adj1-=45;
            adj2-=45;
         }
         else if (directrix > 0)
            rs +="- " + directrix + ")";
         else if (directrix < 0)
            rs+="+ " + (-directrix) + ")";
         
         g.drawString(rs,midX+195,midY+30);  // Right side

         g.setFont(smallBoldFont);
         g.drawString("2",midX+250+adj1,midY+24);
         g.setFont(boldFont);
      }
      
      midY+=50;
      
      if (stage > 3) {
         g.drawString("expanding and gathering the y terms gives us",midX,midY+5);
         if (stage == 4)
            try {
               pause(1000);
            } catch (InterruptedException e) {}
   
         

   
         
         // The y square is expanded as y² - 2fy + f²; focus (3,5) gives "(x - 3) + y - 10y + 25".
         ls = "(x ";
         int adj1 = 0;
         int adj2 = 0;
         if (focusX==0) {
            ls = "x + ";
            adj1-=45;
            adj2-=45;
         }
         else if (focusX > 0)
            ls+= "- " + focusX + ") + ";
         else if (focusX < 0)
            ls+= "+ " + (-focusX) + ") + ";
         ls+= "y ";
         if (focusY > 0)
            ls+= "- " + 2*focusY + "y" + " + " + focusY*focusY;
         else if (focusY < 0)
            ls+= "+ " + 2*focusY*-1 + "y" + " + " + focusY*focusY;
            
         g.drawString(ls,midX-25,midY+30);  // Left side

         g.drawString("=",midX+162,midY+30);
         g.setFont(smallBoldFont);
         g.drawString("2",midX+28+adj1,midY+24);
         g.drawString("2",midX+62+adj2,midY+24);
         g.setFont(boldFont);

         
   
         // The directrix term is expanded the same way; directrix -3 gives "y + 6y + 9".
         rs = "y ";
         adj1 = 0;
         adj2 = 0;
         if (directrix > 0)  {
            rs += "- " + 2*directrix;
            rs += "y + " + directrix*directrix;
         }
         else if (directrix < 0)  {
            rs += "+ " + 2*directrix*-1;
            rs += "y + " + directrix*directrix;
         }
         g.drawString(rs,midX+195,midY+30);  // Right side

         g.setFont(smallBoldFont);
         g.drawString("2",midX+201+adj1,midY+24);
         g.setFont(boldFont);
         if (stage == 4)
            try {
               pause(1000);
            } catch (InterruptedException e) {}
   
   
   
   
   
      
         // The y² terms cancel, so the left side keeps only the x square, with no trailing plus.
         ls = "(x ";
         adj1 = 0;
         adj2 = 0;
         if (focusX==0) {
            ls = "x + ";
            adj1-=45;
            adj2-=45;
         }
         else if (focusX > 0)
            ls+= "- " + focusX + ")";
         else if (focusX < 0)
            ls+= "+ " + (-focusX) + ")";
         
         g.drawString(ls,midX+95,midY+60);  // Left side (subtract)
         g.drawString("=",midX+162,midY+60);
         g.setFont(smallBoldFont);
         g.drawString("2",midX+148+adj1,midY+54);
         g.setFont(boldFont);



         rs = " ";
         adj1 = 0;
         adj2 = 0;
         // The y coefficient 2*(focusY-directrix) equals 4*focalLength, and the constant is
         // directrix² - focusY². The example gives "16y - 16"; a zero constant adds no term.
         rs+= 2*(focusY - directrix) + "y ";
         
         if (directrix*directrix - focusY*focusY > 0)
            rs += "+ " + (directrix*directrix - focusY*focusY);
         else if (directrix*directrix - focusY*focusY < 0)
            rs += "- " + (directrix*directrix - focusY*focusY)*-1;
         
         g.drawString(rs,midX+195,midY+60);  // Right side
      
         if (stage == 4)
            try {
               pause(1000);
            } catch (InterruptedException e) {}

         g.drawString(ls,midX+95,midY+85);  // Left side (subtract)
         g.drawString("=",midX+162,midY+85);
         g.setFont(smallBoldFont);
         g.drawString("2",midX+148+adj1,midY+79);
         g.setFont(boldFont);
         
         // Since d² - f² = (d-f)(d+f), the right side factors as 2(f-d)(y - (d+f)/2), where
         // (d+f)/2 is the vertex height. d+f = 2f - 2·focalLength is always even, so the integer
         // halving is exact; the example gives 16(y - 1).
         rs = " ";
         rs+= 2*(focusY - directrix);
         adj1 = 0;
         adj2 = 0;
         if (directrix + focusY > 0) {
             rs += "(y - " + (directrix+focusY)/2 + ")";
         }
         else if (directrix + focusY < 0)
             rs += "(y + " + (directrix+focusY)*-1/2 + ")";
         else
            rs += "y";
         
         
         g.drawString(rs,midX+195,midY+85);
      
      }
      
      if (stage == 5)  {
         int midline = 0;
      
         // x is sampled from -11 to 11 in 0.2 steps, and y comes from the vertex form with the
         // vertex at (focusX, focusY-focalLength).
         for (double i=-11;i<=11;i+=0.2) {
             double y = focusY-focalLength+(i-focusX)*(i-focusX)/(4*focalLength); 
             // midline stays 0 until the first sample with |y| <= 11. After that, the first sample
             // outside that range pushes i past 11 and ends the loop, so only one unbroken run of
             // points is kept. With |focusY| <= 6 and |directrix| <= 9, the vertex height stays
             // within 7.5, inside the window.
             if (midline != 0) {
                if (Math.abs(y) <= 11)  {
                   // Converted to pixels with the same origin and unit as the grid.
                   xValues[counter] = (int)(gridX+gridSize+i*unitSize);
                   yValues[counter] = (int)(gridY+gridSize -y*unitSize);
                   counter++;
                   parabola.addPoint(xValues[counter-1],yValues[counter-1]);
               }
               else  {
                  midline = 1;
                  i=15;
               }
             }
            else
               if (Math.abs(y) <= 11)  {
                  xValues[counter] = (int)(gridX+gridSize+i*unitSize);
                  yValues[counter] = (int)(gridY+gridSize -y*unitSize);
                  counter++;
                  parabola.addPoint(xValues[counter-1],yValues[counter-1]);
                  midline = 1;
            }
         }
         g.setColor(Color.red);
         // drawPolyline takes arrays and a count, so the points are copied into arrays of exactly
         // counter entries.
         int[] newx= new int[counter];
         int[] newy= new int[counter];
         for (k=0;k<counter;k++) {
            newx[k] = xValues[k];
            newy[k] = yValues[k];
         }
         // The curve flashes like P at stage 1, white then red five times, and is left red.
         for (k=1;k<=5;k++)  {
            g.setColor(Color.white);
            g.drawPolyline(newx, newy, counter);
            try {
               pause(200);
            } catch (InterruptedException e) {}
            g.setColor(Color.red);
            g.drawPolyline(newx, newy, counter);
               try {
                  pause(200);
               } catch (InterruptedException e) {}
         }
      }
   }
}

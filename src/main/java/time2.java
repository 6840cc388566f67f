/*
 * Draws a timeline of equal payments at the end of each period and, under it, each payment
 * discounted back to period 0 at the chosen rate, with their sum. The Recalculate button only sets
 * a flag. A background thread started by start checks that flag about once a second, copies the
 * text field and both choices into payment, r, t and tt, and asks for a repaint. paint reads those
 * shared fields, so the drawing changes only after such a check.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextField;

public class time2 extends Applet implements Runnable {
Font f = new Font ("Courier",Font.PLAIN,11) ;
Label pLabel = new Label ("Payment = $") ;
TextField pAmount = new TextField ("1000",5) ;
Label rLabel = new Label ("Rate (per period) =") ;
Choice interestRate = new Choice () ;
Label tLabel = new Label ("Number of periods =") ;
Choice time = new Choice () ;
Button calculate = new Button ("Recalculate") ;
boolean restart = false ;


Thread runner ;
   /**
    * These defaults match the initial selections at index 35 and 4; tt stays 0 until the first
    * recalculation, so the first paint shows no discounted amounts.
    */
   double r = 0.09 ;
   int t = 5 ;
   int tt = 0 ;
   double payment = 1000 ;

   public void init () {
   
// Build the GUI.

      setBackground (Color.white) ;
   
      add (pLabel) ;
   
      add (pAmount) ;
   
      add (rLabel);
   
      // Items run from 0.25% to 12.0% in quarter steps, so item k stands for (k+1)/4 percent.
      for (int i=1;i<=48;i++) interestRate.addItem ((Double.toString(i/4.0))+"%");
      add (interestRate) ;
      interestRate.select (35) ;
   
      add (tLabel) ;
   
      for (int i=1;i<=10;i++) time.addItem (""+i);
      add (time) ;
      time.select (4) ;
   
      add (calculate) ;
   }
   
   public void start() {
      if (runner == null) {
         runner = new Thread (this);
         runner.start();
      }
   }

   public void stop() {
      runner = null;
   }

   public void run() {
      Thread myThread = Thread.currentThread();

      // The loop ends once stop clears runner, about a second later at most.
      while (runner == myThread) {
         if (restart) {
            try { payment = Integer.parseInt (pAmount.getText()) ; }
            catch (NumberFormatException e) { }  // text that is no whole amount keeps the last one
            int i = interestRate.getSelectedIndex()+1 ;
            t = time.getSelectedIndex()+1 ;
            tt = t ;
            // Converts quarter-percent steps to a fraction: the default index 35 gives i=36, so
            // r=0.09.
            r = i / 400.0 ;
            // At or above this amount the fields are still updated, but no repaint is requested
            // here.
            if (payment < 100000) {
               repaint() ;
            pause (10);
         }
         pause (10);
         restart = false ;
      }
      pause (1000) ;
      }
   }

   public String makeMoney (double x) {
      // A positive amount is scaled to thousandths plus five, so truncation rounds to cents, and
      // the third decimal digit is then cut off: 917.431 gives 917436, "$917436", then "$917.43".
      if (x == 0) return "$0.00 " ;
      if (x > 0) {
         String y = "$" + (int)(1000*x+5);
         int n = y.length();
   
         return (y.substring(0,n-3)+"."+y.substring(n-3,n-1));
      }
      else {
         String y = "$(" + (int)(-100*x+0.5) + ") " ;
         int n = y.length();
   
         return (y.substring(0,n-4)+"."+y.substring(n-4,n));
   }
}

public void pause (int t) {
   try { Thread.sleep (t); }
   catch (InterruptedException e) { }
}

public boolean action (Event ev, Object arg) {
   String label = (String)arg;

   if (ev.target instanceof Button) {
   // This only flags the request; run does the work on its next check.
   if (label.equals ("Recalculate")) restart = true ;
   return true;
}
else return super.action (ev, arg);
}

public void paint (Graphics g) {
    g.setFont (f);
    // Payments fall at the end of each period, so the first one is discounted once.
    double presentValue = payment/(1+r) ;
    double total = 0 ;
   String blank = "                            " ;
   String moneyLine = new String() ;
   int n ;
   // Integer spacing keeps the axis within 520 pixels: t=5 gives 104 per period.
   int xdisp = 520/t  ;
   int xend  = xdisp*t  ;
   String disp = "$" + (int)payment ;
   String z0 = "$0" ;

   g.drawLine (160, 70, 160+xend,70) ;
   
   g.drawString ("Conversion period",0,54) ;
   g.drawString ("Payment amount",0,95) ;
  
   for (int i=0;i<=t;i++) {
      g.drawLine (160+i*xdisp, 60, 160+i*xdisp,80) ;
      g.drawString (""+i,157+i*xdisp,54) ;
      if (i==0) {
         g.drawString (z0,153+i*xdisp,95);
        
      }
      else {
         // Shifts the label left about four pixels per character so it sits under the tick.
         g.drawString (disp,160+i*xdisp-4*disp.length(),95);
         
      }
   }
   // With payment 1000 and r 0.09, the amounts are 917.43, 841.68, 772.18, 708.43 and 649.93, for
   // a total of 3889.65.
   for (int j=1;j<=tt;j++)  {
      // Padding the amount and keeping the last 13 characters right-aligns it in a fixed-width
      // column.
      moneyLine = blank + makeMoney(presentValue) ;
      n = moneyLine.length() ;
      total += presentValue ;
      presentValue /= (1+r) ;
      // Drawing in blue and then white three times makes the arrow and amount flash before the
      // final black copy.
      for (int i=1;i<=3;i++) {
         g.setColor (Color.blue) ;
         g.drawLine (160+(j)*xdisp,100,160+(j)*xdisp,100+(j)*20) ;
         g.drawLine (160+(j)*xdisp,100+(j)*20,120,100+(j)*20) ;
         g.drawLine (130, 95+(j)*20, 120, 100+(j)*20) ;
         g.drawLine (130, 105+(j)*20, 120, 100+(j)*20) ;
         g.drawString (moneyLine.substring(n-13), 0, 105+(j)*20) ;
         g.setColor (Color.white) ;
         g.drawLine (160+(j)*xdisp,100,160+(j)*xdisp,100+(j)*20) ;
         g.drawLine (160+(j)*xdisp,100+(j)*20,120,100+(j)*20) ;
         g.drawLine (130, 95+(j)*20, 120, 100+(j)*20) ;
         g.drawLine (130, 105+(j)*20, 120, 100+(j)*20) ;
         g.drawString (moneyLine.substring(n-13), 0, 105+(j)*20) ;
      }
       
      g.setColor (Color.black) ;
      g.drawLine (160+(j)*xdisp,100,160+(j)*xdisp,100+(j)*20) ;
      g.drawLine (160+(j)*xdisp,100+(j)*20,120,100+(j)*20) ;
      g.drawLine (130, 95+(j)*20, 120, 100+(j)*20) ;
      g.drawLine (130, 105+(j)*20, 120, 100+(j)*20) ;
      g.drawString (moneyLine.substring(n-13), 0, 105+(j)*20) ;
   }
   // Three lines one pixel apart underline the column above the total.
   for (int j=1;j<=3;j++) g.drawLine (15, 106+j+t*20, 90, 106+j+t*20) ;
   moneyLine = blank + makeMoney(total) ;
   g.drawString (moneyLine.substring(moneyLine.length()-13), 0, 105+(t+1)*20) ;
}
}

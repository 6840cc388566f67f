/*
 * Each row's start balance, interest and end balance are computed straight from principal * (1 +
 * r)^k for that year, not carried over from the previous row. The Recalculate handler only raises
 * restart. A background thread polls that flag every 200 ms, rereads the principal, rate and
 * years, rebuilds the text with setInvestmentDetails and replaces the TextArea contents. makeMoney
 * rounds and formats each amount, and the caller cuts it to a fixed-width column.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;

// Display a table showing the growth of an investment using compound interest.
// Rate and time are picked from Choice objects, and the results are shown in
// a TextArea.  This calculates things only when the Button is clicked.
public class compound extends Applet implements Runnable   {
  Font f = new Font("Courier", Font.PLAIN, 14);
  Label pLabel = new Label("Principal = $");
  TextField pAmount = new TextField("5000",10);
  Label rLabel = new Label("Rate =");
  Choice interestRate = new Choice();
  Label tLabel = new Label("Time =");
  Choice tAmount = new Choice();
  Button calculate = new Button("Recalculate");
  Label A1 = new Label("                                                                                                               ");
  Label A2 = new Label("                      Balance at the                                                     Balance at the             ");
  Label A3 = new Label("     Year            start of the year                    Interest                    end of the year               ");
  Label A4 = new Label("                       the year                                                          the year                ");
  TextArea investmentGrowth;
  boolean restart = false;
  Thread runner;
  /**
   * These defaults match the initial choices: select(20) shows "5.25%", which is (20 + 1) / 400,
   * and select(19) shows "20 a".
   */
  double r = 0.0525; 
  double principal = 5000;
  int t = 20, total;
  int n = 1;
  String investmentDetails;

  public void init() {
    int i;

    setBackground(Color.white);
    add(pLabel);
    add(pAmount);
    add(rLabel);
  // Add on an interestRate Choice object
    for(i = 1; i <= 48; i++) {
        interestRate.addItem((i / 4.) + "%");
    }
    add(interestRate);
    interestRate.select(20);
    add(tLabel);
  // Add on a tAmount Choice object
    for(i = 1; i < 121; i = i + 1) {
        tAmount.addItem(i + " a");
    }
    add(tAmount);
    tAmount.select(19);   
    add(calculate);
    add(A1);
  add(A2);
  add(A3); 
      
  // Add the rest, including a TextArea to display the problem result
    setInvestmentDetails();
    investmentGrowth = new TextArea(investmentDetails, 10, 60);
    investmentGrowth.setFont(f);
    investmentGrowth.setEditable(false);
    add(investmentGrowth);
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
          try { principal = Double.parseDouble(pAmount.getText()); }  // Make doubles
          catch (NumberFormatException e) {}  // text that is no amount keeps the last one
          // Item index k stands for (k + 1) / 4 percent, applied once per year of the table.
          r =  (double) (interestRate.getSelectedIndex() +  1)/400;
          // Item index k stands for k + 1 years, from 1 to 120.
          t =  (tAmount.getSelectedIndex()  + 1);
          setInvestmentDetails();
          investmentGrowth.setText(investmentDetails);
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

  public void setInvestmentDetails(){
    total = t*n;
    String dots = "                                ";
    investmentDetails = new String();
    // With the defaults, year 1 runs from 5000.00 with interest 262.50 to 5262.50. Year 2 earns
    // 276.28 and ends at 5538.78.
    for (int i = 1; i <= total; i++){
      // Padding with 32 spaces and keeping the last 8 characters right-aligns the year number.
      String s1 = (dots + i).substring((dots + i).length() - 8, (dots + i).length());
      investmentDetails += s1;
      // Taking 15 characters and dropping the last gives a 14-character column without makeMoney's
      // third decimal.
      s1 = (dots + makeMoney(principal * Math.pow(1 + r, i-1))).substring((dots + makeMoney(principal * Math.pow(1 + r, i-1))).length() - 15, (dots + makeMoney(principal * Math.pow(1 + r, i-1))).length() - 1);
      investmentDetails += s1;
      s1 = (dots + makeMoney(r*principal*Math.pow(1+r, i-1))).substring((dots + makeMoney(r*principal*Math.pow(1+r, i-1))).length() - 15, (dots + makeMoney(r*principal*Math.pow(1+r, i-1))).length() - 1);
      investmentDetails += s1;
      // The end balance is the start balance times (1 + r), so it equals the next row's start
      // value before rounding.
      s1 = (dots + makeMoney(principal * Math.pow(1+r, i))).substring((dots + makeMoney(principal * Math.pow(1+r, i))).length() - 15, (dots + makeMoney(principal * Math.pow(1+r, i))).length() - 1);
      investmentDetails += s1;
      investmentDetails += "\n";
     }   
  }

  public String makeMoney( double value){
    // The trailing space is the character the caller drops, which leaves "$0.00".
    if (value == 0) return "$0.00 ";
    // Adding 5 at the thousandths scale rounds to cents once the caller drops the last digit:
    // 5538.78125 gives 5538786, then "$5538.786", then "$5538.78".
    String convert1 = "$" + String.format("%04d", (long) (value*1000 + 5));
    int intdollars1 = convert1.length();
    return convert1.substring(0, intdollars1 - 3) + "." + convert1.substring(intdollars1 - 3, intdollars1);
  }  

// Recalculate when the button is pressed
public boolean action(Event evt, Object arg)
 {
  if( evt.target instanceof Button ){
    restart = true;
    return true;
  }
  else return super.action(evt, arg);
 }
  
}

/*
 * Prints a loan repayment schedule: each period's interest, principal repaid and remaining balance
 * for a principal, a fixed payment and a per-period rate. The Recalculate button only raises
 * restart. A background thread polls that flag every 200 ms, rereads the fields, rebuilds the text
 * in setInvestmentDetails and puts it in the TextArea. makeMoney formats every amount, and
 * setInvestmentDetails right-aligns each one in fixed-width columns for the Courier font.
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

public class amortization extends Applet implements Runnable  {
  Font f = new Font("Courier", Font.PLAIN, 14);
  Label pLabel = new Label("Principal = $");
  TextField pAmount = new TextField("4000",10);
  Label rLabel = new Label("Rate (per period) =");
  Choice interestRate = new Choice();
  Label mLabel = new Label("Payment = $");
  TextField mAmount = new TextField("520",10);
  Button calculate = new Button("Recalculate");
  Label A1 = new Label("                                                                                                               ");
  Label A3 = new Label("   Payment                                                    Interest                        Principal              Outstanding      ");
  Label A4 = new Label("     Payment Number               Payment                  Interest Paid                Principal Paid         Outstanding Balance              ");
  TextArea investmentGrowth;
  boolean restart = false;
  Thread runner;
  /**
   * These defaults match the initial choice: select(3) shows "1.0%", which gives (3 + 1) / 400 =
   * 0.01.
   */
  double r = 0.01; 
  double principal = 4000;
  double payment = 520;
  int total;
  String investmentDetails;

  public void init() {
    int i;

    setBackground(Color.white);
    add(pLabel);
    add(pAmount);
    add(rLabel);
  // Add on an interestRate Choice object
    for(i = 1; i <= 48; i++) {
        // Items run from 0.25% to 12.0% in quarter steps, so index k stands for (k + 1) / 4
        // percent.
        interestRate.addItem((i / 4.) + "%");
    }
    add(interestRate);
    interestRate.select(3);
    add(mLabel);
    add(mAmount);
    add(calculate);
    add(A1);
    add(A4);      
  // Add the rest, including a TextArea to display the problem result
    setInvestmentDetails();
    investmentGrowth = new TextArea(investmentDetails, 10, 70);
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
          try { payment = Double.parseDouble(mAmount.getText()); }  // Make doubles
          catch (NumberFormatException e) {}
          // Index 0 gives 1/400 = 0.0025, that is 0.25% per period.
          r =  (double) (interestRate.getSelectedIndex() +  1)/400;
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
    double balance = principal;
    String dots = "                                ";
    investmentDetails = new String();
    // Rows continue while money is owed. The last payment may overshoot, leaving a negative
    // balance shown in parentheses, and a principal of zero or less gives an empty table. With the
    // defaults, row 1 shows interest 40.00, principal 480.00 and balance 4000 * 1.01 - 520 =
    // 3520.00.
    for(int i = 1; balance > 0; i++)
      {
      // Padding with 32 spaces and keeping the tail right-aligns the period number in 8
      // characters.
      String s1 = (dots + i).substring((dots + i).length() - 8, (dots + i).length());
      investmentDetails += s1;     
      // Keeping 15 characters and dropping the last one gives a 14-character column without
      // makeMoney's third decimal or trailing space.
      s1 = (dots + makeMoney(payment)).substring((dots + makeMoney(payment)).length() - 15, (dots + makeMoney(payment)).length() - 1);
      investmentDetails += s1;
      s1 = (dots + makeMoney(r*balance)).substring((dots + makeMoney(r*balance)).length() - 15, (dots + makeMoney(r*balance)).length() - 1);
      investmentDetails += s1;
      s1 = (dots + makeMoney(payment - r*balance)).substring((dots + makeMoney(payment - r*balance)).length() - 15, (dots + makeMoney(payment - r*balance)).length() - 1);
      investmentDetails += s1;
      balance = balance*(1+r) - payment;
      s1 = (dots + makeMoney(balance)).substring((dots + makeMoney(balance)).length() - 17, (dots + makeMoney(balance)).length() - 1);
      investmentDetails += s1;      
      investmentDetails += "\n";
      // Once interest on the new balance reaches the payment, the balance can never shrink. A note
      // therefore ends the table, and balance -1 stops the loop.
      if((r*balance) >= payment) {
                investmentDetails += "PAYMENT IS NOT LARGE ENOUGH TO EVER PAY OFF THE LOAN.\n";
                investmentDetails += "PAYMENT MUST BE LARGER THAN THE INTEREST CHARGED FOR THE AMOUNT\n";
                investmentDetails += "OWING TO DECREASE.";    
                balance = -1;            
              }
      }
  }


  public String makeMoney( double value)
    {
     String  out;
     String convert1 = " ";
     String convert2 = " ";
     int intdollars1 = 0; 
     int intdollars2 = 0; 
    // The trailing space is the character the caller drops, which leaves "$0.00".
    if (value == 0.0) return "$0.00 ";
    if (value > 0.0) 
      {
        // Scaling by 1000 and adding 5 rounds to cents once the caller drops the third decimal:
        // 12.345 gives 12350, then "$12.350", then "$12.35". Padding to four digits keeps a digit
        // before the point, so 0.5 gives "$0.505" and then "$0.50".
        convert1 = "$" + String.format("%04d", (long) (value*1000 + 5.));
        intdollars1 = convert1.length();
        out = convert1.substring(0, intdollars1 - 3) + "." + convert1.substring(intdollars1 - 3, intdollars1);
          return out;
      }
    // Negative amounts are rounded to cents and put in parentheses: -12.34 gives "$(1234) " and
    // then "$(12.34) ". The trailing space is what the caller drops.
    convert2 = "$(" + String.format("%03d", (int) ((-value)*100 + 0.5)) + ") ";
    intdollars2 = convert2.length();
    out = convert2.substring(0, intdollars2 - 4) + "." + convert2.substring(intdollars2 - 4, intdollars2);
    return out ;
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

/*
 * Tabulates an annuity: a fixed payment added at the end of each period to a balance that starts
 * at zero and earns interest at the per-period rate. The Recalculate button only raises restart. A
 * background thread polls that flag every 200 ms, rereads the payment, rate and number of periods,
 * rebuilds the table with setInvestmentDetails and shows it in the TextArea. makeMoney formats
 * each amount for the fixed-width Courier columns.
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

// Annuity program: shows the balance growing period by period

public class annuity extends Applet implements Runnable   {
  Font f = new Font("Courier", Font.PLAIN, 14);
  Label pLabel = new Label("Payment = $");
  TextField pAmount = new TextField("3000",10);
  Label rLabel = new Label("Rate (per period) =");
  Choice interestRate = new Choice();
  Label tLabel = new Label("Number of periods =");
  Choice tAmount = new Choice();
  Button calculate = new Button("Recalculate");
  Label A1 = new Label("                                                                                                               ");
  Label A3 = new Label("                                                                                                       ");
  Label A4 = new Label("   Period                    Balance                          Interest                        Payment                New Balance      ");
  TextArea investmentGrowth;
  boolean restart = false;
  Thread runner;
  /**
   * These defaults match the initial choices: select(29) shows "7.5%", which is (29 + 1) / 400,
   * and select(6) shows " 7".
   */
  double r = 0.075; 
  double  payment =3000;
  /**
   * The table has t * n rows, and n stays 1 here, so it has t rows.
   */
  int t = 7, total;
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
    interestRate.select(29);
    add(tLabel);
  // Add on a tAmount Choice object
    for(i = 1; i < 121; i = i + 1) {
        tAmount.addItem(" " + i);
    }
    add(tAmount);
    tAmount.select(6);   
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
          try { payment = Double.parseDouble(pAmount.getText()); }  // Make doubles
          catch (NumberFormatException e) {}  // text that is no amount keeps the last one
          r =  (double) (interestRate.getSelectedIndex() +  1)/400;
          // Item index k stands for k + 1 periods, from 1 to 120.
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
    double balance = 0.;
    String dots = "                                ";
    investmentDetails = new String();
    // Interest is charged on the balance at the start of the period, and the payment is added
    // after it. With the defaults, row 1 goes from 0.00 to 3000.00, and row 2 earns 225.00 and
    // ends at 3000 * 1.075 + 3000 = 6225.00.
    for (int i = 1; i <= total; i++){
      // Padding with 32 spaces and keeping the last 8 characters right-aligns the period number.
      String s1 = (dots + i).substring((dots + i).length() - 8, (dots + i).length());
      investmentDetails += s1;
      // Keeping 15 characters and dropping the last gives a 14-character column without
      // makeMoney's third decimal or trailing space.
      s1 = (dots + makeMoney(balance)).substring((dots + makeMoney(balance)).length() - 15, (dots + makeMoney(balance)).length() - 1);
      investmentDetails += s1;
      s1 = (dots + makeMoney(r*balance)).substring((dots + makeMoney(r*balance)).length() - 15, (dots + makeMoney(r*balance)).length() - 1);
      investmentDetails += s1;
      s1 = (dots + makeMoney(payment)).substring((dots + makeMoney(payment)).length() - 15, (dots + makeMoney(payment)).length() - 1);
      investmentDetails += s1;
      balance = balance*(1 + r) + payment;
      s1 = (dots + makeMoney(balance)).substring((dots + makeMoney(balance)).length() - 15, (dots + makeMoney(balance)).length() - 1);
      investmentDetails += s1;
      investmentDetails += "\n";
     }   
  }

  /**
   * Rounding to cents is finished by the caller: 225 becomes 225005, then "$225.005", and the
   * dropped last digit leaves "$225.00". Padding to four digits keeps a leading zero, so 0.5
   * becomes "$0.505" and then "$0.50".
   */
  public String makeMoney( double value){
     String  out;
     String convert1 = " ";
     int intdollars1 = 0; 
    
    // The trailing space is the character the caller drops.
    if (value == 0) return "$0.00 ";
    convert1 = "$" + String.format("%04d", (long) (value*1000 + 5));
    intdollars1 = convert1.length();
    out = convert1.substring(0, intdollars1 - 3) + "." + convert1.substring(intdollars1 - 3, intdollars1);
    return out;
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

/*
 * Shows how equal end-of-period payments grow under compound interest. It draws a timeline of
 * periods 0 to t with a deposit under each, then an arrow per deposit to period t labelled with
 * its compounded value, and their sum. The Recalculate button only sets restart. The background
 * thread reads the text field and both choices into payment, r, t and tt and requests a repaint.
 * paint draws from those fields, and makeMoney formats the amounts.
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

public class time1 extends Applet implements Runnable{
	Font f = new Font("Courier", Font.PLAIN, 11);
	// labels
	Label pLabel = new Label("Payment = $");
	TextField pAmount = new TextField("3000",5);
	Label rLabel = new Label("Rate (per period) =");
	// interest indices
	Choice interestRate = new Choice();
	Label tLabel = new Label("Number of periods =");
	// time choices and button
	Choice time = new Choice();
	Button calculate = new Button("Recalculate");
	boolean restart = false;
	Thread runner;
	double r=0.075;
	int t=7;
	/**
	 * Number of rows paint draws; it is 0 until the first recalculation, so only the timeline and
	 * a $0.00 total appear.
	 */
	int tt=0;
	double payment=3000;
	public void init() {
		setBackground(Color.white);
		add(pLabel);
		add(pAmount);
		add(rLabel);
		// Items run from 0.25% to 12% in quarter steps; index 29 is 7.5%, matching r, and time
		// index 6 is 7, matching t.
		for (int i=1;i<=48;i++)
			interestRate.addItem(i/4.+"%");
		add(interestRate);
		interestRate.select(29);
		add(tLabel);
		for (int i=1;i<=10;i++)
			time.addItem(""+i);
		add(time);
		time.select(6);
		add(calculate);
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
		Thread me = Thread.currentThread();
		// Checks restart once a second, so a click may wait up to that long.
		while (runner == me ) {
			if (restart) {
				try {
					payment = Integer.parseInt(pAmount.getText());
				} catch (NumberFormatException e) { }  // text that is no whole amount keeps the last one
				int i = interestRate.getSelectedIndex()+1;
				t = time.getSelectedIndex()+1;
				tt = t;
				// Item i-1 holds i/4 percent, so i/400 is the rate as a fraction; i = 30 gives
				// 0.075.
				r=i/400.;
				// Amounts of 100000 or more are stored, but no repaint is requested for them.
				if (payment<100000) {
					repaint();
					pause(10);
				}
				pause(10);
				restart = false;
			}
			pause(1000);
		}
	}
	/**
	 * Positive f is turned into thousandths plus 5 and its last digit dropped, rounding to cents:
	 * 3000 becomes 3000005, shown as $3000.00, and 1.234 becomes 1239, shown as $1.23. Negatives
	 * go in parentheses with a trailing space: -12.34 gives $(12.34) .
	 */
	public String makeMoney(double f) {
		String fName = " ";
		// will convert f to $0.00 format
		if (f==0)
			return "$0.00 ";
		if (f>0) {
			fName = "$"+(int)(1000*f+5);
			int dp = fName.length();
			fName = fName.substring(0,dp-3)+"."+fName.substring(dp-3,dp-1);
			return fName;
		}
			fName = "$("+(int)((-100*f)+.5)+") ";
			int dp = fName.length();
			fName = fName.substring(0,dp-4)+"."+fName.substring(dp-4,dp);
			return fName;
	}
	public void pause(int ms) {
		try {
			Thread.sleep(ms); 
		} catch (InterruptedException e) { }
	}
	public boolean action(Event evt, Object o) {
		String s = (String)o;
		if (evt.target instanceof Button) {
			if (s.equals("Recalculate"))
				restart=true;
			return(true);
		} else
			return super.action(evt, o);
	}
	public void paint(Graphics g) {
		g.setFont(f);
		double money=payment;
		double totmon=0;
		String moneystr="                            ";
		// Tick spacing; t = 7 gives 74 pixels and a right edge at 578.
		int separate=520/t;
		int boxLeft=60;
		int boxRight=boxLeft+separate*t;
		int i=0;
		String dollarsYear = "$"+(int)payment;
		String dollarsInit = "$0";
		// year by year for the whole process
		g.drawLine(boxLeft,70,boxRight,70);
		g.drawString("Year",0,54);
		g.drawString("Deposit",0,95);
		for (i=0;i<=t;i++) {
			g.drawLine(boxLeft+i*separate,60,boxLeft+i*separate,80);
			g.drawString(""+i,boxLeft+i*separate-3,54);
			if (i==0)
				g.drawString(dollarsInit,boxLeft-7+i*separate,95);
			else
				g.drawString(dollarsYear,boxLeft+i*separate-4*dollarsYear.length(),95);
		}
		// Walks from the last deposit back to the first, growing money by one period each step, so
		// deposit i shows payment*(1+r)^(tt-i) and totmon sums them.
		for (i=tt;i>=1;i--) {
			// Padding with spaces and keeping the last 13 characters right-aligns each label.
			String moneyLine=moneystr+makeMoney(money);
			int ml=moneyLine.length();
			totmon=totmon+money;
			money=money*(1.+r);
			// make the boxes
			for (int j=1;j<=3;j++) {
g.setColor(Color.blue);
				g.drawLine(boxLeft+i*separate,100,boxLeft+i*separate,100+(t+1-i)*20);
				g.drawLine(boxLeft+i*separate,100+(t+1-i)*20,boxRight+20,100+(t+1-i)*20);
				g.drawLine(boxRight+10,95+(t+1-i)*20,boxRight+20,100+(t+1-i)*20);
				g.drawLine(boxRight+10,105+(t+1-i)*20,boxRight+20,100+(t+1-i)*20);
				g.drawString(moneyLine.substring(ml-13),boxRight+15,105+(t+1-i)*20);
g.setColor(Color.white);
				g.drawLine(boxLeft+i*separate,100,boxLeft+i*separate,100+(t+1-i)*20);
				g.drawLine(boxLeft+i*separate,100+(t+1-i)*20,boxRight+20,100+(t+1-i)*20);
				g.drawLine(boxRight+10,95+(t+1-i)*20,boxRight+20,100+(t+1-i)*20);
				g.drawLine(boxRight+10,105+(t+1-i)*20,boxRight+20,100+(t+1-i)*20);
				g.drawString(moneyLine.substring(ml-13),boxRight+15,105+(t+1-i)*20);
			}
g.setColor(Color.black);
			g.drawLine(boxLeft+i*separate,100,boxLeft+i*separate,100+(t+1-i)*20);
			g.drawLine(boxLeft+i*separate,100+(t+1-i)*20,boxRight+20,100+(t+1-i)*20);
			g.drawLine(boxRight+10,95+(t+1-i)*20,boxRight+20,100+(t+1-i)*20);
			g.drawLine(boxRight+10,105+(t+1-i)*20,boxRight+20,100+(t+1-i)*20);
			g.drawString(moneyLine.substring(ml-13),boxRight+15,105+(t+1-i)*20);
		}
		// make final box
		for (int j=1;j<=3;j++) {
			g.drawLine(boxRight+31,106+j+t*20,boxRight+106,106+j+t*20);
		}
		String totalLine=moneystr+makeMoney(totmon);
		g.drawString(totalLine.substring(totalLine.length()-13),boxRight+15,105+(t+1)*20);
	}
}

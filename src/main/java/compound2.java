/*
 * Builds a compound interest table from a principal, a per-period rate and a period count taken
 * from form controls. init fills the controls with defaults that match the field values and shows
 * the first table. Pressing the button only raises restart; the thread started by start() polls
 * that flag every 200 ms, reads the controls, rebuilds the text with setInvestmentDetails and puts
 * it in the read-only text area. stop() clears runner so the polling loop ends.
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

//
// Collect information about compound interest investments
//
public class compound2 extends Applet implements Runnable {
    Font           font = new Font("Courier", Font.PLAIN, 14);
    Label        pLabel = new Label("Principal = $"),
                 rLabel = new Label("Rate (per period) ="),
                 tLabel = new Label("Number of periods ="),
					  A1 = new Label("                                                                                                               "),
					  A3 = new Label("                                                                                          Year-end             "),
					  A4 = new Label("   Period                 Balance                          Interest              Period-end Balance            ");
    TextField    pAmount = new TextField("5000", 10);
    Choice    interestRate = new Choice(),
                   tAmount = new Choice();
    TextArea  investmentGrowth;

    Button    calculate = new Button("Recalculate");
    
    boolean   restart = false;
    Thread    runner;

    double    ratePerPeriod = 0.08,
				  principal = 5000;
    int       periods = 7;
    int       compoundsPerPeriod = 1;

	 int total;

    String investmentDetails;

    public void init() {
        setBackground (Color.white);
        add( pLabel );
        add( pAmount );
        add( rLabel );
        // Items run from 0.25% to 12.0% in quarter-percent steps, so item index i stands for
        // (i+1)/4 percent.
        for( int i=1; i<=48; i++ ) interestRate.addItem( new String( i/4.0+"%" ) );
        add( interestRate );
        // Index 31 is the 8.0% item, matching the initial ratePerPeriod of 0.08.
        interestRate.select(31);
        add( tLabel );
        for( int i=1; i<121; i++ ) tAmount.addItem( new String( " "+i ) );
        add( tAmount );
        // Index 6 is the item 7, matching the initial periods of 7.
        tAmount.select( 6 );
        add( calculate );
        add( A1 );
        add( A4 );

		  // The table has to be built first because the text area constructor takes it as its
		  // initial text.
		  setInvestmentDetails();
        investmentGrowth = new TextArea( investmentDetails, 10, 60 );
        investmentGrowth.setFont( font );
        investmentGrowth.setEditable(false);
        add( investmentGrowth );
    }

    public void start() {
        if( runner == null ) {
            runner = new Thread( this );
            runner.start();
        }
    }
    
    public void stop() {
        runner = null;
    }

    public void run() { 
        Thread thisThread = Thread.currentThread();
        while( runner == thisThread ) {
            if( restart ) {
					try { principal = Double.parseDouble( pAmount.getText() ); }
					catch( NumberFormatException e ) { }  // text that is no amount keeps the last one
					// Turns the item index back into a fraction: index 31 gives 32/400 = 0.08.
					ratePerPeriod = (interestRate.getSelectedIndex()+1)/400.0;
					periods = tAmount.getSelectedIndex()+1;
					setInvestmentDetails();
                investmentGrowth.setText( investmentDetails );
                try { Thread.sleep( 2 ); }  catch( InterruptedException e ) { }
                restart = false;    
            }
            try { Thread.sleep( 200 ); }  catch( InterruptedException e ) { }
        }
    }
	
	public void setInvestmentDetails() {
		// compoundsPerPeriod is 1, so one row is written per period.
		total = periods*compoundsPerPeriod;
		String blanks = new String( "                                " );
		investmentDetails = new String();
		// Each row has four fixed-width columns: the period number right-aligned in 8 characters,
		// then starting balance, interest and ending balance in 14 characters each. The balances
		// are principal*(1+r)^(k-1) and principal*(1+r)^k, and interest is r times the starting
		// balance.
		for( int k=1; k<=total; k++ ) {
			String row = new String( blanks+k );
			row = row.substring( row.length()-8, row.length() );
			investmentDetails = investmentDetails + row;
			row = new String( blanks+makeMoney( principal*Math.pow( 1+ratePerPeriod, k-1) ) );
			// makeMoney returns three decimals; dropping the last character leaves cents, and the
			// 14 characters before it are kept.
			row = row.substring( row.length()-15, row.length()-1 );
			investmentDetails = investmentDetails + row;
			row = new String( blanks+makeMoney( ratePerPeriod*principal*Math.pow( 1+ratePerPeriod, k-1) ) );
			row = row.substring( row.length()-15, row.length()-1 );
			investmentDetails = investmentDetails + row;
			row = new String( blanks+makeMoney( principal*Math.pow( 1+ratePerPeriod, k) ) );
			row = row.substring( row.length()-15, row.length()-1 );
			investmentDetails = investmentDetails + row;
			investmentDetails = investmentDetails + "\n";
		}
	}
	
	public String makeMoney( double value ) {
		// Works in thousandths and adds 5 so that cutting off the third decimal later rounds to
		// the nearest cent: 5000 becomes 5000005, shown as $5000.005 and trimmed to $5000.00.
		long m = (long)( 1000*value+5 );
		// Zero-padding to four digits keeps a digit before the point: 0.001 gives 6, formatted as
		// $0006 and then $0.006.
		String r = "$"+String.format( "%04d", m );
		String result = new String();
		int l = r.length();
		result = r.substring( 0, l-3 )+"."+r.substring(l-3, l );
		return result;
	}
	
    public boolean action( Event e, Object o ) {
        if( e.target instanceof Button ) {
            // Only raises the flag; the recalculation happens on the polling thread.
            restart = true;
            return true;
        }
        return super.action(e, o);
    }

}

/*
 * Animates a function machine for f(x) = m·x ± a, with values chosen from lists. Pressing
 * Calculate makes setStrings read the lists and build the box labels and three equation lines,
 * then raises restart. The thread started by start() polls the flag every 200 ms and plays the
 * sequence, moving the value through the two boxes and revealing the lines one by one. paint draws
 * the machine, the moving text and the revealed lines into a 650×300 offscreen image and copies it
 * 50 pixels down.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Polygon;

public class function extends Applet implements Runnable {
	Font smallFont = new Font( "Courier", Font.PLAIN, 12 ),
			  mediumFont = new Font( "Courier", Font.BOLD, 14 ),
			  largeFont = new Font( "Courier", Font.BOLD, 16 );
	Label l1 = new Label( "f(x) =" ),
			l2 = new Label( "x" ),
			l3 = new Label( "     x =" );
	Choice multiplierChoice = new Choice(),
				 signChoice = new Choice(),
				 addendChoice = new Choice(),
				 xChoice = new Choice();
	Button calculate = new Button( "Calculate" );
	boolean restart = false;
	Thread runner;

	String  op1 = "multiply by 2",
			  op2 = "add 1",
			  op3 = "";

	String  line1 = "",
			  line2 = "",
			  line3 = "";

	String	blanks = "                    ";

	String  rule = "",
			  oldRule = "";	  

	int		rulePosition = 0;
	int		oldPosition = 0;

	int 		multiplier = 2;
	int 		addend = 1;
	int 		xValue = 3;
	int 		signFactor = 1;

	int[] leftXs = { 50, 100, 100, 50 },
		  rightXs = { 480, 430, 430, 480 },
		  triangleYs = { 50, 80, 120, 150 };
	Polygon	  triangle1 = new Polygon( leftXs, triangleYs, 4 );
	Polygon	  triangle2 = new Polygon( rightXs, triangleYs, 4 );

	Image 	  offscreenImg;
	Graphics  offscreen;

	boolean   show1 = false,
			    show2 = false,
				 show3 = false;

	public void init() {
		offscreenImg = createImage( 650, 300 );
		offscreen = offscreenImg.getGraphics();
		setBackground(Color.white);
		add( l1 );
		// Both lists run from -10 to 10, so item index i stands for i-10; index 12 gives the
		// default multiplier 2 and index 13 the default x of 3.
		for( int i=-10; i<=10; i++ ) {
			multiplierChoice.addItem( ""+i );
			xChoice.addItem( ""+i );
		}
		add( multiplierChoice );
		multiplierChoice.select(12);
		add( l2 );
		signChoice.addItem( "+" );
		signChoice.addItem( "-" );
		add( signChoice );
		// Index i stands for addend i+1; the first item, 1, matches the default.
		for( int i=1; i<=10; i++ ) addendChoice.addItem( ""+i );
		add( addendChoice );
		add( l3 );
		add( xChoice );
		xChoice.select(13);
		add( calculate );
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
				// Hides the lines from any earlier run before the new one starts.
				show1 = false;
				show2 = false;
				show3 = false;
				rule = ""+xValue;
				rulePosition = 0;
				repaint();
				pause(1000);
				// Slides the input value from x = 0 to 150 in 20 ms steps, roughly three seconds,
				// into the first box.
				for( int k=0; k<=150; k++ ) {
					rulePosition = k;
					repaint();
					oldPosition = k;
					pause( 20 );
				}
				pause(1000);
				rule = ""+xValue+" x "+multiplier;
				show1 = true;
				repaint();
				pause(1000);
				rule = ""+xValue*multiplier;
				rulePosition = 175;
				repaint();
				pause(1000);
				for( int k=175; k<=325; k++ ) {
					rulePosition = k;
					repaint();
					oldPosition = k;
					pause( 20 );
				}
				pause(1000);
				// op3 carries the spaced sign, so this shows for example 6 + 1 before the sum.
				rule = ""+xValue*multiplier+op3+addend;
				show2 = true;
				repaint();
				pause(1000);
				// signFactor turns the sign choice into arithmetic: 2*3 + (-1)*1 = 5 for
				// subtraction.
				rule = ""+(xValue*multiplier+signFactor*addend);
				rulePosition = 350;
				repaint();
				for( int k=350; k<=500; k++ ) {
					rulePosition = k;
					repaint();
					oldPosition = k;
					pause( 20 );
				}
				show3 = true;
				repaint();
				pause(20);
                restart = false;    
            }
            pause( 200 );
        }
	}

	public void pause( int n ) {
		try { Thread.sleep( n );  }  catch( InterruptedException e ) { }
	}

	public void setStrings() {
		multiplier = multiplierChoice.getSelectedIndex()-10;
		xValue = xChoice.getSelectedIndex()-10;
		op1 = "multiply by "+multiplier;
		addend = addendChoice.getSelectedIndex()+1;
		// op3 must be set here before line1 and line2 are built from it.
		if( signChoice.getSelectedIndex() == 0 ) {
			signFactor = 1;
			op2 = "add "+addend;
			op3 = " + ";
		}
		else {
			signFactor = -1;
			op2 = "subtract "+addend;
			op3 = " - ";
		}		
		line1 = "f("+xValue+") = "+multiplier+"("+xValue+")"+op3+addend;
		line2 = "= "+multiplier*xValue+op3+addend;
		line3 = "= "+(multiplier*xValue+signFactor*addend);
		// Pads the later lines so their equals signs line up in the monospaced Courier font: for
		// f(3) = 2(3) + 1 the sign is at index 5, giving '     = 6 + 1' and '     = 7'.
		int i = line1.indexOf("=");
		line2 = blanks.substring(0,i)+line2;
		line3 = blanks.substring(0,i)+line3;
	}

	public boolean action( Event e, Object o ) {
		if( e.target instanceof Button ) {
			setStrings();
			// restart is raised only after the strings are ready, because the animation thread
			// reads them.
			restart = true;
			return true;
		}
	   return super.action(e, o);
	}

	public void paint( Graphics g ) {
		offscreen.setColor(Color.white);
		offscreen.fillRect( 0, 0, 650, 300 );
		offscreen.setColor(Color.black);
		offscreen.setFont( largeFont );
		// Text at offscreen y=110 passes through the left funnel, the box and the right funnel as
		// rulePosition grows.
		offscreen.drawString( rule, rulePosition, 110 );
		offscreen.setColor(Color.red);
		offscreen.setFont( smallFont );
		if( show1 ) offscreen.drawString( line1, 525, 60 );
		if( show2 ) offscreen.drawString( line2, 525, 80 );
		if( show3 ) offscreen.drawString( line3, 525, 100 );
		offscreen.setColor(Color.blue);
		offscreen.fillPolygon( triangle1 );
		offscreen.fillPolygon( triangle2 );
		offscreen.drawRect( 100, 0, 330, 200 );
		offscreen.fillRect( 110, 10, 140, 50 );
		offscreen.fillRect( 310, 10, 110, 50 );
		offscreen.setColor(Color.white);
		offscreen.setFont( mediumFont );
		offscreen.drawString( op1, 120, 40 );
		offscreen.drawString( op2, 320, 40 );
		g.drawImage( offscreenImg, 0, 50, this );
	}
	
	public void destroy() {
		offscreen.dispose();
	}
	
	/**
	 * Skipping the default clear avoids flicker, since paint covers the area from the buffer.
	 */
	public void update( Graphics g ) {
		paint( g );
	}
}

/*
 * Draws a regular polygon picked from a list, with optional diagonals and an optional count of
 * them. Every control event recomputes the vertex arrays and raises restart. The thread started by
 * start() polls that flag every 200 ms and repaints, and paint reads the shared vertex arrays,
 * sides and total. stop() clears runner so the loop exits.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Polygon;

public class diagonals extends Applet implements Runnable {
	Choice poly = new Choice();
	Checkbox totalDiagonals = new Checkbox("show total", false),
				drawDiagonals = new Checkbox( "draw diagonals", true );
	FlowLayout layout = new FlowLayout( FlowLayout.LEFT );
	Color red = new Color( 255, 0, 0 );
	Color periwinkle = new Color( 100, 100, 255 );
	/**
	 * Starts true so the thread repaints on its first pass.
	 */
	boolean restart=true;
	Polygon regular;
	Thread runner;
	
	int total = 0;
	int[] vertexX, vertexY;
	int sides = 3;

	public void init() {
		makeRegularPolygon();
		setLayout( layout );
		setBackground(Color.white);
		poly.addItem( "triangle" );
		poly.addItem( "square" );
		poly.addItem( "pentagon" );
		poly.addItem( "hexagon" );
		poly.addItem( "heptagon" );
		poly.addItem( "octagon" );
		poly.addItem( "nonagon" );
		poly.addItem( "decagon" );
		add( poly );
		add( totalDiagonals );
		add( drawDiagonals );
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
				setForeground(Color.black);
				repaint();
				try { Thread.sleep( 2 );  }  catch( InterruptedException e ) { }
				makeRegularPolygon();
				restart = false;
			}
			try { Thread.sleep( 200 );  }  catch( InterruptedException e ) { }
		}
	}

	public boolean action( Event e, Object o ) {
		String s = String.valueOf(o);  // a Checkbox hands in a Boolean
		 
		if( e.target instanceof Choice ) {
			if( s == "triangle" ) sides = 3;
			else if( s == "square" ) sides = 4;
			else if( s == "pentagon" ) sides = 5;
			else if( s == "hexagon" ) sides = 6;
			else if( s == "heptagon" ) sides = 7;
			else if( s == "octagon" ) sides = 8;
			else if( s == "nonagon" ) sides = 9;
			else if( s == "decagon" ) sides = 10;
			// Equals n(n-3)/2: a hexagon gives 3*4/2+3 = 9. It is only set when the list changes,
			// so it stays 0 until then, which is the triangle's count.
			total = (sides-3)*(sides-2)/2+sides-3; 
		}
		restart = true;
		makeRegularPolygon();
		return true;
	}

	public void makeRegularPolygon() {
		// Rotates the vertices so the figure sits upright. For a triangle the factor is (3+2+2)%4
		// = 3, giving an offset of π/2 and putting vertex 0 straight above the centre at (220,
		// 50); for a hexagon the factor is 0.
		double offset = (Math.PI/(2*sides))*((sides+(sides%2)*2+2)%4);
		vertexX = new int[sides];
		vertexY = new int[sides];
		for( int k=0; k<sides; k++ ) {
			// Vertices lie on a circle of radius 170 centred at (220, 220); the casts truncate to
			// whole pixels.
			vertexX[k] = (int)(220+170*Math.cos((2*Math.PI*k)/sides-offset));
			vertexY[k] = (int)(220+170*Math.sin((2*Math.PI*k)/sides-offset));
		}
		regular = new Polygon( vertexX, vertexY, sides );
		repaint();
	}

	public void paint( Graphics g ) {
		if( totalDiagonals.getState() ) {
			g.setColor(Color.black);
			g.drawString( "total diagonals = "+total, 280, 20 );
		}
		g.setColor( red );
		g.drawPolygon( regular );
		if( drawDiagonals.getState() ) {
			g.setColor( periwinkle );
			// Joins each vertex to every later non-adjacent one, so each diagonal is drawn once;
			// from vertex 0 the last vertex is skipped because it is a neighbour.
			for( int k1=0; k1<sides-1; k1++ ) {
				int maxPt = sides;
				if( k1 == 0 ) maxPt--;
				for( int k2=k1+2; k2<maxPt; k2++ ) {
					g.drawLine( vertexX[k1], vertexY[k1], vertexX[k2], vertexY[k2] );
				}
			}
		}
		g.setColor(Color.black);
	}
}

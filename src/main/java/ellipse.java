/*
 * Shows an ellipse with both foci and traces a ray that starts from a point picked inside the
 * ellipse and passes alternately through the two foci between hits on the boundary. Moving the
 * pointer inside shows a crosshair. Pressing and dragging redraws a live ray from the pointer, and
 * releasing fixes it, after which no new ray can start until the button clears it. The scrollbar
 * sets the focal half-distance, rebuilds the ellipse and drops the ray. All drawing goes through
 * an offscreen image that paint fills and then copies, and the polling thread repaints when the
 * clear button raises restart.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Polygon;
import java.awt.Scrollbar;

public class ellipse extends Applet implements Runnable {
     /* Variables for the line/source animation thread */
    Thread        runner;

	Color[] rayColor = { Color.blue, Color.red, Color.green,
								Color.cyan, Color.magenta, Color.yellow };
	
	// Double buffering variables
	Image 		  offscreenImg;
	Graphics	  offscreen;
	
	/**
	 * With a limit of one, a single released ray blocks further rays until currlines is reset.
	 */
	final int	  MAXLINES = 1;
	boolean		  below = false;

	// arrays defining the reflection points of the ray
	int 		  reflections = 3;
	/**
	 * Holds the start point plus one boundary point per pass of addline, five points in all.
	 */
	int[]			  x_ref = new int[reflections+2];
	int[]			  y_ref = new int[reflections+2];

	// Variables characterizing the ellipse
	int		 	  focus = 1;
	int[]			  xspots = new int[MAXLINES];

	// Points along the top and bottom halves of the ellipse
	Polygon 	  parabola = new Polygon();
	/**
	 * Index k is the column x = 150+k, so the arrays cover x from 150 to 550; the mouse handlers
	 * subtract 150 to look up the curve at the pointer's column.
	 */
	int[]			  x_ellipse = new int[401];
	int[]			  y_ellTop = new int[401];
	int[]			  y_ellBot = new int[401];
	
	int[]			  x_parab2 = new int[601];
	int[]			  y_parab2 = new int[601];
	int[]			  x_parab3 = new int[601];
	int[]			  y_parab3 = new int[601];

	// Constants characterizing the ellipse and location on the screen
	int				  halfFocal = 110;
	int		 	  x_focus1 = 350-halfFocal;
	int		 	  x_focus2 = 350+halfFocal;
	int				  y_focus = 250;

	int				  parabolaWidth;
	
	// Variable describing current state of event thread
	int		 	  currlines=0;
	boolean		  restart = false;

	// Geometry variables
	int		 	  appWidth;
	int		 	  appHeight;

	// cross hair pointer
	boolean		  cross = false;
	
	// Indicate new line
	boolean		  newLine = false;
	
	// Location of cross hair
	int				  x_cross = 0;
	int				  y_cross = 0;
	
	Button 		  clear = new Button( "Clear Ray" );
	Label		  l1 = new Label( "Width" );
	/**
	 * Starts at 110 with a range of 10 to 160, so halfFocal stays below the semi-major axis of 200
	 * used in makeEllipse and b2 stays positive.
	 */
	Scrollbar	  width = new Scrollbar( Scrollbar.HORIZONTAL, 110, 0, 10, 160 );


	public void init() {
		appWidth = size().width;
		appHeight = size().height;
		offscreenImg = createImage( appWidth, appHeight );
		offscreen = offscreenImg.getGraphics();
		setBackground(Color.white);
		makeEllipse();
		add( clear );
		add( l1 );
		add( width );
	}

	public boolean action( Event e, Object o ) {
		if( e.target instanceof Button ) {
			currlines=0;
			restart = true;
			return true;
		}
		return super.handleEvent(e);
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

	//============================================================
	// run() is the animation thread that repaints the applet
	//		after the ray has been cleared.
	//============================================================
	public void run() { 
		Thread thisThread = Thread.currentThread();
		while( runner == thisThread ) {
			if( restart ) {
				restart = false;
				repaint();
				pause(2);
			}    
			pause(100);
		}
    }

	public void pause( int n ) {
		try { Thread.sleep( n ); }  catch( InterruptedException e ) { }
	}


	//============================================================
	// makeEllipse() finds all 401 points along the top and bottom
	//	halves of the ellipse and places the two foci.
	//============================================================
	public void makeEllipse() {
	 	double a = 200;
	 	// b2 is the squared semi-minor axis: with halfFocal 110 it is 40000-12100 = 27900, about
	 	// 167 pixels squared.
	 	double b2 = a*a-halfFocal*halfFocal;
		x_focus1 = 350-halfFocal;
		x_focus2 = 350+halfFocal;
		y_focus = 250;
		for( int k=0; k<=400; k++ ) {
	    		x_ellipse[k] = 150+k;
	    		double xx = k-200.0;
	    		// Solves the ellipse equation for the half-height at each column. At k=0 and k=400
	    		// it is 0, and at k=200 it is about 167.03, giving top 82 and bottom 417 after
	    		// truncation.
	    		double yy = Math.sqrt(b2-b2*xx*xx/(a*a));
	    		y_ellTop[k] = (int)(250-yy);
	    		y_ellBot[k] = (int)(250+yy);
		}
    }
    
    public boolean mouseDown( Event e, int x, int y ) {
    		// cross is only true while the pointer was last seen inside the ellipse, so a press
    		// outside starts no ray.
    		if( currlines<MAXLINES & cross ) {
    			newLine = true;
    			addline( x, y );
    		    return true;
		}
    		return false;
    }
    
    
    public boolean mouseUp( Event e, int x, int y ) {
    		// The strict bounds keep x-150 within 1 to 399 before the arrays are indexed, and the
    		// point must lie strictly between the two halves.
    		if( currlines<MAXLINES && x>150 && x<550 && y>y_ellTop[x-150] && y<y_ellBot[x-150] ) {
			addline( x, y );
				// Reaching MAXLINES makes paint keep the ray after newLine is cleared and stops
				// further rays.
				currlines++;
				newLine = false;
    			return true;
		}
    		return false;
    }
    
    
    public boolean mouseDrag( Event e, int x, int y ) {
    	if( currlines<MAXLINES && x>150 && x<550 && y>y_ellTop[x-150] && y<y_ellBot[x-150] ) {
    			cross = true;
    			x_cross = x;
    			y_cross = y;
    			newLine = true;
    			addline( x, y );
			return true;
    	}
    	if( (Math.abs(x-350)<parabolaWidth) && y>50 && y<y_parab3[x-350+parabolaWidth] ) {
    			cross = true;
    			x_cross = x;
    			y_cross = y;
    			repaint();
			pause(10);
    	}
    	newLine = false;
    	return false;
    }
    
    
    public boolean mouseMove( Event e, int x, int y ) {
    	if( x>150 && x<550 && y>y_ellTop[x-150] && y<y_ellBot[x-150] ) {
			cross = true;
    		x_cross = x;
    		y_cross = y;
    		repaint();
			return true;
    	}
    	else {
			cross = false;
			repaint();
    		return false;
    	}
    }
        
         public boolean handleEvent( Event e ) {
	 	// Any scroll event reads the new value; the ray is dropped because its points were traced
	 	// against the old foci.
	 	if( e.id == Event.SCROLL_ABSOLUTE | e.id == Event.SCROLL_LINE_DOWN | e.id == Event.SCROLL_LINE_UP | e.id == Event.SCROLL_PAGE_DOWN | e.id == Event.SCROLL_PAGE_UP ) {
			halfFocal = width.getValue();
			makeEllipse();
			currlines = 0;
			newLine = false;
			repaint();
			pause(100);
			return true;
		}        
		// Other events go to the base handler, which dispatches them to the mouse and action
		// methods here.
		return super.handleEvent(e);
    }
        
    

	//============================================================
	// addline() traces a ray from the given point through the two
	//    foci in turn, recording each point where the ray meets
	//    the ellipse. Steep rays snap to the ellipse boundary.
	//============================================================
	void addline( int x, int y ) {
		int		y_focus = 250;
		int 	x1 = x;
		int 	y1 = y;
		x_ref[0] = x1;
		y_ref[0] = y1;
		focus = 1;
		// Screen y grows downward, so below means under the major axis; a ray through a focus must
		// then reach the top half, and the flag flips after each hit.
		if( y1>y_focus ) below = true;
		else below = false;
		for( int k=1; k<reflections+2; k++ ) {
			int x_focus;
			if( focus==1 ) { x_focus = x_focus1; focus = 2; }
			else		 { x_focus = x_focus2; focus = 1; }
			// Steps in x away from the current point, so the walk continues past the focus onto
			// the far side.
			int x_increment = (x1>x_focus)? -1 : 1;
	    		if( x1!=x_focus ) {
	    			double slope = (y1-y_focus)/((double)x1-x_focus);
				x1 = x_focus;
	    			y1 = y_focus;
	    			if( below ) {
	    				// Walks one pixel column at a time from the focus along the line until it
	    				// reaches or crosses the upper curve.
	    				while( y1>y_ellTop[x1-150] ) {
		    				x1 += x_increment;
		    				y1 = y_focus+(int)(slope*((double)x1-x_focus));
		    			}
		    			// A steep line jumps many pixels per column and can overshoot the curve,
		    			// so y is snapped onto it.
		    			if( Math.abs(slope)>2 ) y1 = y_ellTop[x1-150];
		    		}
		    		else {
	    				while( y1<y_ellBot[x1-150] ) {
		    				x1 += x_increment;
		    				y1 = y_focus+(int)(slope*((double)x1-x_focus));
	    					}
		    			if( Math.abs(slope)>2 ) y1 = y_ellBot[x1-150];
		    		}
	    		}
	    		else {
	    			// A vertical line has no slope, so the hit is read directly from the curve at
	    			// the focus column.
	    			if( below ) y1 = y_ellTop[x1-150];
	    			else y1 = y_ellBot[x1-150];
       			} 
	    		x_ref[k] = x1;
	    		y_ref[k] = y1;
	    		below = !below;
		}
    		repaint();
    		pause(10);
   	}
   	
	/* Override update() so the background is not cleared before offscreen drawing */
	public void update( Graphics g ) {
   		// The copied buffer covers the whole area, so skipping the default clear avoids flicker.
   		paint( g );
	}
   
   	public void paint( Graphics g ) {
   		offscreen.setColor(Color.white);
		// paint relies on init having created the buffer.
		offscreen.fillRect( 0, 0, appWidth, appHeight );
		offscreen.setColor(Color.black);
		offscreen.drawPolyline( x_ellipse, y_ellTop, 401 );
		offscreen.drawPolyline( x_ellipse, y_ellBot, 401 );	
		offscreen.fillOval( x_focus1-4, y_focus-4, 8, 8 );	
		offscreen.fillOval( x_focus2-4, y_focus-4, 8, 8 );	

		if( cross ) {
			offscreen.drawLine(x_cross, y_cross+2, x_cross, y_cross+10 );
			offscreen.drawLine(x_cross, y_cross-2, x_cross, y_cross-10 );
			offscreen.drawLine(x_cross+2, y_cross, x_cross+10, y_cross );
			offscreen.drawLine(x_cross-2, y_cross, x_cross-10, y_cross );
        }
        
        // A ray is shown while it is being traced or after one has been fixed.
        if( newLine | currlines==1 ) {
       		offscreen.setColor( Color.blue );
        	offscreen.drawPolyline( x_ref, y_ref, reflections+2 );
        }
        g.drawImage( offscreenImg, 0, 0, this );
    }

   	public void destroy() {
		offscreen.dispose();
	}
}

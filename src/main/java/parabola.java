/*
 * Draws an upward-opening parabola with its vertex at (350,350) and its focus p pixels above, and
 * lets the user drop up to five vertical rays into it, each continued from the curve along the
 * line through the focus. The mouse handlers move a crosshair inside the curve and write ray
 * positions into xspots. currlines counts the committed rays and newLine marks one still being
 * placed. paint reads that shared state and redraws everything into an offscreen image. The
 * scrollbar changes p and rebuilds the curve through makeParabola, and the Clear button resets the
 * rays through the background thread.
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

public class parabola extends Applet implements Runnable{
	Thread runner;
	Color rayColor[] = {Color.blue, Color.red, Color.green, Color.cyan, Color.magenta, Color.yellow};
	Image offscreenImg;
	Graphics offscreen;
	final int MAXLINES = 5;
	int xspots[] = new int[MAXLINES]; // up to 5 vertical rays
	Polygon parabola = new Polygon();
	/**
	 * Each curve array holds 2*parabolaWidth+1 points; at the largest p of 75, parabolaWidth is
	 * sqrt(90000) = 300, so all 601 slots are used.
	 */
	int x_parab1[] = new int[601];
	int y_parab1[] = new int[601];
	int x_parab2[] = new int[601];
	int y_parab2[] = new int[601];
	int x_parab3[] = new int[601];
	int y_parab3[] = new int[601];
	int p = 50; // distance from vertex to focus
	int x_focus = 350;
	int y_focus = 350-p;
	int parabolaWidth; // it'll calculate it
	int currlines=0; // current number of rays up there
	boolean restart=false;
	int w,h;
	boolean cross=false; // when the cursor is over the parabola so we know
	                     // to tell it to draw a line
	boolean newLine=false;
	int x_cross=0;
	int y_cross=0;
	Button clear = new Button("Clear Rays");
	Label l1 = new Label("Width");
	/**
	 * Visible amount 0, so values run from 10 to 75.
	 */
	Scrollbar width = new Scrollbar(Scrollbar.HORIZONTAL, p, 0,10,75);
	public void init() {
		w = size().width;
		h = size().height;
		offscreenImg = createImage(w,h);
		offscreen = offscreenImg.getGraphics();
		setBackground(Color.white);
		makeParabola();
		add(clear);
		add(l1);
		add(width);
	}
	public boolean action(Event evt, Object o) {
		if (evt.target instanceof Button) {
			currlines = 0;
			restart = true;
			return(true);
		} else
			return super.handleEvent(evt);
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
	/**
	 * Polls every 100 ms; the Clear button only sets restart, and this loop turns it into a
	 * repaint. stop ends the loop by clearing runner.
	 */
	public void run() {
		Thread me = Thread.currentThread();
		while (runner == me ) {
			if (restart) {
				restart = false;
				repaint();
				pause(2);
			}
			pause(100);
		}
	}
	public void pause(int ms) {
		try {
			Thread.sleep(ms); 
		} catch (InterruptedException e) { }
	}
	public void makeParabola() {
		// Half-width at which the curve has risen 300 pixels, to y = 50 where rays start; p = 50
		// gives sqrt(60000) = 244, spanning x = 106 to 594.
		parabolaWidth=(int)(Math.sqrt(4*p*300));
		x_focus = 350;
		y_focus = 350-p;
		int i;
		// vertex at (350,350), opening upward: y=350-(x-350)^2/(4*p)
		// three copies, one pixel apart, to draw a thick curve
		for (i=0;i<2*parabolaWidth+1;i++) {
			x_parab1[i] = 350-parabolaWidth+i;
			// At x = 450 with p = 50, 10000/200 = 50 gives y = 300, level with the focus, as at
			// any point 2p from the vertex.
			y_parab1[i] = 350-(x_parab1[i]-350)*(x_parab1[i]-350)/(4*p);
			x_parab2[i] = x_parab1[i];
			y_parab2[i] = y_parab1[i]-1;
			x_parab3[i] = x_parab1[i];
			y_parab3[i] = y_parab1[i]-2;
		}
	}
	public boolean mouseDown(Event e,int x, int y) {
		// Starts a ray only when the last mouse event saw the cursor inside the curve.
		if (currlines<MAXLINES & cross) { 
			newLine=true;
			addline(x);
			return true;
		} else
			return false;
	}
	public boolean mouseUp(Event e,int x, int y) {
	        // The test keeps the cursor between y = 50 and the curve; x-350+parabolaWidth maps
	        // screen x to a curve-array index, kept in range by the width test. Released
	        // elsewhere, currlines does not advance.
	        if (currlines<MAXLINES && Math.abs(x-350) < parabolaWidth &&
	            y > 50 && y<y_parab3[x-350+parabolaWidth]) {
			addline(x);
			currlines++;
			newLine = false;
			return true;
		} else 
			return false;
	}
	public boolean mouseDrag(Event e,int x, int y) {
	        // Once five rays are committed, the second branch only moves the crosshair.
	        if (currlines<MAXLINES && Math.abs(x-350) < parabolaWidth &&
	            y > 50 && y<y_parab3[x-350+parabolaWidth]) {
			cross=true;
			x_cross = x;
			y_cross = y;
			newLine = true;
			addline(x);
			return true;
		} else if (Math.abs(x-350) < parabolaWidth &&
	            y > 50 && y<y_parab3[x-350+parabolaWidth]) {
			cross=true;
			x_cross = x;
			y_cross = y;
			repaint();
			pause(10);
		}
		newLine = false;
		return false;
	}
	public boolean mouseMove(Event e,int x, int y) {
	        if (Math.abs(x-350) < parabolaWidth &&
	            y > 50 && y<y_parab3[x-350+parabolaWidth]) {
			cross = true;
			x_cross = x;
			y_cross = y;
			repaint();
			return true;
		} else {
			cross=false;
			repaint();
			return false;
			}
	}
	public boolean handleEvent(Event evt) {
		// Any scroll event drops all rays, so no stored x is looked up against the rebuilt curve
		// arrays.
		if (evt.id==Event.SCROLL_ABSOLUTE | evt.id==Event.SCROLL_LINE_UP | evt.id==Event.SCROLL_LINE_DOWN | evt.id==Event.SCROLL_PAGE_UP | evt.id==Event.SCROLL_PAGE_DOWN) {
			p=width.getValue();
			makeParabola();
			currlines=0;
			repaint();
			pause(100);
			return true;
		} else {
		return(super.handleEvent(evt));
		}
	}
	/**
	 * Writes the slot at currlines, so calls before mouseUp overwrite one pending ray.
	 */
	void addline(int x) {
		xspots[currlines]=x;
		repaint();
	}
	public void update(Graphics g) {
		paint(g);
	}
	public void paint(Graphics g) {
		offscreen.setColor(Color.white);
		offscreen.fillRect(0, 0, w, h);
		offscreen.setColor(Color.blue);
		// Runs one past the committed rays so the pending one is drawn when newLine is set;
		// rayColor has a sixth entry for it.
		for (int i=0;i<=currlines;i++) {
			offscreen.setColor(rayColor[i]);
			if (i<currlines | newLine) {
				offscreen.drawLine(xspots[i],50,xspots[i],y_parab3[xspots[i]-350+parabolaWidth]);
				offscreen.drawLine(xspots[i]+1,50,xspots[i]+1,y_parab3[xspots[i]-350+parabolaWidth]);
				offscreen.drawLine(xspots[i]-1,50,xspots[i]-1,y_parab3[xspots[i]-350+parabolaWidth]);
				// Slope from the hit point to the focus; 4p times the secant is the horizontal run
				// to the chord's other end. At x = 450 with p = 50: slope 0, len 200, x4 = 250.
				double slope=((double)(y_focus-y_parab1[xspots[i]-350+parabolaWidth]))/((double)(x_focus-(xspots[i])));
				int len=(int)(4*p*Math.sqrt(slope*slope+1));
				int x4;
				if (xspots[i]>350)
					x4=xspots[i]-len;
				else
					x4=xspots[i]+len;
				// If the other end lies on the drawn curve, the ray goes there and then up to y =
				// 50; otherwise it runs along the slope to y = 50.
				if (Math.abs(x4-350) < parabolaWidth) {
					offscreen.drawLine(xspots[i], y_parab1[xspots[i]-350+parabolaWidth],
							   x4, y_parab1[x4-350+parabolaWidth]);
					offscreen.drawLine(x4, y_parab1[x4-350+parabolaWidth],
							   x4, 50);
				} else {
					offscreen.drawLine(xspots[i], y_parab1[xspots[i]-350+parabolaWidth],
							   xspots[i]+(int)((50-y_parab1[xspots[i]-350+parabolaWidth])/slope),50);
				}
			}
		}
		offscreen.setColor(Color.black);
		offscreen.drawPolyline(x_parab1,y_parab1,parabolaWidth*2+1);
		offscreen.drawPolyline(x_parab2,y_parab2,parabolaWidth*2+1);
		offscreen.drawPolyline(x_parab3,y_parab3,parabolaWidth*2+1);
		offscreen.fillOval(x_focus-3,y_focus-3,6,6);
		if (cross) {
			offscreen.drawLine(x_cross,y_cross+2,x_cross,y_cross+10);
			offscreen.drawLine(x_cross,y_cross-2,x_cross,y_cross-10);
			offscreen.drawLine(x_cross+2,y_cross,x_cross+10,y_cross);
			offscreen.drawLine(x_cross-2,y_cross,x_cross-10,y_cross);
		}
		g.drawImage(offscreenImg,0,0,this);
	}
	public void destroy() {
		offscreen.dispose();
	}
}

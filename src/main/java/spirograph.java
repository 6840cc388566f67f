/*
 * Animates a spirograph curve: a circle of radius small*150 rolls inside a fixed circle of radius
 * 150, and a pen at fraction pos of its radius traces a path. The button reads both sliders,
 * toggles draw and sets restart. While draw holds, the background thread then raises angle by 10
 * degrees every 50 ms. Each repaint redraws the whole curve from 0 up to angle into a 301-pixel
 * offscreen image. Moving a slider only updates its label until the next press.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;

public class spirograph extends Applet implements Runnable{
	Font f = new Font("Courier", Font.PLAIN, 14);
	FlowLayout flo = new FlowLayout();
	boolean restart = false;
	Label radName = new Label("Radius");
	Label penName = new Label("Pen");
	/**
	 * Visible amount 0, so the radius runs 10 to 80, read as 0.10 to 0.80, and the pen 0 to 11,
	 * read in tenths.
	 */
	Scrollbar radius = new Scrollbar(Scrollbar.HORIZONTAL, 45, 0,10,80);
	Scrollbar pen = new Scrollbar(Scrollbar.HORIZONTAL, 8, 0,0,11);
	Label radSize = new Label(" 45 %");
	Label penSize = new Label(" 80 %");
	Button redraw = new Button("Redraw");
	Label blank1 = new Label("                          ");
	Label blank2 = new Label("    ");
	Label blank3 = new Label("    ");
	boolean draw=false;
	int angle=0;
	double small = .45;
	double pos = .8;
	CheckboxGroup drawColour = new CheckboxGroup();
	Checkbox dc1 = new Checkbox("red", drawColour, true);
	Checkbox dc2 = new Checkbox("blue", drawColour, false);
	Checkbox dc3 = new Checkbox("green", drawColour, false);
	Checkbox dc4 = new Checkbox("cyan", drawColour, false);
	Checkbox dc5 = new Checkbox("magenta", drawColour, false);
	Thread runner;
	Image offscreenImg;
	Graphics offscreen;
	public void init() {
		setLayout(flo);
		offscreenImg = createImage(301,301);
		offscreen = offscreenImg.getGraphics();
		setBackground(Color.white);
		add(radName);
		add(radius);
		add(radSize);
		add(blank1);
		add(penName);
		add(pen);
		add(penSize);
		add(redraw);
		add(blank3);
		add(dc1);
		add(dc2);
		add(dc3);
		add(dc4);
		add(dc5);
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
		// Each press restarts the curve at angle 0 and advances it until draw or runner is
		// cleared.
		while (runner == me ) {
			if (restart) {
				angle=0;
				while (draw && runner == me) {
					repaint();
					angle+=10;
					try {
						Thread.sleep(50); 
					} catch (InterruptedException e) { }
				}
				restart = draw;  // a curve left with the applet is drawn again when it starts
			}
			try {
				Thread.sleep(200); 
			} catch (InterruptedException e) { }
		}
	}
	public boolean action(Event evt, Object o) {
		if (evt.target instanceof Button) {
			// Settings are read only here; radius 45 and pen 8 give small 0.45 and pos 0.8.
			small = radius.getValue();
			small/=100;
			pos = pen.getValue();
			pos/=10;
			if (draw) {
				draw = false;
				redraw.setLabel("Redraw");
			 }
			else {
				draw=true;
				redraw.setLabel("Stop");
			}
			restart=true;
			return(true);
		} else
			return super.action(evt, o);
	}
	public boolean handleEvent(Event evt) {
		if (evt.id==Event.SCROLL_ABSOLUTE | evt.id==Event.SCROLL_LINE_UP | evt.id==Event.SCROLL_LINE_DOWN | evt.id==Event.SCROLL_PAGE_UP | evt.id==Event.SCROLL_PAGE_DOWN) {
			radSize.setText(" "+radius.getValue()+" %");
			// The pen label shows ten times the value, so 8 shows 80 %.
			penSize.setText(" "+10*pen.getValue()+" %");
			return true;
		} else {
		return(super.handleEvent(evt));
		}
	}
	public void paint(Graphics g) {
		offscreen.setColor(Color.white);
		offscreen.fillRect(0,0,301,301);
		offscreen.setColor(Color.black);
		offscreen.drawOval(0,0,300,300);
		int j;
		double xspot=300.0-(1-pos)*150.0*small;
		double yspot=150.0;
		int oldx,oldy;
		// Equals the pen position at angle 0: 150+(1-small)*150+pos*small*150 simplifies to this,
		// so the first segment has zero length.
		int x1=(int)(300.0-(1-pos)*150.0*small);
		int y1=150;
		boolean okay=true;
		// set color
		if (dc1.getState()) 
			offscreen.setColor(Color.red);
		// The boxes share one group, so only one is checked and picks the colour.
		if (dc2.getState()) 
			offscreen.setColor(Color.blue);
		if (dc3.getState()) 
			offscreen.setColor(Color.green);
		if (dc4.getState()) 
			offscreen.setColor(Color.cyan);
		if (dc5.getState()) 
			offscreen.setColor(Color.magenta);
		for (j=0;j<=angle;j+=10) {
			oldx=x1;
			oldy=y1;
			double theta=j*Math.PI/180.0;
			// The rolling circle turns by theta*(1-1/small); small 0.5 gives -theta.
			double theta2=theta*(1.0-1.0/small);
			xspot=150+(1-small)*150.0*Math.cos(theta);
			yspot=150+(1-small)*150.0*Math.sin(theta);
			x1=(int)(xspot + pos*small*150.0*Math.cos(theta2));
			y1=(int)(yspot + pos*small*150.0*Math.sin(theta2));
			// After closing, segments are skipped but the loop still runs to angle, so x1, y1,
			// xspot and yspot end at the current pen and circle position. With small 0.5, j = 360
			// gives -360, so drawing stops after that step.
			if (okay)
				offscreen.drawLine(oldx,oldy,x1,y1);
			// stop drawing once the curve has closed
			if (j!=0 & j%360==0 & (int)(j*(1.0-1.0/small))%360==0) okay=false;
		}
		offscreen.setColor(Color.black);
		offscreen.fillOval(x1-3,y1-3,6,6);
		// The rolling circle is drawn around its current centre.
		offscreen.drawOval((int)(xspot-150*small),(int)(yspot-150*small),(int)(300*small),(int)(300*small));
		g.drawImage(offscreenImg,50,75,this);
	}
	public void destroy() {
		offscreen.dispose();
	}
	public void update(Graphics g) {
		paint(g);
	}
}

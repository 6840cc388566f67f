/*
 * An applet that generates random triangle problems and animates their solutions one line at a
 * time. Each button press sets restart, which the background thread in run picks up. The thread
 * moves to the next stage, and when the stage wraps past 4 it calls one of type1, type2 or type3.
 * That generator fills the solution text, per-line pauses, fraction-bar and superscript tables,
 * the question and the screen vertices. run then raises line_number step by step and repaints, and
 * paint draws everything up to that line, so these fields are shared by the event thread, the
 * runner thread and paint.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;

public class triangle extends Applet
		implements Runnable
{
	Font f1 = new Font("Courier", Font.PLAIN, 12);
	Font f2 = new Font("Courier", Font.PLAIN, 10);
	Font f3 = new Font("Courier", Font.BOLD, 14);
	/**
	 * run keeps looping only while this field refers to its own thread, so stop ends the loop by
	 * clearing it.
	 */
	Thread runner;

	boolean restart = false;
	boolean firstTime = true;
	/**
	 * Chooses the generator on the next wrap: 1 gives angles A, B and side c, 2 gives sides b, c
	 * and angle A, anything else gives all three sides.
	 */
	int type = 3;

	/**
	 * These starting sides are used unchanged for the first example, because type3 skips
	 * randomising while firstTime is set.
	 */
	double a = 55;
	boolean know_a = true;
	double b = 26;
	boolean know_b = true;
	double c = 32;
	boolean know_c = true;
	/**
	 * Angles are held in degrees while the text is built; type1 and type2 convert A to radians
	 * just before makeTriangle, while type3 gets A in radians from acos.
	 */
	double A;
	boolean know_A = false;
	double B;
	boolean know_B = false;
	double C;
	boolean know_C = false;

	Button example = new Button("New example");
	/**
	 * Indexed by stage 1..4; the label shows what the next press will reveal.
	 */
	String [] exampleLabel = new String[5];
	/**
	 * Entries from index 1 are drawn by paint at y = 12 * i + 100.
	 */
	String [] solution = new String[20];
	int solution_lines = 0;

	int line_number = 0;

	/**
	 * Fraction bar k is drawn once line lineLocation[k] is revealed; paint walks bars
	 * 1..numberOfLines in order, so they must be sorted by line.
	 */
	int [] x_start = new int[10];
	int [] y_start = new int[10];
	int [] x_end = new int[10];
	int [] y_end = new int[10];
	int numberOfLines = 0;
	int line_count = 0;
	int [] lineLocation = new int[10];

	/**
	 * Superscript k, a small "2", is drawn at (x_exp, y_exp) once line expLocation[k] is revealed;
	 * a following entry of 0 ends paint's while loop, since no revealed line is 0.
	 */
	int [] x_exp = new int[10];
	int [] y_exp = new int[10];
	int [] expLocation = new int[10];
	int numberOfExp = 0;
	int exp_count = 0;

	/**
	 * wait[i] is the pause in milliseconds after line i appears.
	 */
	int [] wait = new int[20];
	int longWait = 900;
	int shortWait = 10;
	int medWait = 450;

	int x_A, y_A;
	int x_B, y_B;
	int x_C, y_C;

	String question = "";

	int stage = 4;
	int [] stageStart = new int[6];

	public void init()
	{
		setBackground(Color.white);
		add(example);
	}

	public void start()
	{
		if (runner == null)
		{
			runner = new Thread(this);
			runner.start();
		}
	}

	public void stop()
	{
		runner = null;
	}

	public void run()
	{
		Thread currentThread = Thread.currentThread();
		while (runner == currentThread)
		{
			if (restart)
			{
				// For example, stage 4 becomes 5, which resets it to 1 and generates a new problem
				// before anything is shown.
				stage++;
				if (stage > 4)
				{
					stage = 1;
					if (type == 1)
						type1();
					else if (type == 2)
						type2();
					else
						type3();
				}
				example.setLabel(exampleLabel[stage]);
				// Hides all solution lines first, so each stage redraws its earlier lines as part
				// of its own run.
				line_number = 0;
				repaint();

				for (int i = stageStart[stage]; i < stageStart[stage + 1]; 
						i++)
				{
					line_number = i;
					repaint();
					pause(wait[i]);
				}
				// This is cleared only after the animation, so a press during it just sets the
				// flag that is cleared here.
				restart = false;
			}
			pause(200);
		}
	}

	public void pause(int delay)
	{
		// An interrupt only ends the sleep early.
		try { Thread.sleep(delay); 
		} catch (InterruptedException e){}
	}

	public void type1()
	{
		numberOfExp = 0;
		for (int i = 1; i <= 4; i++)
		{
			expLocation[i] = 0;
		}
		exampleLabel[2] = "Solve for a";
		exampleLabel[3] = "Solve for b";
		exampleLabel[1] = "Solve for C";
		exampleLabel[4] = "Next example";
		// A is 10..99 and B is 1..170-A, so C = 180 - A - B is at least 10; for example, A = 40
		// allows B up to 130, leaving C = 10.
		A = (int)(Math.random() * 90 + 10);
		B = (int)(Math.random() * (170 - A) + 1);
		c = (int)(Math.random() * 90 + 10);
		know_a = false;
		know_b = false;
		know_c = true;
		know_A = true;
		know_B = true;
		know_C = false;
		stageStart[1] = 0;
		stageStart[2] = 1;
		stageStart[3] = 6;
		stageStart[4] = 12;
		stageStart[5] = 16;

		solution[1] = "       C = 180\u00b0 - " 
			+ (int)A + "\u00b0" + " - "
			+ (int)B + "\u00b0";
		wait[1] = longWait;
		solution[2] = "";
		wait[2] = shortWait;

		C = 180 - A - B;
		solution[3] = "         = " + (int)C + "\u00b0";
		wait[3] = shortWait;
		solution[4] = "";
		wait[4] = shortWait;
		solution[5] = "";
		wait[5] = shortWait;
		solution[6] = "   a     =    " + (int)c ;

		x_start[1] = 474; y_start[1] = 173;
		x_end[1] = 535; y_end[1] = 173;
		lineLocation[1] = 7;
		numberOfLines = 2;
		x_start[2] = 400; y_start[2] = 173;
		x_end[2] = 455; y_end[2] = 173;
		lineLocation[2] = 7;

		wait[6] = shortWait;
		solution[7] = "sin " + (int)A + "\u00b0    sin " 
			+ (int)C + "\u00b0";
		wait[7] = longWait; 
		// This is the law of sines, a = c sin A / sin C, in radians; the display rounds to one
		// decimal, so 12.34 becomes (int)123.9 / 10.0 = 12.3.
		a = c * Math.sin(A * 3.141592650 / 180) 
			/ Math.sin(C * 3.141592650 / 180);
		solution[8] = ""; wait[8] = shortWait;
		solution[9] = "       a = " + (int)(a * 10 + .5) / 10.0;
		wait[9] = shortWait;
		solution[10] = ""; wait[10] = shortWait;
		solution[11] = ""; wait[11] = shortWait;
		solution[12] = "   b     =    " + (int)c ;

		x_start[3] = 474; y_start[3] = 245;
		x_end[3] = 535; y_end[3] = 245;
		lineLocation[3] = 13;
		numberOfLines = 4;
		x_start[4] = 400; y_start[4] = 245;
		x_end[4] = 455; y_end[4] = 245;
		lineLocation[4] = 13;
		wait[12] = shortWait;
		solution[13] = "sin " + (int)B + "\u00b0    sin " 
			+ (int)C + "\u00b0";
		wait[13] = longWait; 
		b = c * Math.sin(B * 3.141592650 / 180) 
			/ Math.sin(C * 3.141592650 / 180);
		solution[14] = ""; wait[14] = shortWait;
		solution[15] = "       b = " + (int)(b * 10 + .5) / 10.0;
		wait[15] = shortWait;
		solution_lines = 15;

		// The question is built while A is still in degrees; makeTriangle needs radians.
		makeQuestion();
		A = A * 3.141592650 / 180;
		makeTriangle();
	}

	public void type2()
	{
		exampleLabel[1] = "Solve for a";
		exampleLabel[2] = "Solve for B";
		exampleLabel[3] = "Solve for C";
		exampleLabel[4] = "Next example";
		// A is 1..170 and b, c are 10..99, which always gives a valid side-angle-side triangle.
		A = (int)(Math.random() * 170 + 1);
		b = (int)(Math.random() * 90 + 10);
		c = (int)(Math.random() * 90 + 10);
		know_a = false;
		know_b = true;
		know_c = true;
		know_A = true;
		know_B = false;
		know_C = false;
		stageStart[1] = 0;
		stageStart[2] = 1;
		stageStart[3] = 8;
		stageStart[4] = 16;
		stageStart[5] = 19;

		double a_squared = b * b + c * c
			- 2 * b * c * Math.cos(A * 3.141592650 / 180);

		solution[1] = "    a = " + (int)b + " + " + 
			(int)c + " - 2(" + (int)b + ")(" + (int)c + ")cos " 
			+ (int)A + "\u00b0";
		wait[1] = longWait;
		numberOfExp = 4;
		exp_count = 1;
		for (int i = 1; i <= 2; i++)
		{
			expLocation[i] = 1;
			x_exp[i] = 435 + 35 * i;
			y_exp[i] = 105;
		}
		expLocation[3] = 1;
		x_exp[3] = 435;
		y_exp[3] = 105;
		expLocation[4] = 3;
		x_exp[4] = 435;
		y_exp[4] = 129;
		expLocation[5] = 0;
		solution[2] = ""; wait[2] = shortWait;
		a = Math.sqrt(a_squared);
		solution[3] = "    a = " + a_squared;
		wait[3] = longWait; 
		solution[4] = ""; wait[4] = shortWait;
		solution[5] = "    a = " + (int)(a * 10 + .5) / 10.0;
		wait[5] = longWait;
		solution[6] = ""; wait[6] = shortWait;
		solution[7] = ""; wait[7] = shortWait;
		solution[8] = "sin B = sin " + (int)A + "\u00b0";
		wait[8] = shortWait; 
		solution[9] = "  " + (int)b + "       " + (int)(a * 10 + .5) / 10.0;
		x_start[1] = 455;
		y_start[1] = 198; 
		x_end[1] = 510;
		y_end[1] = 198; 
		lineLocation[1] = 9;
		numberOfLines = 2;
		x_start[2] = 400; 
		y_start[2] = 198; 
		x_end[2] = 435; 
		y_end[2] = 198; 
		lineLocation[2] = 9;
		wait[9] = longWait;
		double B2 = Math.sin(A * 3.141592650 / 180) * b / a;
		solution[10] = ""; wait[10] = shortWait;
		solution[11] = "sin B = " + B2;
		wait[11] = longWait;
		// asin only returns angles up to 90°.
		B = Math.asin(B2);
		solution[12] = ""; wait[12] = shortWait;
		solution[13] = "    B = " + (int)(B * 180 / 3.1415926 + .5) + "\u00b0";
		wait[13] = shortWait;
		solution[14] = ""; wait[14] = shortWait;
		solution[15] = ""; wait[15] = shortWait;
		solution[16] = "    C = 180\u00b0 - " + (int)A + "\u00b0"
			+ " - " + (int)(B * 180 / 3.1415926 + .5) + "\u00b0";
		wait[16] = longWait; 
		solution[17] = ""; wait[17] = shortWait;
		solution[18] = "      = " + (180 - (int)A - 
				(int)(B * 180 / 3.1415926 + .5)) + "\u00b0";
		wait[18] = shortWait;
		solution_lines = 18;

		// The angle opposite the shorter of b and c is acute, so asin gives it correctly; when b >
		// c the steps and labels switch to solve C first and get B by subtraction.
		if (b > c)
		{
			exampleLabel[3] = "Solve for B";
			exampleLabel[2] = "Solve for C";
			solution[8] = "sin C = sin " + (int)A + "\u00b0";
			solution[9] = "  " + (int)c + "       " 
				+ (int)(a * 10 + .5) / 10.0;
			double C2 = Math.sin(A * 3.141592650 / 180) * c / a;
			solution[11] = "sin C = " + C2;
			C = Math.asin(C2);
			solution[13] = "    C = " + (int)(C * 180 / 3.1415926 + .5) + 
				"\u00b0";
			solution[16] = "    B = 180\u00b0 - " + (int)A + "\u00b0"
			+ " - " + (int)(C * 180 / 3.1415926 + .5) + "\u00b0";
			solution[18] = "      = " + (180 - (int)A - 
				(int)(C * 180 / 3.1415926 + .5)) + "\u00b0";
		}

		makeQuestion();
		A = A * 3.141592650 / 180;
		makeTriangle();
	}

	public void type3()
	{
		exampleLabel[1] = "Solve for A";
		exampleLabel[2] = "Solve for B";
		exampleLabel[3] = "Solve for C";
		exampleLabel[4] = "Next example";
		// The first example keeps the field values 55, 26, 32.
		if (!firstTime)
		{
			a = (int)(Math.random() * 90 + 10);
			b = (int)(Math.random() * 90 + 10);
			c = (int)(Math.random() * 90 + 10);
		}
		else
			firstTime = false;

		int i = 0;
		// Redraws one side until each side is strictly shorter than the other two combined; for
		// example, 55 < 26 + 32 = 58 passes at once.
		while (i == 0)
		{
			if (a >= b + c)
				a = (int)(Math.random() * 90 + 10);
			else if (b >= a + c)
				b = (int)(Math.random() * 90 + 10);
			else if (c >= a + b)
				c = (int)(Math.random() * 90 + 10);
			else
				i = 1;
		}


		know_a = true;
		know_b = true;
		know_c = true;
		know_A = false;
		know_B = false;
		know_C = false;
		stageStart[1] = 0;
		stageStart[2] = 1;
		stageStart[3] = 9;
		stageStart[4] = 17;
		stageStart[5] = 20;

		// Law of cosines; acos returns 0..π, so an obtuse A is handled.
		double A2 = (b * b + c * c - a * a) / (2 * b * c);
		solution[1] = "cos A = " + (int)b + " + " + 
			(int)c + " - " + (int)a;
		wait[1] = shortWait;

		numberOfExp = 3;
		exp_count = 1;
		for (int j = 1; j <= 3; j++)
		{
			expLocation[j] = 1;
			x_exp[j] = 435 + 35 * j;
			y_exp[j] = 105;
		}
		expLocation[4] = 0;
		solution[2] = "          2(" + (int)b + ")(" +
			(int)c + ")";
		wait[2] = longWait;
		
		x_start[1] = 455;
		y_start[1] = 114; 
		x_end[1] = 543;
		y_end[1] = 114; 
		lineLocation[1] = 2;
		numberOfLines = 1;

		solution[3] = "";
		wait[3] = shortWait; 
		solution[4] = "cos A = " + A2;
		wait[4] = longWait;
		A = Math.acos(A2);
		solution[5] = "";
		wait[5] = shortWait; 
		solution[6] = "    A = " + (int)(A * 180 / 3.1415926 + .5) + "\u00b0";
		wait[6] = shortWait;
		solution[7] = "";
		wait[7] = shortWait;
		solution[8] = "";
		wait[8] = shortWait;
		solution[9] = "sin B = sin " + (int)(A * 180 / 3.1415926 + .5) + "\u00b0";
		wait[9] = shortWait; 
		solution[10] = "  " + (int)b + "       " + (int)a;
		x_start[2] = 455;
		y_start[2] = 210; 
		x_end[2] = 510;
		y_end[2] = 210; 
		lineLocation[2] = 10;

		numberOfLines = 3;
		x_start[3] = 400; 
		y_start[3] = 210; 
		x_end[3] = 435; 
		y_end[3] = 210; 
		lineLocation[3] = 10;
		wait[10] = longWait;
		double B2 = Math.sin(A) * b / a;
		solution[11] = ""; wait[11] = shortWait;
		solution[12] = "sin B = " + B2;
		wait[12] = longWait;
		B = Math.asin(B2);
		solution[13] = ""; wait[13] = shortWait;
		solution[14] = "    B = " + (int)(B * 180 / 3.1415926 + .5) + "\u00b0";
		wait[14] = shortWait;
		solution[15] = ""; wait[15] = shortWait;
		solution[16] = ""; wait[16] = shortWait;
		solution[17] = "    C = 180\u00b0 - " + 
			(int)(A * 180 / 3.1415926 + .5) + "\u00b0"
			+ " - " + (int)(B * 180 / 3.1415926 + .5) + "\u00b0";
		wait[17] = longWait; 
		solution[18] = ""; wait[18] = shortWait;
		solution[19] = "      = " + (180 - (int)(A * 180 / 3.1415926 + .5) - 
				(int)(B * 180 / 3.1415926 + .5)) + "\u00b0";
		wait[19] = shortWait;
		solution_lines = 19;

		// The same switch as in type2: the angle opposite the shorter of b and c is found by
		// arcsine first.
		if (b > c)
		{
			exampleLabel[3] = "Solve for B";
			exampleLabel[2] = "Solve for C";
			solution[9] = "sin C = sin " + 
				(int)(A * 180 / 3.1415926 + .5) + "\u00b0";
			solution[10] = "  " + (int)c + "       " + (int)a;
			double C2 = Math.sin(A) * c / a;
			solution[12] = "sin C = " + C2;
			C = Math.asin(C2);
			solution[14] = "    C = " + (int)(C * 180 / 3.1415926 + .5) + 
				"\u00b0";
			solution[17] = "    B = 180\u00b0 - " + 
				(int)(A * 180 / 3.1415926 + .5) + "\u00b0"
				+ " - " + (int)(C * 180 / 3.1415926 + .5) + "\u00b0";
			solution[19] = "      = " + (180 - (int)(A * 180 / 3.1415926 + .5) -
					(int)(C * 180 / 3.1415926 + .5)) + "\u00b0";
		}

		// Only sides are flagged as known here, so the question prints no angles and the order of
		// these calls does not matter.
		makeTriangle();
		makeQuestion();
	}

	// Scales the triangle so its larger extent fits 250 pixels on screen
	public void makeTriangle()
	{
		// A is at the origin, B at (c, 0) and C at (b cos A, b sin A); min_x goes negative when A
		// is obtuse.
		double max_x = c;
		double min_x = 0;
		double max_y = b * Math.sin(A);
		double range_x;
		double range_y;

		if (b * Math.cos(A) < 0) min_x = b * Math.cos(A);
		if (b * Math.cos(A) > max_x) max_x = b * Math.cos(A);
		range_x = max_x - min_x;

		if (range_x > max_y)
			range_y = range_x;
		else
			range_y = max_y;

		// For example, with c = 40, b = 30 and A = 90°, the range is 40 and the ratio 6.25, so A
		// is at (50, 350), B at (300, 350) and C at (50, 162); screen y runs upward from the
		// baseline at 350.
		double ratio = 250 / range_y;
		x_A = (int)((0 - min_x) * ratio + 50); y_A = 350;
		x_B = (int)((c - min_x) * ratio + 50); y_B = 350;
		x_C = (int)((b * Math.cos(A) - min_x) * ratio + 50); 
		y_C = (int)(350 - b * Math.sin(A) * ratio);
	}

	public void makeQuestion()
	{
		question = "Solve triangle ABC with:";
		// i is one more than the number of givens already written, so the second given ends with "
		// and," and the third with "."; type3's first example gives "a = 55, b = 26 and, c = 32."
		int i = 1;
		if (know_a)
		{
			question = question + " a = " + (int)a + ",";
			i++;
		}
		if (know_b)
		{
			question = question + " b = " + (int)b;
			if (i == 2)
				question = question + " and,";
			else
				question = question + ",";
			i++;
		}
		if (know_c)
		{
			question = question + " c = " + (int)c;
			if (i == 2)
				question = question + " and,";
			else if (i == 1)
				question = question + ",";
			else
				question = question + ".";
			i++;
		}
		if (know_A)
		{
			question = question + " A = " + (int)A + "\u00b0";
			if (i == 2)
				question = question + " and,";
			else if (i == 1)
				question = question + ",";
			else
				question = question + ".";
			i++;
		}
		if (know_B)
		{
			question = question + " B = " + (int)B + "\u00b0";
			if (i == 2)
				question = question + " and,";
			else if (i == 1)
				question = question + ",";
			else
				question = question + ".";
			i++;
		}
		if (know_C)
		{
			question = question + " C = " + (int)C + "\u00b0";
			if (i == 2)
				question = question + " and,";
			else if (i == 1)
				question = question + ",";
			else
				question = question + ".";
			i++;
		}
	}

	public boolean action(Event e, Object arg)
	{
		if (e.target instanceof Button)
		{
			// The first press keeps type 3, so the fixed starting sides are shown; later presses
			// pick 1 to 3. The new type only takes effect when the stage wraps.
			if (!firstTime)
				type = (int)(Math.random() * 3.0 + 1.0);
			restart = true;
			return true;
		}
		else
			return super.handleEvent(e);
	}

	public void paint(Graphics g)
	{
		g.setFont(f3);
		g.setColor(Color.blue);
		g.drawString(question, 80, 65);

		g.drawLine(x_A, y_A, x_B, y_B);
		g.drawLine(x_B, y_B, x_C, y_C);
		g.drawLine(x_C, y_C, x_A, y_A);

		g.setColor(Color.black);

		// Vertex labels appear only after the first example has been generated.
		if (!firstTime)
		{
			g.drawString("A", x_A - 10, y_A + 8);
			g.drawString("B", x_B + 5, y_B + 8);
			g.drawString("C", x_C - 3, y_C - 3);
		}

		g.setFont(f1);
		// Both counters restart on each repaint and advance as revealed lines reach their entries,
		// so tables must be ordered by line.
		exp_count = line_count = 1;
		for (int i = 1; i <= line_number; i++)
		{
			if (exp_count <= numberOfExp)
			{
				g.setFont(f2);
				while (expLocation[exp_count] == i)
				{
					g.drawString("2", x_exp[exp_count], y_exp[exp_count]);
					exp_count++;
				}
				g.setFont(f1);
			}
			if (line_count <= numberOfLines)
			{
				while (lineLocation[line_count] == i)
				{
					g.drawLine(x_start[line_count], y_start[line_count],
						x_end[line_count], y_end[line_count]);
					line_count++;
				}
			}
			g.drawString(solution[i], 400, 12 * i + 100);
		}
	}
}

/*
 * Interactive Swing applet that plots the frequency response of a series RLC circuit. Four sliders
 * write R (ohms), L (mH), C (nF) and f (Hz) into fields; the listeners then retitle the slider
 * borders and call repaint. Canevas1 reads courb4, cb and the zoom fields to draw either four
 * small graphs or one large graph with the chosen curves. Canevas2 reads schema to draw either the
 * impedance (Fresnel) diagram or the circuit image. XL, XC, Z and phi compute the curves, and
 * calc_fc sets fc1 and fc2 just before the bandwidth marks are drawn.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RLC extends JApplet implements ChangeListener,ItemListener,ActionListener {

	/**
	 * The zoom buttons set zmX, the hertz per pixel of the large graph, and zmY, its pixels per
	 * ohm; for example zmX=2 labels the 500-pixel axis from 100 to 1000 Hz.
	 */
	public void itemStateChanged(ItemEvent e) {//G.P. des boutons

		if (e.getItemSelectable()==chx_KX1) zmX=1;
		if (e.getItemSelectable()==chx_KX2) zmX=2;
		if (e.getItemSelectable()==chx_KX3) zmX=3;
		if (e.getItemSelectable()==chx_KY1) zmY=0.5;
		if (e.getItemSelectable()==chx_KY2) zmY=0.25;

		// Four-graph mode hides the zoom panel and shows the phase label, and disables the
		// per-curve boxes, which apply only to the large graph.
		if (e.getItemSelectable()==chx_C0) {
			courb4=true;
			chb_1.setEnabled(false);
			chb_2.setEnabled(false);
			chb_3.setEnabled(false);
			chb_4.setEnabled(false);
			visu.setVisible(false);
			jl.setVisible(true);
		}

		if (e.getItemSelectable()==chx_C1) {
			courb4=false;
			chb_1.setEnabled(true);
			chb_2.setEnabled(true);
			chb_3.setEnabled(true);
			chb_4.setEnabled(true);
			visu.setVisible(true);
			jsf.setValue(f);
			jl.setVisible(false);
		}

		// cb is rebuilt from every checkbox on each item event, so the painting code reads only
		// this array and never the boxes themselves.
		if (cha_1.isSelected()) cb[0]=1;else cb[0]=0;
		if (chb_1.isSelected()) cb[1]=1;else cb[1]=0;
		if (chb_2.isSelected()) cb[2]=1;else cb[2]=0;
		if (chb_3.isSelected()) cb[3]=1;else cb[3]=0;
		if (chb_4.isSelected()) cb[4]=1;else cb[4]=0;
		if (cha_2.isSelected()) cb[5]=1;else cb[5]=0;

		repaint();
	}

	/**
	 * The border titles are rewritten here to show the new value; R, L and C are shown truncated
	 * to int.
	 */
	public void stateChanged(ChangeEvent e) { // G.P. des ajusteurs

		if (e.getSource()==jsR) {
			R=jsR.getValue();
			TitledBorder tbR = (TitledBorder)jsR.getBorder();
			tbR.setTitle(" R = "+(int)R+" \u03A9 ");
		}

		if (e.getSource()==jsL) {
			L=jsL.getValue();
			TitledBorder tbL = (TitledBorder)jsL.getBorder();
			tbL.setTitle(" L = "+(int)L+" mH ");
		}

		if (e.getSource()==jsC) {
			C=jsC.getValue();
			TitledBorder tbC = (TitledBorder)jsC.getBorder();
			tbC.setTitle(" C = "+(int)C+" nF ");
		}

		if (e.getSource()==jsf) {
			f=jsf.getValue();
			TitledBorder tbf = (TitledBorder)jsf.getBorder();
			tbf.setTitle(" f = "+f+" Hz ");
		}

		repaint();
	}

	/**
	 * The button label names the view that a click will switch to, not the one on screen.
	 */
	public void actionPerformed(ActionEvent e) {//G.P. du jb
		if(schema){
			schema = false;
			jb.setText("Diagramme");
		} else {
			schema = true;
			jb.setText("Sch\u00e9ma");
		}
			repaint();
	}

	/**
	 * Paints the right-hand curve area by calling drawing methods on the applet, which paint
	 * through this panel's Graphics.
	 */
	static class Canevas1 extends JPanel {

		private final RLC owner;

		Canevas1(RLC owner){
			this.owner = owner;
		}

		public void paintComponent( Graphics g ) {
			super.paintComponent( g );
			// Grids are drawn before the curves so the curves lie on top, and frequency markers
			// and bandwidth marks come last in either mode.
			if( owner.courb4 == true ) {
				owner.quadrill4( g );
				owner.courbes4( g );
			} else {
				owner.quadrillage( g );
				owner.imped( g );
				if( owner.cb[3] > 0 ) owner.Phi( g );
				if( owner.cb[4] > 0 ) owner.io( g );
			}
			if( owner.cb[5] > 0 ) owner.reperef( g );
			if( owner.cb[0] > 0 ) owner.bandePass( g );
		}

	}

	/**
	 * Paints the left panel, holding the impedance diagram or the circuit image.
	 */
	static class Canevas2 extends JPanel {

		private final RLC owner;

		Canevas2(RLC owner){
			this.owner = owner;
		}

		public void paintComponent( Graphics g ) {
			super.paintComponent( g );
			if( owner.schema == true ) {
				owner.fresnel( g );
			} else {
				g.drawImage( owner.schem, 30, 140, this);
			}
		}

	}

	// Initialiser le composant

	public void init() {
		// A setup failure is printed and the applet stays partly built rather than aborting.
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

 	// Initialisation des JComponents

	private void jbInit() throws Exception
	{
		fD012 = new Font("Helvetica", Font.PLAIN, 12);
		fD112 = new Font("Helvetica", Font.BOLD, 12);
		// The circuit image is looked up relative to the applet's code base and is drawn later by
		// Canevas2.
		schem = getImage(getCodeBase(), "circuit.gif");
		setSize(new Dimension(800, 545));
		// Null layouts throughout, so every component is placed by its setBounds rectangle.
		getContentPane().setLayout(null);
		fond.setBorder(border1);
		fond.setBounds(new Rectangle(0, 0, 800, 545));
		fond.setLayout(null);

		courbes = new Canevas1( this );
		courbes.setBackground(Color.white);
		courbes.setBorder(border3);
		courbes.setBounds(new Rectangle(195, 10, 595, 435));
		courbes.setLayout(null);

		jl.setBackground(Color.white);
		jl.setOpaque(true);
		jl.setBorder(border2);
		jl.setBounds(55, 177, 60, 25);

		visu.setBounds(new Rectangle(0, 400, 595, 35));
		visu.setOpaque(false);
		visu.setVisible(false);

		ecran = new Canevas2( this );
		ecran.setBackground(Color.white);
		ecran.setBorder(border3b);
		ecran.setBounds(new Rectangle(10, 10, 180, 435));
		ecran.setLayout(null);

		cha_1.setBounds(20, 390, 130, 20);
		cha_1.setOpaque(false);
		cha_1.addItemListener(this);
		cha_2.setBounds(20, 410, 130, 20);
		cha_2.setOpaque(false);
		cha_2.setSelected(true);
		cha_2.addItemListener(this);

		reglages.setBorder(border5);
		reglages.setBounds(new Rectangle(10, 440, 780, 95));
		reglages.setLayout(null);

		regl1.setBounds(new Rectangle(5, 20, 770, 40));
		regl1.setLayout(new GridLayout(1,4,0,0));

		// The initial titles must match the slider defaults (200, 200, 2000, 400) because the
		// titles change only on a slider event.
		TitledBorder tbR = new TitledBorder(border11, " R = 200 \u03A9 ",
			TitledBorder.LEFT, TitledBorder.TOP, fD112, bleu);
		jsR.setBorder(tbR); jsR.addChangeListener(this);
		TitledBorder tbL = new TitledBorder(border11, " L = 200 mH ",
			TitledBorder.LEFT, TitledBorder.TOP, fD112, bleu);
		jsL.setBorder(tbL); jsL.addChangeListener(this);
		TitledBorder tbC = new TitledBorder(border11, " C = 2000 nF ",
			TitledBorder.LEFT, TitledBorder.TOP, fD112, bleu);
		jsC.setBorder(tbC); jsC.addChangeListener(this); jsC.setBounds(new Rectangle(10, 60, 300, 35));
		TitledBorder tbf = new TitledBorder(border11, " f = 400 Hz ",
			TitledBorder.LEFT, TitledBorder.TOP, fD112, bleu);
		jsf.setBorder(tbf); jsf.addChangeListener(this);

		chx_KX1.setOpaque(false); chx_KX1.addItemListener(this);
		chx_KX2.setOpaque(false); chx_KX2.setSelected(true); chx_KX2.addItemListener(this);
		chx_KX3.setOpaque(false); chx_KX3.addItemListener(this);
		chx_KY1.setOpaque(false); chx_KY1.setSelected(true); chx_KY1.addItemListener(this);
		chx_KY2.setOpaque(false); chx_KY2.addItemListener(this);

		regl2.setLayout(null);
		regl2.setBounds(new Rectangle(5, 62, 770, 30));

		// These initial selections mirror the field defaults: courb4 true, cb[1] and cb[2] set,
		// zmX=2 and zmY=0.5.
		chx_C0.setSelected(true);
		chx_C0.setBounds(new Rectangle(5, 0, 160, 30)); chx_C0.addItemListener(this);
		chx_C1.setBounds(new Rectangle(170, 0, 160, 30)); chx_C1.addItemListener(this);
		chb_1.setBounds(350, 0, 60, 30); chb_1.setSelected(true); chb_1.setEnabled(false); chb_1.addItemListener(this);
		chb_2.setBounds(420, 0, 90, 30); chb_2.setSelected(true); chb_2.setEnabled(false); chb_2.addItemListener(this);
		chb_3.setBounds(520, 0, 60, 30); chb_3.setEnabled(false); chb_3.addItemListener(this);
		chb_4.setBounds(590, 0, 60, 30); chb_4.setEnabled(false); chb_4.addItemListener(this);

		jb.setBounds(660, 5, 105, 20);
		jb.addActionListener(this);

		this.getContentPane().add(fond, null);
		fond.add(courbes, null);
		courbes.add(visu, null);
		courbes.add(jl, null);
		fond.add(ecran, null);
		ecran.add(cha_1, null);
		ecran.add(cha_2, null);
		fond.add(reglages, null);
		reglages.add(regl1, null);
		reglages.add(regl2, null);
		regl1.add(jsR, null); regl1.add(jsL, null); regl1.add(jsC, null); regl1.add(jsf, null);
		regl2.add(chx_C0, null); regl2.add(chx_C1, null);
		regl2.add(chb_1, null); regl2.add(chb_2, null); regl2.add(chb_3, null); regl2.add(chb_4, null);
		regl2.add(jb, null);
		visu.add(chx_KX1, null);
		visu.add(chx_KX2, null);
		visu.add(chx_KX3, null);
		visu.add(chx_KY1, null);
		visu.add(chx_KY2, null);
		// Button groups make the radio buttons in each set mutually exclusive.
		chx_KX.add(chx_KX1);chx_KX.add(chx_KX2);chx_KX.add(chx_KX3);
		chx_KY.add(chx_KY1);chx_KY.add(chx_KY2);
		chx_C.add(chx_C0);chx_C.add(chx_C1);

	}

	/**
	 * Grid for the four small graphs. Xo[j] and Yo[j] hold graph j's geometry (row 0 is unused):
	 * x-axis height, grid bottom and grid top. Each grid is 200×160 pixels.
	 */
	void quadrill4(Graphics g) {

		g.setColor(Color.lightGray);
		i=0;while(i<9){ for (int j=1; j<5; j++) g.drawLine(Xo[j][1], Yo[j][1]-20*i, Xo[j][1]+200, Yo[j][1]-20*i); i++;}
		i=1; while(i<5){ for (int j=1; j<5; j++) g.drawLine(Xo[j][1]+50*i, Yo[j][1], Xo[j][1]+50*i, Yo[j][1]-160); i++;}

		g.setColor(bleu);
		// One horizontal and one vertical arrow axis per graph; the horizontal axis sits mid-grid
		// for graphs 1 and 3 so negative values fit below it.
		i=1;while(i<5){vecteur(g, Xo[i][1], Yo[i][0], Xo[i][1]+230, Yo[i][0], true);
			vecteur(g, Xo[i][1], Yo[i][1], Xo[i][1], Yo[i][2], true);i++;}

		// Frequency labels step 200 Hz every 50 pixels, i.e. 4 Hz per pixel, the same scale used
		// as 4*i in courbes4 and f/4 in reperef.
		for (int j=2; j<5; j++) {
		// graduation en abcisse, unité f :
		i=1; while(i<5){ g.drawString(""+200*i, Xo[j][1]+50*i-10 , Yo[j][0]+15);i++;}
		g.drawString("f (Hz)", Xo[j][1]+220, Yo[j][0]+15);
		}
		// axe des abscisses, unité t :
		g.drawString("T/4", Xo[1][1]+40, Yo[1][0]+15);
		g.drawString("T/2", Xo[1][1]+90, Yo[1][0]+15);
		g.drawString("3T/4", Xo[1][1]+140, Yo[1][0]+15);
		g.drawString("T", Xo[1][1]+198, Yo[1][0]+15);
		g.drawString("t", Xo[1][1]+220, Yo[1][0]+15);

		// 2è courbe : graduation principale, unité ohm pour les impédances :
		i=1; while(i<5){ g.drawString(""+200*i, Xo[2][1]-27, Yo[2][0]-40*i+5);i++;}

		// 3è courbe : graduations en ordonnée
		// unité : degré :
		i=1; while(i<3){ g.drawString(""+45*i, Xo[3][1]-20, Yo[3][0]-40*i+5);i++;}
		// Phase labels put 45° at 40 pixels, giving 8/9 pixel per degree, matching the phase curve
		// in courbes4.
		i=1; while(i<3){ g.drawString(""+(-45*i), Xo[3][1]-25, Yo[3][0]+40*i+5);i++;}

		// 1er axe des abscisses :
		i=1; while(i<5){ g.drawString("0", Xo[i][1]-12 , Yo[i][0]+10);i++;}

		g.drawString("i", Xo[1][1]+20, Yo[1][2]+10);
		g.drawString("(\u03A9)", Xo[2][1]+60, Yo[2][2]+10);

		String[] titr={"00", "u", "Z", "\u03C6 (\u00B0)", "I"};
		g.setColor(rouge);
		i=1; while(i<5){ g.drawString(titr[i], Xo[i][1]+10, Yo[i][2]+10);i++;}

	}

	/**
	 * Draws all curves of the four-graph view at the current R, L, C and f and updates the phase
	 * label.
	 */
	void courbes4(Graphics g) {

		g.setColor(Color.blue);
		// Current i(t) over one period (200 pixels), amplitude 6000/Z pixels and delayed by phi
		// converted from degrees to radians.
		i=0; while(i<200) {
		g.drawLine(Xo[1][0]+i, Yo[1][0]-(int)(6000/Z(f,R,L,C)*Math.sin(2*pi*i/200-phi(f,R,L,C)*pi/180)),
				   Xo[1][0]+(i+1), Yo[1][0]-(int)(6000/Z(f,R,L,C)*Math.sin(2*pi*(i+1)/200-phi(f,R,L,C)*pi/180)));
	    i++;}

		g.setColor(violet);
		i=0; while(i<200) {
		// Graph 2 uses 0.2 pixel per ohm; segments beyond 170 pixels (850 Ω) are skipped. At i=0
		// the frequency is 0, XC is infinite and the test fails, so that segment is dropped.
		if (0.2*XL(4*i,L)<=170 && 0.2*XL(4*(i+1),L)<=170)
		g.drawLine(Xo[2][1]+i, Yo[2][1]-(int)(0.2*XL(4*i,L)), Xo[2][1]+i+1, Yo[2][1]-(int)(0.2*XL(4*(i+1),L)));
		i++;}
		g.drawString("X", Xo[2][1]+44, Yo[2][2]+10);
		g.drawString("L", Xo[2][1]+52, Yo[2][2]+15);
		g.setColor(vert);
		i=0; while(i<200) {
		if (0.2*XC(4*i,C)<=170 && 0.2*XC(4*(i+1),C)<=170)
		g.drawLine(Xo[2][1]+i, Yo[2][1]-(int)(0.2*XC(4*i,C)), Xo[2][1]+i+1, Yo[2][1]-(int)(0.2*XC(4*(i+1),C)));
		i++;}
		g.drawString("X", Xo[2][1]+22, Yo[2][2]+10);
		g.drawString("C", Xo[2][1]+30, Yo[2][2]+15);

		g.setColor(rouge);
		// Voltage u(t) reference, fixed amplitude 80 pixels with zero phase.
		i=0; while(i<200) { g.drawLine(Xo[1][0]+i, Yo[1][0]-(int)(80*Math.sin(2*pi*i/200)),
				Xo[1][0]+i+1, Yo[1][0]-(int)(80*Math.sin(2*pi*(i+1)/200))); i++;}
		i=0; while(i<200) {
		if (0.2*Z(4*i,R,L,C)<=170 && 0.2*Z(4*(i+1),R,L,C)<=170)
		g.drawLine(Xo[2][1]+i, Yo[2][1]-(int)(0.2*Z(4*i,R,L,C)), Xo[2][1]+i+1, Yo[2][1]-(int)(0.2*Z(4*(i+1),R,L,C)));
		i++;}

		g.setColor(orange);
		// Phase graph at 8/9 pixel per degree, so the ±90° limits of phi reach ±80 pixels.
		i=0; while(i<200) { g.drawLine(Xo[3][0]+i, Yo[3][0]-(int)(8*phi(4*i,R,L,C)/9),
				Xo[3][0]+i+1, Yo[3][0]-(int)(8*phi(4*(i+1),R,L,C))/9); i++;}

		g.setColor(Color.blue);
		// Current amplitude 11000/Z pixels; at zero frequency Z is infinite and the curve starts
		// at 0.
		i=0; while(i<200) { g.drawLine(Xo[4][0]+i, Yo[4][0]-(int)(11000/Z(4*i,R,L,C)),
				Xo[4][0]+i+1, Yo[4][0]-(int)(11000/Z(4*(i+1),R,L,C))); i++;}

		// The label is refreshed during painting; with the defaults phi is about 56.6°, shown as
		// 56.
		jl.setText("\u03C6 = "+(int)(phi(f,R,L,C))+" \u00B0");
	}

	/**
	 * Large-graph grid with origin (Xo1, Yo1): 500×350 pixels in 50-pixel squares.
	 */
	void quadrillage (Graphics g) {

		g.setColor(Color.lightGray);
		// repères pour l'axe des abscisses :
		i=1;while(i<8){g.drawLine(Xo1, Yo1-50*i, Xo1+500, Yo1-50*i);i++;}
		// repères pour l'axe des ordonnées :
		i=1;while(i<11){g.drawLine(Xo1+50*i, Yo1, Xo1+50*i, Yo1-350);i++;}

		// axes des abscisses et ordonnées :
		vecteur(g, Xo1, Yo1, Xo1+530, Yo1, true);
		vecteur(g, Xo1, Yo1, Xo1, Yo1-370, true);

		// unité en abscisse : f (en Hz)
		g.setColor(bleu);
		i=1;while(i<11){g.drawString(""+(50*zmX*i), Xo1+50*i-10, Yo1+15);i++;}
		g.drawString("f (Hz)", Xo1+515, Yo1-8);
		g.drawString("0", Xo1-5, Yo1+15);
	}

	/**
	 * Draws XL/XC (cb[2]) and Z (cb[1]) at zmX Hz and zmY pixels per unit; segments taller than
	 * 360 pixels are skipped, which also drops the infinite values at frequency 0.
	 */
	void imped(Graphics g) {

		if (cb[2]==1) {
			g.setColor(violet);
			g.drawString("X", Xo1+22, Yo1-360);
			g.drawString("L", Xo1+30, Yo1-355);
			i=0; while(i<500) {
			if (zmY*XL(zmX*i,L)<=360 && zmY*XL(zmX*(i+1),L)<=360)
			g.drawLine(Xo1+i, Yo1-(int)(zmY*XL(zmX*i,L)), Xo1+i+1, Yo1-(int)(zmY*XL(zmX*(i+1),L)));
			i++;}
			g.setColor(vert);
			g.drawString("X", Xo1+44, Yo1-360);
			g.drawString("C", Xo1+52, Yo1-355);
			i=0; while(i<500) {
			if (zmY*XC(zmX*i,C)<=360 && zmY*XC(zmX*(i+1),C)<=360)
			g.drawLine(Xo1+i, Yo1-(int)(zmY*XC(zmX*i,C)), Xo1+i+1, Yo1-(int)(zmY*XC(zmX*(i+1),C)));
			i++;}
		}

		if (cb[1]==1) {
			g.setColor(rouge);
			g.drawString("Z", Xo1+10, Yo1-360);
			i=0; while(i<500) {
			if (zmY*Z(zmX*i,R,L,C)<=360 && zmY*Z(zmX*(i+1),R,L,C)<=360)
			traitEpais(g, (Xo1+i), (Yo1-(int)(zmY*Z(zmX*i,R,L,C))), (Xo1+i+1), (Yo1-(int)(zmY*Z(zmX*(i+1),R,L,C))));
			i++;}
		}

		if (cb[1]==1 || cb[2]==1) {
			g.setColor(bleu);
			// Ohm labels are 50/zmY per grid square: 100 Ω with zmY=0.5, 200 Ω with zmY=0.25.
			i=1;while(i<8){g.drawString(""+(int)(50*i/zmY), Xo1-25, Yo1-(50*i-5));i++;}
		}

	}

	/**
	 * Phase on the large graph: zero line at Yo11, 200 pixels above Yo1, at 5/3 pixel per degree,
	 * so ±90° spans ±150 pixels.
	 */
	void Phi(Graphics g) {

		g.setColor(orange); g.drawString("\u03C6 (\u00B0)", Xo1+512, Yo1-360);
		vecteur(g, Xo1, Yo11, Xo1+530, Yo11, true);
		vecteur(g, Xo1+500, Yo1, Xo1+500, Yo1-370, true);
		// Right-hand labels step 30° every 50 pixels, from -90 to 180.
		i=-3; while(i<7){g.drawString(""+30*i, Xo1+510, Yo11-50*i+5);i++;}
		i=0; while(i<500) {
		traitEpais(g, (Xo1+i), (Yo11-(int)(phi(zmX*i,R,L,C)*5/3)), (Xo1+i+1), (Yo11-(int)(phi(zmX*(i+1),R,L,C)*5/3)));
		i++;}

	}

	/**
	 * Current curve on the large graph at 25000/Z pixels; at resonance Z=R, so the peak is
	 * 25000/R.
	 */
	void io(Graphics g) {

		g.setColor(Color.blue);
		vecteur(g, Xo1+500, Yo1, Xo1+500, Yo1-370, true);
		g.drawString("I", Xo1+485, Yo1-360);
		i=0; while(i<500) {
			traitEpais(g, (Xo1+i), (Yo1-(int)(25000/Z(zmX*i,R,L,C))), (Xo1+i+1), (Yo1-(int)(25000/Z(zmX*(i+1),R,L,C))));
		i++;}

	}

	/**
	 * Marks the cut-off frequencies and half-power levels on whichever view is active; coeff1, Xx,
	 * Yy and lx choose the current scale, origin and width of that view.
	 */
	void bandePass(Graphics g) {

		// fc1 and fc2 are recomputed here from the current R, L and C before any mark uses them.
		calc_fc();

		double coeff1 = courb4 ? 11000.0 : 25000.0;
		int Xx = (courb4 ? Xo[4][0] : Xo1);
		int Yy = (courb4 ? Yo[3][1] : Yo1);
		int lx = (courb4 ? 200 : 500);

		// Indexed by graph number 2 to 4: Z=R√2 at 0.2 px/Ω, phase -45° or +45° at 8/9 px/° (40
		// pixels), current Io/√2. Entries 0 and 1 are unused.
		int[] fc1y = {0,0,(int)(1.4142*R/5),-40,(int)(coeff1*0.7071/R)};
		int[] fc2y = {0,0,(int)(1.4142*R/5),40,(int)(coeff1*0.7071/R)};

		if (courb4) {
			i=2; while(i<5) {
				// fc/4 converts hertz to pixels at the small graphs' 4 Hz per pixel.
				g.drawLine(Xo[i][0]+fc2/4,Yo[i][0],Xo[i][0]+fc2/4,Yo[i][0]-fc2y[i]);
				g.drawLine(Xo[i][0]+fc1/4,Yo[i][0],Xo[i][0]+fc1/4,Yo[i][0]-fc1y[i]);
				g.drawString("fc1",Xo[i][0]+fc1/4-17,Yo[i][0]-5);
				g.drawString("fc2",Xo[i][0]+fc2/4+5,Yo[i][0]-5);
				i++;
			}
			pointill(g, Xo[2][0], Yo[2][0]-(int)(1.4142*R/5), Xo[2][0]+lx, Yo[2][0]-(int)(1.4142*R/5), 5, bleu, false);
			g.drawString("R*racine(2)", Xo[2][0]+lx+5, Yo[2][0]-(int)(1.4142*R/5)+4);
			pointill(g, Xo[2][0], Yo[2][0]-(int)(R/5), Xo[2][0]+lx, Yo[2][0]-(int)(R/5), 5, bleu, false);
			g.drawString("R", Xo[2][0]+lx+5, Yo[2][0]-(int)(R/5)+4);
			// Io = coeff1/R pixels is the resonance current, since Z equals R there.
			pointill(g, Xx, Yy-(int)(coeff1/R), Xx+lx, Yy-(int)(coeff1/R), 5, bleu, false);
			pointill(g, Xx, Yy-(int)(coeff1*0.7071/R), Xx+lx, Yy-(int)(coeff1*0.7071/R), 5, bleu, false);
			g.drawString("Io", Xx+lx+5, Yy-(int)(coeff1/R)+4);
			g.drawString("Io/racine(2)", Xx+lx+5, Yy-(int)(coeff1*0.7071/R)+4);
		}

		else {
			// fc1 et fc2 :
			if (cb[1]>0 || cb[3]>0 || cb[4]>0) {
				// On the large graph a frequency maps to fc/zmX pixels (integer division).
				pointill(g, Xo1+fc1/zmX, Yo1, Xo1+fc1/zmX, Yo1-350, 10, bleu, false);
				pointill(g, Xo1+fc2/zmX, Yo1, Xo1+fc2/zmX, Yo1-350, 10, bleu, false);
				g.drawString("fc1",Xo1+fc1/zmX-17,Yo1-5);
				g.drawString("fc2",Xo1+fc2/zmX+5,Yo1-5);
			}
			// R*racine(2) :
			if (cb[1]>0) {
				pointill(g, Xo1, Yo1-(int)(1.4142*R*zmY), Xo1+lx, Yo1-(int)(1.4142*R*zmY), 10, rouge, false);
				g.drawString("R*racine(2)", Xo1+lx-70, Yo1-(int)(1.4142*R*zmY)-3);
			}
			// +/-45° :
			if (cb[3]>0) {
				// ±45° lines: Yo11 ∓ 45*5/3 = 185 ∓ 75, i.e. Yo1-275 and Yo1-125 with Yo1=385.
				pointill(g, Xo1, Yo1-275, Xo1+lx, Yo1-275, 10, orange, false);
				pointill(g, Xo1, Yo1-125, Xo1+lx, Yo1-125, 10, orange, false);
				g.drawString("45",Xo1+lx+10,Yo1-270);
				g.drawString("-45",Xo1+lx+10,Yo1-120);
			}
			// I/racine(2) :
			if (cb[4]>0) {
				// 17678 is 25000 × 0.7071, the current scale times 1/√2.
				pointill(g, Xo1, Yo1-(int)(17678/R), Xo1+lx, Yo1-(int)(17678/R), 10, Color.blue, false);
				g.drawString("Io/racine(2)", Xo1+lx-70, Yo1-(int)(17678/R)-3);
			}
		}

	}

	/**
	 * Vertical dashed markers at the current f: f/4 pixels on the three frequency graphs, or f/zmX
	 * on the large graph.
	 */
	void reperef(Graphics g) {

		int ff=f/4;
		if (courb4) {
			pointill(g, Xo[2][1]+ff, Yo[1][1], Xo[2][0]+ff, Yo[1][1]-160, 5, marr, false);
			pointill(g, Xo[3][0]+ff, Yo[4][1], Xo[3][0]+ff, Yo[4][1]-160, 5, marr, false);
			pointill(g, Xo[4][0]+ff, Yo[4][1], Xo[4][0]+ff, Yo[4][1]-160, 5, marr, false);
		}
		else {
			pointill(g, Xo1+f/zmX, Yo1, Xo1+f/zmX, Yo1-350, 5, marr, false);
		}

	}

	/**
	 * Impedance diagram at 4 Ω per pixel from origin (X0, Y0): R to the right, XL upward from its
	 * tip, XC back down from XL's tip, and Z from the origin to the final point. With the defaults
	 * R ends at x=65, XL at y≈119 and XC at y≈169.
	 */
	public void fresnel(Graphics h)	{

		h.setFont(fD112);
		h.setColor(bleu);
		// Axe des abscisses
		vecteur(h,X0,Y0,160,Y0,true);
		// abscisse de R
		double XR = X0+R/4;
		// ordonnée de XL(f)
		double YL = Y0-L*6.283*f/4000;
		// ordonnée de Z(f)
		double YC = YL+1/(C*6.283*f*4*1e-9);
		int Ytexte=35;
		h.setColor(Color.blue);h.drawString("R",25,Ytexte);
		vecteur(h,X0,Y0,(int)XR,Y0,true);
		h.setColor(violet); h.drawString("X",40,Ytexte);
		h.drawString("L",48,Ytexte+5);
		// XL is drawn 3 pixels left of the R tip so it does not overlap the XC arrow on the same
		// vertical.
		vecteur(h,((int)XR)-3,Y0,((int)XR)-3,(int)YL, true);
		h.setColor(vert);h.drawString("X",58,Ytexte);
		h.drawString("C",66,Ytexte+5);
		vecteur(h,(int)XR,(int)YL,(int)XR,(int)YC, true);
		h.setColor(Color.red); h.drawString("Z",78,Ytexte);
		vecteur(h,X0,Y0,(int)XR,(int)YC, true);
		h.setColor(bleu);
		h.drawString("Diagramme des",48,Y0+20);
		h.drawString("impédances",55,Y0+35);

	}

	// Impedances et déphasage

	double XL(double f, double L) {
		// L is in millihenries, hence /1000 to get ohms.
		double om=2*pi*f;
		return (L*om/1000);
	}

	double XC(double f, double C) {
		// C is in nanofarads (1e-9); at f=0 this divides by zero and yields Infinity.
		double om=2*pi*f;
		return (1/(C*om*1e-9));
	}

	/**
	 * Series impedance √(R²+(XL−XC)²).
	 */
	double Z(int f, double R, double L, double C) {
		double XX=XL(f,L)-XC(f,C);
		return (Math.sqrt(R*R+XX*XX));
	}

	double phi(double f, double R, double L, double C) {
		double XX=XL(f,L)-XC(f,C);
		// atan keeps the result within ±90°; R cannot reach zero through its slider, whose minimum
		// is 70.
		double ph=Math.atan(XX/R);
		return (ph*180/pi);
	}

	// Fréquences de coupure

	void calc_fc() {
		// ω0² = 1/(LC) with L in mH and C in nF, whose product scale 1e-12 becomes the 1e12
		// numerator.
		double om02=1e12/(L*C);
		double LL=L/1000;
		// Roots of the half-power condition |XL−XC|=R. With the defaults: R/(2L)=500, ω0²=2.5e6,
		// √(250000+2.5e6)≈1658, so ω1≈1158 rad/s and ω2≈2158 rad/s, giving fc1=184 Hz and fc2=343
		// Hz after truncation.
		double om1=-R/(2*LL)+Math.sqrt(R*R/(4*LL*LL)+om02);
		double om2=R/(2*LL)+Math.sqrt(R*R/(4*LL*LL)+om02);
		fc1=(int)(om1/(2*pi));
		fc2=(int)(om2/(2*pi));
	}

	// dessiner un trait épais

	public void traitEpais(Graphics g, int xi,int yi,int xf,int yf) {
		// Thickens a line by repeating it one pixel above when it is mostly horizontal, or one
		// pixel left when it is mostly vertical.
		g.drawLine(xi,yi,xf,yf);
		if (Math.abs(xf-xi)>Math.abs(yf-yi)) g.drawLine(xi,yi-1,xf,yf-1);
		else g.drawLine(xi-1,yi,xf-1,yf);
	}

	// tracer un trait pointillé :

	void pointill(Graphics h, int xi,int yi,int xf,int yf,int dp, Color col, boolean Epais) {
		// Splits the segment into n = length/dp equal pieces and draws the even-numbered ones,
		// giving dashes and gaps about dp pixels long. A 350-pixel line with dp=10 gives n=35 and
		// 18 dashes; a line shorter than dp draws nothing.
		double dx = xf-xi;
		double dy = yf-yi;
		double k = Math.sqrt(dx*dx+dy*dy);
		int n = (int)(k/dp);
		h.setColor(col);
		for (int i=0;i<n;i+=2) {
			if (!Epais) h.drawLine((int)(xi+i*dx/n),(int)(yi+i*dy/n),(int)(xi+(i+1)*dx/n),(int)(yi+(i+1)*dy/n));
			else traitEpais(h,(int)(xi+i*dx/n),(int)(yi+i*dy/n),(int)(xi+(i+1)*dx/n),(int)(yi+(i+1)*dy/n));
		}
	}

	// vecteur :

	public void vecteur(Graphics g,int xi,int yi,int xf,int yf, boolean Epais) {

		// Any end coordinate of zero makes the call draw nothing, not even the shaft.
		if (xf==0 || yf==0) return;
		// Arrowhead geometry: two 10-pixel strokes at ±0.3 rad on either side of the shaft
		// direction.
		double ouverture = 0.3;
		double longueur = 10;
		double dx = xf-xi;
		// Screen y grows downward, so yi−yf makes the angle counterclockwise as it appears on
		// screen.
		double dy = yi-yf;
		if (Epais) traitEpais(g,xi,yi,xf,yf); else g.drawLine(xi,yi,xf,yf);
		double angle = Math.atan2(dy,dx);
		// Arrowheads are drawn only when the shaft spans at least 8 pixels on one axis. The head
		// points use yf plus the sine because dy was taken with the screen sign flipped, and +0.5
		// rounds to the nearest pixel.
		if (Math.abs(xf-xi)>=8 || Math.abs(yf-yi)>=8) {
		xi = (int)(xf-longueur*Math.cos(angle+ouverture)+0.5);
		yi = (int)(yf+longueur*Math.sin(angle+ouverture)+0.5);
		if (Epais) traitEpais(g,xi,yi,xf,yf); else g.drawLine(xi,yi,xf,yf);
		xi = (int)(xf-longueur*Math.cos(angle-ouverture)+0.5);
		yi = (int)(yf+longueur*Math.sin(angle-ouverture)+0.5);
		if (Epais) traitEpais(g,xi,yi,xf,yf); else g.drawLine(xi,yi,xf,yf);
		}
	}

	// Variables

	boolean isStandalone = false;
	/**
	 * i is a loop counter shared by the drawing methods, each of which resets it before its loop;
	 * pointill uses its own local i. Xo1/Yo1 is the large graph's origin and Yo11 its phase zero
	 * line.
	 */
	int i, zmX=2, Xo1=30, Yo1=385, Yo11=185;
	double zmY=0.5;
	/**
	 * Per small graph j (1 to 4): columns 0 and 1 are the left edge and column 2 the right edge;
	 * in Yo, column 0 is the x-axis height, 1 the grid bottom and 2 the top.
	 */
	int[][] Xo = {{0,0,0},{45,45,280},{325,325,560},{45,45,280},{325,325,560}};
	int[][] Yo = {{0,0,0},{125,205,25},{205,205,25},{325,405,225},{405,405,225}};
	int X0=15, Y0=245;
	/**
	 * cb[0] bandwidth, cb[1] Z, cb[2] XL/XC, cb[3] phase, cb[4] current, cb[5] frequency markers;
	 * the defaults match the checkboxes selected at start-up.
	 */
	int[] cb = {0,1,1,0,0,1};
	int fc1,fc2;

	boolean courb4 = true;
	Font font;
	/**
	 * Units are ohms, millihenries and nanofarads, the units the formulas and slider titles
	 * assume.
	 */
	double R=200, L=200, C=2000;
	int f=400;
	Graphics g, h;
	Image schem;
	boolean schema = false;
	double pi=Math.PI;
	Color bleu = new Color(10,73,136);
	Color rouge = new Color(244,0,0);
	Color vert = new Color(0,150,68);
	Color violet = new Color(131,87,175);
	Color marr = new Color(203,85,14);
	Color orange = new Color(255,153,0);
	Font fD012, fD112;

	/**
	 * The initial text matches the phase at the defaults (56.6° truncated), because courbes4 is
	 * what refreshes it.
	 */
	JLabel jl = new JLabel("\u03C6 = 56 \u00B0", SwingConstants.CENTER);

	// JComponents
	JPanel fond = new JPanel();
	Border border1 = BorderFactory.createLineBorder(bleu,2);
	JPanel courbes = new JPanel();
	JPanel visu = new JPanel();
	JPanel ecran = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	Border border2 = BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178));
	Border border3 = new TitledBorder(border2," Courbes ");
	Border border3b = new TitledBorder(border2," Diagramme / sch\u00E9ma ");
	JPanel reglages = new JPanel();
	JPanel regl1 = new JPanel();
	JPanel regl2 = new JPanel();
	Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,SystemColor.desktop);
	Border border5 = new TitledBorder(border4,"R\u00E9glages");
	Border border10 = BorderFactory.createEmptyBorder(5,0,10,0);
	Border border11 = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(bleu,1),border10);

	/**
	 * Slider ranges bound the inputs: R 70 to 400 Ω, L 5 to 800 mH, C 500 to 4000 nF, f 80 to 1000
	 * Hz.
	 */
	JSlider jsR = new JSlider(70,400,200);
	JSlider jsL = new JSlider(5,800,200);
	JSlider jsC = new JSlider(500,4000,2000);
	JSlider jsf = new JSlider(80,1000,400);

	ButtonGroup chx_KX = new ButtonGroup();
	JRadioButton chx_KX1 = new JRadioButton("Zoom X : x3");
	JRadioButton chx_KX2 = new JRadioButton("Zoom X : x1,5");
	JRadioButton chx_KX3 = new JRadioButton("Zoom X : x1");
	ButtonGroup chx_KY = new ButtonGroup();
	JRadioButton chx_KY1 = new JRadioButton("Zoom Y : x2");
	JRadioButton chx_KY2 = new JRadioButton("Zoom Y : x1");
	ButtonGroup chx_C = new ButtonGroup();
	JRadioButton chx_C0 = new JRadioButton("Ensemble des courbes");
	JRadioButton chx_C1 = new JRadioButton("Choix des courbes");
	JCheckBox cha_1 = new JCheckBox("Bande passante");
	JCheckBox cha_2 = new JCheckBox("Rep\u00E8res pour f");
	JCheckBox chb_1 = new JCheckBox("Z (f)");
	JCheckBox chb_2 = new JCheckBox("XL, XC (f)");
	JCheckBox chb_3 = new JCheckBox("\u03C6 (f)");
	JCheckBox chb_4 = new JCheckBox("I (f)");
	JButton jb = new JButton("Diagramme");

}

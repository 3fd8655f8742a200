import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

/**
 * Starts the applet through the host stand-in, as the README's start command does, and uses its
 * components as a user would. Coordinates are those of the panels painted.
 */
class RLCTest {

	private static RLC start() {
		return (RLC) AppletViewer.start(new RLC());
	}

	private static BufferedImage paint(JComponent c) {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		c.paint(g);
		g.dispose();
		return img;
	}

	/** Pixels of the colour in the rectangle from (x0, y0) to (x1, y1); null counts all but white. */
	private static int count(BufferedImage img, Color c, int x0, int y0, int x1, int y1) {
		int n = 0;
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++) {
				int rgb = img.getRGB(x, y) & 0xffffff;
				if (c == null ? rgb != 0xffffff : rgb == (c.getRGB() & 0xffffff)) n++;
			}
		return n;
	}

	private static int count(BufferedImage img, Color c) {
		return count(img, c, 0, 0, img.getWidth() - 1, img.getHeight() - 1);
	}

	/** Whether the image holds every pixel of the text drawn at (x, y) in the panel's font. */
	private static boolean shows(BufferedImage img, JComponent c, String text, Color col, int x, int y) {
		BufferedImage ref = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = ref.createGraphics();
		g.setFont(c.getFont());
		g.setColor(col);
		g.drawString(text, x, y);
		g.dispose();
		int drawn = 0;
		for (int i = 0; i < ref.getWidth(); i++)
			for (int j = 0; j < ref.getHeight(); j++)
				if (ref.getRGB(i, j) == col.getRGB()) {
					if (img.getRGB(i, j) != col.getRGB()) return false;
					drawn++;
				}
		return drawn > 0;
	}

	private static String title(JSlider s) {
		return ((TitledBorder) s.getBorder()).getTitle();
	}

	@Test
	void startCommandOpensTheSimulatorWithItsDefaults() throws Exception {
		AppletViewer.main(new String[0]);
		JFrame[] frame = new JFrame[1];
		EventQueue.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isVisible() && f.getTitle().equals("RLC")) frame[0] = (JFrame) f;
		});
		try {
			assertEquals(new Dimension(800, 545), frame[0].getContentPane().getSize());
			RLC rlc = (RLC) frame[0].getContentPane().getComponent(0);
			assertEquals(new Dimension(800, 545), rlc.getSize());
			assertEquals(200, rlc.jsR.getValue());
			assertEquals(200, rlc.jsL.getValue());
			assertEquals(2000, rlc.jsC.getValue());
			assertEquals(400, rlc.jsf.getValue());
			assertTrue(rlc.chx_C0.isSelected());
			assertTrue(rlc.jl.isVisible());
			assertEquals("\u03C6 = 56 \u00B0", rlc.jl.getText());
			ImageIcon schem = new ImageIcon(rlc.schem);
			assertTrue(schem.getIconWidth() > 0 && schem.getIconHeight() > 0);
		} finally {
			EventQueue.invokeAndWait(frame[0]::dispose);
		}
	}

	@Test
	void slidersSetTheirValuesTitlesAndTheGraphs() {
		RLC rlc = start();
		rlc.jsR.setValue(300);
		assertEquals(300, rlc.R);
		assertEquals(" R = 300 \u03A9 ", title(rlc.jsR));
		paint(rlc.courbes);
		assertEquals("\u03C6 = 45 \u00B0", rlc.jl.getText());

		rlc.jsL.setValue(100);
		assertEquals(" L = 100 mH ", title(rlc.jsL));
		paint(rlc.courbes);
		assertEquals("\u03C6 = 9 \u00B0", rlc.jl.getText());

		rlc.jsC.setValue(1000);
		assertEquals(" C = 1000 nF ", title(rlc.jsC));
		paint(rlc.courbes);
		assertEquals("\u03C6 = -26 \u00B0", rlc.jl.getText());

		// Near resonance, 503 Hz for these L and C, the phase is about zero.
		rlc.jsf.setValue(503);
		assertEquals(" f = 503 Hz ", title(rlc.jsf));
		BufferedImage img = paint(rlc.courbes);
		assertEquals("\u03C6 = 0 \u00B0", rlc.jl.getText());
		// The marker at f moves to 503/4 px right of the graphs' origin.
		assertTrue(count(img, rlc.marr, 325 + 125, 230, 325 + 125, 400) > 0);
		assertEquals(0, count(img, rlc.marr, 325 + 100, 230, 325 + 100, 400));
	}

	@Test
	void fourGraphViewDrawsEveryCurveWithThePhaseReadout() {
		RLC rlc = start();
		rlc.chx_C1.doClick();
		rlc.chx_C0.doClick();
		assertFalse(rlc.chb_1.isEnabled() || rlc.chb_2.isEnabled() || rlc.chb_3.isEnabled() || rlc.chb_4.isEnabled());
		assertFalse(rlc.visu.isVisible());
		assertTrue(rlc.jl.isVisible());

		BufferedImage img = paint(rlc.courbes);
		// u(t) and i(t)
		assertTrue(count(img, rlc.rouge, 46, 40, 245, 204) > 0);
		assertTrue(count(img, Color.blue, 46, 40, 245, 204) > 0);
		// XL, XC and Z (f)
		assertTrue(count(img, rlc.violet, 326, 40, 525, 204) > 0);
		assertTrue(count(img, rlc.vert, 326, 40, 525, 204) > 0);
		assertTrue(count(img, rlc.rouge, 326, 40, 525, 204) > 0);
		// phi (f) and I (f)
		assertTrue(count(img, rlc.orange, 46, 240, 245, 404) > 0);
		assertTrue(count(img, Color.blue, 326, 240, 525, 404) > 0);
		assertEquals("\u03C6 = 56 \u00B0", rlc.jl.getText());
	}

	@Test
	void singleGraphViewDrawsTheCheckedCurves() {
		RLC rlc = start();
		rlc.chx_C1.doClick();
		assertTrue(rlc.chb_1.isEnabled() && rlc.chb_2.isEnabled() && rlc.chb_3.isEnabled() && rlc.chb_4.isEnabled());
		assertTrue(rlc.visu.isVisible());
		assertFalse(rlc.jl.isVisible());

		BufferedImage img = paint(rlc.courbes);
		assertTrue(count(img, rlc.rouge) > 0);
		assertTrue(count(img, rlc.violet) > 0 && count(img, rlc.vert) > 0);
		assertEquals(0, count(img, rlc.orange));
		assertEquals(0, count(img, Color.blue));

		rlc.chb_1.doClick();
		rlc.chb_2.doClick();
		rlc.chb_3.doClick();
		rlc.chb_4.doClick();
		img = paint(rlc.courbes);
		assertEquals(0, count(img, rlc.rouge));
		assertEquals(0, count(img, rlc.violet) + count(img, rlc.vert));
		assertTrue(count(img, rlc.orange) > 0);
		assertTrue(count(img, Color.blue) > 0);
	}

	@Test
	void zoomRescalesTheSingleGraphAndItsLabels() {
		RLC rlc = start();
		rlc.chx_C1.doClick();
		// Default x1,5 and x2: 1000 Hz across, 700 ohms at the top line, XL(100 Hz) at 62 px.
		BufferedImage img = paint(rlc.courbes);
		assertTrue(shows(img, rlc.courbes, "1000", rlc.bleu, 520, 400));
		assertTrue(shows(img, rlc.courbes, "700", rlc.bleu, 5, 40));
		assertEquals(rlc.violet.getRGB(), img.getRGB(80, 385 - 62));

		rlc.chx_KX1.doClick();
		img = paint(rlc.courbes);
		assertTrue(shows(img, rlc.courbes, "500", rlc.bleu, 520, 400));
		assertTrue(count(img, rlc.marr, 430, 40, 430, 384) > 0);

		rlc.chx_KX3.doClick();
		img = paint(rlc.courbes);
		assertTrue(shows(img, rlc.courbes, "1500", rlc.bleu, 520, 400));
		assertTrue(count(img, rlc.marr, 163, 40, 163, 384) > 0);

		rlc.chx_KX2.doClick();
		rlc.chx_KY2.doClick();
		img = paint(rlc.courbes);
		assertTrue(shows(img, rlc.courbes, "1400", rlc.bleu, 5, 40));
		assertEquals(rlc.violet.getRGB(), img.getRGB(80, 385 - 31));
	}

	@Test
	void bandwidthDrawsTheCutOffsInBothViews() {
		RLC rlc = start();
		// Four graphs: fc1 = 184 Hz and fc2 = 343 Hz stand 46 and 85 px right of the origin.
		BufferedImage img = paint(rlc.courbes);
		assertEquals(0, count(img, null, 371, 186, 371, 202) + count(img, null, 410, 186, 410, 202));
		rlc.cha_1.doClick();
		img = paint(rlc.courbes);
		assertEquals(184, rlc.fc1);
		assertEquals(343, rlc.fc2);
		assertTrue(count(img, null, 371, 186, 371, 202) > 0);
		assertTrue(count(img, null, 410, 186, 410, 202) > 0);

		// Single graph at 2 Hz a pixel: fc1 at x = 30 + 92, fc2 at x = 30 + 171.
		rlc.chx_C1.doClick();
		img = paint(rlc.courbes);
		assertTrue(count(img, rlc.bleu, 122, 36, 122, 384) > 0);
		assertTrue(count(img, rlc.bleu, 201, 36, 201, 384) > 0);
		// The cut-off lines go with Z, phi or I, not with XL and XC alone.
		rlc.chb_1.doClick();
		img = paint(rlc.courbes);
		assertEquals(0, count(img, rlc.bleu, 122, 36, 122, 384) + count(img, rlc.bleu, 201, 36, 201, 384));
	}

	@Test
	void frequencyMarkerShowsInBothViewsUntilUnchecked() {
		RLC rlc = start();
		BufferedImage img = paint(rlc.courbes);
		assertTrue(count(img, rlc.marr, 425, 40, 425, 204) > 0);
		assertTrue(count(img, rlc.marr, 145, 240, 145, 404) > 0);
		assertTrue(count(img, rlc.marr, 425, 240, 425, 404) > 0);
		rlc.chx_C1.doClick();
		img = paint(rlc.courbes);
		assertTrue(count(img, rlc.marr, 230, 36, 230, 384) > 0);

		rlc.cha_2.doClick();
		assertEquals(0, count(paint(rlc.courbes), rlc.marr));
		rlc.chx_C0.doClick();
		assertEquals(0, count(paint(rlc.courbes), rlc.marr));
	}

	@Test
	void buttonSwitchesBetweenCircuitAndFresnelDiagram() {
		RLC rlc = start();
		assertEquals("Diagramme", rlc.jb.getText());
		assertEquals(0, count(paint(rlc.ecran), rlc.violet));

		rlc.jb.doClick();
		assertEquals("Sch\u00e9ma", rlc.jb.getText());
		BufferedImage img = paint(rlc.ecran);
		assertTrue(count(img, rlc.violet) > 0 && count(img, rlc.vert) > 0 && count(img, Color.red) > 0);
		// R is drawn along the axis at 4 ohms a pixel: 50 px at 200 ohms, 100 px at 400.
		assertEquals(0, count(img, Color.blue, 70, 240, 110, 250));
		rlc.jsR.setValue(400);
		assertTrue(count(paint(rlc.ecran), Color.blue, 70, 240, 110, 250) > 0);

		rlc.jb.doClick();
		assertEquals("Diagramme", rlc.jb.getText());
		assertEquals(0, count(paint(rlc.ecran), rlc.violet));
	}

	@Test
	void reactancesImpedanceAndPhase() {
		RLC rlc = start();
		assertEquals(502.7, rlc.XL(400, 200), 0.05);
		assertEquals(198.9, rlc.XC(400, 2000), 0.05);
		assertEquals(363.6, rlc.Z(400, 200, 200, 2000), 0.05);
		assertEquals(56.6, rlc.phi(400, 200, 200, 2000), 0.05);
		// Resonance near 252 Hz: Z is R and the phase about zero; below it the phase is negative.
		assertEquals(200, rlc.Z(252, 200, 200, 2000), 0.01);
		assertEquals(0, rlc.phi(252, 200, 200, 2000), 0.3);
		assertTrue(rlc.phi(200, 200, 200, 2000) < 0);
		// At f = 0, XC and Z are infinite and the phase is -90 degrees.
		assertEquals(Double.POSITIVE_INFINITY, rlc.Z(0, 200, 200, 2000));
		assertEquals(-90, rlc.phi(0, 200, 200, 2000), 1e-9);
	}

	@Test
	void cutOffsFollowTheSlidersAndFallAtPlusMinus45Degrees() {
		RLC rlc = start();
		rlc.jsR.setValue(100);
		rlc.jsL.setValue(100);
		rlc.jsC.setValue(1000);
		rlc.calc_fc();
		assertEquals(429, rlc.fc1);
		assertEquals(589, rlc.fc2);
		assertEquals(-45, rlc.phi(rlc.fc1, 100, 100, 1000), 1);
		assertEquals(45, rlc.phi(rlc.fc2, 100, 100, 1000), 1);
	}

	@Test
	void slidersStayAboveZero() {
		RLC rlc = start();
		rlc.jsR.setValue(0);
		rlc.jsL.setValue(0);
		rlc.jsC.setValue(0);
		rlc.jsf.setValue(0);
		assertEquals(70, rlc.R);
		assertEquals(5, rlc.L);
		assertEquals(500, rlc.C);
		assertEquals(80, rlc.f);
		assertEquals(" f = 80 Hz ", title(rlc.jsf));
		paint(rlc.courbes);
		assertEquals("\u03C6 = -88 \u00B0", rlc.jl.getText());
	}
}

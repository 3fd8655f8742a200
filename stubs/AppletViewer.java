/*
 * Stand-in for the applet host (a browser's plug-in or the JDK's appletviewer), which Java 17 no
 * longer has. It does the host's part for the RLC applet and nothing more: it hands the applet
 * this stub and context, calls init() and start(), and shows it in a window. The members of
 * AppletStub and AppletContext that RLC never reaches do nothing or return null.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

public class AppletViewer implements AppletStub, AppletContext {

	private final Applet applet;
	private boolean active = false;

	private AppletViewer(Applet applet) {
		this.applet = applet;
	}

	/**
	 * Starts the applet as a host does: the stub first, then init() and start().
	 */
	public static Applet start(Applet applet) {
		AppletViewer host = new AppletViewer(applet);
		applet.setStub(host);
		applet.init();
		applet.start();
		host.active = true;
		return applet;
	}

	public static void main(String[] args) {
		EventQueue.invokeLater(() -> {
			Applet applet = start(new RLC());
			JFrame frame = new JFrame(applet.getClass().getName());
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// The window's content takes the size that init() gave the applet.
			applet.setPreferredSize(applet.getSize());
			frame.getContentPane().add(applet);
			frame.pack();
			frame.setResizable(false);
			frame.setVisible(true);
		});
	}

	// AppletStub

	public boolean isActive() {
		return active;
	}

	/**
	 * The folder that holds the applet's class file.
	 */
	public URL getCodeBase() {
		Class<?> c = applet.getClass();
		try {
			return new URL(c.getResource(c.getSimpleName() + ".class"), ".");
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	public String getParameter(String name) {
		return null;
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}

	// AppletContext

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return null;
	}

	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String target) {
	}

	public void showStatus(String status) {
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return null;
	}
}

package ixtaTra.view;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.JFrame;

import ixtaTra.controller.ApplicationController;

/**
 * Ein SplashScreen, der die Wartezeit beim Laden überbrückt.
 * Als Hintergrund wird ein Ausschnitt des Bildschirms aufgenommen, auf den das Bild gemalt wird.
 * 
 */
public class SplashScreen extends JFrame implements Runnable 
{
	/**
	 * Versions-ID für die Serialisierung.
	 */
	private static final long serialVersionUID = 5736657937550043021L;	
	/**
	 * Was wird gezeichnet. Hier wird das Bild, welches im Konstruktor übergeben und in
	 * der Variable {@link #picture} gespeichert wurde auf den {@link #capture} [Ausschnitt des Hintergrunds] "gemalt".
	 */
	private Image capture;
	/**
	 * Das Bild, welches auf dem Ausschnitt gemalt wird. Es wird hier der Einfachheit halber ein BufferedImage
	 * übergeben.
	 */
	private BufferedImage picture;
	/**
	 * Wurde der Ladevorgang bereits beendet oder immer noch nicht?
	 */
	private volatile boolean hasFinishedLoading = false;
	/**
	 * Wie lange wird der SplashScreen <u>mindestens</u> angezeigt. Ist das Laden schneller als dieser Wert, 
	 * so wird nach eben diesem beendet, sonst erst nach dem Ende des Ladens.
	 */
	private long minShowSplashScreen;
	/**
	 * Anzeigezähler
	 */
	private long curShowSplashScreen;
	
	/**
	 * Die Breite des Screens.
	 */
	private int width;
	/**
	 * Die Höhe des Screens.
	 */
	private int height;
	/**
	 * Der Logger. Überflüssig zu erklären.
	 */
	protected Logger logger = Logger.getLogger(ApplicationController.class.getName());

	/**
	 * Constructor
	 * @param img Bild, welches dargestellt werden soll
	 * @param millis Mindestanzeigedauer in Millisekunden
	 */
	public SplashScreen(BufferedImage img, long millis)
	{
		logger.entering(getClass().getName(), "SplashScreen", new Object[] {img, millis});
		
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		
		minShowSplashScreen = millis;
		picture = img;
		//die Größe des Fensters entspricht der Größe des übergebenen Bildes
		width = picture.getWidth(null);
		height = picture.getHeight(null);		
		
		//die Position, von der aus der Captureschirmausschnitt erfolgen soll
		int frmX = ((int)d.getWidth() - width)/2;
		int frmY = ((int)d.getHeight() - height)/2;
		
		try 
		{
			Robot r = new Robot();     
			// The screen is captured before the window is shown, so the picture is painted over
			// the real desktop pixels at that spot.
			capture = r.createScreenCapture(new Rectangle(frmX, frmY, d.width, d.height));
		}
		catch (AWTException ex) 
		{
			logger.warning(ex.toString());
			// Without a Robot a blank image of the picture's size is used.
			capture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		}		
		
		setLocation(frmX, frmY);
		setSize(width, height);
		setUndecorated(true);
		
		logger.exiting(getClass().getName(), "SplashScreen");
	}	

	/**
	 * Zeichnet auf den capture das gewünschte Bild.
	 */
	@Override
	public void paint(Graphics g)
	{
		logger.entering(getClass().getName(), "paint", g);
		if (picture != null && capture != null)
		{			
			// Each paint draws the picture onto the capture first, then the combined capture onto
			// the window.
			Graphics gCapture = capture.getGraphics();
			gCapture.drawImage(picture, 0, 0, this);
			gCapture.dispose();
			g.drawImage(capture, 0, 0, this);
		}
		logger.exiting(getClass().getName(), "paint");
	}
	
	/**
	 * Zeigt den SplashScreen an, bis setFinishedLoading() aufgerufen wurde und die
	 * Mindestanzeigedauer überschritten ist. Danach wird das Fenster geschlossen.
	 */
	@Override
	public void run() 
	{
		logger.entering(getClass().getName(), "run");
		
		setVisible(true);		
		
		// The loop polls once per second and ends only after loading has finished and the counter
		// has passed the minimum. Because it counts in steps of 1000, a minimum of 2000 ends at
		// 3000. An interrupted sleep does not advance the counter.
		while (hasFinishedLoading == false || curShowSplashScreen <= minShowSplashScreen)
		{
			try 
			{
				Thread.sleep(1000);
				curShowSplashScreen += 1000;
			} 
			catch (InterruptedException ex) 
			{
				logger.warning(ex.toString());
			}
		}
		
		setVisible(false);
		dispose();
		
		logger.exiting(getClass().getName(), "run");
	}
	
	/**
	 * Damit der SplashScreen angehalten werden kann, bzw. nicht mehr in der Thread.sleep-Periode
	 * länger liegen muss, als es unbedingt notwendig ist.
	 * @return Zeit in Millisekunden, die noch gewartet werden muss
	 */
	public long setFinishedLoading()
	{
		logger.entering(getClass().getName(), "setFinishedLoading");
		
		hasFinishedLoading = true;
		
		// This is the remaining minimum time and is never negative. For example, a minimum of 3000
		// with 1000 counted returns 2000.
		long ret = (curShowSplashScreen >= minShowSplashScreen) ? 0 : minShowSplashScreen - curShowSplashScreen; 
		logger.exiting(getClass().getName(), "setFinishedLoading", ret);
		return ret;		
	}
}

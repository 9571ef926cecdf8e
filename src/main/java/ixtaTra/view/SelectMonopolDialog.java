package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;

import ixtaTra.controller.ApplicationController;

/**
 * Dieser Dialog muss nach Spielen der Aktionskarte Monopol vom aktiven Spieler gestartet werden.
 * Er ist nicht abbruchbar, deshalb sind auch keine entsprechenden Funktionalitäten enthalten.
 * 
 */
public class SelectMonopolDialog extends FullScreenDisplayContainer 
{	
	/**
	 * Diese statischen Integer zeigen an, welche Ressource aus der Auswahl ausgewählt wurde.
	 */
	public static final int SCHAF 		= 0;
	/**
	 * The values 0 to 4 follow the buttons from left (Schaf) to right (Erz). The callback receives
	 * exactly one of them.
	 */
	public static final int GETREIDE 	= 1;
	public static final int HOLZ 		= 2;
	public static final int LEHM 		= 3;
	public static final int ERZ			= 4;
	
	/**
	 * Titel des Dialogs.
	 */
	private String title = null;		
	/**
	 * Aus Flächen zusammenzufügende Komponente. Jedes "Ding" wird
	 * innerhalb dieses Containers zusammengefügt.
	 */
	private Container container = null;	
	/**
	 * Methode, die mit dem Index der gewählten Ressource aufgerufen wird.
	 */
	private Method method = null;	
	/**
	 * Objekt, welches unsere Methode enthält.
	 */
	private Object methodCaller = null;
	/**
	 * Each button gets the same image for both states, so hovering does not change its look.
	 */
	private Button spriteRohstoffSchaf;
	private Button spriteRohstoffGetreide;
	private Button spriteRohstoffHolz;
	private Button spriteRohstoffLehm;
	private Button spriteRohstoffErz;
	
	/**
	 * Der "Hintergrund" des Dialogs. Es wird ein nahezu transparenter (alpha = 0.6f)
	 * schwarzer Sprite über den gesamten Anzeigebereich gelegt. So kann man erkennen,
	 * dass der Dialog die Kontrolle hat und die Aktivitäten des Hauptfensters eingestellt 
	 * sind.
	 */
	private Sprite spriteBackground;
	
	/**
	 * Erzeugt den Dialog. Die Auswertung der Klicks übernimmt performHitAction().
	 * @param controller
	 * @param method	Methode, die mit dem Index der gewählten Ressource aufgerufen wird
	 * @param methodCaller	Objekt, auf dem die Methode aufgerufen wird
	 */
	public SelectMonopolDialog(ApplicationController controller, Method method, Object methodCaller)
	{												
		// super(controller) must run first: init() uses the inherited width, height and
		// controller.
		super(controller);	
		
		logger.entering(getClass().getName(), "SelectResourceDialog", 
						new Object[] {controller, title, method, methodCaller});
		this.title = controller.getResourceController().getResourceString("gui.dialog.selectMonopol.title");

		this.method = method;	
		this.methodCaller = methodCaller;		
		
		// title must be set before init(), which picks the container variant from it.
		init();
		
		logger.exiting(getClass().getName(), "SelectResourceDialog");
	}
	
	/**
	 * Einen schönen Dialog erzeugen ....
	 */
	private void init()
	{		
		logger.entering(getClass().getName(), "init");		
		//der Hintergrund
		BufferedImage imgBackground = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = imgBackground.createGraphics(); 
		g.setColor(Color.black);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
		g.fillRect(0, 0, width, height);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		g.finalize();
		spriteBackground = new Sprite(imgBackground);
		addSprite(spriteBackground);
		
		//der Container für das, was wie angezeigt bzw. vollführt werden soll
		if (title.isEmpty() == false && title.equalsIgnoreCase("") == false)
		{
			// Only an empty resource string yields a container without a title.
			container = new Container(controller, title);
		}
		else
		{
			container = new Container(controller);
		}
		// The 550 x 300 box is centred within the dialog's own width and height. On 1024 x 768 it
		// sits at (237, 234).
		container.setSize(550, 300);
		container.setLocation((width-container.getWidth())/2, (height-container.getHeight())/2);		
		container.setBackgroundAlpha(0.9f);		
		
		//Schaf
		spriteRohstoffSchaf = new Button(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.wolle"), controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.wolle"));
		spriteRohstoffSchaf.setController(controller);
		spriteRohstoffSchaf.setSize(50, 50);
		// The buttons are 50 px squares at x 50, 150, 250, 350 and 450, each 100 px apart. They
		// are vertically centred at y = (300 - 50) / 2 = 125. The last one ends at x 500, 50 px
		// from the right edge.
		spriteRohstoffSchaf.setRelativeLocation(50, (container.getHeight()-spriteRohstoffSchaf.getHeight())/2, container);
		spriteRohstoffSchaf.setClickable(true, "action.schaf");
		container.add(spriteRohstoffSchaf);
		
		//Getreide
		spriteRohstoffGetreide = new Button(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.getreide"), controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.getreide"));
		spriteRohstoffGetreide.setController(controller);
		spriteRohstoffGetreide.setSize(50, 50);
		spriteRohstoffGetreide.setRelativeLocation(150, (container.getHeight()-spriteRohstoffGetreide.getHeight())/2, container);
		spriteRohstoffGetreide.setClickable(true, "action.getreide");
		container.add(spriteRohstoffGetreide);

		//Holz
		spriteRohstoffHolz = new Button(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.holz"), controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.holz"));
		spriteRohstoffHolz.setController(controller);
		spriteRohstoffHolz.setSize(50, 50);
		spriteRohstoffHolz.setRelativeLocation(250, (container.getHeight()-spriteRohstoffHolz.getHeight())/2, container);
		spriteRohstoffHolz.setClickable(true, "action.holz");
		container.add(spriteRohstoffHolz);

		//Lehm
		spriteRohstoffLehm = new Button(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.lehm"), controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.lehm"));
		spriteRohstoffLehm.setController(controller);
		spriteRohstoffLehm.setSize(50, 50);
		spriteRohstoffLehm.setRelativeLocation(350, (container.getHeight()-spriteRohstoffLehm.getHeight())/2, container);
		spriteRohstoffLehm.setClickable(true, "action.lehm");
		container.add(spriteRohstoffLehm);

		//Erz
		spriteRohstoffErz = new Button(controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.erz"), controller.getResourceController().getResourceBufferedImage("gui.rohstoffe.erz"));
		spriteRohstoffErz.setController(controller);
		spriteRohstoffErz.setSize(50, 50);
		spriteRohstoffErz.setRelativeLocation(450, (container.getHeight()-spriteRohstoffErz.getHeight())/2, container);
		spriteRohstoffErz.setClickable(true, "action.erz");
		container.add(spriteRohstoffErz);
		
		// The container is added after its buttons and after the background. No cancel control
		// exists, so the dialog only closes through a resource choice.
		addSprite(container);
		
		logger.exiting(getClass().getName(), "init");
	}

	@Override
	public void performHitAction(Sprite sprite) 
	{
		logger.entering(getClass().getName(), "performHitAction", sprite);
		// Commands are compared case-insensitively. An unknown command leaves the dialog open.
		if ("action.schaf".equalsIgnoreCase(sprite.getActionCommand()))
		{
			performSelect(SelectMonopolDialog.SCHAF);		
		}
		else if("action.getreide".equalsIgnoreCase(sprite.getActionCommand()))
		{
			performSelect(SelectMonopolDialog.GETREIDE);
		}
		else if("action.holz".equalsIgnoreCase(sprite.getActionCommand()))
		{
			performSelect(SelectMonopolDialog.HOLZ);
		}
		else if("action.lehm".equalsIgnoreCase(sprite.getActionCommand()))
		{
			performSelect(SelectMonopolDialog.LEHM);
		}
		else if("action.erz".equalsIgnoreCase(sprite.getActionCommand()))
		{
			performSelect(SelectMonopolDialog.ERZ);
		}
		logger.exiting(getClass().getName(), "performHitAction");
	}
	
	/**
	 * Schließt den Dialog und übergibt den Index der gewählten Ressource.
	 */
	protected void performSelect(int index)
	{
		logger.entering(getClass().getName(), "performAccept");		
		
		//der Dialog akzeptiert und kann wieder geschlossen werden
		view.removeDialog();
		
		//mit meinem "Callback" den Index der Ressourcen an den "Aufräumer" beziehungsweise 
		//an den entsprechenden Controller übergeben
		if (method != null && methodCaller != null)
		{
			try 
			{				
				// The index is boxed to Integer, so the target must take a single int or Integer.
				// Otherwise IllegalArgumentException is only logged, and the dialog is already
				// closed.
				method.invoke(methodCaller, index); 
			} 
			catch (IllegalAccessException ex) 
			{
				logger.log(Level.SEVERE, null, ex);
			} 
			catch (IllegalArgumentException ex) 
			{
				logger.log(Level.SEVERE, null, ex);
			}  
			catch (InvocationTargetException ex) 
			{
				logger.log(Level.SEVERE, method.getName() + " called by " + methodCaller.getClass().getName(), ex.getCause());	
			}
		}
		
		logger.exiting(getClass().getName(), "performAccept");
	}
}

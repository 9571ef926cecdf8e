package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.entwicklung.Entwicklung;

/**
 * Wenn ein Spieler eine Aktionskarte (Rittkarte, etc.) spielen möchte,
 * bekommt er diese Karte zur Bestätigung angezeigt.
 * 
 */
public class SelectCardDialog extends FullScreenDisplayContainer 
{		
	/**
	 * Titel des Dialogs.
	 */
	private String title = null;
	/**
	 * Ist der Spieler der momentane Spieler?
	 */
	private boolean isPlayersTurn = false;
	/**
	 * Die angezeigte Entwicklungskarte.
	 */
	private Entwicklung entwicklung = null;
	/**
	 * Aus Flächen zusammenzufügende Komponente. Jedes "Ding" wird
	 * innerhalb dieses Containers zusammengefügt.
	 */
	private Container container = null;	
	/**
	 * Methode, die nach der Bestätigung aufgerufen wird.
	 */
	private Method method = null;	
	/**
	 * Objekt, welches unsere Methode enthält.
	 */
	private Object methodCaller = null;
	
	/**
	 * Der "Hintergrund" des Dialogs. Es wird ein nahezu transparenter (alpha = 0.6f)
	 * schwarzer Sprite über den gesamten Anzeigebereich gelegt. So kann man erkennen,
	 * dass der Dialog die Kontrolle hat und die Aktivitäten des Hauptfensters eingestellt 
	 * sind.
	 */
	private Sprite spriteBackground;
	private Font font;
	private Button btnCancel;	
	private Button btnOK;
	private int countPlayableCards = 0;
	private Label labelError  = null;
	/**
	 * Erzeugt den Dialog. Die Auswertung der Klicks übernimmt performHitAction().
	 * @param controller
	 * @param isPlayersTurn	ist der Spieler gerade am Zug
	 * @param countPlayableCards	Anzahl der Karten, die noch gespielt werden dürfen
	 * @param entwicklung	die anzuzeigende Karte
	 * @param method	Methode, die beim Spielen der Karte aufgerufen wird
	 * @param methodCaller	Objekt, auf dem die Methode aufgerufen wird
	 */
	public SelectCardDialog(ApplicationController controller, boolean isPlayersTurn, int countPlayableCards, Entwicklung entwicklung, 
							Method method, Object methodCaller)
	{												
		// super(controller) must run first: init() reads the fields width, height, view and
		// controller inherited from FullScreenDisplayContainer.
		super(controller);	
		
		logger.entering(getClass().getName(), "SelectCardDialog", 
						new Object[] {controller, isPlayersTurn, entwicklung, method, methodCaller});
		this.title = controller.getResourceController().getResourceString("gui.dialog.selectCard.title");
		this.isPlayersTurn = isPlayersTurn;
		this.countPlayableCards = countPlayableCards;
		this.entwicklung = entwicklung;
				
		this.method = method;	
		this.methodCaller = methodCaller;		
		
		// init() runs last, because its layout decisions read title, isPlayersTurn,
		// countPlayableCards and entwicklung, which must already be set.
		init();
		
		logger.exiting(getClass().getName(), "SelectCardDialog");
	}
	
	/**
	 * Einen schönen Dialog erzeugen ....
	 */
	private void init()
	{		
		logger.entering(getClass().getName(), "init");		
		
		//der Hintergrund
		BufferedImage imgBackground = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		// A full-screen black layer at 0.6 alpha dims everything behind the dialog. It is added
		// before the container.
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
			container = new Container(view.controller, title);
		}
		else
		{
			container = new Container(view.controller);
		}
		// This is a fixed 700 x 600 box centred on the screen. On a 1280 x 1024 screen it sits at
		// (290, 212).
		container.setSize(700, 600);
		container.setLocation((view.getScreenWidth()-container.getWidth())/2, (view.getScreenHeight()-container.getHeight())/2);
		container.setBackgroundAlpha(0.9f);		
		addSprite(container);
		
		//das Item
		Sprite spIcon = new Sprite(controller.getResourceController().getResourceBufferedImage(entwicklung.getImage()));
		// The card image fills x 30..310 and y 80..480 inside the container.
		spIcon.setRelativeLocation(30, 80, container);
		spIcon.setSize(280, 400);
		container.add(spIcon);		
		
		String message = controller.getResourceController().getResourceString(entwicklung.getText());
		if (view.fontStyled != null)
		{
			font = view.fontStyled;
		}
		else
		{
			font = view.fontStandard;
		}
		Color color = new Color(controller.getResourceController().getResourceInteger("dialog.fontColor"));
		Label labelMessage = new Label(message, font, color);
		labelMessage.setSize(280, 400);
		// The text starts at the horizontal middle (x 350 of 700), so it sits right of the 280 px
		// wide card image.
		labelMessage.setRelativeLocation(container.getWidth()/2, 100, container);
		container.add(labelMessage);
		
		//der Schließen-Button
		btnCancel = new Button(controller.getResourceController().getResourceBufferedImage("gui.spiel.schliessenOff"),
				controller.getResourceController().getResourceBufferedImage("gui.spiel.schliessenOn"));
		btnCancel.setController(controller);
		btnCancel.setClickable(true, "action.cancel");
		btnCancel.setRelativeLocation(container.getWidth() - btnCancel.getWidth() - 30, 50, container);
		container.add(btnCancel);
		
		// OK is shown only when it is the player's turn, the card is usable and playable, and at
		// least one card may still be played. Otherwise at most one red error label appears.
		if (isPlayersTurn && entwicklung.isNutzbar() && entwicklung.isSpielbar() && countPlayableCards > 0)
		{
			//der OK-Button
			btnOK = new Button(controller.getResourceController().getResourceBufferedImage("dialog.btnOkOff"),
					controller.getResourceController().getResourceBufferedImage("dialog.btnOkOn"));
			btnOK.setController(controller);
			btnOK.setClickable(true, "action.useCard");
			btnOK.setRelativeLocation((container.getWidth()-btnOK.getWidth())/2, container.getHeight()-btnOK.getHeight()-30, container);
			container.add(btnOK);
			
			
		}		
		else if (entwicklung.isSpielbar() == false && entwicklung.isNutzbar())
		{
			labelError = new Label(controller.getResourceController().getResourceString("gui.dialog.selectCard.messageB"), font, Color.red);
			// The label is 650 x 550, which puts it at (25, 20) inside the 700 x 600 container.
			labelError.setSize(container.getWidth()-50, container.getHeight()-50);
			labelError.setRelativeLocation((container.getWidth()-labelError.getWidth())/2, container.getHeight() - labelError.getHeight() - 30, container);
			container.add(labelError);
		}
		else if (countPlayableCards == 0 && entwicklung.isNutzbar())
		{
			labelError = new Label(controller.getResourceController().getResourceString("gui.dialog.selectCard.messageA"), font, Color.red);
			labelError.setSize(container.getWidth()-50, container.getHeight()-50);
			labelError.setRelativeLocation((container.getWidth()-labelError.getWidth())/2, container.getHeight() - labelError.getHeight() - 30, container);
			container.add(labelError);
		}
		
		logger.exiting(getClass().getName(), "init");
	}

	@Override
	public void performHitAction(Sprite sprite) 
	{
		logger.entering(getClass().getName(), "performHitAction", sprite);
		// Commands are compared case-insensitively. Any other command leaves the dialog open.
		if ("action.cancel".equalsIgnoreCase(sprite.getActionCommand()))
		{
			performCANCEL();		
		}
		else if("action.useCard".equalsIgnoreCase(sprite.getActionCommand()))
		{
			performOK();
		}
		logger.exiting(getClass().getName(), "performHitAction");
	}
	
	/**
	 * CANCEL
	 */
	protected void performCANCEL()
	{
		logger.entering(getClass().getName(), "performCANCEL");
		
		// Cancel only closes the dialog. The callback is never called.
		view.removeDialog();
		
		logger.exiting(getClass().getName(), "performCANCEL");
	}
	
	/**
	 * Wenn der OK-Button gedrückt wird, wird hauptsächlich diese Methode gerufen.
	 */
	protected void performOK()
	{
		logger.entering(getClass().getName(), "performOK");		
		
		//der Dialog akzeptiert und kann wieder geschlossen werden
		view.removeDialog();
		
		// The dialog is already removed at this point. Without a method or a caller, OK only
		// closes it.
		if (method != null && methodCaller != null)
		{
			try 
			{				
				// The method is invoked with no arguments, so it must take none. Anything it
				// throws arrives wrapped in InvocationTargetException and is only logged here.
				method.invoke(methodCaller); 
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
		
		logger.exiting(getClass().getName(), "performOK");
	}
}

package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.logging.Level;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;

/**
 * Diese Klasse zeigt einen Systemdialog zur Auswahl eines Mitspielers an.
 * Der Index des gewählten Spielers wird an die übergebene Methode weitergereicht.
 * 
 */
public class SelectPlayerDialog extends FullScreenDisplayContainer 
{
	/**
	 * Titel des Dialogs.
	 */
	private String title = null;
	/**
	 * Enthält die zur Auswahl stehenden Mitspieler
	 */
	private ArrayList<Spieler> playerList = null;
	/**
	 * Aus Flächen zusammenzufügende Komponente. Jedes "Ding" wird
	 * innerhalb dieses Containers zusammengefügt.
	 */
	private Container container = null;
	/**
	 * Der Abbrechen Knopf
	 */
	private Button btnCancel = null;
	/**
	 * Methode, die mit dem Index des gewählten Spielers aufgerufen wird.
	 */
	private Method method = null;	
	/**
	 * Objekt, welches die Methode method enthält
	 */
	private Object methodCaller = null;
	/**
	 * Nummer des gewählten Spieler in der Spielerliste
	 */
	private int selectedPlayerIndex = -1;
	/**
	 * Der "Hintergrund" des Dialogs. Es wird ein nahezu transparenter (alpha = 0.6f)
	 * schwarzer Sprite über den gesamten Anzeigebereich gelegt. So kann man erkennen,
	 * dass der Dialog die Kontrolle hat und die Aktivitäten des Hauptfensters eingestellt 
	 * sind.
	 */
	private Sprite spriteBackground;
	/**
	 * Kann dieser Dialog abgebrochen werden, z.B. beim Räuber nicht
	 */
	private boolean allowCancel;
	
	/**
	 * Constructor
	 * @param controller
	 * @param playerList Eine Liste von Spielern, mit denen man tauschen kann (oder überfallen)
	 * @param allowCancel Darf der Dialog abgebrochen werden?
	 * @param method
	 * @param methodCaller
	 */
	public SelectPlayerDialog(ApplicationController controller, ArrayList<Spieler> playerList, boolean allowCancel, Method method, Object methodCaller)
	{												
		// super(controller) must run first: init() uses the inherited view, width, height and
		// controller.
		super(controller);	
		
		logger.entering(getClass().getName(), "SelectPlayerDialog", 
						new Object[] {controller, title, playerList, method, methodCaller});
		this.title = controller.getResourceController().getResourceString("gui.dialog.selectPlayer.title");
		this.playerList = playerList;
		this.method = method;
		this.methodCaller = methodCaller;
		this.allowCancel = allowCancel;
		
		init();
		
		logger.exiting(getClass().getName(), "SelectPlayerDialog");
	}
	
	/**
	 * Und so funktionierts ...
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
			container = new Container(view.controller, title);
		}
		else
		{
			container = new Container(view.controller);
		}
		// The container is half the screen in each direction, centred. On 1280 x 1024 it is 640 x
		// 512 at (320, 256).
		container.setSize(view.getScreenWidth()/2, view.getScreenHeight()/2);
		container.setLocation((view.getScreenWidth()-container.getWidth())/2, (view.getScreenHeight()-container.getHeight())/2);
		container.setBackgroundAlpha(0.9f);
		addSprite(container);
		
		// Each player tile is a square one sixth of the screen width, and the row is centred. At
		// width 1200 with 3 players: tiles are 200 px, start at x 600 - 300 = 300, and end at 900.
		// From 4 players on the row is wider than the container; from 7 on it leaves the screen.
		int wContainer = view.getScreenWidth() / 6;
		int xContainer = ((view.getScreenWidth()/2 - playerList.size()*(wContainer/2)));
		int yContainer = (view.getScreenHeight() - wContainer)/2;
				
		//für jeden Spieler einen Infocontainer erstellen
		Spieler player;
		for (int i = 0; i < playerList.size(); i++)
		{
			player = playerList.get(i);			
		
			Container pc = new Container(view.controller, player.getName());
			pc.setSize(wContainer, wContainer);
			pc.setLocation(xContainer, yContainer);
			// The list position i is encoded in the command and parsed back in performHitAction,
			// so the callback index refers to playerList order.
			pc.setClickable(true, "action.selectPlayer_"+i);
			xContainer += wContainer;			
			//Das Spielerbild
			BufferedImage img = view.getPlayerImage(player.getFarbe().getRGB());
			// A player without an image still gets a titled tile that can be clicked.
			if (img != null)
			{
				Sprite icon = new Sprite(img);
				icon.setClickable(true, "action.selectPlayer_"+i);
				// The icon is a square of tile height minus 75 px, placed at (25, 50) inside the
				// tile.
				int size = pc.getHeight()-75;
				icon.setSize(size, size);
				icon.setRelativeLocation(25, 50, pc);
				pc.add(icon);
			}	
			addSprite(pc);
		}
		
		if (allowCancel)
		{
			btnCancel = new Button(view.controller.getResourceController().getResourceBufferedImage("dialog.btnCancelOff"),
									view.controller.getResourceController().getResourceBufferedImage("dialog.btnCancelOn"));
			btnCancel.setController(controller);
			// The button is centred horizontally, 30 px below the tiles' bottom edge: (height + w)
			// / 2 equals the tile y plus w.
			btnCancel.setLocation((width-btnCancel.getWidth())/2, ((height+wContainer)/2)+30);
			btnCancel.setClickable(true, "action.cancel");
			btnCancel.setToolTip(controller.getResourceController().getResourceString("tooltip.button.cancelTrade"));
			addSprite(btnCancel);
		}
		logger.exiting(getClass().getName(), "init");		
	}	

	@Override
	public void performHitAction(Sprite sprite) 
	{
		logger.entering(getClass().getName(), "performHitAction", sprite);
		// Only the tiles set commands with this prefix. The suffix after the underscore must be a
		// number, or parseInt throws NumberFormatException.
		if (sprite.getActionCommand().contains("action.selectPlayer"))
		{
			//der Index des Spielers steht hinter "action.selectPlayer_"
			selectedPlayerIndex = Integer.parseInt(sprite.getActionCommand().substring("action.selectPlayer_".length()));			
			performOK();
		}
		else if ("action.cancel".equalsIgnoreCase(sprite.getActionCommand()))
		{
			// Cancel also goes through performOK, so the callback is invoked with -1 and must
			// treat that as no selection.
			selectedPlayerIndex = -1;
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
		
		view.removeDialog();
		
		logger.exiting(getClass().getName(), "performCANCEL");
	}
	
	/**
	 * Wenn der OK-Button gedrückt wird, wird hauptsächlich diese Methode gerufen.
	 */
	protected void performOK()
	{
		logger.entering(getClass().getName(), "performOK");
		
		view.removeDialog();
		
		//mit meinem "Callback" den Index des Spielers an den "Aufräumer" beziehungsweise 
		//an den entsprechenden Controller übergeben
		if (method != null && methodCaller != null)
		{
			try 
			{				
				// The index is boxed to Integer, so the target must take a single int or Integer
				// parameter.
				method.invoke(methodCaller, selectedPlayerIndex); 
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

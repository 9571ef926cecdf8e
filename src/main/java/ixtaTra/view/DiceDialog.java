/*
 * Shows the result of one die roll over a dimmed screen, then closes itself. The display has a
 * titled 600x500 panel, a player box with the player's icon on the left, the die face on the right
 * and a message below. The constructor stores the player and the number, builds all sprites in
 * init, and starts a Swing timer whose first tick stops the timer and asks the view to remove the
 * dialog.
 */
package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.Timer;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.Spieler;

/**
 * Dialog welches das Ergebnis eines Wurfs anzeigt und sich nach
 * einer gewissen Zeit schließt.
 */
public class DiceDialog extends FullScreenDisplayContainer {

	private String title = null;
	private Spieler player = null;
	private Container container = null;
	private int diceNr = 0;
	private int delay = 0;
        private Sprite spriteBackground;
        private Sprite spriteDice;
        private Label labelMessage;

	private Font font;
	private Color color;
	/**
	 * Timer Instanz
	 */
	private Timer timerWuerfel = null;

	/**
	 * Erzeuge neue Instanz.
	 * @param controller ApplicationController Instanz.
	 * @param player Spieler bzw. Attribute
	 * @param diceNr zu zeigende Zahl bei Würfel
	 * @param delay Verzögerung/ Anzeigedauer
	 */
	public DiceDialog(ApplicationController controller, Spieler player, int diceNr, int delay) {
		super(controller);

		logger.entering(this.getClass().getName(),
				"DiceDialog", new Object[]{controller, this.title, player, diceNr, delay});

		this.title = controller.getResourceController().getResourceString("gui.dialog.dice.title");
		this.player = player;
		this.diceNr = diceNr;
		this.delay = delay;

		// init must run after the fields above are assigned, because it reads title, player and
		// diceNr.
		init();
		ActionListener task = new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// javax.swing.Timer repeats by default; stopping it on the first tick makes the
				// dialog close once, after delay milliseconds.
				if (timerWuerfel != null) {
					timerWuerfel.stop();
					timerWuerfel = null;
				}
                                DiceDialog.this.view.removeDialog();
			}
		};
		// delay is in milliseconds, as the Swing timer expects; the tick runs on the event
		// dispatch thread.
		this.timerWuerfel = new Timer(this.delay, task);
		this.timerWuerfel.start();

		logger.exiting(this.getClass().getName(), "DiceDialog");
	}

	/**
	 * initialisiere alle Kompenten/ Hintergründe
	 */
	private void init() {
		logger.entering(this.getClass().getName(), "init");
		// Dialogbox
		BufferedImage imgBackground = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = imgBackground.createGraphics();
		g.setColor(Color.black);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
		g.fillRect(0, 0, width, height);

		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		g.finalize();
		spriteBackground = new Sprite(imgBackground);
		this.addSprite(spriteBackground);

		// An empty title yields a container without a heading.
		if (! title.isEmpty() && !title.equalsIgnoreCase("")) {
			this.container = new Container(this.view.controller, title);
		} else {
			this.container = new Container(this.view.controller);
		}
		// The container is sized before it is centered, because the location uses its width and
		// height: on a 1280x720 screen it sits at (340, 110).
		this.container.setSize(600, 500);

		container.setLocation((view.getScreenWidth() - container.getWidth()) / 2,
							  (view.getScreenHeight() - container.getHeight()) / 2);

		this.container.setBackgroundAlpha(0.9f);
		this.addSprite(this.container);

		/**
		 * Linke Box (Spieler Kontainer)
		 */
		Container pc = new Container(this.view.controller, player.getName());
		pc.setSize(200, 200);
		// The 200-pixel player box spans from 250 to 50 pixels left of the screen center, and the
		// die spans from 50 to 250 pixels right of it, leaving a 100-pixel gap: on a 1280-wide
		// screen that is x 390 to 590 and 690 to 890.
		pc.setLocation((view.getScreenWidth() / 2) - 250, (view.getScreenHeight() - pc.getHeight()) / 2);
                // image-(sprite) for player icon in player-box
		Sprite icon = new Sprite(view.getPlayerImage(player.getFarbe().getRGB()));
		icon.setSize(140, 140);
		// A 140-pixel icon in a 200-pixel box gets a 30-pixel margin on each side.
		icon.setRelativeLocation(((pc.getWidth() - icon.getWidth()) / 2), (pc.getHeight() - icon.getHeight()) / 2, pc);
		pc.add(icon);
		this.addSprite(pc);

		/**
		 * Rechte Box -- Würfel anzeigen
		 */
                // image-(sprite) for dice icon
		spriteDice = new Sprite(controller.getResourceController().getResourceBufferedImage("gui.wuerfel." + String.valueOf(diceNr)));
		spriteDice.setSize(200, 200);
                spriteDice.setLocation((view.getScreenWidth() / 2) + 50, (view.getScreenHeight() - spriteDice.getHeight()) / 2);
                this.addSprite(spriteDice);

		/**
		 * Beschriftung ...
		 */
		String message =  controller.getResourceController().getResourceString("gui.dialog.dice.message");
		String nickname = player.getName();
		String zahl = String.valueOf(diceNr);
		// The resource text is a template: every "[String]" becomes the player's name and every
		// "[int]" the rolled number.
		message = message.replace("[String]", nickname);
		message = message.replace("[int]", zahl);

		if (view.fontStyled != null) {
                    this.font = view.fontStyled;
		} else {
                    this.font = view.fontStandard;
		}
		
		color = new Color(view.controller.getResourceController().getResourceInteger("dialog.fontColor"));
                labelMessage = new Label(message, font, color);
                // Both boxes are 200 pixels tall and vertically centered, so their bottom edge is
                // at half the screen height plus 100; the label starts 30 pixels below that.
                labelMessage.setLocation((view.getScreenWidth() - labelMessage.getWidth()) / 2, (view.getScreenHeight() / 2) + 130);
		this.addSprite(labelMessage);

		logger.exiting(this.getClass().getName(), "init");
	}
}

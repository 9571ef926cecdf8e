package ixtaTra.controller;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.jdesktop.application.ResourceMap;

import ixtaTra.view.GraphicFactory;

/**
 * Verwaltet Resource Dateien, bspw. zur Verwendung mit ResourceMap.
 */
public class ResourceController {
	/**
	 * Halt die geladenen Resourcen.
	 */
	private final ResourceMap resourceMap;

	/**
	 * Logger-Objekt
	 */
	private Logger logger = Logger.getLogger(ApplicationController.class.getName());
	
	/**
	 * HashMap, die alle geladenen Bilder verwaltet, da der ImageReader recht langsam ist.
	 */
	private HashMap<String, BufferedImage> mapResourceImages = new HashMap<String, BufferedImage>();

	/**
	 * Basisordner aller Resourcen, mit fuehrendem und abschliessendem Slash.
	 */
	private String resourceDir = null;

	/**
	 * Fur Zwischenspeichern benutzt
	 */
	private BufferedImage img = null;
	
	/**
	 * Konstruktor
	 * @param c ApplicationController
	 * @param folder Basisordner der Resources
	 * @param bundleNames Namen der Dateien, z.B. {"strings_preferences", "strings_gui", "strings_help"}
	 */
	public ResourceController(ApplicationController c, String folder, String[] bundleNames) {
		logger.entering(getClass().getName(), "ResourceController", new Object[] {c, bundleNames});
		
		// Fuer spaeter: Konvertiere den Pfad in einen Ressource-Pfad
		resourceDir = folder.replace(".", "/");
		// Normalizes the folder to an absolute classpath directory, e.g. "res.data" becomes
		// "/res/data/" and an empty folder becomes "/". The leading slash makes
		// getResourceAsStream resolve from the classpath root rather than from this class's
		// package.
		if (!resourceDir.startsWith("/")) resourceDir = "/" + resourceDir;
		if (!resourceDir.endsWith("/")) resourceDir += "/";
		
		// Baue Dateinamen zusammen
		if (!folder.isEmpty()) {
			// Changes the caller's array in place, e.g. "strings_gui" becomes "res.strings_gui",
			// so the caller sees the prefixed names afterwards. It is skipped for an empty folder
			// so no name starts with a dot.
			for (int i=0; i<bundleNames.length; i++) {
				bundleNames[i] = folder + "." + bundleNames[i];
			}
		}
		
		// Lade alle String-, Image- und Font-Ressourcen in dieses Kontroll-Element
		resourceMap = new ResourceMap(null, this.getClass().getClassLoader(), bundleNames);

		// With no keys at all, the process ends with status 1 and the constructor never returns.
		if (resourceMap.keySet().size()==0) {
			logger.warning("COULD NOT LOAD RESOURCES");
			System.exit(1);
		} else {
			logger.info("ResourceController loaded " + resourceMap.keySet().size() + " links.");
		}
				
		logger.exiting(getClass().getName(), "ResourceController");
	}

	/**
	 * Gibt ein Font zuruck, welches aus einer Binaerdatei geparsed wird.
	 * @param resourceName Name in der ResourceMap
	 * @return Font, wenn erfolgreich. null, wenn nicht erfolgreich
	 */
	public Font getResourceFont(String resourceName) {
		logger.entering(getClass().getName(), "getResourceFont", resourceName);
		
		if (resourceMap.containsKey(resourceName)) {
			Font font = null;
			try (InputStream is = getResourceInputStream(resourceName)) {
				// The created font has size 1 and needs deriveFont before use.
				font = Font.createFont(Font.TRUETYPE_FONT, is);
				logger.exiting(getClass().getName(), "getResourceFont", font);
				return font;
			} catch (FontFormatException e) {
				logger.warning(e.toString());
			} catch (IOException e) {
				logger.warning(e.toString());
			}
			logger.exiting(getClass().getName(), "getResourceFont", null);
			return null;
		}
		else {
			logger.warning("ResourceController.getResourceFont(" + resourceName + ") liefert null (" + resourceName + " nicht initialisiert)");
			logger.exiting(getClass().getName(), "getResourceFont", null);
			return null;
		}
	}
	
	/**
	 * Liest einen InputStream fuer eine bestimmte Resource aus dem Klassenpfad aus.
	 * @param resourceName link der zu benutzenden Resource
	 * @return InputStream, der zum Auslesen benutzt werden kann.  
	 */
	public InputStream getResourceInputStream(String resourceName) {
		// The path is resourceDir plus the string value stored under the key, e.g. "/res/data/" +
		// "img/board.png". A missing key makes the suffix "null". The result is null when nothing
		// is found, and the caller must close the returned stream.
		logger.entering(getClass().getName(), "getResourceInputStream", resourceName);
	
		// Konstruiere den Pfad
		String path = resourceDir + getResourceString(resourceName);
	
		// Versuche, aus dem Klassenpfad zu lesen
		InputStream is = this.getClass().getResourceAsStream(path);
		logger.exiting(getClass().getName(), "getResourceInputStream", is);
		return is;
	}
	
	/**
	 * Gibt ein BufferedImage zum schnellen Zeichnen zurueck.
	 * @param resourceName link der Resource
	 * @return ein BufferedImage mit dem gewuenschten Bild
	 */
	public BufferedImage getResourceBufferedImage(String resourceName) {
		logger.entering(getClass().getName(), "getResourceBufferedImage", resourceName);
		
		// Wenn das Bild schon im Buffer ist, dann direkt zurückgeben
		if (mapResourceImages.containsKey(resourceName)) {
			// The img field is overwritten by every call and only holds the image returned last.
			img = mapResourceImages.get(resourceName);
			return img;
		} else {
		
			// Wenn es das Bild (logischerweise noch) nicht im Buffer ist, dann erstellen wir es.
			if (resourceMap.containsKey(resourceName)) {
				try (InputStream is = getResourceInputStream(resourceName)) {
					img = GraphicFactory.toCompatibleImage(ImageIO.read(is));
					mapResourceImages.put(resourceName, img);
					logger.exiting(getClass().getName(), "getResourceBufferedImage", img);
					return img;
				} catch (Exception ex) {
					logger.warning("ResourceController.getResourceBufferedImage(" + resourceName + ") liefert null (" + ex.toString() + ")");
					logger.exiting(getClass().getName(), "getResourceBufferedImage", null);
					return null;
				}
			}
			else {
				logger.warning("ResourceController.getResourceBufferedImage(" + resourceName + ") liefert null (" + resourceName + " nicht initialisiert)");
				return null;
			}
		}
		
	}
	
	
	/**
	 * Methode, um ein Bild von einer Resource bzw. Klassenpfad zu laden und in ein ImageIcon zu speichern.
	 * @param resourceName link der Resource
	 * @return ein ImageIcon mit dem gewuenschten Bild
	 */
	public ImageIcon getResourceImageIcon(String resourceName) {
		logger.entering(getClass().getName(), "getResourceBufferedImage", resourceName);		
		if (resourceMap.containsKey(resourceName)) {
			try {
				// This goes through ResourceMap's own lookup, not through resourceDir, and the
				// result is not cached.
				ImageIcon icon = resourceMap.getImageIcon(resourceName); // Klassenpfad-relative Resource laden
				logger.exiting(getClass().getName(), "getResourceImageIcon", icon);
				return icon;
			} catch (Exception ex) {
				logger.warning("ResourceController.getResourceImageIcon(" + resourceName + ") liefert null (" + ex.toString() + ")");
				logger.exiting(getClass().getName(), "getResourceImageIcon", null);
				return null;
			}
		}
		else {
			logger.warning("ResourceController.getResourceImageIcon(" + resourceName + ") liefert null (" + resourceName + " nicht initialisiert)");
			return null;
		}
	}
	
	/**
	 * Holt einen String aus der Resource
	 * @param resourceName matching key
	 * @return null, wenn nicht gefunden, oder der String
	 */
	public String getResourceString(String resourceName) {
		logger.entering(getClass().getName(), "getResourceString", resourceName);

		if (resourceMap.containsKey(resourceName)) {
			logger.exiting(getClass().getName(), "getResourceString", resourceMap.getString(resourceName));
			return resourceMap.getString(resourceName);
		}
		else
		{
			logger.warning("Resource '" + resourceName + "' ist nicht verfuegbar.");
			logger.exiting(getClass().getName(), "getResourceString", null);
			return null;
		}
	}
	
	/**
	 * Holt einen Integer aus der Resource
	 * @param resourceName matching key
	 * @return -1, wenn nicht gefunden, oder der Integer-Wert
	 */
	public int getResourceInteger(String resourceName) {
		logger.entering(getClass().getName(), "getResourceInteger", resourceName);

		// A stored value of -1 cannot be told apart from a missing key.
		if (resourceMap.containsKey(resourceName)) {
			logger.exiting(getClass().getName(), "getResourceInteger", resourceMap.getInteger(resourceName));
			return resourceMap.getInteger(resourceName);
		}
		else
		{
			logger.exiting(getClass().getName(), "getResourceInteger", -1);
			return -1;
		}
	}
	
}

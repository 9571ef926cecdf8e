package ixtaTra.view;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;

import ixtaTra.controller.ApplicationController;
import ixtaTra.model.infrastruktur.Gebaeude;
import ixtaTra.model.infrastruktur.Stadt;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.landschaft.LandschaftHafen;
import ixtaTra.model.landschaft.LandschaftRohstoff;
import ixtaTra.model.landschaft.LandschaftWasser;
import ixtaTra.model.spielfeld.Knoten;
import ixtaTra.model.spielfeld.SiedlerKoordinate;

/**
 * Das Spielbrett: ein bildschirmfuellendes Sprite, das alle Landschaften, Wuerfelzahlen, Haefen, Strassen, Gebaeude
 * und den Raeuber zeichnet und Klicks einem Knoten oder einer Landschaft zuordnet.<br>
 * <br>
 * Geometrie: Ein Punkt (X,Y,Z) liegt auf dem Bildschirm bei<br>
 * x = this.x + width/2 + X*cos(30)*scale - hotspot.x<br>
 * y = this.y + height/2 + (Z-Y)*sin(30)*scale - hotspot.y<br>
 * (wie SiedlerKoordinate.getKartesischeKoordinate, aber in double). scale = 50 + 10*zoom, zoom von -3 bis 5. Ein
 * Knoten gilt als getroffen, wenn der Klick hoechstens scale/3 Pixel von ihm entfernt ist; eine Landschaft, wenn der
 * Klick in ihrem Sechseck (Spitze oben, Umkreisradius scale) liegt.
 */
public class Playboard extends Sprite
{
	private static final int SCALE_BASIS = 50;
	private static final int SCALE_SCHRITT = 10;
	private static final int ZOOM_MIN = -3;
	private static final int ZOOM_MAX = 5;

	private ArrayList<Landschaft> landschaften;
	private ArrayList<Knoten> knoten;
	private int zoom = 0;
	private int scale = SCALE_BASIS;
	private Point hotspot = new Point(0, 0);
	private int raeuberFeld = -1;
	private Point letzterKlick = null;

	private ArrayList<String> strassenSchluessel = new ArrayList<String>();
	private ArrayList<SiedlerKoordinate[]> strassenKnoten = new ArrayList<SiedlerKoordinate[]>();
	private ArrayList<Color> strassenFarben = new ArrayList<Color>();
	private HashMap<Integer, Gebaeude> gebaeude = new HashMap<Integer, Gebaeude>();

	/**
	 * Erzeugt das Spielbrett ueber den ganzen Bildschirm.
	 *
	 * @param controller ApplicationController, liefert die Bilder
	 * @param landschaften Alle Landschaften; Feldnummern sind Indizes dieser Liste
	 * @param knoten Alle Knoten; Knotennummern sind Indizes dieser Liste
	 * @param width Breite des Bildschirms
	 * @param height Hoehe des Bildschirms
	 */
	public Playboard(ApplicationController controller, ArrayList<Landschaft> landschaften, ArrayList<Knoten> knoten, int width, int height)
	{
		super(0, 0, width, height);
		logger.entering(getClass().getName(), "Playboard", new Object[]
		{
				controller, landschaften, knoten, width, height
		});
		this.controller = controller;
		this.landschaften = landschaften;
		this.knoten = knoten;
		logger.exiting(getClass().getName(), "Playboard");
	}

	/**
	 * Merkt sich den Klick und liefert das Spielbrett, wenn es klickbar und sichtbar ist und der Klick darauf liegt.
	 *
	 * @param x x-Position der Maus
	 * @param y y-Position der Maus
	 * @return Dieses Sprite oder null
	 */
	@Override
	public Sprite hitTest(int x, int y)
	{
		logger.entering(getClass().getName(), "hitTest", new Object[]
		{
				x, y
		});
		Sprite ret = null;
		if (isClickable && isVisible && x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height)
		{
			letzterKlick = new Point(x, y);
			ret = this;
		}
		logger.exiting(getClass().getName(), "hitTest", ret);
		return ret;
	}

	/**
	 * Setzt die Zoomstufe (0 = Start), begrenzt auf -3 bis 5. Die Kantenlaenge ist 50 + 10 * Zoomstufe Pixel.
	 *
	 * @param zoom Neue Zoomstufe
	 */
	public void setZoom(int zoom)
	{
		logger.entering(getClass().getName(), "setZoom", zoom);
		this.zoom = Math.max(ZOOM_MIN, Math.min(ZOOM_MAX, zoom));
		scale = SCALE_BASIS + SCALE_SCHRITT * this.zoom;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setZoom");
	}

	/**
	 * Vergroessert um eine Zoomstufe.
	 */
	public void zoomIn()
	{
		logger.entering(getClass().getName(), "zoomIn");
		setZoom(zoom + 1);
		logger.exiting(getClass().getName(), "zoomIn");
	}

	/**
	 * Verkleinert um eine Zoomstufe.
	 */
	public void zoomOut()
	{
		logger.entering(getClass().getName(), "zoomOut");
		setZoom(zoom - 1);
		logger.exiting(getClass().getName(), "zoomOut");
	}

	/**
	 * Liefert eine Kopie des Hotspots: der Brettpunkt (in Bildschirmpixeln) in der Bildschirmmitte.
	 *
	 * @return Kopie des Hotspots
	 */
	public Point getHotspot()
	{
		logger.entering(getClass().getName(), "getHotspot");
		Point p = new Point(hotspot);
		logger.exiting(getClass().getName(), "getHotspot", p);
		return p;
	}

	/**
	 * Setzt den Hotspot. Das Brett verschiebt sich entgegengesetzt um dieselben Pixel.
	 *
	 * @param p Neuer Hotspot
	 */
	public void setHotspot(Point p)
	{
		logger.entering(getClass().getName(), "setHotspot", p);
		hotspot = new Point(p);
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setHotspot");
	}

	/**
	 * Setzt den Raeuber auf die Landschaft mit dem gegebenen Index.
	 *
	 * @param i Index in landschaften
	 */
	public void setRobberOnField(int i)
	{
		logger.entering(getClass().getName(), "setRobberOnField", i);
		raeuberFeld = i;
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "setRobberOnField");
	}

	/**
	 * Liefert die Schluessel aller gezeichneten Strassen im Format von GameState.
	 *
	 * @return Liste der Strassenschluessel
	 */
	public ArrayList<String> getStreetList()
	{
		logger.entering(getClass().getName(), "getStreetList");
		logger.exiting(getClass().getName(), "getStreetList", strassenSchluessel);
		return strassenSchluessel;
	}

	/**
	 * Fuegt eine Strasse zwischen zwei Knoten hinzu. Der Schluessel ist
	 * "minX,maxX,minY,maxY,minZ,maxZ" und haengt nicht von der Richtung ab.
	 *
	 * @param start Startknoten
	 * @param end Endknoten
	 * @param farbe Farbe der Strasse
	 */
	public void addStreet(SiedlerKoordinate start, SiedlerKoordinate end, Color farbe)
	{
		logger.entering(getClass().getName(), "addStreet", new Object[]
		{
				start, end, farbe
		});
		String key = Math.min(start.X, end.X) + "," + Math.max(start.X, end.X) + ","
				+ Math.min(start.Y, end.Y) + "," + Math.max(start.Y, end.Y) + ","
				+ Math.min(start.Z, end.Z) + "," + Math.max(start.Z, end.Z);
		strassenSchluessel.add(key);
		strassenKnoten.add(new SiedlerKoordinate[]
		{
				start, end
		});
		strassenFarben.add(farbe);
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "addStreet");
	}

	/**
	 * Prueft, ob auf dem Knoten ein Gebaeude gezeichnet wird.
	 *
	 * @param i Index in knoten
	 * @return True, wenn ein Gebaeude hinzugefuegt wurde
	 */
	public boolean hasBuildingOnNode(int i)
	{
		logger.entering(getClass().getName(), "hasBuildingOnNode", i);
		boolean ret = gebaeude.containsKey(i);
		logger.exiting(getClass().getName(), "hasBuildingOnNode", ret);
		return ret;
	}

	/**
	 * Fuegt dem Knoten ein Gebaeude (Siedlung oder Stadt) hinzu.
	 *
	 * @param i Index in knoten
	 * @param g Gebaeude aus dem Modell
	 */
	public void addBuilding(int i, Gebaeude g)
	{
		logger.entering(getClass().getName(), "addBuilding", new Object[]
		{
				i, g
		});
		gebaeude.put(i, g);
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "addBuilding");
	}

	/**
	 * Liefert das gespeicherte Gebaeude des Knotens.
	 *
	 * @param i Index in knoten
	 * @return Gebaeude aus dem Modell oder null
	 */
	public Gebaeude getBuildingOnNode(int i)
	{
		logger.entering(getClass().getName(), "getBuildingOnNode", i);
		Gebaeude g = gebaeude.get(i);
		logger.exiting(getClass().getName(), "getBuildingOnNode", g);
		return g;
	}

	/**
	 * Ersetzt das Gebaeude des Knotens, z.B. Siedlung durch Stadt.
	 *
	 * @param i Index in knoten
	 * @param g Neues Gebaeude aus dem Modell
	 */
	public void upgradeBuilding(int i, Gebaeude g)
	{
		logger.entering(getClass().getName(), "upgradeBuilding", new Object[]
		{
				i, g
		});
		gebaeude.put(i, g);
		hasDrawingUpdate = true;
		logger.exiting(getClass().getName(), "upgradeBuilding");
	}

	/**
	 * Liefert den Knoten des letzten Klicks: den ersten Knoten, der hoechstens scale/3 Pixel entfernt ist.
	 *
	 * @return Index in knoten oder -1
	 */
	public int getNodeNr()
	{
		logger.entering(getClass().getName(), "getNodeNr");
		int ret = -1;
		for (int i = 0; letzterKlick != null && i < knoten.size(); i++)
		{
			double[] p = bildschirmPosition(knoten.get(i));
			if (Math.hypot(letzterKlick.x - p[0], letzterKlick.y - p[1]) <= scale / 3.0)
			{
				ret = i;
				break;
			}
		}
		logger.exiting(getClass().getName(), "getNodeNr", ret);
		return ret;
	}

	/**
	 * Liefert die Landschaft, in deren Sechseck der letzte Klick liegt.
	 *
	 * @return Index in landschaften oder -1
	 */
	public int getFieldNr()
	{
		logger.entering(getClass().getName(), "getFieldNr");
		int ret = -1;
		for (int i = 0; letzterKlick != null && i < landschaften.size(); i++)
		{
			double[] p = bildschirmPosition(landschaften.get(i));
			double dx = Math.abs(letzterKlick.x - p[0]);
			double dy = Math.abs(letzterKlick.y - p[1]);
			if (dx <= Math.sqrt(3) / 2 * scale && dy <= scale - dx / Math.sqrt(3))
			{
				ret = i;
				break;
			}
		}
		logger.exiting(getClass().getName(), "getFieldNr", ret);
		return ret;
	}

	/**
	 * Liefert die gerundete Bildschirmposition des Knotens, dort wo er gezeichnet und geklickt wird.
	 *
	 * @param i Index in knoten
	 * @return Neuer Punkt in Bildschirmkoordinaten
	 */
	public Point getNodeScreenPosition(int i)
	{
		logger.entering(getClass().getName(), "getNodeScreenPosition", i);
		double[] p = bildschirmPosition(knoten.get(i));
		Point ret = new Point((int) Math.round(p[0]), (int) Math.round(p[1]));
		logger.exiting(getClass().getName(), "getNodeScreenPosition", ret);
		return ret;
	}

	/**
	 * Zeichnet Landschaften, Wuerfelzahlen, Haefen, Strassen, Gebaeude und den Raeuber.
	 *
	 * @param g Das Graphics-Objekt
	 */
	@Override
	public void draw(Graphics2D g)
	{
		logger.entering(getClass().getName(), "draw", g);
		if (isVisible)
		{
			update();
			Composite alterComposite = g.getComposite();
			Stroke alterStroke = g.getStroke();
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			double w = Math.sqrt(3) * scale;

			// Landschaften
			for (Landschaft l : landschaften)
			{
				double[] p = bildschirmPosition(l);
				BufferedImage bild = l.getImage().equals("") ? null : controller.getResourceController().getResourceBufferedImage(l.getImage());
				if (bild != null)
				{
					g.drawImage(bild, (int) Math.round(p[0] - w / 2), (int) Math.round(p[1] - scale), (int) Math.round(w), 2 * scale, null);
				}
				else
				{
					Polygon sechseck = sechseck(p);
					g.setColor(l instanceof LandschaftWasser ? new Color(70, 130, 200) : new Color(190, 170, 100));
					g.fillPolygon(sechseck);
					g.setColor(Color.black);
					g.setStroke(new BasicStroke(1.0f));
					g.drawPolygon(sechseck);
				}
			}

			// Wuerfelzahlen
			g.setFont(new Font("SansSerif", Font.BOLD, Math.max(1, scale * 3 / 10)));
			FontMetrics fm = g.getFontMetrics();
			int r = scale * 3 / 10;
			for (Landschaft l : landschaften)
			{
				if (l instanceof LandschaftRohstoff && ((LandschaftRohstoff) l).getWuerfelNr() != null)
				{
					double[] p = bildschirmPosition(l);
					int cx = (int) Math.round(p[0]);
					int cy = (int) Math.round(p[1]);
					String zahl = String.valueOf(((LandschaftRohstoff) l).getWuerfelNr().getValue());
					g.setColor(new Color(245, 230, 190));
					g.fillOval(cx - r, cy - r, 2 * r, 2 * r);
					g.setColor(Color.black);
					g.setStroke(new BasicStroke(1.0f));
					g.drawOval(cx - r, cy - r, 2 * r, 2 * r);
					g.drawString(zahl, cx - fm.stringWidth(zahl) / 2, cy - fm.getHeight() / 2 + fm.getAscent());
				}
			}

			// Haefen: Stege von der Feldmitte zu den beiden Zugangsknoten
			g.setColor(new Color(140, 90, 40));
			g.setStroke(new BasicStroke(Math.max(1, scale / 8), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			for (Landschaft l : landschaften)
			{
				if (l instanceof LandschaftHafen)
				{
					double[] p = bildschirmPosition(l);
					for (SiedlerKoordinate k : ((LandschaftHafen) l).getPunkte())
					{
						double[] q = bildschirmPosition(k);
						g.drawLine((int) Math.round(p[0]), (int) Math.round(p[1]), (int) Math.round(q[0]), (int) Math.round(q[1]));
					}
				}
			}

			// Strassen: schwarzer Rand, darueber die Spielerfarbe
			for (int i = 0; i < strassenKnoten.size(); i++)
			{
				double[] a = bildschirmPosition(strassenKnoten.get(i)[0]);
				double[] b = bildschirmPosition(strassenKnoten.get(i)[1]);
				g.setColor(Color.black);
				g.setStroke(new BasicStroke(Math.max(1, scale / 5), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
				g.drawLine((int) Math.round(a[0]), (int) Math.round(a[1]), (int) Math.round(b[0]), (int) Math.round(b[1]));
				g.setColor(strassenFarben.get(i));
				g.setStroke(new BasicStroke(Math.max(1, scale / 8), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
				g.drawLine((int) Math.round(a[0]), (int) Math.round(a[1]), (int) Math.round(b[0]), (int) Math.round(b[1]));
			}

			// Gebaeude: Siedlung als kleines, Stadt als grosses Quadrat
			g.setStroke(new BasicStroke(1.0f));
			for (Integer i : gebaeude.keySet())
			{
				Point p = getNodeScreenPosition(i);
				Gebaeude geb = gebaeude.get(i);
				int s = (geb instanceof Stadt) ? scale * 45 / 100 : scale * 3 / 10;
				g.setColor(geb.getFarbe());
				g.fillRect(p.x - s / 2, p.y - s / 2, s, s);
				g.setColor(Color.black);
				g.drawRect(p.x - s / 2, p.y - s / 2, s, s);
			}

			// Raeuber
			if (raeuberFeld >= 0)
			{
				double[] p = bildschirmPosition(landschaften.get(raeuberFeld));
				BufferedImage bild = controller.getResourceController().getResourceBufferedImage("gui.spielfeld.raeuber");
				if (bild != null)
				{
					int h = scale * 8 / 10;
					int b = h * bild.getWidth() / bild.getHeight();
					g.drawImage(bild, (int) Math.round(p[0]) - b / 2, (int) Math.round(p[1]) - h / 2, b, h, null);
				}
				else
				{
					int rr = scale / 4;
					g.setColor(Color.darkGray);
					g.fillOval((int) Math.round(p[0]) - rr, (int) Math.round(p[1]) - rr, 2 * rr, 2 * rr);
				}
			}

			g.setStroke(alterStroke);
			g.setComposite(alterComposite);
		}
		logger.exiting(getClass().getName(), "draw");
	}

	/**
	 * Rechnet eine Brettkoordinate in Bildschirmkoordinaten um (Formel von getKartesischeKoordinate in double).
	 *
	 * @param k Koordinate eines Knotens oder einer Landschaft
	 * @return {x, y} auf dem Bildschirm
	 */
	private double[] bildschirmPosition(SiedlerKoordinate k)
	{
		logger.entering(getClass().getName(), "bildschirmPosition", k);
		double[] p = new double[]
		{
				x + width / 2.0 + k.X * Math.cos(Math.PI / 6) * scale - hotspot.x,
				y + height / 2.0 + (k.Z - k.Y) * Math.sin(Math.PI / 6) * scale - hotspot.y
		};
		logger.exiting(getClass().getName(), "bildschirmPosition", p);
		return p;
	}

	/**
	 * Liefert das Sechseck (Spitze oben, Umkreisradius scale) um den gegebenen Mittelpunkt.
	 *
	 * @param p Mittelpunkt {x, y}
	 * @return Sechseck als Polygon
	 */
	private Polygon sechseck(double[] p)
	{
		logger.entering(getClass().getName(), "sechseck", p);
		Polygon poly = new Polygon();
		for (int i = 0; i < 6; i++)
		{
			double winkel = Math.PI / 6 + i * Math.PI / 3;
			poly.addPoint((int) Math.round(p[0] + Math.cos(winkel) * scale), (int) Math.round(p[1] + Math.sin(winkel) * scale));
		}
		logger.exiting(getClass().getName(), "sechseck", poly);
		return poly;
	}
}

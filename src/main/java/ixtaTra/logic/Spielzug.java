package ixtaTra.logic;

import java.util.ArrayList;
import java.util.Observable;
import java.util.logging.Logger;

import ixtaTra.controller.ApplicationController;
import ixtaTra.controller.LogicController;
import ixtaTra.model.Spieler;
import ixtaTra.model.entwicklung.Entwicklung;
import ixtaTra.model.entwicklung.EntwicklungskarteErfindung;
import ixtaTra.model.entwicklung.EntwicklungskarteMonopol;
import ixtaTra.model.entwicklung.EntwicklungskarteRitter;
import ixtaTra.model.entwicklung.EntwicklungskarteStrassenbau;
import ixtaTra.model.infrastruktur.Siedlung;
import ixtaTra.model.infrastruktur.Stadt;
import ixtaTra.model.infrastruktur.Strasse;
import ixtaTra.model.landschaft.Landschaft;
import ixtaTra.model.landschaft.LandschaftHafen;
import ixtaTra.model.landschaft.LandschaftLand;
import ixtaTra.model.spielfeld.Knoten;

/**
 * fuehrt die einzelnen Optionen, die dem Spieler waehrend seines Zuges zur
 * Verfuegung stehen, aus
 * 
 * 
 */
public class Spielzug extends Observable {
	/**
	 * logic controller, der benoetigte daten haelt
	 */
	private LogicController lc;

	/**
	 * loggt Nachrichten die diesen Spielzug betreffen
	 */
	private Logger logger = Logger.getLogger(ApplicationController.class
			.getName());

	/**
	 * vereinfachter konstruktor
	 * 
	 * @param lc
	 *            logic controller, der benoetigte daten haelt
	 */
	public Spielzug(LogicController lc) {
		logger.entering(getClass().getName(), "Spielzug", lc);
		this.lc = lc;
		logger.exiting(getClass().getName(), "Spielzug");
	}

	/**
	 * der Methodenaufruf bezahlt etwas anhand der Baukosten des entsprechenden
	 * Objekts vom Typ des Parameters
	 * 
	 * @param typ
	 *            0 fuer Strasse, 1 fuer Siedlung, 2 fuer Stadt, 3 fuer
	 *            Entwicklung
	 */
	private void bezahlen(int typ) {
		// typ 0 takes a road from the stock, 1 a settlement, 2 turns a settlement back into stock
		// and uses a city, 3 touches no stock; any other value leaves baukosten null and the loop
		// below throws a NullPointerException.
		logger.entering(getClass().getName(), "bezahlen", typ);
		int[] baukosten = null;
		if (typ == 0) {
			baukosten = Strasse.getBaukosten();
			lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
					.getInfrastruktur()[0] = lc.getSpielerliste()
					.get(lc.getIndexAktuellerSpieler()).getInfrastruktur()[0] - 1;
		}
		if (typ == 1) {
			baukosten = Siedlung.getBaukosten();
			lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
					.getInfrastruktur()[1] = lc.getSpielerliste()
					.get(lc.getIndexAktuellerSpieler()).getInfrastruktur()[1] - 1;

		}
		if (typ == 2) {
			baukosten = Stadt.getBaukosten();
			// A city replaces a settlement, so the settlement piece goes back to infrastruktur[1]
			// while a city is taken from infrastruktur[2].
			lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
					.getInfrastruktur()[1] = lc.getSpielerliste()
					.get(lc.getIndexAktuellerSpieler()).getInfrastruktur()[1] + 1;
			lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
					.getInfrastruktur()[2] = lc.getSpielerliste()
					.get(lc.getIndexAktuellerSpieler()).getInfrastruktur()[2] - 1;
		}
		if (typ == 3) {
			baukosten = Entwicklung.getBaukosten();
		}
		// Resource counts are subtracted index by index without a lower bound, so callers must
		// make sure the player can afford the item.
		for (int i = 0; i < baukosten.length; i++) {
			lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
					.getRohstoffKarten()[i] = lc.getSpielerliste()
					.get(lc.getIndexAktuellerSpieler()).getRohstoffKarten()[i]
					- baukosten[i];
		}
		logger.exiting(getClass().getName(), "bezahlen");
	}

	/**
	 * baut eine Strasse zwischen den angegebenen Knoten
	 * 
	 * @param knoten1
	 *            der Knoten, an dem angebaut werden soll
	 * @param knoten2
	 *            der Knoten, an dem angebaut werden soll
	 * @param nochZuBauen
	 *            anzahl an Strassen, die noch gebaut werden duerfen
	 * @return anzahl an Strassen, die danach noch gebaut werden duerfen
	 */
	public int baueStrasse(final Knoten knoten1, final Knoten knoten2,
			int nochZuBauen) {
		logger.entering(getClass().getName(), "baueStrasse", new Object[] {
				knoten1, knoten2, nochZuBauen });
		boolean erlaubt = true;
		int pfad1 = -1;
		int pfad2 = -1;
		// In the start round, once both start houses are set, the road has to touch the second one
		// (HausB).
		if ((lc.getAktuelleSpielrunde() instanceof SpielrundeStart)
				&& (lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
						.getHausA() != null)
				&& (lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
						.getHausB() != null)
				&& (((knoten1 != lc.getSpielerliste()
						.get(lc.getIndexAktuellerSpieler()).getHausB())) && (knoten2 != lc
						.getSpielerliste().get(lc.getIndexAktuellerSpieler())
						.getHausB()))) {
			erlaubt = false;
		}
		// knoten2 is indexed with knoten1's path count, so both nodes are expected to have the
		// same number of path slots. Nodes are matched by coordinate string, and slot [1] of a
		// path holds the far node.
		for (int i = 0; i < knoten1.getPfade().length; i++) {
			if ((knoten1.getPfade()[i].getKnoten()[1] != null)
					&& knoten1.getPfade()[i].getKnoten()[1]
							.getKoordinatenString().equals(
									knoten2.getKoordinatenString())) {
				pfad1 = i;
				// Only knoten1's side is checked for an existing road; this method always sets
				// both sides together.
				if (knoten1.getPfade()[i].getStrasse() != null) {
					erlaubt = false;
				}
			}
			if ((knoten2.getPfade()[i].getKnoten()[1] != null)
					&& knoten2.getPfade()[i].getKnoten()[1]
							.getKoordinatenString().equals(
									knoten1.getKoordinatenString())) {
				pfad2 = i;
			}
		}
		boolean istStrasseAnKnoten1 = false;
		boolean gebaeudeAnKnoten1 = false;
		boolean istStrasseAnKnoten2 = false;
		boolean gebaeudeAnKnoten2 = false;
		if (knoten1.getGebaeude() != null) {
			if (knoten1.getGebaeude().getBesitzer() == lc.getSpielerliste()
					.get(lc.getIndexAktuellerSpieler())) {
				gebaeudeAnKnoten1 = true;
			}
		}
		if (knoten2.getGebaeude() != null) {
			if (knoten2.getGebaeude().getBesitzer() == lc.getSpielerliste()
					.get(lc.getIndexAktuellerSpieler())) {
				gebaeudeAnKnoten2 = true;
			}
		}
		for (int i = 0; i < knoten1.getPfade().length; i++) {
			if ((knoten1.getPfade()[i].getStrasse() != null)
					&& knoten1.getPfade()[i].getStrasse().getBesitzer() == lc
							.getSpielerliste().get(
									lc.getIndexAktuellerSpieler())) {
				istStrasseAnKnoten1 = true;
			}
		}
		for (int i = 0; i < knoten2.getPfade().length; i++) {
			if ((knoten2.getPfade()[i].getStrasse() != null)
					&& knoten2.getPfade()[i].getStrasse().getBesitzer() == lc
							.getSpielerliste().get(
									lc.getIndexAktuellerSpieler())) {
				istStrasseAnKnoten2 = true;
			}
		}

		// A road needs an own building or an own road at one of its two ends.
		if (!istStrasseAnKnoten1 && !gebaeudeAnKnoten1
				&& !istStrasseAnKnoten2 && !gebaeudeAnKnoten2) {
			erlaubt = false;
		}
		// pfad1 or pfad2 stays -1 when the nodes are not adjacent, and then nothing is built.
		if (erlaubt && (pfad1 != -1) && (pfad2 != -1)) {
			// Each side gets its own Strasse object that points to the opposite node.
			knoten1.getPfade()[pfad1].setStrasse(new Strasse(knoten2, lc
					.getSpielerliste().get(lc.getIndexAktuellerSpieler())));
			knoten2.getPfade()[pfad2].setStrasse(new Strasse(knoten1, lc
					.getSpielerliste().get(lc.getIndexAktuellerSpieler())));
			// Payment and piece counting happen only after both paths hold the road.
			bezahlen(0);
			nochZuBauen--;
			lc.getLb().setStrasseNochZuBauen(nochZuBauen);
			SpielrundeLogic.setzeSiegpunkte(lc.getSpielerliste(), lc.getHandelsstrasse(), lc.getRittermacht());
			lc.getAktuelleSpielrunde().kannBauen();
			lc.sendSpielerList();
			lc.sendSpielfeld();
			lc.sendRundenStatus();
			String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.bauenStrasse");
			String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
			s = s.replace("[spielerString]", spielerString);
			lc.sendStatus(s);
		} else {
			String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.bauenNichtMoeglich");
			lc.sendStatus(s, lc.getIndexAktuellerSpieler());
		}
		// On failure nochZuBauen is unchanged, so the player is asked again as long as roads
		// remain.
		if (nochZuBauen > 0) {
			lc.sendBaueStrasse(nochZuBauen);
		}
		logger.exiting(getClass().getName(), "baueStrasse", nochZuBauen);
		return nochZuBauen;
	}

	/**
	 * baut eine Siedlung an den angegebenen Knoten
	 * 
	 * @param knoten
	 *            Knoten, dem die Siedlung zugeordnet werden soll
	 * @param nochZuBauen
	 *            anzahl an Siedlungen, die noch gebaut werden duerfen
	 * @return anzahl an Siedlungen, die danach noch gebaut werden duerfen
	 */
	public int baueSiedlung(Knoten knoten, final int nochZuBauen) {
		logger.entering(getClass().getName(), "baueSiedlung", new Object[] {
				knoten, nochZuBauen });
		// Outside the start phase an adjacent own road is required, so the flag starts as false.
		int ergebnis = baueSiedlung(knoten, nochZuBauen, false);
		logger.exiting(getClass().getName(), "baueSiedlung", ergebnis);
		return ergebnis;
	}

	/**
	 * baut eine Siedlung an den angegebenen Knoten
	 * 
	 * @param knoten
	 *            Knoten, dem die Siedlung zugeordnet werden soll
	 * @param nochZuBauen
	 *            anzahl an Siedlungen, die noch gebaut werden duerfen
	 * @param strasseOk
	 *            true in der Startphase; dann wird keine angrenzende eigene
	 *            Strasse verlangt
	 * @return anzahl an Siedlungen, die danach noch gebaut werden duerfen
	 */
	private int baueSiedlung(Knoten knoten, int nochZuBauen,
			boolean strasseOk) {
		logger.entering(getClass().getName(), "baueSiedlung", new Object[] {
				knoten, nochZuBauen, strasseOk });
		// An adjacent own road always enables building, even when the caller passed false.
		for (int i = 0; i < knoten.getPfade().length; i++) {
			if ((knoten.getPfade()[i].getStrasse() != null)
					&& knoten.getPfade()[i].getStrasse().getBesitzer() == lc
							.getSpielerliste().get(
									lc.getIndexAktuellerSpieler())) {
				strasseOk = true;
			}
		}
		// Distance rule: the node and all three neighbours must be empty; a null neighbour at the
		// board edge counts as free.
		if (strasseOk && (knoten.getGebaeude() == null)
				&& ((knoten.getNachbarKnoten()[0] == null) || (knoten
						.getNachbarKnoten()[0].getGebaeude() == null))
				&& ((knoten.getNachbarKnoten()[1] == null) || (knoten
						.getNachbarKnoten()[1].getGebaeude() == null))
				&& ((knoten.getNachbarKnoten()[2] == null) || (knoten
						.getNachbarKnoten()[2].getGebaeude() == null))) {
			bezahlen(1);
			Siedlung siedlung = new Siedlung(lc.getSpielerliste().get(
					lc.getIndexAktuellerSpieler()));
			knoten.setGebaeude(siedlung);
			// A harbour is added only when this node is one of its two points.
			for (int u = 0; u < knoten.getUmland().length; u++) {
				if (knoten.getUmland()[u] instanceof LandschaftHafen) {
					if (((LandschaftHafen) knoten.getUmland()[u]).getPunkte()
							.get(0) == knoten
							|| ((LandschaftHafen) knoten.getUmland()[u])
									.getPunkte().get(1) == knoten) {
						knoten.getGebaeude()
								.getBesitzer()
								.getHaefen()
								.add(((LandschaftHafen) knoten.getUmland()[u]));
					}
				}
			}
			nochZuBauen--;
			lc.getLb().setSiedlungNochZuBauen(nochZuBauen);
			lc.setCGebaeude(lc.getCGebaeude() + 1);
			SpielrundeLogic.setzeSiegpunkte(lc.getSpielerliste(), lc.getHandelsstrasse(), lc.getRittermacht());
			lc.sendSpielerList();
			lc.sendSpielfeld();
			lc.sendRundenStatus();
			String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.bauenSiedlung");
			String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
			s = s.replace("[spielerString]", spielerString);
			lc.sendStatus(s);
		} else {
			String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.bauenNichtMoeglich");
			lc.sendStatus(s, lc.getIndexAktuellerSpieler());
		}
		lc.sendRundenStatus();
		logger.exiting(getClass().getName(), "baueSiedlung", nochZuBauen);
		return nochZuBauen;
	}

	/**
	 * upgradet die Siedlung an dem angegebenen Knoten auf eine Stadt
	 * 
	 * @param knoten
	 *            Knoten, auf dem die Siedlung, die ausgebaut werden soll
	 * @param nochZuBauen
	 *            anzahl an Staedten, die noch gebaut werden duerfen
	 * @return anzahl an Staedten, die danach noch gebaut werden duerfen
	 */
	public int baueStadt(Knoten knoten, int nochZuBauen) {
		logger.entering(getClass().getName(), "baueStadt", new Object[] {
				knoten, nochZuBauen });
		// Only an own settlement can become a city; a city or a foreign building is refused.
		if (knoten.getGebaeude() != null
				&& knoten.getGebaeude().getBesitzer().equals(
				lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()))
				&& (knoten.getGebaeude() instanceof Siedlung)) {
			bezahlen(2);
			Stadt stadt = new Stadt(lc.getSpielerliste().get(
					lc.getIndexAktuellerSpieler()));
			knoten.setGebaeude(stadt);
			nochZuBauen--;
			lc.getLb().setStadtNochZuBauen(nochZuBauen);
			lc.setCGebaeude(lc.getCGebaeude() + 1);
			SpielrundeLogic.setzeSiegpunkte(lc.getSpielerliste(), lc.getHandelsstrasse(), lc.getRittermacht());
			lc.sendSpielerList();
			lc.sendSpielfeld();
			lc.sendRundenStatus();
			String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.bauenStadt");
			String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
			s = s.replace("[spielerString]", spielerString);
			lc.sendStatus(s);
		} else {
			String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.bauenNichtMoeglich");
			lc.sendStatus(s, lc.getIndexAktuellerSpieler());
		}
		lc.sendRundenStatus();
		logger.exiting(getClass().getName(), "baueStadt", nochZuBauen);
		return nochZuBauen;
	}

	/**
	 * baut eine Entwicklungskarte
	 */
	public void baueEntwicklung() {
		logger.entering(getClass().getName(), "baueEntwicklung");
		// No affordability or stack check is made here; the card is paid for before it is drawn.
		bezahlen(3);
		lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
				.getEntwicklungskarten()
				.add(lc.getEntwicklungskartenstapel().nehmeKarte());
		// Victory points are recomputed after every purchase.
		SpielrundeLogic.setzeSiegpunkte(lc.getSpielerliste(), lc.getHandelsstrasse(), lc.getRittermacht());
		lc.sendSpielerList();
		lc.sendRundenStatus();
		String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.bauenEntwicklung");
		String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
		s = s.replace("[spielerString]", spielerString);
		lc.sendStatus(s);
		lc.sendRundenStatus();
		logger.exiting(getClass().getName(), "baueEntwicklung");
	}

	/**
	 * spielt eine Entwicklungskarte aus
	 * 
	 * @param index
	 *            des auszuspielenden Entwicklungskarte
	 */
	public void spieleEntwicklungskarte(final int index) {
		logger.entering(getClass().getName(), "spieleEntwicklungskarte", index);
		// An index outside the list throws here before any check runs.
		Entwicklung e = lc.getSpielerliste()
				.get(lc.getIndexAktuellerSpieler()).getEntwicklungskarten()
				.get(index);
		// The card has to be both playable and usable; otherwise nothing changes apart from the
		// status message.
		if (e != null && e.isSpielbar() && e.isNutzbar()) {
			String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.spieleEntwicklung");
			String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
			String entwicklungString = lc.getController().getResourceController().getResourceString(e.getName());
			s = s.replace("[spielerString]", spielerString);
			s = s.replace("[entwicklungString]", entwicklungString);
			lc.sendStatus(s);
			if (e instanceof EntwicklungskarteStrassenbau) {
				// infrastruktur[0] is the number of roads left in stock, so this card allows at
				// most two roads and none when the stock is empty.
				if (lc.getSpielerliste()
						.get(lc.getIndexAktuellerSpieler()).getInfrastruktur()[0] == 0) {
					s = lc.getController().getResourceController().getResourceString("gui.statusdialog.keineStrasseMehr");
					s = s.replace("[spielerString]", spielerString);
					lc.sendStatus(s);
				} else if (lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getInfrastruktur()[0] == 1) {
					// baueStrasse always charges through bezahlen(0); the resources are handed
					// over before the player is prompted.
					lc.getLb().setStrasseNochZuBauen(1);
					lc.getSpielerliste()
							.get(lc.getIndexAktuellerSpieler())
							.gebeRohstoffKarten(new int[] { 0, 0, 1, 1, 0 });
					lc.sendBaueStrasse(lc.getLb().getStrasseNochZuBauen());
					s = lc.getController().getResourceController().getResourceString("gui.statusdialog.eineStrasseNur");
					s = s.replace("[spielerString]", spielerString);
					lc.sendStatus(s);
				} else {
					lc.getLb().setStrasseNochZuBauen(2);
					lc.getSpielerliste()
							.get(lc.getIndexAktuellerSpieler())
							.gebeRohstoffKarten(new int[] { 0, 0, 2, 2, 0 });
					lc.sendBaueStrasse(lc.getLb().getStrasseNochZuBauen());
				}
			}
			if (e instanceof EntwicklungskarteErfindung) {
				lc.getLb().setRohstoffNochZuWaehlen(2);
				lc.sendWaehleRohstoff(lc.getLb().getRohstoffNochZuWaehlen());
			}
			if (e instanceof EntwicklungskarteMonopol) {
				lc.getLb().setMonopolNochZuWaehlen(1);
				lc.sendWaehleMonopol(lc.getLb().getMonopolNochZuWaehlen());
			}
			// Playing a knight raises the knight count, may move the largest army to this player,
			// and starts a robber move.
			if (e instanceof EntwicklungskarteRitter) {
				lc.getSpielerliste()
						.get(lc.getIndexAktuellerSpieler())
						.setRitterpunkte(
								(lc.getSpielerliste().get(
										lc.getIndexAktuellerSpieler())
										.getRitterpunkte() + 1));
				SpielrundeLogic.ueberpruefeRittermacht(lc.getSpielerliste(),
						lc.getRittermacht());
				SpielrundeLogic.setzeSiegpunkte(lc.getSpielerliste(), lc.getHandelsstrasse(), lc.getRittermacht());
				lc.sendVersetzeRaeuber();
				lc.getLb().setRaeuberNochZuVersetzen(1);
			}
			// Only one development card may be played per turn.
			lc.getAktuelleSpielrunde().setKannEntwicklungSpielen(false);
			// The card is removed even if the road card had no effect because the stock was empty.
			lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
					.getEntwicklungskarten().remove(index);
			lc.sendSpielerList();
		} else {
			String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.spieleEntwicklungNichtMoeglich");
			lc.sendStatus(s, lc.getIndexAktuellerSpieler());
		}
		lc.sendRundenStatus();
		logger.exiting(getClass().getName(), "spieleEntwicklungskarte");
	}

	/**
	 * naechster Spieler ist an der Reihe
	 * 
	 * @param direction
	 *            - vor oder zurueck
	 */
	public void naechsterSpieler(String direction) {
		logger.entering(getClass().getName(), "naechsterSpieler", direction);
		// "-" wraps from index 0 to the last player, "+" wraps from the last player to 0, and "="
		// or any other string keeps the current player. A null direction throws.
		if (direction.equals("-")) {
			if (lc.getIndexAktuellerSpieler() != 0) {
				lc.setIndexAktuellerSpieler(lc.getIndexAktuellerSpieler() - 1);
			} else {
				lc.setIndexAktuellerSpieler(lc.getSpielerliste().size() - 1);
			}
		}
		if (direction.equals("=")) {} 
		if (direction.equals("+")) {
			if (lc.getIndexAktuellerSpieler() < lc.getSpielerliste().size() - 1) {
				lc.setIndexAktuellerSpieler(lc.getIndexAktuellerSpieler() + 1);
			} else {
				lc.setIndexAktuellerSpieler(0);
			}
		}
		// The round counter grows on every call, including "=".
		lc.setCountRunden(lc.getCountRunden() + 1);
		// -1 means no winner yet; the check runs after every change of player.
		int sieger = SpielrundeLogic.ueberpruefeSieg(lc.getSpielerliste(),
				lc.getSieg());
		if (sieger != -1) {
			lc.sendSieger(sieger);
		}
		logger.exiting(getClass().getName(), "naechsterSpieler");
	}

	/**
	 * versetzt den Raeuber auf die angegebene Landschaft; ist das nicht
	 * moeglich, wird der Spieler erneut zum Versetzen aufgefordert
	 * 
	 * @param landschaft
	 *            Landschaft, auf die der Raeuber versetzt werden soll
	 * @return true wenn der Raeuber versetzt wurde, sonst false
	 */
	public boolean versetzeRaeuber(Landschaft landschaft) {
		logger.entering(getClass().getName(), "versetzeRaeuber", landschaft);
		boolean erfolg = false;
		// The robber has to move to a land tile that does not already hold it; any other choice
		// leads to a new prompt.
		if (landschaft instanceof LandschaftLand
				&& !((LandschaftLand) landschaft).isRaeuber()) {
			// The old tile is cleared before the new one is set, so only one tile carries the
			// robber.
			lc.getSpielfeld().getRaeuber().getPosition().setRaeuber(false);
			((LandschaftLand) landschaft).setRaeuber(true);
			lc.getSpielfeld().getRaeuber()
					.setPosition((LandschaftLand) landschaft);
			lc.sendSpielfeld();
			erfolg = true;
		} else {
			lc.sendVersetzeRaeuber();
			erfolg = false;
		}
		if (erfolg) {
			Knoten[] grundstuecke = landschaft.getGrundstuecke();
			ArrayList<Integer> spielerIndizes = new ArrayList<Integer>();
			// Collects each other player with a building on the tile once, whatever the number of
			// buildings they have there.
			for (int i = 0; i < grundstuecke.length; i++) {
				if ((grundstuecke[i] != null)
						&& (grundstuecke[i].getGebaeude() != null)
						&& (grundstuecke[i].getGebaeude().getBesitzer()
								.getIndex() != lc.getIndexAktuellerSpieler())) {
					boolean neu = true;
					for (int j = 0; j < spielerIndizes.size(); j++) {
						if (spielerIndizes.get(j) == grundstuecke[i]
								.getGebaeude().getBesitzer().getIndex()) {
							neu = false;
						}
					}
					if (neu) {
						spielerIndizes.add(grundstuecke[i].getGebaeude()
								.getBesitzer().getIndex());
					}
				}
			}
			lc.getLb().setSpielerBeklaueList(spielerIndizes);
			String s = lc.getController().getResourceController().getResourceString("gui.statusdialog.raeuberVerstellt");
			String spielerString = lc.getSpielerliste().get(lc.getIndexAktuellerSpieler()).getName();
			s = s.replace("[spielerString]", spielerString);
			lc.getLb().setRaeuberNochZuVersetzen(0);
			lc.sendStatus(s);
			// The first argument tells the client whether there is anyone to rob (1) or not (0).
			if (spielerIndizes.size() != 0) {
				lc.sendWaehleSpieler(1, spielerIndizes);
			} else {
				lc.sendWaehleSpieler(0, spielerIndizes);
			}
		}
		lc.sendRundenStatus();
		logger.exiting(getClass().getName(), "versetzeRaeuber", erfolg);
		return erfolg;
	}

	/**
	 * baut eine Siedlung in der Startphase
	 * 
	 * @param knoten
	 *            Knoten, der ausgewaehlt wurde, auf dem gebaut werden soll
	 * @param nochZuBauen
	 *            anzahl an Siedlungen, die noch gebaut werden duerfen
	 */
	public void baueStartSiedlung(Knoten knoten, final int nochZuBauen) {
		logger.entering(getClass().getName(), "baueStartSiedlung", new Object[] {
				knoten, nochZuBauen });
		// In the start phase no adjacent road is required. A return of 0 means the last allowed
		// settlement was built.
		if (baueSiedlung(knoten, nochZuBauen, true) == 0) {
			lc.getSpielerliste().get(lc.getIndexAktuellerSpieler())
					.setStartHaus(knoten);
			lc.sendBaueStrasse(1);
			// wenn Siedlung gebaut, darf Strasse gebaut werden
		} else {
			lc.sendBaueSiedlung(1);
			// wenn nicht gebaut, nochmal auswaehlen lassen
		}
		lc.sendRundenStatus();
		logger.exiting(getClass().getName(), "baueStartSiedlung");
	}

	/**
	 * baut eine Strasse waehrend der Startphase
	 * 
	 * @param knoten1
	 *            Knoten, an dem angebaut werden soll und einer der beiden
	 *            Knoten, die die Strasse haelt
	 * @param knoten2
	 *            Knoten, an dem angebaut werden soll und einer der beiden
	 *            Knoten, die die Strasse haelt
	 * @param nochZuBauen
	 *            anzahl an Strassen, die noch gebaut werden duerfen
	 */
	public void baueStartStrasse(Knoten knoten1, Knoten knoten2,
			final int nochZuBauen) {
		logger.entering(getClass().getName(), "baueStartStrasse", new Object[] {
				knoten1, knoten2, nochZuBauen });
		// A return of 0 means the road was built; only then does the turn pass on.
		if (baueStrasse(knoten1, knoten2, nochZuBauen) == 0) {
			lc.getAktuelleSpielrunde().naechsterSpieler();
			// naechster Spieler darf bauen, sobald gebaut wurde
		} else {
			lc.sendBaueStrasse(1);
			// wenn nicht gebaut wurde, nochmals auswaehlen lassen
		}
		lc.sendRundenStatus();
		logger.exiting(getClass().getName(), "baueStartStrasse");
	}
}

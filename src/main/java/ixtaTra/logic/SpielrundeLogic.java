/*
 * Static helpers that recompute victory points and check for a winner. setzeSiegpunkte is the
 * combined step: it reassigns the longest-road card, then the knight card, then computes each
 * player's points. Road length is measured over directed paths, going from getKnoten()[0] to
 * getKnoten()[1]. Each house seeds a way that teilWeg extends one road at a time, forking copies
 * at branches and reseeding walks in the opposite direction, and the longest way found is the road
 * length.
 */
package ixtaTra.logic;

import java.util.ArrayList;

import ixtaTra.model.Spieler;
import ixtaTra.model.entwicklung.EntwicklungSiegpunkt;
import ixtaTra.model.sonderkarte.SonderkarteRittermacht;
import ixtaTra.model.sonderkarte.SonderkarteStrasse;
import ixtaTra.model.spielfeld.Pfad;

public class SpielrundeLogic {
	/**
	 * Rewrites every player's longest-road value first, then hands the card on only when a value
	 * is strictly greater. The bar starts at the card minimum, or at the holder's length. Example:
	 * holder 5 and players at 5, 6, 7: the player with 6 takes the card, then the player with 7
	 * takes it and the player with 6 loses the flag, so ties keep the current holder.
	 */
	private static int ueberpruefeStrassen(ArrayList<Spieler> spielerliste, SonderkarteStrasse ss) {
		for (int i = 0; i < spielerliste.size(); i++) {
			spielerliste.get(i).setMax_strassenlaenge(zaehleStrasse(spielerliste.get(i)));
		}
		
		int max_Strassenlaenge = SonderkarteStrasse.getMin();
		if (ss.getBesitzer() != null)
			max_Strassenlaenge = ss.getBesitzer().getMax_strassenlaenge();
		
		for (int i = 0; i < spielerliste.size(); i++) {
			if (spielerliste.get(i).getMax_strassenlaenge() > max_Strassenlaenge) {
				max_Strassenlaenge = spielerliste.get(i).getMax_strassenlaenge();
				spielerliste.get(i).setSonderkarteStrasse(true);
				
				if (ss.getBesitzer() != null) {
					ss.getBesitzer().setSonderkarteStrasse(false);
				}
				
				ss.setBesitzer(spielerliste.get(i));
			}
		}
		
		return max_Strassenlaenge;
	}
	
	/**
	 * Works like the road check but compares Ritterpunkte directly: the bar rises during the loop
	 * and the flag passes from the previous holder to the new one.
	 */
	public static int ueberpruefeRittermacht(ArrayList<Spieler> spielerliste, SonderkarteRittermacht sr) {
		int max_Rittermacht = SonderkarteRittermacht.getMin();
		if (sr.getBesitzer() != null)
			max_Rittermacht = sr.getBesitzer().getRitterpunkte();
		
		for (int i = 0; i < spielerliste.size(); i++) {
			if (spielerliste.get(i).getRitterpunkte() > max_Rittermacht) {
				max_Rittermacht = spielerliste.get(i).getRitterpunkte();
				spielerliste.get(i).setSonderkarteRittermacht(true);
				if (sr.getBesitzer() != null)
					sr.getBesitzer().setSonderkarteRittermacht(false);
				sr.setBesitzer(spielerliste.get(i));
			}
		}
		
		return max_Rittermacht;
	}
	
	/**
	 * Returns 1 when exactly one road was used up (start count minus remaining at index 0).
	 * Returns 0 when the player has no house. House B is searched only when house A also exists.
	 */
	private static int zaehleStrasse(Spieler spieler) {
		ArrayList<ArrayList<Pfad>> alleWege = new ArrayList<ArrayList<Pfad>>();
		
		// Ueberpruefen ob genau eine Strasse gebaut wurde
		if (spieler.getAnfangsinfrastruktur()[0] - spieler.getInfrastruktur()[0] == 1) {
			return 1;
		}
		//Ueberpruefen ob mindestens 1 Haus gebaut wurde
		if (spieler.getHausA() == null && spieler.getHausB() == null)
			return 0;
		
		
		//Wenn HausA besteht
		if (spieler.getHausA() != null) {
			ArrayList<Pfad> a = new ArrayList<Pfad>();
			for (int i = 0; i < spieler.getHausA().getPfade().length; i++) {
				if (spieler.getHausA().getPfade()[i] != null && spieler.getHausA().getPfade()[i].getKnoten()[1] != null) {
					// Takes the first own road found from the inverted path; get(0) requires at
					// least one to exist. Setting i to the array length ends the loop after the
					// first usable path.
					a.add(sucheAlleNaechsteEigeneStrasse(spieler, pfadInvertieren(spieler.getHausA().getPfade()[i])).get(0));
					alleWege.add(a);
					i = spieler.getHausA().getPfade().length;
				}
			}
		}
		
		//Wenn HausA und HausB besteht
		if (spieler.getHausA() != null && spieler.getHausB() != null) {
			ArrayList<Pfad> b = new ArrayList<Pfad>();
			for (int i = 0; i < spieler.getHausB().getPfade().length; i++) {
				if (spieler.getHausB().getPfade()[i] != null && spieler.getHausB().getPfade()[i].getKnoten()[1] != null) {
					b.add(sucheAlleNaechsteEigeneStrasse(spieler, pfadInvertieren(spieler.getHausB().getPfade()[i])).get(0));
					alleWege.add(b);
					i = spieler.getHausB().getPfade().length;
				}
			}
		}
		
		alleMoeglichenWege(spieler, alleWege);
		
		// Each way is a list of roads, so the largest list size is the road length.
		int max_strassenlaenge = alleWege.get(0).size();
		for (int i = 0; i < alleWege.size(); i++) {
			if (alleWege.get(i).size() > max_strassenlaenge) {
				max_strassenlaenge = alleWege.get(i).size();
			}
		}
		
		return max_strassenlaenge;
	}
	
	/**
	 * Reads alleWege.size() on every pass, so ways that teilWeg appends during the loop are
	 * extended too.
	 */
	private static ArrayList<ArrayList<Pfad>> alleMoeglichenWege(Spieler spieler,
	        ArrayList<ArrayList<Pfad>> alleWege) {
		
		for (int i = 0; i < alleWege.size(); i++) {
			Pfad aktuellerPfad = alleWege.get(i).get(alleWege.get(i).size() - 1);
			alleWege.set(i, teilWeg(spieler, alleWege, i, aktuellerPfad));
		}
		
		return alleWege;
	}
	
	/**
	 * Extends way i from aktuellerPfad, recursing while there is exactly one continuation. Dead
	 * ends and foreign buildings add the inverted path as a new seed unless a way already starts
	 * with it, so that way is walked again in the other direction.
	 */
	private static ArrayList<Pfad> teilWeg(Spieler spieler, ArrayList<ArrayList<Pfad>> alleWege, int i,
	        Pfad aktuellerPfad) {
		
		ArrayList<Pfad> naechstePfade = sucheNichtenthalteneNaechsteEigeneStrasse(spieler, aktuellerPfad,
		        alleWege.get(i));
		
		// A building owned by someone else at the start node breaks the road there. The check also
		// skips the seed when a way starts with the path itself.
		if (aktuellerPfad.getKnoten()[0].getGebaeude() != null) {
			if (!aktuellerPfad.getKnoten()[0].getGebaeude().getBesitzer().equals(spieler)) {
				// eigene Strassenlaenge beenden
				boolean b = true;
				for (int j = 0; j < alleWege.size(); j++) {
					if (alleWege.get(j).get(0) == aktuellerPfad
					        || alleWege.get(j).get(0) == pfadInvertieren(aktuellerPfad)) {
						b = false;
					}
				}
				if (b) {
					ArrayList<Pfad> nl = new ArrayList<Pfad>();
					nl.add(pfadInvertieren(aktuellerPfad));
					alleWege.add(nl);
				}
			} else {
				if (naechstePfade.size() == 0) {
					
					boolean b = true;
					
					for (int j = 0; j < alleWege.size(); j++) {
						if (alleWege.get(j).get(0) == pfadInvertieren(aktuellerPfad)) {
							b = false;
						}
					}
					
					if (b) {
						ArrayList<Pfad> nl = new ArrayList<Pfad>();
						nl.add(pfadInvertieren(aktuellerPfad));
						alleWege.add(nl);
					}
					
				} else {
					if (naechstePfade.size() == 1) {
						alleWege.get(i).add(naechstePfade.get(0));
						teilWeg(spieler, alleWege, i, naechstePfade.get(0));
					} else if (naechstePfade.size() >= 2) {
						
						ArrayList<Pfad> neu = new ArrayList<Pfad>();
						
						for (int j = 0; j < alleWege.get(i).size(); j++) {
							neu.add(alleWege.get(i).get(j));
						}
						neu.add(naechstePfade.get(1));
						alleWege.add(neu);
						
						alleWege.get(i).add(naechstePfade.get(0));
						teilWeg(spieler, alleWege, i, naechstePfade.get(0));
					}
				}
			}
		} else {
			if (naechstePfade.size() == 0) {
				
				boolean b = true;
				
				for (int j = 0; j < alleWege.size(); j++) {
					if (alleWege.get(j).get(0) == pfadInvertieren(aktuellerPfad)) {
						b = false;
					}
				}
				
				if (b) {
					ArrayList<Pfad> nl = new ArrayList<Pfad>();
					nl.add(pfadInvertieren(aktuellerPfad));
					alleWege.add(nl);
				}
				
			} else {
				if (naechstePfade.size() == 1) {
					alleWege.get(i).add(naechstePfade.get(0));
					teilWeg(spieler, alleWege, i, naechstePfade.get(0));
				} else if (naechstePfade.size() >= 2) {
					
					ArrayList<Pfad> neu = new ArrayList<Pfad>();
					
					for (int j = 0; j < alleWege.get(i).size(); j++) {
						neu.add(alleWege.get(i).get(j));
					}
					neu.add(naechstePfade.get(1));
					alleWege.add(neu);
					
					alleWege.get(i).add(naechstePfade.get(0));
					teilWeg(spieler, alleWege, i, naechstePfade.get(0));
				}
			}
		}
		// Returns the same list object, so the set call in alleMoeglichenWege stores it back
		// unchanged.
		return alleWege.get(i);
	}
	
	/**
	 * Lists own roads at the end node that are not already in the way in either direction and do
	 * not lead back to the start node. Only nodes that are empty or carry the player's own
	 * building are passed.
	 */
	private static ArrayList<Pfad> sucheNichtenthalteneNaechsteEigeneStrasse(Spieler spieler, Pfad aktuellerPfad,
	        ArrayList<Pfad> weg) {
		ArrayList<Pfad> naechstePfade = new ArrayList<Pfad>();
		
		for (int i = 0; i < aktuellerPfad.getKnoten()[1].getPfade().length; i++) {
			if (aktuellerPfad.getKnoten()[1].getPfade()[i] != null
			        && aktuellerPfad.getKnoten()[1].getPfade()[i].getStrasse() != null
			        && aktuellerPfad.getKnoten()[1].getPfade()[i].getStrasse().getBesitzer().equals(spieler)
			        && !weg.contains(aktuellerPfad.getKnoten()[1].getPfade()[i])
			        && !weg.contains(pfadInvertieren(aktuellerPfad.getKnoten()[1].getPfade()[i]))
			        && !aktuellerPfad.getKnoten()[0].equals(aktuellerPfad.getKnoten()[1].getPfade()[i].getKnoten()[1])) {
				
				if ((aktuellerPfad.getKnoten()[1].getGebaeude() == null)
				        || (aktuellerPfad.getKnoten()[1].getGebaeude().getBesitzer() == spieler)) {
					
					naechstePfade.add(aktuellerPfad.getKnoten()[1].getPfade()[i]);
				}
			}
		}
		
		return naechstePfade;
	}
	
	/**
	 * Applies the same ownership and building filter without excluding roads already walked; used
	 * only to seed the first road at a house.
	 */
	private static ArrayList<Pfad> sucheAlleNaechsteEigeneStrasse(Spieler spieler, Pfad aktuellerPfad) {
		ArrayList<Pfad> naechstePfade = new ArrayList<Pfad>();
		
		for (int i = 0; i < aktuellerPfad.getKnoten()[1].getPfade().length; i++) {
			if (aktuellerPfad.getKnoten()[1].getPfade()[i] != null
			        && aktuellerPfad.getKnoten()[1].getPfade()[i].getStrasse() != null
			        && aktuellerPfad.getKnoten()[1].getPfade()[i].getStrasse().getBesitzer().equals(spieler)) {
				
				if ((aktuellerPfad.getKnoten()[1].getGebaeude() == null)
				        || (aktuellerPfad.getKnoten()[1].getGebaeude().getBesitzer() == spieler))
					naechstePfade.add(aktuellerPfad.getKnoten()[1].getPfade()[i]);
			}
		}
		
		return naechstePfade;
	}
	
	/**
	 * Finds the path at the end node whose end is the start node. It returns null when there is
	 * none or when either node is null, and the last match wins.
	 */
	private static Pfad pfadInvertieren(Pfad pfad) {
		
		Pfad neuerPfad = null;
		
		if (pfad != null && pfad.getKnoten()[1] != null) {
			for (int k = 0; k < pfad.getKnoten()[1].getPfade().length; k++) {
				if (pfad.getKnoten()[1].getPfade()[k] != null
				        && pfad.getKnoten()[1].getPfade()[k].getKnoten()[1] != null
				        && pfad.getKnoten()[0] != null
				        && pfad.getKnoten()[1].getPfade()[k].getKnoten()[1].equals(pfad.getKnoten()[0])) {
					neuerPfad = (pfad.getKnoten()[1].getPfade()[k]);
				}
			}
			return neuerPfad;
		} else
			return neuerPfad;
	}
	
	/**
	 * Returns the index of the first player whose points reach sieg, otherwise -1. List order
	 * decides when several players qualify.
	 */
	public static int ueberpruefeSieg(ArrayList<Spieler> spielerliste, int sieg) {
		int gewinner = -1;
		for (int i = 0; i < spielerliste.size(); i++) {
			if (spielerliste.get(i).getSiegpunkte() >= sieg) {
				gewinner = i;
				return gewinner;
			}
		}
		return gewinner;
	}
	
	public static void setzeSiegpunkte(ArrayList<Spieler> spielerliste, SonderkarteStrasse ss, SonderkarteRittermacht sr) {
		// The special cards must be reassigned before the points that depend on them are read.
		ueberpruefeStrassen(spielerliste, ss);
		ueberpruefeRittermacht(spielerliste, sr);
		
		for (int i = 0; i < spielerliste.size(); i++) {
			Spieler s = spielerliste.get(i);
			// Each built settlement (index 1) counts 1 and each city (index 2) counts 2, where
			// built means start count minus remaining. Example: 5 to 3 settlements and 4 to 3
			// cities gives 2 + 2 = 4.
			int siegpunkte = (s.getAnfangsinfrastruktur()[1] - s.getInfrastruktur()[1])*1 + (s.getAnfangsinfrastruktur()[2] - s.getInfrastruktur()[2])*2;
			
			if (s.isHatLaengsteStrasse())
				siegpunkte += SonderkarteStrasse.getSiegpunkte();
			if (s.isHatGroessteRittermacht())
				siegpunkte += SonderkarteRittermacht.getSiegpunkte();
			
			/* Abgezogene Siegpunkte verrechnen */
			siegpunkte += s.getSiegpunkteAbgezogen();
			// The visible value is stored before victory-point cards are added, so those cards
			// count only in setSiegpunkte. Example: visible 7 plus two EntwicklungSiegpunkt cards
			// gives 9.
			s.setSichtbareSiegpunkte(siegpunkte);
			
			
			/* Siegpunktkarten dazurechnen */
			for (int j = 0; j < s.getEntwicklungskarten().size(); j++) {
				if (s.getEntwicklungskarten().get(j) instanceof EntwicklungSiegpunkt) {
					siegpunkte++;
				}
			}

			s.setSiegpunkte(siegpunkte);
		}
	}

}

package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EEmisListObject;
import de.renrorel.bube.object.EEvListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.EEvListComparator;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Ableitung der NaviTableBase Bean fuer Entstehungsvorgaenge.
 * <p>
 * In diesem Bean werden nur Informationen geladen, die man fuer die Auflistung in der Entstehungsvorgang Liste braucht.
 */
public class EEvListBean extends NaviTableBase implements Serializable {

	/**
	 * Changing this value makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 940683976404480880L;

	private static final Logger log = Logger.getLogger(EEvListBean.class);

	/**
	 * SQL text and transaction events go to the separate "database" logger.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Property Schluessel (= Klassename)
	 */
	public static final String CLASS_KEY = "EEvListBean";

	/**
	 * Tabellenname
	 */
	public static final String DATATABLE = "e_ev";

	/**
	 * Starts as an empty array rather than null, so getTrefferAnzahl returns 0 and reloadListe
	 * loads on first use.
	 */
	private EEvListObject list[] = new EEvListObject[0];
	private int length = 0;

	// Variablen fuer Sortierungen
	private String sortierSpalte = null;
	private String sortierRichtg = null;

	/**
	 * Getter-Methode ('EEvListObject' mit uebergebenem Index)
	 * 
	 * @param key Index des Eintrags
	 * @return Objekt mit Eintragsinformation oder null, falls kein Eintrag geladen.
	 */
	public EEvListObject getListe(int key) {
		// An index out of range returns null instead of throwing.
		if (key >= 0 && key < list.length) {
			return list[key];
		}

		return null;
	}

	/**
	 * Setter-Methode ('EEvListObject' mit uebergebenem Index)
	 * 
	 * @param key Index des Eintrags
	 * @param list Objekt mit Eintragsinformationen
	 */
	public void setListe(int key, EEvListObject list) {
		// An index out of range is silently ignored.
		if (key >= 0 && key < this.list.length) {
			this.list[key] = list;
		}
	}

	/**
	 * Getter-Methode ('EEvListObject')
	 * 
	 * @return Objekt mit Eintragsinformationen
	 */
	public EEvListObject[] getListe() {
		return list;
	}

	/**
	 * Setter-Methode ('EEvListObject')
	 * 
	 * @param list Objekt mit Eintragsinformationen
	 */
	public void setListe(EEvListObject[] list) {
		// null is accepted; getTrefferAnzahl, reloadListe and getListeNavi treat it like an empty
		// list.
		this.list = list;
	}

	/**
	 * Wenn <b>nicht</b> mindestens ein Wert geladen ist, sollen wieder aus der Datenbank alle Werte geladen werden.
	 * <p>
	 * Anderenfalls werden keine weiteren Werte geladen, da man diese schon besitzt.
	 * 
	 * 
	 * @param refkey Schluessel fuer Anlagenteil
	 * @param refanl Anlagenschluessel
	 * @param sortierSpalte Sortierspaltenname
	 * @param sortierRichtg Sortierrichtung
	 * @param userObject Benutzerobjekt
	 * @param jahr Jahr
	 * @param land Nation
	 * @param loadSpecialJoins Spezial-Joins laden (an die Emissionsliste weitergegeben)
	 * @param loadList Emissionen mitladen
	 * @exception ParameterException nicht korrekter Methodenparameter
	 * @exception HibernateException Bei Fehler bei Hibernate
	 * @exception Exception Sonstige Exception
	 */
	public void reloadListe(Long refkey, Long refanl, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr,
			String land, boolean loadSpecialJoins, boolean loadList) throws ParameterException, HibernateException, Exception {
		// Loading happens only when nothing is held. An empty previous result therefore queries
		// the database again on every call.
		if (list == null || list.length <= 0) {
			loadListe(refkey, refanl, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, loadList);
		}
	}

	/**
	 * Ermittlung der Gesamtmenge der Entstehungsvorgaenge fuer ein bestimmtes Objekt. Es wird eine neue Hibernate-Session angelegt.
	 * 
	 * @param refkey Schluessel fuer Anlagenteil
	 * @param refan Anlagenschluessel
	 * @param sortierSpalte Sortierspaltenname
	 * @param sortierRichtg Sortierrichtung
	 * @param userObject Benutzerobjekt
	 * @param jahr Jahr
	 * @param land Nation
	 * @param loadSpecialJoins Spezial-Joins laden (an die Emissionsliste weitergegeben)
	 * @param loadList Emissionen mitladen
	 * @exception ParameterException nicht korrekter Methodenparameter
	 * @exception HibernateException Bei Fehler bei Hibernate
	 * @exception Exception Sonstige Exception
	 */
	public void loadListe(Long refkey, Long refan, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr,
			String land, boolean loadSpecialJoins, boolean loadList) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
		log.debug("Methodenparameter -> loadList: " + loadList);

		// refkey 0 is accepted; only null or negative values are rejected. sess is not checked
		// here because it is opened below.
		if (refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr)) {
			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr
					+ ") nicht korrekt");
		} else {
			Session sess = null;
			Transaction trx = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try {
				loadListe(refkey, refan, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, loadList, sess);

				// Both branches commit the transaction begun above; the constant only chooses how
				// it is reached.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}

				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}

				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// The session is always closed. A close failure is rethrown and replaces any
				// exception already in flight, as does a rollback failure.
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Ermittlung der Gesamtmenge der Entstehungsvorgaenge fuer ein bestimmtes Objekt.
	 * <p>
	 * Eine bereits bestehende Hibernate-Session wird uebergeben.
	 * 
	 * @param refkey Schluessel fuer Anlagenteil
	 * @param refan Anlagenschluessel
	 * @param sortierSpalte Sortierspaltenname
	 * @param sortierRichtg Sortierrichtung
	 * @param userObject Benutzerobjekt
	 * @param jahr Jahr
	 * @param land Nation
	 * @param loadSpecialJoins Spezial-Joins laden (an die Emissionsliste weitergegeben)
	 * @param loadList Emissionen mitladen
	 * @param sess Hibernate-Session
	 * @exception ParameterException nicht korrekter Methodenparameter
	 * @exception HibernateException Bei Fehler bei Hibernate
	 * @exception Exception Sonstige Exception
	 */
	public void loadListe(Long refkey, Long refan, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr,
			String land, boolean loadSpecialJoins, boolean loadList, Session sess) throws ParameterException, HibernateException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
		log.debug("Methodenparameter -> loadList: " + loadList);
		log.debug("Methodenparameter -> sess: " + sess);

		if (refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr) || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr
					+ ") oder sess (" + sess + ") nicht korrekt");
		} else {

			// sortierSpalte and sortierRichtg are concatenated straight into the ORDER BY text.
			// Only a column accepted against EEvListComparator.SORTCOLS and exactly "ASC" or
			// "DESC" get through; lower case is rejected.
			if (!SQLBasicFunktionBean.checkDBSort(EEvListComparator.SORTCOLS, sortierSpalte)) {
				log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
			} else if (BasicFunktionBean.isEmpty(sortierRichtg)
					|| !("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg))) {
				log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
			} else {
				String table = "";
				// Quelle und Kennzeichen, ob Emissionen zum Entstehungsvorgang vorhanden sind
				String join = "LEFT OUTER JOIN e_quelle ON " + DATATABLE + ".refque = e_quelle.intkey LEFT OUTER JOIN (SELECT e_emis.refkey, 'J' AS eemis FROM e_emis LEFT OUTER JOIN "
						+ DATATABLE + " ON " + DATATABLE + ".intkey = e_emis.refkey WHERE " + DATATABLE + ".refkey = " + refkey
						+ " GROUP BY e_emis.refkey) eemis_temp ON " + DATATABLE + ".intkey = eemis_temp.refkey";
				// The eemis_temp subquery in join yields one row, marked 'J', per ev of this
				// refkey that has e_emis rows. Through the outer join, ev without emissions get
				// NULL in iseemis and end up as "Nein".
				String where = "";
				String query = null;				
				Vector vec = new Vector(1, 1);
				List listItemsTemp = new ArrayList();
				
				// Entstehungsvorgang-Emissionen
				EEmisListBean eEmisListBean = new EEmisListBean();

				// SELECT- und FROM-Teil
				String select = DATATABLE + ".intkey, " + DATATABLE + ".ebvnr," + "e_quelle" + ".quellnr," + DATATABLE
						+ ".ebvbez," + DATATABLE + ".ebvart," + "r3007" + ".ktext AS ebvartktext," + DATATABLE
						+ ".gdauer," + DATATABLE + ".abgasvol," + DATATABLE + ".feuchte," + DATATABLE + ".temper," + "eemis_temp.eemis AS iseemis,"
						+ DATATABLE
						+ ".zustand," + DATATABLE + ".geheim AS geheimktext," + DATATABLE + ".refque," + "e_quelle" + ".quellbez,"
						+ "e_quelle" + ".refanl AS equellerefanl,"						
						+ "SUBSTR((" + "'000000000000'" + " || " + DATATABLE + ".ebvnr), (LENGTH((" + "'000000000000'"
						+ " || " + DATATABLE + ".ebvnr)) - (" + 12 + " - 1)), " + 12 + ") AS ebvnrformat,"
						+ "SUBSTR((" + "'000000000000'" + " || " + "e_quelle" + ".quellnr), (LENGTH((" + "'000000000000'"
						+ " || " + "e_quelle" + ".quellnr)) - (" + 12 + " - 1)), " + 12 + ") AS quellnrformat";
				// The two formatted columns in the select left-pad to 12 characters by prefixing
				// twelve zeros and keeping the last 12. For example, ebvnr "42" gives a
				// 14-character string, start 14 - 11 = 3, result "000000000042". Values longer
				// than 12 characters keep only their last 12.
				String from = DATATABLE;

				// Eigentlicher Hibernate-Query
				Query qry = null;

				// Ergebnis-Array aus der Hibernate-Query-Funktion
				Object obj[] = null;
				
				// Entstehungsvorgang-Emissionen
				EEmisListObject eEmisListObject[] = null;
				
				// Temporaere Variablen
				String geheim = null;
				String istgen = null;
				String zustand = null;

				// Joins aufbauen
				
				// Referenztabelle fuer die Art des Entstehungsvorgangs
				table = "r3007";
				join += " LEFT OUTER JOIN " + table + " ON "
						+ SQLBerechtigungBean.whereReferenzDefault(DATATABLE + ".ebvart = " + table + ".schl", table, jahr, land, userObject);				

				// WHERE-Teil
				// Parent-Zuordnung
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				where += DATATABLE + ".refkey = " + refkey;
				
				// Anlage
				if(refan != null && refan > 0){
					// refan null or not positive selects ev without an Anlage (refan IS NULL), not
					// ev of all Anlagen.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					
					where += DATATABLE + ".refan = " + refan;
				} else {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					
					where += DATATABLE + ".refan IS NULL";
				}

				// Query zusammensetzen
				if (BasicFunktionBean.isEmpty(where)) {
					query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
				} else {
					query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + sortierSpalte + " "
							+ sortierRichtg;
				}
				database.debug("SQL-Query: \"" + query + "\"");

				try {
					log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

					// The order of these scalars fixes the obj[] indices read below and the
					// argument order of the EEvListObject constructor. Inserting or moving a
					// scalar shifts every index after it.
					qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG)
							.addScalar("ebvnr", Hibernate.STRING)
							.addScalar("quellnr", Hibernate.STRING)							
							.addScalar("ebvbez", Hibernate.STRING)
							.addScalar("ebvart", Hibernate.STRING)
							.addScalar("ebvartktext", Hibernate.STRING)
							.addScalar("gdauer", Hibernate.BIG_DECIMAL)
							.addScalar("abgasvol", Hibernate.BIG_DECIMAL)
							.addScalar("feuchte", Hibernate.SHORT)
							.addScalar("temper", Hibernate.SHORT)
							.addScalar("iseemis", Hibernate.STRING)
							.addScalar("zustand", Hibernate.STRING)
							.addScalar("geheimktext", Hibernate.STRING)
							.addScalar("refque", Hibernate.LONG)
							.addScalar("quellbez", Hibernate.STRING)
							.addScalar("equellerefanl", Hibernate.LONG);
					listItemsTemp = qry.list();

					if (listItemsTemp != null) {
						Iterator iter = listItemsTemp.iterator();

						while (iter.hasNext()) {
							obj = (Object[]) iter.next();

							// Rows without intkey are dropped, so getTrefferAnzahl can be smaller
							// than the row count of the query.
							if (obj != null && obj[0] != null) {
								// The same eEmisListBean serves every row, so the reset keeps one
								// ev's emissions from carrying over to the next row when loadList
								// is false or getListe() returns null.
								eEmisListObject = null;		
								
								if (loadList) {
									// Emissions are loaded in the caller's session and
									// transaction, one query per ev row.
									eEmisListBean.loadListe((Long)obj[0], "2", "ASC", userObject, jahr, land, loadSpecialJoins, sess);
									
									if(eEmisListBean.getListe() != null){
										eEmisListObject = eEmisListBean.getListe();
									}									
								}
								
								// obj[12] is geheimktext: only "J" gives "Ja"; null, empty or any
								// other value gives "Nein".
								if (BasicFunktionBean.isNotEmpty((String) obj[12]) && "J".equals(obj[12])) {
									geheim = "Ja";
								} else {
									geheim = "Nein";
								}
								if (BasicFunktionBean.isNotEmpty((String) obj[10]) && "J".equals(obj[10])) {
									istgen = "Ja";
								} else {
									istgen = "Nein";
								}
								// obj[11] is zustand: "1" maps to E, "2" and "3" map to B, and
								// anything else, including null, maps to null.
								if (BasicFunktionBean.isNotEmpty((String) obj[11]) && "1".equals(obj[11])) {
									zustand = "E";
								} else if (BasicFunktionBean.isNotEmpty((String) obj[11])
										&& ("2".equals(obj[11]) || "3".equals(obj[11]))) {
									zustand = "B";
								} else {
									zustand = null;
								}

								vec.add(new EEvListObject((Long) obj[0], (String) obj[1], (String) obj[2], (String) obj[3], (String) obj[4], (String) obj[5],
										(BigDecimal) obj[6], (BigDecimal) obj[7], (Short) obj[8], (Short) obj[9], istgen, zustand,
										geheim, (Long) obj[13], (String) obj[14], (Long) obj[15], eEmisListObject));
							}
						}
					}

					if (vec != null && vec.size() > 0) {
						// list is replaced only after every row has been converted. If an
						// exception is thrown inside the loop, the previously loaded list stays in
						// place.
						list = (EEvListObject[]) vec.toArray(new EEvListObject[vec.size()]);
					} else {
						list = new EEvListObject[0];
					}

					log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
				} catch (HibernateException e) {
					database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
					throw e;
				} catch (Exception ex) {
					log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
					throw ex;
				}
				
				// Aktuelle sortierSpalte und Richtung setzen
				this.sortierSpalte = sortierSpalte;
				this.sortierRichtg = sortierRichtg;
				
				// Navigationsstartwerte setzen
				resetLength();
				// Length is reset before navigation restarts on the first page, so
				// getAnzeigeLaenge falls back to the per-page count.
				NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));				

			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Ermittlung der Trefferanzahl
	 * 
	 * @return Trefferzahl fuer dieses Bean
	 */
	public int getTrefferAnzahl() {
		// A null list counts as zero hits.
		return (list != null ? list.length : 0);
	}

	/**
	 * Getter-Methode ('length')
	 * 
	 * @return Anzeigenlaenge fuer ein Bean (in Navibuttonfunktionen verwendet)
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Setter-Methode ('length')
	 * 
	 * @param length Anzeigenlaenge fuer ein Bean (in Navibuttonfunktionen verwendet)
	 */
	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * Anzeigenlaenge soll auf die Anzahl der Eintraege pro Seite gesetzt werden
	 * 
	 */
	public void resetLength() {
		length = 0;
	}

	/**
	 * Anzeigenlaenge soll auf die Gesamtzahl der geladenen Eintraege gesetzt werden.
	 * 
	 */
	public void setAllLength() {
		length = getTrefferAnzahl();
	}

	/**
	 * Anzeigenlaenge ermitteln
	 * 
	 * @return Anzeigenlaenge
	 */
	public int getAnzeigeLaenge() {
		// A length of 0 means one page of getAnzahlProSeite entries. setAllLength shows all
		// entries, but with an empty list it sets 0 and falls back to the page size.
		if (getLength() == 0) {
			return getAnzahlProSeite();
		} else {
			return getLength();
		}
	}

	/**
	 * Getter-Methode ('EEvListObject' der aktuellen Seite)
	 * 
	 * @return Eintraege der aktuellen Seite
	 */
	public EEvListObject[] getListeNavi() {
		log.debug("Methodenbeginn");

		Vector vec = new Vector(1, 1);
		EEvListObject temp[] = null;

		// Example: start 20, page length 10, 25 entries gives indices 20 to 24, five entries. A
		// start index at or beyond the end yields an empty array, never null.
		if (list != null && list.length >= getStartIndex()) {
			for (int i = getStartIndex(); i < list.length && i < (getStartIndex() + getAnzeigeLaenge()); i++) {
				vec.add(list[i]);
			}
		}

		if (vec != null && vec.size() > 0) {
			temp = (EEvListObject[]) vec.toArray(new EEvListObject[vec.size()]);
		} else {
			temp = new EEvListObject[0];
		}

		log.debug("Rückgabeparameter <- " + temp);
		return temp;
	}
	
	/**
	 * Sortierung der Eintaege
	 * 
	 * @param column Sortierspaltenname
	 * @param direction Sortierrichtung
	 */
	public void sort(String column, String direction) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);
		
		// Sorts only the loaded array in memory without querying again. column and direction are
		// not checked here, and the stored sort fields change only when something was sorted.
		if (list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {
			Arrays.sort(list, new EEvListComparator(column, direction));
			
			// Aktuelle sortierSpalte und Richtung setzen
			sortierSpalte = column;
			sortierRichtg = direction;
		}
		
		log.debug("Methodenende");
	}	

	/**
	 * Getter-Methode ('sortierSpalte')
	 * 
	 * @return Aktuelle sortierSpalte
	 */
	public String getSortierSpalte() {
		return sortierSpalte;
	}

	/**
	 * Getter-Methode ('sortierRichtg')
	 * 
	 * @return Aktuelle Sortierrichtung
	 */
	public String getSortierRichtg() {
		return sortierRichtg;
	}

	/**
	 * Setter-Methode ('sortierSpalte')
	 * 
	 * @param sortierSpalte Sortierspalte
	 */
	public void setSortierSpalte(String sortierSpalte) {
		this.sortierSpalte = sortierSpalte;
	}

	/**
	 * Setter-Methode ('sortierRichtg')
	 * 
	 * @param sortierRichtg Sortierrichtung
	 */
	public void setSortierRichtg(String sortierRichtg) {
		this.sortierRichtg = sortierRichtg;
	}
	
	/**
	 * Sortierspalte und Sortierrichtung zuruecksetzen
	 * 
	 */
	public void resetSortier() {
		this.sortierSpalte = null;
		this.sortierRichtg = null;
	}	
}

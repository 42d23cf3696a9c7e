package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Business logic for p_betrieb entries: copying from an earlier year and running the plausibility
 * checks.
 */
public class PBetriebBean extends AbstractBean<PBetriebObject, Long> implements Serializable {

	private final static Logger log = Logger.getLogger(PBetriebBean.class);
	private final static Logger database = Logger.getLogger("database");

	public int copyJahrEintrag(String jahr, String newJahr, Long pBetriebIntkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
							   boolean setDefaultBearb, boolean setSpecialBearb, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> pBetriebIntkey: " + pBetriebIntkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);		
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);		
		log.debug("Methodenparameter -> sess: " + sess);

		String sLog = "";
		String where = "";		

		if (BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(newJahr) || 
			pBetriebIntkey == null || userObject == null || rechteBean == null || sess == null) {
			sLog = "Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), pBetriebIntkey (" + pBetriebIntkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt";
			log.warn(sLog);
			throw new ParameterException(sLog);
		}

		PBetriebObject itemValue = null;
		Object[] intkeysObject = null;
		Vector<Long> vec = new Vector<Long>(1,1);
		Long[] intkeys = null;
		int iStatus = 0;
		try {				
			itemValue = loadEintrag(pBetriebIntkey, userObject, sess);
			
			//where: Eintraege derselben Arbeitsstaette aus frueheren Jahren
			where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getAstnr())) + "'" +
					" AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'" +
					" AND jahr<'" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'" +
					" AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand())) + "'";
			where = SQLBerechtigungBean.whereS_ArbDatenList(where, "p_betrieb", userObject);
			//juengster Eintrag zuerst
			where += " ORDER BY jahr DESC";
			intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "p_betrieb", where, Hibernate.LONG, sess);
			if (intkeysObject != null && intkeysObject.length > 0) {
				// Only the first key is used. Because of ORDER BY jahr DESC, that is the most
				// recent earlier year of this site.
				vec.add((Long) intkeysObject[0]);
			}

			//konvertieren
			if (vec != null && vec.size() > 0) {
				intkeys = vec.toArray(new Long[vec.size()]);
			} else {
				intkeys = null;
			}
			// If no earlier entry exists, nothing is copied and 0 is returned.
			if (intkeys != null) {				
				iStatus = copyEintraege(intkeys, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, false, true,sess);
				// Schwellw is reset to "0" on the entry passed in, and only after a copy from an
				// earlier year.
				saveSchwellw(pBetriebIntkey, "0", userObject, sess);
			}
					
		} catch (HibernateException e) {					
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;						
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;			
		}
		
		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}

	public PruefObject pruefeEintrag(Long intkey, PruefObject oPruef, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
		}

		PTaetBean pTaetBean = new PTaetBean();
		PFreisBean pFreisBean = new PFreisBean();
		PVabfBean pVabfBean = new PVabfBean();
		PVabwBean pVabwBean = new PVabwBean();
		ZPruefBean zPruefBean = new ZPruefBean();
		ZPruefObject zpruef = null;
		PBetriebObject item = null;
		String modulWhere = "";
		String modulJoin = "";
		String modulFields = "";
		String text = "";
		String sLandname = "";
		String sBehname = "";
		String table = "";
		String where = "";
		int iAnf = 0;
		int iEnd = 0;
		Long refkey = null;
		int ebene = 0;
		int i = 0;
		int errors = 0;
		int warns = 0;
		String sField = "";
		String sVal = "";

		try {

			//p_betrieb
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'p_betrieb' wird geladen");
			item = loadEintrag(intkey, userObject, sess);

			// For user groups 9 and 10, an entry whose bearb is above 1 is not checked. The error
			// count is set to -1 and no text or date is saved.
			if ((userObject.getBenutzgr().intValue() == 9 || userObject.getBenutzgr().intValue() == 10)  
					&& (BasicFunktionBean.convertInt(item.getBearb()) > 1)) {
				oPruef.setErrors(-1);
				return oPruef;
			}

			//Pruefkriterien fuer p_betrieb
			ZPruefObject[] qry = zPruefBean.modulKriterien("p_betrieb", item.getLand(), item.getJahr(), userObject, sess);
			// Without criteria for this land and year, nothing is checked, no text is added and
			// neither release nor check date is saved.
			if (qry != null && qry.length > 0) {
				//Länderspezifische Tabelle
				table = "r1001";
				where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
						table, BasicFunktionBean.changeStringNull(item.getJahr()), BasicFunktionBean.changeStringNull(item.getLand()), userObject);
				if (BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += table + ".schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getLand())) + "'";
				sLandname = (String) SQLBasicFunktionBean.findDBValue("ktext", table, where, Hibernate.STRING,sess);

				//Behördentabelle je nach Land
				table = "r1002";
				where = "";
				where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
						table, BasicFunktionBean.changeStringNull(item.getJahr()), BasicFunktionBean.changeStringNull(item.getLand()), userObject);
				if (BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += table + ".schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr())) + "'";
				sBehname = (String) SQLBasicFunktionBean.findDBValue("ltext", table, where, Hibernate.STRING,sess);

				//header
				String header = "";
				// ebene stays 0 here, so the replicate calls add no indentation.
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
				header += "Berichtsjahr: " + item.getJahr();
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
				header += "Land: " + sLandname;
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
				header += "Behörde: " + item.getBehnr() + " - " + sBehname;
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);				
				header += "Kenn-Nr.: " + item.getKennnr();
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
				header += "Name:";
				header += " " + BasicFunktionBean.changeStringEmpty(item.getName1());
				header += " " + BasicFunktionBean.changeStringEmpty(item.getName2());
				header += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);				

				text += "\n" + "" + BasicFunktionBean.replicate(" ", ebene);				

				// The module name is taken from the first criterion, because all criteria were
				// loaded for "p_betrieb".
				text += "Modul: " + qry[0].getModul();

				for (int j=0; j<qry.length ;j++) {
					// i counts every criterion evaluated, hit or not, and is added to the record
					// count.
					i++;
					zpruef = qry[j];

					//zusaetzliche where-Bedingungen in der Tabelle zpruef werden mit p_betrieb.intkey = intkey kombiniert
					if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
						modulWhere = " p_betrieb.intkey = " + intkey + " AND " + zpruef.getXwhere();
					} else {
						modulWhere = " p_betrieb.intkey = " + intkey;
					}

					//zusaetzliche join-Bedingungen in der Tabelle zpruef
					if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
						modulJoin = " " + zpruef.getXjoin();
					} else {
						modulJoin = "";
					}

					//Eintrag pruefen mit Kriterien
					oPruef.setVal1(null);

					// An xwhere of exactly "$" marks a special check handled in code. Otherwise
					// the criterion hits when the join and where clauses still match this
					// p_betrieb row. A non-null refkey means a hit.
					if ("$".equals(zpruef.getXwhere())) {
						refkey = pruefeSpecial(intkey, oPruef, zpruef, userObject, sess);										
					} else {
						refkey = (Long) SQLBasicFunktionBean.findDBValue("distinct p_betrieb.intkey", "p_betrieb" + modulJoin, modulWhere, Hibernate.LONG,sess);
					}

					if (refkey != null) {
						text += "\n" + BasicFunktionBean.replicate(" ", ebene);
						text += ("e".equals(zpruef.getTyp())?"Fehler":"Hinweis");
						text += " " + zpruef.getNr();
						text += " - " + zpruef.getBeschreibung();
						//Parameter fuer Text
						modulFields = zpruef.getXfields();

						// xfields is a semicolon-separated list of columns, e.g.
						// "p_betrieb.name1;x.y". Each column is read for this row, the part before
						// the dot is cut off, and "$name1" and "$y" in the text are replaced by
						// the values.
						while (!BasicFunktionBean.isEmpty(modulFields)) {
							sField = "";
							iAnf = 0;
							iEnd = modulFields.indexOf(";",iAnf);
							if (iEnd == -1) {
								sField = modulFields.substring(iAnf);
								modulFields = "";
							} else {
								sField = modulFields.substring(iAnf, iEnd);
								modulFields = modulFields.substring(iEnd + 1);
							}

							//ist val1 gesetzt, wird der Platzhalter 'abstand' ersetzt
							if (!BasicFunktionBean.isEmpty(oPruef.getVal1()))
								sField = "abstand";

							if (BasicFunktionBean.isNotEmpty(sField)) {
								if (BasicFunktionBean.isEmpty(oPruef.getVal1()) ) {
									//Wert aus der Datenbank
									sVal = (String) SQLBasicFunktionBean.findDBValue("distinct " + sField, "p_betrieb" + modulJoin, modulWhere, Hibernate.STRING,sess);										
								} else {
									//Wert aus der Sonderpruefung
									sVal = oPruef.getVal1();									
								}
								if (BasicFunktionBean.isEmpty(sVal)) {
									sVal = BasicFunktionBean.defaultString(sVal);
								}


								sField = sField.substring(sField.indexOf(".") + 1);
								text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
							}
						}

						// Only types "e" and "w" are counted. The text of any other type is kept
						// only if some error or warning also occurred.
						if ("e".equals(zpruef.getTyp())) {
							errors++;
						} else if ("w".equals(zpruef.getTyp())) {
							warns++;
						}
					}
				}

				// The header is always appended. The hit texts are appended only when at least one
				// error or warning occurred.
				oPruef.setText(oPruef.getText() + header);
				if (errors + warns > 0) {
					oPruef.setText(oPruef.getText() + text);
				}

				//pruefe p_taet, p_freis, p_vabf, p_vabw

				//p_taet
				oPruef = pTaetBean.pruefeEintraege(item.getIntkey(), item.getLand(), item.getJahr(), oPruef, userObject, sess);

				//p_freis
				oPruef = pFreisBean.pruefeEintraege(item.getIntkey(), item.getLand(), item.getJahr(), oPruef, userObject, sess);

				//p_vabf
				oPruef = pVabfBean.pruefeEintraege(item.getIntkey(), item.getLand(), item.getJahr(), oPruef, userObject, sess);

				//p_vabw
				oPruef = pVabwBean.pruefeEintraege(item.getIntkey(), item.getLand(), item.getJahr(), oPruef, userObject, sess);			

				text = "\n";
				text += "++++++++++ ";
				text += "\n";
								
				oPruef.setText(oPruef.getText() + text);
				oPruef.setErrors(oPruef.getErrors() + errors);
				oPruef.setWarns(oPruef.getWarns() + warns);
				// The sub-checks have already updated oPruef, so this method's own counts are
				// added on top of theirs.
				oPruef.setRecords(oPruef.getRecords() + i);
				
				//save
				if (oPruef.getErrors() == 0) {
					saveFreigabeEintrag(intkey, true, userObject, rechteBean, sess);
				}
				savePruefDatum(intkey, true, userObject, rechteBean, sess);				
			}

			log.debug("Gesamt-Eintragsmenge aus Tabelle 'p_betrieb' erfolgreich geladen");

		} catch (HibernateException e) {					
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;						
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;			
		}

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}

	/**
	 * Returns intkey or a key from testLageGmd when the special check hits, and null when it
	 * passes or when the module or number is not handled here.
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		Query qry = null;
		PBetriebObject oPBetrieb = null;
		SArbBean sArbBean = new SArbBean();
		String query = "";
		String where = "";
		String table = "";

		Long lRet = null;
		int iCnt = 0;
		BigDecimal pPoly = null;
		BigDecimal pMitte = null;
		int x = 0;
		int y = 0;
		float fpPoly = 0.0f;
		float fpMitte = 0.0f;

		try {			

			log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

			if ("p_betrieb".equals(zpruef.getModul())) {
				int pruefNr = zpruef.getNr();
				// Checks 212 to 214 test the location against each municipality key of the site.
				if (pruefNr == 212 || pruefNr == 213 || pruefNr == 214) {
					oPBetrieb = loadEintrag(intkey, userObject, sess);

					// Missing coordinates are tested as 0.
					x = oPBetrieb.getRechtsw() == null ? 0 : oPBetrieb.getRechtsw().intValue();  
					y = oPBetrieb.getHochw()   == null ? 0 : oPBetrieb.getHochw().intValue();

					//Länderspezifische Tabelle
					table = "r1001";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
							table, BasicFunktionBean.changeStringNull(oPBetrieb.getJahr()),
							BasicFunktionBean.changeStringNull(oPBetrieb.getLand()), userObject);
					if (BasicFunktionBean.isNotEmpty(where))
						where += " AND ";
					where += table + ".schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(oPBetrieb.getLand())) + "'";
					pPoly = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefpoly", table, where, Hibernate.BIG_DECIMAL, sess);
					// A missing pruefpoly or pruefmitte is treated as 0.
					fpPoly = (pPoly == null ? 0 : pPoly.floatValue());

					pMitte = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefmitte", table, where, Hibernate.BIG_DECIMAL, sess);
					fpMitte = (pMitte == null ? 0 : pMitte.floatValue());

					//es kann mehrere Gemeindeschluessel geben
					List listItemsTemp = new ArrayList<>();
					Object [] obj = null;

					//Liste der Gemeindschluessel
					Set<String> gkzSet = sArbBean.getAlleGemeindekennziffern(oPBetrieb.getGemde(), oPBetrieb.getBehnr(), oPBetrieb.getAstnr(), oPBetrieb.getJahr(), oPBetrieb.getLand(), userObject, sess);
					// The do-while calls next() before hasNext(), so the set must hold at least
					// one key; an empty set throws NoSuchElementException. The loop moves on to
					// the next key only while the current one still reports a hit, and stops at
					// the first key that passes.
					Iterator<String> gkzIterator = gkzSet.iterator();
					//weiter mit dem naechsten Gemeindeschluessel, solange die Pruefung anschlaegt
					do {
						String gkz = gkzIterator.next();
						//r1003
						table = "r1003";
						where = "";
						where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, 
								table, BasicFunktionBean.changeStringNull(oPBetrieb.getJahr()), 
								BasicFunktionBean.changeStringNull(oPBetrieb.getLand()), userObject);
						query = "SELECT schl, rechtsol, hochol, rechtsur, hochur, rechtsol1, hochol1, rechtsur1, hochur1, rechtsm, hochm, rechtsm1, hochm1, ktext " +
								"FROM r1003 " + 
								"WHERE r1003.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gkz)) + "'" +
								" AND " + where;

						qry = sess.createSQLQuery(query);

						listItemsTemp = qry.list();
						iCnt = listItemsTemp.size();
						if (listItemsTemp != null) {
							Iterator iter = listItemsTemp.iterator();
							// Only the last row returned for a key is kept in obj and passed to
							// testLageGmd.
							while (iter.hasNext()) {																
								obj = (Object[]) iter.next();									
							}
						}
						// If the first key has no row in r1003, obj stays null, lRet stays null
						// and the loop ends without a hit.
						if (obj != null) 									
							lRet = sArbBean.testLageGmd(intkey, oPruef, zpruef, pruefNr,x, y, obj, fpPoly, fpMitte,
									gkz, oPBetrieb.getJahr(), oPBetrieb.getLand(), userObject, sess);

					} while (lRet != null && gkzIterator.hasNext());
				}
				if ("p_betrieb".equals(zpruef.getModul()) && pruefNr == 310) {
					//mindestens ein Eintrag in p_taet mit htprtr = 'J' erforderlich
					query = "select intkey from p_taet where refkey = " + intkey + " and htprtr = '" + "J" + "'";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					// Check 310 hits when no p_taet row with htprtr 'J' exists for this entry.
					if (iCnt == 0) {
						lRet = intkey;
					}
				}
				if ("p_betrieb".equals(zpruef.getModul()) && pruefNr == 320) {
					//die Eintraege in p_taet mit htprtr = 'J' duerfen nur eine nrprtr haben
					query = "select distinct nrprtr from p_taet where refkey = " + intkey + " and htprtr = '" + "J" + "'";
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();
					// Check 320 hits when the p_taet rows with htprtr 'J' carry more than one
					// distinct nrprtr. For example, values 1 and 2 hit, while 1 and 1 pass.
					if (iCnt > 1) {
						lRet = intkey;
					}
				}
			}
		} catch (HibernateException e) {					
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;						
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;			
		}

		log.debug("Rückgabeparameter <- " + lRet);
		return lRet;
	}

}

package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EQuelleObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.SQueObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Business bean for SArb (Arbeitsstätte, work sites)
 */

public class SArbBean extends AbstractBean<SArbObject, Long> implements Serializable {


	
	/**
	 * Hibernate errors are written to the shared "database" logger, and all other messages to this
	 * class's logger.
	 */
	private static final Logger log = Logger.getLogger(SArbBean.class);	
	private static final Logger database = Logger.getLogger("database");

	

	/**
	 * compares E-Quelle and S-Arb-S-Que.
	 * 
	 * @param item
	 *            EBetrstObject
	 * @param oPruef
	 *            PruefObject object for the test results. action log 
	 * @param userObject
	 *            User
	 * @param sess
	 *            Session
	 * @return PruefObject
	 * @throws Exception
	 */

	public PruefObject matchE11_EQuelle(EBetrstObject item, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException,
			Exception {
		// Compares each E-Quelle of the E-Betrst with its S-Que master entry, then reports S-Que
		// entries that have no E-Quelle. Results are appended as indented text to oPruef, with
		// warning and record counts.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item); //$NON-NLS-1$
		log.debug("Methodenparameter -> oPruef: " + oPruef); //$NON-NLS-1$
		log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
		log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
		// item, userObject and sess must be non-null. Otherwise a ParameterException is thrown
		// before any query runs.
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		EQuelleBean eQuelleBean = new EQuelleBean();
		EQuelleObject[] oEQuelle = null;
		SQueBean sQueBean = new SQueBean();
		SQueObject oSQue = null;
		Object[] intkeys = null;

		String modul = "11. BImSchV";
		String where = ""; //$NON-NLS-1$		
				
		int ebene = 5;
		int recs = 0;
		int e11s = 0;

		Long sArbKey = null;
		Long sAnlKey = null;		
		Long sQueKey = null;
					
		try {
			log.debug("Vergleichsdaten werden geladen");
			
			// sources are only loaded when flag f2 in r1001 is 'J' for the user's Land
            try {        
				// The comparison only runs when r1001.f2 is 'J' for the user's Land. The Land
				// value is masked before it is put into the SQL literal.
				String sStammdatum  = (String) SQLBasicFunktionBean.findDBValue("f2","r1001","schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(userObject.getLand())) + "'", 
            			Hibernate.STRING, sess);
          
				if ("J".equals(sStammdatum))
					// emission Source are grouped under E-Betrst
					oEQuelle = eQuelleBean.loadEintraege(item.getIntkey(), true, null, sess);
			} catch (ApplicationException ex) {
				log.warn(ex);
			}

			// Both the forward check and the reverse check of S-Que entries depend on the E-Quelle
			// load. If the load is skipped, neither runs.
			if (oEQuelle != null) {
				for (int i = 0; i < oEQuelle.length; i++) {
					// ebene sets the indentation: 2 for a source header and 3 for its field
					// differences.
					ebene = 2;
					// emission source number, description
					oPruef.setText(oPruef.getText() + "\n" + " " + BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + " ++ Quelle: " + oEQuelle[i].getQuellnr());
					oPruef.setText(oPruef.getText() + " " + oEQuelle[i].getQuellbez());
					if ((oEQuelle[i] != null) && (oEQuelle[i].getQuellnr() != null) && (item.getRefkey() != null)) {
						where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(oEQuelle[i].getQuellnr()) + "' AND refkey =" + item.getRefkey();
						// When the E-Quelle names an e_anlage, the search narrows to the S-Anl
						// that e_anlage points to. If that link is missing, where is cleared and
						// the source is reported as not in the master data.
						if (oEQuelle[i].getRefanl() != null) {												
							sAnlKey = (Long) SQLBasicFunktionBean.findDBValue("refanl", "e_anlage", "intkey=" + oEQuelle[i].getRefanl(), Hibernate.LONG, sess);
							if (sAnlKey != null) {
								where += " AND refanl = " + sAnlKey;
							} else
								where = "";
						}						
					}

					// An empty where means no key was usable. The source then takes the "nicht
					// vorhanden" branch and counts as one warning.
					if (BasicFunktionBean.isNotEmpty(where)) {
						// refkey and intkey are read by two separate lookups with the same
						// condition. The S-Que entry is only loaded when both come back non-null.
						sArbKey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "s_que", where, Hibernate.LONG, sess);
						sQueKey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_que", where, Hibernate.LONG, sess);

						if (sArbKey != null && sQueKey != null) {
							oSQue = sQueBean.loadEintrag(sQueKey, sArbKey, sess);
						} else {
							oSQue = null;
						}
					} else {
						oSQue = null;
					}

					if (oSQue != null) {

						ebene = 3;						

						// Each field compares the two normalised values. Every mismatch adds one
						// text line and one warning, so a matched source can add up to seven
						// warnings.
						if (!BasicFunktionBean.changeStringEmpty(oEQuelle[i].getQuellnr()).equals(BasicFunktionBean.changeStringEmpty(oSQue.getQuellnr()))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Nr.: '" + oEQuelle[i].getQuellnr() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getQuellnr() + "'");
							e11s += 1;
						}
						if (!BasicFunktionBean.changeStringEmpty(oEQuelle[i].getQuellbez()).equals(BasicFunktionBean.changeStringEmpty(oSQue.getQuellbez()))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Bezeichnung: '" + oEQuelle[i].getQuellbez() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getQuellbez() + "'");
							e11s += 1;
						}
						// Integer coordinates and the reference system are compared as converted
						// strings, not as numbers.
						if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oEQuelle[i].getRechts())).equals(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oSQue.getRechts())))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Rechts(Ost)-wert: '" + oEQuelle[i].getRechts() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getRechts() + "'");
							e11s += 1;
						}
						if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oEQuelle[i].getHoch())).equals(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oSQue.getHoch())))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Hoch(Nord)-wert: '" + oEQuelle[i].getHoch() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getHoch() + "'");
							e11s += 1;
						}
						if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oEQuelle[i].getGrefsys())).equals(
								BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oSQue.getGrefsys())))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Geod. Referenzsystem: '" + oEQuelle[i].getGrefsys() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getGrefsys() + "'");
							e11s += 1;
						}
						// Both sides are formatted with the same pattern before comparing. The
						// pattern gives at least one and at most twelve fraction digits, so values
						// that only differ beyond that compare equal.
						if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(oEQuelle[i].getFlaeche(),
								"###################0.0###########")).equals(
								BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(oSQue.getFlaeche(), "###################0.0###########")))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Fläche: '" + oEQuelle[i].getFlaeche() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getFlaeche() + "'");
							e11s += 1;
						}
						if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(oEQuelle[i].getGeomhoeh(),
								"###################0.0###########")).equals(
								BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(oSQue.getGeomhoeh(), "###################0.0###########")))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Geom. Höhe: '" + oEQuelle[i].getGeomhoeh() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getGeomhoeh() + "'");
							e11s += 1;
						}

					} else {
						ebene = 3;
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + " in Stammdaten nicht vorhanden'");
						e11s += 1;
					}
					// recs counts every E-Quelle examined, whether it matched or not. The reverse
					// loop below never adds to recs.
					recs++;
				}

				// S-Que entries of the work site that have no matching E-Quelle
				where = "not s_que.quelnr in (select quelnr from e_quelle)";

				where = " s_arb.intkey = s_que.refkey AND (s_que.refanl IS NULL OR s_anl.intkey = s_que.refanl) AND s_que.refkey = " + item.getRefkey()
						+ " AND NOT (s_que.quellnr in (" + "\tselect distinct quellnr" + "\t from e_quelle ,e_betrst, e_anlage"
						+ "  WHERE e_quelle.refkey = e_betrst.intkey AND e_betrst.refkey = s_arb.intkey"
						+ "  AND (e_quelle.refanl IS NULL OR e_quelle.refanl = e_anlage.intkey)" + "  AND e_anlage.refanl = s_anl.intkey))";

				// Lists the S-Que rows of this work site whose quellnr appears under no E-Quelle
				// of any E-Betrst of the same work site. S-Que rows without refanl are also
				// accepted. Each hit adds one warning but no record.
				intkeys = SQLBasicFunktionBean.findDBValues("s_que.intkey", "s_que,s_arb,s_anl", where, Hibernate.LONG, sess);

				if (intkeys != null) {
					if (intkeys.length > 0) {
						for (int i = 0; i < intkeys.length; i++) {
							// The S-Que entry is loaded under the work site key of the E-Betrst,
							// the same key used in the query.
							oSQue = sQueBean.loadEintrag((Long) intkeys[i], item.getRefkey(), sess);

							ebene = 2;
							// quell.Nr., Bezeichnung-
							oPruef.setText(oPruef.getText() + "\n" + " " + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + " ++ Quelle: " + oSQue.getQuellnr());
							oPruef.setText(oPruef.getText() + " " + oSQue.getQuellbez());
							oPruef.setText(oPruef.getText() + "  + in " + modul + " nicht vorhanden");
							e11s += 1;
						}
					}
				}
			}

			log.debug("Stammdatenabgleich erfolgreich ausgeführt");

		} catch (HibernateException e) {
			// Hibernate failures go to the "database" logger and other failures go to the class
			// logger. Both are rethrown, so text already appended to oPruef stays, but its totals
			// are not updated.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Summe der gefundenen Fehler
		oPruef.setWarns(oPruef.getWarns() + e11s);
		// Totals are added to the values already in oPruef, so one PruefObject can collect the
		// results of several checks.
		oPruef.setRecords(oPruef.getRecords() + recs);

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	} // matchE11_EQuelle


	/**
	 * compares GFA data with the work site master data
	 * 
	 * @param item
	 *            SArbObject
	 * @param oPruef
	 *            PruefObject object for the test results. action log
	 * @param userObject
	 *            User
	 * @param sess
	 *            Session
	 * @return PruefObject
	 * @throws Exception
	 */
	
	public PruefObject matchGFA(SArbObject item, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException,
			Exception {
		// Compares each GFA entry referring to this work site with the work site's address and
		// with the name and Feuerungswärmeleistung of the referenced installation.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item); //$NON-NLS-1$
		log.debug("Methodenparameter -> oPruef: " + oPruef); //$NON-NLS-1$
		log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
		log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}		

		GGfaBean gGfaBean = new GGfaBean();		
		GGfaObject[] oGGfa = null;

		String modul = "GFA";
		String xBez = "";
		BigDecimal xFwl = BigDecimal.ZERO;
		

		int ebene = 5;
		int recs = 0;

		Long intkey = null;
		
		int gfas = 0;

		try {
			log.debug("Vergleichsdaten werden geladen");
			intkey = item.getIntkey();

			try {
				// With CONFIG_REFTEST the references are built from item itself. Otherwise they
				// are loaded by the work site intkey.
				if (Constants.CONFIG_REFTEST)
					oGGfa = gGfaBean.loadTestRefs(item, userObject, sess);					
				else
					oGGfa = gGfaBean.loadSArbRefEintraege(intkey, userObject, sess);					
			} catch (ApplicationException ex) {
				log.warn(ex);
			}

			if (oGGfa != null) {																									
				for (int i = 0; i < oGGfa.length; i++) {					
					ebene = 1;
					// GFA name, idnr	
					oPruef.setText(oPruef.getText() + "\n" + " " + BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + " ++ Großfeuerungsanlage: " + oGGfa[i].getIdnr());					
					oPruef.setText(oPruef.getText() + " " + oGGfa[i].getAnlname());			
										
					ebene = 2;
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getName1()).equals(BasicFunktionBean.changeStringEmpty(item.getName1()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Arbeitsstätte Name Teil1: '" + oGGfa[i].getName1() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getName1() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getName2()).equals(BasicFunktionBean.changeStringEmpty(item.getName2()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Arbeitsstätte Name Teil2: '" + oGGfa[i].getName2() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getName2() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getStrasse()).equals(BasicFunktionBean.changeStringEmpty(item.getStrasse()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Strasse: '" + oGGfa[i].getStrasse() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getStrasse() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getNr()).equals(BasicFunktionBean.changeStringEmpty(item.getNr()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Nr: '" + oGGfa[i].getNr() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getNr() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getPlzstr()).equals(BasicFunktionBean.changeStringEmpty(item.getPlzstr()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Plz: '" + oGGfa[i].getPlzstr() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getPlzstr() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getOrt()).equals(BasicFunktionBean.changeStringEmpty(item.getOrt()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Ort: '" + oGGfa[i].getOrt() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getOrt() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getEmail()).equals(BasicFunktionBean.changeStringEmpty(item.getEmail()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Email: '" + oGGfa[i].getEmail() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getEmail() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getGemde()).equals(BasicFunktionBean.changeStringEmpty(item.getGemde()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Gemeindekennung: '" + oGGfa[i].getGemde() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getGemde() + "'");
						gfas += 1;
					}
					// Without refkatan the name and capacity come from s_anl via refkata.
					// Otherwise they come from s_an via refkatan. The name column differs between
					// the two tables: anlbez versus anbez.
					if (oGGfa[i].getRefkatan() == null) {
						xBez = (String) SQLBasicFunktionBean.findDBValue("anlbez", "s_anl", "intkey = " + oGGfa[i].getRefkata(), Hibernate.STRING, sess);
						xFwl = (BigDecimal) SQLBasicFunktionBean.findDBValue("leistung", "s_anl", "intkey = " + oGGfa[i].getRefkata(),
								Hibernate.BIG_DECIMAL, sess);
					}
					else {
						xBez = (String) SQLBasicFunktionBean.findDBValue("anbez", "s_an", "intkey = " + oGGfa[i].getRefkatan(), Hibernate.STRING, sess);
						xFwl = (BigDecimal) SQLBasicFunktionBean.findDBValue("leistung", "s_an", "intkey = " + oGGfa[i].getRefkatan(),
								Hibernate.BIG_DECIMAL, sess);
					}
					

					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getAnlname()).equals(BasicFunktionBean.changeStringEmpty(xBez))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Bezeichnung: '" + oGGfa[i].getAnlname() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + xBez + "'");
						gfas += 1;
					}
					
					// Capacities are compared as strings from changeBigDecimalToString, not by
					// numeric value.
					if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeBigDecimalToString(oGGfa[i].getFwlinst())).equals(
							BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeBigDecimalToString(xFwl)))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Feuerungswärmeleistung: '" + oGGfa[i].getFwlinst() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + xFwl + "'");
						gfas += 1;
					}					

					// One record per GFA entry. Each entry can add up to ten warnings: eight
					// address fields plus name and capacity.
					recs++;
				}
			}

			log.debug("Stammdatenabgleich erfolgreich ausgeführt");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Summe der gefundenen Fehler
		oPruef.setWarns(oPruef.getWarns() + gfas);
		oPruef.setRecords(oPruef.getRecords() + recs);

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	} // matchGFA

}

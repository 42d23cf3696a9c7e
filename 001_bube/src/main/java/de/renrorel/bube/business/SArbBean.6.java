package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Compares reporting entries against master data (Stammdaten) and writes each difference as an
 * indented line into the text of the PruefObject passed in.
 */
public class SArbBean extends AbstractBean<SArbObject, Long> implements
		Serializable {
	private static final Logger log = Logger
			.getLogger(SArbBean.class);
	private static final Logger database = Logger
			.getLogger("database");

	/**
	 * For every EAn entry of item, compares its fields with the master s_an record it references,
	 * then reports s_an records for item.getRefanl() that no entry of item references. Warnings
	 * and records are added to oPruef only after both steps succeed. Text already appended stays
	 * on oPruef when an exception is thrown.
	 */
	public PruefObject matchE11_EAn(EAnlageObject item, PruefObject oPruef,
			UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// oPruef is not part of this check. If item, userObject or sess is null, the method logs
		// and throws ParameterException.
		if ((item != null) && (userObject != null) && (sess != null)) {
			EAnBean eAnBean = new EAnBean();
			EAnObject[] oEAn = null;
			SAnBean sAnBean = new SAnBean();
			SAnObject oSAn = null;
			String modul = "11. BImSchV";
			Object[] intkeys = null;
			String where = "";
			Long refan = null;
			int ebene = 5;
			int recs = 0, e11s = 0;
			try {
				log.debug("Vergleichsdaten werden geladen");
				// An ApplicationException while loading is only logged. oEAn then stays null, so
				// neither the comparison nor the unreferenced-record check runs, and nothing is
				// added to the counters.
				try {
					oEAn = eAnBean.loadEintraege(item.getIntkey(), sess);
				} catch (ApplicationException ex) {
					log.warn(ex);
				}
				// An empty array still runs the unreferenced-record check, so every s_an record of
				// item.getRefanl() is then reported.
				if (oEAn != null) {
					for (int i = 0; i < oEAn.length; i++) {
						// Indent levels build the tree: 3 plus one extra space for the entry line,
						// 4 for field differences. matchE11_EAnlage uses 2 and 3, so this output
						// nests one level under each Anlage.
						ebene = 3;
						oPruef.setText(oPruef.getText() + "\n" + " "
								+ BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + " ++ AN: "
								+ oEAn[i].getNr());
						oPruef.setText(oPruef.getText() + " "
								+ oEAn[i].getName());
						// "nicht vorhanden" means the entry or item carries no reference at all.
						// "nicht gefunden" means a reference exists but no master record was
						// loaded for it.
						if ((oEAn[i] != null)
								&& (oEAn[i].getRefan() != null)
								&& (item.getRefanl() != null)) {
							// With CONFIG_REFTEST the reference comes from testRef instead of the
							// stored refan. A null result from either path ends in "nicht
							// gefunden".
							if (Constants.CONFIG_REFTEST) {
								refan = eAnBean.testRef(oEAn[i],
										item.getRefanl(), userObject, sess);
							} else {
								refan = oEAn[i].getRefan();
							}
							// Reset so that a record loaded for an earlier entry is never compared
							// when refan is null.
							oSAn = null;
							if (refan != null)
								oSAn = sAnBean.loadEintrag(refan,
										item.getRefanl(), sess);
							if (oSAn != null) {
								ebene = 4;
								// Each differing field adds one warning, so a single entry can add
								// up to eight.
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getNr())
										.equals(BasicFunktionBean
												.changeStringEmpty(oSAn
														.getAnnr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.: '"
											+ oEAn[i].getNr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getAnnr() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getName()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getAnbez()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Name: '"
											+ oEAn[i].getName() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getAnbez() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getNr4bv()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getNr4bv()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.4. BImSchV: '"
											+ oEAn[i].getNr4bv() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getNr4bv() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getNrivu()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getNrivu()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.IVU-Tätigkeit: '"
											+ oEAn[i].getNrivu() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getNrivu() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getNrprtr()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getNrprtr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.PRTR-Tätigkeit: '"
											+ oEAn[i].getNrprtr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getNrprtr() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getHtprtr()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getHtprtr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Haupttätigkeit: '"
											+ oEAn[i].getHtprtr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getHtprtr() + "'");
									e11s += 1;
								}
								// Both sides are formatted with the same pattern before comparing,
								// so the formatted text is compared, not the raw values. The
								// message still shows the unformatted values.
								if (!BasicFunktionBean.changeStringEmpty(
										BasicFunktionBean
												.convertPointToComma(
														oEAn[i].getLeistung(),
														"###################0.0###########"))
										.equals(BasicFunktionBean
												.changeStringEmpty(BasicFunktionBean
														.convertPointToComma(
																oSAn.getLeistung(),
																"###################0.0###########")))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Maßzahl: '"
											+ oEAn[i].getLeistung() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getLeistung() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getLeistein()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getLeistein()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Einheit: '"
											+ oEAn[i].getLeistein() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getLeistein() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getLeistbez()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getLeistbez()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Bezug: '"
											+ oEAn[i].getLeistbez() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getLeistbez() + "'");
									e11s += 1;
								}
							} else {
								// The missing master record counts as one warning, with no field
								// comparison.
								ebene = 3;
								oPruef.setText(oPruef.getText() + "\n"
										+ BasicFunktionBean.replicate(" ",
												ebene));
								oPruef.setText(oPruef.getText()
										+ "  + in Stammdaten nicht gefunden");
								e11s += 1;
							}
						} else {
							ebene = 3;
							oPruef.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean
											.replicate(" ", ebene));
							oPruef.setText(oPruef.getText()
									+ "  + in Stammdaten nicht vorhanden");
							e11s += 1;
						}
						// Every entry counts as one record, whatever its outcome. Unreferenced
						// master records below add warnings but no records.
						recs += 1;
					}

					where = "NOT s_an.intkey in (select refan from e_an WHERE refkey = "
							+ item.getIntkey()
							+ ")"
							+ "AND s_an.refkey = "
							+ item.getRefanl();
					// Finds s_an keys of item.getRefanl() that no e_an row of item.getIntkey()
					// references. These are master records missing from the reporting data.
					intkeys = SQLBasicFunktionBean.findDBValues(
							"intkey", "s_an", where,
							Hibernate.LONG, sess);
					// Each such record is reported at entry level with one warning.
					if ((intkeys != null) && (intkeys.length > 0))
						for (int i = 0; i < intkeys.length; i++) {
							oSAn = sAnBean.loadEintrag((Long) intkeys[i],
									item.getRefanl(), sess);
							ebene = 3;
							oPruef.setText(oPruef.getText() + "\n" + " "
									+ BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + " ++ AN: "
									+ oSAn.getAnnr());
							oPruef.setText(oPruef.getText() + " "
									+ oSAn.getAnbez());
							oPruef.setText(oPruef.getText()
									+ "  + in 11. BImSchV nicht vorhanden");
							e11s += 1;
						}
				}
				log.debug("Stammdatenabgleich erfolgreich ausgeführt");
			} catch (HibernateException e) {
				// HibernateException must be caught before Exception, because the reverse order
				// does not compile. Database errors go to the "database" logger and other errors
				// to the class logger, and both are rethrown unchanged.
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			// Counters are added to the values already on oPruef, so the same PruefObject can
			// collect totals across several calls.
			oPruef.setWarns(oPruef.getWarns() + e11s);
			oPruef.setRecords(oPruef.getRecords() + recs);
			log.debug("Rückgabeparameter <- " + oPruef);
			return oPruef;
		}
		log.warn("Methodenparameter item (" + item + "), userObject ("
				+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		throw (new ParameterException("Methodenparameter item (" + item
				+ "), userObject (" + userObject + ") oder sess (" + sess
				+ ") nicht korrekt"));
	}

	/**
	 * Same comparison one level up. Each EAnlage of item is compared with its master s_anl record,
	 * and its EAn entries are checked right after it. Afterwards, s_anl records for
	 * item.getRefkey() that no EAnlage of item references are reported.
	 */
	public PruefObject matchE11_EAnlage(EBetrstObject item, PruefObject oPruef,
			UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((item != null) && (userObject != null) && (sess != null)) {
			EAnlageBean eAnlageBean = new EAnlageBean();
			EAnlageObject[] oEAnlage = null;
			SAnlBean sAnlBean = new SAnlBean();
			SAnlObject oSAnl = null;
			Object[] intkeys = null;
			String modul = "11. BImSchV";
			String where = "";
			Long refanl = null;
			int ebene = 5;
			int recs = 0, e11s = 0;
			try {
				log.debug("Vergleichsdaten werden geladen");
				try {
					oEAnlage = eAnlageBean.loadEintraege(item.getIntkey(), sess);
				} catch (ApplicationException ex) {
					log.warn(ex);
				}
				if (oEAnlage != null) {
					for (int i = 0; i < oEAnlage.length; i++) {
						// Anlage lines use indent 2 and their differences use 3. This keeps them
						// one level above the EAn output produced by the nested call.
						ebene = 2;
						oPruef.setText(oPruef.getText() + "\n" + " "
								+ BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + " ++ Anlage: "
								+ oEAnlage[i].getNr());
						oPruef.setText(oPruef.getText() + " "
								+ oEAnlage[i].getName());
						if ((oEAnlage[i] != null)
								&& (oEAnlage[i].getRefanl() != null)
								&& (item.getRefkey() != null)) {
							if (Constants.CONFIG_REFTEST) {
								// The third argument to testRef is fixed to false here.
								refanl = eAnlageBean.testRef(oEAnlage[i],
										item.getRefkey(), false, userObject,
										sess);
							} else {
								refanl = oEAnlage[i].getRefanl();
							}
							// Reset so that a previous Anlage's master record is never compared
							// when refanl is null.
							oSAnl = null;
							if (refanl != null)
								oSAnl = sAnlBean.loadEintrag(refanl,
										item.getRefkey(), sess);
							if (oSAnl != null) {
								ebene = 3;
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getNr()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getAnlnr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.: '"
											+ oEAnlage[i].getNr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getAnlnr() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getName()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getAnlbez()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Name: '"
											+ oEAnlage[i].getName() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getAnlbez() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getNr4bv()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getNr4bv()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.4. BImSchV: '"
											+ oEAnlage[i].getNr4bv() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getNr4bv() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getNrivu()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getNrivu()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.IVU-Tätigkeit: '"
											+ oEAnlage[i].getNrivu() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getNrivu() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getNrprtr()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getNrprtr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.PRTR-Tätigkeit: '"
											+ oEAnlage[i].getNrprtr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getNrprtr() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getHtprtr()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getHtprtr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Haupttätigkeit: '"
											+ oEAnlage[i].getHtprtr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getHtprtr() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										BasicFunktionBean
												.convertPointToComma(
														oEAnlage[i]
																.getLeistung(),
														"###################0.0###########"))
										.equals(BasicFunktionBean
												.changeStringEmpty(BasicFunktionBean
														.convertPointToComma(
																oSAnl.getLeistung(),
																"###################0.0###########")))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Maßzahl: '"
											+ oEAnlage[i].getLeistung() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getLeistung() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getLeistein()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getLeistein()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Einheit: '"
											+ oEAnlage[i].getLeistein() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getLeistein() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getLeistbez()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getLeistbez()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Bezug: '"
											+ oEAnlage[i].getLeistbez() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getLeistbez() + "'");
									e11s += 1;
								}
							} else {
								// The missing master record counts as one warning, with no field
								// comparison.
								ebene = 3;
								oPruef.setText(oPruef.getText() + "\n"
										+ BasicFunktionBean.replicate(" ",
												ebene));
								oPruef.setText(oPruef.getText()
										+ "  + in Stammdaten nicht gefunden");
								e11s += 1;
							}
						} else {
							ebene = 3;
							oPruef.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean
											.replicate(" ", ebene));
							oPruef.setText(oPruef.getText()
									+ "  + in Stammdaten nicht vorhanden");
							e11s += 1;
						}
						// Each Anlage counts as one record before its EAn entries are added.
						recs += 1;
						// The nested call adds its own warnings and records to oPruef directly.
						// This method's e11s and recs are added only at the end, so the totals
						// contain both without counting anything twice. The EAn lines follow their
						// Anlage and come before the unreferenced s_anl list. Any exception from
						// the nested call ends this method too.
						oPruef = this.matchE11_EAn(oEAnlage[i], oPruef,
								userObject, sess);
					}

					where = "NOT s_anl.intkey in (select refanl from e_anlage WHERE refkey = "
							+ item.getIntkey()
							+ ")"
							+ "AND s_anl.refkey = "
							+ item.getRefkey();
					// Finds s_anl keys of item.getRefkey() that no e_anlage row of
					// item.getIntkey() references.
					intkeys = SQLBasicFunktionBean.findDBValues(
							"intkey", "s_anl", where,
							Hibernate.LONG, sess);
					if ((intkeys != null) && (intkeys.length > 0))
						for (int i = 0; i < intkeys.length; i++) {
							oSAnl = sAnlBean.loadEintrag((Long) intkeys[i],
									item.getRefkey(), sess);
							ebene = 2;
							oPruef.setText(oPruef.getText() + "\n" + " "
									+ BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + " ++ Anlage: "
									+ oSAnl.getAnlnr());
							oPruef.setText(oPruef.getText() + " "
									+ oSAnl.getAnlbez());
							oPruef.setText(oPruef.getText()
									+ "  + in 11. BImSchV nicht vorhanden");
							e11s += 1;
						}
				}
				log.debug("Stammdatenabgleich erfolgreich ausgeführt");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			// Only this level's counts are added here. EAn counts were already added inside each
			// nested call.
			oPruef.setWarns(oPruef.getWarns() + e11s);
			oPruef.setRecords(oPruef.getRecords() + recs);
			log.debug("Rückgabeparameter <- " + oPruef);
			return oPruef;
		}
		// oPruef is not part of this check. If item, userObject or sess is null, the method logs
		// and throws ParameterException.
		log.warn("Methodenparameter item (" + item + "), userObject ("
				+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		throw (new ParameterException("Methodenparameter item (" + item
				+ "), userObject (" + userObject + ") oder sess (" + sess
				+ ") nicht korrekt"));
	}
}

/*
 * Builds a JDOM document for the gfa report from the records whose keys are passed in. Each record
 * and its fuel entries are read inside one Hibernate session and transaction. Code values are
 * resolved to display texts through reference tables filtered by year and land, and written as
 * tags under a per-record gfa element of an xmltool tree rooted at data. Fuel entries are sorted,
 * and their energy is summed per run of equal category before they are written, each with optional
 * sulphur data. The transaction is committed or rolled back and the session closed before the
 * finished XML is serialized and reparsed into a Document.
 */
package de.renrorel.bube.report;

import com.mycila.xmltool.XMLDoc;
import com.mycila.xmltool.XMLDocBuilder;
import com.mycila.xmltool.XMLTag;

import de.renrorel.bube.actions.GfaUtils;
import de.renrorel.bube.business.GBrennBean;
import de.renrorel.bube.business.GBrennSBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.GBrennObject;
import de.renrorel.bube.object.GBrennSObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.log4j.Logger;
import org.apache.struts.util.MessageResources;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Aufgabe: Reporterstellung
 */
public class GFAReport {

	/**
	 * Logger
	 */
	private static final Logger log = Logger.getLogger(GFAReport.class);

	/**
	 * Logger für die Verwendung von Datenbankobjekten
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Returns one document with a datum and version tag, a jahr tag taken from the first record
	 * only, and one gfa element per key in the order of intkeys; an empty array yields just datum
	 * and version. The user object is used for loading each record and for the report-text lookup,
	 * while the message resources only supply the version text. Any failure while building rolls
	 * back the transaction and is rethrown, so no partial document is returned.
	 */
	public Document generateGFAReport(Long[] intkeys, UserObject userObject, MessageResources alternaMessageResources) throws HibernateException,
	MarshalException, ValidationException, ParameterException, Exception {

		// Declared outside the try blocks so that the later commit, rollback and close in the
		// outer catch and finally clauses can reach them; they stay null if opening fails.
		Session sess = null;
		Transaction trx = null;
		// Beginn der Transaktion
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;

		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Create xml document for generation of report
		XMLDocBuilder xmlDocument = XMLDoc.newDocument(false);

		// Root element; all report content goes below it, and the tree is only written out after
		// the database work is finished.
		XMLTag xml = xmlDocument.addRoot("data");
		
		// The outer try owns commit, rollback and session close; the inner try only logs a failure
		// during building and passes it on.
		try {
		try {
		
			String currentDate = BasicFunktionBean.datetoStringformat(new Date(), "dd.MM.yyyy - HH:mm");		
			// Generation timestamp and the version text from the message resources come first,
			// before any record.
			xml.addTag("datum").addText(currentDate)
			.gotoParent().addTag("version").addText(alternaMessageResources.getMessage("app.current.version.simple"));
			
			// Makes only the first loaded record contribute the top-level jahr tag; records of
			// other years in the same call do not change it.
			boolean addyear = true;
			
			GGfaBean gGfaBean = new GGfaBean();
			GBrennBean gBrennBean = new GBrennBean();
			GBrennSBean gBrennSBean = new GBrennSBean();
			
			String where = null;

			// Each key is loaded through the same session, so all records are read inside the one
			// transaction opened above.
			for (Long intkey : intkeys) {
				GGfaObject gGfaObject = gGfaBean.loadEintrag(intkey, userObject, sess);			

				String jahr = gGfaObject.getJahr();
				String land = gGfaObject.getLand();

				if (addyear) {
					addyear = false;
					xml.addTag("jahr").addText(jahr);
				}
				
				// Opens the per-record element; everything appended until the matching gotoParent
				// at the end of the loop body belongs to this record.
				xml.addTag("gfa");
				
				// find berichts string in gfa-data
				
				where = "schl = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
							.changeStringNull(gGfaObject.getBericht())) + "'";
			
				where = SQLBerechtigungBean
				.whereReferenzDefault(where, "r4001", gGfaObject
						.getJahr(), gGfaObject.getLand(),
						userObject);

				// Looks up the long text of the report code in table r4001, with the where clause
				// narrowed by year, land and the current user.
				String berichtStr = BasicFunktionBean
				.defaultString((String) SQLHibernateFunktionBean
						.findDBValue("ltext", "r4001", where,
								Hibernate.STRING, sess));
				
				
				// find berichts nr. 
				
							where = "schl = '"
				+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
						.changeStringNull(gGfaObject.getBericht())) + "'";
							
			where = SQLBerechtigungBean
			.whereReferenzDefault(where, "r4001", gGfaObject
					.getJahr(), gGfaObject.getLand(),
					userObject);

			// Repeats the same lookup with an identically rebuilt where clause, but reads the bv
			// column of the r4001 row.
			String bv = BasicFunktionBean
			.defaultString((String) SQLHibernateFunktionBean
					.findDBValue("bv", "r4001", where,
							Hibernate.STRING, sess));

			// show nummer of bericht in bv
			String berichtShortStr = "";
			
			// A non-empty bv becomes the short label, e.g. bv "13" gives "13. BImSchV"; otherwise
			// bericht_short is written empty.
			if (BasicFunktionBean.isNotEmpty(bv)) {
				berichtShortStr = bv + ". BImSchV";
			}				

				
			// The nur_behoerde flag is written for every user group except 9 and 10.
			if (userObject.getBenutzgr().intValue() != 9
					&& userObject.getBenutzgr().intValue() != 10) {

				appendTag(xml, "nur_behoerde", "true");

			}

			// Each show_ flag below is written only when its GfaUtils check passes; when it fails
			// the tag is left out rather than written as false.
			if (GfaUtils.showFehlanz(gGfaObject, userObject, sess)) {

				appendTag(xml, "show_fehlanz", "true");

			}

			if (GfaUtils.showBetaufdat(gGfaObject)) {

				appendTag(xml, "show_betaufdat", "true");

			}

			if (GfaUtils.showBetriebstd(gGfaObject)) {

				appendTag(xml, "show_betriebstd", "true");

			}

			if (GfaUtils.showBstdvorj(gGfaObject)) {

				appendTag(xml, "show_bstdvorj", "true");

			}

			if (GfaUtils.showFwant(gGfaObject)) {

				appendTag(xml, "show_fwant", "true");

			}

			if (GfaUtils.showVerzicht(gGfaObject)) {

				appendTag(xml, "show_verzicht", "true");

			}

			if (GfaUtils.showAusnahme(gGfaObject)) {

				appendTag(xml, "show_ausnahme", "true");

			}

			appendTag(xml, "id", ObjectUtils.toString(gGfaObject.getIdnr(),
					"-"));

			// Land, authority and municipality codes go through getDBValueWithKey, which resolves
			// via findKeyValue instead of the ktext column used by getDBValue.
			appendTag(xml, "land", getDBValueWithKey(gGfaObject.getLand(),
					"r1001", jahr, land, sess));

			appendTag(xml, "name1", ObjectUtils.toString(gGfaObject.getName1(),
					"-"));

			appendTag(xml, "name2", ObjectUtils.toString(gGfaObject.getName2(),
					""));

			appendTag(xml, "behnr", getDBValueWithKey(gGfaObject.getBehnr(),
					"r1002", jahr, land, sess));

			appendTag(xml, "astnr", ObjectUtils.toString(gGfaObject.getAstnr(),
					"-"));

			// Street and house number are joined with a space; a missing street leaves a leading
			// space, a missing number shows as "-".
			appendTag(xml, "strasse",
					ObjectUtils.toString(gGfaObject.getStrasse(), "") + " "
							+ ObjectUtils.toString(gGfaObject.getNr(), "-"));

			appendTag(xml, "ort",
					ObjectUtils.toString(gGfaObject.getPlzstr(), "") + " "
							+ ObjectUtils.toString(gGfaObject.getOrt(), "-"));

			appendTag(xml, "email", ObjectUtils.toString(gGfaObject.getEmail(),
					"-"));

			appendTag(xml, "gemde", getDBValueWithKey(gGfaObject.getGemde(),
					"r1003", jahr, land, sess));

			appendTag(xml, "anlnr", ObjectUtils.toString(gGfaObject.getAnlnr(),
					"-"));

			appendTag(xml, "annr", ObjectUtils.toString(gGfaObject.getAnnr(),
					"-"));

			// Combined plant key: with annr empty only anlnr is shown, otherwise both are joined
			// by a slash, e.g. anlnr 12 and annr 3 give "12/3".
			if (BasicFunktionBean.isEmpty(gGfaObject.getAnnr()))

				appendTag(xml, "anlnr_annr", ObjectUtils.toString(gGfaObject
						.getAnlnr(), "-"));

			else

				appendTag(xml, "anlnr_annr", ObjectUtils.toString(gGfaObject
						.getAnlnr(), "-")
						+ "/" + gGfaObject.getAnnr());

			appendTag(xml, "anlname", ObjectUtils.toString(gGfaObject
					.getAnlname(), "-"));

			appendTag(xml, "sname", 
					ObjectUtils.toString(gGfaObject.getSname(),"-"));

			appendTag(xml, "semail", ObjectUtils.toString(gGfaObject
					.getSemail(), "-"));

			appendTag(xml, "stelefon", ObjectUtils.toString(gGfaObject
					.getStelefon(), "-"));

			appendTag(xml, "sfax", ObjectUtils.toString(gGfaObject.getSfax(),
					"-"));

			// Uses the one-argument toString, so a null bericht is written as an empty string
			// rather than "-".
			appendTag(xml, "bericht",
 ObjectUtils.toString(gGfaObject.getBericht()));
			
			appendTag(xml, "bericht_str", berichtStr);
			
			appendTag(xml, "bericht_short", berichtShortStr);

			// Boolean.TRUE.equals treats a null fehlanz as false, giving "Nein".
			appendTag(xml, "fehlanz", Boolean.TRUE.equals(gGfaObject
					.getFehlanz()) ? "Ja" : "Nein");

			appendTag(xml, "anlagetyp", getDBValue(gGfaObject.getAnlagetyp(),
					"r4002", jahr, land, sess));

			appendTag(xml, "teilraff", getJaNein(gGfaObject.getTeilraff()));

			String[] feuArt = gGfaObject.getSFeuart();
			// The feuart container is only written when there is at least one firing type; each
			// type code is resolved to its r4003 text as a name child.
			if (!ArrayUtils.isEmpty(feuArt)) {
				xml.addTag("feuart");

				for (String value : feuArt) {

					String feuerTechName = getDBValue(value, "r4003", jahr,
							land, sess);

					appendTag(xml, "name", feuerTechName);
				}

				// Closes feuart so the following tags land in the gfa element again.
				xml.gotoParent();
			}

			// A record year that converts to 0 shows "-" in all five year tags; otherwise they
			// count back, e.g. 2010 gives 2010, 2009, 2008, 2007 and 2006.
			int jahrNr = BasicFunktionBean.convertInt(gGfaObject.getJahr());
			appendTag(xml, "jahr", jahrNr == 0 ? "-" : String.valueOf(jahrNr));
			appendTag(xml, "jahr-1", jahrNr == 0 ? "-" : String
					.valueOf(jahrNr - 1));
			appendTag(xml, "jahr-2", jahrNr == 0 ? "-" : String
					.valueOf(jahrNr - 2));
			appendTag(xml, "jahr-3", jahrNr == 0 ? "-" : String
					.valueOf(jahrNr - 3));
			appendTag(xml, "jahr-4", jahrNr == 0 ? "-" : String
					.valueOf(jahrNr - 4));

			appendTag(xml, "fwlinst", ObjectUtils.toString(gGfaObject
					.getFwlinst(), "-"));

			appendTag(xml, "fwlgen", ObjectUtils.toString(gGfaObject
					.getFwlgen(), "-"));

			appendTag(xml, "betaufdat", BasicFunktionBean.datetoStringformat(
					gGfaObject.getBetaufdat(), "dd.MM.yyyy"));

			appendTag(xml, "waenddat", BasicFunktionBean.datetoStringformat(
					gGfaObject.getWaenddat(), "dd.MM.yyyy"));

			appendTag(xml, "waendtxt", getDBValue(gGfaObject.getWaendtxt(),
					"r4004", jahr, land, sess));

			appendTag(xml, "betriebstd", ObjectUtils.toString(gGfaObject
					.getBetriebstd(), "-"));

			appendTag(xml, "bstdvorj", getJaNein(gGfaObject.getBstdvorj()));

			appendTag(xml, "bstdvorj1", ObjectUtils.toString(gGfaObject
					.getBstdvorj1(), "-"));

			appendTag(xml, "bstdvorj2", ObjectUtils.toString(gGfaObject
					.getBstdvorj2(), "-"));

			appendTag(xml, "bstdvorj3", ObjectUtils.toString(gGfaObject
					.getBstdvorj3(), "-"));

			appendTag(xml, "bstdvorj4", ObjectUtils.toString(gGfaObject
					.getBstdvorj4(), "-"));

			appendTag(xml, "fwant", getJaNein(gGfaObject.getFwant()));

			// Indexes 0 to 4 are read directly, so the split text must yield an array of at least
			// five elements.
			String[] fwtxts = GfaUtils
					.getFwtxtsFromFwtxt(gGfaObject.getFwtxt());

			appendTag(xml, "fwtxt1", ObjectUtils.toString(fwtxts[0], "-"));

			appendTag(xml, "fwtxt2", ObjectUtils.toString(fwtxts[1], "-"));

			appendTag(xml, "fwtxt3", ObjectUtils.toString(fwtxts[2], "-"));

			appendTag(xml, "fwtxt4", ObjectUtils.toString(fwtxts[3], "-"));

			appendTag(xml, "fwtxt5", ObjectUtils.toString(fwtxts[4], "-"));

			appendTag(xml, "verzicht", getJaNein(gGfaObject.getVerzicht()));

			appendTag(xml, "verzbstd", ObjectUtils.toString(gGfaObject
					.getVerzbstd(), "-"));

			appendTag(xml, "ausnahme", getJaNein(gGfaObject.getAusnahme()));

			// Selektiere alle Brennstoffe und deren Energieinhalt dazu
			GBrennObject[] gBrennObjects = gBrennBean.loadEintraege(
					gGfaObject.getIntkey(), sess);
			// Holds a run total only at the last index of each run of equal brkatnr with more than
			// one entry; all other slots stay null and get no engeinssumme tag.
			BigDecimal[] engeinsSumme = new BigDecimal[gBrennObjects.length];

			// Sortiere die Brennstoffe
			Arrays.sort(gBrennObjects, new GBrennComparator());

			// Summiere die Energie über aufeinanderfolgende Einträge derselben Brennstoffkategorie
			BigDecimal summe = BigDecimal.ZERO;
			int count = 1;
			// Runs are detected only between neighbours, so entries of one category are summed
			// together only if the sort above placed them next to each other. Trace with A(10),
			// A(20), B(5): i=0 sums 10, i=1 matches and reaches 30 with count 2, i=2 differs so
			// slot 1 gets 30 and the sum restarts at 5; slot 2 stays null because B has one entry.
			for (int i = 0; i < gBrennObjects.length; i++) {
				GBrennObject gBrennObject = gBrennObjects[i];
				if (i > 0) {

					// Relies on brkatnr of the previous entry being non-null, and on every engeins
					// being non-null, since BigDecimal.add does not accept null.
					if (gBrennObjects[i - 1].getBrkatnr().equals(
							gBrennObject.getBrkatnr())) {
						summe = summe.add(gBrennObject.getEngeins());
						count++;
						// A run reaching the end of the array has no following category to flush
						// it, so its total is stored here; e.g. A(10), B(5), B(7) stores 12 at
						// slot 2.
						if (i == gBrennObjects.length - 1 && count > 1) {
							engeinsSumme[i] = summe;
						}
					} else {
						if (count > 1) {
							engeinsSumme[i - 1] = summe;
						}
						summe = gBrennObject.getEngeins();
						count = 1;
					}
				} else {
					// The first entry only seeds the running sum; its count of 1 comes from the
					// initial value.
					summe = summe.add(gBrennObject.getEngeins());
				}
			}

			// Fasse Daten zusammen
			for (int i = 0; i < gBrennObjects.length; i++) {
				GBrennObject gBrennObject = gBrennObjects[i];

				// One energieeinsatz element per fuel entry in sorted order, closed by the
				// gotoParent at the end of this iteration.
				xml.addTag("energieeinsatz");

				appendTag(xml, "brkatnr", getDBValue(gBrennObject.getBrkatnr(),
						"r4005", jahr, land, sess));

				appendTag(xml, "brstoffnr", getDBValue(gBrennObject
						.getBrstoffnr(), "r4006", jahr, land, sess));

				appendTag(xml, "engeins", ObjectUtils.toString(gBrennObject
						.getEngeins(), ""));

				// Only the last entry of a multi-entry category run carries the category total.
				if (engeinsSumme[i] != null)
					appendTag(xml, "engeinssumme", ObjectUtils.toString(
							engeinsSumme[i], ""));

				// Sulphur details are optional; a null result leaves the energieeinsatzschwefel
				// child out.
				GBrennSObject gBrennSObject = gBrennSBean.loadEintragRefCheck(
						gBrennObject.getIntkey(), sess);

				if (gBrennSObject != null) {

					xml.addTag("energieeinsatzschwefel");

					appendTag(xml, "ausngrund", ObjectUtils.toString(
							gBrennSObject.getAusngrund(), ""));

					appendTag(xml, "sgehalt01", ObjectUtils.toString(
							gBrennSObject.getSgehalt01(), ""));

					appendTag(xml, "sgehalt02", ObjectUtils.toString(
							gBrennSObject.getSgehalt02(), ""));

					appendTag(xml, "sgehalt03", ObjectUtils.toString(
							gBrennSObject.getSgehalt03(), ""));

					appendTag(xml, "sgehalt04", ObjectUtils.toString(
							gBrennSObject.getSgehalt04(), ""));

					appendTag(xml, "sgehalt05", ObjectUtils.toString(
							gBrennSObject.getSgehalt05(), ""));

					appendTag(xml, "sgehalt06", ObjectUtils.toString(
							gBrennSObject.getSgehalt06(), ""));

					appendTag(xml, "sgehalt07", ObjectUtils.toString(
							gBrennSObject.getSgehalt07(), ""));

					appendTag(xml, "sgehalt08", ObjectUtils.toString(
							gBrennSObject.getSgehalt08(), ""));

					appendTag(xml, "sgehalt09", ObjectUtils.toString(
							gBrennSObject.getSgehalt09(), ""));

					appendTag(xml, "sgehalt10", ObjectUtils.toString(
							gBrennSObject.getSgehalt10(), ""));

					appendTag(xml, "sgehalt11", ObjectUtils.toString(
							gBrennSObject.getSgehalt11(), ""));

					appendTag(xml, "sgehalt12", ObjectUtils.toString(
							gBrennSObject.getSgehalt12(), ""));

					appendTag(xml, "sabgrad01", ObjectUtils.toString(
							gBrennSObject.getSabgrad01(), ""));

					appendTag(xml, "sabgrad02", ObjectUtils.toString(
							gBrennSObject.getSabgrad02(), ""));

					appendTag(xml, "sabgrad03", ObjectUtils.toString(
							gBrennSObject.getSabgrad03(), ""));

					appendTag(xml, "sabgrad04", ObjectUtils.toString(
							gBrennSObject.getSabgrad04(), ""));

					appendTag(xml, "sabgrad05", ObjectUtils.toString(
							gBrennSObject.getSabgrad05(), ""));

					appendTag(xml, "sabgrad06", ObjectUtils.toString(
							gBrennSObject.getSabgrad06(), ""));

					appendTag(xml, "sabgrad07", ObjectUtils.toString(
							gBrennSObject.getSabgrad07(), ""));

					appendTag(xml, "sabgrad08", ObjectUtils.toString(
							gBrennSObject.getSabgrad08(), ""));

					appendTag(xml, "sabgrad09", ObjectUtils.toString(
							gBrennSObject.getSabgrad09(), ""));

					appendTag(xml, "sabgrad10", ObjectUtils.toString(
							gBrennSObject.getSabgrad10(), ""));

					appendTag(xml, "sabgrad11", ObjectUtils.toString(
							gBrennSObject.getSabgrad11(), ""));

					appendTag(xml, "sabgrad12", ObjectUtils.toString(
							gBrennSObject.getSabgrad12(), ""));

					xml.gotoParent();
				}

				xml.gotoParent();
			}

			// Groups the three emission values; each method code is resolved against the same
			// r4007 table.
			xml.addTag("jahresemission");

			appendTag(xml, "auswsox", ObjectUtils.toString(gGfaObject
					.getAuswsox(), ""));

			appendTag(xml, "emsox", getDBValue(gGfaObject.getErmsox(),
					"r4007", jahr, land, sess));

			appendTag(xml, "auswnox", ObjectUtils.toString(gGfaObject
					.getAuswnox(), ""));

			appendTag(xml, "emnox", getDBValue(gGfaObject.getErmnox(),
					"r4007", jahr, land, sess));

			appendTag(xml, "auswstb", ObjectUtils.toString(gGfaObject
					.getAuswstb(), ""));

			appendTag(xml, "emstb", getDBValue(gGfaObject.getErmstb(),
					"r4007", jahr, land, sess));

			// Back to the gfa element before the remaining record fields.
			xml.gotoParent();

			appendTag(xml, "bemerk", ObjectUtils.toString(gGfaObject
					.getBemerk(), "-"));

			appendTag(xml, "bearb", getDBValue(gGfaObject.getBearb(), "r0002",
					jahr, land, sess));

			appendTag(xml, "abgabeer", BasicFunktionBean.datetoStringformat(
					gGfaObject.getAbgabeer(), "dd.MM.yyyy - HH:mm"));

			appendTag(xml, "abgabele", BasicFunktionBean.datetoStringformat(
					gGfaObject.getAbgabele(), "dd.MM.yyyy - HH:mm"));

			appendTag(xml, "freigabe", BasicFunktionBean.datetoStringformat(
					gGfaObject.getFreigabe(), "dd.MM.yyyy - HH:mm"));

			appendTag(xml, "aenddat", BasicFunktionBean.datetoStringformat(
					gGfaObject.getAenddat(), "dd.MM.yyyy - HH:mm"));

			appendTag(xml, "bbmerk", ObjectUtils.toString(gGfaObject
					.getBbemerk(), "-"));

			appendTag(xml, "pruefgfa", getDBValue(gGfaObject.getPruefgfa(),
					"r1009", jahr, land, sess));

			appendTag(xml, "pruefdb", BasicFunktionBean.datetoStringformat(
					gGfaObject.getPruefdb(), "dd.MM.yyyy - HH:mm"));

			appendTag(xml, "aenddatb", BasicFunktionBean.datetoStringformat(
					gGfaObject.getAenddatb(), "dd.MM.yyyy - HH:mm"));

			// Closes gfa so the next record starts a sibling element under data.
			xml.gotoParent();

		}
	
	} catch (Exception ex) {
		// Logs the failure and rethrows it to the outer handler, which rolls the transaction back.
		log.error("**** Fehler: " + ex + " ****");
		throw ex;
	}
		
			// Ende der DB-Transaktion
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// Commit happens only after every record is built, so the whole report reads in
				// one transaction; the flag decides whether the session's current transaction or
				// the one kept in trx is used, and the rollbacks below follow the same choice.
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			// A rollback failure is rethrown in place of the original exception, which then only
			// remains in the log line above.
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
			database.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));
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
			// Runs on success and failure; an exception from close propagates out of finally and
			// replaces any exception thrown above.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");
					throw e;
				}
			}

		}

		// The XML is serialized only after the session is closed, which works because every value
		// was already copied into the tree as text.
		ByteArrayOutputStream output = new ByteArrayOutputStream();	
		xml.gotoRoot().toStream(output);

		// convert to document
		SAXBuilder builder = new SAXBuilder();
		// Reparsing the serialized bytes turns the xmltool tree into the JDOM Document the caller
		// receives.
		Document document = builder
				.build(new ByteArrayInputStream(output.toByteArray()));

		if (log.isDebugEnabled()) {
			log.debug("Generated gfa-document:");
			Format format = Format.getPrettyFormat();
			XMLOutputter xo = new XMLOutputter(format);
			// Debug output is pretty-printed straight to System.out, not through the logger.
			xo.output(document, System.out);
		}

		return document;
	}

	/**
	 * Only the exact flag "J" maps to "Ja"; null, lowercase or any other value gives "Nein".
	 */
	private String getJaNein(String flag) {

		return "J".equals(flag) ? "Ja" : "Nein";

	}

	/**
	 * Adds a named child with the value as text, writing empty text for null so every appended tag
	 * appears even without data.
	 */
	private void appendTag(XMLTag xml, String name, String value) {

		xml.addTag(name).addText(value == null?"":value);

	}

	/**
	 * Same contract as getDBValue but resolves the key via findKeyValue; a null key gives "-", and
	 * a key with no row for the year and land comes back as the key followed by an invalid-value
	 * note, e.g. "05 - Ungültiger Wert für das aktuelle Berichtsjahr".
	 */
	private String getDBValueWithKey(String key, String table, String jahr,
			String land, Session sess) throws ParameterException, Exception {

		String dbValue = null;

		if (key == null) {
			return "-";
		}

		// The key is masked before being embedded in quotes, then narrowed to the given year and
		// land with no user passed, unlike the r4001 lookups in the report method.
		String where = "schl='"
				+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
						.changeStringNull(key)) + "'";

		where = SQLBerechtigungBean.whereReferenzDefault(where, table, jahr,
				land, null);

		dbValue = SQLBasicFunktionBean.findKeyValue(table, where, sess);

		return dbValue == null ? key + " - "
				+ "Ungültiger Wert für das aktuelle Berichtsjahr" : dbValue;

	}

	/**
	 * Resolves a code to the ktext column of the given reference table for the year and land; a
	 * null key and an unmatched key are handled as in getDBValueWithKey.
	 */
	private String getDBValue(String key, String table, String jahr,
			String land, Session sess) throws ParameterException, Exception {

		String dbValue = null;

		if (key == null) {
			return "-";
		}

		String where = "schl='"
				+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
						.changeStringNull(key)) + "'";

		where = SQLBerechtigungBean.whereReferenzDefault(where, table, jahr,
				land, null);

		dbValue = (String) SQLBasicFunktionBean.findDBValue("ktext", table,
				where, Hibernate.STRING, sess);

		return dbValue == null ? key + " - "
				+ "Ungültiger Wert für das aktuelle Berichtsjahr" : dbValue;
				
	}
}

/*
 * Turns one p_betrieb record and everything stored for it in one year and land into a flat JDOM
 * document rooted at data. generateXML checks its arguments and opens a Hibernate session and
 * transaction. It loads the record, its calculations and thirteen row lists, and can preload
 * reference tables so text lookups run in memory. It then appends a header, the record, seven row
 * sections, the calculations and closing flags in a fixed order, and with isUBA set
 * XML2Bean.checkSchutzgrund decides where values give way to reason text or blanks. A clean build
 * commits, and a failure while loading or building rolls back and rethrows.
 */
package de.renrorel.bube.report;

import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.PFreisBean;
import de.renrorel.bube.business.PFreisListBean;
import de.renrorel.bube.business.PTaetBean;
import de.renrorel.bube.business.PTaetListBean;
import de.renrorel.bube.business.PVabfListBean;
import de.renrorel.bube.business.PVabwListBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.PBerechObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PFreisListObject;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.PTaetListObject;
import de.renrorel.bube.object.PTaetObject;
import de.renrorel.bube.object.PVabfListObject;
import de.renrorel.bube.object.PVabwListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.business.R0001Bean;
import de.renrorel.bube.referenz.business.R0002Bean;
import de.renrorel.bube.referenz.business.R1001Bean;
import de.renrorel.bube.referenz.business.R1002Bean;
import de.renrorel.bube.referenz.business.R1004Bean;
import de.renrorel.bube.referenz.business.R1005Bean;
import de.renrorel.bube.referenz.business.R1007Bean;
import de.renrorel.bube.referenz.business.R1010Bean;
import de.renrorel.bube.referenz.business.R1103Bean;
import de.renrorel.bube.referenz.business.R1321Bean;
import de.renrorel.bube.referenz.business.R2002Bean;
import de.renrorel.bube.referenz.business.R2003Bean;
import de.renrorel.bube.referenz.business.R2012Bean;
import de.renrorel.bube.referenz.business.R3008Bean;
import de.renrorel.bube.referenz.object.R0001Object;
import de.renrorel.bube.referenz.object.R0002Object;
import de.renrorel.bube.referenz.object.R1001Object;
import de.renrorel.bube.referenz.object.R1002Object;
import de.renrorel.bube.referenz.object.R1004Object;
import de.renrorel.bube.referenz.object.R1005Object;
import de.renrorel.bube.referenz.object.R1007Object;
import de.renrorel.bube.referenz.object.R1010Object;
import de.renrorel.bube.referenz.object.R1103Object;
import de.renrorel.bube.referenz.object.R1321Object;
import de.renrorel.bube.referenz.object.R2002Object;
import de.renrorel.bube.referenz.object.R2003Object;
import de.renrorel.bube.referenz.object.R2012Object;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.business.XML2Bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Builds the PRTR report XML for one p_betrieb record and the rows that belong to it. The class
 * holds no state between calls; all work happens inside generateXML.
 */
public class PRTRReport implements Serializable {

	/**
	 * Fixed serialization id. PRTRReport declares no instance fields, only the two static loggers,
	 * so a serialized instance carries no report data. The id only keeps the class compatible
	 * between the side that writes an instance and the side that reads it.
	 */
	private static final long serialVersionUID = 8450184058622191675L;

	/**
	 * Class logger shared by every call. It receives the debug traces of the arguments and of the
	 * returned document, the warning for rejected arguments and for skipped calculations, and the
	 * error lines for failures while loading or building. Transaction begin, end and rollback go
	 * to the separate database category instead, so the two logs are read together when a report
	 * fails.
	 */
	private static final Logger log = Logger.getLogger(PRTRReport.class);

	/**
	 * The "database" category receives transaction begin, end, rollback and Hibernate errors; the
	 * class logger gets everything else.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Loads the record with key intkey and its rows for sjahr and land, and writes everything
	 * under a single "data" root. checkSchwellw selects the filtered row lists. isUBA switches on
	 * masking of rows marked confidential; with isUBA false every row is written in full. The
	 * method returns the built document or throws, and after the session is open any failure rolls
	 * back first.
	 */
	public Document generateXML(Long intkey, UserObject userObject, String sjahr, String land, String version,
			boolean checkSchwellw, boolean isUBA) throws ParameterException, HibernateException, Exception {

		// Every argument is traced at debug level before any check, so a call that the validation
		// below rejects still leaves its inputs in the log. userObject and the returned document
		// appear through their string forms, so what these lines show depends on how those classes
		// render themselves.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + sjahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> version: " + version);
		log.debug("Methodenparameter -> checkSchwellw: " + checkSchwellw);
		log.debug("Methodenparameter -> isUBA: " + isUBA);

		// intkey 0 passes this check. A null or negative key, a null user, or an empty year or
		// version stops here before any session is opened. land is not checked and is handed on to
		// every load as it is.
		if (intkey == null || intkey < 0 || userObject == null || BasicFunktionBean.isEmpty(sjahr)
				|| BasicFunktionBean.isEmpty(version)) {
			// The warning and the exception carry the same text, naming intkey, userObject, sjahr
			// and version, so a failure seen by the caller can be matched to its log line. land,
			// checkSchwellw and isUBA are left out of the message because none of them is checked
			// here.
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject
					+ "), jahr (" + sjahr + ") oder version (" + version + ") nicht korrekt");
			// ParameterException leaves before any Hibernate resource exists and before any try
			// block is entered. This exit therefore needs neither a rollback nor a session close,
			// and nothing is written to the database category for it.
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject ("
					+ userObject + "), jahr (" + sjahr + ") oder version (" + version + ") nicht korrekt");
		}

		// sess and trx are declared outside the try blocks so the rollback handlers and the
		// finally block at the end can reach them. Both stay null until the opening block assigns
		// them, which is why each rollback branch and the close test for null first.
		Session sess = null;
		Transaction trx = null;

		// One bean per row kind is created for this call only and is not shared with other calls.
		// PBetriebBean returns the record directly, while each list bean keeps its latest result
		// until getListe reads it. pVabfListBean serves four loads and pVabwListBean two, under
		// the same rule of reading each result right after its own load.
		PBetriebBean pBetriebBean = new PBetriebBean();
		PTaetListBean pTaetListBean = new PTaetListBean();
		PFreisListBean pFreisListBean = new PFreisListBean();
		PVabwListBean pVabwListBean = new PVabwListBean();
		PVabfListBean pVabfListBean = new PVabfListBean();

		// xml2Bean supplies every checkSchutzgrund decision of the build phase. Each masking
		// condition tests isUBA first, and Java's && stops evaluating as soon as it is false. With
		// isUBA false the bean is therefore never called, and every record and row takes its
		// unmasked branch, whatever the two configuration flags say.
		XML2Bean xml2Bean = new XML2Bean();

		// prtrDoc is created together with its root docElement at the start of the build phase and
		// is the value returned. Every section appends straight to docElement, so the order of the
		// top-level children in the output is exactly the order of the code below. Moving a block
		// of code moves its elements in the document, which matters to any reader that expects the
		// sections in sequence.
		Document prtrDoc = null;
		Element docElement = null;
		// ueberElement holds the current top-level element and oberknotenElement its current
		// child. Both are reassigned for each new element, which works only because every element
		// is attached to its parent before the reference moves on. Creating a new element before
		// the previous addContent would drop the earlier one from the output without any error.
		Element ueberElement = null;
		Element oberknotenElement = null;
		// The zgeheimk elements use their own pair of references. Each zgeheimk entry is built
		// after its row has been attached and goes to docElement as a sibling of that row, not as
		// its child. A reader therefore pairs entries with rows through the type attribute and the
		// position text rather than through nesting.
		Element ueberElementZGeheimk = null;
		Element oberknotenElementZGeheimk = null;

		// value is a scratch holder for single looked-up texts: the r2003 refstfgr group of a
		// masked row, each r2012 ltext while reason text is built, and the r2003 ktext of a
		// calculation release. Every use either assigns it from a query or resets it to null
		// first, so no earlier text can slip into a later element.
		String value = null;
		PBetriebObject pBetriebObject = null;
		// The seven filtered lists feed the row sections. All of them stay null when the record
		// does not load, and the sections then write nothing at all. A non-null but empty list
		// falls through to the checklist twin of its medium, except for activities, which have no
		// twin and simply write nothing.
		PTaetListObject[] pTaetListObject = null;
		PFreisListObject[] pFreisListObject_Luft = null;
		PFreisListObject[] pFreisListObject_Wasser = null;
		PFreisListObject[] pFreisListObject_Boden = null;
		PVabwListObject[] pVabwListObject = null;
		PVabfListObject[] pVabfListObject_GefaehrlicherAbfall = null;
		PVabfListObject[] pVabfListObject_NichtGefaehrlicherAbfall = null;

		// The six check lists are only ever tested against null in the else-if after their
		// medium's section, and their rows are never read. For example, a Luft check list holding
		// three rows writes the same single pfreis_luft_checklist element as an empty one, so only
		// whether the unfiltered load returned an array matters.
		PFreisListObject[] pFreisListObject_Luft_CheckList = null;
		PFreisListObject[] pFreisListObject_Wasser_CheckList = null;
		PFreisListObject[] pFreisListObject_Boden_CheckList = null;
		PVabwListObject[] pVabwListObject_CheckList = null;
		PVabfListObject[] pVabfListObject_GefaehrlicherAbfall_CheckList = null;
		PVabfListObject[] pVabfListObject_NichtGefaehrlicherAbfall_CheckList = null;
		// pBerechList is a List rather than an array, unlike the row lists. It stays null when the
		// record does not load. Null or empty skips the pberech section entirely, and each
		// calculation in it is written only if its activity can be loaded.
		List<PBerechObject> pBerechList = null;

		// where is built from scratch before each direct reference query, starting from a schl
		// condition, or for eingabes a three-column condition, and is then extended by
		// whereReferenzDefault. It is never carried from one lookup into the next, so a lookup
		// cannot inherit another table's condition.
		String where;
		// These holders receive the reference texts for the record's own codes. Each starts null,
		// and when its code is empty no lookup runs, yet the element is still written through
		// defaultString. Only one of the masked and full record branches runs per call, so each
		// holder is filled at most once.
		String landktext = null;
		String grefsysktext = null;
		String flezgebktext = null;
		String nacektext = null;
		String behnrktext = null;
		// vertaulichkeit is a String rather than a boolean because it is written verbatim as the
		// value attribute of iszgeheimk at the end. It only ever holds "false" or "true", and once
		// a zgeheimk entry has set it to "true" nothing sets it back.
		String vertaulichkeit = "false";
		String refgeheimkltext = null;
		// geheimk is only ever set to "N", right before it serves as the key of the r0001 fallback
		// lookup. It is never written to the document itself.
		String geheimk;
		// geheimktext and pruefgktext are reset to "" before each zgeheimk entry is built, so one
		// entry's text never carries into the next. schutzgrundltext gets the same reset for each
		// masked row and again for the address block of a hazardous-waste row.
		String geheimktext = null;
		String pruefgktext = null;
		String schutzgrundltext = null;
		// pos is shared by all row sections. Each section resets it to 0 before its loop, and the
		// zgeheimk entries of a row read it after the row has been counted. Their position text
		// therefore always equals the pos attribute of the row written just before them.
		int pos = 0;

		// The reference beans stay null unless CONFIG_LOADREFERENCEOBJECT is set. Every
		// filterEintraege call sits under that same flag and behind a null test of its array, so
		// no call can reach a null bean. On the other path each lookup goes through
		// SQLBasicFunktionBean.findDBValue instead.
		R0001Bean r0001Bean = null;
		R0002Bean r0002Bean = null;
		R1001Bean r1001Bean = null;
		R1002Bean r1002Bean = null;
		R1004Bean r1004Bean = null;
		R1005Bean r1005Bean = null;
		R1007Bean r1007Bean = null;
		R1010Bean r1010Bean = null;
		R2003Bean r2003Bean = null;
		R2012Bean r2012Bean = null;

		// One preloaded array per reference table, filled only under CONFIG_LOADREFERENCEOBJECT.
		// After loading the arrays are only read, and the same arrays serve the record, every row
		// and every zgeheimk entry, so the build phase runs no per-lookup queries against these
		// tables.
		R0001Object[] r0001ObjectList = null;
		R0002Object[] r0002ObjectList = null;
		R1001Object[] r1001ObjectList = null;
		R1002Object[] r1002ObjectList = null;
		R1004Object[] r1004ObjectList = null;
		R1005Object[] r1005ObjectList = null;
		R1007Object[] r1007ObjectList = null;
		R1010Object[] r1010ObjectList = null;
		R2003Object[] r2003ObjectList = null;
		R2012Object[] r2012ObjectList = null;

		// Hit objects from filterEintraege, one per table, reassigned for every lookup. A null hit
		// leaves the matching text holder at the null it was reset to just before the call.
		R0001Object r0001Object = null;
		R0002Object r0002Object = null;
		R1001Object r1001Object = null;
		R1002Object r1002Object = null;
		R1004Object r1004Object = null;
		R1005Object r1005Object = null;
		R1007Object r1007Object = null;
		R1010Object r1010Object = null;
		R2003Object r2003Object = null;
		R2012Object r2012Object = null;

		try {
			// The begin line goes to the database category before the session is requested, so a
			// failure to open the session or to begin the transaction still appears right after it
			// in that log.
			database.info("Beginn der Datenbank-Transaktion");
			// Opening the session and the transaction has its own try, so a failure here is
			// rethrown without a rollback attempt; nothing has been read yet.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			// A HibernateException from getSession or beginTransaction is logged in the database
			// category with its full exception string and leaves the method unchanged, so the
			// caller sees the original Hibernate error.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// Any other failure while opening goes to the class logger rather than the database
			// category and also leaves unchanged. This catch takes checked and runtime exceptions
			// alike, so no failure here is swallowed.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Outer try: any exception from loading or building rolls back the transaction and is
		// rethrown. The session is closed in finally either way.
		try {
			try {
				// The record is loaded with the user and the session. Every later row load and the
				// calculation load take the key from the loaded object's getIntkey rather than
				// from the intkey argument, so all rows belong to the record that was actually
				// returned.
				pBetriebObject = pBetriebBean.loadEintrag(intkey, userObject, sess);

				// When loadEintrag returns null, every list stays null. All row sections and
				// checklist elements below are then skipped.
				if (pBetriebObject != null) {
					// getBerechnungen runs on pFreisListBean before any loadListe on it. Its
					// result, kept in pBerechList, drives the pberech section near the end.
					pBerechList = pFreisListBean.getBerechnungen(
							pBetriebObject.getIntkey(), userObject, sjahr, land, sess);

					// Every list load passes the same "1", "ASC" pair. The pos numbers assigned
					// below follow whatever order the lists come back in.
					pTaetListBean.loadListe(pBetriebObject.getIntkey(), "1", "ASC", userObject,
							sjahr, land, true, sess);
					// The activity load takes no checkSchwellw argument and has no check-list
					// twin. The activity section therefore ignores the filter flag and never
					// writes a checklist element, and its result is read before any release load
					// touches a bean.
					pTaetListObject = pTaetListBean.getListe();

					// pFreisListBean is reused for Luft, Wasser, Boden and the three check lists.
					// getListe takes no arguments, so it can only return what the latest loadListe
					// left in the bean. Each result is read right after its own load; moving a
					// getListe below a later loadListe hands one medium's rows to another.
					pFreisListBean.loadListe(pBetriebObject.getIntkey(), "L", checkSchwellw,
							"1", "ASC", userObject, sjahr, land, true, sess);
					// The "L" result becomes the Luft list. The three filtered release loads
					// differ only in this medium code. checkSchwellw, the "1" and "ASC" pair,
					// user, year, land and the final true are the same in each.
					pFreisListObject_Luft = pFreisListBean.getListe();

					pFreisListBean.loadListe(pBetriebObject.getIntkey(), "W", checkSchwellw,
							"1", "ASC", userObject, sjahr, land, true, sess);
					// The "W" result becomes the water list. It is read before the "B" load
					// replaces the content the bean holds.
					pFreisListObject_Wasser = pFreisListBean.getListe();

					pFreisListBean.loadListe(pBetriebObject.getIntkey(), "B", checkSchwellw,
							"1", "ASC", userObject, sjahr, land, true, sess);
					// The "B" result becomes the soil list, the last filtered release load.
					// pFreisListBean is loaded three more times below for the check lists, so this
					// read must stay directly after its load.
					pFreisListObject_Boden = pFreisListBean.getListe();

					pVabwListBean.loadListe(pBetriebObject.getIntkey(), checkSchwellw, "1",
							"ASC", userObject, sjahr, land, true, sess);
					// The waste-water bean takes no medium or amount argument, so checkSchwellw is
					// its only filter. The result feeds the pvabw section.
					pVabwListObject = pVabwListBean.getListe();

					// Category "1" gets BigDecimal 2 and category "2" gets BigDecimal 2000 next to
					// checkSchwellw. The check-list loads below pass null in that slot.
					pVabfListBean.loadListe(pBetriebObject.getIntkey(), "1", checkSchwellw,
							new BigDecimal(2), "1", "ASC", userObject, sjahr, land, true,
							sess);
					// The category "1" result feeds the pvabf_gefaehrlicherabfall section. It is
					// read before the category "2" load replaces the content the bean holds.
					pVabfListObject_GefaehrlicherAbfall = pVabfListBean.getListe();

					pVabfListBean.loadListe(pBetriebObject.getIntkey(), "2", checkSchwellw,
							new BigDecimal(2000), "1", "ASC", userObject, sjahr, land,
							true, sess);
					// The category "2" result feeds the pvabf_nichtgefaehrlicherabfall section,
					// whose rows carry no address fields and no address checks.
					pVabfListObject_NichtGefaehrlicherAbfall = pVabfListBean.getListe();

					// The check lists repeat the loads with checkSchwellw false and, for waste, a
					// null amount. They are never written row by row. Each one only decides
					// whether a *_checklist element appears when the checkSchwellw list for the
					// same medium came back null or empty.
					pFreisListBean.loadListe(pBetriebObject.getIntkey(), "L", false, "1", "ASC",
							userObject, sjahr, land, true, sess);
					// Reusing pFreisListBean here is harmless only because each filtered release
					// list has already been copied out by its own getListe call. These unfiltered
					// reads follow the same pattern of one load and one read.
					pFreisListObject_Luft_CheckList = pFreisListBean.getListe();

					pFreisListBean.loadListe(pBetriebObject.getIntkey(), "W", false, "1", "ASC",
							userObject, sjahr, land, true, sess);
					pFreisListObject_Wasser_CheckList = pFreisListBean.getListe();

					pFreisListBean.loadListe(pBetriebObject.getIntkey(), "B", false, "1", "ASC",
							userObject, sjahr, land, true, sess);
					pFreisListObject_Boden_CheckList = pFreisListBean.getListe();

					pVabwListBean.loadListe(pBetriebObject.getIntkey(), false, "1", "ASC",
							userObject, sjahr, land, true, sess);
					// The unfiltered waste-water load passes false where the filtered load passed
					// checkSchwellw, and every other argument is unchanged. With checkSchwellw
					// false, both waste-water lists therefore come from identical call arguments.
					pVabwListObject_CheckList = pVabwListBean.getListe();

					pVabfListBean.loadListe(pBetriebObject.getIntkey(), "1", false, null, "1",
							"ASC", userObject, sjahr, land, true, sess);
					// The unfiltered waste loads pass false for the filter and null in the amount
					// slot that the filtered loads fill with a BigDecimal. The category code and
					// the remaining arguments stay as in the matching filtered load.
					pVabfListObject_GefaehrlicherAbfall_CheckList = pVabfListBean.getListe();

					pVabfListBean.loadListe(pBetriebObject.getIntkey(), "2", false, null, "1",
							"ASC", userObject, sjahr, land, true, sess);
					// No loadListe follows this read, so whatever the list beans still hold no
					// longer matters. From here on only the arrays copied out by getListe are
					// used.
					pVabfListObject_NichtGefaehrlicherAbfall_CheckList = pVabfListBean.getListe();
				}

				// With CONFIG_LOADREFERENCEOBJECT set, the reference tables are read once here
				// with a null key, and every later text lookup filters these arrays in memory.
				// Otherwise each lookup runs its own findDBValue query. A table not loaded here
				// yields null text on the in-memory path, because each filter call first checks
				// its array for null.
				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
					// The reference beans are created only on this path. On the direct-query path
					// they stay null, and no code there reaches them.
					r0001Bean = new R0001Bean();
					r0002Bean = new R0002Bean();
					r1001Bean = new R1001Bean();
					r1002Bean = new R1002Bean();
					r1004Bean = new R1004Bean();
					r1005Bean = new R1005Bean();
					r1007Bean = new R1007Bean();
					r1010Bean = new R1010Bean();
					r2003Bean = new R2003Bean();
					r2012Bean = new R2012Bean();

					// Each table is loaded once with a null key and the same sjahr, land, user and
					// session as the row loads. The order of these ten loads does not matter,
					// since each array is read only through its own bean's filterEintraege.
					r0001ObjectList = r0001Bean.loadEintraege(null, sjahr, land, userObject, sess);
					r0002ObjectList = r0002Bean.loadEintraege(null, sjahr, land, userObject, sess);
					r1001ObjectList = r1001Bean.loadEintraege(null, sjahr, land, userObject, sess);
					r1002ObjectList = r1002Bean.loadEintraege(null, sjahr, land, userObject, sess);
					r1004ObjectList = r1004Bean.loadEintraege(null, sjahr, land, userObject, sess);
					r1005ObjectList = r1005Bean.loadEintraege(null, sjahr, land, userObject, sess);
					r1007ObjectList = r1007Bean.loadEintraege(null, sjahr, land, userObject, sess);
					r1010ObjectList = r1010Bean.loadEintraege(null, sjahr, land, userObject, sess);
					r2003ObjectList = r2003Bean.loadEintraege(null, sjahr, land, userObject, sess);
					r2012ObjectList = r2012Bean.loadEintraege(null, sjahr, land, userObject, sess);
				}
			} catch (HibernateException e) {
				// Load errors are logged here and rethrown to the outer handler, which rolls back.
				log.error("**** Fehler: " + e + " ****");
				throw e;
			} catch (Exception ex) {
				// Other exceptions from loading take the same route. This line logs only the
				// exception's string form, without a stack trace. The outer handler then logs it
				// again through getExceptionString and rolls back.
				log.error("**** Fehler: " + ex + " ****");
				throw ex;
			}

			try {
				// The root "data" gets "datum" (generation time as "dd.MM.yyyy - HH:mm") and
				// "version" as its first two children, ahead of everything else.
				docElement = new Element("data");
				// The Document wraps docElement as its root. Everything below is added to this
				// root, so the record, its rows, all zgeheimk entries, the checklists, the
				// calculations and the closing flags are siblings in one flat sequence.
				prtrDoc = new Document(docElement);

				ueberElement = new Element("datum");
				// The timestamp is the time of building, not a value from the data, so two runs
				// over the same data differ in this element.
				ueberElement.setText(BasicFunktionBean.datetoStringformat(new Date(),
						"dd.MM.yyyy - HH:mm"));
				docElement.addContent(ueberElement);
				ueberElement = new Element("version");
				// version is written exactly as passed. The start check only made sure that it is
				// not empty.
				ueberElement.setText(version);
				docElement.addContent(ueberElement);

				// Only a reduced set of data is exported when the whole report is protected
				if (isUBA
						&& ((Constants.CONFIG_XML2_OLDSYSTEM
								&& !xml2Bean.checkSchutzgrund("schutzgrund", pBetriebObject
										.getPruefg(), pBetriebObject.getSGeheimk(),
										pBetriebObject.getPruefl(), pBetriebObject
												.getPruefw(), pBetriebObject.getPruefb(),
										pBetriebObject.getPruefa(), false, false))

								|| (!Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
										.checkSchutzgrund("schutzgrund", pBetriebObject
												.getPruefg(), pBetriebObject
												.getFreisl(), pBetriebObject
												.getFreisb(), pBetriebObject
												.getFreisw(), pBetriebObject
												.getVerbw(), pBetriebObject.getVerba(),
												pBetriebObject.getVerbang(),
												pBetriebObject.getSGeheimk(),
												pBetriebObject.getGeheimpd(),
												pBetriebObject.getGeheimge(),
												pBetriebObject.getGeheimbg(), true,
												true, true)))) {

					// Reached when isUBA is set and checkSchutzgrund("schutzgrund", ...) returns
					// false in either configuration; the two configurations pass different
					// argument sets. Only id, jahr, kennnr, name1 and name2 are written. No rows,
					// zgeheimk, iszgeheimk or zustimmung elements follow.
					if (pBetriebObject != null) {
						// The reduced pbetrieb keeps the full record's element name and id
						// attribute, so a reader tells the reduced form apart only by the
						// schutzgrund flag that follows it. Each child goes through defaultString,
						// like the other record fields.
						ueberElement = new Element("pbetrieb");
						ueberElement.setAttribute("id", BasicFunktionBean
								.defaultString(BasicFunktionBean.changeLongToString(pBetriebObject
										.getIntkey())));

						oberknotenElement = new Element("jahr");
						oberknotenElement.setText(BasicFunktionBean
								.defaultString(pBetriebObject.getJahr()));
						ueberElement.addContent(oberknotenElement);

						oberknotenElement = new Element("kennnr");
						oberknotenElement.setText(BasicFunktionBean
								.defaultString(pBetriebObject.getKennnr()));
						ueberElement.addContent(oberknotenElement);

						oberknotenElement = new Element("name1");
						oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject
								.getName1()));
						ueberElement.addContent(oberknotenElement);

						oberknotenElement = new Element("name2");
						oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject
								.getName2()));
						ueberElement.addContent(oberknotenElement);

						// The reduced record is attached before the schutzgrund flag, so that flag
						// is the last child the document receives on this path.
						docElement.addContent(ueberElement);
					}

					// This flag is the only marker in the output that the whole report was
					// reduced.
					ueberElement = new Element("schutzgrund");
					ueberElement.setAttribute("value", "true");
					// The reduced path also writes no checklist elements and no pberech section,
					// since all of them sit in the else branch. After this flag the build phase
					// ends and the method goes on to commit.
					docElement.addContent(ueberElement);
				} else {

					// Full report path. The record is written once, either masked or in full, and
					// is then followed by its own confidentiality reasons as zgeheimk entries.
					if (pBetriebObject != null) {
						// The configurations read checkSchutzgrund("schutzgrund_p_betrieb", ...)
						// the opposite way round. The old one masks on true and the new one masks
						// on false. With isUBA false the full branch below is always taken.
						if (isUBA
								&& ((Constants.CONFIG_XML2_OLDSYSTEM && xml2Bean
										.checkSchutzgrund("schutzgrund_p_betrieb",
												pBetriebObject.getPruefg(), pBetriebObject
														.getSGeheimk(), pBetriebObject.getPruefl(),
												pBetriebObject.getPruefw(), pBetriebObject
														.getPruefb(), pBetriebObject.getPruefa(),
												false, false))

										|| (!Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
												.checkSchutzgrund(
														"schutzgrund_p_betrieb",
														pBetriebObject.getPruefg(),
														pBetriebObject.getFreisl(),
														pBetriebObject.getFreisb(),
														pBetriebObject.getFreisw(),
														pBetriebObject.getVerbw(),
														pBetriebObject.getVerba(),
														pBetriebObject.getVerbang(),
														pBetriebObject.getSGeheimk(),
														pBetriebObject.getGeheimpd(),
														pBetriebObject.getGeheimge(),
														pBetriebObject.getGeheimbg(),
														true, true, true)))) {

							// Masked record: id, jahr and kennnr are always kept. Which other
							// fields appear depends on CONFIG_XML2_OLDSYSTEM.
							ueberElement = new Element("pbetrieb");
							// The masked record keeps the full record's element name and id
							// attribute. It is told apart only by the pbetrieb_schutzgrund flag
							// attached right after it.
							ueberElement.setAttribute("id", BasicFunktionBean
									.defaultString(BasicFunktionBean
											.changeLongToString(pBetriebObject.getIntkey())));

							oberknotenElement = new Element("jahr");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getJahr()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("kennnr");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getKennnr()));
							ueberElement.addContent(oberknotenElement);

							// The old configuration keeps the names and prtrinfo. prodvol,
							// anlzahl, betriebh and beszahl each appear only when their V-flag
							// (vprodvol, vanlzahl, vbetriebh, vbeszahl) is exactly "J"; any other
							// value, null or empty drops the element.
							if (Constants.CONFIG_XML2_OLDSYSTEM) {
								// The old configuration keeps name1 and name2 in the masked
								// record, while the new configuration's masked record writes
								// neither name.
								oberknotenElement = new Element("name1");
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getName1()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("name2");
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getName2()));
								ueberElement.addContent(oberknotenElement);

								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getVprodvol())
										&& "J".equals(pBetriebObject.getVprodvol())) {
									// The four counts are checked in the order prodvol, anlzahl,
									// betriebh, beszahl, each against its own flag, so any subset
									// may appear but always in this order. For example, vprodvol
									// "J" and vbeszahl "J" with the other two flags "N" give
									// prodvol and then beszahl, with no anlzahl or betriebh.
									oberknotenElement = new Element("prodvol");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(pBetriebObject.getProdvol()));
									ueberElement.addContent(oberknotenElement);
								}

								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getVanlzahl())
										&& "J".equals(pBetriebObject.getVanlzahl())) {
									oberknotenElement = new Element("anlzahl");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(pBetriebObject.getAnlzahl()));
									ueberElement.addContent(oberknotenElement);
								}

								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getVbetriebh())
										&& "J".equals(pBetriebObject.getVbetriebh())) {
									oberknotenElement = new Element("betriebh");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(pBetriebObject.getBetriebh()));
									ueberElement.addContent(oberknotenElement);
								}

								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getVbeszahl())
										&& "J".equals(pBetriebObject.getVbeszahl())) {
									oberknotenElement = new Element("beszahl");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(pBetriebObject.getBeszahl()));
									ueberElement.addContent(oberknotenElement);
								}

								// In the old configuration prtrinfo is written whatever the
								// V-flags say. It follows any count elements that passed their
								// flag and closes the masked record.
								oberknotenElement = new Element("prtrinfo");
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getPrtrinfo()));
								ueberElement.addContent(oberknotenElement);
							} else {
								// land is always the literal "Deutschland". The record's own land
								// code only feeds landktext below.
								oberknotenElement = new Element("land");

								// defaultString is applied to a fixed literal, so the land text is
								// the same for every record, whatever code the record holds.
								oberknotenElement.setText(BasicFunktionBean
										.defaultString("Deutschland"));
								ueberElement.addContent(oberknotenElement);

								// landktext is the r1001 text for the record's land code, taken
								// from the preloaded array or from a direct query. An empty code,
								// a missing entry or an unloaded table leaves it null before
								// defaultString.
								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getLand())) {
									// On the preloaded path landktext is reset to null before the
									// lookup, so a missing r1001 array or entry yields null rather
									// than any earlier text.
									if (Constants.CONFIG_LOADREFERENCEOBJECT) {
										landktext = null;
										if (r1001ObjectList != null) {
											// filterEintraege gets the key through
											// changeStringNull, with null in both trailing slots.
											// Every filterEintraege call in this method passes
											// null there, so only the key picks the entry.
											r1001Object = r1001Bean.filterEintraege(r1001ObjectList,
													BasicFunktionBean.changeStringNull(pBetriebObject
															.getLand()), null, null);
											if (r1001Object != null) {
												landktext = r1001Object.getKtext();
											}
										}
									} else {

										where = "schl='"
												+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
														.changeStringNull(pBetriebObject.getLand()))
												+ "'";
										where = SQLBerechtigungBean.whereReferenzDefault(where, "r1001",
												sjahr, land, userObject);
										// The key goes through maskInstrSQL before it is quoted
										// into the where clause. whereReferenzDefault then extends
										// the clause with sjahr, land and userObject. Every direct
										// lookup in this method builds its clause the same way.
										landktext = (String) SQLBasicFunktionBean.findDBValue("ktext",
												"r1001", where, Hibernate.STRING, sess);
									}
								}
								// landktext is written whether or not a lookup ran. The element is
								// always present in the masked new-configuration record, right
								// after land.
								oberknotenElement = new Element("landktext");
								oberknotenElement.setText(BasicFunktionBean.defaultString(landktext));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("rechtsw");
								// rechtsw and hochw are written as stored, with no reference
								// lookup, both in the masked new-configuration record and in the
								// full record.
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getRechtsw()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("hochw");
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getHochw()));
								ueberElement.addContent(oberknotenElement);

								// grefsys is an Integer and is turned into a string with
								// changeIntegerToString before it serves as the r1005 key.
								if (pBetriebObject.getGrefsys() != null) {
									// The r1005 lookup needs a non-null grefsys.
									// changeIntegerToString turns the Integer into the key text on
									// both lookup paths, so the preloaded and the direct lookup
									// use the same key.
									if (Constants.CONFIG_LOADREFERENCEOBJECT) {
										grefsysktext = null;
										if (r1005ObjectList != null) {
											r1005Object = r1005Bean.filterEintraege(r1005ObjectList,
													BasicFunktionBean
															.changeStringNull(BasicFunktionBean
																	.changeIntegerToString(pBetriebObject
																			.getGrefsys())), null, null);
											if (r1005Object != null) {
												grefsysktext = r1005Object.getKtext();
											}
										}
									} else {

										where = "schl='"
												+ SQLBasicFunktionBean
														.maskInstrSQL(BasicFunktionBean
																.changeStringNull(BasicFunktionBean
																		.changeIntegerToString(pBetriebObject
																				.getGrefsys()))) + "'";
										where = SQLBerechtigungBean.whereReferenzDefault(where, "r1005",
												sjahr, land, userObject);
										grefsysktext = (String) SQLBasicFunktionBean.findDBValue("ktext",
												"r1005", where, Hibernate.STRING, sess);
									}
								}
								// grefsysktext is written even when grefsys is null. grefsys
								// itself is written neither here nor in the full record; only its
								// text appears.
								oberknotenElement = new Element("grefsysktext");
								oberknotenElement.setText(BasicFunktionBean.defaultString(grefsysktext));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("flezgeb");
								// flezgeb is written raw ahead of its text, as nace is. land and
								// grefsys, by contrast, appear only through their texts, and land
								// only as the fixed literal.
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getFlezgeb()));
								ueberElement.addContent(oberknotenElement);

								// The raw flezgeb goes out above even when it is empty; its r1007
								// text is looked up only for a non-empty value.
								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getFlezgeb())) {
									if (Constants.CONFIG_LOADREFERENCEOBJECT) {
										flezgebktext = null;
										if (r1007ObjectList != null) {
											r1007Object = r1007Bean.filterEintraege(r1007ObjectList,
													BasicFunktionBean.changeStringNull(pBetriebObject
															.getFlezgeb()), null, null);
											if (r1007Object != null) {
												flezgebktext = r1007Object.getKtext();
											}
										}
									} else {

										where = "schl='"
												+ SQLBasicFunktionBean
														.maskInstrSQL(BasicFunktionBean
																.changeStringNull(pBetriebObject.getFlezgeb()))
												+ "'";
										where = SQLBerechtigungBean.whereReferenzDefault(where, "r1007",
												sjahr, land, userObject);
										flezgebktext = (String) SQLBasicFunktionBean.findDBValue("ktext",
												"r1007", where, Hibernate.STRING, sess);
									}
								}
								oberknotenElement = new Element("flezgebktext");
								oberknotenElement.setText(BasicFunktionBean.defaultString(flezgebktext));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("nace");
								// nace is written as stored before nacektext. The full record puts
								// email between the two.
								oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject
										.getNace()));
								ueberElement.addContent(oberknotenElement);

								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getNace())) {
									if (Constants.CONFIG_LOADREFERENCEOBJECT) {
										nacektext = null;
										if (r1004ObjectList != null) {
											r1004Object = r1004Bean.filterEintraege(r1004ObjectList,
													BasicFunktionBean.changeStringNull(pBetriebObject
															.getNace()), null, null);
											if (r1004Object != null) {
												nacektext = r1004Object.getKtext();
											}
										}
									} else {

										where = "schl='"
												+ SQLBasicFunktionBean
														.maskInstrSQL(BasicFunktionBean
																.changeStringNull(pBetriebObject.getNace()))
												+ "'";
										where = SQLBerechtigungBean.whereReferenzDefault(where, "r1004",
												sjahr, land, userObject);
										nacektext = (String) SQLBasicFunktionBean.findDBValue("ktext",
												"r1004", where, Hibernate.STRING, sess);
									}
								}
								oberknotenElement = new Element("nacektext");
								oberknotenElement.setText(BasicFunktionBean.defaultString(nacektext));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("prodvol");
								// The new configuration writes prodvol, anlzahl, betriebh and
								// beszahl without looking at their V-flags and without the flag
								// elements. This differs from the old configuration's masked
								// record and from the full record.
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getProdvol()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("anlzahl");
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getAnlzahl()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("betriebh");
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getBetriebh()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("beszahl");
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getBeszahl()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("bemerk");
								// bemerk appears in the masked new-configuration record and in the
								// full record, but not in the old configuration's masked record.
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getBemerk()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("prtrinfo");
								oberknotenElement.setText(BasicFunktionBean
										.defaultString(pBetriebObject.getPrtrinfo()));
								ueberElement.addContent(oberknotenElement);

								// In this masked branch behnr itself is not written, only its
								// r1002 text behnrktext.
								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getBehnr())) {
									// The r1002 text is looked up only for a non-empty behnr. Its
									// key passes through changeStringNull and maskInstrSQL, like
									// every other direct lookup.
									if (Constants.CONFIG_LOADREFERENCEOBJECT) {
										behnrktext = null;
										if (r1002ObjectList != null) {
											r1002Object = r1002Bean.filterEintraege(r1002ObjectList,
													BasicFunktionBean.changeStringNull(pBetriebObject
															.getBehnr()), null, null);
											if (r1002Object != null) {
												behnrktext = r1002Object.getKtext();
											}
										}
									} else {

										where = "schl='"
												+ SQLBasicFunktionBean
														.maskInstrSQL(BasicFunktionBean
																.changeStringNull(pBetriebObject.getBehnr()))
												+ "'";
										where = SQLBerechtigungBean.whereReferenzDefault(where, "r1002",
												sjahr, land, userObject);
										behnrktext = (String) SQLBasicFunktionBean.findDBValue("ktext",
												"r1002", where, Hibernate.STRING, sess);
									}
								}
								// behnrktext closes the masked new-configuration record. Nothing
								// is added to ueberElement after it.
								oberknotenElement = new Element("behnrktext");
								oberknotenElement.setText(BasicFunktionBean.defaultString(behnrktext));
								ueberElement.addContent(oberknotenElement);
							}

							// The masked record is followed by pbetrieb_schutzgrund value="true".
							// The full branch writes no such flag.
							docElement.addContent(ueberElement);

							ueberElement = new Element("pbetrieb_schutzgrund");
							// pbetrieb_schutzgrund sits between the masked record and the record's
							// own zgeheimk entries, which are written right after it.
							ueberElement.setAttribute("value", "true");
							docElement.addContent(ueberElement);
						} else {

							// Full record: names, address, contacts and counts are all written,
							// each count next to its V-flag.
							ueberElement = new Element("pbetrieb");
							// The full record is used whenever isUBA is false or the record-level
							// check does not call for masking. With isUBA false it is the only
							// record form the document can contain.
							ueberElement.setAttribute("id", BasicFunktionBean
									.defaultString(BasicFunktionBean
											.changeLongToString(pBetriebObject.getIntkey())));

							oberknotenElement = new Element("jahr");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getJahr()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("kennnr");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getKennnr()));
							ueberElement.addContent(oberknotenElement);

							// name1 and name2 are followed by bname1, bname2, betname and eigname.
							// All six are written as stored through defaultString, with no
							// lookups.
							oberknotenElement = new Element("name1");
							oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject
									.getName1()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("name2");
							oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject
									.getName2()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("bname1");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getBname1()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("bname2");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getBname2()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("betname");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getBetname()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("eigname");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getEigname()));
							ueberElement.addContent(oberknotenElement);

							// The address fields strasse, nr, plzstr and ort appear only in the
							// full record. Neither masked variant writes them.
							oberknotenElement = new Element("strasse");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getStrasse()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("nr");
							oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject
									.getNr()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("plzstr");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getPlzstr()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("ort");
							oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject
									.getOrt()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("land");

							oberknotenElement
									.setText(BasicFunktionBean.defaultString("Deutschland"));
							ueberElement.addContent(oberknotenElement);

							// The land text lookup works exactly as in the masked branch. Since
							// only one of the two branches runs, the two copies never both fill
							// landktext.
							if (BasicFunktionBean.isNotEmpty(pBetriebObject.getLand())) {
								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									landktext = null;
									if (r1001ObjectList != null) {
										r1001Object = r1001Bean.filterEintraege(r1001ObjectList,
												BasicFunktionBean.changeStringNull(pBetriebObject
														.getLand()), null, null);
										if (r1001Object != null) {
											landktext = r1001Object.getKtext();
										}
									}
								} else {

									where = "schl='"
											+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
													.changeStringNull(pBetriebObject.getLand())) + "'";
									where = SQLBerechtigungBean.whereReferenzDefault(where, "r1001",
											sjahr, land, userObject);
									landktext = (String) SQLBasicFunktionBean
											.findDBValue("ktext", "r1001", where, Hibernate.STRING,
													sess);
								}
							}
							oberknotenElement = new Element("landktext");
							oberknotenElement.setText(BasicFunktionBean.defaultString(landktext));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("rechtsw");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getRechtsw()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("hochw");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getHochw()));
							ueberElement.addContent(oberknotenElement);

							// The grefsys lookup works as in the masked branch, keyed by the
							// Integer turned into text.
							if (pBetriebObject.getGrefsys() != null) {
								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									grefsysktext = null;
									if (r1005ObjectList != null) {
										r1005Object = r1005Bean.filterEintraege(r1005ObjectList,
												BasicFunktionBean.changeStringNull(BasicFunktionBean
														.changeIntegerToString(pBetriebObject
																.getGrefsys())), null, null);
										if (r1005Object != null) {
											grefsysktext = r1005Object.getKtext();
										}
									}
								} else {

									where = "schl='"
											+ SQLBasicFunktionBean
													.maskInstrSQL(BasicFunktionBean
															.changeStringNull(BasicFunktionBean
																	.changeIntegerToString(pBetriebObject
																			.getGrefsys()))) + "'";
									where = SQLBerechtigungBean.whereReferenzDefault(where, "r1005",
											sjahr, land, userObject);
									grefsysktext = (String) SQLBasicFunktionBean.findDBValue("ktext",
											"r1005", where, Hibernate.STRING, sess);
								}
							}
							oberknotenElement = new Element("grefsysktext");
							oberknotenElement.setText(BasicFunktionBean.defaultString(grefsysktext));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("flezgeb");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getFlezgeb()));
							ueberElement.addContent(oberknotenElement);

							// The r1007 lookup for flezgeb matches the masked branch, including
							// the reset to null on the preloaded path.
							if (BasicFunktionBean.isNotEmpty(pBetriebObject.getFlezgeb())) {
								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									flezgebktext = null;
									if (r1007ObjectList != null) {
										r1007Object = r1007Bean.filterEintraege(r1007ObjectList,
												BasicFunktionBean.changeStringNull(pBetriebObject
														.getFlezgeb()), null, null);
										if (r1007Object != null) {
											flezgebktext = r1007Object.getKtext();
										}
									}
								} else {

									where = "schl='"
											+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
													.changeStringNull(pBetriebObject.getFlezgeb()))
											+ "'";
									where = SQLBerechtigungBean.whereReferenzDefault(where, "r1007",
											sjahr, land, userObject);
									flezgebktext = (String) SQLBasicFunktionBean.findDBValue("ktext",
											"r1007", where, Hibernate.STRING, sess);
								}
							}
							oberknotenElement = new Element("flezgebktext");
							oberknotenElement.setText(BasicFunktionBean.defaultString(flezgebktext));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("nace");
							oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject
									.getNace()));
							ueberElement.addContent(oberknotenElement);

							oberknotenElement = new Element("email");
							// email is written only in the full record, between nace and
							// nacektext.
							oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject
									.getEmail()));
							ueberElement.addContent(oberknotenElement);

							if (BasicFunktionBean.isNotEmpty(pBetriebObject.getNace())) {
								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									nacektext = null;
									if (r1004ObjectList != null) {
										r1004Object = r1004Bean.filterEintraege(r1004ObjectList,
												BasicFunktionBean.changeStringNull(pBetriebObject
														.getNace()), null, null);
										if (r1004Object != null) {
											nacektext = r1004Object.getKtext();
										}
									}
								} else {

									where = "schl='"
											+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
													.changeStringNull(pBetriebObject.getNace())) + "'";
									where = SQLBerechtigungBean.whereReferenzDefault(where, "r1004",
											sjahr, land, userObject);
									nacektext = (String) SQLBasicFunktionBean.findDBValue("ktext",
											"r1004", where, Hibernate.STRING, sess);
								}
							}
							oberknotenElement = new Element("nacektext");
							oberknotenElement.setText(BasicFunktionBean.defaultString(nacektext));
							ueberElement.addContent(oberknotenElement);

							// abgabele is formatted "dd.MM.yyyy".
							oberknotenElement = new Element("abgabele");
							// abgabele is a Date and goes through datetoStringformat with no
							// defaultString around it, unlike most record fields.
							oberknotenElement.setText(BasicFunktionBean.datetoStringformat(
									pBetriebObject.getAbgabele(), "dd.MM.yyyy"));
							ueberElement.addContent(oberknotenElement);

							// bearb is written as "<bearb> - <r0002 text>". For example, bearb "X"
							// with text "Y" gives "X - Y".
							String bearb = pBetriebObject.getBearb();
							String bearbText = "";
							// The r0002 lookup for bearb runs only for a non-empty value, with the
							// same key handling as the other ktext lookups. The bearb element
							// below is written in either case.
							if (BasicFunktionBean.isNotEmpty(bearb)) {
								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									bearbText = null;
									if (r0002ObjectList != null) {
										r0002Object = r0002Bean.filterEintraege(r0002ObjectList,
												BasicFunktionBean.changeStringNull(bearb), null, null);

										if (r0002Object != null) {
											bearbText = r0002Object.getKtext();
										}
									}
								} else {

									where = "schl='"
											+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
													.changeStringNull(bearb)) + "'";
									where = SQLBerechtigungBean.whereReferenzDefault(where, "r0002",
											sjahr, land, userObject);
									bearbText = (String) SQLBasicFunktionBean.findDBValue("ktext",
											"r0002", where, Hibernate.STRING, sess);
								}
							}
							oberknotenElement = new Element("bearb");
							oberknotenElement.setText(BasicFunktionBean.defaultString(bearb + " - "
									+ bearbText));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("vprodvol");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getVprodvol()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("vprodvol");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getVprodvol()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("prodvol");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getProdvol()));
							ueberElement.addContent(oberknotenElement);
							// From vanlzahl on, each count element directly follows its V-flag
							// element, so a reader gets both the flag and the stored count,
							// whatever the flag says. The full record never drops a count because
							// of its flag.
							oberknotenElement = new Element("vanlzahl");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getVanlzahl()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("anlzahl");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getAnlzahl()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("vbetriebh");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getVbetriebh()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("betriebh");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getBetriebh()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("vbeszahl");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getVbeszahl()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("beszahl");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getBeszahl()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("bemerk");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getBemerk()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("prtrinfo");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getPrtrinfo()));
							ueberElement.addContent(oberknotenElement);
							// sname, stelefon and semail appear only in the full record, after
							// prtrinfo and before behnr.
							oberknotenElement = new Element("sname");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getSname()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("stelefon");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getStelefon()));
							ueberElement.addContent(oberknotenElement);
							oberknotenElement = new Element("semail");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getSemail()));
							ueberElement.addContent(oberknotenElement);
							// The full record writes the raw behnr ahead of its r1002 text, while
							// the masked new-configuration record writes only the text.
							oberknotenElement = new Element("behnr");
							oberknotenElement.setText(BasicFunktionBean
									.defaultString(pBetriebObject.getBehnr()));
							ueberElement.addContent(oberknotenElement);

							if (BasicFunktionBean.isNotEmpty(pBetriebObject.getBehnr())) {
								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									behnrktext = null;
									if (r1002ObjectList != null) {
										r1002Object = r1002Bean.filterEintraege(r1002ObjectList,
												BasicFunktionBean.changeStringNull(pBetriebObject
														.getBehnr()), null, null);
										if (r1002Object != null) {
											behnrktext = r1002Object.getKtext();
										}
									}
								} else {

									where = "schl='"
											+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
													.changeStringNull(pBetriebObject.getBehnr()))
											+ "'";
									where = SQLBerechtigungBean.whereReferenzDefault(where, "r1002",
											sjahr, land, userObject);
									behnrktext = (String) SQLBasicFunktionBean.findDBValue("ktext",
											"r1002", where, Hibernate.STRING, sess);
								}
							}
							oberknotenElement = new Element("behnrktext");
							oberknotenElement.setText(BasicFunktionBean.defaultString(behnrktext));
							ueberElement.addContent(oberknotenElement);

							// The full record is attached with no schutzgrund marker after it, so
							// the absence of pbetrieb_schutzgrund marks an unmasked record.
							docElement.addContent(ueberElement);
						}

						// Writes one zgeheimk per non-empty reason code in the record's sGeheimk,
						// whether or not the record was masked above; empty entries are skipped.
						// position stays empty for the record, unlike the row sections, where it
						// carries pos.
						if (pBetriebObject.getSGeheimk() != null) {
							// The record's zgeheimk entries follow right after the record element
							// and its flag, before any activity row, in the order of the sGeheimk
							// array. For example, sGeheimk ["A", "", "B"] writes two entries, for
							// A and then B, both with empty position text.
							for (int i = 0; i < pBetriebObject.getSGeheimk().length; i++) {
								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getSGeheimk()[i])) {
									ueberElementZGeheimk = new Element("zgeheimk");
									// type p_betrieb marks reasons that belong to the record
									// itself. Each row section uses its own type value, so a
									// reader can tell entries apart by source.
									ueberElementZGeheimk.setAttribute("type", "p_betrieb");

									oberknotenElementZGeheimk = new Element("position");
									oberknotenElementZGeheimk.setText(BasicFunktionBean
											.defaultString(""));
									ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

									// refgeheimkltext takes the long text (ltext) from r2012; the
									// other lookups use ktext.
									if (Constants.CONFIG_LOADREFERENCEOBJECT) {
										refgeheimkltext = null;
										if (r2012ObjectList != null) {
											// The r2012 key is the current code from the record's
											// sGeheimk. A missing entry leaves refgeheimkltext at
											// the null it was reset to just before.
											r2012Object = r2012Bean.filterEintraege(r2012ObjectList,
													BasicFunktionBean.changeStringNull(pBetriebObject
															.getSGeheimk()[i]), null, null);
											if (r2012Object != null) {
												refgeheimkltext = r2012Object.getLtext();
											}
										}
									} else {

										where = "schl='"
												+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
														.changeStringNull(pBetriebObject
																.getSGeheimk()[i])) + "'";
										where = SQLBerechtigungBean.whereReferenzDefault(where, "r2012",
												sjahr, land, userObject);
										refgeheimkltext = (String) SQLBasicFunktionBean
												.findDBValue("ltext", "r2012", where, Hibernate.STRING,
														sess);
									}
									oberknotenElementZGeheimk = new Element("refgeheimkltext");
									oberknotenElementZGeheimk.setText(BasicFunktionBean
											.defaultString(refgeheimkltext));
									ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

									// geheimktext is filled only when pruefg is a non-empty
									// integer above 1. For example, "2" fills it, while "1", "0"
									// or "x" leave it "". The same gate recurs for every row
									// section below.
									geheimktext = "";
									if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())
											&& BasicFunktionBean.isInt(pBetriebObject.getPruefg())
											&& BasicFunktionBean.convertInt(pBetriebObject.getPruefg()) > 1) {
										// For the record, an empty geheimk selects the r0001 text
										// stored under key "N", while a non-empty geheimk is
										// written verbatim without any lookup. For example, pruefg
										// "3" with geheimk "abc" writes "abc".
										if (BasicFunktionBean.isEmpty(pBetriebObject.getGeheimk())) {
											geheimk = "N";

											if (Constants.CONFIG_LOADREFERENCEOBJECT) {
												geheimktext = null;
												if (r0001ObjectList != null) {
													r0001Object = r0001Bean.filterEintraege(
															r0001ObjectList, BasicFunktionBean
																	.changeStringNull(geheimk), null, null);
													if (r0001Object != null) {
														geheimktext = r0001Object.getKtext();
													}
												}
											} else {

												where = "schl='"
														+ SQLBasicFunktionBean
																.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(geheimk)) + "'";
												where = SQLBerechtigungBean.whereReferenzDefault(where,
														"r0001", sjahr, land, userObject);
												geheimktext = (String) SQLBasicFunktionBean.findDBValue(
														"ktext", "r0001", where, Hibernate.STRING,
														sess);
											}

										} else {
											geheimktext = pBetriebObject.getGeheimk();
										}
									}
									oberknotenElementZGeheimk = new Element("geheimktext");
									oberknotenElementZGeheimk.setText(BasicFunktionBean
											.defaultString(geheimktext));
									ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

									// pruefgktext is the r1010 text for pruefg whenever pruefg is
									// non-empty, without the integer check used for geheimktext.
									pruefgktext = "";
									if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())) {
										if (Constants.CONFIG_LOADREFERENCEOBJECT) {
											pruefgktext = null;
											// pruefg is the r1010 key, so pruefgktext is the same
											// for every reason of the record. It is still looked
											// up once per entry.
											if (r1010ObjectList != null) {
												r1010Object = r1010Bean.filterEintraege(r1010ObjectList,
														BasicFunktionBean
																.changeStringNull(pBetriebObject.getPruefg()),
														null, null);
												if (r1010Object != null) {
													pruefgktext = r1010Object.getKtext();
												}
											}
										} else {

											where = "schl='"
													+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
															.changeStringNull(pBetriebObject.getPruefg()))
													+ "'";
											where = SQLBerechtigungBean.whereReferenzDefault(where,
													"r1010", sjahr, land, userObject);
											pruefgktext = (String) SQLBasicFunktionBean.findDBValue(
													"ktext", "r1010", where, Hibernate.STRING, sess);
										}
									}
									oberknotenElementZGeheimk = new Element("pruefgktext");
									oberknotenElementZGeheimk.setText(BasicFunktionBean
											.defaultString(pruefgktext));
									ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

									// Each entry is appended straight after the previous one, so
									// the reasons keep the array order of sGeheimk, and empty
									// slots leave no element behind.
									docElement.addContent(ueberElementZGeheimk);
									// Any zgeheimk written sets this to "true". It is emitted
									// once, as iszgeheimk, after all sections.
									vertaulichkeit = "true";

								}
							}
						}
					}

					// A null or empty activity list writes nothing. This section never emits a
					// checklist element.
					if (pTaetListObject != null) {
						// pos restarts for each section and counts only non-null rows, so a null
						// entry leaves no gap. For example, rows [a, null, b] get pos 1 and 2. The
						// zgeheimk entries of a row carry the same pos, which ties them to that
						// row.
						pos = 0;
						// The loop visits every array slot. Null slots are skipped without output
						// and without counting, which keeps the pos numbers dense.
						for (int i = 0; i < pTaetListObject.length; i++) {
							if (pTaetListObject[i] != null) {
								ueberElement = new Element("ptaet");
								// id comes from the list object's getIntkeyString and is set
								// without defaultString.
								ueberElement.setAttribute("id", pTaetListObject[i].getIntkeyString());

								// pos is increased before it is written, so the first non-null row
								// gets 1, and the attribute matches the position text of this
								// row's zgeheimk entries.
								pos++;
								ueberElement.setAttribute("pos", BasicFunktionBean
										.changeIntegerToString(pos));

								// The mask check for an activity uses that activity's sGeheimk.
								// Masked rows still keep id and pos, so their zgeheimk entries
								// stay matched.
								if (isUBA
										&& ((Constants.CONFIG_XML2_OLDSYSTEM && xml2Bean
												.checkSchutzgrund("schutzgrund_p_taet",
														pBetriebObject.getPruefg(), pTaetListObject[i]
																.getSGeheimk(), pBetriebObject
																.getPruefl(), pBetriebObject
																.getPruefw(), pBetriebObject
																.getPruefb(), pBetriebObject
																.getPruefa(), false, false))

												|| (!Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
														.checkSchutzgrund("schutzgrund_p_taet",
																pBetriebObject.getPruefg(),
																pBetriebObject.getFreisl(),
																pBetriebObject.getFreisb(),
																pBetriebObject.getFreisw(),
																pBetriebObject.getVerbw(),
																pBetriebObject.getVerba(),
																pBetriebObject.getVerbang(),
																pTaetListObject[i].getSGeheimk(),
																pBetriebObject.getGeheimpd(),
																pBetriebObject.getGeheimge(),
																pBetriebObject.getGeheimbg(), true,
																true, true)))) {
									// With CONFIG_PRTRREPORT_SCHUTZGRUND_TEXT off, a fixed pointer
									// to the confidentiality table stands in for the reasons. With
									// it on, each non-empty code becomes "code - ltext", joined by
									// "; \n". For example, codes ["A", "", "B"] give "A - textA;
									// \nB - textB". A null sGeheimk leaves the text "".
									schutzgrundltext = "";
									if (pTaetListObject[i].getSGeheimk() != null) {
										if (!Constants.CONFIG_PRTRREPORT_SCHUTZGRUND_TEXT) {
											schutzgrundltext = "Schutzgrund siehe Tabelle \"Angaben zur Vertraulichkeit\" am Ende des Dokumentes (Formular T\u00e4tigkeiten/lfd. Nr.)";
										} else {
											for (int j = 0; j < pTaetListObject[i].getSGeheimk().length; j++) {
												if (BasicFunktionBean.isNotEmpty(pTaetListObject[i]
														.getSGeheimk()[j])) {

													// Testing the text rather than j decides the
													// separator, so empty codes at the start of the
													// array add no leading "; \n". For example, ["",
													// "A"] gives only "A - textA".
													if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
														schutzgrundltext = schutzgrundltext + "; \n";
													}
													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														// On this path value is reset to null for each code,
														// so a missing r2012 entry cannot reuse the previous
														// code's text.
														value = null;
														if (r2012ObjectList != null) {
															r2012Object = r2012Bean
																	.filterEintraege(
																			r2012ObjectList,
																			BasicFunktionBean.changeStringNull(pTaetListObject[i]
																					.getSGeheimk()[j]), null,
																			null);
															if (r2012Object != null) {
																value = r2012Object.getLtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pTaetListObject[i]
																				.getSGeheimk()[j])) + "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r2012", sjahr, land, userObject);
														value = (String) SQLBasicFunktionBean.findDBValue(
																"ltext", "r2012", where, Hibernate.STRING,
																sess);
													}
													// The code itself is always added, even when its
													// long text is missing, so the reader still sees
													// which code applies.
													schutzgrundltext = schutzgrundltext
															+ (BasicFunktionBean
																	.defaultString(pTaetListObject[i]
																			.getSGeheimk()[j]) + " - " + BasicFunktionBean
																	.defaultString(value));

												}
											}
										}
									}

									// The reason text goes into nrprtr, where the activity number
									// would be. The other activity fields are written empty.
									oberknotenElement = new Element("nrprtr");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(schutzgrundltext));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("nrprtrktext");
									// nrprtrktext, htprtr, nrivu and nrivuktext are still written
									// with empty text, so masked and unmasked activities have the
									// same children in the same order.
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("htprtr");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("nrivu");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("nrivuktext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);
								} else {

									// Unmasked activity: every value comes from the list object's
									// String getters as stored.
									oberknotenElement = new Element("nrprtr");
									// These getters feed setText directly, with no defaultString
									// around them, unlike the record fields.
									oberknotenElement.setText(pTaetListObject[i].getNrprtrString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("nrprtrktext");
									oberknotenElement.setText(pTaetListObject[i].getNrprtrktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("htprtr");
									oberknotenElement.setText(pTaetListObject[i].getHtprtrString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("nrivu");
									oberknotenElement.setText(pTaetListObject[i].getNrivuString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("nrivuktext");
									oberknotenElement.setText(pTaetListObject[i].getNrivuktextString());
									ueberElement.addContent(oberknotenElement);

								}
								// The activity is attached before its zgeheimk entries, whether it
								// was masked or not, so each row precedes its own reasons in the
								// output.
								docElement.addContent(ueberElement);

								// Activity reasons are written with type "p_taet" and this row's
								// pos as position.
								if (pTaetListObject[i].getSGeheimk() != null) {
									for (int j = 0; j < pTaetListObject[i].getSGeheimk().length; j++) {
										if (BasicFunktionBean.isNotEmpty(pTaetListObject[i]
												.getSGeheimk()[j])) {
											ueberElementZGeheimk = new Element("zgeheimk");
											ueberElementZGeheimk.setAttribute("type", "p_taet");

											oberknotenElementZGeheimk = new Element("position");
											// position carries the pos just given to this row,
											// turned into text. It ties the entry to the ptaet
											// element with the same pos.
											oberknotenElementZGeheimk
													.setText(BasicFunktionBean
															.defaultString(BasicFunktionBean
																	.changeIntegerToString(pos)));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											if (Constants.CONFIG_LOADREFERENCEOBJECT) {
												refgeheimkltext = null;
												if (r2012ObjectList != null) {
													r2012Object = r2012Bean
															.filterEintraege(
																	r2012ObjectList,
																	BasicFunktionBean
																			.changeStringNull(pTaetListObject[i]
																					.getSGeheimk()[j]), null,
																	null);
													if (r2012Object != null) {
														refgeheimkltext = r2012Object.getLtext();

													}
												}
											} else {

												where = "schl='"
														+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																.changeStringNull(pTaetListObject[i]
																		.getSGeheimk()[j])) + "'";
												where = SQLBerechtigungBean.whereReferenzDefault(where,
														"r2012", sjahr, land, userObject);
												refgeheimkltext = (String) SQLBasicFunktionBean
														.findDBValue("ltext", "r2012", where,
																Hibernate.STRING, sess);

											}
											oberknotenElementZGeheimk = new Element("refgeheimkltext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(refgeheimkltext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											// geheimktext is reset for each reason. With a pruefg
											// of 1 or less, an entry writes an empty text even if
											// an earlier entry filled it.
											geheimktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())
													&& BasicFunktionBean.isInt(pBetriebObject.getPruefg())
													&& BasicFunktionBean.convertInt(pBetriebObject.getPruefg()) > 1) {
												// For rows, an empty geheim falls back to the r0001
												// text for key "N"; a non-empty one is written as
												// stored.
												if (BasicFunktionBean.isEmpty(pTaetListObject[i].getGeheim())) {
													geheimk = "N";
													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														geheimktext = null;
														if (r0001ObjectList != null) {
															r0001Object = r0001Bean
																	.filterEintraege(
																			r0001ObjectList,
																			BasicFunktionBean
																					.changeStringNull(geheimk),
																			null, null);
															if (r0001Object != null) {
																geheimktext = r0001Object.getKtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean
																		.maskInstrSQL(BasicFunktionBean
																				.changeStringNull(geheimk))
																+ "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r0001", sjahr, land, userObject);
														geheimktext = (String) SQLBasicFunktionBean
																.findDBValue("ktext", "r0001", where,
																		Hibernate.STRING, sess);
													}
												} else {
													// A non-empty geheim is taken from the activity row,
													// not from the record, while the gate still reads
													// the record's pruefg. For example, pruefg "5" with
													// row geheim "xyz" writes "xyz".
													geheimktext = pTaetListObject[i].getGeheim();
												}
											}
											oberknotenElementZGeheimk = new Element("geheimktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(geheimktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											// pruefgktext depends only on the record's pruefg, so
											// every zgeheimk in the report gets the same text. It
											// is still looked up again for each entry.
											pruefgktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())) {
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													pruefgktext = null;
													if (r1010ObjectList != null) {
														r1010Object = r1010Bean.filterEintraege(
																r1010ObjectList,
																BasicFunktionBean
																		.changeStringNull(pBetriebObject.getPruefg()),
																null, null);
														if (r1010Object != null) {
															pruefgktext = r1010Object.getKtext();

														}
													}
												} else {

													where = "schl='"
															+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																	.changeStringNull(pBetriebObject.getPruefg()))
															+ "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where,
															"r1010", sjahr, land, userObject);
													pruefgktext = (String) SQLBasicFunktionBean.findDBValue(
															"ktext", "r1010", where, Hibernate.STRING, sess);
												}
											}
											oberknotenElementZGeheimk = new Element("pruefgktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(pruefgktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											docElement.addContent(ueberElementZGeheimk);
											// Activity reasons set the flag too; once set, it
											// stays "true" for the rest of the call.
											vertaulichkeit = "true";
										}
									}
								}

							}
						}
					}

					// Luft rows are written only when the checkSchwellw list has entries.
					// Otherwise pfreis_luft_checklist appears whenever the unfiltered list exists,
					// even if it is empty, with the record's freisl as text.
					if (pFreisListObject_Luft != null && pFreisListObject_Luft.length > 0) {
						// pos restarts here, so Luft rows are numbered from 1 independently of the
						// activities. With two activities and three air rows, the air rows get 1,
						// 2 and 3.
						pos = 0;
						for (int i = 0; i < pFreisListObject_Luft.length; i++) {
							if (pFreisListObject_Luft[i] != null) {
								// Each air row becomes a pfreis_luft element carrying id and pos,
								// the same attributes as the activities.
								ueberElement = new Element("pfreis_luft");
								ueberElement.setAttribute("id", pFreisListObject_Luft[i]
										.getIntkeyString());

								pos++;
								ueberElement.setAttribute("pos", BasicFunktionBean
										.changeIntegerToString(pos));

								// The old configuration masks when either the general
								// "schutzgrund_p_freis" check or the Luft-specific
								// "schutzgrund_p_freis_l" check returns true. The new
								// configuration masks when the general check, given this row's
								// sGeheimk, returns false.
								if (isUBA
										&& ((Constants.CONFIG_XML2_OLDSYSTEM
												&& (xml2Bean.checkSchutzgrund("schutzgrund_p_freis",
														pBetriebObject.getPruefg(), pFreisListObject_Luft[i]
																.getSGeheimk(), pBetriebObject.getPruefl(),
														pBetriebObject.getPruefw(), pBetriebObject
																.getPruefb(), pBetriebObject.getPruefa(),
														false, false)
												|| xml2Bean.checkSchutzgrund("schutzgrund_p_freis_l",
														pBetriebObject.getPruefg(),
														pFreisListObject_Luft[i].getSGeheimk(),
														pBetriebObject.getPruefl(),
														pBetriebObject.getPruefw(),
														pBetriebObject.getPruefb(),
														pBetriebObject.getPruefa(), false, false)))

												|| (!Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
														.checkSchutzgrund("schutzgrund_p_freis",
																pBetriebObject.getPruefg(),
																pBetriebObject.getFreisl(),
																pBetriebObject.getFreisb(),
																pBetriebObject.getFreisw(),
																pBetriebObject.getVerbw(),
																pBetriebObject.getVerba(),
																pBetriebObject.getVerbang(),
																pFreisListObject_Luft[i].getSGeheimk(),
																pBetriebObject.getGeheimpd(),
																pBetriebObject.getGeheimge(),
																pBetriebObject.getGeheimbg(), true,
																true, true)))) {

									// A masked substance text starts with "Schadstoffgruppe: "
									// plus the substance's r2003 refstfgr. This prefix is always
									// present in the new configuration; in the old one it appears
									// only when "schutzgrund_p_freis_stoffgr" returns false. The
									// reasons are appended after it.
									schutzgrundltext = "";
									if ((Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
											.checkSchutzgrund("schutzgrund_p_freis_stoffgr",
													pBetriebObject.getPruefg(), pFreisListObject_Luft[i]
															.getSGeheimk(), pBetriebObject.getPruefl(),
													pBetriebObject.getPruefw(), pBetriebObject.getPruefb(),
													pBetriebObject.getPruefa(), false, false))
											|| !Constants.CONFIG_XML2_OLDSYSTEM) {
										if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
											schutzgrundltext = schutzgrundltext + "; \n";
										}
										if (Constants.CONFIG_LOADREFERENCEOBJECT) {
											// On this path value is reset before the r2003 lookup,
											// so an unknown stoffnr yields no group rather than
											// the previous row's group.
											value = null;
											if (r2003ObjectList != null) {
												r2003Object = r2003Bean.filterEintraege(r2003ObjectList,
														BasicFunktionBean
																.changeStringNull(pFreisListObject_Luft[i]
																		.getStoffnr()), null, null);
												if (r2003Object != null) {
													// The group is the refstfgr column of the r2003
													// entry keyed by the row's stoffnr, read from the
													// same column on both lookup paths.
													value = r2003Object.getRefstfgr();
												}
											}
										} else {

											where = "schl = '"
													+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
															.changeStringNull(pFreisListObject_Luft[i]
																	.getStoffnr())) + "'";

											where = SQLBerechtigungBean.whereReferenzDefault(where,
													"r2003", sjahr, land, userObject);
											value = (String) SQLBasicFunktionBean.findDBValue("refstfgr",
													"r2003", where, Hibernate.STRING, sess);

										}
										// For example, group "G" with the reason text switched on
										// and codes ["A"] gives "Schadstoffgruppe: G; \nA -
										// textA".
										schutzgrundltext += "Schadstoffgruppe: "
												+ BasicFunktionBean.defaultString(value);
									}

									// With a null sGeheimk the text is just the group prefix, or
									// empty in the old configuration when the group check leaves
									// the prefix out. Without the reason-text flag, the pointer
									// sentence is appended after "; \n" to whatever text is
									// already there.
									if (pFreisListObject_Luft[i].getSGeheimk() != null) {
										if (!Constants.CONFIG_PRTRREPORT_SCHUTZGRUND_TEXT) {
											schutzgrundltext += "; "
													+ "\n"
													+ "Schutzgrund siehe Tabelle \"Angaben zur Vertraulichkeit\" am Ende des Dokumentes (Formular Freisetzungen in die Luft/lfd. Nr.)";
										} else {
											for (int j = 0; j < pFreisListObject_Luft[i].getSGeheimk().length; j++) {
												if (BasicFunktionBean.isNotEmpty(pFreisListObject_Luft[i]
														.getSGeheimk()[j])) {

													// Here the separator test sees the group prefix, so
													// "; \n" sets the first code off from the prefix and
													// each later code off from the one before.
													if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
														schutzgrundltext = schutzgrundltext + "; \n";
													}

													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														value = null;
														if (r2012ObjectList != null) {
															r2012Object = r2012Bean
																	.filterEintraege(
																			r2012ObjectList,
																			BasicFunktionBean.changeStringNull(pFreisListObject_Luft[i]
																					.getSGeheimk()[j]), null,
																			null);
															if (r2012Object != null) {
																value = r2012Object.getLtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pFreisListObject_Luft[i]
																				.getSGeheimk()[j])) + "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r2012", sjahr, land, userObject);
														value = (String) SQLBasicFunktionBean.findDBValue(
																"ltext", "r2012", where, Hibernate.STRING,
																sess);
													}
													schutzgrundltext = schutzgrundltext
															+ BasicFunktionBean.defaultString(pFreisListObject_Luft[i]
																	.getSGeheimk()[j])
															+ " - " + BasicFunktionBean.defaultString(value);
												}
											}
										}
									}

									// The masked substance text takes the place of stoffnr, and
									// stoffnrktext is written empty.
									oberknotenElement = new Element("stoffnr");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(schutzgrundltext));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("stoffnrktext");
									// stoffnrktext stays in masked rows with empty text, so the
									// child names of masked and unmasked rows line up.
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									// The old configuration also blanks the amounts and the
									// determination of a masked row. The new one keeps jfracht,
									// vfracht, bestim and bestimktext and hides only the substance
									// and bvcode.
									if (Constants.CONFIG_XML2_OLDSYSTEM) {
										oberknotenElement = new Element("jfracht");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vfracht");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestim");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestimktext");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);
									} else {
										// Every amount in the report is formatted through
										// CommonUtils.round with 3 and the isUBA flag.
										oberknotenElement = new Element("jfracht");
										oberknotenElement.setText(CommonUtils.round(
												pFreisListObject_Luft[i].getJfracht(), 3, isUBA));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vfracht");
										oberknotenElement.setText(CommonUtils.round(
												pFreisListObject_Luft[i].getVfracht(), 3, isUBA));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestim");
										oberknotenElement.setText(pFreisListObject_Luft[i]
												.getBestimString());
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestimktext");
										oberknotenElement.setText(pFreisListObject_Luft[i]
												.getBestimktextString());
										ueberElement.addContent(oberknotenElement);
									}

									oberknotenElement = new Element("bvcode");
									// bvcode and bvcodektext are blanked on every masked row, in
									// both configurations and whatever the reason codes are.
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

								} else {
									oberknotenElement = new Element("stoffnr");
									// Unmasked rows write the substance number and its text from
									// the list object's String getters, with no lookups of their
									// own.
									oberknotenElement.setText(pFreisListObject_Luft[i].getStoffnrString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("stoffnrktext");
									oberknotenElement.setText(pFreisListObject_Luft[i]
											.getStoffnrktextString());
									ueberElement.addContent(oberknotenElement);

									// Only air rows carry biofracht and vbiofracht, and vbiofracht
									// is written unrounded.
									oberknotenElement = new Element("biofracht");
									oberknotenElement.setText(CommonUtils.round(
											pFreisListObject_Luft[i].getBiofracht(), 3, isUBA));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vbiofracht");
									oberknotenElement.setText(pFreisListObject_Luft[i].getVbiofracht());
									ueberElement.addContent(oberknotenElement);

									// On unmasked air rows, jfracht and vfracht follow biofracht
									// and vbiofracht, so the order of the amount elements differs
									// from water and soil rows.
									oberknotenElement = new Element("jfracht");
									oberknotenElement.setText(CommonUtils.round(
											pFreisListObject_Luft[i].getJfracht(), 3, isUBA));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vfracht");
									oberknotenElement.setText(CommonUtils.round(
											pFreisListObject_Luft[i].getVfracht(), 3, isUBA));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestim");
									oberknotenElement.setText(pFreisListObject_Luft[i].getBestimString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestimktext");
									oberknotenElement.setText(pFreisListObject_Luft[i]
											.getBestimktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(pFreisListObject_Luft[i].getBvcodeString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(pFreisListObject_Luft[i]
											.getBvcodektextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(pFreisListObject_Luft[i]
											.getBvcodektextString());
									ueberElement.addContent(oberknotenElement);

									// messverf is written only on unmasked rows.
									oberknotenElement = new Element("messverf");
									oberknotenElement.setText(pFreisListObject_Luft[i].getMessverf());
									ueberElement.addContent(oberknotenElement);
								}
								// The air row is attached before its zgeheimk entries, which the
								// block below adds as siblings.
								docElement.addContent(ueberElement);

								// Luft reasons are written with type "p_freis_l" and the row's
								// pos.
								if (pFreisListObject_Luft[i].getSGeheimk() != null) {
									for (int j = 0; j < pFreisListObject_Luft[i].getSGeheimk().length; j++) {
										if (BasicFunktionBean.isNotEmpty(pFreisListObject_Luft[i]
												.getSGeheimk()[j])) {
											ueberElementZGeheimk = new Element("zgeheimk");
											ueberElementZGeheimk.setAttribute("type", "p_freis_l");

											oberknotenElementZGeheimk = new Element("position");
											oberknotenElementZGeheimk
													.setText(BasicFunktionBean
															.defaultString(BasicFunktionBean
																	.changeIntegerToString(pos)));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											if (Constants.CONFIG_LOADREFERENCEOBJECT) {
												refgeheimkltext = null;
												if (r2012ObjectList != null) {
													r2012Object = r2012Bean
															.filterEintraege(
																	r2012ObjectList,
																	BasicFunktionBean
																			.changeStringNull(pFreisListObject_Luft[i]
																					.getSGeheimk()[j]), null,
																	null);
													if (r2012Object != null) {
														refgeheimkltext = r2012Object.getLtext();
													}
												}
											} else {

												where = "schl='"
														+ SQLBasicFunktionBean
																.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pFreisListObject_Luft[i]
																				.getSGeheimk()[j])) + "'";
												where = SQLBerechtigungBean.whereReferenzDefault(where,
														"r2012", sjahr, land, userObject);
												refgeheimkltext = (String) SQLBasicFunktionBean
														.findDBValue("ltext", "r2012", where,
																Hibernate.STRING, sess);

											}
											oberknotenElementZGeheimk = new Element("refgeheimkltext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(refgeheimkltext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											// The reset and the gate work as for activities, but a
											// non-empty geheim is taken from the air row.
											geheimktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())
													&& BasicFunktionBean.isInt(pBetriebObject.getPruefg())
													&& BasicFunktionBean.convertInt(pBetriebObject.getPruefg()) > 1) {
												if (BasicFunktionBean
														.isEmpty(pFreisListObject_Luft[i].getGeheim())) {
													geheimk = "N";

													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														geheimktext = null;
														if (r0001ObjectList != null) {
															r0001Object = r0001Bean
																	.filterEintraege(
																			r0001ObjectList,
																			BasicFunktionBean
																					.changeStringNull(geheimk),
																			null, null);
															if (r0001Object != null) {
																geheimktext = r0001Object.getKtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean
																		.maskInstrSQL(BasicFunktionBean
																				.changeStringNull(geheimk))
																+ "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r0001", sjahr, land, userObject);
														geheimktext = (String) SQLBasicFunktionBean
																.findDBValue("ktext", "r0001", where,
																		Hibernate.STRING, sess);
													}
												} else {
													geheimktext = pFreisListObject_Luft[i].getGeheim();
												}
											}
											oberknotenElementZGeheimk = new Element("geheimktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(geheimktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											pruefgktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())) {
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													pruefgktext = null;
													if (r1010ObjectList != null) {
														r1010Object = r1010Bean.filterEintraege(
																r1010ObjectList,
																BasicFunktionBean
																		.changeStringNull(pBetriebObject.getPruefg()),
																null, null);
														if (r1010Object != null) {
															pruefgktext = r1010Object.getKtext();
														}
													}
												} else {

													where = "schl='"
															+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																	.changeStringNull(pBetriebObject.getPruefg()))
															+ "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where,
															"r1010", sjahr, land, userObject);
													pruefgktext = (String) SQLBasicFunktionBean.findDBValue(
															"ktext", "r1010", where, Hibernate.STRING, sess);
												}
											}
											oberknotenElementZGeheimk = new Element("pruefgktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(pruefgktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											docElement.addContent(ueberElementZGeheimk);
											// Air reasons set the flag as well.
											vertaulichkeit = "true";
										}
									}
								}

							}
						}
					} else if (pFreisListObject_Luft_CheckList != null) {
						// Unlike the water, soil, waste-water and waste checklists, this one
						// passes an explicit "" fallback to defaultString along with freisl.
						ueberElement = new Element("pfreis_luft_checklist");
						ueberElement.setText(BasicFunktionBean.defaultString(pBetriebObject
								.getFreisl(), ""));
						docElement.addContent(ueberElement);
					}

					// The water section follows the Luft rules. Only the medium check
					// "schutzgrund_p_freis_w", the zgeheimk type "p_freis_w" and the checklist
					// flag freisw differ, and water rows have no biofracht.
					if (pFreisListObject_Wasser != null && pFreisListObject_Wasser.length > 0) {
						// pos restarts here, so water rows are numbered from 1 independently of
						// the air rows.
						pos = 0;
						for (int i = 0; i < pFreisListObject_Wasser.length; i++) {
							if (pFreisListObject_Wasser[i] != null) {
								ueberElement = new Element("pfreis_wasser");
								ueberElement.setAttribute("id", pFreisListObject_Wasser[i]
										.getIntkeyString());

								pos++;
								ueberElement.setAttribute("pos", BasicFunktionBean
										.changeIntegerToString(pos));

								// In every row-level check, the only per-row argument is the row's
								// sGeheimk; all other arguments come from the record. Rows of one
								// record can therefore differ in masking only through their own
								// reason codes.
								if (isUBA
										&& ((Constants.CONFIG_XML2_OLDSYSTEM
												&& (xml2Bean.checkSchutzgrund("schutzgrund_p_freis",
														pBetriebObject.getPruefg(),
														pFreisListObject_Wasser[i].getSGeheimk(),
														pBetriebObject.getPruefl(), pBetriebObject
																.getPruefw(), pBetriebObject.getPruefb(),
														pBetriebObject.getPruefa(), false, false)
												|| xml2Bean.checkSchutzgrund("schutzgrund_p_freis_w",
														pBetriebObject.getPruefg(),
														pFreisListObject_Wasser[i].getSGeheimk(),
														pBetriebObject.getPruefl(),
														pBetriebObject.getPruefw(),
														pBetriebObject.getPruefb(),
														pBetriebObject.getPruefa(), false, false)))

												|| (!Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
														.checkSchutzgrund(
																"schutzgrund_p_freis",
																pBetriebObject.getPruefg(),
																pBetriebObject.getFreisl(),
																pBetriebObject.getFreisb(),
																pBetriebObject.getFreisw(),
																pBetriebObject.getVerbw(),
																pBetriebObject.getVerba(),
																pBetriebObject.getVerbang(),
																pFreisListObject_Wasser[i].getSGeheimk(),
																pBetriebObject.getGeheimpd(),
																pBetriebObject.getGeheimge(),
																pBetriebObject.getGeheimbg(),
																true, true, true)))) {
									// The water text is rebuilt from "" for each masked row, with
									// the same group prefix rules as for air rows.
									schutzgrundltext = "";
									if ((Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
											.checkSchutzgrund("schutzgrund_p_freis_stoffgr",
													pBetriebObject.getPruefg(),
													pFreisListObject_Wasser[i].getSGeheimk(),
													pBetriebObject.getPruefl(), pBetriebObject
															.getPruefw(), pBetriebObject.getPruefb(),
													pBetriebObject.getPruefa(), false, false))
											|| !Constants.CONFIG_XML2_OLDSYSTEM) {
										if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
											schutzgrundltext = schutzgrundltext + "; \n";
										}

										if (Constants.CONFIG_LOADREFERENCEOBJECT) {
											value = null;
											if (r2003ObjectList != null) {
												r2003Object = r2003Bean.filterEintraege(r2003ObjectList,
														BasicFunktionBean
																.changeStringNull(pFreisListObject_Wasser[i]
																		.getStoffnr()), null, null);
												if (r2003Object != null) {
													value = r2003Object.getRefstfgr();
												}
											}
										} else {

											where = "schl = '"
													+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
															.changeStringNull(pFreisListObject_Wasser[i]
																	.getStoffnr())) + "'";

											where = SQLBerechtigungBean.whereReferenzDefault(where,
													"r2003", sjahr, land, userObject);
											value = (String) SQLBasicFunktionBean.findDBValue("refstfgr",
													"r2003", where, Hibernate.STRING, sess);

										}
										schutzgrundltext += "Schadstoffgruppe: "
												+ BasicFunktionBean.defaultString(value);
									}

									if (pFreisListObject_Wasser[i].getSGeheimk() != null) {
										if (!Constants.CONFIG_PRTRREPORT_SCHUTZGRUND_TEXT) {
											// The pointer sentence names the water form. Each
											// section's pointer sentence names its own form, so
											// the reader is sent to the matching table rows.
											schutzgrundltext += "; \nSchutzgrund siehe Tabelle \"Angaben zur Vertraulichkeit\" am Ende des Dokumentes (Formular Freisetzungen in Wasser/lfd. Nr.)";
										} else {
											for (int j = 0; j < pFreisListObject_Wasser[i].getSGeheimk().length; j++) {
												if (BasicFunktionBean.isNotEmpty(pFreisListObject_Wasser[i]
														.getSGeheimk()[j])) {
													if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
														schutzgrundltext = schutzgrundltext + "; \n";
													}

													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														value = null;
														if (r2012ObjectList != null) {
															r2012Object = r2012Bean
																	.filterEintraege(
																			r2012ObjectList,
																			BasicFunktionBean.changeStringNull(pFreisListObject_Wasser[i]
																					.getSGeheimk()[j]), null,
																			null);
															if (r2012Object != null) {
																value = r2012Object.getLtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pFreisListObject_Wasser[i]
																				.getSGeheimk()[j])) + "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r2012", sjahr, land, userObject);
														value = (String) SQLBasicFunktionBean.findDBValue(
																"ltext", "r2012", where, Hibernate.STRING,
																sess);
													}
													schutzgrundltext = schutzgrundltext
															+ BasicFunktionBean.defaultString(pFreisListObject_Wasser[i]
																	.getSGeheimk()[j])
															+ " - " + BasicFunktionBean.defaultString(value);
												}
											}
										}
									}

									// The masked text replaces stoffnr, as in the air section, and
									// stoffnrktext below is written empty.
									oberknotenElement = new Element("stoffnr");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(schutzgrundltext));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("stoffnrktext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									// The old configuration blanks amounts and determination here
									// as well, while the new one keeps them.
									if (Constants.CONFIG_XML2_OLDSYSTEM) {
										oberknotenElement = new Element("jfracht");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vfracht");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestim");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestimktext");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);
									} else {
										oberknotenElement = new Element("jfracht");
										oberknotenElement.setText(CommonUtils.round(
												pFreisListObject_Wasser[i].getJfracht(), 3, isUBA));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vfracht");
										oberknotenElement.setText(CommonUtils.round(
												pFreisListObject_Wasser[i].getVfracht(), 3, isUBA));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestim");
										oberknotenElement.setText(pFreisListObject_Wasser[i]
												.getBestimString());
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestimktext");
										oberknotenElement.setText(pFreisListObject_Wasser[i]
												.getBestimktextString());
										ueberElement.addContent(oberknotenElement);
									}

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

								} else {
									oberknotenElement = new Element("stoffnr");
									oberknotenElement.setText(pFreisListObject_Wasser[i].getStoffnrString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("stoffnrktext");
									oberknotenElement.setText(pFreisListObject_Wasser[i]
											.getStoffnrktextString());
									ueberElement.addContent(oberknotenElement);

									// Water rows have no biofracht or vbiofracht, so jfracht
									// directly follows stoffnrktext.
									oberknotenElement = new Element("jfracht");
									oberknotenElement.setText(CommonUtils.round(
											pFreisListObject_Wasser[i].getJfracht(), 3, isUBA));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vfracht");
									oberknotenElement.setText(CommonUtils.round(
											pFreisListObject_Wasser[i].getVfracht(), 3, isUBA));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestim");
									oberknotenElement.setText(pFreisListObject_Wasser[i].getBestimString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestimktext");
									oberknotenElement.setText(pFreisListObject_Wasser[i]
											.getBestimktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(pFreisListObject_Wasser[i].getBvcodeString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(pFreisListObject_Wasser[i]
											.getBvcodektextString());
									ueberElement.addContent(oberknotenElement);

									// messverf is written only on unmasked water rows.
									oberknotenElement = new Element("messverf");
									oberknotenElement.setText(pFreisListObject_Wasser[i].getMessverf());
									ueberElement.addContent(oberknotenElement);
								}

								docElement.addContent(ueberElement);

								if (pFreisListObject_Wasser[i].getSGeheimk() != null) {
									for (int j = 0; j < pFreisListObject_Wasser[i].getSGeheimk().length; j++) {
										if (BasicFunktionBean.isNotEmpty(pFreisListObject_Wasser[i]
												.getSGeheimk()[j])) {
											ueberElementZGeheimk = new Element("zgeheimk");
											// type p_freis_w ties these reasons to the water rows
											// through pos.
											ueberElementZGeheimk.setAttribute("type", "p_freis_w");

											oberknotenElementZGeheimk = new Element("position");
											oberknotenElementZGeheimk
													.setText(BasicFunktionBean
															.defaultString(BasicFunktionBean
																	.changeIntegerToString(pos)));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											if (Constants.CONFIG_LOADREFERENCEOBJECT) {
												refgeheimkltext = null;
												if (r2012ObjectList != null) {
													r2012Object = r2012Bean
															.filterEintraege(
																	r2012ObjectList,
																	BasicFunktionBean
																			.changeStringNull(pFreisListObject_Wasser[i]
																					.getSGeheimk()[j]), null,
																	null);
													if (r2012Object != null) {
														refgeheimkltext = r2012Object.getLtext();
													}
												}
											} else {

												where = "schl='"
														+ SQLBasicFunktionBean
																.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pFreisListObject_Wasser[i]
																				.getSGeheimk()[j])) + "'";
												where = SQLBerechtigungBean.whereReferenzDefault(where,
														"r2012", sjahr, land, userObject);
												refgeheimkltext = (String) SQLBasicFunktionBean
														.findDBValue("ltext", "r2012", where,
																Hibernate.STRING, sess);
											}
											oberknotenElementZGeheimk = new Element("refgeheimkltext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(refgeheimkltext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											// The reset and the gate work as above, with geheim
											// taken from the water row.
											geheimktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())
													&& BasicFunktionBean.isInt(pBetriebObject.getPruefg())
													&& BasicFunktionBean.convertInt(pBetriebObject.getPruefg()) > 1) {
												if (BasicFunktionBean
														.isEmpty(pFreisListObject_Wasser[i].getGeheim())) {
													geheimk = "N";

													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														geheimktext = null;
														if (r0001ObjectList != null) {
															r0001Object = r0001Bean
																	.filterEintraege(
																			r0001ObjectList,
																			BasicFunktionBean
																					.changeStringNull(geheimk),
																			null, null);

															if (r0001Object != null) {
																geheimktext = r0001Object.getKtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean
																		.maskInstrSQL(BasicFunktionBean
																				.changeStringNull(geheimk))
																+ "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r0001", sjahr, land, userObject);
														geheimktext = (String) SQLBasicFunktionBean
																.findDBValue("ktext", "r0001", where,
																		Hibernate.STRING, sess);
													}
												} else {
													geheimktext = pFreisListObject_Wasser[i].getGeheim();
												}
											}
											oberknotenElementZGeheimk = new Element("geheimktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(geheimktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											pruefgktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())) {
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													pruefgktext = null;
													if (r1010ObjectList != null) {
														r1010Object = r1010Bean.filterEintraege(
																r1010ObjectList,
																BasicFunktionBean
																		.changeStringNull(pBetriebObject.getPruefg()),
																null, null);
														if (r1010Object != null) {
															pruefgktext = r1010Object.getKtext();
														}
													}
												} else {

													where = "schl='"
															+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																	.changeStringNull(pBetriebObject.getPruefg()))
															+ "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where,
															"r1010", sjahr, land, userObject);
													pruefgktext = (String) SQLBasicFunktionBean.findDBValue(
															"ktext", "r1010", where, Hibernate.STRING, sess);
												}
											}
											oberknotenElementZGeheimk = new Element("pruefgktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(pruefgktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											docElement.addContent(ueberElementZGeheimk);
											// Water reasons set the flag too.
											vertaulichkeit = "true";
										}
									}
								}

							}
						}
					} else if (pFreisListObject_Wasser_CheckList != null) {
						// Written only when no filtered water row exists but the unfiltered load
						// returned an array. The text is freisw through the one-argument
						// defaultString.
						ueberElement = new Element("pfreis_wasser_checklist");
						ueberElement.setText(BasicFunktionBean.defaultString(pBetriebObject
								.getFreisw()));
						docElement.addContent(ueberElement);
					}

					// The soil section follows the same rules with "schutzgrund_p_freis_b", type
					// "p_freis_b" and checklist flag freisb.
					if (pFreisListObject_Boden != null && pFreisListObject_Boden.length > 0) {
						// pos restarts here for the soil rows, counting from 1 again.
						pos = 0;
						for (int i = 0; i < pFreisListObject_Boden.length; i++) {
							if (pFreisListObject_Boden[i] != null) {
								ueberElement = new Element("pfreis_boden");
								ueberElement.setAttribute("id", pFreisListObject_Boden[i]
										.getIntkeyString());

								pos++;
								ueberElement.setAttribute("pos", BasicFunktionBean
										.changeIntegerToString(pos));

								if (isUBA
										&& ((Constants.CONFIG_XML2_OLDSYSTEM
												&& (xml2Bean.checkSchutzgrund("schutzgrund_p_freis",
														pBetriebObject.getPruefg(),
														pFreisListObject_Boden[i].getSGeheimk(),
														pBetriebObject.getPruefl(), pBetriebObject
																.getPruefw(), pBetriebObject.getPruefb(),
														pBetriebObject.getPruefa(), false, false)
												|| xml2Bean.checkSchutzgrund("schutzgrund_p_freis_b",
														pBetriebObject.getPruefg(),
														pFreisListObject_Boden[i].getSGeheimk(),
														pBetriebObject.getPruefl(),
														pBetriebObject.getPruefw(),
														pBetriebObject.getPruefb(),
														pBetriebObject.getPruefa(), false, false)))

												|| (!Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
														.checkSchutzgrund(
																"schutzgrund_p_freis",
																pBetriebObject.getPruefg(),
																pBetriebObject.getFreisl(),
																pBetriebObject.getFreisb(),
																pBetriebObject.getFreisw(),
																pBetriebObject.getVerbw(),
																pBetriebObject.getVerba(),
																pBetriebObject.getVerbang(),
																pFreisListObject_Boden[i].getSGeheimk(),
																pBetriebObject.getGeheimpd(),
																pBetriebObject.getGeheimge(),
																pBetriebObject.getGeheimbg(),
																true, true, true)))) {
									// The soil text is built from "" for each masked row, with the
									// same group prefix and pointer rules.
									schutzgrundltext = "";
									if ((Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
											.checkSchutzgrund("schutzgrund_p_freis_stoffgr",
													pBetriebObject.getPruefg(),
													pFreisListObject_Boden[i].getSGeheimk(),
													pBetriebObject.getPruefl(), pBetriebObject
															.getPruefw(), pBetriebObject.getPruefb(),
													pBetriebObject.getPruefa(), false, false))
											|| !Constants.CONFIG_XML2_OLDSYSTEM) {
										if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
											schutzgrundltext = schutzgrundltext + "; \n";
										}

										if (Constants.CONFIG_LOADREFERENCEOBJECT) {
											value = null;
											if (r2003ObjectList != null) {
												r2003Object = r2003Bean.filterEintraege(r2003ObjectList,
														BasicFunktionBean
																.changeStringNull(pFreisListObject_Boden[i]
																		.getStoffnr()), null, null);
												if (r2003Object != null) {
													value = r2003Object.getRefstfgr();
												}
											}
										} else {

											where = "schl = '"
													+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
															.changeStringNull(pFreisListObject_Boden[i]
																	.getStoffnr())) + "'";

											where = SQLBerechtigungBean.whereReferenzDefault(where,
													"r2003", sjahr, land, userObject);
											value = (String) SQLBasicFunktionBean.findDBValue("refstfgr",
													"r2003", where, Hibernate.STRING, sess);

										}

										schutzgrundltext += "Schadstoffgruppe: "
												+ BasicFunktionBean.defaultString(value);
									}

									if (pFreisListObject_Boden[i].getSGeheimk() != null) {
										if (!Constants.CONFIG_PRTRREPORT_SCHUTZGRUND_TEXT) {
											// The pointer sentence names the soil form.
											schutzgrundltext += "; \nSchutzgrund siehe Tabelle \"Angaben zur Vertraulichkeit\" am Ende des Dokumentes (Formular Freisetzungen in den Boden/lfd. Nr.)";
										} else {

											for (int j = 0; j < pFreisListObject_Boden[i].getSGeheimk().length; j++) {
												if (BasicFunktionBean.isNotEmpty(pFreisListObject_Boden[i]
														.getSGeheimk()[j])) {
													if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
														schutzgrundltext = schutzgrundltext + "; \n";
													}

													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														value = null;
														if (r2012ObjectList != null) {
															r2012Object = r2012Bean
																	.filterEintraege(
																			r2012ObjectList,
																			BasicFunktionBean.changeStringNull(pFreisListObject_Boden[i]
																					.getSGeheimk()[j]), null,
																			null);
															if (r2012Object != null) {
																value = r2012Object.getLtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pFreisListObject_Boden[i]
																				.getSGeheimk()[j])) + "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r2012", sjahr, land, userObject);
														value = (String) SQLBasicFunktionBean.findDBValue(
																"ltext", "r2012", where, Hibernate.STRING,
																sess);
													}
													schutzgrundltext = schutzgrundltext
															+ BasicFunktionBean.defaultString(pFreisListObject_Boden[i]
																	.getSGeheimk()[j])
															+ " - " + BasicFunktionBean.defaultString(value);
												}
											}
										}
									}

									oberknotenElement = new Element("stoffnr");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(schutzgrundltext));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("stoffnrktext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									if (Constants.CONFIG_XML2_OLDSYSTEM) {
										oberknotenElement = new Element("jfracht");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vfracht");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestim");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestimktext");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);
									} else {
										oberknotenElement = new Element("jfracht");
										oberknotenElement.setText(CommonUtils.round(
												pFreisListObject_Boden[i].getJfracht(), 3, isUBA));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vfracht");
										oberknotenElement.setText(CommonUtils.round(
												pFreisListObject_Boden[i].getVfracht(), 3, isUBA));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestim");
										oberknotenElement.setText(pFreisListObject_Boden[i]
												.getBestimString());
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestimktext");
										oberknotenElement.setText(pFreisListObject_Boden[i]
												.getBestimktextString());
										ueberElement.addContent(oberknotenElement);
									}

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

								} else {
									// Unmasked soil rows write the same children as unmasked water
									// rows, in the same order.
									oberknotenElement = new Element("stoffnr");
									oberknotenElement.setText(pFreisListObject_Boden[i].getStoffnrString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("stoffnrktext");
									oberknotenElement.setText(pFreisListObject_Boden[i]
											.getStoffnrktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("jfracht");
									oberknotenElement.setText(CommonUtils.round(
											pFreisListObject_Boden[i].getJfracht(), 3, isUBA));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vfracht");
									oberknotenElement.setText(CommonUtils.round(
											pFreisListObject_Boden[i].getVfracht(), 3, isUBA));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestim");
									oberknotenElement.setText(pFreisListObject_Boden[i].getBestimString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestimktext");
									oberknotenElement.setText(pFreisListObject_Boden[i]
											.getBestimktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(pFreisListObject_Boden[i].getBvcodeString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(pFreisListObject_Boden[i]
											.getBvcodektextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("messverf");
									oberknotenElement.setText(pFreisListObject_Boden[i].getMessverf());
									ueberElement.addContent(oberknotenElement);
								}

								docElement.addContent(ueberElement);

								if (pFreisListObject_Boden[i].getSGeheimk() != null) {
									for (int j = 0; j < pFreisListObject_Boden[i].getSGeheimk().length; j++) {
										if (BasicFunktionBean.isNotEmpty(pFreisListObject_Boden[i]
												.getSGeheimk()[j])) {
											ueberElementZGeheimk = new Element("zgeheimk");
											// type p_freis_b ties these reasons to the soil rows
											// through pos.
											ueberElementZGeheimk.setAttribute("type", "p_freis_b");

											oberknotenElementZGeheimk = new Element("position");
											oberknotenElementZGeheimk
													.setText(BasicFunktionBean
															.defaultString(BasicFunktionBean
																	.changeIntegerToString(pos)));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											if (Constants.CONFIG_LOADREFERENCEOBJECT) {
												refgeheimkltext = null;
												if (r2012ObjectList != null) {
													r2012Object = r2012Bean
															.filterEintraege(
																	r2012ObjectList,
																	BasicFunktionBean
																			.changeStringNull(pFreisListObject_Boden[i]
																					.getSGeheimk()[j]), null,
																	null);
													if (r2012Object != null) {
														refgeheimkltext = r2012Object.getLtext();
													}
												}
											} else {

												where = "schl='"
														+ SQLBasicFunktionBean
																.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pFreisListObject_Boden[i]
																				.getSGeheimk()[j])) + "'";
												where = SQLBerechtigungBean.whereReferenzDefault(where,
														"r2012", sjahr, land, userObject);
												refgeheimkltext = (String) SQLBasicFunktionBean
														.findDBValue("ltext", "r2012", where,
																Hibernate.STRING, sess);
											}
											oberknotenElementZGeheimk = new Element("refgeheimkltext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(refgeheimkltext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											// The reset and the gate work the same way, with
											// geheim taken from the soil row.
											geheimktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())
													&& BasicFunktionBean.isInt(pBetriebObject.getPruefg())
													&& BasicFunktionBean.convertInt(pBetriebObject.getPruefg()) > 1) {
												if (BasicFunktionBean
														.isEmpty(pFreisListObject_Boden[i].getGeheim())) {
													geheimk = "N";

													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														geheimktext = null;
														if (r0001ObjectList != null) {
															r0001Object = r0001Bean
																	.filterEintraege(
																			r0001ObjectList,
																			BasicFunktionBean
																					.changeStringNull(geheimk),
																			null, null);
															if (r0001Object != null) {
																geheimktext = r0001Object.getKtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean
																		.maskInstrSQL(BasicFunktionBean
																				.changeStringNull(geheimk))
																+ "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r0001", sjahr, land, userObject);
														geheimktext = (String) SQLBasicFunktionBean
																.findDBValue("ktext", "r0001", where,
																		Hibernate.STRING, sess);
													}

												} else {
													geheimktext = pFreisListObject_Boden[i].getGeheim();
												}
											}
											oberknotenElementZGeheimk = new Element("geheimktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(geheimktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											pruefgktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())) {
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													pruefgktext = null;
													if (r1010ObjectList != null) {
														r1010Object = r1010Bean.filterEintraege(
																r1010ObjectList,
																BasicFunktionBean
																		.changeStringNull(pBetriebObject.getPruefg()),
																null, null);
														if (r1010Object != null) {
															pruefgktext = r1010Object.getKtext();
														}
													}
												} else {

													where = "schl='"
															+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																	.changeStringNull(pBetriebObject.getPruefg()))
															+ "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where,
															"r1010", sjahr, land, userObject);
													pruefgktext = (String) SQLBasicFunktionBean.findDBValue(
															"ktext", "r1010", where, Hibernate.STRING, sess);
												}
											}
											oberknotenElementZGeheimk = new Element("pruefgktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(pruefgktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											docElement.addContent(ueberElementZGeheimk);
											vertaulichkeit = "true";
										}
									}
								}

							}
						}
					} else if (pFreisListObject_Boden_CheckList != null) {
						// Soil checklist, with the record's freisb as text.
						ueberElement = new Element("pfreis_boden_checklist");
						ueberElement.setText(BasicFunktionBean.defaultString(pBetriebObject
								.getFreisb()));
						docElement.addContent(ueberElement);
					}

					// Waste water uses a single check key, "schutzgrund_p_vabw", the group check
					// "schutzgrund_p_vabw_stoffgr", type "p_vabw" and checklist flag verbw. These
					// rows have no vfracht.
					if (pVabwListObject != null && pVabwListObject.length > 0) {
						// pos restarts here for the waste-water rows.
						pos = 0;
						for (int i = 0; i < pVabwListObject.length; i++) {
							if (pVabwListObject[i] != null) {
								ueberElement = new Element("pvabw");
								ueberElement.setAttribute("id", pVabwListObject[i].getIntkeyString());

								pos++;
								ueberElement.setAttribute("pos", BasicFunktionBean
										.changeIntegerToString(pos));

								// The old configuration uses a single check for waste water. No
								// medium-specific second key is combined with it by or, as in the
								// release sections.
								if (isUBA
										&& ((Constants.CONFIG_XML2_OLDSYSTEM && xml2Bean
												.checkSchutzgrund("schutzgrund_p_vabw",
														pBetriebObject.getPruefg(), pVabwListObject[i].getSGeheimk(),
														pBetriebObject.getPruefl(), pBetriebObject.getPruefw(),
														pBetriebObject.getPruefb(), pBetriebObject.getPruefa(),
														false, false))

												|| (!Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
														.checkSchutzgrund(
																"schutzgrund_p_vabw",
																pBetriebObject.getPruefg(),
																pBetriebObject.getFreisl(),
																pBetriebObject.getFreisb(),
																pBetriebObject.getFreisw(),
																pBetriebObject.getVerbw(),
																pBetriebObject.getVerba(),
																pBetriebObject.getVerbang(),
																pVabwListObject[i].getSGeheimk(),
																pBetriebObject.getGeheimpd(),
																pBetriebObject.getGeheimge(),
																pBetriebObject.getGeheimbg(),
																true, true, true)))) {

									// The waste-water text starts from "" and may receive the
									// group prefix from the row's stoffnr, keyed the same way as
									// for releases.
									schutzgrundltext = "";
									if ((Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
											.checkSchutzgrund("schutzgrund_p_vabw_stoffgr",
													pBetriebObject.getPruefg(), pVabwListObject[i]
															.getSGeheimk(), pBetriebObject.getPruefl(),
													pBetriebObject.getPruefw(), pBetriebObject.getPruefb(),
													pBetriebObject.getPruefa(), false, false))
											|| !Constants.CONFIG_XML2_OLDSYSTEM) {
										if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
											schutzgrundltext = schutzgrundltext + "; \n";
										}

										if (Constants.CONFIG_LOADREFERENCEOBJECT) {
											value = null;
											if (r2003ObjectList != null) {
												r2003Object = r2003Bean.filterEintraege(r2003ObjectList,
														BasicFunktionBean
																.changeStringNull(pVabwListObject[i]
																		.getStoffnr()), null, null);
												if (r2003Object != null) {
													value = r2003Object.getRefstfgr();
												}
											}
										} else {

											where = "schl = '"
													+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
															.changeStringNull(pVabwListObject[i].getStoffnr()))
													+ "'";
											where = SQLBerechtigungBean.whereReferenzDefault(where, "r2003",
													sjahr, land, userObject);
											value = (String) SQLBasicFunktionBean.findDBValue("refstfgr",
													"r2003", where, Hibernate.STRING, sess);

										}
										schutzgrundltext += "Schadstoffgruppe: "
												+ BasicFunktionBean.defaultString(value);
									}

									if (pVabwListObject[i].getSGeheimk() != null) {
										if (!Constants.CONFIG_PRTRREPORT_SCHUTZGRUND_TEXT) {
											// The pointer sentence names the waste-water form.
											schutzgrundltext += "; \nSchutzgrund siehe Tabelle \"Angaben zur Vertraulichkeit\" am Ende des Dokumentes (Formular Verbringung von Abwasser/lfd. Nr.)";
										} else {

											for (int j = 0; j < pVabwListObject[i].getSGeheimk().length; j++) {
												if (BasicFunktionBean.isNotEmpty(pVabwListObject[i]
														.getSGeheimk()[j])) {
													if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
														schutzgrundltext = schutzgrundltext + "; \n";
													}

													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														value = null;
														if (r2012ObjectList != null) {
															r2012Object = r2012Bean
																	.filterEintraege(
																			r2012ObjectList,
																			BasicFunktionBean.changeStringNull(pVabwListObject[i]
																					.getSGeheimk()[j]), null,
																			null);
															if (r2012Object != null) {
																value = r2012Object.getLtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pVabwListObject[i]
																				.getSGeheimk()[j])) + "'";
														where = SQLBerechtigungBean.whereReferenzDefault(where,
																"r2012", sjahr, land, userObject);
														value = (String) SQLBasicFunktionBean.findDBValue(
																"ltext", "r2012", where, Hibernate.STRING,
																sess);
													}
													schutzgrundltext = schutzgrundltext
															+ BasicFunktionBean.defaultString(pVabwListObject[i]
																	.getSGeheimk()[j])
															+ " - " + BasicFunktionBean.defaultString(value);
												}
											}
										}
									}

									oberknotenElement = new Element("stoffnr");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(schutzgrundltext));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("stoffnrktext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									// Here the old configuration blanks jfracht and bestim on
									// masked rows, while the new one keeps them.
									if (Constants.CONFIG_XML2_OLDSYSTEM) {
										// Waste-water rows have no vfracht, so only jfracht,
										// bestim and bestimktext are blanked in the old
										// configuration.
										oberknotenElement = new Element("jfracht");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestim");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestimktext");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);
									} else {
										oberknotenElement = new Element("jfracht");
										oberknotenElement.setText(CommonUtils.round(
												pVabwListObject[i].getJfracht(), 3, isUBA));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestim");
										oberknotenElement.setText(pVabwListObject[i].getBestimString());
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("bestimktext");
										oberknotenElement.setText(pVabwListObject[i].getBestimktextString());
										ueberElement.addContent(oberknotenElement);
									}

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

								} else {
									oberknotenElement = new Element("stoffnr");
									oberknotenElement.setText(pVabwListObject[i].getStoffnrString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("stoffnrktext");
									oberknotenElement.setText(pVabwListObject[i].getStoffnrktextString());
									ueberElement.addContent(oberknotenElement);

									// Unmasked waste-water rows carry jfracht as their only
									// amount.
									oberknotenElement = new Element("jfracht");
									oberknotenElement.setText(CommonUtils.round(
											pVabwListObject[i].getJfracht(), 3, isUBA));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestim");
									oberknotenElement.setText(pVabwListObject[i].getBestimString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestimktext");
									oberknotenElement.setText(pVabwListObject[i].getBestimktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(pVabwListObject[i].getBvcodeString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(pVabwListObject[i].getBvcodektextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("messverf");
									oberknotenElement.setText(pVabwListObject[i].getMessverf());
									ueberElement.addContent(oberknotenElement);
								}
								docElement.addContent(ueberElement);

								if (pVabwListObject[i].getSGeheimk() != null) {
									for (int j = 0; j < pVabwListObject[i].getSGeheimk().length; j++) {
										if (BasicFunktionBean.isNotEmpty(pVabwListObject[i]
												.getSGeheimk()[j])) {
											ueberElementZGeheimk = new Element("zgeheimk");
											// type p_vabw ties these reasons to the waste-water
											// rows through pos.
											ueberElementZGeheimk.setAttribute("type", "p_vabw");

											oberknotenElementZGeheimk = new Element("position");
											oberknotenElementZGeheimk
													.setText(BasicFunktionBean
															.defaultString(BasicFunktionBean
																	.changeIntegerToString(pos)));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											if (Constants.CONFIG_LOADREFERENCEOBJECT) {
												refgeheimkltext = null;
												if (r2012ObjectList != null) {
													r2012Object = r2012Bean
															.filterEintraege(
																	r2012ObjectList,
																	BasicFunktionBean
																			.changeStringNull(pVabwListObject[i]
																					.getSGeheimk()[j]), null,
																	null);
													if (r2012Object != null) {
														refgeheimkltext = r2012Object.getLtext();
													}
												}
											} else {

												where = "schl='"
														+ SQLBasicFunktionBean
																.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pVabwListObject[i]
																				.getSGeheimk()[j])) + "'";
												where = SQLBerechtigungBean.whereReferenzDefault(where,
														"r2012", sjahr, land, userObject);
												refgeheimkltext = (String) SQLBasicFunktionBean
														.findDBValue("ltext", "r2012", where,
																Hibernate.STRING, sess);
											}
											oberknotenElementZGeheimk = new Element("refgeheimkltext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(refgeheimkltext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											// The reset and the gate work the same way, with
											// geheim taken from the waste-water row.
											geheimktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())
													&& BasicFunktionBean.isInt(pBetriebObject.getPruefg())
													&& BasicFunktionBean.convertInt(pBetriebObject.getPruefg()) > 1) {
												if (BasicFunktionBean.isEmpty(pVabwListObject[i].getGeheim())) {
													geheimk = "N";

													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														geheimktext = null;
														if (r0001ObjectList != null) {
															r0001Object = r0001Bean
																	.filterEintraege(
																			r0001ObjectList,
																			BasicFunktionBean
																					.changeStringNull(geheimk),
																			null, null);

															if (r0001Object != null) {
																geheimktext = r0001Object.getKtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean
																		.maskInstrSQL(BasicFunktionBean
																				.changeStringNull(geheimk))
																+ "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r0001", sjahr, land, userObject);
														geheimktext = (String) SQLBasicFunktionBean
																.findDBValue("ktext", "r0001", where,
																		Hibernate.STRING, sess);
													}

												} else {
													geheimktext = pVabwListObject[i].getGeheim();
												}
											}
											oberknotenElementZGeheimk = new Element("geheimktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(geheimktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											pruefgktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())) {
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													pruefgktext = null;
													if (r1010ObjectList != null) {
														r1010Object = r1010Bean.filterEintraege(
																r1010ObjectList,
																BasicFunktionBean
																		.changeStringNull(pBetriebObject.getPruefg()),
																null, null);
														if (r1010Object != null) {
															pruefgktext = r1010Object.getKtext();
														}
													}
												} else {

													where = "schl='"
															+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																	.changeStringNull(pBetriebObject.getPruefg()))
															+ "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where,
															"r1010", sjahr, land, userObject);
													pruefgktext = (String) SQLBasicFunktionBean.findDBValue(
															"ktext", "r1010", where, Hibernate.STRING, sess);
												}
											}
											oberknotenElementZGeheimk = new Element("pruefgktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(pruefgktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											docElement.addContent(ueberElementZGeheimk);
											vertaulichkeit = "true";
										}
									}
								}

							}
						}
					} else if (pVabwListObject_CheckList != null) {
						// Waste-water checklist, with the record's verbw as text.
						ueberElement = new Element("pvabw_checklist");
						ueberElement.setText(BasicFunktionBean.defaultString(pBetriebObject
								.getVerbw()));
						docElement.addContent(ueberElement);
					}

					// Hazardous waste takes the category "1" list. Its checklist flag is verba and
					// its zgeheimk type is "p_vabf_1".
					if (pVabfListObject_GefaehrlicherAbfall != null
							&& pVabfListObject_GefaehrlicherAbfall.length > 0) {
						// pos restarts here for the hazardous-waste rows.
						pos = 0;
						for (int i = 0; i < pVabfListObject_GefaehrlicherAbfall.length; i++) {
							if (pVabfListObject_GefaehrlicherAbfall[i] != null) {
								ueberElement = new Element("pvabf_gefaehrlicherabfall");
								ueberElement.setAttribute("id",
										pVabfListObject_GefaehrlicherAbfall[i].getIntkeyString());

								pos++;
								ueberElement.setAttribute("pos", BasicFunktionBean
										.changeIntegerToString(pos));

								// Both waste categories use the check key "schutzgrund_p_vabf" in
								// both configurations.
								if (isUBA
										&& ((Constants.CONFIG_XML2_OLDSYSTEM && xml2Bean
												.checkSchutzgrund("schutzgrund_p_vabf",
														pBetriebObject.getPruefg(),
														pVabfListObject_GefaehrlicherAbfall[i]
																.getSGeheimk(), pBetriebObject.getPruefl(),
														pBetriebObject.getPruefw(), pBetriebObject
																.getPruefb(), pBetriebObject.getPruefa(),
														false, false))

												|| (!Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
														.checkSchutzgrund(
																"schutzgrund_p_vabf",
																pBetriebObject.getPruefg(),
																pBetriebObject.getFreisl(),
																pBetriebObject.getFreisb(),
																pBetriebObject.getFreisw(),
																pBetriebObject.getVerbw(),
																pBetriebObject.getVerba(),
																pBetriebObject.getVerbang(),
																pVabfListObject_GefaehrlicherAbfall[i]
																		.getSGeheimk(),
																pBetriebObject.getGeheimpd(),
																pBetriebObject.getGeheimge(),
																pBetriebObject.getGeheimbg(),
																true, true, true)))) {
									// No group prefix is built for waste rows. The text holds only
									// the pointer sentence or the reason codes.
									schutzgrundltext = "";
									if (pVabfListObject_GefaehrlicherAbfall[i].getSGeheimk() != null) {
										if (!Constants.CONFIG_PRTRREPORT_SCHUTZGRUND_TEXT) {
											schutzgrundltext += "; \nSchutzgrund siehe Tabelle \"Angaben zur Vertraulichkeit\" am Ende des Dokumentes (Formular Verbringung gef\u00e4hrlicher Abf\u00e4lle/lfd. Nr.)";
										} else {

											for (int j = 0; j < pVabfListObject_GefaehrlicherAbfall[i]
													.getSGeheimk().length; j++) {
												if (BasicFunktionBean.isNotEmpty(pVabfListObject_GefaehrlicherAbfall[i]
														.getSGeheimk()[j])) {
													// With the reason-text flag on, the separator test
													// starts from an empty text, so the first code opens
													// the text with no separator in front. For example,
													// ["A", "B"] gives "A - textA; \nB - textB".
													if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
														schutzgrundltext = schutzgrundltext + "; \n";
													}

													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														value = null;
														if (r2012ObjectList != null) {
															r2012Object = r2012Bean
																	.filterEintraege(
																			r2012ObjectList,
																			BasicFunktionBean.changeStringNull(pVabfListObject_GefaehrlicherAbfall[i]
																					.getSGeheimk()[j]), null,
																			null);
															if (r2012Object != null) {
																value = r2012Object.getLtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pVabfListObject_GefaehrlicherAbfall[i]
																				.getSGeheimk()[j])) + "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r2012", sjahr, land, userObject);
														value = (String) SQLBasicFunktionBean.findDBValue(
																"ltext", "r2012", where, Hibernate.STRING,
																sess);
													}
													schutzgrundltext = schutzgrundltext
															+ (BasicFunktionBean
																	.defaultString(pVabfListObject_GefaehrlicherAbfall[i]
																			.getSGeheimk()[j]) + " - " + BasicFunktionBean
																	.defaultString(value));
												}
											}
										}
									}

									// Masked hazardous-waste row: every field is written empty
									// except vbname, which carries the reason text.
									oberknotenElement = new Element("verbes");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("verbesktext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("aland");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("alandktext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("menge");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestim");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestimktext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									// vbname carries the reason text, and every other child of the
									// masked row is empty.
									oberknotenElement = new Element("vbname");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(schutzgrundltext));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vbplz");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vbort");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vbstr");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vbstrnr");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vbsplz");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vbsort");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vbsstr");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("vbsstrnr");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

								} else {

									oberknotenElement = new Element("verbes");
									// Unmasked hazardous rows begin with verbes and aland, each
									// followed by its text, and then the rounded menge.
									oberknotenElement.setText(pVabfListObject_GefaehrlicherAbfall[i]
											.getVerbesString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("verbesktext");
									oberknotenElement.setText(pVabfListObject_GefaehrlicherAbfall[i]
											.getVerbesktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("aland");
									oberknotenElement.setText(pVabfListObject_GefaehrlicherAbfall[i]
											.getAlandString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("alandktext");
									oberknotenElement.setText(pVabfListObject_GefaehrlicherAbfall[i]
											.getAlandktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("menge");
									// menge goes through CommonUtils.round with 3 and isUBA, like
									// the release amounts.
									oberknotenElement.setText(CommonUtils.round(
											pVabfListObject_GefaehrlicherAbfall[i].getMenge(), 3, isUBA));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestim");
									oberknotenElement.setText(pVabfListObject_GefaehrlicherAbfall[i]
											.getBestimString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestimktext");
									oberknotenElement.setText(pVabfListObject_GefaehrlicherAbfall[i]
											.getBestimktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(pVabfListObject_GefaehrlicherAbfall[i]
											.getBvcodeString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(pVabfListObject_GefaehrlicherAbfall[i]
											.getBvcodektextString());
									ueberElement.addContent(oberknotenElement);

									// On an unmasked hazardous-waste row, the recipient addresses
									// go through further checks. In the old configuration, a true
									// "schutzgrund_p_vabf_adressen" check blanks both address
									// blocks and puts the reason text into vbname.
									if (isUBA
											&& Constants.CONFIG_XML2_OLDSYSTEM
											&& xml2Bean.checkSchutzgrund("schutzgrund_p_vabf_adressen",
													pBetriebObject.getPruefg(),
													pVabfListObject_GefaehrlicherAbfall[i]
															.getSGeheimk(), pBetriebObject
															.getPruefl(), pBetriebObject.getPruefw(),
													pBetriebObject.getPruefb(), pBetriebObject
															.getPruefa(), false, false)) {
										// The address reason text is rebuilt from "" here,
										// separate from any row-level text, since the row itself
										// was not masked.
										schutzgrundltext = "";

										if (pVabfListObject_GefaehrlicherAbfall[i].getSGeheimk() != null) {
											if (!Constants.CONFIG_PRTRREPORT_SCHUTZGRUND_TEXT) {
												// Here the pointer sentence is appended without a
												// leading separator, because the text is still empty
												// at this point.
												schutzgrundltext += "Schutzgrund siehe Tabelle \"Angaben zur Vertraulichkeit\" am Ende des Dokumentes (Formular Verbringung gef\u00e4hrlicher Abf\u00e4lle/lfd. Nr.)";
											} else {
												for (int j = 0; j < pVabfListObject_GefaehrlicherAbfall[i]
														.getSGeheimk().length; j++) {
													if (BasicFunktionBean.isNotEmpty(pVabfListObject_GefaehrlicherAbfall[i]
															.getSGeheimk()[j])) {
														if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
															schutzgrundltext = schutzgrundltext + "; \n";
														}

														if (Constants.CONFIG_LOADREFERENCEOBJECT) {
															value = null;
															if (r2012ObjectList != null) {
																r2012Object = r2012Bean.filterEintraege(
																		r2012ObjectList,
																		BasicFunktionBean
																				.changeStringNull(pVabfListObject_GefaehrlicherAbfall[i]
																						.getSGeheimk()[j]), null,
																		null);
																if (r2012Object != null) {
																	value = r2012Object.getLtext();
																}
															}
														} else {

															where = "schl='"
																	+ SQLBasicFunktionBean
																			.maskInstrSQL(BasicFunktionBean
																					.changeStringNull(pVabfListObject_GefaehrlicherAbfall[i]
																							.getSGeheimk()[j]))
																	+ "'";
															where = SQLBerechtigungBean
																	.whereReferenzDefault(where, "r2012",
																			sjahr, land, userObject);
															value = (String) SQLBasicFunktionBean
																	.findDBValue("ltext", "r2012", where,
																			Hibernate.STRING, sess);
														}
														schutzgrundltext = schutzgrundltext
																+ (BasicFunktionBean
																		.defaultString(pVabfListObject_GefaehrlicherAbfall[i]
																				.getSGeheimk()[j]) + " - " + BasicFunktionBean
																		.defaultString(value));
													}
												}
											}
										}

										// vbname carries the address reason text, and the eight
										// other address fields of both blocks are blanked.
										oberknotenElement = new Element("vbname");
										oberknotenElement.setText(BasicFunktionBean
												.defaultString(schutzgrundltext));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vbplz");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vbort");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vbstr");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vbstrnr");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vbsplz");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vbsort");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vbsstr");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);

										oberknotenElement = new Element("vbsstrnr");
										oberknotenElement.setText(BasicFunktionBean.defaultString(""));
										ueberElement.addContent(oberknotenElement);
									} else {

										// Otherwise, with isUBA, a vvb that is non-empty and not
										// "N" blanks the first address block, vbname through
										// vbstrnr.
										if (isUBA
												&& !BasicFunktionBean
														.isEmpty(pVabfListObject_GefaehrlicherAbfall[i]
																.getVvb())
												&& !"N".equals(pVabfListObject_GefaehrlicherAbfall[i]
														.getVvb())) {

											oberknotenElement = new Element("vbname");
											oberknotenElement.setText(BasicFunktionBean.defaultString(""));
											ueberElement.addContent(oberknotenElement);

											oberknotenElement = new Element("vbplz");
											oberknotenElement.setText(BasicFunktionBean.defaultString(""));
											ueberElement.addContent(oberknotenElement);

											oberknotenElement = new Element("vbort");
											oberknotenElement.setText(BasicFunktionBean.defaultString(""));
											ueberElement.addContent(oberknotenElement);

											oberknotenElement = new Element("vbstr");
											oberknotenElement.setText(BasicFunktionBean.defaultString(""));
											ueberElement.addContent(oberknotenElement);

											oberknotenElement = new Element("vbstrnr");
											oberknotenElement.setText(BasicFunktionBean.defaultString(""));
											ueberElement.addContent(oberknotenElement);
										} else {
											// bgeheimp "J" replaces vbname with "Personenbezogene
											// Daten". The old configuration then blanks plz, ort
											// and street as well; the new one writes them as
											// stored.
											if (isUBA
													&& BasicFunktionBean
															.isNotEmpty(pVabfListObject_GefaehrlicherAbfall[i]
																	.getBgeheimp())
													&& "J".equals(pVabfListObject_GefaehrlicherAbfall[i]
															.getBgeheimp())) {
												oberknotenElement = new Element("vbname");
												oberknotenElement
														.setText(BasicFunktionBean
																.defaultString("Personenbezogene Daten"));
												ueberElement.addContent(oberknotenElement);

												if (Constants.CONFIG_XML2_OLDSYSTEM) {
													oberknotenElement = new Element("vbplz");
													oberknotenElement.setText(BasicFunktionBean
															.defaultString(""));
													ueberElement.addContent(oberknotenElement);

													oberknotenElement = new Element("vbort");
													oberknotenElement.setText(BasicFunktionBean
															.defaultString(""));
													ueberElement.addContent(oberknotenElement);

													oberknotenElement = new Element("vbstr");
													oberknotenElement.setText(BasicFunktionBean
															.defaultString(""));
													ueberElement.addContent(oberknotenElement);

													oberknotenElement = new Element("vbstrnr");
													oberknotenElement.setText(BasicFunktionBean
															.defaultString(""));
													ueberElement.addContent(oberknotenElement);
												} else {
													oberknotenElement = new Element("vbplz");
													oberknotenElement
															.setText(pVabfListObject_GefaehrlicherAbfall[i]
																	.getVbplzString());
													ueberElement.addContent(oberknotenElement);

													oberknotenElement = new Element("vbort");
													oberknotenElement
															.setText(pVabfListObject_GefaehrlicherAbfall[i]
																	.getVbortString());
													ueberElement.addContent(oberknotenElement);

													oberknotenElement = new Element("vbstr");
													oberknotenElement
															.setText(pVabfListObject_GefaehrlicherAbfall[i]
																	.getVbstrString());
													ueberElement.addContent(oberknotenElement);

													oberknotenElement = new Element("vbstrnr");
													oberknotenElement
															.setText(pVabfListObject_GefaehrlicherAbfall[i]
																	.getVbstrnrString());
													ueberElement.addContent(oberknotenElement);
												}
											} else {

												// Without bgeheimp "J", or with isUBA false, all
												// five fields of the first block are written as
												// stored.
												oberknotenElement = new Element("vbname");
												oberknotenElement
														.setText(pVabfListObject_GefaehrlicherAbfall[i]
																.getVbnameString());
												ueberElement.addContent(oberknotenElement);
												oberknotenElement = new Element("vbplz");
												oberknotenElement
														.setText(pVabfListObject_GefaehrlicherAbfall[i]
																.getVbplzString());
												ueberElement.addContent(oberknotenElement);

												oberknotenElement = new Element("vbort");
												oberknotenElement
														.setText(pVabfListObject_GefaehrlicherAbfall[i]
																.getVbortString());
												ueberElement.addContent(oberknotenElement);
												oberknotenElement = new Element("vbstr");
												oberknotenElement
														.setText(pVabfListObject_GefaehrlicherAbfall[i]
																.getVbstrString());
												ueberElement.addContent(oberknotenElement);
												oberknotenElement = new Element("vbstrnr");
												oberknotenElement
														.setText(pVabfListObject_GefaehrlicherAbfall[i]
																.getVbstrnrString());
												ueberElement.addContent(oberknotenElement);
											}

											// The second address block (vbs*) follows its own flag
											// vvbsv, also only with isUBA: non-empty and not "N"
											// blanks it, anything else writes it as stored.
											if (isUBA
													&& !BasicFunktionBean
															.isEmpty(pVabfListObject_GefaehrlicherAbfall[i]
																	.getVvbsv())
													&& !"N".equals(pVabfListObject_GefaehrlicherAbfall[i]
															.getVvbsv())) {
												oberknotenElement = new Element("vbsplz");
												oberknotenElement.setText(BasicFunktionBean
														.defaultString(""));
												ueberElement.addContent(oberknotenElement);
												oberknotenElement = new Element("vbsort");
												oberknotenElement.setText(BasicFunktionBean
														.defaultString(""));
												ueberElement.addContent(oberknotenElement);
												oberknotenElement = new Element("vbsstr");
												oberknotenElement.setText(BasicFunktionBean
														.defaultString(""));
												ueberElement.addContent(oberknotenElement);
												oberknotenElement = new Element("vbsstrnr");
												oberknotenElement.setText(BasicFunktionBean
														.defaultString(""));
												ueberElement.addContent(oberknotenElement);
											} else {
												// With isUBA false, or with a vvbsv that is empty or
												// "N", the second block is written as stored.
												oberknotenElement = new Element("vbsplz");
												oberknotenElement
														.setText(pVabfListObject_GefaehrlicherAbfall[i]
																.getVbsplzString());
												ueberElement.addContent(oberknotenElement);
												oberknotenElement = new Element("vbsort");
												oberknotenElement
														.setText(pVabfListObject_GefaehrlicherAbfall[i]
																.getVbsortString());
												ueberElement.addContent(oberknotenElement);
												oberknotenElement = new Element("vbsstr");
												oberknotenElement
														.setText(pVabfListObject_GefaehrlicherAbfall[i]
																.getVbsstrString());
												ueberElement.addContent(oberknotenElement);
												oberknotenElement = new Element("vbsstrnr");
												oberknotenElement
														.setText(pVabfListObject_GefaehrlicherAbfall[i]
																.getVbsstrnrString());
												ueberElement.addContent(oberknotenElement);
											}
										}
									}
								}

								// The hazardous row is attached after whichever address branch ran
								// has added its children.
								docElement.addContent(ueberElement);

								if (pVabfListObject_GefaehrlicherAbfall[i].getSGeheimk() != null) {
									for (int j = 0; j < pVabfListObject_GefaehrlicherAbfall[i]
											.getSGeheimk().length; j++) {
										if (BasicFunktionBean.isNotEmpty(pVabfListObject_GefaehrlicherAbfall[i]
												.getSGeheimk()[j])) {
											ueberElementZGeheimk = new Element("zgeheimk");
											// type p_vabf_1 ties these reasons to the hazardous
											// rows through pos.
											ueberElementZGeheimk.setAttribute("type", "p_vabf_1");

											oberknotenElementZGeheimk = new Element("position");
											oberknotenElementZGeheimk
													.setText(BasicFunktionBean
															.defaultString(BasicFunktionBean
																	.changeIntegerToString(pos)));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											if (Constants.CONFIG_LOADREFERENCEOBJECT) {
												refgeheimkltext = null;
												if (r2012ObjectList != null) {
													r2012Object = r2012Bean
															.filterEintraege(
																	r2012ObjectList,
																	BasicFunktionBean
																			.changeStringNull(pVabfListObject_GefaehrlicherAbfall[i]
																					.getSGeheimk()[j]), null,
																	null);
													if (r2012Object != null) {
														refgeheimkltext = r2012Object.getLtext();
													}
												}
											} else {

												where = "schl='"
														+ SQLBasicFunktionBean
																.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pVabfListObject_GefaehrlicherAbfall[i]
																				.getSGeheimk()[j])) + "'";
												where = SQLBerechtigungBean.whereReferenzDefault(where,
														"r2012", sjahr, land, userObject);
												refgeheimkltext = (String) SQLBasicFunktionBean
														.findDBValue("ltext", "r2012", where,
																Hibernate.STRING, sess);

											}
											oberknotenElementZGeheimk = new Element("refgeheimkltext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(refgeheimkltext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											// The reset and the gate work the same way, with
											// geheim taken from the hazardous row.
											geheimktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())
													&& BasicFunktionBean.isInt(pBetriebObject.getPruefg())
													&& BasicFunktionBean.convertInt(pBetriebObject.getPruefg()) > 1) {
												if (BasicFunktionBean
														.isEmpty(pVabfListObject_GefaehrlicherAbfall[i]
																.getGeheim())) {
													geheimk = "N";
													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														geheimktext = null;
														if (r0001ObjectList != null) {
															r0001Object = r0001Bean
																	.filterEintraege(
																			r0001ObjectList,
																			BasicFunktionBean
																					.changeStringNull(geheimk),
																			null, null);
															if (r0001Object != null) {
																geheimktext = r0001Object.getKtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean
																		.maskInstrSQL(BasicFunktionBean
																				.changeStringNull(geheimk))
																+ "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r0001", sjahr, land, userObject);
														geheimktext = (String) SQLBasicFunktionBean
																.findDBValue("ktext", "r0001", where,
																		Hibernate.STRING, sess);
													}
												} else {
													geheimktext = pVabfListObject_GefaehrlicherAbfall[i]
															.getGeheim();
												}
											}
											oberknotenElementZGeheimk = new Element("geheimktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(geheimktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											pruefgktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())) {
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													pruefgktext = null;
													if (r1010ObjectList != null) {
														r1010Object = r1010Bean.filterEintraege(
																r1010ObjectList,
																BasicFunktionBean
																		.changeStringNull(pBetriebObject.getPruefg()),
																null, null);
														if (r1010Object != null) {
															pruefgktext = r1010Object.getKtext();
														}
													}
												} else {

													where = "schl='"
															+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																	.changeStringNull(pBetriebObject.getPruefg()))
															+ "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where,
															"r1010", sjahr, land, userObject);
													pruefgktext = (String) SQLBasicFunktionBean.findDBValue(
															"ktext", "r1010", where, Hibernate.STRING, sess);
												}
											}
											oberknotenElementZGeheimk = new Element("pruefgktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(pruefgktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											docElement.addContent(ueberElementZGeheimk);
											vertaulichkeit = "true";
										}
									}
								}

								// bgeheimp "J" adds one more zgeheimk for this row at the same
								// pos. It carries the fixed text "Personenbezogene Daten" instead
								// of an r2012 lookup and does not depend on sGeheimk.
								if (isUBA
										&& BasicFunktionBean.isNotEmpty(pVabfListObject_GefaehrlicherAbfall[i]
												.getBgeheimp())
										&& "J".equals(pVabfListObject_GefaehrlicherAbfall[i].getBgeheimp())) {
									ueberElementZGeheimk = new Element("zgeheimk");
									ueberElementZGeheimk.setAttribute("type", "p_vabf_1");

									oberknotenElementZGeheimk = new Element("position");
									oberknotenElementZGeheimk.setText(BasicFunktionBean
											.defaultString(BasicFunktionBean
													.changeIntegerToString(pos)));
									ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

									oberknotenElementZGeheimk = new Element("refgeheimkltext");
									oberknotenElementZGeheimk.setText(BasicFunktionBean
											.defaultString("Personenbezogene Daten"));
									ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

									// geheimktext and pruefgktext follow the same rules as in the
									// sGeheimk entries just above.
									geheimktext = "";
									if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())
											&& BasicFunktionBean.isInt(pBetriebObject.getPruefg())
											&& BasicFunktionBean.convertInt(pBetriebObject.getPruefg()) > 1) {
										if (BasicFunktionBean.isEmpty(pVabfListObject_GefaehrlicherAbfall[i]
												.getGeheim())) {
											geheimk = "N";
											if (Constants.CONFIG_LOADREFERENCEOBJECT) {
												geheimktext = null;
												if (r0001ObjectList != null) {
													r0001Object = r0001Bean
															.filterEintraege(
																	r0001ObjectList,
																	BasicFunktionBean
																			.changeStringNull(geheimk), null,
																	null);
													if (r0001Object != null) {
														geheimktext = r0001Object.getKtext();
													}
												}
											} else {

												where = "schl='"
														+ SQLBasicFunktionBean
																.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(geheimk)) + "'";
												where = SQLBerechtigungBean.whereReferenzDefault(where,
														"r0001", sjahr, land, userObject);
												geheimktext = (String) SQLBasicFunktionBean.findDBValue(
														"ktext", "r0001", where, Hibernate.STRING, sess);
											}
										} else {
											geheimktext = pVabfListObject_GefaehrlicherAbfall[i].getGeheim();
										}
									}
									oberknotenElementZGeheimk = new Element("geheimktext");
									oberknotenElementZGeheimk.setText(BasicFunktionBean
											.defaultString(geheimktext));
									ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

									pruefgktext = "";
									if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())) {
										if (Constants.CONFIG_LOADREFERENCEOBJECT) {
											pruefgktext = null;
											if (r1010ObjectList != null) {
												r1010Object = r1010Bean.filterEintraege(r1010ObjectList,
														BasicFunktionBean
																.changeStringNull(pBetriebObject.getPruefg()), null,
														null);
												if (r1010Object != null) {
													pruefgktext = r1010Object.getKtext();
												}
											}
										} else {

											where = "schl='"
													+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
															.changeStringNull(pBetriebObject.getPruefg()))
													+ "'";
											where = SQLBerechtigungBean.whereReferenzDefault(where, "r1010",
													sjahr, land, userObject);
											pruefgktext = (String) SQLBasicFunktionBean.findDBValue("ktext",
													"r1010", where, Hibernate.STRING, sess);
										}
									}
									oberknotenElementZGeheimk = new Element("pruefgktext");
									oberknotenElementZGeheimk.setText(BasicFunktionBean
											.defaultString(pruefgktext));
									ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

									docElement.addContent(ueberElementZGeheimk);
								}

							}
						}
					} else if (pVabfListObject_GefaehrlicherAbfall_CheckList != null) {
						// Hazardous-waste checklist, with the record's verba as text.
						ueberElement = new Element("pvabf_gefaehrlicherabfall_checklist");
						ueberElement.setText(BasicFunktionBean.defaultString(pBetriebObject
								.getVerba()));
						docElement.addContent(ueberElement);
					}

					// Non-hazardous waste takes the category "2" list. Masked rows carry the
					// reason text in verbes, and these rows have no address fields. Its type is
					// "p_vabf_2" and its checklist flag is verbang.
					if (pVabfListObject_NichtGefaehrlicherAbfall != null
							&& pVabfListObject_NichtGefaehrlicherAbfall.length > 0) {
						// pos restarts here for the non-hazardous rows.
						pos = 0;
						for (int i = 0; i < pVabfListObject_NichtGefaehrlicherAbfall.length; i++) {
							if (pVabfListObject_NichtGefaehrlicherAbfall[i] != null) {
								ueberElement = new Element("pvabf_nichtgefaehrlicherabfall");
								ueberElement.setAttribute("id",
										pVabfListObject_NichtGefaehrlicherAbfall[i].getIntkeyString());

								pos++;
								ueberElement.setAttribute("pos", BasicFunktionBean
										.changeIntegerToString(pos));

								if (isUBA
										&& ((Constants.CONFIG_XML2_OLDSYSTEM && xml2Bean
												.checkSchutzgrund("schutzgrund_p_vabf",
														pBetriebObject.getPruefg(),
														pVabfListObject_NichtGefaehrlicherAbfall[i]
																.getSGeheimk(), pBetriebObject.getPruefl(),
														pBetriebObject.getPruefw(), pBetriebObject
																.getPruefb(), pBetriebObject.getPruefa(),
														false, false))

												|| (!Constants.CONFIG_XML2_OLDSYSTEM && !xml2Bean
														.checkSchutzgrund(
																"schutzgrund_p_vabf",
																pBetriebObject.getPruefg(),
																pBetriebObject.getFreisl(),
																pBetriebObject.getFreisb(),
																pBetriebObject.getFreisw(),
																pBetriebObject.getVerbw(),
																pBetriebObject.getVerba(),
																pBetriebObject.getVerbang(),
																pVabfListObject_NichtGefaehrlicherAbfall[i]
																		.getSGeheimk(),
																pBetriebObject.getGeheimpd(),
																pBetriebObject.getGeheimge(),
																pBetriebObject.getGeheimbg(),
																true, true, true)))) {
									// The non-hazardous text is built like the hazardous one,
									// without a group prefix.
									schutzgrundltext = "";
									if (pVabfListObject_NichtGefaehrlicherAbfall[i].getSGeheimk() != null) {
										if (!Constants.CONFIG_PRTRREPORT_SCHUTZGRUND_TEXT) {
											schutzgrundltext += "; \nSchutzgrund siehe Tabelle \"Angaben zur Vertraulichkeit\" am Ende des Dokumentes (Formular Verbringung nicht gef\u00e4hrlicher Abf\u00e4lle/lfd. Nr.)";
										} else {

											for (int j = 0; j < pVabfListObject_NichtGefaehrlicherAbfall[i]
													.getSGeheimk().length; j++) {
												if (BasicFunktionBean.isNotEmpty(pVabfListObject_NichtGefaehrlicherAbfall[i]
														.getSGeheimk()[j])) {
													if (BasicFunktionBean.isNotEmpty(schutzgrundltext)) {
														schutzgrundltext = schutzgrundltext + "; \n";
													}

													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														value = null;
														if (r2012ObjectList != null) {
															r2012Object = r2012Bean
																	.filterEintraege(
																			r2012ObjectList,
																			BasicFunktionBean.changeStringNull(pVabfListObject_NichtGefaehrlicherAbfall[i]
																					.getSGeheimk()[j]), null,
																			null);
															if (r2012Object != null) {
																value = r2012Object.getLtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pVabfListObject_NichtGefaehrlicherAbfall[i]
																				.getSGeheimk()[j])) + "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r2012", sjahr, land, userObject);
														value = (String) SQLBasicFunktionBean.findDBValue(
																"ltext", "r2012", where, Hibernate.STRING,
																sess);
													}
													schutzgrundltext = schutzgrundltext
															+ BasicFunktionBean.defaultString(pVabfListObject_NichtGefaehrlicherAbfall[i]
																	.getSGeheimk()[j])
															+ " - " + BasicFunktionBean.defaultString(value);
												}
											}
										}
									}

									// verbes carries the reason text as the first child of the
									// masked row, and the six children after it are blanked.
									oberknotenElement = new Element("verbes");
									oberknotenElement.setText(BasicFunktionBean
											.defaultString(schutzgrundltext));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("verbesktext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("menge");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestim");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestimktext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement.setText(BasicFunktionBean.defaultString(""));
									ueberElement.addContent(oberknotenElement);
								} else {
									// Unmasked non-hazardous rows write verbes, menge, bestim and
									// bvcode with their texts, and no address fields.
									oberknotenElement = new Element("verbes");
									oberknotenElement.setText(pVabfListObject_NichtGefaehrlicherAbfall[i]
											.getVerbesString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("verbesktext");
									oberknotenElement
											.setText(pVabfListObject_NichtGefaehrlicherAbfall[i]
													.getVerbesktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("menge");
									oberknotenElement.setText(CommonUtils.round(
											pVabfListObject_NichtGefaehrlicherAbfall[i].getMenge(), 3, isUBA));
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestim");
									oberknotenElement.setText(pVabfListObject_NichtGefaehrlicherAbfall[i]
											.getBestimString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bestimktext");
									oberknotenElement.setText(pVabfListObject_NichtGefaehrlicherAbfall[i]
											.getBestimktextString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcode");
									oberknotenElement.setText(pVabfListObject_NichtGefaehrlicherAbfall[i]
											.getBvcodeString());
									ueberElement.addContent(oberknotenElement);

									oberknotenElement = new Element("bvcodektext");
									oberknotenElement
											.setText(pVabfListObject_NichtGefaehrlicherAbfall[i]
													.getBvcodektextString());
									ueberElement.addContent(oberknotenElement);
								}

								docElement.addContent(ueberElement);

								if (pVabfListObject_NichtGefaehrlicherAbfall[i].getSGeheimk() != null) {
									for (int j = 0; j < pVabfListObject_NichtGefaehrlicherAbfall[i]
											.getSGeheimk().length; j++) {
										if (BasicFunktionBean.isNotEmpty(pVabfListObject_NichtGefaehrlicherAbfall[i]
												.getSGeheimk()[j])) {
											ueberElementZGeheimk = new Element("zgeheimk");
											// type p_vabf_2 ties these reasons to the
											// non-hazardous rows through pos.
											ueberElementZGeheimk.setAttribute("type", "p_vabf_2");

											oberknotenElementZGeheimk = new Element("position");
											oberknotenElementZGeheimk
													.setText(BasicFunktionBean
															.defaultString(BasicFunktionBean
																	.changeIntegerToString(pos)));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											if (Constants.CONFIG_LOADREFERENCEOBJECT) {
												refgeheimkltext = null;
												if (r2012ObjectList != null) {
													r2012Object = r2012Bean
															.filterEintraege(
																	r2012ObjectList,
																	BasicFunktionBean
																			.changeStringNull(pVabfListObject_NichtGefaehrlicherAbfall[i]
																					.getSGeheimk()[j]), null,
																	null);
													if (r2012Object != null) {
														refgeheimkltext = r2012Object.getLtext();
													}
												}
											} else {

												where = "schl='"
														+ SQLBasicFunktionBean
																.maskInstrSQL(BasicFunktionBean
																		.changeStringNull(pVabfListObject_NichtGefaehrlicherAbfall[i]
																				.getSGeheimk()[j])) + "'";
												where = SQLBerechtigungBean.whereReferenzDefault(where,
														"r2012", sjahr, land, userObject);
												refgeheimkltext = (String) SQLBasicFunktionBean
														.findDBValue("ltext", "r2012", where,
																Hibernate.STRING, sess);

											}
											oberknotenElementZGeheimk = new Element("refgeheimkltext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(refgeheimkltext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											// The reset and the gate work the same way, with
											// geheim taken from the non-hazardous row.
											geheimktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())
													&& BasicFunktionBean.isInt(pBetriebObject.getPruefg())
													&& BasicFunktionBean.convertInt(pBetriebObject.getPruefg()) > 1) {
												if (BasicFunktionBean
														.isEmpty(pVabfListObject_NichtGefaehrlicherAbfall[i]
																.getGeheim())) {
													geheimk = "N";
													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														geheimktext = null;
														if (r0001ObjectList != null) {
															r0001Object = r0001Bean
																	.filterEintraege(
																			r0001ObjectList,
																			BasicFunktionBean
																					.changeStringNull(geheimk),
																			null, null);
															if (r0001Object != null) {
																geheimktext = r0001Object.getKtext();
															}
														}
													} else {

														where = "schl='"
																+ SQLBasicFunktionBean
																		.maskInstrSQL(BasicFunktionBean
																				.changeStringNull(geheimk))
																+ "'";
														where = SQLBerechtigungBean.whereReferenzDefault(
																where, "r0001", sjahr, land, userObject);
														geheimktext = (String) SQLBasicFunktionBean
																.findDBValue("ktext", "r0001", where,
																		Hibernate.STRING, sess);
													}
												} else {
													geheimktext = pVabfListObject_NichtGefaehrlicherAbfall[i]
															.getGeheim();
												}
											}
											oberknotenElementZGeheimk = new Element("geheimktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(geheimktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											pruefgktext = "";
											if (BasicFunktionBean.isNotEmpty(pBetriebObject.getPruefg())) {
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													pruefgktext = null;
													if (r1010ObjectList != null) {
														r1010Object = r1010Bean.filterEintraege(
																r1010ObjectList,
																BasicFunktionBean
																		.changeStringNull(pBetriebObject.getPruefg()),
																null, null);
														if (r1010Object != null) {
															pruefgktext = r1010Object.getKtext();
														}
													}
												} else {

													where = "schl='"
															+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
																	.changeStringNull(pBetriebObject.getPruefg()))
															+ "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where,
															"r1010", sjahr, land, userObject);
													pruefgktext = (String) SQLBasicFunktionBean.findDBValue(
															"ktext", "r1010", where, Hibernate.STRING, sess);
												}
											}
											oberknotenElementZGeheimk = new Element("pruefgktext");
											oberknotenElementZGeheimk.setText(BasicFunktionBean
													.defaultString(pruefgktext));
											ueberElementZGeheimk.addContent(oberknotenElementZGeheimk);

											docElement.addContent(ueberElementZGeheimk);
											vertaulichkeit = "true";
										}
									}
								}

							}
						}
					} else if (pVabfListObject_NichtGefaehrlicherAbfall_CheckList != null) {
						// Non-hazardous checklist, with the record's verbang as text.
						ueberElement = new Element("pvabf_nichtgefaehrlicherabfall_checklist");
						ueberElement.setText(BasicFunktionBean.defaultString(pBetriebObject
								.getVerbang()));
						docElement.addContent(ueberElement);
					}

					// Writes one pberech per calculation whose activity still loads. The r1103,
					// r2002, r1321 and r3008 beans here query directly, whatever
					// CONFIG_LOADREFERENCEOBJECT says.
					if (pBerechList != null && pBerechList.size() > 0) {
						// These beans are created once for the whole calculation loop and reused
						// for each calculation.
						PTaetBean pTaetBean = new PTaetBean();
						R1103Bean r1103Bean = new R1103Bean();
						R2002Bean r2002Bean = new R2002Bean();
						R1321Bean r1321Bean = new R1321Bean();
						R3008Bean r3008Bean = new R3008Bean();
						// Calculations are written in the order getBerechnungen returned them,
						// after all row sections and checklists.
						for (PBerechObject pBerechObject : pBerechList) {
							PTaetObject taetObject = null;
							// A calculation whose reftaet no longer loads raises
							// ApplicationException; it is logged and skipped, and the remaining
							// calculations still go out. Any other exception aborts the report.
							try {
								// The activity is loaded by the calculation's reftaet together
								// with the record's intkey and the session.
								taetObject = pTaetBean.loadEintrag(pBerechObject.getReftaet(),
										pBetriebObject.getIntkey(), sess);
							} catch (ApplicationException ae) {
								log.warn("pBerechObject with reference to non existing PTaetObject found. Ignored.");
							}
							// A null taetObject, whether from the caught exception or from a null
							// return, skips the calculation with no output.
							if (taetObject != null) {
								ueberElement = new Element("pberech");

								// The activity's nrprtr is written raw and serves as the key for
								// the r1103 and r1321 lookups.
								String nrprtr = taetObject.getNrprtr();

								oberknotenElement = new Element("nrprtr");
								// addContent with a String adds a text node directly, with no
								// defaultString around it, unlike the record fields.
								oberknotenElement.addContent(nrprtr);
								ueberElement.addContent(oberknotenElement);

								// nrprtrtext joins the ktext of all r1103 entries with ", ". For
								// example, entries "a" and "b" give "a, b", and no entries give
								// "".
								R1103Object[] r1103 = r1103Bean.loadEintraege(nrprtr, sjahr, land,
										userObject, sess);
								oberknotenElement = new Element("nrprtrtext");
								String r1103Element = "";
								// The separator goes before every entry except the first, so the
								// text never ends with a trailing ", ".
								for (int i = 0; i < r1103.length; i++) {
									if (i > 0) {
										r1103Element += ", ";
									}
									r1103Element += r1103[i].getKtext();
								}
								oberknotenElement.addContent(r1103Element);
								ueberElement.addContent(oberknotenElement);

								// medium, verfah and eingstoff are written raw and also serve as
								// the r2002 and r1321 keys.
								String medium = pBerechObject.getMedium();
								String verfahren = pBerechObject.getVerfah();
								String stoff = pBerechObject.getEingstoff();

								oberknotenElement = new Element("medium");
								oberknotenElement.addContent(medium);
								ueberElement.addContent(oberknotenElement);
								// mediumtext joins the ktext of every r2002 entry loaded for
								// medium with ", ", in the same way as nrprtrtext.
								R2002Object[] r2002 = r2002Bean.loadEintraege(medium, sjahr, land,
										userObject, sess);
								oberknotenElement = new Element("mediumtext");
								String r2002Element = "";
								for (int i = 0; i < r2002.length; i++) {
									if (i > 0) {
										r2002Element += ", ";
									}
									r2002Element += r2002[i].getKtext();
								}
								oberknotenElement.addContent(r2002Element);
								ueberElement.addContent(oberknotenElement);

								// Only the first r1321 entry feeds verfahrentext and stoffname.
								// When there is none, both stay "".
								R1321Object[] r1321 = r1321Bean.getEintrag(nrprtr, verfahren, stoff,
										userObject, sess);

								// verfahren is written as stored, ahead of its text taken from the
								// first r1321 entry.
								oberknotenElement = new Element("verfahren");
								oberknotenElement.addContent(verfahren);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("verfahrentext");
								String r1321Element = "";
								if (r1321 != null && r1321.length > 0) {
									// verfahrentext is the bverfah column of the first r1321
									// entry.
									r1321Element = r1321[0].getBverfah();
								}
								oberknotenElement.addContent(r1321Element);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("stoff");
								oberknotenElement.addContent(stoff);
								ueberElement.addContent(oberknotenElement);

								r1321Element = "";
								// stoffname also needs a non-empty stoff, even when r1321 returned
								// an entry.
								if (!BasicFunktionBean.isEmpty(stoff) && r1321 != null && r1321.length > 0) {
									r1321Element = r1321[0].getStoffnam();
								}
								oberknotenElement = new Element("stoffname");
								oberknotenElement.addContent(r1321Element);
								ueberElement.addContent(oberknotenElement);

								where = "medium='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(medium)) + "' "
										+ "AND nrverfah='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(verfahren)) + "' "
										+ "AND refstoff='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(stoff)) + "'";
								where = SQLBerechtigungBean.whereReferenzDefault(where, "r1321", sjahr, land, userObject);
								// eingabes is read from r1321 by medium, nrverfah and refstoff
								// through SQLHibernateFunktionBean. This lookup ignores
								// CONFIG_LOADREFERENCEOBJECT.
								String art = (String) SQLHibernateFunktionBean.findDBValue("eingabes", "r1321", where,
										Hibernate.STRING, sess);
								oberknotenElement = new Element("eingabes");
								// eingabes is added as the query returned it. This is the only
								// lookup here that uses SQLHibernateFunktionBean instead of
								// SQLBasicFunktionBean.
								oberknotenElement.addContent(art);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("menge");
								// menge, bmenge, dichte, sgeh, kgeh and masse all go through
								// CommonUtils.round with 3 and isUBA.
								String menge = CommonUtils.round(pBerechObject.getMenge(), 3, isUBA);
								oberknotenElement.addContent(menge);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("bmenge");
								String bmenge = CommonUtils.round(pBerechObject.getBmenge(), 3, isUBA);
								oberknotenElement.addContent(bmenge);
								ueberElement.addContent(oberknotenElement);

								String phase = pBerechObject.getPhase();
								oberknotenElement = new Element("phase");
								oberknotenElement.addContent(phase);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("gj");
								// gj is a Long turned into text. tierzahl below is an Integer
								// handled the same way.
								oberknotenElement.addContent(BasicFunktionBean
										.defaultString(BasicFunktionBean.changeLongToString(pBerechObject
												.getGj())));
								ueberElement.addContent(oberknotenElement);

								// heizwert is an Integer shown with digit grouping, not rounded.
								oberknotenElement = new Element("heizwert");
								oberknotenElement.addContent(BasicFunktionBean
										.defaultString(CommonUtils
												.formatNumberWithGrouping(BasicFunktionBean
														.changeIntegerToString(pBerechObject.getHeizwert()))));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("dichte");
								String dichte = CommonUtils.round(pBerechObject.getDichte(), 3, isUBA);
								oberknotenElement.addContent(dichte);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("sgeh");
								String sgeh = CommonUtils.round(pBerechObject.getSgeh(), 3, isUBA);
								oberknotenElement.addContent(sgeh);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("kgeh");
								String kgeh = CommonUtils.round(pBerechObject.getKgeh(), 3, isUBA);
								oberknotenElement.addContent(kgeh);
								ueberElement.addContent(oberknotenElement);

								// The element numbers are shifted by one against the getters:
								// agrnr1 holds getAgrnr, agrnr2 holds getAgrnr1 and agrnr3 holds
								// getAgrnr2. Each is followed by the first r3008 ktext for that
								// number.
								oberknotenElement = new Element("agrnr1");
								oberknotenElement.addContent(BasicFunktionBean.defaultString(pBerechObject
										.getAgrnr()));
								ueberElement.addContent(oberknotenElement);

								// getFirstKtext is called once for each group number, and its
								// result is added as returned.
								String r3008Value = r3008Bean.getFirstKtext(pBerechObject.getAgrnr(),
										sjahr, land, userObject, sess);
								oberknotenElement = new Element("agrtext1");
								oberknotenElement.addContent(r3008Value);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("agrnr2");
								oberknotenElement.addContent(BasicFunktionBean
										.defaultString(pBerechObject.getAgrnr1()));
								ueberElement.addContent(oberknotenElement);

								r3008Value = r3008Bean.getFirstKtext(pBerechObject.getAgrnr1(), sjahr,
										land, userObject, sess);
								oberknotenElement = new Element("agrtext2");
								oberknotenElement.addContent(r3008Value);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("agrnr3");
								oberknotenElement.addContent(BasicFunktionBean
										.defaultString(pBerechObject.getAgrnr2()));
								ueberElement.addContent(oberknotenElement);

								r3008Value = r3008Bean.getFirstKtext(pBerechObject.getAgrnr2(), sjahr,
										land, userObject, sess);
								oberknotenElement = new Element("agrtext3");
								oberknotenElement.addContent(r3008Value);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("masse");
								String masse = CommonUtils.round(pBerechObject.getMasse(), 3, isUBA);
								oberknotenElement.addContent(masse);
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("tierzahl");
								oberknotenElement.addContent(BasicFunktionBean
										.defaultString(BasicFunktionBean.changeIntegerToString(pBerechObject
												.getTierzahl())));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("von");
								// von, bis, abljahr, doc, cgeh and danteil are written as stored
								// through defaultString.
								oberknotenElement.addContent(BasicFunktionBean.defaultString(pBerechObject
										.getVon()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("bis");
								oberknotenElement.addContent(BasicFunktionBean.defaultString(pBerechObject
										.getBis()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("abljahr");
								oberknotenElement.addContent(BasicFunktionBean.defaultString(pBerechObject
										.getAbljahr()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("doc");
								oberknotenElement.addContent(BasicFunktionBean.defaultString(pBerechObject
										.getDoc()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("cgeh");
								oberknotenElement.addContent(BasicFunktionBean.defaultString(pBerechObject
										.getCgeh()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("danteil");
								oberknotenElement.addContent(BasicFunktionBean
										.defaultString(pBerechObject.getDanteil()));
								ueberElement.addContent(oberknotenElement);

								oberknotenElement = new Element("aenddat");
								// aenddat is formatted "dd.MM.yyyy", like abgabele in the full
								// record.
								oberknotenElement.addContent(BasicFunktionBean.datetoStringformat(
										pBerechObject.getAenddat(), "dd.MM.yyyy"));
								ueberElement.addContent(oberknotenElement);

								// Each calculation lists its releases, loaded by the calculation's
								// own intkey. The substance name here always comes from a direct
								// r2003 ktext query.
								PFreisBean pFreisBean = new PFreisBean();
								// loadPBerechEintraege takes the calculation's own intkey, not the
								// record's.
								PFreisObject[] freisObjects = pFreisBean.loadPBerechEintraege(
										pBerechObject.getIntkey(), sess);
								// Each release becomes a freisetzung child of this pberech
								// element.
								for (int i = 0; i < freisObjects.length; i++) {
									oberknotenElement = new Element("freisetzung");

									Element element = new Element("stoffnr");
									element.addContent(freisObjects[i].getStoffnr());
									oberknotenElement.addContent(element);

									where = "schl = '"
											+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(freisObjects[i]
													.getStoffnr())) + "'";
									where = SQLBerechtigungBean.whereReferenzDefault(where, "r2003", sjahr,
											land, userObject);
									// value is reused as the holder for the substance name. This
									// query runs for every release, whatever
									// CONFIG_LOADREFERENCEOBJECT says.
									value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r2003", where,
											Hibernate.STRING, sess);

									element = new Element("stoffname");
									element.addContent(value);
									oberknotenElement.addContent(element);

									element = new Element("fracht");
									// The release amount goes into fracht, rounded like every
									// other amount.
									String jfracht = CommonUtils.round(freisObjects[i].getJfracht(), 3, isUBA);
									element.addContent(jfracht);
									oberknotenElement.addContent(element);

									// Release datum uses "dd.MM.yyyy HH:mm", unlike the header's
									// "dd.MM.yyyy - HH:mm".
									element = new Element("datum");
									element.addContent(BasicFunktionBean.datetoStringformat(
											freisObjects[i].getAenddat(), "dd.MM.yyyy HH:mm"));
									oberknotenElement.addContent(element);

									// Each freisetzung is attached to this pberech, not to the
									// root.
									ueberElement.addContent(oberknotenElement);
								}

								// The pberech element goes to the root after all its releases have
								// been attached.
								docElement.addContent(ueberElement);

								ueberElement = new Element("pberech");
							}
						}
					}

					// iszgeheimk comes after all sections, so it reflects every zgeheimk written
					// above. It is "false" when none was written.
					ueberElement = new Element("iszgeheimk");
					// vertaulichkeit is written verbatim as the value attribute.
					ueberElement.setAttribute("value", vertaulichkeit);
					docElement.addContent(ueberElement);

					// geheimpd "J" gives zustimmunggeheimpd value "true". Otherwise "k.a." appears
					// only if the record's sGeheimk holds "07", and nothing appears if it does
					// not. The break keeps the output to one element.
					if (BasicFunktionBean.isNotEmpty(pBetriebObject.getGeheimpd())
							&& "J".equals(pBetriebObject.getGeheimpd())) {
						ueberElement = new Element("zustimmunggeheimpd");
						ueberElement.setAttribute("value", "true");
						docElement.addContent(ueberElement);
					} else {
						if (pBetriebObject.getSGeheimk() != null) {
							for (int i = 0; i < pBetriebObject.getSGeheimk().length; i++) {
								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getSGeheimk()[i])
										&& "07".equals(pBetriebObject.getSGeheimk()[i])) {
									ueberElement = new Element("zustimmunggeheimpd");
									ueberElement.setAttribute("value", "k.a.");
									docElement.addContent(ueberElement);

									// The break stops at the first "07", so at most one element is
									// written.
									break;
								}
							}
						}
					}

					// Same rule for geheimge, with code "08".
					if (BasicFunktionBean.isNotEmpty(pBetriebObject.getGeheimge())
							&& "J".equals(pBetriebObject.getGeheimge())) {
						ueberElement = new Element("zustimmunggeheimge");
						ueberElement.setAttribute("value", "true");
						docElement.addContent(ueberElement);
					} else {
						if (pBetriebObject.getSGeheimk() != null) {
							for (int i = 0; i < pBetriebObject.getSGeheimk().length; i++) {
								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getSGeheimk()[i])
										&& "08".equals(pBetriebObject.getSGeheimk()[i])) {
									ueberElement = new Element("zustimmunggeheimge");
									ueberElement.setAttribute("value", "k.a.");
									docElement.addContent(ueberElement);

									break;
								}
							}
						}
					}

					// Same rule for geheimbg, with any of "09", "10", "11" or "12"; the first
					// match wins.
					if (BasicFunktionBean.isNotEmpty(pBetriebObject.getGeheimbg())
							&& "J".equals(pBetriebObject.getGeheimbg())) {
						ueberElement = new Element("zustimmunggeheimbg");
						ueberElement.setAttribute("value", "true");
						docElement.addContent(ueberElement);
					} else {
						if (pBetriebObject.getSGeheimk() != null) {
							for (int i = 0; i < pBetriebObject.getSGeheimk().length; i++) {
								if (BasicFunktionBean.isNotEmpty(pBetriebObject.getSGeheimk()[i])
										&& ("09".equals(pBetriebObject.getSGeheimk()[i])
												|| "10".equals(pBetriebObject.getSGeheimk()[i])
												|| "11".equals(pBetriebObject.getSGeheimk()[i]) || "12"
												.equals(pBetriebObject.getSGeheimk()[i]))) {
									ueberElement = new Element("zustimmunggeheimbg");
									ueberElement.setAttribute("value", "k.a.");
									docElement.addContent(ueberElement);

									break;
								}
							}
						}
					}

				}

			} catch (Exception ex) {
				log.error("**** Fehler: " + ex + " ****");
				throw ex;
			}

			// Commits either through sess.getTransaction() or through the trx handle from
			// beginTransaction, chosen by CONFIG_HIBERNATE_SESSION_GETTRANSACTION. Both rollback
			// paths below make the same choice.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// Commit runs only after the build phase has completed with no exception.
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			// This end line is written only after a successful commit.
			database.info("Ende der Datenbank-Transaktion");

		} catch (HibernateException e) {
			// HibernateException and any other exception get the same rollback; only the log text
			// differs. If the rollback itself fails, its exception is thrown instead of the
			// original one.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// The rollback follows the same CONFIG_HIBERNATE_SESSION_GETTRANSACTION choice as the
			// commit.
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
				// A failing rollback is logged, and its exception leaves the method in place of e.
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			// This line is written only after a rollback that raised no exception.
			database.info("Rollback der Datenbank-Transaktion");
			// The original HibernateException is rethrown after the rollback.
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
			// The original exception is rethrown after the rollback.
			throw ex;
		} finally {
			// Closing always runs. An exception from close is thrown out of finally and replaces
			// any exception already on its way out.
			if (sess != null) {
				try {
					// close runs whether the build succeeded or failed, and also when the rollback
					// itself failed.
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// Reached only after commit and close; every failure path has already left by exception.
		log.debug("R\u00fcckgabeparameter <- " + prtrDoc);
		// The returned document is never null here, since the build phase always creates it before
		// the commit.
		return prtrDoc;
	}
}

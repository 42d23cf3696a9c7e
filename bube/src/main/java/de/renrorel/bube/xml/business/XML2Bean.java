/*
 * Exports the PRTR reports of selected sites and decides whether protected entries may be shown.
 * exportEintraege reads the p_betrieb rows for the given keys and takes year and Land from the row
 * of the first key. It collects the Kennnummern of rows with that same year and Land and lets XEU
 * write its files into a fresh work directory on the same Hibernate session. It then zips the
 * files, may copy the zip to the UBA release directory, and commits or rolls back. The two
 * checkSchutzgrund overloads share the status sets and toSet but answer opposite questions: the
 * older one returns true for protected, the newer one returns true for open.
 */
package de.renrorel.bube.xml.business;

import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.xml2.process.XEU;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * XML2-Export (nationales Format XML2 und EU-PRTR-Bericht XML3, dazu XML1 und Protokolle) über
 * {@link XEU} sowie die Prüfung der Schutzgründe für die UBA-Fassung des PRTR-Berichts.
 */
public class XML2Bean implements Serializable {

	private static final long serialVersionUID = -2817063420419846631L;

	private static final Logger log = Logger.getLogger(XML2Bean.class);
	/**
	 * A separate logger for transaction begin, end, rollback and errors, so that these can be
	 * routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/** Prüfstatus, bei denen angegebene Schutzgründe nicht gelten (wie XEU) */
	private static final Set<String> PRUEFG_OFFEN = new HashSet<String>(Arrays.asList("01", "05", "08"));

	/** Prüfstatus, mit denen ein Bericht übertragen wird (wie XEU) */
	private static final Set<String> PRUEFG_GEPRUEFT = new HashSet<String>(Arrays.asList("01", "03", "04", "05", "08", "09"));

	/**
	 * Exportiert die PRTR-Berichte der ausgewählten Betriebe (p_betrieb.intkey) nach XML1, XML2 und
	 * XML3. Jahr und Land liefert der erste Schlüssel; exportiert werden die Betriebe dieses Jahres
	 * und Landes, deren Kennnummer unter den ausgewählten ist. Alle erzeugten Dateien werden in eine
	 * ZIP-Datei im exportPath gepackt; ist das UBA-Freigabeverzeichnis eingerichtet, wird sie dort
	 * zusätzlich als xml-prtr-uba-&lt;land&gt;-&lt;jahr&gt;-&lt;datum&gt;.zip abgelegt.
	 *
	 * @return die ZIP-Datei (der Aufrufer löscht sie)
	 */
	public File exportEintraege(Long[] intkeys, String resourcePath, String exportPath, String modul,
			XMLConfigBean xmlConfigBean, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> modul " + modul);

		// Every argument except xmlConfigBean is required. The check runs before any session or
		// directory exists, so a bad call leaves nothing behind.
		if (intkeys == null || intkeys.length == 0 || BasicFunktionBean.isEmpty(resourcePath)
				|| BasicFunktionBean.isEmpty(exportPath) || BasicFunktionBean.isEmpty(modul) || userObject == null) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), resourcePath (" + resourcePath + "), exportPath ("
					+ exportPath + "), modul (" + modul + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), resourcePath (" + resourcePath
					+ "), exportPath (" + exportPath + "), modul (" + modul + ") oder userObject (" + userObject
					+ ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		// The work directory and the zip are siblings under exportPath, named after the user key
		// and the current millisecond. For example, user 42 at 123456 gives xml2-42-123456 and
		// xml2-42-123456.zip. Keeping the zip outside workDir lets the finally block delete the
		// directory without losing the result.
		File workDir = new File(exportPath, "xml2-" + userObject.getIntkey() + "-" + System.currentTimeMillis());
		File zipFile = new File(workDir.getPath() + ".zip");
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// One new session serves the whole export and is closed in the finally block on every
			// path.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();

			// Jahr und Land des ersten Betriebs, Kennnummern aller ausgewählten Betriebe
			List rows = sess.createSQLQuery("SELECT intkey, kennnr, jahr, land FROM p_betrieb WHERE intkey IN (:intkeys)")
					.setParameterList("intkeys", intkeys).list();
			// Rows arrive in no guaranteed order, so the loop searches for the row whose intkey
			// equals intkeys[0] and stops once jahr is set. row[0] is turned into a long first
			// because Long.equals is false for any other Number type. For example, keys {7, 3}
			// take year and Land from row 7 even when row 3 comes first.
			String jahr = null;
			String land = null;
			for (int i = 0; i < rows.size() && jahr == null; i++) {
				Object[] row = (Object[]) rows.get(i);
				if (intkeys[0].equals(((Number) row[0]).longValue())) {
					jahr = (String) row[2];
					land = (String) row[3];
				}
			}
			// Thrown inside the try, so it passes through the catch, which rolls back and removes
			// the zip path before rethrowing.
			if (BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(land)) {
				throw new ParameterException("Kein Betrieb mit Jahr und Land zum intkey " + intkeys[0] + " vorhanden");
			}
			// A row whose year or Land differs from the first key's, or whose kennnr is null, is
			// only logged and left out. Duplicate Kennnummern are kept as they are.
			List<String> ids = new ArrayList<String>();
			for (int i = 0; i < rows.size(); i++) {
				Object[] row = (Object[]) rows.get(i);
				if (jahr.equals(row[2]) && land.equals(row[3]) && row[1] != null) {
					ids.add((String) row[1]);
				} else {
					log.warn("Betrieb " + row[0] + " (Jahr " + row[2] + ", Land " + row[3] + ") nicht exportiert");
				}
			}

			// Export (schreibt auch die Kandidaten in r_eu)
			workDir.mkdirs();
			// XEU writes its output files into workDir, and only files placed there end up in the
			// zip.
			XEU xeu = new XEU(resourcePath, workDir.getAbsolutePath());
			// jahr must be numeric text, otherwise parseInt throws and the catch rolls back. The
			// open session is handed on, so XEU's database work runs on it.
			int count = xeu.process(ids, Integer.parseInt(jahr), land, userObject, sess);
			log.info("XML2-Export " + modul + " Land " + land + " Jahr " + jahr + ": " + count + " Berichte nach XML3");

			// Alle erzeugten Dateien (XML1, XML2, XML3, Protokolle) packen
			ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
			// The finally closes the stream even when writing fails, and only a closed stream
			// yields a complete zip.
			try {
				// Only the top level is packed, because isFile skips subdirectories. Sorting by
				// path gives the entries the same order on every run.
				File[] files = workDir.listFiles();
				Arrays.sort(files);
				for (int i = 0; i < files.length; i++) {
					if (files[i].isFile()) {
						zos.putNextEntry(new ZipEntry(files[i].getName()));
						// Each file is read into memory whole before it is written.
						zos.write(FileUtils.readFileToByteArray(files[i]));
						zos.closeEntry();
					}
				}
			} finally {
				zos.close();
			}

			// Ablage für die UBA-Freigabe (UBAFreigabeBean erwartet genau eine Datei je Land und Jahr)
			String ubaExportPath = xmlConfigBean != null ? xmlConfigBean.getUBAFreigabeExportDirectory() : null;
			// Copying happens only when the directory is configured and exists, and a null
			// xmlConfigBean simply skips it. Earlier zips with the same Land-year prefix are
			// deleted first, so a repeated export for that Land and year replaces the earlier
			// file. The new file name ends in the current day as dd.MM.yyyy.
			if (BasicFunktionBean.isNotEmpty(ubaExportPath) && new File(ubaExportPath).isDirectory()) {
				String prefix = "xml-prtr-uba-" + land + "-" + jahr + "-";
				FileOpBean.deleteFilesWithPrefixAndSuffix(ubaExportPath, prefix, ".zip");
				FileUtils.copyFile(zipFile, new File(ubaExportPath, prefix
						+ BasicFunktionBean.datetoStringformat(new Date(), "dd.MM.yyyy") + ".zip"));
			} else {
				log.info("UBA Export-Verzeichnis '" + ubaExportPath + "' nicht vorhanden, keine Ablage zur UBA-Freigabe");
			}

			// PrtrService (r_eu) commits the session transaction itself, so it may already be closed here
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// The configuration switch chooses between the session's current transaction and
				// trx from the start. Either way, the commit happens only while the transaction is
				// still active.
				if (sess.getTransaction().isActive()) sess.getTransaction().commit();
			} else if (trx.isActive()) {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			// If the rollback itself fails, that error is thrown in place of the original one.
			try {
				if (trx != null) {
					trx.rollback();
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			// The zip is removed, whether partial or finished, so a caller never receives a file
			// from a failed export.
			FileUtils.deleteQuietly(zipFile);
			throw ex;
		} finally {
			// Runs on every path and removes the work directory with every file XEU wrote. On
			// success the zip survives because it lies beside the directory, not inside it.
			FileUtils.deleteQuietly(workDir);
			if (sess != null) {
				sess.close();
			}
		}

		log.debug("Rückgabeparameter <- " + zipFile);
		return zipFile;
	}

	/**
	 * Schutzgrundprüfung alter Art (CONFIG_XML2_OLDSYSTEM): nur Geheimhaltungskriterien und
	 * Prüfstatus, ohne die Freigabekennzeichen geheimpd/geheimge/geheimbg.
	 * <ul>
	 * <li>"schutzgrund": true, wenn der Bericht gezeigt werden darf (pruefg ist ein
	 * Prüfstatus, mit dem der Bericht übertragen wird).</li>
	 * <li>"…_stoffgr": false, die Schadstoffgruppe eines geheimen Stoffes ist nie geheim.</li>
	 * <li>"schutzgrund_p_vabf_adressen": true, wenn die Adressen geschützt sind (Kriterium 07,
	 * personenbezogene Daten).</li>
	 * <li>sonst: true, wenn der Eintrag geschützt ist (Kriterien vorhanden und anerkannt). Für
	 * Luft/Wasser/Boden (_l/_w/_b) und Abfall (p_vabf) gilt der Prüfstatus des Mediums
	 * (pruefl/pruefw/pruefb/pruefa), sonst pruefg.</li>
	 * </ul>
	 * Die beiden Schalter sind in dieser Fassung ohne Bedeutung (alle Aufrufer übergeben false).
	 */
	public boolean checkSchutzgrund(String key, String pruefg, String[] sGeheimk, String pruefl, String pruefw,
			String pruefb, String pruefa, boolean reserve1, boolean reserve2) {
		// Order matters: the whole-report key and the _stoffgr keys are answered before any
		// criteria are looked at. Null and empty criteria entries are dropped by toSet.
		Set<String> codes = toSet(sGeheimk);
		if ("schutzgrund".equals(key)) {
			return pruefg != null && PRUEFG_GEPRUEFT.contains(pruefg);
		}
		if (key != null && key.endsWith("_stoffgr")) {
			return false;
		}
		// The medium suffix is tested in the order _l, _w, _b, then the p_vabf prefix, and pruefa
		// replaces pruefg only when it is not empty. A null key skips every special case and is
		// judged with pruefg. For example, a key ending in _w with pruefg 03, pruefw 05 and
		// criteria {01} uses 05, which is open, so the result is false.
		String pruef = pruefg;
		if (key != null && key.endsWith("_l")) {
			pruef = pruefl;
		} else if (key != null && key.endsWith("_w")) {
			pruef = pruefw;
		} else if (key != null && key.endsWith("_b")) {
			pruef = pruefb;
		} else if (key != null && key.startsWith("schutzgrund_p_vabf") && BasicFunktionBean.isNotEmpty(pruefa)) {
			pruef = pruefa;
		}
		if (codes.isEmpty() || (pruef != null && PRUEFG_OFFEN.contains(pruef))) {
			return false;
		}
		// Addresses count as protected only through 07, so other criteria alone, such as {01},
		// give false for this key.
		if ("schutzgrund_p_vabf_adressen".equals(key)) {
			return codes.contains("07");
		}
		return true;
	}

	/**
	 * Schutzgrundprüfung neuer Art, nach den Regeln des EU-Exports (XEU). Liefert true, wenn die
	 * Daten offen gezeigt werden dürfen.
	 * <ul>
	 * <li>"schutzgrund": der Bericht wird gezeigt, wenn pruefg ein Prüfstatus ist, mit dem er
	 * übertragen wird, und eine Freisetzung oder Verbringung über dem Schwellenwert liegt
	 * (freisl … verbang "2" oder "3").</li>
	 * <li>"schutzgrund_p_betrieb": Betriebsdaten nach XEU.nichtGeheimBetrieb (07 folgt geheimpd,
	 * 08 geheimge, 09–12 geheimbg, 01–06 bleiben geheim).</li>
	 * <li>sonst (Tätigkeit, Freisetzung, Verbringung): nach XEU.nichtGeheim (ohne geheimpd).</li>
	 * </ul>
	 * Leere Kriterien oder pruefg 01/05/08 bedeuten immer offen. checkPd/checkGe/checkBg legen fest,
	 * ob die Freigabe geheimpd/geheimge/geheimbg berücksichtigt wird.
	 */
	public boolean checkSchutzgrund(String key, String pruefg, String freisl, String freisb, String freisw,
			String verbw, String verba, String verbang, String[] sGeheimk, String geheimpd, String geheimge,
			String geheimbg, boolean checkPd, boolean checkGe, boolean checkBg) {
		// Ignores the criteria entirely, and any one of the six flags at 2 or 3 is enough. For
		// example, verba 3 with pruefg 04 gives true, while the same flags with pruefg 02 give
		// false.
		if ("schutzgrund".equals(key)) {
			boolean ueberSchwelle = false;
			String[] flags = { freisl, freisb, freisw, verbw, verba, verbang };
			for (int i = 0; i < flags.length; i++) {
				ueberSchwelle = ueberSchwelle || "2".equals(flags[i]) || "3".equals(flags[i]);
			}
			return ueberSchwelle && pruefg != null && PRUEFG_GEPRUEFT.contains(pruefg);
		}
		// toSet returns a fresh set, which matters because the removes below change it.
		Set<String> codes = toSet(sGeheimk);
		if (codes.isEmpty() || (pruefg != null && PRUEFG_OFFEN.contains(pruefg))) {
			return true;
		}
		// geheimpd counts only for the Betrieb key, while geheimge and geheimbg count for every
		// key. A check flag set to false means that release is never honoured, and the criterion
		// stays secret.
		boolean betrieb = "schutzgrund_p_betrieb".equals(key);
		boolean pd = betrieb && checkPd && "J".equals(geheimpd);
		boolean ge = checkGe && "J".equals(geheimge);
		boolean bg = checkBg && "J".equals(geheimbg);

		// Kriterien 01-06 oder (ausser beim Betrieb) 07 sind nie freigebbar
		boolean has07 = codes.remove("07");
		boolean has08 = codes.remove("08");
		// removeAll is true when at least one of 09 to 12 was present.
		boolean has0912 = codes.removeAll(Arrays.asList("09", "10", "11", "12"));
		// Anything left after taking out 07 to 12, such as 01 to 06 or any other code, keeps the
		// data secret.
		if (!codes.isEmpty() || (has07 && !betrieb)) {
			return false;
		}
		// Every criterion group that is present needs its own release. For example, the Betrieb
		// key with {07, 10}, geheimpd J, geheimbg N and both checks on gives pd true and bg false,
		// so the result is false; with geheimbg J it is true.
		return (!has07 || pd) && (!has08 || ge) && (!has0912 || bg);
	}

	/** Kriterien als Menge ohne leere Einträge */
	private Set<String> toSet(String[] sGeheimk) {
		// A new set is built on every call, so callers may change it. Duplicates collapse into one
		// entry, and a null array gives an empty set.
		Set<String> codes = new HashSet<String>();
		if (sGeheimk != null) {
			for (int i = 0; i < sGeheimk.length; i++) {
				if (BasicFunktionBean.isNotEmpty(sGeheimk[i])) {
					codes.add(sGeheimk[i]);
				}
			}
		}
		return codes;
	}
}

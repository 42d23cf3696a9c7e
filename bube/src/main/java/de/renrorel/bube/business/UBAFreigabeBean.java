/*
 * Releases a prepared export archive. freigabeStarten opens a Hibernate session and transaction
 * and passes the session to freigabeInternal. It commits if that call returns and rolls back if it
 * throws. freigabeInternal finds exactly one zip in the export directory that matches the type,
 * the user's land and the year, and uploads it by SFTP. It then flags PRTR rows in r_eu as
 * delivered, sends a notification mail built from message templates and r1001 lookups, and deletes
 * the local zip. Offline mode, a missing directory or no unique archive are reported as a
 * UBAFreigabeResult before any upload or database change.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.util.SftpUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.apache.struts.util.MessageResources;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class UBAFreigabeBean extends AbstractBean<SArbObject, Long> implements Serializable
{
    private static final long serialVersionUID = 1305715124710885640L;

    private static final Logger log = Logger.getLogger(UBAFreigabeBean.class);
    private static final Logger database = Logger.getLogger("database");

    /**
     * Outcome reported to the caller. Only RELEASE_SUCCESSFUL means the archive was uploaded and
     * deleted locally; the other values are returned before any upload or database change.
     */
    public enum UBAFreigabeResult
    {
        NO_EXPORT_DIRECTORY,
        NO_EXPORT_DATA,
        OFFLINE_MODE_ACTIVE,
        RELEASE_SUCCESSFUL;
    }

    /**
     * Accepts zip files whose names start with xml-<type>-uba-<land>-<jahr>. For type prtr, land L
     * and jahr J, a file xml-prtr-uba-L-J-1.zip matches, while xml-prtr-uba-L-J.xml does not.
     * Because matching is by prefix, anything between the year and .zip is allowed.
     */
    private static class UBAFileFilter implements FileFilter
    {
        private String pattern;

        public UBAFileFilter(String type, String land, String jahr)
        {
            pattern = "xml-" + type + "-uba-" + land + "-" + jahr;
        }

        public boolean accept(File file)
        {
            String name = file.getName();

            if (name.startsWith(pattern) && name.endsWith(".zip"))
                return true;
            else
                return false;
        }
    }

    /**
     * Runs the release inside the caller's open session and transaction. It neither commits nor
     * rolls back, so the r_eu changes last only if freigabeStarten commits afterwards. Exceptions
     * from the upload, the SQL or the file deletion propagate; mail errors are logged and
     * swallowed.
     */
    private UBAFreigabeResult freigabeInternal(String exportPath, String type, String jahr,
        MessageResources messages, XMLConfigBean xmlConfigBean, UserObject userObject, Session sess)
        throws Exception
    {
        boolean isPrtr = "prtr".equals(type);

        String land = userObject.getLand();
        // Offline mode is checked first, so nothing is read, uploaded or changed while it is
        // active.
        if (xmlConfigBean.getOfflineVersion())
            return UBAFreigabeResult.OFFLINE_MODE_ACTIVE;

        File exportDir = new File(exportPath);
        if (!exportDir.exists())
            return UBAFreigabeResult.NO_EXPORT_DIRECTORY;

        UBAFileFilter ubaFileFilter = new UBAFileFilter(type, land, jahr);
        File[] files = new File(exportPath).listFiles(ubaFileFilter);
        // Zero and several matching archives both yield NO_EXPORT_DATA, so a release proceeds only
        // when exactly one archive matches.
        if (files.length == 0)
            return UBAFreigabeResult.NO_EXPORT_DATA;
        else if (files.length > 1)
            return UBAFreigabeResult.NO_EXPORT_DATA;

        File zipFile = files[0];
        String fileName = zipFile.getName();
        String localFilePath = exportPath + File.separator + fileName;
        // The remote path is joined to the file name without adding a separator, so the configured
        // remote path must already end with one.
        String remoteFilePath = xmlConfigBean.getSftpConfigRemotePath() + fileName;
        // The upload comes before the database changes. A failed upload throws before r_eu is
        // touched, and the caller then rolls back a transaction that holds no changes.
        SftpUtil.upload(xmlConfigBean.getSftpConfigHostname(), xmlConfigBean.getSftpConfigPort(),
            xmlConfigBean.getSftpConfigUsername(), xmlConfigBean.getSftpConfigPassword(),
            localFilePath, remoteFilePath);

        // For PRTR, rows already marked delivered for this land and year are deleted first, and
        // every remaining row is then flagged delivered. Afterwards only the rows of this release
        // carry the flag.
        if (isPrtr)
        {
            String sql = "delete from r_eu where land = :land and jahr = :jahr and delivered";
            sess.createSQLQuery(sql).setString("land", land).setString("jahr", jahr).executeUpdate();
            sql = "update r_eu set delivered = true where land = :land and jahr = :jahr";
            sess.createSQLQuery(sql).setString("land", land).setString("jahr", jahr).executeUpdate();
        }

        // PRTR and GFA releases notify different configured addresses. An empty address skips the
        // mail entirely.
        String emailAddress = isPrtr ? xmlConfigBean.getUBAFreigabeEmailAddressPRTR() : xmlConfigBean
            .getUBAFreigabeEmailAddressGFA();
        // Mail failures are caught here, so a broken mail setup does not stop the release or its
        // commit.
        try
        {
            if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
                && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())
                && (!xmlConfigBean.getOfflineVersion() || xmlConfigBean.getOfflineVersion()
                    && Constants.CONFIG_OFFLINE_SENDEMAILS)
                && BasicFunktionBean.isNotEmpty(emailAddress))
            {
                // The message key is built from the type; for PRTR it is
                // homeprtr.email.uba_freigabe.header.
                String eMailHeader = messages.getMessage("home" + type
                    + ".email.uba_freigabe.header");
                // The r1001 lookup is limited by year, land and the user's permissions. Its ltext
                // replaces <r1001.ltext> in the subject, and a missing value becomes an empty
                // string.
                String where = SQLBerechtigungBean.whereReferenzDefaultListbox(null, "r1001",
                    BasicFunktionBean.changeStringNull(jahr),
                    BasicFunktionBean.changeStringNull(land), userObject);
                eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<r1001.ltext>",
                    BasicFunktionBean.defaultString(BasicFunktionBean
                        .changeStringNull((String) SQLBasicFunktionBean.findDBValue("ltext",
                            "r1001", where, Hibernate.STRING, sess))));
                eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<jahr>", jahr);

                // A missing body template becomes an empty string, so the replacements below start
                // from a non-null value.
                String eMailBody = messages.getMessage("home" + type + ".email.uba_freigabe.body");
                if (eMailBody == null)
                    eMailBody = "";
                where = SQLBerechtigungBean
                    .whereReferenzDefaultListbox(null, "r1001", BasicFunktionBean
                        .changeStringNull(jahr), BasicFunktionBean.changeStringNull(land), userObject);
                eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1001.ktext>",
                    BasicFunktionBean.defaultString(BasicFunktionBean
                        .changeStringNull((String) SQLBasicFunktionBean.findDBValue("ktext",
                            "r1001", where, Hibernate.STRING, sess))));
                // Release date in day.month.year form.
                eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<datum>",
                    BasicFunktionBean.datetoStringformat(new Date(), "dd.MM.yyyy"));
                eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<verzeichnis>",
                    xmlConfigBean.getSftpConfigRemotePath());
                eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<land>", land);
                eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<jahr>", jahr);
                eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<sftp-server>",
                    xmlConfigBean.getSftpConfigHostname());
                eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<exportname>", fileName);

                where = "r1001.schl = '"
                    + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land))
                    + "'";
                where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1001",
                    BasicFunktionBean.changeStringNull(jahr),
                    BasicFunktionBean.changeStringNull(land), userObject);
                // The r1001 row is narrowed to the user's land through schl, with the land escaped
                // by maskInstrSQL. Its lbehemail is passed as an extra recipient list only when it
                // is non-empty.
                String empfaengerLand = BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean
                    .findDBValue("lbehemail", "r1001", where, Hibernate.STRING, sess));
                // The configured address may hold several recipients separated by semicolons; a;b
                // gives two recipients.
                String[] empfaenger = emailAddress.split(";");

                MailBean mailBean = new MailBean();
                mailBean.sendMail(empfaenger,
                    BasicFunktionBean.isNotEmpty(empfaengerLand) ? new String[] {empfaengerLand}
                        : null, null, BasicFunktionBean.defaultString(eMailHeader),
                    BasicFunktionBean.defaultString(eMailBody), xmlConfigBean
                        .getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(),
                    xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean
                        .getEMailConfigAuthUsername(),
                    xmlConfigBean.getEMailConfigAuthPassword(), xmlConfigBean
                        .getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(),
                    "UTF-8", null);
            }
        }
        catch (Exception ex)
        {
            // The error is only logged; the method goes on to delete the archive and report
            // success.
            log.error("Fehler beim Email-Versand: " + BasicFunktionBean.getExceptionString(ex));
        }
        
        // The archive is deleted only after the upload, the SQL and the mail attempt. If deletion
        // fails, the exception reaches freigabeStarten, which rolls back the r_eu changes even
        // though the file has already been uploaded.
        FileUtils.forceDelete(zipFile);

        return UBAFreigabeResult.RELEASE_SUCCESSFUL;
    }

    /**
     * Public entry point that owns the session and transaction for one release and closes the
     * session in every case. Every returned result is committed, including the early exits that
     * changed nothing.
     */
    public UBAFreigabeResult freigabeStarten(String exportPath, String type, String jahr,
        MessageResources messages, XMLConfigBean xmlConfigBean, UserObject userObject)
        throws Exception
    {
        Session sess = null;
        Transaction trx = null;

        try
        {
            database.info("Beginn der Datenbank-Transaktion");

            // Failures while getting the session or starting the transaction are logged and
            // rethrown, so the second try block with its rollback is never entered for them.
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        }
        catch (HibernateException e)
        {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try
        {
            UBAFreigabeResult result = freigabeInternal(exportPath, type, jahr, messages,
                xmlConfigBean, userObject, sess);

            // The constant decides whether to commit through the session's current transaction or
            // through the handle returned by beginTransaction.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                sess.getTransaction().commit();
            else
                trx.commit();

            database.info("Ende der Datenbank-Transaktion");

            return result;
        }
        catch (HibernateException e)
        {
            // Hibernate errors roll back the transaction and are rethrown to the caller. If the
            // rollback itself fails, that exception is thrown instead of the original one.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

            try
            {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                {
                    if (sess != null && sess.getTransaction() != null)
                        sess.getTransaction().rollback();
                }
                else
                {
                    if (trx != null)
                        trx.rollback();
                }
            }
            catch (Exception exc)
            {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");

            throw e;
        }
        catch (Exception ex)
        {
            // Any other failure, such as an SFTP or file deletion error, takes the same rollback
            // path.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            try
            {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                {
                    if (sess != null && sess.getTransaction() != null)
                        sess.getTransaction().rollback();
                }
                else
                {
                    if (trx != null)
                        trx.rollback();
                }
            }
            catch (Exception exc)
            {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");

            throw ex;
        }
        finally
        {
            // This runs after both a return and a throw. An exception from close replaces the
            // result or the exception that is already on its way out.
            if (sess != null)
            {
                try
                {
                    sess.close();
                }
                catch (Exception e)
                {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }
    }
}

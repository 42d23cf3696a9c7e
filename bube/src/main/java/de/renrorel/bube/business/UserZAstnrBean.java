/*
 * Reads the astnr values assigned to one user. loadListe builds an HQL query over UserZAstnrObject
 * filtered by the user reference ref_i_ben and runs it in the caller's session. It then copies
 * each entity's astnr into a String array in astnr order. The session is supplied by the caller
 * and not closed here, so the caller keeps control of the transaction and the session's lifetime.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserZAstnrObject;

import java.io.Serializable;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * <b><u>Beschreibung:</u></b><br>
 * Datenbearbeitungsklasse für Feldbezug auf Zuordnungsliste von Astnrs zu einem User.<br>
 */

public class UserZAstnrBean implements Serializable
{
    private static final long serialVersionUID = -7938907345725798694L;

    private static final Logger log = Logger.getLogger(UserZAstnrBean.class);
    private static final Logger database = Logger.getLogger("database");

    /**
     * CLASS_KEY: String = "UserZAstnrBean".
     */
    public static final String CLASS_KEY = "UserZAstnrBean";

    /**
     * Serves both as the selected alias and as the alias written after the entity name in the HQL.
     */
    public static final String DATATABLE = "zastnr";

    public UserZAstnrBean()
    {
    }

    /**
     * <b><u>Beschreibung:</u></b><br>
     * Lädt die Liste der zugewiesenen Astnrs zu einem User.<br>
     * 
     * @param refkey
     * @param sess
     * @return String[] sAstnrs
     */
    public String[] loadListe(Long refkey, Session sess) throws ParameterException,
        HibernateException, Exception
    {
        // Variablendeklaration
        String select = null;
        String from = null;
        String join = null;
        String where = null;
        String orderby = null;
        String query = null;
        String[] sAstnrs = null;
        int i = 0;
        Query qry = null;
        Iterator iter = null;
        UserZAstnrObject zastnr = null;

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> sess: " + sess);

        // Zero is accepted as a reference. A null or negative reference, or a missing session,
        // raises ParameterException before any query runs.
        if (refkey == null || refkey < 0 || sess == null)
        {
            log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess
                + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess ("
                + sess + ") nicht korrekt");
        }

        select = DATATABLE;
        from = "UserZAstnrObject";
        join = "";

        where = "ref_i_ben = " + refkey;
        // Results are ordered by user and then by astnr. Since the filter selects one user, the
        // order is in effect by astnr.
        orderby = "ref_i_ben, astnr";

        // The filter is always set, so the second branch is the one taken. For refkey 5 the query
        // is SELECT zastnr FROM UserZAstnrObject zastnr WHERE ref_i_ben = 5 ORDER BY ref_i_ben,
        // astnr.
        if (BasicFunktionBean.isEmpty(where))
            query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + orderby;
        else
            query = "SELECT " + select + " FROM " + from + " " + DATATABLE + " WHERE " + where
                + " ORDER BY " + orderby;

        database.debug("Hibernate-Query: \"" + query + "\"");
        try
        {
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

            qry = sess.createQuery(query);
            // Each list() call runs the query again. The array size comes from list(), while the
            // values come from a separate iterate() run.
            if (qry != null && qry.list() != null && qry.list().size() > 0)
            {
                iter = qry.iterate();
                sAstnrs = new String[qry.list().size()];

                while (iter.hasNext())
                {
                    zastnr = (UserZAstnrObject) iter.next();

                    // The entities arrive in query order, so the array keeps the astnr sort order.
                    sAstnrs[i++] = zastnr.getAstnr();
                }
            }
            else
                sAstnrs = null;

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
        }
        catch (HibernateException e)
        {
            // Hibernate errors are logged to the database logger and all others to the class
            // logger; both are rethrown unchanged.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        log.debug("Methodenende");

        // Null, not an empty array, is returned when the user has no assignments, so callers must
        // check for null.
        return sAstnrs;
    }
}

/*
 * Reads the gkznr values assigned to one user, in the same way as the astnr list. An HQL query
 * over UserZGkznrObject, filtered by ref_i_ben, runs in the caller's session, and each entity's
 * gkznr is copied into a String array ordered by gkznr. The caller keeps control of the session
 * and the commit.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserZGkznrObject;

import java.io.Serializable;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * <b><u>Beschreibung:</u></b><br>
 * Datenbearbeitungsklasse für Feldbezug auf Zuordnungsliste von Gkznrs zu einem User.<br>
 */

public class UserZGkznrBean implements Serializable
{
    private static final Logger log = Logger.getLogger(UserZGkznrBean.class);
    private static final Logger database = Logger.getLogger("database");

    /**
     * CLASS_KEY: String = "UserZGkznrBean".
     */
    public static final String CLASS_KEY = "UserZGkznrBean";

    /**
     * Used as the selected alias and as the entity alias in the HQL.
     */
    public static final String DATATABLE = "zgkznr";

    public UserZGkznrBean()
    {
    }

    /**
     * <b><u>Beschreibung:</u></b><br>
     * Lädt die Liste der zugewiesenen Gkznrs zu einem User.<br>
     * 
     * @param refkey
     * @param sess
     * @return String[] sGkznrs
     */
    public String[] loadListe(Long refkey, Session sess) throws Exception
    {
        // Variablendeklaration
        String select = null;
        String from = null;
        String join = null;
        String where = null;
        String orderby = null;
        String query = null;
        String[] sGkznrs = null;
        int i = 0;
        UserZGkznrObject zgkznr = null;

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> sess: " + sess);

        // Zero is accepted. A null or negative reference, or a missing session, raises
        // ParameterException before any query runs.
        if (refkey == null || refkey < 0 || sess == null)
        {
            log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess
                + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess ("
                + sess + ") nicht korrekt");
        }

        select = DATATABLE;
        from = "UserZGkznrObject";
        join = "";

        where = "ref_i_ben = " + refkey;
        orderby = "ref_i_ben, gkznr";

        // The filter is always non-empty, so the query takes the second form. For refkey 7 it
        // reads SELECT zgkznr FROM UserZGkznrObject zgkznr WHERE ref_i_ben = 7 ORDER BY ref_i_ben,
        // gkznr.
        if (BasicFunktionBean.isEmpty(where))
            query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + orderby;
        else
            query = "SELECT " + select + " FROM " + from + " " + DATATABLE + " WHERE " + where
                + " ORDER BY " + orderby;

        database.debug("Hibernate-Query: \"" + query + "\"");
        try
        {
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

            Query qry = sess.createQuery(query);
            // Each list() call executes the query again. The array is sized from list(), while the
            // values come from the separate iterate() run.
            if (qry != null && qry.list() != null && qry.list().size() > 0)
            {
                // The selected alias is the whole entity, so each next() yields a
                // UserZGkznrObject.
                Iterator<UserZGkznrObject> iter = qry.iterate();
                sGkznrs = new String[qry.list().size()];

                while (iter.hasNext())
                {
                    zgkznr = iter.next();

                    sGkznrs[i++] = zgkznr.getGkznr();
                }
            }
            else
            {
                // When there are no rows the result is null rather than an empty array, so callers
                // must check for null.
                sGkznrs = null;
            }

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
            
            return sGkznrs;
        }
        catch (Exception ex)
        {
            // All errors, Hibernate ones included, go to the class logger and are rethrown
            // unchanged.
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
    }
}

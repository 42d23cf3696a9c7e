package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.business.VisibleBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtree;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import org.apache.log4j.Logger;

public class DynaNavTree implements Serializable
{

    /**
    * Logger for this class
    */
    private static final Logger log = Logger.getLogger(DynaNavTree.class);

    /**
     * builds the images shown left of a line in the browser:
     * a spacer, the remove icon and another spacer
     * 
     * @param htmlImagePath
     *            String
     * @param title
     *            String
     * @return navigation
     */
    private String getMenuNaviOptional( final String htmlImagePath, String title)
    {
        // Keeps a missing title from being written into the title attribute as text.
        if (BasicFunktionBean.isEmpty(title))
        {
            title = "";
        }
        final StringBuilder navigation = new StringBuilder("");
        // The file name is appended directly to htmlImagePath, so the path must end with a
        // separator, e.g. "img/" gives "img/spacer.gif".
        navigation.append("<img width=\"4\" height=\"2\" src=\"").append(BasicFunktionBean.replaceForHTML(htmlImagePath)).append("spacer.gif")
                .append("\" align=\"").append("left").append("\" border=\"").append(0).append("\" alt=\"\" title=\"\"/>").append(
                        "<img src=\"").append(BasicFunktionBean.replaceForHTML(htmlImagePath)).append("remove.gif");
        navigation.append("\" align=\"").append("left").append("\" border=\"").append(0).append("\" alt=\"\" title=\"").append(title).append("\"/>").append("<img width=\"1\" height=\"2\" src=\"")
                .append(BasicFunktionBean.replaceForHTML(htmlImagePath)).append("spacer.gif").append("\" align=\"").append("left").append("\" border=\"").append(0).append("\" alt=\"\" title=\"\"/>");
        return navigation.toString();

    }

    /**
     * get linkSource
     * 
     * @param linkSource
     *            String
     * @return linkSource with "&" appended if it already holds a "?", otherwise with "?" appended
     */
    private String addSeparator( String linkSource)
    {
        // Picks the separator for the next query parameter, e.g. "list.do" becomes "list.do?" and
        // "list.do?x=1" becomes "list.do?x=1&". A null linkSource throws a NullPointerException.
        if (linkSource.indexOf("?") > -1)
        {
            linkSource += "&";
        }
        else
        {
            linkSource += "?";
        }
        return (linkSource);
    }

    /**
     * aus einem Baum eine bestimmte Position auslesen
     * 
     * @param data
     *            Object
     * @param pos
     *            int
     * @param paramId
     *            String
     * @return String
     * @throws Exception
     *             wirft alle Exception weiter
     */
    public String findIdentifier( Object data, int pos, String paramId) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> data: " + data);
        log.debug("Methodenparameter -> pos: " + pos);
        log.debug("Methodenparameter -> paramId: " + paramId);
        if (data == null || BasicFunktionBean.isEmpty(paramId))
        {
            log.warn("!!!! Methodenparameter data (" + data + ") oder paramId (" + paramId + ") nicht korrekt !!!!");
            throw new ParameterException("!!!! Methodenparameter data (" + data + ") oder paramId (" + paramId + ") nicht korrekt !!!!");
        }
        String identifier = null;
        try
        {

            // A data object that is not a DynaNavtree fails here with a ClassCastException, which
            // is logged and rethrown below.
            final DynaNavtree castorType = (DynaNavtree) data;
            if (castorType != null)
            {
                // The loop does not stop at a hit, so if several treeparts share pos and param,
                // the identifier of the last one is returned. Null is returned when none matches.
                for (int i = 0; i < castorType.getTreepartCount(); i++)
                {
                    if (castorType.getTreepart(i) != null && castorType.getTreepart(i).getPos() == pos)
                    {
                        if (BasicFunktionBean.isNotEmpty(castorType.getTreepart(i).getParam()))
                        {
                            if (castorType.getTreepart(i).getParam().equals(paramId))
                            {
                                identifier = castorType.getTreepart(i).getIdentifier();
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.error("**** Fehler: " + e + " ****");
            throw e;
        }
        log.debug("Rückgabeparameter <- " + identifier);
        return identifier;
    }

    /**
     * generate Id for Website uses time and param
     * 
     * @param basicId
     *            String
     * @return String with id's included
     */
    private String generateRequestId( final String basicId)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> basicId: " + basicId);
        String valueOut = null;
        // The id is basicId followed by the current milliseconds, e.g. "nav" becomes
        // "nav1700000000000". Two calls within the same millisecond give the same id.
        valueOut = basicId + new Long(System.currentTimeMillis()).toString();
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * RO-Rechte erlauben nur RO-Abfrage RW-Rechte erlauben RO und RW-Abfrage
     * 
     * @param session
     *            HttpSession
     * @param page
     *            String
     * @param minright
     *            String
     * @throws Exception
     *             wirft alle Exception weiter
     * @return boolean
     */
    private boolean checkRechte( HttpSession session, String page, final String minright) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> session: " + session);
        log.debug("Methodenparameter -> page: " + page);
        log.debug("Methodenparameter -> minright: " + minright);

        if (session == null || BasicFunktionBean.isEmpty(page) || BasicFunktionBean.isEmpty(minright))
        {
            throw new ParameterException("Methodenparameter session (" + session + "), page (" + page + ") oder minright (" + minright + ") nicht korrekt");
        }
        String rechtBySeite = null;
        boolean valueOut = false;
        String tempValid = null;

        // Results are cached per session under "RechteBean_<page>_<minright>", so a change to the
        // session's rights only shows for keys not cached yet.
        tempValid = (String) session.getAttribute(BasicFunktionBean.changeStringEmpty("RechteBean") + "_" + BasicFunktionBean.changeStringEmpty(page) + "_" + BasicFunktionBean.changeStringEmpty(minright));
        if (BasicFunktionBean.isEmpty(tempValid))
        {
            rechtBySeite = getRechtBySeite(session, page);
            if (BasicFunktionBean.isEmpty(rechtBySeite))
            {
                valueOut = false;
                log.debug("Rückgabeparameter <- " + valueOut);
                return valueOut;
            }
            // RO access is granted by either RO or RW rights.
            if (BasicFunktionBean.isNotEmpty(rechtBySeite) && ("RO".equals(rechtBySeite) || "RW".equals(rechtBySeite)) && "RO".equals(minright))
            {
                valueOut = true;
                log.debug("Rückgabeparameter <- " + valueOut);
                return valueOut;
            }
            else if (BasicFunktionBean.isNotEmpty(rechtBySeite) && "RW".equals(rechtBySeite) && "RW".equals(minright))
            {
                valueOut = true;
                log.debug("Rückgabeparameter <- " + valueOut);
                return valueOut;
            }
            // Only a denial reaches this store: both grants return above, so granted rights are
            // looked up again on every call, while a denial is served from the session from then
            // on.
            session.setAttribute(BasicFunktionBean.changeStringEmpty("RechteBean") + "_" + BasicFunktionBean.changeStringEmpty(page) + "_" + BasicFunktionBean.changeStringEmpty(minright), BasicFunktionBean.booleantoString(valueOut));
        }
        else
        {
            valueOut = BasicFunktionBean.booleanValue(tempValid);
        }
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * feststellen, welches Recht an dieser Stelle vorhanden ist
     * 
     * @param session
     *            HttpSession
     * @param page
     *            String
     * @throws Exception
     *             wirft alle Exception weiter
     * @return String
     */
    private String getRechtBySeite( final HttpSession session, final String page) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> session: " + session);
        log.debug("Methodenparameter -> page: " + page);
        if (session == null || BasicFunktionBean.isEmpty(page))
        {
            throw new ParameterException("Methodenparameter session (" + session + ") oder page (" + page + ") nicht korrekt");
        }

        String valueOut = null;
        RechteBean rechteBean = null;
        if (session != null)
        {
            // The RechteBean must already be in the session; if it is missing, the call fails
            // instead of denying.
            rechteBean = (RechteBean) session.getAttribute("RechteBean");
        }
        if (rechteBean == null)
        {
            throw new Exception("Keine Rechte in Session " + session.getId() + " vorhanden");
        }
        valueOut = rechteBean.getRechtBySeite(page, false, null);
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * checkt ab, ob das Feld sichtbar ist
     * 
     * @param application
     *            ServletContext
     * @param source
     *            String
     * @param page
     *            String
     * @param field
     *            String
     * @param visible
     *            String
     * @throws Exception
     *             wirft alle Exception weiter
     * @return boolean
     */
    private boolean checkVisible( ServletContext application, String source, final String page, final String field, final String visible) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> application: " + application);
        log.debug("Methodenparameter -> source: " + source);
        log.debug("Methodenparameter -> page: " + page);
        log.debug("Methodenparameter -> field: " + field);
        log.debug("Methodenparameter -> visible: " + visible);

        if (application == null || BasicFunktionBean.isEmpty(page) || BasicFunktionBean.isEmpty(field) || BasicFunktionBean.isEmpty(visible))
        {
            throw new ParameterException("Methodenparameter application (" + application + "), page (" + page + "), field (" + field + ") oder visible (" + visible + ") nicht korrekt");
        }
        boolean valueOut = false;
        String tempValid = null;

        // An empty source is mapped to "All" before building the cache key, so empty and "All"
        // share one entry.
        if (BasicFunktionBean.isEmpty(source))
        {
            source = "All";
        }

        // The cache lives in the ServletContext, so it is shared by all users, and both true and
        // false are stored. Nothing here removes an entry, so a changed VisibleBean only affects
        // combinations not checked before.
        tempValid = (String) application.getAttribute(BasicFunktionBean.changeStringEmpty("VisibleBean") + "_" + BasicFunktionBean.changeStringEmpty(source) + "_" + BasicFunktionBean.changeStringEmpty(page) + "_" + BasicFunktionBean.changeStringEmpty(field) + "_" + BasicFunktionBean.changeStringEmpty(visible));
        if (BasicFunktionBean.isEmpty(tempValid))
        {
            valueOut = checkVisibleValues(application, source, page, field, visible);
            application.setAttribute(BasicFunktionBean.changeStringEmpty("VisibleBean") + "_" + BasicFunktionBean.changeStringEmpty(source) + "_" + BasicFunktionBean.changeStringEmpty(page) + "_" + BasicFunktionBean.changeStringEmpty(field) + "_" + BasicFunktionBean.changeStringEmpty(visible), BasicFunktionBean
                    .booleantoString(valueOut));
        }
        else
        {
            valueOut = BasicFunktionBean.booleanValue(tempValid);
        }
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * checkt ab, ob die Sichtbarkeit des Feldes laut VisibleBean dem Wert visible entspricht
     * 
     * @param application
     *            ServletContext
     * @param source
     *            String
     * @param page
     *            String
     * @param field
     *            String
     * @param visible
     *            String
     * @throws Exception
     *             wirft alle Exception weiter
     * @return boolean
     */
    private boolean checkVisibleValues( ServletContext application, final String source, final String page, final String field, final String visible) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> application: " + application);
        log.debug("Methodenparameter -> source: " + source);
        log.debug("Methodenparameter -> page: " + page);
        log.debug("Methodenparameter -> field: " + field);
        log.debug("Methodenparameter -> visible: " + visible);

        if (application == null || BasicFunktionBean.isEmpty(source) || BasicFunktionBean.isEmpty(page) || BasicFunktionBean.isEmpty(field) || BasicFunktionBean.isEmpty(visible))
        {
            throw new ParameterException("Methodenparameter application (" + application + "), source (" + source + "), page (" + page + "), field (" + field + ") oder visible (" + visible + ") nicht korrekt");
        }
        boolean valueOut = false;
        boolean visibleField = false;
        VisibleBean visibleBean = null;
        // The bean must be placed in the application scope beforehand; without it every uncached
        // check fails with an exception.
        if (application != null && application.getAttribute("VisibleBean") != null)
        {
            visibleBean = (VisibleBean) application.getAttribute("VisibleBean");
        }
        if (visibleBean == null)
        {
            throw new Exception("Keine VisibleBean in Application vorhanden");
        }
        visibleField = visibleBean.getVisibleByFeld(source, page, field);
        // True means the field's visibility matches the requested flag. A visible value that reads
        // as false therefore asks whether the field is hidden.
        if (BasicFunktionBean.booleanValue(visible) == visibleField)
        {
            valueOut = true;
            log.debug("Rückgabeparameter <- " + valueOut);
            return valueOut;
        }
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

}

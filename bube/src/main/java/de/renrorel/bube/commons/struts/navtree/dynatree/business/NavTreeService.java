/*
 * Keeps one process-wide cache of navigation trees, stored as JSON arrays and addressed by the
 * user, jahr and modul values. Callers get the single instance through getInstance() and then
 * store or read a tree with the same three values.
 */
package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class NavTreeService
{
    /**
     * The synchronized wrapper makes each single get or put safe across request threads.
     * getNavigation returns null for a key that was never set.
     */
    private Map<String, JSONArray> navTrees = Collections.synchronizedMap(new HashMap<String, JSONArray>());
    private static NavTreeService instance;

    private NavTreeService()
    {
    }

    public static synchronized NavTreeService getInstance()
    {
        if(NavTreeService.instance == null)
        {
            NavTreeService.instance = new NavTreeService();
        }

        return NavTreeService.instance;
    }

    public JSONArray getNavigation(String user, String jahr, String modul)
    {
        return navTrees.get(getKey(user, jahr, modul));
    }

    public void setNavigation(String user, String jahr, String modul, JSONArray navTree)
    {
        navTrees.put(getKey(user, jahr, modul), navTree);
    }

    private String getKey(String user, String jahr, String modul)
    {
        // Joins the three parts with "|", so user "u1", jahr "y" and modul "m" give "u1|y|m". A
        // null part becomes the text "null" through string concatenation.
        return user + "|" + jahr + "|" + modul;
    }
}

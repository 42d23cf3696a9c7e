/*
 * Holds the input for a re-keying request as a Struts form bean: plain string properties that the
 * framework fills from request parameters and reads back through getters and setters, plus an
 * indexed list of GfaIdListObject rows. The rows are reached by index through getElement, which
 * creates missing rows on demand so that indexed request parameters can be bound without the list
 * being sized in advance. Struts calls reset before it populates the form, which clears every
 * string to null and starts a new empty row list for each request.
 */
package de.renrorel.bube.forms;

import de.renrorel.bube.commons.struts.baseform.ValidatorDispatchButtonActionForm;
import de.renrorel.bube.object.GfaIdListObject;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Formular um die bei einem Umschlüsseln erforderlichen Daten entgegen zu
 * nehmen.
 */
public class UmschluesselnForm extends ValidatorDispatchButtonActionForm {

    /**
     * Fixes the serialized form of this bean so that stored or session-held instances stay
     * readable across rebuilds of the class.
     */
    private static final long serialVersionUID = -8880883064985328597L;

    // Umschlüsselbaren Land
    private String s_land = null;

    // Jahr
    private String i_jahr = null;

    // Anlagendaten
    private String i_name1 = null;

    private String i_name2 = null;

    private String i_strasse = null;

    private String i_nr = null;

    private String i_plzstr = null;

    private String i_ort = null;

    private String s_behnr = null;

    private String i_beh_ktext = null;

    private String i_astnr = null;

    private String i_kennnr = null;

    private String s_behnr_n = null;

    private String i_astnr_n = null;

    private String i_kennnr_n = null;

    // Umzuschlüsselnde Daten
    private String s_abehnr = null;

    private String i_abeh_ktext = null;

    private String i_aastnr = null;

    private String i_akennnr = null;

    private String s_abehnr_n = null;

    private String i_aastnr_n = null;

    private String i_akennnr_n = null;

    private String i_schwellwert = null;

    private String i_idnr = null;

    private String i_idnr_n = null;

    private String i_aidnr = null;

    private String i_aidnr_n = null;

    // Upper bound for indexed row access: getElement grows gfalist no further than this.
    private static final int MAX_INDEXED_ROWS = 1024;

    // Liste der GFA IDs für die die Umschlüsselung durchgeführt werden soll
    private ArrayList gfalist = new ArrayList();

    public String getS_land() {
        return s_land;
    }

    public String getI_jahr() {
        return i_jahr;
    }

    public String getI_name1() {
        return i_name1;
    }

    public String getI_name2() {
        return i_name2;
    }

    public String getI_strasse() {
        return i_strasse;
    }

    public String getI_nr() {
        return i_nr;
    }

    public String getI_plzstr() {
        return i_plzstr;
    }

    public String getI_ort() {
        return i_ort;
    }

    public String getS_behnr() {
        return s_behnr;
    }

    public String getI_beh_ktext() {
        return i_beh_ktext;
    }

    public String getI_astnr() {
        return i_astnr;
    }

    public String getI_kennnr() {
        return i_kennnr;
    }

    public String getS_behnr_n() {
        return s_behnr_n;
    }

    public String getI_astnr_n() {
        return i_astnr_n;
    }

    public String getI_kennnr_n() {
        return i_kennnr_n;
    }

    public String getS_abehnr() {
        return s_abehnr;
    }

    public String getI_abeh_ktext() {
        return i_abeh_ktext;
    }

    public String getI_aastnr() {
        return i_aastnr;
    }

    public String getI_akennnr() {
        return i_akennnr;
    }

    public String getS_abehnr_n() {
        return s_abehnr_n;
    }

    public String getI_aastnr_n() {
        return i_aastnr_n;
    }

    public String getI_akennnr_n() {
        return i_akennnr_n;
    }

    public String getI_schwellwert() {
        return i_schwellwert;
    }

    public String getI_idnr() {
        return i_idnr;
    }

    public String getI_idnr_n() {
        return i_idnr_n;
    }

    public String getI_aidnr() {
        return i_aidnr;
    }

    public String getI_aidnr_n() {
        return i_aidnr_n;
    }

    /**
     * Returns the live list rather than a copy, so rows added here or through getElement appear in
     * the form and the reverse.
     */
    public ArrayList getGfalist() {
        return gfalist;
    }

    /**
     * Returns the row at index, first appending empty GfaIdListObject rows until the list is long
     * enough; the list must not be null and must hold only GfaIdListObject entries, or the cast
     * below fails.
     */
    public GfaIdListObject getElement(int index) {
        // Throws only when index is beyond the current size and also at least MAX_INDEXED_ROWS, so
        // existing rows are always reachable while growth stops at 1024 rows; with size 0, index
        // 1024 throws but index 1023 creates 1024 rows.
        if (index >= gfalist.size() && index >= MAX_INDEXED_ROWS) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        // Fills the gap one row at a time: with size 2 and index 4, three rows are appended at
        // positions 2, 3 and 4. A negative index skips this loop and fails in get below with
        // ArrayList's own IndexOutOfBoundsException.
        while (gfalist.size() <= index) {
            gfalist.add(new GfaIdListObject());
        }
        // The same row object is returned on every later call with this index, so repeated
        // property writes for one index update a single row.
        return (GfaIdListObject) gfalist.get(index);
    }

    public void setS_land(String s_land) {
        this.s_land = s_land;
    }

    public void setI_jahr(String i_jahr) {
        this.i_jahr = i_jahr;
    }

    public void setI_name1(String i_name1) {
        this.i_name1 = i_name1;
    }

    public void setI_name2(String i_name2) {
        this.i_name2 = i_name2;
    }

    public void setI_strasse(String i_strasse) {
        this.i_strasse = i_strasse;
    }

    public void setI_nr(String i_nr) {
        this.i_nr = i_nr;
    }

    public void setI_plzstr(String i_plzstr) {
        this.i_plzstr = i_plzstr;
    }

    public void setI_ort(String i_ort) {
        this.i_ort = i_ort;
    }

    public void setS_behnr(String s_behnr) {
        this.s_behnr = s_behnr;
    }

    public void setI_beh_ktext(String i_beh_ktext) {
        this.i_beh_ktext = i_beh_ktext;
    }

    public void setI_astnr(String i_astnr) {
        this.i_astnr = i_astnr;
    }

    public void setI_kennnr(String i_kennnr) {
        this.i_kennnr = i_kennnr;
    }

    public void setS_behnr_n(String s_behnr_n) {
        this.s_behnr_n = s_behnr_n;
    }

    public void setI_astnr_n(String i_astnr_n) {
        this.i_astnr_n = i_astnr_n;
    }

    public void setI_kennnr_n(String i_kennnr_n) {
        this.i_kennnr_n = i_kennnr_n;
    }

    public void setS_abehnr(String s_abehnr) {
        this.s_abehnr = s_abehnr;
    }

    public void setI_abeh_ktext(String i_abeh_ktext) {
        this.i_abeh_ktext = i_abeh_ktext;
    }

    public void setI_aastnr(String i_aastnr) {
        this.i_aastnr = i_aastnr;
    }

    public void setI_akennnr(String i_akennnr) {
        this.i_akennnr = i_akennnr;
    }

    public void setS_abehnr_n(String s_abehnr_n) {
        this.s_abehnr_n = s_abehnr_n;
    }

    public void setI_aastnr_n(String i_aastnr_n) {
        this.i_aastnr_n = i_aastnr_n;
    }

    public void setI_akennnr_n(String i_akennnr_n) {
        this.i_akennnr_n = i_akennnr_n;
    }

    public void setI_schwellwert(String i_schwellwert) {
        this.i_schwellwert = i_schwellwert;
    }

    public void setI_idnr(String i_idnr) {
        this.i_idnr = i_idnr;
    }

    public void setI_idnr_n(String i_idnr_n) {
        this.i_idnr_n = i_idnr_n;
    }

    public void setI_aidnr(String i_aidnr) {
        this.i_aidnr = i_aidnr;
    }

    public void setI_aidnr_n(String i_aidnr_n) {
        this.i_aidnr_n = i_aidnr_n;
    }

    /**
     * Stores the given list reference itself; later getElement calls grow that caller-supplied
     * list, and a null argument makes getElement throw a NullPointerException.
     */
    public void setGfalist(ArrayList gfalist) {
        this.gfalist = gfalist;
    }

    /**
     * Alle Member auf null setzen.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Clears the request fields one by one so that a form instance reused across requests
        // carries no values from a previous submission into the next binding.
        s_land = null;
        i_jahr = null;
        i_name1 = null;
        i_name2 = null;
        i_strasse = null;
        i_nr = null;
        i_plzstr = null;
        i_ort = null;

        s_behnr = null;
        i_beh_ktext = null;
        i_astnr = null;
        i_kennnr = null;
        s_behnr_n = null;
        i_astnr_n = null;
        i_kennnr_n = null;

        s_abehnr = null;
        i_abeh_ktext = null;
        i_aastnr = null;
        i_akennnr = null;
        s_abehnr_n = null;
        i_aastnr_n = null;
        i_akennnr_n = null;

        i_schwellwert = null;

        i_idnr = null;
        i_idnr_n = null;
        i_aidnr = null;
        i_aidnr_n = null;

        // Assigns a new list instead of clearing the old one, so a list obtained earlier through
        // getGfalist or passed in with setGfalist keeps its rows, and index-based binding starts
        // again from an empty list.
        gfalist = new ArrayList();
    }
}

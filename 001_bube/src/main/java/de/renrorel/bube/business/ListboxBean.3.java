package de.renrorel.bube.business;
import de.renrorel.bube.object.EStoffsucheObject;
import de.renrorel.bube.object.UserObject;

import java.io.Serializable;
import java.util.List;

/**
 * Each list field holds the last result its getter produced, so that result travels with this
 * Serializable bean, and any element stored in it must itself be serializable or writing the bean
 * fails. No serialVersionUID is declared, so the default one is computed from the class shape.
 * Adding or removing members changes it, and previously serialized instances then fail to read
 * back.
 */
@SuppressWarnings("serial")
public class ListboxBean implements Serializable {

    /**
     * All single-list fields start as null, so the first getter call hands null to createOptions.
     * Each later call hands in the list stored by the previous call, and the returned list
     * replaces it.
     */
    private List r1315List = null;

    private List r1316List = null;

    private List r2001List = null;

    /**
     * Multi lists use the same key as their single-select counterparts but live in separate
     * fields. A call to createMultiOptions therefore never overwrites the list a single-select
     * getter stored, and the reverse also holds.
     */
    private List r2001MultiList = null;

    private List r2002List = null;

    private List r2002MultiList = null;

    private List r2003List = null;

    private List r2003MultiList = null;

    private List r2004List = null;

    private List r2006List = null;

    private List r2007List = null;

    private List r2008List = null;

    private List r2009List = null;

    private List r2010List = null;

    private List r2011List = null;

    private List r2012MultiList = null;

    private List r2014MultiList = null;

    private List r3001List = null;

    private List r3001MultiList = null;

    private List r3002List = null;

    private List r3002MultiList = null;

    private List r3003List = null;

    private List r3003MultiList = null;

    private List r3004List = null;

    private List r3005List = null;

    private List r3006List = null;

    private List r3007List = null;

    private List r3008List = null;

    private List r3009List = null;

    private List r3010List = null;

    private List r3011List = null;

    private List r3012List = null;

    private List r4001List = null;

    /**
     * Same key "r4001" as r4001List, but kept in its own field because it is built with the fourth
     * flag set to true. Sharing r4001List would let each variant overwrite the other's result.
     */
    private List r4001LTextList = null;

    private List r4002List = null;

    private List r4003List = null;

    private List r4003MultiList = null;

    private List r4004List = null;

    /**
     * Arrays here hold one list per caller-supplied index and stay null until the matching
     * update...ArraySize call sizes them. Indexing before that call throws a NullPointerException.
     */
    private List[] r4005List = null;

    private List r4005MultiList = null;

    private List[] r4006List = null;

    private List r4006MultiList = null;

    private List[] r4007List = null;

    private List r4008List = null;

    /**
     * These fields belong to the getters whose keys start with "f_". Only those getters pass a
     * RechteBean into createOptions; every r-key getter passes null in that position.
     */
    private List stammdatenSuchtyp01List = null;

    private List stammdatenSuchtyp02List = null;

    private List stammdatenXmlaktion03List = null;

    private List stammdatenXmlaktion04List = null;

    private List stammdatenLoeschtyp05List = null;

    private List stammdatenXmlaktion06List = null;

    private List prtrSuchtyp01List = null;

    private List prtrSuchtyp02List = null;

    private List prtrAbrueckgabe03List = null;

    private List prtrSuchtyp04List = null;

    private List prtrXmlaktion05List = null;

    private List prtrXmlaktion06List = null;

    /**
     * Every stored-list getter follows this pattern. The current field value goes into
     * createOptions and the returned list is written back, so the field and the return value are
     * always the same object. Passing the field rather than null is what lets createOptions see
     * the previous result.
     */
    public List getR1315Options(final UserObject userObject, final String jahr, final String bland, final String join, final String where) {
        r1315List = createOptions(r1315List, "r1315", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, join, where);
        return r1315List;
    }

    public List getR1316Options(final UserObject userObject, final String jahr, final String bland, final String join, final String where) {
        r1316List = createOptions(r1316List, "r1316", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, join, where);
        return r1316List;
    }

    /**
     * Returns the delegate's result directly. Nothing is stored in a field, so every call yields
     * whatever the delegate returns at that moment.
     */
    public List getR1321MediumOptions(final UserObject userObject, final String jahr, final String bland, final String nrprtr) {
        return r1321MediumOptions(userObject, jahr, bland, nrprtr);
    }

    public List getR1321BverfahOptions(final UserObject userObject, final String jahr, final String bland, final String nrprtr, final String medium) {
        return r1321BverfahOptions(userObject, jahr, bland, nrprtr, medium);
    }

    public List getR1321StoffOptions(final UserObject userObject, final String jahr, final String bland, final String nrprtr, final String nrverfah) {
        return r1321StoffOptions(userObject, jahr, bland, nrprtr, nrverfah);
    }

    /**
     * Unlike most r-keys, the third flag is false here, and also in the matching multi getter
     * below. Keep the flags per key as they are when copying this pattern.
     */
    public List getR2001Options(final UserObject userObject, final String jahr, final String bland) {
        r2001List = createOptions(r2001List, "r2001", true, false, false, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2001List;
    }

    public List getR2001MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r2001MultiList = createMultiOptions(r2001MultiList, "r2001", true, false, false, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r2001MultiList;
    }

    public List getR2002Options(final UserObject userObject, final String jahr, final String bland) {
        r2002List = createOptions(r2002List, "r2002", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2002List;
    }

    public List getR2002MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r2002MultiList = createMultiOptions(r2002MultiList, "r2002", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r2002MultiList;
    }

    public List getR2003Options(final UserObject userObject, final String jahr, final String bland) {
        // The second flag is true only for r2003, r2009, r3005, r3006, r3008 and r3012. All other
        // keys pass false.
        r2003List = createOptions(r2003List, "r2003", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2003List;
    }

    public List getR2003MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r2003MultiList = createMultiOptions(r2003MultiList, "r2003", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r2003MultiList;
    }

    /**
     * Shares r2003List with the two-argument overload. Whichever overload ran last determines the
     * list the next call of either one passes into createOptions.
     */
    public List getR2003Options(final UserObject userObject, final String jahr, final String bland, final String join, final String where) {
        r2003List = createOptions(r2003List, "r2003", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, join, where);
        return r2003List;
    }

    public List getR2004Options(final UserObject userObject, final String jahr, final String bland) {
        r2004List = createOptions(r2004List, "r2004", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2004List;
    }

    /**
     * The schl value goes into the thirteenth argument, which every other call leaves null. The
     * result replaces the list the two-argument overload stored in r2004List, because both use
     * that field.
     */
    public List getR2004Options(final UserObject userObject, final String jahr, final String bland, final String schl) {
        r2004List = createOptions(r2004List, "r2004", true, false, true, false, userObject, null, false, null, jahr, bland, schl, null,
                null, null, null);
        return r2004List;
    }

    public List getR2005Options(final UserObject userObject, final String jahr, final String bland, final String refmed, final String refpstf) {
        return r2005Options(userObject, jahr, bland, refmed, refpstf);
    }

    /**
     * r2006 is the only r-key with the first flag false. Both overloads pass it that way.
     */
    public List getR2006Options(final UserObject userObject, final String jahr, final String bland) {
        r2006List = createOptions(r2006List, "r2006", false, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2006List;
    }

    /**
     * Writes the same r2006List field as the overload without where. A call with a filter replaces
     * the unfiltered list, and the reverse also holds.
     */
    public List getR2006Options(final UserObject userObject, final String jahr, final String bland, final String where) {
        r2006List = createOptions(r2006List, "r2006", false, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, where);
        return r2006List;
    }

    public List getR2007Options(final UserObject userObject, final String jahr, final String bland) {
        r2007List = createOptions(r2007List, "r2007", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2007List;
    }

    public List getR2008Options(final UserObject userObject, final String jahr, final String bland) {
        r2008List = createOptions(r2008List, "r2008", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2008List;
    }

    public List getR2009Options(final UserObject userObject, final String jahr, final String bland) {
        r2009List = createOptions(r2009List, "r2009", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2009List;
    }

    public List getR2010Options(final UserObject userObject, final String jahr, final String bland) {
        r2010List = createOptions(r2010List, "r2010", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2010List;
    }

    public List getR2011Options(final UserObject userObject, final String jahr, final String bland) {
        r2011List = createOptions(r2011List, "r2011", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2011List;
    }

    /**
     * Shares r2011List with the overload without where, so the last call of either determines the
     * stored list.
     */
    public List getR2011Options(final UserObject userObject, final String jahr, final String bland, final String where) {
        r2011List = createOptions(r2011List, "r2011", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, where);
        return r2011List;
    }

    public List getR2012MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r2012MultiList = createMultiOptions(r2012MultiList, "r2012", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r2012MultiList;
    }

    /**
     * Shares r2012MultiList with the overload without where. A filtered call replaces the
     * unfiltered result.
     */
    public List getR2012MultiOptions(final UserObject userObject, final String jahr, final String bland, final String where) {
        r2012MultiList = createMultiOptions(r2012MultiList, "r2012", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, where);
        return r2012MultiList;
    }

    public List getR2014MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r2014MultiList = createMultiOptions(r2014MultiList, "r2014", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r2014MultiList;
    }

    /**
     * Shares r2014MultiList with the overload without where. A filtered call replaces the
     * unfiltered result.
     */
    public List getR2014MultiOptions(final UserObject userObject, final String jahr, final String bland, final String where) {
        r2014MultiList = createMultiOptions(r2014MultiList, "r2014", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, where);
        return r2014MultiList;
    }

    public List getR3001Options(final UserObject userObject, final String jahr, final String bland) {
        r3001List = createOptions(r3001List, "r3001", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3001List;
    }

    public List getR3001MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r3001MultiList = createMultiOptions(r3001MultiList, "r3001", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r3001MultiList;
    }

    public List getR3002Options(final UserObject userObject, final String jahr, final String bland) {
        r3002List = createOptions(r3002List, "r3002", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3002List;
    }

    /**
     * Shares r3002List with the two-argument overload, although only this one passes join and
     * where. The stored list reflects whichever call ran last.
     */
    public List getR3002Options(final UserObject userObject, final String jahr, final String bland, final String join, final String where) {
        r3002List = createOptions(r3002List, "r3002", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, join, where);
        return r3002List;
    }

    public List getR3002MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r3002MultiList = createMultiOptions(r3002MultiList, "r3002", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r3002MultiList;
    }

    public List getR3003Options(final UserObject userObject, final String jahr, final String bland) {
        r3003List = createOptions(r3003List, "r3003", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3003List;
    }

    public List getR3003MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r3003MultiList = createMultiOptions(r3003MultiList, "r3003", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r3003MultiList;
    }

    public List getR3004Options(final UserObject userObject, final String jahr, final String bland) {
        r3004List = createOptions(r3004List, "r3004", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3004List;
    }

    public List getR3005Options(final UserObject userObject, final String jahr, final String bland) {
        r3005List = createOptions(r3005List, "r3005", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3005List;
    }

    public List getR3006Options(final UserObject userObject, final String jahr, final String bland) {
        r3006List = createOptions(r3006List, "r3006", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3006List;
    }

    public List getR3007Options(final UserObject userObject, final String jahr, final String bland) {
        r3007List = createOptions(r3007List, "r3007", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3007List;
    }

    public List getR3008Options(final UserObject userObject, final String jahr, final String bland) {
        r3008List = createOptions(r3008List, "r3008", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3008List;
    }

    public List getR3009Options(final UserObject userObject, final String jahr, final String bland) {
        r3009List = createOptions(r3009List, "r3009", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3009List;
    }

    public List getR3010Options(final UserObject userObject, final String jahr, final String bland) {
        r3010List = createOptions(r3010List, "r3010", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3010List;
    }

    public List getR3011Options(final UserObject userObject, final String jahr, final String bland) {
        r3011List = createOptions(r3011List, "r3011", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3011List;
    }

    public List getR3012Options(final UserObject userObject, final String jahr, final String bland) {
        r3012List = createOptions(r3012List, "r3012", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3012List;
    }

    public List getR4001Options(final UserObject userObject, final String jahr, final String bland) {
        r4001List = createOptions(r4001List, "r4001", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r4001List;
    }

    /**
     * Built with the fourth flag true and stored apart from r4001List, so calling this does not
     * disturb the list getR4001Options keeps.
     */
    public List getR4001OptionsLText(final UserObject userObject, final String jahr, final String bland) {
        r4001LTextList = createOptions(r4001LTextList, "r4001", true, false, true, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r4001LTextList;
    }

    public List getR4002Options(final UserObject userObject, final String jahr, final String bland, final String where) {
        r4002List = createOptions(r4002List, "r4002", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, where);
        return r4002List;
    }

    public List getR4003Options(final UserObject userObject, final String jahr, final String bland) {
        r4003List = createOptions(r4003List, "r4003", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r4003List;
    }

    public List getR4003MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r4003MultiList = createMultiOptions(r4003MultiList, "r4003", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r4003MultiList;
    }

    public List getR4004Options(final UserObject userObject, final String jahr, final String bland) {
        r4004List = createOptions(r4004List, "r4004", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r4004List;
    }

    /**
     * Shares r4004List with the overload without where. A filtered call replaces the unfiltered
     * result.
     */
    public List getR4004Options(final UserObject userObject, final String jahr, final String bland, final String where) {
        r4004List = createOptions(r4004List, "r4004", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, where);
        return r4004List;
    }

    public List getR4005Options(final UserObject userObject, final String jahr, final String bland, final String where, final int index) {
        // Must run before the array is indexed. r4005List starts null, and indexing it unsized or
        // too short throws.
        updateR4005ArraySize(index);
        // Each index keeps its own list, so several r4005 listboxes with different where filters
        // do not overwrite one another. Index 0 and index 3, for example, hold independent
        // results.
        r4005List[index] = createOptions(r4005List[index], "r4005", true, false, true, false, userObject, null, false, null, jahr, bland,
                null, null, null, null, where);
        return r4005List[index];
    }

    public List getR4005MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r4005MultiList = createMultiOptions(r4005MultiList, "r4005", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r4005MultiList;
    }

    public List getR4006Options(final UserObject userObject, final String jahr, final String bland, final String where, final int index) {
        // Must run before the array is indexed, for the same reason as in the r4005 getter.
        updateR4006ArraySize(index);
        // The third flag is false for r4006 here and in its multi getter, unlike r4005 and r4007.
        // Keep it that way when editing.
        r4006List[index] = createOptions(r4006List[index], "r4006", true, false, false, false, userObject, null, false, null, jahr, bland,
                null, null, null, null, where);
        return r4006List[index];
    }

    public List getR4006MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r4006MultiList = createMultiOptions(r4006MultiList, "r4006", true, false, false, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r4006MultiList;
    }

    public List getR4007Options(final UserObject userObject, final String jahr, final String bland, final int index) {
        // Sizes r4007List before the slot for this index is read or written.
        updateR4007ArraySize(index);
        r4007List[index] = createOptions(r4007List[index], "r4007", true, false, true, false, userObject, null, false, null, jahr, bland,
                null, null, null, null, null);
        return r4007List[index];
    }

    public List getR4008Options(final UserObject userObject, final String jahr, final String bland) {
        r4008List = createOptions(r4008List, "r4008", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r4008List;
    }

    /**
     * The remaining getters return the delegate's result directly and store nothing in this bean.
     */
    public List getIBenAkzMultiOptions(final UserObject userObject) {
        return iBenAkzMultiOptions(userObject);
    }

    public List getIBenAstnrMultiOptions(final String intkey, final UserObject userObject) {
        return iBenAstnrMultiOptions(intkey, userObject);
    }

    public List getIBenGkznrMultiOptions(final String intkey, final UserObject userObject) {
        return iBenGkznrMultiOptions(intkey, userObject);
    }

    public List getSArbJahrOptions(final UserObject userObject) {
        return sArbJahrOptions(userObject);
    }

    public List getPBetriebJahrOptions(final UserObject userObject) {
        return pBetriebJahrOptions(userObject);
    }

    public List getGGfaJahrOptions(final UserObject userObject) {
        return gGfaJahrOptions(userObject);
    }

    public List getEBetrstJahrOptions(final UserObject userObject) {
        return eBetrstJahrOptions(userObject);
    }

    public List getEBetrstQuelleOptions(final String refkey, final String refanl) {
        return eBetrstQuelleOptions(refkey, refanl);
    }

    public List getECopyAnlnrOptions(final String refkey) {
        return eCopyAnlnrOptions(refkey);
    }

    public List getECopyAnnrOptions(final String refkey) {
        return eCopyAnnrOptions(refkey);
    }

    public List getEStoffsucheOptions(final EStoffsucheObject suchObject, final String modul, final UserObject userObject, final String jahr, final String bland) {
        return eStoffsucheOptions(suchObject, modul, userObject, jahr, bland);
    }

    public List getSQueAnlnrOptions(final String refkey) {
        return sQueAnlnrOptions(refkey);
    }

    /**
     * The RechteBean is passed through as given. This class does not check it for null.
     */
    public List getRRolleOptions(final RechteBean rechteBean) {
        return rRolleOptions(rechteBean);
    }

    public List getRRolleMultiOptions(final RechteBean rechteBean) {
        return rRolleMultiOptions(rechteBean);
    }

    /**
     * The "f_" getters pass the RechteBean and leave checkBearb false with bearb null, except the
     * prtr getters that take them as parameters.
     */
    public List getStammdatenSuchtyp01Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenSuchtyp01List = createOptions(stammdatenSuchtyp01List, "f_stammdatensuchtyp01", true, false, false, false, userObject, rechteBean, false, null,
                jahr, bland, null, null, null, null, null);
        return stammdatenSuchtyp01List;
    }

    public List getStammdatenSuchtyp02Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenSuchtyp02List = createOptions(stammdatenSuchtyp02List, "f_stammdatensuchtyp02", true, false, false, false, userObject, rechteBean, false, null,
                jahr, bland, null, null, null, null, null);
        return stammdatenSuchtyp02List;
    }

    public List getStammdatenXmlaktion03Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenXmlaktion03List = createOptions(stammdatenXmlaktion03List, "f_stammdatenxmlaktion03", true, false, false, false, userObject, rechteBean, false,
                null, jahr, bland, null, null, null, null, null);
        return stammdatenXmlaktion03List;
    }

    public List getStammdatenXmlaktion04Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenXmlaktion04List = createOptions(stammdatenXmlaktion04List, "f_stammdatenxmlaktion04", true, false, false, false, userObject, rechteBean, false,
                null, jahr, bland, null, null, null, null, null);
        return stammdatenXmlaktion04List;
    }

    public List getStammdatenLoeschtyp05Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenLoeschtyp05List = createOptions(stammdatenLoeschtyp05List, "f_stammdatenloeschtyp05", true, false, false, false, userObject, rechteBean, false,
                null, jahr, bland, null, null, null, null, null);
        return stammdatenLoeschtyp05List;
    }

    public List getStammdatenXmlaktion06Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenXmlaktion06List = createOptions(stammdatenXmlaktion06List, "f_stammdatenxmlaktion06", true, false, false, false, userObject, rechteBean, false,
                null, jahr, bland, null, null, null, null, null);
        return stammdatenXmlaktion06List;
    }

    public List getPrtrSuchtyp01Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        prtrSuchtyp01List = createOptions(prtrSuchtyp01List, "f_prtrsuchtyp01", true, false, false, false, userObject, rechteBean, false, null, jahr, bland, null,
                null, null, null, null);
        return prtrSuchtyp01List;
    }

    /**
     * Here checkBearb and bearb come from the caller. Passing false with any bearb gives the same
     * call shape as the other "f_" getters except for the bearb value.
     */
    public List getPrtrSuchtyp02Options(final UserObject userObject, final RechteBean rechteBean, final boolean checkBearb, final String bearb, final String jahr,
            final String bland) {
        prtrSuchtyp02List = createOptions(prtrSuchtyp02List, "f_prtrsuchtyp02", true, false, false, false, userObject, rechteBean, checkBearb, bearb, jahr, bland,
                null, null, null, null, null);
        return prtrSuchtyp02List;
    }

    public List getPrtrAbrueckgabe03Options(final UserObject userObject, final RechteBean rechteBean, final boolean checkBearb, final String bearb, final String jahr,
            final String bland) {
        prtrAbrueckgabe03List = createOptions(prtrAbrueckgabe03List, "f_prtrabrueckgabe03", true, false, false, false, userObject, rechteBean, checkBearb, bearb,
                jahr, bland, null, null, null, null, null);
        return prtrAbrueckgabe03List;
    }

    public List getPrtrSuchtyp04Options(final UserObject userObject, final RechteBean rechteBean, final String bearb, final String jahr, final String bland) {
        // Always passes checkBearb as true, so the caller-supplied bearb is always handed on with
        // the check flag set. There is no parameter to turn this off.
        prtrSuchtyp04List = createOptions(prtrSuchtyp04List, "f_prtrsuchtyp04", true, false, false, false, userObject, rechteBean, true, bearb, jahr, bland, null,
                null, null, null, null);
        return prtrSuchtyp04List;
    }

    public List getPrtrXmlaktion05Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        prtrXmlaktion05List = createOptions(prtrXmlaktion05List, "f_prtrxmlaktion05", true, false, false, false, userObject, rechteBean, false, null, jahr, bland,
                null, null, null, null, null);
        return prtrXmlaktion05List;
    }

    public List getPrtrXmlaktion06Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        prtrXmlaktion06List = createOptions(prtrXmlaktion06List, "f_prtrxmlaktion06", true, false, false, false, userObject, rechteBean, false, null, jahr, bland,
                null, null, null, null, null);
        return prtrXmlaktion06List;
    }

}

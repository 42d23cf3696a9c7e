package de.renrorel.bube.business;

import de.renrorel.bube.object.UserObject;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the option lists for the application's listboxes, one field per list, plus setters that
 * replace a list directly. Because the bean is Serializable, default serialization writes every
 * list field with it. Each stored list and its elements must therefore be serializable themselves,
 * or writing the bean throws NotSerializableException.
 */
public class ListboxBean implements Serializable {

  /**
   * Every list starts out null and stays null until its getter or setter assigns it. Code reading
   * a field before that sees null.
   */
  private List r0001List = null;  //R0001
  private List r0002List = null;  //R0002
  private List r0002MultiList = null;  //R0002
  private List r0051List = null;  //R0051
  private List r0051MultiList = null;  //R0051

  private List r1001List = null;  //R1001
  private List r1001MultiList = null;  //R1001
  private List r1002List = null;  //R1002
  private List r1002MultiList = null;  //R1002
  private List r1003List = null;  //R1003
  /**
   * A second cache for the same R1003 source. Two listboxes fed from R1003 can hold different
   * filtered results side by side without overwriting each other.
   */
  private List r1003_2List = null;  //R1003
  private List r1003MultiList = null;  //R1003
  private List r1004List = null;  //R1004
  private List r1004MultiList = null;  //R1004
  private List r1005List = null;  //R1005
  private List r1006MultiList = null;  //R1006
  private List r1007List = null;  //R1007
  private List r1008List = null;  //R1008
  private List r1009List = null;  //R1009
  private List r1010List = null;  //R1010
  private List r1011List = null;  //R1011
  private List r1101List = null;  //R1101
  private List r1101MultiList = null;  //R1101
  private List r1102List = null;  //R1102
  private List r1102MultiList = null;  //R1102
  private List r1103List = null;  //R1103
  private List r1103MultiList = null;  //R1103
  private List r1105List = null;  //R1105
  private List r1106List = null;  //R1106
  private List r1201List = null;  //R1201
  private List r1315List = null;  //R1315
  private List r1316List = null;  //R1316
  private List r1321MediumList = null;  //R1321 Medium
  private List r1321BverfahList = null;  //R1321
  private List r1321StoffList = null;  //R1321

  private List r2001List = null;  //R2001
  private List r2001MultiList = null;  //R2001
  private List r2002List = null;  //R2002
  private List r2002MultiList = null;  //R2002
  private List r2003List = null;  //R2003
  private List r2003MultiList = null;  //R2003
  private List r2004List = null;  //R2004
  private List r2005List = null;  //R2005
  private List r2006List = null;  //R2006
  private List r2007List = null;  //R2007
  private List r2008List = null;  //R2008
  private List r2009List = null;  //R2009
  private List r2010List = null;  //R2010
  private List r2011List = null;  //R2011
  private List r2012MultiList = null;  //R2012
  private List r2014MultiList = null;  //R2014

  private List r3001List = null;  //R3001
  private List r3001MultiList = null;  //R3001
  private List r3002List = null;  //R3002
  private List r3002MultiList = null;  //R3002
  private List r3003List = null;  //R3003
  private List r3003MultiList = null;  //R3003
  private List r3004List = null;  //R3004
  private List r3005List = null;  //R3005
  private List r3006List = null;  //R3006
  private List r3007List = null;  //R3007
  private List r3008List = null;  //R3008
  private List r3009List = null;  //R3009
  private List r3010List = null;  //R3010
  private List r3011List = null;  //R3011
  private List r3012List = null;  //R3012

  private List r4001List = null;  //R4001
  private List r4001LTextList = null;  //R4001 Langtext
  private List r4002List = null;  //R4002
  private List r4003List = null;  //R4003
  private List r4003MultiList = null;  //R4003
  private List r4004List = null;  //R4004
  /**
   * The R4005, R4006 and R4007 entries are arrays of lists. Their setters address one slot by
   * index rather than replacing the whole array.
   */
  private List[] r4005List = null;  //R4005 Array
  private List r4005MultiList = null;  //R4005
  private List[] r4006List = null;  //R4006 Array
  private List r4006MultiList = null;  //R4006
  private List[] r4007List = null;  //R4007 Array
  private List r4008List = null;  //R4008

  private List iBenAkzMultiList = null;  //IBenAkz
  private List iBenAstnrMultiList = null;  //IBenAstnr
  private List iBenGkznrMultiList = null;  //IBenGkznr

  private List sArbJahrList = null;  //SArbJahr
  private List pBetriebJahrList = null;  //PBetriebJahr

  /**
   * These F_ lists are filled by their getters, which have no matching setters below.
   */
  private List prtrLoeschtyp07List = null; // F_PRTRLOESCHTYP07
  private List prtrXmlaktion08List = null; // F_PRTRXMLAKTION08
  private List prtrXmlaktion09List = null; // F_PRTRXMLAKTION09
  private List prtrXmlaktion10List = null; // F_PRTRXMLAKTION10

  private List gfaSuchtyp01List = null; // F_GFASUCHTYP01
  private List gfaSuchtyp02List = null; // F_GFASUCHTYP02
  private List gfaAbrueckgabe03List = null; // F_GFAABRUECKGABE03
  private List gfaSuchtyp04List = null; // F_GFASUCHTYP04
  private List gfaXmlaktion05List = null; // F_GFAXMLAKTION05
  private List gfaXmlaktion06List = null; // F_GFAXMLAKTION06
  private List gfaLoeschtyp07List = null; // F_GFALOESCHTYP07
  private List gfaXmlaktion08List = null; // F_GFAXMLAKTION08
  private List gfaXmlaktion09List = null; // F_GFAXMLAKTION09
  private List gfaXmlaktion10List = null; // F_GFAXMLAKTION10

  private List e11Suchtyp01List = null; // F_E11SUCHTYP01
  private List e11Suchtyp02List = null; // F_E11SUCHTYP02
  private List e11Abrueckgabe03List = null; // F_E11ABRUECKGABE03
  private List e11Suchtyp04List = null; // F_E11SUCHTYP04
  private List e11Xmlaktion05List = null; // F_E11XMLAKTION05
  private List e11Xmlaktion06List = null; // F_E11XMLAKTION06
  private List e11Loeschtyp07List = null; // F_E11LOESCHTYP07
  private List e11Xmlaktion08List = null; // F_E11XMLAKTION08
  private List e11Xmlaktion09List = null; // F_E11XMLAKTION09

  private List stammExportList = null; //F_STAMMEXPORT
  private List prtrExportList = null; //F_PRTREXPORT
  private List gfaExportList = null; //F_GFAEXPORT

  private List auswertungAbfrartList = null; //F_AUSWERTUNGABFRART

  // F_PRTRLOESCHTYP07
  public List getPrtrLoeschtyp07Options(UserObject userObject,
                                        RechteBean rechteBean, String jahr, String bland) {
    // The current cached list is handed to createOptions and the field is set to whatever comes
    // back, so the next call passes that result in again. The four flags and trailing nulls here
    // are the same for every F_ list fetched with only jahr and bland.
    prtrLoeschtyp07List = createOptions(prtrLoeschtyp07List, "f_prtrloeschtyp07",
                                        true, false, false, false, userObject, rechteBean, false, null,
                                        jahr, bland, null, null, null, null, null);
    return prtrLoeschtyp07List;
  }

  // F_PRTRXMLAKTION08
  public List getPrtrXmlaktion08Options(UserObject userObject,
                                        RechteBean rechteBean, String jahr, String bland) {
    prtrXmlaktion08List = createOptions(prtrXmlaktion08List,
                                        "f_prtrxmlaktion08", true, false, false, false,
                                        userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return prtrXmlaktion08List;
  }

  // F_PRTRXMLAKTION09
  public List getPrtrXmlaktion09Options(UserObject userObject,
                                        RechteBean rechteBean, boolean checkBearb, String bearb, String jahr,
                                        String bland) {
    // Unlike the 08 and 10 lists, this one forwards checkBearb and bearb to createOptions. The
    // variants without these parameters pass false and null in their place.
    prtrXmlaktion09List = createOptions(prtrXmlaktion09List,
                                        "f_prtrxmlaktion09", true, false, false, false,
                                        userObject, rechteBean, checkBearb, bearb, jahr, bland,
                                        null, null, null, null, null);
    return prtrXmlaktion09List;
  }

  // F_PRTRXMLAKTION10
  public List getPrtrXmlaktion10Options(UserObject userObject,
                                        RechteBean rechteBean, String jahr, String bland) {
    prtrXmlaktion10List = createOptions(prtrXmlaktion10List,
                                        "f_prtrxmlaktion10", true, false, false, false,
                                        userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return prtrXmlaktion10List;
  }

  public List getGfaSuchtyp01Options(UserObject userObject, RechteBean rechteBean,
                                     String jahr, String bland) {
    gfaSuchtyp01List = createOptions(gfaSuchtyp01List, "f_gfasuchtyp01",
                                     true, false, false, false, userObject, rechteBean, false, null,
                                     jahr, bland, null, null, null, null, null);
    return gfaSuchtyp01List;
  }

  public List getGfaSuchtyp02Options(UserObject userObject, RechteBean rechteBean,
                                     boolean checkBearb, String bearb, String jahr,
                                     String bland) {
    // Same pattern as the PRTR 09 list: checkBearb and bearb reach createOptions, while the 01, 05
    // to 08 and 10 getters fix them at false and null.
    gfaSuchtyp02List = createOptions(gfaSuchtyp02List, "f_gfasuchtyp02",
                                     true, false, false, false, userObject,
                                     rechteBean, checkBearb, bearb, jahr, bland,
                                     null, null, null, null, null);
    return gfaSuchtyp02List;
  }

  public List getGfaAbrueckgabe03Options(UserObject userObject,
                                         RechteBean rechteBean, boolean checkBearb, String bearb, String jahr,
                                         String bland) {
    gfaAbrueckgabe03List = createOptions(gfaAbrueckgabe03List,
                                         "f_gfaabrueckgabe03", true, false, false, false,
                                         userObject, rechteBean, checkBearb, bearb, jahr, bland,
                                         null, null, null, null, null);
    return gfaAbrueckgabe03List;
  }

  public List getGfaSuchtyp04Options(UserObject userObject, RechteBean rechteBean,
                                     boolean checkBearb, String bearb, String jahr,
                                     String bland) {
    gfaSuchtyp04List = createOptions(gfaSuchtyp04List, "f_gfasuchtyp04",
                                     true, false, false, false, userObject,
                                     rechteBean, checkBearb, bearb, jahr, bland,
                                     null, null, null, null, null);
    return gfaSuchtyp04List;
  }

  public List getGfaXmlaktion05Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    gfaXmlaktion05List = createOptions(gfaXmlaktion05List,
                                       "f_gfaxmlaktion05", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaXmlaktion05List;
  }

  public List getGfaXmlaktion06Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    gfaXmlaktion06List = createOptions(gfaXmlaktion06List,
                                       "f_gfaxmlaktion06", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaXmlaktion06List;
  }

  public List getGfaLoeschtyp07Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    gfaLoeschtyp07List = createOptions(gfaLoeschtyp07List,
                                       "f_gfaloeschtyp07", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaLoeschtyp07List;
  }

  public List getGfaXmlaktion08Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    gfaXmlaktion08List = createOptions(gfaXmlaktion08List,
                                       "f_gfaxmlaktion08", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaXmlaktion08List;
  }

  public List getGfaXmlaktion09Options(UserObject userObject,
                                       RechteBean rechteBean, boolean checkBearb, String bearb, String jahr,
                                       String bland) {
    gfaXmlaktion09List = createOptions(gfaXmlaktion09List,
                                       "f_gfaxmlaktion09", true, false, false, false,
                                       userObject, rechteBean, checkBearb, bearb, jahr, bland,
                                       null, null, null, null, null);
    return gfaXmlaktion09List;
  }

  public List getGfaXmlaktion10Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    gfaXmlaktion10List = createOptions(gfaXmlaktion10List,
                                       "f_gfaxmlaktion10", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaXmlaktion10List;
  }

  public List getE11Suchtyp01Options(UserObject userObject, RechteBean rechteBean,
                                     String jahr, String bland) {
    e11Suchtyp01List = createOptions(e11Suchtyp01List, "f_e11suchtyp01",
                                     true, false, false, false, userObject, rechteBean, false, null,
                                     jahr, bland, null, null, null, null, null);
    return e11Suchtyp01List;
  }

  public List getE11Suchtyp02Options(UserObject userObject, RechteBean rechteBean,
                                     boolean checkBearb, String bearb, String jahr,
                                     String bland) {
    // The E11 getters mirror the GFA ones flag for flag and differ only in the key and the field
    // they fill.
    e11Suchtyp02List = createOptions(e11Suchtyp02List, "f_e11suchtyp02",
                                     true, false, false, false, userObject,
                                     rechteBean, checkBearb, bearb, jahr, bland,
                                     null, null, null, null, null);
    return e11Suchtyp02List;
  }

  public List getE11Abrueckgabe03Options(UserObject userObject,
                                         RechteBean rechteBean, boolean checkBearb, String bearb, String jahr,
                                         String bland) {
    e11Abrueckgabe03List = createOptions(e11Abrueckgabe03List,
                                         "f_e11abrueckgabe03", true, false, false, false,
                                         userObject, rechteBean, checkBearb, bearb, jahr, bland,
                                         null, null, null, null, null);
    return e11Abrueckgabe03List;
  }

  public List getE11Suchtyp04Options(UserObject userObject, RechteBean rechteBean,
                                     boolean checkBearb, String bearb, String jahr,
                                     String bland) {
    e11Suchtyp04List = createOptions(e11Suchtyp04List, "f_e11suchtyp04",
                                     true, false, false, false, userObject,
                                     rechteBean, checkBearb, bearb, jahr, bland,
                                     null, null, null, null, null);
    return e11Suchtyp04List;
  }

  public List getE11Xmlaktion05Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    e11Xmlaktion05List = createOptions(e11Xmlaktion05List,
                                       "f_e11xmlaktion05", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return e11Xmlaktion05List;
  }

  public List getE11Xmlaktion06Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    e11Xmlaktion06List = createOptions(e11Xmlaktion06List,
                                       "f_e11xmlaktion06", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return e11Xmlaktion06List;
  }

  public List getE11Loeschtyp07Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    e11Loeschtyp07List = createOptions(e11Loeschtyp07List,
                                       "f_e11loeschtyp07", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return e11Loeschtyp07List;
  }

  public List getE11Xmlaktion08Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    e11Xmlaktion08List = createOptions(e11Xmlaktion08List,
                                       "f_e11xmlaktion08", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return e11Xmlaktion08List;
  }

  public List getE11Xmlaktion09Options(UserObject userObject,
                                       RechteBean rechteBean, boolean checkBearb, String bearb, String jahr,
                                       String bland) {
    e11Xmlaktion09List = createOptions(e11Xmlaktion09List,
                                       "f_e11xmlaktion09", true, false, false, false,
                                       userObject, rechteBean, checkBearb, bearb, jahr, bland,
                                       null, null, null, null, null);
    return e11Xmlaktion09List;
  }

  public List getStammExportOptions(UserObject userObject,
                                    RechteBean rechteBean, String jahr, String bland) {
    // The three export lists follow the plain F_ pattern, with no checkBearb or bearb.
    stammExportList = createOptions(stammExportList,
                                    "f_stammexport", true, false, false, false,
                                    userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return stammExportList;
  }

  public List getPrtrExportOptions(UserObject userObject,
                                   RechteBean rechteBean, String jahr, String bland) {
    prtrExportList = createOptions(prtrExportList,
                                   "f_prtrexport", true, false, false, false, userObject,
                                   rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return prtrExportList;
  }

  public List getGfaExportOptions(UserObject userObject, RechteBean rechteBean,
                                  String jahr, String bland) {
    gfaExportList = createOptions(gfaExportList,
                                  "f_gfaexport", true, false, false, false, userObject,
                                  rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaExportList;
  }

  public List getAuswertungAbfrartOptions(UserObject userObject,
                                          String jahr, String bland) {
    // Unlike every other F_ getter, this one takes no RechteBean and passes null in its place.
    auswertungAbfrartList = createOptions(auswertungAbfrartList,
                                          "f_auswertungabfrart", true, false, false, false,
                                          userObject, null, false, null, jahr, bland,
                                          null, null, null, null, null);
    return auswertungAbfrartList;
  }

  public List getR1003Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext) {
    // The R getters set the third flag to true and pass the three filter strings through, while
    // the join and where slots stay null in this overload.
    r1003List = createOptions(r1003List, "r1003", true, false, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              null, null);
    return r1003List;
  }

  public List getR1003_2Options(UserObject userObject, String jahr,
                                String bland, String filterKeySchl, String filterLikeSchl,
                                String filterLikeKtext) {
    // Uses the same "r1003" key as getR1003Options but caches into r1003_2List. Calling one
    // therefore leaves the other's field untouched.
    r1003_2List = createOptions(r1003_2List, "r1003", true, false, true, false,
                                userObject, null, false, null, jahr, bland,
                                filterKeySchl, filterLikeSchl, filterLikeKtext,
                                null, null);
    return r1003_2List;
  }

  public List getR1004Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext) {
    // Differs from R1003 and R1007 in passing true as the second flag, and R1008 does the same.
    r1004List = createOptions(r1004List, "r1004", true, true, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              null, null);
    return r1004List;
  }

  public List getR1007Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext) {
    r1007List = createOptions(r1007List, "r1007", true, false, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              null, null);
    return r1007List;
  }

  public List getR1007Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext, String where) {
    // This overload writes the same r1007List field as the one without where. The list built with
    // a where clause becomes the value the next call of either overload passes into createOptions.
    r1007List = createOptions(r1007List, "r1007", true, false, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              null, where);
    return r1007List;
  }

  public List getR1008Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext) {
    // The second flag is true here as for R1004. Join and where stay null in this overload.
    r1008List = createOptions(r1008List, "r1008", true, true, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              null, null);
    return r1008List;
  }

  public List getR1008Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext, String join, String where) {
    // Passes join and where through and shares r1008List with the shorter overload. As with R1007,
    // whichever overload ran last decides what the field holds.
    r1008List = createOptions(r1008List, "r1008", true, true, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              join, where);
    return r1008List;
  }

  public List getModulwechselOptions(String modul, Long level0ID,
                                     UserObject userObject) {
    // Not cached: each call delegates straight to modulwechselOptions and stores nothing in a
    // field.
    return modulwechselOptions(modul, level0ID, userObject);
  }

  /**
   * Setters store the reference they receive without copying it. Later changes the caller makes to
   * that list show through this bean, and the next getter call for the same list hands that object
   * to createOptions.
   */
  public void setR0001Options(final List value) {
    r0001List = value;
  }

  public void setR0002Options(final List value) {
    r0002List = value;
  }

  public void setR0002MultiOptions(final List value) {
    r0002MultiList = value;
  }

  public void setR0051Options(final List value) {
    r0051List = value;
  }

  public void setR0051MultiOptions(final List value) {
    r0051MultiList = value;
  }

  public void setR1001Options(final List value) {
    r1001List = value;
  }

  public void setR1001MultiOptions(final List value) {
    r1001MultiList = value;
  }

  public void setR1002Options(final List value) {
    r1002List = value;
  }

  public void setR1002MultiOptions(final List value) {
    r1002MultiList = value;
  }

  public void setR1003Options(final List value) {
    r1003List = value;
  }

  public void setR1003_2Options(final List value) {
    r1003_2List = value;
  }

  public void setR1003MultiOptions(final List value) {
    r1003MultiList = value;
  }

  public void setR1004Options(final List value) {
    r1004List = value;
  }

  public void setR1004MultiOptions(final List value) {
    r1004MultiList = value;
  }

  public void setR1005Options(final List value) {
    r1005List = value;
  }

  public void setR1006MultiOptions(final List value) {
    r1006MultiList = value;
  }

  public void setR1007Options(final List value) {
    r1007List = value;
  }

  public void setR1008Options(final List value) {
    r1008List = value;
  }

  public void setR1009Options(final List value) {
    r1009List = value;
  }

  public void setR1010Options(final List value) {
    r1010List = value;
  }

  /**
   * Writes r1010List, the same field setR1010Options assigns, so the two setters overwrite each
   * other.
   */
  public void setR1010MultiOptions(final List value) {
    r1010List = value;
  }

  public void setR1011Options(final List value) {
    r1011List = value;
  }

  public void setR1101Options(final List value) {
    r1101List = value;
  }

  public void setR1101MultiOptions(final List value) {
    r1101MultiList = value;
  }

  public void setR1102Options(final List value) {
    r1102List = value;
  }

  public void setR1102MultiOptions(final List value) {
    r1102MultiList = value;
  }

  public void setR1103Options(final List value) {
    r1103List = value;
  }

  public void setR1103MultiOptions(final List value) {
    r1103MultiList = value;
  }

  public void setR1105Options(final List value) {
    r1105List = value;
  }

  public void setR1106Options(final List value) {
    r1106List = value;
  }

  public void setR1201Options(final List value) {
    r1201List = value;
  }

  public void setR1315Options(final List value) {
    r1315List = value;
  }

  public void setR1316Options(final List value) {
    r1316List = value;
  }

  public void setR1321MediumOptions(final List value) {
    r1321MediumList = value;
  }

  public void setR1321BverfahOptions(final List value) {
    r1321BverfahList = value;
  }

  public void setR1321StoffOptions(final List value) {
    r1321StoffList = value;
  }

  public void setR2001Options(final List value) {
    r2001List = value;
  }

  public void setR2001MultiOptions(final List value) {
    r2001MultiList = value;
  }

  public void setR2002Options(final List value) {
    r2002List = value;
  }

  public void setR2002MultiOptions(final List value) {
    r2002MultiList = value;
  }

  public void setR2003Options(final List value) {
    r2003List = value;
  }

  public void setR2003MultiOptions(final List value) {
    r2003MultiList = value;
  }

  public void setR2004Options(final List value) {
    r2004List = value;
  }

  public void setR2005Options(final List value) {
    r2005List = value;
  }

  public void setR2006Options(final List value) {
    r2006List = value;
  }

  public void setR2007Options(final List value) {
    r2007List = value;
  }

  public void setR2008Options(final List value) {
    r2008List = value;
  }

  public void setR2009Options(final List value) {
    r2009List = value;
  }

  public void setR2010Options(final List value) {
    r2010List = value;
  }

  public void setR2011Options(final List value) {
    r2011List = value;
  }

  public void setR2012MultiOptions(final List value) {
    r2012MultiList = value;
  }

  public void setR2014MultiOptions(final List value) {
    r2014MultiList = value;
  }

  public void setR3001Options(final List value) {
    r3001List = value;
  }

  public void setR3001MultiOptions(final List value) {
    r3001MultiList = value;
  }

  public void setR3002Options(final List value) {
    r3002List = value;
  }

  public void setR3002MultiOptions(final List value) {
    r3002MultiList = value;
  }

  public void setR3003Options(final List value) {
    r3003List = value;
  }

  public void setR3003MultiOptions(final List value) {
    r3003MultiList = value;
  }

  public void setR3004Options(final List value) {
    r3004List = value;
  }

  public void setR3005Options(final List value) {
    r3005List = value;
  }

  public void setR3006Options(final List value) {
    r3006List = value;
  }

  public void setR3007Options(final List value) {
    r3007List = value;
  }

  public void setR3008Options(final List value) {
    r3008List = value;
  }

  public void setR3009Options(final List value) {
    r3009List = value;
  }

  public void setR3010Options(final List value) {
    r3010List = value;
  }

  public void setR3011Options(final List value) {
    r3011List = value;
  }

  public void setR3012Options(final List value) {
    r3012List = value;
  }

  public void setR4001Options(final List value) {
    r4001List = value;
  }

  public void setR4001LTextOptions(final List value) {
    r4001LTextList = value;
  }

  public void setR4002Options(final List value) {
    r4002List = value;
  }

  /**
   * Named set...MultiList rather than set...MultiOptions like the other multi setters. JavaBeans
   * introspection derives a different property name from each form.
   */
  public void setR4003MultiList(List r4003MultiList) {
    this.r4003MultiList = r4003MultiList;
  }

  public void setR4003Options(final List value) {
    r4003List = value;
  }

  public void setR4004Options(final List value) {
    r4004List = value;
  }

  public void setR4005Options(final List value, final int index) {
    // The index must lie within an already allocated r4005List. A null array throws
    // NullPointerException and an out-of-range index throws ArrayIndexOutOfBoundsException. Only
    // that one slot is replaced, and the other slots keep their lists.
    r4005List[index] = value;
  }

  /**
   * Replaces the single multi list for R4005, which is separate from the indexed array above.
   */
  public void setR4005MultiList(List r4005MultiList) {
    this.r4005MultiList = r4005MultiList;
  }

  public void setR4006Options(final List value, final int index) {
    // Same precondition as for R4005: r4006List must be allocated and index within its length, or
    // the write throws.
    r4006List[index] = value;
  }

  public void setR4006MultiList(List r4006MultiList) {
    this.r4006MultiList = r4006MultiList;
  }

  public void setR4007Options(final List value, final int index) {
    // Same precondition again: r4007List must exist and index must be in range. R4007 has no multi
    // list alongside it.
    r4007List[index] = value;
  }

  public void setR4008Options(final List value) {
    r4008List = value;
  }

  /**
   * The IBen lists exist only as multi variants, set here and not built by any getter in this
   * class.
   */
  public void setIBenAkzMultiOptions(final List value) {
    iBenAkzMultiList = value;
  }

  public void setIBenAstnrMultiOptions(final List value) {
    iBenAstnrMultiList = value;
  }

  public void setIBenGkznrMultiOptions(final List value) {
    iBenGkznrMultiList = value;
  }

  /**
   * The two year lists are replaced as a whole, like the single R lists.
   */
  public void setSArbJahrOptions(final List value) {
    sArbJahrList = value;
  }

  public void setPBetriebJahrOptions(final List value) {
    pBetriebJahrList = value;
  }
}

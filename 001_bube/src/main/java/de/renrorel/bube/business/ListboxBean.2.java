package de.renrorel.bube.business;

import de.renrorel.bube.object.UserObject;

import java.io.Serializable;
import java.util.List;

/**
 * Backing bean for select lists. Every field is serialized with the bean, so any list kept here
 * must be serializable, including its elements. Otherwise writing the bean out fails with
 * NotSerializableException.
 */
public class ListboxBean implements Serializable {
  /**
   * All list fields start as null, so the first call of each getter hands null to the builder.
   * After that, each getter passes in the list its own previous call stored and keeps whatever
   * comes back. A field is therefore only as current as the last call that wrote it.
   */
  private List r0001List = null;

  private List r0002List = null;

  private List r0002MultiList = null;

  private List r0051List = null;

  private List r0051MultiList = null;

  private List r1001List = null;

  private List r1001MultiList = null;

  private List r1002List = null;

  private List r1002MultiList = null;

  private List r1003List = null;
  
  /**
   * Built from the same "r1003" key as r1003List but held in its own field. Calls through
   * getR1003_2Options never replace the list returned by getR1003Options, and the reverse is also
   * true.
   */
  private List r1003_2List = null;

  private List r1003MultiList = null;

  private List r1004List = null;

  private List r1004MultiList = null;

  private List r1005List = null;

  private List r1006MultiList = null;

  private List r1007List = null;

  private List r1008List = null;

  private List r1009List = null;

  private List r1010List = null;

  private List r1010MultiList = null;

  private List r1011List = null;

  private List r1101List = null;

  private List r1101MultiList = null;

  private List r1102List = null;

  private List r1102MultiList = null;

  private List r1103List = null;

  private List r1103MultiList = null;

  private List r1105List = null;
  
  private List r1106List = null;

  private List r1201List = null;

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

  private List prtrLoeschtyp07List = null;

  private List prtrXmlaktion08List = null;

  private List prtrXmlaktion09List = null;

  private List prtrXmlaktion10List = null;

  private List gfaSuchtyp01List = null;

  private List gfaSuchtyp02List = null;

  private List gfaAbrueckgabe03List = null;

  private List gfaSuchtyp04List = null;

  private List gfaXmlaktion05List = null;

  private List gfaXmlaktion06List = null;

  private List gfaLoeschtyp07List = null;

  private List gfaXmlaktion08List = null;

  private List gfaXmlaktion09List = null;

  private List gfaXmlaktion10List = null;

  private List e11Suchtyp01List = null;

  private List e11Suchtyp02List = null;

  private List e11Abrueckgabe03List = null;

  private List e11Suchtyp04List = null;

  private List e11Xmlaktion05List = null;

  private List e11Xmlaktion06List = null;

  private List e11Loeschtyp07List = null;

  private List e11Xmlaktion08List = null;

  private List e11Xmlaktion09List = null;

  private List stammExportList = null;

  private List prtrExportList = null;

  private List gfaExportList = null;

  private List auswertungAbfrartList = null;

  /**
   * Only ever written, never passed back in. Each call of getUebergabeOptions replaces it without
   * regard to its earlier value.
   */
  private List uebergabeList = null;
  
  /**
   * Getters without parameters follow the JavaBeans naming rule, so each one is readable as a
   * property such as "stammdatenSuchtyp01Options". All of them pass the same flags and no user,
   * rights or year context, so they differ only in the key.
   */
  public List getStammdatenSuchtyp01Options() {
    stammdatenSuchtyp01List=createOptions(stammdatenSuchtyp01List, "f_stammdatensuchtyp01",true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenSuchtyp01List;
  }

  public List getStammdatenSuchtyp02Options() { 
    stammdatenSuchtyp02List=createOptions(stammdatenSuchtyp02List, "f_stammdatensuchtyp02",true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenSuchtyp02List;
  }

  public List getStammdatenXmlaktion03Options() {  
    stammdatenXmlaktion03List=createOptions(stammdatenXmlaktion03List, "f_stammdatenxmlaktion03",true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenXmlaktion03List;
  }
  
  public List getStammdatenXmlaktion04Options() {
    stammdatenXmlaktion04List=createOptions(stammdatenXmlaktion04List, "f_stammdatenxmlaktion04", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenXmlaktion04List;
  }
  
  public List getStammdatenLoeschtyp05Options() {
    stammdatenLoeschtyp05List=createOptions(stammdatenLoeschtyp05List, "f_stammdatenloeschtyp05", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenLoeschtyp05List;
  }
  
 
  public List getStammdatenXmlaktion06Options() {
    stammdatenXmlaktion06List=createOptions(stammdatenXmlaktion06List, "f_stammdatenxmlaktion06", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenXmlaktion06List;
  }
  
  public List getPrtrSuchtyp01Options() {
    prtrSuchtyp01List=createOptions(prtrSuchtyp01List, "f_prtrsuchtyp01", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrSuchtyp01List;
  }
  
  public List getPrtrSuchtyp02Options() {
    prtrSuchtyp02List=createOptions(prtrSuchtyp02List, "f_prtrsuchtyp02", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrSuchtyp02List;
  }
  
  public List getPrtrAbrueckgabe03Options() {
    prtrAbrueckgabe03List=createOptions(prtrAbrueckgabe03List, "f_prtrabrueckgabe03", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrAbrueckgabe03List;
  }
  
  public List getPrtrSuchtyp04Options() {
    prtrSuchtyp04List=createOptions(prtrSuchtyp04List, "f_prtrsuchtyp04", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrSuchtyp04List;
  }
  
  public List getPrtrXmlaktion05Options() {
    prtrXmlaktion05List=createOptions(prtrXmlaktion05List, "f_prtrxmlaktion05", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrXmlaktion05List;
  }

  public List getPrtrXmlaktion06Options() {
    prtrXmlaktion06List=createOptions(prtrXmlaktion06List, "f_prtrxmlaktion06",true, false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrXmlaktion06List;
  }
  
  public List getPrtrLoeschtyp07Options() {
    prtrLoeschtyp07List=createOptions(prtrLoeschtyp07List, "f_prtrloeschtyp07", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrLoeschtyp07List;
  }
  
  public List getPrtrXmlaktion08Options() {
    prtrXmlaktion08List=createOptions(prtrXmlaktion08List, "f_prtrxmlaktion08", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrXmlaktion08List;
  }
  
  public List getPrtrXmlaktion09Options() {
    prtrXmlaktion09List=createOptions(prtrXmlaktion09List, "f_prtrxmlaktion09", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrXmlaktion09List;
  }

  public List getPrtrXmlaktion10Options() {
    prtrXmlaktion10List=createOptions(prtrXmlaktion10List, "f_prtrxmlaktion10", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrXmlaktion10List;
  }
  
  public List getGfaSuchtyp01Options() {
    gfaSuchtyp01List=createOptions(gfaSuchtyp01List, "f_gfasuchtyp01", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaSuchtyp01List;
  }
  
  public List getGfaSuchtyp02Options() {
    gfaSuchtyp02List=createOptions(gfaSuchtyp02List, "f_gfasuchtyp02", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaSuchtyp02List;
  }
  
  public List getGfaAbrueckgabe03Options() {
    gfaAbrueckgabe03List=createOptions(gfaAbrueckgabe03List, "f_gfaabrueckgabe03", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaAbrueckgabe03List;
  }
  
  public List getGfaSuchtyp04Options() {
    gfaSuchtyp04List=createOptions(gfaSuchtyp04List, "f_gfasuchtyp04", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaSuchtyp04List;
  }
  
  public List getGfaXmlaktion05Options() {
    gfaXmlaktion05List=createOptions(gfaXmlaktion05List, "f_gfaxmlaktion05", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaXmlaktion05List;
  }

  public List getGfaXmlaktion06Options() {
    gfaXmlaktion06List=createOptions(gfaXmlaktion06List, "f_gfaxmlaktion06", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaXmlaktion06List;
  }
  
  public List getGfaLoeschtyp07Options() {
    gfaLoeschtyp07List=createOptions(gfaLoeschtyp07List, "f_gfaloeschtyp07", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaLoeschtyp07List;
  }
  
  public List getGfaXmlaktion08Options() {
    gfaXmlaktion08List=createOptions(gfaXmlaktion08List, "f_gfaxmlaktion08", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaXmlaktion08List;
  }
  
  public List getGfaXmlaktion09Options() {
    gfaXmlaktion09List=createOptions(gfaXmlaktion09List, "f_gfaxmlaktion09",true, false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaXmlaktion09List;
  }
  
  public List getGfaXmlaktion10Options() {
    gfaXmlaktion10List=createOptions(gfaXmlaktion10List, "f_gfaxmlaktion10", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaXmlaktion10List;
  }
  
  public List getE11Suchtyp01Options() {
    e11Suchtyp01List=createOptions(e11Suchtyp01List, "f_e11suchtyp01",true, false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Suchtyp01List;
  }
  
  public List getE11Suchtyp02Options() {
    e11Suchtyp02List=createOptions(e11Suchtyp02List, "f_e11suchtyp02", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Suchtyp02List;
  }
  
  public List getE11Abrueckgabe03Options() {
    e11Abrueckgabe03List=createOptions(e11Abrueckgabe03List, "f_e11abrueckgabe03", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Abrueckgabe03List;
  }
  
  public List getE11Suchtyp04Options() {
    e11Suchtyp04List=createOptions(e11Suchtyp04List, "f_e11suchtyp04", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Suchtyp04List;
  }
  
  public List getE11Xmlaktion05Options() {
    e11Xmlaktion05List=createOptions(e11Xmlaktion05List, "f_e11xmlaktion05", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Xmlaktion05List;
  }
  
  public List getE11Xmlaktion06Options() {
    e11Xmlaktion06List=createOptions(e11Xmlaktion06List, "f_e11xmlaktion06",true, false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Xmlaktion06List;
  }
  
  public List getE11Loeschtyp07Options() {
    e11Loeschtyp07List=createOptions(e11Loeschtyp07List, "f_e11loeschtyp07", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Loeschtyp07List;
  }
  
  public List getE11Xmlaktion08Options() {
    e11Xmlaktion08List=createOptions(e11Xmlaktion08List, "f_e11xmlaktion08",true, false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Xmlaktion08List;
  }
  
  public List getE11Xmlaktion09Options() {
    e11Xmlaktion09List=createOptions(e11Xmlaktion09List, "f_e11xmlaktion09", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Xmlaktion09List;
  }
   
  /**
   * The export lists and the Abfrageart list use the same context-free flag pattern as the search
   * and action lists above.
   */
  public List getStammExportOptions() {
    stammExportList=createOptions(stammExportList, "f_stammexport", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return stammExportList;
  }
  
  public List getPrtrExportOptions() {
    prtrExportList=createOptions(prtrExportList, "f_prtrexport", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrExportList;
  }
  
  public List getGfaExportOptions() {
    gfaExportList=createOptions(gfaExportList, "f_gfaexport", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaExportList;
  }
  
  public List getAuswertungAbfrartOptions() {
    auswertungAbfrartList=createOptions(auswertungAbfrartList, "f_auswertungabfrart", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return auswertungAbfrartList;
  }
  
 
  /**
   * The result is not stored in a field, so nothing from an earlier call is passed in and the bean
   * keeps no copy.
   */
  public List getAuswertungArtOptions() {
    return auswertungArtOptions();
  }
      
  /**
   * Called with all three arguments null. This property therefore always gets the context-free
   * variant, and callers needing arguments must go through the helper directly.
   */
  public List getModulwechselOptions() {
    return modulwechselOptions(null, null, null);
  }
      
  /**
   * Unlike the other stored lists, the held value is not handed back in, so each call starts from
   * scratch and overwrites it.
   */
  public List getUebergabeOptions() {
    uebergabeList=uebergabeOptions();
    return uebergabeList;
  }
 
  /**
   * Getters taking arguments are not JavaBean properties and must be invoked as methods. The year
   * and end-date strings go into the two slots right after the context title. The helper's
   * signature has several adjacent String parameters, so a swapped argument still compiles and
   * only shows up as a wrong list.
   */
  public List getR0001Options(UserObject userObject, String jahrerw, String blandenddat) {
    r0001List=createOptions(r0001List, "r0001", true,false,false, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r0001List;
  }

  /**
   * The only single-select getter that forwards a rights bean, the own-entries flag and a context
   * title; every other getter passes null, false, null there. Its second and third flags are both
   * true, a pattern shared only with r1002, r1004 and r1008.
   */
  public List getR0002Options(UserObject userObject, RechteBean rechteBean, boolean showOnlyOwn, String contextTitle, String jahrerw , String blandenddat) {
    r0002List=createOptions(r0002List, "r0002", true,true,true, false, userObject, rechteBean, showOnlyOwn, contextTitle, jahrerw, blandenddat, null, null, null, null, null);
    return r0002List;
  }

  /**
   * The multi-select builder takes three flags instead of four. The boolean after the three flags
   * here is showOnlyOwn, not a fourth flag.
   */
  public List getR0002MultiOptions(UserObject userObject,RechteBean rechteBean, boolean showOnlyOwn, String contextTitle, String jahrerw, String blandenddat) {
    r0002MultiList=createMultiOptions(r0002MultiList, "r0002", true,false,true, userObject, rechteBean, showOnlyOwn, contextTitle, jahrerw, blandenddat, null, null, null, null, null);
    return r0002MultiList;
  }

  public List getR0051Options(UserObject userObject, String jahrerw, String blandenddat) {
    r0051List=createOptions(r0051List, "r0051", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r0051List;
  }

  /**
   * Each Multi getter stores into its own field, so selecting from the single and the multi list
   * for the same key never overwrites the other's list.
   */
  public List getR0051MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r0051MultiList=createMultiOptions(r0051MultiList, "r0051", true,false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r0051MultiList;
  }

  public List getR1001Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1001List=createOptions(r1001List, "r1001", true,false,false, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1001List;
  }

  public List getR1001MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1001MultiList=createMultiOptions(r1001MultiList, "r1001", true,false,false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1001MultiList;
  }

  public List getR1002Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1002List=createOptions(r1002List, "r1002", true,true,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1002List;
  }

  public List getR1002MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1002MultiList=createMultiOptions(r1002MultiList, "r1002", true,false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1002MultiList;
  }

  public List getR1003Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1003List=createOptions(r1003List, "r1003", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1003List;
  }
  
  /**
   * Same key and flags as getR1003Options. Only the target field differs, giving a second
   * independent list for the same key.
   */
  public List getR1003_2Options(UserObject userObject, String jahrerw, String blandenddat) {
	    r1003_2List=createOptions(r1003_2List, "r1003", true,false,true, false, userObject, null, false, null, jahrerw,blandenddat, null, null, null, null, null);
	    return r1003_2List;
  }

  public List getR1003MultiOptions(UserObject userObject, String jahrerw, String blandenddat) { 
    r1003MultiList=createMultiOptions(r1003MultiList, "r1003", true, false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1003MultiList;
  }
  
  public List getR1004Options(UserObject userObject, String jahrerw, String blandenddat) { 
    r1004List=createOptions(r1004List, "r1004", true, true,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1004List;
  }
  
  public List getR1004MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1004MultiList=createMultiOptions(r1004MultiList, "r1004", true,false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1004MultiList;
  }
  
  public List getR1005Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1005List=createOptions(r1005List, "r1005", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1005List;
  }
  
  /**
   * r1006 has only a multi-select getter and no single-select counterpart.
   */
  public List getR1006MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1006MultiList=createMultiOptions(r1006MultiList, "r1006", true,false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1006MultiList;
  }
 
  public List getR1007Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1007List=createOptions(r1007List, "r1007", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1007List;
  }
  
  public List getR1008Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1008List=createOptions(r1008List, "r1008", true,true,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1008List;
  }
  
  public List getR1009Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1009List=createOptions(r1009List, "r1009", true, false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1009List;
  }
  
  public List getR1010Options(UserObject userObject, String jahrerw, String blandenddat) { 
    r1010List=createOptions(r1010List, "r1010", true, false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1010List;
  }
  public List getR1010MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1010MultiList=createMultiOptions(r1010MultiList, "r1010", true, false, true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1010MultiList;
  }
  
  public List getR1011Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1011List=createOptions(r1011List, "r1011", true, false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1011List;
  }
  
  public List getR1101Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1101List=createOptions(r1101List, "r1101", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1101List;
  }
   
  /**
   * Shares r1101List with the three-argument overload. Whichever variant ran last decides what the
   * field holds and what is passed in next time, so a filtered list can be handed to an unfiltered
   * call and vice versa. The two filters go into the last two slots.
   */
  public List getR1101Options(UserObject userObject,String jahrerw, String blandenddat, String bvrfilter, String gemfilter) {
    r1101List = createOptions(r1101List, "r1101", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, bvrfilter, gemfilter);
	return r1101List;
	}

  public List getR1101MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1101MultiList=createMultiOptions(r1101MultiList, "r1101", true, false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1101MultiList;
  }

  
  public List getR1102Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1102List=createOptions(r1102List, "r1102", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1102List;
  }
  
  /**
   * Shares r1102List with the unfiltered overload, with the same last-caller-wins effect on the
   * stored list.
   */
  public List getR1102Options(UserObject userObject, String jahrerw, String blandenddat, String bvrfilter, String gemfilter) {
	    r1102List=createOptions(r1102List, "r1102", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, bvrfilter, gemfilter);
	    return r1102List;
  }

  public List getR1102MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1102MultiList=createMultiOptions(r1102MultiList, "r1102", true, false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1102MultiList;
  }
 
  public List getR1103Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1103List=createOptions(r1103List, "r1103", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1103List;
  }
  
  /**
   * Shares r1103List with the unfiltered overload, with the same last-caller-wins effect on the
   * stored list.
   */
  public List getR1103Options(UserObject userObject, String jahrerw, String blandenddat, String bvrfilter, String gemfilter) {
	    r1103List=createOptions(r1103List, "r1103", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, bvrfilter, gemfilter);
	    return r1103List;
  }

  public List getR1103MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1103MultiList=createMultiOptions(r1103MultiList, "r1103", true, false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1103MultiList;
  }

  /**
   * r1105 and r1106 pass false as the third flag, like r0001 and r1001, unlike most other r-keys.
   */
  public List getR1105Options(UserObject userObject, String jahrerw, String blandenddat) {
     r1105List=createOptions(r1105List, "r1105", true,false,false, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
     return r1105List;
  }

  
  public List getR1106Options(UserObject userObject, String jahrerw, String blandenddat) {
	     r1106List=createOptions(r1106List, "r1106", true,false,false, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
	     return r1106List;
  }
  
   public List getR1201Options(UserObject userObject, String jahrerw, String blandenddat) {
     r1201List=createOptions(r1201List, "r1201", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
     return r1201List;
  }
   
   /**
    * bvcode goes into the slot directly after the end date, not into the filter slots used by the
    * r1101 to r1103 overloads. Both r1201 getters write r1201List, so the one called last
    * determines the stored list.
    */
   public List getR1201Options(UserObject userObject, String jahrerw, String blandenddat, String bvcode) {
	     r1201List=createOptions(r1201List, "r1201", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, bvcode, null, null, null, null);
	     return r1201List;
	  }
   
}

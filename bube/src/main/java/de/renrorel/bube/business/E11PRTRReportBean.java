/*
 * Builds a PRTR report object for one facility record by reading its plants, plant parts, emission
 * declarations and emissions through one Hibernate session, then deriving an activity list and
 * air-release rows from them. The four-argument loadEintrag opens a session and transaction and
 * hands off to the session overload. It commits on success, rolls back on any exception and closes
 * the session in every case once it was opened. The session overload runs three phases. It
 * collects distinct activities and all emissions, maps each emission through r3013 to PRTR
 * substances and sums loads per substance plus one PM10 row, then keeps rows above the r2005
 * threshold and attaches check lists. Every reference text is a single-value lookup whose where
 * clause first passes through whereReferenzDefault with the table name, jahr, land and user.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.E11PRTRReportObject;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PFreisListObject;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.PTaetListObject;
import de.renrorel.bube.object.PVabfListObject;
import de.renrorel.bube.object.PVabwListObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Holds no instance fields; each call creates its own loader beans, vectors and locals, so nothing
 * carries over from one call to the next.
 */
public class E11PRTRReportBean implements Serializable{

  private static final long serialVersionUID = -8485084504701435630L;

  /**
   * Logger für diese Klasse
   */
  private static final Logger log = Logger.getLogger(E11PRTRReportBean.class);

  /**
   * Named logger "database" receives the transaction begin, commit, rollback and close messages,
   * separate from the class logger used for debug tracing and parameter warnings.
   */
  private static final Logger database = Logger.getLogger("database");
  
  /**
   * Lädt einen Eintrag der E11PRTRReportDB.
   * 
   * @param intkey
   *            Identifikationsschlüssel, ohne den kein Datenbanklesezugriff
   *            möglich wäre.
   * @param userObject
   *            User, von dem aufgerufen wird.       
   * @param jahr
   *            Ausgabejahr des Berichts.           
   * @param land
   *            Das zu berichtende europäische Land.               
   * @return Applikationsseitiges Gegenstück eines Eintrages der E11PRTRReportDB.
   * @throws ParameterException
   *             Parameter fehlerhaft.
   * @throws HibernateException
   *             Datenbankfehler.
   * @throws Exception
   *             Sonstiger Fehler.
   */
  public E11PRTRReportObject loadEintrag(Long intkey, UserObject userObject, String jahr, String land) throws ParameterException, HibernateException,
      Exception {

    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> land: " + land);

    // Parameterprüfung

    if ((intkey == null)||(intkey < 0)||(userObject == null)||(BasicFunktionBean.isEmpty(jahr))) {
      // intkey must be non-null and not negative (0 passes), userObject must be non-null and jahr
      // non-empty per BasicFunktionBean.isEmpty; land is not checked and may be null or empty. The
      // same message goes to the warn log and into the ParameterException.
      log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder jahr (" + jahr+ ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder jahr (" + jahr+ ") nicht korrekt");
    }
    
    // Declared before the try blocks so that the commit, rollback and finally steps below can
    // reach the same session and transaction.
    Session sess = null;
    Transaction trx = null;
    E11PRTRReportObject item = null;
    
    try {
      database.info("Beginn der Datenbank-Transaktion");
      // Opening the session and beginning the transaction sit in their own try, so a failure here
      // is logged and rethrown before the work block and its rollback handling are entered.
      sess = HibernateSessionFactory.getSession();
      trx = sess.beginTransaction();
    }
    catch (HibernateException e) {
    // Hibernate failures while opening go to the database logger, any other failure to the class
    // logger; both are rethrown unchanged.
    database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    catch (Exception e) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    }
    
    try {
      // All loading happens in the session overload, which repeats the parameter check and
      // additionally requires a non-null session; it neither commits nor closes, so that stays
      // here.
      item = this.loadEintrag(intkey, userObject, jahr, land, sess);
      // The configuration flag decides whether commit goes through the session's current
      // transaction or through the trx reference returned by beginTransaction; both rollback paths
      // below use the same switch, so commit and rollback always act on the same kind of
      // reference.
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) sess.getTransaction().commit();
      else  trx.commit();
      database.info("Ende der Datenbank-Transaktion");
    } catch (HibernateException e) {
      // On a Hibernate error the transaction is rolled back and the original exception is
      // rethrown; if the rollback itself throws, that rollback exception propagates instead and
      // the original is only visible in the log.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) { 
          if ((sess != null)&&(sess.getTransaction() != null)) sess.getTransaction().rollback();
        }
        else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        // A rollback failure is logged with its plain toString rather than the full exception
        // string, then thrown.
        database.error("Rollbackfehler (" + e2 + ")");
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;
    } catch (Exception e) {
      // Any other exception takes the same rollback-and-rethrow path, here logged to the database
      // logger as well.
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
      try {
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) { 
          if ((sess != null)&&(sess.getTransaction() != null)) sess.getTransaction().rollback();
        }
        else {
          if (trx != null) trx.rollback();
        }
      } catch (Exception e2) {
        database.error("Rollbackfehler (" + e2 + ")");
        throw e2;
      }
      database.info("Rollback der Datenbank-Transaktion");
      throw e;      
    } finally {
        // Runs after commit or rollback; a failing close is logged and thrown, and by Java rules
        // that exception replaces any exception already on its way out of the try.
        if (sess != null) {
            try {
              sess.close();
            } catch (Exception e2) {
              database.error("Session konnte nicht geschlossen werden (" + e2 + ")");
              throw e2;
            }
        }
    }
    // Reached only after a successful commit; the session overload always returns a new report
    // object, so item is never null on this path.
    log.debug("Rückgabeparameter <- " + item);
    return item;
  }
  
  /**
   * Lädt einen Eintrag der E11PRTRReportDB.
   * 
   * @param intkey
   *            Identifikationsschlüssel, ohne den kein Datenbanklesezugriff
   *            möglich wäre.
   * @param userObject
   *            User, von dem aufgerufen wird.  
   * @param jahr
   *            Ausgabejahr des Berichts.      
   * @param land
   *            Das zu berichtende europäische Land.                       
   * @param sess
   *            Existierende Hibernate-Session
   * @return Applikationsseitiges Gegenstück eines Eintrages der E11PRTRReportDB.
   * @throws ParameterException
   *             Parameter fehlerhaft.
   * @throws HibernateException
   *             Datenbankfehler.
   * @throws Exception
   *             Sonstiger Fehler.
   */
  public E11PRTRReportObject loadEintrag(Long intkey, UserObject userObject, String jahr, String land, Session sess) throws ParameterException, HibernateException,
      Exception {

    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> intkey: " + intkey);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> land: " + land);
    log.debug("Methodenparameter -> sess: " + sess);

    // Parameterprüfung
    if ((intkey == null)||(intkey < 0)||(userObject == null)||(BasicFunktionBean.isEmpty(jahr))
     ||(sess == null)) {
      // Same checks as the outer overload plus a non-null session. The caller owns sess and its
      // transaction; this method only reads through it and leaves commit, rollback and closing to
      // the caller.
      log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), jahr ("+ jahr+ ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), jahr ("+ jahr+ ") oder sess (" + sess + ") nicht korrekt");
    }
    
    // Datenbankobjekte
    E11PRTRReportObject item = new E11PRTRReportObject();

    // Methodenaufrufe    
    EBetrstBean eBetrstBean = new EBetrstBean();
    // Every loader bean is created per call and is always handed the passed session, so all their
    // reads run inside the caller's transaction.
    SArbBean sArbBean = new SArbBean();
    PBetriebBean pBetriebBean = new PBetriebBean();
    EAnlageBean eAnlageBean = new EAnlageBean();
    EAnBean eAnBean = new EAnBean();
    EEvBean eEvBean = new EEvBean();
    EEmisBean eEmisBean = new EEmisBean();        
    PTaetListBean pTaetListBean = new PTaetListBean();
    PFreisListBean pFreisListBean = new PFreisListBean();
    PVabwListBean pVabwListBean = new PVabwListBean();
    PVabfListBean pVabfListBean = new PVabfListBean();
    
    // Datenbankobjekte
    EBetrstObject eBetrstObject = null;
    SArbObject sArbObject = null;
    PBetriebObject pBetriebObject = null;
    EAnlageObject[] eAnlageObject = null;
    EAnObject[] eAnObject = null;
    EEvObject[] eEvObject = null;
    EEmisObject[] eEmisObject = null;
    // eEmisObjectAll is the array form of eEmisVector, holding every emission collected from all
    // plants and parts in collection order; the backward scan in phase two relies on that order.
    EEmisObject[] eEmisObjectAll = null;
    PTaetListObject pTaetListObject_Temp = null;
    PTaetListObject[] pTaetListObject = null;
    PFreisObject pFreisObject_Luft = null;
    PFreisObject[] pFreisObject_Luft_List = null;
    // pFreisObject_Luft_List_All holds one air row per PRTR substance plus the optional PM10 row
    // before threshold filtering, while pFreisObject_Luft_List keeps only the rows that pass the
    // threshold.
    PFreisObject[] pFreisObject_Luft_List_All = null;
    PFreisListObject pFreisListObject_Luft_Temp = null;
    PFreisListObject[] pFreisListObject_Luft = null;
    PTaetListObject[] pTaetListObject_CheckList = null;
    PFreisListObject[] pFreisListObject_CheckList = null;
    PVabwListObject[] pVabwListObject_CheckList = null;
    PVabfListObject[] pVabfListObject_CheckList = null;
    
    // Hilfsobjekte  
    Vector eEmisVector = new Vector(1, 1);
    // pTaetListVector holds distinct activities, pFreisVector_Luft_All the summed row per PRTR
    // substance, and pFreisVector_Luft with pFreisListVector_Luft the rows that passed the
    // threshold, filled in parallel.
    Vector pTaetListVector = new Vector(1, 1);
    Vector pFreisVector_Luft = new Vector(1, 1);
    Vector pFreisVector_Luft_All = new Vector(1, 1);
    Vector pFreisListVector_Luft = new Vector(1, 1);
    String where = null;
    String where2 = null;
    // jfracht and biofracht hold the load of one emission for one r3013 key; they are reset per
    // key and then raised by the running total already stored for the same substance.
    double jfracht = 0;
    double biofracht = 0;

    // Index of the matching activity in pTaetListVector, or -1 when no entry with the same nrprtr
    // and nrivu exists.
    int isPTaetListVectorId = -1;
    
    // Index of the existing air row for the current PRTR substance in pFreisVector_Luft_All, or -1
    // when this is the first contribution.
    int isPFreisVector_LuftId = -1;
    
    String stoffnr = null;
    String stoffnr2 = null;
    String mediumktext = null;
    String stoffnrktext = null;
    String bestimktext = null;
    String bvcodektext = null;
    String htprtrktext = null;
    String nrprtrktext = null;
    String nrivuktext = null;
    
    BigDecimal sfaktor = null;
    BigDecimal schwellw = null;
    
    // Receives all r3013 keys matching one emission's substance and, where set, its aggregate
    // number; one emission can therefore feed several PRTR substances.
    Object[] r3013SchlObject = null;
    
    // A single timestamp is taken once and shared, so every row created in this call gets the same
    // aenddat.
    Date datum = new Date();
    
    // isPM10 turns true once any emission has aggrnr "1" or "4" and then causes one extra row
    // after phase two; jfrachtPM10 is the running sum over all such emissions, never reset inside
    // the loop.
    boolean isPM10 = false;
    double jfrachtPM10 = 0;

    try {
        // If the facility record is null nothing is collected: the report gets an empty activity
        // array, an empty air list, a null pFreisObject_Luft and null check lists.
        eBetrstObject = eBetrstBean.loadEintrag(intkey, userObject, sess);
      
        if (eBetrstObject != null){
            
          // refkey leads to the SArb record and, through loadSArbRefEintrag, to the PRTR operating
          // record; without it pBetriebObject stays null, so new rows get no refkey or jahr and
          // the check lists are skipped.
          if (eBetrstObject.getRefkey() != null){
            
              sArbObject = sArbBean.loadEintrag(eBetrstObject.getRefkey(), userObject, sess);
              
              pBetriebObject = pBetriebBean.loadSArbRefEintrag(eBetrstObject.getRefkey(), userObject, sess);
              
          }
    
          // Plants are read by the facility's own intkey, independent of whether refkey was set.
          if (eBetrstObject.getIntkey() != null) {
            
              // Anlagen lesen                 
              eAnlageObject = eAnlageBean.loadEintraege(eBetrstObject.getIntkey(), sess);
              
              if (eAnlageObject != null){

                for (int i = 0;i < eAnlageObject.length;i++){
                  
                    if (eAnlageObject[i] != null){
                      
                        // Reset before the search so an index found for the previous plant cannot
                        // be reused.
                        isPTaetListVectorId = -1;
                    
                        if (eAnlageObject[i].getIntkey() != null) {
                        
                            // A plant with an empty nrprtr or nrprtr "999" contributes neither an
                            // activity nor plant-level emissions, but its parts are still examined
                            // below and may contribute on their own.
                            if (BasicFunktionBean.isNotEmpty(eAnlageObject[i].getNrprtr()) && !"999".equals(eAnlageObject[i].getNrprtr())){
                              
                              // 1) Taetigkeiten - Taetigkeiten sammeln - Anlagen
                              for (int j = 0; j < pTaetListVector.size(); j++) {
                                  // Linear search for an existing activity with the same pair of
                                  // nrprtr and nrivu; stored entries with an empty nrprtr or nrivu
                                  // are never matched.
                                  if (pTaetListVector.get(j) != null&& BasicFunktionBean.isNotEmpty(((PTaetListObject)pTaetListVector.get(j)).getNrprtr())
                                                                     && BasicFunktionBean.isNotEmpty(((PTaetListObject)pTaetListVector.get(j)).getNrivu())){
                                    if (eAnlageObject[i].getNrprtr().equals(((PTaetListObject)pTaetListVector.get(j)).getNrprtr()) 
                                      && ((PTaetListObject)pTaetListVector.get(j)).getNrivu().equals(eAnlageObject[i].getNrivu())){
                                    
                                        // The first match wins; the vector holds at most one entry
                                        // per pair because new entries are only added when no
                                        // match exists.
                                        isPTaetListVectorId = j;
                                        break;
                                        
                                    }
                                      
                                  }
                                    
                              }
                              
                              // Found: the existing activity is kept and only its htprtr may
                              // change. Not found: a new activity is built with texts from r0001,
                              // r1103 and r1102.
                              if (isPTaetListVectorId != -1 && pTaetListVector.get(isPTaetListVectorId) != null){
                              
                                  // Upgrade rule: if the stored htprtr is empty or "N" and this
                                  // plant's htprtr is "J", the stored value is replaced by the
                                  // r0001 ktext for the plant's key; every other combination
                                  // leaves the activity unchanged.
                                  pTaetListObject_Temp = (PTaetListObject)pTaetListVector.get(isPTaetListVectorId);
                                  
                                  // HTPRTR-Schlüssels
                                  if ((BasicFunktionBean.isEmpty(pTaetListObject_Temp.getHtprtr()) || "N".equals(pTaetListObject_Temp.getHtprtr())) && BasicFunktionBean.isNotEmpty(eAnlageObject[i].getHtprtr()) && "J".equals(eAnlageObject[i].getHtprtr())){
                                  
                                    // R0001
                                    where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(eAnlageObject[i].getHtprtr()) + "'"; 
                                    
                                    where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r0001", jahr, land, userObject);
                                    
                                    // findDBValue reads the single ktext column of r0001 under the
                                    // built condition; the returned value is stored without a
                                    // check.
                                    htprtrktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r0001", where2, Hibernate.STRING, sess);
                                    
                                    pTaetListObject_Temp.setHtprtr(htprtrktext);
                                    
                                    pTaetListVector.set(isPTaetListVectorId, pTaetListObject_Temp);
                                      
                                  }
                                   
                              }
                              else{
                                  
                                  // R0001
                                  where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(eAnlageObject[i].getHtprtr()) + "'"; 
                                    
                                  // Each key is passed through maskInstrSQL before it is embedded
                                  // in the quoted literal, and the resulting clause through
                                  // whereReferenzDefault with the table name, jahr, land and user,
                                  // so the texts follow the report year and country.
                                  where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r0001", jahr, land, userObject);
                                  
                                  htprtrktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r0001", where2, Hibernate.STRING, sess);
                                  
                                  // R1103
                                  where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(eAnlageObject[i].getNrprtr()) + "'"; 
                                    
                                  where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r1103", jahr, land, userObject);
                                  
                                  nrprtrktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1103", where2, Hibernate.STRING, sess);
                                  
                                  // R1102
                                  where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(eAnlageObject[i].getNrivu()) + "'"; 
                                    
                                  where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r1102", jahr, land, userObject);
                                  
                                  nrivuktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1102", where2, Hibernate.STRING, sess);
                                  
                                  // New activity: nrprtr and nrivu come from the plant, the three
                                  // texts from the lookups above; fields not set here keep the
                                  // object's defaults.
                                  pTaetListObject_Temp = new PTaetListObject();
                                  pTaetListObject_Temp.setNrprtr(eAnlageObject[i].getNrprtr());
                                  pTaetListObject_Temp.setHtprtr(htprtrktext);
                                  pTaetListObject_Temp.setNrprtrktext(nrprtrktext);
                                  pTaetListObject_Temp.setNrivu(eAnlageObject[i].getNrivu());
                                  pTaetListObject_Temp.setNrivuktext(nrivuktext);
                                  // Appended so that later plants and parts with the same pair
                                  // update this entry instead of adding a second one.
                                  pTaetListVector.add(pTaetListObject_Temp); 
                                  
                              }
                              
                              // 2) xfrachten - Anlagen                           
                              eEvObject = eEvBean.loadEintraege(eAnlageObject[i].getIntkey(), false, null, sess);
                              
                              // Plant-level declarations are loaded with a null part key; for each
                              // declaration with an intkey, its emissions are appended to
                              // eEmisVector, and null declarations or null emissions are skipped.
                              if (eEvObject != null){
                                
                                  for (int j = 0;j < eEvObject.length;j++){
                                    
                                      if (eEvObject[j] != null && eEvObject[j].getIntkey() != null){
                                          
                                          eEmisObject = eEmisBean.loadEintraege(eEvObject[j].getIntkey(), sess);
                                          
                                          if (eEmisObject != null){
                                            
                                              for (int k = 0;k < eEmisObject.length;k++){
                                                
                                                if (eEmisObject[k] != null) eEmisVector.add(eEmisObject[k]);
                                                
                                              }
                                              
                                          }
                                        
                                      }
                                    
                                  }
                                  
                              }                                
                                        
                            }

                            // Anlagenteilobjekte lesen
                            eAnObject = eAnBean.loadEintraege(eAnlageObject[i].getIntkey(), sess);
                                                
                            // Parts are read for every plant with an intkey, even when the plant
                            // itself was excluded by its nrprtr.
                            if (eAnObject != null){
                              
                                for (int j = 0;j < eAnObject.length;j++){
                                  
                                    if (eAnObject[j] != null){
                                      
                                        // Reset per part so the search result of the previous part
                                        // cannot leak into this one.
                                        isPTaetListVectorId = -1;
                                        
                                        if (eAnObject[j].getIntkey() != null){
                                          
                                            // Same activity rule as for plants, applied to the
                                            // part's own nrprtr and nrivu; parts and plants share
                                            // one activity list, so a part can upgrade or reuse an
                                            // activity created by a plant.
                                            if (BasicFunktionBean.isNotEmpty(eAnObject[j].getNrprtr()) && !"999".equals(eAnObject[j].getNrprtr())){
                                              
                                              // 1) Taetigkeiten - Taetigkeiten sammeln - Anlagenteilobjekte
                                              for (int k = 0; k < pTaetListVector.size(); k++) {
                                                  if (pTaetListVector.get(k) != null&& BasicFunktionBean.isNotEmpty(((PTaetListObject)pTaetListVector.get(k)).getNrprtr())
                                                                                     && BasicFunktionBean.isNotEmpty(((PTaetListObject)pTaetListVector.get(k)).getNrivu())){  
                                                    if (eAnObject[j].getNrprtr().equals(((PTaetListObject)pTaetListVector.get(k)).getNrprtr()) 
                                                      && ((PTaetListObject)pTaetListVector.get(k)).getNrivu().equals(eAnObject[j].getNrivu())){
                                                    
                                                        isPTaetListVectorId = k;
                                                        break;
                                                        
                                                    }
                                                      
                                                  }
                                                           
                                              }
                                              
                                              if (isPTaetListVectorId != -1 && pTaetListVector.get(isPTaetListVectorId) != null ){
                                              
                                                  pTaetListObject_Temp = (PTaetListObject)pTaetListVector.get(isPTaetListVectorId);
                                                  
                                                  // HTPRTR-Schlüssels
                                                  if ((BasicFunktionBean.isEmpty(pTaetListObject_Temp.getHtprtr()) || "N".equals(pTaetListObject_Temp.getHtprtr())) && BasicFunktionBean.isNotEmpty(eAnObject[j].getHtprtr()) && "J".equals(eAnObject[j].getHtprtr())){
                                                  
                                                    // R0001
                                                    where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(eAnObject[j].getHtprtr()) + "'"; 
                                                    
                                                    where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r0001", jahr, land, userObject);
                                                    
                                                    htprtrktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r0001", where2, Hibernate.STRING, sess);
                                                    
                                                    pTaetListObject_Temp.setHtprtr(htprtrktext);
                                                    
                                                    pTaetListVector.set(isPTaetListVectorId, pTaetListObject_Temp);
                                                      
                                                  }
                                                   
                                              }
                                              else{
                                                  
                                                  // R0001
                                                  where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(eAnObject[j].getHtprtr()) + "'"; 
                                                    
                                                  where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r0001", jahr, land, userObject);
                                                  
                                                  htprtrktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r0001", where2, Hibernate.STRING, sess);
                                                  
                                                  // R1103
                                                  where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(eAnObject[j].getNrprtr()) + "'"; 
                                                    
                                                  where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r1103", jahr, land, userObject);
                                                  
                                                  nrprtrktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1103", where2, Hibernate.STRING, sess);
                                                  
                                                  // R1102
                                                  where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(eAnObject[j].getNrivu()) + "'"; 
                                                    
                                                  where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r1102", jahr, land, userObject);
                                                  
                                                  nrivuktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1102", where2, Hibernate.STRING, sess);
                                                  
                                                  // Unlike the plant branch, this one sets intkey,
                                                  // geheim and sGeheimk explicitly to null on the new
                                                  // activity.
                                                  pTaetListObject_Temp = new PTaetListObject();
                                                  pTaetListObject_Temp.setIntkey(null);
                                                  pTaetListObject_Temp.setNrprtr(eAnObject[j].getNrprtr());
                                                  pTaetListObject_Temp.setHtprtr(htprtrktext);
                                                  pTaetListObject_Temp.setGeheim(null);
                                                  pTaetListObject_Temp.setNrprtrktext(nrprtrktext);
                                                  pTaetListObject_Temp.setNrivu(eAnObject[j].getNrivu());
                                                  pTaetListObject_Temp.setNrivuktext(nrivuktext);
                                                  pTaetListObject_Temp.setSGeheimk(null);
                                                  pTaetListVector.add(pTaetListObject_Temp); 
                                                  
                                              }
                                                
                                            }

                                            // 2) xfrachten - Anlagenteilobjekte
                                            if ((BasicFunktionBean.isNotEmpty(eAnlageObject[i].getNrprtr()) && !"999".equals(eAnlageObject[i].getNrprtr())) || (BasicFunktionBean.isNotEmpty(eAnObject[j].getNrprtr()) && !"999".equals(eAnObject[j].getNrprtr()))){
                                                                              
                                              // Part-level emissions are collected when either the
                                              // plant or the part has a valid nrprtr: plant "999"
                                              // with a part carrying a real nrprtr is collected,
                                              // both "999" or empty is skipped. The call passes
                                              // the plant key together with the part key.
                                              eEvObject = eEvBean.loadEintraege(eAnlageObject[i].getIntkey(), false, eAnObject[j].getIntkey(), sess);
                                              
                                              if (eEvObject != null){
                                                
                                                  for (int k = 0;k < eEvObject.length;k++){
                                                    
                                                      if (eEvObject[k] != null && eEvObject[k].getIntkey() != null){
                                                          
                                                          eEmisObject = eEmisBean.loadEintraege(eEvObject[k].getIntkey(), sess);
                                                          
                                                          if (eEmisObject != null){
                                                            
                                                              for (int l = 0;l < eEmisObject.length;l++){
                                                                
                                                                if (eEmisObject[l] != null) eEmisVector.add(eEmisObject[l]);
                                                                
                                                              }
                                                              
                                                          }
                                                        
                                                      }
                                                    
                                                  }
                                                  
                                              }
                                                        
                                            }
                                            
                                        }
                                      
                                    }
                                  
                                }                            
                              
                            }
                            
                        }
                    
                    }
                  
                }
                              
              }
    
          }
          
        }
        
        // 1) Taetigkeiten - Taetigkeiten
        if (pTaetListVector != null && pTaetListVector.size() > 0 ) pTaetListObject = (PTaetListObject[]) pTaetListVector.toArray(new PTaetListObject[pTaetListVector.size()]);
        else pTaetListObject = new PTaetListObject[0];
        
        // 2) xfrachten
        if (eEmisVector != null && eEmisVector.size() > 0 ) eEmisObjectAll = (EEmisObject[]) eEmisVector.toArray(new EEmisObject[eEmisVector.size()]);
        else eEmisObjectAll = null;

        // Phase two: each collected emission is mapped through r3013 to PRTR substances, and the
        // loads are summed into one air row per PRTR substance.
        if (eEmisObjectAll != null){
          
            for (int i = 0;i < eEmisObjectAll.length;i++){
                                
                if (eEmisObjectAll[i] != null){
                  
                    // Emissions without stoffnr are skipped entirely, including the PM10 step
                    // further down.
                    if (BasicFunktionBean.isNotEmpty(eEmisObjectAll[i].getStoffnr())){

                        where = "refestf='" + SQLBasicFunktionBean.maskInstrSQL(eEmisObjectAll[i].getStoffnr()) + "'"; 
                        
                        // With an aggrnr set, r3013 rows for that aggrnr or without any aggrnr
                        // match; without one the condition does not restrict aggrnr.
                        if (BasicFunktionBean.isNotEmpty(eEmisObjectAll[i].getAggrnr())) where = where + " AND (aggrnr='" + SQLBasicFunktionBean.maskInstrSQL(eEmisObjectAll[i].getAggrnr()) + "' OR aggrnr IS NULL)";
                        
                        where = SQLBerechtigungBean.whereReferenzDefault(where, "r3013", jahr, land, userObject); 
                            
                        // findDBValues returns all matching schl values; each non-null key is
                        // handled as its own contribution with its own factor and target
                        // substance.
                        r3013SchlObject = SQLBasicFunktionBean.findDBValues("schl", "r3013", where, Hibernate.STRING, sess);
                        
                        if (r3013SchlObject != null){
                          
                          for (int n = 0;n < r3013SchlObject.length;n++){
                            
                            if (r3013SchlObject[n] != null){
                              
                                // Reset per key so a null factor or null gesamt leaves this
                                // contribution at 0 instead of reusing the previous value.
                                jfracht = 0;

                                biofracht = 0;
                              
                                isPFreisVector_LuftId = -1;
                                                                
                                where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL((String)r3013SchlObject[n]) + "'"; 
                                
                                where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r3013", jahr, land, userObject);                                
                                                                
                                // sfaktor and refpstf are read with two separate lookups on the
                                // same r3013 key; refpstf becomes the PRTR substance the load is
                                // booked under.
                                sfaktor = (BigDecimal)SQLBasicFunktionBean.findDBValue("sfaktor", "r3013", where2, Hibernate.BIG_DECIMAL, sess);
                                
                                stoffnr = (String)SQLBasicFunktionBean.findDBValue("refpstf", "r3013", where2, Hibernate.STRING, sess);
                                
                                // Load is gesamt times sfaktor, e.g. gesamt 2.5 and sfaktor 0.4
                                // give jfracht 1.0. If either is null jfracht stays 0, yet a row
                                // is still created or updated below. The flag selects BigDecimal
                                // or double multiplication; both end as a double.
                                if (sfaktor != null && eEmisObjectAll[i].getGesamt() != null){
                                  
                                     if (Constants.CONFIG_BIGDECIMAL_CALC){
                                       
                                       jfracht = eEmisObjectAll[i].getGesamt().multiply(sfaktor).doubleValue();
                                       
                                     }
                                     else{
                                       
                                         jfracht = eEmisObjectAll[i].getGesamt().doubleValue()*sfaktor.doubleValue();
                                         
                                     }
    
                                }
                                
                               // biofracht is the emission's own biofracht as a double, not scaled
                               // by sfaktor, and it is only taken when sfaktor and gesamt are both
                               // present; otherwise it stays 0.
                               if (sfaktor != null && eEmisObjectAll[i].getGesamt() != null){
                                 
                                   BigDecimal biofrachtValue = eEmisObjectAll[i].getBiofracht();
                                                                      
                                   if (biofrachtValue == null) biofracht = 0;
                                   else{
                                     
                                       if (Constants.CONFIG_BIGDECIMAL_CALC){
                                          
                                         biofracht = biofrachtValue.doubleValue();
                                         
                                       }
                                       else{
                                         
                                           biofracht = biofrachtValue.doubleValue();
                                           
                                       }
                                       
                                   }

                                }
                                
                                // Without a target PRTR substance the contribution is dropped and
                                // no row is touched.
                                if (BasicFunktionBean.isNotEmpty(stoffnr)){
                                  
                                    // Linear search for the row already holding this PRTR
                                    // substance; the first match is used.
                                    for (int j = 0; j < pFreisVector_Luft_All.size(); j++) {
                                          
                                          if (pFreisVector_Luft_All.get(j) != null){
                                            
                                              if (BasicFunktionBean.isNotEmpty(((PFreisObject)pFreisVector_Luft_All.get(j)).getStoffnr()) && stoffnr.equals(((PFreisObject)pFreisVector_Luft_All.get(j)).getStoffnr())){
                                                
                                                   isPFreisVector_LuftId = j;
                                                   break;
                                                   
                                              }
                                            
                                          }
                                            
                                    }
                                      
                                    if (isPFreisVector_LuftId != -1 && pFreisVector_Luft_All.get(isPFreisVector_LuftId) != null){
                                      
                                        pFreisObject_Luft = (PFreisObject)pFreisVector_Luft_All.get(isPFreisVector_LuftId);                                      
                                        
                                        // Adds the row's previous total, e.g. stored 3.0 plus this
                                        // contribution 1.0 gives 4.0, written back as a
                                        // BigDecimal; a null stored total simply takes the
                                        // contribution.
                                        if (pFreisObject_Luft.getJfracht() != null){
                                          
                                            if (Constants.CONFIG_BIGDECIMAL_CALC){
                                               
                                              jfracht = BasicFunktionBean.convertDoubleToBigDecimal(jfracht).add(pFreisObject_Luft.getJfracht()).doubleValue();                                              
                                              
                                            }
                                            else{
                                              
                                               jfracht = pFreisObject_Luft.getJfracht().doubleValue()+jfracht;
                                                
                                            }
                                              
                                        }                                         
                                        
                                        pFreisObject_Luft.setJfracht(BasicFunktionBean.convertDoubleToBigDecimal(jfracht));
                                        
                                        // biofracht is accumulated the same way as jfracht and
                                        // written back after the addition.
                                        if (pFreisObject_Luft.getBiofracht() != null){
                                          
                                            if (Constants.CONFIG_BIGDECIMAL_CALC){
                                               
                                              biofracht = BasicFunktionBean.convertDoubleToBigDecimal(biofracht).add(pFreisObject_Luft.getBiofracht()).doubleValue();  
                                              
                                            }
                                            else{
                                              
                                                biofracht = pFreisObject_Luft.getBiofracht().doubleValue()+biofracht;
                                                
                                            }
                                              
                                        }                                         
                                        
                                        pFreisObject_Luft.setBiofracht(BasicFunktionBean.convertDoubleToBigDecimal(biofracht));                                        
                                        
                                        // Scans the current emission and all earlier ones; when an
                                        // earlier emission's stoffnr equals this PRTR substance
                                        // and its gesamt is smaller than the current one, bestim
                                        // and bvcode are taken from the current emission. Example:
                                        // earlier gesamt 5, current 8, so the current ermartkm
                                        // wins. For j equal to i the strict comparison never
                                        // holds.
                                        for (int j = i;j >= 0;j = j-1){
                                          
                                            if (eEmisObjectAll[j] != null){
                                              
                                                stoffnr2 = eEmisObjectAll[j].getStoffnr();                                              
                                                
                                                if (BasicFunktionBean.isNotEmpty(stoffnr2) && stoffnr2.equals(stoffnr) && eEmisObjectAll[i].getGesamt() != null && eEmisObjectAll[j].getGesamt() != null && eEmisObjectAll[i].getGesamt().doubleValue() > eEmisObjectAll[j].getGesamt().doubleValue()){
                                                  
                                                    pFreisObject_Luft.setBestim(eEmisObjectAll[i].getErmartkm());
                                                    
                                                    if (BasicFunktionBean.isNotEmpty(eEmisObjectAll[i].getErmartkm())){
                                                      
                                                        // Method code mapping: "M" gives "OTH (M)", "C"
                                                        // gives "OTH (C)", "E" gives "Sonstiges (E)", and
                                                        // any other or empty code gives null.
                                                        if ("M".equals(eEmisObjectAll[i].getErmartkm())) pFreisObject_Luft.setBvcode("OTH (M)");
                                                        else if ("C".equals(eEmisObjectAll[i].getErmartkm())) pFreisObject_Luft.setBvcode("OTH (C)");
                                                        else if ("E".equals(eEmisObjectAll[i].getErmartkm())) pFreisObject_Luft.setBvcode("Sonstiges (E)");
                                                        else pFreisObject_Luft.setBvcode(null);

                                                     }
                                                    else pFreisObject_Luft.setBvcode(null);
                                                    
                                                    
                                                }
                                                                                                
                                            }
                                          
                                        }
                                        
                                        pFreisVector_Luft_All.set(isPFreisVector_LuftId, pFreisObject_Luft);
                                        
                                    }
                                    else{
                                    
                                        // First contribution for this substance: a new air row
                                        // with medium "L", this contribution as its jfracht and
                                        // biofracht, and bestim and bvcode from this emission.
                                        pFreisObject_Luft = new PFreisObject();
                                        pFreisObject_Luft.setIntkey(null);
                                        pFreisObject_Luft.setRefkat(null);
                                        // refkey and, below, jahr come from the PRTR operating
                                        // record and stay unset when it is null.
                                        if (pBetriebObject != null) pFreisObject_Luft.setRefkey(pBetriebObject.getIntkey());
                                        pFreisObject_Luft.setMedium("L");
                                        pFreisObject_Luft.setStoffnr(stoffnr);
                                        pFreisObject_Luft.setJfracht(BasicFunktionBean.convertDoubleToBigDecimal(jfracht));
                                        pFreisObject_Luft.setVfracht(null);
                                        pFreisObject_Luft.setBamenge(null);
                                        pFreisObject_Luft.setBestim(eEmisObjectAll[i].getErmartkm());
                                        pFreisObject_Luft.setBiofracht(BasicFunktionBean.convertDoubleToBigDecimal(biofracht));
                                        
                                        if (BasicFunktionBean.isNotEmpty(eEmisObjectAll[i].getErmartkm())){
                                          
                                            if ("M".equals(eEmisObjectAll[i].getErmartkm())) pFreisObject_Luft.setBvcode("OTH (M)");
                                            else if ("C".equals(eEmisObjectAll[i].getErmartkm())) pFreisObject_Luft.setBvcode("OTH (C)");
                                            else if ("E".equals(eEmisObjectAll[i].getErmartkm())) pFreisObject_Luft.setBvcode("Sonstiges (E)");
                                            else pFreisObject_Luft.setBvcode(null);

                                         }
                                        else pFreisObject_Luft.setBvcode(null);
                                        
                                        pFreisObject_Luft.setBvmet(null);
                                        pFreisObject_Luft.setGeheim(null);
                                        pFreisObject_Luft.setGeheimk(null);
                                        pFreisObject_Luft.setGeheimd(null);
                                        pFreisObject_Luft.setBgeheimb(null);
                                        
                                        if (pBetriebObject != null) pFreisObject_Luft.setJahr(pBetriebObject.getJahr());
                                        
                                        pFreisObject_Luft.setAenddat(datum);
                                        
                                        pFreisVector_Luft_All.add(pFreisObject_Luft);
                                        
                                    }
                                    
                                }

                            }
                            
                          }
                          
                        }      
                        
                        if (BasicFunktionBean.isNotEmpty(eEmisObjectAll[i].getAggrnr())){
                          
                            // Emissions with aggrnr "1" or "4" add gesamt times pm10ant divided by
                            // 100 to the PM10 total, e.g. gesamt 200 and pm10ant 30 add 60. isPM10
                            // is set even when pm10ant or gesamt is null, so the extra row can end
                            // up with total 0.
                            if ("1".equals(eEmisObjectAll[i].getAggrnr()) || "4".equals(eEmisObjectAll[i].getAggrnr())){
                              
                                isPM10 = true;
                                
                                if (eEmisObjectAll[i].getPm10ant() != null && eEmisObjectAll[i].getGesamt() != null){
                                  
                                    if (Constants.CONFIG_BIGDECIMAL_CALC){
                                      
                                      // In BigDecimal mode the division goes through
                                      // divideBigDecimal, and the running sum is converted to
                                      // BigDecimal and back to double on every addition.
                                      jfrachtPM10 = BasicFunktionBean.convertDoubleToBigDecimal(jfrachtPM10).add(BasicFunktionBean.divideBigDecimal(eEmisObjectAll[i].getGesamt().multiply(eEmisObjectAll[i].getPm10ant()),new BigDecimal(100))).doubleValue();
                                      
                                    }
                                    else{
                                    
                                        jfrachtPM10 = jfrachtPM10+(eEmisObjectAll[i].getGesamt().doubleValue()*eEmisObjectAll[i].getPm10ant().doubleValue())/100;
                                        
                                    }
                                    
                                    
                                }
                              
                            }
                          
                          
                        }
                
                    }
                    
                }
              
            } 
            
            // One extra air row with substance "086", medium "L" and fixed bestim "C" and bvcode
            // "OTH (C)" carries the PM10 total. It is appended without a search, so it is not
            // merged with any row already holding that substance.
            if (isPM10){
              
                pFreisObject_Luft = new PFreisObject();
                pFreisObject_Luft.setIntkey(null);
                pFreisObject_Luft.setRefkat(null);
                if (pBetriebObject != null) pFreisObject_Luft.setRefkey(pBetriebObject.getIntkey());
                pFreisObject_Luft.setMedium("L");
                pFreisObject_Luft.setStoffnr("086");
                pFreisObject_Luft.setJfracht(BasicFunktionBean.convertDoubleToBigDecimal(jfrachtPM10));
                pFreisObject_Luft.setVfracht(null);
                pFreisObject_Luft.setBamenge(null);
                pFreisObject_Luft.setBestim("C");
                pFreisObject_Luft.setBvcode("OTH (C)");
                pFreisObject_Luft.setBvmet(null);
                pFreisObject_Luft.setGeheim(null);
                pFreisObject_Luft.setGeheimk(null);
                pFreisObject_Luft.setGeheimd(null);
                pFreisObject_Luft.setBgeheimb(null);
                 
                if (pBetriebObject != null) pFreisObject_Luft.setJahr(pBetriebObject.getJahr());
                 
                pFreisObject_Luft.setAenddat(datum);
                 
                pFreisVector_Luft_All.add(pFreisObject_Luft);
              
            }
            
        }
        
        // Mögliche 3) PRTR-Freisetzungen (Luft) - PRTR-Freisetzungen
        if (pFreisVector_Luft_All != null && pFreisVector_Luft_All.size() > 0 ) pFreisObject_Luft_List_All = (PFreisObject[]) pFreisVector_Luft_All.toArray(new PFreisObject[pFreisVector_Luft_All.size()]);
        else pFreisObject_Luft_List_All = null;
        
        // Phase three: a row enters the report only if its jfracht is strictly above the r2005
        // threshold for its substance and medium, e.g. threshold 100 keeps 150 and drops exactly
        // 100. A missing threshold or a null jfracht drops the row.
        if (pFreisObject_Luft_List_All != null){
          
            for (int i = 0;i < pFreisObject_Luft_List_All.length;i++){
             
                if (pFreisObject_Luft_List_All[i] != null){
                  
                    where2 = "refpstf='" + SQLBasicFunktionBean.maskInstrSQL(pFreisObject_Luft_List_All[i].getStoffnr()) + "' AND refmed='" + SQLBasicFunktionBean.maskInstrSQL(pFreisObject_Luft_List_All[i].getMedium()) + "'";
                    
                    where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r2005", jahr, land, userObject);
                    
                    schwellw = (BigDecimal)SQLBasicFunktionBean.findDBValue("schwellw", "r2005", where2, Hibernate.BIG_DECIMAL, sess);
                    
                    if (schwellw != null && pFreisObject_Luft_List_All[i].getJfracht() != null && pFreisObject_Luft_List_All[i].getJfracht().doubleValue() > schwellw.doubleValue()){
                      
                        // Texts for the passing row are looked up for medium in r2002, substance
                        // in r2003 and method in r1201.
                        where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(pFreisObject_Luft_List_All[i].getMedium()) + "'"; 
                        
                        where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r2002", jahr, land, userObject);
                        
                        mediumktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r2002", where2, Hibernate.STRING, sess);
    
                        where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(pFreisObject_Luft_List_All[i].getStoffnr()) + "'"; 
                        
                        where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r2003", jahr, land, userObject);
                        
                        stoffnrktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r2003", where2, Hibernate.STRING, sess);
    
                        where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(pFreisObject_Luft_List_All[i].getBestim()) + "'"; 
                        
                        where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r1201", jahr, land, userObject);
                        
                        bestimktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1201", where2, Hibernate.STRING, sess);
                        
                        pFreisListObject_Luft_Temp = new PFreisListObject();
                        pFreisListObject_Luft_Temp.setIntkey(null);
                        pFreisListObject_Luft_Temp.setMedium(pFreisObject_Luft_List_All[i].getMedium());
                        pFreisListObject_Luft_Temp.setStoffnr(pFreisObject_Luft_List_All[i].getStoffnr());
                        pFreisListObject_Luft_Temp.setJfracht(pFreisObject_Luft_List_All[i].getJfracht());
                        pFreisListObject_Luft_Temp.setBestim(pFreisObject_Luft_List_All[i].getBestim());
                        pFreisListObject_Luft_Temp.setGeheim(null);
                        pFreisListObject_Luft_Temp.setMediumktext(mediumktext);
                        // changeStringNull is applied to the substance and method texts but not to
                        // the medium text, which is stored as returned.
                        pFreisListObject_Luft_Temp.setStoffnrktext(BasicFunktionBean.changeStringNull(stoffnrktext));
                        pFreisListObject_Luft_Temp.setBestimktext(BasicFunktionBean.changeStringNull(bestimktext));
                        
                        // Zusatzfelder
                        pFreisListObject_Luft_Temp.setVfracht(null);
                        pFreisListObject_Luft_Temp.setBiofracht(pFreisObject_Luft_List_All[i].getBiofracht());
                        
                        // Same code mapping as in phase two, except that unmatched or empty codes
                        // become an empty string here instead of null.
                        if (BasicFunktionBean.isNotEmpty(pFreisObject_Luft_List_All[i].getBestim())){
                          
                            if ("M".equals(pFreisObject_Luft_List_All[i].getBestim())) pFreisListObject_Luft_Temp.setBvcode("OTH (M)");
                            else if ("C".equals(pFreisObject_Luft_List_All[i].getBestim())) pFreisListObject_Luft_Temp.setBvcode("OTH (C)");
                            else if ("E".equals(pFreisObject_Luft_List_All[i].getBestim())) pFreisListObject_Luft_Temp.setBvcode("Sonstiges (E)");
                            else pFreisListObject_Luft_Temp.setBvcode("");

                         }
                        else pFreisListObject_Luft_Temp.setBvcode("");
                        
                        // The r2006 text is only looked up for a non-empty code; otherwise the
                        // text is set to an empty string without a database read.
                        if (BasicFunktionBean.isNotEmpty(pFreisListObject_Luft_Temp.getBvcode())){
                          
                            where2 = "schl='" + SQLBasicFunktionBean.maskInstrSQL(pFreisListObject_Luft_Temp.getBvcode()) + "'"; 
                            
                            where2 = SQLBerechtigungBean.whereReferenzDefault(where2, "r2006", jahr, land, userObject);
                            
                            bvcodektext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r2006", where2, Hibernate.STRING, sess);
                            
                            pFreisListObject_Luft_Temp.setBvcodektext(bvcodektext);
                            
                        }
                        else pFreisListObject_Luft_Temp.setBvcodektext("");
                        
                        pFreisListObject_Luft_Temp.setSchwellw(null);
                        pFreisListObject_Luft_Temp.setBamenge(null);
                        pFreisListObject_Luft_Temp.setJfrachtvorjahr(null);
                        pFreisListObject_Luft_Temp.setSGeheimk(null);
                        // Both vectors receive exactly one entry for each passing row in the same
                        // order, so list row n corresponds to PFreisObject n.
                        pFreisListVector_Luft.add(pFreisListObject_Luft_Temp);
                        
                        pFreisVector_Luft.add(pFreisObject_Luft_List_All[i]);
                        
                    }
                  
                }
              
            }
          
        }
        
        // Mögliche 3) PRTR-Freisetzungen (Luft) - Schwellwerte
        if (pFreisListVector_Luft != null && pFreisListVector_Luft.size() > 0 ) pFreisListObject_Luft = (PFreisListObject[]) pFreisListVector_Luft.toArray(new PFreisListObject[pFreisListVector_Luft.size()]);
        else pFreisListObject_Luft = new PFreisListObject[0];
        
        // Mögliche 3) PRTR-Freisetzungen (Luft) - Schwellwerte
        if (pFreisVector_Luft != null && pFreisVector_Luft.size() > 0 ) pFreisObject_Luft_List = (PFreisObject[]) pFreisVector_Luft.toArray(new PFreisObject[pFreisVector_Luft.size()]);
        else pFreisObject_Luft_List = null;
        
        // Check lists are loaded for the operating record's intkey; without an operating record
        // all four check-list fields of the result remain null.
        if (pBetriebObject != null){
          
            // Prüfliste - Taetigkeiten
            pTaetListBean.loadListe(pBetriebObject.getIntkey(), "1", "ASC", userObject, jahr, land, true, sess);
            // Each bean is read with getListe right after its own loadListe call, and the returned
            // list is taken as the result of that load.
            pTaetListObject_CheckList = pTaetListBean.getListe();
            
            // Mögliche 3) PRTR-Freisetzungen (Luft) - Prüfliste
            pFreisListBean.loadListe(pBetriebObject.getIntkey(), null, false, "1", "ASC", userObject, jahr, land, true, sess);
            pFreisListObject_CheckList = pFreisListBean.getListe();
            
            // Schadstoffverbringungen (Abwasser) - Prüfliste
            pVabwListBean.loadListe(pBetriebObject.getIntkey(), false, "1", "ASC", userObject, jahr, land, true, sess);
            pVabwListObject_CheckList = pVabwListBean.getListe();   
            
            // Schadstoffverbringungen (Abfall) - Prüfliste
            pVabfListBean.loadListe(pBetriebObject.getIntkey(), null, false, null, "1", "ASC", userObject, jahr, land, true, sess);
            pVabfListObject_CheckList = pVabfListBean.getListe();
            
        }
              
        // The activity and air-list arrays are never null here, being empty arrays when nothing
        // was found, while pFreisObject_Luft is null when no row passed the threshold.
        item.setEBetrstObject(eBetrstObject);
        item.setSArbObject(sArbObject);
        item.setPBetriebObject(pBetriebObject);
        item.setPTaetListObject(pTaetListObject);
        item.setPFreisListObject_Luft(pFreisListObject_Luft);
        item.setPTaetListObject_CheckList(pTaetListObject_CheckList);
        item.setPFreisListObject_CheckList(pFreisListObject_CheckList);
        item.setPVabwListObject_CheckList(pVabwListObject_CheckList);
        item.setPVabfListObject_CheckList(pVabfListObject_CheckList);
        item.setPFreisObject_Luft(pFreisObject_Luft_List);

      }
      catch (HibernateException e) {
        // Errors are logged and rethrown unchanged; rollback is left to whoever owns the session,
        // such as the four-argument overload.
        log.error("**** Fehler: " + e + " ****");
        throw e;
      }
      catch (Exception e) {
        log.error("**** Fehler: " + e + " ****");
        throw e;
      }
      // A new report object is returned on every successful call, even when the facility record
      // was not found.
      log.debug("Rückgabeparameter <- " + item);
      return item;
  }
}

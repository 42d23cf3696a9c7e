package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * Data access for table s_arb. Methods taking a Session run inside the caller's transaction and
 * never commit. copyEintraege and matchMasterData open their own session, then commit or roll back
 * themselves.
 */
public class SArbBean extends AbstractBean<SArbObject, Long> implements Serializable {
    private static final Logger log = Logger.getLogger(SArbBean.class);
    private static final Logger database = Logger.getLogger("database");

    /**
     * Kopiert die Eintraege zur Key-Liste in das neue Jahr
     *
     * @Throws ParameterException wenn eine Methodenparameter nicht korrekt
     *         sind
     * @Throws HibernateException wenn eine Datenbankfehler aufgetreten ist
     * @Throws Exception wenn ein Fehler aufgetreten ist
     */
    public void copyEintraege(Long[] intkeys, String newJahr, UserObject userObject,
                              boolean saveDisableFields, boolean setUnique)
                                                     throws ParameterException, HibernateException, Exception {

  	    // Definition und Initialisierung der Variablen

		Session sess=null;
  	    Transaction trx=null;
  	    
  	    // Eingangsparameter protokollieren

  	    log.debug("Methodenbeginn");
  	    log.debug("Methodenparameter -> intkeys "+intkeys);
  	    log.debug("Methodenparameter -> newJahr "+newJahr);
  	    log.debug("Methodenparameter -> userObject: "+userObject);
  	    log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
  	    log.debug("Methodenparameter -> setUnique: "+setUnique);

  	    // Pruefung der Eingangsparameter

  	    if (intkeys==null || userObject==null) {
    	    log.warn("Methodenparameter intkeys ("+intkeys+") oder userObject ("+userObject+") nicht korrekt");
    	    throw new ParameterException("Methodenparameter intkeys ("+intkeys+") oder userObject ("+userObject+") nicht korrekt");
  	    }

  	    // **********************
  	    // * Datenbankbeginn   **
  	    // **********************
  	    
  	    try {
        	database.info("Beginn der Datenbank-Transaktion");
			sess=HibernateSessionFactory.getSession();
			trx=sess.beginTransaction();
	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e)); 
	    	throw e;
	    }
	    catch (Exception ex) {
	    	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex)); 
	    	throw ex;
	    }
	    	  	    
	    // Aufruf der interne Methode  

	    try {
	    	// The commit only happens after the whole copy has returned. Either all entries of
	    	// intkeys are copied, or on any exception none are.
	    	copyEintraege(intkeys, newJahr, userObject, saveDisableFields, setUnique, sess);
	    	// The flag chooses between committing through the session's current transaction and
	    	// the handle from beginTransaction. The rollback branches use the same switch, so
	    	// commit and rollback address the same transaction.
	    	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
        	database.info("Ende der Datenbank-Transaktion");
  	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
	    	try {
            	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	            	if (sess!=null && sess.getTransaction()!=null) {
                        sess.getTransaction().rollback();
                    }
            	}
            	else {
	            	if (trx!=null) {
                        trx.rollback();
                    }
            	}
			}
			catch (Exception exc) {
			    // If the rollback itself fails, its exception is thrown instead. The original
			    // error then survives only in the log entry above.
			    database.error("Rollbackfehler ("+exc+")");
		    	throw exc; 
			}
        	database.info("Rollback der Datenbank-Transaktion");
	    	throw e; 
	    }
	    catch (Exception ex) {
	    	database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
	    	try {
            	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	            	if (sess!=null && sess.getTransaction()!=null) {
                        sess.getTransaction().rollback();
                    }
            	}
            	else {
	            	if (trx!=null) {
                        trx.rollback();
                    }
            	}
			}
			catch (Exception exc) {
			    database.error("Rollbackfehler ("+exc+")");
		    	throw exc; 
			}
        	database.info("Rollback der Datenbank-Transaktion");
	    	throw ex; 
	    }
	    finally {
	    	if (sess!=null) {
	    		// An exception from close is rethrown from finally and replaces whatever exception
	    		// was already in flight.
	    		try {sess.close();} catch (Exception e) {database.error("Session konnte nicht geschlossen werden ("+e+")");throw e;}
	    	}
	    }
	    	  	    
  	    // Rueckgabeparameter

  	    log.debug("Methodenende");
  	    
  	    return;
  	}

    /**
     * Prueft die Daten in allen Eintraegen zur benoetigten Key-Liste
     *
     * @Throws ParameterException wenn eine Methodenparameter nicht korrekt
     *         sind
     * @Throws HibernateException wenn eine Datenbankfehler aufgetreten ist
     * @Throws Exception wenn ein Fehler aufgetreten ist
     */
    public PruefObject matchMasterData(Long[] intkeys, UserObject userObject)
                                                     throws ParameterException, HibernateException, Exception {

  	    // Definition und Initialisierung der Variablen

		Session sess=null;
  	    Transaction trx=null;
    	PruefObject oPruef = null;
  	    
  	    // Eingangsparameter protokollieren

  	    log.debug("Methodenbeginn");
  	    log.debug("Methodenparameter -> intkeys: "+intkeys);
  	    log.debug("Methodenparameter -> userObject: "+userObject);

  	    // **********************
  	    // * Datenbankbeginn   **
  	    // **********************
  	    
  	    try {
        	database.info("Beginn der Datenbank-Transaktion");
			sess=HibernateSessionFactory.getSession();
			trx=sess.beginTransaction();
	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e)); 
	    	throw e;
	    }
	    catch (Exception ex) {
	    	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex)); 
	    	throw ex;
	    }
	    	  	    
	    // Aufruf der interne Methode  

	    try {
	    	// No parameters are checked here; they are passed on unchanged. The transaction is
	    	// committed like a write even though only a check result is returned.
	    	oPruef=matchMasterData(intkeys, userObject, sess);
	    	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
        	database.info("Ende der Datenbank-Transaktion");
  	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
	    	try {
            	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	            	if (sess!=null && sess.getTransaction()!=null) {
                        sess.getTransaction().rollback();
                    }
            	}
            	else {
	            	if (trx!=null) {
                        trx.rollback();
                    }
            	}
			}
			catch (Exception exc) {
			    database.error("Rollbackfehler ("+exc+")");
		    	throw exc; 
			}
        	database.info("Rollback der Datenbank-Transaktion");
	    	throw e; 
	    }
	    catch (Exception ex) {
	    	database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
	    	try {
            	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	            	if (sess!=null && sess.getTransaction()!=null) {
                        sess.getTransaction().rollback();
                    }
            	}
            	else {
	            	if (trx!=null) {
                        trx.rollback();
                    }
            	}
			}
			catch (Exception exc) {
			    database.error("Rollbackfehler ("+exc+")");
		    	throw exc; 
			}
        	database.info("Rollback der Datenbank-Transaktion");
	    	throw ex; 
	    }
	    finally {
	    	if (sess!=null) {
	    		try {sess.close();} catch (Exception e) {database.error("Session konnte nicht geschlossen werden ("+e+")");throw e;}
	    	}
	    }
	    	  	    
  	    // Rueckgabeparameter

  	    log.debug("Rückgabeparameter <- "+oPruef);
  	    
  	    return oPruef;
  	}

    /**
     * Laedt die Daten aus der Tabelle 's_arb'
     *
     * @Throws ParameterException wenn eine Methodenparameter nicht korrekt
     *         sind
     * @Throws HibernateException wenn eine Datenbankfehler aufgetreten ist
     * @Throws Exception wenn ein Fehler aufgetreten ist
     */
    public SArbObject loadEintrag(Long intkey, UserObject userObject, Session sess)
                                                    throws ParameterException, ApplicationException,
                                                           HibernateException, Exception {

  	    // Definition und Initialisierung der Variablen

	    SArbObject item = null;
  	    ZGeheimkBean zgeheimhBean = new ZGeheimkBean();
  	    Criteria criteria = null;
    	String sBgeheimh[] = null;
    	String sGeheimh[] = null;
  	    
  	    // Eingangsparameter protokollieren

  	    log.debug("Methodenbeginn");
  	    log.debug("Methodenparameter -> intkey: "+intkey);
  	    log.debug("Methodenparameter -> userObject: "+userObject);
  	    log.debug("Methodenparameter -> sess: "+sess);

  	    // Pruefung der Eingangsparameter

  	    if (intkey==null || intkey<0 || userObject==null || sess==null) {
    	    log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    	    throw new ParameterException("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");    		  	
  	    }

  	    // Aufruf der erforderlichen Methode  

  	    try {
    	    log.debug("Daten aus Tabelle 's_arb' mit intkey "+intkey+" werden geladen");
  		    criteria=sess.createCriteria(SArbObject.class);
  		    criteria=SQLBerechtigungBean.whereS_ArbDaten(criteria, userObject);
  		    criteria.add( Restrictions.idEq(intkey));
	    	item = (SArbObject) criteria.uniqueResult();
	    	// Because of the permission filter, an entry the user may not see is reported as
	    	// missing, the same as an absent intkey. The method never returns null; it throws
	    	// instead.
	    	if(item == null || !intkey.equals(item.getIntkey())) {
        	    log.warn("Keine Daten in Tabelle 's_arb' zur intkey "+intkey+" vorhanden");
    	        throw new ApplicationException("Keine Daten in Tabelle 's_arb' zur intkey "+intkey+" vorhanden");
    	    }
    	    log.debug("Daten aus Tabelle 's_arb' mit intkey "+intkey+" erfolgreich geladen");
    	    if (item!=null) {
    	    	sBgeheimh = zgeheimhBean.loadListe("s_arb_1", intkey, sess);
    	    	item.setSBgeheimh(sBgeheimh);
    	    }
    	    if (item!=null) {
    	    	sGeheimh = zgeheimhBean.loadListe("s_arb_2", intkey, sess);
    	    	item.setSGeheimh(sGeheimh);
    	    }
  	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e)); 
	    	throw e;
	    }
	    catch (Exception ex) {
	    	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex)); 
	    	throw ex; 
	    }

  	    // Rueckgabeparameter

  	    log.debug("Rückgabeparameter <- "+item);
  	    
  	    return item;
  	}

    /**
     * Speichert die Daten in Tabelle 's_arb'
     *
     * @Throws ParameterException wenn eine Methodenparameter nicht korrekt
     *         sind
     * @Throws HibernateException wenn eine Datenbankfehler aufgetreten ist
     * @Throws Exception wenn ein Fehler aufgetreten ist
     */
    public void saveEintrag(SArbObject item, UserObject userObject,
                            boolean saveDisableFields,
                            Session sess)
                                      throws ParameterException, ApplicationException,
                                             HibernateException, Exception {

  	    // Definition und Initialisierung der Variablen

	    SArbObject itemValue = null;
  	    ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
  	    PBetriebBean pBetriebBean = new PBetriebBean();
  	    GGfaBean gGfaBean = new GGfaBean();
  	    EBetrstBean eBetrstBean = new EBetrstBean();
  	    PBetriebObject pBetriebObject = null;
  	    GGfaObject gGfaObjectList[] = null;
  	    EBetrstObject eBetrstObject = null;
  	    String akzAlt = null;
  	    String akzNeu = null;
  	    int i = 0;
  	    Date datum = new Date();
  	    
  	    // Eingangsparameter protokollieren

  	    log.debug("Methodenbeginn");
  	    log.debug("Methodenparameter -> item: "+item);
  	    log.debug("Methodenparameter -> userObject: "+userObject);
  	    log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
  	    log.debug("Methodenparameter -> sess: "+sess);

  	    // Pruefung der Eingangsparameter

  	    if (item==null || userObject==null || sess==null) {
    	    log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    	    throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");    		  	
  	    }

  	    // Aufruf der erforderlichen Methode  

  	    try {
    	    log.info("Daten in Tabelle 's_arb' mit intkey "+item.getIntkey()+" werden gespeichert");
  	        itemValue = loadEintrag(item.getIntkey(), userObject, sess); 
  	        // Eine in PRTR benutzte Kennnr. darf nicht geaendert werden
  	        if (itemValue.getKennnr() != null && item.getKennnr() == null ||
    	    		itemValue.getKennnr() != null && item.getKennnr() != null &&
    	    		!itemValue.getKennnr().equals(item.getKennnr())) {
  	        	// The lookup uses the stored old Kennnr., not the new one. It asks whether PRTR
  	        	// still refers to the value that is about to disappear.
  	        	if (SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb", "refkey="+item.getIntkey()+
  	        			" AND kennnr = '"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getKennnr()))+"'", Hibernate.LONG, sess) != null) {
  	        			throw new ApplicationException("Kennnr.: "+itemValue.getKennnr()+" wird in PRTR benutzt und kann daher nicht geändert werden!");
    	        }
    	    }
	        if (itemValue==null) {
        	    log.warn("Daten in Tabelle 's_arb' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
        	    throw new ApplicationException("Daten in Tabelle 's_arb' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
        	}
    	    // The old Aktenzeichen must be read before setAkz overwrites itemValue below, since
    	    // the propagation check compares both values.
    	    akzAlt = itemValue.getAkz();
    	    akzNeu = item.getAkz();
    	    // Land is only taken over when the user has no Land, so a user bound to a Land cannot
    	    // move the entry to another one.
    	    if (saveDisableFields && BasicFunktionBean.isEmpty(userObject.getLand())) {
    	    	itemValue.setLand(item.getLand());
    	    }
    	    itemValue.setGemde(item.getGemde());
    	    itemValue.setGrefsys(item.getGrefsys());
    	    itemValue.setAend(item.getAend());
    	    if (saveDisableFields) {
    	    	itemValue.setRefkat(item.getRefkat());
    	    }
    	    if (saveDisableFields) {
    	    	// A user with both Land and Behnr always writes the user's own Behnr, whatever the
    	    	// item carries.
    	    	if (!BasicFunktionBean.isEmpty(userObject.getLand()) && 
    	    			!BasicFunktionBean.isEmpty(userObject.getBehnr())) {
    	    		itemValue.setBehnr(userObject.getBehnr());
    	    	}
    	    	else {
        	    	itemValue.setBehnr(item.getBehnr());
    	    	}
    	    	itemValue.setAstnr(item.getAstnr());
    	    }
    	    itemValue.setAkz(item.getAkz());
    	    itemValue.setBname1(item.getBname1());
    	    itemValue.setBname2(item.getBname2());
    	    itemValue.setBstrasse(item.getBstrasse());
    	    itemValue.setBnr(item.getBnr());
    	    itemValue.setBplzstr(item.getBplzstr());
    	    itemValue.setBort(item.getBort());
    	    itemValue.setBortst(item.getBortst());
    	    itemValue.setBplzf(item.getBplzf());
    	    itemValue.setBpfach(item.getBpfach());
    	    if (saveDisableFields) {
    	    	itemValue.setBgeheimh(item.getBgeheimh());
    	    }
    	    itemValue.setName1(item.getName1());
    	    itemValue.setName2(item.getName2());
    	    itemValue.setStrasse(item.getStrasse());
    	    itemValue.setNr(item.getNr());
    	    itemValue.setPlzstr(item.getPlzstr());
    	    itemValue.setOrt(item.getOrt());
    	    itemValue.setOrtst(item.getOrtst());
    	    itemValue.setPlzf(item.getPlzf());
    	    itemValue.setPfach(item.getPfach());
    	    itemValue.setEmail(item.getEmail());
    	    if (saveDisableFields) {
    	    	itemValue.setGeheimh(item.getGeheimh());
    	    }
    	    itemValue.setRechtsw(item.getRechtsw());
    	    itemValue.setHochw(item.getHochw());
    	    itemValue.setNace(item.getNace());
    	    itemValue.setFlezgeb(item.getFlezgeb());
    	    itemValue.setGewaes(item.getGewaes());
    	    itemValue.setKennnr(item.getKennnr());
    	    itemValue.setEinleitnr(item.getEinleitnr());
    	    itemValue.setErzeugnr(item.getErzeugnr());
    	    itemValue.setBemerk(item.getBemerk());
    	    itemValue.setAastnr(item.getAastnr());
    	    itemValue.setAbehnr(item.getAbehnr());
    	    itemValue.setAkennnr(item.getAkennnr());
    	    if (saveDisableFields) {
    	    	itemValue.setJahr(item.getJahr());
    	    }
    	    // The change date is the time this call started when so configured or when the item
    	    // carries none. Otherwise the caller's date is kept.
    	    if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat()==null) {
    	    	itemValue.setAenddat(datum);
    	    }
    	    else {
    	    	itemValue.setAenddat(item.getAenddat());
    	    }
    	    // The loaded itemValue is updated, not the passed item. Every field not copied above
    	    // keeps its stored value, and so does each saveDisableFields field when that flag is
    	    // false.
    	    sess.update(itemValue);
  	        if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
  	            sess.flush();
  	        }
  	        // After clear, itemValue is detached. The calls below use only item, intkey and the
  	        // Aktenzeichen strings, so none of them relies on it being managed.
  	        if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
  	            sess.clear();
  	        }
    	    
    	    log.info("Daten in Tabelle 's_arb' mit intkey "+item.getIntkey()+" erfolgreich gespeichert");
    	    // The secrecy lists are stored under the keys loadEintrag reads them from: s_arb_1 for
    	    // SBgeheimh, s_arb_2 for SGeheimh. They are taken from item, not from itemValue.
    	    zgeheimkBean.addEintraege("s_arb_1", item.getIntkey(), item.getSBgeheimh(), saveDisableFields, sess);
    	    zgeheimkBean.addEintraege("s_arb_2", item.getIntkey(), item.getSGeheimh(), saveDisableFields, sess);
    	    
    	    // Bei Änderung des Aktenzeichens muss auch das Aktenzeichen der Referenzen aktualisiert werden
            if (Constants.CONFIG_CHECKRECHTEAKZMODULE &&
        	    	((BasicFunktionBean.isNotEmpty(akzAlt) && BasicFunktionBean.isEmpty(akzNeu)) ||
        	    			(BasicFunktionBean.isEmpty(akzAlt) && BasicFunktionBean.isNotEmpty(akzNeu)) ||
        	    			(BasicFunktionBean.isNotEmpty(akzAlt) && BasicFunktionBean.isNotEmpty(akzNeu) && !akzAlt.equals(akzNeu)))) {
    		    // The new Aktenzeichen, even if empty, goes to the p_betrieb reference, the
    		    // e_betrst reference and every g_gfa reference. Entries without intkey are
    		    // skipped. All writes share this session, so they commit or roll back together
    		    // with the s_arb update.
    		    pBetriebObject = pBetriebBean.loadSArbRefEintrag(item.getIntkey(), userObject, sess);
    		    if (pBetriebObject !=null && pBetriebObject.getIntkey()!=null) {
    		    	pBetriebBean.saveAkzEintrag(pBetriebObject.getIntkey(), akzNeu, userObject, true, sess);
    		    }
    		    gGfaObjectList = gGfaBean.loadSArbRefEintraege(item.getIntkey(), userObject, sess);
    		    if (gGfaObjectList != null) {
    		    	for (i=0;i<gGfaObjectList.length;i++) {
        		    	if (gGfaObjectList[i] != null && gGfaObjectList[i].getIntkey()!=null) { 
        		    		gGfaBean.saveAkzEintrag(gGfaObjectList[i].getIntkey(), akzNeu, userObject, true, sess);
        		    	}
            		}
    		    }
     		    eBetrstObject = eBetrstBean.loadSArbRefEintrag(item.getIntkey(), userObject, sess);
    		    if (eBetrstObject!=null && eBetrstObject.getIntkey()!=null) {
    		    	eBetrstBean.saveAkzEintrag(eBetrstObject.getIntkey(), akzNeu, userObject, true, sess);
    		    }
    		}
  	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e)); 
	    	throw e;
	    }
	    catch (Exception ex) {
	    	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex)); 
	    	throw ex; 
	    }
	    	  	    
  	    // Rueckgabeparameter

  	    log.debug("Methodenende");
  	    
  	    return;
  	}

    /**
     * Speichert das Feld 'aend' eines Eintrags in der Tabelle 's_arb'
     *
     * @Throws ParameterException wenn eine Methodenparameter nicht korrekt
     *         sind
     * @Throws HibernateException wenn eine Datenbankfehler aufgetreten ist
     * @Throws Exception wenn ein Fehler aufgetreten ist
     */
    public void saveAendEintrag(Long intkey, String pAend,
                                UserObject userObject, Session sess)
                                      throws ParameterException, ApplicationException,
                                             HibernateException, Exception {

  	    // Definition und Initialisierung der Variablen

	    SArbObject itemValue = null;
  	    
  	    // Eingangsparameter protokollieren

  	    log.debug("Methodenbeginn");
  	    log.debug("Methodenparameter -> intkey: "+intkey);
  	    log.debug("Methodenparameter -> pAend: "+pAend);
  	    log.debug("Methodenparameter -> userObject: "+userObject);
  	    log.debug("Methodenparameter -> sess: "+sess);

  	    // Pruefung der Eingangsparameter

  	    if (intkey==null || intkey<0 || BasicFunktionBean.isEmpty(pAend) || userObject==null || sess==null) {
    	    log.warn("Methodenparameter intkey ("+intkey+"), pAend ("+pAend+"),userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    	    throw new ParameterException("Methodenparameter intkey ("+intkey+"), pAend ("+pAend+"),userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");    		  	
  	    }

  	    // Aufruf der erforderlichen Methode  

  	    try {
    	    log.info("Daten in Tabelle 's_arb' mit intkey "+intkey+" werden gespeichert");
  	        itemValue = loadEintrag(intkey, userObject, sess); 
	        if (itemValue==null) {
        	    log.warn("Daten in Tabelle 's_arb' mit intkey "+intkey+" nicht oder nicht mehr vorhanden");
        	    throw new ApplicationException("Daten in Tabelle 's_arb' mit intkey "+intkey+" nicht oder nicht mehr vorhanden");
        	}
    	    // Only aend changes here; aenddat keeps its stored value, unlike in saveEintrag.
    	    itemValue.setAend(pAend);
            sess.update(itemValue);
  	        if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
  	            sess.flush();
  	        }
  	        if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
  	            sess.clear();
  	        }
    	    
    	    log.info("Daten in Tabelle 's_arb' mit intkey "+intkey+" erfolgreich gespeichert");
  	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e)); 
	    	throw e;
	    }
	    catch (Exception ex) {
	    	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex)); 
	    	throw ex; 
	    }
	    	  	    
  	    // Rueckgabeparameter

  	    log.debug("Methodenende");
  	    
  	    return;
  	}

  }

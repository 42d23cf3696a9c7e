package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.special.util.SpecialFunktionBean;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.RechteObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Holds the permission entries of one user, one per object of the user's role. They are looked up
 * by page name.
 */
public class RechteBean implements Serializable{

	private static final long serialVersionUID = 1969518020846211168L;
	
	/************************** Konstanten ****************************************/
	
	/** Logger */
	private static final Logger log = Logger.getLogger(RechteBean.class);
	
	/** Protokollierer */
	private static final Logger database = Logger.getLogger("database");

	/** Schluessel zum Speichern dieser Bean */
	public static final String CLASS_KEY = "RechteBean";
	
	/** Name der Tabelle, deren Daten in dieser Bean verwaltet werden */
	public static final String DATATABLE = "r_rolle_objekt";
	
	/************************** variable Variablen ****************************************/
	
	/** Liste der Rechte-Objekte */
	private RechteObject[] list;
	
	// ************************** Methoden **********************************************************

	/**
	 * Konstruktor der Bean-Klasse {@link RechteBean}
	 */
	public RechteBean(){
		super();
		// Starts as an empty array, so lookups before loading return null or false instead of
		// failing.
		this.list=new RechteObject[]{};
	}
	
	/**
	 * Methode zum Ermitteln eines RechteObject-Objektes innerhalb der Liste
	 * 
	 * @param index
	 *            Position in der Liste
	 * @return <em>listeValue</em> RechteObject-Objekt, null bei ungueltiger Position
	 */
	public RechteObject getListe(int index){
		// A position outside the array yields null instead of an exception.
		if(index>=0&&index<list.length)
			return this.list[index];
		else
			return null;
	}

	/**
	 * Methode zum Setzen eines RechteObject-Objektes innerhalb der Liste
	 * 
	 * @param index
	 *            Position in der Liste
	 * @param list
	 *            das RechteObject-Objekt
	 */
	public void setListe(int index,RechteObject list){
		// A position outside the array is ignored. The array is never enlarged.
		if(index>=0&&index<this.list.length)
			this.list[index]=list;
	}

	/**
	 * Methode zum Ermitteln der vollständigen Liste
	 * 
	 * @return <em>liste</em> das Array der Listen-Objekte
	 */
	public RechteObject[] getListe(){
		return list;
	}

	/**
	 * Methode zum Setzen der vollständigen Liste
	 * 
	 * @param liste
	 *            das Array der Listen-Objekte (ungleich null)
	 * @return keiner
	 */
	public void setListe(RechteObject[] list){
		// The array is stored as passed. checkRequired reports false for a null list.
		this.list=list;
	}
	
	/**
	 * Methode zum Laden von Datensaetzen aus Tabelle 'r_rolle_objekt' und speichern dieser in die
	 * <em>list</em>
	 * 
	 * @param intkey
	 *            muss ungleich null und groesser gleich null sein und enthaelt die Kennung des
	 *            Benutzers (i_ben.intkey), dessen Rechte geladen werden
	 * @throws HibernateException
	 *             bei Datenbankfehlern
	 * @throws Exception
	 *             bei sonstigen Fehlern
	 * @return keiner
	 */
	public void loadListe(Long intkey) throws ParameterException,HibernateException,Exception{
		log.info("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		
		if(intkey==null||intkey.longValue()<0){
			String errorText="Methodenparameter intkey ("+intkey+") nicht korrekt";
			log.warn(errorText);
			throw new ParameterException(errorText);
		}
		
		Session sess=null;
		Transaction trx=null;
		
		try{
			database.info("Beginn der Datenbank-Transaktion");
			sess=HibernateSessionFactory.getSession();
			trx=sess.beginTransaction();
		}
		catch(HibernateException e){
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));	
			throw e;
		}
		catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));	
			throw ex;
		}
		
		try{
			// Only reads data, yet it is still committed or rolled back like the write methods.
			loadListe(intkey,sess);
			// Trx-Ende
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e){
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));	
			
			// Trx-Rollback
			try{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){
					if(sess!=null&&sess.getTransaction()!=null)
						sess.getTransaction().rollback();
				}
				else{
					if(trx!=null)
						trx.rollback();
				}
			}
			catch(Exception exc){
				database.error("Rollbackfehler ("+exc+")");	
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex){
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));	
			
			// Trx-Rollback
			try{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){
					if(sess!=null&&sess.getTransaction()!=null)
						sess.getTransaction().rollback();
				}
				else{
					if(trx!=null)
						trx.rollback();
				}
			}
			catch(Exception exc){
				database.error("Rollbackfehler ("+exc+")");	
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally{
			if(sess!=null){
				try{
					sess.close();
				}
				catch(Exception e){
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	
	/**
	 * Methode zum Ermitteln des Benutzerrechts anhand der Seite
	 * 
	 * @param seite
	 *            muss nichtleer sein und enthaelt den uebergebenen Seitennamen
	 * @param checkBearb
	 *            boolean-Wert zum Kennzeichnen der Bearbeitungsseite
	 * @param bearb
	 *            enthaelt den Bearbeitungssuffix und muss nichtleer sein, falls <em>checkBearb</em> true ist  
	 * @return das Recht (z.B. "RO" oder "RW"), wenn Seite gefunden wurde, null sonst
	 */

	public String getRechtBySeite(String seite,boolean checkBearb,String bearb){
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> seite: "+seite);
		log.debug("Methodenparameter -> checkBearb: "+checkBearb);
		log.debug("Methodenparameter -> bearb: "+bearb);
		
		String recht=null;
		
		// An empty page name, or an empty suffix while checkBearb is set, returns null without
		// scanning.
		if(BasicFunktionBean.isEmpty(seite)||(checkBearb&&BasicFunktionBean.isEmpty(bearb))){
			log.warn("Methodenparameter seite ("+seite+") oder bearb ("+bearb+") nicht korrekt");
			recht=null;
			log.debug("Rückgabeparameter <- "+recht);
			return recht;
		}
		
		for(int i=0;i<list.length;i++){
			// Without checkBearb the page name must match exactly. With checkBearb the entry must
			// be named seite + "_bearb" + bearb, for example seite "Anlage" and bearb "2" match
			// "Anlage_bearb2".
			if(list[i]!=null&&list[i].getSeite()!=null&&
				((!checkBearb&&seite.equals(list[i].getSeite()))||
				(checkBearb&&(seite+"_bearb"+bearb).equals(list[i].getSeite())))){
				// Merges several matching entries. "RW" wins as soon as it is seen after another
				// match, and "RO" is kept until an "RW" appears. Any other value is overwritten by
				// the next match. Example: entries RO then RW give RW.
				if(BasicFunktionBean.isEmpty(recht))
					recht=list[i].getRecht();
				else{
					if("RW".equals(recht)){	// Durchbrechen der Schleife
						log.debug("Rückgabeparameter <- "+recht);
						return recht;	
					}
					else if("RO".equals(recht)){
						if("RW".equals(list[i].getRecht())){
							recht=list[i].getRecht();
							log.debug("Rückgabeparameter <- "+recht);
							return recht;
						}	
					}
					else{
						recht=list[i].getRecht();
					}
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+recht);
		return recht;	
	}
	
	/**
	 * Methode zum Ermitteln, ob ein Recht zu bearbeiten anhand der Seite vorhanden ist
	 * 
	 * @param seite
	 *            muss nichtleer sein und enthaelt den uebergebenen Seitennamen
	 * @return true, wenn ein Eintrag zur Seite vorhanden ist, sonst false
	 */
	public boolean checkRechtBySeite(String seite){
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> seite: "+seite);
		
		boolean valueOut=false;
		
		if(BasicFunktionBean.isEmpty(seite)){
			log.warn("Methodenparameter seite ("+seite+") nicht korrekt");
			valueOut=false;
			log.debug("Rückgabeparameter <- "+valueOut);
			return valueOut;
		}
		
		for(int i=0;i<list.length;i++){
			// Only presence matters: the first entry with exactly this page name returns true,
			// whatever its right is.
			if(list[i]!=null&&BasicFunktionBean.isNotEmpty(list[i].getSeite())&&
				seite.equals(list[i].getSeite())){
				valueOut=true;
				log.debug("Rückgabeparameter <- "+valueOut);
				return valueOut;
			}
		}
		
		valueOut=false;
		log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}
		
	/**
	 * Methode zum Ermitteln der Hilfe anhand der Seite
	 * 
	 * @param seite
	 *            muss nichtleer sein und enthaelt den uebergebenen Seitennamen
	 * @param bereich
	 *            Bereich 1 bis 5; sonst oder ohne Bereichshilfe wird die allgemeine Hilfe geliefert
	 * @return <em>hilfe</em> String, wenn zugehoerige Hilfe anhand der Seite gefunden wurde, null sonst
	 */

	public String getHilfeBySeite(String seite, int bereich){
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> seite: "+seite);
		log.debug("Methodenparameter -> bereich: "+bereich);
		
		String valueOut=null;
		
		if(BasicFunktionBean.isEmpty(seite)){
			log.warn("Methodenparameter seite ("+seite+") nicht korrekt");
			valueOut=null;
			log.debug("Rückgabeparameter <- "+valueOut);
			return valueOut;
		}
		
		for(int i=0;i<list.length;i++){
			// Only entries with at least one non-empty help text take part, and the first such
			// entry for the page decides. The list is in the query's text order.
			if(list[i]!=null&&BasicFunktionBean.isNotEmpty(list[i].getSeite())&&
				(BasicFunktionBean.isNotEmpty(list[i].getHilfe())||BasicFunktionBean.isNotEmpty(list[i].getHilfe1())||
					BasicFunktionBean.isNotEmpty(list[i].getHilfe2())||BasicFunktionBean.isNotEmpty(list[i].getHilfe3())||
				 		BasicFunktionBean.isNotEmpty(list[i].getHilfe4())||BasicFunktionBean.isNotEmpty(list[i].getHilfe5()))&&
				seite.equals(list[i].getSeite())){
				// Help area 1 to 5 returns hilfeN when it is non-empty, and otherwise falls back
				// to the general hilfe. For example, area 3 with an empty hilfe3 returns hilfe. If
				// hilfe is empty too, the scan continues with the next entry for the same page.
				if(bereich==1&&BasicFunktionBean.isNotEmpty(list[i].getHilfe1())){
					valueOut=list[i].getHilfe1();
					log.debug("Rückgabeparameter <- "+valueOut);
					return valueOut;
				}
				else if(bereich==2&&BasicFunktionBean.isNotEmpty(list[i].getHilfe2())){
					valueOut=list[i].getHilfe2();
					log.debug("Rückgabeparameter <- "+valueOut);
					return valueOut;
				}
				else if(bereich==3&&BasicFunktionBean.isNotEmpty(list[i].getHilfe3())){
					valueOut=list[i].getHilfe3();
					log.debug("Rückgabeparameter <- "+valueOut);
					return valueOut;
				}
				else if(bereich==4&&BasicFunktionBean.isNotEmpty(list[i].getHilfe4())){
					valueOut=list[i].getHilfe4();
					log.debug("Rückgabeparameter <- "+valueOut);
					return valueOut;
				}
				else if(bereich==5&&BasicFunktionBean.isNotEmpty(list[i].getHilfe5())){
					valueOut=list[i].getHilfe5();
					log.debug("Rückgabeparameter <- "+valueOut);
					return valueOut;
				}
				else if(BasicFunktionBean.isNotEmpty(list[i].getHilfe())){
					valueOut=list[i].getHilfe();
					log.debug("Rückgabeparameter <- "+valueOut);
					return valueOut;
				}
			}
		}
		
		valueOut=null;
		log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;	
	}
	
	/**
	 * Methode zum Zuruecksetzen der Liste
	 * 
	 * @return keiner
	*/
	public void resetListe(){
		// Empties the fields of every entry but keeps the array and its length. Every entry must
		// be non-null.
		for(int i=0;i<list.length;i++){
			list[i].setIntkey(null);
			list[i].setSeite(null);
			list[i].setRecht(null);
			list[i].setHilfe(null);
			list[i].setHilfe1(null);
			list[i].setHilfe2(null);
			list[i].setHilfe3(null);
			list[i].setHilfe4(null);
			list[i].setHilfe5(null);
		}
	}
	
	/**
	 * Methode zum Pruefen der Pflichtfelder
	 *  
	 * @return boolean-Wert, der anzeigt, ob alle Pflichtfelder (hier nur die <em>list</em>) gefuellt sind
	 */
	public boolean checkRequired(){
		// Testen, ob Pflichtfelder gefuellt sind
		log.debug("Methodenbeginn");
		boolean checked=true;
		// Liste muss gefuellt sein
		if(list==null)
			checked=false;
		log.debug("Rückgabeparameter <- "+checked);
		return checked;
	}

	/**
	 * Methode zum Laden von Datensaetzen aus Tabelle 'r_rolle_objekt' und speichern dieser in die
	 * <em>list</em>
	 * 
	 * @param intkey
	 *            muss ungleich null und groesser gleich null sein und enthaelt die Kennung des
	 *            Benutzers (i_ben.intkey), dessen Rechte geladen werden
	 * @param sess
	 *            Datenbank-Session, dabei muss der Parameter <em>sess</em> ungleich null sein,
	 *            muss uebergeben werden, damit der Datensatz in derselben Transaktion geladen wird
	 * @throws HibernateException
	 *             bei Datenbankfehlern
	 * @throws Exception
	 *             bei sonstigen Fehlern
	 * @return keiner
	 */
	public void loadListe(Long intkey,Session sess) throws ParameterException,HibernateException,Exception{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if(intkey==null||intkey.longValue()<0||sess==null){
			String errorText="Methodenparameter intkey ("+intkey+")"+
				" oder sess ("+sess+") nicht korrekt";
			log.warn(errorText);
			throw new ParameterException(errorText);
		}
		
		// The column names selected here must match the addScalar names below, and the order of
		// addScalar fixes the indices of obj.
		String select="r_objekt.intkey, r_objekt.text, r_objekt.hilfe, r_rolle_objekt.lesen, r_rolle_objekt.schreiben, " +
				"r_objekt.hilfe1, r_objekt.hilfe2, r_objekt.hilfe3, r_objekt.hilfe4, r_objekt.hilfe5"; 
		String from="i_ben, r_rolle, r_rolle_objekt, r_objekt";
		String where="i_ben.benutzgr=r_rolle.intkey AND r_rolle.intkey=r_rolle_objekt.rolle AND r_rolle_objekt.objekt=r_objekt.intkey";
		// Rows come back sorted by r_objekt.text. Lookups take the first match in this order.
		String orderBy="r_objekt.text";
		String query=null;
		
		// where is always non-empty at this point, so " AND " is always added before the user
		// condition.
		if(BasicFunktionBean.isNotEmpty(where))
			where=where+" AND ";
		where=where+"i_ben.intkey = "+intkey;
		
		Vector vec=new Vector(1,1);
		List listItemsTemp=new ArrayList();
		Query qry=null;
		Object[] obj=null;
		
		query="SELECT "+select+" FROM "+from+" WHERE "+where+" ORDER BY "+orderBy;
		
		database.debug("SQL-Query: \""+query+"\"");
		
		try{
			log.debug("Gesamt-Eintragsmenge aus Tabelle '"+DATATABLE+"' wird geladen");
			// Positions in each row: 0 intkey (Integer), 1 text, 2 hilfe, 3 lesen, 4 schreiben, 5
			// to 9 hilfe1 to hilfe5, all as strings.
			qry=sess.createSQLQuery(query).addScalar("intkey",Hibernate.INTEGER).
				addScalar("text",Hibernate.STRING).
				addScalar("hilfe",Hibernate.STRING).
				addScalar("lesen",Hibernate.STRING).
				addScalar("schreiben",Hibernate.STRING).
				addScalar("hilfe1",Hibernate.STRING).
				addScalar("hilfe2",Hibernate.STRING).
				addScalar("hilfe3",Hibernate.STRING).
				addScalar("hilfe4",Hibernate.STRING).
				addScalar("hilfe5",Hibernate.STRING);
			listItemsTemp=qry.list();
			if(listItemsTemp!=null){
				Iterator iter=listItemsTemp.iterator();
				while(iter.hasNext()){
					obj=(Object[])iter.next();
					// Rows without an object key are skipped.
					if(obj!=null&&obj[0]!=null){
						vec.add(new RechteObject(
								(Integer)obj[0],									// intkey
								(String)obj[1], 									// text
								SpecialFunktionBean.rechteSetzen(
										BasicFunktionBean.booleanValueDB((String)obj[3]),
										BasicFunktionBean.booleanValueDB((String)obj[4])),// recht
								(String)obj[2],										// hilfe
								(String)obj[5],										// hilfe1
								(String)obj[6],										// hilfe2
								(String)obj[7],										// hilfe3
								(String)obj[8],										// hilfe4
								(String)obj[9]										// hilfe5
						));
					}
				}
			}
			// The list is replaced only after all rows have been read. If an exception occurs
			// earlier, the previous list stays in place.
			if(vec!=null&&vec.size()>0)
				list=(RechteObject[])vec.toArray(new RechteObject[vec.size()]);
			else
				list=new RechteObject[]{};
			
			log.debug("Gesamt-Eintragsmenge aus Tabelle '"+DATATABLE+
				"' erfolgreich geladen");	
		}
		catch(HibernateException e){
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));	
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
}

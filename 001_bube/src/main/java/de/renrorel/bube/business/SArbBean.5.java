package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Business-Bean zur Bearbeitung der Arbeitsstätten
 */
public class SArbBean extends AbstractBean<SArbObject, Long> implements Serializable {
	
	/**
	 * logger der Klasse
	 */
	private static final Logger log = Logger.getLogger(SArbBean.class);
	
	/**
	 * databaseFehler Logging
	 */
	private static final Logger database = Logger.getLogger("database");


    /**	
     * Methode zum Abgleich der Stammdaten.
     * Listet lediglich nur die unterschiedlichen Werte aus
     * @param	<code>item</code>	SArbObject
     * @param	<code>sess</code>	Hibernate-Session
     * @return	<code>PruefObject</code>
     */
    public PruefObject matchMasterDatum(SArbObject item, PruefObject oPruef, 
    									UserObject userObject, Session sess) 
    		throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> oPruef: " + oPruef);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" +
					userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item +
					"), userObject (" + userObject + ") oder sess (" + sess +
					") nicht korrekt");
		}
        
        // Variablen für eigentliche Abfrage
        String sAend = "00";
        int ebene = 1;
        int recs = 0;
        
        // Variablen für Referenzwert
        Long intkey = null;
        
        //Variablen
        int gfas = 0;	// GFA
        int prtrs = 0;	// PRTR
        int e11s = 0;	// 11. BImSchV
        
        // warnings in dieser Methode
        // auf Null initialisieren 
        int oldWarns = 0;
        
        // Everything that writes to oPruef sits inside the try. A failing module check therefore
        // stops the later checks and the storing of the change code.
        try {
	
	        
	        // ---------- Abgleiche ----------
        		log.debug("Vergleichsdaten werden geladen");
	
			    // oPruef is not part of the null check above, so a null oPruef fails at the first
			    // access below and leaves through the generic catch.
			    intkey = item.getIntkey();
			    
			    // Abgleich setzen auf Null
			    oPruef.setWarns(0);	
			    
			    	// Warns was reset to zero just above, so the per-module counts below cover
			    	// this call only, and any count the caller passed in is discarded.
			    	oPruef.setText(oPruef.getText() + "\n" + "Berichtsjahr: " + item.getJahr() );
					oPruef.setText(oPruef.getText() + "\n" + " " + BasicFunktionBean.replicate(" ", ebene - 4) );
					oPruef.setText(oPruef.getText() + "+++ Arbeitsstätte: "+item.getAstnr() );
			    	oPruef.setText(oPruef.getText() + " " + item.getName1());

	
		    // ---------- PRTR ---------- //////////////////
			    	
		    oPruef = matchPRTR(item, oPruef, userObject, sess);
		    			
	        // Each module count is the difference in warns before and after its check, so a check
	        // has to add to warns and must not reset it. oldWarns is moved forward after every
	        // module.
	        prtrs = oPruef.getWarns() - oldWarns ;
	        oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene) );
			oPruef.setText(oPruef.getText() + "  + Unterschiede PRTR: = "+prtrs);
		        
	        oldWarns = oPruef.getWarns();	
	        
	        
	     // ---------- GFA ---------- //////////////////
	        oPruef = matchGFA(item, oPruef, userObject, sess);
	        
	        gfas = oPruef.getWarns() - oldWarns ;		
	        oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene) );
			oPruef.setText(oPruef.getText() + "  + Unterschiede GFA: = "+gfas);
			
			oldWarns = oPruef.getWarns();
	        
	        
	       // ---------- 11. BImSchV ---------- //////////////////
	        
	        oPruef = matchE11(item, oPruef, userObject, sess);
	        
	        e11s = oPruef.getWarns() - oldWarns ;		
	        oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene) );
			oPruef.setText(oPruef.getText() + "  + Unterschiede 11. BImSchV: = "+e11s);
			// The change code is picked from the three deltas in a fixed order. All three give
			// "07". The pairs give E11+GFA "06", PRTR+GFA "05" and PRTR+E11 "04". The singles give
			// GFA "03", E11 "02" and PRTR "01", and no differences give "00". The triple check
			// must stay first, or the all-three case would be caught as "06".
			oldWarns = oPruef.getWarns();
			
			
			// Setzen der Änderungskennung in Abhängigkeit der Abgleiche
			
			if ( (e11s > 0) && (prtrs > 0) && (gfas > 0) ) {
				// E11 + PRTR + GFA 07
				sAend = "07";	
			}else if ( ( e11s > 0 ) && ( gfas > 0 ) ) {
				// E11 + GFA;			
				sAend = "06";
			}else if ( ( prtrs > 0 ) && ( gfas > 0 )  ) {
				// PRTR + GFA
				sAend = "05";
			}else if ( (prtrs > 0) && (e11s > 0) ) {
				// PRTR + E11
				sAend = "04";
			}else if ( gfas > 0) {
				// GFA
				sAend = "03";
			} else if( e11s > 0 ) {
				// E11
				sAend = "02";
			} else if( prtrs > 0  ) {
				// PRTR
				sAend = "01";
			}else{
				// Keine Unterschiede gefunden
				sAend = "00";
			}
			// sAend wird gespeichert

			saveAendEintrag (intkey, sAend, userObject, sess);
	        
		    log.debug("Stammdatenabgleich erfolgreich ausgeführt");
	
	        
        } catch (HibernateException e) {
            // Hibernate errors go to the separate database logger. This catch must stay before the
            // generic one, since Java rejects a subclass catch placed after its superclass. Both
            // catches rethrow, so the totals after the try are only updated on success.
            database.error("Hibernate-Fehler: " + 
            		BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
        	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        
        // The GFA and PRTR deltas are added on top of the running total already held in oPruef,
        // but the 11. BImSchV delta is not. With prtrs 2, gfas 1 and e11s 3, warns holds 6 at this
        // point and 9 is returned.
        oPruef.setWarns(oPruef.getWarns() + (gfas + prtrs));
        oPruef.setRecords(oPruef.getRecords() + recs);
        
        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }
    
    /**	
     * Methode zum Abgleich der 11. BImSchV.
     * Listet lediglich nur die unterschiedlichen Werte aus
     * @param	<code>item</code>	SArbObject
     * @param	<code>sess</code>	Hibernate-Session
     * @return	<code>PruefObject</code>
     */
    public PruefObject matchE11(SArbObject item, PruefObject oPruef, 
    	    					  UserObject userObject, Session sess) 
    		throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> oPruef: " + oPruef);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        
        // oPruef is not checked here either. A null oPruef fails at the latest when the totals are
        // updated after the try.
        if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" +
					userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item +
					"), userObject (" + userObject + ") oder sess (" + sess +
					") nicht korrekt");
		}
        
        // Variablen für eigentliche Abfrage
        EBetrstBean eBetrstBean = new EBetrstBean();
        EBetrstObject oEBetrst = null;
        // Every difference line is prefixed with modul, so the combined report shows which check
        // found it.
        String modul = "11. BImSchV";
        int ebene = 5;
        int recs = 0;
        
        // Variablen für Referenzwert
        Long intkey = null;
        
        //Variablen
        int e11s = 0;	// 11. BImSchV
        
        try {
        		log.debug("Vergleichsdaten werden geladen");
	
			    intkey = item.getIntkey();

				// feststellen des jeweiligen Referenzwertes
				try {
					// With CONFIG_REFTEST the reference comes from loadTestRef with the whole item
					// instead of being loaded by intkey.
					if (Constants.CONFIG_REFTEST) {
		    			oEBetrst = eBetrstBean.loadTestRef(item, userObject, sess);
		    		} else {
		    			oEBetrst = eBetrstBean.loadSArbRefEintrag(intkey, 
		    					userObject, sess);
		    		}
				} catch (ApplicationException e) {
		        	// A failed reference load only logs a warning. oEBetrst then stays null, the
		        	// whole comparison is skipped, and neither warns nor records change.
		        	log.warn(e);
		        }
	        	// The header line uses indent 1 and the field lines use indent 2. The starting
	        	// value 5 is overwritten before any output.
	        	ebene = 1;	// nur zur Sicherheit (für Ebene)
				if (oEBetrst!=null) {
			    	
			    	// Wenn Referenzeintrag besteht!
			    	
			        oPruef.setText(oPruef.getText() + "\n" + " " + BasicFunktionBean.replicate(" ", ebene) );
					oPruef.setText(oPruef.getText() + " ++ Arbeitsstätte: "+item.getAstnr() );
					oPruef.setText(oPruef.getText() + " " + item.getName1());

					// Both sides of every field pair below pass through changeStringEmpty before
					// equals, so only differences left after that step are counted. Each mismatch
					// adds one to e11s and appends one indented line "modul .field: 'reference' <>
					// 'item'". The line shows the raw values, so a null value prints as null.
					ebene = 2;
					//***************** Betreiber Adresse **********************							
			        if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBname1()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBname1())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Name Teil1: '"+oEBetrst.getBname1() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBname1()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBname2()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBname2())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Name Teil2: '"+oEBetrst.getBname2() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBname2()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBstrasse()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBstrasse())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Strasse: '"+oEBetrst.getBstrasse() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBstrasse()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBnr()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBnr())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Hausnr.: '"+oEBetrst.getBnr()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBnr()+"'" );
						e11s++;
					}
								
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBplzstr()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBplzstr())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Plz: '"+oEBetrst.getBplzstr()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBplzstr()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBort()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBort())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Ort: '"+oEBetrst.getBort()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBort()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBortstl()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBortst())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Ortsteil: '"+oEBetrst.getBortstl()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBortst()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBplzf()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBplzf())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Plz Postfach: '"+oEBetrst.getBplzf()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBplzf()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBpfach()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBpfach())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Postfach: '"+oEBetrst.getBpfach()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBpfach()+"'" );
						e11s ++;
					}
					
					//***************** Werk/Betrieb Adresse **********************
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getName1()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getName1())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Name Teil1: '"+oEBetrst.getName1() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getName1()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getName2()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getName2())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Name Teil2: '"+oEBetrst.getName2() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getName2()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getStrasse()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getStrasse())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Strasse: '"+oEBetrst.getStrasse() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getStrasse()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getNr()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getNr())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Hausnr.: '"+oEBetrst.getNr()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getNr()+"'" );
						e11s++;
					}
								
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getPlzstr()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getPlzstr())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Plz: '"+oEBetrst.getPlzstr()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getPlzstr()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getOrt()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getOrt())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Ort: '"+oEBetrst.getOrt()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getOrt()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getOrtstl()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getOrtst())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Ortsteil: '"+oEBetrst.getOrtstl()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getOrtst()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getPlzf()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getPlzf())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Plz Postfach: '"+oEBetrst.getPlzf()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getPlzf()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getPfach()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getPfach())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Postfach: '"+oEBetrst.getPfach()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getPfach()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getNace()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getNace())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .NACE: '"+oEBetrst.getNace()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getNace()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getEmail()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getEmail())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Email: '"+oEBetrst.getEmail()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getEmail()+"'" );
						e11s++;
					}
					
					// One record is counted per Arbeitsstätte that has a reference entry, whether
					// or not any field differs. The Anlage and Quelle checks below run after the
					// own fields and receive the reference object, not item.
					recs++;
					//******************** Anlagen ******************************
			        // Abgleich der Anlagen
			        oPruef = matchE11_EAnlage(oEBetrst, oPruef, userObject, sess);
				    
					//******************** Quellendaten ******************************
				    // Abgleich der Stammdaten
				    // Aufrufen der Quellendaten
				    oPruef = matchE11_EQuelle(oEBetrst, oPruef, userObject, sess);
				}// if Ref.
	
			    
			    log.debug("Stammdatenabgleich erfolgreich ausgeführt");
	
	        
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + 
            		BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
        	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        
        // e11s reaches warns only here, after the try, so nothing is added on any exception.
        // Whatever the Anlage and Quelle checks added to warns is already in oPruef, so the
        // caller's 11. BImSchV delta includes it.
        oPruef.setWarns(oPruef.getWarns() + e11s);	// hier werden die warnings addiert !
        oPruef.setRecords(oPruef.getRecords() + recs);
        
        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }
    
	
}

/*
 * Handles a first-login request for an existing user ID through a Struts dispatch action with two
 * entry points. The start entry point prepares a fresh session and an empty form. The login entry
 * point validates the submitted ID and loads the user and its entry record. It then sets a
 * password, stores it encrypted with a new status and the submitted email, and has the user data
 * mailed. The execute method gates which of the two may run, and every path ends on a named
 * forward, the input page or an error page rather than throwing.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.IBenBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.UserBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.JasyptSecurityBean;
import de.renrorel.bube.object.IBenObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * Action-Klasse, über die für eine Benutzerkennung
 *         	die Erstanmeldungsdaten angefordert werden.
 */ 

public class ErstanmeldungAction extends BasicDispatchAction {

	/**
	 * Name of the start method; it is the fallback dispatch name and the first entry of the
	 * allowed list.
	 */
	private static final String DEFAULTPARAMETER="start";
	
	/** Die Methodenparameter. */
	private static final String[] PARAMETERS={DEFAULTPARAMETER,"login"};
    
	
	/** Für gueltige Parametereinträge wird die Dispatch-Action durchgeführt, ansonsten wird
	 * eine Fehlerseite angezeigt. Ohne Parameter wird die Startmethode aufgerufen. */
	 @Override
	 public ActionForward execute(
			    ActionMapping mapping,
			    ActionForm form,
			    HttpServletRequest request,
			    HttpServletResponse response) throws Exception
	 {
	    log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
	    log.debug("Methodenparameter -> form: "+form);
	    log.debug("Methodenparameter -> request: "+request);
	    log.debug("Methodenparameter -> response: "+response);
		try{
	      	// The dispatch parameter comes from the request; when it is empty, start is called
	      	// directly without going through the inherited dispatch.
	      	String parameter = this.getMethod(request);
		    // Creates a session if none exists yet, so both entry points can rely on one being
		    // present.
		    request.getSession(true); 
	        if ( BasicFunktionBean.isEmpty(parameter)){
	        		return start(mapping,form,request,response);
	        }
	        else{
	        	//Dispatch-Methode ist nicht vorhanden -> Fehlermeldung
	        	if ( BasicFunktionBean.isEmpty(parameter) ){
	        		parameter=DEFAULTPARAMETER;
	        	}
	        	// Only names listed in PARAMETERS are handed to the inherited execute; any other
	        	// name ends on the wrong-parameter error page instead of reaching a method.
	        	if ( isCorrectParameter(PARAMETERS,parameter)){
	        	    return super.execute(mapping,form,request,response);
	        	}
	        	else{
	        	    log.info("Die angegebene Methode ("+parameter+") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
	                return toPage(mapping,form,request,true,true,"global_error_wrongparameter_logon");	        		
	        	}
	        }
		}catch(Exception ex){
	      	// Any exception from the dispatch is logged and turned into the internal-error
	      	// forward, so nothing propagates to the container.
	      	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
	        return toPage(mapping,form,request,true,true,"global_error_internalerror_logon");
		}		
	 }
	
	/** Standardmethode, die beim Start der Action die Formularfelder initialisiert
	 *  und die Eingabeseite anzeigt */
	public ActionForward start(
		    ActionMapping mapping,
		    ActionForm form,
		    HttpServletRequest request,
		    HttpServletResponse response) throws Exception
    {
	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> mapping: "+mapping);
	    log.debug("Methodenparameter -> form: "+form);
	    log.debug("Methodenparameter -> request: "+request);
	    log.debug("Methodenparameter -> response: "+response);
	    ListboxBean lbean;
	    try{
		    //Es wird an dieser Stelle bereits eine Überprüfung auf bestehende Sessions
	        //durchgeführt
	    	getValidSession(request);
	    	// Runs after the session check and before the temporary session values are cleared,
	    	// the same order login uses.
	    	pageDo(mapping,request,true,false);
	    	//Löschen der Tempwerte in der Session, die durch andere Methoden veränderbar sind
	    	clearTempSessionValues(request);
	    	/* Wenn die Session entfernt werden soll, muss eine neue Session angelegt werden */
	    	if ( Constants.CONFIG_GENERATENEWSESSION){
			   	//Alte Session entfernen
			   	clearSession(request,response,false);
			   	//Neue Session anlegen
			   	getValidSession(request);
	    	}
	        // No form value is prepared here; null is passed on to the input page.
	        FormValue formvalue=null;
	        lbean=getListboxBean(request);
		  	ActionMessages errors=new ActionMessages();
		  	// The listbox bean is reset before the form fields are emptied, so the page starts
		  	// without leftover list state.
		  	lbean.reset();
		  	setInitFormFields(form,request);
		  	// Default checks run with version "1.0"; any errors found are only saved for display,
		  	// and start still always ends on the input page unless an exception occurs.
		  	errors=checkDefaultErrors(request,form,false,true,false,"1.0");
	  		if ( !errors.isEmpty()){
	  			saveErrors(request,errors);
	  		}
			return toInputPage(mapping,form,request,true,false,false,formvalue);	    	
	    }catch(Exception ex){
	      	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
	        return toPage(mapping,form,request,true,true,"global_error_internalerror_logon");
	    }		
    }
	
	/** Diese Methode fordert die Erstanmeldung für die übergebene Benutzerkennung an.
	 * Der jeweilige Eintrag wird geladen und ein Passwort vergeben. Das Passwort wird
	 * verschlüsselt gespeichert, der Status auf "05" gesetzt und die Benutzerdaten per Email versandt. */
	public ActionForward login(
		    ActionMapping mapping,
		    ActionForm form,
		    HttpServletRequest request,
		    HttpServletResponse response) throws Exception
	{
	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> mapping: "+mapping);
	    log.debug("Methodenparameter -> form: "+form);
	    log.debug("Methodenparameter -> request: "+request);
	    log.debug("Methodenparameter -> response: "+response);
	  	MessageResources messages=null;
	  	XMLConfigBean xbean;
	  	DynaValidatorForm dform;
	  	UserBean ubean;
	  	IBenBean ibean;
	  	ActionMessages errors;
	  	String action;
	  	UserObject userobj;
	  	IBenObject ibenobject;
	  	String benkenn;
	  	String passwort;
	  	String emailsubject;
	    String emailbody;
	  	Date actualdate;
	  	try{
	    	// Fetched first, and may stay null if an exception occurs; the button comparison below
	    	// checks for null before using it.
	    	messages=getResources(request);		
	    	//Es wird an dieser Stelle bereits eine Überprüfung auf bestehende Sessions
	        //durchgeführt
	    	getValidSession(request);
	    	//Löschen der Tempwerte in der Session, die durch andere Methoden veränderbar sind
	    	clearTempSessionValues(request);
	    	/* Wenn die Session entfernt werden soll, muss eine neue Session angelegt werden */
	    	if ( Constants.CONFIG_GENERATENEWSESSION){
			   	//Alte Session entfernen
			   	clearSession(request,response,false);
			   	//Neue Session anlegen
			   	getValidSession(request);
	    	}
	        FormValue formvalue=null;
	        xbean=getXMLConfigBean(request);    	
			dform=(DynaValidatorForm)form;
			ubean=new UserBean();
			ibean=new IBenBean();
			errors=new ActionMessages();
			// The pressed button's label is compared below with the localized "button.registry"
			// text, so that resource text and the button label must stay identical.
			action=getButton(form);
			userobj=null;
			ibenobject=null;
			passwort=null;
			emailsubject=null;
		    emailbody=null;
		    actualdate=null;		  	
			// Cancel is handled before any validation, so cancelling never produces field errors
			// or loads data.
			if ( isCancelled(request)){
				deleteCancelButton(request);
	    	    return toPage(mapping,form,request,true,true,"cancel");
	        }
			/* Wenn die eingegebene Benutzerkennung nicht vorhanden ist, so kann diese nicht
			 * in die Datenbank zur Erstmeldung eingetragen werden */
			benkenn=BasicFunktionBean.changeStringEmpty((String)dform.get("i_benkenn"));
			errors=checkDefaultErrors(request,form,false,true,false,"1.0");
			if ( !errors.isEmpty()){
				saveErrors(request,errors);
			   	return toInputPage(mapping,form,request,true,false,false,formvalue);
			}			
			// Any other action, including no button at all, falls back to start, which empties the
			// form and shows the input page again.
			if ( BasicFunktionBean.isNotEmpty(action) && (messages!=null) && action.equals(messages.getMessage("button.registry"))){
				//Überprüfung der Daten
				errors=checkErrorLogin(request,form);	
				if ( !errors.isEmpty()){
					saveErrors(request,errors);
					return toInputPage(mapping,form,request,true,false,false,formvalue);			
				}
				//Es wird der Benutzer für die eingegebene Benutzerkennung geladen,
				//bevorzugt mit Status "05", ansonsten mit Status "01"
				try{
					// Status "05" is tried first, so a user who already has a first-login entry is
					// reloaded rather than the "01" record.
					if ( ubean.checkUserBenkenn(benkenn,"05")){
						userobj=ubean.loadUserBenkenn(benkenn,"05");
					}
					else{
						userobj=ubean.loadUserBenkenn(benkenn,"01");						
					}				
				}catch(Exception ex){
					log.info("Beim Laden des UserObject-Objektes mit dem username ("+benkenn+") ist ein Fehler aufgetreten ("+ex+")");
			        return toPage(mapping,form,request,true,true,"load_error");
				}
				//über die laufende Nummer, wird das IBenObject geladen und bearbeitet
				try{
					// The entry record is found through the user's intkey; a failure here ends on
					// the same load-error forward as a failed user load.
					ibenobject=ibean.loadEintrag(userobj.getIntkey(),userobj);
				}catch(Exception ex){
					log.info("Beim Laden des Eintrag-Objektes mit der id ("+userobj.getIntkey()+") ist ein Fehler aufgetreten ("+ex+")");
			        return toPage(mapping,form,request,true,true,"load_error");
				}
				//Ist der Email-Versand möglich, wird ein Passwort generiert, ansonsten ein
				//Standardpasswort verwendet. Das Passwort wird verschlüsselt gespeichert
				//und an den Benutzer per Email versendet
				if ( BasicFunktionBean.isNotEmpty(xbean.getEMailConfigSenderEmail()) &&
						BasicFunktionBean.isNotEmpty(xbean.getEMailConfigSMTPHost()) &&
				  (!xbean.getOfflineVersion() ||
				   (xbean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS) 
				  )
				){
					passwort=generatePasswort();					
				}
				else{
					passwort=Constants.CONFIG_OFFLINE_PASSWORT;
				}
				// Only the encrypted form is stored on the entry; the plain passwort variable is
				// still needed for the email body below.
				ibenobject.setPasswort(JasyptSecurityBean.verschluesseln(BasicFunktionBean.changeStringNull(passwort)));
				ibenobject.setStatusid(Constants.LOGON_STATUSID_EINMALPASSWORTVERGEBEN);
				// The email typed into the form replaces the stored one, so the mail goes to the
				// address just entered.
				ibenobject.setBemail(BasicFunktionBean.changeStringNull((String)dform.get("i_bemail")));
				//Be-Email wird gespeichert, denn diese könnte verändert worden sein
				try{
					emailsubject=messages.getMessage("erstanmeldung.email.user.header");
		            emailbody=messages.getMessage("erstanmeldung.email.user.body");
		            // Placeholders are replaced only when a body text exists; with an empty body
		            // the save below still runs, with the text unchanged.
		            if (BasicFunktionBean.isNotEmpty(emailbody)){
			            actualdate=new Date();
			            // Date and time come from a single Date instance, so both placeholders
			            // describe the same moment: "<date>" as day.month.four-digit-year and
			            // "<time>" as 24-hour hours:minutes:seconds.
			            emailbody=BasicFunktionBean.replaceAll(emailbody,"<date>",BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(actualdate,"dd.MM.yyyy"))));
			            emailbody=BasicFunktionBean.replaceAll(emailbody,"<time>",BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(actualdate,"HH:mm:ss"))));
			            // The user ID and the plain password are inserted last; defaultString
			            // guards against a missing value reaching the replacement.
			            emailbody=BasicFunktionBean.replaceAll(emailbody,"<benkenn>",BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(ibenobject.getBenkenn())));	    		            
			            emailbody=BasicFunktionBean.replaceAll(emailbody,"<passwort>",BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(passwort)));	    
		            }
		            // Storing the entry and sending the mail happen in this one call; a
		            // MailException is told apart from other failures by the catch blocks below.
		            ibean.savePasswortEmailStatusidEintrag(ibenobject,userobj,xbean,emailsubject,emailbody);
				}catch(MailException mex){
					log.info("Beim Versenden der Email ist ein Fehler aufgetreten ("+mex+")");
					// The configuration flag decides whether the exception detail is attached to
					// the status message or only the generic send error is shown.
					if ( !Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND){
						setStatusError(request,"status.send.error");
					}
					else{
						setStatusError(request,"status.send.error",mex);
					}
					return toInputPage(mapping,form,request,true,false,false,formvalue);
				}
				catch(Exception ex){
					log.info("Beim Speichern des Eintrag-Objektes mit der id ("+userobj.getIntkey()+") ist ein Fehler aufgetreten ("+ex+")");
					// The same choice applies to save failures, using its own flag and the
					// save-error message.
					if ( !Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE){
						setStatusError(request,"status.save.error");
					}
					else{
						setStatusError(request,"status.save.error",ex);
					}
					return toInputPage(mapping,form,request,true,false,false,formvalue);
				}						
				// Reached only when the save and mail call returned without an exception.
				setStatusCorrect(request,"status.send.correct");				
				return toPage(mapping,form,request,true,true,"success_logon");
			}
			else{
				return start(mapping,form,request,response);
			}		
	    }catch(Exception ex){
	      	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
	        return toPage(mapping,form,request,true,true,"global_error_internalerror_logon");
	    }
	}
	
	/** Die Formfelder werden mit leeren Werten initialisiert */
	@Override
	protected void setInitFormFields(ActionForm form,HttpServletRequest request) throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		DynaValidatorForm dform=(DynaValidatorForm)form;
		try{
			// Both inputs are set to the value changeStringEmpty returns for null, so a restarted
			// form never shows a previous user's ID or address.
			dform.set("i_benkenn",BasicFunktionBean.changeStringEmpty(null));
			dform.set("i_bemail",BasicFunktionBean.changeStringEmpty(null));
		}catch(Exception ex){
	      	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
		return;
	}	
	
	/** Diese Methode prüft die Eingabe der Userkennung */
	private ActionMessages checkErrorLogin(HttpServletRequest request,ActionForm form) throws Exception
	{
	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> request: "+request);
	    log.debug("Methodenparameter -> form: "+form);
	  	DynaValidatorForm dform=null;
	  	UserBean ubean;
	  	ActionMessages errors;
	  	String benkenn;
	  	dform=(DynaValidatorForm)form;
	  	ubean=new UserBean();
	  	errors=new ActionMessages();		
		// Normalized the same way as in login, so both status lookups see the same value.
		benkenn=BasicFunktionBean.changeStringEmpty((String)dform.get("i_benkenn"));
	  	try{
	  		//Die Benutzerkennung muss mit Status "01" oder "05" vorhanden sein
	  		if ( !ubean.checkUserBenkenn(benkenn,"01") &&
	  			 !ubean.checkUserBenkenn(benkenn,"05")				
	  		){
	  			errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("error.benkenn.mismatch"));
	  		}
	    }catch(Exception ex){
		  	// A lookup failure is turned into an internal-error message instead of being thrown,
		  	// so login shows the input page with that message.
		  	log.warn("Warnung: "+BasicFunktionBean.getExceptionString(ex));
		  	errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("error.internalerror"));	  	
	    }
	  	log.debug("Rückgabeparameter <- "+errors);
	  	return errors;
	}
		
}

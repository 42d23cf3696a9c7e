/*
 * Writes a log entry when this bean is unbound from an HTTP session, which the servlet container
 * signals through valueUnbound. Binding does nothing; on unbinding, the entry is written only if
 * the inherited autologout flag is set. Fields reported as empty are set to "" first, then
 * userLogging records the session, user id and IP.
 */
package de.renrorel.bube.commons.sessionbusiness;

import de.renrorel.bube.commons.business.UserLogBean;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Klasse UserLogBean um Logging zu haben
 */
public class UserLogSessionBean extends UserLogBean implements Serializable,HttpSessionBindingListener {

	private static final long serialVersionUID = -3068792923956652402L;
	
	/** Session Key; **/
    public static final String CLASS_KEY = "UserLogSessionBean";
	
	/**
	 * Default-Konstruktor fuer eine leere Instanz von UserLogSessionBean
	 */
	public UserLogSessionBean(){
		reset();
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpSessionBindingListener#valueBound(javax.servlet.http.HttpSessionBindingEvent)
	 */
	public void valueBound(HttpSessionBindingEvent evt) {
	}
	
	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpSessionBindingListener#valueUnbound(javax.servlet.http.HttpSessionBindingEvent)
	 */
	public void valueUnbound(HttpSessionBindingEvent evt) {
		// Without autologout, unbinding leaves no trace in the log.
		if(getAutologout()){
			// Each field that isEmpty reports as empty is replaced by "" so the message and log
			// path receive a uniform value.
			if(BasicFunktionBean.isEmpty(getUserId())){
				setUserId("");
			}
			if(BasicFunktionBean.isEmpty(getSession())){
				setSession("");
			}
			if(BasicFunktionBean.isEmpty(getUserIP())){
				setUserIP("");
			}
			if(BasicFunktionBean.isEmpty(getLogPathFile())){
				setLogPathFile("");
			}
			// The message goes to the file named by getLogPathFile(), which may be "" after the
			// step above.
			userLogging("Session "+getSession()+" des Benutzer mit UserID '"+getUserId()+"' ausgelaufen (von IP: "+getUserIP()+")",getLogPathFile());
		}
	}
}

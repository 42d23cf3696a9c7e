package de.renrorel.bube.xml.business;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;

/**
 * Wraps the session-taking overloads of exportEintraege and importEintraege in one Hibernate
 * session and transaction each. The session is opened here, committed or rolled back here, and
 * always closed here.
 */
public class XML0Bean implements Serializable {

	private static final long serialVersionUID = -4148943021709950592L;

	private static final Logger log = Logger.getLogger(XML0Bean.class);
	private static final Logger database = Logger.getLogger("database");

	private String importCurrentTable = null;
	private String importCurrentField = null;

    public Document exportEintraege(boolean bland00, boolean blandUser, UserObject userObject)
    		throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {

    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> bland00: " + bland00);
    	log.debug("Methodenparameter -> blandUser: " + blandUser);
    	log.debug("Methodenparameter -> userObject: " + userObject);

    	// The check runs before any session is opened, so a null userObject never leaves a session
    	// open.
    	if (userObject == null) {
    		log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    	}

    	Session sess = null;
		Transaction trx = null;
		Document doc = null;

		// Session and transaction are opened outside the main try. A failure here is rethrown at
		// once, with no rollback and no close in this method.
		try {
			database.info("Beginn der Datenbank-Transaktion");
	    	sess = HibernateSessionFactory.getSession();
	    	trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

    	try {
        	doc = exportEintraege(bland00, blandUser, userObject, sess);

    		// ggf. ein Commit für die HibernateSession ausführen
		    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    	sess.getTransaction().commit();
		    } else {
		    	trx.commit();
		    }	
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
			    } else {
	    			if (trx != null) {
	    				trx.rollback();
	    			}
			    }
		    } catch (Exception exc) {
		    	database.error("Rollbackfehler (" + exc + ")");
		        throw exc;			
		    }
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (MarshalException mExc) {
			database.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
		    try {
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
			    } else {
	    			if (trx != null) {
	    				trx.rollback();
	    			}
			    }
		    } catch (Exception exc) {
		    	database.error("Rollbackfehler (" + exc + ")");
		        throw exc;			
		    }
			database.info("Rollback der Datenbank-Transaktion");
			throw mExc;
		} catch (ValidationException vExc) {
			database.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
		    try {
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
			    } else {
	    			if (trx != null) {
	    				trx.rollback();
	    			}
			    }
		    } catch (Exception exc) {
		    	database.error("Rollbackfehler (" + exc + ")");
		        throw exc;			
		    }
			database.info("Rollback der Datenbank-Transaktion");
			throw vExc;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    try {
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
			    } else {
	    			if (trx != null) {
	    				trx.rollback();
	    			}
			    }
			} catch (Exception exc) {
		    	database.error("Rollbackfehler (" + exc + ")");
		        throw exc;			
		    }
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
        	if (sess != null) {
        		try {
    		        sess.close();
    			} catch (Exception e) {
    		    	database.error("Session konnte nicht geschlossen werden (" + e + ")");
    		        throw e;			
    			}
        	}
    	}
    	// doc is whatever the session overload returned and may be null.
    	log.debug("Rückgabeparameter <- " + doc);
    	return doc;
    }
    
    /**
     * Same lifecycle as exportEintraege, with an extra flag that decides how the transaction is
     * ended.
     */
    public XMLStatusObject importEintraege(boolean bland00, boolean blandUser, Document doc, String xsdFile, UserObject userObject)
    		throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {

    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> bland00: " + bland00);
    	log.debug("Methodenparameter -> blandUser: " + blandUser);
    	log.debug("Methodenparameter -> doc " + doc);
    	log.debug("Methodenparameter -> xsdFile " + xsdFile);
    	log.debug("Methodenparameter -> userObject: " + userObject);

    	// doc and userObject are required. xsdFile is not checked here and is passed on as given.
    	if (doc == null || userObject == null) {
    		log.warn("Methodenparameter doc (" + doc + ") oder userObject (" + userObject + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter doc (" + doc + ") oder userObject (" + userObject + ") nicht korrekt");
    	}

    	XMLStatusObject xmlStatusObject = null;

    	Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
	    	sess = HibernateSessionFactory.getSession();
	    	trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

    	try {
        	xmlStatusObject = importEintraege(bland00, blandUser, doc, xsdFile, userObject, sess);

    		// ggf. ein Commit für die HibernateSession ausführen
		    if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
		    	sess.getTransaction().commit();
		    } else if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    	sess.getTransaction().commit();
		    } else {
		    	trx.commit();
		    }	
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
		        } else if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
			    } else {
			    	if (trx != null) {
			    		trx.rollback();
			    	}
			    }
		    } catch (Exception exc) {
		    	database.error("Rollbackfehler (" + exc + ")");
		        throw exc;			
		    }
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (MarshalException mExc) {
			database.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
		    try {
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
		        } else if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
			    } else {
			    	if (trx != null) {
			    		trx.rollback();
			    	}
			    }
		    } catch (Exception exc) {
		    	database.error("Rollbackfehler (" + exc + ")");
		        throw exc;			
		    }
			database.info("Rollback der Datenbank-Transaktion");
			throw mExc;
		} catch (ValidationException vExc) {
			database.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
		    try {
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
		        } else if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
			    } else {
			    	if (trx != null) {
			    		trx.rollback();
			    	}
			    }
		    } catch (Exception exc) {
		    	database.error("Rollbackfehler (" + exc + ")");
		        throw exc;			
		    }
			database.info("Rollback der Datenbank-Transaktion");
			throw vExc;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    try {
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
		        } else if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
			    } else {
			    	if (trx != null) {
			    		trx.rollback();
			    	}
			    }
			} catch (Exception exc) {
		    	database.error("Rollbackfehler (" + exc + ")");
		        throw exc;			
		    }
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
        	if (sess != null) {
        		try {
    		        sess.close();
    			} catch (Exception e) {
    		    	database.error("Session konnte nicht geschlossen werden (" + e + ")");
    		        throw e;			
    			}
        	}
    	}
    	// This is the status object from the session overload, returned unchanged and possibly
    	// null.
    	log.debug("Rückgabeparameter <- " + xmlStatusObject);
    	return xmlStatusObject;
    }

}

package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1006IdObject;
import de.renrorel.bube.referenz.object.R1006Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Access to table r1006. Every operation comes in two forms. One opens its own session and
 * transaction and commits or rolls back. The other works inside a session the caller owns and
 * leaves commit, rollback and close to that caller.
 */
public class R1006Bean implements Serializable {

	private static final long serialVersionUID = 6022890219710217352L;

	private static final Logger log = Logger.getLogger(R1006Bean.class);

	/**
	 * Transaction and Hibernate messages go to this shared logger, and other messages go to the
	 * class logger.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Variable beinhaltet den Namen der Datenbank-Nutztabelle (klein geschrieben)
	 */
	public static final String DATATABLE = "r1006";

    /**
     * Methode zum Laden eines Eintrags in einer eigenen Transaktion.
     * Es wird ein konkreter Satz aus der Datenbanktabelle heraus gesucht.
     *
     * @param id Identifikatorfeld fuer die Bean
     * @param userObject die komplette Daten
     * @return Liefert den vollstaendig gefuellten R1006Object zurueck
     */
    public R1006Object loadEintrag(R1006IdObject id, UserObject userObject) throws ParameterException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
    	//wenn Werte ok dann arbeiten
    	if (id != null && userObject != null) {
    	    //neues Session-Objekt
    		Session sess = null;
    	    //neues Transaction-Objekt
    		Transaction trx = null;
    	    //neues R1006Object
    	    R1006Object item = null;
    	    //Vorbereitung
    		try {
				//Logging
    			database.info("Beginn der Datenbank-Transaktion");
    			//Session erzeugen
    			sess = HibernateSessionFactory.getSession();
				//Transaction erzeugen
    			trx = sess.beginTransaction();
    		} catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
    			throw e;
    		} catch (Exception ex) {
    	    	//Logging
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        		//Exception weitergeben
    			throw ex;
    		}
    		//ueberladene Methode aufrufen
    	    try {
    	    	//ueberladene Methode
    	    	item = loadEintrag(id, userObject, sess);
    	    	//committen
    			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
    				// sess.getTransaction() and trx both refer to the transaction begun above. The
    				// flag only selects which reference is used. The commit runs even for
    				// read-only loads.
    				sess.getTransaction().commit();
    			} else {
       				// Commit through the reference kept from beginTransaction.
       				trx.commit();
    			}
    	    	//Logging
    			database.info("Ende der Datenbank-Transaktion");
    	    } catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Loggging des gewuenschten Rollbacks
    			try {
       				// Rollback goes through the same reference that the commit path uses.
       				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
       					// sess.getTransaction() is checked for null before rollback is called on
       					// it.
       					if (sess != null && sess.getTransaction() != null) {
            				sess.getTransaction().rollback();
       					}
       				} else if (trx != null) {
       					trx.rollback();
       				}
    			} catch (Exception exc) {
    				// A failing rollback is rethrown in place of the original exception. The
    				// original then appears only in the log above.
    				database.error("Rollbackfehler (" + exc + ")");
    				//Weitergabe der Exception
    				throw exc;
				}			    	    	
    			//RollBack der Transaction wegen Fehler
       			database.info("Rollback der Datenbank-Transaktion");
       			//Exception weitergeben
    			throw e;
    	    } catch (Exception ex) {
    			//Logging des Fehler
    			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    			//Loggging des gewuenschten Rollbacks
    			try {
    				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
    					if (sess != null && sess.getTransaction() != null) {
    						sess.getTransaction().rollback();
    					}
    				} else if (trx != null) {
    					trx.rollback();
    				}
    			} catch (Exception exc) {
    				database.error("Rollbackfehler (" + exc + ")");
    				//Weitergabe der Exception
    				throw exc;
    			}
    			//Rollback der Transaction wegen Fehler
    			database.info("Rollback der Datenbank-Transaktion");
    			//Exception weitergeben
    			throw ex;
    	    } finally {
    			//Aufraeumen
    			if (sess != null) {
    				// An exception from close, thrown inside finally, replaces any exception
    				// already propagating from the try block. If close fails after a successful
    				// commit, the data stays committed but the caller still receives an exception.
    				try {
    					// After close, the returned object is detached from the session.
    					sess.close();
    				} catch (Exception e) {
    					//Logging
    					database.error("Session konnte nicht geschlossen werden (" + e + ")");
    					//Exception weitergeben
            			throw e;
    				}
    			}
    	    }
    		//Logging
    		log.debug("Rückgabeparameter <- " + item);
    		//zurück
        	return item;
    	} else {
			//Logging
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
    	}
    }

	/**
	 * Methode fuer die Oberflaeche, um gaengige Suchklausel fuer die Tabelle zu erzeugen.
	 * Nach Uebergeordneten Schluesseln wird ein Array mit den entsprechenden Daten geliefert.
	 *
	 * @param bland00 boolean fuer DatenkZugriff
	 * @param blandUser boolean fuer DatenkZugriff
	 * @param userObject die komplette Daten
	 * @return liefert ein Array von R1006Object-s zurueck
	 */
    public R1006Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
    	//wenn Werte ok dann arbeiten
    	if (userObject == null) {
			//Logging
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    	}
	    //neues Session-Objekt
		Session sess = null;
	    //neues Transaction-Objekt
		Transaction trx = null;
	    //neues R1006Array
	    R1006Object[] list = null;
	    //Vorbereitung
		try {
			//Logging
			database.info("Beginn der Datenbank-Transaktion");
			//Session erzeugen
			sess = HibernateSessionFactory.getSession();
			//Transaction erzeugen
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			//Logging
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Exception weitergeben
			throw e;
		} catch (Exception ex) {
	    	//Logging
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		//Exception weitergeben
			throw ex;
		}
		//ueberladene Methode aufrufen
	    try {
	    	//ueberladene Methode
	    	list = loadEintraege(bland00, blandUser, userObject, sess);
	    	//committen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// The commit completes even for this read, so nothing stays open after the session
				// is closed.
				sess.getTransaction().commit();
			} else {
   				trx.commit();
			}
	    	//Logging
			database.info("Ende der Datenbank-Transaktion");
	    } catch (HibernateException e) {
			//Logging
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Loggging des gewuenschten Rollbacks
			try {
   				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
   					if (sess != null && sess.getTransaction() != null) {
        				sess.getTransaction().rollback();
   					}
   				} else if (trx != null) {
   					trx.rollback();
   				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				//Weitergabe der Exception
				throw exc;
			}			    	    	
			//RollBack der Transaction wegen Fehler
   			database.info("Rollback der Datenbank-Transaktion");
   			//Exception weitergeben
			throw e;
	    } catch (Exception ex) {
			//Logging des Fehler
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			//Loggging des gewuenschten Rollbacks
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if (trx != null) {
					trx.rollback();
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				//Weitergabe der Exception
				throw exc;
			}
			//Rollback der Transaction wegen Fehler
			database.info("Rollback der Datenbank-Transaktion");
			//Exception weitergeben
			throw ex;
	    } finally {
			//Aufraeumen
			if (sess != null) {
				try {
					// After close, the returned objects are detached. A later change to them needs
					// saveEintrag or an open session.
					sess.close();
				} catch (Exception e) {
					//Logging
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					//Exception weitergeben
	    			throw e;
				}
			}
	    }
		//Logging
		log.debug("Rückgabeparameter <- " + list);
		//zurück
		return list;
   	}


// ----------------------------------------------------------------------------


    /**
     * Methode zum Speichern von Daten in die Tabelle 'r1006'.
     *
     * @param item R1006Object, die in die Tabelle gespeichert werden sollen
     * @param userObject die komplette Daten
     */
    public void saveEintrag(R1006Object item, UserObject userObject) throws ParameterException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
    	//wenn Werte ok dann arbeiten
    	if (item != null && userObject != null) {
    	    //neues Session-Objekt
    		Session sess = null;
    	    //neues Transaction-Objekt
    		Transaction trx = null;
    	    //Vorbereitung
    		try {
    	    	//Logging
    			database.info("Beginn der Datenbank-Transaktion");
    			//Session erzeugen
    			sess = HibernateSessionFactory.getSession();
    			//Transaction erzeugen
    			trx = sess.beginTransaction();
    		} catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
    			throw e;
    		} catch (Exception ex) {
    	    	//Logging
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        		//Exception weitergeben
    			throw ex;
    		}
    		//ueberladene Methode aufrufen
    	    try {
    	    	//ueberladene Methode
    	    	saveEintrag(item, userObject, sess);
    	    	//committen
    			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
    				// Any writes that were not flushed earlier are sent here. A database error
    				// raised at this point leads to a rollback below.
    				sess.getTransaction().commit();
    			} else {
       				trx.commit();
    			}
    	    	//Logging
    			database.info("Ende der Datenbank-Transaktion");
    	    } catch (HibernateException e) {
        		//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Loggging des gewuenschten Rollbacks
    			try {
       				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
       					if (sess != null && sess.getTransaction() != null) {
            				sess.getTransaction().rollback();
       					}
       				} else if (trx != null) {
       					trx.rollback();
       				}
    			} catch (Exception exc) {
    				database.error("Rollbackfehler (" + exc + ")");
    				//Weitergabe der Exception
    				throw exc;
				}			    	    	
    			//RollBack der Transaction wegen Fehler
       			database.info("Rollback der Datenbank-Transaktion");
       			//Exception weitergeben
    			throw e;
    	    } catch (Exception ex) {
    			//Logging des Fehler
    			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
   				//Logging des gewuenschten Rollbacks
    			try {
    				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
    					if (sess != null && sess.getTransaction() != null) {
    						sess.getTransaction().rollback();
    					}
    				} else if (trx != null) {
    					trx.rollback();
    				}
    			} catch (Exception exc) {
    				database.error("Rollbackfehler (" + exc + ")");
    				//Weitergabe der Exception
    				throw exc;
    			}
    			//Rollback der transaction wegen Fehler
    			database.info("Rollback der Datenbank-Transaktion");
        		//Exception weitergeben
    			throw ex;
    	    } finally {
    	    	//Aufraeumen
    			if (sess != null) {
    				try {
    					sess.close();
    				} catch (Exception e) {
    					//Logging
    					database.error("Session konnte nicht geschlossen werden (" + e + ")");
    					//Exception weitergeben
    	    			throw e;
    				}
    			}
    	    }
			//Logging
			log.debug("Methodenende");
    	} else {
			//Logging
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
    	}
    }


// ----------------------------------------------------------------------------


    /**
     * Methode zum Hinzufuegen von Daten in die Tabelle 'r1006'.
     *
     * @param item R1006Object, die in die Tabelle gespeichert werden sollen
     * @param userObject die komplette Daten
     */
    public void addEintrag(R1006Object item, UserObject userObject) throws ParameterException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
    	//wenn Werte ok dann arbeiten
    	if (item != null && userObject != null) {
    	    //neues Session-Objekt
    		Session sess = null;
    	    //neues Transaction-Objekt
    		Transaction trx = null;
    	    //Vorbereitung
    		try {
    	    	//Logging
    			database.info("Beginn der Datenbank-Transaktion");
    			//Session erzeugen
    			sess = HibernateSessionFactory.getSession();
    			//Transaction erzeugen
    			trx = sess.beginTransaction();
    		} catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
    			throw e;
    		} catch (Exception ex) {
    	    	//Logging
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        		//Exception weitergeben
    			throw ex;
    		}
    		//ueberladene Methode aufrufen
    	    try {
    	    	//ueberladene Methode
    	    	addEintrag(item, userObject, sess);
    	    	//committen
    			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
    				// If flushing is disabled, a duplicate id from addEintrag surfaces at this
    				// commit.
    				sess.getTransaction().commit();
    			} else {
       				trx.commit();
    			}
    	    	//Logging
    			database.info("Ende der Datenbank-Transaktion");
    	    } catch (HibernateException e) {
        		//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Loggging des gewuenschten Rollbacks
    			try {
       				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
       					if (sess != null && sess.getTransaction() != null) {
            				sess.getTransaction().rollback();
       					}
       				} else if (trx != null) {
       					trx.rollback();
       				}
    			} catch (Exception exc) {
    				database.error("Rollbackfehler (" + exc + ")");
    				//Weitergabe der Exception
    				throw exc;
				}			    	    	
    			//RollBack der Transaction wegen Fehler
       			database.info("Rollback der Datenbank-Transaktion");
       			//Exception weitergeben
    			throw e;
    	    } catch (Exception ex) {
    			//Logging des Fehler
    			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
   				//Logging des gewuenschten Rollbacks
    			try {
    				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
    					if (sess != null && sess.getTransaction() != null) {
    						sess.getTransaction().rollback();
    					}
    				} else if (trx != null) {
    					trx.rollback();
    				}
    			} catch (Exception exc) {
    				database.error("Rollbackfehler (" + exc + ")");
    				//Weitergabe der Exception
    				throw exc;
    			}
    			//Rollback der transaction wegen Fehler
    			database.info("Rollback der Datenbank-Transaktion");
        		//Exception weitergeben
    			throw ex;
    	    } finally {
    	    	//Aufraeumen
    			if (sess != null) {
    				try {
    					sess.close();
    				} catch (Exception e) {
    					//Logging
    					database.error("Session konnte nicht geschlossen werden (" + e + ")");
    					//Exception weitergeben
    	    			throw e;
    				}
    			}
    	    }
			//Logging
			log.debug("Methodenende");
    	} else {
			//Logging
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
    	}
    }


// ----------------------------------------------------------------------------


    /**
     * Methode zum Loeschen von Daten in der Tabelle 'r1006'.
     *
     * @param id das Id-Objekt der zu loeschenden Daten
     * @param userObject die komplette Daten
     */
    public void deleteEintrag(R1006IdObject id, UserObject userObject) throws ParameterException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
    	//wenn Werte ok dann arbeiten
    	if (id != null && userObject != null) {
			//neues Session-Objekt
    		Session sess = null;
    	    //neues Transaction-Objekt
    		Transaction trx = null;
    	    //Vorbereitung
    		try {
    	    	//Logging
    			database.info("Beginn der Datenbank-Transaktion");
    			//Session erzeugen
    			sess = HibernateSessionFactory.getSession();
    			//Transaction erzeugen
    			trx = sess.beginTransaction();
    		} catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
    			throw e;
    		} catch (Exception ex) {
    	    	//Logging
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        		//Exception weitergeben
    			throw ex;
    		}
    		//ueberladene Methode aufrufen
    	    try {
    	    	//ueberladene Methode
    	    	deleteEintrag(id, userObject, sess);
    	    	//committen
    			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
    				// The delete becomes final here. Before this point, a failure rolls it back.
    				sess.getTransaction().commit();
    			} else {
       				trx.commit();
    			}
    	    	//Logging
    			database.info("Ende der Datenbank-Transaktion");
    	    } catch (HibernateException e) {
        		//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Loggging des gewuenschten Rollbacks
    			try {
       				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
       					if (sess != null && sess.getTransaction() != null) {
            				sess.getTransaction().rollback();
       					}
       				} else if (trx != null) {
       					trx.rollback();
       				}
    			} catch (Exception exc) {
    				database.error("Rollbackfehler (" + exc + ")");
    				//Weitergabe der Exception
    				throw exc;
				}			    	    	
    			//RollBack der Transaction wegen Fehler
       			database.info("Rollback der Datenbank-Transaktion");
       			//Exception weitergeben
    			throw e;
    	    } catch (Exception ex) {
    			//Logging des Fehler
    			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
   				//Logging des gewuenschten Rollbacks
    			try {
    				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
    					if (sess != null && sess.getTransaction() != null) {
    						sess.getTransaction().rollback();
    					}
    				} else if (trx != null) {
    					trx.rollback();
    				}
    			} catch (Exception exc) {
    				database.error("Rollbackfehler (" + exc + ")");
    				//Weitergabe der Exception
    				throw exc;
    			}
    			//Rollback der transaction wegen Fehler
    			database.info("Rollback der Datenbank-Transaktion");
        		//Exception weitergeben
    			throw ex;
    	    } finally {
    	    	//Aufraeumen
    			if (sess != null) {
    				try {
    					sess.close();
    				} catch (Exception e) {
    					//Logging
    					database.error("Session konnte nicht geschlossen werden (" + e + ")");
    					//Exception weitergeben
    	    			throw e;
    				}
    			}
    	    }
			//Logging
			log.debug("Methodenende");
    	} else {
			//Logging
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
    	}
    }


// ----------------------------------------------------------------------------


	/**
	 * Methode zum Loeschen von Daten in der Tabelle 'r1006'.
	 *
	 * @param bland00 boolean fuer DatenkZugriff
	 * @param blandUser boolean fuer DatenkZugriff
	 * @param userObject die komplette Daten
	 */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
    	//wenn Werte ok dann arbeiten
    	if (userObject == null) {
			//Logging
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    	}
	    //neues Session-Objekt
		Session sess = null;
	    //neues Transaction-Objekt
		Transaction trx = null;
	    //Vorbereitung
		try {
			//Logging
			database.info("Beginn der Datenbank-Transaktion");
			//Session erzeugen
			sess = HibernateSessionFactory.getSession();
			//Transaction erzeugen
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			//Logging
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Exception weitergeben
			throw e;
		} catch (Exception ex) {
	    	//Logging
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		//Exception weitergeben
			throw ex;
		}
		//ueberladene Methode aufrufen
	    try {
	    	//ueberladene Methode
	    	deleteEintraege(bland00, blandUser, userObject, sess);
	    	//committen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
   				// All deletes of deleteEintraege share this one transaction, so either all of them
   				// are committed or none are.
   				trx.commit();
			}
	    	//Logging
			database.info("Ende der Datenbank-Transaktion");
	    } catch (HibernateException e) {
    		//Logging
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Loggging des gewuenschten Rollbacks
			try {
   				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
   					if (sess != null && sess.getTransaction() != null) {
        				sess.getTransaction().rollback();
   					}
   				} else if (trx != null) {
   					trx.rollback();
   				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				//Weitergabe der Exception
				throw exc;
			}			    	    	
			//RollBack der Transaction wegen Fehler
   			database.info("Rollback der Datenbank-Transaktion");
   			//Exception weitergeben
			throw e;
	    } catch (Exception ex) {
			//Logging des Fehler
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			//Logging des gewuenschten Rollbacks
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if (trx != null) {
					trx.rollback();
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				//weitergabe der Exception
				throw exc;
			}
			//Rollback der transaction wegen Fehler
			database.info("Rollback der Datenbank-Transaktion");
			//Exception weitergeben
			throw ex;
	    } finally {
			//Aufraeumen
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					//Logging
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					//Exception weitergeben
	    			throw e;
				}
			}
	    }
		//Logging
		log.debug("Methodenende");
 	}

	/**
	 * Methode fuer die Oberflaeche, um gaengige Suchklausel fuer die Tabelle zu erzeugen.
	 * Nach Uebergeordneten Schluesseln wird ein Array mit den entsprechenden Daten geliefert.
	 *
	 * @param schl String fuer DatenkZugriff 
	 * @param jahr String fuer DatenkZugriff
	 * @param bland String fuer DatenkZugriff
	 * @param userObject die komplette Daten
	 * @return liefert ein Array von R1006Object-s zurueck
	 */
    public R1006Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
    	//wenn Werte ok dann arbeiten
    	if (userObject == null) {
			//Logging
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    	}
	    //neues Session-Objekt
		Session sess = null;
	    //neues Transaction-Objekt
		Transaction trx = null;
	    //neues R1006Array
	    R1006Object[] list = null;
	    //Vorbereitung
		try {
			//Logging
			database.info("Beginn der Datenbank-Transaktion");
			//Session erzeugen
			sess = HibernateSessionFactory.getSession();
			//Transaction erzeugen
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			//Logging
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Exception weitergeben
			throw e;
		} catch (Exception ex) {
	    	//Logging
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    		//Exception weitergeben
			throw ex;
		}
		//ueberladene Methode aufrufen
	    try {
	    	//ueberladene Methode
	    	list = loadEintraege(schl, jahr, bland, userObject, sess);
	    	//committen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// The commit completes for this read as well, before the session is closed below.
				sess.getTransaction().commit();
			} else {
   				trx.commit();
			}
	    	//Logging
			database.info("Ende der Datenbank-Transaktion");
	    } catch (HibernateException e) {
			//Logging
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Loggging des gewuenschten Rollbacks
			try {
   				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
   					if (sess != null && sess.getTransaction() != null) {
        				sess.getTransaction().rollback();
   					}
   				} else if (trx != null) {
   					trx.rollback();
   				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				//Weitergabe der Exception
				throw exc;
			}			    	    	
			//RollBack der Transaction wegen Fehler
   			database.info("Rollback der Datenbank-Transaktion");
   			//Exception weitergeben
			throw e;
	    } catch (Exception ex) {
			//Logging des Fehler
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			//Loggging des gewuenschten Rollbacks
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else if (trx != null) {
					trx.rollback();
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				//Weitergabe der Exception
				throw exc;
			}
			//Rollback der Transaction wegen Fehler
			database.info("Rollback der Datenbank-Transaktion");
			//Exception weitergeben
			throw ex;
	    } finally {
			//Aufraeumen
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					//logging
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					//Exception weitergeben
	    			throw e;
				}
			}
	    }
		//Logging
		log.debug("Rückgabeparameter <- " + list);
		//zurück
		return list;
	}


// ----------------------------------------------------------------------------


    /**
     * Methode zum Laden eines Eintrags in einer offenen Session.
     * Es wird ein konkreter Satz aus der Datenbanktabelle heraus gesucht.
     *
     * @param id Identifikatorfeld fuer die Bean
     * @param userObject die komplette Daten
     * @param sess die offene Hibernate-Session
     * @return Liefert den vollstaendig gefuellten R1006Object zurueck
     */
    public R1006Object loadEintrag(R1006IdObject id, UserObject userObject, Session sess) throws ParameterException,ApplicationException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
    	//wenn Werte ok dann arbeiten
    	if (id != null && userObject != null && sess != null) {
    	    //neues Criteria-Objekt
    		Criteria criteria = null;
    	    //neues R1006Object
    		R1006Object item = null;
    	    // The permission restriction is applied before the id. A row the user may not see is
    	    // reported as missing, the same as an absent row.
    	    try {
    	    	//Logging
    	    	log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
    			//Criteria setzen
    	    	criteria = sess.createCriteria(R1006Object.class);
    	    	//Berechtigung
    			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
    			//Restrictions
    			criteria.add(Restrictions.idEq(id));
    	    	//aktuelles R1006Object aus der Datenbank
    			item = (R1006Object)criteria.uniqueResult();
    			//Ergebnis testen
    			if (item == null || !id.equals(item.getId())) {
    				//Logging
    				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
    				//Exception werfen
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
    			}
    	    	//Logging
    			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
    		} catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
    			throw e;
    		} catch (Exception ex) {
    			//Logging des Fehler
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    			//Exception weitergeben
    			throw ex;
    	    }
		    //Logging
			log.debug("Rückgabeparameter <- " + item);
			//zurück
			return item;
    	} else {
			//Logging
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
    }


// ----------------------------------------------------------------------------


    /**
     * Methode zum Speichern von Daten in die Tabelle 'r1006'.
     *
     * @param item R1006Object, die in die Tabelle gespeichert werden sollen
     * @param userObject die komplette Daten
     * @param sess die offene Hibernate-Session
     */
    public void saveEintrag(R1006Object item, UserObject userObject, Session sess) throws ParameterException,ApplicationException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
    	//wenn Werte ok dann arbeiten
    	if (item != null && userObject != null && sess != null) {
    	    //neues R1006Object
    		R1006Object itemValue = null;
    	    // The row is reloaded through loadEintrag, so only rows visible under the user's
    	    // permissions can be updated. A missing row already throws there.
    	    try {
    	    	//Logging
    	    	log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
    			//bisherigen Inhalt aus der Datenbank holen
    			itemValue = loadEintrag(item.getId(), userObject, sess);
    	    	//Test, ob schon Daten vorhanden sind
    			if (itemValue == null) {
    				//Logging
    				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
    				//Exception werfen
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
    			}
    	    	//Objekt ummappen
    			itemValue.setSortier(item.getSortier());
    			
     			// Only sortier, ktext, ltext, jahrbis and aenddat are copied. The id fields are
     			// never changed by saveEintrag. To change schl, jahrvon or bland, delete the row
     			// and add it again.
     			itemValue.setKtext(item.getKtext());
     			
     			
     			itemValue.setLtext(item.getLtext());

				
				itemValue.setJahrbis(item.getJahrbis());				
    			
				
    			//Anzeigefeld
    			if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
    				// The system time is used when CONFIG_SETSYSTEMAENDDAT is set or the caller
    				// gave no aenddat. Otherwise, the caller's value is kept.
    				itemValue.setAenddat(new Date());
    			} else {
    				itemValue.setAenddat(item.getAenddat());
    			}
    				
    			//speichern
    			sess.update(itemValue);
    			//in die Datenbank schreiben
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					// Without this flush, the SQL runs at commit time. Constraint or key errors
					// then show up in the wrapper's commit and not in this method's catch blocks.
					sess.flush();
				}
				//Cache freiraeumen
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Clearing detaches every object in the session, including objects the caller
					// loaded before this call. Hibernate discards changes that have not been
					// flushed. So with CONFIG_HIBERNATE_SESSION_FLUSH off and
					// CONFIG_HIBERNATE_SESSION_CLEAR on, this update is dropped before the commit.
					// The flush must stay before the clear.
					sess.clear();
				}
    			//Logging
    			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
    		} catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
    			throw e;
    		} catch (Exception ex) {
    			//Logging des Fehler
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    			//Exception weitergeben
    			throw ex;
    	    }
			//Logging
			log.debug("Methodenende");
    	} else {
			//Logging
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
    }


// ----------------------------------------------------------------------------


    /**
     * Methode zum Hinzufuegen von Daten in die Tabelle 'r1006'.
     *
     * @param item R1006Object, die in die Tabelle gespeichert werden sollen
     * @param userObject die komplette Daten
     * @param sess die offene Hibernate-Session
    */

    public void addEintrag(R1006Object item, UserObject userObject, Session sess) throws ParameterException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
    	//wenn Werte ok dann arbeiten
    	if (item != null && userObject != null && sess != null) {
    	    //neues R1006Object
    		R1006Object itemValue = new R1006Object();
    	    // No existence or permission lookup is done before saving. A row with an existing id
    	    // fails in Hibernate at flush or commit.
    	    try {
    	    	//Logging
    	    	log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
    	    	//Objekt ummappen
    	     	itemValue.setId(item.getId());

			// item is copied into a new object, so the caller's item is never attached to the
			// session.
			itemValue.setSortier(item.getSortier());

    			itemValue.setKtext(item.getKtext());
    			
    			itemValue.setLtext(item.getLtext());
    			
    			itemValue.setJahrbis(item.getJahrbis());				
       			
  			 
    			//Anzeigefeld
    			if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
    				// The same aenddat rule applies as in saveEintrag.
    				itemValue.setAenddat(new Date());
    			} else {
    				itemValue.setAenddat(item.getAenddat());
    			}
    				
    			//speichern
    			sess.save(itemValue);
    			//in die Datenbank schreiben
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					// With flush disabled, a duplicate key from this insert only fails at commit.
					// The wrapper then rolls back and rethrows.
					sess.flush();
				}
				//Cache freiraeumen
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Unflushed changes are discarded by clear. With flush disabled and clear
					// enabled, this insert never reaches the commit. Keep the flush step first.
					sess.clear();
				}
    			//Logging
    			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
    		} catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
    			throw e;
    		} catch (Exception ex) {
    			//Logging des Fehler
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    			//Exception weitergeben
    			throw ex;
    	    }
			//Logging
			log.debug("Methodenende");
    	} else {
			//Logging
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
    }

// ----------------------------------------------------------------------------


    /**
     * Methode zum Loeschen von Daten in der Tabelle 'r1006'.
     *
     * @param id das Id-Objekt der zu loeschenden Daten
     * @param userObject die komplette Daten
     * @param sess die offene Hibernate-Session
     */
    public void deleteEintrag(R1006IdObject id, UserObject userObject, Session sess) throws ParameterException,ApplicationException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
    	//wenn Werte ok dann arbeiten
    	if (id != null && userObject != null && sess != null) {
    	    //neues R1006Object
    		R1006Object itemValue = null;
    	    // loadEintrag throws for rows that are absent or not visible to the user. delete
    	    // therefore only ever receives a loaded, visible row.
    	    try {
    	    	//Logging
    	    	log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");
			//bisherigen Inhalt aus der Datenbank holen
    			itemValue = loadEintrag(id, userObject, sess);
    			//loeschen
    			sess.delete(itemValue);
    			//in die Datenbank schreiben
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				//Cache freiraeumen
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Unflushed changes are discarded by clear. With flush disabled and clear
					// enabled, this delete never reaches the commit. The caller's own loaded
					// objects are detached here too.
					sess.clear();
				}
    			//Logging
    			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gelöscht");
    		} catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
    			throw e;
    		} catch (Exception ex) {
    			//Logging des Fehler
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    			//Exception weitergeben
    			throw ex;
    	    }
			//Logging
			log.debug("Methodenende");
    	} else {
			//Logging
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
    }


// ----------------------------------------------------------------------------


	/**
	 * Methode fuer die Oberflaeche, um gaengige Suchklausel fuer die Tabelle zu erzeugen.
	 * Nach Uebergeordneten Schluesseln wird ein Array mit den entsprechenden Daten geliefert.
	 *
	 * @param bland00 boolean fuer DatenkZugriff
	 * @param blandUser boolean fuer DatenkZugriff
	 * @param userObject die komplette Daten
	 * @param sess die offene Hibernate-Session
	 * @return liefert ein Array von R1006Object-s zurueck
	 */
    public R1006Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException,ApplicationException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
    	//wenn Werte ok dann arbeiten
    	if (userObject != null && sess != null) {
    	    //neues Criteria-Objekt
   		Criteria criteria = null;
   		//Ergebnisliste
   		List result = null;
    	    //neues R1006Array
    		R1006Object[] list = null;
    		try {
    	    	//Logging
    	    	log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
    			//Criteria setzen
    	    	criteria = sess.createCriteria(R1006Object.class);
    	    	//Berechtigung
    			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
    			Disjunction blandOr = Restrictions.disjunction();
    			//Restrictions
    			if (bland00) {
    				// Selects the rows that apply to all lands, meaning bland is "00" or null.
    				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
    			}
    			// Both flags add alternatives that are combined with OR. For example, with both
    			// flags set and user land "05", rows with bland "00", null or "05" remain. With
    			// neither flag set, bland is not restricted at all.
    			if (blandUser) {
        			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
        				// The user's land is used as a like pattern as it stands. A land value
        				// containing % or _ would match more than one code.
        				blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
        			} else {
        				// A user without a land gets every row with a real land code, meaning
        				// bland is neither null nor "00".
        				blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
        			}
    			}
    			if (bland00 || blandUser) criteria.add(blandOr);
    			//nach Schluessel sortieren
    			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
    				// Without this flag, the database decides the row order. filterEintraege and
    				// deleteEintraege process rows in array order.
    				criteria.addOrder(Order.asc("id.schl"));
    			}
    			//Liste holen
    			result = criteria.list();
    			//wenn Ergebnis vorhanden
    			if (result != null) {
    				// criteria.list() returns a list, so no rows yields an empty array. list stays
    				// null only if result is null.
    				list = (R1006Object[])result.toArray(new R1006Object[result.size()]);
    			}
    	    	//Logging
    			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
    		} catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
    			throw e;
    		} catch (Exception ex) {
    			//Logging des Fehler
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    			//Exception weitergeben
    			throw ex;
    	    }
			//Logging
			log.debug("Rückgabeparameter <- " + list);
   	    	// null is returned only when the query returned no list at all.
   	    	return list;
    	} else {
			//Logging
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
    }


// ----------------------------------------------------------------------------


	/**
	 * Methode zum Loeschen von Daten in der Tabelle 'r1006'.
	 *
	 * @param bland00 boolean fuer DatenkZugriff
	 * @param blandUser boolean fuer DatenkZugriff
	 * @param userObject die komplette Daten
	 * @param sess die offene Hibernate-Session
	 */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException,ApplicationException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
    	//wenn Werte ok dann arbeiten
    	if (userObject != null && sess != null) {
    	    //neues R1006Array
    		R1006Object[] list = null;
    		try {
        	    //ueberladene Methode zum Lesen
    			list = loadEintraege(bland00, blandUser, userObject, sess);
    			//Test, ob schon Daten vorhanden sind
    			if (list != null) {
    				// Each entry is reloaded and deleted in the same session. The first failure
    				// ends the loop and propagates. In the wrapping method, the whole batch is
    				// then rolled back.
    				for (int i=0; i<list.length; i++) {
    					// Entries without an id are skipped rather than failing the batch.
    					if (list[i] != null && list[i].getId() != null) {
    						//Logging
    						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");
    	    				//ueberladene Methode zum Loeschen
    						deleteEintrag(list[i].getId(), userObject, sess);
    						//Logging
    						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
    	    			}
    				}
    			}
    		} catch (HibernateException e) {
    			//Logging
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
    			throw e;
    		} catch (Exception ex) {
    			//Logging des Fehler
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    			//Exception weitergeben
    			throw ex;
    	    }
			//Logging
			log.debug("Methodenende");
    	} else {
			//Logging
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
    }


// ----------------------------------------------------------------------------


	/**
	 * Methode fuer die Oberflaeche, um gaengige Suchklausel fuer die Tabelle zu erzeugen.
	 * Nach Uebergeordneten Schluesseln wird ein Array mit den entsprechenden Daten geliefert.
	 *
	 * @param schl String fuer DatenkZugriff
	 * @param jahr String fuer DatenkZugriff
	 * @param bland String fuer DatenkZugriff
	 * @param userObject die komplette Daten
	 * @param sess die offene Hibernate-Session
	 * @return liefert ein Array von R1006Object-s zurueck
	 */
    public R1006Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException,ApplicationException,HibernateException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
    	//wenn Werte ok dann arbeiten
    	if (userObject != null && sess != null) {
    	    //neues Criteria-Objekt
			Criteria criteria = null;
			//Ergebnisliste
			List result = null;
		    //neues R1006Array
			R1006Object[] list = null;
			try {
		    	//Logging
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
				//Criteria setzen
		    	criteria = sess.createCriteria(R1006Object.class);
		    	//Berechtigung
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				//Restrictions
				if (BasicFunktionBean.isNotEmpty(schl)) {
					// like is used without added wildcards, so this acts as an exact match. It
					// stops being exact only if schl itself contains % or _.
					criteria.add(Restrictions.like("id.schl", schl));
				}
				if (BasicFunktionBean.isNotEmpty(jahr)) {
					// Selects rows whose validity range contains jahr, where a null bound counts
					// as open. For example, jahr "2010" keeps jahrvon "2005" with jahrbis null.
					// jahrvon is part of the id, but jahrbis is a plain property. le and ge
					// compare the stored values directly, unlike filterEintraege, which compares
					// them as integers.
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
				}
				if (BasicFunktionBean.isNotEmpty(bland)) {
					// Besides the requested land, this also returns rows with bland "00" or null.
					// A caller asking for one land therefore also receives the rows that apply to
					// all lands.
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
				}
				//nach Schluessel sortieren
   				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
   					criteria.addOrder(Order.asc("id.schl"));
   				}
				//liste holen
				result = criteria.list();
				//wenn Ergebnis vorhanden
				if (result != null) {
					// An empty result yields an empty array, not null.
					list = (R1006Object[])result.toArray(new R1006Object[result.size()]);
				}
		    	//Logging
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
			} catch (HibernateException e) {
				//Logging
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			//Exception weitergeben
				throw e;
			} catch (Exception ex) {
				//Logging des Fehler
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    			//Exception weitergeben
				throw ex;
		    }
			//Logging
			log.debug("Rückgabeparameter <- " + list);
  	    	// null is returned only when the query returned no list at all.
  	    	return list;
    	} else {
			//Logging
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
    	}
    }


// ----------------------------------------------------------------------------


	/* Suche des ersten passenden Eintrages innerhalb der Liste                                      */
	/*                                                                                               */
	/* @param list Array von R1006Object-s, das durchsucht werden soll                               */
	/* @param schl gesuchter Schluessel                                                              */
	/* @param jahr gesuchtes Jahr                                                                    */
	/* @param bland gesuchtes Bundesland                                                             */
	/* @return erster passender R1006Object oder null                                                */
	/*-----------------------------------------------------------------------------------------------*/
    public R1006Object filterEintraege(R1006Object[] list, String schl, String jahr, String bland) throws ParameterException,ApplicationException,Exception {
    	//Logging
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		// list must not be null. Null entries and entries without an id are skipped in the loop.
		log.debug("Methodenparameter -> bland: " + bland);
    	//wenn Werte ok dann arbeiten
    	if (list == null) {
			//Logging
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			//Exception werfen
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
    	}
	    //neues R1006Object
    	R1006Object item = null;
	    //boolean
    	boolean isCorrect = false;
    	// The first matching entry wins. The result therefore depends on the order of the array,
    	// which follows id.schl only when CONFIG_HIBERNATE_ORDER_LIST is set.
    	for (int i=0; i<list.length; i++) {
	    	// Entries count only when at least one search value is non-empty. With schl, jahr and
	    	// bland all empty, no entry matches and null is returned. An empty list also returns
	    	// null.
	    	if (list[i] != null && list[i].getId() != null && (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
    			isCorrect = true;

    			// isCorrect was set to true just above for this entry, so every test starts fresh.
    			// A single failing test excludes the entry.
    			if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
   					// This is an exact, case-sensitive match with no pattern. An entry with an
   					// empty schl never matches a given schl.
   					if (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl())) {
   						isCorrect = false;
   					}
       			}
    			if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
   					// A row is rejected when jahr lies before a non-empty jahrvon or after a
   					// non-empty jahrbis. The values are compared as integers through convertInt.
   					// For example, jahr "2010" with jahrvon "2012" is rejected, while jahr "2010"
   					// with jahrvon "2005" and jahrbis "2010" is kept. Rows whose bound is empty by
   					// isEmpty are not rejected by that bound.
   					if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) || (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis())) {
   						isCorrect = false;
   					}
       			}
    			if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                	// A row passes when its bland equals the requested one or is "00". The test
                	// only rejects a row whose bland is not empty by isEmpty.
                	if ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
    					isCorrect = false;
                	}
                }
    			//Test, ob OK
    			if (isCorrect) {
    				//ab damit
    				item = list[i];
    				//raus
    				break;
    			}
	    	}
	    }
		//Logging
		log.debug("Rückgabeparameter <- " + item);
	    //zurück
	    return item;
    }
}

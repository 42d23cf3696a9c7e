package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1323IdObject;
import de.renrorel.bube.referenz.object.R1323Object;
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
 * Bean zum Laden von Daten aus der Tabelle 'r1323'.
 */
public class R1323Bean implements Serializable {

	/**
	 * (De-)Serialisierungs-ID.
	 */
	private static final long serialVersionUID = 6833013505312503332L;

	/**
	 * Zugriff auf die Logdatei.
	 */
	private static final Logger log = Logger.getLogger(R1323Bean.class);

	/**
	 * Zugriff auf die Logdatei für Datenbankaktionen.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Name der Datentabelle.
	 */
	public static final String DATATABLE = "r1323";


	/**
	 * Einen Eintrag aus der Tabelle 'r1323' laden. Der Eintrag wird anhand der id
	 * geladen. Wird kein Eintrag gefunden, dann wird eine
	 * ApplicationException geworfen.
	 * 
	 * @param id
	 *            Identifizierung des Eintrags
	 * @param userObject
	 *            Informationen zum eingeloggten Benutzer
	 * 
	 * @return Der geladene Eintrag
	 * 
	 * @throws ParameterException
	 *             Wenn id, userObject nicht gesetzt sind
	 * @throws HibernateException
	 *             Wenn beim Laden ein Fehler auftrat
	 * @throws Exception
	 *             Wenn ein nicht näher bestimmter Fehler auftrat
	 */
	public R1323Object loadEintrag(R1323IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Opens its own session and transaction around the overload that takes a Session. It
		// commits on success, rolls back on any exception and closes the session in every case. To
		// run several operations in one transaction, use the Session overloads with a shared
		// session instead.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (id != null && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			R1323Object item = null;
			// Opening the session and the transaction happens before the rollback block, since no
			// work exists yet that could be rolled back. Errors here are logged and rethrown
			// unchanged.
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				item = loadEintrag(id, userObject, sess);
				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether commit goes through the
				// session's transaction or through the handle from beginTransaction. The rollback
				// branches below use the same switch, so the two must stay aligned.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// The same rollback is done for Hibernate and for other exceptions; only the log
				// line differs.
				try {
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
					// An exception from rollback is thrown in place of the original exception,
					// which then survives only in the log line above.
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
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
						// Runs after commit as well as after rollback.
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						// An exception from close replaces any exception already in flight. It is
						// also thrown after a successful commit, so the caller can see a failure
						// for work that was committed.
						throw e;
					}
				}
			}
			// item is never null at this point, because the overload throws instead of returning
			// null.
			log.debug("R\u00fcckgabeparameter <- " + item);
			return item;
		} else {
			// Any null argument is refused before a session is opened.
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + 
					userObject + ") nicht korrekt");
		}
	}

	/**
	 * Einen Eintrag in der Tabelle 'r1323' speichern. Der Eintrag wird anhand der id
	 * geladen. Wird kein Eintrag gefunden, dann wird eine
	 * ApplicationException geworfen.
	 * 
	 * @param item
	 *            Der zu speichende Eintrag
	 * @param userObject
	 *            Informationen zum eingeloggten Benutzer
	 * 
	 * @throws ParameterException
	 *             Wenn item, userObject nicht gesetzt sind
	 * @throws HibernateException
	 *             Wenn beim Laden oder Speichern ein Fehler auftrat
	 * @throws Exception
	 *             Wenn ein nicht näher bestimmter Fehler auftrat
	 */
	public void saveEintrag(R1323Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same transaction frame as loadEintrag; the work is done by the Session overload of
		// saveEintrag. A missing or invisible row ends in rollback and an ApplicationException.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (item != null && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Loading, copying and updating all run inside this one transaction.
				saveEintrag(item, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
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
					// As in loadEintrag, a rollback failure replaces the original exception.
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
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
						// As in loadEintrag, a close failure is thrown even after a successful
						// commit.
						throw e;
					}
				}
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + 
					userObject + ") nicht korrekt");
		}
	}

	/**
	 * F\u00fcgt einen Eintrag in die Tabelle 'r1323' hinzu.
	 * 
	 * @param item
	 *            Der Eintrag mit den Daten f\u00fcr den neuen Eintrag
	 * @param userObject
	 *            Informationen zum eingeloggten Benutzer
	 * 
	 * @throws ParameterException
	 *             Wenn item, userObject nicht gesetzt sind
	 * @throws HibernateException
	 *             Wenn beim Hinzuf\u00fcgen ein Fehler auftrat
	 * @throws Exception
	 *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
	 */
	public void addEintrag(R1323Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same transaction frame as loadEintrag, around the Session overload of addEintrag.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (item != null && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// A duplicate id fails here or at commit and leads to rollback.
				addEintrag(item, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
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
			} catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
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
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + 
					userObject + ") nicht korrekt");
		}
	}

	/**
	 * L\u00f6scht einen Eintrag aus der Tabelle 'r1323'. Der Eintrag wird anhand der id
	 * gel\u00f6scht. Wird kein Eintrag gefunden, dann wird eine
	 * ApplicationException geworfen.
	 * 
	 * @param id
	 *            Identifizierung des Eintrags
	 * @param userObject
	 *            Informationen zum eingeloggten Benutzer
	 * 
	 * @throws ParameterException
	 *             Wenn id, userObject nicht gesetzt sind
	 * @throws HibernateException
	 *             Wenn beim Laden oder L\u00f6schen ein Fehler auftrat
	 * @throws Exception
	 *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
	 */
	public void deleteEintrag(R1323IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same transaction frame as loadEintrag, around the Session overload of deleteEintrag.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		if (id != null && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				// Loading and deleting run in one transaction, so a failed delete leaves the row
				// in place.
				deleteEintrag(id, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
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
			} catch (Exception ex) {
			    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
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
            log.debug("Methodenende");
        } else {
            log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + 
                    userObject + ") nicht korrekt");
        }
    }

    /**
     * Eintr\u00e4ge aus der Tabelle 'r1323' laden.
     * 
     * @param bland00
     *            Sollen Eintr\u00e4ge aus Bundesland 00 gesucht werden?
     * @param blandUser
     *            Sollen Eintr\u00e4ge aus dem Bundesland des Benutzers gesucht werden?
     * @param userObject
     *            Informationen zum eingeloggten Benutzer
     *            
     * @return Array von Eintr\u00e4gen
     * 
     * @throws ParameterException
     *             Wenn userObject nicht gesetzt ist
     * @throws HibernateException
     *             Wenn beim Laden oder Suchen ein Fehler auftrat
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public R1323Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Same transaction frame as loadEintrag. Only userObject is checked, since the flags
        // cannot be null. Reading also runs inside a committed transaction.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        // Unlike the single-row methods, the argument check comes first and returns early.
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        Session sess = null;
        Transaction trx = null;
        R1323Object[] list = null;
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (org.hibernate.HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        try {
            list = loadEintraege(bland00, blandUser, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (org.hibernate.HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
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
        } catch (Exception ex) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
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
        log.debug("R\u00fcckgabeparameter <- " + list);
        return list;
    }

    /**
     * Eintr\u00e4ge aus der Tabelle 'r1323' l\u00f6schen.
     * 
     * @param bland00
     *            Sollen Eintr\u00e4ge aus Bundesland 00 gel\u00f6scht werden?
     * @param blandUser
     *            Sollen Eintr\u00e4ge aus dem Bundesland des Benutzers gel\u00f6scht werden?
     * @param userObject
     *            Informationen zum eingeloggten Benutzer
     * 
     * @throws ParameterException
     *             Wenn userObject nicht gesetzt ist
     * @throws HibernateException
     *             Wenn beim Laden, L\u00f6schen oder Suchen ein Fehler auftrat
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Same transaction frame as loadEintrag. All matching rows are deleted in one transaction,
        // so either all of them are deleted or, after an exception, none are.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        Session sess = null;
        Transaction trx = null;
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (org.hibernate.HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        try {
            // With both flags false this removes every row visible to the user.
            deleteEintraege(bland00, blandUser, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (org.hibernate.HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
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
        } catch (Exception ex) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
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
        log.debug("Methodenende");
    }

    /**
     * Eintr\u00e4ge aus der Tabelle 'r1323' laden, falls die Unschl\u00fcssel nicht null
     * sind.
     * 
     * @param schl
     *            Unschl\u00fcssel 1 eines Eintrags
     * @param jahr
     *            Unschl\u00fcssel 2 eines Eintrags
     * @param bland
     *            Unschl\u00fcssel 3 eines Eintrags
     * @param userObject
     *            Informationen zum eingeloggten Benutzer
     *            
     * @return Array von Eintr\u00e4gen
     * 
     * @throws ParameterException
     *             Wenn userObject nicht gesetzt ist
     * @throws HibernateException
     *             Wenn beim Laden oder Suchen ein Fehler auftrat
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public R1323Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Same transaction frame as loadEintrag, around the string-filter overload of
        // loadEintraege. schl, jahr and bland may be null or empty.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        if (userObject == null) {
            log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
        }
        Session sess = null;
        Transaction trx = null;
        R1323Object[] list = null;
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (org.hibernate.HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        try {
            list = loadEintraege(schl, jahr, bland, userObject, sess);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (org.hibernate.HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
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
        } catch (Exception ex) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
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
        log.debug("R\u00fcckgabeparameter <- " + list);
        return list;
    }

    /**
     * Einen Eintrag aus der Tabelle 'r1323' laden. Der Eintrag wird anhand der id
     * geladen. Wird kein Eintrag gefunden, dann wird eine
     * ApplicationException geworfen.
     * 
     * @param id
     *            Identifizierung des Eintrags
     * @param userObject
     *            Informationen zum eingeloggten Benutzer
     * @param sess
     *            Hibernate-Session
     * @return Der geladene Eintrag
     * @throws ParameterException
     *             Wenn id, userObject, sess nicht gesetzt sind
     * @throws ApplicationException
     *             Wenn kein Eintrag gefunden wird
     * @throws HibernateException
     *             Wenn beim Laden ein Fehler auftrat
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public R1323Object loadEintrag(R1323IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Works inside the caller's session and transaction and neither commits nor closes.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (id != null && userObject != null && sess != null) {
            Criteria criteria = null;
            R1323Object item = null;
            try {
                log.debug("Daten aus Tabelle 'r1323' mit id " + id + " werden geladen");
                criteria = sess.createCriteria(R1323Object.class);
                // whereReferenzDaten is applied to every query in this class before the other
                // restrictions. Loads, saves and deletes therefore only reach rows it lets through
                // for userObject.
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
                criteria.add(Restrictions.idEq(id));
                // uniqueResult throws a HibernateException if more than one row matches.
                item = (R1323Object) criteria.uniqueResult();
                // A row excluded by whereReferenzDaten is reported exactly like a missing row, as
                // an ApplicationException.
                if (item == null || (id.equals(item.getId()) == false)) {
                    log.warn("Keine Daten in Tabelle 'r1323' zur id " + id + " vorhanden");
                    throw new ApplicationException("Keine Daten in Tabelle 'r1323' zur id " + id + " vorhanden");
                }
                log.debug("Daten aus Tabelle 'r1323' mit id " + id + " erfolgreich geladen");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("R\u00fcckgabeparameter <- " + item);
            return item;
        } else {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + 
                    userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * Einen Eintrag in der Tabelle 'r1323' speichern. Der Eintrag wird anhand der id
     * geladen. Wird kein Eintrag gefunden, dann wird eine
     * ApplicationException geworfen.
     * 
     * @param item
     *            Der zu speichernde Eintrag
     * @param userObject
     *            Informationen zum eingeloggten Benutzer
     * @param sess
     *            Hibernate-Session
     * @throws ParameterException
     *             Wenn item, userObject, sess nicht gesetzt sind
     * @throws ApplicationException
     *             Wenn kein Eintrag gefunden wird
     * @throws HibernateException
     *             Wenn beim Laden oder Speichern ein Fehler auftrat
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public void saveEintrag(R1323Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Works inside the caller's session. Commit, rollback and close are left to the caller.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (item != null && userObject != null && sess != null) {
            R1323Object itemValue = null;
            try {
                log.info("Daten in Tabelle 'r1323' mit id " + item.getId() + " werden gespeichert");
                // loadEintrag throws an ApplicationException if the row is missing or not visible,
                // so the update always works on the persistent row from sess. The id is not
                // copied, so key fields cannot be changed through this method. The copied field
                // list must be kept in step with addEintrag.
                itemValue = loadEintrag(item.getId(), userObject, sess);
                if (itemValue != null) {
                    itemValue.setStoffnr(item.getStoffnr());
                    itemValue.setStoffnam(item.getStoffnam());
                    itemValue.setDoc(item.getDoc());
                    itemValue.setDocf(item.getDocf());
                    itemValue.setDanteil(item.getDanteil());
                    itemValue.setCgeh(item.getCgeh());
                    itemValue.setFfaktor(item.getFfaktor());
                    itemValue.setKreak(item.getKreak());
                    itemValue.setBestim(item.getBestim());
                    itemValue.setBvcode(item.getBvcode());
                    itemValue.setJahrbis(item.getJahrbis());
                    // Uses the current time when CONFIG_SETSYSTEMAENDDAT is on or the caller
                    // supplied no date; otherwise the caller's date is stored.
                    if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                        itemValue.setAenddat(new Date());
                    } else {
                        itemValue.setAenddat(item.getAenddat());
                    }
                    // The caller's item stays unattached to sess; only itemValue is written.
                    sess.update(itemValue);
                    // Flushing sends the SQL now, so constraint errors surface inside this try and
                    // are logged here rather than at commit.
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    // Clearing detaches every object in sess, including objects the caller loaded
                    // earlier in the same session. Those must be reloaded before further use with
                    // this session.
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'r1323' mit id " + item.getId() + " erfolgreich gespeichert");
                } else {
                    log.warn("Daten in Tabelle 'r1323' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'r1323' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
                }
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Methodenende");
        } else {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + 
                    userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * F\u00fcgt einen Eintrag in die Tabelle 'r1323' hinzu.
     * 
     * @param item
     *            Der Eintrag f\u00fcr die neue Zeile in der Datentabelle
     * @param userObject
     *            Informationen zum eingeloggten Benutzer
     * @param sess
     *            Hibernate-Session
     * @throws ParameterException
     *             Wenn item, userObject, sess nicht gesetzt sind
     * @throws HibernateException
     *             Wenn beim Hinzuf\u00fcgen ein Fehler auftrat
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public void addEintrag(R1323Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
        // Works inside the caller's session. Commit, rollback and close are left to the caller.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (item != null && userObject != null && sess != null) {
            // A fresh object is filled and saved, so the caller's item never becomes attached to
            // sess. Unlike saveEintrag, the id is copied here.
            R1323Object itemValue = new R1323Object();
            try {
                log.info("Daten in Tabelle 'r1323' werden hinzugef\u00fcgt");
                itemValue.setId(item.getId());
                itemValue.setStoffnr(item.getStoffnr());
                itemValue.setStoffnam(item.getStoffnam());
                itemValue.setDoc(item.getDoc());
                itemValue.setDocf(item.getDocf());
                itemValue.setDanteil(item.getDanteil());
                itemValue.setCgeh(item.getCgeh());
                itemValue.setFfaktor(item.getFfaktor());
                itemValue.setKreak(item.getKreak());
                itemValue.setBestim(item.getBestim());
                itemValue.setBvcode(item.getBvcode());
                itemValue.setJahrbis(item.getJahrbis());
                // The same date rule as in saveEintrag applies: current time unless a caller date
                // is given and CONFIG_SETSYSTEMAENDDAT is off.
                if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
                    itemValue.setAenddat(new Date());
                } else {
                    itemValue.setAenddat(item.getAenddat());
                }
                // If a row with the same id already exists, a HibernateException is raised, at the
                // latest at flush or commit.
                sess.save(itemValue);
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    sess.clear();
                }
                log.info("Daten in Tabelle 'r1323' erfolgreich hinzugef\u00fcgt");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Methodenende");
        } else {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + 
                    userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * L\u00f6scht einen Eintrag aus der Tabelle 'r1323'. Der Eintrag wird anhand der id
     * gel\u00f6scht. Wird kein Eintrag gefunden, dann wird eine
     * ApplicationException geworfen.
     * 
     * @param id
     *            Identifizierung des Eintrags
     * @param userObject
     *            Informationen zum eingeloggten Benutzer
     * @param sess
     *            Hibernate-Session
     * @throws ParameterException
     *             Wenn id, userObject, sess nicht gesetzt sind
     * @throws ApplicationException
     *             Wenn kein Eintrag gefunden wird
     * @throws HibernateException
     *             Wenn beim Laden oder L\u00f6schen ein Fehler auftrat
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public void deleteEintrag(R1323IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Works inside the caller's session. Commit, rollback and close are left to the caller.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> id: " + id);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (id != null && userObject != null && sess != null) {
            R1323Object itemValue = null;
            try {
                log.info("Daten aus Tabelle 'r1323' mit id " + id + " werden gel\u00f6scht");
                // loadEintrag throws for missing or invisible rows, so delete never receives null.
                itemValue = loadEintrag(id, userObject, sess);
                sess.delete(itemValue);
                // As in saveEintrag, the flush makes delete errors appear here, and a clear
                // detaches everything else held by sess.
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    sess.clear();
                }
                log.info("Daten aus Tabelle 'r1323' mit id " + id + " erfolgreich gel\u00f6scht");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Methodenende");
        } else {
            log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + 
                    userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * Eintr\u00e4ge aus der Tabelle 'r1323' laden.
     * 
     * @param bland00
     *            Sollen Eintr\u00e4ge aus Bundesland 00 gesucht werden?
     * @param blandUser
     *            Sollen Eintr\u00e4ge aus dem Bundesland des Benutzers gesucht werden?
     * @param userObject
     *            Informationen zum eingeloggten Benutzer
     * @param sess
     *            Hibernate-Session
     * @return Array von Eintr\u00e4gen
     * @throws ParameterException
     *             Wenn userObject, sess nicht gesetzt sind
     * @throws HibernateException
     *             Wenn beim Laden oder Suchen ein Fehler auftrat
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public R1323Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Works inside the caller's session. bland00 and blandUser each add a condition on
        // id.bland, and neither flag set means no bland condition at all.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (userObject != null && sess != null) {
            Criteria criteria = null;
            List result = null;
            R1323Object[] list = null;
            try {
                log.debug("Daten aus Tabelle 'r1323' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
                criteria = sess.createCriteria(R1323Object.class);
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
                Disjunction blandCriteria = Restrictions.disjunction();
                if (bland00) {
                    // Selects the rows for "00" together with rows that have no bland at all.
                    blandCriteria.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
                }
                // Each flag adds one alternative, and the alternatives are combined with OR. With
                // both flags set and land "05", rows with a bland of "00", null or "05" are
                // returned.
                if (blandUser) {
                    // With a land set, only that land's rows are returned. Without one, every row
                    // whose bland is set and is not "00" is returned.
                    if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
                        blandCriteria.add(Restrictions.like("id.bland", userObject.getLand()));
                    } else {
                        blandCriteria.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), 
                                Restrictions.isNotNull("id.bland")));
                    }
                }
                if (bland00 || blandUser) {
                    criteria.add(blandCriteria);
                }
                // Without this ordering the row order is whatever the database returns.
                // filterEintraege takes the first matching row, so its result depends on this
                // order.
                if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                    criteria.addOrder(Order.asc("id.schl"));
                }
                result = criteria.list();
                if (result != null) {
                    // The result is copied into a typed array. No match gives an array of length
                    // 0, not null.
                    list = (R1323Object[])result.toArray(new R1323Object[result.size()]);
                }
                log.debug("Daten aus Tabelle 'r1323' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("R\u00fcckgabeparameter <- " + list);
            return list;
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        } 
    }

    /**
     * Eintr\u00e4ge aus der Tabelle 'r1323' l\u00f6schen.
     * 
     * @param bland00
     *            Sollen Eintr\u00e4ge aus Bundesland 00 gel\u00f6scht werden?
     * @param blandUser
     *            Sollen Eintr\u00e4ge aus dem Bundesland des Benutzers gel\u00f6scht werden?
     * @param userObject
     *            Informationen zum eingeloggten Benutzer
     * @param sess
     *            Hibernate-Session
     * @throws ParameterException
     *             Wenn userObject, sess nicht gesetzt sind
     * @throws ApplicationException
     *             Wenn ein zu l\u00f6schender Eintrag nicht gefunden wird
     * @throws HibernateException
     *             Wenn beim Laden, L\u00f6schen oder Suchen ein Fehler auftrat
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Loads with the same flags as loadEintraege and then deletes each row singly in the
        // caller's session.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> bland00: " + bland00);
        log.debug("Methodenparameter -> blandUser: " + blandUser);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (userObject != null && sess != null) {
            R1323Object[] list = null;
            try {
                // With bland00 and blandUser both false the query has no bland restriction, so
                // every row that whereReferenzDaten lets through for the user is deleted.
                list = loadEintraege(bland00, blandUser, userObject, sess);
                if (list != null) {
                    // Each row is deleted through deleteEintrag, which reloads it by id. This
                    // still works after a session clear inside deleteEintrag has detached the
                    // remaining array elements, because only their ids are used. All deletes share
                    // sess, so when this is called through the public wrapper, a failure on one
                    // row rolls back the rows deleted before it.
                    for (int i = 0; i < list.length; i++) {
                        // Entries without an id are skipped instead of being passed to
                        // deleteEintrag.
                        if (list[i] != null && list[i].getId() != null) {
                            log.info("Daten aus Tabelle 'r1323' mit id " + list[i].getId() + " werden gel\u00f6scht");
                            deleteEintrag(list[i].getId(), userObject, sess);
                            log.info("Daten aus Tabelle 'r1323' mit id " + list[i].getId() + " erfolgreich gel\u00f6scht");
                        }
                    }
                }
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Methodenende");
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        } 
    }


    /**
     * Eintr\u00e4ge aus der Tabelle 'r1323' laden, falls die Unschl\u00fcssel nicht null
     * sind.
     * 
     * @param schl
     *            Unschl\u00fcssel 1 eines Eintrags
     * @param jahr
     *            Unschl\u00fcssel 2 eines Eintrags
     * @param bland
     *            Unschl\u00fcssel 3 eines Eintrags
     * @param userObject
     *            Informationen zum eingeloggten Benutzer
     * @param sess
     *            Hibernate-Session
     * @return Array von Eintr\u00e4gen
     * @throws ParameterException
     *             Wenn userObject, sess nicht gesetzt sind
     * @throws HibernateException
     *             Wenn beim Laden oder Suchen ein Fehler auftrat
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public R1323Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Works inside the caller's session. Each non-empty argument adds one condition, and the
        // conditions are combined with AND.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (userObject != null && sess != null) {
            Criteria criteria = null;
            List result = null;
            R1323Object[] list = null;
            try {
                log.debug("Daten aus Tabelle 'r1323' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
                criteria = sess.createCriteria(R1323Object.class);
                criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
                // An empty schl, jahr or bland adds no restriction. With all three empty, every
                // row visible to the user is returned.
                if (BasicFunktionBean.isNotEmpty(schl)) {
                    criteria.add(Restrictions.like("id.schl", schl));
                }
                // A row is valid for jahr when jahrvon <= jahr <= jahrbis, and a null bound leaves
                // that side open. jahrvon is part of the id and jahrbis is a plain property, hence
                // the different property paths.
                if (BasicFunktionBean.isNotEmpty(jahr)) {
                    criteria.add(Restrictions.and(
                        Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), 
                        Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
                }
                if (BasicFunktionBean.isNotEmpty(bland)) {
                    // Rows for "00" and rows without a land are returned for every given bland.
                    // The caller therefore gets both the land-specific and the general rows and
                    // must choose between them, for example with filterEintraege.
                    criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
                }
                if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                    criteria.addOrder(Order.asc("id.schl"));
                }
                result = criteria.list();
                if (result != null) {
                    list = (R1323Object[])result.toArray(new R1323Object[result.size()]);
                }
                log.debug("Daten aus Tabelle 'r1323' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
            } catch (org.hibernate.HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("R\u00fcckgabeparameter <- " + list);
            return list;
        } else {
            log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        } 
    }

    /**
     * Ab den geladenen Eintr\u00e4gen den g\u00fcltigen Eintrag ermitteln.
     * Kompletter Test der G\u00fcltigkeit eines Eintrags.
     * 
     * @param list
     *            Geladene Eintr\u00e4ge in Datentabelle
     * @param schl
     *            Unschl\u00fcssel 1 eines Eintrags
     * @param jahr
     *            Unschl\u00fcssel 2 eines Eintrags
     * @param bland
     *            Unschl\u00fcssel 3 eines Eintrags
     * @return Der zu verwendende Eintrag oder null, wenn keiner passt
     * @throws ParameterException
     *             Wenn list nicht gesetzt ist
     * @throws Exception
     *             Wenn ein nicht n\u00e4her bestimmter Fehler auftrat
     */
    public R1323Object filterEintraege(R1323Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
        // Works only on the array in memory and does not touch the database. It repeats the query
        // conditions per row to pick one valid entry.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> schl: " + schl);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        // A null list raises a ParameterException. An empty array returns null.
        if (list != null) {
            R1323Object item = null;
            boolean isCorrect = false;
            for (int i = 0; i < list.length; i++) {
                // A row is only considered if it has an id and at least one of schl, jahr or bland
                // is non-empty. With all three empty the method returns null even for a non-empty
                // list. The first row that passes every given test wins, so the order of list
                // decides between several valid rows, for example a row for the own land and a
                // "00" row.
                if (list[i] != null && list[i].getId() != null && 
                        (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
                    isCorrect = true;
                    if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
                        // The row's schl must be non-empty and equal to schl exactly. The query
                        // uses like, so a schl containing SQL wildcards can load rows that this
                        // test then drops.
                        if (BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) == false ||
                                schl.equals(list[i].getId().getSchl()) == false) {
                            isCorrect = false;
                        }
                    }
                    if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
                        // Drops the row when jahr lies outside the range from jahrvon to jahrbis.
                        // An empty bound leaves that side open, and both sides are compared as
                        // integers through convertInt. Example: jahr "2005" keeps a row with
                        // jahrvon "2000" and an empty jahrbis, but drops a row with jahrvon "2000"
                        // and jahrbis "2004".
                        if (((BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) == false || 
                                BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && 
                                    BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) == false) || 
                                ((BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) == false || 
                                        BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && 
                                    BasicFunktionBean.isEmpty(list[i].getJahrbis()) == false)) {
                            isCorrect = false;
                        }
                    }
                    if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
                        // A row passes when its bland equals the given one, is "00", or is empty.
                        // This mirrors the query below, except that here an empty string counts
                        // like null. Example: bland "05" keeps rows with "05", "00" or an empty
                        // bland, and drops a row with "07".
                        if ((BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) == false ||
                                (bland.equals(list[i].getId().getBland()) == false && 
                                        "00".equals(list[i].getId().getBland()) == false)) &&
                                    BasicFunktionBean.isEmpty(list[i].getId().getBland()) == false) {
                            isCorrect = false;
                        }
                    }
                    if (isCorrect) {
                        item = list[i];
                        break;
                    }
                }
            }
            log.debug("R\u00fcckgabeparameter <- " + item);
            return item;
        } else {
            log.warn("Methodenparameter list (" + list + ") nicht korrekt");
            throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
        } 
    }

}

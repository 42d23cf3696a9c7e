/*
 * Imports user accounts from an XML document into the database through Hibernate. The first
 * importEintraege opens a session and transaction and hands them to the second importEintraege.
 * That overload validates the XML against an optional XSD file, unmarshals it with Castor into
 * Bube_xml_6, and stores each acceptable new item through IBenBean. The outer method then commits,
 * or rolls back on any exception, and closes the session. The counts and the lists of rejected and
 * skipped identifiers come back in an XMLStatusObject. The two instance fields hold the last row
 * handed to the insert, so a Hibernate error message can name it.
 */
package de.renrorel.bube.xml.business;

import de.renrorel.bube.business.IBenBean;
import de.renrorel.bube.business.UserBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SchemaValidation;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.IBenObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.object.xml6.Bube_xml_6;
import de.renrorel.bube.xml.object.xml6.IBenFields;
import de.renrorel.bube.xml.object.xml6.IBenItem;
import de.renrorel.bube.xml.object.xml6.IBen_Astnr_Relation;
import de.renrorel.bube.xml.object.xml6.IBen_Gkznr_Relation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;

/**
 * Bean fuer DOM-Funktionen fuer XML6-Importe.
 * 
 */

public class XML6Bean implements Serializable {
	private static final long serialVersionUID = -1489697765529723118L;
/** Erzeugen des Loggers fuer diese Klasse. */
  private static final Logger      log               = Logger.getLogger(XML6Bean.class);
  /** Erzeugen des Loggers fuer Datenbank-Transaktionen. */
  private static final Logger      database          = Logger.getLogger("database");

	/**
	 * Written by saveImportInfo just before each insert and read by getImportInfo when a
	 * HibernateException is rethrown. Both stay null until the first item reaches the insert, so
	 * an earlier failure reports 'null'. Each row overwrites them, so they describe only the
	 * latest row.
	 */
	private String importCurrentTable = null;
	private String importCurrentField = null;
	
  /**
   * Import von User.
   */
  public XMLStatusObject importEintraege(boolean bland00, boolean blandUser, Document doc, String xsdFile, 
  		UserObject userObject) throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
    // Entry point that owns the transaction: it opens the session, runs the session-taking
    // overload, and commits or rolls back around it.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: "+bland00);
    log.debug("Methodenparameter -> blandUser: "+blandUser);
    log.debug("Methodenparameter -> doc "+doc);
    log.debug("Methodenparameter -> xsdFile "+xsdFile);
    log.debug("Methodenparameter -> userObject: "+userObject);
    // doc and userObject must be non-null or a ParameterException is thrown; xsdFile may be empty,
    // which skips schema validation in the overload.
    if (doc != null && userObject != null) {
      XMLStatusObject xmlStatusObject = null;
      Session sess = null;
      Transaction trx = null;

      try {
        database.info("Beginn der Datenbank-Transaktion");
        // If opening the session or transaction fails, the error is logged and rethrown before any
        // rollback is attempted, and the finally block below is not reached.
        sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw(e);
      } catch (Exception e) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw(e);
			}
      try {
        xmlStatusObject = importEintraege(bland00, blandUser, doc, xsdFile, userObject, sess);
				// In single-row mode the overload has already committed each stored row and begun
				// again on the session transaction, so this commit covers only what followed the
				// last row; otherwise the flag decides whether the session's transaction or the
				// locally held trx is committed.
				if (Constants.CONFIG_XML6_IMPORT_SINGLEROW_COMMIT) {
					sess.getTransaction().commit();
				} else {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						sess.getTransaction().commit();
					} else {
						trx.commit();
					}
				}
        database.info("Ende der Datenbank-Transaktion");
      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        // Each catch block repeats the same rollback choice as the commit above. If the rollback
        // itself fails, that exception is thrown instead of the original one. In single-row mode,
        // rows already committed stay saved.
        try {
					if(Constants.CONFIG_XML6_IMPORT_SINGLEROW_COMMIT) {
						if(sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
							if(sess!=null && sess.getTransaction()!=null) {
								sess.getTransaction().rollback();
							}
						} else if(trx!=null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw(exc);
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw(e);
      } catch (MarshalException e) {
        database.error("Marshal-Fehler: "+BasicFunktionBean.getExceptionString(e));
        try {
          if(Constants.CONFIG_XML6_IMPORT_SINGLEROW_COMMIT) {
						if(sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
							if(sess!=null && sess.getTransaction()!=null) {
								sess.getTransaction().rollback();
							}
						} else if(trx!=null) {
							trx.rollback();
						}
					}
        } catch (Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw(exc);
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw(e);
      } catch (ValidationException e) {
        database.error("Validation-Fehler: "+BasicFunktionBean.getExceptionString(e));
        try {
          if(Constants.CONFIG_XML6_IMPORT_SINGLEROW_COMMIT) {
						if(sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
							if(sess!=null && sess.getTransaction()!=null) {
								sess.getTransaction().rollback();
							}
						} else if(trx!=null) {
							trx.rollback();
						}
					}
        } catch (Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw(exc);
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw(e);
      } catch (Exception e) {
        database.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
        try {
          if(Constants.CONFIG_XML6_IMPORT_SINGLEROW_COMMIT) {
						if(sess!=null && sess.getTransaction()!=null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
							if(sess!=null && sess.getTransaction()!=null) {
								sess.getTransaction().rollback();
							}
						} else if(trx!=null) {
							trx.rollback();
						}
					}
        } catch (Exception exc) {
          database.error("Rollbackfehler ("+exc+")");
          throw(exc);
        }
        database.info("Rollback der Datenbank-Transaktion");
        throw(e);
			} finally {
        // The session is closed on both the success and the failure path. An exception thrown by
        // close replaces both a pending exception and the normal return.
        if(sess!=null) {
          try {
            sess.close();
          } catch (Exception e) {
            database.error("Session konnte nicht geschlossen werden ("+e+")");
            throw(e);
          }
        }
			}

      // xmlStatusObject is non-null here because every failure path above throws.
      log.debug("Rückgabeparameter <- "+xmlStatusObject);
      return xmlStatusObject;
    } else {
      log.warn("Methodenparameter doc ("+doc+") oder userObject ("+userObject+") nicht korrekt");
      throw(new ParameterException("Methodenparameter doc ("+doc+") oder userObject ("+userObject+") nicht korrekt"));
    }
  }

  /**
   * Import von iBen-Eintraegen
   */
  public XMLStatusObject importEintraege(boolean bland00, boolean blandUser, Document doc, String xsdFile,
      UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, MarshalException, ValidationException, Exception {
    // Does the import inside a session the caller owns. It commits only in single-row mode;
    // otherwise committing or rolling back is left to the caller.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> bland00: "+bland00);
    log.debug("Methodenparameter -> blandUser: "+blandUser);
    log.debug("Methodenparameter -> doc: "+doc);
    log.debug("Methodenparameter -> xsdFile: "+xsdFile);
    log.debug("Methodenparameter -> userObject: "+userObject);
    log.debug("Methodenparameter -> sess: "+sess);
    // All three of doc, userObject and sess are required; a null in any of them gives a
    // ParameterException.
    if(doc!=null && userObject != null && sess != null) {
      XMLStatusObject xmlStatusObject = new XMLStatusObject();
      XMLBean xmlBean = new XMLBean();
      SchemaValidation schemaValidation = new SchemaValidation();
      FileOpBean fileOpBean = new FileOpBean();
      org.w3c.dom.Document w3cDoc = null;
      Bube_xml_6 xml = null;
      UserBean userBean = new UserBean();
      IBenBean iBenBean = new IBenBean();

      IBenItem[] iBenItem = null;
      IBenFields iBenFields = null;
      IBenObject iBenObject = null;

      // The sets hold benkenn values, so repeated identifiers count once. For example, two items
      // with the same new benkenn and benutzgr 1 give countUserTotal 2 but an error count of 1.
      Set<String> userImportErrorSet = new HashSet<String>();
      Set<String> userImportIgnoredSet = new HashSet<String>();

      int countUserTotal = 0;
      int countUserImported = 0;

      try {
        // zuerst wird die XML-Datei validiert
        // zuerst gegen das XSD-Schema
        if(BasicFunktionBean.isNotEmpty(xsdFile)&&fileOpBean.isFile(xsdFile)) {
          // XML wird gegen XSD-Datei geprueft
          // validateXML liefert eine Fehlermeldung, wenn Validierungsfehler auftreten
          if(BasicFunktionBean.isNotEmpty(schemaValidation.validateXML(doc, xsdFile))) {
            // validateXML returns a non-empty string on failure; its message is wrapped in a
            // MarshalException, which the catch below rethrows unchanged.
            throw(new MarshalException(schemaValidation.getMessage()));
          }
        }

        // Castor's Unmarshaller works on a W3C DOM here, so the JDOM document is converted first.
        w3cDoc = xmlBean.convertJDOMtoDOM(doc);

        // Validierung gegen XSD erfolgreich, dann wird die XML-Datei 
        // gegen die Beans geprueft
        xml = (Bube_xml_6) org.exolab.castor.xml.Unmarshaller.unmarshal(Bube_xml_6.class, w3cDoc);
        if(xml==null) {
          log.warn("Keine gültige XML-Datei vorhanden");
          throw(new ApplicationException("Keine gültige XML-Datei vorhanden"));
        }

        /*
         * IBenTable
         */
        if (xml.getIBenTable()!=null) {
          // The total counts every item, including null ones, items without fields and items with
          // an empty benkenn. Those items reach neither set, so the total can exceed imported plus
          // errors plus duplicates.
          countUserTotal = xml.getIBenTable().getIBenItemCount();
          iBenItem = xml.getIBenTable().getIBenItem();
          if(iBenItem!=null) {
            for(int i=0; i < iBenItem.length; i++) {

              iBenFields = null;
              iBenObject = null;

              // Null items and items without fields are skipped silently; an empty benkenn is
              // skipped the same way at the check below.
              if(iBenItem[i]!=null && iBenItem[i].getIBenFields()!=null) {
                iBenFields = iBenItem[i].getIBenFields();

                if(iBenFields!=null) {
                  String benkenn = iBenFields.getBenkenn();

                  if(BasicFunktionBean.isNotEmpty(benkenn)) {
                    String gueltig;
                    int benutzgr;

                    /*
                     * Wenn der Benutzer bereits in der Datenbank vorhanden ist, 
                     * dann wird er ignoriert.
                     */
                    boolean userAlreadyExists = userBean.checkUserBenkennOnly(benkenn, sess);
                    if(userAlreadyExists) {
                      userImportIgnoredSet.add(benkenn);
                    } else {
                      // Bundesland ID
                      if(SQLBerechtigungBean.checkReferenzDaten(iBenFields.getLand(), bland00, blandUser, userObject)) {
                        gueltig = iBenFields.getGueltig();
                        // A missing or empty gueltig is stored as "N".
                        if(StringUtils.isEmpty(gueltig)) {
                          gueltig = "N";
                        }
                        benutzgr = iBenFields.getBenutzgr();
                        // Only user groups 2 to 10 inclusive are accepted; for example 1 or 11
                        // puts the benkenn into the error set.
                        if (benutzgr>1 && benutzgr<11) {
                          iBenObject = new IBenObject();
                          iBenObject.setBenkenn(   BasicFunktionBean.changeStringNull(iBenFields.getBenkenn()));
                          // New entries always start with the first-login status. The stored land
                          // is taken from the importing user, not from the XML field checked
                          // above.
                          iBenObject.setStatusid(  Constants.LOGON_STATUSID_ERSTANMELDUNG);
                          iBenObject.setBehnr(     BasicFunktionBean.changeStringNull(iBenFields.getBehnr()));
                          iBenObject.setAkz(       BasicFunktionBean.changeStringNull(iBenFields.getAkz()));
                          iBenObject.setGueltig(   BasicFunktionBean.changeStringNull(gueltig));
                          iBenObject.setBemail(    BasicFunktionBean.changeStringNull(iBenFields.getBemail()));
                          iBenObject.setReadonly(  BasicFunktionBean.changeStringNull(iBenFields.getReadonly()));
                          iBenObject.setLand(      BasicFunktionBean.changeStringNull(userObject.getLand()));
                          iBenObject.setBenutzgr(benutzgr);

                          IBen_Astnr_Relation iBen_Astnr_Relation = iBenFields.getIBen_Astnr_Relation();
                          if(iBen_Astnr_Relation!=null) {
                            List<String> astNrs = new ArrayList<String>();
                            String astNr = null;
                            // Astnr values are collected in document order. With a count of zero
                            // the array is not set at all, rather than set to an empty array.
                            for(int j=0; j<iBen_Astnr_Relation.getAstnrCount(); j++) {
                              astNr = iBen_Astnr_Relation.getAstnr(j);
                              astNrs.add(astNr);
                            }
                            if(!astNrs.isEmpty()) {
                              iBenObject.setSAstnrs(astNrs.toArray(new String[astNrs.size()]));
                            }
                          }

                          IBen_Gkznr_Relation iBen_Gkznr_Relation = iBenFields.getIBen_Gkznr_Relation();
                          if(iBen_Gkznr_Relation!=null) {
                            List<String> gkzNrs = new ArrayList<String>();
                            String gkzNr = null;
                            // Gkznr values are handled the same way as the Astnr values above.
                            for(int j=0; j<iBen_Gkznr_Relation.getGkznrCount(); j++) {
                              gkzNr = iBen_Gkznr_Relation.getGkznr(j);
                              gkzNrs.add(gkzNr);
                            }
                            if(!gkzNrs.isEmpty()) {
                              iBenObject.setSGkznrs(gkzNrs.toArray(new String[gkzNrs.size()]));
                            }
                          }

                          // The row is recorded before the insert, so a HibernateException from
                          // addEintrag reports this benkenn. The benkenn has already passed
                          // isNotEmpty, and the table name is a constant.
                          saveImportInfo("iBen", iBenFields.getBenkenn());
                          iBenBean.addEintrag(iBenObject, userObject, sess);
                          // In single-row mode each insert is committed at once and the session
                          // transaction is begun again. A later failure then rolls back only the
                          // rows that follow.
                          if (Constants.CONFIG_XML6_IMPORT_SINGLEROW_COMMIT) {
                            sess.getTransaction().commit();
                            sess.getTransaction().begin();
                          }
                          // Counted only after the insert, and in single-row mode the commit, has
                          // succeeded.
                          countUserImported = countUserImported + 1;
                        } else { // if (benutzgr>1 && benutzgr<11) ...
                          userImportErrorSet.add(benkenn);
                        }

                      } else { // if(SQLBerechtigungBean.checkReferenzDaten ...
                        userImportErrorSet.add(benkenn);
                      }
                    }
                  }
                }
              }
            } // for(int i=0; i < iBenItem.length; i++) {
          } // if(iBenItem!=null) {
        } // if (xml.getIBenTable()!=null) {

        xmlStatusObject.setCountUserImported(countUserImported);
        xmlStatusObject.setCountUserTotal(countUserTotal);
        xmlStatusObject.setCountUserError(userImportErrorSet.size());
        xmlStatusObject.setCountUserDuplicate(userImportIgnoredSet.size());
        // The comma-separated lists are set only when they are non-empty; otherwise the status
        // object's fields are left untouched.
        if(!userImportErrorSet.isEmpty()) {
          xmlStatusObject.setUserImportError(getUserKennungenKommaSepariert(userImportErrorSet));
        }
        if(!userImportIgnoredSet.isEmpty()) {
          xmlStatusObject.setUserImportIgnored(getUserKennungenKommaSepariert(userImportIgnoredSet));
        }

      } catch (HibernateException e) {
        database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
        // A new exception is thrown whose message is the original message plus the current table
        // and benkenn; it is built from the message text alone, without the original as its cause.
        throw(new HibernateException(e.getMessage()+getImportInfo()));

      } catch (MarshalException e) {
        log.error("Marshal-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw(e);
      } catch (ValidationException e) {
        log.error("Validation-Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw(e);
      } catch (Exception e) {
        log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
        throw(e);
      }

      log.debug("Rückgabeparameter <- "+xmlStatusObject);
      return(xmlStatusObject);
    } else {
      log.warn("Methodenparameter doc ("+doc+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
      throw(new ParameterException("Methodenparameter doc ("+doc+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt"));
    }
  }

  /**
   * Joins the identifiers with ", " and no trailing separator, for example {"a","b"} gives "a, b"
   * or "b, a". The order follows HashSet iteration and is not specified; an empty set gives "".
   */
  private String getUserKennungenKommaSepariert(Set<String> userKennungenSet) {
    StringBuilder sb = new StringBuilder();
    Iterator<String> iterator = userKennungenSet.iterator();
    while(iterator.hasNext()) {
      sb.append(iterator.next());
      if(iterator.hasNext()) {
        sb.append(", ");
      }
    }
    return sb.toString();
  }


  /**
   * Speichert die Tabelle und den Wert eines Feldes der aktuell importierten Importtabelle, 
   * um im Fehlerfall auf den Tabelleninhalt zurückschließen zu können.
   * 
   */
  public void saveImportInfo(String currentTable, String currentField) throws ParameterException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> currentTable: "+currentTable);
    log.debug("Methodenparameter -> currentField: "+currentField);
    // Both values must be non-empty, checked with BasicFunktionBean.isEmpty; otherwise a
    // ParameterException is thrown and the stored values keep their previous contents.
    if (!BasicFunktionBean.isEmpty(currentTable) && !BasicFunktionBean.isEmpty(currentField)) {
      importCurrentTable = currentTable;
      importCurrentField = currentField;
    } else {
      log.warn("Methodenparameter currentTable ("+currentTable+") oder currentField ("+currentField+") nicht korrekt");
      throw(new ParameterException("Methodenparameter currentTable ("+currentTable+") oder currentField ("+currentField+") nicht korrekt"));
    }
    log.debug("Methodenende");
  }

  /**
   * Zeigt die aktuelle importierte Tabelle und den Wert eines Feldes an. 
   * Sinnvoll im Fehlerfall, weil man auf diesen Weg rückschließen als Ergänzung der Loggingdaten 
   * auf die aktuelle Importtabelle und den Wert ihres Feldes.
   * 
   */
  public String getImportInfo() throws ParameterException, Exception {
    log.debug("Methodenbeginn");
    String valueOut = null;
    // The text begins with a space because it is appended directly after an exception message. It
    // prints the two fields as they are, so 'null' appears if saveImportInfo has not yet
    // succeeded.
    valueOut = " Import-Information[Referenz-Tabelle: '"+importCurrentTable+"'; Schl: '"+importCurrentField+"']";
    log.debug("Rückgabeparameter <- "+valueOut);
    return(valueOut);
  }

}

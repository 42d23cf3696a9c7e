package de.renrorel.bube.business;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class ListboxBean implements Serializable {
	
	/** Log4j-Logger. */
	private static final Logger log = Logger.getLogger(ListboxBean.class);

	/** Log4j-Logger. */
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * interne Methode: Erzeugt die Listbox-Eintraege aus den Datensaetzen der angegebenen Tabelle
	 * @param bland Bundesland
	 */
	private List createOptions(List list, String table, boolean cutLongString, boolean reverseEntries,
								boolean showSchl, boolean useLText, UserObject userObject, RechteBean rechteBean, boolean checkBearb,
								String bearb, String jahr, String bland, String filterKeySchl, String filterLikeSchl, String filterLikeKtext,
								String join, String where) {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> table: " + table);
		log.debug("Methodenparameter -> cutLongString: " + cutLongString);
		log.debug("Methodenparameter -> reverseEntries: " + reverseEntries);
		log.debug("Methodenparameter -> showSchl: " + showSchl);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkBearb: " + checkBearb);
		log.debug("Methodenparameter -> bearb: " + bearb);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> filterKeySchl: " + filterKeySchl);
		log.debug("Methodenparameter -> filterLikeSchl: " + filterLikeSchl);
		log.debug("Methodenparameter -> filterLikeKtext: " + filterLikeKtext);
		log.debug("Methodenparameter -> join: " + join);
		log.debug("Methodenparameter -> where: " + where);
		
		// Defaultvector festlegen
		Vector entries = defaultVector();
		// Without a table name no query is possible, so the default entries are returned without
		// touching the database.
		if (BasicFunktionBean.isEmpty(table) == true) {
			log.warn("Methodenparameter table (" + table + ") nicht korrekt");
			entries = defaultVector();
			list = null;
			log.debug("R\u00fcckgabeparameter <- " + entries);
			return entries;
		}
		
		// The passed list is reused unchanged only when no user object and no filter are given; a
		// user object or any filter always forces a fresh query, because the result depends on
		// them.
		if (list == null || userObject != null 
				|| BasicFunktionBean.isNotEmpty(filterKeySchl) == true || BasicFunktionBean.isNotEmpty(filterLikeSchl) == true || BasicFunktionBean.isNotEmpty(filterLikeKtext) == true) {
			// Listboxeninhalte (neu) laden
			String textColumn = "ktext";
			if (useLText == true) {
				textColumn = "ltext";
			}
			String select = table + ".schl, " + table + "." + textColumn;
			String from = String.valueOf(table);
			String orderBy = null;
			String query = null;
			long anzahl = 0;
			
			List listTemp = new ArrayList();
			Map params = new HashMap();
			
			Session sess = null;
			Transaction trx = null;
			Query qry = null;
			
			Object[] obj = null;
			// If no session or transaction can be opened, the default entries are returned and
			// nothing needs rolling back.
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				entries = defaultVector();
				list = null;
				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Defaultvector festlegen
				entries = defaultVector();
				list = null;
				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			
			try {
				// join gets a leading space here, so the second query can append it to the table
				// name directly.
				if (BasicFunktionBean.isEmpty(join) == true) {
					join = "";
				} else {
					join = " " + join;
				}
				if (BasicFunktionBean.isEmpty(where) == true) {
					where = "";
				}
				where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table, jahr, bland, userObject);
				// Every added condition is prefixed with AND only when earlier conditions exist,
				// so the clause never starts with AND.
				if (BasicFunktionBean.isNotEmpty(filterKeySchl) == true) {
					if (BasicFunktionBean.isNotEmpty(where) == true) {
						where += " AND ";
					}
					where += table + ".schl = :filterKeySchl";
					params.put("filterKeySchl", filterKeySchl);
				}
				// When both like filters are set they are joined with OR inside parentheses, so
				// the group is combined with the rest of the WHERE clause by AND.
				if (BasicFunktionBean.isNotEmpty(filterLikeSchl) == true && BasicFunktionBean.isNotEmpty(filterLikeKtext) == true) {
					if (BasicFunktionBean.isNotEmpty(where) == true) {
						where += " AND ";
					}
					where += "(LOWER(" + table + ".schl) LIKE :filterLikeSchl";
					where += " OR LOWER(" + table + ".ktext) LIKE :filterLikeKtext)";
					// Filter text is lowercased and wrapped in wildcards to match LOWER(column)
					// anywhere. For example, "Ab" becomes "%ab%".
					params.put("filterLikeSchl", "%" + filterLikeSchl.toLowerCase() + "%");
					params.put("filterLikeKtext", "%" + filterLikeKtext.toLowerCase() + "%");
				} else if (BasicFunktionBean.isNotEmpty(filterLikeSchl) == true && BasicFunktionBean.isEmpty(filterLikeKtext) == true) {
					if (BasicFunktionBean.isNotEmpty(where) == true) {
						where += " AND ";
					}
					where += "LOWER(" + table + ".schl) LIKE :filterLikeSchl";
					params.put("filterLikeSchl", "%" + filterLikeSchl.toLowerCase() + "%");
				} else if (BasicFunktionBean.isEmpty(filterLikeSchl) == true && BasicFunktionBean.isNotEmpty(filterLikeKtext) == true) {
					if (BasicFunktionBean.isNotEmpty(where) == true) {
						where += " AND ";
					}
					where += "LOWER(" + table + ".ktext) LIKE :filterLikeKtext";
					params.put("filterLikeKtext", "%" + filterLikeKtext.toLowerCase() + "%");
				}
				
				// For r1002 with a user authority number, only that number or rows without a key
				// pass the filter. Rows without a key are still dropped later by the obj[0] check.
				if ("r1002".equals(table) == true && userObject != null && BasicFunktionBean.isNotEmpty(userObject.getBehnr()) == true) {
					// Filter auf die Behoerdennummer des Benutzers
					if (BasicFunktionBean.isNotEmpty(where) == true) {
						where += " AND ";
					}
					where += "(" + table + ".schl = :behnr OR " + table + ".schl IS NULL)";
					params.put("behnr", userObject.getBehnr());
				}
				
				// Orderby festlegen
				orderBy = table + ".sortier";
				// sortier is added to the select list so that ORDER BY sortier stays valid under
				// SELECT DISTINCT. It is not declared as a scalar, so each row still has only two
				// values.
				select += ", " + table + ".sortier";
				
				// The WHERE keyword is emitted only if at least one condition remains after all
				// filters.
				if (BasicFunktionBean.isEmpty(where) == true) {
					if (Constants.CONFIG_CREATELISTBOXDISTINCT == true) {
						query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " ORDER BY " + orderBy;
					} else {
						query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + orderBy;
					}
				} else {
					if (Constants.CONFIG_CREATELISTBOXDISTINCT == true) {
						query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + orderBy;
					} else {
						query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + orderBy;
					}
				}
				database.debug("SQL-Query: \"" + query + "\"");
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + table + "' wird geladen");
				
				// Only the key and text columns are mapped, both as strings, so each row is an
				// Object[2] of {schl, text}.
				qry = sess.createSQLQuery(query)
							.addScalar("schl", Hibernate.STRING)
							.addScalar(textColumn, Hibernate.STRING);
				bindParameters(qry, params);
				listTemp = qry.list();
				if (listTemp != null) {
					// Eintraege befuellen
					Iterator iter = listTemp.iterator();
					while (iter.hasNext()) {
						obj = (Object[])iter.next();
						// A row is kept only if it has a key and, when a rechteBean is given, the
						// right for the page key "table_schl" is RO or RW. For example, table
						// r1002 with schl 5 is checked as "r1002_5".
						if (obj != null && obj[0] != null && 
							(rechteBean == null || (rechteBean != null && 
							("RO".equals(rechteBean.getRechtBySeite(table + "_" + (String)obj[0], checkBearb, bearb)) == true
							|| "RW".equals(rechteBean.getRechtBySeite(table + "_" + (String)obj[0], checkBearb, bearb)) == true)))) {
							if (showSchl == true) {
								if (cutLongString == false) {
									entries.add(new LabelValueBean(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[0])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])), (String)obj[0]));
								} else {
									entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[0])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1]))), (String)obj[0]));
								}
							} else {
								if (cutLongString == false) {
									entries.add(new LabelValueBean(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])), (String)obj[0]));
								} else {
									entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1]))), (String)obj[0]));
								}
							}
							anzahl++;
						}
					}
					
					// The reverse pass appends the same rows again, labelled "text - key" instead
					// of "key - text". If CONFIG_CREATELISTBOXORDERBYSHOW is off, it reuses the
					// first result, still ordered by sortier. Otherwise it queries again, ordered
					// by ktext.
					if (reverseEntries == true) {
						if (Constants.CONFIG_CREATELISTBOXORDERBYSHOW == true) {
							// zweite Runde um reverse Listboxeneintraege hinzuzufuegen
							
							// Orderby festlegen
							orderBy = table + ".ktext";
							if (BasicFunktionBean.isEmpty(where) == true) {
								if (Constants.CONFIG_CREATELISTBOXDISTINCT == true) {
									query = "SELECT DISTINCT " + select + " FROM " + from + join + " ORDER BY " + orderBy;
								} else {
									query = "SELECT " + select + " FROM " + from + join + " ORDER BY " + orderBy;
								}
							} else {
								if (Constants.CONFIG_CREATELISTBOXDISTINCT == true) {
									query = "SELECT DISTINCT " + select + " FROM " + from + join + " WHERE " + where + " ORDER BY " + orderBy;
								} else {
									query = "SELECT " + select + " FROM " + from + join + " WHERE " + where + " ORDER BY " + orderBy;
								}
							}
							database.debug("SQL-Query: \"" + query + "\"");
							log.debug("Gesamt-Eintragsmenge aus Tabelle '" + table + "' wird geladen");
							
							// This query always reads ktext, even when useLText chose ltext for
							// the first pass.
							qry = sess.createSQLQuery(query)
										.addScalar("schl", Hibernate.STRING)
										.addScalar("ktext", Hibernate.STRING);
							bindParameters(qry, params);
							listTemp = qry.list();
						}
						if (listTemp != null) {
							// Trenner nur, wenn bereits Eintraege vorhanden sind
							if (anzahl > 0) {
								// The separator carries the value " ", so selecting it submits a
								// blank key. anzahl counts first-pass entries only, so an empty
								// first pass gets no separator.
								entries.add(new LabelValueBean("---",  " "));
							}
							Iterator iter1 = listTemp.iterator();
							while (iter1.hasNext()) {
								obj = (Object[])iter1.next();
								if (obj != null && obj[0] != null && 
									(rechteBean == null || (rechteBean != null 
									&& ("RO".equals(rechteBean.getRechtBySeite(table + "_" + (String)obj[0], checkBearb, bearb)) == true 
									|| "RW".equals(rechteBean.getRechtBySeite(table + "_" + (String)obj[0], checkBearb, bearb)) == true)))) {
									if (showSchl == true) {
										if (cutLongString == false) {
											entries.add(new LabelValueBean(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[0])), (String)obj[0]));
										} else {
											entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[0]))), (String)obj[0]));
										}
									} else {
										if (cutLongString == false) {
											entries.add(new LabelValueBean(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])), (String)obj[0]));
										} else {
											entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1]))), (String)obj[0]));
										}
									}
								}
							}
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + table + "' erfolgreich geladen");

				// Both branches commit the transaction begun above. The flag only selects how it
				// is reached.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION == true) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// A failed rollback is only logged. The caller still receives the default entries.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION == true) {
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
				}
				database.info("Rollback der Datenbank-Transaktion");
				// Defaultvector festlegen
				entries = defaultVector();
				list = null;
				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION == true) {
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
				}
				database.info("Rollback der Datenbank-Transaktion");
				// Defaultvector festlegen
				entries = defaultVector();
				list = null;
				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} finally {
				// The session is closed on every path after it was opened, including the early
				// returns in the catch blocks.
				try {
					if (sess != null) {
						sess.close();
					}
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
				}
			}
			// The freshly built entries replace the passed list as the return value.
			list = entries;
		}
		
		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}
	
	/**
	 * Binds every collected named parameter as a string. Values must be Strings, or the cast
	 * fails.
	 */
	private static void bindParameters(Query qry, Map params) {
		Iterator iter = params.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			qry.setString((String) entry.getKey(), (String) entry.getValue());
		}
	}
	
}

/*
 * Holds the PFreisListObject entries of one E11PRTR report for paged display. The session-less
 * loadListe opens a Hibernate session and transaction, delegates to the session overload, commits,
 * and on failure rolls back and rethrows. The session overload validates its input, loads the
 * report through E11PRTRReportBean, keeps the list returned by getPFreisListObject_Luft, sorts it
 * and resets paging via NaviLogic. getListeNavi then cuts one page out of that sorted array, using
 * the start index from NaviTableBase and getAnzeigeLaenge.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.E11PRTRReportObject;
import de.renrorel.bube.object.PFreisListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.PFreisListComparator;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Das Listen-Objekt fuer den E11PRTRReport
 *
 */
public class E11PRTRReportListBean extends NaviTableBase implements Serializable {

	private static final long serialVersionUID = 4822659897486798030L;
	
	private static final Logger log = Logger.getLogger(E11PRTRReportListBean.class);
	private static final Logger database = Logger.getLogger("database");

	public static final String CLASS_KEY = "E11PRTRReportListBean";	
	/**
	 * Starts as an empty array rather than null, so the getters and reloadListe work before any
	 * load; setListe(array) can still set null, which getTrefferAnzahl and getListeNavi tolerate.
	 */
	private PFreisListObject[] list = new PFreisListObject[0];
	/**
	 * Zero means the page size from NaviTableBase is used; setAllLength stores the hit count
	 * instead, so getListeNavi returns everything from the start index on.
	 */
	private int length = 0;
	private String sortierSpalte = null;
	private String sortierRichtg = null;

	private E11PRTRReportObject item = null;
	
	/**
	 * An index outside the array yields null instead of an exception.
	 */
	public PFreisListObject getListe(int i) {
		if(i >= 0 && i < list.length) {
		  return list[i];
		} else {
			return null;
		}
	}
	/**
	 * Writes to an index outside the current array are silently ignored; the array is never grown.
	 */
	public void setListe(int i, PFreisListObject list) {
		if(i >= 0 && i < this.list.length) {
		  this.list[i] = list;
		}
	}
	public PFreisListObject[] getListe() {
		return list;
	}
	public void setListe(PFreisListObject[] list) {
		this.list = list;
	}
	
	public E11PRTRReportObject getItem() {
		return item;
	}
	public void setItem(E11PRTRReportObject item) {
		this.item = item;
	}	
	
	/**
	 * Loads only when the list is null or empty, so a filled list is kept regardless of changed
	 * parameters, and a report with zero entries is queried again on every call.
	 */
	public void reloadListe(Long intkey, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land) throws ParameterException, HibernateException, Exception {
		if(list == null || list.length <= 0) {
			loadListe(intkey, sortierSpalte, sortierRichtg, userObject, jahr, land);
		}
	}	
	
	public void loadListe(Long intkey, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		
		// land is not checked and may be null or empty; it is passed on unchanged to the report
		// load.
		if(intkey == null || intkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr)) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		try {
			loadListe(intkey, sortierSpalte, sortierRichtg, userObject, jahr, land, sess);

			// The flag only chooses which handle is committed, the session's current transaction
			// or the trx reference; both rollback branches below make the same choice.
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// If the rollback itself fails, that exception is thrown and replaces the original
			// one.
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch(Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if(trx != null) {
						trx.rollback();
					}
				}
			} catch(Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			// Runs on every path, so the session is closed after commit and after rollback; an
			// exception from close thrown here replaces any exception already propagating.
			if (sess != null) {
				try {
					sess.close();
				} catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		log.debug("Methodenende");
	}

	public void loadListe(Long intkey, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr, String land, Session sess) throws ParameterException, HibernateException, Exception {
	  log.debug("Methodenbeginn");
	  log.debug("Methodenparameter -> intkey: " + intkey);
	  log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
	  log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
	  log.debug("Methodenparameter -> userObject: " + userObject);
	  log.debug("Methodenparameter -> jahr: " + jahr);
	  log.debug("Methodenparameter -> land: " + land);
	  log.debug("Methodenparameter -> sess: " + sess);
	  
	  if(intkey == null || intkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr) || sess == null) {
	    log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
	    throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
	  }
	  
	  // The column must pass checkDBSort against PFreisListComparator.SORTCOLS before anything is
	  // loaded.
	  if(!SQLBasicFunktionBean.checkDBSort(PFreisListComparator.SORTCOLS, sortierSpalte)) {
	    log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
	    throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
	  }
	  // The direction is compared case-sensitively, so "asc" or "Desc" are rejected with a
	  // ParameterException.
	  if(BasicFunktionBean.isEmpty(sortierRichtg) || !("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg))) {
	    log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
	    throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
	  }
	  
		E11PRTRReportBean bean = new E11PRTRReportBean();
		try {
		  item = bean.loadEintrag(intkey, userObject, jahr, land, sess);
		  // When loadEintrag returns null, item becomes null but list keeps its previous contents.
		  if(item != null) {
		    list = item.getPFreisListObject_Luft();
		  }
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
				
		// Stored here as well because sort only updates these fields when the list is non-empty
		// and a column is given.
		this.sortierSpalte = sortierSpalte;
		this.sortierRichtg = sortierRichtg;
		sort(sortierSpalte, sortierRichtg);
		
		// Back to page-based display length after a new load, undoing any earlier setAllLength.
		resetLength();

		// Moves the navigation to the first page, with the hits per page computed by NaviLogic
		// from the value "10".
		NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
		log.debug("Methodenende");
	}
	
  public int getTrefferAnzahl() {
    return ((list != null) ? list.length : 0);
  }
	
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public void resetLength() {
		length = 0;
	}
	public void setAllLength() {
		length = getTrefferAnzahl();
	}
	/**
	 * Example: length 0 and page size 10 gives 10; after setAllLength with 25 entries it gives 25.
	 */
	public int getAnzeigeLaenge() {
		if(getLength() == 0) {
			return getAnzahlProSeite();
		} else {
			return getLength();
		}
	}	
	
	/**
	 * Returns a fresh array with the entries of the current page; the empty case yields a
	 * zero-length array, never null.
	 */
	public PFreisListObject[] getListeNavi() {
		log.debug("Methodenbeginn");

		Vector vec = new Vector(1, 1);
		PFreisListObject[] temp = null;
		
		if (list != null) {
			// Example: 25 entries, start index 20, display length 10 gives indices 20 to 24, so 5
			// entries; start index 25 or 30 gives an empty result.
			if (list.length >= getStartIndex()) {
				for(int i = getStartIndex(); i < list.length && i < (getStartIndex() + getAnzeigeLaenge()); i++) {
					vec.add(list[i]);
				}
			}
		}
		if (vec != null && vec.size() > 0) {
			temp = (PFreisListObject[]) vec.toArray(new PFreisListObject[vec.size()]);
		} else {
			temp = new PFreisListObject[0];
		}
		
		log.debug("R\u00fcckgabeparameter <- " + temp);
		return temp;
	}
	
	/**
	 * Sorts the array in place with PFreisListComparator; with an empty list or an empty column
	 * nothing changes, including the stored sort fields.
	 */
	public void sort(String column, String direction) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);

		if(list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {
			Arrays.sort(list, new PFreisListComparator(column, direction));
			
			sortierSpalte = column;
			sortierRichtg = direction;
		}
		log.debug("Methodenende");
	}	
	
	public String getSortierSpalte() {
		return sortierSpalte;
	}
	public String getSortierRichtg() {
		return sortierRichtg;
	}
	public void setSortierSpalte(String sortierSpalte) {
		this.sortierSpalte = sortierSpalte;
	}
	public void setSortierRichtg(String sortierRichtg) {
		this.sortierRichtg = sortierRichtg;
	}
	
	/**
	 * Only clears the stored sort settings; the current order of the list stays as it is.
	 */
	public void resetSortier() {
		sortierSpalte = null;
		sortierRichtg = null;
	}
}

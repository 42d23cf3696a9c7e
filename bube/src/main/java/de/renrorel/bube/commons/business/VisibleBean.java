/*
 * Reads an XML configuration of visibility rules and answers whether a given field is visible for
 * a source and page. load turns each VisibleValue element into a VisibleObject holding a source, a
 * page and an array of VisibleFieldObject entries built from its Field children. These entries are
 * kept in document order in eintraege. getVisibleByFeld and getVisibleByDbfeld walk that array and
 * return the visible flag of the first matching field, or false. checkRequired reports whether
 * load left a non-null array behind.
 */
package de.renrorel.bube.commons.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.object.VisibleFieldObject;
import de.renrorel.bube.commons.object.VisibleObject;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

public class VisibleBean implements Serializable {

	private static final long serialVersionUID = 8623259186169372055L;
	
	private static final Logger log = Logger.getLogger(VisibleBean.class);

    /** Klassenbezeichner */
    public static final String CLASS_KEY = "VisibleBean";

	/**
	 * Eintraege
	 */
	private VisibleObject[] eintraege = new VisibleObject[0];

	/**
	 * Konstruktor
	 */
	public VisibleBean() {
	}

	/**
	 * Konstruktor mit Initialisierung
	 * @param path Dateipfad zur Konfigurationdatei
	 */
	public VisibleBean(String path) 
	{
		// Any failure from load is only printed here, so the object is still created and keeps its
		// initial empty array, because load assigns eintraege only after a successful read.
		try 
		{
			load(path);
		}
		catch ( Exception e ) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Eintraege 
	 * @param anArraySubscript Array-Index
	 * @return Eintrag am Index oder null
	 */
	public VisibleObject getEintraege(int anArraySubscript)
	{
		if (anArraySubscript >= 0 && anArraySubscript < eintraege.length)
			return this.eintraege[anArraySubscript];
		else
			return null;
	}	

	/**
	 * setEintraege 
	 * @param anArraySubscript Array-Index
	 * @param eintrag
	 */
	public void setEintraege(int anArraySubscript, VisibleObject eintrag)
	{
		// An index outside the current length is ignored silently; the array is never grown, so
		// this can only replace existing slots.
		if (anArraySubscript >= 0 && anArraySubscript < eintraege.length)
		    this.eintraege[anArraySubscript] = eintrag;
	}

	public VisibleObject[] getEintraege() {
		return eintraege;
	}

	/**
	 * Stores the caller's array reference without copying, so later changes made through that
	 * array are seen by the lookup methods.
	 */
	public void setEintraege(VisibleObject[] eintraege) {
		this.eintraege = eintraege;
	}

	/**
	 * Builds a complete new entry array from the file at path and swaps it in at the end, so a
	 * read or parse error leaves the previous entries untouched.
	 */
	public void load(String path) throws Exception 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> path: " + path);

		// A null or empty path is rejected with ParameterException before any file access.
		if (BasicFunktionBean.isEmpty(path))
		{
			log.warn("Methodenparameter path (" + path + ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter path (" + path + ") nicht korrekt");
		}

		XMLBean xmlBean = new XMLBean();

		// Vorbelegung der Objekte
		Vector vecVisibleObject = new Vector(1);
		Vector vecVisibleFieldObject = new Vector(1);
		
		VisibleObject[] visibleObject = null;
		VisibleFieldObject[] visibleFieldObject = null;
		
		VisibleObject tempVisibleObject = null;
		VisibleFieldObject tempVisibleFieldObject = null;
		
		String fileName = path;
		
		log.debug("Config-File: " + fileName);

		try {
		    // Exceptions from reading or parsing the file reach the outer catch blocks, which log
		    // and rethrow them.
		    Document document = xmlBean.readXML(fileName);
		    Element rootElement = document.getRootElement();

		    List listVisibleValue = null;
		    List elemVisibleValueField = null;

		    Attribute attrVisibleValueSource = null;
		    Attribute attrVisibleValuePage = null;
		    Attribute attrVisibleValueFieldField = null;
		    Attribute attrVisibleValueFieldDbfield = null;
		    Attribute attrVisibleValueFieldVisible = null;
		    
		    try
		    {
		    	listVisibleValue = rootElement.getChildren("VisibleValue");
		    } catch (Exception e)
		    {
		    	log.warn("**** Fehler: " + e + " ****");
		    	listVisibleValue = null;
		    }

            // With no VisibleValue elements, visibleObject stays null, so eintraege becomes null
            // and checkRequired returns false.
            if (listVisibleValue == null || listVisibleValue.isEmpty())
            {
		    	// --> wenn kein Element VisibleValue definiert ist, 
		    	// 	   bleiben die Eintraege leer (null)
		    } 
            else
            {
                for (int i=0; i<listVisibleValue.size(); i++)
                {
				    if ( listVisibleValue.get(i)!=null )
				    {
						try
						{
					        // Each attribute read has its own try block, so a failure on one
					        // attribute does not drop the whole entry. An absent attribute yields
					        // null and is handled by the null checks below.
					        attrVisibleValueSource = ((Element)listVisibleValue.get(i)).getAttribute("source");
		                } catch (Exception e)
		                {
		                    log.warn("**** Fehler: " + e + " ****");
		                    attrVisibleValueSource = null;
		                }
		                try
		                {
							attrVisibleValuePage = ((Element)listVisibleValue.get(i)).getAttribute("page");
						} catch (Exception e)
						{
							log.warn("**** Fehler: " + e + " ****");
							attrVisibleValuePage = null;
						}
	                    
	                    // A fresh object is built per element; source and page are set only when
	                    // non-empty, so a blank attribute leaves the object's default value.
	                    tempVisibleObject = new VisibleObject();
	                    // Befuellung des VisibleObject-Tripels
				        if (attrVisibleValueSource != null && BasicFunktionBean.isNotEmpty(attrVisibleValueSource.getValue()))
				            tempVisibleObject.setHerkunft(attrVisibleValueSource.getValue());
				        if (attrVisibleValuePage != null && BasicFunktionBean.isNotEmpty(attrVisibleValuePage.getValue()))
				            tempVisibleObject.setSeite(attrVisibleValuePage.getValue());
				            
						// Vorbelegung de Vektors
						vecVisibleFieldObject = new Vector(1);
						
	                    // The Field children of this VisibleValue alone are gathered; the field
	                    // vector is recreated just above, so fields never carry over between
	                    // entries.
	                    elemVisibleValueField = ((Element)listVisibleValue.get(i)).getChildren("Field");
	
	                    if (elemVisibleValueField == null || elemVisibleValueField.isEmpty())
	                    {
	                    } 
	                    else
	                    {
	                        for (int j=0; j<elemVisibleValueField.size(); j++)
	                        {
	    						try
	    						{
	    						    attrVisibleValueFieldField = ((Element)elemVisibleValueField.get(j)).getAttribute("field");
	    					    } 
	    					    catch (Exception e)
	    					    {
	    					    	log.warn("**** Fehler: " + e + " ****");
	    					    	attrVisibleValueFieldField = null;
	    					    }
	    					    
	    					    try
	    					    {
	    					        attrVisibleValueFieldDbfield = ((Element)elemVisibleValueField.get(j)).getAttribute("dbfield");
	    						} 
	    						catch (Exception e)
	    						{
	    							log.warn("**** Fehler: " + e + " ****");
	    							attrVisibleValueFieldDbfield = null;
	    						}
	    					    
	    					    try
	    					    {
	    					        attrVisibleValueFieldVisible = ((Element)elemVisibleValueField.get(j)).getAttribute("visible");
	    						} 
	    						catch (Exception e)
	    						{
	    							log.warn("**** Fehler: " + e + " ****");
	    							attrVisibleValueFieldVisible = null;
	    						}
	    						
	                            tempVisibleFieldObject = new VisibleFieldObject();
	                            // Befuellung des VisibleFieldObject-Tripels
					            if (attrVisibleValueFieldField != null && BasicFunktionBean.isNotEmpty(attrVisibleValueFieldField.getValue()))
					                tempVisibleFieldObject.setFeld(attrVisibleValueFieldField.getValue());
					            if (attrVisibleValueFieldDbfield != null && BasicFunktionBean.isNotEmpty(attrVisibleValueFieldDbfield.getValue()))
					                tempVisibleFieldObject.setDbfeld(attrVisibleValueFieldDbfield.getValue());
					            // The visible flag is applied whenever the attribute exists, even
					            // if its value is empty; turning the text into a boolean is left
					            // to BasicFunktionBean.booleanValue.
					            if (attrVisibleValueFieldVisible != null)
					                tempVisibleFieldObject.setVisible(BasicFunktionBean.booleanValue(attrVisibleValueFieldVisible.getValue()));

	                            vecVisibleFieldObject.add(tempVisibleFieldObject);
	                        }
	                    }
	            
						// aus Vektor Array der Feld-Parameter generieren
						if (vecVisibleFieldObject!=null && vecVisibleFieldObject.size()>0)
							visibleFieldObject = (VisibleFieldObject[])vecVisibleFieldObject.toArray(new VisibleFieldObject[vecVisibleFieldObject.size()]);
						else
						    visibleFieldObject = null;
					
						// setFeld is called only when at least one Field was found, so an entry
						// without Field children keeps whatever field array VisibleObject starts
						// with.
						if (visibleFieldObject!=null)
						    tempVisibleObject.setFeld(visibleFieldObject);

	                    // Entries are appended in document order, and that order decides which
	                    // entry wins in the lookup methods.
	                    vecVisibleObject.add(tempVisibleObject);
				    }
                }
				
				// aus Vektor Array der Quelle generieren
				if (vecVisibleObject!=null && vecVisibleObject.size()>0)
				    visibleObject = (VisibleObject[])vecVisibleObject.toArray(new VisibleObject[vecVisibleObject.size()]);
				else
				    visibleObject = null;
            }
        } //end try block
	    catch (JDOMException ex) 
	    {
	    	log.error("**** Fehler: " + ex + " ****");
	    	// Logging and rethrowing here skips the assignment to eintraege below.
	    	throw ex;
        } //end catch block
	    catch (Exception e) {
	    	log.error("**** Fehler: " + e + " ****");
	    	throw e;
	    } //end catch block

	    // May assign null when no entries were built; callers then get false from checkRequired
	    // and false from every lookup.
	    eintraege = visibleObject;
	    
		log.debug("Methodenende");
	}	
	
	/**
	 * Scans the entries in order, takes those whose page equals seite and whose source equals
	 * herkunft or is "All", and returns the visible flag of the first field named feld. Example:
	 * entries [All, p1, x visible=false] followed by [A, p1, x visible=true] make the call (A, p1,
	 * x) return false, because the first entry already matches.
	 */
	public boolean getVisibleByFeld(String herkunft, String seite, String feld) 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> herkunft: " + herkunft);
		log.debug("Methodenparameter -> seite: " + seite);
		log.debug("Methodenparameter -> feld: " + feld);

		boolean valueOut = false;

		// If any argument is empty, false is returned without searching.
		if (BasicFunktionBean.isEmpty(herkunft) || BasicFunktionBean.isEmpty(seite) || BasicFunktionBean.isEmpty(feld))
		{
			log.warn("Methodenparameter herkunft (" + herkunft + "), seite (" + seite + ") oder feld (" + feld + ") nicht korrekt");
			valueOut = false;
			log.debug("Rückgabeparameter <- " + valueOut);
			return valueOut;
		}
	
		if (this.eintraege != null) 
		{
			for (int i=0; i<this.eintraege.length; i++) 
			{
				// Entries lacking a source or a page can never match any query.
				if (eintraege[i] != null && BasicFunktionBean.isNotEmpty(eintraege[i].getHerkunft()) && BasicFunktionBean.isNotEmpty(eintraege[i].getSeite()) )
				{
					// "All" acts as a wildcard for the source only; the page must match exactly.
					if ( (herkunft.equals(eintraege[i].getHerkunft()) || "All".equals(eintraege[i].getHerkunft())) && seite.equals(eintraege[i].getSeite()) )
					{
						if (eintraege[i].getFeld() != null) 
						{
							for (int j=0; j<eintraege[i].getFeld().length; j++) 
							{
								if (eintraege[i].getFeld()[j] != null && BasicFunktionBean.isNotEmpty(eintraege[i].getFeld()[j].getFeld()) ) 
								{
									if (feld.equals(eintraege[i].getFeld()[j].getFeld())) 
									{
										// Returns on the first matching field, so duplicates later
										// in the same entry or in later entries are ignored. A
										// matching entry without this field lets the scan go on to
										// later entries.
										valueOut = eintraege[i].getFeld()[j].getVisible();
										log.debug("Rückgabeparameter <- "+ valueOut);
										return valueOut;
									}
								}
							}
						}
					}
				}
			}
		}
	
		// No match gives false, the same result as a field marked invisible, so callers cannot
		// tell "hidden" from "not configured".
		valueOut = false;
		
		log.debug("Rückgabeparameter <- " + valueOut);
		
		return valueOut;
	}

	/**
	 * Works like getVisibleByFeld with the same source, page and order rules, but compares the
	 * database field name of each field instead of its field name.
	 */
	public boolean getVisibleByDbfeld(String herkunft, String seite, String dbfeld) 
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> herkunft: " + herkunft);
		log.debug("Methodenparameter -> seite: " + seite);
		log.debug("Methodenparameter -> dbfeld: " + dbfeld);

		boolean valueOut = false;

		if (BasicFunktionBean.isEmpty(herkunft) || BasicFunktionBean.isEmpty(seite) || BasicFunktionBean.isEmpty(dbfeld))
		{
			log.warn("Methodenparameter herkunft (" + herkunft + "), seite (" + seite + ") oder dbfeld (" + dbfeld + ") nicht korrekt");
			valueOut = false;
			log.debug("Rückgabeparameter <- " + valueOut);
			return valueOut;
		}
	
		if (this.eintraege != null) 
		{
			for (int i=0; i<this.eintraege.length; i++) 
			{
				if (eintraege[i] != null && BasicFunktionBean.isNotEmpty(eintraege[i].getHerkunft()) && BasicFunktionBean.isNotEmpty(eintraege[i].getSeite()) )
				{
					if ( (herkunft.equals(eintraege[i].getHerkunft()) || "All".equals(eintraege[i].getHerkunft())) && seite.equals(eintraege[i].getSeite()) )
					{
						if (eintraege[i].getFeld() != null) 
						{
							for (int j=0; j<eintraege[i].getFeld().length; j++) 
							{
								// Fields without a dbfield value are skipped here, even if they
								// have a field name.
								if (eintraege[i].getFeld()[j] != null && BasicFunktionBean.isNotEmpty(eintraege[i].getFeld()[j].getDbfeld()) ) 
								{
									if (dbfeld.equals(eintraege[i].getFeld()[j].getDbfeld())) 
									{
										valueOut = eintraege[i].getFeld()[j].getVisible();
										log.debug("Rückgabeparameter <- "+ valueOut);
										return valueOut;
									}
								}
							}
						}
					}
				}
			}
		}
	
		valueOut = false;
		
		log.debug("Rückgabeparameter <- " + valueOut);
		
		return valueOut;
	}
	
	/**
	 * Clears source, page and fields of each entry but keeps the array and its length, so
	 * checkRequired still returns true afterwards.
	 */
	public void resetEintraege()
	{
		for (int i=0; i<this.eintraege.length; i++)
		{
			this.eintraege[i].setHerkunft(null);
			this.eintraege[i].setSeite(null);
			this.eintraege[i].setFeld(null);
		}
	}
	
    /**
     * Returns true for the initial empty array as well. It returns false only after a successful
     * load that found no VisibleValue elements, or after setEintraege(null).
     */
    public boolean checkRequired() 
    {
        log.debug("Methodenbeginn");
        
        boolean checked = true;
        
        if (this.eintraege == null)
            checked = false;
        
        log.debug("Rückgabeparameter <- " + checked);
        return checked;
    }

}

/*
 * Holds four nullable String values, filled one by one through setters or all at once through the
 * four-argument constructor, and cleared by reset(), which the no-argument constructor also calls.
 */
package de.renrorel.bube.object;

import java.io.Serializable;

public class ECopyObject implements Serializable, Cloneable {

	private static final long serialVersionUID = -8201691146526652904L;

	public final static String CLASS_KEY = "ECopyObject";
	
	private String beh_ast = null;
    /**
	 * Die Feldvariable name des Werkes.
	 */
	private String werk_name = null;
    /**
	 * Die Feldvariable Anlagennummer.
	 */
	private String anlnr = null;
	private String annr = null;
    
    
	public ECopyObject(){
		this.reset();
	}


    public String getBeh_ast() {
        return beh_ast;
    }


    public String getWerk_name() {
        return werk_name;
    }


    public String getAnlnr() {
        return anlnr;
    }


    public String getAnnr() {
        return annr;
    }


    public void setBeh_ast(String beh_ast) {
        this.beh_ast = beh_ast;
    }


    public void setWerk_name(String werk_name) {
        this.werk_name = werk_name;
    }


    public void setAnlnr(String anlnr) {
        this.anlnr = anlnr;
    }


    public void setAnnr(String annr) {
        this.annr = annr;
    }
    

    public ECopyObject(String beh_ast, String werk_name, String anlnr, String annr) {
        super();
        this.beh_ast = beh_ast;
        this.werk_name = werk_name;
        this.anlnr = anlnr;
        this.annr = annr;
    }


    /**
     * Nulls all four fields, returning the object to its freshly constructed state for reuse.
     */
    public void reset() {
		
        beh_ast = null;
        werk_name = null;
        anlnr = null;
        annr = null;
    } 
    
    /**
     * Erzeugt eine Kopie dieses Objektes und übergiebt diese an aufrufende 
     * Methode.
     */
	public ECopyObject cloning()throws CloneNotSupportedException {
		// Since every field is an immutable String, the shallow copy from Object.clone() behaves
		// as an independent one: a setter called on either object leaves the other unchanged.
		return (ECopyObject) this.clone(); 
    }	
	
	/**
	 * Fixed text; it shows none of the four field values.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die Kopierung";
	}

}

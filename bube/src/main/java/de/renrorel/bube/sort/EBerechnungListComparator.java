/*
 * Compares EBerechnungListObject rows for a table column chosen by a number string from "1" to
 * "18", ascending or descending. An instance keeps the column and direction given to its
 * constructor. compare defaults a missing or unknown direction to "ASC", validates the column
 * against SORTCOLS via SQLBasicFunktionBean.checkDBSort, swaps its operands for "DESC" and then
 * routes the two field values to a BasicFunktionBean helper by type. Column 1 uses
 * compareLongValue. Columns 6, 7, 10, 11, 12, 16, 17 and 18 use compareBigDecimalValue, and
 * columns 2, 3, 4, 5, 8, 9, 13, 14 and 15 use compareLowerCase. A failed or throwing column check
 * makes every pair compare equal.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBerechnungListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator zum sortieren der Spaltenausgabe der EBerechnung-Liste der Tabelle
 */
public class EBerechnungListComparator implements Comparator, Serializable {

    /**
     * Because the comparator is Serializable it can travel with a serialized sorted collection;
     * the fixed UID keeps that form compatible.
     */
    private static final long serialVersionUID = 2673871038401346265L;
    private static final Logger log = Logger.getLogger(EBerechnungListComparator.class);

    // Sortierbares Tabellenobjekt als Konstante definieren
    public static final String[] SORTCOLS = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18" };

    /**
     * Matched by exact string equality against "1" to "18"; a numeric-looking value with padding
     * selects no branch.
     */
    private String column = null;
    /**
     * Only the exact upper-case strings "ASC" and "DESC" survive; compare rewrites any other
     * value, null included, to "ASC".
     */
    private String direction = null;

    public EBerechnungListComparator(String column, String direction) {
        this.column = column;
        this.direction = direction;        
    }


    public int compare(Object obj1, Object obj2) {

        // wenn die Richtung leer ist oder ungültig ist => Richtung auf ASC setzen
        if (BasicFunktionBean.isEmpty(this.direction)
            || (!"ASC".equals(this.direction)
            && !"DESC".equals(this.direction))) {
            // The rewrite is stored in the field, so later calls on the same instance see "ASC";
            // "Desc", for example, ends up ascending.
            this.direction = "ASC";
        }

        // Initialisierung der Rückgabe
        int valueOut = 0;

        // Initialisierung
        Object tmpObj1 = null;
        Object tmpObj2 = null;

        // If the column is rejected or the check throws, compare returns 0, so every row counts as
        // equal and the sort imposes no order; the warning or error is logged once per comparison.
        try {
            // Überprüfung des Sortierparameters gegen die erlaubten Spalten
            if (!SQLBasicFunktionBean.checkDBSort(SORTCOLS, this.column)) {
                log.warn("Parameter column (" + this.column + ") nicht korrekt");
                log.debug("Rückgabeparameter <- " + valueOut);
                return valueOut; 
            }
        }
        catch(Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            log.debug("Rückgabeparameter <- " + valueOut);
            return valueOut;         
        }

        // Vergleich der Objecte bei Richtung: Aufsteigend
        if ("ASC".equals(this.direction)) {
            tmpObj1 = obj1;
            tmpObj2 = obj2;
        }
        // Vergleich der Objecte bei Richtung: Absteigend
        else {
            // Descending order is produced only by this swap: every helper below then compares the
            // second row against the first.
            tmpObj1 = obj2;
            tmpObj2 = obj1;
        }     

        // Sortierung der komplexen Elementen aus den jeweiligen Spalten
        if (BasicFunktionBean.isNotEmpty(this.column)) {

            // These casts are outside the try block, so an element of any other type propagates
            // ClassCastException to the sorting caller.
            if ("1".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLongValue(((EBerechnungListObject)tmpObj1).getIntkey(), ((EBerechnungListObject)tmpObj2).getIntkey());
            }

            else if ("2".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EBerechnungListObject)tmpObj1).getStoffnr(), ((EBerechnungListObject)tmpObj2).getStoffnr());
            }

            else if ("3".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EBerechnungListObject)tmpObj1).getStoffnrktext(), ((EBerechnungListObject)tmpObj2).getStoffnrktext());
            }

            else if ("4".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EBerechnungListObject)tmpObj1).getAggrnr(), ((EBerechnungListObject)tmpObj2).getAggrnr());
            }

            else if ("5".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EBerechnungListObject)tmpObj1).getAggrnrktext(), ((EBerechnungListObject)tmpObj2).getAggrnrktext());
            }           

            else if ("6".equals(this.column)) {
                // From here on, columns alternate between the BigDecimal helper for numeric fields
                // and compareLowerCase for text fields; the helper is chosen per column, not by
                // the column's position.
                valueOut = BasicFunktionBean.compareBigDecimalValue(((EBerechnungListObject)tmpObj1).getEfaktor(), ((EBerechnungListObject)tmpObj2).getEfaktor());
            }

            else if ("7".equals(this.column)) {
                valueOut = BasicFunktionBean.compareBigDecimalValue(((EBerechnungListObject)tmpObj1).getGesamt(), ((EBerechnungListObject)tmpObj2).getGesamt());
            }                                            

            else if ("8".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EBerechnungListObject)tmpObj1).getErmartkm(), ((EBerechnungListObject)tmpObj2).getErmartkm());
            }
            
            else if ("9".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EBerechnungListObject)tmpObj1).getErmartkmktext(), ((EBerechnungListObject)tmpObj2).getErmartkmktext());
            }
            
            else if ("10".equals(this.column)) {
                // Columns 10 to 12 compare numeric fields through the BigDecimal helper, while
                // columns 13 to 15 compare related text fields through compareLowerCase.
                valueOut = BasicFunktionBean.compareBigDecimalValue(((EBerechnungListObject)tmpObj1).getPm10ant(), ((EBerechnungListObject)tmpObj2).getPm10ant());
            }                                                                              
                
            else if ("11".equals(this.column)) {
                valueOut = BasicFunktionBean.compareBigDecimalValue(((EBerechnungListObject)tmpObj1).getPm25ant(), ((EBerechnungListObject)tmpObj2).getPm25ant());
            }                                                                              

            else if ("12".equals(this.column)) {
                valueOut = BasicFunktionBean.compareBigDecimalValue(((EBerechnungListObject)tmpObj1).getPm01ant(), ((EBerechnungListObject)tmpObj2).getPm01ant());
            }                                                  

            else if ("13".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EBerechnungListObject)tmpObj1).getPm10ea(), ((EBerechnungListObject)tmpObj2).getPm10ea());
            }                                                                              
            
            else if ("14".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EBerechnungListObject)tmpObj1).getPm25ea(), ((EBerechnungListObject)tmpObj2).getPm25ea());
            }                                                                              
            
            else if ("15".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EBerechnungListObject)tmpObj1).getPm01ea(), ((EBerechnungListObject)tmpObj2).getPm01ea());
            }                                                                              
            
            else if ("16".equals(this.column)) {
                // Columns 16 to 18 all use the BigDecimal helper; a column string above "18", or
                // any other unmatched string, leaves valueOut at 0.
                valueOut = BasicFunktionBean.compareBigDecimalValue(((EBerechnungListObject)tmpObj1).getMstrom(), ((EBerechnungListObject)tmpObj2).getMstrom());
            }                                                                              
            
            else if ("17".equals(this.column)) {
                valueOut = BasicFunktionBean.compareBigDecimalValue(((EBerechnungListObject)tmpObj1).getKonz(), ((EBerechnungListObject)tmpObj2).getKonz());
            }                                                                              
                        
            else if ("18".equals(this.column)) {
                valueOut = BasicFunktionBean.compareBigDecimalValue(((EBerechnungListObject)tmpObj1).getAbgrad(), ((EBerechnungListObject)tmpObj2).getAbgrad());
            } 
        }

        // Logged at debug on every call, so sorting n rows writes one line per comparison
        // performed.
        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }            
}

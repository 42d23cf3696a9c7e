/*
 * Sorts EAnlageListObject table rows by a single column, selected by the strings "1" to "12", in
 * ascending or descending order. Column and direction come from the constructor. compare turns an
 * empty or unknown direction into "ASC", checks the column against SORTCOLS with
 * SQLBasicFunktionBean.checkDBSort, swaps the operands for "DESC" and delegates to a
 * BasicFunktionBean helper chosen by column. compareLongValue handles column 1,
 * compareBigDecimalValue handles column 10 and compareLowerCase handles the rest. If the column
 * check fails or throws, every comparison yields 0.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnlageListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator zum sortieren der Spaltenausgabe der EAnlage-Liste der Tabelle
 */
public class EAnlageListComparator implements Comparator, Serializable {

    /**
     * A fixed UID, because the comparator is Serializable and may be serialized together with a
     * sorted collection that holds it.
     */
    private static final long serialVersionUID = 2591812988494275558L;
    private static final Logger log = Logger.getLogger(EAnlageListComparator.class);

    // Sortierbares Tabellenobjekt als Konstante definieren
    public static final String[] SORTCOLS = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };

    /**
     * Must be one of the SORTCOLS strings exactly; it is matched with equals, so "01" selects
     * nothing.
     */
    private String column = null;
    /**
     * Anything except the exact strings "ASC" and "DESC", null included, is replaced with "ASC" by
     * compare.
     */
    private String direction = null;

    public EAnlageListComparator(String column, String direction) {
        this.column = column;
        this.direction = direction;        
    }


    public int compare(Object obj1, Object obj2) {

        // wenn die Richtung leer ist oder ungültig ist => Richtung auf ASC setzen
        if (BasicFunktionBean.isEmpty(this.direction)
            || (!"ASC".equals(this.direction)
            && !"DESC".equals(this.direction))) {
            // Overwrites the field, so a lowercase "desc" given to the constructor becomes
            // ascending for this instance from the first comparison on.
            this.direction = "ASC";
        }

        // Initialisierung der Rückgabe
        int valueOut = 0;

        // Initialisierung
        Object tmpObj1 = null;
        Object tmpObj2 = null;

        // A rejected column, or an exception from the check, yields 0 for every pair, which leaves
        // the rows unordered relative to one another.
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
            // Swapping the operands inverts every helper result below, which is how descending
            // order is produced.
            tmpObj1 = obj2;
            tmpObj2 = obj1;
        }     

        // Sortierung der komplexen Elementen aus den jeweiligen Spalten
        if (BasicFunktionBean.isNotEmpty(this.column)) {

            // Casting happens outside the try block, so a list element of another type makes
            // compare throw ClassCastException.
            if ("1".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLongValue(((EAnlageListObject)tmpObj1).getIntkey(), ((EAnlageListObject)tmpObj2).getIntkey());
            }

            else if ("2".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnlageListObject)tmpObj1).getNr(), ((EAnlageListObject)tmpObj2).getNr());
            }

            else if ("3".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnlageListObject)tmpObj1).getName(), ((EAnlageListObject)tmpObj2).getName());
            }

            else if ("4".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnlageListObject)tmpObj1).getNr4bv(), ((EAnlageListObject)tmpObj2).getNr4bv());
            }

            else if ("5".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnlageListObject)tmpObj1).getEpflicht(), ((EAnlageListObject)tmpObj2).getEpflicht());
            }

            else if ("6".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnlageListObject)tmpObj1).getErklart(), ((EAnlageListObject)tmpObj2).getErklart());
            }           

            else if ("7".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnlageListObject)tmpObj1).getGeheimktext(), ((EAnlageListObject)tmpObj2).getGeheimktext());
            }         

            else if ("8".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnlageListObject)tmpObj1).getNrivu(), ((EAnlageListObject)tmpObj2).getNrivu());
            }

            else if ("9".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnlageListObject)tmpObj1).getNrprtr(), ((EAnlageListObject)tmpObj2).getNrprtr());
            }

            else if ("10".equals(this.column)) {
                // Column 10 uses the BigDecimal helper instead of the string one; any unmatched
                // column string falls through with valueOut still 0.
                valueOut = BasicFunktionBean.compareBigDecimalValue(((EAnlageListObject)tmpObj1).getLeistung(), ((EAnlageListObject)tmpObj2).getLeistung());
            }                                            

            else if ("11".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnlageListObject)tmpObj1).getLeistein(), ((EAnlageListObject)tmpObj2).getLeistein());
            }

            else if ("12".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnlageListObject)tmpObj1).getLeistbez(), ((EAnlageListObject)tmpObj2).getLeistbez());
            }                                                  
        }

        // This debug line runs on every comparison the sort performs.
        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }           
}

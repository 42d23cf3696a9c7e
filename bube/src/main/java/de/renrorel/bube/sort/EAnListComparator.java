/*
 * Orders EAnListObject rows of a table by one column, chosen by a number string from "1" to "12",
 * either ascending or descending. The constructor fixes the column and direction; compare
 * normalizes the direction, checks the column against SORTCOLS through
 * SQLBasicFunktionBean.checkDBSort, swaps its arguments for descending order and hands the two
 * values to a BasicFunktionBean helper. Column 1 goes through compareLongValue, column 10 through
 * compareBigDecimalValue and all other columns through compareLowerCase. A rejected column, or a
 * failure during the check, makes every pair compare as equal.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator zum sortieren der Spaltenausgabe der EAn-Liste der Tabelle
 */
public class EAnListComparator implements Comparator, Serializable {

    /**
     * Being Serializable lets a sorted collection that holds this comparator be serialized; the
     * fixed UID keeps that form stable.
     */
    private static final long serialVersionUID = 4942415800986044462L;
    private static final Logger log = Logger.getLogger(EAnListComparator.class);
    
    // Sortierbares Tabellenobjekt als Konstante definieren
    public static final String[] SORTCOLS = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };
    
    /**
     * Compared with equals against the literals below, so a value with padding such as " 1"
     * matches no branch.
     */
    private String column = null;
    /**
     * Case-sensitive: only "ASC" and "DESC" are kept as given, and anything else is overwritten on
     * the first compare call.
     */
    private String direction = null;
                    
    public EAnListComparator(String column, String direction) {
        this.column = column;
        this.direction = direction;        
    }
      

    public int compare(Object obj1, Object obj2) {
        
        // wenn die Richtung leer ist oder ungültig ist => Richtung auf ASC setzen
        if (BasicFunktionBean.isEmpty(this.direction)
            || (!"ASC".equals(this.direction)
            && !"DESC".equals(this.direction))) {
            // The field itself is rewritten, so the choice persists on this instance. For example,
            // "desc" does not equal "DESC" and therefore ends up as ascending order.
            this.direction = "ASC";
        }

        // Initialisierung der Rückgabe
        int valueOut = 0;

        // Initialisierung
        Object tmpObj1 = null;
        Object tmpObj2 = null;

        // When the check rejects the column or throws, 0 is returned, so all rows count as equal
        // and no order is imposed; the warning is logged once per comparison.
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
            // For descending order the operands are swapped, so the same helper calls below
            // reverse the order without a separate code path.
            tmpObj1 = obj2;
            tmpObj2 = obj1;
        }     
        
        // Sortierung der komplexen Elementen aus den jeweiligen Spalten
        if (BasicFunktionBean.isNotEmpty(this.column)) {

            // The casts sit outside the try block, so an element that is not an EAnListObject
            // raises ClassCastException out of compare.
            if ("1".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLongValue(((EAnListObject)tmpObj1).getIntkey(), ((EAnListObject)tmpObj2).getIntkey());
            }

            else if ("2".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnListObject)tmpObj1).getNr(), ((EAnListObject)tmpObj2).getNr());
            }

            else if ("3".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnListObject)tmpObj1).getName(), ((EAnListObject)tmpObj2).getName());
            }

            else if ("4".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnListObject)tmpObj1).getNr4bv(), ((EAnListObject)tmpObj2).getNr4bv());
            }

            else if ("5".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnListObject)tmpObj1).getEpflicht(), ((EAnListObject)tmpObj2).getEpflicht());
            }

            else if ("6".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnListObject)tmpObj1).getErklart(), ((EAnListObject)tmpObj2).getErklart());
            }           

            else if ("7".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnListObject)tmpObj1).getGeheimktext(), ((EAnListObject)tmpObj2).getGeheimktext());
            }         
            
            else if ("8".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnListObject)tmpObj1).getNrivu(), ((EAnListObject)tmpObj2).getNrivu());
            }

            else if ("9".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnListObject)tmpObj1).getNrprtr(), ((EAnListObject)tmpObj2).getNrprtr());
            }

            else if ("10".equals(this.column)) {
                // The only column compared through the BigDecimal helper; a column string that
                // matches none of these branches leaves valueOut at 0.
                valueOut = BasicFunktionBean.compareBigDecimalValue(((EAnListObject)tmpObj1).getLeistung(), ((EAnListObject)tmpObj2).getLeistung());
            }                                            

            else if ("11".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnListObject)tmpObj1).getLeistein(), ((EAnListObject)tmpObj2).getLeistein());
            }

            else if ("12".equals(this.column)) {
                valueOut = BasicFunktionBean.compareLowerCase(((EAnListObject)tmpObj1).getLeistbez(), ((EAnListObject)tmpObj2).getLeistbez());
            }                                                  
        }

        // Logged at debug for every comparison, which means one line per pair that the sort
        // visits.
        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }           
}

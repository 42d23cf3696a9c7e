package de.renrorel.bube.object;

import java.io.Serializable;

/**
 * Holds the result figures of one XML import run: a correct and an error counter per area, four
 * user counters, two user identification strings and a free status text. Nothing here keeps the
 * counters consistent with each other; countUserTotal, for example, is never derived from the
 * imported, error and duplicate counts, so whoever fills the object must set each value.
 */
public class XMLStatusObject
        implements Serializable, Cloneable {
    /**
     * Fixed so that instances serialized earlier stay readable; changing it makes deserialization
     * of those instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5935400927092763684L;
    public XMLStatusObject() {
        // Starts from the reset state: all counters 0, all strings null. intKey is not part of
        // reset and is null here only because that is the field default.
        reset();
    }

    /**
     * Getter-Methode für die Eigenschaft countSArbCorrect
     *
     * @return der Wert der Eigenschaft countSArbCorrect
     */
    public long getCountSArbCorrect() {
        return countSArbCorrect;
    }

    /**
     * Getter-Methode für die Eigenschaft countSArbError
     *
     * @return der Wert der Eigenschaft countSArbError
     */
    public long getCountSArbError() {
        return countSArbError;
    }

    /**
     * Getter-Methode für die Eigenschaft countPBetriebCorrect
     *
     * @return der Wert der Eigenschaft countPBetriebCorrect
     */
    public long getCountPBetriebCorrect() {
        return countPBetriebCorrect;
    }

    /**
     * Getter-Methode für die Eigenschaft countPBetriebError
     *
     * @return der Wert der Eigenschaft countPBetriebError
     */
    public long getCountPBetriebError() {
        return countPBetriebError;
    }

    /**
     * Getter-Methode für die Eigenschaft countGGfaCorrect
     *
     * @return der Wert der Eigenschaft countGGfaCorrect
     */
    public long getCountGGfaCorrect() {
        return countGGfaCorrect;
    }

    /**
     * Getter-Methode für die Eigenschaft countGGfaError
     *
     * @return der Wert der Eigenschaft countGGfaError
     */
    public long getCountGGfaError() {
        return countGGfaError;
    }

    /**
     * Getter-Methode für die Eigenschaft countEBetrstCorrect
     *
     * @return der Wert der Eigenschaft countEBetrstCorrect
     */
    public long getCountEBetrstCorrect() {
        return countEBetrstCorrect;
    }

    /**
     * Getter-Methode für die Eigenschaft countEBetrstError
     *
     * @return der Wert der Eigenschaft countEBetrstError
     */
    public long getCountEBetrstError() {
        return countEBetrstError;
    }

    /**
     * Getter-Methode für die Eigenschaft countReferenzCorrect
     *
     * @return der Wert der Eigenschaft countReferenzCorrect
     */
    public long getCountReferenzCorrect() {
        return countReferenzCorrect;
    }

    /**
     * Getter-Methode für die Eigenschaft countReferenzError
     *
     * @return der Wert der Eigenschaft countReferenzError
     */
    public long getCountReferenzError() {
        return countReferenzError;
    }

    /**
     * Getter-Methode für die Eigenschaft countUserImported
     *
     * @return der Wert der Eigenschaft countUserImported
     */
    public long getCountUserImported() {
        return countUserImported;
    }

    /**
     * Getter-Methode für die Eigenschaft countUserError
     *
     * @return der Wert der Eigenschaft countUserError
     */
    public long getCountUserError() {
        return countUserError;
    }

    /**
     * Getter-Methode für die Eigenschaft countUserDuplicate
     *
     * @return der Wert der Eigenschaft countUserDuplicate
     */
    public long getCountUserDuplicate() {
        return countUserDuplicate;
    }

    /**
     * Getter-Methode für die Eigenschaft countUserTotal
     *
     * @return der Wert der Eigenschaft countUserTotal
     */
    public long getCountUserTotal() {
        return countUserTotal;
    }

    /**
     * Getter-Methode für die Eigenschaft userImportError
     *
     * @return der Wert der Eigenschaft userImportError
     */
    public String getUserImportError() {
        return userImportError;
    }

    /**
     * Getter-Methode für die Eigenschaft userImportIgnored
     *
     * @return der Wert der Eigenschaft userImportIgnored
     */
    public String getUserImportIgnored() {
        return userImportIgnored;
    }

    /**
     * Getter-Methode für die Eigenschaft text
     *
     * @return der Wert der Eigenschaft text
     */
    public String getText() {
        return text;
    }

    /**
     * Getter-Methode für die Eigenschaft intKey
     *
     * @return der Wert der Eigenschaft intKey
     */
    public Long getBetriebIntKey() {
        // Returns null until setIntKey is called; neither constructor assigns intKey.
        return intKey;
    }

    /**
     * Setter-Methode für die Eigenschaft countSArbCorrect
     *
     * @param countSArbCorrectNew der neue Wert der Eigenschaft
     */
    public void setCountSArbCorrect(long countSArbCorrectNew) {
        this.countSArbCorrect = countSArbCorrectNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countSArbError
     *
     * @param countSArbErrorNew der neue Wert der Eigenschaft
     */
    public void setCountSArbError(long countSArbErrorNew) {
        this.countSArbError = countSArbErrorNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countPBetriebCorrect
     *
     * @param countPBetriebCorrectNew der neue Wert der Eigenschaft
     */
    public void setCountPBetriebCorrect(long countPBetriebCorrectNew) {
        this.countPBetriebCorrect = countPBetriebCorrectNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countPBetriebError
     *
     * @param countPBetriebErrorNew der neue Wert der Eigenschaft
     */
    public void setCountPBetriebError(long countPBetriebErrorNew) {
        this.countPBetriebError = countPBetriebErrorNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countGGfaCorrect
     *
     * @param countGGfaCorrectNew der neue Wert der Eigenschaft
     */
    public void setCountGGfaCorrect(long countGGfaCorrectNew) {
        this.countGGfaCorrect = countGGfaCorrectNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countGGfaError
     *
     * @param countGGfaErrorNew der neue Wert der Eigenschaft
     */
    public void setCountGGfaError(long countGGfaErrorNew) {
        this.countGGfaError = countGGfaErrorNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countEBetrstCorrect
     *
     * @param countEBetrstCorrectNew der neue Wert der Eigenschaft
     */
    public void setCountEBetrstCorrect(long countEBetrstCorrectNew) {
        this.countEBetrstCorrect = countEBetrstCorrectNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countEBetrstError
     *
     * @param countEBetrstErrorNew der neue Wert der Eigenschaft
     */
    public void setCountEBetrstError(long countEBetrstErrorNew) {
        this.countEBetrstError = countEBetrstErrorNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countReferenzCorrect
     *
     * @param countReferenzCorrectNew der neue Wert der Eigenschaft
     */
    public void setCountReferenzCorrect(long countReferenzCorrectNew) {
        this.countReferenzCorrect = countReferenzCorrectNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countReferenzError
     *
     * @param countReferenzErrorNew der neue Wert der Eigenschaft
     */
    public void setCountReferenzError(long countReferenzErrorNew) {
        this.countReferenzError = countReferenzErrorNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countUserImported
     *
     * @param countUserImportedNew der neue Wert der Eigenschaft
     */
    public void setCountUserImported(long countUserImportedNew) {
        this.countUserImported = countUserImportedNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countUserError
     *
     * @param countUserErrorNew der neue Wert der Eigenschaft
     */
    public void setCountUserError(long countUserErrorNew) {
        this.countUserError = countUserErrorNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countUserDuplicate
     *
     * @param countUserDuplicateNew der neue Wert der Eigenschaft
     */
    public void setCountUserDuplicate(long countUserDuplicateNew) {
        this.countUserDuplicate = countUserDuplicateNew;
    }

    /**
     * Setter-Methode für die Eigenschaft countUserTotal
     *
     * @param countUserTotalNew der neue Wert der Eigenschaft
     */
    public void setCountUserTotal(long countUserTotalNew) {
        this.countUserTotal = countUserTotalNew;
    }

    /**
     * Setter-Methode für die Eigenschaft userImportError
     *
     * @param userImportErrorNew der neue Wert der Eigenschaft
     */
    public void setUserImportError(String userImportErrorNew) {
        this.userImportError = userImportErrorNew;
    }

    /**
     * Setter-Methode für die Eigenschaft userImportIgnored
     *
     * @param userImportIgnoredNew der neue Wert der Eigenschaft
     */
    public void setUserImportIgnored(String userImportIgnoredNew) {
        this.userImportIgnored = userImportIgnoredNew;
    }

    /**
     * Setter-Methode für die Eigenschaft text
     *
     * @param textNew der neue Wert der Eigenschaft
     */
    public void setText(String textNew) {
        this.text = textNew;
    }

    /**
     * Setter-Methode für die Eigenschaft intKey
     *
     * @param intkeyNew der neue Wert der Eigenschaft
     */
    public void setIntKey(Long intkeyNew) {
        // The only place intKey is assigned; the value is kept across reset.
        this.intKey = intkeyNew;
    }

    /**
     * modellorientierter Konstruktor
     */
    public XMLStatusObject(long countSArbCorrectNew, long countSArbErrorNew,
                           long countPBetriebCorrectNew,
                           long countPBetriebErrorNew, long countGGfaCorrectNew,
                           long countGGfaErrorNew, long countEBetrstCorrectNew,
                           long countEBetrstErrorNew,
                           long countReferenzCorrectNew,
                           long countReferenzErrorNew,
                           long countUserImportedNew, long countUserErrorNew,
                           long countUserDuplicateNew, long countUserTotalNew,
                           String userImportErrorNew,
                           String userImportIgnoredNew, String textNew) {
        // intKey is not a parameter of this constructor, so it stays null on an object built here.
        countSArbCorrect = countSArbCorrectNew;
        countSArbError = countSArbErrorNew;
        countPBetriebCorrect = countPBetriebCorrectNew;
        countPBetriebError = countPBetriebErrorNew;
        countGGfaCorrect = countGGfaCorrectNew;
        countGGfaError = countGGfaErrorNew;
        countEBetrstCorrect = countEBetrstCorrectNew;
        countEBetrstError = countEBetrstErrorNew;
        countReferenzCorrect = countReferenzCorrectNew;
        countReferenzError = countReferenzErrorNew;
        countUserImported = countUserImportedNew;
        countUserError = countUserErrorNew;
        countUserDuplicate = countUserDuplicateNew;
        countUserTotal = countUserTotalNew;
        userImportError = userImportErrorNew;
        userImportIgnored = userImportIgnoredNew;
        text = textNew;

    }

    /**
     * Methode zum Zurücksetzen aller Eigenschaften
     */
    public void reset() {
        // Counters go back to 0, so a reused object starts a fresh tally rather than adding to the
        // previous run.
        countSArbCorrect = 0;
        countSArbError = 0;
        countPBetriebCorrect = 0;
        countPBetriebError = 0;
        countGGfaCorrect = 0;
        countGGfaError = 0;
        countEBetrstCorrect = 0;
        countEBetrstError = 0;
        countReferenzCorrect = 0;
        countReferenzError = 0;
        countUserImported = 0;
        countUserError = 0;
        countUserDuplicate = 0;
        countUserTotal = 0;
        // Messages are reset to null, not to an empty string, so readers must expect null for any
        // message that was never set.
        userImportError = null;
        userImportIgnored = null;
        text = null;

    }

    /**
     * cloning
     *
     * @return Clone
     * @exception CloneNotSupportedException wenn Klon nicht unterstützt wird.
     */
    public XMLStatusObject cloning() throws CloneNotSupportedException {
        // Object.clone copies every field. Because the class implements Cloneable, the declared
        // exception is not thrown for this class. All fields are primitives, String or Long, so
        // the copy shares no state that can be changed through the original.
        return (XMLStatusObject) clone();
    }

    /**
     * Referenz-String auf das Objekt
     * @return der Referenzstring
     */
    public String toString() {
        // Fixed description only; logging an instance shows none of the counters or messages.
        return "Eintrags-Objekt zur Verwaltung aller Daten für den XMLStatus";
    }

    // Anfang Attribute
    public static final String CLASS_KEY = "XMLStatusObject";

    private long countSArbCorrect; // Anzahl der Bearbeitungen ohne Fehler
    private long countSArbError; // Anzahl der Bearbeitungen mit Fehler
    private long countPBetriebCorrect; // Anzahl der Bearbeitungen ohne Fehler
    private long countPBetriebError; // Anzahl der Bearbeitungen mit Fehler
    private long countGGfaCorrect; // Anzahl der Bearbeitungen ohne Fehler
    private long countGGfaError; // Anzahl der Bearbeitungen mit Fehler
    private long countEBetrstCorrect; // Anzahl der Bearbeitungen ohne Fehler
    private long countEBetrstError; // Anzahl der Bearbeitungen mit Fehler
    private long countReferenzCorrect; // Anzahl der Bearbeitungen ohne Fehler
    private long countReferenzError; // Anzahl der Bearbeitungen mit Fehler
    private long countUserImported; // Anzahl der Benutzer,die erfolgreich importiert wurden
    private long countUserError; // Anzahl der Benutzer,die ignoriert wurden
    private long countUserDuplicate; //Anzahl der Benutzer,die in der Eingabedatei mehrmals vorkamen
    private long countUserTotal; // Gesamtanzahl der Benutzer in der Eingabedatei
    private String userImportError; // Identifikation der Benutzer mit Importfehler
    private String userImportIgnored; // Identifikation der ignorierten Benutzer
    private String text; // allgemeiner Statustext
    private Long intKey; // Identifikation des Betriebs, welcher zur Änderung führte

// Ende Attribute

} // end class de.renrorel.bube.object.XMLStatusObject

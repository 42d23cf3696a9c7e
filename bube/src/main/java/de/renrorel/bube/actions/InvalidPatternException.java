/*
 * Checked exception that carries the offending pattern string, readable through getPattern; it
 * sets no message or cause.
 */
package de.renrorel.bube.actions;

@SuppressWarnings("PMD.ShortClassName")
public class InvalidPatternException extends Exception {

    private static final long serialVersionUID = 8696011125731177484L;
    private String pattern;
    
    
    
    public InvalidPatternException(String pattern) {
        super();
        this.pattern = pattern;
    }



    public String getPattern() {
        return pattern;
    }

}

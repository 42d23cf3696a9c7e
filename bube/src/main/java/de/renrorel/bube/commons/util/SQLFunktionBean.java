/*
 * Subclass that adds no members of its own, so every query and masking helper is inherited
 * unchanged from SQLBasicFunktionBean.
 */
package de.renrorel.bube.commons.util;

import java.io.Serializable;

public class SQLFunktionBean extends SQLBasicFunktionBean  implements Serializable {

    private static final long serialVersionUID = 8837705220131092777L;

    /**
     * Konstruktor.
     */
    public SQLFunktionBean() {
        super();
    }
}

package de.renrorel.bube.commons.util;

import java.io.Serializable;

/**
 * Basic-Bean mit rudimentaeren Funktionen.
 */
public class FunktionBean extends BasicFunktionBean implements Serializable {

  /**
   * Feld für die SerializedId
   */
  private static final long serialVersionUID = 6661851112566048644L;
  
  /**
   * Feld für das Verzeichnis-Trennzeichen
   */
  public static final String FSSIGN_DIR = "/";
  
  /**
   * Feld für die Meldung, dass ein Fehler aufgetaucht ist.
   */
  public static final String ERROR_MSG = "!!! FEHLER !!!";

}

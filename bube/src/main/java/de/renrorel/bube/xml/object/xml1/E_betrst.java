package de.renrorel.bube.xml.object.xml1;

/**
 * E11 Betriebsstaette; all fields come from E_betrst_Type.
 */
public class E_betrst extends E_betrst_Type implements java.io.Serializable {

}

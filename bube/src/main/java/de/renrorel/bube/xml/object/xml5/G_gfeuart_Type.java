package de.renrorel.bube.xml.object.xml5;

/**
 * Firing type of a GFA plant; XML5 holds it as XML1 does.
 */
public class G_gfeuart_Type extends de.renrorel.bube.xml.object.xml1.G_gfeuart_Type {

}

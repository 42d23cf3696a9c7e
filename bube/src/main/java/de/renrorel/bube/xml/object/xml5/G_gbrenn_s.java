package de.renrorel.bube.xml.object.xml5;

/**
 * Monthly sulphur values of a fuel; XML5 holds them as XML1 does.
 */
public class G_gbrenn_s extends de.renrorel.bube.xml.object.xml1.G_gbrenn_s {

}

package de.renrorel.bube.xml.object.xml1;

/**
 * GFA part 3 of a plant; all fields come from G_gfa3_Type.
 */
public class G_gfa3 extends G_gfa3_Type implements java.io.Serializable {

}

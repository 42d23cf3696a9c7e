package de.renrorel.bube.xml.object.xml1;

/**
 * GFA plant; all fields come from G_gfa_Type.
 */
public class G_gfa extends G_gfa_Type implements java.io.Serializable {

}

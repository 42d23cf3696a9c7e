package de.renrorel.bube.xml.object.xml2;

/**
 * The waste water transfers (p_vabw) of a PRTR Betrieb; XML2 holds them as XML1 does.
 */
public class P_vabw_Relation extends de.renrorel.bube.xml.object.xml1.P_vabw_Relation {

}

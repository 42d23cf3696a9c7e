package de.renrorel.bube.xml.object.xml6;

/**
 * Element IBenTable; all state comes from IBen.
 */
public class IBenTable extends IBen implements java.io.Serializable {

}

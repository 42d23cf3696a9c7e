/*
 * Creates empty instances of the JAXB-bound types in this package, with one method for each
 * top-level type or static nested relation class. The @XmlRegistry annotation lets JAXB find these
 * types when a JAXBContext is built for the package. Each method returns a new object with no
 * fields set and keeps no reference to it. Calls are therefore independent and can be made in any
 * order.
 */
package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * This public no-argument constructor lets JAXB and callers create the registry by reflection.
     * The factory has no fields, so one instance can serve any number of calls, including from
     * several threads.
     */
    public ObjectFactory() {
    }

    /**
     * The relation classes are created without an enclosing instance, which Java allows only for
     * static nested classes. A relation object made here is not tied to any particular EAnlageType
     * object.
     */
    public EAnlageType.EGhsRelation createEAnlageTypeEGhsRelation() {
        return new EAnlageType.EGhsRelation();
    }

    public EBetrstType.EAnlageRelation createEBetrstTypeEAnlageRelation() {
        return new EBetrstType.EAnlageRelation();
    }

    public EQuelleType createEQuelleType() {
        return new EQuelleType();
    }

    /**
     * The root object is created like any other type. Nothing here links it to child objects, so
     * the unmarshaller or the caller must fill it in.
     */
    public BubeXml1 createBubeXml1() {
        return new BubeXml1();
    }

    public SArbType.SQueRelation createSArbTypeSQueRelation() {
        return new SArbType.SQueRelation();
    }

    public PBetriebType.PTaetRelation createPBetriebTypePTaetRelation() {
        return new PBetriebType.PTaetRelation();
    }

    public PTaetType.PBerechRelation createPTaetTypePBerechRelation() {
        return new PTaetType.PBerechRelation();
    }

    /**
     * Returns a GGfaType whose fields are all null and which has no g_gfa3 child. Marshalling it
     * unchanged would write the element with no children.
     */
    public GGfaType createGGfaType() {
        return new GGfaType();
    }

    public SArbType createSArbType() {
        return new SArbType();
    }

    public PVabfType createPVabfType() {
        return new PVabfType();
    }

    public EAnType.EGhsRelation createEAnTypeEGhsRelation() {
        return new EAnType.EGhsRelation();
    }

    public EEvType.EEmisRelation createEEvTypeEEmisRelation() {
        return new EEvType.EEmisRelation();
    }

    public PFreisType createPFreisType() {
        return new PFreisType();
    }

    public SAnlType createSAnlType() {
        return new SAnlType();
    }

    public EAnlageType.EAnRelation createEAnlageTypeEAnRelation() {
        return new EAnlageType.EAnRelation();
    }

    public EGhsType.EBrennRelation createEGhsTypeEBrennRelation() {
        return new EGhsType.EBrennRelation();
    }

    public PTaetType createPTaetType() {
        return new PTaetType();
    }

    public EAnlageType.EEvRelation createEAnlageTypeEEvRelation() {
        return new EAnlageType.EEvRelation();
    }

    public EBetrstType.EQuelleRelation createEBetrstTypeEQuelleRelation() {
        return new EBetrstType.EQuelleRelation();
    }

    public EEvType createEEvType() {
        return new EEvType();
    }

    public PBetriebType createPBetriebType() {
        return new PBetriebType();
    }

    public PBerechType createPBerechType() {
        return new PBerechType();
    }

    public EEmisType createEEmisType() {
        return new EEmisType();
    }

    public BubeXml1.Arb.GGfaRelation createBubeXml1ArbGGfaRelation() {
        return new BubeXml1.Arb.GGfaRelation();
    }

    public SArbType.SAnlRelation createSArbTypeSAnlRelation() {
        return new SArbType.SAnlRelation();
    }

    public SAnType createSAnType() {
        return new SAnType();
    }

    public EGhsType.ETierRelation createEGhsTypeETierRelation() {
        return new EGhsType.ETierRelation();
    }

    public SAnlType.SQueRelation createSAnlTypeSQueRelation() {
        return new SAnlType.SQueRelation();
    }

    public EGhsType createEGhsType() {
        return new EGhsType();
    }

    public PBetriebType.PFreisRelation createPBetriebTypePFreisRelation() {
        return new PBetriebType.PFreisRelation();
    }

    public PVabwType createPVabwType() {
        return new PVabwType();
    }

    public EBrennType createEBrennType() {
        return new EBrennType();
    }

    public SQueType createSQueType() {
        return new SQueType();
    }

    public EAnlageType createEAnlageType() {
        return new EAnlageType();
    }

    public SAnlType.SAnRelation createSAnlTypeSAnRelation() {
        return new SAnlType.SAnRelation();
    }

    public PBetriebType.PVabfRelation createPBetriebTypePVabfRelation() {
        return new PBetriebType.PVabfRelation();
    }

    public BubeXml1.Arb createBubeXml1Arb() {
        return new BubeXml1.Arb();
    }

    public EAnType createEAnType() {
        return new EAnType();
    }

    public EAnlageType.EQuelleRelation createEAnlageTypeEQuelleRelation() {
        return new EAnlageType.EQuelleRelation();
    }

    public EGhsType.EEvRelation createEGhsTypeEEvRelation() {
        return new EGhsType.EEvRelation();
    }

    public EBetrstType createEBetrstType() {
        return new EBetrstType();
    }

    public GGfa3Type createGGfa3Type() {
        return new GGfa3Type();
    }

    public PBetriebType.PVabwRelation createPBetriebTypePVabwRelation() {
        return new PBetriebType.PVabwRelation();
    }

    public EAnType.EEvRelation createEAnTypeEEvRelation() {
        return new EAnType.EEvRelation();
    }

    /**
     * The methods have no required order. When a bound type is added to the package, a matching
     * create method belongs here so that the registry lists it too.
     */
    public ETierType createETierType() {
        return new ETierType();
    }

}

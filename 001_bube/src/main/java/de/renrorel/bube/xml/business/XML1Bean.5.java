package de.renrorel.bube.xml.business;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SchemaValidation;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.object.xml1.Bube_xml_1;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.jdom.Document;

/**
 * Imports a Bube_xml_1 document into the database. Each Arb element carries optional Stammdaten,
 * PRTR, GFA and E11 parts, which are written in that order so the dependent records can reference
 * the new s_arb key.
 */
public class XML1Bean implements Serializable {

  private static final Logger log = Logger.getLogger(XML1Bean.class);
  private static final Logger database = Logger.getLogger("database");

  /**
   * Only the levels "2" and "3" count as exceeded. Null or any other string yields false.
   */
  private boolean isThresholdExceeded(String thresholdLevel) {
	return "2".equals(thresholdLevel) || "3".equals(thresholdLevel);
  }

  /**
   * Importiert die Eintragungen der angegebenen XML-Datei-Daten in eine Datenbank.
   */
  public XMLStatusObject importEintraege(org.jdom.Document doc, String xsdFile, String modul, boolean importStammdaten,
      boolean importPRTR, boolean importGFA, boolean importE11, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
      boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialValues, boolean updateOnly, Long updateIntkey,
      boolean setEmptyJahr, boolean calcGhs, boolean calcEmis, Session sess) throws ParameterException, ApplicationException,
      HibernateException, MarshalException, ValidationException, Exception {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> doc: " + doc);
    log.debug("Methodenparameter -> xsdFile: " + xsdFile);
    log.debug("Methodenparameter -> modul " + modul);
    log.debug("Methodenparameter -> importStammdaten: " + importStammdaten);
    log.debug("Methodenparameter -> importPRTR: " + importPRTR);
    log.debug("Methodenparameter -> importGFA: " + importGFA);
    log.debug("Methodenparameter -> importE11: " + importE11);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    log.debug("Methodenparameter -> checkRechte: " + checkRechte);
    log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
    log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
    log.debug("Methodenparameter -> setSpecialValues: " + setSpecialValues);
    log.debug("Methodenparameter -> updateOnly: " + updateOnly);
    log.debug("Methodenparameter -> updateIntkey: " + updateIntkey);
    log.debug("Methodenparameter -> setEmptyJahr: " + setEmptyJahr);
    log.debug("Methodenparameter -> calcGhs: " + calcGhs);
    log.debug("Methodenparameter -> calcEmis: " + calcEmis);
    log.debug("Methodenparameter -> sess: " + sess);
    // xsdFile and updateIntkey may be null. Every other listed parameter is required and is
    // checked before any work starts.
    if (doc == null || BasicFunktionBean.isEmpty(modul) || userObject == null || rechteBean == null || sess == null) {
      log.warn("Methodenparameter doc (" + doc + "), modul (" + modul + "), userObject (" + userObject + "), rechteBean (" + rechteBean
          + ") oder sess (" + sess + ") nicht korrekt");
      throw new ParameterException("Methodenparameter doc (" + doc + "), modul (" + modul + "), userObject (" + userObject
          + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
    }
    // A single status object is created per call and is returned after all Arb entries are
    // processed.
    XMLStatusObject xmlStatusObject = new XMLStatusObject();
    XMLBean xmlBean = new XMLBean();
    SchemaValidation schemaValidation = new SchemaValidation();
    FileOpBean fileOpBean = new FileOpBean();
    SArbBean sArbBean = new SArbBean();
    PBetriebBean pBetriebBean = new PBetriebBean();
    GGfaBean gGfaBean = new GGfaBean();
    EBetrstBean eBetrstBean = new EBetrstBean();
    org.w3c.dom.Document w3cDoc = null;
    Bube_xml_1 xml = null;
    PBetriebObject pBetriebObject = null;
    GGfaObject gGfaObject = null;
    GGfaObject[] gGfaObjectList = null;
    EBetrstObject eBetrstObject = null;
    Long sArbIntkey = null;
    Long sArbNewIntkey = null;
    Long pBetriebNewIntkey = null;
    Long gGfaNewIntkey = null;
    Long gGfaIntkey = null;
    Long eBetrstNewIntkey = null;
    Long intkey = null;
    String where = null;
    PruefObject oPruef = null;
    try {
      // Schema validation runs only when an XSD path is given and the file exists. Otherwise the
      // document goes straight to unmarshalling.
      if (BasicFunktionBean.isNotEmpty(xsdFile) && fileOpBean.isFile(xsdFile)) {
        // A non-empty result means validation errors. They are raised as MarshalException, so
        // callers handle them like an unmarshalling failure.
        if (BasicFunktionBean.isNotEmpty(schemaValidation.validateXML(doc, xsdFile))) {
          throw new MarshalException(schemaValidation.getMessage());
        }
      }
      // Castor's Unmarshaller is given a W3C DOM, so the JDOM document is converted first.
      w3cDoc = xmlBean.convertJDOMtoDOM(doc);
      xml = (Bube_xml_1) Unmarshaller.unmarshal(Bube_xml_1.class, w3cDoc);
      // A document without any Arb element is rejected before anything is written.
      if (xml == null || xml.getArb() == null) {
        log.warn("Keine g\u00fcltige XML-Datei vorhanden");
        throw new ApplicationException("Keine g\u00fcltige XML-Datei vorhanden");
      }
      for (int i = 0; i < xml.getArb().length; i++) {
        // These are reset for every Arb entry so keys loaded for one entry are never reused for
        // the next. Within one entry they carry over from section to section.
        pBetriebObject = null;
        gGfaObject = null;
        gGfaObjectList = null;
        eBetrstObject = null;
        sArbIntkey = null;
        sArbNewIntkey = null;
        pBetriebNewIntkey = null;
        gGfaNewIntkey = null;
        gGfaIntkey = null;
        eBetrstNewIntkey = null;
        intkey = null;
        where = null;
        oPruef = null;
        // Null Arb entries are skipped without touching the database.
        if (xml.getArb()[i] != null) {
          if (importStammdaten && xml.getArb()[i].getS_arb() != null) {
            // updateIntkey is a key of the record type named by modul. Each section turns it into
            // the key of its own record type. For Stammdaten that is the refkey of the PRTR, GFA
            // or E11 record, or updateIntkey itself. Null or values of 0 and below skip this
            // lookup, and any modul other than the four names leaves intkey unchanged.
            if (updateIntkey != null && updateIntkey > 0) {
              if ("Stammdaten".equals(modul)) {
                intkey = updateIntkey;
              } else if ("PRTR".equals(modul)) {
                pBetriebObject = pBetriebBean.loadEintrag(updateIntkey, userObject, sess);
                if (pBetriebObject != null) {
                  intkey = pBetriebObject.getRefkey();
                }
              } else if ("GFA".equals(modul)) {
                gGfaObject = gGfaBean.loadEintrag(updateIntkey, userObject, sess);
                if (gGfaObject != null) {
                  intkey = gGfaObject.getRefkey();
                }
              } else if ("E11".equals(modul)) {
                eBetrstObject = eBetrstBean.loadEintrag(updateIntkey, userObject, sess);
                if (eBetrstObject != null) {
                  intkey = eBetrstObject.getRefkey();
                }
              }
            }
            // All sections share xmlStatusObject, so the status of every nested import ends up in
            // the one object returned.
            sArbNewIntkey = importEintraege(xml.getArb()[i].getS_arb(), "Stammdaten", null, userObject, rechteBean, checkRechte,
                saveDisableFields, setDefaultBearb, setSpecialValues, updateOnly, intkey, setEmptyJahr, calcGhs, calcEmis,
                xmlStatusObject, sess);
            // sArbIntkey is only overwritten when this import returned a key.
            if (sArbNewIntkey != null) {
              sArbIntkey = sArbNewIntkey;
            }
          }
          // If modul is Stammdaten, the p_betrieb row referencing that s_arb is looked up. For GFA
          // and E11 the path goes through their refkey to the s_arb and from there to its
          // p_betrieb.
          if (importPRTR && xml.getArb()[i].getP_betrieb() != null) {
            if (updateIntkey != null && updateIntkey > 0) {
              if ("Stammdaten".equals(modul)) {
                pBetriebObject = pBetriebBean.loadSArbRefEintrag(updateIntkey, userObject, sess);
                if (pBetriebObject != null) {
                  intkey = pBetriebObject.getIntkey();
                }
              } else if ("PRTR".equals(modul)) {
                intkey = updateIntkey;
              } else if ("GFA".equals(modul)) {
                gGfaObject = gGfaBean.loadEintrag(updateIntkey, userObject, sess);
                if (gGfaObject != null && gGfaObject.getRefkey() != null) {
                  pBetriebObject = pBetriebBean.loadSArbRefEintrag(gGfaObject.getRefkey(), userObject, sess);
                  if (pBetriebObject != null) {
                    intkey = pBetriebObject.getIntkey();
                  }
                }
              } else if ("E11".equals(modul)) {
                eBetrstObject = eBetrstBean.loadEintrag(updateIntkey, userObject, sess);
                if (eBetrstObject != null && eBetrstObject.getRefkey() != null) {
                  pBetriebObject = pBetriebBean.loadSArbRefEintrag(eBetrstObject.getRefkey(), userObject, sess);
                  if (pBetriebObject != null) {
                    intkey = pBetriebObject.getIntkey();
                  }
                }
              }
            }
            // The key returned by the Stammdaten import is passed on as parent key. It is null
            // when that section was not imported for this Arb.
            pBetriebNewIntkey = importEintraege(xml.getArb()[i].getP_betrieb(), "PRTR", sArbNewIntkey, userObject, rechteBean, checkRechte,
                saveDisableFields, setDefaultBearb, setSpecialValues, updateOnly, intkey, setEmptyJahr, calcGhs, calcEmis, xmlStatusObject,
                sess);
            if (pBetriebNewIntkey != null) {
              // The refkey of the p_betrieb row just written is read back, so the master-data
              // match at the end uses the s_arb row that record is actually linked to.
              sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "p_betrieb", "intkey = " + pBetriebNewIntkey, Hibernate.LONG, sess);
            }
          }
          if (importGFA && xml.getArb()[i].getG_gfa_Relation() != null && xml.getArb()[i].getG_gfa_Relation().getG_gfa() != null) {
            for (int j = 0; j < xml.getArb()[i].getG_gfa_Relation().getG_gfa().length; j++) {
              if (xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j] != null) {
                if (updateIntkey != null && updateIntkey > 0) {
                  if ("Stammdaten".equals(modul)) {
                    // Several g_gfa records can hang off one s_arb, so the one to update is picked
                    // by the IDNR, JAHR and LAND of this XML entry, looked up only among rows the
                    // user's rights allow, and then searched for in the list loaded here.
                    gGfaObjectList = gGfaBean.loadSArbRefEintraege(updateIntkey, userObject, sess);
                    if (gGfaObjectList != null) {
                      where = "idnr='"
                          + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                            .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getIDNR()))
                          + "' AND "
                          + "jahr='"
                          + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                            .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getJAHR()))
                          + "' AND "
                          + "land='"
                          + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                            .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getLAND())) + "'";
                      where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
                      gGfaIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "g_gfa", where, Hibernate.LONG, sess);
                      // The loop stops at the first list entry whose intkey equals the key found
                      // by the IDNR/JAHR/LAND lookup.
                      for (int k = 0; k < gGfaObjectList.length; k++) {
                        if (gGfaObjectList[k] != null) {
                          intkey = gGfaObjectList[k].getIntkey();
                          if (intkey != null && intkey.equals(gGfaIntkey)) {
                            break;
                          }
                        }
                      }
                    }
                  } else if ("PRTR".equals(modul)) {
                    pBetriebObject = pBetriebBean.loadEintrag(updateIntkey, userObject, sess);
                    if (pBetriebObject != null && pBetriebObject.getRefkey() != null) {
                      gGfaObjectList = gGfaBean.loadSArbRefEintraege(pBetriebObject.getRefkey(), userObject, sess);
                      if (gGfaObjectList != null) {
                        where = "idnr='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                              .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getIDNR()))
                            + "' AND "
                            + "jahr='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                              .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getJAHR()))
                            + "' AND "
                            + "land='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                              .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getLAND())) + "'";
                        where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
                        gGfaIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "g_gfa", where, Hibernate.LONG, sess);
                        for (int k = 0; k < gGfaObjectList.length; k++) {
                          if (gGfaObjectList[k] != null) {
                            intkey = gGfaObjectList[k].getIntkey();
                            if (intkey != null && intkey.equals(gGfaIntkey)) {
                              break;
                            }
                          }
                        }
                      }
                    }
                  } else if ("GFA".equals(modul)) {
                    intkey = updateIntkey;
                  } else if ("E11".equals(modul)) {
                    eBetrstObject = eBetrstBean.loadEintrag(updateIntkey, userObject, sess);
                    if (eBetrstObject != null && eBetrstObject.getRefkey() != null) {
                      gGfaObjectList = gGfaBean.loadSArbRefEintraege(eBetrstObject.getRefkey(), userObject, sess);
                      if (gGfaObjectList != null) {
                        where = "idnr='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
                              .changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getIDNR()))
                            + "' AND " + "jahr='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getJAHR()))
                            + "' AND " + "land='"
                            + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j].getLAND()))
                            + "'";
                        where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
                        gGfaIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "g_gfa", where, Hibernate.LONG, sess);
                        for (int k = 0; k < gGfaObjectList.length; k++) {
                          if (gGfaObjectList[k] != null) {
                            intkey = gGfaObjectList[k].getIntkey();
                            if (intkey != null && intkey.equals(gGfaIntkey)) {
                              break;
                            }
                          }
                        }
                      }
                    }
                  }
                }
                // Every g_gfa entry is imported on its own, with the key chosen above for this
                // entry.
                gGfaNewIntkey = importEintraege(xml.getArb()[i].getG_gfa_Relation().getG_gfa()[j], "GFA", sArbNewIntkey, userObject,
                    rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialValues, updateOnly, intkey, setEmptyJahr, calcGhs,
                    calcEmis, xmlStatusObject, sess);
                if (gGfaNewIntkey != null) {
                  // As with PRTR, the refkey of the stored g_gfa row becomes the s_arb key for
                  // master-data matching.
                  sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "g_gfa", "intkey = " + gGfaNewIntkey, Hibernate.LONG, sess);
                }
              }
            }
          }
          // E11 mirrors the PRTR step: there is at most one e_betrst per Arb, found through the
          // s_arb it references.
          if (importE11 && xml.getArb()[i].getE_betrst() != null) {
            if (updateIntkey != null && updateIntkey > 0) {
              if ("Stammdaten".equals(modul)) {
                eBetrstObject = eBetrstBean.loadSArbRefEintrag(updateIntkey, userObject, sess);
                if (eBetrstObject != null) {
                  intkey = eBetrstObject.getIntkey();
                }
              } else if ("PRTR".equals(modul)) {
                pBetriebObject = pBetriebBean.loadEintrag(updateIntkey, userObject, sess);
                if (pBetriebObject != null && pBetriebObject.getRefkey() != null) {
                  eBetrstObject = eBetrstBean.loadSArbRefEintrag(pBetriebObject.getRefkey(), userObject, sess);
                  if (eBetrstObject != null) {
                    intkey = eBetrstObject.getIntkey();
                  }
                }
              } else if ("GFA".equals(modul)) {
                gGfaObject = gGfaBean.loadEintrag(updateIntkey, userObject, sess);
                if (gGfaObject != null && gGfaObject.getRefkey() != null) {
                  eBetrstObject = eBetrstBean.loadSArbRefEintrag(gGfaObject.getRefkey(), userObject, sess);
                  if (eBetrstObject != null) {
                    intkey = eBetrstObject.getIntkey();
                  }
                }
              } else if ("E11".equals(modul)) {
                intkey = updateIntkey;
              }
            }
            eBetrstNewIntkey = importEintraege(xml.getArb()[i].getE_betrst(), "E11", sArbNewIntkey, userObject, rechteBean, checkRechte,
                saveDisableFields, setDefaultBearb, setSpecialValues, updateOnly, intkey, setEmptyJahr, calcGhs, calcEmis, xmlStatusObject,
                sess);
            if (eBetrstNewIntkey != null) {
              // As with PRTR, the refkey of the stored e_betrst row becomes the s_arb key for
              // master-data matching.
              sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_betrst", "intkey = " + eBetrstNewIntkey, Hibernate.LONG, sess);
            }
          }
          // sArbIntkey holds the s_arb key from the last section of this Arb that returned a key,
          // in the order Stammdaten, PRTR, GFA, E11. Matching runs only when the config switch is
          // on and at least one section produced a key.
          if (Constants.CONFIG_STAMMDATENABGLEICH && sArbIntkey != null) {
            oPruef = new PruefObject();
            oPruef = sArbBean.matchMasterDatum(sArbIntkey, oPruef, userObject, sess);
          }
        }
      }
    } catch (HibernateException e) {
      // Hibernate errors are logged to the separate "database" logger. Every catch only logs and
      // rethrows the same exception.
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      throw e;
    } catch (MarshalException mExc) {
      log.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
      throw mExc;
    } catch (ValidationException vExc) {
      log.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
      throw vExc;
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      throw ex;
    }
    log.debug("R\u00fcckgabeparameter <- " + xmlStatusObject);
    return xmlStatusObject;
  }

}

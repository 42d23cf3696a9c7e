package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.Treepart;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Builds the nodes of the dynamic navigation tree for the Stammdaten, PRTR, GFA and E11 modules.
 * The logger is static, so it is not part of the serialized state.
 */
public class DynaNav implements Serializable{


    private final static Logger log = Logger.getLogger(DynaNav.class);



	/**
	 * Builds one tree node from a single query row. The layout of obj depends on both modul and
	 * tempPos, so each index below is valid only for that combination. If modul is not one of the
	 * four handled names, the node is returned with nothing set. If tempPos matches no level,
	 * position and identifier are still set, but param and value are not and the tooltip is null.
	 */
	private Treepart createAst(String modul, int tempPos ,long ident, String identLevel, Object[] obj) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: "+modul);
		log.debug("Methodenparameter -> tempPos: "+tempPos);
		log.debug("Methodenparameter -> ident: "+ident);
		log.debug("Methodenparameter -> identLevel: "+identLevel);
		// String concatenation with an array prints its type and hash, not the row contents.
		log.debug("Methodenparameter -> obj: "+obj);

    	if(!BasicFunktionBean.isEmpty(modul) && obj != null){
    		String tooltip = null;
    		Treepart ast = new Treepart();

    		if("Stammdaten".equals(modul)){	//fuer jeden moeglichen Knoten muss der Wert und die Position hinzugefuegt werden

    			// tempPos selects the level in all three chains of this branch, but the stored
    			// position differs: 10 is shown at 3 and 11 at 4. The param and value chains below
    			// test tempPos, not the stored position, so changing this mapping only moves the
    			// node.
    			if(tempPos == 10)
    				ast.setPos(3);		//eingescrollte Berichtswesen-Knoten einrucken
    			else if(tempPos == 11)
    						ast.setPos(4);
    					else
    						ast.setPos(tempPos);


    			// Identifier example: identLevel "3" and ident 42 give "3_42". With an empty
    			// identLevel it is just "42".
    			if(BasicFunktionBean.isNotEmpty(identLevel)){
    				ast.setIdentifier(identLevel + "_" + String.valueOf(ident));
    			}else{
    				ast.setIdentifier(String.valueOf(ident));
    			}
    			//allgemeiner Knoten-Parameter (Id des Elements)
    			if(tempPos == 1)		//ebene Unternehmen
    				ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
    			else if(tempPos == 3)		//ebene asuprung
    						ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[1]));
    					else if(tempPos == 4)		//ebene anlagen
    								ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[2]));
    							else	if(tempPos == 10)		//ebene abfall
    										ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
    									else	if(tempPos == 11)		//ebene eU
    												ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));

				//spezifischer Knoten-Wert
				if(tempPos == 1){		//ebene Unternehmen
					// The shown value is cut to a per-level limit (27, 28 or 25 here). The tooltip
					// is built from the same fields without cutting, so it keeps the full text.
					ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[3],27)));
					// Level 1 tooltip puts obj[8] before the name in obj[3], while the shown value
					// holds only the name.
					tooltip = BasicFunktionBean.defaultString((String)obj[8])+" - "+BasicFunktionBean.defaultString((String)obj[3]);
				}
				else if(tempPos == 3){		//ebene asuprung
					//oe_bezeichnung und uf_bezeichnung zusammengesetzt
					ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[4])+ " - " +BasicFunktionBean.defaultString((String)obj[5]),28)));
					tooltip = BasicFunktionBean.defaultString((String)obj[4])+ " - " +BasicFunktionBean.defaultString((String)obj[5]);
				}
				else if(tempPos == 4){		//ebene anlagen
					//anlage_nr und anlage_bezeichnung zusammengesetzt
					ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[6])+ " - " +BasicFunktionBean.defaultString((String)obj[7]),25)));
					tooltip = BasicFunktionBean.defaultString((String)obj[6])+ " - " +BasicFunktionBean.defaultString((String)obj[7]);
				}
				else	if(tempPos == 10){		//ebene abfall
							//abfallart_nr und abfallart_bezeichnung zusammengesetzt
							ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),28)));
							tooltip = BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]);
						}
						else	if(tempPos == 11){		//ebene eu
									//eu_nr und eu_bezeichnung zusammengesetzt
									ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),28)));
									tooltip = BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]);
								}
				// Stays null when tempPos matched none of the levels above.
				ast.setTooltip(tooltip);
    		}
			else if("PRTR".equals(modul)){	//fuer jeden moeglichen Knoten muss der Wert und die Position hinzugefuegt werden

					// PRTR positions: 10, 11 and 12 are shown at 3, and 101, 102 and 103 at 4.
					// Every other value, including 1 and 3, is stored unchanged.
					if(tempPos == 10)
						ast.setPos(3);		//eingescrollte Berichtswesen-Knoten einrucken
					else	if(tempPos == 101)
								ast.setPos(4);
							else	if(tempPos == 102)
										ast.setPos(4);
									else	if(tempPos == 103)
												ast.setPos(4);
											else	if(tempPos == 11)
														ast.setPos(3);
													else	if(tempPos == 12)
																ast.setPos(3);
															else
																ast.setPos(tempPos);

					if(BasicFunktionBean.isNotEmpty(identLevel)){
						ast.setIdentifier(identLevel + "_" + String.valueOf(ident));
					}else{
						ast.setIdentifier(String.valueOf(ident));
					}
					//allgemeiner Knoten-Parameter (Id des Elements)
					if(tempPos == 1)		//ebene Unternehmen
						ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
					else	if(tempPos == 3)		//ebene asuprung
								ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[1]));
							else	if(tempPos == 10)		//ebene schadstoffeintrag
										ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
									else	if(tempPos == 101)		//ebene schadstoff1
												ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
											else	if(tempPos == 102)		//ebene schadstoff2
														ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
													else	if(tempPos == 103)		//ebene schadstoff3
																ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
															else	if(tempPos == 11)		//ebene schadstofftransfer
																		ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																	else	if(tempPos == 12)		//ebene meldung
																				ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));

					//spezifischer Knoten-Wert
					if(tempPos == 1){		//ebene Unternehmen
						// For PRTR the row layout is shifted against Stammdaten: the name is at
						// obj[2] and the tooltip prefix at obj[5].
						ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[2],27)));
						tooltip = BasicFunktionBean.defaultString((String)obj[5])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
					}
					else if(tempPos == 3){		//ebene asuprung
						ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[3])+ " - " +BasicFunktionBean.defaultString((String)obj[4]),28)));
						tooltip = BasicFunktionBean.defaultString((String)obj[3])+ " - " +BasicFunktionBean.defaultString((String)obj[4]);
					}
					else	if(tempPos == 10){		//ebene schadstoffeintrag
								ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),28)));
								tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
							}
							else	if(tempPos == 101){		//ebene schadstoff1
										ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),25)));
										tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
									}
									else	if(tempPos == 102){		//ebene schadstoff2
												ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),25)));
												tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
											}
											else	if(tempPos == 103){		//ebene schadstoff3
														ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),25)));
														tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
													}
													else	if(tempPos == 11){		//ebene schadstofftransfer
																ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),28)));
																tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
															}
															else	if(tempPos == 12){		//ebene meldung
																		ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),28)));
																		tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
																	}
								ast.setTooltip(tooltip);
							}
    		else if("GFA".equals(modul)){
				// GFA handles only levels 1 and 2, and stores tempPos unchanged as the position.
				ast.setPos(tempPos);

				if(BasicFunktionBean.isNotEmpty(identLevel)){
					ast.setIdentifier(identLevel + "_" + String.valueOf(ident));
				}else{
					ast.setIdentifier(String.valueOf(ident));
				}
				//allgemeiner Knoten-Parameter (Id des Elements)
				if(tempPos == 1)		//ebene Unternehmen
					ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
				else	if(tempPos == 2)		//ebene asu
							ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[1]));

				//spezifischer Knoten-Wert
				if(tempPos == 1){		//ebene Unternehmen
					String name1 = BasicFunktionBean.defaultString((String)obj[4]);
					String name2 = BasicFunktionBean.defaultString((String)obj[8]);
					String ort = BasicFunktionBean.defaultString((String)obj[9]);
					String astnr = BasicFunktionBean.defaultString((String)obj[10]);
					// The shown value is name1 and ort cut to 35 characters. The tooltip adds
					// astnr and, when present, name2.
					ast.setValue(BasicFunktionBean.cutLongString(name1+" - "+ort,35));
					// name2 is appended only when it is not empty, so a missing name2 does not
					// leave an empty " - " segment.
					tooltip = astnr+" - "+name1+( BasicFunktionBean.isNotEmpty(name2)?" - "+name2:"" )+" - "+ort;
				}else	if(tempPos == 2){		//ebene asu
						String name1 = BasicFunktionBean.defaultString((String)obj[4]);
						String name2 = BasicFunktionBean.defaultString((String)obj[8]);
						String anlname = BasicFunktionBean.defaultString((String)obj[2]);
						String anlnr = BasicFunktionBean.defaultString((String)obj[5]);
						// annr and bv are read without defaultString and are used only after an
						// isNotEmpty check.
						String annr = (String)obj[6];
						String bv = (String)obj[7];
						String ort = BasicFunktionBean.defaultString((String)obj[9]);
						String astnr = BasicFunktionBean.defaultString((String)obj[10]);
						// annr becomes "/" plus its value only when it is not empty, otherwise "".
						// Its length therefore already counts the slash when the name length is
						// worked out below.
						annr = BasicFunktionBean.isNotEmpty(annr) ? "/"+BasicFunktionBean.defaultString(annr) : "";
						// When bv is empty the suffix is "(n/a)". Otherwise bv is wrapped, so bv
						// "3" gives "(3.BV)".
						String berichtStr = "(n/a)";
						if(BasicFunktionBean.isNotEmpty(bv)){
							berichtStr = "("+bv+".BV)";
						}

						// Example: anlnr "1234" and annr "/5" leave 25-4-2-1 = 18 characters for
						// anlname, so the number, separator and name stay near 25 characters
						// before the report suffix. The suffix (berichtStr) is added after the cut
						// and is never shortened.
						ast.setValue(anlnr + annr
										+ " - "
										+ BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(anlname, 25-anlnr.length()-annr.length()-1)+" "+berichtStr));
						tooltip = astnr+" - "+name1+( BasicFunktionBean.isNotEmpty(name2)?" - "+name2:"" )+" - "+ort+" - "+anlnr + annr + " - " +anlname;
					}
				ast.setTooltip(tooltip);
			}
			else if("E11".equals(modul)){	//fuer jeden moeglichen Knoten muss der Wert und die Position hinzugefuegt werden

				// E11 positions: 10 goes to 3. 11, 12 and 14 go to 4. 13, 15, 16, 18 and 20 go to
				// 5. 17, 19 and 21 go to 6. Any other value is stored as given.
				if(tempPos == 10)
					ast.setPos(3);		//eingescrollte Berichtswesen-Knoten einrucken
				else	if(tempPos == 11)
							ast.setPos(4);
						else	if(tempPos == 12)
									ast.setPos(4);
								else	if(tempPos == 13)
											ast.setPos(5);
										else	if(tempPos == 14)
													ast.setPos(4);
												else	if(tempPos == 15)
															ast.setPos(5);
														else	if(tempPos == 16)
																	ast.setPos(5);
																else	if(tempPos == 17)
																			ast.setPos(6);
																		else	if(tempPos == 18)
																					ast.setPos(5);
																				else	if(tempPos == 19)
																							ast.setPos(6);
																						else	if(tempPos == 20)
																									ast.setPos(5);
																								else	if(tempPos == 21)
																											ast.setPos(6);
																										else
																											ast.setPos(tempPos);

				if(BasicFunktionBean.isNotEmpty(identLevel)){
					ast.setIdentifier(identLevel + "_" + String.valueOf(ident));
				}else{
					ast.setIdentifier(String.valueOf(ident));
				}
				//allgemeiner Knoten-Parameter (Id des Elements)
				if(tempPos == 1)		//ebene Unternehmen
					ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
				else	if(tempPos == 3)		//ebene asuprung
							ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[1]));
						else	if(tempPos == 4)		//ebene anlagen
									ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[2]));
								else	if(tempPos == 10)		//ebene annex19
											ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
										else	if(tempPos == 11)		//ebene 2e_2
													ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
												else	if(tempPos == 12)		//ebene 6j_1-1
															ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
														else	if(tempPos == 13)		//ebene 6j_1-2
																	ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																else	if(tempPos == 14)		//ebene 6j_2-1-1
																			ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																		else	if(tempPos == 15)		//ebene 6j_2-1-2-1
																					ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																				else	if(tempPos == 16)		//ebene 6j_2-1-2-2
																							ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																						else	if(tempPos == 17)		//ebene 6j_2-1-2-2-1
																									ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																								else	if(tempPos == 18)		//ebene 6j_2-2-1
																											ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																										else	if(tempPos == 19)		//ebene 6j_2-2-1-1
																													ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																												else	if(tempPos == 20)		//ebene 6j_2-2-2
																															ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																														else	if(tempPos == 21)		//ebene 6j_2-2-2-1
																																	ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));

				//spezifischer Knoten-Wert
				if(tempPos == 1){		//ebene Unternehmen
					ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[3],27)));
					tooltip = BasicFunktionBean.defaultString((String)obj[8])+" - "+BasicFunktionBean.defaultString((String)obj[3]);
				}
				else if(tempPos == 3){		//ebene asuprung
						//oe_bezeichnung und uf_bezeichnung zusammengesetzt
						ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[4])+ " - " +BasicFunktionBean.defaultString((String)obj[5]),28)));
						tooltip = BasicFunktionBean.defaultString((String)obj[4])+" - "+BasicFunktionBean.defaultString((String)obj[5]);
					}
					else if(tempPos == 4){		//ebene anlagen
							ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[6])+ " - " +BasicFunktionBean.defaultString((String)obj[7]),25)));
							tooltip = BasicFunktionBean.defaultString((String)obj[6])+" - "+BasicFunktionBean.defaultString((String)obj[7]);
						}
						else	if(tempPos == 10){		//ebene annex19
									ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),28)));
									tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
								}
								else	if(tempPos == 11){		//ebene 2e_2
											ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),25)));
											tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
										}
										else	if(tempPos == 12){		//ebene 6j_1-1
													//bezeichnung übernehmen für container
													ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),25)));
													tooltip = BasicFunktionBean.defaultString((String)obj[2]);
												}
												else	if(tempPos == 13){		//ebene 6j_1-2
															//bezeichnung übernehmen für container
															ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),25)));
															tooltip = BasicFunktionBean.defaultString((String)obj[2]);
														}
														else	if(tempPos == 14){		//ebene 6j_2-1-1
																	ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),25)));
																	tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
																}
																else	if(tempPos == 15){		//ebene 6j_2-1-2-1
																			ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),25)));
																			tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
																		}
																		else	if(tempPos == 16){		//ebene 6j_2-1-2-2
																					//bezeichnung übernehmen für container
																					ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),25)));
																					tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																				}
																				else	if(tempPos == 17){		//ebene 6j_2-1-2-2-1
																							//bezeichnung übernehmen für container
																							ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),25)));
																							tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																						}
																						else	if(tempPos == 18){		//ebene 6j_2-2-1
																									//bezeichnung übernehmen für container
																									ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),25)));
																									tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																								}
																								else	if(tempPos == 19){		//ebene 6j_2-2-1-1
																											//bezeichnung übernehmen für container
																											ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),25)));
																											tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																										}
																										else	if(tempPos == 20){		//ebene 6j_2-2-2
																													//bezeichnung übernehmen für container
																													ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),25)));
																													tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																												}
																												else	if(tempPos == 21){		//ebene 6j_2-2-2-1
																															//bezeichnung
																															ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),23)));
																															tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																														}
				ast.setTooltip(tooltip);
			}
    		log.debug("Rückgabeparameter <- " + ast);
			return ast;
		}
    else{
    		// Either an empty modul or a null row rejects the call. Only one message is built, so
    		// the log does not say which of the two failed.
    		log.warn("Methodenparameter modul ("+ modul +") oder obj ("+ obj +") nicht korrekt");
    		throw new ParameterException("Methodenparameter modul ("+ modul +") oder obj ("+ obj +") nicht korrekt");
    	}
	}

}

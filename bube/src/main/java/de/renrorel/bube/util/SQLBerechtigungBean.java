/*
 * Builds row-level permission filters from the restrictions held by a UserObject or IBenObject: a
 * land, a behnr, an akz, and lists of astnr and gkznr values. The filters come in three forms: SQL
 * WHERE fragments appended to a caller's string, Hibernate Criteria restrictions added to a
 * caller's Criteria, and boolean checks on one record's values. Every method is static and shares
 * only the logger. Two switches in Constants steer most branches. CONFIG_ROLEUSENULLVALUES lets
 * NULL or empty columns pass alongside the user's values, and CONFIG_CHECKRECHTEAKZMODULE decides
 * whether some methods apply the akz restriction at all. The string builders join conditions with
 * " AND " only after existing text, so one builder's output can be passed as the where argument of
 * the next.
 */
package de.renrorel.bube.util;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.IBenObject;
import de.renrorel.bube.object.UserObject;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Restrictions;

/**
 * Holds no instance state; callers use the static methods directly, and Serializable adds nothing
 * beyond the class identity.
 */
public class SQLBerechtigungBean implements Serializable {
	
	private static final long serialVersionUID = -3104518244216780788L;

	/**
	 * Shared by all methods, which log their arguments and result at debug level and a warning
	 * just before each ParameterException.
	 */
	private static Logger log = Logger.getLogger(SQLBerechtigungBean.class);
	
	/**
	 * Appends validity-year and bundesland conditions for a reference table. Only table is
	 * mandatory; jahr and bland each add a condition only when non-empty, and userObject is only
	 * logged. With where "a = 1", table "r", jahr J and bland B, the result is "a = 1 AND
	 * (r.jahrvon <= 'J' OR r.jahrvon IS NULL) AND (r.jahrbis >= 'J' OR r.jahrbis IS NULL) AND
	 * (r.bland = 'B' OR r.bland = '00' OR r.bland IS NULL)", with J and B passed through
	 * maskInstrSQL.
	 */
	public static String whereReferenzDefaultListbox(String where, String table, String jahr, String bland, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		// The table name is the prefix of every column reference, so without one no condition can
		// be built and the call is rejected instead of returning a fragment.
		if (BasicFunktionBean.isEmpty(table)) {
			log.warn("Methodenparameter table ("+table+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") nicht korrekt");
		} else {
			// A null where would otherwise print as the text "null" when Java concatenates it.
			// Normalising to "" also lets the isNotEmpty checks below decide whether a leading "
			// AND " is needed.
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			// An open-ended range is expressed by NULL bounds: a row with a NULL jahrvon or
			// jahrbis counts as valid on that side for any year.
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				where += "("+table+".jahrvon <= '"+SQLBasicFunktionBean.maskInstrSQL(jahr)+"' OR "+table+".jahrvon IS NULL)"+" AND ("+table+".jahrbis >= '"+SQLBasicFunktionBean.maskInstrSQL(jahr)+"' OR "+table+".jahrbis IS NULL)";			
			}
			// Rows tagged '00' or NULL in bland match whatever bland is asked for, so they appear
			// next to the rows of the requested bland.
			if (BasicFunktionBean.isNotEmpty(bland)) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				where += "("+table+".bland = '"+SQLBasicFunktionBean.maskInstrSQL(bland)+"' OR "+table+".bland = '00' OR "+table+".bland IS NULL)";
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}
	
	/**
	 * Restricts a list query over two joined tables. land, behnr and akz are compared on table,
	 * and the user's astnr list on table2. A null userObject is tolerated and returns the
	 * normalised where unchanged, but both table names must be non-empty. Each user attribute adds
	 * a condition only when it is non-empty, so a user without restrictions sees everything.
	 */
	public static String whereI_BenDatenListbox(String where, String table, String table2, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> table2: "+table2);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)||BasicFunktionBean.isEmpty(table2)) {
			log.warn("Methodenparameter table ("+table+") oder table2 ("+table2+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") oder table2 ("+table2+") nicht korrekt");
		} else {
			// Tracks whether the parenthesised astnr group is still unopened. It is set to true
			// just before the loop, and after the loop a true value means no non-empty astnr was
			// found.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (userObject != null) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					// With the switch on, the condition becomes "(t.land = 'x' OR t.land IS
					// NULL)", so rows without a land stay visible. With it off, only exact matches
					// pass.
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
					} else {
						where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
					} else {
						where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
					} else {
						where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
					}
				}
				// Builds one OR group from the user's astnr array, skipping empty entries, and
				// joins it to the rest with AND. For entries {"", "7", "9"} and table2 "b", the
				// group is "(b.astnr = '7' OR b.astnr = '9')", each value passed through
				// maskInstrSQL.
				if (userObject.getSAstnrs() != null) {
					isFirst = true;
					for (int i=0;i<userObject.getSAstnrs().length;i++) {
						if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
							// Only the first non-empty entry emits the joining " AND " and the
							// opening parenthesis. Later entries emit " OR ", so the group stays a
							// single conjunct with balanced parentheses.
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += table2+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
						}
					}
					// The group is closed here, not in the loop, because its last term depends on
					// the switch. With the switch on and values found, " OR b.astnr IS NULL)"
					// closes it. With the switch on and a non-null array holding no non-empty
					// entry, a bare "b.astnr IS NULL" is added, limiting the result to rows
					// without astnr. With the switch off, ")" closes an opened group, and nothing
					// is added if none was opened.
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						if (!isFirst) {
							where += " OR "+table2+".astnr IS NULL)";
						} else {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += table2+".astnr IS NULL";
						}					
					} else if (!isFirst) {
						where += ")";
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * Produces the same clause as whereI_BenDatenListbox, step for step: land, behnr and akz on
	 * table, and the astnr OR group on table2, under the same rules for null userObject, empty
	 * values and the null-value switch.
	 */
	public static String whereI_BenAstnrDatenListbox(String where, String table, String table2, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> table2: "+table2);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)||BasicFunktionBean.isEmpty(table2)) {
			log.warn("Methodenparameter table ("+table+") oder table2 ("+table2+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") oder table2 ("+table2+") nicht korrekt");
		} else {
			// Same role as in whereI_BenDatenListbox: it stays false unless an astnr array exists,
			// and after the loop true means no entry was used.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (userObject != null) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
					} else {
						where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
					} else {
						where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
					} else {
						where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
					}
				}
				// For entries {"1", "2"}, table2 "b" and the switch on, this appends " AND
				// (b.astnr = '1' OR b.astnr = '2' OR b.astnr IS NULL)" when where already held
				// text.
				if (userObject.getSAstnrs() != null) {
					isFirst = true;
					for (int i=0;i<userObject.getSAstnrs().length;i++) {
						if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += table2+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
						}
					}
					// An astnr array that is non-null but has only empty entries still restricts
					// the result when the switch is on, because the bare IS NULL condition is
					// added. With the switch off it leaves where untouched.
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						if (!isFirst) {
							where += " OR "+table2+".astnr IS NULL)";
						} else {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += table2+".astnr IS NULL";
						}					
					} else if (!isFirst) {
						where += ")";
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}
	
	/**
	 * Variant of the two-table builder whose list part uses the user's gkznr array against
	 * table2.gkznr instead of astnr. It declares only ParameterException. The land, behnr and akz
	 * parts on table and the null-value rules are the same as in the astnr builders.
	 */
	public static String whereI_BenGkznrDatenListbox(String where, String table, String table2, UserObject userObject) throws ParameterException {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> table2: "+table2);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)||BasicFunktionBean.isEmpty(table2)) {
			log.warn("Methodenparameter table ("+table+") oder table2 ("+table2+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") oder table2 ("+table2+") nicht korrekt");
		} else {
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (userObject != null) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
					} else {
						where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
					} else {
						where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
					} else {
						where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
					}
				}
				// Entries {"A", "", "B"} with table2 "g" give "(g.gkznr = 'A' OR g.gkznr = 'B')",
				// extended by " OR g.gkznr IS NULL" before the closing parenthesis when the switch
				// is on.
				if (userObject.getSGkznrs() != null) {
					isFirst = true;
					for (int i=0;i<userObject.getSGkznrs().length;i++) {
						if (BasicFunktionBean.isNotEmpty(userObject.getSGkznrs()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += table2+".gkznr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSGkznrs()[i])+"'";
						}
					}
					// The closing logic mirrors the astnr builders: isFirst still true after the
					// loop means no non-empty gkznr, which gives either a lone IS NULL condition
					// or no condition, depending on the switch.
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						if (!isFirst) {
							where += " OR "+table2+".gkznr IS NULL)";
						} else {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += table2+".gkznr IS NULL";
						}					
					} else if (!isFirst) {
						where += ")";
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * Overload for an IBenObject instead of a UserObject. All conditions, including the astnr
	 * group, are written against the single table, and a null iBenObject leaves the normalised
	 * where unchanged.
	 */
	public static String whereI_BenAstnrDatenListbox(String where, String table, IBenObject iBenObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> iBenObject: "+iBenObject);
		if (BasicFunktionBean.isEmpty(table)) {
			log.warn("Methodenparameter table ("+table+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") nicht korrekt");
		} else {
			// Becomes meaningful only once the astnr array is found non-null; until then no group
			// is started.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (iBenObject != null) {
				if (BasicFunktionBean.isNotEmpty(iBenObject.getLand())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(iBenObject.getLand())+"' OR "+table+".land IS NULL)";
					} else {
						where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(iBenObject.getLand())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(iBenObject.getBehnr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(iBenObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
					} else {
						where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(iBenObject.getBehnr())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(iBenObject.getAkz())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(iBenObject.getAkz())+"' OR "+table+".akz IS NULL)";
					} else {
						where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(iBenObject.getAkz())+"'";
					}
				}
				// Because astnr is compared on the same table as land, behnr and akz, the whole
				// clause filters one table or alias. An entry list {"5"} with table "t" and the
				// switch off yields "(t.astnr = '5')".
				if (iBenObject.getSAstnrs() != null) {
					isFirst = true;
					for (int i=0;i<iBenObject.getSAstnrs().length;i++) {
						if (BasicFunktionBean.isNotEmpty(iBenObject.getSAstnrs()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += table+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(iBenObject.getSAstnrs()[i])+"'";
						}
					}
					// Whether the astnr group ends with an OR IS NULL term, stands alone as IS
					// NULL, or is merely closed follows from isFirst and the switch, exactly as in
					// the UserObject builders.
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						if (!isFirst) {
							where += " OR "+table+".astnr IS NULL)";
						} else {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += table+".astnr IS NULL";
						}					
					} else if (!isFirst) {
						where += ")";
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * Single-table builder for a UserObject: land, behnr, akz and the astnr group all use table. A
	 * null userObject is accepted and leaves where unchanged, and akz is applied regardless of
	 * CONFIG_CHECKRECHTEAKZMODULE.
	 */
	public static String whereS_ArbDatenListbox(String where, String table, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)) {
			log.warn("Methodenparameter table ("+table+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") nicht korrekt");
		} else {
			// Reset to true only when the user has an astnr array; otherwise the final block is
			// skipped.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (userObject != null) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
					} else {
						where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
					} else {
						where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
					} else {
						where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
					}
				}
				// Each non-empty astnr becomes one equality term in a single parenthesised OR
				// group, so a user with two numbers sees rows of either one, never rows matching
				// neither unless the null switch admits NULL.
				if (userObject.getSAstnrs() != null) {
					isFirst = true;
					for (int i=0;i<userObject.getSAstnrs().length;i++) {
						if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += table+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
						}
					}
					// With the switch on and no usable entry, " AND t.astnr IS NULL" (or the bare
					// condition on an empty where) restricts the list to unassigned rows.
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						if (!isFirst) {
							where += " OR "+table+".astnr IS NULL)";
						} else {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += table+".astnr IS NULL";
						}					
					} else if (!isFirst) {
						where += ")";
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * Same single-table clause as whereS_ArbDatenListbox, except that the akz condition is added
	 * only while CONFIG_CHECKRECHTEAKZMODULE is true. With that switch off, a user's akz has no
	 * effect on the result.
	 */
	public static String whereP_BetriebDatenListbox(String where, String table, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)) {
			log.warn("Methodenparameter table ("+table+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") nicht korrekt");
		} else {
			// Stays false unless an astnr array exists; after the loop, true means no non-empty
			// entry was written.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (userObject != null) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
					} else {
						where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
					} else {
						where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
					}
				}
				// The akz switch is checked before the akz value, so turning it off drops the
				// condition even for users who have an akz.
				if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
					if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						if (Constants.CONFIG_ROLEUSENULLVALUES) {
							where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
						} else {
							where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
						}
					}
				}
				// Appends the OR group over table.astnr, opening it with " AND (" only if earlier
				// conditions exist.
				if (userObject.getSAstnrs() != null) {
					isFirst = true;
					for (int i=0;i<userObject.getSAstnrs().length;i++) {
						if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += table+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
						}
					}
					// Ends the astnr part; see the rules in whereI_BenDatenListbox for the three
					// possible endings.
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						if (!isFirst) {
							where += " OR "+table+".astnr IS NULL)";
						} else {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += table+".astnr IS NULL";
						}					
					} else if (!isFirst) {
						where += ")";
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * Identical in structure to whereP_BetriebDatenListbox: land and behnr always, akz only under
	 * CONFIG_CHECKRECHTEAKZMODULE, and the astnr group, all on the one table.
	 */
	public static String whereG_GfaDatenListbox(String where, String table, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)) {
			log.warn("Methodenparameter table ("+table+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") nicht korrekt");
		} else {
			// Becomes true only once an astnr array is present.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (userObject != null) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
					} else {
						where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
					} else {
						where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
					}
				}
				// Gates the akz restriction on the akz switch before looking at the user's akz.
				if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
					if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						if (Constants.CONFIG_ROLEUSENULLVALUES) {
							where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
						} else {
							where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
						}
					}
				}
				// Writes the table.astnr OR group from the user's non-empty entries.
				if (userObject.getSAstnrs() != null) {
					isFirst = true;
					for (int i=0;i<userObject.getSAstnrs().length;i++) {
						if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += table+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
						}
					}
					// With the switch on and entries {"3"}, the group reads "(t.astnr = '3' OR
					// t.astnr IS NULL)".
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						if (!isFirst) {
							where += " OR "+table+".astnr IS NULL)";
						} else {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += table+".astnr IS NULL";
						}					
					} else if (!isFirst) {
						where += ")";
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * Same clause as whereP_BetriebDatenListbox and whereG_GfaDatenListbox, including the akz
	 * gating, applied to the given table.
	 */
	public static String whereE_BetrstDatenListbox(String where, String table, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)) {
			log.warn("Methodenparameter table ("+table+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") nicht korrekt");
		} else {
			// Becomes true only when the user carries an astnr array.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (userObject != null) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
					} else {
						where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
					}
				}
				if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
					} else {
						where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
					}
				}
				// akz is added here only while CONFIG_CHECKRECHTEAKZMODULE is set.
				if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
					if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						if (Constants.CONFIG_ROLEUSENULLVALUES) {
							where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
						} else {
							where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
						}
					}
				}
				// Each non-empty astnr adds one OR term; empty entries are skipped without
				// affecting the parentheses.
				if (userObject.getSAstnrs() != null) {
					isFirst = true;
					for (int i=0;i<userObject.getSAstnrs().length;i++) {
						if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
							if (isFirst) {
								if (BasicFunktionBean.isNotEmpty(where)) {
									where += " AND ";
								}
								where += "(";
								isFirst = false;
							} else {
								where += " OR ";
							}
							where += table+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
						}
					}
					// Closes or replaces the astnr group according to isFirst and the null-value
					// switch.
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						if (!isFirst) {
							where += " OR "+table+".astnr IS NULL)";
						} else {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += table+".astnr IS NULL";
						}					
					} else if (!isFirst) {
						where += ")";
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * Criteria counterpart of the I_Ben restrictions. It adds land, behnr and akz restrictions on
	 * properties of those names to the given Criteria and returns that same object. Unlike the
	 * string builders, both criteria and userObject are mandatory. There is no astnr part here.
	 * Each add call ANDs its restriction with the ones already on the Criteria.
	 */
	public static Criteria whereI_BenDaten(Criteria criteria, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> criteria: "+criteria);
		log.debug("Methodenparameter -> userObject: "+userObject);
		// A missing Criteria or user makes the restriction impossible to apply, so the call fails
		// instead of returning an unrestricted query.
		if (criteria == null || userObject == null) {
			log.warn("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			// Restrictions.like binds the user's value as a parameter of a "like" comparison, so
			// characters such as % or _ in the value act as patterns instead of being masked.
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				// With the switch on, the restriction is "land like ? or land is null", so rows
				// without a land stay visible.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("land", userObject.getLand()), Restrictions.isNull("land")));
				} else {
					criteria.add(Restrictions.like("land", userObject.getLand()));
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("behnr", userObject.getBehnr()), Restrictions.isNull("behnr")));
				} else {
					criteria.add(Restrictions.like("behnr", userObject.getBehnr()));
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("akz", userObject.getAkz()), Restrictions.isNull("akz")));
				} else {
					criteria.add(Restrictions.like("akz", userObject.getAkz()));
				}
			}
		}
		log.debug("Rückgabeparameter <- "+criteria);
		return criteria;
	}

	/**
	 * Adds land, behnr and akz like the I_Ben variant, plus an OR group over astnr. Both arguments
	 * are mandatory.
	 */
	public static Criteria whereS_ArbDaten(Criteria criteria, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> criteria: "+criteria);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (criteria == null || userObject == null) {
			log.warn("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			// Stays null until the first array entry is read, so an empty array leaves it null and
			// the code below can tell that no astnr term exists.
			Junction junction = null;
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("land", userObject.getLand()), Restrictions.isNull("land")));
				} else {
					criteria.add(Restrictions.like("land", userObject.getLand()));
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("behnr", userObject.getBehnr()), Restrictions.isNull("behnr")));
				} else {
					criteria.add(Restrictions.like("behnr", userObject.getBehnr()));
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("akz", userObject.getAkz()), Restrictions.isNull("akz")));
				} else {
					criteria.add(Restrictions.like("akz", userObject.getAkz()));
				}
			}
			// Every array entry becomes one like term in a Hibernate disjunction. For {"1", "2"}
			// the group is "(astnr like ? or astnr like ?)".
			if (userObject.getSAstnrs() != null) {
				for (int i=0;i<userObject.getSAstnrs().length;i++) {
					if (junction == null) {
						junction = Restrictions.disjunction().add(Restrictions.like("astnr", userObject.getSAstnrs()[i]));
					} else {
						junction.add(Restrictions.like("astnr", userObject.getSAstnrs()[i]));
					}
				}
				// With the switch on, the group is ORed with "astnr is null", and an array of
				// length zero yields a restriction to NULL astnr only. With the switch off, a
				// zero-length array adds no restriction.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					if (junction!=null) {
						criteria.add(Restrictions.or(junction, Restrictions.isNull("astnr")));
					} else {
						criteria.add(Restrictions.isNull("astnr"));
					}
				} else {
					if (junction!=null) {
						criteria.add(junction);
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+criteria);
		return criteria;
	}

	/**
	 * Criteria form of the P_Betrieb restrictions: land and behnr always, akz only under
	 * CONFIG_CHECKRECHTEAKZMODULE, and the astnr disjunction. Both arguments are mandatory.
	 */
	public static Criteria whereP_BetriebDaten(Criteria criteria, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> criteria: "+criteria);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (criteria == null || userObject == null) {
			log.warn("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			// Built lazily from the astnr array; null after the loop means the array was empty.
			Junction junction = null;
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("land", userObject.getLand()), Restrictions.isNull("land")));
				} else {
					criteria.add(Restrictions.like("land", userObject.getLand()));
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("behnr", userObject.getBehnr()), Restrictions.isNull("behnr")));
				} else {
					criteria.add(Restrictions.like("behnr", userObject.getBehnr()));
				}
			}
			// The akz switch is read before the user's akz, so with it off the user's akz is
			// ignored here.
			if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						criteria.add(Restrictions.or(Restrictions.like("akz", userObject.getAkz()), Restrictions.isNull("akz")));
					} else {
						criteria.add(Restrictions.like("akz", userObject.getAkz()));
					}
				}
			}
			// Collects one like term per array entry into a single disjunction, then ANDs it with
			// the other restrictions.
			if (userObject.getSAstnrs() != null) {
				for (int i=0;i<userObject.getSAstnrs().length;i++) {
					if (junction == null) {
						junction = Restrictions.disjunction().add(Restrictions.like("astnr", userObject.getSAstnrs()[i]));
					} else {
						junction.add(Restrictions.like("astnr", userObject.getSAstnrs()[i]));
					}
				}
				// The same three outcomes as in whereS_ArbDaten: disjunction OR is null, is null
				// alone, or the plain disjunction, or nothing for an empty array with the switch
				// off.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					if (junction!=null) {
						criteria.add(Restrictions.or(junction, Restrictions.isNull("astnr")));
					} else {
						criteria.add(Restrictions.isNull("astnr"));
					}
				} else {
					if (junction!=null) {
						criteria.add(junction);
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+criteria);
		return criteria;
	}

	/**
	 * Builds the same restrictions as whereP_BetriebDaten, including the akz switch and the astnr
	 * disjunction.
	 */
	public static Criteria whereG_GfaDaten(Criteria criteria, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> criteria: "+criteria);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (criteria == null || userObject == null) {
			log.warn("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			// Null until the first astnr entry creates the disjunction.
			Junction junction = null;
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("land", userObject.getLand()), Restrictions.isNull("land")));
				} else {
					criteria.add(Restrictions.like("land", userObject.getLand()));
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("behnr", userObject.getBehnr()), Restrictions.isNull("behnr")));
				} else {
					criteria.add(Restrictions.like("behnr", userObject.getBehnr()));
				}
			}
			// The akz restriction depends on CONFIG_CHECKRECHTEAKZMODULE as in the P_Betrieb
			// variant.
			if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						criteria.add(Restrictions.or(Restrictions.like("akz", userObject.getAkz()), Restrictions.isNull("akz")));
					} else {
						criteria.add(Restrictions.like("akz", userObject.getAkz()));
					}
				}
			}
			// Each entry of the user's astnr array adds one like term to the shared disjunction.
			if (userObject.getSAstnrs() != null) {
				for (int i=0;i<userObject.getSAstnrs().length;i++) {
					if (junction == null) {
						junction = Restrictions.disjunction().add(Restrictions.like("astnr", userObject.getSAstnrs()[i]));
					} else {
						junction.add(Restrictions.like("astnr", userObject.getSAstnrs()[i]));
					}
				}
				// Combines the disjunction with "astnr is null" when the null switch is on. An
				// empty array then means NULL astnr only, and with the switch off it means no
				// astnr restriction.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					if (junction!=null) {
						criteria.add(Restrictions.or(junction, Restrictions.isNull("astnr")));
					} else {
						criteria.add(Restrictions.isNull("astnr"));
					}
				} else {
					if (junction!=null) {
						criteria.add(junction);
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+criteria);
		return criteria;
	}

	/**
	 * Builds the same restrictions as whereP_BetriebDaten and whereG_GfaDaten.
	 */
	public static Criteria whereE_BetrstDaten(Criteria criteria, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> criteria: "+criteria);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (criteria == null || userObject == null) {
			log.warn("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			// Null until the loop meets the first astnr entry.
			Junction junction = null; 
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("land", userObject.getLand()), Restrictions.isNull("land")));
				} else {
					criteria.add(Restrictions.like("land", userObject.getLand()));
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					criteria.add(Restrictions.or(Restrictions.like("behnr", userObject.getBehnr()), Restrictions.isNull("behnr")));
				} else {
					criteria.add(Restrictions.like("behnr", userObject.getBehnr()));
				}
			}
			// akz is restricted only when CONFIG_CHECKRECHTEAKZMODULE is true.
			if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						criteria.add(Restrictions.or(Restrictions.like("akz", userObject.getAkz()), Restrictions.isNull("akz")));
					} else {
						criteria.add(Restrictions.like("akz", userObject.getAkz()));
					}
				}
			}
			// Gathers the user's astnr values into one disjunction of like terms.
			if (userObject.getSAstnrs() != null) {
				for (int i=0;i<userObject.getSAstnrs().length;i++) {
					if (junction == null) {
						junction = Restrictions.disjunction().add(Restrictions.like("astnr", userObject.getSAstnrs()[i]));
					} else {
						junction.add(Restrictions.like("astnr", userObject.getSAstnrs()[i]));
					}
				}
				// Finishes the astnr part as in the other Criteria builders, depending on the null
				// switch and on whether any term was added.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					if (junction!=null) {
						criteria.add(Restrictions.or(junction, Restrictions.isNull("astnr")));
					} else {
						criteria.add(Restrictions.isNull("astnr"));
					}
				} else {
					if (junction!=null) {
						criteria.add(junction);
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+criteria);
		return criteria;
	}

	/**
	 * Restricts reference data on the bland component of the mapped identifier ("id.bland"). Rows
	 * pass if bland is like the user's land, like "00", or null. The null-value switch is not
	 * consulted, and a user without land adds nothing. Both arguments are mandatory.
	 */
	public static Criteria whereReferenzDaten(Criteria criteria, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> criteria: "+criteria);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (criteria == null || userObject == null) {
			log.warn("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				// The nested or gives "((id.bland like ? or id.bland like ?) or id.bland is
				// null)", with "00" bound as the second value.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", userObject.getLand()), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			}
		}
		log.debug("Rückgabeparameter <- "+criteria);
		return criteria;
	}

	/**
	 * Combined list builder over three tables: land, behnr and akz on table, the astnr group on
	 * table2, and the gkznr group on table3. All three names and the userObject are required. The
	 * two groups are separate conjuncts, so a row must satisfy both the astnr and the gkznr
	 * restriction.
	 */
	public static String whereI_BenDatenList(String where, String table, String table2, String table3, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> table2: "+table2);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)||BasicFunktionBean.isEmpty(table2)||BasicFunktionBean.isEmpty(table3)||userObject==null) {
			log.warn("Methodenparameter table ("+table+"), table2 ("+table2+"), table2 ("+table3+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+"), table2 ("+table2+"), table3 ("+table3+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			// Reused by both list groups; it is set back to true before each loop, so the gkznr
			// group opens its own parenthesis independently of the astnr group.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
				} else {
					where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
				} else {
					where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
				} else {
					where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
				}
			}
			// For astnrs {"1"} on table2 "b", the switch off and a non-empty where, this appends "
			// AND (b.astnr = '1')".
			if (userObject.getSAstnrs() != null) {
				isFirst = true;
				for (int i=0;i<userObject.getSAstnrs().length;i++) {
					if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += "(";
							isFirst = false;
						} else {
							where += " OR ";
						}
						where += table2+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
					}
				}
				// Ends the astnr group before the gkznr group starts, so each group's parentheses
				// are balanced on their own.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					if (!isFirst) {
						where += " OR "+table2+".astnr IS NULL)";
					} else {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						where += table2+".astnr IS NULL";
					}					
				} else if (!isFirst) {
					where += ")";
				}
			}
			// Same construction as the astnr group but on table3.gkznr. With astnrs {"1"}, gkznrs
			// {"G"}, the switch on and where "x", the result is "x AND (b.astnr = '1' OR b.astnr
			// IS NULL) AND (c.gkznr = 'G' OR c.gkznr IS NULL)".
			if (userObject.getSGkznrs() != null) {
				isFirst = true;
				for (int i=0;i<userObject.getSGkznrs().length;i++) {
					if (BasicFunktionBean.isNotEmpty(userObject.getSGkznrs()[i])) {
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += "(";
							isFirst = false;
						} else {
							where += " OR ";
						}
						where += table3+".gkznr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSGkznrs()[i])+"'";
					}
				}
				// A non-null but all-empty gkznr array leads to "c.gkznr IS NULL" with the switch
				// on and to nothing with it off.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					if (!isFirst) {
						where += " OR "+table3+".gkznr IS NULL)";
					} else {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						where += table3+".gkznr IS NULL";
					}
				} else if (!isFirst) {
					where += ")";
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * Single-table list builder for S_Arb data. It produces the same clause as
	 * whereS_ArbDatenListbox but throws ParameterException for a null userObject instead of
	 * returning where unchanged.
	 */
	public static String whereS_ArbDatenList(String where, String table, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)||userObject==null) {
			log.warn("Methodenparameter table ("+table+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			// Set to true only when an astnr array exists; it then tracks whether the OR group has
			// been opened.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
				} else {
					where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
				} else {
					where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
				} else {
					where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
				}
			}
			// Writes the user's non-empty astnr values as one OR group on the same table as the
			// other conditions.
			if (userObject.getSAstnrs() != null) {
				isFirst = true;
				for (int i=0;i<userObject.getSAstnrs().length;i++) {
					if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += "(";
							isFirst = false;
						} else {
							where += " OR ";
						}
						where += table+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
					}
				}
				// Chooses among the OR IS NULL closing, the lone IS NULL condition, or a plain
				// closing parenthesis, as described for the Listbox builders.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					if (!isFirst) {
						where += " OR "+table+".astnr IS NULL)";
					} else {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						where += table+".astnr IS NULL";
					}
				} else if (!isFirst) {
					where += ")";
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * List variant of whereP_BetriebDatenListbox: a null userObject is rejected, akz depends on
	 * CONFIG_CHECKRECHTEAKZMODULE, and all conditions use the one table.
	 */
	public static String whereP_BetriebDatenList(String where, String table, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)||userObject==null) {
			log.warn("Methodenparameter table ("+table+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			// Stays false until an astnr array is found; afterwards true means no entry was
			// written.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
				} else {
					where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
				} else {
					where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
				}
			}
			// Without the akz switch, the user's akz does not narrow the list.
			if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
					} else {
						where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
					}
				}
			}
			// Builds the astnr OR group from non-empty entries only.
			if (userObject.getSAstnrs() != null) {
				isFirst = true;
				for (int i=0;i<userObject.getSAstnrs().length;i++) {
					if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += "(";
							isFirst = false;
						} else {
							where += " OR ";
						}
						where += table+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
					}
				}
				// Completes the astnr part by the same rules as the other string builders.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					if (!isFirst) {
						where += " OR "+table+".astnr IS NULL)";
					} else {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						where += table+".astnr IS NULL";
					}
				} else if (!isFirst) {
					where += ")";
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * List variant for G_Gfa data; its clause matches whereP_BetriebDatenList, including the akz
	 * switch, and it requires a non-null userObject.
	 */
	public static String whereG_GfaDatenList(String where, String table, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)||userObject==null) {
			log.warn("Methodenparameter table ("+table+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			// Flag for the astnr OR group, activated when the user has an astnr array.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
				} else {
					where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
				} else {
					where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
				}
			}
			// akz is filtered only with CONFIG_CHECKRECHTEAKZMODULE enabled.
			if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
					} else {
						where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
					}
				}
			}
			// Each non-empty astnr of the user becomes one equality term on table.astnr.
			if (userObject.getSAstnrs() != null) {
				isFirst = true;
				for (int i=0;i<userObject.getSAstnrs().length;i++) {
					if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += "(";
							isFirst = false;
						} else {
							where += " OR ";
						}
						where += table+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
					}
				}
				// Closes the group, or substitutes IS NULL when the switch is on and no value was
				// written.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					if (!isFirst) {
						where += " OR "+table+".astnr IS NULL)";
					} else {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						where += table+".astnr IS NULL";
					}
				} else if (!isFirst) {
					where += ")";
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * List variant for E_Betrst data; same clause and preconditions as whereP_BetriebDatenList and
	 * whereG_GfaDatenList.
	 */
	public static String whereE_BetrstDatenList(String where, String table, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)||userObject==null) {
			log.warn("Methodenparameter table ("+table+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			// Tracks the opening of the astnr OR group once an astnr array exists.
			boolean isFirst = false;
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"' OR "+table+".land IS NULL)";
				} else {
					where += table+".land = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getLand())+"'";
				}
			}
			if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					where += "("+table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"' OR "+table+".behnr IS NULL)";
				} else {
					where += table+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getBehnr())+"'";
				}
			}
			// Applies the akz restriction only when the akz switch is set.
			if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					if (Constants.CONFIG_ROLEUSENULLVALUES) {
						where += "("+table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"' OR "+table+".akz IS NULL)";
					} else {
						where += table+".akz = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getAkz())+"'";
					}
				}
			}
			// Appends the OR group of the user's non-empty astnr values.
			if (userObject.getSAstnrs() != null) {
				isFirst = true;
				for (int i=0;i<userObject.getSAstnrs().length;i++) {
					if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(where)) {
								where += " AND ";
							}
							where += "(";
							isFirst = false;
						} else {
							where += " OR ";
						}
						where += table+".astnr = '"+SQLBasicFunktionBean.maskInstrSQL(userObject.getSAstnrs()[i])+"'";
					}
				}
				// Ends the astnr part per the null-value switch.
				if (Constants.CONFIG_ROLEUSENULLVALUES) {
					if (!isFirst) {
						where += " OR "+table+".astnr IS NULL)";
					} else {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						where += table+".astnr IS NULL";
					}
				} else if (!isFirst) {
					where += ")";
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * Appends an OR group comparing table.gemde with the user's gkznr values. Unlike the other
	 * builders, it neither logs nor validates: userObject must be non-null, or the first getter
	 * call throws a NullPointerException, and where is not replaced by "" when null, so callers
	 * pass a string. With gkznrs {"G1", "G2"} and the switch off, it appends "(t.gemde = 'G1' OR
	 * t.gemde = 'G2')".
	 */
	public static String where_ArbGkzEinschraenkung(String where, String table, UserObject userObject) {
		// Starts true because the method has no separate check for an existing list; a null list
		// skips the whole block, so no group is ever opened.
		boolean isFirst = true;
		String[] gkzList = userObject.getSGkznrs();
		if (gkzList != null) {
			for (int i=0;i<gkzList.length;i++) {
				if (BasicFunktionBean.isNotEmpty(gkzList[i])) {
					if (isFirst) {
						if (BasicFunktionBean.isNotEmpty(where)) {
							where += " AND ";
						}
						where += "(";
						isFirst = false;
					} else {
						where += " OR ";
					}
					where +=  table+".gemde = '"+SQLBasicFunktionBean.maskInstrSQL(gkzList[i])+"'";
				}
			}
			// With the switch on, an opened group gets " OR t.gemde IS NULL)". A list without
			// non-empty entries yields the bare "t.gemde IS NULL", and with the switch off an
			// unopened group adds nothing.
			if (Constants.CONFIG_ROLEUSENULLVALUES) {
				if (!isFirst) {
					where += " OR "+table+".gemde IS NULL)";
				} else {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += table+".gemde IS NULL";
				}
			} else if (!isFirst) {
				where += ")";
			}
		}
		
		return where;
	}
	
	/**
	 * Like whereReferenzDefaultListbox, but jahr is mandatory here together with table, so the
	 * validity-year condition is always written. bland stays optional, and userObject is only
	 * logged.
	 */
	public static String whereReferenzDefault(String where, String table, String jahr, String bland, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)||BasicFunktionBean.isEmpty(jahr)) {
			log.warn("Methodenparameter table ("+table+") oder jahr ("+jahr+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+") oder jahr ("+jahr+") nicht korrekt");
		} else {
			// Normalises null to "" so the AND check and the concatenation below work on a real
			// string.
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			// Only a caller-supplied clause needs the joining AND; the year condition itself
			// always follows.
			if (BasicFunktionBean.isNotEmpty(where)) {
				where += " AND ";
			}
			where += "("+table+".jahrvon <= '"+SQLBasicFunktionBean.maskInstrSQL(jahr)+"' OR "+table+".jahrvon IS NULL)"+" AND ("+table+".jahrbis >= '"+SQLBasicFunktionBean.maskInstrSQL(jahr)+"' OR "+table+".jahrbis IS NULL)";			
			// At this point where is never empty because the year condition was just appended, so
			// a non-empty bland is always joined with " AND ".
			if (BasicFunktionBean.isNotEmpty(bland)) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				where += "("+table+".bland = '"+SQLBasicFunktionBean.maskInstrSQL(bland)+"' OR "+table+".bland = '00' OR "+table+".bland IS NULL)";
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}
	
	/**
	 * Overload without a table name: the same year and bland conditions use unqualified columns
	 * (jahrvon, jahrbis, bland), so it suits statements where those names are unambiguous. Only
	 * jahr is mandatory.
	 */
	public static String whereReferenzDefault(String where, String jahr, String bland, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> jahr: "+jahr);
		log.debug("Methodenparameter -> bland: "+bland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(jahr)) {
			log.warn("Methodenparameter jahr ("+jahr+") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr ("+jahr+") nicht korrekt");
		} else {
			// Replaces a null or empty where by "" before the first append.
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}
			if (BasicFunktionBean.isNotEmpty(where)) {
				where += " AND ";
			}
			where += "(jahrvon <= '"+SQLBasicFunktionBean.maskInstrSQL(jahr)+"' OR jahrvon IS NULL)"+" AND (jahrbis >= '"+SQLBasicFunktionBean.maskInstrSQL(jahr)+"' OR jahrbis IS NULL)";			
			// As in the table-qualified version, the bland condition always follows the year
			// condition with " AND ", and rows tagged '00' or NULL match too.
			if (BasicFunktionBean.isNotEmpty(bland)) {
				if (BasicFunktionBean.isNotEmpty(where)) {
					where += " AND ";
				}
				where += "(bland = '"+SQLBasicFunktionBean.maskInstrSQL(bland)+"' OR bland = '00' OR bland IS NULL)";
			}
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}
	
	/**
	 * Joins a reference table to another table's columns instead of literal values. tableFieldJahr
	 * and tableFieldBland are inserted as given, without quotes or maskInstrSQL, so they must be
	 * column expressions such as "a.jahr". All three names are mandatory, and both conditions are
	 * always added.
	 */
	public static String whereReferenzDefaultTableField(String where, String table, String tableFieldJahr, String tableFieldBland, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> tableFieldJahr: "+tableFieldJahr);
		log.debug("Methodenparameter -> tableFieldBland: "+tableFieldBland);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (BasicFunktionBean.isEmpty(table)||BasicFunktionBean.isEmpty(tableFieldJahr)||BasicFunktionBean.isEmpty(tableFieldBland)) {
			log.warn("Methodenparameter table ("+table+"), tableFieldJahr ("+tableFieldJahr+") oder tableFieldBland ("+tableFieldBland+") nicht korrekt");
			throw new ParameterException("Methodenparameter table ("+table+"), tableFieldJahr ("+tableFieldJahr+") oder tableFieldBland ("+tableFieldBland+") nicht korrekt");
		} else {
			// Normalises where so that a missing clause starts the fragment without a leading AND.
			if (BasicFunktionBean.isEmpty(where)) {
				where = "";
			}

			if (BasicFunktionBean.isNotEmpty(where)) {
				where += " AND ";
			}
			// Jahr und Bundesland werden gegen Spalten verglichen, nicht gegen Werte
			where += "("+table+".jahrvon <= "+tableFieldJahr+" OR "+table+".jahrvon IS NULL)"+" AND ("+table+".jahrbis >= "+tableFieldJahr+" OR "+table+".jahrbis IS NULL)";			

			// where already holds the year condition here, so the bland condition is always joined
			// with " AND ".
			if (BasicFunktionBean.isNotEmpty(where)) {
				where += " AND ";
			}
			where += "("+table+".bland = "+tableFieldBland+" OR "+table+".bland = '00' OR "+table+".bland IS NULL)";
		}
		log.debug("Rückgabeparameter <- "+where);
		return where;
	}

	/**
	 * Decides in memory whether one record's land, behnr, akz and astnr are permitted for the
	 * user, mirroring the string and Criteria filters. The result starts true and any failing
	 * attribute turns it false; a null userObject allows everything. A user attribute that is
	 * empty imposes no check. With the null-value switch on, an empty record value passes, as IS
	 * NULL does in SQL; with it off, it fails.
	 */
	public static boolean checkDaten(String land, String behnr, String akz, String astnr, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> land: "+land);
		log.debug("Methodenparameter -> behnr: "+behnr);
		log.debug("Methodenparameter -> akz: "+akz);
		log.debug("Methodenparameter -> astnr: "+astnr);
		log.debug("Methodenparameter -> userObject: "+userObject);
		boolean valueOut = true;
		boolean isAstnrs = false;
		if (userObject!=null) {
			// Example with the switch on: user land "05" and record land "" give true, record land
			// "06" gives false. With the switch off, record land "" gives false as well.
			if (Constants.CONFIG_ROLEUSENULLVALUES) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {//Land wird begrenzt
					if (BasicFunktionBean.isNotEmpty(land)) {//Datensatz enthält Landangabe
						if (!land.equals(userObject.getLand())) {
							valueOut = false;
						} 
					}
				}
			} else {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					if (BasicFunktionBean.isEmpty(land)||!land.equals(userObject.getLand())) {
						valueOut = false;
					}
				}
			}

			// Same two modes for behnr: an empty record behnr is tolerated only under the
			// null-value switch.
			if (Constants.CONFIG_ROLEUSENULLVALUES) {
				if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
					if (BasicFunktionBean.isNotEmpty(behnr)) {
						if (!behnr.equals(userObject.getBehnr())) {
							valueOut = false;
						}
					}
				}
			} else {
				if (BasicFunktionBean.isNotEmpty(userObject.getBehnr())) {
					if (BasicFunktionBean.isEmpty(behnr)||!behnr.equals(userObject.getBehnr())) {
						valueOut = false;
					}
				}
			}
			
			// akz is always checked here, independent of CONFIG_CHECKRECHTEAKZMODULE, unlike the
			// P_Betrieb, G_Gfa and E_Betrst filters.
			if (Constants.CONFIG_ROLEUSENULLVALUES) {
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (BasicFunktionBean.isNotEmpty(akz)) {
						if (!akz.equals(userObject.getAkz())) {
							valueOut = false;
						}
					}
				}
			} else {
				if (BasicFunktionBean.isNotEmpty(userObject.getAkz())) {
					if (BasicFunktionBean.isEmpty(akz)||!akz.equals(userObject.getAkz())) {
						valueOut = false;
					}
				}
			}

			//Astnummer begrenzen - mehrfach
			if (Constants.CONFIG_ROLEUSENULLVALUES) {
				// With the switch on, a record without astnr passes. Otherwise it must equal one
				// of the user's non-empty entries: user {"1", "2"} and astnr "2" give true, astnr
				// "3" gives false.
				if (userObject.getSAstnrs() != null) {
					if (BasicFunktionBean.isNotEmpty(astnr)) {
						for (int i=0;i<userObject.getSAstnrs().length;i++) {
							if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])&&astnr.equals(userObject.getSAstnrs()[i])) {
								isAstnrs = true;
							}
						}
						if (!isAstnrs) {
							valueOut = false;
						}
					}
				}
			} else {
				// With the switch off and a user array present, the record must carry a non-empty
				// astnr found in the array. An array without non-empty entries therefore rejects
				// every record. A null array imposes no astnr check in either mode.
				if (userObject.getSAstnrs() != null) {
					if (BasicFunktionBean.isNotEmpty(astnr)) {
						for (int i=0;i<userObject.getSAstnrs().length;i++) {
							if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])&&astnr.equals(userObject.getSAstnrs()[i])) {
								isAstnrs = true;
							}
						}
					}
					if (!isAstnrs||BasicFunktionBean.isEmpty(astnr)) {
						valueOut = false;
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}
	
	/**
	 * Checks a record's land against the user's land under two flags that choose which lands are
	 * allowed: bland00 admits "00", blandUser admits the user's own land. The check runs only when
	 * the user has a land and the record land is non-empty; otherwise the result is true.
	 */
	public static boolean checkReferenzDaten(String land, boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> land: "+land);
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		boolean valueOut = true;
		if (userObject!=null&&BasicFunktionBean.isNotEmpty(userObject.getLand())&&BasicFunktionBean.isNotEmpty(land)) {
			// Only "00" is allowed: with user land "05", record land "00" gives true and "05"
			// gives false.
			if (bland00&&!blandUser) {
				if (!"00".equals(land)) {
					valueOut = false;
				}
			} else if (!bland00&&blandUser) {
				  if ("00".equals(land)||(!land.equals(userObject.getLand())&&!"00".equals(land))) {
					valueOut = false;
				}
			} else if (bland00&&blandUser) {
				valueOut = true;
			} else if (!bland00&&!blandUser) {
				valueOut = false;
			}
		}
		log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}

	/**
	 * Returns true when the record's astnr array shares at least one non-empty value with the
	 * user's array. A null userObject or a null user array allows everything. A null record array
	 * passes with the null-value switch on and fails with it off. The loops compare every pair
	 * without stopping early, so the cost grows with the product of both lengths.
	 */
	public static boolean checkZ_AstnrDaten(String[] astnrs, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> astnrs: "+astnrs);
		log.debug("Methodenparameter -> userObject: "+userObject);
		boolean valueOut = true;
		boolean isAstnrs = false;
		if (userObject!=null) {
			//Astnummer begrenzen - mehrfach
			if (Constants.CONFIG_ROLEUSENULLVALUES) {
				// Example: user {"1", "2"} and record {"3", "2"} give true through the shared "2";
				// record {"3"} gives false; record null leaves the result true.
				if (userObject.getSAstnrs() != null) {					
					if (astnrs != null) {
						for (int i=0;i<userObject.getSAstnrs().length;i++) {
							if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
								for (int j=0;j<astnrs.length;j++) {
									if (BasicFunktionBean.isNotEmpty(astnrs[j])&&astnrs[j].equals(userObject.getSAstnrs()[i])) {
										isAstnrs = true;
									}
								}
							}
						}
						if (!isAstnrs) {
							valueOut = false;
						}
					} 
				}
			} else {
				// With the switch off, a null record array sets the result to false, and so does a
				// record array without any common non-empty value.
				if (userObject.getSAstnrs() != null) {
					if (astnrs != null) {
						for (int i=0;i<userObject.getSAstnrs().length;i++) {
							if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[i])) {
								for (int j=0;j<astnrs.length;j++) {
									if (BasicFunktionBean.isNotEmpty(astnrs[j])&&astnrs[j].equals(userObject.getSAstnrs()[i])) {
										isAstnrs = true;
									}
								}
							}
						}
					}
					if (!isAstnrs||astnrs == null) {
						valueOut = false;
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}

	/**
	 * Returns true when the record's gkznr array shares at least one non-empty value with the
	 * user's gkznr list, and false when a user list exists but no value overlaps. The null-value
	 * switch decides only the case of a null record array: true with it on, false with it off. A
	 * null userObject or a null user list gives true.
	 */
	public static boolean checkWrongZ_GkznrDaten(String[] gkzNrs, UserObject userObject) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> astnrs: "+gkzNrs);
		log.debug("Methodenparameter -> userObject: "+userObject);
		boolean valueOut = true;
		boolean isGkznrs = false;
		if (userObject!=null) {
			String[] gkzList = userObject.getSGkznrs();
			// Example: user list {"A", "B"} and record {"B"} give true; record {"C"} gives false.
			if (Constants.CONFIG_ROLEUSENULLVALUES) {
				if (gkzList != null) {					
					if (gkzNrs != null) {
						for (int i=0;i<gkzList.length;i++) {
							if (BasicFunktionBean.isNotEmpty(gkzList[i])) {
								for (int j=0;j<gkzNrs.length;j++) {
									if (BasicFunktionBean.isNotEmpty(gkzNrs[j])&&gkzNrs[j].equals(gkzList[i])) {
										isGkznrs = true;
									}
								}
							}
						}
						if (!isGkznrs) {
							valueOut = false;
						}
					} 
				}
			} else {
				// With the switch off, a missing record array counts as a mismatch and yields
				// false whenever the user has a list.
				if (gkzList != null) {
					if (gkzNrs != null) {
						for (int i=0;i<gkzList.length;i++) {
							if (BasicFunktionBean.isNotEmpty(gkzList[i])) {
								for (int j=0;j<gkzNrs.length;j++) {
									if (BasicFunktionBean.isNotEmpty(gkzNrs[j])&&gkzNrs[j].equals(gkzList[i])) {
										isGkznrs = true;
									}
								}
							}
						}
					}
					if (!isGkznrs||gkzNrs == null) {
						valueOut = false;
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}

	/**
	 * Returns true when the record's astnr array contains at least one non-empty value missing
	 * from the user's list. Unlike checkZ_AstnrDaten, which looks for any overlap, this looks for
	 * any value outside the user's list. The default is false, so a null userObject or a null user
	 * array means nothing is reported.
	 */
	public static boolean checkWrongZ_AstnrDaten(String[] astnrs, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> astnrs: "+astnrs);
		log.debug("Methodenparameter -> userObject: "+userObject);
		boolean valueOut = false;
		boolean isAstnrs = false;
		boolean isWrongAstnrs = false;
		if (userObject!=null) {
			//Astnummer begrenzen - mehrfach
			if (Constants.CONFIG_ROLEUSENULLVALUES) {
				if (userObject.getSAstnrs() != null) {					
					if (astnrs != null) {
						for (int i=0;i<astnrs.length;i++) {
							if (BasicFunktionBean.isNotEmpty(astnrs[i])) {
								// Reset for each record value so that a match found for an earlier
								// value cannot hide an unmatched later one.
								isAstnrs = false;
								for (int j=0;j<userObject.getSAstnrs().length;j++) {
									if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[j])&&userObject.getSAstnrs()[j].equals(astnrs[i])) {
										isAstnrs = true;
									}
								}
								if (!isAstnrs) {
									isWrongAstnrs = true;
								}
							}
						}
						if (isWrongAstnrs) {
							valueOut = true;
						}
					} 
				}
			} else {
				// With the switch off, a null record array is itself reported as wrong, so the
				// result becomes true whenever the user has an astnr array.
				if (userObject.getSAstnrs() != null) {
					if (astnrs != null) {
						for (int i=0;i<astnrs.length;i++) {
							if (BasicFunktionBean.isNotEmpty(astnrs[i])) {
								isAstnrs = false;
								for (int j=0;j<userObject.getSAstnrs().length;j++) {
									if (BasicFunktionBean.isNotEmpty(userObject.getSAstnrs()[j])&&userObject.getSAstnrs()[j].equals(astnrs[i])) {
										isAstnrs = true;
									}
								}
								if (!isAstnrs) {
									isWrongAstnrs = true;
								}
							}
						}
					}
					if (isWrongAstnrs||astnrs == null) {
						valueOut = true;
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}

	/**
	 * Same restriction as whereReferenzDaten, but on the plain property "bland": rows pass if
	 * bland is like the user's land, like "00", or null. Without a user land nothing is added, and
	 * both arguments are mandatory.
	 */
	public static Criteria whereZ_PruefDaten(Criteria criteria, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> criteria: "+criteria);
		log.debug("Methodenparameter -> userObject: "+userObject);
		if (criteria == null || userObject == null) {
			log.warn("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter criteria ("+criteria+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("bland", userObject.getLand()), Restrictions.like("bland", "00")), Restrictions.isNull("bland")));
			}
		}
		log.debug("Rückgabeparameter <- "+criteria);
		return criteria;
	}
	
	/**
	 * Applies the same flag logic as checkReferenzDaten to a record's land. bland00 admits "00",
	 * blandUser admits the user's land, both flags accept any land, and neither rejects. It
	 * returns true whenever the user or record land is missing.
	 */
	public static boolean checkZ_PruefDaten(String land, boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> land: "+land);
		log.debug("Methodenparameter -> bland00: "+bland00);
		log.debug("Methodenparameter -> blandUser: "+blandUser);
		log.debug("Methodenparameter -> userObject: "+userObject);
		boolean valueOut = true;
		if (userObject!=null&&BasicFunktionBean.isNotEmpty(userObject.getLand())&&BasicFunktionBean.isNotEmpty(land)) {
			// With user land "05": only bland00 set accepts "00" and rejects "05"; only blandUser
			// set accepts "05" and rejects "00" and "06".
			if (bland00&&!blandUser) {
				if (!"00".equals(land)) {
					valueOut = false;
				}
			} else if (!bland00&&blandUser) {
				  if ("00".equals(land)||(!land.equals(userObject.getLand())&&!"00".equals(land))) {
					valueOut = false;
				}
			} else if (bland00&&blandUser) {
				valueOut = true;
			} else if (!bland00&&!blandUser) {
				valueOut = false;
			}
		}
		log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}

}

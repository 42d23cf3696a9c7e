package de.renrorel.bube.commons.special.object;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.objectinterface.CheckInterface;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;

/**
 * Objekt fuer projektbezogene Daten.
 */
public class ProjectDataObject implements Serializable, CheckInterface {
	/**
	 * Keep this value unchanged as long as the fields stay compatible, so that serialized
	 * instances can still be read back.
	 */
	private static final long serialVersionUID = 1045296385868719892L;

	private static final Logger log = Logger.getLogger(ProjectDataObject.class);

	public static final String CLASS_KEY = "ProjectDataObject";

	// mit Ebenen-ID
	public static final int PROJECTID_LEVEL_0_KEY = 0;
	/**
	 * These values are the case labels of every level switch and the results of
	 * getLastProjectDataObjectEbene, where -1 means no level. They must stay distinct constants
	 * from 0 to 6, or the switches no longer match.
	 */
	public static final int PROJECTID_LEVEL_1_KEY = 1;
	public static final int PROJECTID_LEVEL_2_KEY = 2;
	public static final int PROJECTID_LEVEL_3_KEY = 3;
	public static final int PROJECTID_LEVEL_4_KEY = 4;
	public static final int PROJECTID_LEVEL_5_KEY = 5;
	public static final int PROJECTID_LEVEL_6_KEY = 6;
	// Ende mit Ebenen-ID

	private String modul = null;
	private String jahr = null;
	private String land = null;
	private String bearb = null;

	private String level0ID = null;
	private String level1ID = null;
	private String level2ID = null;
	private String level3ID = null;
	private String level4ID = null;
	private String level5ID = null;
	private String level6ID = null;

	private String level0Bezeichnung = null;
	private String level1Bezeichnung = null;
	private String level2Bezeichnung = null;
	private String level3Bezeichnung = null;
	private String level4Bezeichnung = null;
	private String level5Bezeichnung = null;
	private String level6Bezeichnung = null;

	/**
	 * Konstruktor.
	 */
	public ProjectDataObject() {
		this.reset();
	}

	/**
	 * Konstruktor.
	 * 
	 * @param modul (Umweltbereich) als String
	 * @param jahr (Jahr) als String
	 * @param land (Land/LRA) als String
	 * @param bearb (Bearbeitungsstand) als String
	 * @param level0ID (ID von Ebene 0) als String
	 * @param level0Bezeichnung (Bezeichnung von Ebene 0) als String
	 */
	public ProjectDataObject(String modul, String jahr, String land, String bearb, String level0ID, String level0Bezeichnung) {
		// Starts from the all-null state, so the new object carries no sub-level values.
		// setProject then fills only modul, jahr, land, bearb and level 0.
		this.reset();

		this.setProject(modul, jahr, land, bearb, level0ID, level0Bezeichnung);
	}

	/**
	 * Getter fuer "modul".
	 * 
	 * @return modul (String)
	 */
	public String getModul() {
		return this.modul;
	}

	/**
	 * Getter fuer "jahr".
	 * 
	 * @return jahr (String)
	 */
	public String getJahr() {
		return this.jahr;
	}

	/**
	 * Getter fuer "land".
	 * 
	 * @return land (String)
	 */
	public String getLand() {
		return this.land;
	}

	/**
	 * Getter fuer "bearb".
	 * 
	 * @return bearb (String)
	 */
	public String getBearb() {
		return this.bearb;
	}

	/**
	 * Getter fuer "level0ID".
	 * 
	 * @return level0ID (String)
	 */
	public String getLevel0ID() {
		return this.level0ID;
	}

	/**
	 * Getter fuer "level1ID".
	 * 
	 * @return level1ID (String)
	 */
	public String getLevel1ID() {
		return this.level1ID;
	}

	/**
	 * Getter fuer "level2ID".
	 * 
	 * @return level2ID (String)
	 */
	public String getLevel2ID() {
		return this.level2ID;
	}

	/**
	 * Getter fuer "level3ID".
	 * 
	 * @return level3ID (String)
	 */
	public String getLevel3ID() {
		return this.level3ID;
	}

	/**
	 * Getter fuer "level4ID".
	 * 
	 * @return level4ID (String)
	 */
	public String getLevel4ID() {
		return this.level4ID;
	}

	/**
	 * Getter fuer "level5ID".
	 * 
	 * @return level5ID (String)
	 */
	public String getLevel5ID() {
		return this.level5ID;
	}

	/**
	 * Getter fuer "level6ID".
	 * 
	 * @return level6ID (String)
	 */
	public String getLevel6ID() {
		return this.level6ID;
	}

	/**
	 * Getter fuer "level0Bezeichnung".
	 * 
	 * @return level0Bezeichnung (String)
	 */
	public String getLevel0Bezeichnung() {
		return this.level0Bezeichnung;
	}

	/**
	 * Getter fuer "level1Bezeichnung".
	 * 
	 * @return level1Bezeichnung (String)
	 */
	public String getLevel1Bezeichnung() {
		return this.level1Bezeichnung;
	}

	/**
	 * Getter fuer "level2Bezeichnung".
	 * 
	 * @return level2Bezeichnung (String)
	 */
	public String getLevel2Bezeichnung() {
		return this.level2Bezeichnung;
	}

	/**
	 * Getter fuer "level3Bezeichnung".
	 * 
	 * @return level3Bezeichnung (String)
	 */
	public String getLevel3Bezeichnung() {
		return this.level3Bezeichnung;
	}

	/**
	 * Getter fuer "level4Bezeichnung".
	 * 
	 * @return level4Bezeichnung (String)
	 */
	public String getLevel4Bezeichnung() {
		return this.level4Bezeichnung;
	}

	/**
	 * Getter fuer "level5Bezeichnung".
	 * 
	 * @return level5Bezeichnung (String)
	 */
	public String getLevel5Bezeichnung() {
		return this.level5Bezeichnung;
	}

	/**
	 * Getter fuer "level6Bezeichnung".
	 * 
	 * @return level6Bezeichnung (String)
	 */
	public String getLevel6Bezeichnung() {
		return this.level6Bezeichnung;
	}

	/**
	 * Getter fuer "modul" fuer leeren String statt NULL.
	 * 
	 * @return modul (String)
	 */
	public String getModulString() {
		// A null field comes back as an empty string. The field itself is not changed.
		return BasicFunktionBean.defaultString(this.modul);
	}

	/**
	 * Getter fuer "jahr" fuer leeren String statt NULL.
	 * 
	 * @return jahr (String)
	 */
	public String getJahrString() {
		return BasicFunktionBean.defaultString(this.jahr);
	}

	/**
	 * Getter fuer "land" fuer leeren String statt NULL.
	 * 
	 * @return land (String)
	 */
	public String getLandString() {
		return BasicFunktionBean.defaultString(this.land);
	}

	/**
	 * Getter fuer "bearb" fuer leeren String statt NULL.
	 * 
	 * @return bearb (String)
	 */
	public String getBearbString() {
		return BasicFunktionBean.defaultString(this.bearb);
	}

	/**
	 * Getter fuer "level0ID" fuer leeren String statt NULL.
	 * 
	 * @return level0ID (String)
	 */
	public String getLevel0IDString() {
		return BasicFunktionBean.defaultString(this.level0ID);
	}

	/**
	 *  Getter fuer "level1ID" fuer leeren String statt NULL.
	 * 
	 * @return level1ID (String)
	 */
	public String getLevel1IDString() {
		return BasicFunktionBean.defaultString(this.level1ID);
	}
		/**
	 * Getter fuer "level2ID" fuer leeren String statt NULL.
	 * 
	 * @return level2ID (String)
	 */
	public String getLevel2IDString() {
		return BasicFunktionBean.defaultString(this.level2ID);
	}

	/**
	 * Getter fuer "level3ID" fuer leeren String statt NULL.
	 * 
	 * @return level3ID (String)
	 */
	public String getLevel3IDString() {
		return BasicFunktionBean.defaultString(this.level3ID);
	}

	/**
	 * Getter fuer "level4ID" fuer leeren String statt NULL.
	 * 
	 * @return level4ID (String)
	 */
	public String getLevel4IDString() {
		return BasicFunktionBean.defaultString(this.level4ID);
	}

	/**
	 * Getter fuer "level5ID" fuer leeren String statt NULL.
	 * 
	 * @return level5ID (String)
	 */
	public String getLevel5IDString() {
		return BasicFunktionBean.defaultString(this.level5ID);
	}

	/**
	 * Getter fuer "level6ID" fuer leeren String statt NULL.
	 * 
	 * @return level6ID (String)
	 */
	public String getLevel6IDString() {
		return BasicFunktionBean.defaultString(this.level6ID);
	}

	/**
	 * Getter fuer "level0Bezeichnung" fuer leeren String statt NULL.
	 * 
	 * @return level0Bezeichnung (String)
	 */
	public String getLevel0BezeichnungString() {
		return BasicFunktionBean.defaultString(this.level0Bezeichnung);
	}

	/**
	 * Getter fuer "level1Bezeichnung" fuer leeren String statt NULL.
	 * 
	 * @return level1Bezeichnung (String)
	 */
	public String getLevel1BezeichnungString() {
		return BasicFunktionBean.defaultString(this.level1Bezeichnung);
	}

	/**
	 * Getter fuer "level2Bezeichnung" fuer leeren String statt NULL.
	 * 
	 * @return level2Bezeichnung (String)
	 */
	public String getLevel2BezeichnungString() {
		return BasicFunktionBean.defaultString(this.level2Bezeichnung);
	}

	/**
	 * Getter fuer "level3Bezeichnung" fuer leeren String statt NULL.
	 * 
	 * @return level3Bezeichnung (String)
	 */
	public String getLevel3BezeichnungString() {
		return BasicFunktionBean.defaultString(this.level3Bezeichnung);
	}

	/**
	 * Getter fuer "level4Bezeichnung" fuer leeren String statt NULL.
	 * 
	 * @return level4Bezeichnung (String)
	 */
	public String getLevel4BezeichnungString() {
		return BasicFunktionBean.defaultString(this.level4Bezeichnung);
	}

	/**
	 * Getter fuer "level5Bezeichnung" fuer leeren String statt NULL.
	 * 
	 * @return level5Bezeichnung (String)
	 */
	public String getLevel5BezeichnungString() {
		return BasicFunktionBean.defaultString(this.level5Bezeichnung);
	}

	/**
	 * Getter fuer "level6Bezeichnung" fuer leeren String statt NULL.
	 * 
	 * @return level6Bezeichnung (String)
	 */
	public String getLevel6BezeichnungString() {
		return BasicFunktionBean.defaultString(this.level6Bezeichnung);
	}

	/**
	 * Getter fuer "modul" gekuerzt.
	 * 
	 * @return modul (String)
	 */
	public String getModulCutString() {
		// The value is shortened first and defaultString runs last, so a null comes back as an
		// empty string, as with the String getters.
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.modul));
	}

	/**
	 * Getter fuer "jahr" gekuerzt.
	 * 
	 * @return jahr (String)
	 */
	public String getJahrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.jahr));
	}

	/**
	 * Getter fuer "land" gekuerzt.
	 * 
	 * @return land (String)
	 */
	public String getLandCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.land));
	}

	/**
	 * Getter fuer "bearb" gekuerzt.
	 * 
	 * @return bearb (String)
	 */
	public String getBearbCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bearb));
	}

	/**
	 * Getter fuer "level0ID" gekuerzt.
	 * 
	 * @return level0ID (String)
	 */
	public String getLevel0IDCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level0ID));
	}

	/**
	 * Getter fuer "level1ID" gekuerzt.
	 * 
	 * @return level1ID (String)
	 */
	public String getLevel1IDCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level1ID));
	}

	/**
	 * Getter fuer "level2ID" gekuerzt.
	 * 
	 * @return level2ID (String)
	 */
	public String getLevel2IDCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level2ID));
	}

	/**
	 * Getter fuer "level3ID" gekuerzt.
	 * 
	 * @return level3ID (String)
	 */
	public String getLevel3IDCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level3ID));
	}

	/**
	 * Getter fuer "level4ID" gekuerzt.
	 * 
	 * @return level4ID (String)
	 */
	public String getLevel4IDCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level4ID));
	}

	/**
	 * Getter fuer "level5ID" gekuerzt.
	 * 
	 * @return level5ID (String)
	 */
	public String getLevel5IDCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level5ID));
	}

	/**
	 * Getter fuer "level6ID" gekuerzt.
	 * 
	 * @return level6ID (String)
	 */
	public String getLevel6IDCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level6ID));
	}

	/**
	 * Getter fuer "level0Bezeichnung" gekuerzt.
	 * 
	 * @return level0Bezeichnung (String)
	 */
	public String getLevel0BezeichnungCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level0Bezeichnung));
	}

	/**
	 * Getter fuer "level1Bezeichnung" gekuerzt.
	 * 
	 * @return level1Bezeichnung (String)
	 */
	public String getLevel1BezeichnungCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level1Bezeichnung));
	}

	/**
	 * Getter fuer "level2Bezeichnung" gekuerzt.
	 * 
	 * @return level2Bezeichnung (String)
	 */
	public String getLevel2BezeichnungCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level2Bezeichnung));
	}

	/**
	 * Getter fuer "level3Bezeichnung" gekuerzt.
	 * 
	 * @return level3Bezeichnung (String)
	 */
	public String getLevel3BezeichnungCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level3Bezeichnung));
	}

	/**
	 * Getter fuer "level4Bezeichnung" gekuerzt.
	 * 
	 * @return level4Bezeichnung (String)
	 */
	public String getLevel4BezeichnungCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level4Bezeichnung));
	}

	/**
	 * Getter fuer "level5Bezeichnung" gekuerzt.
	 * 
	 * @return level5Bezeichnung (String)
	 */
	public String getLevel5BezeichnungCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level5Bezeichnung));
	}

	/**
	 * Getter fuer "level6Bezeichnung" gekuerzt.
	 * 
	 * @return level6Bezeichnung (String)
	 */
	public String getLevel6BezeichnungCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.level6Bezeichnung));
	}

	/**
	 * Setter fuer "modul".
	 * 
	 * @param modul (String)
	 */
	public void setModul(String modul) {
		this.modul = modul;
	}

	/**
	 * Setter fuer "jahr".
	 * 
	 * @param jahr (String)
	 */
	public void setJahr(String jahr) {
		this.jahr = jahr;
	}

	/**
	 * Setter fuer "land".
	 * 
	 * @param land (String)
	 */
	public void setLand(String land) {
		this.land = land;
	}

	/**
	 * Setter fuer "bearb".
	 * 
	 * @param bearb (String)
	 */
	public void setBearb(String bearb) {
		this.bearb = bearb;
	}

	/**
	 * Setter fuer "level0ID".
	 * 
	 * @param level0ID (String)
	 */
	public void setLevel0ID(String level0ID) {
		this.level0ID = level0ID;
	}

	/**
	 * Setter fuer "level1ID".
	 * 
	 * @param level1ID (String)
	 */
	public void setLevel1ID(String level1ID) {
		this.level1ID = level1ID;
	}

	/**
	 * Setter fuer "level2ID".
	 * 
	 * @param level2ID (String)
	 */
	public void setLevel2ID(String level2ID) {
		this.level2ID = level2ID;
	}

	/**
	 * Setter fuer "level3ID".
	 * 
	 * @param level3ID (String)
	 */
	public void setLevel3ID(String level3ID) {
		this.level3ID = level3ID;
	}

	/**
	 * Setter fuer "level4ID".
	 * 
	 * @param level4ID (String)
	 */
	public void setLevel4ID(String level4ID) {
		this.level4ID = level4ID;
	}

	/**
	 * Setter fuer "level5ID".
	 * 
	 * @param level5ID (String)
	 */
	public void setLevel5ID(String level5ID) {
		this.level5ID = level5ID;
	}

	/**
	 * Setter fuer "level6ID".
	 * 
	 * @param level6ID (String)
	 */
	public void setLevel6ID(String level6ID) {
		this.level6ID = level6ID;
	}

	/**
	 * Setter fuer "level0Bezeichnung".
	 * 
	 * @param level0Bezeichnung (String)
	 */
	public void setLevel0Bezeichnung(String level0Bezeichnung) {
		this.level0Bezeichnung = level0Bezeichnung;
	}

	/**
	 * Setter fuer "level1Bezeichnung".
	 * 
	 * @param level1Bezeichnung (String)
	 */
	public void setLevel1Bezeichnung(String level1Bezeichnung) {
		this.level1Bezeichnung = level1Bezeichnung;
	}

	/**
	 * Setter fuer "level2Bezeichnung".
	 * 
	 * @param level2Bezeichnung (String)
	 */
	public void setLevel2Bezeichnung(String level2Bezeichnung) {
		this.level2Bezeichnung = level2Bezeichnung;
	}

	/**
	 * Setter fuer "level3Bezeichnung".
	 * 
	 * @param level3Bezeichnung (String)
	 */
	public void setLevel3Bezeichnung(String level3Bezeichnung) {
		this.level3Bezeichnung = level3Bezeichnung;
	}

	/**
	 * Setter fuer "level4Bezeichnung".
	 * 
	 * @param level4Bezeichnung (String)
	 */
	public void setLevel4Bezeichnung(String level4Bezeichnung) {
		this.level4Bezeichnung = level4Bezeichnung;
	}

	/**
	 * Setter fuer "level5Bezeichnung".
	 * 
	 * @param level5Bezeichnung (String)
	 */
	public void setLevel5Bezeichnung(String level5Bezeichnung) {
		this.level5Bezeichnung = level5Bezeichnung;
	}

	/**
	 * Setter fuer "level6Bezeichnung".
	 *
	 * @param level6Bezeichnung (String)
	 */
	public void setLevel6Bezeichnung(String level6Bezeichnung) {
		this.level6Bezeichnung = level6Bezeichnung;
	}

	/**
	 * Attribute zuruecksetzen auf NULL.
	 */
	public void reset() {
		// Every field goes back to null, including bearb and all Bezeichnung values. The order of
		// the assignments does not matter.
		this.modul = null;
		this.jahr = null;
		this.land = null;
		this.bearb = null;

		this.level0ID = null;
		this.level1ID = null;
		this.level2ID = null;
		this.level3ID = null;
		this.level4ID = null;
		this.level5ID = null;
		this.level0Bezeichnung = null;
		this.level1Bezeichnung = null;
		this.level2Bezeichnung = null;
		this.level3Bezeichnung = null;
		this.level4Bezeichnung = null;
		this.level5Bezeichnung = null;
		this.level6ID = null;
		this.level6Bezeichnung = null;

	}

	/**
	 * Projekt-ID.
	 * 
	 * @return Projekt-ID als String
	 */
	public String getProjectID() {
		// bearb is never part of the ID. Each part except modul is prefixed with an underscore, so
		// an empty modul with a set jahr gives an ID starting with "_", for example "_J_L_7".
		// Empty parts are skipped rather than left as empty segments: modul "M", jahr "J", land
		// empty and level0ID "7" give "M_J_7".
		String valueOut = "";

		// Modul
		if (BasicFunktionBean.isNotEmpty(this.modul)) {
			valueOut = valueOut + this.modul;
		}
		// Jahr
		if (BasicFunktionBean.isNotEmpty(this.jahr)) {
			valueOut = valueOut + "_" + this.jahr;
		}
		// Bundesland
		if (BasicFunktionBean.isNotEmpty(this.land)) {
			valueOut = valueOut + "_" + this.land;
		}

		// Ebene 0
		if (BasicFunktionBean.isNotEmpty(this.level0ID)) {
			valueOut = valueOut + "_" + this.level0ID;
		}

		return valueOut;
	}

	/**
	 * Projekt-ID fuer bestimmte Ebene.
	 * 
	 * @param level (Ebene)
	 * @return Projekt-ID je Ebene als String
	 */
	public String getProjectIDLevel(int level) {
		// Builds the ID from modul, jahr, land and the ID chain of the given level, joined by
		// underscores, skipping empty parts. The chain is 0-1-2 for level 2, 0-1-3 for level 3,
		// 0-1-4 for level 4, 0-1-2-5 for level 5 and 0-1-2-6 for level 6. So levels 3 and 4 hang
		// off level 1, and levels 5 and 6 hang off level 2. Example: modul "M", jahr "J", land
		// empty, level0ID "7", level1ID "8" and level3ID "9" give "M_J_7_8_9" for level 3. Any
		// level outside 0 to 6 returns an empty string.
		String valueOut = "";

		switch (level) {
			// Gives the same result as getProjectID.
			case PROJECTID_LEVEL_0_KEY:
				// Modul
				if (BasicFunktionBean.isNotEmpty(this.modul)) {
					valueOut = valueOut + this.modul;
				}
				// Jahr
				if (BasicFunktionBean.isNotEmpty(this.jahr)) {
					valueOut = valueOut + "_" + this.jahr;
				}
				// Land
				if (BasicFunktionBean.isNotEmpty(this.land)) {
					valueOut = valueOut + "_" + this.land;
				}
				// Ebene 0
				if (BasicFunktionBean.isNotEmpty(this.level0ID)) {
					valueOut = valueOut + "_" + this.level0ID;
				}
				break;
			case PROJECTID_LEVEL_1_KEY:
				// Modul
				if (BasicFunktionBean.isNotEmpty(this.modul)) {
					valueOut = valueOut + this.modul;
				}
				// Jahr
				if (BasicFunktionBean.isNotEmpty(this.jahr)) {
					valueOut = valueOut + "_" + this.jahr;
				}
				// Land
				if (BasicFunktionBean.isNotEmpty(this.land)) {
					valueOut = valueOut + "_" + this.land;
				}
				// Ebene 0
				if (BasicFunktionBean.isNotEmpty(this.level0ID)) {
					valueOut = valueOut + "_" + this.level0ID;
				}
				// Ebene 1
				if (BasicFunktionBean.isNotEmpty(this.level1ID)) {
					valueOut = valueOut + "_" + this.level1ID;
				}
				break;
			case PROJECTID_LEVEL_2_KEY:
				// Modul
				if (BasicFunktionBean.isNotEmpty(this.modul)) {
					valueOut = valueOut + this.modul;
				}
				// Jahr
				if (BasicFunktionBean.isNotEmpty(this.jahr)) {
					valueOut = valueOut + "_" + this.jahr;
				}
				// Land
				if (BasicFunktionBean.isNotEmpty(this.land)) {
					valueOut = valueOut + "_" + this.land;
				}
				// Ebene 0
				if (BasicFunktionBean.isNotEmpty(this.level0ID)) {
					valueOut = valueOut + "_" + this.level0ID;
				}
				// Ebene 1
				if (BasicFunktionBean.isNotEmpty(this.level1ID)) {
					valueOut = valueOut + "_" + this.level1ID;
				}
				// Ebene 2
				if (BasicFunktionBean.isNotEmpty(this.level2ID)) {
					valueOut = valueOut + "_" + this.level2ID;
				}
				break;
			// level2ID is not part of this chain. Keep these chains in step with
			// checkRequiredLevel and getLastProjectDataObjectEbene, otherwise an ID can be built
			// for a level that the checks report as incomplete.
			case PROJECTID_LEVEL_3_KEY:
				// Modul
				if (BasicFunktionBean.isNotEmpty(this.modul)) {
					valueOut = valueOut + this.modul;
				}
				// Jahr
				if (BasicFunktionBean.isNotEmpty(this.jahr)) {
					valueOut = valueOut + "_" + this.jahr;
				}
				// Land
				if (BasicFunktionBean.isNotEmpty(this.land)) {
					valueOut = valueOut + "_" + this.land;
				}
				// Ebene 0
				if (BasicFunktionBean.isNotEmpty(this.level0ID)) {
					valueOut = valueOut + "_" + this.level0ID;
				}
				// Ebene 1
				if (BasicFunktionBean.isNotEmpty(this.level1ID)) {
					valueOut = valueOut + "_" + this.level1ID;
				}
				// Ebene 3
				if (BasicFunktionBean.isNotEmpty(this.level3ID)) {
					valueOut = valueOut + "_" + this.level3ID;
				}
				break;
			// Like level 3, this chain skips level2ID and level3ID.
			case PROJECTID_LEVEL_4_KEY:
				// Modul
				if (BasicFunktionBean.isNotEmpty(this.modul)) {
					valueOut = valueOut + this.modul;
				}
				// Jahr
				if (BasicFunktionBean.isNotEmpty(this.jahr)) {
					valueOut = valueOut + "_" + this.jahr;
				}
				// Land
				if (BasicFunktionBean.isNotEmpty(this.land)) {
					valueOut = valueOut + "_" + this.land;
				}
				// Ebene 0
				if (BasicFunktionBean.isNotEmpty(this.level0ID)) {
					valueOut = valueOut + "_" + this.level0ID;
				}
				// Ebene 1
				if (BasicFunktionBean.isNotEmpty(this.level1ID)) {
					valueOut = valueOut + "_" + this.level1ID;
				}
				// Ebene 4
				if (BasicFunktionBean.isNotEmpty(this.level4ID)) {
					valueOut = valueOut + "_" + this.level4ID;
				}
				break;
			// Level 5 includes level2ID but neither level3ID nor level4ID.
			case PROJECTID_LEVEL_5_KEY:
				// Modul
				if (BasicFunktionBean.isNotEmpty(this.modul)) {
					valueOut = valueOut + this.modul;
				}
				// Jahr
				if (BasicFunktionBean.isNotEmpty(this.jahr)) {
					valueOut = valueOut + "_" + this.jahr;
				}
				// Land
				if (BasicFunktionBean.isNotEmpty(this.land)) {
					valueOut = valueOut + "_" + this.land;
				}
				// Ebene 0
				if (BasicFunktionBean.isNotEmpty(this.level0ID)) {
					valueOut = valueOut + "_" + this.level0ID;
				}
				// Ebene 1
				if (BasicFunktionBean.isNotEmpty(this.level1ID)) {
					valueOut = valueOut + "_" + this.level1ID;
				}
				// Ebene 2
				if (BasicFunktionBean.isNotEmpty(this.level2ID)) {
					valueOut = valueOut + "_" + this.level2ID;
				}
				// Ebene 5
				if (BasicFunktionBean.isNotEmpty(this.level5ID)) {
					valueOut = valueOut + "_" + this.level5ID;
				}
				break;
			case PROJECTID_LEVEL_6_KEY:
				// Modul
				if (BasicFunktionBean.isNotEmpty(this.modul)) {
					valueOut = valueOut + this.modul;
				}
				// Jahr
				if (BasicFunktionBean.isNotEmpty(this.jahr)) {
					valueOut = valueOut + "_" + this.jahr;
				}
				// Land
				if (BasicFunktionBean.isNotEmpty(this.land)) {
					valueOut = valueOut + "_" + this.land;
				}
				// Ebene 0
				if (BasicFunktionBean.isNotEmpty(this.level0ID)) {
					valueOut = valueOut + "_" + this.level0ID;
				}
				// Ebene 1
				if (BasicFunktionBean.isNotEmpty(this.level1ID)) {
					valueOut = valueOut + "_" + this.level1ID;
				}
				// Ebene 2
				if (BasicFunktionBean.isNotEmpty(this.level2ID)) {
					valueOut = valueOut + "_" + this.level2ID;
				}
				// Ebene 6
				if (BasicFunktionBean.isNotEmpty(this.level6ID)) {
					valueOut = valueOut + "_" + this.level6ID;
				}
				break;
		}

		return valueOut;
	}

	/**
	 * Setzt alle Projekt-Daten.
	 * 
	 * @param modul (Umweltbereich) als String
	 * @param jahr (Jahr) als String
	 * @param land (Land/LRA) als String
	 * @param bearb (Bearbeitungsstand) als String
	 * @param level0ID (ID von Ebene 0) als String
	 * @param level0Bezeichnung (Bezeichnung von Ebene 0) als String
	 */
	public void setProject(String modul, String jahr, String land, String bearb, String level0ID, String level0Bezeichnung) {
		// Only level 0 is set. level1ID to level6ID and their Bezeichnung values keep whatever
		// they held. When switching to another project, call reset or
		// deleteProjectIDLevel(PROJECTID_LEVEL_0_KEY) first, so that old sub-levels do not appear
		// in getProjectIDLevel or getLastProjectDataObjectEbene.
		this.modul = modul;
		this.jahr = jahr;
		this.land = land;
		this.bearb = bearb;

		this.level0ID = level0ID;
		this.level0Bezeichnung = level0Bezeichnung;
	}

	/**
	 * Prueft, ob alle Pflichtfelder gesetzt sind. 
	 * 
	 * @return true = alles ok, false = nicht OK
	 * @see de.renrorel.bube.commons.objectinterface.CheckInterface#checkRequired()
	 */
	public boolean checkRequired() {
		log.debug("Methodenbeginn");

		// Starts as true and is only ever set to false.
		boolean checked = true;

		// land and bearb are not required here, although getProjectID uses land when it is
		// present.
		if (BasicFunktionBean.isEmpty(modul) || BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(level0ID)) {
			// Projektkriterien fehlen
			checked = false;
		}

		log.debug("Rückgabeparameter <- " + checked);

		return checked;
	}

	/**
	 * Prueft, ob alle Pflichtfelder einer Ebene gesetzt sind.
	 * 
	 * @param level (Ebene)
	 * @return true = alles ok, false = nicht OK
	 */
	public boolean checkRequiredLevel(int level) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> level: " + level);

		// Starts as true and is only ever set to false, so an unmatched level keeps it true.
		boolean checked = true;

		// Only the IDs of the level's chain are tested. modul, jahr and the Bezeichnung fields are
		// not. A level outside 0 to 6 matches no case, so the method reports true.
		switch (level) {
			case PROJECTID_LEVEL_0_KEY:
				if (BasicFunktionBean.isEmpty(this.level0ID)) {
					// das "this.level0ID" muss gesetzt sein
					checked = false;
				}
				break;
			case PROJECTID_LEVEL_1_KEY:
				if (BasicFunktionBean.isEmpty(this.level0ID) || BasicFunktionBean.isEmpty(this.level1ID)) {
					// "this.level0ID" und "this.level1ID" muessen gesetzt sein
					checked = false;
				}
				break;
			case PROJECTID_LEVEL_2_KEY:
				if (BasicFunktionBean.isEmpty(this.level0ID) || BasicFunktionBean.isEmpty(this.level1ID) || BasicFunktionBean.isEmpty(this.level2ID)) {
					// "this.level0ID" und "this.level1ID" und "this.level2ID" muessen gesetzt sein
					checked = false;
				}
				break;
			case PROJECTID_LEVEL_3_KEY:
				if (BasicFunktionBean.isEmpty(this.level0ID) || BasicFunktionBean.isEmpty(this.level1ID) || BasicFunktionBean.isEmpty(this.level3ID)) {
					// "this.level0ID" und "this.level1ID" und "this.level3ID" muessen gesetzt sein
					checked = false;
				}
				break;
			case PROJECTID_LEVEL_4_KEY:
				if (BasicFunktionBean.isEmpty(this.level0ID) || BasicFunktionBean.isEmpty(this.level1ID) || BasicFunktionBean.isEmpty(this.level4ID)) {
					// "this.level0ID" und "this.level1ID" und "this.level4ID" muessen gesetzt sein
					checked = false;
				}
				break;
			case PROJECTID_LEVEL_5_KEY:
				if (BasicFunktionBean.isEmpty(this.level0ID) || BasicFunktionBean.isEmpty(this.level1ID) || BasicFunktionBean.isEmpty(this.level2ID) || BasicFunktionBean.isEmpty(this.level5ID)) {
					// "this.level0ID" und "this.level1ID" und "this.level2ID" und "this.level5ID" muessen gesetzt sein
					checked = false;
				}
				break;
			case PROJECTID_LEVEL_6_KEY:
				if (BasicFunktionBean.isEmpty(this.level0ID) || BasicFunktionBean.isEmpty(this.level1ID) || BasicFunktionBean.isEmpty(this.level2ID) || BasicFunktionBean.isEmpty(this.level6ID)) {
					// "this.level0ID" und "this.level1ID" und "this.level2ID" und "this.level6ID" muessen gesetzt sein
					checked = false;
				}
				break;
		}

		log.debug("Rückgabeparameter <- " + checked);

		return checked;
	}

	/**
	 * Speichert ID und Bezeichnung einer Ebene.
	 * 
	 * @param id (Projekt-ID)
	 * @param bezeichnung (Bezeichnung)
	 * @param level (Ebene)
	 * @throws Exception wenn id oder bezeichnung leer ist
	 */
	public void saveProjectIDLevel(String id, String bezeichnung, int level) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> bezeichnung: " + bezeichnung);
		log.debug("Methodenparameter -> level: " + level);

		// Parameter pruefen
		if (BasicFunktionBean.isEmpty(id) || BasicFunktionBean.isEmpty(bezeichnung)) {
			// The message contains both raw values, so a null argument appears as the text "null".
			log.warn("Methodenparameter id (" + id + ") oder bezeichnung (" + bezeichnung + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder bezeichnung (" + bezeichnung + ") nicht korrekt");
		}

		// Only the given level is written, and lower levels are not checked. A level can therefore
		// be saved with gaps below it, which checkRequiredLevel and getLastProjectDataObjectEbene
		// then treat as incomplete.
		switch (level) {
			case PROJECTID_LEVEL_0_KEY:
				this.level0ID = id;
				this.level0Bezeichnung = bezeichnung;
				break;
			case PROJECTID_LEVEL_1_KEY:
				this.level1ID = id;
				this.level1Bezeichnung = bezeichnung;
				break;
			case PROJECTID_LEVEL_2_KEY:
				this.level2ID = id;
				this.level2Bezeichnung = bezeichnung;
				break;
			case PROJECTID_LEVEL_3_KEY:
				this.level3ID = id;
				this.level3Bezeichnung = bezeichnung;
				break;
			case PROJECTID_LEVEL_4_KEY:
				this.level4ID = id;
				this.level4Bezeichnung = bezeichnung;
				break;
			case PROJECTID_LEVEL_5_KEY:
				this.level5ID = id;
				this.level5Bezeichnung = bezeichnung;
				break;
			case PROJECTID_LEVEL_6_KEY:
				this.level6ID = id;
				this.level6Bezeichnung = bezeichnung;
				break;
		}

		log.debug("Methodenende");
	}

	/**
	 * Loescht ID und Bezeichnung je nach Ebene.
	 * 
	 * @param level (Ebene)
	 */
	public void deleteProjectIDLevel(int level) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> level: " + level);

		// Clearing a level also clears the levels above it in the numbering. Levels 3 and 4 clear
		// from level 2 upward, the same fields as level 2. Levels 5 and 6 clear from level 3
		// upward and keep level 2. Level 0 clears every ID and Bezeichnung but leaves modul, jahr,
		// land and bearb. A level outside 0 to 6 clears nothing.
		switch (level) {
			case PROJECTID_LEVEL_0_KEY:
				this.level0ID = null;
				this.level1ID = null;
				this.level2ID = null;
				this.level3ID = null;
				this.level4ID = null;
				this.level5ID = null;
				this.level6ID = null;
				this.level0Bezeichnung = null;
				this.level1Bezeichnung = null;
				this.level2Bezeichnung = null;
				this.level3Bezeichnung = null;
				this.level4Bezeichnung = null;
				this.level5Bezeichnung = null;
				this.level6Bezeichnung = null;
				break;
			case PROJECTID_LEVEL_1_KEY:
				this.level1ID = null;
				this.level2ID = null;
				this.level3ID = null;
				this.level4ID = null;
				this.level5ID = null;
				this.level6ID = null;
				this.level1Bezeichnung = null;
				this.level2Bezeichnung = null;
				this.level3Bezeichnung = null;
				this.level4Bezeichnung = null;
				this.level5Bezeichnung = null;
				this.level6Bezeichnung = null;
				break;
			case PROJECTID_LEVEL_2_KEY:
				this.level2ID = null;
				this.level3ID = null;
				this.level4ID = null;
				this.level5ID = null;
				this.level6ID = null;
				this.level2Bezeichnung = null;
				this.level3Bezeichnung = null;
				this.level4Bezeichnung = null;
				this.level5Bezeichnung = null;
				this.level6Bezeichnung = null;
				break;
			case PROJECTID_LEVEL_3_KEY:
				this.level2ID = null;
				this.level3ID = null;
				this.level4ID = null;
				this.level5ID = null;
				this.level6ID = null;
				this.level2Bezeichnung = null;
				this.level3Bezeichnung = null;
				this.level4Bezeichnung = null;
				this.level5Bezeichnung = null;
				this.level6Bezeichnung = null;
				break;
			case PROJECTID_LEVEL_4_KEY:
				this.level2ID = null;
				this.level3ID = null;
				this.level4ID = null;
				this.level5ID = null;
				this.level6ID = null;
				this.level2Bezeichnung = null;
				this.level3Bezeichnung = null;
				this.level4Bezeichnung = null;
				this.level5Bezeichnung = null;
				this.level6Bezeichnung = null;
				break;
			case PROJECTID_LEVEL_5_KEY:
				this.level3ID = null;
				this.level4ID = null;
				this.level5ID = null;
				this.level6ID = null;
				this.level3Bezeichnung = null;
				this.level4Bezeichnung = null;
				this.level5Bezeichnung = null;
				this.level6Bezeichnung = null;
				break;
			case PROJECTID_LEVEL_6_KEY:
				this.level3ID = null;
				this.level4ID = null;
				this.level5ID = null;
				this.level6ID = null;
				this.level3Bezeichnung = null;
				this.level4Bezeichnung = null;
				this.level5Bezeichnung = null;
				this.level6Bezeichnung = null;
				break;
		}

		log.debug("Methodenende");
	}

	/**
	 * Ermittelt letzte (und damit hoechste belegte) Ebene.
	 * 
	 * @return letzte Ebene
	 */
	public int getLastProjectDataObjectEbene() {
		log.debug("Methodenbeginn");

		// Returns -1 when level0ID is empty. The checks run in ascending level order, and each
		// later match overwrites the earlier one. So the highest-numbered level with a complete
		// chain wins. With level0ID, level1ID, level2ID and level3ID all set, the result is 3, not
		// 2. With level5ID and level6ID both set, it is 6. Reordering these blocks changes the
		// result.
		int valueOut = -1;

		if (BasicFunktionBean.isNotEmpty(this.level0ID)) {
			valueOut = PROJECTID_LEVEL_0_KEY;
		}
		if (BasicFunktionBean.isNotEmpty(this.level0ID) && BasicFunktionBean.isNotEmpty(this.level1ID)) {
			valueOut = PROJECTID_LEVEL_1_KEY;
		}
		if (BasicFunktionBean.isNotEmpty(this.level0ID) && BasicFunktionBean.isNotEmpty(this.level1ID) && BasicFunktionBean.isNotEmpty(this.level2ID)) {
			valueOut = PROJECTID_LEVEL_2_KEY;
		}
		// Levels 3 and 4 need only level 0 and level 1, the same chains that checkRequiredLevel
		// and getProjectIDLevel use. A missing level2ID does not stop them.
		if (BasicFunktionBean.isNotEmpty(this.level0ID) && BasicFunktionBean.isNotEmpty(this.level1ID) && BasicFunktionBean.isNotEmpty(this.level3ID)) {
			valueOut = PROJECTID_LEVEL_3_KEY;
		}
		if (BasicFunktionBean.isNotEmpty(this.level0ID) && BasicFunktionBean.isNotEmpty(this.level1ID) && BasicFunktionBean.isNotEmpty(this.level4ID)) {
			valueOut = PROJECTID_LEVEL_4_KEY;
		}
		// Levels 5 and 6 need level 2 below them, never level 3 or 4.
		if (BasicFunktionBean.isNotEmpty(this.level0ID) && BasicFunktionBean.isNotEmpty(this.level1ID) && BasicFunktionBean.isNotEmpty(this.level2ID) && BasicFunktionBean.isNotEmpty(this.level5ID)) {
			valueOut = PROJECTID_LEVEL_5_KEY;
		}
		if (BasicFunktionBean.isNotEmpty(this.level0ID) && BasicFunktionBean.isNotEmpty(this.level1ID) && BasicFunktionBean.isNotEmpty(this.level2ID) && BasicFunktionBean.isNotEmpty(this.level6ID)) {
			valueOut = PROJECTID_LEVEL_6_KEY;
		}

		log.debug("Rückgabeparameter <- " + valueOut);

		return valueOut;
	}

	/**
	 * Prueft, ob eine Ebene-0-ID in den Stammdaten vorhanden ist.
	 * 
	 * @return true = Datensatz gefunden, false = kein
	 */
	public boolean isLevel0IDStammdatenExists() {
		log.debug("Methodenbeginn");

		// Starts as false, so every path that finds no match, or fails, returns false.
		boolean valueOut = false;

		// For PRTR, GFA and E11, level0ID is read as the intkey of that module's table, and the
		// lookup asks for refkey by that intkey. An empty modul or level0ID, an unknown module
		// name, or any exception from the conversion or the query ends in false. Exceptions are
		// only logged, never passed on.
		try {
			if (BasicFunktionBean.isNotEmpty(this.modul) && BasicFunktionBean.isNotEmpty(this.level0ID)) {
				// The module names are compared exactly, so a value that differs only in case
				// matches no branch and gives false.
				if ("Stammdaten".equals(this.modul)) {
					// immer TRUE, wenn das Modul selbst Stammdaten ist
					valueOut = true;
				} else if ("PRTR".equals(this.modul)) {
					if (SQLHibernateFunktionBean.checkDataset("refkey", "p_betrieb", "intkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)),
							Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				} else if ("GFA".equals(this.modul)) {
					if (SQLHibernateFunktionBean.checkDataset("refkey", "g_gfa", "intkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)),
							Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				} else if ("E11".equals(this.modul)) {
					if (SQLHibernateFunktionBean.checkDataset("refkey", "e_betrst", "intkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)),
							Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				}
			}
		} catch (Exception ex) {
			log.error("**** Fehler: " + ex + " ****");
		}

		log.debug("Rückgabeparameter <- " + valueOut);

		return valueOut;
	}

	/**
	 * Prueft, ob eine Ebene-0-ID in den PRTR-Daten ermittelbar ist.
	 * 
	 * @return true = Datensatz gefunden, false = kein
	 */
	public boolean isLevel0IDPRTRExists() {
		log.debug("Methodenbeginn");

		boolean valueOut = false;
		Long intkeyTemp = null;

		// refkey links a row in p_betrieb, g_gfa or e_betrst to the Stammdaten key. From
		// Stammdaten, level0ID is used directly as the refkey. From GFA or E11, it is first
		// resolved to a refkey through that module's own table, and p_betrieb is then searched by
		// that refkey. Two queries therefore run for those modules.
		try {
			if (BasicFunktionBean.isNotEmpty(this.modul) && BasicFunktionBean.isNotEmpty(this.level0ID)) {
				if ("PRTR".equals(this.modul)) {
					// immer TRUE, wenn das Modul selbst PRTR ist
					valueOut = true;
				} else if ("Stammdaten".equals(this.modul)) {
					if (SQLHibernateFunktionBean.checkDataset("intkey", "p_betrieb", "refkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)),
							Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				} else if ("GFA".equals(this.modul)) {
					// findDBValue returns null when no row matches. The cast to Long assumes that
					// the column is read with the Hibernate LONG type given here.
					intkeyTemp = (Long) SQLHibernateFunktionBean.findDBValue("refkey", "g_gfa", "intkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)), Hibernate.LONG);
					// The null test stops the second query, so "refkey=null" is never sent as a
					// condition.
					if (intkeyTemp != null && SQLHibernateFunktionBean.checkDataset("intkey", "p_betrieb", "refkey=" + intkeyTemp, Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				} else if ("E11".equals(this.modul)) {
					intkeyTemp = (Long) SQLHibernateFunktionBean.findDBValue("refkey", "e_betrst", "intkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)), Hibernate.LONG);
					if (intkeyTemp != null && SQLHibernateFunktionBean.checkDataset("intkey", "p_betrieb", "refkey=" + intkeyTemp, Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				}
			}
		} catch (Exception ex) {
			log.error("**** Fehler: " + ex + " ****");
		}

		log.debug("Rückgabeparameter <- " + valueOut);

		return valueOut;
	}

	/**
	 * Prueft, ob eine Ebene-0-ID in den GFA-Daten ermittelbar ist.
	 * 
	 * @return true = Datensatz gefunden, false = kein
	 */
	public boolean isLevel0IDGFAExists() {
		log.debug("Methodenbeginn");

		boolean valueOut = false;
		Long intkeyTemp = null;

		// Same pattern as isLevel0IDPRTRExists, with g_gfa as the target table. From Stammdaten
		// the refkey is level0ID itself. From PRTR or E11 it is first read from p_betrieb or
		// e_betrst by intkey.
		try {
			if (BasicFunktionBean.isNotEmpty(this.modul) && BasicFunktionBean.isNotEmpty(this.level0ID)) {
				if ("GFA".equals(this.modul)) {
					// immer TRUE, wenn das Modul selbst GFA ist
					valueOut = true;
				} else if ("Stammdaten".equals(this.modul)) {
					if (SQLHibernateFunktionBean.checkDataset("intkey", "g_gfa", "refkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)),
							Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				} else if ("PRTR".equals(this.modul)) {
					intkeyTemp = (Long) SQLHibernateFunktionBean.findDBValue("refkey", "p_betrieb", "intkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)), Hibernate.LONG);
					if (intkeyTemp != null && SQLHibernateFunktionBean.checkDataset("intkey", "g_gfa", "refkey=" + intkeyTemp, Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				} else if ("E11".equals(this.modul)) {
					intkeyTemp = (Long) SQLHibernateFunktionBean.findDBValue("refkey", "e_betrst", "intkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)), Hibernate.LONG);
					if (intkeyTemp != null && SQLHibernateFunktionBean.checkDataset("intkey", "g_gfa", "refkey=" + intkeyTemp, Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				}
			}
		} catch (Exception ex) {
			log.error("**** Fehler: " + ex + " ****");
		}

		log.debug("Rückgabeparameter <- " + valueOut);

		return valueOut;
	}

	/**
	 * Prueft, ob eine Ebene-0-ID in den E11-Daten ermittelbar ist.
	 * 
	 * @return true = Datensatz gefunden, false = kein
	 */
	public boolean isLevel0IDE11Exists() {
		log.debug("Methodenbeginn");

		boolean valueOut = false;
		Long intkeyTemp = null;

		// Same pattern with e_betrst as the target table. From Stammdaten the refkey is level0ID
		// itself. From PRTR or GFA it is first read from p_betrieb or g_gfa by intkey.
		try {
			if (BasicFunktionBean.isNotEmpty(this.modul) && BasicFunktionBean.isNotEmpty(this.level0ID)) {
				if ("E11".equals(this.modul)) {
					// immer TRUE, wenn das Modul selbst E11 ist
					valueOut = true;
				} else if ("Stammdaten".equals(this.modul)) {
					if (SQLHibernateFunktionBean.checkDataset("intkey", "e_betrst", "refkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)),
							Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				} else if ("PRTR".equals(this.modul)) {
					intkeyTemp = (Long) SQLHibernateFunktionBean.findDBValue("refkey", "p_betrieb", "intkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)), Hibernate.LONG);
					if (intkeyTemp != null && SQLHibernateFunktionBean.checkDataset("intkey", "e_betrst", "refkey=" + intkeyTemp, Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				} else if ("GFA".equals(this.modul)) {
					intkeyTemp = (Long) SQLHibernateFunktionBean.findDBValue("refkey", "g_gfa", "intkey=" +
							BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(this.level0ID)), Hibernate.LONG);
					if (intkeyTemp != null && SQLHibernateFunktionBean.checkDataset("intkey", "e_betrst", "refkey=" + intkeyTemp, Hibernate.LONG)) {
						// Datensatz vorhanden
						valueOut = true;
					}
				}
			}
		} catch (Exception ex) {
			log.error("**** Fehler: " + ex + " ****");
		}

		log.debug("Rückgabeparameter <- " + valueOut);

		return valueOut;
	}
}

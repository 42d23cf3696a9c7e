package de.renrorel.bube.business;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.EStoffsucheObject;
import java.util.Vector;
import org.apache.struts.util.LabelValueBean;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import java.util.LinkedHashMap;
import de.renrorel.bube.commons.exception.ParameterException;
import java.math.BigDecimal;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import org.hibernate.SQLQuery;

/**
 * Holds the option lists for listboxes, one field per relation and variant. Each getter passes its
 * field to createOptions or createMultiOptions and stores the result back. Because the class is
 * Serializable, those fields are written and restored along with the bean.
 */
public class ListboxBean implements Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable after recompiling. Changing it makes
	 * previously serialized beans fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = -1600560495878098221L;
	private static final Logger log = Logger.getLogger(ListboxBean.class);
	private static final Logger database = Logger.getLogger("database");
	/**
	 * Starting slot counts of the indexed caches for r4005 and r4006; each doubles from here as
	 * higher indexes are requested.
	 */
	private static final int DEFAULT_R4005_LIST_SIZE = 4;
	private static final int DEFAULT_R4006_LIST_SIZE = 4;
	private static final int DEFAULT_R4007_LIST_SIZE = 3;
	public static final String CLASS_KEY = "ListboxBean";
	
	/**
	 * Null means the list has not been built for this bean yet. Every field is passed back as the
	 * first argument on the next call of its getter.
	 */
	private List r0001List = null;
	private List r0002List = null;
	private List r0002MultiList = null;
	private List r0051List = null;
	private List r0051MultiList = null;
	private List r1001List = null;
	private List r1001MultiList = null;
	private List r1002List = null;
	private List r1002MultiList = null;
	private List r1003List = null;
	private List r1003_2List = null;
	private List r1003MultiList = null;
	private List r1004List = null;
	private List r1004MultiList = null;
	private List r1005List = null;
	private List r1006MultiList = null;
	private List r1007List = null;
	private List r1008List = null;
	private List r1009List = null;
	private List r1010List = null;
	private List r1010MultiList = null;
	private List r1011List = null;
	private List r1101List = null;
	private List r1101MultiList = null;
	private List r1102List = null;
	private List r1102MultiList = null;
	private List r1103List = null;
	private List r1103MultiList = null;
	private List r1105List = null;
	private List r1106List = null;
	private List r1201List = null;
	private List r1315List = null;
	private List r1316List = null;
	private List r1321MediumList = null;
	private List r1321BverfahList = null;
	private List r1321StoffList = null;
	private List r2001List = null;
	private List r2001MultiList = null;
	private List r2002List = null;
	private List r2002MultiList = null;
	private List r2003List = null;
	private List r2003MultiList = null;
	private List r2004List = null;
	private List r2005List = null;
	private List r2006List = null;
	private List r2007List = null;
	private List r2008List = null;
	private List r2009List = null;
	private List r2010List = null;
	private List r2011List = null;
	private List r2012MultiList = null;
	private List r2014MultiList = null;
	private List r3001List = null;
	private List r3001MultiList = null;
	private List r3002List = null;
	private List r3002MultiList = null;
	private List r3003List = null;
	private List r3003MultiList = null;
	private List r3004List = null;
	private List r3005List = null;
	private List r3006List = null;
	private List r3007List = null;
	private List r3008List = null;
	private List r3009List = null;
	private List r3010List = null;
	private List r3011List = null;
	private List r3012List = null;
	private List r4001List = null;
	private List r4001LTextList = null;
	private List r4002List = null;
	private List r4003List = null;
	private List r4003MultiList = null;
	private List r4004List = null;
	
	/**
	 * One list per index. It stays null until the first getR4005Options call and grows only
	 * through updateR4005ArraySize.
	 */
	private List[] r4005List = null;
	private List r4005MultiList = null;
	/**
	 * One list per index. It stays null until the first getR4006Options call; getR4006ListSize
	 * reports its length.
	 */
	private List[] r4006List = null;
	private List r4006MultiList = null;
	/**
	 * One list per index. It is created with four slots by updateR4007ArraySize and never resized.
	 */
	private List[] r4007List = null;
	private List r4008List = null;
	
	private List iBenAkzMultiList = null;
	private List iBenAstnrMultiList = null;
	private List iBenGkznrMultiList = null;
	private List sArbJahrList = null;
	private List pBetriebJahrList = null;
	private List gGfaJahrList = null;
	private List eBetrstJahrList = null;
	private List eBetrstQuelleList = null;
	private List eCopyAnlnrList = null;
	private List eCopyAnnrList = null;
	private List eStoffsucheList = null;
	private List sQueAnlnrList = null;
	private List rRolleList = null;
	private List rRolleMultiList = null;
	
	private List stammdatenSuchtyp01List = null;
	private List stammdatenSuchtyp02List = null;
	private List stammdatenXmlaktion03List = null;
	private List stammdatenXmlaktion04List = null;
	private List stammdatenLoeschtyp05List = null;
	private List stammdatenXmlaktion06List = null;
	private List prtrSuchtyp01List = null;
	private List prtrSuchtyp02List = null;
	private List prtrAbrueckgabe03List = null;
	private List prtrSuchtyp04List = null;
	private List prtrXmlaktion05List = null;
	private List prtrXmlaktion06List = null;
	private List prtrLoeschtyp07List = null;
	private List prtrXmlaktion08List = null;
	private List prtrXmlaktion09List = null;
	private List prtrXmlaktion10List = null;
	private List gfaSuchtyp01List = null;
	private List gfaSuchtyp02List = null;
	private List gfaAbrueckgabe03List = null;
	private List gfaSuchtyp04List = null;
	private List gfaXmlaktion05List = null;
	private List gfaXmlaktion06List = null;
	private List gfaLoeschtyp07List = null;
	private List gfaXmlaktion08List = null;
	private List gfaXmlaktion09List = null;
	private List gfaXmlaktion10List = null;
	private List e11Suchtyp01List = null;
	private List e11Suchtyp02List = null;
	private List e11Abrueckgabe03List = null;
	private List e11Suchtyp04List = null;
	private List e11Xmlaktion05List = null;
	private List e11Xmlaktion06List = null;
	private List e11Loeschtyp07List = null;
	private List e11Xmlaktion08List = null;
	private List e11Xmlaktion09List = null;
	private List stammExportList = null;
	private List prtrExportList = null;
	private List gfaExportList = null;
	private List auswertungAbfrartList = null;
	private List auswertungArtList = null;
	private List modulwechselList = null;
	private List uebergabeList = null;
	private List anlagenList = null;

	/**
	 * Arguments are positional, and the comment after each value is only a label. The fifth
	 * argument of createOptions is the same parameter in every call, even where its label reads
	 * withValue instead of pureWithSecDesc. createOptions takes 17 arguments. createMultiOptions
	 * takes 16, with no withLongText slot, so its fifth value is the last flag before param1.
	 */
	public List getR0001Options() {
		// The field is both input and target: createOptions receives the current value, and
		// whatever it returns replaces it. Between calls the field is the only state kept for this
		// relation.
		this.r0001List = createOptions(
				this.r0001List,
				"r0001", // relation
				true, // withKey
				false, // withSecDesc
				false, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r0001List;
	}

	public List getR0002Options() {
		// Assigning inside the return stores and returns the result in one step. This has the same
		// effect as the two-statement form in getR0001Options.
		return this.r0002List = createOptions(
				this.r0002List,
				"r0002", // relation 
				true, // withKey
				true, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	/**
	 * Held in its own field, apart from r0002List. The single-select and multi-select lists of the
	 * same relation never overwrite each other.
	 */
	public List getR0002MultiOptions() {
		return this.r0002MultiList = createMultiOptions(
				this.r0002MultiList,
				"r0002", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	} 

	public List getR0051Options() {
		
		return this.r0051List = createOptions(
				this.r0051List,
				"r0051", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}

	public List getR0051MultiOptions() {

		return this.r0051MultiList = createMultiOptions(
				this.r0051MultiList,
				"r0051", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}

	public List getR1001Options() {
		this.r1001List = createOptions(
				this.r1001List,
				"r1001", // relation
				true, // withKey
				false, // withSecDesc
				false, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1001List;
	}

	/**
	 * withValue is false here, unlike most multi getters in this class.
	 */
	public List getR1001MultiOptions() {
		this.r1001MultiList = createMultiOptions(
				this.r1001MultiList,
				"r1001", // relation
				true, // withKey
				false, // withSecDesc
				false, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1001MultiList;
	}
	
	public List getR1002Options() {
		return this.r1002List = createOptions(
				this.r1002List,
				"r1002", // relation 
				true, // withKey
				true, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	public List getR1002MultiOptions() {
		return this.r1002MultiList = createMultiOptions(
				this.r1002MultiList,
				"r1002", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	public List getR1003Options() {
		return this.r1003List = createOptions(
				this.r1003List,
				"r1003", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}

	/**
	 * Same arguments as getR1003Options, yet the result is held in r1003_2List. Two listboxes over
	 * r1003 therefore each keep their own list, and merging the fields would make them share one.
	 */
	public List getR1003_2Options() {
		return this.r1003_2List = createOptions(
				this.r1003_2List,
				"r1003", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	public List getR1003MultiOptions() {
		this.r1003MultiList = createMultiOptions(
				this.r1003MultiList,
				"r1003", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1003MultiList;
	}

	public List getR1004Options() {
		this.r1004List = createOptions(
				this.r1004List,
				"r1004", // relation
				true, // withKey
				true, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1004List;
	}
	
	public List getR1004MultiOptions() {
		this.r1004MultiList = createMultiOptions(
				this.r1004MultiList,
				"r1004", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1004MultiList;
	}

	public List getR1005Options() {
		this.r1005List = createOptions(
				this.r1005List,
				"r1005", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1005List;
	}

	public List getR1006MultiOptions() {
		this.r1006MultiList = createMultiOptions(
				this.r1006MultiList,
				"r1006", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1006MultiList;
	}

	public List getR1007Options() {
		this.r1007List = createOptions(
				this.r1007List,
				"r1007", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1007List;
	}

	public List getR1008Options() {
		this.r1008List = createOptions(
				this.r1008List,
				"r1008", // relation
				true, // withKey
				true, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1008List;
	}

	public List getR1009Options() {
		this.r1009List = createOptions(
				this.r1009List,
				"r1009", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1009List;
	}

	public List getR1010Options() {
		this.r1010List = createOptions(
				this.r1010List,
				"r1010", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1010List;
	}

	public List getR1010MultiOptions() {
		this.r1010MultiList = createMultiOptions(
				this.r1010MultiList,
				"r1010", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1010MultiList;
	}
	
	public List getR1011Options() {
		this.r1011List = createOptions(
				this.r1011List,
				"r1011", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1011List;
	}

	public List getR1101Options() {
		this.r1101List = createOptions(
				this.r1101List,
				"r1101", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1101List;
	}

	public List getR1101MultiOptions() {
		this.r1101MultiList = createMultiOptions(
				this.r1101MultiList,
				"r1101", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1101MultiList;
	}
	
	public List getR1102Options() {
		this.r1102List = createOptions(
				this.r1102List,
				"r1102", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1102List;
	}

	public List getR1102MultiOptions() {
		this.r1102MultiList = createMultiOptions(
				this.r1102MultiList,
				"r1102", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1102MultiList;
	}
	
	public List getR1103Options() {
		this.r1103List = createOptions(
				this.r1103List,
				"r1103", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1103List;
	}

	public List getR1103MultiOptions() {
		this.r1103MultiList = createMultiOptions(
				this.r1103MultiList,
				"r1103", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1103MultiList;
	}

	public List getR1105Options() {
		this.r1105List = createOptions(
				this.r1105List,
				"r1105", // relation
				true, // withKey
				false, // withSecDesc
				false, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1105List;
	}

	public List getR1106Options() {
		this.r1106List = createOptions(
				this.r1106List,
				"r1106", // relation
				true, // withKey
				false, // withSecDesc
				false, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1106List;
	}

	public List getR1201Options() {
		this.r1201List = createOptions(
				this.r1201List,
				"r1201", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1201List;
	}

	public List getR1315Options() {
		this.r1315List = createOptions(
				this.r1315List,
				"r1315", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1315List;
	}

	public List getR1316Options() {
		this.r1316List = createOptions(
				this.r1316List,
				"r1316", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r1316List;
	}

	/**
	 * Bean-property form that passes null for every filter. Calls with filter values go to
	 * r1321MediumOptions directly.
	 */
	public List getR1321MediumOptions() {
		return r1321MediumOptions(
			null, // userObject
			null, // jahr
			null, // bland
			null // nrprtr
		);
	} 
	
	/**
	 * Passes null for all five filters, including medium.
	 */
	public List getR1321BverfahOptions() {
		return r1321BverfahOptions(
				null, // userObject
				null, // jahr
				null, // bland
				null, // nrprtr
				null // medium
			);
	}
	
	/**
	 * Passes null for all five arguments of r1321StoffOptions.
	 */
	public List getR1321StoffOptions() {
		return r1321StoffOptions(
			null,
			null,
			null,
			null,
			null
		);	
	}
	
	public List getR2001Options() {
		this.r2001List = createOptions(
				this.r2001List,
				"r2001", // relation
				true, // withKey
				false, // withSecDesc
				false, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r2001List;
	}

	public List getR2001MultiOptions() {
		
		this.r2001MultiList = createMultiOptions(
				this.r2001MultiList,
				"r2001", // relation
				true, // withKey
				false, // withSecDesc
				false, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r2001MultiList;
	}

	public List getR2002Options() {
		this.r2002List = createOptions(
				this.r2002List,
				"r2002", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);

		return this.r2002List;
	}
	
	public List getR2002MultiOptions() {
		this.r2002MultiList = createMultiOptions(
				this.r2002MultiList,
				"r2002", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);

		return this.r2002MultiList;
	}

	public List getR2003Options() {
		this.r2003List = createOptions(
				this.r2003List,
				"r2003", // relation
				true, // withKey
				true, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r2003List;
		}
	
	public List getR2003MultiOptions(){
		
		this.r2003MultiList = createMultiOptions(
				this.r2003MultiList,
				"r2003", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r2003MultiList;
		}

	public List getR2004Options(){
		this.r2004List = createOptions(
				this.r2004List,
				"r2004", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		
		return this.r2004List;
		
	}
		
	/**
	 * The result comes straight from r2005Options with every argument null. This getter stores
	 * nothing in a field.
	 */
	public List getR2005Options() {
		return r2005Options(
				null,
				null,
				null,
				null,
				null
			);
	}
	
	/**
	 * The only single-select call in this class that passes withKey as false.
	 */
	public List getR2006Options() {
	    this.r2006List = createOptions(
				this.r2006List,
				"r2006", // relation
				false, // withKey
				false, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r2006List;
	}
	
	public List getR2007Options() {
		this.r2007List = createOptions(
				this.r2007List,
				"r2007", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		
		return this.r2007List;
	}
	
	public List getR2008Options() {
		this.r2008List = createOptions(
				this.r2008List,
				"r2008", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		
		return this.r2008List;
	}
	public List getR2009Options() {
		this.r2009List = createOptions(
				this.r2009List,
				"r2009", // relation
				true, // withKey
				true, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r2009List;
	}
	
	public List getR2010Options() {
		this.r2010List = createOptions(
				this.r2010List,
				"r2010", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	
		return this.r2010List;
	}
	
	public List getR2011Options() {
		this.r2011List = createOptions(
				this.r2011List,
				"r2011", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);		
		return this.r2011List;
	}
	
	public List getR2012MultiOptions() {
		this.r2012MultiList = createMultiOptions(
				this.r2012MultiList,
				"r2012", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);		
		return this.r2012MultiList;
	}
	
	public List getR2014MultiOptions() {
		this.r2014MultiList = createMultiOptions(
				this.r2014MultiList,
				"r2014", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);		
		return this.r2014MultiList;
	}
	
	public List getR3001Options() {
		return this.r3001List = createOptions(
				this.r3001List,
				"r3001", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	public List getR3001MultiOptions() {
		return this.r3001MultiList = createMultiOptions(
				this.r3001MultiList,
				"r3001", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}


	public List getR3002Options() {
		return this.r3002List = createOptions(
				this.r3002List,
				"r3002", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	public List getR3002MultiOptions() {
		return this.r3002MultiList = createMultiOptions(
				this.r3002MultiList,
				"r3002", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}

	
	public List getR3003Options() {
		return this.r3003List = createOptions(
				this.r3003List,
				"r3003", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	public List getR3003MultiOptions() {
		return this.r3003MultiList = createMultiOptions(
				this.r3003MultiList,
				"r3003", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	public List getR3004Options() {
		return this.r3004List = createOptions(
				this.r3004List,
				"r3004", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		
	}
	
	public List getR3005Options() {
		return this.r3005List = createOptions(
				this.r3005List,
				"r3005", // relation
				true, // withKey
				true, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);

	}
	
	public List getR3006Options() {
		return this.r3006List = createOptions(
				this.r3006List,
				"r3006", // relation
				true, // withKey
				true, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
				
	}
	
	public List getR3007Options() {
		return this.r3007List = createOptions(
				this.r3007List,
				"r3007", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);

				
	}

	
	public List getR3008Options() {
		return this.r3008List = createOptions(
				this.r3008List,
				"r3008", // relation
				true, // withKey
				true, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		
	}

	
	public List getR3009Options() {
		return this.r3009List = createOptions(
				this.r3009List,
				"r3009", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);

		
	}
	
	
	public List getR3011Options() {
		return this.r3011List = createOptions(
				this.r3011List,
				"r3011", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		
	}

	
	
	public List getR3010Options() {
		return this.r3010List = createOptions(
				this.r3010List,
				"r3010", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);

		
	}
	
	
	public List getR3012Options() {
		return this.r3012List = createOptions(
				this.r3012List,
				"r3012", // relation
				true, // withKey
				true, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		
	}
	
	public List getR4001Options() {
		return this.r4001List = createOptions(
				this.r4001List,
				"r4001", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	/**
	 * Differs from getR4001Options only in withLongText. The long-text list is held in
	 * r4001LTextList, apart from the plain list in r4001List.
	 */
	public List getR4001OptionsLText() {
		return this.r4001LTextList = createOptions(
				this.r4001LTextList,
				"r4001", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				true, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	public List getR4002Options() {
		return this.r4002List = createOptions(
				this.r4002List,
				"r4002", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	public List getR4003Options() {
		return this.r4003List = createOptions(
				this.r4003List,
				"r4003", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	public List getR4003MultiOptions() {
		return this.r4003MultiList = createMultiOptions(
				this.r4003MultiList,
				"r4003", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}

	
	public List getR4004Options() {
		return this.r4004List = createOptions(
				this.r4004List,
				"r4004", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
	}
	
	
	/**
	 * Keeps one list per index, so each index holds its own state for relation r4005. The array is
	 * sized before the slot is read, because reading this.r4005List[index] first would fail on the
	 * first call while the array is still null.
	 */
	public List getR4005Options(int index) {
		updateR4005ArraySize(index);
		this.r4005List[index] = createOptions(
				this.r4005List[index],
				"r4005", // relation 
				true, // withKey
				false, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);

		return r4005List[index];
	}
	
	// Creates the cache array on first use and doubles it once when index lies beyond its end.
	private void updateR4005ArraySize(int index) {
		// On the first call the array gets DEFAULT_R4005_LIST_SIZE slots whatever index is passed,
		// so that call must use an index from 0 to 3. Each later call grows the array by at most
		// one doubling. From length 4, index 6 gives length 8, but index 9 also gives only length
		// 8 and then fails at the array access. Requested indexes must stay below twice the
		// current length, and negative indexes are never handled.
		if (r4005List == null) {
			r4005List = new List[DEFAULT_R4005_LIST_SIZE];

		} else if (index >= r4005List.length) {
			// Arrays.copyOf keeps the lists already built at their indexes and fills the new slots
			// with null. Those slots are built the next time their index is requested.
			r4005List = Arrays.copyOf(r4005List, r4005List.length * 2);
		}
	}
	
	
	/**
	 * Not indexed, unlike getR4005Options, so every caller of this getter shares r4005MultiList.
	 */
	public List getR4005MultiOptions() {
		this.r4005MultiList = createMultiOptions(
				this.r4005MultiList,
				"r4005", // relation
				true, // withKey
				false, // withSecDesc
				true, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return r4005MultiList;
	}
	

	/**
	 * Same indexed scheme as getR4005Options. The fifth argument is false here, while r4005 and
	 * r4007 pass true.
	 */
	public List getR4006Options(int index) {
		updateR4006ArraySize(index);
		this.r4006List[index] = createOptions(
				this.r4006List[index],
				"r4006", // relation
				true, // withKey
				false, // withSecDesc
				false, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);

		return r4006List[index];
	} 

	/**
	 * Same sizing rule as for r4005. On first use there are DEFAULT_R4006_LIST_SIZE slots, so the
	 * first index must be 0 to 3. After that there is at most one doubling per call, so an index
	 * must stay below twice the current length.
	 */
	private void updateR4006ArraySize(int index) {
		if (r4006List == null) {
			r4006List = new List[DEFAULT_R4006_LIST_SIZE];

		} else if (index >= r4006List.length) {
			r4006List = Arrays.copyOf(r4006List, r4006List.length * 2);
		}
	}

	/**
	 * Returns the array capacity, not the number of lists built. After one call with index 0 it is
	 * 4, and after a later call with index 5 it is 8, even though slots 1 to 4, 6 and 7 may still
	 * be null. It is 0 only before the first getR4006Options call.
	 */
	public int getR4006ListSize() {
		if (r4006List == null) {
			return 0;
		}
		return r4006List.length;
	}
	
	/**
	 * Not indexed, unlike getR4006Options. withValue is false here, as in the multi getters for
	 * r1001 and r2001.
	 */
	public List getR4006MultiOptions() {
		this.r4006MultiList = createMultiOptions(
				this.r4006MultiList,
				"r4006", // relation
				true, // withKey
				false, // withSecDesc
				false, // withValue
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return r4006MultiList;
	}
	
	/**
	 * Valid indexes are 0 to 3, because updateR4007ArraySize only creates a four-slot array and
	 * never enlarges it.
	 */
	public List getR4007Options(int index) {
		updateR4007ArraySize(index);
		this.r4007List[index] = createOptions(
				this.r4007List[index],
				"r4007", // relation 
				true, // withKey
				false, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		// Returns the slot just written, which is the same list createOptions returned for this
		// index.
		return r4007List[index];
	}

	/**
	 * This helper only creates the array and never grows it, so getR4007Options accepts indexes 0
	 * to 3 only. Index 4 or a negative index throws ArrayIndexOutOfBoundsException at the array
	 * access.
	 */
	private void updateR4007ArraySize(int index) {
		if (r4007List == null) {
			r4007List = new List[4];

		}
	}
		
	
	public List getR4008Options() {
		this.r4008List = createOptions(
				this.r4008List,
				"r4008", // relation
				true, // withKey
				false, // withSecDesc
				true, // pureWithSecDesc
				false, // withLongText
				null, // param1
				null, // param2
				false, // distinct
				null, // sortby
				null, // datenart
				null, // m52
				null, // adate
				null, // ibjahr (YEAR)
				null, // ganl
				null, // refanl
				null // refkey
		);
		return this.r4008List;
	}
	
	/**
	 * The no-argument getters from here on delegate to the method of the matching name and pass
	 * null for every parameter. None of them writes a field itself.
	 */
	public List getIBenAkzMultiOptions() {
		return iBenAkzMultiOptions(null);
	}
	
	public List getIBenAstnrMultiOptions() {
		return iBenAstnrMultiOptions();
	}
	
	public List getIBenGkznrMultiOptions() {
		return iBenGkznrMultiOptions();
	}
	
	public List getSArbJahrOptions() {
		return sArbJahrOptions(null);
	} 
	
	public List getPBetriebJahrOptions() {
		return pBetriebJahrOptions(null);
	} 
	
	public List getGGfaJahrOptions() {
		return gGfaJahrOptions(null);
	} 

	public List getEBetrstJahrOptions() {
		return eBetrstJahrOptions(null);
	}
	
	/**
	 * Both refkey and refanl are null here, so no reference filter is passed.
	 */
	public List getEBetrstQuelleOptions() {
		return eBetrstQuelleOptions(
				null, // refkey
				null // refanl
			);
	}
	
	public List getECopyAnlnrOptions() {
		return eCopyAnlnrOptions(null);
	}
	
	public List getECopyAnnrOptions() {
		return eCopyAnnrOptions(null);
	}
	
	/**
	 * suchObject, modul, userObject, jahr and bland are all passed as null.
	 */
	public List getEStoffsucheOptions() {
		return eStoffsucheOptions(
				null, // suchObject
				null, // modul
				null, // userObject
				null, // jahr
				null // bland
			);
	}
	
	public List getSQueAnlnrOptions() {
		return sQueAnlnrOptions(null);
	}	
	
	public List getRRolleOptions() {
		return rRolleOptions(null);
	}
	
	public List getRRolleMultiOptions() {
		return rRolleMultiOptions(null);
	}
	


  /**
   * Getters without parameters follow the JavaBeans naming rule, so each one is readable as a
   * property such as "stammdatenSuchtyp01Options". All of them pass the same flags and no user,
   * rights or year context, so they differ only in the key.
   */
  public List getStammdatenSuchtyp01Options() {
    stammdatenSuchtyp01List=createOptions(stammdatenSuchtyp01List, "f_stammdatensuchtyp01",true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenSuchtyp01List;
  }

  public List getStammdatenSuchtyp02Options() { 
    stammdatenSuchtyp02List=createOptions(stammdatenSuchtyp02List, "f_stammdatensuchtyp02",true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenSuchtyp02List;
  }

  public List getStammdatenXmlaktion03Options() {  
    stammdatenXmlaktion03List=createOptions(stammdatenXmlaktion03List, "f_stammdatenxmlaktion03",true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenXmlaktion03List;
  }
  
  public List getStammdatenXmlaktion04Options() {
    stammdatenXmlaktion04List=createOptions(stammdatenXmlaktion04List, "f_stammdatenxmlaktion04", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenXmlaktion04List;
  }
  
  public List getStammdatenLoeschtyp05Options() {
    stammdatenLoeschtyp05List=createOptions(stammdatenLoeschtyp05List, "f_stammdatenloeschtyp05", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenLoeschtyp05List;
  }
  
 
  public List getStammdatenXmlaktion06Options() {
    stammdatenXmlaktion06List=createOptions(stammdatenXmlaktion06List, "f_stammdatenxmlaktion06", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return stammdatenXmlaktion06List;
  }
  
  public List getPrtrSuchtyp01Options() {
    prtrSuchtyp01List=createOptions(prtrSuchtyp01List, "f_prtrsuchtyp01", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrSuchtyp01List;
  }
  
  public List getPrtrSuchtyp02Options() {
    prtrSuchtyp02List=createOptions(prtrSuchtyp02List, "f_prtrsuchtyp02", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrSuchtyp02List;
  }
  
  public List getPrtrAbrueckgabe03Options() {
    prtrAbrueckgabe03List=createOptions(prtrAbrueckgabe03List, "f_prtrabrueckgabe03", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrAbrueckgabe03List;
  }
  
  public List getPrtrSuchtyp04Options() {
    prtrSuchtyp04List=createOptions(prtrSuchtyp04List, "f_prtrsuchtyp04", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrSuchtyp04List;
  }
  
  public List getPrtrXmlaktion05Options() {
    prtrXmlaktion05List=createOptions(prtrXmlaktion05List, "f_prtrxmlaktion05", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrXmlaktion05List;
  }

  public List getPrtrXmlaktion06Options() {
    prtrXmlaktion06List=createOptions(prtrXmlaktion06List, "f_prtrxmlaktion06",true, false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrXmlaktion06List;
  }
  
  public List getPrtrLoeschtyp07Options() {
    prtrLoeschtyp07List=createOptions(prtrLoeschtyp07List, "f_prtrloeschtyp07", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrLoeschtyp07List;
  }
  
  public List getPrtrXmlaktion08Options() {
    prtrXmlaktion08List=createOptions(prtrXmlaktion08List, "f_prtrxmlaktion08", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrXmlaktion08List;
  }
  
  public List getPrtrXmlaktion09Options() {
    prtrXmlaktion09List=createOptions(prtrXmlaktion09List, "f_prtrxmlaktion09", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrXmlaktion09List;
  }

  public List getPrtrXmlaktion10Options() {
    prtrXmlaktion10List=createOptions(prtrXmlaktion10List, "f_prtrxmlaktion10", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrXmlaktion10List;
  }
  
  public List getGfaSuchtyp01Options() {
    gfaSuchtyp01List=createOptions(gfaSuchtyp01List, "f_gfasuchtyp01", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaSuchtyp01List;
  }
  
  public List getGfaSuchtyp02Options() {
    gfaSuchtyp02List=createOptions(gfaSuchtyp02List, "f_gfasuchtyp02", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaSuchtyp02List;
  }
  
  public List getGfaAbrueckgabe03Options() {
    gfaAbrueckgabe03List=createOptions(gfaAbrueckgabe03List, "f_gfaabrueckgabe03", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaAbrueckgabe03List;
  }
  
  public List getGfaSuchtyp04Options() {
    gfaSuchtyp04List=createOptions(gfaSuchtyp04List, "f_gfasuchtyp04", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaSuchtyp04List;
  }
  
  public List getGfaXmlaktion05Options() {
    gfaXmlaktion05List=createOptions(gfaXmlaktion05List, "f_gfaxmlaktion05", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaXmlaktion05List;
  }

  public List getGfaXmlaktion06Options() {
    gfaXmlaktion06List=createOptions(gfaXmlaktion06List, "f_gfaxmlaktion06", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaXmlaktion06List;
  }
  
  public List getGfaLoeschtyp07Options() {
    gfaLoeschtyp07List=createOptions(gfaLoeschtyp07List, "f_gfaloeschtyp07", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaLoeschtyp07List;
  }
  
  public List getGfaXmlaktion08Options() {
    gfaXmlaktion08List=createOptions(gfaXmlaktion08List, "f_gfaxmlaktion08", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaXmlaktion08List;
  }
  
  public List getGfaXmlaktion09Options() {
    gfaXmlaktion09List=createOptions(gfaXmlaktion09List, "f_gfaxmlaktion09",true, false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaXmlaktion09List;
  }
  
  public List getGfaXmlaktion10Options() {
    gfaXmlaktion10List=createOptions(gfaXmlaktion10List, "f_gfaxmlaktion10", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaXmlaktion10List;
  }
  
  public List getE11Suchtyp01Options() {
    e11Suchtyp01List=createOptions(e11Suchtyp01List, "f_e11suchtyp01",true, false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Suchtyp01List;
  }
  
  public List getE11Suchtyp02Options() {
    e11Suchtyp02List=createOptions(e11Suchtyp02List, "f_e11suchtyp02", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Suchtyp02List;
  }
  
  public List getE11Abrueckgabe03Options() {
    e11Abrueckgabe03List=createOptions(e11Abrueckgabe03List, "f_e11abrueckgabe03", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Abrueckgabe03List;
  }
  
  public List getE11Suchtyp04Options() {
    e11Suchtyp04List=createOptions(e11Suchtyp04List, "f_e11suchtyp04", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Suchtyp04List;
  }
  
  public List getE11Xmlaktion05Options() {
    e11Xmlaktion05List=createOptions(e11Xmlaktion05List, "f_e11xmlaktion05", true,false,false,false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Xmlaktion05List;
  }
  
  public List getE11Xmlaktion06Options() {
    e11Xmlaktion06List=createOptions(e11Xmlaktion06List, "f_e11xmlaktion06",true, false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Xmlaktion06List;
  }
  
  public List getE11Loeschtyp07Options() {
    e11Loeschtyp07List=createOptions(e11Loeschtyp07List, "f_e11loeschtyp07", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Loeschtyp07List;
  }
  
  public List getE11Xmlaktion08Options() {
    e11Xmlaktion08List=createOptions(e11Xmlaktion08List, "f_e11xmlaktion08",true, false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Xmlaktion08List;
  }
  
  public List getE11Xmlaktion09Options() {
    e11Xmlaktion09List=createOptions(e11Xmlaktion09List, "f_e11xmlaktion09", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return e11Xmlaktion09List;
  }
   
  /**
   * The export lists and the Abfrageart list use the same context-free flag pattern as the search
   * and action lists above.
   */
  public List getStammExportOptions() {
    stammExportList=createOptions(stammExportList, "f_stammexport", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return stammExportList;
  }
  
  public List getPrtrExportOptions() {
    prtrExportList=createOptions(prtrExportList, "f_prtrexport", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return prtrExportList;
  }
  
  public List getGfaExportOptions() {
    gfaExportList=createOptions(gfaExportList, "f_gfaexport", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return gfaExportList;
  }
  
  public List getAuswertungAbfrartOptions() {
    auswertungAbfrartList=createOptions(auswertungAbfrartList, "f_auswertungabfrart", true,false,false, false, null, null, false, null, null, null, null, null, null, null, null);
    return auswertungAbfrartList;
  }
  
 
  /**
   * The result is not stored in a field, so nothing from an earlier call is passed in and the bean
   * keeps no copy.
   */
  public List getAuswertungArtOptions() {
    return auswertungArtOptions();
  }
      
  /**
   * Called with all three arguments null. This property therefore always gets the context-free
   * variant, and callers needing arguments must go through the helper directly.
   */
  public List getModulwechselOptions() {
    return modulwechselOptions(null, null, null);
  }
      
  /**
   * Unlike the other stored lists, the held value is not handed back in, so each call starts from
   * scratch and overwrites it.
   */
  public List getUebergabeOptions() {
    uebergabeList=uebergabeOptions();
    return uebergabeList;
  }
 
  /**
   * Getters taking arguments are not JavaBean properties and must be invoked as methods. The year
   * and end-date strings go into the two slots right after the context title. The helper's
   * signature has several adjacent String parameters, so a swapped argument still compiles and
   * only shows up as a wrong list.
   */
  public List getR0001Options(UserObject userObject, String jahrerw, String blandenddat) {
    r0001List=createOptions(r0001List, "r0001", true,false,false, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r0001List;
  }

  /**
   * The only single-select getter that forwards a rights bean, the own-entries flag and a context
   * title; every other getter passes null, false, null there. Its second and third flags are both
   * true, a pattern shared only with r1002, r1004 and r1008.
   */
  public List getR0002Options(UserObject userObject, RechteBean rechteBean, boolean showOnlyOwn, String contextTitle, String jahrerw , String blandenddat) {
    r0002List=createOptions(r0002List, "r0002", true,true,true, false, userObject, rechteBean, showOnlyOwn, contextTitle, jahrerw, blandenddat, null, null, null, null, null);
    return r0002List;
  }

  /**
   * The multi-select builder takes three flags instead of four. The boolean after the three flags
   * here is showOnlyOwn, not a fourth flag.
   */
  public List getR0002MultiOptions(UserObject userObject,RechteBean rechteBean, boolean showOnlyOwn, String contextTitle, String jahrerw, String blandenddat) {
    r0002MultiList=createMultiOptions(r0002MultiList, "r0002", true,false,true, userObject, rechteBean, showOnlyOwn, contextTitle, jahrerw, blandenddat, null, null, null, null, null);
    return r0002MultiList;
  }

  public List getR0051Options(UserObject userObject, String jahrerw, String blandenddat) {
    r0051List=createOptions(r0051List, "r0051", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r0051List;
  }

  /**
   * Each Multi getter stores into its own field, so selecting from the single and the multi list
   * for the same key never overwrites the other's list.
   */
  public List getR0051MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r0051MultiList=createMultiOptions(r0051MultiList, "r0051", true,false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r0051MultiList;
  }

  public List getR1001Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1001List=createOptions(r1001List, "r1001", true,false,false, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1001List;
  }

  public List getR1001MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1001MultiList=createMultiOptions(r1001MultiList, "r1001", true,false,false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1001MultiList;
  }

  public List getR1002Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1002List=createOptions(r1002List, "r1002", true,true,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1002List;
  }

  public List getR1002MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1002MultiList=createMultiOptions(r1002MultiList, "r1002", true,false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1002MultiList;
  }

  public List getR1003Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1003List=createOptions(r1003List, "r1003", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1003List;
  }
  
  /**
   * Same key and flags as getR1003Options. Only the target field differs, giving a second
   * independent list for the same key.
   */
  public List getR1003_2Options(UserObject userObject, String jahrerw, String blandenddat) {
	    r1003_2List=createOptions(r1003_2List, "r1003", true,false,true, false, userObject, null, false, null, jahrerw,blandenddat, null, null, null, null, null);
	    return r1003_2List;
  }

  public List getR1003MultiOptions(UserObject userObject, String jahrerw, String blandenddat) { 
    r1003MultiList=createMultiOptions(r1003MultiList, "r1003", true, false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1003MultiList;
  }
  
  public List getR1004Options(UserObject userObject, String jahrerw, String blandenddat) { 
    r1004List=createOptions(r1004List, "r1004", true, true,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1004List;
  }
  
  public List getR1004MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1004MultiList=createMultiOptions(r1004MultiList, "r1004", true,false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1004MultiList;
  }
  
  public List getR1005Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1005List=createOptions(r1005List, "r1005", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1005List;
  }
  
  /**
   * r1006 has only a multi-select getter and no single-select counterpart.
   */
  public List getR1006MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1006MultiList=createMultiOptions(r1006MultiList, "r1006", true,false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1006MultiList;
  }
 
  public List getR1007Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1007List=createOptions(r1007List, "r1007", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1007List;
  }
  
  public List getR1008Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1008List=createOptions(r1008List, "r1008", true,true,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1008List;
  }
  
  public List getR1009Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1009List=createOptions(r1009List, "r1009", true, false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1009List;
  }
  
  public List getR1010Options(UserObject userObject, String jahrerw, String blandenddat) { 
    r1010List=createOptions(r1010List, "r1010", true, false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1010List;
  }
  public List getR1010MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1010MultiList=createMultiOptions(r1010MultiList, "r1010", true, false, true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1010MultiList;
  }
  
  public List getR1011Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1011List=createOptions(r1011List, "r1011", true, false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1011List;
  }
  
  public List getR1101Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1101List=createOptions(r1101List, "r1101", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1101List;
  }
   
  /**
   * Shares r1101List with the three-argument overload. Whichever variant ran last decides what the
   * field holds and what is passed in next time, so a filtered list can be handed to an unfiltered
   * call and vice versa. The two filters go into the last two slots.
   */
  public List getR1101Options(UserObject userObject,String jahrerw, String blandenddat, String bvrfilter, String gemfilter) {
    r1101List = createOptions(r1101List, "r1101", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, bvrfilter, gemfilter);
	return r1101List;
	}

  public List getR1101MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1101MultiList=createMultiOptions(r1101MultiList, "r1101", true, false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1101MultiList;
  }

  
  public List getR1102Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1102List=createOptions(r1102List, "r1102", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1102List;
  }
  
  /**
   * Shares r1102List with the unfiltered overload, with the same last-caller-wins effect on the
   * stored list.
   */
  public List getR1102Options(UserObject userObject, String jahrerw, String blandenddat, String bvrfilter, String gemfilter) {
	    r1102List=createOptions(r1102List, "r1102", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, bvrfilter, gemfilter);
	    return r1102List;
  }

  public List getR1102MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1102MultiList=createMultiOptions(r1102MultiList, "r1102", true, false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1102MultiList;
  }
 
  public List getR1103Options(UserObject userObject, String jahrerw, String blandenddat) {
    r1103List=createOptions(r1103List, "r1103", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1103List;
  }
  
  /**
   * Shares r1103List with the unfiltered overload, with the same last-caller-wins effect on the
   * stored list.
   */
  public List getR1103Options(UserObject userObject, String jahrerw, String blandenddat, String bvrfilter, String gemfilter) {
	    r1103List=createOptions(r1103List, "r1103", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, bvrfilter, gemfilter);
	    return r1103List;
  }

  public List getR1103MultiOptions(UserObject userObject, String jahrerw, String blandenddat) {
    r1103MultiList=createMultiOptions(r1103MultiList, "r1103", true, false,true, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
    return r1103MultiList;
  }

  /**
   * r1105 and r1106 pass false as the third flag, like r0001 and r1001, unlike most other r-keys.
   */
  public List getR1105Options(UserObject userObject, String jahrerw, String blandenddat) {
     r1105List=createOptions(r1105List, "r1105", true,false,false, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
     return r1105List;
  }

  
  public List getR1106Options(UserObject userObject, String jahrerw, String blandenddat) {
	     r1106List=createOptions(r1106List, "r1106", true,false,false, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
	     return r1106List;
  }
  
   public List getR1201Options(UserObject userObject, String jahrerw, String blandenddat) {
     r1201List=createOptions(r1201List, "r1201", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, null, null, null, null, null);
     return r1201List;
  }
   
   /**
    * bvcode goes into the slot directly after the end date, not into the filter slots used by the
    * r1101 to r1103 overloads. Both r1201 getters write r1201List, so the one called last
    * determines the stored list.
    */
   public List getR1201Options(UserObject userObject, String jahrerw, String blandenddat, String bvcode) {
	     r1201List=createOptions(r1201List, "r1201", true,false,true, false, userObject, null, false, null, jahrerw, blandenddat, bvcode, null, null, null, null);
	     return r1201List;
	  }



    /**
     * Every stored-list getter follows this pattern. The current field value goes into
     * createOptions and the returned list is written back, so the field and the return value are
     * always the same object. Passing the field rather than null is what lets createOptions see
     * the previous result.
     */
    public List getR1315Options(final UserObject userObject, final String jahr, final String bland, final String join, final String where) {
        r1315List = createOptions(r1315List, "r1315", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, join, where);
        return r1315List;
    }

    public List getR1316Options(final UserObject userObject, final String jahr, final String bland, final String join, final String where) {
        r1316List = createOptions(r1316List, "r1316", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, join, where);
        return r1316List;
    }

    /**
     * Returns the delegate's result directly. Nothing is stored in a field, so every call yields
     * whatever the delegate returns at that moment.
     */
    public List getR1321MediumOptions(final UserObject userObject, final String jahr, final String bland, final String nrprtr) {
        return r1321MediumOptions(userObject, jahr, bland, nrprtr);
    }

    public List getR1321BverfahOptions(final UserObject userObject, final String jahr, final String bland, final String nrprtr, final String medium) {
        return r1321BverfahOptions(userObject, jahr, bland, nrprtr, medium);
    }

    public List getR1321StoffOptions(final UserObject userObject, final String jahr, final String bland, final String nrprtr, final String nrverfah) {
        return r1321StoffOptions(userObject, jahr, bland, nrprtr, nrverfah);
    }

    /**
     * Unlike most r-keys, the third flag is false here, and also in the matching multi getter
     * below. Keep the flags per key as they are when copying this pattern.
     */
    public List getR2001Options(final UserObject userObject, final String jahr, final String bland) {
        r2001List = createOptions(r2001List, "r2001", true, false, false, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2001List;
    }

    public List getR2001MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r2001MultiList = createMultiOptions(r2001MultiList, "r2001", true, false, false, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r2001MultiList;
    }

    public List getR2002Options(final UserObject userObject, final String jahr, final String bland) {
        r2002List = createOptions(r2002List, "r2002", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2002List;
    }

    public List getR2002MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r2002MultiList = createMultiOptions(r2002MultiList, "r2002", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r2002MultiList;
    }

    public List getR2003Options(final UserObject userObject, final String jahr, final String bland) {
        // The second flag is true only for r2003, r2009, r3005, r3006, r3008 and r3012. All other
        // keys pass false.
        r2003List = createOptions(r2003List, "r2003", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2003List;
    }

    public List getR2003MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r2003MultiList = createMultiOptions(r2003MultiList, "r2003", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r2003MultiList;
    }

    /**
     * Shares r2003List with the two-argument overload. Whichever overload ran last determines the
     * list the next call of either one passes into createOptions.
     */
    public List getR2003Options(final UserObject userObject, final String jahr, final String bland, final String join, final String where) {
        r2003List = createOptions(r2003List, "r2003", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, join, where);
        return r2003List;
    }

    public List getR2004Options(final UserObject userObject, final String jahr, final String bland) {
        r2004List = createOptions(r2004List, "r2004", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2004List;
    }

    /**
     * The schl value goes into the thirteenth argument, which every other call leaves null. The
     * result replaces the list the two-argument overload stored in r2004List, because both use
     * that field.
     */
    public List getR2004Options(final UserObject userObject, final String jahr, final String bland, final String schl) {
        r2004List = createOptions(r2004List, "r2004", true, false, true, false, userObject, null, false, null, jahr, bland, schl, null,
                null, null, null);
        return r2004List;
    }

    public List getR2005Options(final UserObject userObject, final String jahr, final String bland, final String refmed, final String refpstf) {
        return r2005Options(userObject, jahr, bland, refmed, refpstf);
    }

    /**
     * r2006 is the only r-key with the first flag false. Both overloads pass it that way.
     */
    public List getR2006Options(final UserObject userObject, final String jahr, final String bland) {
        r2006List = createOptions(r2006List, "r2006", false, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2006List;
    }

    /**
     * Writes the same r2006List field as the overload without where. A call with a filter replaces
     * the unfiltered list, and the reverse also holds.
     */
    public List getR2006Options(final UserObject userObject, final String jahr, final String bland, final String where) {
        r2006List = createOptions(r2006List, "r2006", false, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, where);
        return r2006List;
    }

    public List getR2007Options(final UserObject userObject, final String jahr, final String bland) {
        r2007List = createOptions(r2007List, "r2007", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2007List;
    }

    public List getR2008Options(final UserObject userObject, final String jahr, final String bland) {
        r2008List = createOptions(r2008List, "r2008", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2008List;
    }

    public List getR2009Options(final UserObject userObject, final String jahr, final String bland) {
        r2009List = createOptions(r2009List, "r2009", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2009List;
    }

    public List getR2010Options(final UserObject userObject, final String jahr, final String bland) {
        r2010List = createOptions(r2010List, "r2010", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2010List;
    }

    public List getR2011Options(final UserObject userObject, final String jahr, final String bland) {
        r2011List = createOptions(r2011List, "r2011", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r2011List;
    }

    /**
     * Shares r2011List with the overload without where, so the last call of either determines the
     * stored list.
     */
    public List getR2011Options(final UserObject userObject, final String jahr, final String bland, final String where) {
        r2011List = createOptions(r2011List, "r2011", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, where);
        return r2011List;
    }

    public List getR2012MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r2012MultiList = createMultiOptions(r2012MultiList, "r2012", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r2012MultiList;
    }

    /**
     * Shares r2012MultiList with the overload without where. A filtered call replaces the
     * unfiltered result.
     */
    public List getR2012MultiOptions(final UserObject userObject, final String jahr, final String bland, final String where) {
        r2012MultiList = createMultiOptions(r2012MultiList, "r2012", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, where);
        return r2012MultiList;
    }

    public List getR2014MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r2014MultiList = createMultiOptions(r2014MultiList, "r2014", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r2014MultiList;
    }

    /**
     * Shares r2014MultiList with the overload without where. A filtered call replaces the
     * unfiltered result.
     */
    public List getR2014MultiOptions(final UserObject userObject, final String jahr, final String bland, final String where) {
        r2014MultiList = createMultiOptions(r2014MultiList, "r2014", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, where);
        return r2014MultiList;
    }

    public List getR3001Options(final UserObject userObject, final String jahr, final String bland) {
        r3001List = createOptions(r3001List, "r3001", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3001List;
    }

    public List getR3001MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r3001MultiList = createMultiOptions(r3001MultiList, "r3001", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r3001MultiList;
    }

    public List getR3002Options(final UserObject userObject, final String jahr, final String bland) {
        r3002List = createOptions(r3002List, "r3002", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3002List;
    }

    /**
     * Shares r3002List with the two-argument overload, although only this one passes join and
     * where. The stored list reflects whichever call ran last.
     */
    public List getR3002Options(final UserObject userObject, final String jahr, final String bland, final String join, final String where) {
        r3002List = createOptions(r3002List, "r3002", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, join, where);
        return r3002List;
    }

    public List getR3002MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r3002MultiList = createMultiOptions(r3002MultiList, "r3002", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r3002MultiList;
    }

    public List getR3003Options(final UserObject userObject, final String jahr, final String bland) {
        r3003List = createOptions(r3003List, "r3003", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3003List;
    }

    public List getR3003MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r3003MultiList = createMultiOptions(r3003MultiList, "r3003", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r3003MultiList;
    }

    public List getR3004Options(final UserObject userObject, final String jahr, final String bland) {
        r3004List = createOptions(r3004List, "r3004", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3004List;
    }

    public List getR3005Options(final UserObject userObject, final String jahr, final String bland) {
        r3005List = createOptions(r3005List, "r3005", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3005List;
    }

    public List getR3006Options(final UserObject userObject, final String jahr, final String bland) {
        r3006List = createOptions(r3006List, "r3006", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3006List;
    }

    public List getR3007Options(final UserObject userObject, final String jahr, final String bland) {
        r3007List = createOptions(r3007List, "r3007", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3007List;
    }

    public List getR3008Options(final UserObject userObject, final String jahr, final String bland) {
        r3008List = createOptions(r3008List, "r3008", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3008List;
    }

    public List getR3009Options(final UserObject userObject, final String jahr, final String bland) {
        r3009List = createOptions(r3009List, "r3009", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3009List;
    }

    public List getR3010Options(final UserObject userObject, final String jahr, final String bland) {
        r3010List = createOptions(r3010List, "r3010", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3010List;
    }

    public List getR3011Options(final UserObject userObject, final String jahr, final String bland) {
        r3011List = createOptions(r3011List, "r3011", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3011List;
    }

    public List getR3012Options(final UserObject userObject, final String jahr, final String bland) {
        r3012List = createOptions(r3012List, "r3012", true, true, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r3012List;
    }

    public List getR4001Options(final UserObject userObject, final String jahr, final String bland) {
        r4001List = createOptions(r4001List, "r4001", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r4001List;
    }

    /**
     * Built with the fourth flag true and stored apart from r4001List, so calling this does not
     * disturb the list getR4001Options keeps.
     */
    public List getR4001OptionsLText(final UserObject userObject, final String jahr, final String bland) {
        r4001LTextList = createOptions(r4001LTextList, "r4001", true, false, true, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r4001LTextList;
    }

    public List getR4002Options(final UserObject userObject, final String jahr, final String bland, final String where) {
        r4002List = createOptions(r4002List, "r4002", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, where);
        return r4002List;
    }

    public List getR4003Options(final UserObject userObject, final String jahr, final String bland) {
        r4003List = createOptions(r4003List, "r4003", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r4003List;
    }

    public List getR4003MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r4003MultiList = createMultiOptions(r4003MultiList, "r4003", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r4003MultiList;
    }

    public List getR4004Options(final UserObject userObject, final String jahr, final String bland) {
        r4004List = createOptions(r4004List, "r4004", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r4004List;
    }

    /**
     * Shares r4004List with the overload without where. A filtered call replaces the unfiltered
     * result.
     */
    public List getR4004Options(final UserObject userObject, final String jahr, final String bland, final String where) {
        r4004List = createOptions(r4004List, "r4004", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, where);
        return r4004List;
    }

    public List getR4005Options(final UserObject userObject, final String jahr, final String bland, final String where, final int index) {
        // Must run before the array is indexed. r4005List starts null, and indexing it unsized or
        // too short throws.
        updateR4005ArraySize(index);
        // Each index keeps its own list, so several r4005 listboxes with different where filters
        // do not overwrite one another. Index 0 and index 3, for example, hold independent
        // results.
        r4005List[index] = createOptions(r4005List[index], "r4005", true, false, true, false, userObject, null, false, null, jahr, bland,
                null, null, null, null, where);
        return r4005List[index];
    }

    public List getR4005MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r4005MultiList = createMultiOptions(r4005MultiList, "r4005", true, false, true, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r4005MultiList;
    }

    public List getR4006Options(final UserObject userObject, final String jahr, final String bland, final String where, final int index) {
        // Must run before the array is indexed, for the same reason as in the r4005 getter.
        updateR4006ArraySize(index);
        // The third flag is false for r4006 here and in its multi getter, unlike r4005 and r4007.
        // Keep it that way when editing.
        r4006List[index] = createOptions(r4006List[index], "r4006", true, false, false, false, userObject, null, false, null, jahr, bland,
                null, null, null, null, where);
        return r4006List[index];
    }

    public List getR4006MultiOptions(final UserObject userObject, final String jahr, final String bland) {
        r4006MultiList = createMultiOptions(r4006MultiList, "r4006", true, false, false, userObject, null, false, null, jahr, bland, null,
                null, null, null, null);
        return r4006MultiList;
    }

    public List getR4007Options(final UserObject userObject, final String jahr, final String bland, final int index) {
        // Sizes r4007List before the slot for this index is read or written.
        updateR4007ArraySize(index);
        r4007List[index] = createOptions(r4007List[index], "r4007", true, false, true, false, userObject, null, false, null, jahr, bland,
                null, null, null, null, null);
        return r4007List[index];
    }

    public List getR4008Options(final UserObject userObject, final String jahr, final String bland) {
        r4008List = createOptions(r4008List, "r4008", true, false, true, false, userObject, null, false, null, jahr, bland, null, null,
                null, null, null);
        return r4008List;
    }

    /**
     * The remaining getters return the delegate's result directly and store nothing in this bean.
     */
    public List getIBenAkzMultiOptions(final UserObject userObject) {
        return iBenAkzMultiOptions(userObject);
    }

    public List getIBenAstnrMultiOptions(final String intkey, final UserObject userObject) {
        return iBenAstnrMultiOptions(intkey, userObject);
    }

    public List getIBenGkznrMultiOptions(final String intkey, final UserObject userObject) {
        return iBenGkznrMultiOptions(intkey, userObject);
    }

    public List getSArbJahrOptions(final UserObject userObject) {
        return sArbJahrOptions(userObject);
    }

    public List getPBetriebJahrOptions(final UserObject userObject) {
        return pBetriebJahrOptions(userObject);
    }

    public List getGGfaJahrOptions(final UserObject userObject) {
        return gGfaJahrOptions(userObject);
    }

    public List getEBetrstJahrOptions(final UserObject userObject) {
        return eBetrstJahrOptions(userObject);
    }

    public List getEBetrstQuelleOptions(final String refkey, final String refanl) {
        return eBetrstQuelleOptions(refkey, refanl);
    }

    public List getECopyAnlnrOptions(final String refkey) {
        return eCopyAnlnrOptions(refkey);
    }

    public List getECopyAnnrOptions(final String refkey) {
        return eCopyAnnrOptions(refkey);
    }

    public List getEStoffsucheOptions(final EStoffsucheObject suchObject, final String modul, final UserObject userObject, final String jahr, final String bland) {
        return eStoffsucheOptions(suchObject, modul, userObject, jahr, bland);
    }

    public List getSQueAnlnrOptions(final String refkey) {
        return sQueAnlnrOptions(refkey);
    }

    /**
     * The RechteBean is passed through as given. This class does not check it for null.
     */
    public List getRRolleOptions(final RechteBean rechteBean) {
        return rRolleOptions(rechteBean);
    }

    public List getRRolleMultiOptions(final RechteBean rechteBean) {
        return rRolleMultiOptions(rechteBean);
    }

    /**
     * The "f_" getters pass the RechteBean and leave checkBearb false with bearb null, except the
     * prtr getters that take them as parameters.
     */
    public List getStammdatenSuchtyp01Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenSuchtyp01List = createOptions(stammdatenSuchtyp01List, "f_stammdatensuchtyp01", true, false, false, false, userObject, rechteBean, false, null,
                jahr, bland, null, null, null, null, null);
        return stammdatenSuchtyp01List;
    }

    public List getStammdatenSuchtyp02Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenSuchtyp02List = createOptions(stammdatenSuchtyp02List, "f_stammdatensuchtyp02", true, false, false, false, userObject, rechteBean, false, null,
                jahr, bland, null, null, null, null, null);
        return stammdatenSuchtyp02List;
    }

    public List getStammdatenXmlaktion03Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenXmlaktion03List = createOptions(stammdatenXmlaktion03List, "f_stammdatenxmlaktion03", true, false, false, false, userObject, rechteBean, false,
                null, jahr, bland, null, null, null, null, null);
        return stammdatenXmlaktion03List;
    }

    public List getStammdatenXmlaktion04Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenXmlaktion04List = createOptions(stammdatenXmlaktion04List, "f_stammdatenxmlaktion04", true, false, false, false, userObject, rechteBean, false,
                null, jahr, bland, null, null, null, null, null);
        return stammdatenXmlaktion04List;
    }

    public List getStammdatenLoeschtyp05Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenLoeschtyp05List = createOptions(stammdatenLoeschtyp05List, "f_stammdatenloeschtyp05", true, false, false, false, userObject, rechteBean, false,
                null, jahr, bland, null, null, null, null, null);
        return stammdatenLoeschtyp05List;
    }

    public List getStammdatenXmlaktion06Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        stammdatenXmlaktion06List = createOptions(stammdatenXmlaktion06List, "f_stammdatenxmlaktion06", true, false, false, false, userObject, rechteBean, false,
                null, jahr, bland, null, null, null, null, null);
        return stammdatenXmlaktion06List;
    }

    public List getPrtrSuchtyp01Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        prtrSuchtyp01List = createOptions(prtrSuchtyp01List, "f_prtrsuchtyp01", true, false, false, false, userObject, rechteBean, false, null, jahr, bland, null,
                null, null, null, null);
        return prtrSuchtyp01List;
    }

    /**
     * Here checkBearb and bearb come from the caller. Passing false with any bearb gives the same
     * call shape as the other "f_" getters except for the bearb value.
     */
    public List getPrtrSuchtyp02Options(final UserObject userObject, final RechteBean rechteBean, final boolean checkBearb, final String bearb, final String jahr,
            final String bland) {
        prtrSuchtyp02List = createOptions(prtrSuchtyp02List, "f_prtrsuchtyp02", true, false, false, false, userObject, rechteBean, checkBearb, bearb, jahr, bland,
                null, null, null, null, null);
        return prtrSuchtyp02List;
    }

    public List getPrtrAbrueckgabe03Options(final UserObject userObject, final RechteBean rechteBean, final boolean checkBearb, final String bearb, final String jahr,
            final String bland) {
        prtrAbrueckgabe03List = createOptions(prtrAbrueckgabe03List, "f_prtrabrueckgabe03", true, false, false, false, userObject, rechteBean, checkBearb, bearb,
                jahr, bland, null, null, null, null, null);
        return prtrAbrueckgabe03List;
    }

    public List getPrtrSuchtyp04Options(final UserObject userObject, final RechteBean rechteBean, final String bearb, final String jahr, final String bland) {
        // Always passes checkBearb as true, so the caller-supplied bearb is always handed on with
        // the check flag set. There is no parameter to turn this off.
        prtrSuchtyp04List = createOptions(prtrSuchtyp04List, "f_prtrsuchtyp04", true, false, false, false, userObject, rechteBean, true, bearb, jahr, bland, null,
                null, null, null, null);
        return prtrSuchtyp04List;
    }

    public List getPrtrXmlaktion05Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        prtrXmlaktion05List = createOptions(prtrXmlaktion05List, "f_prtrxmlaktion05", true, false, false, false, userObject, rechteBean, false, null, jahr, bland,
                null, null, null, null, null);
        return prtrXmlaktion05List;
    }

    public List getPrtrXmlaktion06Options(final UserObject userObject, final RechteBean rechteBean, final String jahr, final String bland) {
        prtrXmlaktion06List = createOptions(prtrXmlaktion06List, "f_prtrxmlaktion06", true, false, false, false, userObject, rechteBean, false, null, jahr, bland,
                null, null, null, null, null);
        return prtrXmlaktion06List;
    }



  // F_PRTRLOESCHTYP07
  public List getPrtrLoeschtyp07Options(UserObject userObject,
                                        RechteBean rechteBean, String jahr, String bland) {
    // The current cached list is handed to createOptions and the field is set to whatever comes
    // back, so the next call passes that result in again. The four flags and trailing nulls here
    // are the same for every F_ list fetched with only jahr and bland.
    prtrLoeschtyp07List = createOptions(prtrLoeschtyp07List, "f_prtrloeschtyp07",
                                        true, false, false, false, userObject, rechteBean, false, null,
                                        jahr, bland, null, null, null, null, null);
    return prtrLoeschtyp07List;
  }

  // F_PRTRXMLAKTION08
  public List getPrtrXmlaktion08Options(UserObject userObject,
                                        RechteBean rechteBean, String jahr, String bland) {
    prtrXmlaktion08List = createOptions(prtrXmlaktion08List,
                                        "f_prtrxmlaktion08", true, false, false, false,
                                        userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return prtrXmlaktion08List;
  }

  // F_PRTRXMLAKTION09
  public List getPrtrXmlaktion09Options(UserObject userObject,
                                        RechteBean rechteBean, boolean checkBearb, String bearb, String jahr,
                                        String bland) {
    // Unlike the 08 and 10 lists, this one forwards checkBearb and bearb to createOptions. The
    // variants without these parameters pass false and null in their place.
    prtrXmlaktion09List = createOptions(prtrXmlaktion09List,
                                        "f_prtrxmlaktion09", true, false, false, false,
                                        userObject, rechteBean, checkBearb, bearb, jahr, bland,
                                        null, null, null, null, null);
    return prtrXmlaktion09List;
  }

  // F_PRTRXMLAKTION10
  public List getPrtrXmlaktion10Options(UserObject userObject,
                                        RechteBean rechteBean, String jahr, String bland) {
    prtrXmlaktion10List = createOptions(prtrXmlaktion10List,
                                        "f_prtrxmlaktion10", true, false, false, false,
                                        userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return prtrXmlaktion10List;
  }

  public List getGfaSuchtyp01Options(UserObject userObject, RechteBean rechteBean,
                                     String jahr, String bland) {
    gfaSuchtyp01List = createOptions(gfaSuchtyp01List, "f_gfasuchtyp01",
                                     true, false, false, false, userObject, rechteBean, false, null,
                                     jahr, bland, null, null, null, null, null);
    return gfaSuchtyp01List;
  }

  public List getGfaSuchtyp02Options(UserObject userObject, RechteBean rechteBean,
                                     boolean checkBearb, String bearb, String jahr,
                                     String bland) {
    // Same pattern as the PRTR 09 list: checkBearb and bearb reach createOptions, while the 01, 05
    // to 08 and 10 getters fix them at false and null.
    gfaSuchtyp02List = createOptions(gfaSuchtyp02List, "f_gfasuchtyp02",
                                     true, false, false, false, userObject,
                                     rechteBean, checkBearb, bearb, jahr, bland,
                                     null, null, null, null, null);
    return gfaSuchtyp02List;
  }

  public List getGfaAbrueckgabe03Options(UserObject userObject,
                                         RechteBean rechteBean, boolean checkBearb, String bearb, String jahr,
                                         String bland) {
    gfaAbrueckgabe03List = createOptions(gfaAbrueckgabe03List,
                                         "f_gfaabrueckgabe03", true, false, false, false,
                                         userObject, rechteBean, checkBearb, bearb, jahr, bland,
                                         null, null, null, null, null);
    return gfaAbrueckgabe03List;
  }

  public List getGfaSuchtyp04Options(UserObject userObject, RechteBean rechteBean,
                                     boolean checkBearb, String bearb, String jahr,
                                     String bland) {
    gfaSuchtyp04List = createOptions(gfaSuchtyp04List, "f_gfasuchtyp04",
                                     true, false, false, false, userObject,
                                     rechteBean, checkBearb, bearb, jahr, bland,
                                     null, null, null, null, null);
    return gfaSuchtyp04List;
  }

  public List getGfaXmlaktion05Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    gfaXmlaktion05List = createOptions(gfaXmlaktion05List,
                                       "f_gfaxmlaktion05", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaXmlaktion05List;
  }

  public List getGfaXmlaktion06Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    gfaXmlaktion06List = createOptions(gfaXmlaktion06List,
                                       "f_gfaxmlaktion06", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaXmlaktion06List;
  }

  public List getGfaLoeschtyp07Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    gfaLoeschtyp07List = createOptions(gfaLoeschtyp07List,
                                       "f_gfaloeschtyp07", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaLoeschtyp07List;
  }

  public List getGfaXmlaktion08Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    gfaXmlaktion08List = createOptions(gfaXmlaktion08List,
                                       "f_gfaxmlaktion08", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaXmlaktion08List;
  }

  public List getGfaXmlaktion09Options(UserObject userObject,
                                       RechteBean rechteBean, boolean checkBearb, String bearb, String jahr,
                                       String bland) {
    gfaXmlaktion09List = createOptions(gfaXmlaktion09List,
                                       "f_gfaxmlaktion09", true, false, false, false,
                                       userObject, rechteBean, checkBearb, bearb, jahr, bland,
                                       null, null, null, null, null);
    return gfaXmlaktion09List;
  }

  public List getGfaXmlaktion10Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    gfaXmlaktion10List = createOptions(gfaXmlaktion10List,
                                       "f_gfaxmlaktion10", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaXmlaktion10List;
  }

  public List getE11Suchtyp01Options(UserObject userObject, RechteBean rechteBean,
                                     String jahr, String bland) {
    e11Suchtyp01List = createOptions(e11Suchtyp01List, "f_e11suchtyp01",
                                     true, false, false, false, userObject, rechteBean, false, null,
                                     jahr, bland, null, null, null, null, null);
    return e11Suchtyp01List;
  }

  public List getE11Suchtyp02Options(UserObject userObject, RechteBean rechteBean,
                                     boolean checkBearb, String bearb, String jahr,
                                     String bland) {
    // The E11 getters mirror the GFA ones flag for flag and differ only in the key and the field
    // they fill.
    e11Suchtyp02List = createOptions(e11Suchtyp02List, "f_e11suchtyp02",
                                     true, false, false, false, userObject,
                                     rechteBean, checkBearb, bearb, jahr, bland,
                                     null, null, null, null, null);
    return e11Suchtyp02List;
  }

  public List getE11Abrueckgabe03Options(UserObject userObject,
                                         RechteBean rechteBean, boolean checkBearb, String bearb, String jahr,
                                         String bland) {
    e11Abrueckgabe03List = createOptions(e11Abrueckgabe03List,
                                         "f_e11abrueckgabe03", true, false, false, false,
                                         userObject, rechteBean, checkBearb, bearb, jahr, bland,
                                         null, null, null, null, null);
    return e11Abrueckgabe03List;
  }

  public List getE11Suchtyp04Options(UserObject userObject, RechteBean rechteBean,
                                     boolean checkBearb, String bearb, String jahr,
                                     String bland) {
    e11Suchtyp04List = createOptions(e11Suchtyp04List, "f_e11suchtyp04",
                                     true, false, false, false, userObject,
                                     rechteBean, checkBearb, bearb, jahr, bland,
                                     null, null, null, null, null);
    return e11Suchtyp04List;
  }

  public List getE11Xmlaktion05Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    e11Xmlaktion05List = createOptions(e11Xmlaktion05List,
                                       "f_e11xmlaktion05", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return e11Xmlaktion05List;
  }

  public List getE11Xmlaktion06Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    e11Xmlaktion06List = createOptions(e11Xmlaktion06List,
                                       "f_e11xmlaktion06", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return e11Xmlaktion06List;
  }

  public List getE11Loeschtyp07Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    e11Loeschtyp07List = createOptions(e11Loeschtyp07List,
                                       "f_e11loeschtyp07", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return e11Loeschtyp07List;
  }

  public List getE11Xmlaktion08Options(UserObject userObject,
                                       RechteBean rechteBean, String jahr, String bland) {
    e11Xmlaktion08List = createOptions(e11Xmlaktion08List,
                                       "f_e11xmlaktion08", true, false, false, false,
                                       userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return e11Xmlaktion08List;
  }

  public List getE11Xmlaktion09Options(UserObject userObject,
                                       RechteBean rechteBean, boolean checkBearb, String bearb, String jahr,
                                       String bland) {
    e11Xmlaktion09List = createOptions(e11Xmlaktion09List,
                                       "f_e11xmlaktion09", true, false, false, false,
                                       userObject, rechteBean, checkBearb, bearb, jahr, bland,
                                       null, null, null, null, null);
    return e11Xmlaktion09List;
  }

  public List getStammExportOptions(UserObject userObject,
                                    RechteBean rechteBean, String jahr, String bland) {
    // The three export lists follow the plain F_ pattern, with no checkBearb or bearb.
    stammExportList = createOptions(stammExportList,
                                    "f_stammexport", true, false, false, false,
                                    userObject, rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return stammExportList;
  }

  public List getPrtrExportOptions(UserObject userObject,
                                   RechteBean rechteBean, String jahr, String bland) {
    prtrExportList = createOptions(prtrExportList,
                                   "f_prtrexport", true, false, false, false, userObject,
                                   rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return prtrExportList;
  }

  public List getGfaExportOptions(UserObject userObject, RechteBean rechteBean,
                                  String jahr, String bland) {
    gfaExportList = createOptions(gfaExportList,
                                  "f_gfaexport", true, false, false, false, userObject,
                                  rechteBean, false, null, jahr, bland, null, null, null, null, null);
    return gfaExportList;
  }

  public List getAuswertungAbfrartOptions(UserObject userObject,
                                          String jahr, String bland) {
    // Unlike every other F_ getter, this one takes no RechteBean and passes null in its place.
    auswertungAbfrartList = createOptions(auswertungAbfrartList,
                                          "f_auswertungabfrart", true, false, false, false,
                                          userObject, null, false, null, jahr, bland,
                                          null, null, null, null, null);
    return auswertungAbfrartList;
  }

  public List getR1003Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext) {
    // The R getters set the third flag to true and pass the three filter strings through, while
    // the join and where slots stay null in this overload.
    r1003List = createOptions(r1003List, "r1003", true, false, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              null, null);
    return r1003List;
  }

  public List getR1003_2Options(UserObject userObject, String jahr,
                                String bland, String filterKeySchl, String filterLikeSchl,
                                String filterLikeKtext) {
    // Uses the same "r1003" key as getR1003Options but caches into r1003_2List. Calling one
    // therefore leaves the other's field untouched.
    r1003_2List = createOptions(r1003_2List, "r1003", true, false, true, false,
                                userObject, null, false, null, jahr, bland,
                                filterKeySchl, filterLikeSchl, filterLikeKtext,
                                null, null);
    return r1003_2List;
  }

  public List getR1004Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext) {
    // Differs from R1003 and R1007 in passing true as the second flag, and R1008 does the same.
    r1004List = createOptions(r1004List, "r1004", true, true, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              null, null);
    return r1004List;
  }

  public List getR1007Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext) {
    r1007List = createOptions(r1007List, "r1007", true, false, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              null, null);
    return r1007List;
  }

  public List getR1007Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext, String where) {
    // This overload writes the same r1007List field as the one without where. The list built with
    // a where clause becomes the value the next call of either overload passes into createOptions.
    r1007List = createOptions(r1007List, "r1007", true, false, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              null, where);
    return r1007List;
  }

  public List getR1008Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext) {
    // The second flag is true here as for R1004. Join and where stay null in this overload.
    r1008List = createOptions(r1008List, "r1008", true, true, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              null, null);
    return r1008List;
  }

  public List getR1008Options(UserObject userObject, String jahr,
                              String bland, String filterKeySchl, String filterLikeSchl,
                              String filterLikeKtext, String join, String where) {
    // Passes join and where through and shares r1008List with the shorter overload. As with R1007,
    // whichever overload ran last decides what the field holds.
    r1008List = createOptions(r1008List, "r1008", true, true, true, false,
                              userObject, null, false, null, jahr, bland,
                              filterKeySchl, filterLikeSchl, filterLikeKtext,
                              join, where);
    return r1008List;
  }

  public List getModulwechselOptions(String modul, Long level0ID,
                                     UserObject userObject) {
    // Not cached: each call delegates straight to modulwechselOptions and stores nothing in a
    // field.
    return modulwechselOptions(modul, level0ID, userObject);
  }

  /**
   * Setters store the reference they receive without copying it. Later changes the caller makes to
   * that list show through this bean, and the next getter call for the same list hands that object
   * to createOptions.
   */
  public void setR0001Options(final List value) {
    r0001List = value;
  }

  public void setR0002Options(final List value) {
    r0002List = value;
  }

  public void setR0002MultiOptions(final List value) {
    r0002MultiList = value;
  }

  public void setR0051Options(final List value) {
    r0051List = value;
  }

  public void setR0051MultiOptions(final List value) {
    r0051MultiList = value;
  }

  public void setR1001Options(final List value) {
    r1001List = value;
  }

  public void setR1001MultiOptions(final List value) {
    r1001MultiList = value;
  }

  public void setR1002Options(final List value) {
    r1002List = value;
  }

  public void setR1002MultiOptions(final List value) {
    r1002MultiList = value;
  }

  public void setR1003Options(final List value) {
    r1003List = value;
  }

  public void setR1003_2Options(final List value) {
    r1003_2List = value;
  }

  public void setR1003MultiOptions(final List value) {
    r1003MultiList = value;
  }

  public void setR1004Options(final List value) {
    r1004List = value;
  }

  public void setR1004MultiOptions(final List value) {
    r1004MultiList = value;
  }

  public void setR1005Options(final List value) {
    r1005List = value;
  }

  public void setR1006MultiOptions(final List value) {
    r1006MultiList = value;
  }

  public void setR1007Options(final List value) {
    r1007List = value;
  }

  public void setR1008Options(final List value) {
    r1008List = value;
  }

  public void setR1009Options(final List value) {
    r1009List = value;
  }

  public void setR1010Options(final List value) {
    r1010List = value;
  }

  /**
   * Writes r1010MultiList, apart from the r1010List field setR1010Options assigns, so the two
   * setters never overwrite each other.
   */
  public void setR1010MultiOptions(final List value) {
    r1010MultiList = value;
  }

  public void setR1011Options(final List value) {
    r1011List = value;
  }

  public void setR1101Options(final List value) {
    r1101List = value;
  }

  public void setR1101MultiOptions(final List value) {
    r1101MultiList = value;
  }

  public void setR1102Options(final List value) {
    r1102List = value;
  }

  public void setR1102MultiOptions(final List value) {
    r1102MultiList = value;
  }

  public void setR1103Options(final List value) {
    r1103List = value;
  }

  public void setR1103MultiOptions(final List value) {
    r1103MultiList = value;
  }

  public void setR1105Options(final List value) {
    r1105List = value;
  }

  public void setR1106Options(final List value) {
    r1106List = value;
  }

  public void setR1201Options(final List value) {
    r1201List = value;
  }

  public void setR1315Options(final List value) {
    r1315List = value;
  }

  public void setR1316Options(final List value) {
    r1316List = value;
  }

  public void setR1321MediumOptions(final List value) {
    r1321MediumList = value;
  }

  public void setR1321BverfahOptions(final List value) {
    r1321BverfahList = value;
  }

  public void setR1321StoffOptions(final List value) {
    r1321StoffList = value;
  }

  public void setR2001Options(final List value) {
    r2001List = value;
  }

  public void setR2001MultiOptions(final List value) {
    r2001MultiList = value;
  }

  public void setR2002Options(final List value) {
    r2002List = value;
  }

  public void setR2002MultiOptions(final List value) {
    r2002MultiList = value;
  }

  public void setR2003Options(final List value) {
    r2003List = value;
  }

  public void setR2003MultiOptions(final List value) {
    r2003MultiList = value;
  }

  public void setR2004Options(final List value) {
    r2004List = value;
  }

  public void setR2005Options(final List value) {
    r2005List = value;
  }

  public void setR2006Options(final List value) {
    r2006List = value;
  }

  public void setR2007Options(final List value) {
    r2007List = value;
  }

  public void setR2008Options(final List value) {
    r2008List = value;
  }

  public void setR2009Options(final List value) {
    r2009List = value;
  }

  public void setR2010Options(final List value) {
    r2010List = value;
  }

  public void setR2011Options(final List value) {
    r2011List = value;
  }

  public void setR2012MultiOptions(final List value) {
    r2012MultiList = value;
  }

  public void setR2014MultiOptions(final List value) {
    r2014MultiList = value;
  }

  public void setR3001Options(final List value) {
    r3001List = value;
  }

  public void setR3001MultiOptions(final List value) {
    r3001MultiList = value;
  }

  public void setR3002Options(final List value) {
    r3002List = value;
  }

  public void setR3002MultiOptions(final List value) {
    r3002MultiList = value;
  }

  public void setR3003Options(final List value) {
    r3003List = value;
  }

  public void setR3003MultiOptions(final List value) {
    r3003MultiList = value;
  }

  public void setR3004Options(final List value) {
    r3004List = value;
  }

  public void setR3005Options(final List value) {
    r3005List = value;
  }

  public void setR3006Options(final List value) {
    r3006List = value;
  }

  public void setR3007Options(final List value) {
    r3007List = value;
  }

  public void setR3008Options(final List value) {
    r3008List = value;
  }

  public void setR3009Options(final List value) {
    r3009List = value;
  }

  public void setR3010Options(final List value) {
    r3010List = value;
  }

  public void setR3011Options(final List value) {
    r3011List = value;
  }

  public void setR3012Options(final List value) {
    r3012List = value;
  }

  public void setR4001Options(final List value) {
    r4001List = value;
  }

  public void setR4001LTextOptions(final List value) {
    r4001LTextList = value;
  }

  public void setR4002Options(final List value) {
    r4002List = value;
  }

  /**
   * Named set...MultiList rather than set...MultiOptions like the other multi setters. JavaBeans
   * introspection derives a different property name from each form.
   */
  public void setR4003MultiList(List r4003MultiList) {
    this.r4003MultiList = r4003MultiList;
  }

  public void setR4003Options(final List value) {
    r4003List = value;
  }

  public void setR4004Options(final List value) {
    r4004List = value;
  }

  public void setR4005Options(final List value, final int index) {
    // The index must lie within an already allocated r4005List. A null array throws
    // NullPointerException and an out-of-range index throws ArrayIndexOutOfBoundsException. Only
    // that one slot is replaced, and the other slots keep their lists.
    r4005List[index] = value;
  }

  /**
   * Replaces the single multi list for R4005, which is separate from the indexed array above.
   */
  public void setR4005MultiList(List r4005MultiList) {
    this.r4005MultiList = r4005MultiList;
  }

  public void setR4006Options(final List value, final int index) {
    // Same precondition as for R4005: r4006List must be allocated and index within its length, or
    // the write throws.
    r4006List[index] = value;
  }

  public void setR4006MultiList(List r4006MultiList) {
    this.r4006MultiList = r4006MultiList;
  }

  public void setR4007Options(final List value, final int index) {
    // Same precondition again: r4007List must exist and index must be in range. R4007 has no multi
    // list alongside it.
    r4007List[index] = value;
  }

  public void setR4008Options(final List value) {
    r4008List = value;
  }

  /**
   * The IBen lists exist only as multi variants, set here and not built by any getter in this
   * class.
   */
  public void setIBenAkzMultiOptions(final List value) {
    iBenAkzMultiList = value;
  }

  public void setIBenAstnrMultiOptions(final List value) {
    iBenAstnrMultiList = value;
  }

  public void setIBenGkznrMultiOptions(final List value) {
    iBenGkznrMultiList = value;
  }

  /**
   * The two year lists are replaced as a whole, like the single R lists.
   */
  public void setSArbJahrOptions(final List value) {
    sArbJahrList = value;
  }

  public void setPBetriebJahrOptions(final List value) {
    pBetriebJahrList = value;
  }



	// **************************************************************************************************
	// LISTBOXEN
	// **************************************************************************************************


















	















































































	// --- Begin public setter ---

	public void setGGfaJahrOptions(List value) {

		// Stores the caller's list itself, not a copy, so later changes to that list show up here
		// too. A null argument is stored as is and leaves the box without options.
		this.gGfaJahrList = value;
	}

	public void setEBetrstJahrOptions(List value) {

		// The setter name ends in Options while the field ends in List. Form code that binds by
		// property name sees only the Options name.
		this.eBetrstJahrList = value;
	}

	public void setRRolleOptions(List value) {

		this.rRolleList = value;
	}

	public void setRRolleMultiOptions(List value) {

		this.rRolleMultiList = value;
	}

	public void setStammdatenSuchtyp01Options(List value) {

		this.stammdatenSuchtyp01List = value;
	}

	public void setStammdatenSuchtyp02Options(List value) {

		this.stammdatenSuchtyp02List = value;
	}

	public void setStammdatenXmlaktion03Options(List value) {

		this.stammdatenXmlaktion03List = value;
	}

	public void setStammdatenXmlaktion04Options(List value) {

		this.stammdatenXmlaktion04List = value;
	}

	public void setStammdatenLoeschtyp05Options(List value) {

		this.stammdatenLoeschtyp05List = value;
	}

	public void setStammdatenXmlaktion06Options(List value) {

		this.stammdatenXmlaktion06List = value;
	}

	public void setPrtrSuchtyp01Options(List value) {

		this.prtrSuchtyp01List = value;
	}

	public void setPrtrSuchtyp02Options(List value) {

		this.prtrSuchtyp02List = value;
	}

	public void setPrtrAbrueckgabe03Options(List value) {

		this.prtrAbrueckgabe03List = value;
	}

	public void setPrtrSuchtyp04Options(List value) {

		this.prtrSuchtyp04List = value;
	}

	public void setPrtrXmlaktion05Options(List value) {

		this.prtrXmlaktion05List = value;
	}

	public void setPrtrXmlaktion06Options(List value) {

		this.prtrXmlaktion06List = value;
	}

	public void setPrtrLoeschtyp07Options(List value) {

		this.prtrLoeschtyp07List = value;
	}

	public void setPrtrXmlaktion08Options(List value) {

		this.prtrXmlaktion08List = value;
	}

	public void setPrtrXmlaktion09Options(List value) {

		this.prtrXmlaktion09List = value;
	}

	public void setPrtrXmlaktion10Options(List value) {

		this.prtrXmlaktion10List = value;
	}

	public void setGfaSuchtyp01Options(List value) {

		this.gfaSuchtyp01List = value;
	}

	public void setGfaSuchtyp02Options(List value) {

		this.gfaSuchtyp02List = value;
	}

	public void setGfaAbrueckgabe03Options(List value) {

		this.gfaAbrueckgabe03List = value;
	}

	public void setGfaSuchtyp04Options(List value) {

		this.gfaSuchtyp04List = value;
	}

	public void setGfaXmlaktion05Options(List value) {

		this.gfaXmlaktion05List = value;
	}

	public void setGfaXmlaktion06Options(List value) {

		this.gfaXmlaktion06List = value;
	}

	public void setGfaLoeschtyp07Options(List value) {

		this.gfaLoeschtyp07List = value;
	}

	public void setGfaXmlaktion08Options(List value) {

		this.gfaXmlaktion08List = value;
	}

	public void setGfaXmlaktion09Options(List value) {

		this.gfaXmlaktion09List = value;
	}

	public void setGfaXmlaktion10Options(List value) {

		this.gfaXmlaktion10List = value;
	}

	public void setE11Suchtyp01Options(List value) {

		this.e11Suchtyp01List = value;
	}

	public void setE11Suchtyp02Options(List value) {

		this.e11Suchtyp02List = value;
	}

	public void setE11Abrueckgabe03Options(List value) {

		this.e11Abrueckgabe03List = value;
	}

	public void setE11Suchtyp04Options(List value) {

		this.e11Suchtyp04List = value;
	}

	public void setE11Xmlaktion05Options(List value) {

		this.e11Xmlaktion05List = value;
	}

	public void setE11Xmlaktion06Options(List value) {

		this.e11Xmlaktion06List = value;
	}

	public void setE11Loeschtyp07Options(List value) {

		this.e11Loeschtyp07List = value;
	}

	public void setE11Xmlaktion08Options(List value) {

		this.e11Xmlaktion08List = value;
	}

	public void setE11Xmlaktion09Options(List value) {

		this.e11Xmlaktion09List = value;
	}

	public void setEBetrstQuelleOptions(List value) {

		this.eBetrstQuelleList = value;
	}

	public void setECopyAnlnrOptions(List value) {

		this.eCopyAnlnrList = value;
	}

	public void setECopyAnnrOptions(List value) {

		this.eCopyAnnrList = value;
	}

	public void setEStoffsucheOptions(List value) {

		this.eStoffsucheList = value;
	}

	public void setSQueAnlnrOptions(List value) {

		this.sQueAnlnrList = value;
	}

	public void setPrtrExportOptions(List value) {

		this.prtrExportList = value;
	}

	public void setGfaExportOptions(List value) {

		this.gfaExportList = value;
	}

	public void setAuswertungAbfrartOptions(List value) {

		this.auswertungAbfrartList = value;
	}

	public void setAuswertungArtOptions(List value) {

		this.auswertungArtList = value;
	}

	public void setModulwechselOptions(List value) {

		this.modulwechselList = value;
	}

	public void setuebergabeOptions(List value) {

		// The property name is taken from the method name exactly as written, lowercase u
		// included.
		this.uebergabeList = value;
	}

	// --- End public setter ---

	// --- Begin public constructor ---

	/**
	 * Erzeugt ein neues ListboxBean-Objekt
	 */
	public ListboxBean() {

		// The field initializers already set every list to null. Calling reset() here gives a new
		// bean the same start state as one that is reset for reuse.
		reset();
	}

	// --- End public constructor ---


	/**
	 * Setzt die Listen zurück
	 */
	public void reset() {

		// Only the references are dropped. Lists handed in through the setters keep their entries,
		// so a caller still holding one of them sees no change.
		this.r0001List = null;
		this.r0002List = null;
		this.r0002MultiList = null;
		this.r0051List = null;
		this.r0051MultiList = null;
		this.r1001List = null;
		this.r1001MultiList = null;
		this.r1002List = null;
		this.r1002MultiList = null;
		this.r1003List = null;
		this.r1003_2List = null;
		this.r1003MultiList = null;
		this.r1004List = null;
		this.r1004MultiList = null;
		this.r1005List = null;
		this.r1006MultiList = null;
		this.r1007List = null;
		this.r1008List = null;
		this.r1009List = null;
		this.r1010List = null;
		this.r1010MultiList = null;
		this.r1011List = null;
		this.r1101List = null;
		this.r1101MultiList = null;
		this.r1102List = null;
		this.r1102MultiList = null;
		this.r1103List = null;
		this.r1103MultiList = null;
		this.r1105List = null;
		this.r1106List = null;
		this.r1201List = null;
		this.r1315List = null;
		this.r1316List = null;
		this.r1321MediumList = null;
		this.r1321BverfahList = null;
		this.r1321StoffList = null;
		this.r2001List = null;
		this.r2001MultiList = null;
		this.r2002List = null;
		this.r2002MultiList = null;
		this.r2003List = null;
		this.r2003MultiList = null;
		this.r2004List = null;
		this.r2005List = null;
		this.r2006List = null;
		this.r2007List = null;
		this.r2008List = null;
		this.r2009List = null;
		this.r2010List = null;
		this.r2011List = null;
		this.r2012MultiList = null;
		this.r2014MultiList = null;
		this.r3001List = null;
		this.r3001MultiList = null;
		this.r3002List = null;
		this.r3002MultiList = null;
		this.r3003List = null;
		this.r3003MultiList = null;
		this.r3004List = null;
		this.r3005List = null;
		this.r3006List = null;
		this.r3007List = null;
		this.r3008List = null;
		this.r3009List = null;
		this.r3010List = null;
		this.r3011List = null;
		this.r3012List = null;
		this.r4001List = null;
		this.r4001LTextList = null;
		this.r4002List = null;
		this.r4003List = null;
		this.r4003MultiList = null;
		this.r4004List = null;
		// r4005List, r4006List and r4007List are arrays of lists. Setting them to null drops the
		// whole array and leaves the inner lists as they were.
		this.r4005List = null;
		this.r4005MultiList = null;
		this.r4006List = null;
		this.r4006MultiList = null;
		this.r4007List = null;
		this.r4008List = null;
		this.iBenAkzMultiList = null;
		this.iBenAstnrMultiList = null;
		this.iBenGkznrMultiList = null;
		this.sArbJahrList = null;
		this.pBetriebJahrList = null;
		this.gGfaJahrList = null;
		this.eBetrstJahrList = null;
		this.eBetrstQuelleList = null;
		this.eCopyAnlnrList = null;
		this.eCopyAnnrList = null;
		this.eStoffsucheList = null;
		this.sQueAnlnrList = null;
		this.rRolleList = null;
		this.rRolleMultiList = null;
		this.stammdatenSuchtyp01List = null;
		this.stammdatenSuchtyp02List = null;
		this.stammdatenXmlaktion03List = null;
		this.stammdatenXmlaktion04List = null;
		this.stammdatenLoeschtyp05List = null;
		this.stammdatenXmlaktion06List = null;
		this.prtrSuchtyp01List = null;
		this.prtrSuchtyp02List = null;
		this.prtrAbrueckgabe03List = null;
		this.prtrSuchtyp04List = null;
		this.prtrXmlaktion05List = null;
		this.prtrXmlaktion06List = null;
		this.prtrLoeschtyp07List = null;
		this.prtrXmlaktion08List = null;
		this.prtrXmlaktion09List = null;
		this.prtrXmlaktion10List = null;
		this.gfaSuchtyp01List = null;
		this.gfaSuchtyp02List = null;
		this.gfaAbrueckgabe03List = null;
		this.gfaSuchtyp04List = null;
		this.gfaXmlaktion05List = null;
		this.gfaXmlaktion06List = null;
		this.gfaLoeschtyp07List = null;
		this.gfaXmlaktion08List = null;
		this.gfaXmlaktion09List = null;
		this.gfaXmlaktion10List = null;
		this.e11Suchtyp01List = null;
		this.e11Suchtyp02List = null;
		this.e11Abrueckgabe03List = null;
		this.e11Suchtyp04List = null;
		this.e11Xmlaktion05List = null;
		this.e11Xmlaktion06List = null;
		this.e11Loeschtyp07List = null;
		this.e11Xmlaktion08List = null;
		this.e11Xmlaktion09List = null;
		this.stammExportList = null;
		this.prtrExportList = null;
		this.gfaExportList = null;
		this.auswertungAbfrartList = null;
		this.auswertungArtList = null;
		this.modulwechselList = null;
		this.uebergabeList = null;
	}

	/**
	 * Liefert die Standard-Liste zurück
	 */
	private Vector defaultVector() {

		// The static logger is set up when the class loads, before any constructor or method runs,
		// even though it is declared below the constructor.
		log.debug("Methodenbeginn");

		// Each call builds a new Vector, so a caller may add its own entries after the prompt row
		// without touching any other listbox. Capacity 1 fits the single prompt row, and further
		// adds just grow the Vector.
		Vector entries = new Vector(1);

		// Standard-Zeile hinzufügen
		entries.add(new LabelValueBean("--- Bitte wählen: -----------", null));

		// The Vector is turned into text for this message even when debug output is off, because
		// the string is built before log.debug is called.
		log.debug("Rückgabeparameter <- " + entries);

		return entries;
	}

	/**
	 * Liefert die leere Standard-Liste für Mehrfachauswahlen zurück
	 */
	private Vector defaultMultiVector() {

		log.debug("Methodenbeginn");

		// Multi-select lists get no prompt row, so this Vector starts empty. A caller that adds
		// nothing ends up with a box that has no options at all.
		Vector entries = new Vector(1);

		log.debug("Rückgabeparameter <- " + entries);

		return entries;
	}


	
	/**
	 * interne Methode: Erzeugt die Listbox-Eintraege aus den Datensaetzen der angegebenen Tabelle
	 * @param bland Bundesland
	 */
	private List createOptions(List list, String table, boolean cutLongString, boolean reverseEntries,
								boolean showSchl, boolean useLText, UserObject userObject, RechteBean rechteBean, boolean checkBearb,
								String bearb, String jahr, String bland, String filterKeySchl, String filterLikeSchl, String filterLikeKtext,
								String join, String where) {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> table: " + table);
		log.debug("Methodenparameter -> cutLongString: " + cutLongString);
		log.debug("Methodenparameter -> reverseEntries: " + reverseEntries);
		log.debug("Methodenparameter -> showSchl: " + showSchl);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkBearb: " + checkBearb);
		log.debug("Methodenparameter -> bearb: " + bearb);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> filterKeySchl: " + filterKeySchl);
		log.debug("Methodenparameter -> filterLikeSchl: " + filterLikeSchl);
		log.debug("Methodenparameter -> filterLikeKtext: " + filterLikeKtext);
		log.debug("Methodenparameter -> join: " + join);
		log.debug("Methodenparameter -> where: " + where);
		
		// Defaultvector festlegen
		Vector entries = defaultVector();
		// Without a table name no query is possible, so the default entries are returned without
		// touching the database.
		if (BasicFunktionBean.isEmpty(table) == true) {
			log.warn("Methodenparameter table (" + table + ") nicht korrekt");
			entries = defaultVector();
			list = null;
			log.debug("R\u00fcckgabeparameter <- " + entries);
			return entries;
		}
		
		// The passed list is reused unchanged only when no user object and no filter are given; a
		// user object or any filter always forces a fresh query, because the result depends on
		// them.
		if (list == null || userObject != null 
				|| BasicFunktionBean.isNotEmpty(filterKeySchl) == true || BasicFunktionBean.isNotEmpty(filterLikeSchl) == true || BasicFunktionBean.isNotEmpty(filterLikeKtext) == true) {
			// Listboxeninhalte (neu) laden
			String textColumn = "ktext";
			if (useLText == true) {
				textColumn = "ltext";
			}
			String select = table + ".schl, " + table + "." + textColumn;
			String from = String.valueOf(table);
			String orderBy = null;
			String query = null;
			long anzahl = 0;
			
			List listTemp = new ArrayList();
			Map params = new HashMap();
			
			Session sess = null;
			Transaction trx = null;
			Query qry = null;
			
			Object[] obj = null;
			// If no session or transaction can be opened, the default entries are returned and
			// nothing needs rolling back.
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				entries = defaultVector();
				list = null;
				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Defaultvector festlegen
				entries = defaultVector();
				list = null;
				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			
			try {
				// join gets a leading space here, so the second query can append it to the table
				// name directly.
				if (BasicFunktionBean.isEmpty(join) == true) {
					join = "";
				} else {
					join = " " + join;
				}
				if (BasicFunktionBean.isEmpty(where) == true) {
					where = "";
				}
				where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table, jahr, bland, userObject);
				// Every added condition is prefixed with AND only when earlier conditions exist,
				// so the clause never starts with AND.
				if (BasicFunktionBean.isNotEmpty(filterKeySchl) == true) {
					if (BasicFunktionBean.isNotEmpty(where) == true) {
						where += " AND ";
					}
					where += table + ".schl = :filterKeySchl";
					params.put("filterKeySchl", filterKeySchl);
				}
				// When both like filters are set they are joined with OR inside parentheses, so
				// the group is combined with the rest of the WHERE clause by AND.
				if (BasicFunktionBean.isNotEmpty(filterLikeSchl) == true && BasicFunktionBean.isNotEmpty(filterLikeKtext) == true) {
					if (BasicFunktionBean.isNotEmpty(where) == true) {
						where += " AND ";
					}
					where += "(LOWER(" + table + ".schl) LIKE :filterLikeSchl";
					where += " OR LOWER(" + table + ".ktext) LIKE :filterLikeKtext)";
					// Filter text is lowercased and wrapped in wildcards to match LOWER(column)
					// anywhere. For example, "Ab" becomes "%ab%".
					params.put("filterLikeSchl", "%" + filterLikeSchl.toLowerCase() + "%");
					params.put("filterLikeKtext", "%" + filterLikeKtext.toLowerCase() + "%");
				} else if (BasicFunktionBean.isNotEmpty(filterLikeSchl) == true && BasicFunktionBean.isEmpty(filterLikeKtext) == true) {
					if (BasicFunktionBean.isNotEmpty(where) == true) {
						where += " AND ";
					}
					where += "LOWER(" + table + ".schl) LIKE :filterLikeSchl";
					params.put("filterLikeSchl", "%" + filterLikeSchl.toLowerCase() + "%");
				} else if (BasicFunktionBean.isEmpty(filterLikeSchl) == true && BasicFunktionBean.isNotEmpty(filterLikeKtext) == true) {
					if (BasicFunktionBean.isNotEmpty(where) == true) {
						where += " AND ";
					}
					where += "LOWER(" + table + ".ktext) LIKE :filterLikeKtext";
					params.put("filterLikeKtext", "%" + filterLikeKtext.toLowerCase() + "%");
				}
				
				// For r1002 with a user authority number, only that number or rows without a key
				// pass the filter. Rows without a key are still dropped later by the obj[0] check.
				if ("r1002".equals(table) == true && userObject != null && BasicFunktionBean.isNotEmpty(userObject.getBehnr()) == true) {
					// Filter auf die Behoerdennummer des Benutzers
					if (BasicFunktionBean.isNotEmpty(where) == true) {
						where += " AND ";
					}
					where += "(" + table + ".schl = :behnr OR " + table + ".schl IS NULL)";
					params.put("behnr", userObject.getBehnr());
				}
				
				// Orderby festlegen
				orderBy = table + ".sortier";
				// sortier is added to the select list so that ORDER BY sortier stays valid under
				// SELECT DISTINCT. It is not declared as a scalar, so each row still has only two
				// values.
				select += ", " + table + ".sortier";
				
				// The WHERE keyword is emitted only if at least one condition remains after all
				// filters.
				if (BasicFunktionBean.isEmpty(where) == true) {
					if (Constants.CONFIG_CREATELISTBOXDISTINCT == true) {
						query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " ORDER BY " + orderBy;
					} else {
						query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + orderBy;
					}
				} else {
					if (Constants.CONFIG_CREATELISTBOXDISTINCT == true) {
						query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + orderBy;
					} else {
						query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + orderBy;
					}
				}
				database.debug("SQL-Query: \"" + query + "\"");
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + table + "' wird geladen");
				
				// Only the key and text columns are mapped, both as strings, so each row is an
				// Object[2] of {schl, text}.
				qry = sess.createSQLQuery(query)
							.addScalar("schl", Hibernate.STRING)
							.addScalar(textColumn, Hibernate.STRING);
				bindParameters(qry, params);
				listTemp = qry.list();
				if (listTemp != null) {
					// Eintraege befuellen
					Iterator iter = listTemp.iterator();
					while (iter.hasNext()) {
						obj = (Object[])iter.next();
						// A row is kept only if it has a key and, when a rechteBean is given, the
						// right for the page key "table_schl" is RO or RW. For example, table
						// r1002 with schl 5 is checked as "r1002_5".
						if (obj != null && obj[0] != null && 
							(rechteBean == null || (rechteBean != null && 
							("RO".equals(rechteBean.getRechtBySeite(table + "_" + (String)obj[0], checkBearb, bearb)) == true
							|| "RW".equals(rechteBean.getRechtBySeite(table + "_" + (String)obj[0], checkBearb, bearb)) == true)))) {
							if (showSchl == true) {
								if (cutLongString == false) {
									entries.add(new LabelValueBean(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[0])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])), (String)obj[0]));
								} else {
									entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[0])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1]))), (String)obj[0]));
								}
							} else {
								if (cutLongString == false) {
									entries.add(new LabelValueBean(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])), (String)obj[0]));
								} else {
									entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1]))), (String)obj[0]));
								}
							}
							anzahl++;
						}
					}
					
					// The reverse pass appends the same rows again, labelled "text - key" instead
					// of "key - text". If CONFIG_CREATELISTBOXORDERBYSHOW is off, it reuses the
					// first result, still ordered by sortier. Otherwise it queries again, ordered
					// by ktext.
					if (reverseEntries == true) {
						if (Constants.CONFIG_CREATELISTBOXORDERBYSHOW == true) {
							// zweite Runde um reverse Listboxeneintraege hinzuzufuegen
							
							// Orderby festlegen
							orderBy = table + ".ktext";
							if (BasicFunktionBean.isEmpty(where) == true) {
								if (Constants.CONFIG_CREATELISTBOXDISTINCT == true) {
									query = "SELECT DISTINCT " + select + " FROM " + from + join + " ORDER BY " + orderBy;
								} else {
									query = "SELECT " + select + " FROM " + from + join + " ORDER BY " + orderBy;
								}
							} else {
								if (Constants.CONFIG_CREATELISTBOXDISTINCT == true) {
									query = "SELECT DISTINCT " + select + " FROM " + from + join + " WHERE " + where + " ORDER BY " + orderBy;
								} else {
									query = "SELECT " + select + " FROM " + from + join + " WHERE " + where + " ORDER BY " + orderBy;
								}
							}
							database.debug("SQL-Query: \"" + query + "\"");
							log.debug("Gesamt-Eintragsmenge aus Tabelle '" + table + "' wird geladen");
							
							// This query always reads ktext, even when useLText chose ltext for
							// the first pass.
							qry = sess.createSQLQuery(query)
										.addScalar("schl", Hibernate.STRING)
										.addScalar("ktext", Hibernate.STRING);
							bindParameters(qry, params);
							listTemp = qry.list();
						}
						if (listTemp != null) {
							// Trenner nur, wenn bereits Eintraege vorhanden sind
							if (anzahl > 0) {
								// The separator carries the value " ", so selecting it submits a
								// blank key. anzahl counts first-pass entries only, so an empty
								// first pass gets no separator.
								entries.add(new LabelValueBean("---",  " "));
							}
							Iterator iter1 = listTemp.iterator();
							while (iter1.hasNext()) {
								obj = (Object[])iter1.next();
								if (obj != null && obj[0] != null && 
									(rechteBean == null || (rechteBean != null 
									&& ("RO".equals(rechteBean.getRechtBySeite(table + "_" + (String)obj[0], checkBearb, bearb)) == true 
									|| "RW".equals(rechteBean.getRechtBySeite(table + "_" + (String)obj[0], checkBearb, bearb)) == true)))) {
									if (showSchl == true) {
										if (cutLongString == false) {
											entries.add(new LabelValueBean(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[0])), (String)obj[0]));
										} else {
											entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[0]))), (String)obj[0]));
										}
									} else {
										if (cutLongString == false) {
											entries.add(new LabelValueBean(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])), (String)obj[0]));
										} else {
											entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1]))), (String)obj[0]));
										}
									}
								}
							}
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + table + "' erfolgreich geladen");

				// Both branches commit the transaction begun above. The flag only selects how it
				// is reached.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION == true) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// A failed rollback is only logged. The caller still receives the default entries.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION == true) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				// Defaultvector festlegen
				entries = defaultVector();
				list = null;
				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION == true) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				// Defaultvector festlegen
				entries = defaultVector();
				list = null;
				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} finally {
				// The session is closed on every path after it was opened, including the early
				// returns in the catch blocks.
				try {
					if (sess != null) {
						sess.close();
					}
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
				}
			}
			// The freshly built entries replace the passed list as the return value.
			list = entries;
		}
		
		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}
	
	/**
	 * Binds every collected named parameter as a string. Values must be Strings, or the cast
	 * fails.
	 */
	private static void bindParameters(Query qry, Map params) {
		Iterator iter = params.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			qry.setString((String) entry.getKey(), (String) entry.getValue());
		}
	}



    /**
     * Instance-level cache for the r1321 medium options. It is filled only by r1321MediumOptions.
     */

    private java.util.List createMultiOptions(java.util.List list,
                                              String table, boolean cutLongString, boolean reverseEntries,
                                              boolean showSchl, UserObject user, RechteBean rechtebean,
                                              boolean checkBearbeitung, String bearbeitung,
                                              String jahr, String bland,
                                              String[] filterKeySchl, String filterLikeSchl,
                                              String filterLikeKtext, String join, String where) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> table: " + table);
        log.debug("Methodenparameter -> cutLongString: " + cutLongString);
        log.debug("Methodenparameter -> reverseEntries: " + reverseEntries);
        log.debug("Methodenparameter -> showSchl: " + showSchl);
        log.debug("Methodenparameter -> userObject: " + user);
        log.debug("Methodenparameter -> rechteBean: " + rechtebean);
        log.debug("Methodenparameter -> checkBearb: " + checkBearbeitung);
        log.debug("Methodenparameter -> bearb: " + bearbeitung);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> filterKeySchl: " + filterKeySchl);
        log.debug("Methodenparameter -> filterLikeSchl: " + filterLikeSchl);
        log.debug("Methodenparameter -> filterLikeKtext: " + filterLikeKtext);
        log.debug("Methodenparameter -> join: " + join);
        log.debug("Methodenparameter -> where: " + where);

        // Entries from the query are appended after whatever defaultMultiVector returns. Every
        // failure path returns a fresh default vector.
        Vector vec = defaultMultiVector();

        // An empty table name returns the default vector without opening a session.
        if (BasicFunktionBean.isEmpty(table)) {
            log.warn("Methodenparameter " + "table (" + table + ") "
                    + "nicht korrekt");

            vec = defaultMultiVector();
            list = null;

            log.debug("Rückgabeparameter <- " + vec);
            return vec;
        }

        // A query only runs when no list is passed in, a user is given or any filter is set.
        // Otherwise the passed list is returned unchanged, so a caller can hand back a previously
        // built list to skip the database.
        if ((list == null) || (user != null) || (filterKeySchl != null)
                || BasicFunktionBean.isNotEmpty(filterLikeSchl) || BasicFunktionBean.isNotEmpty(filterLikeKtext)) {
            String query;

            String select = table + ".schl"; // Spaltenauswahl
            select = select + ", "; // Trennzeichen
            select = select + table + ".ktext"; // Spaltenauswahl

            String from = table; // Tabelle

            String orderBy = null; // Sortierspalte

            query = null; // SQL-Anfrage

            boolean ersterFilter = false; // Intern verwendetes Flag
            long anzahl = 0; // Intern verwendeter Zähler

            Map parameters = new LinkedHashMap(); // Abfrageparameter

            List resultTemp = new ArrayList();

            Session sess = null;
            Transaction trx = null;

            Query qry = null;

            Object[] objRow = null; // Verarbeitung

            // Hibernate-Session erzeugen
            try {
                this.database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();

                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                this.database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                vec = defaultMultiVector();
                list = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                vec = defaultMultiVector();
                list = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            }

            // table, join and where go into the SQL text as given. Only filter and user values are
            // passed as named parameters.
            try {
                // Query erzeugen
                if (BasicFunktionBean.isEmpty(join)) {
                    // The leading space keeps the join text apart from the table name.
                    join = "";
                } else {
                    join = " " + join;
                }

                // The permission clause is built on top of the caller's where text. Every later
                // filter is joined with AND only when something is already there.
                if (BasicFunktionBean.isEmpty(where)) {
                    where = "";
                }

                where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                        table, jahr, bland, user);

                // String-Array-Values filtern
                if (filterKeySchl != null) {
                    // True means no key condition has been opened yet. The first non-empty key
                    // opens the parenthesis and adds the AND.
                    ersterFilter = true;

                    // Empty array entries are skipped, but parameter names use the array index.
                    // For {"A", "", "B"} the clause is "(t.schl = :filterKeySchl0 OR t.schl =
                    // :filterKeySchl2)".
                    for (int i = 0; i < filterKeySchl.length; i++) {
                        if (BasicFunktionBean.isNotEmpty(filterKeySchl[i])) {
                            if (ersterFilter) {
                                if (BasicFunktionBean.isNotEmpty(where)) {
                                    where = where + " AND ";
                                }

                                where = where + "(";
                                ersterFilter = false;
                            } else {
                                where = where + " OR ";
                            }

                            // Benutzereingabe als Parameter übergeben
                            where = where + table + ".schl = :filterKeySchl" + i;
                            parameters.put("filterKeySchl" + i, filterKeySchl[i]);
                        }
                    }

                    // The parenthesis is only closed when it was opened. An array holding only
                    // empty entries adds nothing to the filter.
                    if (!ersterFilter) {
                        where = where + ")";
                    }
                }

                // Like-Filter (schl und/oder ktext)
                if (BasicFunktionBean.isNotEmpty(filterLikeSchl)
                        && BasicFunktionBean.isNotEmpty(filterLikeKtext)) {
                    // When both like filters are set they are joined by OR, so a match in either
                    // schl or ktext is enough. A single filter restricts only its own column.
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }

                    where = where + "(" + "LOWER(" + table + ".schl) LIKE :filterLikeSchl"
                            + " OR " + "LOWER(" + table
                            + ".ktext) LIKE :filterLikeKtext)";
                    // The column and the value are both lowercased, so matching ignores case.
                    // Input "Ab" is bound as "%ab%" and matches anywhere in the text.
                    parameters.put("filterLikeSchl", "%" + filterLikeSchl.toLowerCase() + "%");
                    parameters.put("filterLikeKtext", "%" + filterLikeKtext.toLowerCase() + "%");
                } else if (BasicFunktionBean.isNotEmpty(filterLikeSchl)
                        && BasicFunktionBean.isEmpty(filterLikeKtext)) {
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }

                    where = where + "LOWER(" + table + ".schl) LIKE :filterLikeSchl";
                    parameters.put("filterLikeSchl", "%" + filterLikeSchl.toLowerCase() + "%");
                } else if (BasicFunktionBean.isEmpty(filterLikeSchl)
                        && BasicFunktionBean.isNotEmpty(filterLikeKtext)) {
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }

                    where = where + "LOWER(" + table + ".ktext) LIKE :filterLikeKtext";
                    parameters.put("filterLikeKtext", "%" + filterLikeKtext.toLowerCase() + "%");
                }

                // Behoerdennummer-Filterung, falls Behoerdennummer gesetzt ist
                if (("r1002".equals(table)) && (user != null)
                        && BasicFunktionBean.isNotEmpty(user.getBehnr())) {
                    // For r1002 a user with a Behnr sees only the row with that key, plus rows
                    // whose schl is null.
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }

                    where = where + "(" + table + ".schl = :behnr"
                            + " OR " + table + ".schl IS NULL)";
                    parameters.put("behnr", user.getBehnr());
                }

                // Sortierung
                if ("r4006".equals(table)) {
                    orderBy = table + ".ktext";
                } else {
                    orderBy = table + ".sortier";
                }

                // This keeps the ORDER BY column sortier in the select list, which SELECT DISTINCT
                // requires on common databases. Only schl and ktext are registered as scalars, so
                // each row stays a two-element array.
                select = select + ", "; // Trennzeichen
                select = select + table + ".sortier";

                if (BasicFunktionBean.isEmpty(where)) {
                    if (Constants.CONFIG_CREATELISTBOXDISTINCT) {
                        query = "SELECT DISTINCT " + select + " FROM " + from
                                + " " + join + " ORDER BY " + orderBy;
                    } else {
                        query = "SELECT " + select + " FROM " + from + " "
                                + join + " ORDER BY " + orderBy;
                    }
                } else {
                    if (Constants.CONFIG_CREATELISTBOXDISTINCT) {
                        query = "SELECT DISTINCT " + select + " FROM " + from
                                + " " + join + " WHERE " + where + " ORDER BY "
                                + orderBy;
                    } else {
                        query = "SELECT " + select + " FROM " + from + " "
                                + join + " WHERE " + where + " ORDER BY "
                                + orderBy;
                    }
                }

                this.database.debug("SQL-Query: \"" + query + "\"");

                // Laden
                log.debug("Gesamt-Eintragsmenge aus Tabelle '" + table
                        + "' wird geladen");

                // The scalar names must match the selected column names. Row index 0 is schl and
                // index 1 is ktext.
                qry = sess.createSQLQuery(query)
                        .addScalar("schl", Hibernate.STRING)
                        .addScalar("ktext", Hibernate.STRING);
                bindParameters(qry, parameters);

                resultTemp = qry.list();

                // Füllen
                if (resultTemp != null) {
                    Iterator iter = resultTemp.iterator();

                    while (iter.hasNext()) {
                        objRow = (Object[]) iter.next();

                        if (objRow != null) {
                            if (objRow[0] != null) {
                                // A row is kept when no RechteBean is given, or when the right for
                                // the key table + "_" + schl is "RO" or "RW". For table "r4006"
                                // and schl "01" the key is "r4006_01". Rows with a null schl are
                                // always skipped.
                                if ((rechtebean == null)
                                        || ((rechtebean != null) && (("RO"
                                        .equals(rechtebean
                                                .getRechtBySeite(table + "_"
                                                        + (String) objRow[0], checkBearbeitung, bearbeitung))) || ("RW"
                                        .equals(rechtebean
                                                .getRechtBySeite(table + "_"
                                                        + (String) objRow[0], checkBearbeitung, bearbeitung)))))) {
                                    // The value is always schl. showSchl only decides whether the
                                    // label is "schl - ktext" or ktext alone, and cutLongString
                                    // whether the whole label is shortened.
                                    if (showSchl) {
                                        if (!cutLongString) {
                                            vec.add(new LabelValueBean(
                                                    BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[0]))
                                                            + " - "
                                                            + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1])),
                                                    (String) objRow[0]));
                                        } else {
                                            vec.add(new LabelValueBean(
                                                    BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[0]))
                                                            + " - "
                                                            + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))),
                                                    (String) objRow[0]));
                                        }
                                    } else {
                                        if (!cutLongString) {
                                            vec.add(new LabelValueBean(
                                                    BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1])),
                                                    (String) objRow[0]));
                                        } else {
                                            vec.add(new LabelValueBean(
                                                    BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))),
                                                    (String) objRow[0]));
                                        }
                                    }

                                    // Mengenzaehler aktualisieren
                                    anzahl++;
                                }
                            }
                        }
                    }

                    // Einträge in umgekehrter Reihenfolge anfügen
                    if (reverseEntries) {
                        // The second pass appends every permitted row again after a separator,
                        // with the label turned round to "ktext - schl". With schl "01" and ktext
                        // "Luft", the first pass shows "01 - Luft" and the second shows "Luft -
                        // 01". Both entries carry the value "01".
                        if (Constants.CONFIG_CREATELISTBOXORDERBYSHOW) {
                            // Only in this mode are the rows loaded again, ordered by ktext.
                            // Otherwise the second pass walks the same result list in the first
                            // query's order.
                            orderBy = table + ".ktext";

                            // Neues Laden
                            if (BasicFunktionBean.isEmpty(where)) {
                                if (Constants.CONFIG_CREATELISTBOXDISTINCT) {
                                    query = "SELECT DISTINCT " + select
                                            + " FROM " + from + " ORDER BY "
                                            + orderBy;
                                } else {
                                    query = "SELECT " + select + " FROM "
                                            + from + " ORDER BY " + orderBy;
                                }
                            } else {
                                if (Constants.CONFIG_CREATELISTBOXDISTINCT) {
                                    query = "SELECT DISTINCT " + select
                                            + " FROM " + from + " WHERE "
                                            + where + " ORDER BY " + orderBy;
                                } else {
                                    query = "SELECT " + select + " FROM "
                                            + from + " WHERE " + where
                                            + " ORDER BY " + orderBy;
                                }
                            }

                            this.database.debug("SQL-Query: \"" + query + "\"");

                            // Laden
                            log.debug("Gesamt-Eintragsmenge aus Tabelle '"
                                    + table + "' wird geladen");

                            qry = sess.createSQLQuery(query)
                                    .addScalar("schl", Hibernate.STRING)
                                    .addScalar("ktext", Hibernate.STRING);
                            bindParameters(qry, parameters);

                            resultTemp = qry.list();
                        }

                        if (resultTemp != null) {
                            // Trennobjekt einfuegen
                            if (anzahl > 0) {
                                // The separator only appears when the first pass added at least
                                // one entry. The second pass never raises anzahl.
                                vec.add(new LabelValueBean("---", "-"));
                            }

                            Iterator iter1 = resultTemp.iterator();

                            while (iter1.hasNext()) {
                                objRow = (Object[]) iter1.next();

                                if (objRow != null) {
                                    if (objRow[0] != null) {
                                        if ((rechtebean == null)
                                                || ((rechtebean != null) && (("RO"
                                                .equals(rechtebean
                                                        .getRechtBySeite(table + "_"
                                                                + (String) objRow[0], checkBearbeitung, bearbeitung))) || ("RW"
                                                .equals(rechtebean
                                                        .getRechtBySeite(table + "_"
                                                                + (String) objRow[0], checkBearbeitung, bearbeitung)))))) {
                                            if (showSchl) {
                                                if (!cutLongString) {
                                                    vec.add(new LabelValueBean(
                                                            BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))
                                                                    + " - "
                                                                    + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[0])),
                                                            (String) objRow[0]));
                                                } else {
                                                    vec.add(new LabelValueBean(
                                                            BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))
                                                                    + " - "
                                                                    + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[0]))),
                                                            (String) objRow[0]));
                                                }
                                            } else {
                                                if (!cutLongString) {
                                                    vec.add(new LabelValueBean(
                                                            BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1])),
                                                            (String) objRow[0]));
                                                } else {
                                                    vec.add(new LabelValueBean(
                                                            BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))),
                                                            (String) objRow[0]));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                log.debug("Gesamt-Eintragsmenge aus Tabelle '" + table
                        + "' erfolgreich geladen");

                // The flag chooses between committing the session's current transaction and the
                // one held in trx. The rollback branches below follow the same choice.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }

                this.database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                this.database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                // A failed rollback is only logged. The caller still gets the default vector.
                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch (Exception ex) {
                    this.database.error("Rollbackfehler (" + ex + ")");
                }

                this.database.info("Rollback der Datenbank-Transaktion");

                vec = defaultMultiVector();
                list = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch (Exception ex) {
                    this.database.error("Rollbackfehler (" + ex + ")");
                }

                this.database.info("Rollback der Datenbank-Transaktion");

                vec = defaultMultiVector();
                list = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } finally {
                // This runs on every path, including the returns in the catch blocks, so the
                // session is always closed once it was opened.
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        this.database
                                .error("Session konnte nicht geschlossen werden (" + e + ")");
                    }
                }
            }

            // The returned list is the new vector. Reassigning the parameter does not change the
            // caller's reference.
            list = vec;
        }

        log.debug("Rückgabeparameter <- " + list);
        return list; // Items: LabelValueBean
    }

    /**
     * This keeps a stored value selectable even when the list has no entry for it. A value missing
     * from the list is appended in place as "Unbekannter Wert (value)". The same list object is
     * returned.
     */
    public List setUndefinedOptions(List list, String protoItem)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> value: " + protoItem);

        // With a null list or an empty value, the list is returned untouched.
        if ((list != null) && BasicFunktionBean.isNotEmpty(protoItem)) {
            boolean find = false;

            try {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        if (BasicFunktionBean.isNotEmpty(((LabelValueBean) list.get(i)).getValue())) {
                            if (protoItem.equals(((LabelValueBean) list
                                    .get(i)).getValue())) {
                                find = true;
                                break;
                            }
                        }
                    }
                }

                // Elements must be LabelValueBean. Any other type ends in a ClassCastException,
                // which is logged and rethrown.
                if (!find) {
                    list.add(new LabelValueBean("Unbekannter Wert ("
                            + protoItem + ")", protoItem));
                }
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));
                throw e;
            }
        }

        log.debug("Rückgabeparameter <- " + list);
        return list; // Items: LabelValueBean
    }

    /**
     * This works like the single-value variant, but for each non-empty array entry.
     */
    public List setUndefinedOptions(List list, String[] protoItems)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> values: " + protoItems);

        if ((list != null) && (protoItems != null)) {
            boolean find = false;

            try {
                for (int i = 0; i < protoItems.length; i++) {
                    if (BasicFunktionBean.isNotEmpty(protoItems[i])) {
                        // The search also covers entries appended earlier in this loop. A missing
                        // value given twice, as in {"7", "7"}, is added only once.
                        find = false;

                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j) != null) {
                                if (BasicFunktionBean.isNotEmpty(((LabelValueBean) list.get(j)).getValue())) {
                                    if (protoItems[i].equals(((LabelValueBean) list
                                            .get(j)).getValue())) {
                                        find = true;
                                        break;
                                    }
                                }
                            }
                        }

                        if (!find) {
                            list.add(new LabelValueBean("Unbekannter Wert ("
                                    + protoItems[i] + ")", protoItems[i]));
                        }
                    }
                }
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));
                throw e;
            }
        }

        log.debug("Rückgabeparameter <- " + list);
        return list; // Items: LabelValueBean
    }

    /**
     * The result is cached in r1321MediumList per instance. Every label is "medium - ktext" and is
     * always shortened with cutLongString.
     */
    private List r1321MediumOptions(UserObject user, String jahr,
                                    String bland, String nrprtr) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> userObject: " + user);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> nrprtr: " + nrprtr);

        Vector vec = defaultVector();

        // The cached list is reused only while no nrprtr is given. A call with nrprtr queries
        // again and overwrites the cache with the filtered rows, so later calls without nrprtr get
        // that filtered list.
        if ((this.r1321MediumList == null) || BasicFunktionBean.isNotEmpty(nrprtr)) {
            String query;

            String select = "";
            String from = "";
            String join = "";
            String where = "";
            String orderBy = "";

            select = "r1321.medium"; // Spaltenauswahl
            select = select + ", "; // Trennzeichen
            select = select + "r2002.ktext"; // Spaltenauswahl

            from = "r1321";

            // The r2002 text matches on the same Bundesland, on '00' or on a null bland. It must
            // also be valid for jahr, where a null jahrvon or jahrbis leaves that end open.
            // Mediums without a matching text still appear, because this is an outer join.
            join = "LEFT OUTER JOIN r2002" + " ON " + from
                    + ".medium=r2002.schl" + " AND " + "(" + from
                    + ".bland=r2002.bland" + " OR r2002.bland='00'"
                    + " OR r2002.bland IS NULL)" + " AND "
                    + "(r2002.jahrvon <= :jahr"
                    + " OR r2002.jahrvon IS NULL)" + " AND "
                    + "(r2002.jahrbis >= :jahr"
                    + " OR r2002.jahrbis IS NULL)"; // Join

            where = ""; // Auswahlfilter

            orderBy = "r1321.medium, r2002.ktext"; // Sortierspalte

            query = null; // SQL-Anfrage

            long i = 0; // Intern verwendeter Zähler

            Map parameters = new LinkedHashMap(); // Abfrageparameter
            // :jahr occurs twice in the join but is bound once, by name.
            parameters.put("jahr", jahr);

            List resultTemp = new ArrayList();

            Session sess = null;
            Transaction trx = null;

            Query qry = null;

            Object[] objRow = null; // Verarbeitung

            // Hibernate-Session erzeugen
            try {
                this.database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();

                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                this.database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                vec = defaultVector();
                this.r1321MediumList = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                vec = defaultVector();
                this.r1321MediumList = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            }

            try {
                // Query erzeugen
                where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                        from, jahr, bland, user);

                // The nrprtr condition is added after the permission clause, joined with AND when
                // that clause is not empty.
                if (BasicFunktionBean.isNotEmpty(nrprtr)) {
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }

                    // Benutzereingabe als Parameter übergeben
                    where = where + from + ".nrprtr = :nrprtr";
                    parameters.put("nrprtr", nrprtr);
                }

                // This query is always DISTINCT, whatever CONFIG_CREATELISTBOXDISTINCT says.
                if (BasicFunktionBean.isEmpty(where)) {
                    query = "SELECT DISTINCT " + select + " FROM " + from + " "
                            + join + " ORDER BY " + orderBy;
                } else {
                    query = "SELECT DISTINCT " + select + " FROM " + from + " "
                            + join + " WHERE " + where + " ORDER BY " + orderBy;
                }

                this.database.debug("SQL-Query: \"" + query + "\"");

                // Laden
                log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from
                        + "' wird geladen");

                qry = sess.createSQLQuery(query)
                        .addScalar("medium", Hibernate.STRING)
                        .addScalar("ktext", Hibernate.STRING);
                bindParameters(qry, parameters);

                resultTemp = qry.list();

                // Füllen
                if (resultTemp != null) {
                    Iterator iter = resultTemp.iterator();

                    while (iter.hasNext()) {
                        objRow = (Object[]) iter.next();

                        if (objRow != null) {
                            if (objRow[0] != null) {
                                vec.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[0]))
                                        + " - "
                                        + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))),
                                        (String) objRow[0]));

                                // Mengenzaehler aktualisieren
                                i++;
                            }
                        }
                    }
                }

                log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from
                        + "' erfolgreich geladen");

                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }

                this.database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                this.database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch (Exception ex) {
                    this.database.error("Rollbackfehler (" + ex + ")");
                }

                this.database.info("Rollback der Datenbank-Transaktion");

                vec = defaultVector();
                this.r1321MediumList = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch (Exception ex) {
                    this.database.error("Rollbackfehler (" + ex + ")");
                }

                this.database.info("Rollback der Datenbank-Transaktion");

                vec = defaultVector();
                this.r1321MediumList = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } finally {
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        this.database
                                .error("Session konnte nicht geschlossen werden (" + e + ")");
                    }
                }
            }

            // On success the result becomes the cache. Every error path instead clears the cache
            // and returns a fresh default vector, so the next call queries again.
            this.r1321MediumList = vec;
        }

        log.debug("Rückgabeparameter <- " + this.r1321MediumList);
        return this.r1321MediumList; // Items: LabelValueBean
    }

	// Variablen

	
	
	/**
	 * R1321 Bezeichnung-Optionen ermitteln (Dialog)
	 * 
	 * @param userObject Daten zum angemeldeten Benutzer
	 * @param jahr Erfassungsjahr (Parameter oder null)
	 * @param bland Bundesland (Parameter oder null)
	 * @param nrprtr nrprtr (Parameter oder null)
	 * @param medium Medium (Parameter oder null)
	 * @return Verfahren-Auswahloptionen
	 */
	private List r1321BverfahOptions(UserObject userObject,
								     String jahr,
								     String bland,
								     String nrprtr,
								     String medium) {

		// The returned list's value is nrverfah and its label is bverfah, sorted by bverfah. If
		// the database step fails, the default list is returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> nrprtr: " + nrprtr);
		log.debug("Methodenparameter -> medium: " + medium);
	       
		String          							where				="";		// WHERE-Abschnitt
		String          							query				=null;		// Query-String
		List										listTemp			=null;		// zeitweilige Liste
        Vector  									entries				=null;      // Eintragsliste
        Session                                     sess                =null;      // Session
        Transaction                                 trx                 =null;      // Transaktion
        Query                                       qry                 =null;      // Datenbank-Query
        Object[]                                    obj                 =null;      // Eintrag
		
		// ----------
		
		entries=defaultVector();									// Eintragsliste vorbesetzen

		// The cached list is reused only when nrprtr and medium are both empty. jahr, bland and
		// userObject do not force a reload, so a cached list is returned whatever values they
		// carry.
		if ((this.r1321BverfahList==null)							||		// Liste soll geladen werden oder
			(BasicFunktionBean.isNotEmpty(nrprtr))					||		// Parameter ist angegeben
			(BasicFunktionBean.isNotEmpty(medium))) {									

			// Session und Transaktion starten
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess=HibernateSessionFactory.getSession(); 
				trx=sess.beginTransaction();
			}
			catch (HibernateException e) {
				// When the session or transaction cannot be started, no query runs. The caller
				// gets the default list, and the cache is cleared so the next call retries.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				entries=defaultVector();									// Eintragsliste vorbesetzen
				this.r1321BverfahList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				entries=defaultVector();									// Eintragsliste vorbesetzen
				this.r1321BverfahList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}

			// Query-Inhalt zusammensetzen
			try {
				// WHERE-Abschnitt bestimmen
				where=SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                       	                                              "r1321",
                           	                                          jahr,
                               	                                      bland,
                                   	                                  userObject);
				// " AND " is added only when the clause already has text, so the clause never
				// starts with AND. Each value is passed through maskInstrSQL and then put inside
				// single quotes.
				if (BasicFunktionBean.isNotEmpty(nrprtr)) {				// Parameter nrprtr ist angegeben
					if (BasicFunktionBean.isNotEmpty(where)) {			// WHERE-Abschnitt ist vorhanden
						where=where + " AND ";
					}
					where=where + "r1321.nrprtr = '" + SQLBasicFunktionBean.maskInstrSQL(nrprtr) + "'";
				}
				if (BasicFunktionBean.isNotEmpty(medium)) {				// Parameter medium ist angegeben
					if (BasicFunktionBean.isNotEmpty(where)) {			// WHERE-Abschnitt ist vorhanden
						where=where + " AND ";
					}
					where=where + "r1321.medium = '" + SQLBasicFunktionBean.maskInstrSQL(medium) + "'";
				}
				// With no conditions the WHERE keyword is left out entirely, because "WHERE ORDER
				// BY" would be invalid SQL.
				if (BasicFunktionBean.isEmpty(where)) {					// Where-Bedingung ist nicht vorhanden
					query="SELECT DISTINCT nrverfah, bverfah FROM r1321 " +
                          "ORDER BY bverfah";
				}
				else {													// Where-Bedingung ist vorhanden
					query="SELECT DISTINCT nrverfah, bverfah FROM r1321 " + 
						  "WHERE " + where + " " +
                          "ORDER BY bverfah";
				}
				database.debug("SQL-Query: \"" + query + "\"");
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r1321' wird geladen");
				// The scalar names and types must match the selected columns. Each row then comes
				// back as an Object[] holding nrverfah and bverfah in that order.
				qry=sess.createSQLQuery(query)
					.addScalar("nrverfah", Hibernate.STRING)
					.addScalar("bverfah", Hibernate.STRING);
				listTemp=qry.list();								// Eintragsliste sichern
				if (listTemp!=null) {								// Liste der Eintraege ist vorhanden
					// Vektor mit Auswahleintraegen fuellen
					for (Iterator iter=listTemp.iterator();iter.hasNext();) {
						obj=(Object[])iter.next();
						// Rows without nrverfah produce no entry, because the value column must be
						// set. A missing bverfah still produces an entry, with its label built
						// from null.
						if ((obj!=null)&&(obj[0]!=null)) {
							entries.add(new LabelValueBean(
								       	 BasicFunktionBean.cutLongString(
								       			 BasicFunktionBean.defaultString(
								       					 BasicFunktionBean.changeStringNull((String)obj[1]))),
								         (String)obj[0]));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r1321' erfolgreich geladen");
				// The flag decides whether the commit goes to the session's current transaction or
				// to the one stored in trx. The rollback branches below follow the same choice.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
					sess.getTransaction().commit();
				}
				else {
					trx.commit();									// Transaktion abschliessen
				}
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {												// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						// The null checks keep the rollback from throwing a second exception on
						// top of the one being handled. Any rollback failure is caught and only
						// logged.
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				// On any failure the cache is cleared, so the next call tries the database again
				// instead of reusing a broken list. The caller gets a fresh default list.
				entries=defaultVector();								// Einträge vorbesetzen
				this.r1321BverfahList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {												// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				entries=defaultVector();								// Eintragsliste vorbesetzen
				this.r1321BverfahList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			finally {
				// This finally block runs on every path after the session was opened, including
				// the early returns in the catch blocks above, so the session is closed before the
				// method returns. A failure while closing is only logged, so it does not replace
				// the result.
				if (sess!=null) {										// Session ist vorhanden
					try {
						sess.close();									// Session schliessen
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}
			
			// The list is stored whether or not nrprtr or medium filtered it. A later call with
			// both of them empty returns this stored list as it is.
			this.r1321BverfahList=entries;								// Eintragsliste sichern
			
		}
		
		log.debug("Rückgabeparameter <- " + this.r1321BverfahList);
		return this.r1321BverfahList;									
		
	}
	
	/**
	 * R1321 Stoff-Optionen ermitteln (Dialog)
	 * 
	 * @param userObject Daten zum angemeldeten Benutzer
	 * @param jahr Erfassungsjahr (Parameter oder null)
	 * @param bland Bundesland (Parameter oder null)
	 * @param nrprtr nrprtr (Parameter oder null)
	 * @param nrverfah Verfahren-Nummer (Parameter oder null)
	 * @return Stoff-Auswahloptionen
	 */
	private List r1321StoffOptions(UserObject userObject,
								   String jahr,
								   String bland,
								   String nrprtr,
								   String nrverfah) {

		// The returned list's value is refstoff, with a label built from refstoff and stoffnam,
		// sorted by refstoff.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> nrprtr: " + nrprtr);
		log.debug("Methodenparameter -> nrverfah: " + nrverfah);
	       
		String          							where				="";		// WHERE-Abschnitt
		String          							query				=null;		// Query-String
		List										listTemp			=null;		// zeitweilige Liste
        Vector  									entries				=null;      // Eintragsliste
        Session             	                    sess                =null;      // Session
        Transaction                                 trx                 =null;      // Transaktion
        Query                                       qry                 =null;      // Datenbank-Query
        Object[]                                    obj                 =null;      // Eintrag
		
		// ----------
		
		entries=defaultVector();													// Eintragsliste vorbesetzen

		// The cached list is reused only when nrprtr and nrverfah are both empty. jahr, bland and
		// userObject do not force a reload.
		if ((this.r1321StoffList==null)												||		// Liste soll geladen werden oder
			(BasicFunktionBean.isNotEmpty(nrprtr))									||		// Parameter ist angegeben
			(BasicFunktionBean.isNotEmpty(nrverfah))) {									

			// Session und Transaktion starten
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess=HibernateSessionFactory.getSession(); 
				trx=sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				entries=defaultVector();										// Eintragsliste vorbesetzen
				this.r1321StoffList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				entries=defaultVector();										// Eintragsliste vorbesetzen
				this.r1321StoffList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}

			// Query-Inhalt zusammensetzen
			try {
				// WHERE-Abschnitt bestimmen
				where=SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                       	                                              "r1321",
                           	                                          jahr,
                               	                                      bland,
                                   	                                  userObject);
				if (BasicFunktionBean.isNotEmpty(nrprtr)) {						// Parameter nrprtr ist angegeben
					if (BasicFunktionBean.isNotEmpty(where)) {					// WHERE-Abschnitt ist vorhanden
						where=where + " AND ";
					}
					where=where + "r1321.nrprtr = '" + SQLBasicFunktionBean.maskInstrSQL(nrprtr) + "'";
				}
				if (BasicFunktionBean.isNotEmpty(nrverfah)) {					// Parameter nrverfah ist angegeben
					if (BasicFunktionBean.isNotEmpty(where)) {					// WHERE-Abschnitt ist vorhanden
						where=where + " AND ";
					}
					where=where + "r1321.nrverfah = '" + SQLBasicFunktionBean.maskInstrSQL(nrverfah) + "'";
				}
				if (BasicFunktionBean.isEmpty(where)) {							// Where-Bedingung ist nicht vorhanden
					query="SELECT DISTINCT refstoff, stoffnam FROM r1321 " +
                          "ORDER BY refstoff";
				}
				else {															// Where-Bedingung ist vorhanden
					query="SELECT DISTINCT refstoff, stoffnam FROM r1321 " + 
						  "WHERE " + where + " " +
                          "ORDER BY refstoff";
				}
				database.debug("SQL-Query: \"" + query + "\"");
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r1321' wird geladen");
				// Each row comes back as an Object[] holding refstoff and stoffnam in that order.
				qry=sess.createSQLQuery(query)
					.addScalar("refstoff", Hibernate.STRING)
					.addScalar("stoffnam", Hibernate.STRING);
				listTemp=qry.list();										// Eintragsliste sichern
				if (listTemp!=null) {										// Liste der Eintraege ist vorhanden
					// Vektor mit Auswahleintraegen fuellen
					for (Iterator iter=listTemp.iterator();iter.hasNext();) {
						obj=(Object[])iter.next();
						// Rows without refstoff produce no entry. A missing stoffnam still
						// produces an entry with the suffix built from null.
						if ((obj!=null)&&(obj[0]!=null)) {
							// The label is "refstoff - stoffnam" and the value is refstoff. For
							// example, refstoff A1 and stoffnam Blei give the label "A1 - Blei"
							// and the value "A1". The whole label goes through cutLongString, not
							// each part on its own.
							entries.add(new LabelValueBean(
								        BasicFunktionBean.cutLongString(
								        		BasicFunktionBean.defaultString(
								        				BasicFunktionBean.changeStringNull((String)obj[0]))+
								        				
								        		" - "+
								        
								        		BasicFunktionBean.defaultString(
								        				BasicFunktionBean.changeStringNull((String)obj[1]))),
								        (String)obj[0]));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r1321' erfolgreich geladen");
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {	// aktuelle oder Standard-Transaktion
					sess.getTransaction().commit();	
				}
				else {
					trx.commit();											// Transaktion abschliessen			
				}
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {														// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				entries=defaultVector();										// Einträge vorbesetzen
				this.r1321StoffList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {														// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				entries=defaultVector();										// Eintragsliste vorbesetzen
				this.r1321StoffList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			finally {
				// This finally block runs on every path after the session was opened, including
				// the early returns above. A failure while closing is only logged.
				if (sess!=null) {												// Session ist vorhanden
					try {
						sess.close();				// Session niederlegen
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}
			
			this.r1321StoffList=entries;										// Eintragsliste sichern
			
		}
		
		log.debug("Rückgabeparameter <- " + this.r1321StoffList);
		return this.r1321StoffList;									
		
	}
	
	/**
	 * R2005 Schlüssel-Optionen ermitteln (Dialog)
	 * 
	 * @param userObject Daten zum angemeldeten Benutzer
	 * @param jahr Erfassungsjahr (Parameter oder null)
	 * @param bland Bundesland (Parameter oder null)
	 * @param refmed refmed (Parameter oder null)
	 * @param refpstf refpstf (Parameter oder null)
	 * @return Schlüssel-Auswahloptionen
	 */
	private List r2005Options(UserObject userObject,
							   String jahr,
							   String bland,
							   String refmed, 
							   String refpstf) {

		// The returned list's value is schl and its label is the formatted schwellw, sorted by
		// schl.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> refmed: " + refmed);
		log.debug("Methodenparameter -> refpstf: " + refpstf);
	       
		String          						where				="";		// WHERE-Abschnitt
		String          						query				=null;		// Query-String
		List									listTemp			=null;		// zeitweilige Liste
        Vector  								entries				=null;      // Eintragsliste
        Session                                 sess                =null;      // Session
        Transaction                             trx                 =null;      // Transaktion
        Query                                   qry                 =null;      // Datenbank-Query
        Object[]                                obj                 =null;      // Eintrag
		
		// ----------
		
		entries=defaultVector();									// Eintragsliste vorbesetzen

		// The cached list is reused only when refmed and refpstf are both empty. jahr, bland and
		// userObject do not force a reload.
		if ((this.r2005List==null)				||		// Liste soll geladen werden oder
			(BasicFunktionBean.isNotEmpty(refmed))||		// Parameter ist angegeben
			(BasicFunktionBean.isNotEmpty(refpstf))) {									

			// Session und Transaktion starten
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess=HibernateSessionFactory.getSession(); 
				trx=sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				entries=defaultVector();											// Eintragsliste vorbesetzen
				this.r2005List=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				entries=defaultVector();											// Eintragsliste vorbesetzen
				this.r2005List=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}

			// Query-Inhalt zusammensetzen
			try {
				// WHERE-Abschnitt bestimmen
				where=SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                       	                                              "r2005",
                           	                                          jahr,
                               	                                      bland,
                                   	                                  userObject);
				
				// Parameter refpstf und refmed angegeben
				if (BasicFunktionBean.isNotEmpty(refpstf)) {
					// refpstf is appended before refmed. Either one may be given alone.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where=where + " AND ";
					}
					where=where + "r2005.refpstf = '" + SQLBasicFunktionBean.maskInstrSQL(refpstf) + "'";
				}	
				if (BasicFunktionBean.isNotEmpty(refmed)) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where=where + " AND ";
					}
					where=where + "r2005.refmed = '" + SQLBasicFunktionBean.maskInstrSQL(refmed) + "'";
				}	
				
				
				if (BasicFunktionBean.isEmpty(where)) {						// Where-Bedingung ist nicht vorhanden
					// Unlike the r1321 queries this one has no DISTINCT, so rows sharing the same
					// schl each produce their own entry.
					query="SELECT schl, schwellw FROM r2005 " +
                          "ORDER BY schl";
				}
				else {															// Where-Bedingung ist vorhanden
					query="SELECT schl, schwellw FROM r2005 " + 
						  "WHERE " + where + " " +
                          "ORDER BY schl";
				}
				database.debug("SQL-Query: \"" + query + "\"");
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r2005' wird geladen");
				// schwellw is read as BIG_DECIMAL because the cast to BigDecimal below depends on
				// that scalar type.
				qry=sess.createSQLQuery(query)
					.addScalar("schl", Hibernate.STRING)
					.addScalar("schwellw", Hibernate.BIG_DECIMAL);
				listTemp=qry.list();										// Eintragsliste sichern
				
				if (listTemp!=null) {										// Liste der Eintraege ist vorhanden
						// Vektor mit Auswahleintraegen fuellen
					for (Iterator iter=listTemp.iterator();iter.hasNext();) {
						obj=(Object[])iter.next();
						// The label is schwellw and the value is schl. In DecimalFormat notation
						// the pattern allows at most twelve fraction digits and shows at least one
						// digit on each side of the separator; the result then passes through
						// convertPointToComma.
						if ((obj!=null)&&(obj[0]!=null)) {
							entries.add(new LabelValueBean(
													    BasicFunktionBean.cutLongString(
											        		BasicFunktionBean.defaultString(
											        				BasicFunktionBean.convertPointToComma((BigDecimal)obj[1], 
											        						"###################0.0###########"))),
													    	(String)obj[0]));
						}
					}
				}
				
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r2005' erfolgreich geladen");
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {	// aktuelle oder Standard-Transaktion
					sess.getTransaction().commit();	
				}
				else {
					trx.commit();											// Transaktion abschliessen			
				}
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {														// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				entries=defaultVector();										// Einträge vorbesetzen
				this.r2005List=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {														// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				entries=defaultVector();										// Eintragsliste vorbesetzen
				this.r2005List=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			finally {
				// This finally block runs on every path after the session was opened, including
				// the early returns above. A failure while closing is only logged.
				if (sess!=null) {												// Session ist vorhanden
					try {
						sess.close();				// Session niederlegen
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}
			
			this.r2005List=entries;										// Eintragsliste sichern
			
		}
		
		log.debug("Rückgabeparameter <- " + this.r2005List);
		return this.r2005List;									
		
	}
	
	/**
	 * Eintrag in Option-Liste aufnehmen
	 * 
	 * @param list Option-Liste
	 * @param value Option zum Hinzufuegen
	 * @throws ParameterException
	 * @throws Exception
	 */
	public void addOptions(List list, String value) 
								throws ParameterException,
								       Exception {

		// An empty value throws ParameterException before the list is touched. When an entry with
		// the same value already exists, nothing is added.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> value: " + value);

		Vector                                      entries             =null;      // Eintragsliste
		boolean                                     found               =false;     // uebereinstimmende Eintraege gefunden
		LabelValueBean								labelValue			=null;		// Eintrag
		String										valueString			=null;		// Value
		
		// ----------

		if (BasicFunktionBean.isEmpty(value)) {
			log.warn("Methodenparameter value (" + value + ") nicht korrekt");
			throw new ParameterException("Methodenparameter value (" + value + ") nicht korrekt");
		}

		valueString=BasicFunktionBean.cutLongString(
						BasicFunktionBean.defaultString(
							BasicFunktionBean.changeStringNull(value)));									
				
		// Nach derselben Option suchen
		if (list!=null) {
			for (int i=0;i<list.size();i++) {
				labelValue=(LabelValueBean)list.get(i);
				// Only the value is compared, not the label. Entries that are null or have an
				// empty value never count as a match.
				found=((labelValue!=null)&&BasicFunktionBean.isNotEmpty(labelValue.getValue())&&
					   (labelValue.getValue().equals(value)));
				if (found==true) {
					break;
				}
			}
			
			if (found==false) {
				// The label is built from the value itself, so every entry added here has the same
				// text for label and value.
				list.add(new LabelValueBean(
							valueString,
							value));
			}			
		}
		else {
			entries=new Vector(1); 
			entries.add(new LabelValueBean(valueString, value));	
			list=entries;
		}
		
		log.debug("Methodenende");
		
	}
	
	/**
	 * Eintraege in Option-Liste aufnehmen
	 * 
	 * @param list Option-Liste
	 * @param listOfValues Optionen zum Hinzufuegen
	 * @throws ParameterException
	 * @throws Exception
	 */
	public void addOptions(List list, List<LabelValueBean> listOfValues) 
								throws ParameterException,
								       Exception {

		// When listOfValues is null, or list is null, the method does nothing. Only values that
		// are not yet in list are appended.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> value: " + listOfValues);

		Vector                                      entries             =null;      // Eintragsliste
		LabelValueBean								oldValue			=null;		// Eintrag
		int											oldListSize			=0;			// Groesse der alten Liste
		
		// ----------

		if (listOfValues != null) {
								
			// Nach derselben Option suchen
			if (list != null) {
				oldListSize = list.size(); 
				
				for (LabelValueBean newValue : listOfValues ) {

					boolean found = false;

					// The loop bound is the size taken before any adds, so entries added in this
					// call are not searched. Two entries in listOfValues with the same value are
					// therefore both appended.
					for (int i = 0; i < oldListSize; i++) {
						oldValue = (LabelValueBean) list.get(i);
						
						
						// A null newValue never matches, so found stays false and the null is
						// appended.
						if ((oldValue != null) && (newValue != null)) {
							String value = oldValue.getValue();
							
							// Existing entries with a null value never match, so they cannot block
							// a new entry.
							if (value != null) {								
								found = value.equals(newValue.getValue());
								if (found == true) {
									break;
								}
							}
						}
					}

					if (found == false) {
						list.add(newValue);
					}
				} 
			}
		}
		
		log.debug("Methodenende");
		
	}	
	
	/**
	 * Eintrag aus Option-Liste loeschen
	 * 
	 * @param list Option-Liste
	 * @param value Option zum Loeschen
	 * @throws ParameterException
	 * @throws Exception
	 */
	public void removeOptions(List list, String value) 
										throws ParameterException,
									       	   Exception {

		// An empty value throws ParameterException. When list is null nothing happens, and when no
		// entry matches the list stays as it is.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> value: " + value);

		String                                      valueLabel          =null;      // Label
		LabelValueBean[]                            labelValueBean      =null;      // Eintraege
		
		// ----------

		if (BasicFunktionBean.isEmpty(value)) {
			log.warn("Methodenparameter value (" + value + ") nicht korrekt");
			throw new ParameterException("Methodenparameter value (" + value + ") nicht korrekt");
		}
				
		// Nach derselben Option suchen
		if (list!=null) {
			// The cast to LabelValueBean[] needs every element of the list to be a LabelValueBean.
			// Any other element type makes toArray throw.
			labelValueBean=(LabelValueBean[])list.toArray(new LabelValueBean[list.size()]);
			if (labelValueBean!=null) {
				for (int i=0;i<labelValueBean.length;i++) {
					// Only the first entry with this value is used to find the label.
					if ((BasicFunktionBean.isNotEmpty(labelValueBean[i].getValue())) && 
						(value.equals(labelValueBean[i].getValue()))) {
						valueLabel=BasicFunktionBean.changeStringNull(labelValueBean[i].getLabel());
						break;
					}
				}
			}
			if (BasicFunktionBean.isNotEmpty(valueLabel)) {
				// List.remove(Object) goes by equals and removes only the first equal element. The
				// label is taken from the first entry with this value so the built bean carries
				// the same label as that entry.
				list.remove(new LabelValueBean(
								valueLabel,
								value));
			}
			else {
				// No entry with this value was found. The label is built the same way
				// addOptions(List, String) builds it, so an entry added there can still be
				// matched.
				list.remove(new LabelValueBean(
								BasicFunktionBean.cutLongString(
									BasicFunktionBean.defaultString(
										BasicFunktionBean.changeStringNull(value))),
								value));				
			}
		}
		
		log.debug("Methodenende");
		
	}





   /**
    * Loads the distinct akz values of i_ben, limited by the data-user rights of userObject. The
    * cache check ignores userObject, so a later call with another user gets the list of the first
    * successful call.
    */
   private List iBenAkzMultiOptions(UserObject userObject){

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (this.iBenAkzMultiList == null) {

         String select = "akz";
         String from = "i_ben";
         // The outer join keeps i_ben rows that have no z_astnr row, so their akz still appear. It
         // is also needed because the rights clause may refer to z_astnr.
         String join = "LEFT OUTER JOIN z_astnr ON "+from+".intkey=z_astnr.ref_i_ben";
         String where = "";
         String orderBy = "akz";
         String query = null;

         // The list starts with the entries of defaultMultiVector(), and the loaded rows are
         // appended after them.
         Vector entries = defaultMultiVector();
         List listTemp = new ArrayList();

         Session sess = null;
         Transaction trx = null;
         Query qry = null;
         Object obj = null;

         // Opening the session has its own try block, so a failure here returns the default list
         // without any rollback, because no transaction exists yet.
         try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            entries = defaultMultiVector();
            this.iBenAkzMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            entries = defaultMultiVector();
            this.iBenAkzMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         }

         try {
            // Where-Klausel um Datennutzer-Eingrenzung erweitern
            where = SQLBerechtigungBean.whereI_BenDatenListbox(where, from, "z_astnr", userObject);
            // The rights clause may leave where empty. The WHERE keyword is added only when there
            // is a condition, because a bare WHERE is invalid SQL.
            if (BasicFunktionBean.isEmpty(where)) {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " ORDER BY " + orderBy;
            } else {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + orderBy;
            }
            database.debug("SQL-Query: \"" + query + "\"");
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

            // The scalar is typed as STRING, so the (String) casts below hold for every row.
            qry = sess.createSQLQuery(query).addScalar("akz", Hibernate.STRING);
            listTemp = qry.list();
            if (listTemp != null) {
               for (Iterator iter = listTemp.iterator(); iter.hasNext();) {
                  obj = iter.next();
                  // Rows with a NULL value are skipped and produce no entry.
                  if (obj != null) {
                     // The label may be shortened by cutLongString, but the value always keeps the
                     // full database string.
                     entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean
                           .defaultString(BasicFunktionBean.changeStringNull((String) obj))),
                           (String) obj));
                  }
               }
            }

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

            // The commit goes through the session or through the local transaction, depending on
            // the configuration. The same switch decides which object is rolled back below.
            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)sess.getTransaction().commit();
            else                                                 trx.commit();
            database.info("Ende der Datenbank-Transaktion");
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenAkzMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenAkzMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } finally {
            try {
               if (sess != null) sess.close();
            } catch (Exception e) {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
            }
         }
         // Reached only when no exception occurred, so only complete results are cached.
         this.iBenAkzMultiList = entries;
      }
      log.debug("Rückgabeparameter <- " + this.iBenAkzMultiList);
      return this.iBenAkzMultiList;
   }

   /**
    * Fills the cache with only the default entries. This field is shared with the loading
    * overload, so after this call iBenAstnrMultiOptions(intkey, userObject) returns this list
    * without querying.
    */
   private List iBenAstnrMultiOptions(){
      log.debug("Methodenbeginn");

      if (this.iBenAstnrMultiList == null) {

         Vector entries = defaultMultiVector();
         this.iBenAstnrMultiList = entries;
      }
      log.debug("Rückgabeparameter <- " + this.iBenAstnrMultiList);
      return this.iBenAstnrMultiList;
   }

   /**
    * Same as the astnr variant. It shares iBenGkznrMultiList with the loading overload, so
    * whichever runs first decides the cached content.
    */
   private List iBenGkznrMultiOptions(){
      log.debug("Methodenbeginn");

      if (this.iBenGkznrMultiList == null) {

         Vector entries = defaultMultiVector();
         this.iBenGkznrMultiList = entries;
      }
      log.debug("Rückgabeparameter <- " + this.iBenGkznrMultiList);
      return this.iBenGkznrMultiList;
   }

   /**
    * Loads the distinct astnr values of z_astnr, optionally limited by user rights and by
    * ref_i_ben = intkey. The cache check ignores both parameters, so the first successful result
    * is reused for any later intkey.
    */
   private List iBenAstnrMultiOptions(String intkey, UserObject userObject){

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey: " + intkey);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (this.iBenAstnrMultiList == null) {

         String select = "z_astnr.astnr";
         String from = "z_astnr";
         String join = "";
         String where = "";
         String orderBy = "z_astnr.astnr";
         String query = null;

         String where2 = null;
         String valueOut = null;
         String valueString = "";
         Object[] valuesObject = null;
         UserObject userObjectTemp = null;

         Vector entries = defaultMultiVector();
         List listTemp = new ArrayList();
         UserBean userBean = new UserBean();

         Session sess = null;
         Transaction trx = null;
         Query qry = null;
         Object obj = null;

         try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            entries = defaultMultiVector();
            this.iBenAstnrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            entries = defaultMultiVector();
            this.iBenAstnrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         }

         try {
            // The join with i_ben is added only when rights are applied, because only the rights
            // clause needs i_ben columns.
            if (userObject != null) {
               join = "LEFT OUTER JOIN i_ben ON "+from+".ref_i_ben=i_ben.intkey";
               // Where-Klausel um Datennutzer-Eingrenzung erweitern
               where = SQLBerechtigungBean.whereI_BenAstnrDatenListbox(where, "i_ben", from, userObject);
            }

            // Where-Klausel um Filterbegrenzung erweitern
            if (BasicFunktionBean.isNotEmpty(intkey)) {
               // " AND " is inserted only when the rights clause left a condition, so the filter
               // can also stand alone.
               if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
               where += "CAST(" + from + ".ref_i_ben AS varchar) = :intkey"; // the key is bound as text
            }

            if (BasicFunktionBean.isEmpty(where)) {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " ORDER BY " + orderBy;
            } else {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + orderBy;
            }
            database.debug("SQL-Query: \"" + query + "\"");
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

            qry = sess.createSQLQuery(query).addScalar("astnr", Hibernate.STRING);
            // This check must stay identical to the one that adds ":intkey" to the WHERE clause.
            // Binding a parameter that is not in the query, or leaving it unbound, makes Hibernate
            // fail.
            if (BasicFunktionBean.isNotEmpty(intkey)) {
               qry.setString("intkey", intkey);
            }
            listTemp = qry.list();
            if (listTemp != null) {
               // The user is loaded only for a numeric intkey. A non-numeric intkey still filters
               // the list, but no names are added to the labels.
               if (BasicFunktionBean.isNotEmpty(intkey) && BasicFunktionBean.isLong(intkey)) {
                  // Benutzer laden
                  userObjectTemp = userBean.loadUser(BasicFunktionBean.convertLongObject(intkey), null, sess);
               }
               // Past this point, userObjectTemp is only tested for null to decide whether labels
               // get a name suffix.
               if (userObjectTemp != null) {
                  userObjectTemp.setSAstnrs(null);
               }
               for (Iterator iter = listTemp.iterator(); iter.hasNext();) {
                  obj = iter.next();
                  if (obj != null) {
                     valueOut = null;
                     valueString = "";
                     where2 = null;
                     valuesObject = null;
                     if (userObjectTemp != null) {
                        try {
                           // The astnr is masked with maskInstrSQL before it is placed inside the
                           // quoted literal.
                           where2 =  "astnr = '" + SQLBasicFunktionBean.maskInstrSQL((String) obj) + "'";
                           // With this switch, the suffix is name1 from the s_arb row with the
                           // highest jahr for this astnr. The subquery is aliased as tbl and used
                           // as the table, with "(1 = 1)" as a condition that selects all of its
                           // rows.
                           if (Constants.CONFIG_IBEN_SHOWLASTASTNR) {
                              String select2 = "(select name1 from s_arb where " + where2 + " and jahr = (select max(jahr) from s_arb where " + where2 + ")) tbl";
                              valuesObject = SQLHibernateFunktionBean.findDBValues("name1", select2, "(1 = 1)", Hibernate.STRING, sess);
                           } else {
                              valuesObject = null;
                           }
                           if (valuesObject != null) {
                              // Non-null values are joined with "; ". For example, values
                              // {"Meier", null, "Schulz"} give valueString "Meier; Schulz" and
                              // valueOut " (Meier; Schulz)".
                              for (int j = 0; j < valuesObject.length; j++) {
                                 if (valuesObject[j] != null) {
                                    if (BasicFunktionBean.isNotEmpty(valueString)) valueString += "; ";
                                    valueString += BasicFunktionBean.defaultString((String) valuesObject[j]);
                                 }
                              }
                           }
                           if (BasicFunktionBean.isNotEmpty(valueString)) valueOut = " (" + valueString + ")";
                        } catch (Exception ex) {
                           valueOut = " (!!! FEHLER !!!)";
                        }
                     }
                     // The suffix is appended only when at least one lookup value was found.
                     // Otherwise the label is the plain astnr.
                     if (BasicFunktionBean.isNotEmpty(valueString)) {
                        entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj))) + valueOut, (String) obj));
                     } else {
                        entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj))), (String) obj));
                     }
                  }
               }
            }
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)sess.getTransaction().commit();
            else                                                 trx.commit();
            database.info("Ende der Datenbank-Transaktion");
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenAstnrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenAstnrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } finally {
            try {
               if (sess != null) sess.close();
            } catch (Exception e) {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
            }
         }
         this.iBenAstnrMultiList = entries;
      }
      log.debug("Rückgabeparameter <- " + this.iBenAstnrMultiList);
      return this.iBenAstnrMultiList;
   }

   /**
    * Loads the distinct gkznr values of z_gkznr in the same way as the astnr overload, with the
    * same rules for the cache, the rights, the intkey filter and the parameter binding.
    */
   private List iBenGkznrMultiOptions(String intkey, UserObject userObject){

      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> intkey: " + intkey);
      log.debug("Methodenparameter -> userObject: " + userObject);

      if (this.iBenGkznrMultiList == null) {

         String select = "z_gkznr.gkznr";
         String from = "z_gkznr";
         String join = "";
         String where = "";
         String orderBy = "z_gkznr.gkznr";
         String query = null;

         String table = null;
         String table2 = null;
         String where2 = null;
         String valueOut = null;
         String valueString = "";
         Object[] valuesObject = null;
         UserObject userObjectTemp = null;

         Vector entries = defaultMultiVector();
         List listTemp = new ArrayList();
         UserBean userBean = new UserBean();

         Session sess = null;
         Transaction trx = null;
         Query qry = null;
         Object obj = null;

         try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            entries = defaultMultiVector();
            this.iBenGkznrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            entries = defaultMultiVector();
            this.iBenGkznrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         }

         try {
            if (userObject != null) {
               join = "LEFT OUTER JOIN i_ben ON "+from+".ref_i_ben=i_ben.intkey";
               // Where-Klausel um Datennutzer-Eingrenzung erweitern
               where = SQLBerechtigungBean.whereI_BenGkznrDatenListbox(where, "i_ben", from, userObject);
            }

            // Where-Klausel um Filterbegrenzung erweitern
            if (BasicFunktionBean.isNotEmpty(intkey)) {
               // " AND " is inserted only when the rights clause left a condition.
               if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
               where += "CAST(" + from + ".ref_i_ben AS varchar) = :intkey"; // the key is bound as text
            }

            if (BasicFunktionBean.isEmpty(where)) {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " ORDER BY " + orderBy;
            } else {
               query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + orderBy;
            }
            database.debug("SQL-Query: \"" + query + "\"");
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

            qry = sess.createSQLQuery(query).addScalar("gkznr", Hibernate.STRING);
            // This check must stay identical to the one that adds ":intkey" to the WHERE clause,
            // so the parameter is bound exactly when it exists in the query.
            if (BasicFunktionBean.isNotEmpty(intkey)) {
               qry.setString("intkey", intkey);
            }
            listTemp = qry.list();
            if (listTemp != null) {
               // The user is loaded only for a numeric intkey. Without a loaded user, the labels
               // carry no ktext suffix.
               if (BasicFunktionBean.isNotEmpty(intkey) && BasicFunktionBean.isLong(intkey)) {
                  // Benutzer laden
                  userObjectTemp = userBean.loadUser(BasicFunktionBean.convertLongObject(intkey), null, sess);
               }
               if (userObjectTemp != null) {
                  userObjectTemp.setSGkznrs(null);
               }
               if (Constants.CONFIG_IBEN_SHOWLASTGKZNR && (userObjectTemp != null)) {
                  table = "r1003";
               } else {
                  table = "r1003";
               }
               for (Iterator iter = listTemp.iterator(); iter.hasNext();) {
                  obj = iter.next();
                  if (obj != null) {
                     valueOut = null;
                     valueString = "";
                     where2 = null;
                     valuesObject = null;
                     if (userObjectTemp != null) {
                        try {
                           // The gkznr is masked with maskInstrSQL before it is placed inside the
                           // quoted literal, and it is matched against schl in the lookup table.
                           where2 =  "schl = '" + SQLBasicFunktionBean.maskInstrSQL((String) obj) + "'";
                           // All non-null values returned are joined with "; " into the suffix, so
                           // a gkznr with several rows shows all of them in one label.
                           valuesObject = SQLBasicFunktionBean.findDBValues("DISTINCT schl, ktext", table, where2, Hibernate.STRING, sess);
                           if (valuesObject != null) {
                              for (int j = 0; j < valuesObject.length; j++) {
                                 if (valuesObject[j] != null) {
                                    if (BasicFunktionBean.isNotEmpty(valueString)) valueString += "; ";
                                    valueString += BasicFunktionBean.defaultString((String) valuesObject[j]);
                                 }
                              }
                           }
                           if (BasicFunktionBean.isNotEmpty(valueString)) valueOut = " (" + valueString + ")";
                        } catch (Exception ex) {
                           valueOut = " (!!! FEHLER !!!)";
                        }
                     }
                     // The label is shortened by cutLongString, while the value passed to
                     // LabelValueBean keeps the full gkznr.
                     String value = BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj)));
                     if (BasicFunktionBean.isNotEmpty(valueString)) {
                        entries.add(new LabelValueBean(value + valueOut, (String) obj));
                     } else {
                        entries.add(new LabelValueBean(value, (String) obj));
                     }
                  }
               }
            }
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

            if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)sess.getTransaction().commit();
            else                                                 trx.commit();
            database.info("Ende der Datenbank-Transaktion");
         } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenGkznrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
               if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  if (sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
               } else { if (trx != null) trx.rollback(); }
            } catch (Exception exc) {
               database.error("Rollbackfehler (" + exc + ")");
            }
            database.info("Rollback der Datenbank-Transaktion");
            entries = defaultMultiVector();
            this.iBenGkznrMultiList = null;
            log.debug("Rückgabeparameter <- " + entries);
            return entries;
         } finally {
            try {
               if (sess != null) sess.close();
            } catch (Exception e) {
               database.error("Session konnte nicht geschlossen werden (" + e + ")");
            }
         }
         this.iBenGkznrMultiList = entries;
      }
      log.debug("Rückgabeparameter <- " + this.iBenGkznrMultiList);
      return this.iBenGkznrMultiList;
   }




	/**
	 * Returns the distinct non-null jahr values of s_arb as label/value pairs, narrowed by the
	 * clause from SQLBerechtigungBean for this userObject. On any error it returns a fresh
	 * defaultVector() and caches nothing.
	 */
	private List sArbJahrOptions(UserObject userObject)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);

		// the list is loaded once and then kept
		if (sArbJahrList == null)
		{
			String select = "jahr";

			String from = "s_arb";

			String where = "";

			String orderBy = "jahr";

			String query = null;

			String nameTemp;
			String valueTemp;

			// Rows are appended after whatever defaultVector() already holds, so those entries
			// always come first in the list.
			Vector entries = defaultVector();

			List listTemp = new ArrayList();
			Session sess = null;
            Transaction trx = null;
			Query qry = null;

			Object obj = null;

			try
			{
				// Opening the session and beginning the transaction have their own try. A failure
				// here returns at once, before the second try, so its rollback and finally do not
				// apply.
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				entries = defaultVector();
				sArbJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

                entries = defaultVector();
				sArbJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}

			try
			{
				where = "jahr IS NOT NULL";
				where = SQLBerechtigungBean.whereS_ArbDatenListbox(where, from,
						userObject);
				// The permission bean receives "jahr IS NOT NULL" and returns the clause to use.
				// If it returns an empty clause, the query has no WHERE at all and null years can
				// come back. Those are dropped in the loop below.
				if (BasicFunktionBean.isEmpty(where))
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " ORDER BY " + orderBy;
				} else
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " WHERE " + where + " ORDER BY " + orderBy;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
				// Declaring jahr as STRING makes every row a single String, and the casts below
				// rely on this. The database still sorts on the column's own type before the
				// conversion.
				qry = sess.createSQLQuery(query).addScalar("jahr", Hibernate.STRING);
				listTemp = qry.list();
				if (listTemp != null)
				{
					Iterator iter = listTemp.iterator();
					while (iter.hasNext())
					{
						obj = iter.next();
						// Null rows are skipped, so an empty table or an all-null result gives
						// just the defaultVector() entries.
						if (obj != null)
						{
                            nameTemp = (String) obj;
                            // Only the label is shortened. The value is taken from the same row
                            // unchanged, so the submitted value still equals the stored year even
                            // when the label is cut.
                            nameTemp = BasicFunktionBean.cutLongString(BasicFunktionBean
                                    .defaultString(BasicFunktionBean
                                            .changeStringNull(nameTemp)));
                            valueTemp = (String) obj;

							entries.add(new LabelValueBean(nameTemp,
									valueTemp));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

				// The read is still committed so the transaction ends before the session is
				// closed. The flag chooses whether the session's current transaction or trx is
				// committed, and the rollback branches below follow the same choice.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				// The rollback has its own try so that a failing rollback is only logged. The
				// original error stays the one reported, and the method still returns the fallback
				// list.
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				// The fallback list is returned but not cached, so a later call retries the query.
				entries = defaultVector();
				sArbJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				sArbJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			finally
			{
				// This runs on every exit from the second try, including the returns in both catch
				// blocks. A failing close is only logged and does not change the result.
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}

			// The list is cached only after a successful load. Later calls return this same list
			// without looking at userObject, so the restrictions of the first caller decide its
			// contents.
			sArbJahrList = entries;
		}

		log.debug("R\u00fcckgabeparameter <- " + sArbJahrList);
		return sArbJahrList;
	}

	/**
	 * Same flow as sArbJahrOptions for table p_betrieb, with the clause coming from
	 * whereP_BetriebDatenListbox. The cached list is shared by all later callers of this instance.
	 */
	private List pBetriebJahrOptions(UserObject userObject)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (pBetriebJahrList == null)
		{
			String select = "jahr";

			String from = "p_betrieb";

			String where = "";

			String orderBy = "jahr";

			String query = null;

			String nameTemp;
			String valueTemp;

			Vector entries = defaultVector();

			List listTemp = new ArrayList();
			Session sess = null;
            Transaction trx = null;
			Query qry = null;

			Object obj = null;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				entries = defaultVector();
				pBetriebJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				entries = defaultVector();
				pBetriebJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}

			try
			{
				where = "jahr IS NOT NULL";
				where = SQLBerechtigungBean.whereP_BetriebDatenListbox(where,
						from, userObject);
				if (BasicFunktionBean.isEmpty(where))
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " ORDER BY " + orderBy;
				} else
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " WHERE " + where + " ORDER BY " + orderBy;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
				qry = sess.createSQLQuery(query).addScalar("jahr", Hibernate.STRING);
				listTemp = qry.list();
				if (listTemp != null)
				{
					Iterator iter = listTemp.iterator();
					while (iter.hasNext())
					{
						obj = iter.next();
						if (obj != null)
						{
                            nameTemp = (String) obj;
                            nameTemp = BasicFunktionBean.cutLongString(BasicFunktionBean
                                    .defaultString(BasicFunktionBean
                                            .changeStringNull(nameTemp)));
                            valueTemp = (String) obj;

							entries.add(new LabelValueBean(nameTemp,
									valueTemp));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				pBetriebJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				pBetriebJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}

			// The list is cached only on success. Any later userObject does not change it.
			pBetriebJahrList = entries;
		}

		log.debug("R\u00fcckgabeparameter <- " + pBetriebJahrList);
		return pBetriebJahrList;
	}

	/**
	 * Same flow as sArbJahrOptions for table g_gfa, with the clause coming from
	 * whereG_GfaDatenListbox. The cached list is shared by all later callers of this instance.
	 */
	private List gGfaJahrOptions(UserObject userObject)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (gGfaJahrList == null)
		{
			String select = "jahr";

			String from = "g_gfa";

			String where = "";

			String orderBy = "jahr";

			String query = null;

			String nameTemp;
			String valueTemp;

			Vector entries = defaultVector();

			List listTemp = new ArrayList();
			Session sess = null;
            Transaction trx = null;
			Query qry = null;

			Object obj = null;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				entries = defaultVector();
				gGfaJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				entries = defaultVector();
				gGfaJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}

			try
			{
				where = "jahr IS NOT NULL";
				where = SQLBerechtigungBean.whereG_GfaDatenListbox(where, from,
						userObject);
				if (BasicFunktionBean.isEmpty(where))
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " ORDER BY " + orderBy;
				} else
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " WHERE " + where + " ORDER BY " + orderBy;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
				qry = sess.createSQLQuery(query).addScalar("jahr", Hibernate.STRING);
				listTemp = qry.list();
				if (listTemp != null)
				{
					Iterator iter = listTemp.iterator();
					while (iter.hasNext())
					{
						obj = iter.next();
						if (obj != null)
						{
                            nameTemp = (String) obj;
                            nameTemp = BasicFunktionBean.cutLongString(BasicFunktionBean
                                    .defaultString(BasicFunktionBean
                                            .changeStringNull(nameTemp)));
                            valueTemp = (String) obj;

							entries.add(new LabelValueBean(nameTemp,
									valueTemp));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				gGfaJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				gGfaJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}

			// The list is cached only on success. Any later userObject does not change it.
			gGfaJahrList = entries;
		}

		log.debug("R\u00fcckgabeparameter <- " + gGfaJahrList);
		return gGfaJahrList;
	}

	/**
	 * Same flow as sArbJahrOptions for table e_betrst, with the clause coming from
	 * whereE_BetrstDatenListbox. The cached list is shared by all later callers of this instance.
	 */
	private List eBetrstJahrOptions(UserObject userObject)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (eBetrstJahrList == null)
		{
			String select = "jahr";

			String from = "e_betrst";

			String where = "";

			String orderBy = "jahr";

			String query = null;

			String nameTemp;
			String valueTemp;

			Vector entries = defaultVector();

			List listTemp = new ArrayList();
			Session sess = null;
            Transaction trx = null;
			Query qry = null;

			Object obj = null;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				entries = defaultVector();
				eBetrstJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				entries = defaultVector();
				eBetrstJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}

			try
			{
				where = "jahr IS NOT NULL";
				where = SQLBerechtigungBean.whereE_BetrstDatenListbox(where,
						from, userObject);
				if (BasicFunktionBean.isEmpty(where))
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " ORDER BY " + orderBy;
				} else
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " WHERE " + where + " ORDER BY " + orderBy;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
				qry = sess.createSQLQuery(query).addScalar("jahr", Hibernate.STRING);
				listTemp = qry.list();
				if (listTemp != null)
				{
					Iterator iter = listTemp.iterator();
					while (iter.hasNext())
					{
						obj = iter.next();
						if (obj != null)
						{
                            nameTemp = (String) obj;
                            nameTemp = BasicFunktionBean.cutLongString(BasicFunktionBean
                                    .defaultString(BasicFunktionBean
                                            .changeStringNull(nameTemp)));
                            valueTemp = (String) obj;

							entries.add(new LabelValueBean(nameTemp,
									valueTemp));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				eBetrstJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				eBetrstJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}

			// The list is cached only on success. Any later userObject does not change it.
			eBetrstJahrList = entries;
		}

		log.debug("R\u00fcckgabeparameter <- " + eBetrstJahrList);
		return eBetrstJahrList;
	}

	/**
	 * Returns the roles of r_rolle as pairs of ltext label and intkey value, in sortier order and
	 * without DISTINCT. Rows are filtered through rechteBean rather than through a WHERE clause.
	 * The session, commit, rollback and fallback handling is the same as in the year methods.
	 */
	private List rRolleOptions(RechteBean rechteBean)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);

		if (rRolleList == null)
		{
			// The two columns must match the two addScalar calls below, because the row arrays are
			// read by position.
			String select = "intkey, ltext";

			String from = "r_rolle";

			String where = "";

			String orderBy = "sortier";

			String query = null;

			String nameTemp;
			String valueTemp;

			Vector entries = defaultVector();

			List listTemp = new ArrayList();
			Session sess = null;
            Transaction trx = null;
			Query qry = null;

			Object[] obj = null;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				entries = defaultVector();
				rRolleList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				entries = defaultVector();
				rRolleList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}

			try
			{
				if (BasicFunktionBean.isEmpty(where))
				{
					query = "SELECT " + select + " FROM " + from + " ORDER BY "
							+ orderBy;
				} else
				{
					query = "SELECT " + select + " FROM " + from + " WHERE "
							+ where + " ORDER BY " + orderBy;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
				// Each row becomes an Object[] in addScalar order: [0] is intkey as Integer and
				// [1] is ltext as String.
				qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.INTEGER)
						.addScalar("ltext", Hibernate.STRING);
				listTemp = qry.list();
				if (listTemp != null)
				{
					Iterator iter = listTemp.iterator();
					while (iter.hasNext())
					{
						// The permission key is the table name, an underscore and intkey. For
						// example, intkey 3 is checked as "r_rolle_3". Rows with a null intkey are
						// skipped, because neither a key nor a value could be built from them.
						obj = (Object[])iter.next();
						// without a RechteBean every role is listed, otherwise only roles with read or write access
						if (obj != null && obj[0] != null && 
								(rechteBean == null || (rechteBean != null 
								&& ("RO".equals(rechteBean.getRechtBySeite(from + "_" + obj[0], false, null))
								|| "RW".equals(rechteBean.getRechtBySeite(from + "_" + obj[0], false, null))))))
						{
                            // ltext may be null. It goes through the same null handling and
                            // shortening as the year labels, so a role without text still gets a
                            // label.
                            nameTemp = (String) obj[1];
                            nameTemp = BasicFunktionBean.cutLongString(BasicFunktionBean
                                    .defaultString(BasicFunktionBean
                                            .changeStringNull(nameTemp)));
                            // The value is the intkey as text, so intkey 3 gives "3".
                            valueTemp = String.valueOf(obj[0]);

							entries.add(new LabelValueBean(nameTemp,
									valueTemp));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				rRolleList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				rRolleList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}

			// The filter is applied only while loading. Once cached, the list is returned
			// unchanged for any later rechteBean, including null.
			rRolleList = entries;
		}

		log.debug("R\u00fcckgabeparameter <- " + rRolleList);
		return rRolleList;
	}


  /**
   * Role options from r_rolle, loaded once per bean. The rights filter applies only during that
   * load; later calls return the cached list whatever rechteBean they pass. Any failure returns
   * the default list and leaves the cache null.
   */
  private List rRolleMultiOptions(RechteBean rechteBean)
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> rechteBean: " + rechteBean);

    // Deklarationen
    String select = null, from = null, where = null, orderBy = null, query = null;

    Vector entries = null;
    List listTemp = new ArrayList();
    Session sess = null;
    Transaction trx = null;
    Query qry = null;
    Object[] obj = null;

    // load information if required
    if (this.rRolleMultiList == null)
    {
      // init (query)
      select = "intkey, ltext";
      from = "r_rolle";
      where = "";
      orderBy = "sortier";
      query = null;
      // Query rows are appended after the default entries, so those always come first.
      entries = this.defaultMultiVector();
      listTemp = new ArrayList();
      sess = null;
      trx = null;
      qry = null;
      obj = null;

      // create a Hibernate session
      try
      {
        database.info("Beginn der Datenbank-Transaktion");
        // If opening the session or the transaction fails, the method returns here and the second
        // try block, with its finally, is never entered.
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        entries = this.defaultMultiVector();
        this.rRolleMultiList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      catch (Exception ex)
      {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        entries = this.defaultMultiVector();
        this.rRolleMultiList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }

      // query and generate list
      try
      {
        if (BasicFunktionBean.isEmpty(where))
        {
          query = "SELECT " + select + " FROM " + from + " ORDER BY " + orderBy;
        }
        else
        {
          query = "SELECT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
        }

        database.debug("SQL-Query: \"" + query + "\"");
        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

        // A native query needs its scalars declared; intkey comes back as Integer here.
        qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.INTEGER).addScalar("ltext", Hibernate.STRING);
        listTemp = qry.list();

        if (listTemp != null)
        {
          Iterator iter = listTemp.iterator();
          while (iter.hasNext())
          {
            // A row is kept when its key is set and either no rechteBean is given or the right for
            // the page named "r_rolle_" plus the key, e.g. "r_rolle_5", is RO or RW. Any other
            // answer drops the row.
            obj = (Object[])iter.next();
            // reduce by user rights if set
            if (obj != null && obj[0] != null
                && (rechteBean == null || (rechteBean != null && ("RO".equals(rechteBean.getRechtBySeite(from + "_" + obj[0], false, null)) || "RW".equals(rechteBean
                    .getRechtBySeite(from + "_" + obj[0], false, null))))))
            {
              entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1]))),
                  String.valueOf(obj[0])));
            }
          }
        }
        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

        // commit transaction
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        {
          // The configuration flag decides which handle commits; the rollback paths follow the
          // same choice.
          sess.getTransaction().commit();
        }
        else
        {
          trx.commit();
        }
        database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
      {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try
        {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          {
            if (sess != null && sess.getTransaction() != null)
            {
              sess.getTransaction().rollback();
            }
          }
          else
          {
            if (trx != null)
            {
              trx.rollback();
            }
          }
        }
        catch (Exception exc)
        {
          // Rollback failures are only logged, so the caller still gets the default list.
          database.error("Rollbackfehler (" + exc + ")");
        }
        database.info("Rollback der Datenbank-Transaktion");
        entries = this.defaultMultiVector();
        // Reset so the next call retries instead of reusing a failed load.
        this.rRolleMultiList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      catch (Exception ex)
      {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        try
        {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          {
            if (sess != null && sess.getTransaction() != null)
            {
              sess.getTransaction().rollback();
            }
          }
          else
          {
            if (trx != null)
            {
              trx.rollback();
            }
          }
        }
        catch (Exception exc)
        {
          database.error("Rollbackfehler (" + exc + ")");
        }
        database.info("Rollback der Datenbank-Transaktion");
        entries = this.defaultMultiVector();
        this.rRolleMultiList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      finally
      {
        // Runs on success and after the catch blocks return, so the session is closed either way.
        // A close failure is only logged.
        if (sess != null)
        {
          try
          {
            sess.close();
          }
          catch (Exception e)
          {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
          }
        }
      }

      // save list
      this.rRolleMultiList = entries;
    }

    log.debug("R\u00fcckgabeparameter <- " + this.rRolleMultiList);
    return this.rRolleMultiList;
  }

  /**
   * Source options from e_quelle. Any non-empty refkey or refanl forces a reload. Without refkey
   * no query runs, and the default list alone is stored and returned, e.g. when refanl is set but
   * refkey is empty.
   */
  private List eBetrstQuelleOptions(String refkey, String refanl)
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> refkey: " + refkey);
    log.debug("Methodenparameter -> refanl: " + refanl);

    // Deklarationen
    String select = null, from = null, where = null, orderBy = null, query = null;

    Vector entries = null;
    List listTemp = new ArrayList();
    Session sess = null;
    Transaction trx = null;
    Query qry = null;
    Object[] obj = null;

    // load information if required
    if (this.eBetrstQuelleList == null || BasicFunktionBean.isNotEmpty(refkey) || BasicFunktionBean.isNotEmpty(refanl))
    {
      // init (query)
      select = "intkey, quellnr, quellbez";
      from = "e_quelle";
      where = "";
      orderBy = "quellnr, quellbez";
      query = null;
      entries = this.defaultVector();
      listTemp = new ArrayList();
      sess = null;
      trx = null;
      qry = null;
      obj = null;

      // query only if refkey is set
      if (BasicFunktionBean.isNotEmpty(refkey))
      {
        // create a Hibernate session
        try
        {
          // A session is opened only when refkey is set.
          database.info("Beginn der Datenbank-Transaktion");
          sess = HibernateSessionFactory.getSession();
          trx = sess.beginTransaction();
        }
        catch (HibernateException e)
        {
          database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
          entries = this.defaultVector();
          this.eBetrstQuelleList = null;
          log.debug("R\u00fcckgabeparameter <- " + entries);
          return entries;
        }
        catch (Exception ex)
        {
          log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
          entries = this.defaultVector();
          this.eBetrstQuelleList = null;
          log.debug("R\u00fcckgabeparameter <- " + entries);
          return entries;
        }

        // query and generate list
        try
        {
          // restrict by refkey
          where = "refkey = :refkey";

          // optionally restrict by refanl
          if (BasicFunktionBean.isNotEmpty(refanl))
          {
            where = where + " AND " + "(refanl = :refanl";
            where = where + " OR  " + "refanl IS NULL)";
          }

          // Here where always holds at least the refkey condition, so the WHERE branch is taken.
          // With refanl, rows whose refanl is NULL match too, e.g. refanl "A" keeps rows with "A"
          // and rows with no refanl.
          if (BasicFunktionBean.isEmpty(where))
          {
            query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
          }
          else
          {
            query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
          }

          database.debug("SQL-Query: \"" + query + "\"");
          log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

          // intkey is read as Long here; String.valueOf still yields the plain decimal key as
          // option value.
          qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("quellnr", Hibernate.STRING).addScalar("quellbez", Hibernate.STRING);
          qry.setLong("refkey", Long.parseLong(refkey));
          // Bound under the same condition that added :refanl, so every bound name exists in the
          // query.
          if (BasicFunktionBean.isNotEmpty(refanl))
          {
            qry.setLong("refanl", Long.parseLong(refanl));
          }
          listTemp = qry.list();

          if (listTemp != null)
          {
            Iterator iter = listTemp.iterator();
            while (iter.hasNext())
            {
              obj = (Object[])iter.next();
              // no null elements
              if (obj != null && obj[0] != null)
              {
                // Label is quellnr and quellbez joined by " - ", e.g. "12 - Main". Shortening
                // applies to the joined text, not to each part.
                entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1]))
                    + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[2]))), String.valueOf(obj[0])));
              }
            }
          }
          log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

          // commit transaction
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          {
            sess.getTransaction().commit();
          }
          else
          {
            trx.commit();
          }
          database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException e)
        {
          database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
          try
          {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
              if (sess != null && sess.getTransaction() != null)
              {
                sess.getTransaction().rollback();
              }
            }
            else
            {
              if (trx != null)
              {
                trx.rollback();
              }
            }
          }
          catch (Exception exc)
          {
            database.error("Rollbackfehler (" + exc + ")");
          }
          database.info("Rollback der Datenbank-Transaktion");
          entries = this.defaultVector();
          this.eBetrstQuelleList = null;
          log.debug("R\u00fcckgabeparameter <- " + entries);
          return entries;
        }
        catch (Exception ex)
        {
          log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
          try
          {
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
              if (sess != null && sess.getTransaction() != null)
              {
                sess.getTransaction().rollback();
              }
            }
            else
            {
              if (trx != null)
              {
                trx.rollback();
              }
            }
          }
          catch (Exception exc)
          {
            database.error("Rollbackfehler (" + exc + ")");
          }
          database.info("Rollback der Datenbank-Transaktion");
          entries = this.defaultVector();
          this.eBetrstQuelleList = null;
          log.debug("R\u00fcckgabeparameter <- " + entries);
          return entries;
        }
        finally
        {
          if (sess != null)
          {
            try
            {
              sess.close();
            }
            catch (Exception e)
            {
              database.error("Session konnte nicht geschlossen werden (" + e + ")");
            }
          }
        }
      }

      // save list
      this.eBetrstQuelleList = entries;
    }

    log.debug("R\u00fcckgabeparameter <- " + this.eBetrstQuelleList);
    return this.eBetrstQuelleList;
  }

  /**
   * Substance options from r3001, restricted by jahr, bland and the user. A search object adds
   * case-insensitive substring filters. Reloads when nothing is cached or a search object is
   * given.
   */
  private List eStoffsucheOptions(EStoffsucheObject suchObject, String modul, UserObject userObject, String jahr, String bland)
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> suchObject: " + suchObject);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> jahr: " + jahr);
    log.debug("Methodenparameter -> bland: " + bland);

    // Deklarationen
    String select = null, from = null, where = null, orderBy = null, query = null;

    Vector entries = null;
    List listTemp = new ArrayList();
    Session sess = null;
    Transaction trx = null;
    Query qry = null;
    Object[] obj = null;

    // load information if required
    if (this.eStoffsucheList == null || suchObject != null)
    {
      // init (query)
      select = "schl, ktext";
      from = "r3001";
      where = "";
      orderBy = "schl, ktext";
      query = null;
      entries = this.defaultVector();
      listTemp = new ArrayList();
      sess = null;
      trx = null;
      qry = null;
      obj = null;

      // create a Hibernate session
      try
      {
        database.info("Beginn der Datenbank-Transaktion");
        sess = HibernateSessionFactory.getSession();
        trx = sess.beginTransaction();
      }
      catch (HibernateException e)
      {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        entries = this.defaultVector();
        this.eStoffsucheList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      catch (Exception ex)
      {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        entries = this.defaultVector();
        this.eStoffsucheList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }

      // query and generate list
      try
      {
        // bland is spliced into the column name verw plus bland, which cannot be a bind parameter,
        // so only letters, digits and underscores pass. Otherwise the IllegalArgumentException
        // lands in the generic catch below and the default list is returned.
        if (!isColumnSuffix(bland))
        {
          throw new IllegalArgumentException("Ung\u00fcltiger Wert f\u00fcr bland: " + bland);
        }

        // determine where clause
        where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, from, jahr, bland, userObject);

        // Every clause below adds AND only when where already has content, so it works whether the
        // rights condition came back empty or not.
        if (suchObject != null)
        {
          // Stoffnummer
          if (BasicFunktionBean.isNotEmpty(suchObject.getStoffnr_suche()))
          {
            if (BasicFunktionBean.isNotEmpty(where))
            {
              where = where + " AND ";
            }
            where = where + "LOWER(" + from + ".schl) LIKE :stoffnr";
          }
          // Kurztext or synonyms
          if (BasicFunktionBean.isNotEmpty(suchObject.getKtext_suche()))
          {
            // :ktext appears twice, matching short text or synonyms, and is bound once below.
            if (BasicFunktionBean.isNotEmpty(where))
            {
              where = where + " AND ";
            }
            where = where + "(LOWER(" + from + ".ktext) LIKE :ktext";
            where = where + " OR ";
            where = where + "LOWER(" + from + ".synonyme) LIKE :ktext)";
          }
          // Casnummer
          if (BasicFunktionBean.isNotEmpty(suchObject.getCasnr_suche()))
          {
            if (BasicFunktionBean.isNotEmpty(where))
            {
              where = where + " AND ";
            }
            where = where + "LOWER(" + from + ".casnr) LIKE :casnr";
          }
          // Summenformel
          if (BasicFunktionBean.isNotEmpty(suchObject.getSuformel_suche()))
          {
            if (BasicFunktionBean.isNotEmpty(where))
            {
              where = where + " AND ";
            }
            where = where + "LOWER(" + from + ".suformel) LIKE :suformel";
          }
        }

        // exclude entries marked 'I'
        if (BasicFunktionBean.isNotEmpty(where))
        {
          where = where + " AND ";
        }
        where = where + "(NOT " + from + ".verw" + bland + " = 'I' OR " + from + ".verw" + bland + " IS NULL)";

        // exclude entries marked 'G' in module E_EMIS
        if ("E_EMIS".equals(modul))
        {
          // The IS NULL branches in both exclusions keep rows without a flag, because NOT x = 'I'
          // is not true for a NULL column in SQL. 'G' rows are dropped only for module E_EMIS; 'I'
          // rows always.
          if (BasicFunktionBean.isNotEmpty(where))
          {
            where = where + " AND ";
          }
          where = where + "(NOT " + from + ".verw" + bland + " = 'G' OR " + from + ".verw" + bland + " IS NULL)";
        }

        // Here where always holds at least the verw exclusion, so the WHERE branch is taken.
        if (BasicFunktionBean.isEmpty(where))
        {
          query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
        }
        else
        {
          query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
        }

        database.debug("SQL-Query: \"" + query + "\"");
        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");

        // schl is both the label prefix and the option value.
        qry = sess.createSQLQuery(query).addScalar("schl", Hibernate.STRING).addScalar("ktext", Hibernate.STRING);
        // Binds follow the same conditions that added the clauses, so each name is set exactly
        // when it is present in the query.
        if (suchObject != null)
        {
          if (BasicFunktionBean.isNotEmpty(suchObject.getStoffnr_suche()))
          {
            // Wrapped in % on both sides and lowercased to match the LOWER() column, e.g. "Benz"
            // becomes "%benz%" and finds "BENZOL".
            qry.setString("stoffnr", "%" + suchObject.getStoffnr_suche().toLowerCase() + "%");
          }
          if (BasicFunktionBean.isNotEmpty(suchObject.getKtext_suche()))
          {
            qry.setString("ktext", "%" + suchObject.getKtext_suche().toLowerCase() + "%");
          }
          if (BasicFunktionBean.isNotEmpty(suchObject.getCasnr_suche()))
          {
            qry.setString("casnr", "%" + suchObject.getCasnr_suche().toLowerCase() + "%");
          }
          if (BasicFunktionBean.isNotEmpty(suchObject.getSuformel_suche()))
          {
            qry.setString("suformel", "%" + suchObject.getSuformel_suche().toLowerCase() + "%");
          }
        }
        listTemp = qry.list();

        if (listTemp != null)
        {
          Iterator iter = listTemp.iterator();
          while (iter.hasNext())
          {
            obj = (Object[])iter.next();
            // no null elements
            if (obj != null && obj[0] != null)
            {
              // Label e.g. "123 - text", value the raw schl. Unlike the other lists, this label is
              // not shortened.
              entries.add(new LabelValueBean(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[0])) + " - "
                  + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String)obj[1])), (String)obj[0]));
            }
          }
        }
        log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

        // commit transaction
        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
        {
          sess.getTransaction().commit();
        }
        else
        {
          trx.commit();
        }
        database.info("Ende der Datenbank-Transaktion");
      }
      catch (HibernateException e)
      {
        database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        try
        {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          {
            if (sess != null && sess.getTransaction() != null)
            {
              sess.getTransaction().rollback();
            }
          }
          else
          {
            if (trx != null)
            {
              trx.rollback();
            }
          }
        }
        catch (Exception exc)
        {
          database.error("Rollbackfehler (" + exc + ")");
        }
        database.info("Rollback der Datenbank-Transaktion");
        entries = this.defaultVector();
        this.eStoffsucheList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      catch (Exception ex)
      {
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        try
        {
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
          {
            if (sess != null && sess.getTransaction() != null)
            {
              sess.getTransaction().rollback();
            }
          }
          else
          {
            if (trx != null)
            {
              trx.rollback();
            }
          }
        }
        catch (Exception exc)
        {
          database.error("Rollbackfehler (" + exc + ")");
        }
        database.info("Rollback der Datenbank-Transaktion");
        entries = this.defaultVector();
        this.eStoffsucheList = null;
        log.debug("R\u00fcckgabeparameter <- " + entries);
        return entries;
      }
      finally
      {
        if (sess != null)
        {
          try
          {
            sess.close();
          }
          catch (Exception e)
          {
            database.error("Session konnte nicht geschlossen werden (" + e + ")");
          }
        }
      }

      // save list
      this.eStoffsucheList = entries;
    }

    log.debug("R\u00fcckgabeparameter <- " + this.eStoffsucheList);
    return this.eStoffsucheList;
  }

  /**
   * True when value holds only letters, digits or underscores. Character.isLetterOrDigit also
   * counts non-ASCII letters. Null is accepted, and empty passes because the loop never runs.
   */
  private static boolean isColumnSuffix(String value)
  {
    if (value == null)
    {
      return true;
    }
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '_')
      {
        return false;
      }
    }
    return true;
  }


  /**
   * Methode zur Erstellung der strukturierten Liste der Anlagennummern aus der Tabelle s_anl
   *
   * @param refkey | String mit dem refkey zu dem die Liste erstellt werden soll
   * @return List
   */
  private List sQueAnlnrOptions(String refkey) {    
      // Failures never reach the caller: every error path returns a new default vector.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> refkey: " + refkey);
      // The stored list is reused only when refkey is empty; any non-empty refkey always reloads
      // and overwrites sQueAnlnrList. A later call without refkey therefore gets back whatever the
      // last load produced, including a list filtered by an earlier refkey. Every failure path
      // below sets the field back to null, so the next call retries the load instead of keeping a
      // broken list.
      if (null == sQueAnlnrList || BasicFunktionBean.isNotEmpty(refkey)) {
          //Select
          String select = "intkey, anlnr, anlbez";
          //From
          String from = "s_anl";
          //Where
          String where = "";
          //Order by
          String orderBy = "anlnr, anlbez";
          //Query-String
          String query = null;
          //Vector fuer Ergebnis
          Vector entries = defaultVector();
          //Liste fuer temporaere Eintraege
          List listTemp = new ArrayList();
          //Session
          Session sess = null;
          //Transaction
          Transaction trx = null;
          //ResultSet
          Query qry = null;
          //Eintragshelfer
          Object[] obj = null;
          //Datenbank-Session etc. erzeugen
          try {
              //log
              database.info("Beginn der Datenbank-Transaktion");
              //Datenbank-Connection mit Instanz der Hibernate-Session herstellen
              sess = HibernateSessionFactory.getSession();
              //This is the entry point into the transaction control perspective (see API)
              trx = sess.beginTransaction();
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              sQueAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              sQueAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          //Datenbank-Query etc. ausfuehren
          try {
              //Where-String         
              where = "refkey IS NOT NULL";                
              //Where-String
              if (BasicFunktionBean.isNotEmpty(refkey)) {
                  // where was set just above to "refkey IS NOT NULL", so with a refkey the AND is
                  // always appended. Rows with a null refkey are already excluded by the first
                  // condition, so the effective filter is refkey equal to the bound value.
                  // Without a refkey, every row with any non-null refkey is listed.
                  if (BasicFunktionBean.isNotEmpty(where)) {
                      where += " AND ";
                  }
                  where += "(refkey = :refkey OR refkey IS NULL)"; 
              }        
              //Query String               
              if (BasicFunktionBean.isEmpty(where)) {
                  query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
              }
              else {
                  // With a refkey the statement reads SELECT DISTINCT intkey, anlnr, anlbez FROM
                  // s_anl WHERE refkey IS NOT NULL AND (refkey = :refkey OR refkey IS
                  // NULL) ORDER BY anlnr, anlbez. refkey is bound as a parameter,
                  // never concatenated into the text.
                  query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
              }
              //log
              database.debug("SQL-Query: \"" + query + "\"");
              //Daten aus Tabelle laden
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
              //ResultSet mit Daten der Datenbank-Query
              qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("anlnr", Hibernate.STRING).addScalar("anlbez", Hibernate.STRING);
              if (BasicFunktionBean.isNotEmpty(refkey)) qry.setLong("refkey", Long.parseLong(refkey));
              // This is a native SQL query, so each addScalar name must match a column in select.
              // The declared types (Long, String, String) are what the casts on obj[1] and obj[2]
              // rely on. Rows whose intkey is null are skipped. The label is the two text columns
              // joined by " - " and then shortened by cutLongString. The value is the key as text,
              // for example intkey 42 gives value "42".
              listTemp = qry.list();
              //Umfang der Tabelle pruefen
              if (null != listTemp) {
                  //Iterator erzeugen fuer Liste
                  Iterator iter = listTemp.iterator();
                  //Daten aus listTemp speichern
                  while (iter.hasNext()) { 
                      //naechste Menge von Objekten
                      obj = (Object[]) iter.next();                       
                      //Daten in Liste schreiben
                      if (null != obj && null != obj[0]) { 
                          //Daten hinzufuegen
                          entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[1])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[2]))), String.valueOf(obj[0])));
                      }                              
                  }
              }
              //log
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");
              //committing transaction
              if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  // Which handle is committed depends on CONFIG_HIBERNATE_SESSION_GETTRANSACTION:
                  // the session's current transaction or the trx begun above. The rollback
                  // branches in both catch blocks make the same choice, so commit and rollback
                  // always act on the same kind of handle.
                  sess.getTransaction().commit();
              }
              else {
                  trx.commit();
              }
              //log
              database.info("Ende der Datenbank-Transaktion");
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //rolling back transactions
              try {
                  // A failing rollback is only logged, so this method still ends by returning a
                  // fresh default vector instead of throwing. Callers of the option lists never
                  // see a database exception.
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              sQueAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //rolling back transactions
              try {
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              sQueAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          finally {
              //Session schliessen
              if (sess != null) {
                  // This runs after the return statements in the catch blocks as well, so the
                  // session is closed on every path once it was opened. A failing close is only
                  // logged and does not replace the returned list.
                  try {
                      sess.close();
                  }
                  catch (Exception e) {
                      database.error("Session konnte nicht geschlossen werden (" + e + ")");
                  }
              }
          }
          //Instanzvariable setzen
          sQueAnlnrList = entries;
      }
      //log
      log.debug("Rückgabeparameter <- " + sQueAnlnrList);      
      //sQueAnlnrList zurueckgeben
      return sQueAnlnrList;
  }
  
  /**
   * Methode zur Erstellung der strukturierten Liste der Anlagennummern aus der Tabelle e_anlage
   *
   * @param refkey | String mit dem refkey zu dem die Liste erstellt werden soll
   * @return List
   */
  private List eCopyAnlnrOptions(String refkey) {      
      // Same steps and rules as the s_anl list, but on table e_anlage with columns nr and name. A
      // non-empty refkey always reloads and overwrites eCopyAnlnrList, and each failure resets it
      // to null.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> refkey: " + refkey);
      if (null == eCopyAnlnrList || BasicFunktionBean.isNotEmpty(refkey)) {
          //Select
          String select = "intkey, nr, name";
          //From
          String from = "e_anlage";
          //Where
          String where = "";
          //Order by
          String orderBy = "nr, name";        
          //Query-String
          String query = null;
          //Vector fuer Ergebnis
          Vector entries = defaultVector();
          //Liste fuer temporaere Eintraege
          List listTemp = new ArrayList();
          //Session
          Session sess = null;
          //Transaction
          Transaction trx = null;
          //ResultSet
          Query qry = null;
          //Eintragshelfer
          Object[] obj = null;
          //Datenbank-Session etc. erzeugen
          try {
              //log
              database.info("Beginn der Datenbank-Transaktion");
              //Datenbank-Connection mit Instanz der Hibernate-Session herstellen
              sess = HibernateSessionFactory.getSession();
              //This is the entry point into the transaction control perspective (see API)
              trx = sess.beginTransaction();
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          //Datenbank-Query etc. ausfuehren
          try {
              //Where-String         
              where = "refkey IS NOT NULL";                
              //Where-String
              if (BasicFunktionBean.isNotEmpty(refkey)) {
                  if (BasicFunktionBean.isNotEmpty(where)) {
                      where += " AND ";
                  }
                  where += "(refkey = :refkey OR refkey IS NULL)"; 
              }        
              //Query String               
              if (BasicFunktionBean.isEmpty(where)) {
                  query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
              }
              else {
                  // With a refkey the effective filter is refkey equal to the bound value. Rows
                  // with a null refkey are excluded either way.
                  query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
              }
              //log
              database.debug("SQL-Query: \"" + query + "\"");
              //Daten aus Tabelle laden
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
              //ResultSet mit Daten der Datenbank-Query
              qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("nr", Hibernate.STRING).addScalar("name", Hibernate.STRING);
              if (BasicFunktionBean.isNotEmpty(refkey)) qry.setLong("refkey", Long.parseLong(refkey));
              // Column names and scalar types must match select; rows with a null intkey are
              // skipped; the label is "nr - name" shortened by cutLongString, and the value is
              // intkey as text.
              listTemp = qry.list();
              //Umfang der Tabelle pruefen
              if (null != listTemp) {
                  //Iterator erzeugen fuer Liste
                  Iterator iter = listTemp.iterator();
                  //Daten aus listTemp speichern
                  while (iter.hasNext()) { 
                      //naechste Menge von Objekten
                      obj = (Object[]) iter.next();  
                      //Daten in Liste schreiben
                      if (null != obj && null != obj[0]) { 
                          //Daten hinzufuegen
                          entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[1])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[2]))), String.valueOf(obj[0])));
                      }                              
                  }
              }
              //log
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");
              //committing transaction
              if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  sess.getTransaction().commit();
              }
              else {
                  trx.commit();
              }
              //log
              database.info("Ende der Datenbank-Transaktion");
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //rolling back transactions
              try {
                  // A rollback failure is only logged; the method still returns a default vector.
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //rolling back transactions
              try {
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnlnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          finally {
              //Session schliessen
              if (sess != null) {
                  // Runs on every path, including the returns in the catch blocks; a close failure
                  // is only logged.
                  try {
                      sess.close();
                  }
                  catch (Exception e) {
                      database.error("Session konnte nicht geschlossen werden (" + e + ")");
                  }
              }
          }
          //Instanzvariable setzen
          eCopyAnlnrList = entries;
      }
      //log
      log.debug("Rückgabeparameter <- " + eCopyAnlnrList);
      //eCopyAnlnrList zurueckgeben
      return eCopyAnlnrList;
  }
 
  /**
   * Methode zur Erstellung der strukturierten Liste der Anlagennummern aus der Tabelle e_an
   *
   * @param refkey | String mit dem refkey zu dem die Liste erstellt werden soll
   * @return List
   */
  private List eCopyAnnrOptions(String refkey) {      
      // Same steps and rules as the s_anl list, but on table e_an with columns nr and name. A
      // non-empty refkey always reloads and overwrites eCopyAnnrList, and each failure resets it
      // to null.
      log.debug("Methodenbeginn");
      log.debug("Methodenparameter -> refkey: " + refkey);
      if (null == eCopyAnnrList || BasicFunktionBean.isNotEmpty(refkey)) {
          //Select
          String select = "intkey, nr, name";
          //From
          String from = "e_an";
          //Where
          String where = "";
          //Order by
          String orderBy = "nr, name";        
          //Query-String
          String query = null;
          //Vector fuer Ergebnis
          Vector entries = defaultVector();
          //Liste fuer temporaere Eintraege
          List listTemp = new ArrayList();
          //Session
          Session sess = null;
          //Transaction
          Transaction trx = null;
          //ResultSet
          Query qry = null;
          //Eintragshelfer
          Object[] obj = null;
          //Datenbank-Session etc. erzeugen
          try {
              //log
              database.info("Beginn der Datenbank-Transaktion");
              //Datenbank-Connection mit Instanz der Hibernate-Session herstellen
              sess = HibernateSessionFactory.getSession();
              //This is the entry point into the transaction control perspective (see API)
              trx = sess.beginTransaction();
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          //Datenbank-Query etc. ausfuehren
          try {
              //Where-String         
              where = "refkey IS NOT NULL";                
              //Where-String
              if (BasicFunktionBean.isNotEmpty(refkey)) {
                  if (BasicFunktionBean.isNotEmpty(where)) {
                      where += " AND ";
                  }
                  where += "(refkey = :refkey OR refkey IS NULL)"; 
              }        
              //Query String               
              if (BasicFunktionBean.isEmpty(where)) {
                  query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
              }
              else {
                  // With a refkey the effective filter is refkey equal to the bound value. Rows
                  // with a null refkey are excluded either way.
                  query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
              }
              //log
              database.debug("SQL-Query: \"" + query + "\"");
              //Daten aus Tabelle laden
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
              //ResultSet mit Daten der Datenbank-Query
              qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("nr", Hibernate.STRING).addScalar("name", Hibernate.STRING);
              if (BasicFunktionBean.isNotEmpty(refkey)) qry.setLong("refkey", Long.parseLong(refkey));
              // Column names and scalar types must match select; rows with a null intkey are
              // skipped; the label is "nr - name" shortened by cutLongString, and the value is
              // intkey as text.
              listTemp = qry.list();
              //Umfang der Tabelle pruefen
              if (null != listTemp) {
                  //Iterator erzeugen fuer Liste
                  Iterator iter = listTemp.iterator();
                  //Daten aus listTemp speichern
                  while (iter.hasNext()) { 
                      //naechste Menge von Objekten
                      obj = (Object[]) iter.next();  
                      //Daten in Liste schreiben
                      if (null != obj && null != obj[0]) { 
                          //Daten hinzufuegen
                          entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[1])) + " - " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[2]))), String.valueOf(obj[0])));
                      }                              
                  }
              }
              //log
              log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");
              //committing transaction
              if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                  sess.getTransaction().commit();
              }
              else {
                  trx.commit();
              }
              //log
              database.info("Ende der Datenbank-Transaktion");
          }
          catch (HibernateException e) {
              //log
              database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
              //rolling back transactions
              try {
                  // A rollback failure is only logged; the method still returns a default vector.
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          catch (Exception ex) {
              //log
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              //rolling back transactions
              try {
                  if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                      if (null != sess && null != sess.getTransaction()) {
                          sess.getTransaction().rollback();
                      }
                  }
                  else {
                      if (null != trx) {
                          trx.rollback();
                      }
                  }
              }
              catch (Exception exc) {
                  //log
                  database.error("Rollbackfehler (" + exc + ")");
              }
              //log
              database.info("Rollback der Datenbank-Transaktion");
              //Vector setzen
              entries = defaultVector();
              //Eintraege
              eCopyAnnrList = null;
              //log
              log.debug("Rückgabeparameter <- " + entries);
              //entries zurueckgeben
              return entries;
          }
          finally {
              //Session schliessen
              if (sess != null) {
                  // Runs on every path, including the returns in the catch blocks; a close failure
                  // is only logged.
                  try {
                      sess.close();
                  }
                  catch (Exception e) {
                      database.error("Session konnte nicht geschlossen werden (" + e + ")");
                  }
              }
          }
          //Instanzvariable setzen
          eCopyAnnrList = entries;
      }
      //log
      log.debug("Rückgabeparameter <- " + eCopyAnnrList);
      //eCopyAnnrList zurueckgeben
      return eCopyAnnrList;
  }
 
  
  /**
   * Methode zur Erstellung der strukturierten Liste der Wertedateiformate 
   *
   * @return List
   */
  private List auswertungArtOptions() { 
    log.debug("Methodenbeginn");
    // The list is built once per bean instance and then always reused. It does not depend on any
    // parameter and cannot fail, so there is no reset path.
    if(null == auswertungArtList) {
      // Starts from defaultVector like the database lists, so the format choices follow the same
      // leading entries.
      Vector entries = defaultVector();
      //Formate
      entries.add(new LabelValueBean("Excel-Format", "xls"));
      entries.add(new LabelValueBean("CSV-Format", "csv"));
      entries.add(new LabelValueBean("XML-Format", "xml"));
      
      //Instanzvariable setzen
      auswertungArtList = entries;          
    }
    //log
    log.debug("Rückgabeparameter <- " + auswertungArtList);
    //auswertungArtList zurueckgeben
    return auswertungArtList;  
  }
  
  /**
   * Methode zur Erstellung des Where-Strings für R1310 in einer eigenen Datenbank-Transaktion
   *
   * @param stoffnr | The <code>String</code> object
   * @param useStoffnr | The <code>boolean</code> true for stoffnr-query
   * @param verwend | The <code>String</code> object
   * @param useVerwend | The <code>boolean</code> true for verwend-query
   * @param nr4bv | The <code>String</code> object
   * @param useNr4bv | The <code>boolean</code> true for nr4bv-query
   * @param nrbeart | The <code>String</code> object
   * @param useNrbeart | The <code>boolean</code> true for nrbeart-query
   * @param nrbetyp | The <code>String</code> object
   * @param useNrbetyp | The <code>boolean</code> true for nrbetyp-query
   * @param isR1316 | The <code>boolean</code> true for r1316-query
   * @param userObject | The <code>UserObject</code> object
   * @param jahr | The <code>String</code> object
   * @param bland | The <code>String</code> object
   * @return valueOut | The <code>String</code> object
   * @throws ParameterException Wenn Parameter nicht korrekt
   * @throws HibernateException Wenn Hibernate-Fehler in Session
   * @throws Exception Wenn sonstiger Fehler
   */
  public String createR1310WhereString(String stoffnr, boolean useStoffnr, String verwend, boolean useVerwend, String nr4bv, boolean useNr4bv, String nrbeart, boolean useNrbeart, String nrbetyp, boolean useNrbetyp, boolean isR1316, UserObject userObject, String jahr, String bland) throws ParameterException, HibernateException, Exception {
    //log
    log.debug("Methodenbeginn");
    //Methodenparameter pruefen    
    log.debug("Methodenparameter -> stoffnr: " + stoffnr);
    // userObject, jahr and bland are mandatory: a null userObject or an empty jahr or bland throws
    // ParameterException before any session is opened. The other values may be null; each use flag
    // decides whether its value enters the where-string. The string itself is built by the
    // overload that takes the open session, inside this method's own transaction.
    log.debug("Methodenparameter -> useStoffnr: " + useStoffnr);    
    log.debug("Methodenparameter -> verwend: " + verwend);
    log.debug("Methodenparameter -> useVerwend: " + useVerwend);    
    log.debug("Methodenparameter -> nr4bv: " + nr4bv);
    log.debug("Methodenparameter -> useNr4bv: " + useNr4bv);
    log.debug("Methodenparameter -> nrbeart: " + nrbeart);
    log.debug("Methodenparameter -> useNrbeart: " + useNrbeart);
    log.debug("Methodenparameter -> nrbetyp: " + nrbetyp);
    log.debug("Methodenparameter -> useNrbetyp: " + useNrbetyp);  
    log.debug("Methodenparameter -> isR1316: " + isR1316);
    log.debug("Methodenparameter -> userObject: " + userObject);
    log.debug("Methodenparameter -> jahr: " + jahr);    
    // bland is checked together with jahr just below; both must be non-empty.
    log.debug("Methodenparameter -> bland: " + bland);
    //Parameter mandatory und korrekt
    if (null == userObject || BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(bland)) {
      //log
      log.warn("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + ") oder bland (" + bland + ") nicht korrekt");
      //ParameterException werfen
      throw new ParameterException("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + ") oder bland (" + bland + ") nicht korrekt");
    }
    //Session
    Session sess = null;
    //Transaction
    Transaction trx = null;
    //Rueckgabewert
    String valueOut = null;
    //Datenbank-Session etc. erzeugen
    try {
      //log
      database.info("Beginn der Datenbank-Transaktion");
      //Datenbank-Connection mit Instanz der Hibernate-Session herstellen
      sess = HibernateSessionFactory.getSession();
      //This is the entry point into the transaction control perspective (see API)
      trx = sess.beginTransaction();
    }
    catch (HibernateException e) {
      //log
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      //HibernateException
      throw e;
    }
    catch (Exception ex) {
      //log
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      //Exception
      throw ex;
    }     
    //Daten aus Datenbank laden
    try {
      //valueOut
      valueOut = createR1310WhereString(stoffnr, useStoffnr, verwend, useVerwend, nr4bv, useNr4bv, nrbeart, useNrbeart, nrbetyp, useNrbetyp, isR1316, userObject, jahr, bland, sess);
      //committing transaction
      if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
          // The commit happens only after the where-string was built without error. Any exception
          // from the overload goes to the rollback below and is rethrown to the caller, unlike the
          // option list methods, which swallow errors.
          sess.getTransaction().commit();
      }
      else {
          // trx is the transaction begun at the top of this method; the rollback branches below
          // use the same handle under the same constant.
          trx.commit();
      }
      //log
      database.info("Ende der Datenbank-Transaktion");
    }
    catch (HibernateException e) {
      //log
      database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
      //rolling back transactions
      try {
          // If the rollback itself fails, that exception is rethrown and e is lost, and the
          // rollback info line is not logged. The catch below does the same with ex.
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
              if (null != sess && null != sess.getTransaction()) {
                  sess.getTransaction().rollback();
              }
          }
          else {
              if (null != trx) {
                  trx.rollback();
              }
          }
      }
      catch (Exception exc) {
          //log
          database.error("Rollbackfehler (" + exc + ")");
          //Exception
          throw exc;
      }
      //log
      database.info("Rollback der Datenbank-Transaktion");
      //HibernateException
      throw e;
    }
    catch (Exception ex) {
      //log
      database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      //rolling back transactions
      try {
          // As above, a rollback failure is rethrown in place of ex.
          if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
              if (null != sess && null != sess.getTransaction()) {
                  sess.getTransaction().rollback();
              }
          }
          else {
              if (null != trx) {
                  trx.rollback();
              }
          }
      }
      catch (Exception exc) {
          //log
          database.error("Rollbackfehler (" + exc + ")");
          //Exception
          throw exc;
      }
      //log
      database.info("Rollback der Datenbank-Transaktion");
      //Exception
      throw ex;
    }
    //close sess
    finally {
      //Session schliessen
      if (sess != null) {
          // An exception thrown here, inside finally, replaces whatever was already on its way
          // out: the return of valueOut or an exception rethrown by a catch block. A caller can
          // then see only the close failure.
          try {
              // Closing here also runs after a rethrow from the catch blocks, so the session never
              // stays open once it was created.
              sess.close();
          }
          catch (Exception e) {
              //log
              database.error("Session konnte nicht geschlossen werden (" + e + ")");
              //Exception
              throw e;
          }
      }
    }
    //log
    log.debug("Rückgabeparameter <- " + valueOut);
    //valueOut zurueckgeben
    return valueOut;
  }





    /**
     * Nimmt die möglichen Werte für die Analgenart auf
     */

    public String createR1310WhereString(final String stoffnr, final boolean useStoffnr, final String verwend, final boolean useVerwend, final String nr4bv, final boolean useNr4bv, final String nrbeart, final boolean useNrbeart, final String nrbetyp, final boolean useNrbetyp, final boolean isR1316, final UserObject userObject, final String jahr,
                    final String bland, final Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> stoffnr: " + stoffnr);
        log.debug("Methodenparameter -> useStoffnr: " + useStoffnr);
        log.debug("Methodenparameter -> verwend: " + verwend);
        log.debug("Methodenparameter -> useVerwend: " + useVerwend);
        log.debug("Methodenparameter -> nr4bv: " + nr4bv);
        log.debug("Methodenparameter -> useNr4bv: " + useNr4bv);
        log.debug("Methodenparameter -> nrbeart: " + nrbeart);
        log.debug("Methodenparameter -> useNrbeart: " + useNrbeart);
        log.debug("Methodenparameter -> nrbetyp: " + nrbetyp);
        log.debug("Methodenparameter -> useNrbetyp: " + useNrbetyp);
        log.debug("Methodenparameter -> isR1316: " + isR1316);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> sess: " + sess);
        if (userObject == null || BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(bland) || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + "), bland (" + bland + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + "), bland (" + bland + ") oder sess (" + sess + ") nicht korrekt");
        }
        String valueOut = "";
        String whereTemp = "";
        boolean setR1316Nrbeart = false;
        boolean isNr4bv = false;

        if (useStoffnr) {
            if (BasicFunktionBean.isNotEmpty(stoffnr)) {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "r1310.stoffnr = '" + SQLBasicFunktionBean.maskInstrSQL(stoffnr) + "'";
            }
            else {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "(r1310.stoffnr = '' OR r1310.stoffnr IS NULL OR r1310.stoffnr = '%')";
            }
        }
        if (useVerwend) {
            if (BasicFunktionBean.isNotEmpty(verwend)) {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "r1310.verwend = '" + SQLBasicFunktionBean.maskInstrSQL(verwend) + "'";
            }
            else {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "(r1310.verwend = '' OR r1310.verwend IS NULL OR r1310.verwend = '%')";
            }
        }
        if (useNr4bv) {
            if (BasicFunktionBean.isNotEmpty(nr4bv)) {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                whereTemp = "r1310.nr4bv = '" + SQLBasicFunktionBean.maskInstrSQL(nr4bv) + "'";
                if (!SQLBasicFunktionBean.checkDataset("schl", "r1310", valueOut + SQLBerechtigungBean.whereReferenzDefaultListbox(whereTemp, "r1310", jahr, bland, userObject), Hibernate.STRING, sess)) {
                    // schrittweise verkürzter Präfix, bis ein passender Datensatz existiert
                    for (int i = 1; i < BasicFunktionBean.changeStringNull(nr4bv).length() - 1; i++) {
                        whereTemp = "r1310.nr4bv = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(nr4bv).substring(0, BasicFunktionBean.changeStringNull(nr4bv).length() - i)) + "%'";
                        if (SQLBasicFunktionBean.checkDataset("schl", "r1310", valueOut + SQLBerechtigungBean.whereReferenzDefaultListbox(whereTemp, "r1310", jahr, bland, userObject), Hibernate.STRING, sess)) {
                            valueOut += whereTemp;
                            isNr4bv = true;
                            break;
                        }
                    }
                    if (!isNr4bv) {
                        valueOut += "(r1310.nr4bv = '' OR r1310.nr4bv IS NULL OR r1310.nr4bv = '%')";
                    }
                }
                else {
                    valueOut += whereTemp;
                }
            }
            else {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "(r1310.nr4bv = '' OR r1310.nr4bv IS NULL OR r1310.nr4bv = '%')";
            }
        }
        if (useNrbeart) {
            if (BasicFunktionBean.isNotEmpty(nrbeart)) {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                whereTemp = "r1310.nrbeart = '" + SQLBasicFunktionBean.maskInstrSQL(nrbeart) + "'";
                if (SQLBasicFunktionBean.checkDataset("schl", "r1310", valueOut + SQLBerechtigungBean.whereReferenzDefaultListbox(whereTemp, "r1310", jahr, bland, userObject), Hibernate.STRING, sess)) {
                    valueOut += whereTemp;
                }
                else {
                    valueOut += "(r1310.nrbeart = '' OR r1310.nrbeart IS NULL OR r1310.nrbeart = '%')";
                }
                if (isR1316) {
                    setR1316Nrbeart = true;
                }
            }
            else {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "(r1310.nrbeart = '' OR r1310.nrbeart IS NULL OR r1310.nrbeart = '%')";
            }
        }
        if (useNrbetyp) {
            if (BasicFunktionBean.isNotEmpty(nrbetyp)) {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                whereTemp = "r1310.nrbetyp = '" + SQLBasicFunktionBean.maskInstrSQL(nrbetyp) + "'";
                if (SQLBasicFunktionBean.checkDataset("schl", "r1310", valueOut + SQLBerechtigungBean.whereReferenzDefaultListbox(whereTemp, "r1310", jahr, bland, userObject), Hibernate.STRING, sess)) {
                    valueOut += whereTemp;
                }
                else {
                    whereTemp = "r1310.nrbetyp = '" + SQLBasicFunktionBean.maskInstrSQL(nrbetyp.substring(0, nrbetyp.length() - 1)) + "%'";
                    if (SQLBasicFunktionBean.checkDataset("schl", "r1310", valueOut + SQLBerechtigungBean.whereReferenzDefaultListbox(whereTemp, "r1310", jahr, bland, userObject), Hibernate.STRING, sess)) {
                        valueOut += whereTemp;
                    }
                    else {
                        valueOut += "(r1310.nrbetyp = '' OR r1310.nrbetyp IS NULL OR r1310.nrbetyp = '%')";
                    }
                }
            }
            else {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "(r1310.nrbetyp = '' OR r1310.nrbetyp IS NULL OR r1310.nrbetyp = '%')";
            }
        }
        if (setR1316Nrbeart) {
            valueOut += " AND r1316.refkey = '" + SQLBasicFunktionBean.maskInstrSQL(nrbeart) + "'";
        }
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * Erzeugt die Jahre, die zum Modulwechsel für das Project bzw. den Betrieb existieren
     */
    private List modulwechselOptions(final String modul, final Long level0ID, final UserObject userObject) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> modul: " + modul);
        log.debug("Methodenparameter -> level0ID: " + level0ID);
        log.debug("Methodenparameter -> userObject: " + userObject);
        if (modulwechselList == null || BasicFunktionBean.isNotEmpty(modul) || level0ID != null) {
            String select = "intkey, jahr";
            String from = "";
            String where = "";
            String orderBy = "jahr";
            String query = null;
            Vector entries = defaultVector();
            List listTemp = new ArrayList();
            Session sess = null;
            Transaction trx = null;
            Query qry = null;
            Iterator iter = null;
            Object[] obj = null;

            if (BasicFunktionBean.isNotEmpty(modul) && level0ID != null) {
                try {
                    database.info("Beginn der Datenbank-Transaktion");
                    sess = HibernateSessionFactory.getSession();
                    trx = sess.beginTransaction();
                }
                catch (final org.hibernate.HibernateException e) {
                    database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                    entries = defaultVector();
                    modulwechselList = null;
                    log.debug("Rückgabeparameter <- " + entries);
                    return entries;
                }
                catch (final Exception ex) {
                    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                    entries = defaultVector();
                    modulwechselList = null;
                    log.debug("Rückgabeparameter <- " + entries);
                    return entries;
                }

                try {
                    where = "jahr IS NOT NULL";
                    if ("Stammdaten".equals(modul)) {
                        from = "(SELECT * FROM s_arb LEFT OUTER JOIN (SELECT DISTINCT astnr AS astnr2, land AS land2 FROM s_arb WHERE intkey = " + level0ID
                                        + ") s_arb_temp ON s_arb_temp.astnr2 = s_arb.astnr AND s_arb_temp.land2 = s_arb.land WHERE s_arb_temp.astnr2 = s_arb.astnr AND s_arb_temp.land2 = s_arb.land) s_arb";
                        where = SQLBerechtigungBean.whereS_ArbDatenListbox(where, "s_arb", userObject);
                    }
                    else if ("PRTR".equals(modul)) {
                        from = "(SELECT * FROM p_betrieb LEFT OUTER JOIN (SELECT DISTINCT kennnr AS kennnr2, land AS land2 FROM p_betrieb WHERE intkey = " + level0ID
                                        + ") p_betrieb_temp ON p_betrieb_temp.kennnr2 = p_betrieb.kennnr AND p_betrieb_temp.land2 = p_betrieb.land WHERE p_betrieb_temp.kennnr2 = p_betrieb.kennnr AND p_betrieb_temp.land2 = p_betrieb.land) p_betrieb";
                        where = SQLBerechtigungBean.whereP_BetriebDatenListbox(where, "p_betrieb", userObject);
                    }
                    else if ("GFA".equals(modul)) {
                        from = "(SELECT * FROM g_gfa LEFT OUTER JOIN (SELECT DISTINCT idnr AS idnr2, land AS land2, bericht AS bericht2 FROM g_gfa WHERE intkey = "
                                        + level0ID
                                        + ") g_gfa_temp ON g_gfa_temp.idnr2 = g_gfa.idnr AND g_gfa_temp.land2 = g_gfa.land and ((g_gfa.bericht = '3' and g_gfa_temp.bericht2 = g_gfa.bericht) or ((g_gfa.bericht = '1' and g_gfa_temp.bericht2 = '2') or (g_gfa.bericht = '2' and g_gfa_temp.bericht2 = '1') or (g_gfa.bericht = g_gfa_temp.bericht2))) WHERE g_gfa_temp.idnr2 = g_gfa.idnr AND g_gfa_temp.land2 = g_gfa.land) g_gfa";
                        where = SQLBerechtigungBean.whereG_GfaDatenListbox(where, "g_gfa", userObject);
                    }
                    else if ("E11".equals(modul)) {
                        from = "(SELECT * FROM e_betrst LEFT OUTER JOIN (SELECT DISTINCT astnr AS astnr2, land AS land2 FROM e_betrst WHERE intkey = " + level0ID
                                        + ") e_betrst_temp ON e_betrst_temp.astnr2 = e_betrst.astnr AND e_betrst_temp.land2 = e_betrst.land WHERE e_betrst_temp.astnr2 = e_betrst.astnr AND e_betrst_temp.land2 = e_betrst.land) e_betrst";
                        where = SQLBerechtigungBean.whereE_BetrstDatenListbox(where, "e_betrst", userObject);
                    }

                    if (BasicFunktionBean.isEmpty(where)) {
                        query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
                    }
                    else {
                        query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
                    }
                    database.debug("SQL-Query: \"" + query + "\"");

                    // Listbox-Daten laden
                    log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
                    qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("jahr", Hibernate.STRING);
                    listTemp = qry.list();

                    if (listTemp != null) {
                        iter = listTemp.iterator();
                        while (iter.hasNext()) {
                            obj = (Object[]) iter.next();
                            if (obj != null && obj[0] != null) {
                                entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[1]))), String.valueOf(obj[0])));
                            }
                        }
                    }
                    log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        sess.getTransaction().commit();
                    }
                    else {
                        trx.commit();
                    }
                    database.info("Ende der Datenbank-Transaktion");
                }
                catch (final org.hibernate.HibernateException e) {
                    database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                    try {
                        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                            // Roll back im Fehlerfall
                            if (sess != null && sess.getTransaction() != null) {
                                sess.getTransaction().rollback();
                            }
                        }
                        else {
                            if (trx != null) {
                                trx.rollback();
                            }
                        }
                    }
                    catch (Exception exc) {
                        database.error("Rollbackfehler (" + exc + ")");
                    }
                    database.info("Rollback der Datenbank-Transaktion");
                    entries = defaultVector();
                    modulwechselList = null;
                    log.debug("Rückgabeparameter <- " + entries);
                    return entries;
                }
                catch (final Exception ex) {
                    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                    try {
                        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                            // Roll back im Fehlerfall
                            if (sess != null && sess.getTransaction() != null) {
                                sess.getTransaction().rollback();
                            }
                        }
                        else {
                            if (trx != null) {
                                trx.rollback();
                            }
                        }
                    }
                    catch (Exception exc) {
                        database.error("Rollbackfehler (" + exc + ")");
                    }
                    database.info("Rollback der Datenbank-Transaktion");
                    entries = defaultVector();
                    modulwechselList = null;
                    log.debug("Rückgabeparameter <- " + entries);
                    return entries;
                }
                finally {
                    if (sess != null) {
                        try {
                            sess.close();
                        }
                        catch (Exception e) {
                            database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        }
                    }
                }
            }
            modulwechselList = entries;
        }
        log.debug("Rückgabeparameter <- " + modulwechselList);
        return modulwechselList;
    }

    /**
     * Erzeugt alle Module, die zur Übernahme der Daten im speziellen Modul zur Verfügung stehen
     */
    private List uebergabeOptions() {
        log.debug("Methodenbeginn");
        Vector entries = defaultVector();
        entries.add(new LabelValueBean("Alle Module", "00"));
        entries.add(new LabelValueBean("PRTR", "01"));
        entries.add(new LabelValueBean("11. BImSchV", "02"));
        entries.add(new LabelValueBean("GFA", "03"));
        uebergabeList = entries;
        log.debug("Rückgabeparameter <- " + uebergabeList);
        return uebergabeList;
    }

    public void setAnlagenList(List anlagenList) {
        this.anlagenList = anlagenList;
    }

    public List getAnlagenList() {
        return anlagenList;
    }

    public boolean isItemInList(final String table, final String item, final String jahr, final String bland, final UserObject userObject) throws Exception {
        if (table == null || item == null || userObject == null || BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(bland)) {
            log.warn("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + "), bland (" + bland + "), table (" + table + "), item (" + item + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + "), bland (" + bland + "), table (" + table + "), item (" + item + ") nicht korrekt");
        }
        boolean result = false;
        Session sess = null;
        Transaction trx = null;
        SQLQuery qry = null;
        Number countValue = null;
        String valueOut = null;
        String query = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        }
        catch (final org.hibernate.HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (final Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            query = "SELECT count(1) FROM " + table + " WHERE schl = :item";
            database.debug("SQL-Query: \"" + query + "\"");
            qry = sess.createSQLQuery(query);
            qry.setString("item", item);
            countValue = (Number) qry.uniqueResult();
            result = (countValue != null && countValue.intValue() > 0);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            }
            else {
                trx.commit();
            }
        }
        catch (final org.hibernate.HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    // Roll back im Fehlerfall
                    if (sess != null && sess.getTransaction() != null) {
                        sess.getTransaction().rollback();
                    }
                }
                else {
                    if (trx != null) {
                        trx.rollback();
                    }
                }
            }
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        }
        catch (final Exception ex) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    // Roll back im Fehlerfall
                    if (sess != null && sess.getTransaction() != null) {
                        sess.getTransaction().rollback();
                    }
                }
                else {
                    if (trx != null) {
                        trx.rollback();
                    }
                }
            }
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw ex;
        }
        finally {
            if (sess != null) {
                try {
                    sess.close();
                }
                catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);
        return result;
    }

    /**
     * Label-Wert-Paar einer Anlagenart.
     */
    public static class AnlagenTyp {

        private String label;

        private String value;

        public AnlagenTyp(final String label, final String selected) {
            this.label = label;
            this.value = selected;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

    }

    public List<AnlagenTyp> getAnlagenTypList() {
        List<AnlagenTyp> list = new ArrayList<AnlagenTyp>();
        List<LabelValueBean> options = getR4002Options();
        for (LabelValueBean lvb : options) {
            if (lvb.getValue() != null) {
                String label = lvb.getLabel();
                int index = label.indexOf(" - ");
                if (index != -1) {
                    label = label.substring(index + 3);
                }
                list.add(new AnlagenTyp(label, lvb.getValue()));
            }
        }

        return list;
    }
}

package de.renrorel.bube.business;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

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
	
}

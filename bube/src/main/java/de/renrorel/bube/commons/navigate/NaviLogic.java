/*
 * Static routines that move an inclusive window [startIndex, endIndex] over positions 0 to
 * getTrefferAnzahl()-1 of a NaviObj and write both indexes back through its setters. The
 * two-argument forms take the window size from getTrefferProSeite(), while the forms with an extra
 * int pass it to getTrefferProSeite(int); each family calls only its own calculate helpers.
 * Setters are followed by getters on the same object, so the order of set calls inside each method
 * decides the result. Every method zeroes both indexes when the count is 0 or less and then still
 * runs its normal steps.
 */
package de.renrorel.bube.commons.navigate;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

public class NaviLogic implements Serializable {

	private static final long serialVersionUID = -902637956432887144L;
	
	/**
	 * Places the window at myStartIndex. A negative value starts at 0, and a value above the
	 * current end collapses the window onto that end while leaving the end as it is. Otherwise
	 * calculateEndIndex sizes the window from the new start. With count 25, size 10 and end 19,
	 * the value 12 gives 12..21 and the value 30 gives 19..19.
	 */
	public static void setStartIndex( NaviObj naviObj, int myStartIndex) {
		 
		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		if ( myStartIndex < 0) {
			naviObj.setStartIndex( 0);
			calculateEndIndex( naviObj, naviObj.getStartIndex());
		} else if ( myStartIndex > naviObj.getEndIndex()) {
			naviObj.setStartIndex( naviObj.getEndIndex());
		} else {
			naviObj.setStartIndex( myStartIndex);
			calculateEndIndex( naviObj, naviObj.getStartIndex());
		}
	}
	
	/**
	 * Counterpart of setStartIndex for the end. A value at or past the count is clamped to
	 * count-1, and a value below the current start collapses the window onto the start. Otherwise
	 * calculateStartIndex fills a full window ending there. With count 25 and size 10, the value
	 * 40 gives 15..24.
	 */
	public static void setEndIndex(NaviObj naviObj, int myEndIndex) {
		 
		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		if ( myEndIndex >= naviObj.getTrefferAnzahl()) {
			naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
			calculateStartIndex( naviObj, naviObj.getEndIndex());
		} else if ( myEndIndex < naviObj.getStartIndex()) { 
			naviObj.setEndIndex( naviObj.getStartIndex());
		} else {
			naviObj.setEndIndex( myEndIndex);
			calculateStartIndex( naviObj, naviObj.getEndIndex());
		}
	}
	
	/**
	 * First page: start 0 and end size-1, or count-1 when fewer positions exist; count 25 and size
	 * 10 give 0..9, and count 7 gives 0..6.
	 */
	public static void first( NaviObj naviObj) {
		 
		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		naviObj.setStartIndex( 0);
		
		if ( naviObj.getStartIndex() + naviObj.getTrefferProSeite() <= naviObj.getTrefferAnzahl()) {
			naviObj.setEndIndex(  naviObj.getStartIndex() + naviObj.getTrefferProSeite() - 1);
		} else {
			naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
		}
	}
	
	public static void last( NaviObj naviObj) {

		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		// The last window is aligned to multiples of the size rather than filled backwards from
		// the end: count 25 and size 10 give rest 5 and 20..24, count 30 gives rest 0 and 20..29,
		// and count 7 gives 0..6. The size must be nonzero because it is the divisor here.
		int rest = naviObj.getTrefferAnzahl()%naviObj.getTrefferProSeite();

		naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
		if ( rest == 0) {
			if ( naviObj.getEndIndex() <= 0) {
				naviObj.setStartIndex( 0);
			} else { 
				naviObj.setStartIndex( naviObj.getTrefferAnzahl() -
						naviObj.getTrefferProSeite());
			}
		} else {
			if (naviObj.getTrefferAnzahl() < naviObj.getTrefferProSeite()) {
				naviObj.setStartIndex( 0);
			} else {
				naviObj.setStartIndex( naviObj.getTrefferAnzahl() - rest);
			}
		}
	}

	public static void prev( NaviObj naviObj) {

		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		// Moves back one full window only when a whole size fits before the current start;
		// otherwise nothing changes. Start 20 with size 10 gives 10..19, where the end is derived
		// from the new start.
		if ( naviObj.getStartIndex() >= naviObj.getTrefferProSeite()) {
			naviObj.setStartIndex( naviObj.getStartIndex() -
					naviObj.getTrefferProSeite());
			naviObj.setEndIndex( naviObj.getStartIndex() + naviObj.getTrefferProSeite() - 1);
		}
	}

	public static void next( NaviObj naviObj) { 

		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		// Advances only while the end is before the last position. The end grows by the size but
		// is capped at count-1, while the start always grows by the full size. With count 25 and
		// size 10, 0..9 becomes 10..19, then 20..24, and then stays there.
		if ( naviObj.getEndIndex() < naviObj.getTrefferAnzahl() - 1) {
			if ( naviObj.getEndIndex() + naviObj.getTrefferProSeite() <= naviObj.getTrefferAnzahl() - 1) {
				naviObj.setEndIndex( naviObj.getEndIndex() + naviObj.getTrefferProSeite());
			} else {
				naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
			}
			naviObj.setStartIndex( naviObj.getStartIndex() + naviObj.getTrefferProSeite());
		}
	}

	/**
	 * myStartIndex only chooses the branch; the normal branch sizes the window from the start
	 * already stored on naviObj, so the caller must store the start first, as setStartIndex does.
	 * A start at or past the count is replaced by a full window ending at count-1: count 25, size
	 * 10 and start 30 give 15..24.
	 */
	public static void calculateEndIndex( NaviObj naviObj, int myStartIndex) {

		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		if ( myStartIndex < 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		} else if ( myStartIndex >= naviObj.getTrefferAnzahl()) {
			naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
			calculateStartIndex( naviObj, naviObj.getEndIndex());
		} else {
			naviObj.setStartIndex( naviObj.getStartIndex());
			if( naviObj.getStartIndex() + naviObj.getTrefferProSeite() <= naviObj.getTrefferAnzahl()) {
				naviObj.setEndIndex( naviObj.getStartIndex() + naviObj.getTrefferProSeite() - 1);
			} else {
				naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
			}
		}
	}

	/**
	 * Places the end at myEndIndex and starts the window size-1 positions earlier, or at 0 when
	 * that would be negative: end 24 with size 10 gives start 15, and end 5 gives start 0. An end
	 * at or past the count is clamped to count-1, and the method recurses once with that value.
	 * With count 0 that value is -1, which the negative branch turns into 0..0.
	 */
	public static void calculateStartIndex( NaviObj naviObj, int myEndIndex) {
	 
		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		if ( myEndIndex < 0) {
			naviObj.setEndIndex( 0);
			naviObj.setStartIndex( 0);
		} else if ( myEndIndex >= naviObj.getTrefferAnzahl()) {
			naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
			calculateStartIndex( naviObj, naviObj.getEndIndex());
		} else {
			naviObj.setEndIndex( myEndIndex);
			// end - size >= -1 is the same as end+1 >= size, meaning a full window fits at or
			// after position 0.
			if( naviObj.getEndIndex() - naviObj.getTrefferProSeite() >= -1) {
				naviObj.setStartIndex( naviObj.getEndIndex() - naviObj.getTrefferProSeite() + 1);
			} else {
				naviObj.setStartIndex( 0);
			}
		}
	}
	
    /**
     * Same steps as the two-argument form, but the size comes from
     * getTrefferProSeite(trefferProSeite) through the three-argument calculate helpers.
     */
    public static void setStartIndex(NaviObj naviObj, int myStartIndex, int trefferProSeite) {
         
        if ( naviObj.getTrefferAnzahl() <= 0) {
            naviObj.setStartIndex( 0);
            naviObj.setEndIndex( 0);
        }

        if ( myStartIndex < 0) {
            naviObj.setStartIndex( 0);
            calculateEndIndex( naviObj, naviObj.getStartIndex(), trefferProSeite);
        } else if ( myStartIndex > naviObj.getEndIndex()) {
            naviObj.setStartIndex( naviObj.getEndIndex());
        } else {
            naviObj.setStartIndex( myStartIndex);
            calculateEndIndex( naviObj, naviObj.getStartIndex(), trefferProSeite);
        }       
    }
	
	
	public static void setEndIndex( NaviObj naviObj, int myEndIndex, int trefferProSeite) {
		 
		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		if ( myEndIndex >= naviObj.getTrefferAnzahl()) {
			naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
			calculateStartIndex(naviObj, naviObj.getEndIndex(), trefferProSeite);
		} else if ( myEndIndex < naviObj.getStartIndex()) { 
			naviObj.setEndIndex( naviObj.getStartIndex());
		} else {
			naviObj.setEndIndex( myEndIndex);
			calculateStartIndex( naviObj, naviObj.getEndIndex(), trefferProSeite);
		}
	}


	public static void first( NaviObj naviObj, int trefferProSeite) {

		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		naviObj.setStartIndex( 0);
		if ( naviObj.getStartIndex() + naviObj.getTrefferProSeite(trefferProSeite) <= naviObj.getTrefferAnzahl()) {
			naviObj.setEndIndex(  naviObj.getStartIndex() + naviObj.getTrefferProSeite(trefferProSeite) - 1);
		} else {
			naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
		}

	}

	public static void last( NaviObj naviObj, int trefferProSeite) {

		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		int rest = naviObj.getTrefferAnzahl() % naviObj.getTrefferProSeite(trefferProSeite);

		naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
		if ( rest == 0) {
			if ( naviObj.getEndIndex() <= 0) {
				naviObj.setStartIndex( 0);
            } else { 
	            naviObj.setStartIndex( naviObj.getTrefferAnzahl() - naviObj.getTrefferProSeite(trefferProSeite));
	 	    }
		} else {
			if (naviObj.getTrefferAnzahl() < naviObj.getTrefferProSeite(trefferProSeite)) {
				naviObj.setStartIndex( 0);
        	} else {
				naviObj.setStartIndex( naviObj.getTrefferAnzahl() - rest);
			}
		}
	}

	public static void prev( NaviObj naviObj, int trefferProSeite) {

		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		if ( naviObj.getStartIndex() >= naviObj.getTrefferProSeite(trefferProSeite)) {
			naviObj.setStartIndex( naviObj.getStartIndex() - naviObj.getTrefferProSeite(trefferProSeite));
			naviObj.setEndIndex( naviObj.getStartIndex() + naviObj.getTrefferProSeite(trefferProSeite) - 1);
		}
	}

	public static void next( NaviObj naviObj, int trefferProSeite) { 

		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		if ( naviObj.getEndIndex() < naviObj.getTrefferAnzahl() - 1) {
			if ( naviObj.getEndIndex() + naviObj.getTrefferProSeite(trefferProSeite) <= naviObj.getTrefferAnzahl() - 1) {
				naviObj.setEndIndex( naviObj.getEndIndex() + naviObj.getTrefferProSeite(trefferProSeite));
			} else {
				naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
			}
			naviObj.setStartIndex( naviObj.getStartIndex() + naviObj.getTrefferProSeite(trefferProSeite));
		}
	}
	
	/**
	 * Spans every position from 0 to count-1, whatever the window size; with count 0 the end is
	 * left at -1 after the zeroing step.
	 */
	public static void all( NaviObj naviObj) { 

		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		naviObj.setStartIndex( 0);
		naviObj.setEndIndex( naviObj.getTrefferAnzahl() -1);
	}

	public static void calculateEndIndex( NaviObj naviObj, int myStartIndex, int trefferProSeite) {

		if ( naviObj.getTrefferAnzahl() <= 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		}

		if ( myStartIndex < 0) {
			naviObj.setStartIndex( 0);
			naviObj.setEndIndex( 0);
		} else if ( myStartIndex >= naviObj.getTrefferAnzahl()) {
			naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
			calculateStartIndex(naviObj, naviObj.getEndIndex(), trefferProSeite);
        } else {
            naviObj.setStartIndex( naviObj.getStartIndex());
            if( naviObj.getStartIndex() + naviObj.getTrefferProSeite(trefferProSeite) <= naviObj.getTrefferAnzahl()) {
                naviObj.setEndIndex( naviObj.getStartIndex() + naviObj.getTrefferProSeite(trefferProSeite) - 1);
            } else {
                naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
            }
        }
    }

	public static void calculateStartIndex( NaviObj naviObj, int myEndIndex, int trefferProSeite) {
	 
        if ( naviObj.getTrefferAnzahl() <= 0) {
            naviObj.setStartIndex( 0);
            naviObj.setEndIndex( 0);
        }

        if ( myEndIndex < 0) {
            naviObj.setEndIndex( 0);
            naviObj.setStartIndex( 0);
        } else if ( myEndIndex >= naviObj.getTrefferAnzahl()) {
            naviObj.setEndIndex( naviObj.getTrefferAnzahl() - 1);
            calculateStartIndex( naviObj, naviObj.getEndIndex(), trefferProSeite);
        } else {
            naviObj.setEndIndex( myEndIndex);
            if( naviObj.getEndIndex() - naviObj.getTrefferProSeite(trefferProSeite) >= -1) {
                naviObj.setStartIndex( naviObj.getEndIndex() - naviObj.getTrefferProSeite(trefferProSeite) + 1);
            } else {
                naviObj.setStartIndex( 0);
            }
        }
    }
	
	/**
	 * Turns requested text into a window size. A positive int is returned as parsed. The method
	 * falls back to naviObj.getTrefferProSeite() when BasicFunktionBean finds the text empty or
	 * not an int, or when it parses to 0 or less. "25" gives 25, while "0" and "-3" give the
	 * fallback. naviObj itself is not changed.
	 */
	public static int calcTrefferProSeite ( NaviObj naviObj, String anzahl) {
	    
	    if (BasicFunktionBean.isEmpty(anzahl) || !BasicFunktionBean.isInt(anzahl)) {
	        return naviObj.getTrefferProSeite();
	    }
	    
	    if (Integer.parseInt (anzahl) <= 0) {
	        return naviObj.getTrefferProSeite();
	    }
	    
	    return Integer.parseInt (anzahl);
	}
		
}

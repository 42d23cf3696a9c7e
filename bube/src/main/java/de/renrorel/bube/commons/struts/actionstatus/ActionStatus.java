/*
 * Holds one status message: a lookup key, an error marker kept as the string "true" or "false",
 * and up to four values for the message. Every constructor ends in the six-argument one, which
 * fills the values it is not given with null.
 */
package de.renrorel.bube.commons.struts.actionstatus;

import java.io.Serializable;

public class ActionStatus implements Serializable {

	private static final long serialVersionUID = 93317317875550719L;
	public static final String BOOLEAN_STRING_FALSE = "false";
	public static final String BOOLEAN_STRING_TRUE = "true";
	
	private String key = null;
	private String error = BOOLEAN_STRING_FALSE;
	/**
	 * The array always has exactly four slots. Slots that were not supplied stay null, and
	 * getValues hands out this same array.
	 */
	private Object[] values = {null,null,null,null};
	

	public ActionStatus(String k, String err) {
		this(k,err,null,null,null,null);
	}
	
	public ActionStatus(String k, String err, Object v0) {
		this(k,err,v0,null,null,null);
	}
	
	public ActionStatus(String k, String err, Object v0, Object v1) {
		this(k,err,v0,v1,null,null);
	}
	
	public ActionStatus(String k, String err, Object v0, Object v1, Object v2) {
		this(k,err,v0,v1,v2,null);
	}
	
	/**
	 * The error string is stored exactly as passed. It is not checked against the two constants,
	 * so the "false" default above is always replaced, even by null.
	 */
	public ActionStatus(String k, String err, Object v0, Object v1, Object v2, Object v3) {
		key = k;
		error = err;
		values[0] = v0;
		values[1] = v1;
		values[2] = v2;
		values[3] = v3;
	}

	/**
	 * @return Returns the key.
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @return Returns the error.
	 */
	public String getError() {
		return error;
	}

	/**
	 * @return the values
	 */
	public Object[] getValues() {
		return values;
	}

}

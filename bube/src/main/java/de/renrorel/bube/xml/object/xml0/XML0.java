/*
 * Root object of an XML document made of many optional tables: each R-numbered table and the
 * ZPruefTable sits in its own field, filled either by the setters or by the static unmarshal,
 * which has Castor read XML from a Reader and build the whole object graph. Callers read the
 * tables back through the getters, check them with validate or isValid, and write the graph out
 * again with one of the two marshal overloads. The class keeps no state beyond these references. A
 * table must be set before marshal is called for its content to be written.
 */
package de.renrorel.bube.xml.object.xml0;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Serializable with no custom hooks, so Java serialization writes every table field; each non-null
 * table must then be serializable itself, or writeObject fails with NotSerializableException.
 */
public class XML0 implements Serializable {
	/**
	 * Every table field starts as null and stays null until its setter or the unmarshaller fills
	 * it, so callers of the getters must be ready for null on any table that was never set.
	 */
	private R0001Table _r0001Table;

	private R0002Table _r0002Table;

	private R0051Table _r0051Table;

	private R1001Table _r1001Table;

	private R1002Table _r1002Table;

	private R1003Table _r1003Table;

	private R1004Table _r1004Table;

	private R1005Table _r1005Table;

	private R1006Table _r1006Table;

	private R1007Table _r1007Table;

	private R1008Table _r1008Table;

	private R1009Table _r1009Table;

	private R1010Table _r1010Table;

	private R1011Table _r1011Table;

	private R1012Table _r1012Table;

	private R1013Table _r1013Table;

	private R1101Table _r1101Table;

	private R1102Table _r1102Table;

	private R1103Table _r1103Table;

	private R1104Table _r1104Table;

	private R1105Table _r1105Table;

	private R1106Table _r1106Table;

	private R1201Table _r1201Table;

	private R1310Table _r1310Table;

	private R1311Table _r1311Table;

	private R1312Table _r1312Table;

	private R1313Table _r1313Table;

	private R1314Table _r1314Table;

	private R1315Table _r1315Table;

	private R1316Table _r1316Table;

	private R1321Table _r1321Table;

	private R1322Table _r1322Table;

	private R1323Table _r1323Table;

	private R2001Table _r2001Table;

	private R2002Table _r2002Table;

	private R2003Table _r2003Table;

	private R2004Table _r2004Table;

	private R2005Table _r2005Table;

	private R2006Table _r2006Table;

	private R2007Table _r2007Table;

	private R2008Table _r2008Table;

	private R2009Table _r2009Table;

	private R2010Table _r2010Table;

	private R2011Table _r2011Table;

	private R2012Table _r2012Table;

	private R2013Table _r2013Table;

	private R2014Table _r2014Table;

	private R3001Table _r3001Table;

	private R3002Table _r3002Table;

	private R3003Table _r3003Table;

	private R3004Table _r3004Table;

	private R3005Table _r3005Table;

	private R3006Table _r3006Table;

	private R3007Table _r3007Table;

	private R3008Table _r3008Table;

	private R3009Table _r3009Table;

	private R3010Table _r3010Table;

	private R3011Table _r3011Table;

	private R3012Table _r3012Table;

	private R3013Table _r3013Table;

	private R4001Table _r4001Table;

	private R4002Table _r4002Table;

	private R4003Table _r4003Table;

	private R4004Table _r4004Table;

	private R4005Table _r4005Table;

	private R4006Table _r4006Table;

	private R4007Table _r4007Table;

	private R4008Table _r4008Table;

	/**
	 * Held like the R tables; the items of this table live in the Vector that ZPruefTable inherits
	 * from ZPruef.
	 */
	private ZPruefTable _ZPruefTable;

	/**
	 * Leaves every field null; no constructor takes tables, so a filled instance comes from the
	 * setters, from unmarshal or from Java deserialization.
	 */
	public XML0() {
		super();
	}

	/**
	 * Each getter hands back the stored reference itself, not a copy, so changes made through a
	 * returned table are seen by this object and by any later marshal.
	 */
	public R0001Table getR0001Table() {
		return _r0001Table;
	}

	public R0002Table getR0002Table() {
		return _r0002Table;
	}

	public R0051Table getR0051Table() {
		return _r0051Table;
	}

	public R1001Table getR1001Table() {
		return _r1001Table;
	}

	public R1002Table getR1002Table() {
		return _r1002Table;
	}

	public R1003Table getR1003Table() {
		return _r1003Table;
	}

	public R1004Table getR1004Table() {
		return _r1004Table;
	}

	public R1005Table getR1005Table() {
		return _r1005Table;
	}

	public R1006Table getR1006Table() {
		return _r1006Table;
	}

	public R1007Table getR1007Table() {
		return _r1007Table;
	}

	public R1008Table getR1008Table() {
		return _r1008Table;
	}

	public R1009Table getR1009Table() {
		return _r1009Table;
	}

	public R1010Table getR1010Table() {
		return _r1010Table;
	}

	public R1011Table getR1011Table() {
		return _r1011Table;
	}

	public R1012Table getR1012Table() {
		return _r1012Table;
	}

	public R1013Table getR1013Table() {
		return _r1013Table;
	}

	public R1101Table getR1101Table() {
		return _r1101Table;
	}

	public R1102Table getR1102Table() {
		return _r1102Table;
	}

	public R1103Table getR1103Table() {
		return _r1103Table;
	}

	public R1104Table getR1104Table() {
		return _r1104Table;
	}

	public R1105Table getR1105Table() {
		return _r1105Table;
	}

	public R1106Table getR1106Table() {
		return _r1106Table;
	}

	public R1201Table getR1201Table() {
		return _r1201Table;
	}

	public R1310Table getR1310Table() {
		return _r1310Table;
	}

	public R1311Table getR1311Table() {
		return _r1311Table;
	}

	public R1312Table getR1312Table() {
		return _r1312Table;
	}

	public R1313Table getR1313Table() {
		return _r1313Table;
	}

	public R1314Table getR1314Table() {
		return _r1314Table;
	}

	public R1315Table getR1315Table() {
		return _r1315Table;
	}

	public R1316Table getR1316Table() {
		return _r1316Table;
	}

	public R1321Table getR1321Table() {
		return _r1321Table;
	}

	public R1322Table getR1322Table() {
		return _r1322Table;
	}

	public R1323Table getR1323Table() {
		return _r1323Table;
	}

	public R2001Table getR2001Table() {
		return _r2001Table;
	}

	public R2002Table getR2002Table() {
		return _r2002Table;
	}

	public R2003Table getR2003Table() {
		return _r2003Table;
	}

	public R2004Table getR2004Table() {
		return _r2004Table;
	}

	public R2005Table getR2005Table() {
		return _r2005Table;
	}

	public R2006Table getR2006Table() {
		return _r2006Table;
	}

	public R2007Table getR2007Table() {
		return _r2007Table;
	}

	public R2008Table getR2008Table() {
		return _r2008Table;
	}

	public R2009Table getR2009Table() {
		return _r2009Table;
	}

	public R2010Table getR2010Table() {
		return _r2010Table;
	}

	public R2011Table getR2011Table() {
		return _r2011Table;
	}

	public R2012Table getR2012Table() {
		return _r2012Table;
	}

	public R2013Table getR2013Table() {
		return _r2013Table;
	}

	public R2014Table getR2014Table() {
		return _r2014Table;
	}

	public R3001Table getR3001Table() {
		return _r3001Table;
	}

	public R3002Table getR3002Table() {
		return _r3002Table;
	}

	public R3003Table getR3003Table() {
		return _r3003Table;
	}

	public R3004Table getR3004Table() {
		return _r3004Table;
	}

	public R3005Table getR3005Table() {
		return _r3005Table;
	}

	public R3006Table getR3006Table() {
		return _r3006Table;
	}

	public R3007Table getR3007Table() {
		return _r3007Table;
	}

	public R3008Table getR3008Table() {
		return _r3008Table;
	}

	public R3009Table getR3009Table() {
		return _r3009Table;
	}

	public R3010Table getR3010Table() {
		return _r3010Table;
	}

	public R3011Table getR3011Table() {
		return _r3011Table;
	}

	public R3012Table getR3012Table() {
		return _r3012Table;
	}

	public R3013Table getR3013Table() {
		return _r3013Table;
	}

	public R4001Table getR4001Table() {
		return _r4001Table;
	}

	public R4002Table getR4002Table() {
		return _r4002Table;
	}

	public R4003Table getR4003Table() {
		return _r4003Table;
	}

	public R4004Table getR4004Table() {
		return _r4004Table;
	}

	public R4005Table getR4005Table() {
		return _r4005Table;
	}

	public R4006Table getR4006Table() {
		return _r4006Table;
	}

	public R4007Table getR4007Table() {
		return _r4007Table;
	}

	public R4008Table getR4008Table() {
		return _r4008Table;
	}
	
	
	/**
	 * Returns the stored table, or null before setZPruefTable or unmarshal has filled it.
	 */
	public ZPruefTable getZPruefTable() {
		return _ZPruefTable;
	}

	/**
	 * Turns validation into a boolean: a ValidationException from validate yields false, while any
	 * other exception is not caught and still reaches the caller.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			// The exception and its message are dropped here; call validate directly when the
			// reason for a failure is needed.
			return false;
		}
		return true;
	}

	/**
	 * Writes this object and the tables it holds as XML to the given Writer through Castor's
	 * static Marshaller; a MarshalException reports a failure to produce the output, and a
	 * ValidationException an object that fails Castor's checks.
	 */
	public void marshal(java.io.Writer out) throws MarshalException,
			ValidationException {
		// Passing this hands Castor the root of the graph, so what gets written depends on which
		// table fields are set at the moment of the call.
		Marshaller.marshal(this, out);
	}

	/**
	 * Same content as the Writer overload but delivered as SAX events to the given ContentHandler,
	 * so the caller can feed the XML into its own processing without a text stage; this overload
	 * also declares IOException.
	 */
	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Each setter stores the given reference as is, without copying or checking it; passing null
	 * empties that table slot again.
	 */
	public void setR0001Table(R0001Table r0001Table) {
		this._r0001Table = r0001Table;
	}

	public void setR0002Table(R0002Table r0002Table) {
		this._r0002Table = r0002Table;
	}

	public void setR0051Table(R0051Table r0051Table) {
		this._r0051Table = r0051Table;
	}

	public void setR1001Table(R1001Table r1001Table) {
		this._r1001Table = r1001Table;
	}

	public void setR1002Table(R1002Table r1002Table) {
		this._r1002Table = r1002Table;
	}

	public void setR1003Table(R1003Table r1003Table) {
		this._r1003Table = r1003Table;
	}

	public void setR1004Table(R1004Table r1004Table) {
		this._r1004Table = r1004Table;
	}

	public void setR1005Table(R1005Table r1005Table) {
		this._r1005Table = r1005Table;
	}

	public void setR1006Table(R1006Table r1006Table) {
		this._r1006Table = r1006Table;
	}

	public void setR1007Table(R1007Table r1007Table) {
		this._r1007Table = r1007Table;
	}

	public void setR1008Table(R1008Table r1008Table) {
		this._r1008Table = r1008Table;
	}

	public void setR1009Table(R1009Table r1009Table) {
		this._r1009Table = r1009Table;
	}

	public void setR1010Table(R1010Table r1010Table) {
		this._r1010Table = r1010Table;
	}

	public void setR1011Table(R1011Table r1011Table) {
		this._r1011Table = r1011Table;
	}

	public void setR1012Table(R1012Table r1012Table) {
		this._r1012Table = r1012Table;
	}

	public void setR1013Table(R1013Table r1013Table) {
		this._r1013Table = r1013Table;
	}

	public void setR1101Table(R1101Table r1101Table) {
		this._r1101Table = r1101Table;
	}

	public void setR1102Table(R1102Table r1102Table) {
		this._r1102Table = r1102Table;
	}

	public void setR1103Table(R1103Table r1103Table) {
		this._r1103Table = r1103Table;
	}

	public void setR1104Table(R1104Table r1104Table) {
		this._r1104Table = r1104Table;
	}

	public void setR1105Table(R1105Table r1105Table) {
		this._r1105Table = r1105Table;
	}

	public void setR1106Table(R1106Table r1106Table) {
		this._r1106Table = r1106Table;
	}

	public void setR1201Table(R1201Table r1201Table) {
		this._r1201Table = r1201Table;
	}

	public void setR1310Table(R1310Table r1310Table) {
		this._r1310Table = r1310Table;
	}

	public void setR1311Table(R1311Table r1311Table) {
		this._r1311Table = r1311Table;
	}

	public void setR1312Table(R1312Table r1312Table) {
		this._r1312Table = r1312Table;
	}

	public void setR1313Table(R1313Table r1313Table) {
		this._r1313Table = r1313Table;
	}

	public void setR1314Table(R1314Table r1314Table) {
		this._r1314Table = r1314Table;
	}

	public void setR1315Table(R1315Table r1315Table) {
		this._r1315Table = r1315Table;
	}

	public void setR1316Table(R1316Table r1316Table) {
		this._r1316Table = r1316Table;
	}

	public void setR1321Table(R1321Table r1321Table) {
		this._r1321Table = r1321Table;
	}

	public void setR1322Table(R1322Table r1322Table) {
		this._r1322Table = r1322Table;
	}

	public void setR1323Table(R1323Table r1323Table) {
		this._r1323Table = r1323Table;
	}

	public void setR2001Table(R2001Table r2001Table) {
		this._r2001Table = r2001Table;
	}

	public void setR2002Table(R2002Table r2002Table) {
		this._r2002Table = r2002Table;
	}

	public void setR2003Table(R2003Table r2003Table) {
		this._r2003Table = r2003Table;
	}

	public void setR2004Table(R2004Table r2004Table) {
		this._r2004Table = r2004Table;
	}

	public void setR2005Table(R2005Table r2005Table) {
		this._r2005Table = r2005Table;
	}

	public void setR2006Table(R2006Table r2006Table) {
		this._r2006Table = r2006Table;
	}

	public void setR2007Table(R2007Table r2007Table) {
		this._r2007Table = r2007Table;
	}

	public void setR2008Table(R2008Table r2008Table) {
		this._r2008Table = r2008Table;
	}

	public void setR2009Table(R2009Table r2009Table) {
		this._r2009Table = r2009Table;
	}

	public void setR2010Table(R2010Table r2010Table) {
		this._r2010Table = r2010Table;
	}

	public void setR2011Table(R2011Table r2011Table) {
		this._r2011Table = r2011Table;
	}

	public void setR2012Table(R2012Table r2012Table) {
		this._r2012Table = r2012Table;
	}

	public void setR2013Table(R2013Table r2013Table) {
		this._r2013Table = r2013Table;
	}

	public void setR2014Table(R2014Table r2014Table) {
		this._r2014Table = r2014Table;
	}

	public void setR3001Table(R3001Table r3001Table) {
		this._r3001Table = r3001Table;
	}

	public void setR3002Table(R3002Table r3002Table) {
		this._r3002Table = r3002Table;
	}

	public void setR3003Table(R3003Table r3003Table) {
		this._r3003Table = r3003Table;
	}

	public void setR3004Table(R3004Table r3004Table) {
		this._r3004Table = r3004Table;
	}

	public void setR3005Table(R3005Table r3005Table) {
		this._r3005Table = r3005Table;
	}

	public void setR3006Table(R3006Table r3006Table) {
		this._r3006Table = r3006Table;
	}

	public void setR3007Table(R3007Table r3007Table) {
		this._r3007Table = r3007Table;
	}

	public void setR3008Table(R3008Table r3008Table) {
		this._r3008Table = r3008Table;
	}

	public void setR3009Table(R3009Table r3009Table) {
		this._r3009Table = r3009Table;
	}

	public void setR3010Table(R3010Table r3010Table) {
		this._r3010Table = r3010Table;
	}

	public void setR3011Table(R3011Table r3011Table) {
		this._r3011Table = r3011Table;
	}

	public void setR3012Table(R3012Table r3012Table) {
		this._r3012Table = r3012Table;
	}

	public void setR3013Table(R3013Table r3013Table) {
		this._r3013Table = r3013Table;
	}

	public void setR4001Table(R4001Table r4001Table) {
		this._r4001Table = r4001Table;
	}

	public void setR4002Table(R4002Table r4002Table) {
		this._r4002Table = r4002Table;
	}

	public void setR4003Table(R4003Table r4003Table) {
		this._r4003Table = r4003Table;
	}

	public void setR4004Table(R4004Table r4004Table) {
		this._r4004Table = r4004Table;
	}

	public void setR4005Table(R4005Table r4005Table) {
		this._r4005Table = r4005Table;
	}

	public void setR4006Table(R4006Table r4006Table) {
		this._r4006Table = r4006Table;
	}

	public void setR4007Table(R4007Table r4007Table) {
		this._r4007Table = r4007Table;
	}

	public void setR4008Table(R4008Table r4008Table) {
		this._r4008Table = r4008Table;
	}
	
	
	/**
	 * The parameter has the same name as its type, so inside this method ZPruefTable denotes the
	 * argument, and the field is reached only through this.
	 */
	public void setZPruefTable(ZPruefTable ZPruefTable) {
		this._ZPruefTable = ZPruefTable;
	}

	/**
	 * Builds a new XML0 from the XML read from reader and leaves existing instances untouched;
	 * Castor is asked for XML0.class, so the cast matches the object it returns. MarshalException
	 * covers unreadable or malformed input, ValidationException content that fails Castor's
	 * checks.
	 */
	public static XML0 unmarshal(java.io.Reader reader)
			throws MarshalException, ValidationException {
		return (XML0) Unmarshaller.unmarshal(XML0.class, reader);
	}

	/**
	 * A fresh Castor Validator is created on each call and checks this object against the rules
	 * Castor holds for XML0, throwing ValidationException when one is broken; isValid builds on
	 * this method.
	 */
	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}

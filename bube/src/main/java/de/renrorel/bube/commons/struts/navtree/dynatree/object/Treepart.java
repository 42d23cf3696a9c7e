/*
 * Represents one navigation entry with identifier, param, tooltip, value and an optional position.
 * Castor marshals and unmarshals it, and DynaNavtreeDescriptor creates instances of it while
 * reading a tree. The position keeps a separate "has" flag so that an unset value can be told
 * apart from 0.
 */
package de.renrorel.bube.commons.struts.navtree.dynatree.object;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class Treepart implements Serializable
{
	private static final long serialVersionUID = 5673478650812190619L;
	private int _pos;
	/**
	 * An int cannot be null, so this flag records whether _pos was ever set.
	 */
	private boolean _has_pos;
	private String _identifier;
	private String _param;
	private String _tooltip;
	private String _value;

	public Treepart()
	{
		super();
	}

	/**
	 * Only the flag is cleared. getPos() still returns the old number, so callers must check
	 * hasPos() first.
	 */
	public void deletePos()
	{
		this._has_pos = false;
	}

	public java.lang.String getIdentifier()
	{
		return this._identifier;
	}

	public java.lang.String getParam()
	{
		return this._param;
	}

	public int getPos()
	{
		return this._pos;
	}

	public java.lang.String getTooltip()
	{
		return this._tooltip;
	}

	public java.lang.String getValue()
	{
		return this._value;
	}

	public boolean hasPos()
	{
		return this._has_pos;
	}

	public boolean isValid()
	{
		try
		{
			validate();
		}
		catch (ValidationException vex)
		{
			return false;
		}

		return true;
	}

	public void marshal(Writer out) throws MarshalException, ValidationException
	{
		Marshaller.marshal(this, out);
	}

	public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException
	{
		Marshaller.marshal(this, handler);
	}

	public void setIdentifier(java.lang.String identifier)
	{
		this._identifier = identifier;
	}

	public void setParam(java.lang.String param)
	{
		this._param = param;
	}

	/**
	 * Setting the position always marks it as present, even when the value is 0.
	 */
	public void setPos(int pos)
	{
		this._pos = pos;
		this._has_pos = true;
	}

	public void setTooltip(java.lang.String tooltip)
	{
		this._tooltip = tooltip;
	}

	public void setValue(java.lang.String value)
	{
		this._value = value;
	}

	/**
	 * Returns a new Treepart filled from the XML read through the given reader.
	 */
	public static Treepart unmarshal(Reader reader) throws MarshalException, ValidationException
	{
		return (Treepart) Unmarshaller.unmarshal(Treepart.class, reader);
	}

	public void validate() throws ValidationException
	{
		Validator validator = new Validator();
		validator.validate(this);
	}
}

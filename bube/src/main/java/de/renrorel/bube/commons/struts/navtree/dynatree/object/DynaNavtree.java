/*
 * Holds an ordered list of Treepart entries that Castor can write to XML or read back from it. The
 * marshal and unmarshal methods hand the object to Castor, which reads and fills the list through
 * the handler in DynaNavtreeDescriptor. validate() and isValid() run Castor's Validator over the
 * object. The list methods keep insertion order and allow duplicates.
 */
package de.renrorel.bube.commons.struts.navtree.dynatree.object;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class DynaNavtree implements Serializable
{
	private static final long serialVersionUID = -7129629126068160282L;
	/**
	 * This is a raw list, so the cast to Treepart happens in the getters. A wrong element type
	 * shows up only as a ClassCastException when it is read.
	 */
	private List _treepartList;

	public DynaNavtree()
	{
		super();
		_treepartList = new ArrayList();
	}

	public void addTreepart(Treepart vTreepart) throws IndexOutOfBoundsException
	{
		_treepartList.add(vTreepart);
	}

	/**
	 * An index equal to the current size appends. Any larger index, or a negative one, makes
	 * ArrayList throw.
	 */
	public void addTreepart(int index, Treepart vTreepart) throws IndexOutOfBoundsException
	{
		_treepartList.add(index, vTreepart);
	}

	public Enumeration enumerateTreepart()
	{
		return Collections.enumeration(_treepartList);
	}

	/**
	 * The explicit check gives a message naming the valid range. For example, with 3 parts, index
	 * 3 reports "not in range [0..2]".
	 */
	public Treepart getTreepart(int index) throws IndexOutOfBoundsException
	{
		if (index < 0 || index >= _treepartList.size())
		{
			throw new IndexOutOfBoundsException("getTreepart: Index value '" + index + "' not in range [0.." + (_treepartList.size() - 1) + "]");
		}

		return (Treepart) _treepartList.get(index);
	}

	public Treepart[] getTreepart()
	{
		// Passing a zero-length array makes toArray allocate a new array of the right size.
		// Changing the returned array does not change the list.
		Treepart[] array = new Treepart[0];
		return (Treepart[]) _treepartList.toArray(array);
	}

	public int getTreepartCount()
	{
		return _treepartList.size();
	}

	/**
	 * Turns a validation failure into false instead of an exception. Any other runtime exception
	 * still propagates.
	 */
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

	public Iterator iterateTreepart()
	{
		return _treepartList.iterator();
	}

	public void marshal(Writer out) throws MarshalException, ValidationException
	{
		Marshaller.marshal(this, out);
	}

	public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException
	{
		Marshaller.marshal(this, handler);
	}

	public void removeAllTreepart()
	{
		_treepartList.clear();
	}

	public boolean removeTreepart(Treepart vTreepart)
	{
		boolean removed = _treepartList.remove(vTreepart);
		return removed;
	}

	/**
	 * Unlike getTreepart(int), this does not check the index first. An out-of-range index gets
	 * ArrayList's own IndexOutOfBoundsException.
	 */
	public Treepart removeTreepartAt(int index)
	{
		Object obj = _treepartList.remove(index);
		return (Treepart) obj;
	}

	public void setTreepart(int index, Treepart vTreepart) throws IndexOutOfBoundsException
	{
		if (index < 0 || index >= _treepartList.size())
		{
			throw new IndexOutOfBoundsException("setTreepart: Index value '" + index + "' not in range [0.." + (_treepartList.size() - 1) + "]");
		}

		_treepartList.set(index, vTreepart);
	}

	public void setTreepart(Treepart[] vTreepartArray)
	{
		// The list is cleared before the loop. A null array therefore fails on .length with the
		// list already emptied.
		_treepartList.clear();

		for (int i = 0; i < vTreepartArray.length; i++)
		{
			_treepartList.add(vTreepartArray[i]);
		}
	}

	/**
	 * Castor builds a new DynaNavtree and adds each treepart element through the descriptor's
	 * setValue handler.
	 */
	public static DynaNavtree unmarshal(Reader reader) throws MarshalException, ValidationException
	{
		return (DynaNavtree) Unmarshaller.unmarshal(DynaNavtree.class, reader);
	}

	public void validate() throws ValidationException
	{
		Validator validator = new Validator();
		validator.validate(this);
	}
}

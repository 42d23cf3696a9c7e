package de.renrorel.bube.xml.object.xml0;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * R1316Table enthält die rückwärtigen Verweise auf Texte in anderen Tabellen.
 *          Die in R1316/R1316Fields enthaltene Daten ist als Container für verschiedene Verweistabellen.
 */
public class R1316  implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _items
     */
    private java.util.Vector _items;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1316() 
     {
        super();
        // The item list is created here and never reassigned, so no method needs a null check. A
        // new instance starts with zero items.
        _items = new Vector();
    } //-- de.renrorel.bube.xml.object.xml0.R1316()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vR1316Item
     */
    public void addR1316Item(R1316Item vR1316Item)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Null is accepted and stored like any other item.
        _items.addElement(vR1316Item);
    } //-- void addR1316Item(R1316Item) 

    /**
     * 
     * 
     * @param index
     * @param vR1316Item
     */
    public void addR1316Item(int index, R1316Item vR1316Item)
        throws java.lang.IndexOutOfBoundsException
    {
        // The index may equal the current count, which appends. Any index outside 0..count makes
        // the Vector throw, and the list stays unchanged.
        _items.insertElementAt(vR1316Item, index);
    } //-- void addR1316Item(int, R1316Item) 

    /**
     * Method enumerateR1316Item
     */
    public java.util.Enumeration enumerateR1316Item()
    {
        // The enumeration reads the live list, not a copy. Adding or removing items while walking
        // it changes what it returns.
        return _items.elements();
    } //-- java.util.Enumeration enumerateR1316Item() 

    /**
     * 
     * 
     * @param index
     */
    public R1316Item getR1316Item(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            // On an empty list the message reads "[0..-1]", because the upper bound is the count
            // minus one.
            throw new IndexOutOfBoundsException("getR1316Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        
        return (R1316Item) _items.elementAt(index);
    } //-- R1316Item getR1316Item(int) 

    /**
     * Method getR1316Item
     */
    public R1316Item[] getR1316Item()
    {
        int size = _items.size();
        // A new array is built on each call. Replacing its slots doesn't touch the list, but the
        // items themselves are shared.
        R1316Item[] mArray = new R1316Item[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (R1316Item) _items.elementAt(index);
        }
        return mArray;
    } //-- R1316Item[] getR1316Item() 

    /**
     * Method getR1316ItemCount
     */
    public int getR1316ItemCount()
    {
        return _items.size();
    } //-- int getR1316ItemCount() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Any validation failure is reported only as false. The exception and its message are
            // dropped.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllR1316Item
     */
    public void removeAllR1316Item()
    {
        _items.removeAllElements();
    } //-- void removeAllR1316Item() 

    /**
     * Method removeR1316Item
     * 
     * @param vR1316Item
     */
    public boolean removeR1316Item(R1316Item vR1316Item)
    {
        // Matching uses equals, which the item class doesn't override, so only the same instance
        // is found. Only its first occurrence is removed.
        boolean removed = _items.removeElement(vR1316Item);
        return removed;
    } //-- boolean removeR1316Item(R1316Item) 

    /**
     * Method removeR1316ItemAt
     * 
     * @param index
     */
    public R1316Item removeR1316ItemAt(int index)
    {
        // Reading the element first means an out-of-range index throws before anything is removed.
        Object obj = _items.elementAt(index);
        _items.removeElementAt(index);
        return (R1316Item) obj;
    } //-- R1316Item removeR1316ItemAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vR1316Item
     */
    public void setR1316Item(int index, R1316Item vR1316Item)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("setR1316Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        
        _items.setElementAt(vR1316Item, index);
    } //-- void setR1316Item(int, R1316Item) 

    /**
     * 
     * 
     * @param vR1316ItemArray
     */
    public void setR1316Item(R1316Item[] vR1316ItemArray)
    {
        //-- copy array
        _items.removeAllElements();
        // The list is already empty when this loop runs, so a null array throws after the old
        // items are gone. Null slots are copied in as they are.
        for (int i = 0; i < vR1316ItemArray.length; i++) {
            _items.addElement(vR1316ItemArray[i]);
        }
    } //-- void setR1316Item(R1316Item[]) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1316 unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds an instance of this exact class from the XML. Parse and mapping errors
        // come out as the declared exceptions.
        return (de.renrorel.bube.xml.object.xml0.R1316) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1316.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1316 unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh validator is made on each call, so nothing is cached between checks.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}

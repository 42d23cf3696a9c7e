package de.renrorel.bube.commons.struts.navtree.statictree.object;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound menu entry. The primitive fields pos, sessionvalue, requestvalue and newwindow each
 * carry a _has_ flag, because a primitive cannot be null. The flag tells an explicit 0 or false
 * apart from the default. String fields have no flag and use null for unset.
 */
public class Treepart implements java.io.Serializable {

	private static final long serialVersionUID = -6681631197891490012L;

    /**
     * Position of the tree item unique in the position of the tree level
     */
    private int _pos;

    /**
     * keeps track of state for field: _pos
     */
    private boolean _has_pos;

    /**
     * Source defines the icon of the node(tree item)
     */
    private java.lang.String _source;

    /**
     * true or 1 if the  value exists in the session
     */
    private boolean _sessionvalue;

    /**
     * keeps track of state for field: _sessionvalue
     */
    private boolean _has_sessionvalue;

    /**
     * true or 1 if the value comes from a request
     */
    private boolean _requestvalue;

    /**
     * keeps track of state for field: _requestvalue
     */
    private boolean _has_requestvalue;

    /**
     * parameters used with the provided href or the defined
     *  value for the request or session request location
     */
    private java.lang.String _param;

    /**
     * If set to true will be opened in a new window. Only usible
     *  with param or valuekeys combined with href on server side
     */
    private boolean _newwindow;

    /**
     * keeps track of state for field: _newwindow
     */
    private boolean _has_newwindow;

    /**
     * tooltip of the node(tree item)
     */
    private java.lang.String _tooltip;

    /**
     * Standard class set for the icon frames
     */
    private java.lang.String _nodeclass;

    /**
     * CSS class of the node(tree item) when it is selected (at
     *  o-click)
     */
    private java.lang.String _markclass;

    /**
     * CSS Class of the node(tree item) when it is unselectet
     *  (onblur)
     */
    private java.lang.String _unmarkclass;

    /**
     * Definition of the jason, executed at onclick event
     */
    private java.lang.String _jsonclick;

    /**
     * Definition of the jason, executed at ondblclick event
     */
    private java.lang.String _jsondblclick;

    /**
     * Definition of the jason, executed at onmousedown event
     */
    private java.lang.String _jsonmousedown;

    /**
     * Definition of the jason, executed at onmouseup event
     */
    private java.lang.String _jsonmouseup;

    /**
     * Definition of the jason, executed at onmouseover event
     */
    private java.lang.String _jsonmouseover;

    /**
     * Definition of the jason, executed at onmousemove event
     */
    private java.lang.String _jsonmousemove;

    /**
     * Definition of the jason, executed at onmouseout event
     */
    private java.lang.String _jsonmouseout;

    /**
     * Definition of the jason, executed at onkeypress event
     */
    private java.lang.String _jsonkeypress;

    /**
     * Definition of the jason, executed at onkeydown event
     */
    private java.lang.String _jsonkeydown;

    /**
     * Definition of the jason, executed at onkeyup event
     */
    private java.lang.String _jsonkeyup;

    /**
     * Value represent the text of the tree item(node)
     */
    private java.lang.String _value;


      //----------------/
     //- Constructors -/
    //----------------/

    public Treepart() {
        // All strings start null, pos at 0, booleans at false, and every _has_ flag at false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteNewwindow(
    ) {
        // Clears only the flag; _newwindow keeps its last value. getNewwindow can still return
        // true afterwards, so check hasNewwindow first.
        this._has_newwindow= false;
    } //-- void deleteNewwindow() 

    public void deletePos(
    ) {
        // Clears only the flag. getPos still returns the last value set, or 0.
        this._has_pos= false;
    } //-- void deletePos() 

    public void deleteRequestvalue(
    ) {
        // Clears only the flag; _requestvalue keeps its value.
        this._has_requestvalue= false;
    } //-- void deleteRequestvalue() 

    public void deleteSessionvalue(
    ) {
        // Clears only the flag; _sessionvalue keeps its value.
        this._has_sessionvalue= false;
    } //-- void deleteSessionvalue() 

    /**
     * Returns the value of field 'jsonclick'. The field
     * 'jsonclick' has the following description: Definition of
     * the jason, executed at onclick event
     * 
     * @return the value of field 'jsonclick'.
     */
    public java.lang.String getJsonclick(
    ) {
        return this._jsonclick;
    } //-- java.lang.String getJsonclick() 

    /**
     * Returns the value of field 'jsondblclick'. The field
     * 'jsondblclick' has the following description: Definition of
     * the jason, executed at ondblclick event
     * 
     * @return the value of field 'jsondblclick'.
     */
    public java.lang.String getJsondblclick(
    ) {
        return this._jsondblclick;
    } //-- java.lang.String getJsondblclick() 

    /**
     * Returns the value of field 'jsonkeydown'. The field
     * 'jsonkeydown' has the following description: Definition of
     * the jason, executed at onkeydown event
     * 
     * @return the value of field 'jsonkeydown'.
     */
    public java.lang.String getJsonkeydown(
    ) {
        return this._jsonkeydown;
    } //-- java.lang.String getJsonkeydown() 

    /**
     * Returns the value of field 'jsonkeypress'. The field
     * 'jsonkeypress' has the following description: Definition of
     * the jason, executed at onkeypress event
     * 
     * @return the value of field 'jsonkeypress'.
     */
    public java.lang.String getJsonkeypress(
    ) {
        return this._jsonkeypress;
    } //-- java.lang.String getJsonkeypress() 

    /**
     * Returns the value of field 'jsonkeyup'. The field
     * 'jsonkeyup' has the following description: Definition of the
     * jason, executed at onkeyup event
     * 
     * @return the value of field 'jsonkeyup'.
     */
    public java.lang.String getJsonkeyup(
    ) {
        return this._jsonkeyup;
    } //-- java.lang.String getJsonkeyup() 

    /**
     * Returns the value of field 'jsonmousedown'. The field
     * 'jsonmousedown' has the following description: Definition
     * of the jason, executed at onmousedown event
     * 
     * @return the value of field 'jsonmousedown'.
     */
    public java.lang.String getJsonmousedown(
    ) {
        return this._jsonmousedown;
    } //-- java.lang.String getJsonmousedown() 

    /**
     * Returns the value of field 'jsonmousemove'. The field
     * 'jsonmousemove' has the following description: Definition
     * of the jason, executed at onmousemove event
     * 
     * @return the value of field 'jsonmousemove'.
     */
    public java.lang.String getJsonmousemove(
    ) {
        return this._jsonmousemove;
    } //-- java.lang.String getJsonmousemove() 

    /**
     * Returns the value of field 'jsonmouseout'. The field
     * 'jsonmouseout' has the following description: Definition of
     * the jason, executed at onmouseout event
     * 
     * @return the value of field 'jsonmouseout'.
     */
    public java.lang.String getJsonmouseout(
    ) {
        return this._jsonmouseout;
    } //-- java.lang.String getJsonmouseout() 

    /**
     * Returns the value of field 'jsonmouseover'. The field
     * 'jsonmouseover' has the following description: Definition
     * of the jason, executed at onmouseover event
     * 
     * @return the value of field 'jsonmouseover'.
     */
    public java.lang.String getJsonmouseover(
    ) {
        return this._jsonmouseover;
    } //-- java.lang.String getJsonmouseover() 

    /**
     * Returns the value of field 'jsonmouseup'. The field
     * 'jsonmouseup' has the following description: Definition of
     * the jason, executed at onmouseup event
     * 
     * @return the value of field 'jsonmouseup'.
     */
    public java.lang.String getJsonmouseup(
    ) {
        return this._jsonmouseup;
    } //-- java.lang.String getJsonmouseup() 

    /**
     * Returns the value of field 'markclass'. The field 'markclass'
     * has the following description: CSS class of the node(tree
     * item) when it is selected (at o-click)
     * 
     * @return the value of field 'markclass'.
     */
    public java.lang.String getMarkclass(
    ) {
        return this._markclass;
    } //-- java.lang.String getMarkclass() 

    /**
     * Returns the value of field 'newwindow'. The field 'newwindow'
     * has the following description: If set to true will be opened
     * in a new window. Only usible with param or valuekeys combined
     * with href on server side
     * 
     * @return the value of field 'newwindow'.
     */
    public boolean getNewwindow(
    ) {
        return this._newwindow;
    } //-- boolean getNewwindow() 

    /**
     * Returns the value of field 'nodeclass'. The field 'nodeclass'
     * has the following description: Standard class set for the
     * icon frames
     * 
     * @return the value of field 'nodeclass'.
     */
    public java.lang.String getNodeclass(
    ) {
        return this._nodeclass;
    } //-- java.lang.String getNodeclass() 

    /**
     * Returns the value of field 'param'. The field 'param' has the
     * following description: parameters used with the provided href
     * or the defined value for the request or session request
     * location
     * 
     * @return the value of field 'param'.
     */
    public java.lang.String getParam(
    ) {
        return this._param;
    } //-- java.lang.String getParam() 

    /**
     * Returns the value of field 'pos'. The field 'pos' has the
     * following description: Position of the tree item unique in
     * the position of the tree level
     * 
     * @return the value of field 'pos'.
     */
    public int getPos(
    ) {
        // Returns 0 when never set, and the last value after deletePos. Check hasPos to tell these
        // apart.
        return this._pos;
    } //-- int getPos() 

    /**
     * Returns the value of field 'requestvalue'. The field
     * 'requestvalue' has the following description: true or 1 if
     * the value comes from a request
     * 
     * @return the value of field 'requestvalue'.
     */
    public boolean getRequestvalue(
    ) {
        return this._requestvalue;
    } //-- boolean getRequestvalue() 

    /**
     * Returns the value of field 'sessionvalue'. The field
     * 'sessionvalue' has the following description: true or 1 if
     * the  value exists in the session
     * 
     * @return the value of field 'sessionvalue'.
     */
    public boolean getSessionvalue(
    ) {
        return this._sessionvalue;
    } //-- boolean getSessionvalue() 

    /**
     * Returns the value of field 'source'. The field 'source' has
     * the following description: Source defines the icon of the
     * node(tree item)
     * 
     * @return the value of field 'source'.
     */
    public java.lang.String getSource(
    ) {
        return this._source;
    } //-- java.lang.String getSource() 

    /**
     * Returns the value of field 'tooltip'. The field 'tooltip' has
     * the following description: tooltip of the node(tree item)
     * 
     * @return the value of field 'tooltip'.
     */
    public java.lang.String getTooltip(
    ) {
        return this._tooltip;
    } //-- java.lang.String getTooltip() 

    /**
     * Returns the value of field 'unmarkclass'. The field
     * 'unmarkclass' has the following description: CSS Class of the
     * node(tree item) when it is unselectet (onblur)
     * 
     * @return the value of field 'unmarkclass'.
     */
    public java.lang.String getUnmarkclass(
    ) {
        return this._unmarkclass;
    } //-- java.lang.String getUnmarkclass() 

    /**
     * Returns the value of field 'value'. The field 'value' has the
     * following description: Value represent the text of the tree
     * item(node)
     * 
     * @return the value of field 'value'.
     */
    public java.lang.String getValue(
    ) {
        return this._value;
    } //-- java.lang.String getValue() 

    /**
     * Method hasNewwindow.
     * 
     * @return boolean
     */
    public boolean hasNewwindow(
    ) {
        // False until setNewwindow is called, and again after deleteNewwindow.
        return this._has_newwindow;
    } //-- boolean hasNewwindow() 

    /**
     * Method hasPos.
     * 
     * @return boolean
     */
    public boolean hasPos(
    ) {
        // False until setPos is called, and again after deletePos.
        return this._has_pos;
    } //-- boolean hasPos() 

    /**
     * Method hasRequestvalue.
     * 
     * @return boolean
     */
    public boolean hasRequestvalue(
    ) {
        return this._has_requestvalue;
    } //-- boolean hasRequestvalue() 

    /**
     * Method hasSessionvalue.
     * 
     * @return boolean
     */
    public boolean hasSessionvalue(
    ) {
        return this._has_sessionvalue;
    } //-- boolean hasSessionvalue() 

    /**
     * Returns the value of field 'newwindow'. The field 'newwindow'
     * has the following description: If set to true will be opened
     * in a new window. Only usible with param or valuekeys combined
     * with href on server side
     * 
     * @return the value of field 'newwindow'.
     */
    public boolean isNewwindow(
    ) {
        // Reads the same field as getNewwindow. Neither looks at hasNewwindow.
        return this._newwindow;
    } //-- boolean isNewwindow() 

    /**
     * Returns the value of field 'requestvalue'. The field
     * 'requestvalue' has the following description: true or 1 if
     * the value comes from a request
     * 
     * @return the value of field 'requestvalue'.
     */
    public boolean isRequestvalue(
    ) {
        // Reads the same field as getRequestvalue, ignoring hasRequestvalue.
        return this._requestvalue;
    } //-- boolean isRequestvalue() 

    /**
     * Returns the value of field 'sessionvalue'. The field
     * 'sessionvalue' has the following description: true or 1 if
     * the  value exists in the session
     * 
     * @return the value of field 'sessionvalue'.
     */
    public boolean isSessionvalue(
    ) {
        // Reads the same field as getSessionvalue, ignoring hasSessionvalue.
        return this._sessionvalue;
    } //-- boolean isSessionvalue() 

    /**
     * Method isValid.
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        // A ValidationException becomes false. Any other exception from validate propagates.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this entry as XML to out. The Castor exceptions are passed through unchanged.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'jsonclick'. The field 'jsonclick'
     * has the following description: Definition of the jason,
     * executed at onclick event
     * 
     * @param jsonclick the value of field 'jsonclick'.
     */
    public void setJsonclick(
            final java.lang.String jsonclick) {
        // String setters store null as given and set no flag, so null is the only unset marker for
        // these fields.
        this._jsonclick = jsonclick;
    } //-- void setJsonclick(java.lang.String) 

    /**
     * Sets the value of field 'jsondblclick'. The field
     * 'jsondblclick' has the following description: Definition of
     * the jason, executed at ondblclick event
     * 
     * @param jsondblclick the value of field 'jsondblclick'.
     */
    public void setJsondblclick(
            final java.lang.String jsondblclick) {
        this._jsondblclick = jsondblclick;
    } //-- void setJsondblclick(java.lang.String) 

    /**
     * Sets the value of field 'jsonkeydown'. The field
     * 'jsonkeydown' has the following description: Definition of
     * the jason, executed at onkeydown event
     * 
     * @param jsonkeydown the value of field 'jsonkeydown'.
     */
    public void setJsonkeydown(
            final java.lang.String jsonkeydown) {
        this._jsonkeydown = jsonkeydown;
    } //-- void setJsonkeydown(java.lang.String) 

    /**
     * Sets the value of field 'jsonkeypress'. The field
     * 'jsonkeypress' has the following description: Definition of
     * the jason, executed at onkeypress event
     * 
     * @param jsonkeypress the value of field 'jsonkeypress'.
     */
    public void setJsonkeypress(
            final java.lang.String jsonkeypress) {
        this._jsonkeypress = jsonkeypress;
    } //-- void setJsonkeypress(java.lang.String) 

    /**
     * Sets the value of field 'jsonkeyup'. The field 'jsonkeyup'
     * has the following description: Definition of the jason,
     * executed at onkeyup event
     * 
     * @param jsonkeyup the value of field 'jsonkeyup'.
     */
    public void setJsonkeyup(
            final java.lang.String jsonkeyup) {
        this._jsonkeyup = jsonkeyup;
    } //-- void setJsonkeyup(java.lang.String) 

    /**
     * Sets the value of field 'jsonmousedown'. The field
     * 'jsonmousedown' has the following description: Definition of
     * the jason, executed at onmousedown event
     * 
     * @param jsonmousedown the value of field 'jsonmousedown'.
     */
    public void setJsonmousedown(
            final java.lang.String jsonmousedown) {
        this._jsonmousedown = jsonmousedown;
    } //-- void setJsonmousedown(java.lang.String) 

    /**
     * Sets the value of field 'jsonmousemove'. The field
     * 'jsonmousemove' has the following description: Definition of
     * the jason, executed at onmousemove event
     * 
     * @param jsonmousemove the value of field 'jsonmousemove'.
     */
    public void setJsonmousemove(
            final java.lang.String jsonmousemove) {
        this._jsonmousemove = jsonmousemove;
    } //-- void setJsonmousemove(java.lang.String) 

    /**
     * Sets the value of field 'jsonmouseout'. The field
     * 'jsonmouseout' has the following description: Definition of
     * the jason, executed at onmouseout event
     * 
     * @param jsonmouseout the value of field 'jsonmouseout'.
     */
    public void setJsonmouseout(
            final java.lang.String jsonmouseout) {
        this._jsonmouseout = jsonmouseout;
    } //-- void setJsonmouseout(java.lang.String) 

    /**
     * Sets the value of field 'jsonmouseover'. The field
     * 'jsonmouseover' has the following description: Definition of
     * the jason, executed at onmouseover event
     * 
     * @param jsonmouseover the value of field 'jsonmouseover'.
     */
    public void setJsonmouseover(
            final java.lang.String jsonmouseover) {
        this._jsonmouseover = jsonmouseover;
    } //-- void setJsonmouseover(java.lang.String) 

    /**
     * Sets the value of field 'jsonmouseup'. The field
     * 'jsonmouseup' has the following description: Definition of
     * the jason, executed at onmouseup event
     * 
     * @param jsonmouseup the value of field 'jsonmouseup'.
     */
    public void setJsonmouseup(
            final java.lang.String jsonmouseup) {
        this._jsonmouseup = jsonmouseup;
    } //-- void setJsonmouseup(java.lang.String) 

    /**
     * Sets the value of field 'markclass'. The field 'markclass'
     * has the following description: CSS class of the node(tree
     * item) when it is selected (at o-click)
     * 
     * @param markclass the value of field 'markclass'.
     */
    public void setMarkclass(
            final java.lang.String markclass) {
        this._markclass = markclass;
    } //-- void setMarkclass(java.lang.String) 

    /**
     * Sets the value of field 'newwindow'. The field 'newwindow'
     * has the following description: If set to true will be opened
     * in a new window. Only usible with param or valuekeys combined
     * with href on server side
     * 
     * @param newwindow the value of field 'newwindow'.
     */
    public void setNewwindow(
            final boolean newwindow) {
        // Value and flag are always written together. Setting false still marks the field as
        // present.
        this._newwindow = newwindow;
        this._has_newwindow = true;
    } //-- void setNewwindow(boolean) 

    /**
     * Sets the value of field 'nodeclass'. The field 'nodeclass'
     * has the following description: Standard class set for the
     * icon frames
     * 
     * @param nodeclass the value of field 'nodeclass'.
     */
    public void setNodeclass(
            final java.lang.String nodeclass) {
        this._nodeclass = nodeclass;
    } //-- void setNodeclass(java.lang.String) 

    /**
     * Sets the value of field 'param'. The field 'param' has the
     * following description: parameters used with the provided href
     * or the defined value for the request or session request
     * location
     * 
     * @param param the value of field 'param'.
     */
    public void setParam(
            final java.lang.String param) {
        this._param = param;
    } //-- void setParam(java.lang.String) 

    /**
     * Sets the value of field 'pos'. The field 'pos' has the
     * following description: Position of the tree item unique in
     * the position of the tree level
     * 
     * @param pos the value of field 'pos'.
     */
    public void setPos(
            final int pos) {
        // Sets the value and its flag together. setPos(0) counts as set, so a 0 from getPos is
        // meaningful only when hasPos is true.
        this._pos = pos;
        this._has_pos = true;
    } //-- void setPos(int) 

    /**
     * Sets the value of field 'requestvalue'. The field
     * 'requestvalue' has the following description: true or 1 if
     * the value comes from a request
     * 
     * @param requestvalue the value of field 'requestvalue'.
     */
    public void setRequestvalue(
            final boolean requestvalue) {
        // As with the other flagged fields, false here still makes hasRequestvalue true.
        this._requestvalue = requestvalue;
        this._has_requestvalue = true;
    } //-- void setRequestvalue(boolean) 

    /**
     * Sets the value of field 'sessionvalue'. The field
     * 'sessionvalue' has the following description: true or 1 if
     * the  value exists in the session
     * 
     * @param sessionvalue the value of field 'sessionvalue'.
     */
    public void setSessionvalue(
            final boolean sessionvalue) {
        // As with the other flagged fields, false here still makes hasSessionvalue true.
        this._sessionvalue = sessionvalue;
        this._has_sessionvalue = true;
    } //-- void setSessionvalue(boolean) 

    /**
     * Sets the value of field 'source'. The field 'source' has the
     * following description: Source defines the icon of the
     * node(tree item)
     * 
     * @param source the value of field 'source'.
     */
    public void setSource(
            final java.lang.String source) {
        this._source = source;
    } //-- void setSource(java.lang.String) 

    /**
     * Sets the value of field 'tooltip'. The field 'tooltip' has
     * the following description: tooltip of the node(tree item)
     * 
     * @param tooltip the value of field 'tooltip'.
     */
    public void setTooltip(
            final java.lang.String tooltip) {
        this._tooltip = tooltip;
    } //-- void setTooltip(java.lang.String) 

    /**
     * Sets the value of field 'unmarkclass'. The field
     * 'unmarkclass' has the following description: CSS Class of the
     * node(tree item) when it is unselectet (onblur)
     * 
     * @param unmarkclass the value of field 'unmarkclass'.
     */
    public void setUnmarkclass(
            final java.lang.String unmarkclass) {
        this._unmarkclass = unmarkclass;
    } //-- void setUnmarkclass(java.lang.String) 

    /**
     * Sets the value of field 'value'. The field 'value' has the
     * following description: Value represent the text of the tree
     * item(node)
     * 
     * @param value the value of field 'value'.
     */
    public void setValue(
            final java.lang.String value) {
        this._value = value;
    } //-- void setValue(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return Treepart
     */
    public static de.renrorel.bube.commons.struts.navtree.statictree
    .object.Treepart unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds one Treepart from the XML in reader. Castor errors surface as MarshalException or
        // ValidationException.
        return (de.renrorel.bube.commons.struts.navtree.statictree.object.Treepart) Unmarshaller.unmarshal(de.renrorel.bube.commons.struts.navtree.statictree.object.Treepart.class, reader);
    } //-- Treepart unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator per call, so validation keeps no state between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}

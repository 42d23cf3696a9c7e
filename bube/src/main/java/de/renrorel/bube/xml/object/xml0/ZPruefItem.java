/*
 * Wraps one ZPruefFields as an item: setZPruefFields stores it both in its typed field and as the
 * generic choice value.
 */
package de.renrorel.bube.xml.object.xml0;

import java.io.Serializable;

public class ZPruefItem implements Serializable {
	
	private Object _choiceValue;

	private ZPruefFields _ZPruefFields;

	public ZPruefItem() {
		super();
	}

	public Object getChoiceValue() {
		return this._choiceValue;
	}

	public ZPruefFields getZPruefFields() {
		return _ZPruefFields;
	}
	
	public void setZPruefFields(ZPruefFields ZPruefFields) {
		this._ZPruefFields = ZPruefFields;
		this._choiceValue = ZPruefFields;
	}
}

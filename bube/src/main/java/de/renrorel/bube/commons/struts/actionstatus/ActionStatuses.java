/*
 * Collects status messages and files them by property name, so a page can show the messages for
 * one field or all of them together. Callers add statuses one at a time and later read them back
 * by property, flattened across all properties, or as counts. The only shared state is the map
 * below, and clear empties it.
 */
package de.renrorel.bube.commons.struts.actionstatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class wraps a collection of ActionStatus objects.
 * It allows to attach different ActionStatus objects to a key (object property name)  
 *
 */
public class ActionStatuses implements Serializable {

	private static final long serialVersionUID = 6256355307864597360L;
	
	/**
	 * Key for existing general statuses that may belong to every page ('global statuses')
	 */
	public static final String GLOBAL_STATUS = "de.renrorel.bube.commons.struts.actionstatus.GLOBAL_STATUS";
	/**
	 * Status key for a message status object
	 */
	public static final String STATUSMESSAGE_KEY = "de.renrorel.bube.commons.struts.actionstatus.STATUS";
	/**
	 * Status key for an error message status object
	 */
	public static final String STATUSERROR_KEY = "de.renrorel.bube.commons.struts.actionstatus.STATUSERROR";
	
	//status message keys
	public static final String MESSAGE_STATUS_LOAD_CORRECT = "status.load.correct";
	public static final String MESSAGE_STATUS_SAVE_CORRECT = "status.save.correct";
	public static final String MESSAGE_STATUS_DELETE_CORRECT = "status.delete.correct";
	public static final String MESSAGE_STATUS_MODIFICATION_CORRECT = "status.modification.correct";
	public static final String MESSAGE_STATUS_SEND_CORRECT = "status.send.correct";
	public static final String MESSAGE_STATUS_SEND_CORRECT_ABGABE = "status.send.correct.abgabe";
	public static final String MESSAGE_STATUS_VALIDATION_CORRECT = "status.validate.correct";
	public static final String MESSAGE_STATUS_XMLVALIDATION_CORRECT = "status.xmlvalidate.correct";
	//error message keys
	public static final String MESSAGE_STATUS_LOAD_ERROR = "status.load.error";
	public static final String MESSAGE_STATUS_SAVE_ERROR = "status.save.error";
	public static final String MESSAGE_STATUS_DELETE_ERROR = "status.delete.error";
	public static final String MESSAGE_STATUS_SEND_ERROR = "status.send.error";
	public static final String MESSAGE_STATUS_VALIDATION_ERROR = "status.validate.error";
	public static final String MESSAGE_STATUS_XMLVALIDATION_ERROR = "status.xmlvalidate.error";
	
	/**
	 * Maps each property name to an ArrayList of ActionStatus objects. Lists are only created by
	 * add, so every list present holds at least one status until clear is called.
	 */
	protected HashMap statuses = new HashMap();
	
	/**
	 * Creates the list the first time a property is used. Statuses are appended in call order, and
	 * adding the same status twice stores it twice.
	 */
	public void add(String property, ActionStatus status) {
		ArrayList list = (ArrayList)statuses.get(property);
		if (list==null) {
			list = new ArrayList();
			statuses.put(property,list);
		}
		list.add(status);
	}

	public void clear() {
		statuses.clear();
	}
	
	/**
	 * Counts properties rather than statuses. Since no list is ever empty, this gives the same
	 * answer as size()==0.
	 */
	public boolean isEmpty() {
		return (statuses.size()==0);
	}
	
	/**
	 * Copies every status into a new list. Properties come in HashMap order, which is not the
	 * order they were added, while each property keeps its own insertion order. Statuses added
	 * after this call are not included in the result.
	 */
	public Iterator get()  {
		if (statuses.size()==0) return Collections.EMPTY_LIST.iterator();
		
		ArrayList results = new ArrayList();
		Iterator props = statuses.keySet().iterator();
		while (props.hasNext()) {
			String prop = (String)props.next();
			Iterator _statuses = ((ArrayList)statuses.get(prop)).iterator();
			while (_statuses.hasNext()) results.add(_statuses.next());
		}
		return results.iterator();
	}

	/**
	 * An unknown property gives an empty iterator. A known property gives an iterator over the
	 * stored list itself, so its remove() deletes from this collection.
	 */
	public Iterator get(String property)  {
		ArrayList list = (ArrayList)statuses.get(property);
		if (list==null) return Collections.EMPTY_LIST.iterator();
		return list.iterator();
	}

	public Iterator properties() {
		return statuses.keySet().iterator();
	}
	
	/**
	 * Adds up the list sizes. For example, two statuses under "name" and one under GLOBAL_STATUS
	 * give 2 + 1 = 3.
	 */
	public int size() {
		int total = 0;
		
		Iterator keys = statuses.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String)keys.next();
			ArrayList list = (ArrayList)statuses.get(key);
			total += list.size();
		}
		return total;
	}
	
	public int size(String property) {
		ArrayList list = (ArrayList)statuses.get(property);
		// A property that was never added counts as zero, not as an error.
		if (list==null) return 0;
		return list.size();
	}
}

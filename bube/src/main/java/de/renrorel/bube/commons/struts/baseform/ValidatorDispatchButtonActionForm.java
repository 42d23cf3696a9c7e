/*
 * Adds no fields or methods to BasicValidatorForm beyond its own fixed serialVersionUID.
 */
package de.renrorel.bube.commons.struts.baseform;

/**
 * Basisklasse der Formulare, deren Aktionen ueber den Parameter method und den
 * gedrueckten Button (Property action) verzweigen.
 */
public class ValidatorDispatchButtonActionForm extends BasicValidatorForm {

	private static final long serialVersionUID = 1L;

}

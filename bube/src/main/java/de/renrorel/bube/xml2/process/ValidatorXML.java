/*
 * Validates an XML file against a W3C XML Schema file, both given as file paths. The schema path
 * and the error handler are fixed at construction and are reused for each call.
 */
package de.renrorel.bube.xml2.process;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.log4j.Logger;
import org.xml.sax.ErrorHandler;

/**
 * Prueft eine XML-Datei gegen ein XML-Schema; Fehler gehen an den uebergebenen ErrorHandler.
 */
public class ValidatorXML {

	private static final Logger log = Logger.getLogger(ValidatorXML.class);

	private String xsd;

	private ErrorHandler errorHandler;

	public ValidatorXML(String xsd, ErrorHandler errorHandler) {
		this.xsd = xsd;
		this.errorHandler = errorHandler;
	}

	/**
	 * Validiert die Datei xmlFile gegen das Schema.
	 * 
	 * @param xmlFile Pfad der XML-Datei
	 * @throws Exception wenn Schema oder Datei nicht gelesen werden koennen
	 */
	public void validate(String xmlFile) throws Exception {
		log.debug("Validiere " + xmlFile + " gegen " + xsd);
		// A new factory and schema are built on every call, so a changed xsd file is read again
		// each time, at the cost of parsing it again.
		Validator validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.newSchema(new File(xsd)).newValidator();
		// With a handler set, problems go to it; whether validation stops depends on whether the
		// handler throws.
		validator.setErrorHandler(errorHandler);
		validator.validate(new StreamSource(new File(xmlFile)));
	}
}

package de.renrorel.bube.commons.util;

import de.renrorel.bube.commons.exception.ParameterException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Serializable;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.input.DOMBuilder;
import org.jdom.input.SAXBuilder;
import org.jdom.output.DOMOutputter;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * XMLBean
 */
public class XMLBean implements Serializable {

	// --------------------------------------------------------------
	// Serializable
	private static final long serialVersionUID = 4590807885635290995L;
	// --------------------------------------------------------------
	
	// --------------------------------------------------------------
	// Log4j
	private static final Logger log = Logger.getLogger(XMLBean.class);
	// --------------------------------------------------------------
	
	//
	// Public methods
	//
	
	/** Read in a XML file.
	 * 
	 * @param xmlDoc XML file
	 * @return org.jdom.Document JDOM document
	 * @throws ParameterException
	 * @throws Exception
	 */
	public Document readXML(String xmlDoc) throws Exception{
		
		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("Methodenbeginn");
		// xmlDoc is a file path, not XML content. It is read through java.io.File, so a relative
		// path resolves against the working directory. A null or empty path gives a
		// ParameterException.
		log.debug("Methodenparameter -> xmlDoc: "+xmlDoc);
    	// ----------------------------------------------------------------------------------
		
		// -------------------------------------
		// Prüfung Methodenparameter
		if(BasicFunktionBean.isEmpty(xmlDoc)){
			log.warn("Methodenparameter xmlDoc ("+xmlDoc+") nicht korrekt");
			throw new ParameterException("Methodenparameter xmlDoc ("+xmlDoc+") nicht korrekt");
		}
		// -------------------------------------
		
		Document doc = null;
		
		try {
			
			// Both entity features are disabled. Turning off only general entities would still let
			// external parameter entities be loaded through the DTD. The builder does not
			// validate; it only requires well-formed input.
			SAXBuilder saxBuilder = new SAXBuilder();
			// no external entities
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			doc = saxBuilder.build(new File(xmlDoc));

		} catch (Exception e){
			log.error("**** Fehler: "+e+" ****");
			throw e;
		}
		
		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("R\u00fcckgabeparameter <- "+doc);
    	// ----------------------------------------------------------------------------------
    	
		return doc;
	}
	
	/** Converts an input org.w3c.dom.Document into an org.jdom.Document
	 * 
	 * @param doc  - Source DOM document
	 * @return org.jdom.Document - JDOM document
	 * @throws ParameterException
	 * @throws Exception
	 */
	public Document convertDOMtoJDOM(org.w3c.dom.Document doc) throws Exception{

		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("Methodenbeginn");
		// Null is rejected with a ParameterException. Any builder failure is logged and rethrown
		// unchanged.
		log.debug("Methodenparameter -> doc: "+doc);
    	// ----------------------------------------------------------------------------------

		// -------------------------------------
		// Prüfung Methodenparameter
		if(doc==null){
			log.warn("Methodenparameter doc ("+doc+") nicht korrekt");
			throw new ParameterException("Methodenparameter xmlDoc ("+doc+") nicht korrekt");
		}
		// -------------------------------------
		
		Document jdomDoc = null;
		
		try {
			
			DOMBuilder domBuilder = new DOMBuilder();
			jdomDoc = domBuilder.build(doc);

		} catch (Exception e){
			log.error("**** Fehler: "+e+" ****");
			throw e;
		}
		
		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("R\u00fcckgabeparameter <- "+jdomDoc);
    	// ----------------------------------------------------------------------------------
		
		return jdomDoc;
	}
	
	/** Converts an input org.jdom.Document into an org.w3c.dom.Document
	 * 
	 * @param doc - Source JDOM document
	 * @return org.w3c.dom.Document - DOM document
	 * @throws ParameterException
	 * @throws Exception
	 */
	public org.w3c.dom.Document convertJDOMtoDOM(Document doc) throws Exception{

		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("Methodenbeginn");
		// Inverse of convertDOMtoJDOM. Null is rejected before the outputter runs.
		log.debug("Methodenparameter -> doc: "+doc);
    	// ----------------------------------------------------------------------------------

		// -------------------------------------
		// Prüfung Methodenparameter
		if(doc==null){
			log.warn("Methodenparameter doc ("+doc+") nicht korrekt");
			throw new ParameterException("Methodenparameter xmlDoc ("+doc+") nicht korrekt");
		}
		// -------------------------------------
		
		org.w3c.dom.Document domDoc = null;
		
		try {
			
			DOMOutputter domOutputter = new DOMOutputter();
			domDoc = domOutputter.output(doc);

		} catch (Exception e){
			log.error("**** Fehler: "+e+" ****");
			throw e;
		}
		
		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("R\u00fcckgabeparameter <- "+domDoc);
    	// ----------------------------------------------------------------------------------
		
		return domDoc;
	}
	
	/** Converts an structured XML-Document to byte[].
	 * 
	 * @param doc - JDOM document
	 * @return byte[] - Byte Array
	 * @throws ParameterException
	 * @throws Exception
	 */
	public byte[] convertXMLtoByte(Document doc) throws Exception{
		
		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> doc: "+doc);
    	// ----------------------------------------------------------------------------------
		
		// -------------------------------------
		// Prüfung Methodenparameter
		if(doc==null){
			log.warn("Methodenparameter doc ("+doc+") nicht korrekt");
			throw new ParameterException("Methodenparameter doc ("+doc+") nicht korrekt");
		}
		// -------------------------------------
		
		byte[] bytes = null;

		ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
		// Pretty format re-indents and changes whitespace, so the bytes differ from any input the
		// document was read from. SchemaValidation reports positions in this form.
		XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
		
		try{
			outputter.output(doc, writerBytes);
			bytes = writerBytes.toByteArray();
		}catch(Exception e){
			log.error("**** Fehler: "+e+" ****");
			throw e;
		}
		
		
		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("R\u00fcckgabeparameter <- "+bytes);
    	// ----------------------------------------------------------------------------------

		return bytes;
	}
	
	/** Converts an structured byte[]-Array into an JDOM-Document.
	 * 
	 * @param bytes  - Byte Array
	 * @return org.jdom.Document - JDOM document
	 * @throws ParameterException
	 * @throws Exception
	 */
	public Document convertBytetoXML(byte[] bytes) throws Exception{
		
		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("Methodenbeginn");
		// Only null is rejected. An empty array passes the check, fails in the parser, and that
		// exception is rethrown.
		log.debug("Methodenparameter -> bytes: "+bytes);
    	// ----------------------------------------------------------------------------------
		
		// -------------------------------------
		// Prüfung Methodenparameter
		if(bytes==null){
			log.warn("Methodenparameter bytes ("+bytes+") nicht korrekt");
			throw new ParameterException("Methodenparameter bytes ("+bytes+") nicht korrekt");
		}
		// -------------------------------------
		
		Document doc = null;
		
		try {
			
			// Uploaded bytes come from outside, so a DOCTYPE is refused: JDOM turns
			// external-general-entities back on, and the parser still loads an external DTD.
			SAXBuilder saxBuilder = new SAXBuilder();
			// no external entities
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			doc = saxBuilder.build(new ByteArrayInputStream(bytes));

		} catch (Exception e){
			log.error("**** Fehler: "+e+" ****");
			throw e;
		}
		
		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("R\u00fcckgabeparameter <- "+doc);
    	// ----------------------------------------------------------------------------------
    	
		return doc;
	}
	
	/** Check that the given document is well-formed XML.
	 * 
	 * @param xmlDoc  - XML document
	 * @return boolean - if true, the XML document could be parsed
	 * @throws ParameterException
	 * @throws Exception
	 */
	public boolean isXML(InputStream xmlDoc) throws Exception {
		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("Methodenbeginn");
		// Checks well-formedness only, without schema validation. A null stream throws a
		// ParameterException, but any parse failure is logged and turned into false. The stream is
		// consumed by the parse.
		log.debug("Methodenparameter -> xmlDoc: "+xmlDoc);
    	// ----------------------------------------------------------------------------------

		// -------------------------------------
		// Prüfung Methodenparameter
		if(xmlDoc==null){
			log.warn("Methodenparameter xmlDoc ("+xmlDoc+") nicht korrekt");
			throw new ParameterException("Methodenparameter xmlDoc ("+xmlDoc+") nicht korrekt");
		}
		// -------------------------------------
		
		boolean valueOut = false;
		
		try {
			
			SAXBuilder saxBuilder = new SAXBuilder();
			// no external entities, no DOCTYPE (as in convertBytetoXML)
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// The built document is discarded; only whether building succeeded matters.
			saxBuilder.build(xmlDoc);
			valueOut = true;
			
		} catch (Exception e){
			log.error("**** Fehler: "+e+" ****");
			valueOut = false;
		}
		
		// ----------------------------------------------------------------------------------
    	// log4j
		log.debug("R\u00fcckgabeparameter <- "+valueOut);
    	// ----------------------------------------------------------------------------------
    	
		return valueOut;
	}
}

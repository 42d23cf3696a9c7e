/*
 * Validates a JDOM document against an XSD file and returns the problems found as HTML list items.
 * validateXML serializes the document with XMLBean.convertXMLtoByte, configures a SAX XMLReader
 * for schema validation and registers this object as both content handler and error handler. The
 * warning, error and fatalError callbacks append to the shared message field, which validateXML
 * clears at the start of each call and returns at the end. Because the callbacks and validateXML
 * share that field, one instance should run only one validation at a time.
 */
package de.renrorel.bube.commons.util;

import de.renrorel.bube.commons.exception.ParameterException;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SchemaValidation
 */
public class SchemaValidation extends DefaultHandler implements ErrorHandler {
	
	// --------------------------------------------------------------
	// Log4j
	private static final Logger log = Logger.getLogger(SchemaValidation.class);
	// --------------------------------------------------------------
	
	//
    // Constants
    //

    /** Namespaces feature id (http://xml.org/sax/features/namespaces). */
    protected static final String NAMESPACES_FEATURE_ID = "http://xml.org/sax/features/namespaces";

    /** Namespace prefixes feature id (http://xml.org/sax/features/namespace-prefixes). */
    protected static final String NAMESPACE_PREFIXES_FEATURE_ID = "http://xml.org/sax/features/namespace-prefixes";
    
    /** Validation feature id (http://xml.org/sax/features/validation). */
    protected static final String VALIDATION_FEATURE_ID = "http://xml.org/sax/features/validation";

    /** Schema validation feature id (http://apache.org/xml/features/validation/schema). */
    protected static final String SCHEMA_VALIDATION_FEATURE_ID = "http://apache.org/xml/features/validation/schema";

    /** Schema full checking feature id (http://apache.org/xml/features/validation/schema-full-checking). */
    protected static final String SCHEMA_FULL_CHECKING_FEATURE_ID = "http://apache.org/xml/features/validation/schema-full-checking";
    
    /** Dynamic validation feature id (http://apache.org/xml/features/validation/dynamic). */
    protected static final String DYNAMIC_VALIDATION_FEATURE_ID = "http://apache.org/xml/features/validation/dynamic";

    /** Schema location property id (http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation). */
    protected static final String SCHEMALOCATION_PROPERTY_ID = "http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation";

    /** Default namespaces support (true). */
    protected static final boolean DEFAULT_NAMESPACES = true;

    /** Default namespace prefixes (true). */
    protected static final boolean DEFAULT_NAMESPACE_PREFIXES = true;    
    
    /** Default validation support (true). */
    protected static final boolean DEFAULT_VALIDATION = true;

    /** Default Schema validation support (true). */
    protected static final boolean DEFAULT_SCHEMA_VALIDATION = true;

    /** Default Schema full checking support (true). */
    protected static final boolean DEFAULT_SCHEMA_FULL_CHECKING = true;
    
    /** Default dynamic validation support (false). */
    protected static final boolean DEFAULT_DYNAMIC_VALIDATION = false;               

    // 
    // Data
    //
    
    /** Validation Message */
    private String message = "";

    //
    // Public methods
    //

    /** Gets the Message */
    public String getMessage() {
        // After validateXML has thrown, this still returns the items collected before the failure.
        return message;
    }
    
    /** Sets the Message */
    public void setMessage(String message) {
        this.message = message;
    }
    
    // Validating XML against the given XSD file; returns the collected messages
    public String validateXML(Document xmlDoc, String xsdPath) throws Exception { 
    	
    	// ----------------------------------------------------------------------------------
    	// log4j
    	log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> xmlDoc: "+xmlDoc);
		log.debug("Methodenparameter -> xsdPath: "+xsdPath);    	
    	// ----------------------------------------------------------------------------------
    	
		// -------------------------------------
		// Prüfung Methodenparameter
		if(xmlDoc==null || BasicFunktionBean.isEmpty(xsdPath)){
			log.warn("Methodenparameter xmlDoc ("+xmlDoc+") oder xsdPath ("+xsdPath+") nicht korrekt");
			throw new ParameterException("Methodenparameter xmlDoc ("+xmlDoc+") oder xsdPath ("+xsdPath+") nicht korrekt");
		}
		// -------------------------------------
    	
    	XMLBean xmlBean = new XMLBean();
    	
    	// variables
        boolean namespaces = DEFAULT_NAMESPACES;
        boolean namespacePrefixes = DEFAULT_NAMESPACE_PREFIXES;
        boolean validation = DEFAULT_VALIDATION;
        boolean schemaValidation = DEFAULT_SCHEMA_VALIDATION;
        boolean schemaFullChecking = DEFAULT_SCHEMA_FULL_CHECKING;
        boolean dynamicValidation = DEFAULT_DYNAMIC_VALIDATION;

        SAXParserFactory spf = SAXParserFactory.newInstance();
        XMLReader xmlReader = null;
        SAXParser saxParser = null;
        
    
        try {
        	
        	// Clearing must come before parsing, because the callbacks only append; without it, a
        	// reused instance would return the previous document's messages as well.
        	message = "";
        	
        	// Each call gets its own parser and reader from a new factory, so feature settings
        	// never carry over between validations.
        	saxParser = spf.newSAXParser();
            xmlReader = saxParser.getXMLReader();
            
            // Set features on the underlying xml reader...
            try{
                // Each feature sits in its own try so that an unrecognised feature is only logged
                // and the remaining features are still set. A SAXNotSupportedException is not
                // caught here and falls through to the outer catch, which aborts the validation.
                xmlReader.setFeature(NAMESPACES_FEATURE_ID, namespaces);
            }catch(SAXNotRecognizedException e){
            	log.error("Warning: Parser does not support feature ("+NAMESPACES_FEATURE_ID+")");
            }
            
            try{
            xmlReader.setFeature(NAMESPACE_PREFIXES_FEATURE_ID, namespacePrefixes);
            }catch(SAXNotRecognizedException e){
            	log.error("Warning: Parser does not support feature ("+NAMESPACE_PREFIXES_FEATURE_ID+")");
            }
            
            try{
            xmlReader.setFeature(VALIDATION_FEATURE_ID, validation);
            }catch(SAXNotRecognizedException e){
            	log.error("Warning: Parser does not support feature ("+VALIDATION_FEATURE_ID+")");
            }
            
            try{
            xmlReader.setFeature(SCHEMA_VALIDATION_FEATURE_ID, schemaValidation);
            }catch(SAXNotRecognizedException e){
            	log.error("Warning: Parser does not support feature ("+SCHEMA_VALIDATION_FEATURE_ID+")");
            }
            
            try{
            xmlReader.setFeature(SCHEMA_FULL_CHECKING_FEATURE_ID, schemaFullChecking);
            }catch(SAXNotRecognizedException e){
            	log.error("Warning: Parser does not support feature ("+SCHEMA_FULL_CHECKING_FEATURE_ID+")");
            }
            
            try{
            // Dynamic validation stays off, so the reader validates according to the validation
            // feature set above rather than only when the document names a grammar.
            xmlReader.setFeature(DYNAMIC_VALIDATION_FEATURE_ID, dynamicValidation);
            }catch(SAXNotRecognizedException e){
            	log.error("Warning: Parser does not support feature ("+DYNAMIC_VALIDATION_FEATURE_ID+")");
            }
            
            xmlReader.setProperty(SCHEMALOCATION_PROPERTY_ID,"file:///"+BasicFunktionBean.replaceAll(xsdPath,"\\","/"));
            
            // The content handler is DefaultHandler's, so content events are ignored; only the
            // error callbacks below produce results.
            xmlReader.setContentHandler(this);
            xmlReader.setErrorHandler(this);
            // The document is pretty-printed before parsing, so the line and column numbers in the
            // messages refer to that serialized form, not to any file the document was read from.
            xmlReader.parse(new InputSource(new ByteArrayInputStream(xmlBean.convertXMLtoByte(xmlDoc))));
            
        }catch (Exception e) {
        	// A fatal error rethrown by fatalError also lands here, so the caller gets an
        	// exception rather than the message string.
        	log.error("**** Fehler: "+e+" ****");
        	throw e;
 		}
    	
    	// ----------------------------------------------------------------------------------
    	// log4j
        log.debug("R\u00fcckgabeparameter <- "+message);
    	// ----------------------------------------------------------------------------------
        
        return message;
    }

    // ErrorHandler methods
    /** Warning. */
    @Override
    public void warning(SAXParseException ex) {
        // Returning normally lets parsing continue, so every warning in the document is collected.
        // For example, two warnings yield two <li> items in a single string.
        message += "<li>[Warnung] "+ex.getMessage()+" Zeile "+ex.getLineNumber()+" Spalte "+ex.getColumnNumber()+"</li>";
    }
    
    /** Error. */
    @Override
    public void error(SAXParseException ex) {
    	// Validity errors are recorded without throwing. An empty string returned from validateXML
    	// therefore means the parser reported neither warnings nor errors.
    	message += "<li>[Fehler] "+ex.getMessage()+" Zeile "+ex.getLineNumber()+" Spalte "+ex.getColumnNumber()+"</li>";
    }

    /** Fatal error. */
    @Override
    public void fatalError(SAXParseException ex) throws SAXException {
    	// Fatal errors such as malformed markup are recorded first, so the item is available
    	// through getMessage even though parsing stops.
    	message += "<li>[Schwere Fehler] "+ex.getMessage()+" Zeile "+ex.getLineNumber()+" Spalte "+ex.getColumnNumber()+"</li>";
        // Rethrowing ends the parse at once; validateXML logs the exception and passes it on to
        // its caller.
        throw ex;
    }

}

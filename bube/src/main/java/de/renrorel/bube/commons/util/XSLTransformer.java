/*
 * Transforms an XML file with an XSL stylesheet file and returns the result as a JDOM document.
 * makeTransformation reads the XML through XMLBean and has readXSLTemplate compile the stylesheet
 * into Templates with a fresh TransformerFactory. It then runs one Transformer from those
 * Templates, from a JDOMSource into a JDOMResult. The optional encoding is applied both as the
 * transformer's output property and to the pretty-printed debug dump of the result. Both methods
 * log any failure and rethrow the same exception.
 */
package de.renrorel.bube.commons.util;

import de.renrorel.bube.commons.exception.ParameterException;

import java.io.File;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jdom.transform.JDOMResult;
import org.jdom.transform.JDOMSource;

/**
 *          Klasse enthält Methoden für das XSL-Transforming
 * 
 */
public class XSLTransformer {

	/**
	 * Logger fuer diese Klasse
	 */
	private static final Logger log = Logger.getLogger(XSLTransformer.class);

	/**
	 * XSL-Transformierung von XML-Dokument
	 * 
	 * @param xslFile
	 *            Muss ein vollqualifizierter Pfad von der XSL-Datei zu der das
	 *            XML-Dokument transformiert werden soll.
	 * @param xmlFile
	 *            Muss ein vollqualifizierter Pfad von der XML-Datei zu der das
	 *            XML-Dokument transformiert werden soll.
	 * @param encoding
	 *            Enthaelt eine gueltige String-Repraesentation eines
	 *            Zeichensatzes, z.B. UTF-8, null falls der Zeichensatz keine
	 *            Rolle spielen soll.
	 * @return org.jdom.Document-Objekt mit dem resultierenden XML-Dokument
	 * @throws Exception
	 *             TransformerException falls ein Fehler waehrend der
	 *             XSL-Transformierung auftritt
	 */
	public Document makeTransformation(final String xslFile,
			final String xmlFile, final String encoding) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> xslFile: " + xslFile);
		log.debug("Methodenparameter -> xmlFile: " + xmlFile);
		log.debug("Methodenparameter -> encoding: " + encoding);

		// Both paths are required; if either is reported empty, a ParameterException is thrown
		// before any file is read.
		if (BasicFunktionBean.isEmpty(xslFile)
				|| BasicFunktionBean.isEmpty(xmlFile)) {
			log.warn("Methodenparameter xslFile (" + xslFile + ") oder xmlFile ("
					+ xmlFile + ") nicht korrekt");
			throw new ParameterException("Methodenparameter xslFile (" + xslFile
					+ ") oder xmlFile (" + xmlFile + ") nicht korrekt");
		}

		Document resultDoc = null;
		XMLBean xmlBean = new XMLBean();

		try {

			long timer = 0;
			long timerEnd = 0;

			// Einlesen des XML-Dokuments
			Document xmlDoc = xmlBean.readXML(xmlFile);

			// A new factory is created on every call, so the stylesheet is compiled again each
			// time; no Templates are kept between calls.
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Templates xslTemplate = readXSLTemplate(xslFile, tFactory);

			// A Transformer must not be shared between threads, so one is made per call from the
			// compiled Templates.
			Transformer transformer = xslTemplate.newTransformer();
			if (log.isDebugEnabled())
				log.debug("XSL Transforming Processor: "
						+ transformer.getClass());

			// Timing starts only here, so the logged time covers the transformation and the debug
			// serialization, not reading the XML or compiling the stylesheet.
			timer = System.currentTimeMillis();

			// With no encoding given, the output encoding property is left unset here.
			if (BasicFunktionBean.isNotEmpty(encoding))
				transformer.setOutputProperty(OutputKeys.ENCODING, encoding);

			JDOMResult out = new JDOMResult();
			transformer.transform(new JDOMSource(xmlDoc), out);

			resultDoc = out.getDocument();

			XMLOutputter outputter = new XMLOutputter();
			// Without an encoding the outputter keeps its default format; with one, the debug dump
			// is pretty-printed and declared in that encoding.
			if (BasicFunktionBean.isNotEmpty(encoding)) {
				org.jdom.output.Format format = org.jdom.output.Format
						.getPrettyFormat();
				format.setEncoding(encoding);
				outputter.setFormat(format);
			}
			log.debug(outputter.outputString(resultDoc));
			timerEnd = System.currentTimeMillis() - timer;
			log.debug("XSL Transforming time is: " + timerEnd + "ms");
			System.out.println("XSL Transforming time is: " + timerEnd + "ms");
		} catch (Exception e) {
			log.error("**** Fehler: " + e + " ****");
			// The caught exception object itself is rethrown, so callers see the original
			// TransformerException or I/O error.
			throw e;
		}

		log.debug("Rückgabeparameter <- " + resultDoc);
		return resultDoc;
	} // makeTransformation

	/**
	 * Laedt ein XSL-Template und erzeugt daraus ein javax.xml.transform.Templates-Objekt
	 * 
	 * @param xslFile
	 *            Muss ein vollqualifizierter Pfad von der XSL-Datei zu der das
	 *            XSL-Template geladen werden soll.
	 * @param tFactory
	 *            muss ein gueltiges javax.xml.transform.TransformerFactory-Objekt sein              .
	 * @return javax.xml.transform.Templates mit dem Inhalt des gelesenen XSL-Templates
	 * @throws Exception
	 *             TransformerException falls ein Fehler waehrend der
	 *             Ladens eines XSL-Templates auftritt
	 */
	private Templates readXSLTemplate(final String xslFile, final TransformerFactory tFactory)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> xslFile: " + xslFile);
		log.debug("Methodenparameter -> tFactory: " + tFactory);

		// Repeats the path check from makeTransformation and also rejects a null factory.
		if (BasicFunktionBean.isEmpty(xslFile) || tFactory == null) {
			log.warn("Methodenparameter xslFile (" + xslFile + ") oder tFactory ("
					+ tFactory + ") nicht korrekt");
			throw new ParameterException("Methodenparameter xslFile (" + xslFile
					+ ") oder tFactory (" + tFactory + ") nicht korrekt");
		}

		Templates xslTemplate = null;

		try {
			// Laden des XSL-Templates
			File xsl = new File(xslFile);

			StreamSource ss = new StreamSource(xsl);
			// newTemplates parses and compiles the whole stylesheet at this point, so errors in
			// the XSL file surface here rather than during transform.
			xslTemplate = tFactory.newTemplates(ss);

		} catch (Exception e) {
			log.error("**** Fehler: " + e + " ****");
			throw e;
		}
		log.debug("Rückgabeparameter <- " + xslTemplate);
		return xslTemplate;
	} // readXSLTemplate
}
// XSLTransformer

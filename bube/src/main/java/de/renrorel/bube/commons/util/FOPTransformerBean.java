package de.renrorel.bube.commons.util;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.object.FileObject;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Map;

import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.transform.JDOMSource;

/**
 * Bean zum Transformieren mittels einem XSL-Stylesheet
 */
public class FOPTransformerBean implements Serializable {

  /**
   * Feld für die SerializedVersionUID
   */
  private static final long serialVersionUID = -4165922724979215513L;

  /**
   * Feld für den Logger
   */
  private static final Logger log = Logger.getLogger(FOPTransformerBean.class);

  /**
   * Mittels FOP und eines XSL-Stylesheets XML strukturierte-Daten in ein
   * PDF-File umwandeln und in einem FileObject speichern
   * 
   * @param xslFile = Pfad zum Stylesheet
   * @param document = Was soll aufbereitet werden?
   * @param encoding = Welches Encoding hat das XML?
   * @param fileObject = Wohin soll das PDF gespeichert werden?
   * @param isSubListOfAnlagen = gibt an, ob die Anlagen als eigenständige
   *        Hauptdokumente oder als Subliste der Anlagen im Hauptdokument angehangen werden sollen
   * 
   * @throws Exception = Allgemeine Fehlermeldung
   */
  public void makeTransformPDF(final String xslFile, final Document document,
      final String encoding, final FileObject fileObject, 
      final boolean isSubListOfAnlagen) throws Exception {
    
    log.debug("Methodenbeginn"); //$NON-NLS-1$
    log.debug("Methodenparameter -> xslFile: " + xslFile); //$NON-NLS-1$
    log.debug("Methodenparameter -> document: " + document); //$NON-NLS-1$
    log.debug("Methodenparameter -> encoding: " + encoding); //$NON-NLS-1$
    log.debug("Methodenparameter -> fileObject: " + fileObject); //$NON-NLS-1$

    // All four parameters are required. The fileObject supplies the target path of the PDF.
    if (BasicFunktionBean.isEmpty(xslFile) || document == null
        || BasicFunktionBean.isEmpty(encoding) || fileObject == null) { 
      log.warn("Methodenparameter xslFile (" + xslFile + "), document (" //$NON-NLS-1$ //$NON-NLS-2$
          + document + "), encoding (" + encoding //$NON-NLS-1$
          + ") oder fileObject (" + fileObject + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
      throw new ParameterException("Methodenparameter xslFile (" + xslFile //$NON-NLS-1$
          + "), document (" + document + "), encoding (" //$NON-NLS-1$ //$NON-NLS-2$
          + encoding + ") oder fileObject (" + fileObject + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    final FileOpBean fileOpBean = new FileOpBean();

    final FopFactory fopFactory = FopFactory.newInstance();
    Fop fop = null;

    TransformerFactory transFactory = null;
    Transformer transformer = null;
    Templates templates = null;
    StreamSource source = null;

    OutputStream outputStream = null;

    // The target file is opened before the stylesheet is read. If the stylesheet or the
    // transformation fails, a file that was already created stays behind with partial or no
    // content.
    try {
      // Step 1: Construct a Fop instance with the appropriate target
      // stream
      outputStream = new BufferedOutputStream(new FileOutputStream(new File(
          fileObject.getSpeicherort())));

      // FOP writes the PDF into the stream while it receives the SAX events of the transformation.
      fop = fopFactory.newFop("application/pdf", outputStream); //$NON-NLS-1$

      // Step 2: Get a TrAX Transformer for the stylesheet
      source = new StreamSource(fileOpBean.getFile(xslFile));
      // The factory and templates are built on every call, so the stylesheet is compiled each
      // time.
      transFactory = TransformerFactory.newInstance();
      templates = transFactory.newTemplates(source);
      transformer = templates.newTransformer();
      // These fixed parameters are always passed to the stylesheet. The boolean arrives as a
      // Boolean object.
      transformer.setParameter("versionParam", "2.0"); //$NON-NLS-1$ //$NON-NLS-2$
      transformer.setParameter("isSublist", isSubListOfAnlagen); //$NON-NLS-1$

      transformer.setOutputProperty("encoding", encoding); //$NON-NLS-1$

      // Step 3: Transform the document and pass the result to FOP
      transformer.transform(new JDOMSource(document), 
          new SAXResult(fop.getDefaultHandler()));

      // Closing flushes the last PDF bytes; a failure here reaches the caller.
      outputStream.close();

    } catch (final Exception e) {
      // The exception is logged and rethrown unchanged.
      log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
      throw e;
    } finally {
      // Closing here releases the stream after an error. A failure here is only logged, so the
      // original exception is kept.
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (final Exception e) {
          log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
        }
      }
    }

    log.debug("Methodenende"); //$NON-NLS-1$
  }


  /**
   * Mittels FOP und eines XSL-Stylesheets XML strukturierte-Daten in ein PDF-File umwandeln
   * und als ByteArrayOutputStream zurückgeben
   *
   * @param xslFile = Pfad zum Stylesheet
   * @param document = Was soll aufbereitet werden?
   * @param encoding = Welches Encoding hat das XML?
   * @param isUBA = Schalter um zu erkennen, ob das Stylesheet vom UMWS oder UBA-Stylesheet stammt
   * @param isSubListOfAnlagen = gibt an, ob die Anlagen als eigenständige Hauptdokumente oder als Subliste der
   *                             Anlagen im Hauptdokument angehangen werden sollen
   *
   * @return = das erstellte PDF
   *
   * @throws Exception = Allgemeine Fehlermeldung
   */
  public ByteArrayOutputStream makeTransformPDF(final String xslFile, final Document document,
                              final String encoding, final boolean isSubListOfAnlagen,
                              final boolean isUBA) throws Exception {

    // Delegates with no extra stylesheet parameters. The argument order is isSubListOfAnlagen
    // before isUBA, in both overloads.
    return makeTransformPDF(xslFile, document, encoding, isSubListOfAnlagen, isUBA, null);

  }


  /**
   * Mittels FOP und eines XSL-Stylesheets XML strukturierte-Daten in ein PDF-File umwandeln
   * und als ByteArrayOutputStream zurückgeben
   *
   * @param xslFile = Pfad zum Stylesheet
   * @param document = Was soll aufbereitet werden?
   * @param encoding = Welches Encoding hat das XML?
   * @param isUBA = Schalter um zu erkennen, ob das Stylesheet vom UMWS oder UBA-Stylesheet stammt
   * @param parameter = Parameter, die ins Stylesheet geschrieben werden;
   * @param isSubListOfAnlagen = gibt an, ob die Anlagen als eigenständige Hauptdokumente oder als Subliste der
   *                             Anlagen im Hauptdokument angehangen werden sollen
   *
   * @return = das erstellte PDF
   *
   * @throws Exception = Allgemeine Fehlermeldung
   */
  public ByteArrayOutputStream makeTransformPDF(final String xslFile, final Document document,
                              final String encoding, final boolean isSubListOfAnlagen,
                              final boolean isUBA, final Map<String, String> parameter) throws Exception {

    log.debug("Methodenbeginn"); //$NON-NLS-1$
    log.debug("Methodenparameter -> xslFile: " + xslFile); //$NON-NLS-1$
    log.debug("Methodenparameter -> document: " + document); //$NON-NLS-1$
    log.debug("Methodenparameter -> encoding: " + encoding); //$NON-NLS-1$

    if (BasicFunktionBean.isEmpty(xslFile) || document == null
        || BasicFunktionBean.isEmpty(encoding)) {
      log.warn("Methodenparameter xslFile (" + xslFile + "), document ("  //$NON-NLS-1$ //$NON-NLS-2$
          + document + ") oder encoding (" + encoding + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
      throw new ParameterException("Methodenparameter xslFile (" + xslFile  //$NON-NLS-1$
          + "), document (" + document + ") oder encoding (" //$NON-NLS-1$ //$NON-NLS-2$
          + encoding + ") nicht korrekt");  //$NON-NLS-1$
    }

    final FileOpBean fileOpBean = new FileOpBean();

    final FopFactory fopFactory = FopFactory.newInstance();
    Fop fop = null;

    TransformerFactory transFactory = null;
    Transformer transformer = null;
    Templates templates = null;
    StreamSource source = null;

    // The PDF is built in memory only; no file is written.
    final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    try {
      // Step 1: Construct a Fop instance with the appropriate target
      // stream

      fop = fopFactory.newFop("application/pdf", outputStream); //$NON-NLS-1$

      // Step 2: Get a TrAX Transformer for the stylesheet
      source = new StreamSource(fileOpBean.getFile(xslFile));
      transFactory = TransformerFactory.newInstance();
      templates = transFactory.newTemplates(source);
      transformer = templates.newTransformer();
      transformer.setParameter("versionParam", "2.0"); //$NON-NLS-1$ //$NON-NLS-2$
      transformer.setParameter("isSublist", isSubListOfAnlagen); //$NON-NLS-1$
      transformer.setParameter("isUBA", isUBA);  //$NON-NLS-1$

      // Entries are set after the fixed parameters. An entry named versionParam, isSublist or
      // isUBA replaces the fixed value.
      if (parameter != null) {
        for (final Map.Entry<String, String> entry : parameter.entrySet()) {
          transformer.setParameter(entry.getKey(), entry.getValue());
        }
      }

      transformer.setOutputProperty("encoding", encoding); //$NON-NLS-1$

      // Step 3: Transform the document and pass the result to FOP
      transformer.transform(new JDOMSource(document),
          new SAXResult(fop.getDefaultHandler()));

    } catch (final Exception e) {
      log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
      throw e;
    } finally {
      // Closing a ByteArrayOutputStream has no effect, so the returned stream can still be read
      // with toByteArray.
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (final Exception e) {
          log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
        }
      }
    }

    log.debug("R\u00fcckgabeparameter <- " + outputStream); //$NON-NLS-1$
    return outputStream;
  }

}

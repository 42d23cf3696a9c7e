package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.GBrennSBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.GGfaListBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.object.FileObject;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FOPTransformerBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.forms.GGfaForm;
import de.renrorel.bube.object.GBrennPojo;
import de.renrorel.bube.object.GBrennSObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.report.GFAReport;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.hibernate.Hibernate;
import org.jdom.Document;

/**
 * Struts dispatch action for GFA entries. Each public method handles one dispatch parameter, and
 * the parameter arrays group these names for the role check.
 */
public class GGfaAction extends BasicDispatchAction
{
  // Parameter
  private final static String [] PARAMETERS_RO = {"start", "search", "loadList", "loadListResearch", "loadEntry", "showEntry", "navigate", "sort", "select"};
  /**
   * Methods that change data. showEntry passes both arrays to checkParameterRoleValues together
   * with its own name.
   */
  private final static String [] PARAMETERS_RW = {"newEntry", "addEntry", "saveEntry"};



  
  /**
   * Ermittelt die temporaere ID fuer einen neuen Datensatz
   * @param gbrennlist Aktuelle Feuerungsanlagenliste aus GFA
   * @return Temporaere ID
   */
  private Long getTemporaryId(final List<GBrennPojo> gbrennlist)
  {
    // Wenn keine Liste vorhanden ist, wird gleich -1 zurueckgeliefert (ohne NullPointerException)
    if (gbrennlist == null)
      return -1L;
    
    // Den Wert auf 0 setzen
    long min = 0;
    
    // Liste der Feuerungsanlagen durchsuchen
    for (final GBrennPojo gbrennPojo : gbrennlist)
    {
      // Each entry's intkey is unboxed for the comparison, so every entry in the list must carry a
      // non-null key. Because min starts at 0, positive keys never lower it. For example, keys 5,
      // -1 and -3 give -4, and an empty list gives -1.
      if (gbrennPojo.getIntkey() < min)
        min = gbrennPojo.getIntkey();
    }
    
    // Den Wert um eins herabsetzen
    return min - 1L;
  }
  
  
  /**
   * Prueft, ob eine ID eine temporaere ID darstellt oder nicht
   * @param id ID
   * @return TRUE=Temporaere ID; FALSE=Keine temporaere ID
   */
  private boolean isTemporaryId(final Long id)
  {
    // A null id is not temporary. Zero and every negative id count as temporary, which covers all
    // values produced by getTemporaryId (always -1 or lower).
    if (id == null)
      return false;
    else 
      return (id <= 0);
  }
  
  
  /**
   * Anzeige eines Eintrages
   * 
   * @param mapping
   *          Mapping-Objekt (siehe Struts Dokumentation)
   * @param form
   *          ActionForm-Objekt (siehe Struts Dokumentation)
   * @param request
   *          Request-Objekt (siehe Struts Dokumentation)
   * @param response
   *          Response-Objekt (siehe Struts Dokumentation)
   * 
   * @return ActionForward (weiterleitungsobjekt)
   * 
   * @throws Exception
   */
  public ActionForward showEntry(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response) throws Exception
  {
    // Loggen, dass wir in der Action sind
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    /* *********************** */
    /* Initialisierung              */
    /* *********************** */
    
    try
    {
      // Variablen deklarieren
      final MessageResources messages = getResources(request);
      // The session is later needed for the servlet context path of the report stylesheet.
      final HttpSession session = getValidSession(request);
      final String METHOD = "showEntry";
      
      // Ueberpruefen, ob die Rolle das Recht besitzt, diese Operationen auszufuehren
      if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", "showEntry", "start", true))
      {
        // Info und Abbruch
        log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
        // The access check comes first, so no other state is touched for roles without the right.
        return toPage(mapping, form, request, true, true, "global_error_noaccess");
      }
      
      // NavTree
      setNavTreeNode(request, form, true);
      
      // A form of any other type throws here, and the outer catch then shows the internal error
      // page.
      final GGfaForm dForm = (GGfaForm)form;
      final UserObject userObject = getUserObject(request);
      final ProjectDataObject projectDataObject = getProjectDataObject(request);
      final GGfaListBean listBean = getGGfaListBean(request);
      ActionMessages errors = new ActionMessages();

      /* *********************** */
      /* Auswertung                   */
      /* *********************** */
      
      // Geklickte Buttons ermitteln
      final String action = getButton(form);
      // Only used further down to reset the JavaScript button; it selects no branch.
      final String jsAction = getJSButton(form);
      String where = null;
      
      // Recht ueber Session holen
      final RechteBean rechteBean = getRechteBean(request);
      
      // Uebergabeobjekte deklarieren
      final MailBean mailBean = new MailBean();
      Long id = null;
      
      // Hat der Benutzer keine gueltige Session-PrimaryKey?
      if (!checkSessionPrimaryKey(request, dForm.getIntkey(), "g_gfa"))
      {
        // Info und Abbruch
        log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey \u00fcberein");
        // The form key must match the key held in the session before it is used as the entry id
        // below.
        return toPage(mapping, form, request, true, true, "global_error_internalerror");
      }
      // Hat der Benutzer keine gueltige Projektdaten-Values?
      else if (!checkProjectIDLevelValues(request, form, "GFA", 0))
      {
        // Info und Abbruch
        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten \u00fcberein");
        // The project values in the form must match the session for level 0 of "GFA"; otherwise
        // the request is rejected.
        return toPage(mapping, form, request, true, true, "global_error_wrongproject");
      }
      
      // Abbrechen-Button wurde gedrueckt?
      if (isCancelled(request))
      {
        // Abbrechen-Button zuruecksetzen
        deleteCancelButton(request);
        
        // Datenliste neu anzeigen
        return loadListResearch(mapping, form, request, response);
      }
      
      // ID aus dem Formular ermitteln
      id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

      /*
       * ------------------------------------------------------------ Normale Button
       * ------------------------------------------------------------
       */

      // Hat der Benutzer einen Knopf geklickt (1.TEIL d. ABFRAGE)?
      if (BasicFunktionBean.isNotEmpty(action) && (messages != null) )
      {
        // Button wurde geklickt (2.TEIL d. ABFRAGE)?
        if (action.equals(messages.getMessage("ggfa.button.check")))
        {
          // Variablen deklarieren
          final ZPruefBean zpruefBean = new ZPruefBean();
          final FileOpBean fileOpBean = new FileOpBean();
          final GGfaBean gGfaBean = new GGfaBean();
          PruefObject oPruef = null;
          String contentType = null;
          String filename = null;
          // Collects the download content, either packed into a ZIP or as the raw bytes.
          final ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
          
          // Pruefe den GFA-Eintrag
          oPruef = zpruefBean.pruefe_gfa(id, userObject, rechteBean);
          
          // Laden des Eintragsobjektes
          final GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);
          // The number is used only to build the export file name.
          final String astNr = gGfaBean.getGfaNummer(gGfaObject);

          // Dateiname fuer Beschreibungstext laden
          filename = BasicFunktionBean.getExportFileName("gfa", "pruef", astNr, "txt");
          
          // Ergebnis speichern
          {
            // Variablen deklarieren
            final String text = oPruef.getText();
            
            // Pruef-Text eintragen
            dForm.setT_prueftext(text);
            
            // Ist was vorhanden?
            if (BasicFunktionBean.isNotEmpty(text))
            {
              // Download-Datei soll ein ZIP-File sein?
              if (Constants.CONFIG_DOWNLOADZIPFILE)
              {
                // Pruefreport komplett in den ZIP-Ausgabestream packen
                writerBytes.write(fileOpBean.packZipFile(text.getBytes(), filename));
                // ".zip" is appended only after packing, so the entry inside the archive keeps the
                // plain name while the download name gets the suffix.
                filename += ".zip";
                contentType = "application/zip";
              }
              else
              {
                // Pruefreport als TXT-Datei fuer den Download in den Ausgabestream speichern                 
                writerBytes.write(text.getBytes());
                // getBytes() without a charset uses the platform default encoding for the download
                // text.
                contentType = "text/plain";
              }
              
              // Pruef-Datei fuer Pruef-Anzeige erzeugen
              final String downloadId = createDownloadFile(request, writerBytes, filename, contentType, "attachment; ", true);
              
              // Laden des Download-Job-Objektes
              final DownloadJob downloadJob = getDownloadJob(downloadId);
              
              // Variablen deklarieren und setzen
              final String tempFilePath = downloadJob.getTempFile();
              // The shown URL is the tail of the temp path, starting at its last "download_tmp". A
              // path without that part makes lastIndexOf return -1, and substring then throws,
              // which ends on the internal error page.
              final String tempFileUrl = tempFilePath.substring(tempFilePath.lastIndexOf("download_tmp"));
              
              // Download-Link fuer Anzeige setzen            
              dForm.setI_dateiurl(tempFileUrl);
              
              // Download-Dateiname setzen
              dForm.setI_dateiname(filename);
            }

            // Pruef-Status eintragen
            if (oPruef.getErrors() > 0)
              dForm.setI_status(messages.getMessage("pruefgfa.text_fehler"));
            else if (oPruef.getErrors() == 0)
              dForm.setI_status(messages.getMessage("pruefgfa.text_erfolg"));
            else
            {
              // A negative error count means the check was not permitted. The status is set and
              // the page returns to start(), skipping both the list and the entry display.
              setStatusCorrect(request, messages.getMessage("pruefgfa.status.keine_erlaubnis"));
              return start(mapping, form, request, response);
            }
          }
          
          // Anzeige in der Liste erzeugen?
          if (Constants.CONFIG_SAVETOLIST)
            return loadListResearch(mapping, form, request, response);
          else
          {
            // Aktuelle ID in den Anzeigekontext von loadEntry(request) setzen
            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
            
            // Aufruf der normalen Anzeige
            return loadEntry(mapping, form, request, response);
          }
        }
        // Export-PDF anzeigen
        else if (action.equals(messages.getMessage("ggfa.button.export")))
        {
          // Variablen deklarieren
          final MessageResources messagesAlternate = getResources(request, "alternate");
          final GGfaBean gGfaBean = new GGfaBean();
          final ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
          ByteArrayOutputStream out = null;
          final FileOpBean fileOpBean = new FileOpBean();
          String filename = null;
          String contentType = null;
          final GFAReport xml1Bean = new GFAReport();
          // The report generator takes an array of keys, and here it holds only the current id.
          final Long [] intkey = { id };
          // A null document skips the whole download part and leaves the form fields unchanged.
          // The display below is still reached.
          final Document doc = xml1Bean.generateGFAReport(intkey, userObject, messagesAlternate);
          
          // Ist der Report-Befuellungsvorgang fehlerfrei ausgefuehrt worden?
          if (doc != null)
          {
            final FOPTransformerBean fopTransformerBean = new FOPTransformerBean();

            // XML-Report generieren und Ausgabestream variablisieren
            if (Constants.CONFIG_SAVEFILETOTEMPDIR)
            {
              // Pfade, die fuer die Befuellung bzw. Verschiebung verwendet werden
              final FileObject fileObject = new FileObject();
              
              // Ausgabestream setzen
              out = new ByteArrayOutputStream();
              
              // Pfad und Loeschort fuer temporaere Einpflegung setzen
              fileObject.setSpeicherort("/home/bube/temp/gfa.pdf");
              // The delete location is the same file the report was written to, so deleteFile
              // removes exactly the file that was just read into out.
              fileObject.setLoeschort(fileObject.getSpeicherort());
              
              // Report-Erstellung
              fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") +
                                                 "/" + "GFA_report_de.xsl", doc, "UTF-8", fileObject, false);
              
              // Befuellung des Ausgabestreams mit dem verschobenen Report
              out.write(fileOpBean.readFile(fileObject.getSpeicherort()));
              
              // Report innerhalb des Dateisystems loeschen
              fileOpBean.deleteFile(fileObject);
            }
            else
            {
              // Report-Erstellung
              out = fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") +
                                                        "/" + "GFA_report_de.xsl", doc, "UTF-8", false, false);
            }
            
            // Report erstellt?
            if (out != null)
            {
              // Laden des Eintragsobjektes
              final GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);
              
              // Dateiname fuer PDF-Datei laden
              filename = BasicFunktionBean.getExportFileName("gfa", null, gGfaBean.getGfaNummer(gGfaObject), "pdf");
              
              // Download-Datei soll ein ZIP-File sein?
              if (Constants.CONFIG_DOWNLOADZIPFILE)
              {
                // PDF-Report komplett in den ZIP-Ausgabestream packen
                writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));
                // As in the check branch, the archive entry keeps the PDF name and only the
                // download name gets ".zip".
                filename += ".zip";
                contentType = "application/zip";
              }
              else
              {
                // PDF-Report fuer den Download in den Ausgabestream speichern                 
                writerBytes.write(out.toByteArray());
                contentType = "text/plain";
              }
              
              // Download-Datei erzeugen
              final String downloadId = createDownloadFile(request, writerBytes, filename, contentType, "attachment; ", true);
              
              // Laden des Download-Job-Objektes
              final DownloadJob downloadJob = getDownloadJob(downloadId);
              
              // Variablen deklarieren und setzen
              final String tempFilePath = downloadJob.getTempFile();
              // Same derivation as for the check download: the temp path must contain
              // "download_tmp".
              final String tempFileUrl = tempFilePath.substring(tempFilePath.lastIndexOf("download_tmp"));
              
              // Form-Daten neu setzen
              dForm.setT_prueftext(null);
              dForm.setI_dateiurl(tempFileUrl);
              dForm.setI_dateiname(filename);
              dForm.setI_status(messages.getMessage("exportgfa.download.hint"));
            }
          }
          
          // Anzeige in der Liste erzeugen?
          if (Constants.CONFIG_SAVETOLIST)
            return loadListResearch(mapping, form, request, response);
          else
          {
            // Aktuelle ID in den Anzeigekontext von loadEntry(request) setzen
            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
            
            // Aufruf der normalen Anzeige
            return loadEntry(mapping, form, request, response);
          }
        }
        // Erinnerungs-EMail wegen Abgabe versenden
        else if (action.equals(messages.getMessage("ggfa.button.erinnerungabgabe")))
        {
          // Variablen deklarieren und setzen
          final XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
          final GGfaBean gGfaBean = new GGfaBean();
          // The entry is loaded before the rights check because its editor value decides the
          // per-record right.
          final GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);
          String eMailHeader = null;
          String eMailBody = null;
          String[] empfaenger = null;
          String[] empfaengerCC = null;
          // Stays false when the right is not RW, when mail is not configured, or when an
          // exception occurs. Each of these ends with the failure status.
          boolean success = false;
          
          // Recht pro Seite bestimmen (RO oder RW)
          final String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_03", true, gGfaObject.getBearb());
          
          // Berechtigung fuer diese Seite und den Datensatz erteilt
          if ("RW".equals(rechtBySeite))
          {          
            // Errors while building or sending the mail are caught here, so the status text is
            // still set and the page continues normally.
            try
            {
              // EMail-Header setzen
              eMailHeader = messages.getMessage("homegfa.email.erinnerungabgabe.header");
              eMailHeader = GfaUtils.getEmailHeader(gGfaObject, eMailHeader);
              
              // EMail-Body setzen
              eMailBody = messages.getMessage("homegfa.email.erinnerungabgabe.body");
              eMailBody = GfaUtils.getEmailBody(gGfaObject, userObject, eMailBody);
              
              // EMail-Versand vorbereitet?
              if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) &&
                  BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) &&
                  (!xmlConfigBean.getOfflineVersion() ||
                   (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS)) &&
                  BasicFunktionBean.isNotEmpty(gGfaObject.getEmail()))
              {
                // Empfaenger und kopiedurchschlagende Empfaenger setzen
                empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
                // Only reached when a sender and an SMTP host are configured, offline
                // installations allow sending, and the entry has an email address.
                empfaengerCC = GfaUtils.getEmpfaengerCC(userObject, gGfaObject);
                
                // EMail versenden
                mailBean.sendMail(empfaenger, empfaengerCC, null,
                                  BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody),
                                  xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(), xmlConfigBean.getEMailConfigAuthActive(),
                                  xmlConfigBean.getEMailConfigAuthUsername(), xmlConfigBean.getEMailConfigAuthPassword(), 
                                  xmlConfigBean.getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
                
                // Versand erfolgreich
                success = true;
              }
              else
              {
                // Fehler-Meldung anzeigen
                errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("homegfa.error.noemail"));
                // These messages are saved before the display below, which reads them from the
                // request.
                saveErrors(request, errors);
              }
            }
            catch (final Exception ex)
            {
              // Info
              log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
              
              // Anzeigetexte fuer den Anwender setzen
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND)
                setStatusError(request, "status.send.error");
              else
                setStatusError(request, "status.send.error", ex);
            }
          }
          
          // Versand der Emails erfolgreich?
          if (success)
            setStatusCorrect(request, "status.gfa.erinnerung.abgabe.success");
          else
            setStatusCorrect(request, "status.gfa.erinnerung.abgabe.failure");
          
          // Anzeige in der Liste erzeugen?
          if (Constants.CONFIG_SAVETOLIST)
            return loadListResearch(mapping, form, request, response);
          else
          {
            // Aktuelle ID in den Anzeigekontext von loadEntry(request) setzen
            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
            
            // Aufruf der normalen Anzeige
            return loadEntry(mapping, form, request, response);
          }
        }
        // Uebernahme des Bearbeitungsrechts
        else if (action.equals(messages.getMessage("ggfa.button.uebernahmebearbrecht")))
        {
          // Variablen deklarieren
          final GGfaBean bean = new GGfaBean();
          final GGfaObject gGfaObject = bean.loadEintrag(id, userObject);
          boolean success = false;
          
          // Recht pro Seite bestimmen (RO oder RW)
          final String rechtBySeite = rechteBean.getRechtBySeite("r0002_03", true, gGfaObject.getBearb());
          
          // Berechtigung fuer diese Seite und den Datensatz erteilt
          if ("RW".equals(rechtBySeite))
          {
            // A failed save leaves success false. The project values are reloaded afterwards in
            // both cases.
            try
            {
              // Eintrag speichern
              bean.saveBearbEintrag(id, "03", userObject, rechteBean, true, false);
              
              // Uebernahme erfolgreich
              success = true;
            }
            catch (final Exception ex)
            {
              // Info
              log.info("Beim Speichern des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
              
              // Anzeigetexte fuer den Anwender setzen
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                setStatusError(request, "status.save.error");
              else
                setStatusError(request, "status.save.error", ex);
            }
          }
          
          // Projektwerte neu laden
          reloadProjectValues(request);
          
          // Status-Info setzen
          if (success)
            setStatusCorrect(request, "status.gfa.uebernahme.bearbeitungsrecht.success");
          else
            setStatusCorrect(request, "status.gfa.uebernahme.bearbeitungsrecht.failure");
          
          // Anzeige in der Liste erzeugen?
          if (Constants.CONFIG_SAVETOLIST)
            return loadListResearch(mapping, form, request, response);
          else
          {
            // Aktuelle ID in den Anzeigekontext von loadEntry(request) setzen
            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
            
            // Aufruf der normalen Anzeige
            return loadEntry(mapping, form, request, response);
          }
        }
        // Eintrag zur Ueberarbeitung zurueckgeben
        else if (action.equals(messages.getMessage("ggfa.button.rueckgabebearbrecht")))
        {
          // Variablen deklarieren und setzen
          boolean success = false;
          final XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
          final GGfaBean bean = new GGfaBean();
          // Not final because it is reloaded after the save, so the header, body and recipients
          // are built from the stored state.
          GGfaObject gGfaObject = bean.loadEintrag(id, userObject);
          String eMailHeader = null;
          String eMailBody = null;
          String[] empfaenger = null;
          String[] empfaengerCC = null;
          
          // Recht pro Seite bestimmen (RO oder RW)
          final String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_04", true, gGfaObject.getBearb());
          
          // Berechtigung fuer diese Seite und den Datensatz erteilt
          if ("RW".equals(rechtBySeite))
          {
            // The save comes before the mail, and success is set right after the save. A later
            // failure while building or sending the mail therefore does not turn the status into
            // failure.
            try
            {
              // Eintrag speichern
              bean.saveBearbEintrag(id, "01", userObject, rechteBean, true, false);
              
              // Rueckgabe erfolgreich
              success = true;
               
              // GFA-Objekt neu laden
              gGfaObject = bean.loadEintrag(id, userObject);
              
              // EMail-Header setzen
              eMailHeader = messages.getMessage("homegfa.email.rueckgabeBearbeitung.header");
              eMailHeader = GfaUtils.getEmailHeader(gGfaObject, eMailHeader);
              
              // EMail-Body setzen
              eMailBody = messages.getMessage("homegfa.email.rueckgabeBearbeitung.body");
              eMailBody = GfaUtils.getEmailBody(gGfaObject, userObject, eMailBody);
              
              // EMail-Versand vorbereitet und in der Offline-Version erlaubt?
              if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) &&
                  BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) &&
                  (!xmlConfigBean.getOfflineVersion() ||
                   (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS)) &&
                  BasicFunktionBean.isNotEmpty(gGfaObject.getEmail()))
              {
                // Empfaenger und kopiedurchschlagende Empfaenger setzen
                empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
                empfaengerCC = GfaUtils.getEmpfaengerCC(userObject, gGfaObject);
                
                // EMail versenden
                mailBean.sendMail(empfaenger, empfaengerCC, null,
                                  BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody),
                                  xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(), xmlConfigBean.getEMailConfigAuthActive(),
                                  xmlConfigBean.getEMailConfigAuthUsername(), xmlConfigBean.getEMailConfigAuthPassword(), 
                                  xmlConfigBean.getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
              }
            }
            catch (final Exception ex)
            {
              // Info
              if (!(ex instanceof IllegalMonitorStateException))
              {
                // An IllegalMonitorStateException is logged only as a mail error at error level,
                // without a status error. Any other exception is reported to the user as a save
                // error.
                log.info("Beim Speichern des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
                
                // Anzeigetexte fuer den Anwender setzen
                if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE)
                  setStatusError(request, "status.save.error");
                else
                  setStatusError(request, "status.save.error", ex);
              }
              else
                log.error("Beim Versand der Mail ist ein Fehler aufgetreten (" + ex + ")");
            }
          }
          
          // Projektwerte neu laden
          reloadProjectValues(request);
          
          // Status-Info setzen
          if (success)
            setStatusCorrect(request, "status.gfa.rueckgabe.bearbeitungsstatus.success");
          else
            setStatusCorrect(request, "status.gfa.rueckgabe.bearbeitungsstatus.failure");

          // Anzeige in der Liste erzeugen?
          if (Constants.CONFIG_SAVETOLIST)
            return loadListResearch(mapping, form, request, response);
          else
          {
            // Aktuelle ID in den Anzeigekontext von loadEntry(request) setzen
            setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));
            
            // Aufruf der normalen Anzeige
            return loadEntry(mapping, form, request, response);
          }
        }
      }
  
      // Liste neu laden
      try
      {
        // Only reached when no button branch has returned. A failure here ends on the load error
        // page instead of the entry page.
        listBean.reloadListe(getGGfaSuchObject(request), "3", "ASC", userObject);
      }
      catch (final Exception ex)
      {
        // Info und Abbruch
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
        return toPage(mapping, form, request, true, true, "load_error");
      }
      
      // Standard-Fehlerpruefung
      errors = checkDefaultErrors(request, form, true, true, false, "1.0");
  
      // Errors from the default check send the user back to start() with the messages saved.
      if (!errors.isEmpty())
      {
        saveErrors(request, errors);
        return start(mapping, form, request, response);
      }
      
      /*
       * ------------------------------------------------------------ JavaScript
       * Button
       * ------------------------------------------------------------
       */
  
      // Hat der Benutzer einen JavaScript-Knopf betaetigt?
      if (BasicFunktionBean.isNotEmpty(jsAction) && (messages != null))
        deleteJSButton(form);
      
      // Ohne Button ist eine Indexbehandlung gewaehlt worden? 
      if ((!BasicFunktionBean.isNotEmpty(action) || (messages == null)) && (dForm.getIndexedAction() != null))
      {
        // Index-Parameter holen
        final String [] indexedAction = dForm.getIndexedAction();
        
        // Sind Index-Aktionen vorhanden?
        if (indexedAction != null) 
        {
          // Alle IndexedAction-Eintraege durchlaufen
          for (int x = 0; x < indexedAction.length; x++)
          {
            // Aktions-Variable setzen
            final String theAction = indexedAction[x];
            
            // Ist die Action gueltig?
            if (theAction != null)
            {
              // Bearbeiten-, Neu- oder Anzeigen-Button einer Feuerungsanlage?
              if (theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.edit")) || theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.new")) || 
                  theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.show")))
              {
                // Variablen deklarieren
                final List<GBrennPojo> gbrennlist = dForm.getGbrennlist();
                
                // Ist die Liste initialisiert?
                if (gbrennlist != null)
                {
                  // Ist der Index gueltig?
                  if ((x >= 0) && (x < gbrennlist.size()))
                  {
                    // Variablen deklarieren
                    GBrennSObject gbrennSObject = null;
                    // The position x in indexedAction is taken as the row in gbrennlist, so both
                    // must keep the same order. Only the first matching row whose entry exists in
                    // storage returns here. Rows with a temporary or unknown key fall through to
                    // the next index and finally to start().
                    final GBrennPojo gbrennPojo = gbrennlist.get(x);
                    
                    // Ist ein Element vorhanden?
                    if ((gbrennPojo != null) && (gbrennPojo.getIntkey() != null))
                    {
                      // Zusammengesetzte Where-Klausel bauen
                      where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gbrennPojo.getBrstoffnr())) + "'";
                      where = SQLBerechtigungBean.whereReferenzDefault(where, "r4006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
                      
                      // The fuel number goes through maskInstrSQL before it is placed between the
                      // quotes. The query is then limited by the project's year and state and by
                      // the user's rights.
                      final String brennstoff = (String) SQLHibernateFunktionBean.findDBValue("ltext", "r4006", where, Hibernate.STRING);
                    
                      // Primaerschluessel setzen
                      request.setAttribute("ggfaKey", dForm.getIntkey());
                      // The key is stored as a String, whereas ggfaKey keeps the form value as it
                      // is.
                      request.setAttribute("refKey", String.valueOf(gbrennPojo.getIntkey()));
                      
                      // Brennstoff und Energieeinsatz in den Requestkontext setzen
                      request.setAttribute("brstoff", brennstoff);                      
                      request.setAttribute("engeins", gbrennPojo.getEngeins());
                      
                      // A new bean per row; it is used only when the key is not temporary.
                      final GBrennSBean gbrennSBean = new GBrennSBean();
                      
                      // Nur fuer nicht temporaere IDs den zugehoerigen Eintrag laden
                      if (!isTemporaryId(gbrennPojo.getIntkey()))
                        gbrennSObject = gbrennSBean.loadEintragRefCheck(gbrennPojo.getIntkey());
                      
                      // Eintrag vorhanden?
                      if (gbrennSObject != null)
                      {
                        // ID des Eintrags setzen
                        setPrimaryKey(request, String.valueOf(gbrennSObject.getIntkey()));
                            
                        // Eintrag ist vorhanden und wird angezeigt
                        return toPage(mapping, form, request, true, true, "success_ggfa_gbrenns_edit");
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
            
      // Weiterleitung an die Standard-Methode
      return start(mapping, form, request, response);
    }
    catch (final Exception ex)
    {
      // Every exception thrown above that is not caught inside a branch ends here with the
      // internal error page.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return toPage(mapping, form, request, true, true, "global_error_internalerror");
    }
  }

}

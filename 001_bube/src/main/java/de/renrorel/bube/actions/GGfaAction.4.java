package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.GBrennSBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.GGfaListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.object.FileObject;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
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
import java.math.BigDecimal;
import java.util.Iterator;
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
 * Dispatch action behind the GFA edit page. saveEntry handles every button of that page, including
 * the per-row fuel table and the checking, export, submission and edit-right actions.
 */
public class GGfaAction extends BasicDispatchAction {
  /**
   * Dispatch methods that only read, passed to checkParameterRoleValues together with the
   * read-write list below.
   */
  private static final String PARAMETERS_RO[] = new String[] { "start", "search", "loadList", "loadListResearch",
      "loadEntry", "showEntry", "navigate", "sort", "select" };
  /**
   * Dispatch methods that write. saveEntry is among them, so it needs write access on "g_gfa".
   */
  private static final String PARAMETERS_RW[] = new String[] { "newEntry", "addEntry", "saveEntry" };

  /**
   * Save modifications for a GfaEntry
   *
   * @param mapping Action mapping of the action
   * @param form form of the action
   * @param request HTTP-Request
   * @param response HTTP-Response
   *
   * @return Forward to the next page
   */
  public ActionForward saveEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    // The checks below run in a fixed order: access, form key against session key, project data,
    // cancel, list reload, default errors. Only then is the pressed button dispatched. Any
    // exception not caught inside a branch ends on the internal error page.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> mapping: " + mapping);
    log.debug("Methodenparameter -> form: " + form);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> response: " + response);

    try{
      MessageResources messages = getResources(request);
      HttpSession session = this.getValidSession(request);

      final String METHOD = "saveEntry";

      // Runs before anything reads the form, so a user without write access never reaches a save.
      if (!this.checkParameterRoleValues(request,PARAMETERS_RO,PARAMETERS_RW,"g_gfa", "saveEntry","start", true)){
        log.info("Kein Zugriff auf Methode (saveEntry) erlaubt");
        return this.toPage(mapping,form,request, true, true,"global_error_noaccess");
      }

      // set navigation tree node
      this.setNavTreeNode(request, form, true);
      FormValue formValue = null;

      GGfaForm dForm = (GGfaForm) form;
      ListboxBean listboxBean = this.getListboxBean(request);
      UserObject userObject = this.getUserObject(request);
      ProjectDataObject projectDataObject = this.getProjectDataObject(request);
      RechteBean rechteBean = this.getRechteBean(request);
      GGfaListBean listBean = this.getGGfaListBean(request);
      GGfaBean bean = new GGfaBean();
      MailBean mailBean = new MailBean();
      ActionMessages errors = new ActionMessages();

      String action = this.getButton(form);
      String jsAction = this.getJSButton(form);

      Long id = null;
      String where = null;

      //check if the session primary key matches the current form primary key
      if (!this.checkSessionPrimaryKey(request, dForm.getIntkey(),"g_gfa")){
        log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
        // A form posted for another entry than the one held in the session is rejected here,
        // before anything is written.
        return this.toPage(mapping,form,request, true, true,"global_error_internalerror");
      }

      //check if the session project data matches the current form project data
      if (!this.checkProjectIDLevelValues(request,form,"GFA",0)){
        log.info("Keine korrekten Formular-Projektdaten vorhanden bzw. Session-Projektdaten passen nicht mit Formular-Projektdaten überein");
        return this.toPage(mapping,form,request, true, true,"global_error_wrongproject");
      }

      // check if cancel button
      if (this.isCancelled(request)){
        // The cancel marker is removed first because loadListResearch runs within the same
        // request.
        this.deleteCancelButton(request);
        return loadListResearch(mapping,form,request,response);
      }

      // reload the list
      try{
        // The list is reloaded, sorted by column "3" ascending, before any button is handled. A
        // failure here aborts before anything is saved.
        listBean.reloadListe(this.getGGfaSuchObject(request),"3","ASC", userObject);
      } catch (Exception ex){
        log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
        return this.toPage(mapping,form,request, true, true,"load_error");
      }

      //check default errors
      errors = checkDefaultErrors(request, form, true, true, false, "1.0");
      if (!errors.isEmpty()){
        saveErrors(request, errors);
        return start(mapping, form, request, response);
      }

      // set the select action as the current action
      if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
        // Only these two JavaScript select events replace the pressed button. Any other JavaScript
        // action is cleared and otherwise ignored.
        if (jsAction.equals("select.brkatnr") || jsAction.equals("select.brstoffnr")){
          action = jsAction;
        }
        this.deleteJSButton(form);
      }

      if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
        // Save and save-and-new are handled the same way here. The destination depends only on
        // CONFIG_SAVETOLIST.
        if (action.equals(messages.getMessage("button.save")) || action.equals(messages.getMessage("button.saveAndNew"))){

          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten", this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            // id is taken from the form before the save and is the key later used to reload the
            // entry.
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          this.setStatusCorrect(request, "status.save.correct");

          // With CONFIG_SAVETOLIST the user returns to the list. Otherwise the saved id becomes
          // the session primary key and the entry is shown again.
          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }

        } else if (action.equals(messages.getMessage("button.reset"))){

          // Reset discards unsaved edits by reloading the stored entry under the form's key.
          this.setPrimaryKey(request,BasicFunktionBean.changeStringNull(dForm.getIntkey()));
          return loadEntry(mapping, form, request, response);

        } else if (action.equals(messages.getMessage("button.filter1"))){

          listboxBean.getR1003Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, BasicFunktionBean.changeStringNull(dForm.getI_fgemde()), BasicFunktionBean.changeStringNull(dForm.getI_fgemde()));
          
          // The filter only refills the R1003 options and shows the edit page again. Nothing is
          // saved.
          formValue = new FormValue("list_form_bearbeiten", this.seitenRecht(request,"g_gfa", true),false);
          return this.toInputPage(mapping, form, request, true, false, true, formValue);

        } else if(action.equals(messages.getMessage("ggfa.gbrenn.button.delete"))){

          // Rows are only flagged as deleted and stay in the list. This keeps list positions
          // aligned with the per-row listbox options and with the indexed actions, which both use
          // the row index.
          List<GBrennPojo> gbrennlist = dForm.getGbrennlist();
          String[] c_wahl = dForm.getC_wahl();

          if(gbrennlist != null) {
	          Iterator<GBrennPojo> gbrennlistIterator = gbrennlist.iterator();
	          while(gbrennlistIterator.hasNext()) {
	            GBrennPojo pojo = gbrennlistIterator.next();
	            // c_wahl holds the keys of the checked rows as strings, so the row key is compared
	            // as a string. A row is flagged at most once, because the loop breaks on the first
	            // match.
	            String intkey = String.valueOf(pojo.getIntkey());
	            for (String w : c_wahl) {
	              if (intkey.equals(w)) {
	                //mark for delete 
	                pojo.setDeleted(true);
	                break;
	              }
	            }
	          }
          }

          // jump to the breennstoffe table
          dForm.setJump_to_gbrenn_table(true);

          formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
          return this.toInputPage(mapping,form,request,true, false,true, formValue);

        } else if (action.equals(messages.getMessage("ggfa.gbrenn.button.new"))) {

          List<GBrennPojo> gbrennlist = dForm.getGbrennlist();
          GBrennPojo brennPojo = new GBrennPojo();
          // getTemporaryId gives the unsaved row a key that isTemporaryId recognises later. No
          // exception record is looked up for such a row.
          brennPojo.setIntkey(getTemporaryId(gbrennlist));
          // The energy field starts at zero in comma notation. BigDecimal.ZERO with this pattern
          // gives "0.0", which becomes "0,0".
          brennPojo.setEngeins(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(BigDecimal.ZERO,"###################0.0###########")));

          gbrennlist.add(brennPojo);

          // Must come after the add. size() - 1 is then the index of the new row, so its fuel
          // options are built for that row only.
          listboxBean.getR4006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), null, (gbrennlist.size() - 1));

          // jump to the brennstoffe table
          dForm.setJump_to_gbrenn_table(true);

          formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
          return this.toInputPage(mapping,form,request,true, false,true, formValue);

        } else if(action.equals("select.brkatnr")){

          List<GBrennPojo> gbrennlist = dForm.getGbrennlist();
          if (gbrennlist != null) {
	          for (int i = 0; i < gbrennlist.size(); i++) {
	            GBrennPojo pojo = gbrennlist.get(i);

	            // If a category is set, the fuel options of this row are narrowed to that category
	            // through refbrkat. An empty category leaves them unfiltered. The value passes
	            // through maskInstrSQL before it is quoted.
	            if (BasicFunktionBean.isEmpty(pojo.getBrkatnr())) {
	              where = null;
	            } else {
	              where = "refbrkat = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pojo.getBrkatnr())) + "'";
	            }
	            listboxBean.getR4006Options(userObject, projectDataObject.getJahr(), projectDataObject.getLand(), where, i);
	
	            // updateAusnahme runs for every row, not only the changed one, because the event
	            // does not say which row changed.
	            updateAusnahme(pojo, dForm.getS_ausnahme(), userObject, projectDataObject);
	          }
          }
          // jump to the breennstoffe table
          dForm.setJump_to_gbrenn_table(true);

          formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
          return this.toInputPage(mapping,form,request,true, false,true, formValue);

        } else if(action.equals("select.brstoffnr")){

          List<GBrennPojo> gbrennlist = dForm.getGbrennlist();

          if(gbrennlist != null) {
	          for(int i = 0; i < gbrennlist.size(); i++) {
	            GBrennPojo pojo = gbrennlist.get(i);
	
	            // A selected fuel sets the row's category to the refbrkat of that fuel in r4006,
	            // restricted to the project's year and land. An empty fuel clears the category.
	            if (!BasicFunktionBean.isEmpty(pojo.getBrstoffnr())) {
	              where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pojo.getBrstoffnr())) + "'";
	              where = SQLBerechtigungBean.whereReferenzDefault(where, "r4006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
	
	              String brkatnr = (String) SQLHibernateFunktionBean.findDBValue("refbrkat", "r4006", where, Hibernate.STRING);
	              pojo.setBrkatnr(brkatnr);
	            } else {
	              pojo.setBrkatnr(null);
	            }
	
	            updateAusnahme(pojo, dForm.getS_ausnahme(), userObject, projectDataObject);
	          }
          }
          // jump to the breennstoffe table
          dForm.setJump_to_gbrenn_table(true);

          formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
          return this.toInputPage(mapping,form,request,true, false,true, formValue);

        } else if (action.equals(messages.getMessage("ggfa.button.check"))) {

          // The check button saves first, so the check runs against the stored entry and not the
          // posted form.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          // *** PRÜFUNG gfa ***
          ZPruefBean zpruefBean = new ZPruefBean();
          FileOpBean fileOpBean = new FileOpBean();
          GGfaBean gGfaBean = new GGfaBean();

          PruefObject oPruef = null;
          String contentType = null;
          String filename = null;
          ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();

          // The check result gives both the report text and the error count used for the status
          // below.
          oPruef = zpruefBean.pruefe_gfa(id, userObject, rechteBean);

          GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);
          String astNr = gGfaBean.getGfaNummer(gGfaObject);
          filename = BasicFunktionBean.getExportFileName("gfa", "pruef", astNr, "txt");
          String text = oPruef.getText();

          dForm.setT_prueftext(text);

          if (BasicFunktionBean.isNotEmpty(text)) {

            // The report is offered either zipped, with ".zip" added to the file name, or as plain
            // text in ISO-8859-1.
            if (Constants.CONFIG_DOWNLOADZIPFILE) {
              writerBytes.write(fileOpBean.packZipFile(text.getBytes(), filename));
              filename += ".zip";
              contentType = "application/zip";
            } else {
              writerBytes.write(text.getBytes("ISO-8859-1"));
              contentType = "text/plain";
            }

            String downloadId = createDownloadFile(request, writerBytes, filename, contentType, "attachment; ", true);
            de.renrorel.bube.commons.struts.baseaction.BasicDispatchAction.DownloadJob downloadJob = getDownloadJob(downloadId);
            // The temp path must contain "download_tmp". Otherwise lastIndexOf returns -1 and
            // substring throws. For example, "/srv/app/download_tmp/x.txt" gives
            // "download_tmp/x.txt".
            String tempFilePath = downloadJob.getTempFile();

            // gets the file name and url, which stored in the temporarily download path "download_tmp"
            String tempFileUrl = tempFilePath.substring(tempFilePath.lastIndexOf("download_tmp"));

            dForm.setI_dateiurl(tempFileUrl); 
            dForm.setI_dateiname(filename);
          }
          // *** Ende Prüfung gfa ***

          if (oPruef.getErrors() > 0) {
            dForm.setI_status(messages.getMessage("pruefgfa.text_fehler"));

          } else if (oPruef.getErrors() == 0) {
            dForm.setI_status(messages.getMessage("pruefgfa.text_erfolg"));

          } else {
            // Fehler bei der Berechtigung
            this.setStatusCorrect(request, messages.getMessage("pruefgfa.status.keine_erlaubnis"));
            return this.start(mapping, form, request, response);
          }

          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }

          //export for GFA
        } else if (action.equals(messages.getMessage("ggfa.button.export"))) {

          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten", this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }


          // The export also saves first. The report is built for this one id with the "alternate"
          // message resources.
          MessageResources messagesAlternate = getResources(request, "alternate");
          GGfaBean gGfaBean = new GGfaBean();
          ByteArrayOutputStream writerBytes = new ByteArrayOutputStream();
          FileOpBean fileOpBean = new FileOpBean();

          String filename = null;
          String contentType = null;
          GFAReport xml1Bean = new GFAReport();
          Document doc = null;
          Long intkey[] = { id };
          doc = xml1Bean.generateGFAReport(intkey,userObject,messagesAlternate);

          if (doc != null) {
            FOPTransformerBean fopTransformerBean = new FOPTransformerBean();
            ByteArrayOutputStream out = null;

            // Both branches render GFA_report_de.xsl to PDF. The temp-dir branch writes the PDF to
            // a fixed file, reads it back and deletes it.
            if (Constants.CONFIG_SAVEFILETOTEMPDIR) {
              FileObject fileObject = new FileObject();
              out = new ByteArrayOutputStream();

              fileObject.setSpeicherort("/home/bube/temp/gfa.pdf");
              fileObject.setLoeschort(fileObject.getSpeicherort());
              fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/" + "GFA_report_de.xsl", doc, "UTF-8", fileObject, false);

              out.write(fileOpBean.readFile(fileObject.getSpeicherort()));

              fileOpBean.deleteFile(fileObject);
            } else {
              out = fopTransformerBean.makeTransformPDF(session.getServletContext().getRealPath("/WEB-INF/report") + "/" + "GFA_report_de.xsl", doc, "UTF-8", false,false);
            }

            // If no PDF was produced, no download is offered, but the request still continues to
            // the list or entry below.
            if (out != null) {
              GGfaObject gGfaObject = gGfaBean.loadEintrag(id,userObject);
              filename = BasicFunktionBean.getExportFileName("gfa", null, gGfaBean.getGfaNummer(gGfaObject), "pdf");

              if (Constants.CONFIG_DOWNLOADZIPFILE){
                writerBytes.write(fileOpBean.packZipFile(out.toByteArray(), filename));

                filename += ".zip";
                contentType = "application/zip";
              } else {
                writerBytes.write(out.toByteArray());

                contentType = "text/plain";
              }

              String downloadId = createDownloadFile(request, writerBytes, filename, contentType, "attachment; ", true);
              de.renrorel.bube.commons.struts.baseaction.BasicDispatchAction.DownloadJob downloadJob = getDownloadJob(downloadId);
              String tempFilePath = downloadJob.getTempFile();

              // gets the file name and url, which stored in the temporarily download path "download_tmp"
              String tempFileUrl = tempFilePath.substring(tempFilePath.lastIndexOf("download_tmp"));

              // The check text is cleared so the page shows only the export download and its hint.
              dForm.setT_prueftext(null); 
              dForm.setI_dateiurl(tempFileUrl); 
              dForm.setI_dateiname(filename);
              dForm.setI_status(messages.getMessage("exportgfa.download.hint"));
            }

          }

          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }

        } else if (action.equals(messages.getMessage("ggfa.button.uebernahme"))) {

          // Takeover runs without validation or save. It copies the entry within the same year,
          // since source and target are both the project year.
          GGfaBean gGfaBean = new GGfaBean();

          // 0 means nothing was taken over and is shown as a normal status. -1 and -2 are shown as
          // errors. Any other value counts as success.
          int iStatus = 0;
          id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

          try {
            if (id != null) {
              iStatus = gGfaBean.copyJahrEintrag(projectDataObject.getJahr(), projectDataObject.getJahr(), id, userObject, rechteBean, false, true, false, true);
            } else {
              // A missing form key is reported as the same -1 status as the copy itself can
              // return.
              iStatus = -1;
            }
          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error", ex);
            }
            formValue = new FormValue("list_form_bearbeiten", this.seitenRecht(request,"g_gfa", false));
            return this.toInputPage(mapping, form, request, true, false, true, formValue);
          }

          if (iStatus == 0){
            this.setStatusCorrect(request, messages.getMessage("status.save.nouebernahme"));
          } else if (iStatus == -1) {
            this.setStatusError(request, messages.getMessage("homegfa.status.nobetrieb"));
          } else if (iStatus == -2) {
            this.setStatusError(request, messages.getMessage("homegfa.status.wrongbearb"));
          } else {
            this.setStatusCorrect(request, "status.save.correct");
          }

          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }

        } else if (action.equals(messages.getMessage("ggfa.button.berichtsabgabe"))) {

          // Submission saves first, then checks. Any check error blocks the submission, so
          // saveAbgabe only runs on an entry without errors.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          XMLConfigBean xmlConfigBean = this.getXMLConfigBean(request);
          GGfaBean gGfaBean = new GGfaBean();
          ZPruefBean zpruefBean = new ZPruefBean();
          PruefObject oPruef = null;
          String eMailHeader = null;
          String eMailBody = null;

          try {
            oPruef = zpruefBean.pruefe_gfa(id, userObject, rechteBean);

            if (oPruef.getErrors() > 0) {
              errors.add("de.renrorel.bube.action.GLOBAL_STATUS",new ActionMessage("homegfa.error.abgabe"));
              this.saveErrors(request,errors);

              formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
              return this.toInputPage(mapping,form,request, true, false,true, formValue);
            }

            eMailHeader = messages.getMessage("homegfa.email.abgabe.header");
            eMailBody = messages.getMessage("homegfa.email.abgabe.body");

            // saveAbgabe is called with edit status "03" and the mail header and body read just
            // above.
            eMailBody = gGfaBean.saveAbgabe(id, BasicFunktionBean.convertIntegerObject(projectDataObject.getJahr()), "03", xmlConfigBean, eMailHeader, eMailBody, userObject, rechteBean, true, false);

          } catch (MailException mex) {
            log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + mex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND) {
              this.setStatusError(request, "status.send.error");
            } else {
              this.setStatusError(request, "status.send.error",mex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
            return this.toInputPage(mapping,form,request, true, false,true, formValue);
          } catch (Exception ex) {
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()) + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
            return this.toInputPage(mapping,form,request, true, false,true, formValue);
          }

          // The session project data is reloaded so it shows the entry's state after submission.
          this.reloadProjectValues(request);

          //abgabe
          this.setStatusCorrect(request, "status.send.correct.abgabe");

          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }
        }
        else if (action.equals(messages.getMessage("ggfa.button.erinnerungabgabe")))
        {
          // The reminder also saves first. The entry is then loaded again to read its current edit
          // status and mail address.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          XMLConfigBean xmlConfigBean = this.getXMLConfigBean(request);
          GGfaBean gGfaBean = new GGfaBean();

          GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);

          String eMailHeader = null;
          String eMailBody = null;

          String[] empfaenger = null;
          String[] empfaengerCC = null;

          // status flag; no email is sent without the right, but the error indicator is set
          boolean success = false;

          // get the right for the reminder page
          String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_03",true, gGfaObject.getBearb());

          // only send the reminder with write/save '(RW)' right
          if ("RW".equals(rechtBySeite))
          {
            // Without RW on the reminder page no mail is sent. success stays false and only the
            // failure status is shown, not an error.
            try
            {
              eMailHeader = messages.getMessage("homegfa.email.erinnerungabgabe.header");
              eMailHeader = GfaUtils.getEmailHeader(gGfaObject, eMailHeader);

              eMailBody = messages.getMessage("homegfa.email.erinnerungabgabe.body");
              eMailBody = GfaUtils.getEmailBody(gGfaObject, userObject, eMailBody);

              // A mail needs a sender, an SMTP host, online mode or offline mode with
              // CONFIG_OFFLINE_SENDEMAILS, and a mail address on the entry. If any of these is
              // missing, an error is shown on the edit page.
              if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) 
                  && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) 
                  && (!xmlConfigBean.getOfflineVersion() 
                      || (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS))
                      && BasicFunktionBean.isNotEmpty(gGfaObject.getEmail())){

                empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
                empfaengerCC = GfaUtils.getEmpfaengerCC(userObject,gGfaObject);

                mailBean.sendMail(
                    empfaenger,
                    empfaengerCC,
                    null,
                    BasicFunktionBean.defaultString(eMailHeader),
                    BasicFunktionBean.defaultString(eMailBody),
                    xmlConfigBean.getEMailConfigSenderEmail(),
                    xmlConfigBean.getEMailConfigSMTPHost(),
                    xmlConfigBean.getEMailConfigAuthActive(),
                    xmlConfigBean.getEMailConfigAuthUsername(),
                    xmlConfigBean.getEMailConfigAuthPassword(),
                    xmlConfigBean.getEMailConfigMaxSendCount(),
                    xmlConfigBean.getEMailConfigMaxSendWait(),
                    "UTF-8",
                    null);
                // success is set only after sendMail has returned without an exception.
                success = true;
              } else {
                // No Emails send
                errors.add("de.renrorel.bube.action.GLOBAL_STATUS",new ActionMessage("homegfa.error.noemail"));
                this.saveErrors(request,errors);

                formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
                return this.toInputPage(mapping,form,request, true, false,true, formValue);
              }
            }
            catch (Exception ex)
            {
              log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND) {
                this.setStatusError(request, "status.send.error");
              } else {
                this.setStatusError(request, "status.send.error",ex);
              }
              formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
              return this.toInputPage(mapping,form,request, true, false,true, formValue);
            } // ende catch
          } // ende nachrichte senden

          if(success){
            this.setStatusCorrect(request,"status.gfa.erinnerung.abgabe.success");
          }else{
            this.setStatusCorrect(request,"status.gfa.erinnerung.abgabe.failure");
          }

          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }
        }
        else if (action.equals(messages.getMessage("ggfa.button.uebernahmebearbrecht")))
        {
          // The entry is saved before the edit right is moved, so pending edits are not lost.
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          // The entry is loaded after the save. The right check below uses its current edit
          // status.
          GGfaBean gGfaBean = new GGfaBean();

          GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);
          // status flag; set when the edit right has been transferred
          boolean success = false;

          // get the right for the edit right transfer
          String rechtBySeite = rechteBean.getRechtBySeite("r0002_03",true, gGfaObject.getBearb());

          // if I have write/save '(RW)' rigth, the continue with bearb-transfer
          if ("RW".equals(rechtBySeite))
          {
            // Without RW on "r0002_03" the edit status is left unchanged and the failure status is
            // shown.
            try
            {
              // transfer status to Betreiber role (03)
              bean.saveBearbEintrag(id, "03", userObject, rechteBean, true, false);
              success = true;
            }
            catch (Exception ex)
            {
              log.info("Beim Speichern des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
              if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                this.setStatusError(request, "status.save.error");
              } else {
                this.setStatusError(request, "status.save.error",ex);
              }

              formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
              return this.toInputPage(mapping,form,request, true, false,true, formValue);
            } // ende catch
          } // ende bearb status

          // Reloaded in both cases, whether or not the transfer ran.
          this.reloadProjectValues(request);

          if (success)
          {
            this.setStatusCorrect(request,"status.gfa.uebernahme.bearbeitungsrecht.success");
          }
          else
          {
            this.setStatusCorrect(request,"status.gfa.uebernahme.bearbeitungsrecht.failure");
          }

          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }
        }
        else if (action.equals(messages.getMessage("ggfa.button.rueckgabebearbrecht")))
        {
          // The entry is saved before the edit status is returned to "01".
          errors = this.checkErrorUpdate(request,form);
          if (!errors.isEmpty()) {
            this.saveErrors(request,errors);

            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          try{
            id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

            bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

          } catch (Exception ex){
            log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
            if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
              this.setStatusError(request, "status.save.error");
            } else {
              this.setStatusError(request, "status.save.error",ex);
            }
            formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
            return this.toInputPage(mapping,form,request,true, false,true, formValue);
          }

          // status flag; set when the edit status has been returned
          boolean success = false;

          // The right is checked against the edit status the entry had before the return.
          XMLConfigBean xmlConfigBean = this.getXMLConfigBean(request);
          GGfaBean gGfaBean = new GGfaBean();

          GGfaObject gGfaObject = gGfaBean.loadEintrag(id, userObject);

          String eMailHeader = null;
          String eMailBody = null;

          String[] empfaenger = null;
          String[] empfaengerCC = null;

          // get the right for returning the edit status
          String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_04",true,gGfaObject.getBearb());

          // if I have write/save '(RW)' rigth, the continue with bearb-transfer
          if ("RW".equals(rechtBySeite))
          {
            // success is set right after the status change, before the mail. A mail problem does
            // not undo the change.
            try
            {
              // return the edit status (01)
              bean.saveBearbEintrag(id, "01", userObject, rechteBean, true, false);
              success = true;

              // The gfaObject need to be reloaded, after the bearb-value changes 
              gGfaObject = bean.loadEintrag(id, userObject);

              eMailHeader = messages.getMessage("homegfa.email.rueckgabeBearbeitung.header");
              eMailHeader = GfaUtils.getEmailHeader(gGfaObject, eMailHeader);

              eMailBody = messages.getMessage("homegfa.email.rueckgabeBearbeitung.body");
              eMailBody = GfaUtils.getEmailBody(gGfaObject, userObject, eMailBody);

              // Same mail conditions as the reminder. If they are not met, no mail is sent and no
              // error is shown, and the return still counts as success.
              if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) 
                  && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) 
                  && (!xmlConfigBean.getOfflineVersion() 
                      || (xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS))
                      && BasicFunktionBean.isNotEmpty(gGfaObject.getEmail())){

                empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
                empfaengerCC = GfaUtils.getEmpfaengerCC(userObject,gGfaObject);

                mailBean.sendMail(
                    empfaenger,
                    empfaengerCC,
                    null,
                    BasicFunktionBean.defaultString(eMailHeader),
                    BasicFunktionBean.defaultString(eMailBody),
                    xmlConfigBean.getEMailConfigSenderEmail(),
                    xmlConfigBean.getEMailConfigSMTPHost(),
                    xmlConfigBean.getEMailConfigAuthActive(),
                    xmlConfigBean.getEMailConfigAuthUsername(),
                    xmlConfigBean.getEMailConfigAuthPassword(),
                    xmlConfigBean.getEMailConfigMaxSendCount(),
                    xmlConfigBean.getEMailConfigMaxSendWait(),
                    "UTF-8",
                    null);
              }
            }
            catch (Exception ex)
            {
              // an IllegalMonitorStateException is only logged
              if (!(ex instanceof IllegalMonitorStateException))
              {
                // Any exception other than IllegalMonitorStateException shows the save error page.
                // This can happen after saveBearbEintrag has already run.
                log.info("Beim Speichern des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + ex + ")");
                if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                  this.setStatusError(request, "status.save.error");
                } else {
                  this.setStatusError(request, "status.save.error",ex);
                }

                formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", false));
                return this.toInputPage(mapping,form,request, true, false,true, formValue);
              }
              else
              {
                log.error("Beim Versand der Mail ist ein Fehler aufgetreten (" + ex + ")");
              }
            } // ende catch
          } // ende bearb status

          // Reloaded so the session reflects the returned edit status.
          this.reloadProjectValues(request);

          if (success)
          {
            this.setStatusCorrect(request,"status.gfa.rueckgabe.bearbeitungsstatus.success");
          }
          else
          {
            this.setStatusCorrect(request,"status.gfa.rueckgabe.bearbeitungsstatus.failure");
          }

          if (Constants.CONFIG_SAVETOLIST){
            return loadListResearch(mapping, form, request, response);
          } else {
            this.setPrimaryKey(request,BasicFunktionBean.changeLongToString(id));
            return loadEntry(mapping, form, request, response);
          }
        }
        
      } else if (dForm.getIndexedAction() != null){
        // The position in indexedAction is the row index in gbrennlist. The first position whose
        // value is one of the three exception buttons is handled, and the others are ignored.
        String indexedAction[] = dForm.getIndexedAction();

        if (indexedAction != null) {
          for (int index = 0; index < indexedAction.length; index++){
            String theAction = indexedAction[index];

            if (theAction != null && (theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.edit")) || theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.new")) || theAction.equals(messages.getMessage("ggfa.gbrenn.button.exception.show")))) {

              // The entry is saved before the exception page is opened, so changes in the fuel
              // table are stored first.
              errors = this.checkErrorUpdate(request,form);
              if (!errors.isEmpty()) {
                this.saveErrors(request,errors);

                formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
                return this.toInputPage(mapping,form,request,true, false,true,formValue);
              }

              try{
                id = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey()));

                bean.saveEintrag(this.getFormFields(form,request), userObject, rechteBean, true, false);

              } catch (Exception ex){
                log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getIntkey() + ") ist ein Fehler aufgetreten (" + ex + ")");
                if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
                  this.setStatusError(request, "status.save.error");
                } else {
                  this.setStatusError(request, "status.save.error",ex);
                }
                formValue = new FormValue("list_form_bearbeiten",this.seitenRecht(request,"g_gfa", true),false);
                return this.toInputPage(mapping,form,request,true, false,true,formValue);
              }

              List<GBrennPojo> gbrennlist = dForm.getGbrennlist();

              // An index beyond the list, or a row without a key, falls through to start.
              if (gbrennlist != null && index < gbrennlist.size()) {
                GBrennPojo gbrennPojo = gbrennlist.get(index);

                if (gbrennPojo != null && gbrennPojo.getIntkey() != null) {
                  where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gbrennPojo.getBrstoffnr())) + "'";
                  where = SQLBerechtigungBean.whereReferenzDefault(where, "r4006", projectDataObject.getJahr(), projectDataObject.getLand(), userObject);

                  String brennstoff = (String) SQLHibernateFunktionBean.findDBValue("ltext", "r4006", where, Hibernate.STRING);

                  // These attributes carry the GFA key, the row key, the fuel text and the energy
                  // value to the exception page.
                  request.setAttribute("ggfaKey", dForm.getIntkey());
                  request.setAttribute("refKey", String.valueOf(gbrennPojo.getIntkey()));
                  request.setAttribute("brstoff", brennstoff);
                  request.setAttribute("engeins", gbrennPojo.getEngeins());

                  //look for a GBrennStoffe exception
                  GBrennSBean gbrennSBean = new GBrennSBean();
                  GBrennSObject gbrennSObject = null;

                  // A temporary row has no stored exception, so the lookup is skipped and the
                  // new-exception page follows.
                  if (!isTemporaryId(gbrennPojo.getIntkey())) {
                    gbrennSObject = gbrennSBean.loadEintragRefCheck(gbrennPojo.getIntkey());
                  }

                  // An existing exception is opened for editing by its own key. Otherwise the
                  // primary key is cleared and the new-exception page is shown.
                  if (gbrennSObject != null) {
                    //go to the GBrennSEdit page for GBrennstoffe
                    this.setPrimaryKey(request,String.valueOf(gbrennSObject.getIntkey()));

                    formValue = new FormValue("form",this.seitenRecht(request,"g_gfa", false), false);
                    return this.toPage(mapping,form,request, true, true,"success_ggfa_gbrenns_edit");

                  } else {
                    this.setPrimaryKey(request,null);

                    // go to the GBrennSEdit page for new Brennstoff exception
                    formValue = new FormValue("form",this.seitenRecht(request,"g_gfa", false), false);
                    return this.toPage(mapping,form,request, true, true,"success_ggfa_gbrenns_new");
                  }
                } // ende if gbrennPojo
              } // end if gbrennlist
            }
          }
        }
      }

      // Reached when no known button was pressed, or when an indexed action matched no usable row.
      return start(mapping, form, request, response);
    } catch (Exception ex){
      // Exceptions not handled in a branch are logged in full and end on the internal error page.
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      return this.toPage(mapping,form,request, true, true,"global_error_internalerror");
    }
  }

}

/*
 * Turns a report definition and the rows fetched for it into an in-memory byte stream in one of
 * three formats: an HSSF workbook, semicolon-separated text, or an XML document. createXLS runs
 * the full pipeline. readXML parses the definition file from a path into JDOM, and xmlToBean
 * converts that tree to W3C DOM and unmarshals it with Castor into an Xlsreport.
 * XlsReport.fillEintraege then uses the caller's Hibernate session and the optional SQL fragments
 * to build the row array, and generateXLS renders both. Every format follows the same order:
 * creation stamp, title, column headings, data rows read by column index, then the selection
 * criteria from the AuswertungErweiterungObject, several of them resolved to display text through
 * the same session. The class keeps no state beyond static constants and a logger, and each
 * nesting level logs a failure before rethrowing it to the caller.
 */
package de.renrorel.bube.commons.xlsreport.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.commons.xlsreport.integration.XlsReport;
import de.renrorel.bube.commons.xlsreport.object.XlsReportRowVO;
import de.renrorel.bube.commons.xlsreport.object.Xlsreport;
import de.renrorel.bube.object.AuswertungErweiterungObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.DOMOutputter;
import org.w3c.dom.Node;

/**
 * Erzeugt Berichte als XLS-, CSV- oder XML-Datei.
 */

public class XlsBasicReportBean implements Serializable
{
  /**
   * The class has no instance fields, so a serialized instance carries nothing but its type, and
   * the fixed id keeps such instances readable across builds.
   */
  private static final long       serialVersionUID = -8614601508904429746L;
  
  /**
   * One static logger serves all instances. Each method logs its arguments at debug level on
   * entry, and each catch block logs at error level before rethrowing. A single failure can
   * therefore produce several error entries as it passes up through nested try blocks.
   */
  private static final Logger     log              = Logger.getLogger(XlsBasicReportBean.class);
  /**
   * These are the values accepted for art. The comparison is exact and case-sensitive, so "XLS"
   * matches none of them and yields an empty result.
   */
  public static final String ART_XLS="xls";
  /**
   * Selects the branch that assembles the whole output in one String and writes its bytes only at
   * the end.
   */
  public static final String ART_CSV="csv";
  /**
   * Selects the branch that builds a JDOM tree with one fields element per data row and hands it
   * to XMLBean for serialization.
   */
  public static final String ART_XML="xml";
  
  /**
   * Cell type names, compared against the upper-cased type of each cell.
   */
  public static final String REPORT_DATATYPE_STRING = "STRING";
  /**
   * DATE, TIME and TIMESTAMP values are never stored as native date values. Every format writes
   * them as text produced with the cell's own format pattern.
   */
  public static final String REPORT_DATATYPE_DATE = "DATE";
  public static final String REPORT_DATATYPE_TIME = "TIME";
  public static final String REPORT_DATATYPE_TIMESTAMP = "TIMESTAMP";
  /**
   * DOUBLE, FLOAT, LONG, INT and SHORT become numeric cells in the workbook, while CSV and XML
   * pass them through convertPointToComma with the cell's format pattern.
   */
  public static final String REPORT_DATATYPE_DOUBLE = "DOUBLE";
  public static final String REPORT_DATATYPE_FLOAT = "FLOAT";
  public static final String REPORT_DATATYPE_LONG = "LONG";
  public static final String REPORT_DATATYPE_INT = "INT";
  public static final String REPORT_DATATYPE_SHORT = "SHORT";
  
  /**
   * Written before and after every text value in the CSV output and used as the starting content
   * of the CSV text, so changing it changes the framing of all text values at once.
   */
  public static final String CSV_MASK_STRING = "";
  /**
   * CSV output separates values with ';' and ends lines with '\n' whatever the platform.
   */
  public static final String CSV_NEXTVALUE = ";";
  public static final String CSV_NEWLINE = "\n";
    
  /**
   * Lese die XML-Datei ein und erzeuge ein Objekt
   * und fuelle dieses mit den entsprechenden Datensätzen
   * und wandel das ganze in eine Byte-Stream um
   *
   * @param xmlDoc 
   * @param sqlSpecialSelect spez. SQL-Auswahl
   * @param sqlSpecialFrom spez. SQL-Tabelle
   * @param sqlSpecialWhere spez. SQL-Where-Conditions
   * @param sqlSpecialOrderby spez. SQL-Order-By
   * @param sqlSpecialGroupby spez. SQL-Group-By
   * @return ByteArrayOutputStream Bytearray
   * @throws ParameterException
   * @throws HibernateException
   * @throws Exception
   */
  public ByteArrayOutputStream createXLS(String xmlDoc 
      ,String sqlSpecialSelect
      ,String sqlSpecialFrom
      ,String sqlSpecialWhere
      ,String sqlSpecialOrderby
      ,String sqlSpecialGroupby
      ,String art
      ,AuswertungErweiterungObject erweiterungObject
      ,Session sess) throws ParameterException, HibernateException, Exception
  {
    // Entry logging echoes every argument, including the SQL fragments, before validation runs, so
    // even rejected calls leave their arguments in the debug log.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> xmlDoc: " + xmlDoc);

    log.debug("Methodenparameter -> sqlSpecialSelect: " + sqlSpecialSelect);
    log.debug("Methodenparameter -> sqlSpecialFrom: " + sqlSpecialFrom);
    log.debug("Methodenparameter -> sqlSpecialWhere: " + sqlSpecialWhere);
    log.debug("Methodenparameter -> sqlSpecialOrderby: " + sqlSpecialOrderby);
    log.debug("Methodenparameter -> sqlSpecialGroupby: " + sqlSpecialGroupby);
    log.debug("Methodenparameter -> art: " + art);
    log.debug("Methodenparameter -> erweiterungObject: " + erweiterungObject);
    log.debug("Methodenparameter -> sess: " + sess);
    
    // xmlDoc is the path of the report definition file, not XML text, because readXML opens it as
    // a File. Only null or empty values are rejected. An unknown art passes this check, and the
    // SQL fragments are not checked here at all.
    if (BasicFunktionBean.isEmpty(xmlDoc) || BasicFunktionBean.isEmpty(art) || erweiterungObject == null || sess == null)
    { 	  
      // This check sits before the try block, so the ParameterException skips the error logging
      // below and reaches the caller with only this warning logged.
      log.warn("Methodenparameter xmlDoc (" + xmlDoc + "), art ("+art+"), erweiterungObject ("+erweiterungObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter xmlDoc (" + xmlDoc + "), art ("+art+"), erweiterungObject ("+erweiterungObject+") oder sess ("+sess+") nicht korrekt");
    }
    
    // Initialisierungen
    //------------------------------------------
    XlsReport bean = new XlsReport();

    // item receives one XlsReportRowVO per result row from fillEintraege. Each row's cells are
    // later read by column index, so their order must match the column order of the definition.
    XlsReportRowVO[]  item=null;
    // Stays null unless rendering succeeds, and it is the only value this method returns.
    ByteArrayOutputStream valueOut = null;

            
    // These three variables carry the definition through its stages: the parsed JDOM tree, the
    // untyped Castor result, then the typed Xlsreport that both fillEintraege and generateXLS
    // read.
    Document doc = null;
    Object obj = null;
    Xlsreport xlsreport = null;
    
    // Fuehre den REPORT durch
    //------------------------------------------
    try
    {
      // Lese die XML-Datei ein
      //------------------------------------------
      doc = readXML(xmlDoc);
      
      // Wandel das jdom-Objekt in ein bean-Objekt um
      //------------------------------------------
      obj = xmlToBean(doc);
      // xmlToBean either throws or hands back what Castor's unmarshal produced, so this check
      // covers the case where that call itself returns null.
      if (obj == null)
      {
        log.warn("Methodenparameter obj ("+obj+") nicht korrekt");
        // Thrown inside the outer try, so the outer catch logs it a second time before it reaches
        // the caller.
        throw new ApplicationException("Methodenparameter obj ("+obj+") nicht korrekt");        
      }
      // xmlToBean only ever produces an Xlsreport, so this cast holds.
      xlsreport = (Xlsreport)obj;
      
      // fuelle das Report-Objekt mit den Daten
      //------------------------------------------
      try
      {
        // The caller's session is passed through, and this method neither opens nor closes it. The
        // special SQL parts go to fillEintraege as given, including null.
        item = bean.fillEintraege(xlsreport,sess,sqlSpecialSelect,sqlSpecialFrom,sqlSpecialWhere,sqlSpecialOrderby,sqlSpecialGroupby);
      } 
      catch (HibernateException e)
      {
        // ALLE unerwarteten Exceptions werden hier geloggt
        //------------------------------------------
        log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        // Rethrown unchanged so that callers can still catch HibernateException separately. The
        // outer catch logs the same error a second time.
        throw e;
      }
      catch (Exception ex)
      {
        // ALLE unerwarteten Exceptions werden hier geloggt
        //------------------------------------------
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        // Any non-Hibernate failure from fillEintraege is logged here with its full exception text
        // and rethrown without wrapping. The outer catch then logs it again.
        throw ex;
      }
      // Rendering runs only after data retrieval has returned. A failure in either step ends the
      // method before any stream is produced.
      try
      {
        // A null result from fillEintraege becomes a plain Exception. An empty array is accepted
        // and produces a report without data rows.
        if (item == null)
        {
          log.warn("item ("+item+") nicht korrekt");
          // Thrown inside this try, so this message is logged as a warning, then as an error by
          // the catch below, and once more by the outer catch.
          throw new Exception("item ("+item+") nicht korrekt");        
        }
        // The same art is handed on, so the actual format choice happens only inside generateXLS.
        valueOut = generateXLS(xlsreport,item,art,erweiterungObject,sess);
      } 
      catch (Exception ex)
      {
        // ALLE unerwarteten Exceptions werden hier geloggt
        //------------------------------------------
        log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
        // Rendering failures, including a ParameterException from generateXLS, pass through here
        // unchanged.
        throw ex;
      }      
      // Alles erfolgreich abgearbeitet; 
      // beende den REPORT erfolgreich
      //------------------------------------------
    } 
    catch (Exception e)
    {
      // ALLE unerwarteten Exceptions werden hier geloggt
      //------------------------------------------
      log.error("Fehler: " + e);
      // Every failure reaches the caller, and no partial stream is returned.
      throw e;
    }
    // Reached only when every step succeeded. The caller takes the report bytes from this stream,
    // for example with toByteArray.
    log.debug("Rückgabeparameter <- " + valueOut);
    return valueOut;
  }

  /**
   * function generate Report
   */  
  public ByteArrayOutputStream generateXLS(Object obj
                                          ,XlsReportRowVO[] item
                                          ,String art
                                          ,AuswertungErweiterungObject erweiterungObject
                                          ,Session sess) throws ParameterException, Exception
  {
    // Any caller that already holds an Xlsreport and its row array can call this directly, without
    // going through createXLS.
    log.debug("Methodenbeginn");

    log.debug("Methodenparameter -> obj: " + obj);
    log.debug("Methodenparameter -> item: " + item);
    log.debug("Methodenparameter -> art: " + art);
    log.debug("Methodenparameter -> erweiterungObject: " + erweiterungObject);
    log.debug("Methodenparameter -> sess: " + sess);

    // Unlike createXLS, this method also rejects a null item array. An empty array passes and
    // yields headings and criteria with no data rows.
    if (obj == null || item == null || BasicFunktionBean.isEmpty(art) || erweiterungObject == null || sess == null)
    { 	  
      // Thrown before the try block, so only this warning is logged for it.
      log.warn("Methodenparameter obj ("+obj+"), item ("+item+"), art ("+art+"), erweiterungObject ("+erweiterungObject+") oder sess ("+sess+") nicht korrekt");
      throw new ParameterException("Methodenparameter obj ("+obj+"), item ("+item+"), art ("+art+"), erweiterungObject ("+erweiterungObject+") oder sess ("+sess+") nicht korrekt");
    }

    // Initialisierungen
    //------------------------------------------   
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Used only by the XML branch, to turn the finished JDOM document into bytes.
    XMLBean xmlBean = new XMLBean();
    
    Vector formats = new Vector(1,1);
    Xlsreport xlsreport = null;
    
    // The CSV branch builds its entire output in this String before any byte is written.
    String csvString = null;
    
    // Used only by the XML branch. document wraps root, ueberElement holds the current child of
    // root, and oberknotenElement holds the grandchild being filled.
    Document document = null;
    Element root = null;
    Element ueberElement = null;
    Element oberknotenElement  = null;
    
    // value holds the looked-up text of a single-value criterion and values holds that of a list
    // criterion. Each criteria block overwrites them in turn, in every format.
    String value = null;
    String[] values = null;
    
    // Erzeuge das Report-Objekt
    //------------------------------------------
    try 
    {
      // obj must be an Xlsreport, otherwise this cast fails and the outer catch logs and rethrows
      // the error.
      xlsreport = (Xlsreport)obj;
    
      // Initialisierungen
      //------------------------------------------
      int rownum = 0;
      // zeilen is the number of data rows the current loop pass will write. It starts at
      // item.length, and the XLS branch lowers it whenever a new sheet begins.
      int zeilen = 0;
      
      short cellnum = 0;
      // The column count is narrowed to short because the cell index taken by createCell here is a
      // short. The loops over columns rely on the count staying at or below 32767.
      short spalten = (short)xlsreport.getColumnsCount();
      // In the XLS branch, startRow first marks the sheet row where data begins and later the next
      // free row of the criteria block.
      int startRow = 0;     
      
    
      // ------------------------------------------------------------------------
      // generiere XLS-File
      // ------------------------------------------------------------------------  
      if (ART_XLS.equals(art))
      {
      
        // Failures while building the workbook are logged here and again by the outer catch of
        // this method.
        try 
        { 
          
          
        
          // Initialisierungen
          //------------------------------------------   
          zeilen = item.length;
          // tab is the index of the sheet being written: 0 for the first sheet, raised by one at
          // each sheet change, and also used as the suffix in follow-up sheet names.
          int tab = 0;
          
          // The binary HSSF workbook limits a sheet to 65536 rows, which is why the data loop
          // below may start further sheets.
          HSSFWorkbook wb = new HSSFWorkbook();      
          HSSFSheet s = wb.createSheet();
          s.getPrintSetup().setPaperSize((short)9); // A4 PaperSize
          
          // r and c point at the row and cell being filled, and both are reassigned for every row
          // and cell.
          HSSFRow r = null;
          HSSFCell c = null;
          
          
          // The first sheet takes the report's page name from the definition without any suffix.
          wb.setSheetName(tab,BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(xlsreport.getPagename()))); 
          
          HSSFFont f1 = wb.createFont();
          f1.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
          // Both fonts are 8 pt, so bold alone tells intro and heading text (cs1) apart from data
          // text (cs2).
          f1.setFontHeightInPoints((short)8);
  
          HSSFFont f2 = wb.createFont();          
          f2.setFontHeightInPoints((short)8);
  
          // cs1 is applied to every non-data cell: the intro rows, the headings on each sheet and
          // the criteria at the end.
          HSSFCellStyle cs1 = wb.createCellStyle();
          cs1.setFont(f1);
          
          
          
          
          HSSFCellStyle cs2 = wb.createCellStyle();
          cs2.setFont(f2);
          
          // The first sheet has a fixed intro layout: row 0 creation stamp, row 1 hint, row 2
          // blank, row 3 title, row 4 blank, row 5 column headings. startRow counts these rows and
          // ends at 6.
          r = s.createRow(startRow); 
          // Each createRow in the intro block is followed by startRow++, so after every step
          // startRow names the next free row.
          startRow++;
          
          // First Cell
          c = r.createCell((short)0);
          // This creation stamp is shared by all three formats: creation time as dd.MM.yyyy
          // HH:mm:ss, then the Bundesland and the user identifier of the requesting user.
          // getUserObject() must not be null here.
          c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(erweiterungObject.getErzeugungAm(),"dd.MM.yyyy HH:mm:ss"))) + " - Bundesland: "+BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(erweiterungObject.getUserObject().getLandDB())) + " - User: "+ BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(erweiterungObject.getUserObject().getBenkenn()))))); 
          c.setCellStyle(cs1);
          c = null;
         
          // NextRow
          r = s.createRow(startRow); 
          startRow++;
          
          // First Cell
          c = r.createCell((short)0);
          // The hint points readers to the criteria block written after the data rows at the
          // bottom of the sheet.
          c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Die gewählten Auswahlkriterien finden Sie am Ende unterhalb der Ergebnisliste"))));
          c.setCellStyle(cs1);
          c = null;

          // NextRow
          r = s.createRow(startRow); 
          startRow++;
          
          // First Cell
          c = r.createCell((short)0);
          // Rows 2 and 4 each get an empty styled cell, so the rows exist and separate the stamp
          // from the title and the title from the headings.
          c.setCellValue(new HSSFRichTextString("")); 
          c.setCellStyle(cs1);
          c = null;
          
          // NextRow
          r = s.createRow(startRow); 
          startRow++;
          
          // First Cell
          c = r.createCell((short)0);
          
          // With a filter year set, the title reads "<title> für das Berichtsjahr <year>". Without
          // one, the plain title is written.
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterJahr())) 
          {
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringEmpty(xlsreport.getTitle()) + " für das Berichtsjahr "+ BasicFunktionBean.changeStringEmpty(erweiterungObject.getFilterJahr()))));
          }
          else
          {
            // Without a filter year, the title alone is written through changeStringNull. The year
            // branch above uses changeStringEmpty on both the title and the year instead.
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(xlsreport.getTitle())))); 
          }
          c.setCellStyle(cs1);
          c = null;
  
          // NextRow
          r = s.createRow(startRow); 
          startRow++;
          
          // First Cell
          c = r.createCell((short)0);
          c.setCellValue(new HSSFRichTextString("")); 
          c.setCellStyle(cs1);
          c = null;
  
          // NextRow
          r = s.createRow(startRow); 
          // This is row 5, the heading row, and r keeps pointing at it while the loop below fills
          // one cell per column.
          startRow++;
          
          // Create a row and put some cells in it. Rows are 0 based.
          for (cellnum = 0; cellnum < spalten; cellnum++) 
          {
            // Headings come from the report definition, one per column, so getColumns() must hold
            // at least spalten entries.
            final int j = cellnum;
            // header
            c = null;
            c = r.createCell(cellnum);
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(xlsreport.getColumns()[j].getHeadline()))));
            c.setCellStyle(cs1);                 
          }
          // i indexes item across all sheets, while rownum only counts rows on the current sheet.
          // The two stay equal on the first sheet and part ways after the first sheet change.
          int i=0;
          // write
          
          for (rownum = 0; rownum < zeilen; rownum++) 
          {
            
            // An .xls sheet holds at most 65536 rows, so once the next sheet row would pass 65535
            // the remaining data continues on a new sheet. rownum restarts at 0, while i keeps
            // counting through item, and zeilen becomes the number of rows still to write.
            if (rownum + startRow > 65535)
            {
              // new Worksheet
              tab++;
              
              // Dropping the reference does not remove the full sheet. It stays in the workbook,
              // and only further writes go to the new one.
              s = null;
              s = wb.createSheet();
              s.getPrintSetup().setPaperSize((short)9); // A4 PaperSize
              
              // Resetting rownum to 0 lets the heading check just below fire for this new sheet.
              rownum = 0;
              // With 70000 rows, the first sheet takes rownum 0 to 65529 in sheet rows 6 to 65535.
              // At rownum 65530 the check fires with i also at 65530, so zeilen becomes 70000 -
              // 65530 = 4470. The second sheet then receives item rows 65530 to 69999 in its sheet
              // rows 1 to 4470.
              zeilen = item.length-i; // set new counter
              
              // Follow-up sheets are named "<pagename> - <n>", where n is the sheet index starting
              // at 1.
              wb.setSheetName(tab,BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(xlsreport.getPagename())) + " - " + tab);
              
            }
            
            // Every sheet after the first repeats the column headings in row 0 and starts its data
            // at row 1. The title block and creation stamp appear only on the first sheet.
            if (tab > 0 && rownum == 0)
            {
              // new page
              // recreate header-row
              startRow = 0;
              
              r = s.createRow(startRow); 
              startRow++;
  
              for (cellnum = 0; cellnum < spalten; cellnum++) 
              {
                final int j = cellnum;
                // header
                c = null;
                c = r.createCell(cellnum);
                c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(xlsreport.getColumns()[j].getHeadline()))));
                c.setCellStyle(cs1);  
              }
            }
          
            // Data rows sit below the intro block. On the first sheet startRow is 6 at this point,
            // so item[0] lands in sheet row 6, item[1] in row 7, and so on.
            r = s.createRow(rownum + startRow);
            // cellnum is shared with the heading loops, so it must be reset here before this row's
            // cells are placed.
            cellnum = 0;
            
            // Each row must carry at least getColumnsCount() cells in column order, because cells
            // are looked up by the column index j.
            for (int j=0;j<xlsreport.getColumnsCount();j++)
            {
              HSSFDataFormat df = null;
              HSSFCellStyle cs3 = null;
              
              for (int k=0;k<formats.size();k++)
              {
                if (formats.get(k) != null)
                {
                  df = wb.createDataFormat();
                  
                	if (((HSSFCellStyle)formats.get(k)).getDataFormat() == df.getFormat(item[i].getXlsReportCellVO()[j].getFormat()))
                  {
                	  cs3 = (HSSFCellStyle)formats.get(k);
                  }
                  else
                  {
                    cs3 = wb.createCellStyle();
                    cs3.setFont(f2);
                    cs3.setDataFormat(df.getFormat(item[i].getXlsReportCellVO()[j].getFormat()));
                    formats.add(cs3);
                  }
                }
              }            
              // The post-increment places the cell for column j at position j, because cellnum
              // starts at 0 and rises once per column. The type checks that follow upper-case the
              // cell's type first, so "date" and "Date" both match DATE. A cell with a null type
              // fails with a NullPointerException and aborts the report.
              c = r.createCell(cellnum++);
              
              // Get the Data-Type
              //-----------------------------------------------------------------------------------------------------
              if (REPORT_DATATYPE_STRING.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                // A null value falls back to the cell's default value. This default is written as
                // text, even in numeric columns.
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // A value that is not a String fails this cast with a ClassCastException, which
                  // aborts the whole report rather than just this cell.
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(((String) item[i].getXlsReportCellVO()[j].getValue())))));
                }
                else
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())))); 
                }
              }
              else if (REPORT_DATATYPE_DATE.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  
                  // Date, time and timestamp values become formatted text, not date cells, using
                  // the cell's own format pattern. The value must be a java.util.Date,
                  // java.sql.Time or java.sql.Timestamp respectively, or the cast fails.
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat((java.util.Date)item[i].getXlsReportCellVO()[j].getValue(),item[i].getXlsReportCellVO()[j].getFormat())))));
                }
                else
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())))); 
                }
              }
              else if (REPORT_DATATYPE_TIME.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // TIME values go through timetoString, a separate helper from the DATE path,
                  // again with the cell's own format pattern.
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.timetoString((java.sql.Time)item[i].getXlsReportCellVO()[j].getValue(),item[i].getXlsReportCellVO()[j].getFormat())))));
                }
                else
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue()))));
                }
              }
              else if (REPORT_DATATYPE_TIMESTAMP.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // TIMESTAMP values go through timestamptoString. A java.sql.Timestamp would also
                  // pass the DATE cast above, since it extends java.util.Date, but there it would
                  // be formatted by datetoStringformat instead.
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.timestamptoString((java.sql.Timestamp)item[i].getXlsReportCellVO()[j].getValue(),item[i].getXlsReportCellVO()[j].getFormat())))));
                }
                else
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue()))));
                }
              }
              else if (REPORT_DATATYPE_DOUBLE.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // Numeric types become numeric cells. The value must be exactly the wrapper
                  // class the type names, so for example an Integer in a DOUBLE column fails the
                  // cast.
                  c.setCellValue(((Double)item[i].getXlsReportCellVO()[j].getValue()).doubleValue());
                }
                else
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue()))));
                }            
              } 
              else if (REPORT_DATATYPE_FLOAT.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // setCellValue stores a double, so the float's binary rounding carries over:
                  // 0.1f is stored as 0.10000000149011612.
                  c.setCellValue(((Float)item[i].getXlsReportCellVO()[j].getValue()).floatValue());
                }
                else
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue()))));
                }            
              }  
              else if (REPORT_DATATYPE_LONG.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // setCellValue takes a double, so long values above 2^53 (9007199254740992) are
                  // rounded to the nearest representable double.
                  c.setCellValue(((Long)item[i].getXlsReportCellVO()[j].getValue()).longValue());
                }
                else
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue()))));
                }            
              } 
              else if (REPORT_DATATYPE_INT.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // Integer and Short values widen to double without any loss of precision.
                  c.setCellValue(((Integer)item[i].getXlsReportCellVO()[j].getValue()).intValue());
                }
                else
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue()))));
                }            
              } 
              else if (REPORT_DATATYPE_SHORT.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {      
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  c.setCellValue(((Short)item[i].getXlsReportCellVO()[j].getValue()).shortValue());
                }
                else
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue()))));
                }            
              }
              else 
              {
                // Unknown type names are handled like STRING, so the value must still be a String.
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(((String) item[i].getXlsReportCellVO()[j].getValue())))));
                }
                else
                {
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())))); 
                }          
              } 
              // A cell with no matching format style falls back to the plain 8-point data style.
              if (cs3 != null)
              {
                c.setCellStyle(cs3);
              }
              else
              {
                // cs2 is shared by every data cell that gets no format style, so changing it
                // restyles all such cells at once.
                c.setCellStyle(cs2);  
              }
              c = null;
            }
            // i advances once per written row, including the row written right after a sheet
            // change.
            i++;
          }     
  
          // The criteria go on whichever sheet is current here. After a sheet change, rownum and
          // startRow describe the last sheet, so the block lands below that sheet's final data row
          // and not on the first sheet.
          r = null;  
          // The criteria block starts two rows below the last data row. With 10 data rows on the
          // first sheet, data fills rows 6 to 15 and startRow becomes 10 + 1 + 6 = 17, so row 16
          // stays empty.
          startRow = rownum + 1 + startRow;
          
          // NextRow
          r = s.createRow(startRow); 
          startRow++;
          
          // First Cell
          c = r.createCell((short)0);
          c.setCellValue(new HSSFRichTextString("")); 
          c.setCellStyle(cs1);
          c = null;
          
          // NextRow
          r = s.createRow(startRow); 
          startRow++;
          
          // First Cell
          c = r.createCell((short)0);
          c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Auswahlkriterien"))));
          c.setCellStyle(cs1);
          c = null;
          
          // NextRow
          // Jahr
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterJahr()))
          {
            
            // First Cell
            r = s.createRow(startRow); 
            c = r.createCell((short)0);
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Berichtsjahr")))); 
            c.setCellStyle(cs1);
            c = null;
          
            // NextRow
            r = s.createRow(startRow); 
            startRow++;
            
            c = r.createCell((short)1);
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(erweiterungObject.getFilterJahr())))); 
            c.setCellStyle(cs1);
            c = null;
          }
          
          // filterBehnr
          if (erweiterungObject.getFilterBehnr() != null && erweiterungObject.getFilterBehnr().length > 0)
          {
            // The session lookup runs only when a raw selection exists. What gets printed is its
            // result, and entries that come back empty are skipped.
            values = erweiterungObject.getFilterBehnr(sess);
          
            if (values != null && values.length > 0)
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Zuständige Behörde")))); 
              c.setCellStyle(cs1);              
              c = null;
              
              for (int j=0;j<values.length;j++) 
              {              
                // Empty looked-up entries are skipped without advancing startRow, so the remaining
                // values fill consecutive rows with no gaps.
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // NextRow
                  r = s.createRow(startRow); 
                  startRow++;
                  
                  // Each list value gets its own row with the text in column 1, so a criterion
                  // with three non-empty values uses three rows.
                  c = r.createCell((short)1);
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])))); 
                  c.setCellStyle(cs1);
                  c = null;
                }
              }
            }
          }
    
          // filterNrprtr
          if (erweiterungObject.getFilterNrprtr() != null && erweiterungObject.getFilterNrprtr().length > 0)
          {
            // The lookup depends on the caller's session still being usable. A failure here aborts
            // the report after all data rows have already been built in memory.
            values = erweiterungObject.getFilterNrprtr(sess);
          
            if (values != null && values.length > 0)
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("PRTR-Haupttätigkeit")))); 
              c.setCellStyle(cs1);              
              c = null;
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // NextRow
                  r = s.createRow(startRow); 
                  startRow++;
                  
                  c = r.createCell((short)1);
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])))); 
                  c.setCellStyle(cs1);
                  c = null;
                }
              }
            }
          }  
    
          // filterAbfrart
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterAbfrart())) 
          {
            // Single-value filters follow the same two steps: the raw value must be set, and the
            // session lookup must return text before anything is written.
            value = erweiterungObject.getFilterAbfrart(sess);
            // A non-empty raw value can still resolve to empty text, and in that case the
            // criterion is left out entirely.
            if (BasicFunktionBean.isNotEmpty(value))
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Abfrage für")))); 
              c.setCellStyle(cs1);
              c = null;
              
              // NextRow
              r = s.createRow(startRow); 
              startRow++;
              
              c = r.createCell((short)1);
              // Single-value criteria use one row, with the looked-up text in column 1.
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)))); 
              c.setCellStyle(cs1);
              c = null;        
            }
          }
    
          // filterMedium
          if (erweiterungObject.getFilterMedium() != null && erweiterungObject.getFilterMedium().length > 0)
          {
            values = erweiterungObject.getFilterMedium(sess);
          
            if (values != null && values.length > 0)
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Medium")))); 
              c.setCellStyle(cs1);              
              c = null;
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // NextRow
                  r = s.createRow(startRow); 
                  startRow++;
                  
                  c = r.createCell((short)1);
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])))); 
                  c.setCellStyle(cs1);
                  c = null;
                }
              }
            } 
          }
    
          // filterStoffnr
          if (erweiterungObject.getFilterStoffnr() != null && erweiterungObject.getFilterStoffnr().length > 0)
          {
            values = erweiterungObject.getFilterStoffnr(sess);
          
            if (values != null && values.length > 0)
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Schadstoff")))); 
              c.setCellStyle(cs1);              
              c = null;
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // NextRow
                  r = s.createRow(startRow); 
                  startRow++;
                  
                  c = r.createCell((short)1);
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])))); 
                  c.setCellStyle(cs1);
                  c = null;
                }
              }
            }
          }  
    
          // filterJfracht
          if (erweiterungObject.getFilterJfracht() != null && erweiterungObject.getFilterJfracht().length > 0)
          {
            values = erweiterungObject.getFilterJfracht(sess);
          
            if (values != null && values.length > 0)
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Schwellenwerte")))); 
              c.setCellStyle(cs1);              
              c = null;
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // NextRow
                  r = s.createRow(startRow); 
                  startRow++;
                  
                  c = r.createCell((short)1);
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])))); 
                  c.setCellStyle(cs1);
                  c = null;
                }
              }
            }
          }  
    
          // filterIsGeheimk
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterIsGeheimk())) 
          {
            // First Cell
            r = s.createRow(startRow); 
            c = r.createCell((short)0);
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Kein Schutzgrund")))); 
            c.setCellStyle(cs1);
            c = null;
            
            // NextRow
            r = s.createRow(startRow); 
            startRow++;
            
            c = r.createCell((short)1);
            // The stored flag text is parsed by booleanValueDB and turned back into display text
            // by booleanValue. No session lookup is involved, and the criterion appears whenever
            // the raw flag is non-empty.
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.booleanValue(BasicFunktionBean.booleanValueDB(BasicFunktionBean.changeStringNull(erweiterungObject.getFilterIsGeheimk())))))); 
            c.setCellStyle(cs1);
            c = null;
          }
    
          // filterGeheimk
          if (erweiterungObject.getFilterGeheimk() != null && erweiterungObject.getFilterGeheimk().length > 0)
          {
            values = erweiterungObject.getFilterGeheimk(sess);
          
            if (values != null && values.length > 0)
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Schutzgrund")))); 
              c.setCellStyle(cs1);              
              c = null;
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // NextRow
                  r = s.createRow(startRow); 
                  startRow++;
                  
                  c = r.createCell((short)1);
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])))); 
                  c.setCellStyle(cs1);
                  c = null;
                }
              }
            }
          }  
    
          // filterBearb
          if (erweiterungObject.getFilterBearb() != null && erweiterungObject.getFilterBearb().length > 0)
          {
            values = erweiterungObject.getFilterBearb(sess);
          
            if (values != null && values.length > 0)
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Bearbeitungsstatus")))); 
              c.setCellStyle(cs1);              
              c = null;
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // NextRow
                  r = s.createRow(startRow); 
                  startRow++;
                  
                  c = r.createCell((short)1);
                  c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])))); 
                  c.setCellStyle(cs1);
                  c = null;
                }
              }
            }
          }
    
          // filterAbgabeleVon
          if (erweiterungObject.getFilterAbgabeleVon() != null)
          {
            // First Cell
            r = s.createRow(startRow); 
            // The date bounds are printed straight from the filter object, unlike most criteria.
            // Each bound appears only when it is set, independently of the other.
            c = r.createCell((short)0);
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Letzte Abgabe von")))); 
            c.setCellStyle(cs1);
            c = null;
            
            // NextRow
            r = s.createRow(startRow); 
            startRow++;
            
            c = r.createCell((short)1);
            // Date bounds are printed as dd.MM.yyyy without a time part, unlike the creation
            // stamp.
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(erweiterungObject.getFilterAbgabeleVon(),"dd.MM.yyyy"))))); 
            c.setCellStyle(cs1);
            c = null;
          }
    
          // filterAbgabeBis
          if (erweiterungObject.getFilterAbgabeleBis() != null)
          {
            // First Cell
            r = s.createRow(startRow); 
            c = r.createCell((short)0);
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Letzte Abgabe bis")))); 
            c.setCellStyle(cs1);
            c = null;
            
            // NextRow
            r = s.createRow(startRow); 
            startRow++;
            
            c = r.createCell((short)1);
            c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(erweiterungObject.getFilterAbgabeleBis(),"dd.MM.yyyy"))))); 
            c.setCellStyle(cs1);
            c = null;
          }
    
          // filterFreisl
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterFreisl())) 
          {
            value = erweiterungObject.getFilterFreisl(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Freisetzung Luft")))); 
              c.setCellStyle(cs1);
              c = null;
              
              // NextRow
              r = s.createRow(startRow); 
              startRow++;
              
              c = r.createCell((short)1);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)))); 
              c.setCellStyle(cs1);
              c = null;        
            }
          }
    
          // filterVerbw
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterVerbw())) 
          {
            value = erweiterungObject.getFilterVerbw(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Verbringung Abwasser")))); 
              c.setCellStyle(cs1);
              c = null;
              
              // NextRow
              r = s.createRow(startRow); 
              startRow++;
              
              c = r.createCell((short)1);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)))); 
              c.setCellStyle(cs1);
              c = null;        
            }
          }
    
          // filterFreisw
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterFreisw())) 
          {
            // Water release comes after wastewater transfer here, and the CSV and XML branches
            // keep the same sequence.
            value = erweiterungObject.getFilterFreisw(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Freisetzung Wasser")))); 
              c.setCellStyle(cs1);
              c = null;
              
              // NextRow
              r = s.createRow(startRow); 
              startRow++;
              
              c = r.createCell((short)1);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)))); 
              c.setCellStyle(cs1);
              c = null;        
            }
          }
          
          // filterVerba
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterVerba())) 
          {
            value = erweiterungObject.getFilterVerba(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Verbringung gefährl. Abfall")))); 
              c.setCellStyle(cs1);
              c = null;
              
              // NextRow
              r = s.createRow(startRow); 
              startRow++;
              
              c = r.createCell((short)1);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)))); 
              c.setCellStyle(cs1);
              c = null;        
            }
          }
    
          // Frei Boden
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterFreisb())) 
          {
            value = erweiterungObject.getFilterFreisb(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Freisetzung Boden")))); 
              c.setCellStyle(cs1);
              c = null;
              
              // NextRow
              r = s.createRow(startRow); 
              startRow++;
              
              c = r.createCell((short)1);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)))); 
              c.setCellStyle(cs1);
              c = null;        
            }
          }
            
          // Filter verbang
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterVerbang())) 
          {
            value = erweiterungObject.getFilterVerbang(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              // First Cell
              r = s.createRow(startRow); 
              c = r.createCell((short)0);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Verbringung nicht gefährl. Abfall")))); 
              c.setCellStyle(cs1);
              c = null;
              
              // NextRow
              r = s.createRow(startRow); 
              startRow++;
              
              c = r.createCell((short)1);
              c.setCellValue(new HSSFRichTextString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)))); 
              c.setCellStyle(cs1);
              c = null;        
            }
          }
          
          // The whole workbook is built in memory first and written in one go. Closing a
          // ByteArrayOutputStream has no effect, so the caller can still read the bytes.
          wb.write(out);
          out.close();
                
          // Alles erfolgreich abgearbeitet; 
          // beende den REPORT erfolgreich
          //------------------------------------------   
        }
        catch (Exception ex)
        {
          // ALLE unerwarteten Exceptions werden hier geloggt
          //------------------------------------------
          log.error("Fehler: " + ex);
          // Rethrown so that the outer catch of this method logs it again before it reaches
          // createXLS or another caller.
          throw ex;
        }
      }
      // ------------------------------------------------------------------------
      // generiere CSV-File
      // ------------------------------------------------------------------------ 
      else if (ART_CSV.equals(art))
      {        
        
        try 
        { 
        
          // Initialisierungen
          //------------------------------------------   
          zeilen = item.length;
           
          // The CSV follows the sheet's layout line by line: stamp, hint, blank line, title, blank
          // line, headings, data, blank line, criteria.
          csvString = CSV_MASK_STRING;
          
          // This is the same creation stamp as row 0 of the XLS output.
          csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(erweiterungObject.getErzeugungAm(),"dd.MM.yyyy HH:mm:ss"))) + " - Bundesland: "+BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(erweiterungObject.getUserObject().getLandDB())) + " - User: "+ BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(erweiterungObject.getUserObject().getBenkenn()))) + CSV_NEWLINE;
          csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Die gewählten Auswahlkriterien finden Sie am Ende unterhalb der Ergebnisliste")) + CSV_NEWLINE;

          // zeile leerzeichen
          csvString = csvString + "" + CSV_NEWLINE;
    
          // erste
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterJahr())) 
          {
            csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringEmpty(xlsreport.getTitle()) + " für das Berichtsjahr "+ BasicFunktionBean.changeStringEmpty(erweiterungObject.getFilterJahr())) + CSV_NEWLINE;
          }
          else
          {
            csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(xlsreport.getTitle())) + CSV_NEWLINE; 
          }          
          // After this blank line, the heading line is the sixth line of the text, so data
          // normally starts on line seven. An importer has to skip the intro lines first.
          csvString = csvString + "" + CSV_NEWLINE;
          
          // header
          for (cellnum = 0; cellnum < spalten; cellnum++) 
          {
            final int j = cellnum;
            
            // header
            csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(xlsreport.getColumns()[j].getHeadline())) + CSV_NEXTVALUE;           
          }
          // Each heading is followed by a separator, so every CSV line ends with a trailing ';'.
          // With columns A and B the heading line is "A;B;\n", and data lines follow the same
          // pattern.
          csvString = csvString + CSV_NEWLINE;
          
          int i=0;
          // write
          for (rownum = 0; rownum < zeilen; rownum++) 
          {
            // The CSV branch has no row limit, so i simply follows rownum.
            i = rownum;      
            
            for (int j=0;j<xlsreport.getColumnsCount();j++)
            {
              // Get the Data-Type
              //-----------------------------------------------------------------------------------------------------
              if (REPORT_DATATYPE_STRING.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  csvString = csvString + CSV_MASK_STRING + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(((String) item[i].getXlsReportCellVO()[j].getValue()))) + CSV_MASK_STRING + CSV_NEXTVALUE;
                }
                else
                {
                  csvString = csvString + CSV_MASK_STRING + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())) + CSV_MASK_STRING + CSV_NEXTVALUE;
                }
              }
              else if (REPORT_DATATYPE_DATE.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // Dates use the same datetoStringformat call and pattern as the XLS cell, so
                  // both formats show the same text for the same value.
                  csvString = csvString + CSV_MASK_STRING + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat((java.util.Date)item[i].getXlsReportCellVO()[j].getValue(),item[i].getXlsReportCellVO()[j].getFormat()))) + CSV_MASK_STRING + CSV_NEXTVALUE;
                }
                else
                {
                  csvString = csvString + CSV_MASK_STRING + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())) + CSV_MASK_STRING + CSV_NEXTVALUE;
                }
              }
              else if (REPORT_DATATYPE_TIME.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  csvString = csvString + CSV_MASK_STRING + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.timetoString((java.sql.Time)item[i].getXlsReportCellVO()[j].getValue(),item[i].getXlsReportCellVO()[j].getFormat()))) + CSV_MASK_STRING + CSV_NEXTVALUE;
                }
                else
                {
                  csvString = csvString + CSV_MASK_STRING + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())) + CSV_MASK_STRING + CSV_NEXTVALUE;
                }
              }
              else if (REPORT_DATATYPE_TIMESTAMP.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  csvString = csvString + CSV_MASK_STRING + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.timestamptoString((java.sql.Timestamp)item[i].getXlsReportCellVO()[j].getValue(),item[i].getXlsReportCellVO()[j].getFormat()))) + CSV_MASK_STRING + CSV_NEXTVALUE;
                }
                else
                {
                  csvString = csvString + CSV_MASK_STRING + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())) + CSV_MASK_STRING + CSV_NEXTVALUE;
                }
              }
              else if (REPORT_DATATYPE_DOUBLE.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // Numbers go through convertPointToComma with the cell's format pattern and,
                  // unlike text values, are not framed by CSV_MASK_STRING.
                  csvString = csvString + BasicFunktionBean.convertPointToComma(((Double)item[i].getXlsReportCellVO()[j].getValue()).doubleValue(),item[i].getXlsReportCellVO()[j].getFormat()) + CSV_NEXTVALUE;                
                }
                else
                {
                  // A missing number is replaced by the default value, also without
                  // CSV_MASK_STRING.
                  csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())) +  CSV_NEXTVALUE;                  
                }            
              } 
              else if (REPORT_DATATYPE_FLOAT.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // Float, long, int and short values also go through convertPointToComma with the
                  // cell's format pattern, each after its own unboxing call.
                  csvString = csvString + BasicFunktionBean.convertPointToComma(((Float)item[i].getXlsReportCellVO()[j].getValue()).floatValue(),item[i].getXlsReportCellVO()[j].getFormat()) + CSV_NEXTVALUE; 
                }
                else
                {
                  csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())) +  CSV_NEXTVALUE;  
                }            
              }  
              else if (REPORT_DATATYPE_LONG.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  csvString = csvString + BasicFunktionBean.convertPointToComma(((Long)item[i].getXlsReportCellVO()[j].getValue()).longValue(),item[i].getXlsReportCellVO()[j].getFormat()) + CSV_NEXTVALUE;
                }
                else
                {
                  csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())) +  CSV_NEXTVALUE;  
                }            
              } 
              else if (REPORT_DATATYPE_INT.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  csvString = csvString + BasicFunktionBean.convertPointToComma(((Integer)item[i].getXlsReportCellVO()[j].getValue()).intValue(),item[i].getXlsReportCellVO()[j].getFormat()) + CSV_NEXTVALUE;
                }
                else
                {
                  csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())) +  CSV_NEXTVALUE; 
                }            
              } 
              else if (REPORT_DATATYPE_SHORT.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {      
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  csvString = csvString + BasicFunktionBean.convertPointToComma(((Short)item[i].getXlsReportCellVO()[j].getValue()).shortValue(),item[i].getXlsReportCellVO()[j].getFormat()) + CSV_NEXTVALUE;
                }
                else
                {
                  csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())) +  CSV_NEXTVALUE;    
                }            
              }
              else 
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // Type names outside the nine constants print the value as text, just as in the
                  // workbook.
                  csvString = csvString + CSV_MASK_STRING + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(((String) item[i].getXlsReportCellVO()[j].getValue()))) + CSV_MASK_STRING + CSV_NEXTVALUE;                
                }
                else
                {
                  csvString = csvString + CSV_MASK_STRING + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())) + CSV_MASK_STRING + CSV_NEXTVALUE; 
                }          
              } 
            }
          
            // Each data row ends after its last value and the trailing separator.
            csvString = csvString + CSV_NEWLINE;
          }  
          
          // A blank line separates the data from the criteria block.
          csvString = csvString + CSV_NEWLINE;

          // zuletzt auswahlkriterien
          csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Auswahlkriterien")) + "" + CSV_NEWLINE;

          // Jahr
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterJahr()))
          {
            // Criteria lines take the form "Label: value". List filters put ';' after each value,
            // the same separator the data lines use.
            csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Berichtsjahr: "));
            // The year comes straight from the filter object, with no session lookup.
            csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(erweiterungObject.getFilterJahr())) + "" + CSV_NEWLINE;
          }
          
          // filterBehnr
          if (erweiterungObject.getFilterBehnr() != null && erweiterungObject.getFilterBehnr().length > 0)
          {
            values = erweiterungObject.getFilterBehnr(sess);
          
            if (values != null && values.length > 0)
            {
              // Only non-empty looked-up values are appended, so the line may end right after the
              // label if all of them are empty.
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Zuständige Behörde: "));
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // With two non-empty lookups X and Y, the whole line reads "Zuständige Behörde:
                  // X;Y;" followed by a newline.
                  csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])) + "" + CSV_NEXTVALUE;
                }
              }
              csvString = csvString + CSV_NEWLINE;
            }
          }
    
          // filterNrprtr
          if (erweiterungObject.getFilterNrprtr() != null && erweiterungObject.getFilterNrprtr().length > 0)
          {
            values = erweiterungObject.getFilterNrprtr(sess);
          
            if (values != null && values.length > 0)
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("PRTR-Haupttätigkeit: "));
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])) + "" + CSV_NEXTVALUE;
                }
              }
              csvString = csvString + CSV_NEWLINE;
            }
          }  
    
          // filterAbfrart
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterAbfrart())) 
          {
            value = erweiterungObject.getFilterAbfrart(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Abfrage für: "));
              // A single-value criterion takes one line: "Abfrage für: " followed by the looked-up
              // text.
              csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)) + "" + CSV_NEWLINE;
            }
          }
    
          // filterMedium
          if (erweiterungObject.getFilterMedium() != null && erweiterungObject.getFilterMedium().length > 0)
          {
            values = erweiterungObject.getFilterMedium(sess);
          
            if (values != null && values.length > 0)
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Medium: "));
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])) + "" + CSV_NEXTVALUE;
                }
              }
              csvString = csvString + CSV_NEWLINE;
            }
          }
    
          // filterStoffnr
          if (erweiterungObject.getFilterStoffnr() != null && erweiterungObject.getFilterStoffnr().length > 0)
          {
            values = erweiterungObject.getFilterStoffnr(sess);
          
            if (values != null && values.length > 0)
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Schadstoff: "));
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])) + "" + CSV_NEXTVALUE;
                }
              }
              csvString = csvString + CSV_NEWLINE;
            }
          }  
    
          // filterJfracht
          if (erweiterungObject.getFilterJfracht() != null && erweiterungObject.getFilterJfracht().length > 0)
          {
            values = erweiterungObject.getFilterJfracht(sess);
          
            if (values != null && values.length > 0)
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Schwellenwerte: "));
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])) + "" + CSV_NEXTVALUE;
                }
              }
              csvString = csvString + CSV_NEWLINE;
            }
          }  
    
          // filterIsGeheimk
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterIsGeheimk())) 
          {
            // The flag text comes straight from the filter object and is converted as in the
            // workbook, with no session lookup.
            csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Kein Schutzgrund: "));
            csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.booleanValue(BasicFunktionBean.booleanValueDB(BasicFunktionBean.changeStringNull(erweiterungObject.getFilterIsGeheimk())))) + "" + CSV_NEWLINE;
          }
    
          // filterGeheimk
          if (erweiterungObject.getFilterGeheimk() != null && erweiterungObject.getFilterGeheimk().length > 0)
          {
            values = erweiterungObject.getFilterGeheimk(sess);
          
            if (values != null && values.length > 0)
            {
              // The first Schutzgrund value follows "Schutzgrund: " on the label's line, and each
              // later value begins a line of its own.
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Schutzgrund: "));
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // Here, unlike the other list filters, each value ends with a newline instead of
                  // ';'. Schutzgrund values therefore appear one per line, followed by an extra
                  // blank line.
                  csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])) + "" + CSV_NEWLINE;
                }
              }
              csvString = csvString + CSV_NEWLINE;
            }
          }  
    
          // filterBearb
          if (erweiterungObject.getFilterBearb() != null && erweiterungObject.getFilterBearb().length > 0)
          {
            values = erweiterungObject.getFilterBearb(sess);
          
            if (values != null && values.length > 0)
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Bearbeitungsstatus: "));
              
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // As with Schutzgrund, each status value gets its own line, followed by a blank
                  // line.
                  csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])) + "" + CSV_NEWLINE;
                }
              }
              csvString = csvString + CSV_NEWLINE;
            }
          }
    
          // filterAbgabeleVon
          if (erweiterungObject.getFilterAbgabeleVon() != null)
          {
            csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Letzte Abgabe von: "));
            // Both date bounds are optional and independent, so either line can appear without the
            // other.
            csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(erweiterungObject.getFilterAbgabeleVon(),"dd.MM.yyyy"))) + "" + CSV_NEWLINE;
          }
    
          // filterAbgabeBis
          if (erweiterungObject.getFilterAbgabeleBis() != null)
          {
            csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Letzte Abgabe bis: "));
            csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(erweiterungObject.getFilterAbgabeleBis(),"dd.MM.yyyy"))) + "" + CSV_NEWLINE;
          }
    
          // filterFreisl
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterFreisl())) 
          {
            value = erweiterungObject.getFilterFreisl(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Freisetzung Luft: "));
              csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)) + "" + CSV_NEWLINE;
            }
          }
    
          // filterVerbw
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterVerbw())) 
          {
            value = erweiterungObject.getFilterVerbw(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Verbringung Abwasser: "));
              csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)) + "" + CSV_NEWLINE;
            }
          }
    
          // filterFreisw
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterFreisw())) 
          {
            value = erweiterungObject.getFilterFreisw(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Freisetzung Wasser: "));
              csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)) + "" + CSV_NEWLINE;
            }
          }
    
          // filterVerba
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterVerba())) 
          {
            value = erweiterungObject.getFilterVerba(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Verbringung gefährl. Abfall: "));
              csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)) + "" + CSV_NEWLINE;
            }
          }
    
          // Frei Boden
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterFreisb())) 
          {
            value = erweiterungObject.getFilterFreisb(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Freisetzung Boden: "));
              csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)) + "" + CSV_NEWLINE;
            }
          }
            
          // Filter verbang
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterVerbang())) 
          {
            value = erweiterungObject.getFilterVerbang(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              csvString = csvString + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull("Verbringung nicht gefährl. Abfall: "));
              csvString = csvString + "" + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)) + "" + CSV_NEWLINE;
            }
          } 
          
          
          // The stamp line always contains literal text, so csvString is never empty here and the
          // write always happens.
          if (BasicFunktionBean.isNotEmpty(csvString))
          {
            // getBytes() without a charset uses the JVM's default encoding, so characters such as
            // the umlauts in "Zuständige Behörde" are encoded according to the running platform.
            out.write(csvString.getBytes());
          }
          out.close();
                
          // Alles erfolgreich abgearbeitet; 
          // beende den REPORT erfolgreich
          //------------------------------------------   
        }
        catch (Exception ex)
        {
          // ALLE unerwarteten Exceptions werden hier geloggt
          //------------------------------------------
          log.error("Fehler: " + ex);
          // As in the other branches, the failure is logged here and again by the outer catch.
          throw ex;
        }
      }
      else if (ART_XML.equals(art))
      {
        
        try 
        { 
          // Initialisierungen
          //------------------------------------------
          zeilen = item.length;
               
          // Create the root element
          root = new Element("data",Namespace.getNamespace("bube", "http://www.reports.example/bube"));
          // Only the root element carries the bube namespace. Children are created without one, so
          // they stay in no namespace and are written unprefixed.
          document = new Document(root);
          
          // creator, title and header are the first three children of the root, in that order,
          // ahead of all fields elements.
          ueberElement = new Element("creator");
          // This is the same creation stamp as in the XLS and CSV output, held in a single creator
          // element.
          ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(erweiterungObject.getErzeugungAm(),"dd.MM.yyyy HH:mm:ss"))) + " - Bundesland: "+BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(erweiterungObject.getUserObject().getLandDB())) + " - User: "+ BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(erweiterungObject.getUserObject().getBenkenn()))));
          root.addContent(ueberElement);
    
          // erste
          ueberElement = new Element("title");
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterJahr())) 
          {
            ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringEmpty(xlsreport.getTitle()) + " für das Berichtsjahr "+ BasicFunktionBean.changeStringEmpty(erweiterungObject.getFilterJahr())));
          }
          else
          {
            ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(xlsreport.getTitle()))); 
          }          
          root.addContent(ueberElement);
          
          // header
          ueberElement = new Element("header");
          // header holds one fieldheader_<n> child per column, filled with the same headline text
          // as the CSV and XLS headings.
          for (cellnum = 0; cellnum < spalten; cellnum++) 
          {
            // Heading elements are named by column index (fieldheader_0, fieldheader_1, ...),
            // matching field_0, field_1, ... inside every fields element.
            final int j = cellnum;
            
            // header
            oberknotenElement = new Element("fieldheader_"+cellnum);
            oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(xlsreport.getColumns()[j].getHeadline())));
            ueberElement.addContent(oberknotenElement);
            
          }
          root.addContent(ueberElement);
          
          int i=0;
          // write
          for (rownum = 0; rownum < zeilen; rownum++) 
          {
            
            // header
            ueberElement = new Element("fields");
            // There is one fields element per data row, added directly under the root in the order
            // of item.
            i = rownum;      
            
            for (int j=0;j<xlsreport.getColumnsCount();j++)
            {
              // A field is named by its column index, so a reader matches it to fieldheader_<j>,
              // not to the heading text.
              oberknotenElement = new Element("field_"+j);
            
              // Get the Data-Type
              //-----------------------------------------------------------------------------------------------------
              if (REPORT_DATATYPE_STRING.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                // JDOM's setText rejects characters that XML cannot carry, such as most control
                // characters, with an IllegalDataException. Such a value aborts the whole XML
                // report.
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(((String) item[i].getXlsReportCellVO()[j].getValue()))));                
                }
                else
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())));
                }
              }
              else if (REPORT_DATATYPE_DATE.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // The element holds text in the cell's own pattern rather than a typed date
                  // value.
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat((java.util.Date)item[i].getXlsReportCellVO()[j].getValue(),item[i].getXlsReportCellVO()[j].getFormat()))));                
                }
                else
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())));
                }
              }
              else if (REPORT_DATATYPE_TIME.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.timetoString((java.sql.Time)item[i].getXlsReportCellVO()[j].getValue(),item[i].getXlsReportCellVO()[j].getFormat()))));                
                }
                else
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())));
                }
              }
              else if (REPORT_DATATYPE_TIMESTAMP.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.timestamptoString((java.sql.Timestamp)item[i].getXlsReportCellVO()[j].getValue(),item[i].getXlsReportCellVO()[j].getFormat()))));                
                }
                else
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())));
                }
              }
              else if (REPORT_DATATYPE_DOUBLE.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  // Numbers use the same convertPointToComma formatting as the CSV output, so both
                  // formats show the same number text.
                  oberknotenElement.setText(BasicFunktionBean.convertPointToComma(((Double)item[i].getXlsReportCellVO()[j].getValue()).doubleValue(),item[i].getXlsReportCellVO()[j].getFormat()));
                }
                else
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())));
                }               
              } 
              else if (REPORT_DATATYPE_FLOAT.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  oberknotenElement.setText(BasicFunktionBean.convertPointToComma(((Float)item[i].getXlsReportCellVO()[j].getValue()).floatValue(),item[i].getXlsReportCellVO()[j].getFormat()));
                }
                else
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())));
                }            
              }  
              else if (REPORT_DATATYPE_LONG.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  oberknotenElement.setText(BasicFunktionBean.convertPointToComma(((Long)item[i].getXlsReportCellVO()[j].getValue()).longValue(),item[i].getXlsReportCellVO()[j].getFormat()));
                }
                else
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())));
                }             
              } 
              else if (REPORT_DATATYPE_INT.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  oberknotenElement.setText(BasicFunktionBean.convertPointToComma(((Integer)item[i].getXlsReportCellVO()[j].getValue()).intValue(),item[i].getXlsReportCellVO()[j].getFormat()));
                }
                else
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())));
                }               
              } 
              else if (REPORT_DATATYPE_SHORT.equals(item[i].getXlsReportCellVO()[j].getType().toUpperCase()))
              {      
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  oberknotenElement.setText(BasicFunktionBean.convertPointToComma(((Short)item[i].getXlsReportCellVO()[j].getValue()).shortValue(),item[i].getXlsReportCellVO()[j].getFormat()));
                }
                else
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())));
                }              
              }
              else 
              {
                if (item[i].getXlsReportCellVO()[j].getValue() != null)
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(((String) item[i].getXlsReportCellVO()[j].getValue()))));
                }
                else
                {
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(item[i].getXlsReportCellVO()[j].getDefaultvalue())));
                }          
              }
              
              // Fields are appended in column order, so field_0 is the first child of every fields
              // element.
              ueberElement.addContent(oberknotenElement);
            }
            
            root.addContent(ueberElement);
          }
    
          // Jahr
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterJahr()))
          {
            // The XML has no "Auswahlkriterien" heading. Criteria follow the last fields element
            // as searchcritiera_* elements, in the same order as in CSV and XLS.
            ueberElement = new Element("searchcritiera_Jahr");
            // Jahr is a single plain element filled straight from the filter, while list criteria
            // get a wrapper element with indexed children.
            ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(erweiterungObject.getFilterJahr())));
            root.addContent(ueberElement);
          }
          
          // filterBehnr
          if (erweiterungObject.getFilterBehnr() != null && erweiterungObject.getFilterBehnr().length > 0)
          {
            values = erweiterungObject.getFilterBehnr(sess);
          
            if (values != null && values.length > 0)
            {
              // The wrapper is added whenever the lookup returned any entries. If all of them are
              // empty it is still added, just without children.
              ueberElement = new Element("searchcritiera_Behnr");
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  // A child's name ends with the value's index in the lookup result, so skipped
                  // empty entries leave gaps. If the entry at index 1 is empty, the children are
                  // searchcritiera_Behnr0 and searchcritiera_Behnr2.
                  oberknotenElement = new Element("searchcritiera_Behnr"+j);
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])));
                  ueberElement.addContent(oberknotenElement);
                }
              }
              root.addContent(ueberElement);
            }
          }
    
          // filterNrprtr
          if (erweiterungObject.getFilterNrprtr() != null && erweiterungObject.getFilterNrprtr().length > 0)
          {
            values = erweiterungObject.getFilterNrprtr(sess);
          
            if (values != null && values.length > 0)
            {
              ueberElement = new Element("searchcritiera_Nrprtr");
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  oberknotenElement = new Element("searchcritiera_Nrprtr"+j);
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])));
                  ueberElement.addContent(oberknotenElement);
                }
              }
              root.addContent(ueberElement);
            }
          }  
    
          // filterAbfrart
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterAbfrart())) 
          {
            value = erweiterungObject.getFilterAbfrart(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              // A single-value criterion becomes one element whose text is the looked-up value,
              // with no children.
              ueberElement = new Element("searchcritiera_Abfrart");
              ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)));
              root.addContent(ueberElement);
            }
          }
    
          // filterMedium
          if (erweiterungObject.getFilterMedium() != null && erweiterungObject.getFilterMedium().length > 0)
          {
            values = erweiterungObject.getFilterMedium(sess);
          
            if (values != null && values.length > 0)
            {
              ueberElement = new Element("searchcritiera_Medium");
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  oberknotenElement = new Element("searchcritiera_Medium"+j);
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])));
                  ueberElement.addContent(oberknotenElement);
                }
              }
              root.addContent(ueberElement);
            }
          }
    
          // filterStoffnr
          if (erweiterungObject.getFilterStoffnr() != null && erweiterungObject.getFilterStoffnr().length > 0)
          {
            values = erweiterungObject.getFilterStoffnr(sess);
          
            if (values != null && values.length > 0)
            {
              ueberElement = new Element("searchcritiera_Stoffnr");
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  oberknotenElement = new Element("searchcritiera_Stoffnr"+j);
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])));
                  ueberElement.addContent(oberknotenElement);
                }
              }
              root.addContent(ueberElement);
            }
          }  
    
          // filterJfracht
          if (erweiterungObject.getFilterJfracht() != null && erweiterungObject.getFilterJfracht().length > 0)
          {
            values = erweiterungObject.getFilterJfracht(sess);
          
            if (values != null && values.length > 0)
            {
              ueberElement = new Element("searchcritiera_Jfracht");
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  oberknotenElement = new Element("searchcritiera_Jfracht"+j);
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])));
                  ueberElement.addContent(oberknotenElement);
                }
              }
              root.addContent(ueberElement);
            }
          }  
    
          // filterIsGeheimk
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterIsGeheimk())) 
          {
            // The yes/no filter uses the name searchcritiera_CGeheimk so it stays apart from the
            // list element searchcritiera_Geheimk.
            ueberElement = new Element("searchcritiera_CGeheimk");
            ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.booleanValue(BasicFunktionBean.booleanValueDB(BasicFunktionBean.changeStringNull(erweiterungObject.getFilterIsGeheimk())))));
            root.addContent(ueberElement);
          }
    
          // filterGeheimk
          if (erweiterungObject.getFilterGeheimk() != null && erweiterungObject.getFilterGeheimk().length > 0)
          {
            values = erweiterungObject.getFilterGeheimk(sess);
          
            if (values != null && values.length > 0)
            {
              ueberElement = new Element("searchcritiera_Geheimk");
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  oberknotenElement = new Element("searchcritiera_Geheimk"+j);
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])));
                  ueberElement.addContent(oberknotenElement);
                }
              }
              root.addContent(ueberElement);
            }
          }  
    
          // filterBearb
          if (erweiterungObject.getFilterBearb() != null && erweiterungObject.getFilterBearb().length > 0)
          {
            values = erweiterungObject.getFilterBearb(sess);
          
            if (values != null && values.length > 0)
            {
              ueberElement = new Element("searchcritiera_Bearb");
              for (int j=0;j<values.length;j++) 
              {              
                if (BasicFunktionBean.isNotEmpty(values[j]))
                {
                  oberknotenElement = new Element("searchcritiera_Bearb"+j);
                  oberknotenElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(values[j])));
                  ueberElement.addContent(oberknotenElement);
                }
              }
              root.addContent(ueberElement);
            }
          }
    
          // filterAbgabeleVon
          if (erweiterungObject.getFilterAbgabeleVon() != null)
          {
            ueberElement = new Element("searchcritiera_AbgabeleVon");
            // The element exists only when the bound is set, so a reader can treat a missing
            // searchcritiera_AbgabeleVon as no lower bound.
            ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(erweiterungObject.getFilterAbgabeleVon(),"dd.MM.yyyy"))));
            root.addContent(ueberElement);
          }
    
          // filterAbgabeBis
          if (erweiterungObject.getFilterAbgabeleBis() != null)
          {
            ueberElement = new Element("searchcritiera_AbgabeleBis");
            ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(erweiterungObject.getFilterAbgabeleBis(),"dd.MM.yyyy"))));
            root.addContent(ueberElement);
          }
    
          // filterFreisl
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterFreisl())) 
          {
            value = erweiterungObject.getFilterFreisl(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              ueberElement = new Element("searchcritiera_Freisl");
              ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)));
              root.addContent(ueberElement);
            }
          }
    
          // filterVerbw
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterVerbw())) 
          {
            value = erweiterungObject.getFilterVerbw(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              ueberElement = new Element("searchcritiera_Verbw");
              ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)));
              root.addContent(ueberElement);
            }
          }
    
          // filterFreisw
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterFreisw())) 
          {
            value = erweiterungObject.getFilterFreisw(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              ueberElement = new Element("searchcritiera_Freisw");
              ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)));
              root.addContent(ueberElement);
            }
          }
          
          // filterVerba
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterVerba())) 
          {
            value = erweiterungObject.getFilterVerba(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              ueberElement = new Element("searchcritiera_Verba");
              ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)));
              root.addContent(ueberElement);
            }
          }
    
          // Frei Boden
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterFreisb())) 
          {
            value = erweiterungObject.getFilterFreisb(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              ueberElement = new Element("searchcritiera_Freisb");
              ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)));
              root.addContent(ueberElement);
            }
          }
          
          // Filter verbang
          if (BasicFunktionBean.isNotEmpty(erweiterungObject.getFilterVerbang())) 
          {
            value = erweiterungObject.getFilterVerbang(sess);
            if (BasicFunktionBean.isNotEmpty(value))
            {
              // searchcritiera_Verbang is the last criterion written, so when present it is the
              // final child of the root.
              ueberElement = new Element("searchcritiera_Verbang");
              ueberElement.setText(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(value)));
              root.addContent(ueberElement);
            }
          }
          
          // schreibe das XML-Dokument
          //------------------------------------------
          if (document != null)
          {
            // document is created at the start of this branch, so this check always passes and the
            // bytes from convertXMLtoByte are always written.
            out.write(xmlBean.convertXMLtoByte(document));
          }
          out.close();
          
          // Alles erfolgreich abgearbeitet; 
          // beende den REPORT erfolgreich
          //------------------------------------------
        }
        catch (Exception ex)
        {
          // ALLE unerwarteten Exceptions werden hier geloggt
          //------------------------------------------
          log.error("Fehler: " + ex);
          throw ex;
        }
      }
      
      // Alles erfolgreich abgearbeitet; 
      // beende den REPORT erfolgreich
      //------------------------------------------
    } 
    catch (Exception e)
    {
      // ALLE unerwarteten Exceptions werden hier geloggt
      //------------------------------------------
      log.error("Fehler: " + e);
      // Every failure inside generateXLS passes through here unchanged. It has been logged once or
      // twice by then, depending on whether a branch catch saw it first.
      throw e;
    }
    log.debug("Rückgabeparameter <- " + out);
    // For an art other than xls, csv or xml, no branch runs and an empty stream comes back instead
    // of an error.
    return out;
  }
  
  /**
   * Lese die XML-Datei ein und
   * gibt sie als Document zurück
   *
   * @param xmlDoc Pfad der XML-Datei
   * 
   * @return XML als Dokument
   * 
   * @throws Exception Alle aufgefangenen Exceptions
   * @throws JDOMException 
   */
  private Document readXML(String xmlDoc) throws Exception
  {
    // createXLS calls this with the definition path. It parses that file into a JDOM document and
    // throws rather than returning null.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> xmlDoc: " + xmlDoc);

    // Only null is rejected here, because createXLS already turns away empty paths.
    if (xmlDoc == null)
    { 	  
      log.warn("Methodenparameter xmlDoc (" + xmlDoc + ") nicht korrekt");
      throw new ParameterException("Methodenparameter xmlDoc (" + xmlDoc + ") nicht korrekt");
    }

    // Initialisierungen
    //-----------------------------
    Document doc = null;

    // Lese die XML-Datei ein
    //-----------------------------
    try
    {
       // A new builder is created per call, so no parser state carries over between reports. The
       // builder created this way does not validate against a DTD.
       SAXBuilder saxBuilder = new SAXBuilder();
       // keine externen Entities aufloesen
       saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
       saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
       // A relative path resolves against the JVM's working directory. A missing or unreadable
       // file surfaces as an IOException through the generic catch.
       doc = saxBuilder.build( new File( xmlDoc ) );
    }
    catch (JDOMException e)
    {
      // ALLE unerwarteten Exceptions werden hier geloggt
      //-----------------------------
      log.error("Fehler: " + e);
      // A JDOMException means the file was found but is not well-formed XML. It is logged and
      // rethrown unchanged.
      throw e;
    }
    // ALLE unerwarteten Exceptions werden hier geloggt
    //-----------------------------
    catch (Exception e)
    {
      log.error("Fehler: " + e);
      throw e;
    }
    
    // Beende die Methode erfolgreich und gib das 
    // Document zurueck
    //-----------------------------
    log.debug("Rückgabeparameter <- " + doc);
    // build either returns a document or throws, so doc is not null when this line is reached.
    return doc;
  }

  
  /**
   * Nimm ein XML-Dokument entgegen und
   * gibt ein Bean-Objekt zurueck
   *
   * @param source xml-document
   * 
   * @return bean-Object
   * 
   * @throws Exception Alle aufgefangenen Exceptions
   * @throws ValidationException 
   */
  private Object xmlToBean(final Document source) throws Exception 
  {
    // createXLS calls this with the parsed definition, and it maps the document onto an Xlsreport
    // through Castor's class-based unmarshalling.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> source: " + source);

    if (source == null)
    { 	  
      log.warn("Methodenparameter source (" + source + ") nicht korrekt");
      throw new ParameterException("Methodenparameter source (" + source + ") nicht korrekt");
    }
    
    // Initialisierungen
    //-----------------------------
	  Xlsreport castorType = new Xlsreport();
    
    // lese das XML ein
    //-----------------------------
	try
	{
	  // Castor's Unmarshaller takes a W3C DOM node, so the JDOM document is converted before
	  // unmarshalling.
	  Node data = 	  new DOMOutputter().output(source);
	  // transform to jdom-document to bean-object
	  //-----------------------------
	  castorType = (Xlsreport) Unmarshaller.unmarshal(Xlsreport.class, data);
	}
  catch (ValidationException ve)
  {
    log.error("Fehler: " + ve);
    // A ValidationException means the document failed Castor's validation against the Xlsreport
    // mapping. It is logged and rethrown unchanged.
    throw ve;
  }
  // ALLE unerwarteten Exceptions werden hier geloggt
  //-----------------------------
  catch (Exception e)
  {
    // Other failures are logged and rethrown unchanged, such as an error while converting to DOM
    // or a MarshalException from Castor for input it cannot read.
    log.error("Fehler: " + e);
    throw e;
  }
    

    // Beende die Methode erfolgreich und gib 
    // das Bean-Objekte zurueck
    //-----------------------------
    log.debug("Rückgabeparameter <- " + castorType);
    // On success this is always a freshly unmarshalled Xlsreport, never the instance created
    // before the try.
    return castorType; 
  }
}

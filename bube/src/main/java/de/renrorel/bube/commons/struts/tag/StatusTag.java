package de.renrorel.bube.commons.struts.tag;

import de.renrorel.bube.commons.struts.actionstatus.ActionStatus;
import de.renrorel.bube.commons.struts.actionstatus.ActionStatuses;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.util.Iterator;
import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.TagUtils;
import org.apache.struts.util.MessageResources;

/**
 * Custom Tag um Action-Fehler bzw. GUTE-fachl.-Meldungen anzuzeigen.
 */
public class StatusTag extends TagSupport {

  /**
   * Feld für die SerializedVersionUID
   */
  private static final long serialVersionUID = -2894510752435470324L;

  /**
   * Feld für den System-Zeichensatz am Zeilenende
   */
  protected static String lineEnd = System.getProperty("line.separator");

  /**
   * Messageresoruce-Key by Attribute
   */
  protected String bundle = "org.apache.struts.action.MESSAGE";

  /**
   * Standard-Locale des Systems
   */
  protected static Locale defaultLocale = Locale.getDefault();

  /**
   * Feld für das Locale-Ressource-Objekt
   */
  protected String locale = "org.apache.struts.action.LOCALE";

  /**
   * Messageresources, bestueckt durch importierte Struts properties
   */
  protected static MessageResources messages = MessageResources
      .getMessageResources("de.renrorel.bube.commons.struts.tag.LocalStrings");

  /**
   * Name of the bean containing our ActionStatuses
   */
  protected String name = "de.renrorel.bube.commons.struts.actionstatus.STATUS";

  /**
   * Name of the bean containing the error flag
   */
  protected String error = "de.renrorel.bube.commons.struts.actionstatus.STATUSERROR";

  /**
   * Specifies individual property to display
   */
  protected String property = null;

  /**
   * Feld für die true/false-Werte bei ActionstatusReports.
   */
  public static final String[] BOOLEAN_STRING_CHECK_TRUE = {"ja", "yes", "on", "true"};

  /**
   * Feld für die true/false-Werte bei ActionstatusReports.
   */
  public static final String[] BOOLEAN_STRING_CHECK_FALSE = {"nein", "no", "off", "false"};

  /**
   * Getter für das Feld bundle
   *
   * @return bundle
   */
  public String getBundle() {

    return this.bundle;
  }

  /**
   * Getter für das Feld locale
   *
   * @return locale
   */
  public String getLocale() {

    return this.locale;
  }

  /**
   * Getter für das Feld name
   *
   * @return name
   */
  public String getName() {

    return this.name;
  }

  /**
   * Getter für das Feld error
   *
   * @return error
   */
  public String getError() {

    return this.error;
  }

  /**
   * Getter für das Feld property
   *
   * @return property
   */
  public String getProperty() {

    return this.property;
  }

  /**
   * Setter für das Feld bundle
   *
   * @param bundle
   */
  public void setBundle(final String bundle) {

    this.bundle = bundle;
  }

  /**
   * Setter für das Feld locale
   *
   * @param locale
   */
  public void setLocale(final String locale) {

    this.locale = locale;
  }

  /**
   * Setter für das Feld name
   *
   * @param name
   */
  public void setName(final String name) {

    this.name = name;
  }

  /**
   * Setter für das Feld error
   *
   * @param error
   */
  public void setError(final String error) {

    this.error = error;
  }

  /**
   * Setter für das Feld property
   *
   * @param property
   */
  public void setProperty(final String property) {

    this.property = property;
  }

  /**
   * Render the specified ActionStatus objects.
   *
   * @exception JspException if a JSP exception has occurred
   */

  public int doStartTag() throws JspException {

    ActionStatuses errors = null;

    try {
      // getActionStatus only ever fails with a JspException; it is recorded in the page context
      // before the rethrow so it stays available to the error handling of the request.
      errors = StatusTag.getActionStatus(super.pageContext, this.name, this.error);
    } catch (final JspException e) {
      TagUtils.getInstance().saveException(super.pageContext, e);
      throw e;
    }

    // Nothing to output if there are no errors
    if (errors.isEmpty()) { return EVAL_BODY_INCLUDE;
    }

    // Render the messages as requested Locale
    final boolean headerPresent = TagUtils.getInstance().present(super.pageContext, this.bundle, this.locale, "status.header"); //$NON-NLS-1$
    final boolean footerPresent = TagUtils.getInstance().present(super.pageContext, this.bundle, this.locale, "status.footer"); //$NON-NLS-1$

    final boolean prefixPresent = TagUtils.getInstance().present(super.pageContext, this.bundle, this.locale, "status.prefix"); //$NON-NLS-1$
    final boolean suffixPresent = TagUtils.getInstance().present(super.pageContext, this.bundle, this.locale, "status.suffix"); //$NON-NLS-1$

    // These two keys only matter for the first report. They pick which header variant is written,
    // and a missing variant falls back to the plain header.
    final boolean headerPresentError = TagUtils.getInstance().present(super.pageContext, this.bundle, this.locale, "status.header.error"); //$NON-NLS-1$
    final boolean headerPresentCorrect = TagUtils.getInstance().present(super.pageContext, this.bundle, this.locale, "status.header.correct"); //$NON-NLS-1$

    final StringBuffer results = new StringBuffer();
    boolean headerDone = false;
    String message = null;

    // Render an individual property if requested
    Iterator reports = null;

    // With a property set, only that property's reports are rendered; otherwise every report in
    // the collection is.
    if (this.property != null) {
      reports = errors.get(this.property);
    } else {
      reports = errors.get();
    }

    while (reports.hasNext()) {
      final ActionStatus report = (ActionStatus) reports.next();
      // The header is chosen once, from the first report's error flag only. A true-word flag
      // selects the error header, a false-word flag the correct header, and anything else the
      // plain header.
      if (!headerDone) {
        if (BasicFunktionBean.isNotEmpty(report.getError())
            && BasicFunktionBean.valuesEqual(BOOLEAN_STRING_CHECK_TRUE, report.getError())
            && BasicFunktionBean.booleanValue(report.getError())
            && headerPresentError) {
          message = TagUtils.getInstance().message(super.pageContext, this.bundle, this.locale, 
              "status.header.error"); //$NON-NLS-1$
          results.append(message);
          results.append(lineEnd);
        } else if (BasicFunktionBean.isNotEmpty(report.getError())
            && BasicFunktionBean.valuesEqual(BOOLEAN_STRING_CHECK_FALSE, report.getError())
            && !BasicFunktionBean.booleanValue(report.getError())
            && headerPresentCorrect) {
          message = TagUtils.getInstance().message(super.pageContext, this.bundle, this.locale, 
              "status.header.correct"); //$NON-NLS-1$
          results.append(message);
          results.append(lineEnd);
        } else if (headerPresent) {
          message = TagUtils.getInstance().message(super.pageContext, this.bundle, this.locale, 
              "status.header"); //$NON-NLS-1$
          results.append(message);
          results.append(lineEnd);
        }
        // This is set even when no header key exists. It then means "at least one report was
        // rendered" and gates the footer.
        headerDone = true;
      }

      // Each report is written as prefix, message, line end, suffix. The suffix therefore starts
      // on the line after the message.
      if (prefixPresent) {
        message = TagUtils.getInstance().message(super.pageContext, this.bundle, this.locale, 
            "status.prefix"); //$NON-NLS-1$
        results.append(message);
      }

      // The report key is looked up in the bundle with the report's values as message arguments.
      message = TagUtils.getInstance().message(super.pageContext, this.bundle, this.locale, 
          report.getKey(), report.getValues());

      // An unknown key falls back to the raw key text, so a report is never silently dropped.
      if (BasicFunktionBean.isEmpty(message)) {
        message = report.getKey();
      }

      if (message != null) {
        results.append(message);
        results.append(lineEnd);
      }

      if (suffixPresent) {
        message = TagUtils.getInstance().message(super.pageContext, this.bundle, this.locale, 
            "status.suffix"); //$NON-NLS-1$
        results.append(message);
      }

    }
    // An empty iterator leaves headerDone false. No header or footer is written, and an empty
    // string is output.
    if (headerDone && footerPresent) {
      message = TagUtils.getInstance().message(super.pageContext, this.bundle, this.locale, 
          "status.footer"); //$NON-NLS-1$
      results.append(message);
      results.append(lineEnd);
    }

    // Print the results to our output writer
    TagUtils.getInstance().write(super.pageContext, results.toString());

    // Continue processing this page
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Release all allocated resources for this tag.
   */
  public void release() {

    super.release();
    // These values must match the field initializers, because a pooled tag instance is reused
    // after release.
    this.bundle = "org.apache.struts.action.MESSAGE";
    this.locale = "org.apache.struts.action.LOCALE";
    this.name = "de.renrorel.bube.commons.struts.actionstatus.STATUS";
    this.error = "de.renrorel.bube.commons.struts.actionstatus.STATUSERROR";
    this.property = null;
  }

  /**
   * Das ActionStatuses-Objekt erstellen.
   *
   * @param pageContext = PageContext, in dem die Attribute gesucht werden
   * @param paramName = Name des Attributs mit String/String[]/ActionStatuses
   * @param paramError = Name des Attributs mit dem Fehler-Kennzeichen
   *
   * @return ActionStatuses
   *
   * @throws JspException Wenn das Attribut einen nicht unterstuetzten Typ hat
   */
  public static ActionStatuses getActionStatus(final PageContext pageContext,
      final String paramName, final String paramError) throws JspException {

    ActionStatuses out = null;
    ActionStatuses errors = new ActionStatuses();
    out = errors;

    // findAttribute searches the page, request, session and application scopes in that order.
    final Object value = pageContext.findAttribute(paramName);
    final Object error = pageContext.findAttribute(paramError);
    String errorString = null;

    try {

      // A missing or non-String flag counts as "false". The flag applies to every report built
      // from a String or String[] value.
      if (error != null && error instanceof String) {
        errorString = (String) error;
      } else {
        errorString = "false";
      }

      // A missing attribute yields an empty ActionStatuses, and doStartTag then writes nothing.
      if (value != null) {
        if (value instanceof String) {
          errors.add("de.renrorel.bube.commons.struts.actionstatus.GLOBAL_STATUS", new ActionStatus((String) value, errorString));
        } else if (value instanceof String[]) {
          final String[] keys = (String[]) value;
          int i = 0;
          while (i < keys.length) {
            errors.add("de.renrorel.bube.commons.struts.actionstatus.GLOBAL_STATUS", new ActionStatus(keys[i], errorString));
            i++;
          }
        } else if (value instanceof ActionStatuses) {
          // An existing ActionStatuses is returned as is, and the error flag attribute is not
          // applied to it.
          errors = (ActionStatuses) value;
          out = errors;
        } else {
          // Any other attribute type is rejected, and the message names its class.
          throw new JspException(messages.getMessage("actionErrors.errors", value.getClass().getName())); //$NON-NLS-1$
        }
      }

    } catch (final JspException e) {
      throw e;
    } catch (final Exception e) {
      // Other failures are wrapped, so callers only ever see a JspException.
      throw new JspException(e);
    }
    return out;
  }

}

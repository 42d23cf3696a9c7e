package de.renrorel.bube.commons.struts.tag;

import de.renrorel.bube.commons.business.VisibleBean;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag zum dynamischen Ein- bzw. Ausblenden von Elementen
 */
public class VisibleTag extends TagSupport {

  /**
   * Feld für die SerializedVersionUID
   */
  private static final long serialVersionUID = 3136760011209673559L;

  /**
   * Feld fuer den Name
   */
  private String name = ""; //$NON-NLS-1$

  /**
   * Feld fuer den DB-Namen
   */
  private String source = ""; //$NON-NLS-1$

  /**
   * Feld fuer den Namen der Page
   */
  private String page = ""; //$NON-NLS-1$

  /**
   * Feld fuer den Field-Namen
   */
  private String field = ""; //$NON-NLS-1$

  /**
   * Feld fuer den Anzuzeigenden Wert
   */
  private String visible = ""; //$NON-NLS-1$

  /**
   * Getter für das Feld name
   *
   * @return name
   */
  public String getName() {

    return this.name;
  }

  /**
   * Getter für das Feld source
   *
   * @return source
   */
  public String getSource() {

    return this.source;
  }

  /**
   * Getter für das Feld page
   *
   * @return page
   */
  public String getPage() {

    return this.page;
  }

  /**
   * Getter für das Feld field
   *
   * @return field
   */
  public String getField() {

    return this.field;
  }

  /**
   * Getter für das Feld visible
   *
   * @return visible
   */
  public String getVisible() {

    return this.visible;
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
   * Setter für das Feld source
   *
   * @param source
   */
  public void setSource(final String source) {

    this.source = source;
  }

  /**
   * Setter für das Feld page
   *
   * @param page
   */
  public void setPage(final String page) {

    this.page = page;
  }

  /**
   * Setter für das Feld field
   *
   * @param field
   */
  public void setField(final String field) {

    this.field = field;
  }

  /**
   * Setter für das Feld visible
   *
   * @param visible
   */
  public void setVisible(final String visible) {

    this.visible = visible;
  }

  /**
   * @see javax.servlet.jsp.tagext.TagSupport#doStartTag()
   */
  public int doStartTag() throws JspException {

    boolean valid = false;
    final ServletContext application = this.pageContext.getServletContext();
    String tempValid = null;

    // The default is written into the tag field, so both the cache key and the bean lookup use
    // "All". It stays until release resets it.
    if (BasicFunktionBean.isEmpty(this.source)) {
      this.source = "All"; //$NON-NLS-1$
    }

    // Ergebnis wird je Parameterkombination im Application-Context gecacht
    tempValid = (String) application.getAttribute(BasicFunktionBean.changeStringEmpty(this.name) + "_" + //$NON-NLS-1$
        BasicFunktionBean.changeStringEmpty(this.source) + "_" + BasicFunktionBean.changeStringEmpty(this.page) + "_" + //$NON-NLS-1$ //$NON-NLS-2$
        BasicFunktionBean.changeStringEmpty(this.field) + "_" + BasicFunktionBean.changeStringEmpty(this.visible)); //$NON-NLS-1$

    // A missing or empty cached value means this combination has not been evaluated yet. The
    // result is stored as a string under the same key that was just read.
    if (BasicFunktionBean.isEmpty(tempValid)) {
      valid = checkVisibleValues(application, this.name, this.source, this.page, this.field, this.visible);
      // Nothing here removes these entries. A cached combination keeps its result for the life of
      // the application context, even if the VisibleBean changes.
      application.setAttribute(BasicFunktionBean.changeStringEmpty(this.name) + "_" + //$NON-NLS-1$
          BasicFunktionBean.changeStringEmpty(this.source) + "_" + //$NON-NLS-1$
          BasicFunktionBean.changeStringEmpty(this.page) + "_" + //$NON-NLS-1$
          BasicFunktionBean.changeStringEmpty(this.field) + "_" + //$NON-NLS-1$
          BasicFunktionBean.changeStringEmpty(this.visible), BasicFunktionBean.booleantoString(valid));
    } else {
      valid = BasicFunktionBean.booleanValue(tempValid);
    }

    if (valid) {
      return EVAL_BODY_INCLUDE;
    }

    // Only the body is skipped. doEndTag always continues with the rest of the page.
    return SKIP_BODY;
  }

  /**
   * @see javax.servlet.jsp.tagext.TagSupport#doEndTag()
   */
  public int doEndTag() throws JspException {

    return EVAL_PAGE;
  }

  /**
   * @see javax.servlet.jsp.tagext.TagSupport#release()
   */
  public void release() {

    super.release();
    // Resetting to empty makes the "All" default for source apply again on the next use of a
    // pooled instance.
    this.name = ""; //$NON-NLS-1$
    this.source = ""; //$NON-NLS-1$
    this.page = ""; //$NON-NLS-1$
    this.field = ""; //$NON-NLS-1$
    this.visible = ""; //$NON-NLS-1$
  }

  /**
   * Wenn die uebergebenen Parameter gesetzt sind, so wird geprueft, ob das
   * Feld (field) in der Source (source) auf der Page (page) angezeigt werden soll.
   *
   * @param application = Servlet-Application, Context auf dem die Variable name vorhanden sein muss
   * @param name = Name des Attributes mit der VisibleBean
   * @param source = Name der Source
   * @param page = Name der Seite
   * @param field = Name des Feldes
   * @param visible = erwarteter Sichtbarkeitswert (true/false)
   *
   * @return = boolean, ob das Element auf einer Seite angezeigt werden soll (true) oder nicht (false)
   *
   * @throws JspException = Allgemeine Fehlermeldungen
   */
  private boolean checkVisibleValues(final ServletContext application, final String name, final String source,
      final String page, final String field, final String visible) throws JspException {

    // All five values must be non-empty. A tag without name, page, field or visible therefore
    // throws on its first uncached evaluation.
    if (application == null || BasicFunktionBean.isEmpty(name) || BasicFunktionBean.isEmpty(source)
        || BasicFunktionBean.isEmpty(page) || BasicFunktionBean.isEmpty(field)
        || BasicFunktionBean.isEmpty(visible)) { throw new JspException("Methodenparameter application (" + //$NON-NLS-1$
            application + "), name (" + name + "), source (" + source + "), page (" + page + "), field (" + field + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            ") oder visible (" + visible + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    boolean valueOut = false;
    boolean visibleField = false;
    VisibleBean visibleBean = null;

    if (application != null && application.getAttribute(name) != null) {
      // The attribute named by name must hold a VisibleBean; any other type fails the cast.
      visibleBean = (VisibleBean) application.getAttribute(name);
    }

    if (visibleBean == null) { throw new JspException("Keine VisibleBean in Application vorhanden"); } //$NON-NLS-1$

    visibleField = visibleBean.getVisibleByFeld(source, page, field);

    // The result is a match against the expected value, not the visibility itself. With
    // visible="false", the body is shown exactly when the field is hidden.
    if (BasicFunktionBean.booleanValue(visible) == visibleField) {
      valueOut = true;
    }

    return valueOut;
  }

}

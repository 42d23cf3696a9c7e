/*
 * Adds a common set of request values to Struts' validator form: view, right, action, jsAction,
 * jsValue, status, the disable and change field values, projectId and forward. Every field is a
 * plain String that starts as null, so a missing parameter stays null. The constructor calls the
 * parameterless reset().
 */
package de.renrorel.bube.commons.struts.baseform;

import java.io.Serializable;

import org.apache.struts.validator.ValidatorForm;

public class BasicValidatorForm extends ValidatorForm implements Serializable
{
    private static final long serialVersionUID = -5137275153116360994L;
    private String view = null;
    private String right = null;
    private String action = null;
    private String jsAction = null;
    private String jsValue = null;
    private String status = null;
    private String disableField = null;
    private String changeFieldSet = null;
    private String changeField = null;
    private String changeFieldAction = null;
    private String projectId = null;
    private String forward = null;


    public BasicValidatorForm()
    {
        // The fields are already null from their initializers. If a subclass overrides reset(),
        // that override runs here, before the subclass's own field initializers have run.
        reset();
    }

    public String getView()
    {
        return view;
    }

    public String getRight()
    {
        return right;
    }

    public String getAction()
    {
        return action;
    }

    public String getJsAction()
    {
        return jsAction;
    }

    public String getJsValue()
    {
        return jsValue;
    }

    public String getStatus()
    {
        return status;
    }

    public String getDisableField()
    {
        return disableField;
    }

    public String getChangeFieldSet()
    {
        return changeFieldSet;
    }

    public String getChangeField()
    {
        return changeField;
    }

    public String getChangeFieldAction()
    {
        return changeFieldAction;
    }

    public String getProjectId()
    {
        return projectId;
    }

    public String getForward()
    {
        return forward;
    }

    public void setView(String view)
    {
        this.view = view;
    }

    public void setRight(String right)
    {
        this.right = right;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setJsAction(String jsAction)
    {
        this.jsAction = jsAction;
    }

    public void setJsValue(String jsValue)
    {
        this.jsValue = jsValue;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setDisableField(String disableField)
    {
        this.disableField = disableField;
    }

    public void setChangeFieldSet(String changeFieldSet)
    {
        this.changeFieldSet = changeFieldSet;
    }

    public void setChangeField(String changeField)
    {
        this.changeField = changeField;
    }

    public void setChangeFieldAction(String changeFieldAction)
    {
        this.changeFieldAction = changeFieldAction;
    }

    public void setProjectId(String projectId)
    {
        this.projectId = projectId;
    }

    public void setForward(String forward)
    {
        this.forward = forward;
    }

    /**
     * This takes no parameters, so it is an overload and not the reset(ActionMapping,
     * HttpServletRequest) hook that Struts calls before it populates a form. Only code that calls
     * it directly triggers it. It sets the fields below back to null.
     */
    public void reset()
    {
        view = null;
        right = null;
        action = null;
        jsAction = null;
        jsValue = null;
        status = null;
        disableField = null;
        changeFieldAction = null;
        projectId = null;
        forward = null;
    }
}

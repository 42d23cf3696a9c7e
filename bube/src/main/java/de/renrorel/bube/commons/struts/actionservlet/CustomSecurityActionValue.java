/*
 * Holds one recorded request for the throttle: its resource key, arrival time, and maps of remote
 * and header values. Setters and fill store the given objects as they are, so maps passed in stay
 * shared with the caller. Both constructors clear every field through reset before filling.
 */
package de.renrorel.bube.commons.struts.actionservlet;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class CustomSecurityActionValue implements Serializable, Cloneable {
  
  private static final long serialVersionUID = 7830951072683032319L;
  
  private String action = null;
  
  private Date time = null;
  
  private Map remote = null;
  
  private Map header = null;
  
  public CustomSecurityActionValue() {
    this.reset();
  }
  
  public CustomSecurityActionValue(String action, Date time, Map remote, Map header) {
    this.reset();
    this.fill(action, time, remote, header);
  }
  
  public String getAction(){
      return action;
  }
  
  public Date getTime() {
    return time;
  }

  public Map getRemote(){
      return remote;
  }

  public Map getHeader(){
      return header;
  }

  public void setAction(String action){
      this.action = action;
  }

  public void setTime(Date time){
      this.time = time;
  }

  public void setRemote(Map remote){
      this.remote = remote;
  }

  public void setHeader(Map header){
      this.header = header;
  } 
      
  public void fill (String action, Date time, Map remote, Map header) { 
      this.action = action;
      this.time = time;
      this.remote = remote; 
      this.header = header;
  }
 
  public void reset() {
      this.action = null;
      this.header = null;
      this.time = null;
      this.remote = null;
  }
  
  /**
   * Object.clone makes a shallow copy, so the clone shares the action, time and map objects with
   * this instance.
   */
  public CustomSecurityActionValue cloning() throws CloneNotSupportedException {
      return (CustomSecurityActionValue) this.clone();
  }      
}

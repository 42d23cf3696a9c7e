/*
 * Static helpers that each read one value from the servlet container and return it, mostly as a
 * String, through either a ServletConfig's ServletContext or an HttpServletRequest. Every method
 * takes the same steps: debug-log the start and the argument, reject a null argument with a
 * warning and a ParameterException, read the value, debug-log it and return it. The methods keep
 * no state of their own, so they can be called in any order. Only the Logger and the ROOT_DIR path
 * are shared between them.
 */
package de.renrorel.bube.commons.info;

import de.renrorel.bube.commons.exception.ParameterException;

import java.io.Serializable;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Implements Serializable but has only static members, so an instance carries no data.
 */
public class ApplicationInfo implements Serializable {

	private static final Logger log = Logger.getLogger( ApplicationInfo.class);

    private static final long serialVersionUID = -7858369770770359765L;
    
    /**
     * Context-relative root path, passed to getRealPath and getResourcePaths so both work on the
     * whole web application rather than on a subdirectory.
     */
    private static final String ROOT_DIR = "/";


	/**
	 * Returns the file system path the container maps the application root to, or null when the
	 * container cannot translate it to a real path, such as when the application is served
	 * directly from an archive.
	 */
	public static String getRealPath( ServletConfig sc) throws Exception {

	    log.debug( "Methodenbeginn");
	    log.debug( "Methodenparameter -> servlet: " + sc);
	    
	    // This null check is the only argument validation, and it raises ParameterException before
	    // any container call is made.
	    if( sc == null) {
	        
	        log.warn( "Methodenparameter servlet (" + sc + ") nicht korrekt");
	        throw new ParameterException( "Methodenparameter servlet (" + sc + ") nicht korrekt");
	    }
	    
	    String value = null;
	    
    	value = sc.getServletContext().getRealPath( ROOT_DIR);

	    log.debug( "Rückgabeparameter <- " + value);

        return value;
	}
	
	public static String getServerInfo( ServletConfig sc) throws Exception {
        
        log.debug( "Methodenbeginn");
        log.debug( "Methodenparameter -> servlet: " + sc);
        
        if( sc == null) {
            
            log.warn( "Methodenparameter servlet (" + sc + ") nicht korrekt");
            throw new ParameterException( "Methodenparameter servlet (" + sc + ") nicht korrekt");
        }
        
        String value = null;
        
        // Container's own product string, which the servlet API gives in the form name/version.
        value = sc.getServletContext().getServerInfo();

        log.debug( "Rückgabeparameter <- " + value);

        return value;   
	}

	public static String getServletVersion( ServletConfig sc) throws Exception {

        log.debug( "Methodenbeginn");
        log.debug( "Methodenparameter -> servlet: " + sc);
        
        if( sc == null) {
            
            log.warn( "Methodenparameter servlet (" + sc + ") nicht korrekt");
            throw new ParameterException( "Methodenparameter servlet (" + sc + ") nicht korrekt");
        }
        
        String value = null;
        
        // Joins the supported servlet API major and minor numbers with a dot, e.g. 2 and 5 give
        // "2.5".
        value = sc.getServletContext().getMajorVersion() + "." +
        		sc.getServletContext().getMinorVersion();

        log.debug( "Rückgabeparameter <- " + value);

        return value;   
	}

	public static String getServletContextName( ServletConfig sc) throws Exception {
        
        log.debug( "Methodenbeginn");
        log.debug( "Methodenparameter -> servlet: " + sc);
        
        if( sc == null) {
            
            log.warn( "Methodenparameter servlet (" + sc + ") nicht korrekt");
            throw new ParameterException( "Methodenparameter servlet (" + sc + ") nicht korrekt");
        }
        
        String value = null;
        
        // Display name from the deployment descriptor, or null when none is declared.
        value = sc.getServletContext().getServletContextName();

        log.debug( "Rückgabeparameter <- " + value);

        return value;
	}

	public static String getServletName( ServletConfig sc) throws Exception {
        
        log.debug( "Methodenbeginn");
        log.debug( "Methodenparameter -> servlet: " + sc);
        
        if( sc == null) {
            
            log.warn( "Methodenparameter servlet (" + sc + ") nicht korrekt");
            throw new ParameterException( "Methodenparameter servlet (" + sc + ") nicht korrekt");
        }
        
        String value = null;
        
        // Read from the ServletConfig itself rather than its context: the name this servlet was
        // registered under.
        value = sc.getServletName();

        log.debug( "Rückgabeparameter <- " + value);

        return value;
	}

	public static Object[] getResourcePaths( ServletConfig sc) throws Exception {
        
        log.debug( "Methodenbeginn");
        log.debug( "Methodenparameter -> servlet: " + sc);
        
        if( sc == null) {
            
            log.warn( "Methodenparameter servlet (" + sc + ") nicht korrekt");
            throw new ParameterException( "Methodenparameter servlet (" + sc + ") nicht korrekt");
        }
        
        Object[] value = new Object[0];
        
        // Replaces the empty placeholder with the listing of the application root, where
        // subdirectory entries end with a slash; the order comes from the Set the container
        // returns and is not defined.
        value = sc.getServletContext().getResourcePaths( ROOT_DIR).toArray();

        log.debug( "Rückgabeparameter <- " + value);

        return value;		  
	}

	public static String getContextPath( HttpServletRequest request) throws Exception {
        
        log.debug( "Methodenbeginn");
        log.debug( "Methodenparameter -> request: " + request);
        
        if( request == null) {
            
            log.warn( "Methodenparameter request (" + request + ") nicht korrekt");
            throw new ParameterException( "Methodenparameter request (" + request + ") nicht korrekt");
        }
        
        String value = null;
        
        // Empty string for an application deployed at the server root, otherwise a path starting
        // with a slash, e.g. "/app".
        value = request.getContextPath();

        log.debug( "Rückgabeparameter <- " + value);

        return value;
	}	

	public static String getDomainName( HttpServletRequest request) throws Exception {
        
        log.debug( "Methodenbeginn");
        log.debug( "Methodenparameter -> request: " + request);
        
        if( request == null) {
            
            log.warn( "Methodenparameter request (" + request + ") nicht korrekt");
            throw new ParameterException( "Methodenparameter request (" + request + ") nicht korrekt");
        }
        
        String value = null;
        
        value = request.getScheme() + "://" +
        	 	request.getServerName() + ":" +
				new Integer( request.getServerPort()).toString();

        log.debug( "Rückgabeparameter <- " + value);

        return value; 
	}
	
	public static String getDomainNameContextPath( HttpServletRequest request) throws Exception {
        
        log.debug( "Methodenbeginn");
        log.debug( "Methodenparameter -> request: " + request);
        
        if( request == null) {
            
            log.warn( "Methodenparameter request (" + request + ") nicht korrekt");
            throw new ParameterException( "Methodenparameter request (" + request + ") nicht korrekt");
        }
        
        String value = null;
        
        value = request.getScheme() + "://" +
		 	    request.getServerName() + ":" +
			    new Integer( request.getServerPort()).toString() +
			    request.getContextPath();
        
        log.debug( "Rückgabeparameter <- " + value);

        return value;
	}

	public static String getServerName( HttpServletRequest request) throws Exception {
        
        log.debug( "Methodenbeginn");
        log.debug( "Methodenparameter -> request: " + request);
        
        if( request == null) {
            
            log.warn( "Methodenparameter request (" + request + ") nicht korrekt");
            throw new ParameterException( "Methodenparameter request (" + request + ") nicht korrekt");
        }
        
        String value = null;
        
        // Host name the request was addressed to, without the port.
        value = request.getServerName();

        log.debug( "Rückgabeparameter <- " + value);

        return value;
	}

	public static String getServerPort( HttpServletRequest request) throws Exception {
        
        log.debug( "Methodenbeginn");
        log.debug( "Methodenparameter -> request: " + request);
        
        if( request == null) {
            
            log.warn( "Methodenparameter request (" + request + ") nicht korrekt");
            throw new ParameterException( "Methodenparameter request (" + request + ") nicht korrekt");
        }
        
        String value = null;
        
        // Port turned into its decimal text, e.g. 8080 becomes "8080".
        value = new Integer( request.getServerPort()).toString();

        log.debug( "Rückgabeparameter <- " + value);

        return value;
	}
}

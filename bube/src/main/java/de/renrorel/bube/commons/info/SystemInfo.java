/*
 * Static getters that report facts about the running JVM: identifying strings come from standard
 * system properties, and processor and heap figures come from Runtime. Every method debug-logs its
 * start and its result, then returns the value unchanged. No value is cached, so each call reads
 * the current property or figure. System.getProperty yields null for any property that neither the
 * JVM nor the launch command set.
 */
package de.renrorel.bube.commons.info;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class SystemInfo implements Serializable {

	private static final long serialVersionUID = 2518562244739175748L;
	private static final Logger log = Logger.getLogger( SystemInfo.class);
	
	
    public static String getVMName() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        value = System.getProperty( "java.vm.name");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }
	
    public static String getVMVendor() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        value = System.getProperty( "java.vm.vendor");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }

    public static String getVMVersion() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        value = System.getProperty( "java.vm.version");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }

    public static String getRuntimeName() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        value = System.getProperty( "java.runtime.name");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }

    public static String getRuntimeVersion() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        value = System.getProperty( "java.runtime.version");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }

    public static String getOSName() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        value = System.getProperty( "os.name");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }
    
    public static String getOSVersion() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        value = System.getProperty( "os.version");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }

    public static String getCPU() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        // Non-standard property that not every JVM defines; where it is missing, the result is
        // null rather than an empty string.
        value = System.getProperty( "sun.cpu.isalist");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }

    public static int getAvailableProcessors() throws Exception {

        log.debug( "Methodenbeginn");
        int value = 0;
        
        // Processors the JVM may use at the moment of the call; the figure is at least 1 and can
        // change while the JVM runs.
        value = Runtime.getRuntime().availableProcessors();

        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }
    
    public static long getMaxMemory() throws Exception {
        
        log.debug( "Methodenbeginn");
        long value = 0;
        
        // Heap limit in bytes that the JVM will try to use, or Long.MAX_VALUE when there is no
        // inherent limit.
        value = Runtime.getRuntime().maxMemory();

        log.debug( "Rückgabeparameter <- " + value);
        return value;       
    }

    public static long getTotalMemory() throws Exception {
        
        log.debug( "Methodenbeginn");
        long value = 0;
        
        // Heap currently reserved, in bytes; it can grow or shrink between calls.
        value = Runtime.getRuntime().totalMemory();

        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }

    public static long getFreeMemory() throws Exception {

        log.debug( "Methodenbeginn");
        long value = 0;
        
        // Unused bytes within the reserved heap, so the heap in use is getTotalMemory() minus this
        // value: 64 MB reserved and 20 MB free means 44 MB in use. The two figures are separate
        // reads and can disagree slightly.
        value = Runtime.getRuntime().freeMemory();

        log.debug( "Rückgabeparameter <- " + value);
        return value;
    }

    public static String getXMLDocumentBuilder() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        // Set only when a factory class was configured explicitly, for example with -D on the
        // command line, and null otherwise even though JAXP then falls back to a default
        // implementation; the next two methods behave the same way for their factories.
        value = System.getProperty( "javax.xml.parsers.DocumentBuilderFactory");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;  
    }

    public static String getXMLSAXParser() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        value = System.getProperty( "javax.xml.parsers.SAXParserFactory");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;  
    }
    
    public static String getXSLProcessor() throws Exception {

        log.debug( "Methodenbeginn");
        String value = null;
        
        value = System.getProperty( "javax.xml.transform.TransformerFactory");
        
        log.debug( "Rückgabeparameter <- " + value);
        return value;  
    }
    
}

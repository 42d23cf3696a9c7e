package de.renrorel.bube.util;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.File;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.Selectors;
import org.apache.commons.vfs2.impl.StandardFileSystemManager;
import org.apache.commons.vfs2.provider.UriParser;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystemConfigBuilder;
import org.apache.log4j.Logger;

/**
 * Pushes one local file to an SFTP server through Commons VFS. Each call opens and closes its own
 * file system manager.
 */
public class SftpUtil {

	private final static Logger log = Logger.getLogger(SftpUtil.class);

	private final static char[] USER_INFO_RESERVED = {':', '@', '/', '?', '#'};
	
	/**
	 * Uploads file via vfs to sftp server.
	 * 
	 * @param hostName Host name
	 * @param port Port
	 * @param username User name
	 * @param password Password
	 * @param localFilePath Path to file which should be uploaded
	 * @param remoteFilePath Path to which file should uploaded
	 */
	public static void upload(String hostName, String port, String username, String password,
			 String localFilePath, String remoteFilePath) {

		File file = new File(localFilePath);
		// Checked before any manager is created. A missing file ends with
		// IllegalArgumentException.
		if(!file.exists()) {
			String msg = "Error: file '" + localFilePath + "' not found.";
			log.error(msg);
			throw new IllegalArgumentException(msg);
		}

		StandardFileSystemManager manager = new StandardFileSystemManager();
		try {
		    manager.init();
		    
		    log.info("Uploading '" + localFilePath + "' to ''" + remoteFilePath + "'" );

		    // Create local and remote objects
		    FileObject localFile = manager.resolveFile(file.getAbsolutePath());
		    // With these options, the remote path is taken from the server root, and the host key
		    // must already be known.
		    FileObject remoteFile = manager.resolveFile(createConnectionString(hostName, port, username, password, remoteFilePath), createDefaultOptions());
	
		    remoteFile.copyFrom(localFile, Selectors.SELECT_SELF);

		    log.debug("File uploaded successfully.");
			
		} catch (Exception e) {
			log.error("Error while uploading file.", e);
			// Every failure, including connection errors, is rethrown as IllegalArgumentException
			// with the cause attached.
			throw new IllegalArgumentException(e);
		} finally {
		    // Runs on success and on failure, so the manager is always released.
		    manager.close();
		}
	}
	
	/**
	 * Creates sftp connection string.
	 * 
	 * @param hostName Host name
	 * @param port Port
	 * @param username User name
	 * @param password Password
	 * @param remoteFilePath Path to which file should uploaded
	 * 
	 * @return Connection string
	 */
    public static String createConnectionString(final String hostName, final String port, String username, String password, String remoteFilePath) {
		// Null credentials become empty strings.
		username = BasicFunktionBean.defaultString(username, "");
		password = BasicFunktionBean.defaultString(password, "");
        // The remote path is appended right after the port, so it must start with "/". Otherwise
        // port "22" and "in/a.txt" become "22in/a.txt".
        String connectionString =
            "sftp://" + UriParser.encode(username, USER_INFO_RESERVED) + ":"
                + UriParser.encode(password, USER_INFO_RESERVED) + "@" + hostName + ":" + port + remoteFilePath;

        return connectionString;
    }

    /**
     * Creates default options for sftp connection.
     * 
     * @return File system options
     */
    public static FileSystemOptions createDefaultOptions() throws FileSystemException {
        // Create SSH2 options
        FileSystemOptions opts = new FileSystemOptions();

        // SSH host key checking against known hosts
        SftpFileSystemConfigBuilder.getInstance().setStrictHostKeyChecking(opts, "yes");

        // Root directory is not the user home
        SftpFileSystemConfigBuilder.getInstance().setUserDirIsRoot(opts, false);

        // Timeout is count by Milliseconds
        SftpFileSystemConfigBuilder.getInstance().setSessionTimeout(opts, java.time.Duration.ofMillis(10000));
        
        return opts;
    } 
}

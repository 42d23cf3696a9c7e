package de.renrorel.bube.commons.util;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.object.FileObject;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Die Klasse implementiert Methoden fuer grundsaetzliche Datei-Operationen.
 */
public class FileOpBean implements Serializable {

  /**
   * Feld für die SerializedVersionUID
   */
  private static final long serialVersionUID = -8545796069786490651L;

  /**
   * Feld fuer den Logger
   */
  private static final Logger log = Logger.getLogger(FileOpBean.class);

  /**
   * Feld für die Standard-BlockSize mit denen die jeweiligen Streams befuellt werden
   */
  private static final int BLOCKSIZE = 4096;

  /**
   * Feststellen, ob es sich um eine Datei handelt.
   * 
   * @param file = Dateiname
   * 
   * @return boolean = Datei, ja (true) / nein (false)
   * 
   * @throws Exception = technische Fehler
   */
  public boolean isFile(final String file) throws Exception {

    log.debug("Methodenbeginn"); //$NON-NLS-1$
    log.debug("Methodenparameter -> file: " + file); //$NON-NLS-1$

    if (BasicFunktionBean.isEmpty(file)) {
      log.warn("Methodenparameter file (" + file + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
      throw new ParameterException("Methodenparameter file (" //$NON-NLS-1$
          + file + ") nicht korrekt"); //$NON-NLS-1$
    }

    boolean valueOut = false;

    try {
      // Yields false for a missing path or a directory. Any exception while checking also yields
      // false instead of being thrown.
      final File f = new File(file);
      valueOut = f.isFile();
    } catch (final Exception e) {
      log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
      valueOut = false;
      log.debug("R\u00fcckgabeparameter <- " + valueOut); //$NON-NLS-1$
      return valueOut;
    }

    log.debug("R\u00fcckgabeparameter <- " + valueOut); //$NON-NLS-1$
    return valueOut;
  }

  /**
   * Lesen einer Datei und abspeichern als byte-Array.
   * 
   * @param file = Dateiname
   * 
   * @return byte[] = Inhalt
   * 
   * @throws Exception = technische Fehler
   */
  public byte[] readFile(final String file) throws Exception {

    log.debug("Methodenbeginn"); //$NON-NLS-1$
    log.debug("Methodenparameter -> file: " + file); //$NON-NLS-1$

    if (BasicFunktionBean.isEmpty(file)) {
      log.warn("Methodenparameter file (" + file + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
      throw new ParameterException("Methodenparameter file (" //$NON-NLS-1$
          + file + ") nicht korrekt"); //$NON-NLS-1$
    }

    int nrOfBytes = -1;
    byte[] bytes = null;
    final byte[] buffer = new byte[FileOpBean.BLOCKSIZE];
    final ByteArrayOutputStream outStream = new ByteArrayOutputStream();

    try {
      final FileInputStream reader = new FileInputStream(file);

      // The file is read in BLOCKSIZE chunks until end of stream. For example, a 10000-byte file
      // takes reads of 4096, 4096 and 1808 bytes.
      while ((nrOfBytes = reader.read(buffer)) != -1) {
        outStream.write(buffer, 0, nrOfBytes);
      }
      outStream.flush();
      bytes = outStream.toByteArray();
      reader.close();

    } catch (final Exception e) {
      log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
      throw e;
    } finally {
      try {
        // Closing the byte buffer has no effect on the array already taken from it.
        outStream.close();
      } catch (final Exception e) {
        log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
        throw e;
      }
    }

    log.debug("R\u00fcckgabeparameter <- " + bytes); //$NON-NLS-1$
    return bytes;

  }

  /**
   * Loeschen eines Files.
   * 
   * @param file = Dateiname
   * 
   * @throws Exception = Allgemeine Fehlermeldung
   */
  public void deleteFile(final FileObject file) throws Exception {

    log.debug("Methodenbeginn"); //$NON-NLS-1$
    log.debug("Methodenparameter -> file: " + file); //$NON-NLS-1$

    if (file == null) {
      log.warn("Methodenparameter file (" + file + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
      throw new ParameterException("Methodenparameter file (" //$NON-NLS-1$
          + file + ") nicht korrekt"); //$NON-NLS-1$
    }

    File f = null;

    try {
      // The deletion path is getLoeschort, not getSpeicherort.
      f = new File(file.getLoeschort());
      // The boolean result is ignored. A missing file or a failed deletion raises nothing.
      f.delete();
    } catch (final Exception e) {
      log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
      throw e;
    }

    log.debug("Methodenende"); //$NON-NLS-1$
  }

  /**
   * Liefert das File zurueck. Handelt es sich um ein Verzeichnis, so wird
   * null zurueckgeliefert.
   * 
   * @param path = Pfad zu File
   * 
   * @return File = File
   * 
   * @throws Exception = Allgemeine Fehlermeldung
   */
  public File getFile(final String path) throws Exception {

    log.debug("Methodenbeginn"); //$NON-NLS-1$
    log.debug("Methodenparameter -> path: " + path); //$NON-NLS-1$

    if (BasicFunktionBean.isEmpty(path)) {
      log.warn("Methodenparameter path (" + path + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
      throw new ParameterException("Methodenparameter path (" //$NON-NLS-1$
          + path + ") nicht korrekt"); //$NON-NLS-1$
    }

    // Only a directory yields null. A path that does not exist still returns a File, and any
    // failure appears later when the file is read.
    final File f = new File(path);
    File file = null;

    try {
      if (f != null) {
        if (!f.isDirectory()) {
          file = f;
        }
      }
    } catch (final Exception e) {
      log.error("**** Fehler: " + e + " Nicht alle Dateien konnten ermittelt werden. ****"); //$NON-NLS-1$ //$NON-NLS-2$
      throw e;
    }

    log.debug("R\u00fcckgabeparameter <- " + file); //$NON-NLS-1$
    return file;

  }

  /**
   * Liest einen Inputstream aus und speichert ihn als byte-Array ab.
   * 
   * @param stream = zu lesender InputStream
   * 
   * @return byte[] = Inhalt
   * 
   * @throws Exception = Allgemeine Fehlermeldung
   */
  public byte[] inputStreamToByteArray(final InputStream stream)
      throws Exception {

    log.debug("Methodenbeginn"); //$NON-NLS-1$
    log.debug("Methodenparameter -> stream: " + stream); //$NON-NLS-1$

    if (stream == null) {
      log.warn("Methodenparameter stream (" + stream + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
      throw new ParameterException("Methodenparameter stream (" //$NON-NLS-1$
          + stream + ") nicht korrekt"); //$NON-NLS-1$
    }

    int nrOfBytes = -1;
    byte[] bytes = null;
    final byte[] buffer = new byte[FileOpBean.BLOCKSIZE];
    final ByteArrayOutputStream outStream = new ByteArrayOutputStream();

    try {

      // The whole stream is consumed and then closed by this method on success. Callers cannot
      // read it again.
      while ((nrOfBytes = stream.read(buffer)) != -1) {
        outStream.write(buffer, 0, nrOfBytes);
      }
      outStream.flush();
      bytes = outStream.toByteArray();
      stream.close();

    } catch (final Exception e) {
      log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
      throw e;
    } finally {
      try {
        outStream.close();
      } catch (final Exception e) {
        log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
        throw e;
      }
    }

    log.debug("R\u00fcckgabeparameter <- " + bytes); //$NON-NLS-1$
    return bytes;

  }

  /**
   * Komprimiert eine als byte-Array uebergebene Datei und gibt diese wieder als byte-Array
   * zurueck.
   * 
   * @param fileContent = Inhalt
   * @param filename = Dateiname
   * 
   * @return byte[] = Inhalt
   * 
   * @throws Exception = Allgemeine Fehlermeldung
   */
  public byte[] packZipFile(final byte[] fileContent, final String filename)
      throws Exception {

    log.debug("Methodenbeginn"); //$NON-NLS-1$
    log.debug("Methodenparameter -> file: " + fileContent); //$NON-NLS-1$
    log.debug("Methodenparameter -> filename: " + filename); //$NON-NLS-1$

    if (fileContent == null || BasicFunktionBean.isEmpty(filename)) { 
      log.warn("Methodenparameter path (" + fileContent + ") oder filename (" + filename + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      throw new ParameterException("Methodenparameter path (" //$NON-NLS-1$
          + fileContent + ") oder filename (" + filename + ") nicht korrekt"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    byte[] valueOut = null;
    ZipOutputStream out = null;
    ByteArrayOutputStream os = null;

    try {
      // The initial capacity is the uncompressed size. The buffer grows if the archive turns out
      // larger.
      os = new ByteArrayOutputStream(fileContent.length);
      final BufferedOutputStream bos = new BufferedOutputStream(os);
      out = new ZipOutputStream(bos);

      // Komprimierungslevel...
      out.setLevel(Deflater.DEFAULT_COMPRESSION);
      // The archive holds exactly one entry, named by filename.
      out.putNextEntry(new ZipEntry(filename));
      out.write(fileContent, 0, fileContent.length);
      out.closeEntry();

    } catch (final Exception e) {
      log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
      throw e;
    } finally {
      // out.close writes the remaining data and the zip directory through bos into os. Closing os
      // first does not matter, because closing a ByteArrayOutputStream has no effect.
      if (os != null) {
        try {
          os.close();
        } catch (final Exception e) {
          log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
        } finally {
          if (out != null) {
            try {
              out.close();
            } catch (final Exception e) {
              log.error("**** Fehler: " + e + " ****"); //$NON-NLS-1$ //$NON-NLS-2$
            }
          }
        }
      }
    }

    // The bytes must be taken only after out is closed. Reading them earlier would give an archive
    // without its directory.
    if (os != null) {
      valueOut = os.toByteArray();
    }

    log.debug("R\u00fcckgabeparameter <- " + valueOut); //$NON-NLS-1$

    return valueOut;
  }

  public static void deleteFilesWithPrefixAndSuffix(String directory,
      String fileNamePrefix, String fileNameSuffix) throws IOException {
    PrefixSuffixFileFilter prefixSuffixFileFilter = new PrefixSuffixFileFilter(
        fileNamePrefix, fileNameSuffix);
    // Only direct children of the directory are checked; subdirectories are not searched.
    File[] files = (new File(directory)).listFiles(prefixSuffixFileFilter);
    for (File file : files) {
      // forceDelete also deletes a matching directory with all its contents, and throws an
      // IOException if a deletion fails.
      FileUtils.forceDelete(file);
    }
  }

  private static class PrefixSuffixFileFilter implements FileFilter {
    private String prefix;
    private String suffix;

    public PrefixSuffixFileFilter(String prefix, String suffix) {
      this.prefix = prefix;
      this.suffix = suffix;
    }

    public boolean accept(File file) {
      String name = file.getName();
      // Both tests are case-sensitive and must hold together. For example, "report_1.pdf" matches
      // prefix "report_" and suffix ".pdf".
      if (name.startsWith(prefix) && name.endsWith(suffix)) {
        return true;
      } else {
        return false;
      }
    }
  }

}

package de.renrorel.bube.commons.object;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;

/**
 * Objekt welches einen einzelnen File speichert
 */
public class FileObject implements Serializable, Cloneable {

	private static final long serialVersionUID = -5928361613584592339L;
	
	/** Name des File */
	private String dateiname = null;
	
	/** Aufrufort, ueber den der File aufgerufen werden kann */
	private String aufrufort = null;
	
	/** Speicherort wo der File gespeichert wird */
	private String speicherort = null;
	
	/** Ort im Dateisystem, wenn File geloescht werden soll */
	private String loeschort = null;
	
	/** Erstellungsdatum des Files */
	private String erstellungsdatum = null;
	
	/** ByteArray welches den Inhalt des Files darstellt */
	private transient ByteArrayOutputStream stream = null;
	
	/** Typ des Files */
	private String contentType = null;


	/* Default-Konstruktor */

	/**
	 * Default-Konstruktor fuer eine leere Instanz von FileObject
	 */
	public FileObject(){
		// Gives the same all-null state as the field initializers, so a new instance and a reset
		// one are alike.
		reset();
	}


	/* Getter */
	
	/**
	 * @return Returns the dateiname.
	 */
	public String getDateiname() {
		return dateiname;
	}

	/**
	 * @return Returns the aufrufort.
	 */
	public String getAufrufort() {
		return aufrufort;
	}

	/**
	 * @return Returns the speicherort.
	 */
	public String getSpeicherort() {
		return speicherort;
	}

	/**
	 * @return Returns the loeschort.
	 */
	public String getLoeschort() {
		return loeschort;
	}

	/**
	 * @return Returns the erstellungsdatum.
	 */
	public String getErstellungsdatum() {
		return erstellungsdatum;
	}

	/**
	 * @return Returns the stream.
	 */
	public ByteArrayOutputStream getStream() {
		// Returns the live buffer, not a copy, so writing to it changes this object's content.
		return stream;
	}

	/**
	 * @return Returns the contentType.
	 */
	public String getContentType() {
		return contentType;
	}

	/* Setter */
	
	/**
	 * @param dateiname The dateiname to set.
	 */
	public void setDateiname(String dateiname) {
		this.dateiname = dateiname;
	}

	/**
	 * @param aufrufort The aufrufort to set.
	 */
	public void setAufrufort(String aufrufort) {
		this.aufrufort = aufrufort;
	}

	/**
	 * @param speicherort The speicherort to set.
	 */
	public void setSpeicherort(String speicherort) {
		this.speicherort = speicherort;
	}

	/**
	 * @param loeschort The loeschort to set.
	 */
	public void setLoeschort(String loeschort) {
		this.loeschort = loeschort;
	}

	/**
	 * @param erstellungsdatum The erstellungsdatum to set.
	 */
	public void setErstellungsdatum(String erstellungsdatum) {
		this.erstellungsdatum = erstellungsdatum;
	}

	/**
	 * @param stream The stream to set.
	 */
	public void setStream(ByteArrayOutputStream stream) {
		this.stream = stream;
	}

	/**
	 * @param contentType The contentType to set.
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	
	/**
	 * Konstruktor zum Setzen der Min. Daten
	 * @param dateiname
	 * @param aufrufort
	 * @param speicherort
	 * @param loeschort
	 * @param erstellungsdatum
	 * @param stream
	 * @param contentType
	 */
	public FileObject(String dateiname, String aufrufort,
					  String speicherort, String loeschort, String erstellungsdatum, 
					  ByteArrayOutputStream stream, String contentType){
		// No argument is checked: nulls are stored as given.
		super();
		this.dateiname = dateiname;
		this.aufrufort = aufrufort;
		this.speicherort = speicherort;
		this.loeschort = loeschort;
		this.erstellungsdatum = erstellungsdatum;
		// Stored by reference, so the caller and this object share the same buffer.
		this.stream = stream;
		this.contentType = contentType;
	}

	/**
	 * Setzt alle Felder wieder auf null
	 */
	public void reset(){
		// Also drops the stream reference, so the content is gone from this object after a reset.
		dateiname = null;
		aufrufort = null;
		speicherort = null;
		loeschort = null;
		erstellungsdatum = null;
		stream = null;
		contentType = null;
	}
	
	/**
	 * Object.clone copies fields shallowly. The copy shares the same ByteArrayOutputStream, while
	 * the String fields are immutable. Because the class implements Cloneable, the declared
	 * exception is not thrown here.
	 */
	public FileObject cloning() throws CloneNotSupportedException {
		return (FileObject)this.clone();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(stream == null ? null : stream.toByteArray());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		byte[] inhalt;
		try {
			inhalt = (byte[]) in.readObject();
		} catch (OptionalDataException e) {
			if (!e.eof) {
				throw e;
			}
			inhalt = null;
		}
		if (inhalt != null) {
			stream = new ByteArrayOutputStream(inhalt.length);
			stream.write(inhalt, 0, inhalt.length);
		}
	}

}

/*
 * Loads the data rows of an XLS report from the database according to an Xlsreport definition.
 * fillEintraege builds a native SQL string from the definition's base SELECT, FROM, WHERE, GROUP
 * BY and ORDER BY parts plus optional caller suffixes. It registers one typed scalar per
 * configured column, runs the query on the caller's session and turns each result row into an
 * XlsReportRowVO of XlsReportCellVO cells. The column definitions drive both the scalar list and
 * the cell mapping, so both loops must pick the same columns in the same order. The class keeps no
 * state of its own; the session and its transaction belong to the caller.
 */
package de.renrorel.bube.commons.xlsreport.integration;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.xlsreport.object.XlsReportCellVO;
import de.renrorel.bube.commons.xlsreport.object.XlsReportRowVO;
import de.renrorel.bube.commons.xlsreport.object.Xlsreport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * Apart from the static logger there are no fields, so one instance can serve any number of calls.
 */
public class XlsReport implements Serializable {
	/**
	 * Seriennummer der Serialisierung
	 */
	private static final long serialVersionUID = -2436143054986120109L;

	/**
	 * Logger fuer diese Klasse
	 */
	private static Logger log = Logger.getLogger(XlsReport.class);

	public XlsReport() {
	}

	/**
	 * Methode liefert die Zeilen eines Reports mit Datenbank-Daten.
	 * 
	 * @param object
	 *            Muss ein Xlsreport-Objekt mit der Report-Definition sein.
	 * @param sess
	 *            Muss eine gültige Hibernate-Sitzung vorhanden sein.
	 * @param sqlSpecialSelect
	 *            Kann optionale die Erweiterung für den SQL-String enthalten.
	 *            Ist dieser Parameter nicht leer wird dieser dem SQL-String
	 *            hinzugefügt.
	 * @param sqlSpecialFrom
	 *            Kann optionale die Erweiterung für den SQL-String enthalten.
	 *            Ist dieser Parameter nicht leer wird dieser dem SQL-String
	 *            hinzugefügt.
	 * @param sqlSpecialWhere
	 *            Kann optionale die Erweiterung für den SQL-String enthalten.
	 *            Ist dieser Parameter nicht leer wird dieser dem SQL-String
	 *            hinzugefügt.
	 * @param sqlSpecialOrderby
	 *            Kann optionale die Erweiterung für den SQL-String enthalten.
	 *            Ist dieser Parameter nicht leer wird dieser dem SQL-String
	 *            hinzugefügt.
	 * @param sqlSpecialGroupby
	 *            Kann optionale die Erweiterung für den SQL-String enthalten.
	 *            Ist dieser Parameter nicht leer wird dieser dem SQL-String
	 *            hinzugefügt.
	 * @return Array mit den Report-Zeilen, leer falls keine Daten vorhanden
     * @throws HibernateException 
     * @throws Exception 
	 */
    public XlsReportRowVO[] fillEintraege(final Object object, final Session sess,
            final String sqlSpecialSelect, final String sqlSpecialFrom,
            final String sqlSpecialWhere, final String sqlSpecialOrderby,
            final String sqlSpecialGroupby) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> object: " + object);
        log.debug("Methodenparameter -> sess: " + sess);
        log.debug("Methodenparameter -> sqlSpecialSelect: " + sqlSpecialSelect);
        log.debug("Methodenparameter -> sqlSpecialFrom: " + sqlSpecialFrom);
        log.debug("Methodenparameter -> sqlSpecialWhere: " + sqlSpecialWhere);
        log.debug("Methodenparameter -> sqlSpecialOrderby: " + sqlSpecialOrderby);
        log.debug("Methodenparameter -> sqlSpecialGroupby: " + sqlSpecialGroupby);

        // Both the definition and a session are required; otherwise the final else branch throws a
        // ParameterException.
        if (object != null && sess != null) {

            int i = 0;

			// Each clause starts empty and is taken from the definition's sqlbase part if present
			// and non-empty; the matching caller suffix is then appended with no separator.
			// Example: base WHERE "a = 1" and sqlSpecialWhere " AND b = 2" give "a = 1 AND b = 2";
			// a suffix without its leading space, comma or operator would run straight into the
			// base text.
			String select = "";
			String table = "";
			String where = "";
			String orderBy = "";
			String groupBy = "";

			// The statement is built from left to right, and each keyword is added only when its
			// clause is non-empty, so a missing part leaves its keyword out completely.
			String query = "";

			// Collects the finished rows in result order; its size later decides between the
			// filled array and an empty one.
			Vector vec = new Vector(1, 1);

			XlsReportRowVO[] item = null;
			XlsReportCellVO[] cellItem = null;
			// The cast sits outside the try block, so an object of another type fails with a
			// ClassCastException that is not logged by this method.
			Xlsreport castorType = (Xlsreport) object;
			Object cellObject = null;

			List listItemsTemp = new ArrayList();

			Query qry = null;
			SQLQuery sqlQry = null;

			Object[] obj = null;

            if (castorType == null) {
                log.warn("Methodenparameter castorType (" + castorType + ") nicht korrekt");
				throw new ApplicationException(
						"Methodenparameter castorType (" + castorType
								+ ") nicht korrekt");
            }

			// ========================================================================
            // SELECT
			// ========================================================================
			if (castorType.getSqlbase() != null
					&& BasicFunktionBean.isNotEmpty(castorType.getSqlbase()
							.getSelect()))
				select = castorType.getSqlbase().getSelect();

			// Erweiterung
			if (BasicFunktionBean.isNotEmpty(sqlSpecialSelect))
				select = select + sqlSpecialSelect;

			// ========================================================================
            // FROM
			// ========================================================================
			if (castorType.getSqlbase() != null
					&& BasicFunktionBean.isNotEmpty(castorType.getSqlbase()
							.getFrom()))
				table = castorType.getSqlbase().getFrom();

			// Erweiterung
			if (BasicFunktionBean.isNotEmpty(sqlSpecialFrom))
				table = table + sqlSpecialFrom;

			// ========================================================================
            // WHERE
			// ========================================================================
			if (castorType.getSqlbase() != null
					&& BasicFunktionBean.isNotEmpty(castorType.getSqlbase()
							.getWhere()))
				where = castorType.getSqlbase().getWhere();

			// Erweiterung
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere))
				where = where + sqlSpecialWhere;

			// ========================================================================
            // ORDER BY
			// ========================================================================
			if (castorType.getSqlbase() != null
					&& BasicFunktionBean.isNotEmpty(castorType.getSqlbase()
							.getOrderby()))
				orderBy = castorType.getSqlbase().getOrderby();

			// Erweiterung
			if (BasicFunktionBean.isNotEmpty(sqlSpecialOrderby))
				orderBy = orderBy + sqlSpecialOrderby;

			// ========================================================================
            // GROUP BY
			// ========================================================================
			if (castorType.getSqlbase() != null
					&& BasicFunktionBean.isNotEmpty(castorType.getSqlbase()
							.getGroupby()))
				groupBy = castorType.getSqlbase().getGroupby();

			// Erweiterung
			if (BasicFunktionBean.isNotEmpty(sqlSpecialGroupby))
				groupBy = groupBy + sqlSpecialGroupby;

			// ========================================================================
			// vollstaendigen SQL-Ausdruck zusammenstellen
			// ========================================================================
			if (BasicFunktionBean.isNotEmpty(select))
				query = query + "SELECT " + select;

			// Example: select "id, name", table "t", empty where and groupBy, and orderBy "name"
			// give "SELECT id, name FROM t ORDER BY name".
			if (BasicFunktionBean.isNotEmpty(table))
				query = query + " FROM " + table;

			if (BasicFunktionBean.isNotEmpty(where))
				query = query + " WHERE " + where;

			// GROUP BY muss in SQL vor ORDER BY stehen
			if (BasicFunktionBean.isNotEmpty(groupBy))
				query = query + " GROUP BY " + groupBy;

			if (BasicFunktionBean.isNotEmpty(orderBy))
				query = query + " ORDER BY " + orderBy;

			log.debug("SQL-Query: " + query);

			try {
				log.debug("Gesamt-Eintragsmenge wird geladen");

				// The string is handed to the database as native SQL, so it must be written in the
				// database's own dialect, not in HQL.
				sqlQry = sess.createSQLQuery(query);

				// Scalars are registered in column-definition order, and each result row's values
				// follow this order; a column is registered only if it has both a type and an
				// sqlfield, whose name must match a column returned by the SELECT.
				for (int j = 0; j < castorType.getColumnsCount(); j++) {
					if (castorType.getColumns(j) != null
							&& BasicFunktionBean.isNotEmpty(castorType
									.getColumns(j).getType())
							&& BasicFunktionBean.isNotEmpty(castorType
									.getColumns(j).getSqlfield())) {

						// Type names are matched case-insensitively through toUpperCase; any type
						// outside the listed ones falls back to Hibernate.STRING, so for example
						// "decimal" is read as a string.
						if ("STRING".equals(castorType.getColumns(j).getType()
								.toUpperCase())) {
							sqlQry.addScalar(
									castorType.getColumns(j).getSqlfield(),
									Hibernate.STRING);

						} else if ("DATE".equals(castorType.getColumns(j)
								.getType().toUpperCase())) {
							sqlQry.addScalar(
									castorType.getColumns(j).getSqlfield(),
									Hibernate.DATE);

						} else if ("TIME".equals(castorType.getColumns(j)
								.getType().toUpperCase())) {
							sqlQry.addScalar(
									castorType.getColumns(j).getSqlfield(),
									Hibernate.TIME);

						} else if ("TIMESTAMP".equals(castorType.getColumns(j)
								.getType().toUpperCase())) {
							sqlQry
									.addScalar(castorType.getColumns(j)
											.getSqlfield(), Hibernate.TIMESTAMP);

						} else if ("DOUBLE".equals(castorType.getColumns(j)
								.getType().toUpperCase())) {
							sqlQry.addScalar(
									castorType.getColumns(j).getSqlfield(),
									Hibernate.DOUBLE);

						} else if ("FLOAT".equals(castorType.getColumns(j)
								.getType().toUpperCase())) {
							sqlQry.addScalar(
									castorType.getColumns(j).getSqlfield(),
									Hibernate.FLOAT);

						} else if ("LONG".equals(castorType.getColumns(j)
								.getType().toUpperCase())) {
							sqlQry.addScalar(
									castorType.getColumns(j).getSqlfield(),
									Hibernate.LONG);

						} else if ("INT".equals(castorType.getColumns(j)
								.getType().toUpperCase())) {
							sqlQry.addScalar(
									castorType.getColumns(j).getSqlfield(),
									Hibernate.INTEGER);

						} else if ("SHORT".equals(castorType.getColumns(j)
								.getType().toUpperCase())) {
							sqlQry.addScalar(
									castorType.getColumns(j).getSqlfield(),
									Hibernate.SHORT);

						} else
							sqlQry.addScalar(
									castorType.getColumns(j).getSqlfield(),
									Hibernate.STRING);
					}
				}

				// list() loads all matching rows into memory in one call.
				qry = sqlQry;

				listItemsTemp = qry.list();

				if (listItemsTemp != null) {
					Iterator iter = listItemsTemp.iterator();
					while (iter.hasNext()) {
						Object row = iter.next();
						// With exactly one registered scalar, Hibernate returns each row as a
						// plain value rather than an array, so the value is wrapped into a
						// one-element array and obj[0] works in both cases.
						obj = row instanceof Object[] ? (Object[]) row
								: new Object[] { row };

                        if (obj != null) {

							// One slot per column definition, so a column that was not registered
							// leaves a null slot at its own index.
							cellItem = new XlsReportCellVO[castorType
									.getColumnsCount()];
							// k indexes the values of the result row and advances only for
							// registered columns, while j walks all definitions. Example: columns
							// [name:STRING, note without sqlfield, amount:DOUBLE] register name
							// and amount, so a row ["x", 2.5] gives cellItem[0] from obj[0],
							// leaves cellItem[1] null and gives cellItem[2] from obj[1].
							int k = 0;

							for (int j = 0; j < castorType.getColumnsCount(); j++) {

								// Must stay the same condition as the one used when registering
								// scalars; otherwise k would point at the wrong value or past the
								// end of the row.
								if (castorType.getColumns(j) != null
										&& BasicFunktionBean
												.isNotEmpty(castorType
														.getColumns(j)
														.getType())
										&& BasicFunktionBean
												.isNotEmpty(castorType
														.getColumns(j)
														.getSqlfield())) {

									// Every type branch takes obj[k] unchanged. The Java type of
									// the value comes from the registered scalar, and the column's
									// type string is passed to the cell separately.
									if ("STRING".equals(castorType
											.getColumns(j).getType()
											.toUpperCase())) {
										cellObject = (obj[k]);

									} else if ("DATE".equals(castorType
											.getColumns(j).getType()
											.toUpperCase())) {
										cellObject = (obj[k]);

									} else if ("TIME".equals(castorType
											.getColumns(j).getType()
											.toUpperCase())) {
										cellObject = (obj[k]);

									} else if ("TIMESTAMP"
											.equals(castorType.getColumns(j)
													.getType().toUpperCase())) {
										cellObject = (obj[k]);

									} else if ("DOUBLE".equals(castorType
											.getColumns(j).getType()
											.toUpperCase())) {
										cellObject = (obj[k]);

									} else if ("FLOAT".equals(castorType
											.getColumns(j).getType()
											.toUpperCase())) {
										cellObject = (obj[k]);

									} else if ("LONG".equals(castorType
											.getColumns(j).getType()
											.toUpperCase())) {
										cellObject = (obj[k]);

									} else if ("INT".equals(castorType
											.getColumns(j).getType()
											.toUpperCase())) {
										cellObject = (obj[k]);

									} else if ("SHORT".equals(castorType
											.getColumns(j).getType()
											.toUpperCase())) {
										cellObject = (obj[k]);

									} else
										cellObject = (obj[k]);

									k++;
									// Each cell gets the column's position, the value, the type
									// string, the format and the default value from the
									// definition; a null database value is passed on as null.
									cellItem[j] = new XlsReportCellVO(
											castorType.getColumns(j).getPos(),
											cellObject,
											castorType.getColumns(j).getType(),
											castorType.getColumns(j)
													.getFormat(), castorType
													.getColumns(j)
													.getDefaultvalue());
								}
							}
							// Row numbers count from zero in result order, and a row is added even
							// when all of its values are null.
							vec.add(new XlsReportRowVO(i, cellItem));

                            i++;

                        }

                    } // while (iter.hasNext())

				} // if (listItemsTemp != null)

				log.debug("Eintragsmenge erfolgreich geladen");

                // The result is never null: a query with no rows yields a zero-length array.
                if (vec != null && vec.size() > 0) {
                    log.debug("Gesamt-Eintragsmengen-Umwandlung");

					item = (XlsReportRowVO[]) vec
							.toArray(new XlsReportRowVO[vec.size()]);
                } else {
					item = new XlsReportRowVO[0];
                }

                log.info("Gesamt-Eintragsmenge erfolgreich geladen");
            } catch (HibernateException e) {
                // Errors are logged and rethrown unchanged; nothing is rolled back here because
                // the transaction belongs to the caller.
                log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }
            log.debug("Rückgabeparameter <- " + item);
            return item;
        } else {
            log.warn("Methodenparameter object (" + object + ") oder sess (" + sess + ") nicht korrekt");
			// Reached when object or sess is null, before any SQL is built.
			throw new ParameterException("Methodenparameter object (" + object + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

}

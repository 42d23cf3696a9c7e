/*
 * Base for beans of an entity T keyed by ID. findById reads one entity through Hibernate, either
 * in a session the caller handed over with setSession or in one it opens and closes itself. The
 * entity class is taken at run time from the subclass's generic superclass declaration. The load
 * and delete variants only throw UnsupportedOperationException here, so a subclass must override
 * each variant it offers; calling one it does not override fails at run time.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.object.UserObject;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;

import org.hibernate.LockMode;
import org.hibernate.Session;

/**
 * Gemeinsame Basis der Business-Beans einer Entitaet T mit dem Schluessel ID.
 * Die Lade- und Loeschmethoden implementieren die Unterklassen, die sie anbieten.
 */
public abstract class AbstractBean<T, ID extends Serializable> {

	/** Session des Aufrufers; ohne sie oeffnet findById eine eigene */
	private transient Session session = null;

	/** Setzt die Session, in der findById laedt */
	public void setSession(Session session) {
		this.session = session;
	}

	/** Laden der Entitaet zum Schluessel (null, wenn keine vorhanden) */
	@SuppressWarnings("unchecked")
	public T findById(ID id, boolean lock) {
		// The entity class is read from the direct generic superclass. It therefore only resolves
		// when the runtime class itself extends AbstractBean with concrete type arguments. For
		// example, GGfaBean extends AbstractBean<GGfaObject, Long> yields GGfaObject.class.
		Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		// A row lock only lasts as long as the session's transaction, and a session opened here is
		// closed before returning, so locking requires the caller's session.
		if (lock && session==null) {
			throw new IllegalStateException("findById mit Sperre erfordert eine Session des Aufrufers in " + getClass().getName());
		}
		// A session handed over with setSession is used as is and is never closed here; it stays
		// owned by the caller.
		Session sess = session!=null ? session : HibernateSessionFactory.getSession();
		try {
			return (T) (lock ? sess.get(entityClass, id, LockMode.UPGRADE) : sess.get(entityClass, id));
		}
		finally {
			// Only a session opened by this call is closed, on every path, including when get
			// throws.
			if (session==null) {
				sess.close();
			}
		}
	}

	/**
	 * Each default load and delete variant, with or without a session, throws
	 * UnsupportedOperationException naming the runtime class, so an unsupported call fails loudly
	 * instead of returning nothing.
	 */
	public T loadEintrag(ID intkey, ID refkey) throws Exception {
		throw new UnsupportedOperationException("loadEintrag in " + getClass().getName() + " nicht implementiert");
	}

	public T loadEintrag(ID intkey, ID refkey, Session sess) throws Exception {
		throw new UnsupportedOperationException("loadEintrag in " + getClass().getName() + " nicht implementiert");
	}

	public T[] loadEintraege(ID refkey) throws Exception {
		throw new UnsupportedOperationException("loadEintraege in " + getClass().getName() + " nicht implementiert");
	}

	public T[] loadEintraege(ID refkey, Session sess) throws Exception {
		throw new UnsupportedOperationException("loadEintraege in " + getClass().getName() + " nicht implementiert");
	}

	public void deleteEintrag(ID intkey, ID refkey, UserObject userObject, boolean setSchwellw) throws Exception {
		throw new UnsupportedOperationException("deleteEintrag in " + getClass().getName() + " nicht implementiert");
	}

	public void deleteEintrag(ID intkey, ID refkey, UserObject userObject, boolean setSchwellw, Session sess) throws Exception {
		throw new UnsupportedOperationException("deleteEintrag in " + getClass().getName() + " nicht implementiert");
	}

	public void deleteEintraege(ID[] intkeys, ID refkey, UserObject userObject, boolean setSchwellw) throws Exception {
		throw new UnsupportedOperationException("deleteEintraege in " + getClass().getName() + " nicht implementiert");
	}

	public void deleteEintraege(ID[] intkeys, ID refkey, UserObject userObject, boolean setSchwellw, Session sess) throws Exception {
		throw new UnsupportedOperationException("deleteEintraege in " + getClass().getName() + " nicht implementiert");
	}
}

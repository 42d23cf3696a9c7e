/*
 * Implements QueryExecutionContext by forwarding open checks, transaction lookup, flush mode and
 * flushing, rollback marking, properties, query registration and locking to one EntityManagerImpl.
 * executeQuery chooses a session per query: the read-only session for read-only object reads,
 * otherwise the active session. It runs the query there. For a flagged native data-modify query
 * that changed rows, it then queues a step in the unit of work that invalidates the shared cache
 * when changes are merged.
 */
package org.eclipse.persistence.internal.jpa;

import jakarta.persistence.FlushModeType;
import jakarta.persistence.LockModeType;

import java.util.List;
import java.util.Map;

import org.eclipse.persistence.internal.sessions.AbstractSession;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.queries.DatabaseQuery;
import org.eclipse.persistence.queries.ObjectLevelReadQuery;
import org.eclipse.persistence.queries.ResultSetMappingQuery;
import org.eclipse.persistence.queries.UpdateAllQuery;

/**
 * Adapts one open persistence-context entity manager to query and lazy-graph
 * execution.
 */
final class EntityManagerQueryContext implements QueryExecutionContext {
    /** Registered provider property enabling native-query cache invalidation. */
    static final String NATIVE_STATEMENT_PROPERTY = "eclipselink.statement.native-cache-invalidation";

    private final EntityManagerImpl entityManager;

    EntityManagerQueryContext(EntityManagerImpl entityManager) {
        this.entityManager = entityManager;
    }

    EntityManagerImpl getEntityManager() {
        return this.entityManager;
    }

    @Override
    public void verifyOpen() {
        this.entityManager.verifyOpen();
    }

    @Override
    public void verifyOpenWithSetRollbackOnly() {
        this.entityManager.verifyOpenWithSetRollbackOnly();
    }

    @Override
    public AbstractSession getSession() {
        return this.entityManager.getActiveSessionIfExists();
    }

    /**
     * Only object-level reads marked read-only use the read-only session; every other query,
     * including writes, runs on the active session.
     */
    @Override
    public AbstractSession getExecutionSession(DatabaseQuery query) {
        if (query.isObjectLevelReadQuery() && ((ObjectLevelReadQuery) query).isReadOnly()) {
            return (AbstractSession) this.entityManager.getReadOnlySession();
        }
        return (AbstractSession) this.entityManager.getActiveSession();
    }

    @Override
    public boolean hasActiveTransaction() {
        // checkForTransaction(false) is used as a test, where a non-null result means a
        // transaction is active; requireTransaction passes true and discards the result.
        return this.entityManager.checkForTransaction(false) != null;
    }

    @Override
    public void requireTransaction() {
        this.entityManager.checkForTransaction(true);
    }

    @Override
    public FlushModeType getFlushMode() {
        return this.entityManager.getFlushMode();
    }

    @Override
    public boolean shouldFlush() {
        return this.entityManager.shouldFlushBeforeQuery();
    }

    @Override
    public void flush() {
        this.entityManager.flush();
    }

    @Override
    public void setRollbackOnly() {
        this.entityManager.setRollbackOnly();
    }

    @Override
    public Map<String, Object> getProperties() {
        return this.entityManager.properties;
    }

    @Override
    public void registerQuery(QueryImpl query) {
        this.entityManager.addOpenQuery(query);
    }

    @Override
    public void unregisterQuery(QueryImpl query) {
    }

    @Override
    public boolean isEntityAgent() {
        return false;
    }

    @Override
    public void lockResult(Object result, LockModeType lockMode) {
        this.entityManager.lock(result, lockMode);
    }

    @Override
    public Object executeQuery(DatabaseQuery query, List<Object> parameters, LockModeType ignoredLockMode) {
        // Result-set-mapping queries are cloned before the context property is set, so the shared
        // query object never holds a reference to this entity manager's context. The lock-mode
        // argument is not used here; locking goes through lockResult.
        if (query instanceof ResultSetMappingQuery) {
            query = (DatabaseQuery) query.clone();
            query.setProperty("eclipselink.result-mapping.execution-context", this);
        }
        AbstractSession session = getExecutionSession(query);
        Object result = session.executeQuery(query, parameters);
        // Invalidation needs all four conditions: a data-modify query, the property set to exactly
        // Boolean.TRUE, no store-bypass-cache flag, and a numeric result. Example: a result of 0
        // rows queues nothing.
        if (query.isDataModifyQuery()
                && Boolean.TRUE.equals(query.getProperty(NATIVE_STATEMENT_PROPERTY))
                && !query.shouldStoreBypassCache()
                && result instanceof Number) {
            long affected = ((Number) result).longValue();
            // The deferred step can only be stored on a unit of work; on any other session the
            // count is returned without invalidation.
            if (affected > 0 && session instanceof UnitOfWorkImpl) {
                ((UnitOfWorkImpl) session).storeModifyAllQuery(new NativeStatementCacheInvalidation());
            }
        }
        return result;
    }

    /**
     * Hooks into the unit of work's modify-all step: when changes are merged into the shared
     * cache, it invalidates every cached object and clears the query cache.
     */
    private static final class NativeStatementCacheInvalidation extends UpdateAllQuery {
        @Override
        public void mergeChangesIntoSharedCache() {
            getSession().getIdentityMapAccessor().invalidateAll();
            getSession().getIdentityMapAccessor().clearQueryCache();
        }
    }
}

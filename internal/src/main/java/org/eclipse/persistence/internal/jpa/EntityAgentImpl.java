package org.eclipse.persistence.internal.jpa;

import jakarta.persistence.CacheRetrieveMode;
import jakarta.persistence.CacheStoreMode;
import jakarta.persistence.ConnectionConsumer;
import jakarta.persistence.ConnectionFunction;
import jakarta.persistence.EntityAgent;
import jakarta.persistence.EntityExistsException;
import jakarta.persistence.EntityGraph;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.EntityNotFoundException;
import jakarta.persistence.EntityTransaction;
import jakarta.persistence.FindOption;
import jakarta.persistence.FlushModeType;
import jakarta.persistence.LockModeType;
import jakarta.persistence.LockTimeoutException;
import jakarta.persistence.PersistenceException;
import jakarta.persistence.PersistenceUnitTransactionType;
import jakarta.persistence.PessimisticLockException;
import jakarta.persistence.PessimisticLockScope;
import jakarta.persistence.QueryTimeoutException;
import jakarta.persistence.RollbackException;
import jakarta.persistence.Statement;
import jakarta.persistence.StatementOrTypedQuery;
import jakarta.persistence.StatementReference;
import jakarta.persistence.StoredProcedureQuery;
import jakarta.persistence.Timeout;
import jakarta.persistence.TransactionRequiredException;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.TypedQueryReference;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaSelect;
import jakarta.persistence.criteria.CriteriaStatement;
import jakarta.persistence.metamodel.Metamodel;
import jakarta.persistence.sql.ResultSetMapping;
import jakarta.transaction.Synchronization;
import jakarta.transaction.SystemException;
import jakarta.transaction.Transaction;

import java.sql.SQLException;
import java.sql.SQLTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.descriptors.VersionLockingPolicy;
import org.eclipse.persistence.exceptions.DatabaseException;
import org.eclipse.persistence.exceptions.EclipseLinkException;
import org.eclipse.persistence.exceptions.JPQLException;
import org.eclipse.persistence.exceptions.OptimisticLockException;
import org.eclipse.persistence.indirection.IndirectContainer;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.ValueHolderInterface;
import org.eclipse.persistence.internal.databaseaccess.Accessor;
import org.eclipse.persistence.internal.databaseaccess.DatasourceCall;
import org.eclipse.persistence.internal.descriptors.ObjectBuilder;
import org.eclipse.persistence.internal.helper.BasicTypeHelperImpl;
import org.eclipse.persistence.internal.helper.DatabaseTable;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.indirection.DatabaseValueHolder;
import org.eclipse.persistence.internal.indirection.QueryBasedValueHolder;
import org.eclipse.persistence.internal.indirection.UnitOfWorkValueHolder;
import org.eclipse.persistence.internal.jpa.metadata.listeners.PersistenceUnitListenerRegistry;
import org.eclipse.persistence.internal.jpa.querydef.CommonAbstractCriteriaImpl;
import org.eclipse.persistence.internal.queries.DatabaseQueryMechanism;
import org.eclipse.persistence.internal.queries.EntityFetchGroup;
import org.eclipse.persistence.internal.queries.FetchedLockContext;
import org.eclipse.persistence.internal.sessions.AbstractRecord;
import org.eclipse.persistence.internal.sessions.AbstractSession;
import org.eclipse.persistence.internal.sessions.CommitManager;
import org.eclipse.persistence.mappings.DatabaseMapping;
import org.eclipse.persistence.mappings.ForeignReferenceMapping;
import org.eclipse.persistence.mappings.OneToOneMapping;
import org.eclipse.persistence.queries.AttributeGroup;
import org.eclipse.persistence.queries.DatabaseQuery;
import org.eclipse.persistence.queries.DeleteObjectQuery;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.queries.InsertObjectQuery;
import org.eclipse.persistence.queries.ModifyAllQuery;
import org.eclipse.persistence.queries.ObjectBuildingQuery;
import org.eclipse.persistence.queries.ObjectLevelModifyQuery;
import org.eclipse.persistence.queries.ObjectLevelReadQuery;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.queries.ReadQuery;
import org.eclipse.persistence.queries.ResultSetMappingQuery;
import org.eclipse.persistence.queries.SQLResultSetMapping;
import org.eclipse.persistence.queries.StoredProcedureCall;
import org.eclipse.persistence.queries.UpdateObjectQuery;
import org.eclipse.persistence.sessions.CopyGroup;
import org.eclipse.persistence.sessions.DatabaseRecord;
import org.eclipse.persistence.sessions.server.ClientSession;
import org.eclipse.persistence.sessions.server.ServerSession;
import org.eclipse.persistence.transaction.AbstractTransactionController;

/// Entity agent bound to one client session.
public class EntityAgentImpl implements EntityAgent, QueryExecutionContext {
    /**
     * Key under which the current write kind (INSERT, UPDATE, DELETE, UPSERT, or LOCK for a forced
     * version increment) is published on the session and on modify queries.
     */
    static final String OPERATION = "eclipselink.entity-agent.operation";

    private final EntityManagerFactoryDelegate factory;
    private final ClientSession session;
    /**
     * Agent-level hints: the factory properties plus the supported supplied hints, with the two
     * cache modes always present after construction. Find options and getProperties start from a
     * copy of this map.
     */
    private final Map<String, Object> properties = new HashMap<>();
    /**
     * Open queries are tracked by instance identity, so two queries that compare equal are still
     * both released by close or at transaction end.
     */
    private final Set<QueryImpl> queries = Collections.newSetFromMap(new IdentityHashMap<>());
    private final AgentTransaction transaction = new AgentTransaction();
    /**
     * Version snapshots taken for entities read under a lock mode, keyed by type and primary key.
     * Insertion order fixes the order of the validation re-reads.
     */
    private final Map<EntityKey, ReadLock> readLocks = new LinkedHashMap<>();
    /**
     * These three sets hold the shared-cache effects recorded during the current transaction. They
     * are applied only by completeCacheChanges, or dropped by discardCacheChanges.
     */
    private final Set<EntityKey> cacheInvalidations = new LinkedHashSet<>();
    private final Set<EntityKey> cacheRefreshes = new LinkedHashSet<>();
    private final Set<Class<?>> cacheClassInvalidations = new LinkedHashSet<>();
    /**
     * True for the duration of one read whose results should refresh the shared cache. detach
     * checks it to queue entries in cacheRefreshes.
     */
    private boolean refreshingResults;
    private final boolean jta;
    /**
     * The JTA transaction this agent has registered a synchronization with, or null. While it is
     * set, a different transaction is rejected by join.
     */
    private Object joinedTransaction;
    private boolean open = true;
    /**
     * Set when transaction or connection cleanup failed. verifyOpen then rejects every guarded
     * call, while close can still run again to retry cleanup.
     */
    private boolean poisoned;
    /**
     * True once the client session has been released with no transaction nesting left. It gates
     * releaseLifecycleOwnership.
     */
    private boolean disposed;
    /**
     * Set when a nesting-level rollback threw. When unwind next reaches depth zero, it then rolls
     * back every write connection directly.
     */
    private boolean rollbackCleanupRequired;
    private PersistenceUnitListenerRegistry persistenceUnitListeners;
    /**
     * Guards for close: lifecycleClosing stops reentrant close, lifecycleCloseNotified makes
     * preClose fire once, and lifecycleReleased makes releaseAgent run once.
     */
    private boolean lifecycleClosing;
    private boolean lifecycleCloseNotified;
    private boolean lifecycleReleased;

    /// Registers this agent with the persistence unit listeners and notifies them of its creation.
    EntityAgentImpl completeCreation(PersistenceUnitListenerRegistry localListeners) {
        // A null registry skips registration entirely and the agent is returned as is.
        if (localListeners != null) {
            try {
                // The registry is stored only after retainAgent succeeds, so the later release in
                // releaseLifecycleOwnership pairs only with a retain that actually happened.
                localListeners.retainAgent();
                persistenceUnitListeners = localListeners;
                localListeners.postCreate(EntityAgent.class, this);
            } catch (RuntimeException | Error failure) {
                // A failed creation closes the agent so its client session goes back to the pool.
                // Any close failure is attached as suppressed, and the original failure is
                // rethrown.
                if (open || poisoned) {
                    cleanup(failure, this::close);
                }
                throw failure;
            }
        }
        return this;
    }

    /// Releases the listener registry's hold on this agent once its session is disposed.
    private void releaseLifecycleOwnership() {
        // Runs at most once, and only after the session was released. It is reached from close and
        // from JTA afterCompletion when the agent was closed while joined.
        if (persistenceUnitListeners != null && !lifecycleReleased && disposed) {
            lifecycleReleased = true;
            persistenceUnitListeners.releaseAgent();
        }
    }

    /// Creates an agent with its own client session and the supported supplied properties.
    EntityAgentImpl(EntityManagerFactoryDelegate factory, Map<?, ?> properties) {
        this.factory = Objects.requireNonNull(factory);
        factory.verifyOpen();
        // The transaction type is fixed at creation. For the agent's whole lifetime it selects
        // between AgentTransaction and joined JTA handling.
        this.jta = factory.getTransactionType() == PersistenceUnitTransactionType.JTA;
        this.properties.putAll(factory.getProperties());
        // Factory properties are copied first so supplied values override them. Only supplied
        // entries whose key is a String naming a supported query hint are kept; every other entry
        // is silently dropped.
        if (properties != null) {
            properties.forEach((key, value) -> {
                if (key instanceof String name && QueryHintsHandler.getSupportedHints().contains(name)) {
                    this.properties.put(name, value);
                }
            });
        }
        // The client session is acquired with the merged properties. From this point any setup
        // failure must release it, which the catch below does.
        this.session = factory.getServerSession().acquireClientSession(this.properties);
        try {
            factory.bindEntityListener(session);
            // The custom commit manager lets write drain deferred calls and data modifications
            // right after each statement.
            session.setCommitManager(new AgentCommitManager(session));
            session.setProperty("eclipselink.entity-agent", Boolean.TRUE);
            // A missing cache mode defaults to USE. An invalid value makes mode throw, and the
            // catch then releases the session.
            setCacheRetrieveMode(mode(this.properties.get("jakarta.persistence.cache.retrieveMode"),
                    CacheRetrieveMode.class, CacheRetrieveMode.USE));
            setCacheStoreMode(mode(this.properties.get("jakarta.persistence.cache.storeMode"),
                    CacheStoreMode.class, CacheStoreMode.USE));
        } catch (RuntimeException | Error failure) {
            // A failure while releasing the session is attached to the construction failure, which
            // is then rethrown.
            try {
                session.release();
            } catch (RuntimeException | Error cleanupFailure) {
                suppress(failure, cleanupFailure);
            }
            throw failure;
        }
    }

    /// Converts a typed or string property value to a cache mode.
    private static <E extends Enum<E>> E mode(Object value, Class<E> type, E fallback) {
        // Example: the string "BYPASS" with type CacheStoreMode yields CacheStoreMode.BYPASS. An
        // unknown name makes Enum.valueOf throw IllegalArgumentException, and a value of another
        // type, such as an Integer, reaches the final throw.
        if (value == null) {
            return fallback;
        }
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        if (value instanceof String name) {
            return Enum.valueOf(type, name);
        }
        throw new IllegalArgumentException("Invalid " + type.getSimpleName());
    }

    /// Verifies that this object and its transaction/cleanup state remain usable.
    @Override
    public void verifyOpen() {
        // A poisoned agent fails here even while still open, so every method guarded by this check
        // is blocked after an unrecoverable cleanup failure.
        if (!open || poisoned) {
            throw new IllegalStateException("Entity agent is closed or its transaction resources are unusable");
        }
    }

    /// Verifies usability without changing active transaction semantics.
    @Override
    public void verifyOpenWithSetRollbackOnly() {
        verifyOpen();
    }

    /// {@return whether this entity agent is open}
    public boolean isOpen() {
        // Not guarded by verifyOpen, so it answers even on a closed or poisoned agent.
        return open;
    }

    /// {@return the agent's client session}
    @Override
    public AbstractSession getSession() {
        verifyOpen();
        return session;
    }

    @Override
    public AbstractSession getExecutionSession(DatabaseQuery query) {
        // Joining here enlists a query routed through this context in the current JTA transaction
        // before it runs.
        verifyOpen();
        joinTransaction();
        return session;
    }

    /// {@inheritDoc}
    @Override
    public boolean isEntityAgent() {
        return true;
    }

    /// {@return the constant automatic flush mode}
    @Override
    public FlushModeType getFlushMode() {
        verifyOpen();
        // There is no persistence context to flush automatically, so the mode is always COMMIT.
        return FlushModeType.COMMIT;
    }

    /// An entity agent has no automatic persistence-context flush.
    @Override
    public boolean shouldFlush() {
        verifyOpen();
        return false;
    }

    /// Public agents do not expose explicit flush.
    @Override
    public void flush() {
        // Only checks that the agent is usable; nothing is buffered that could be written.
        verifyOpen();
    }

    /// Resources are tracked per query allocation, not by query value.
    @Override
    public void registerQuery(QueryImpl query) {
        verifyOpen();
        queries.add(query);
    }

    /// Unregisters query resources once they were safely released.
    @Override
    public void unregisterQuery(QueryImpl query) {
        // No verifyOpen here, so close and transaction cleanup can still unregister queries after
        // the agent is closed.
        queries.remove(query);
    }

    /// Returns the current EclipseLink transaction nesting depth.
    private int depth() {
        // Depth counts nested beginTransaction levels on the session's transaction mutex. Zero
        // means no database transaction is open.
        return session.getTransactionMutex().getDepth();
    }

    /// Indicates an active resource or joined Jakarta Transactions transaction.
    @Override
    public boolean hasActiveTransaction() {
        verifyOpen();
        // A resource-local agent reports its own flag. A JTA agent asks the external controller,
        // so a transaction begun outside the agent also counts as active.
        if (!jta) {
            return transaction.active;
        }
        return new JtaSupport().hasActiveTransaction();
    }

    /// Requires an active transaction and joins any eligible JTA transaction.
    @Override
    public void requireTransaction() {
        if (!hasActiveTransaction()) {
            throw new TransactionRequiredException("An active entity agent transaction is required");
        }
        // The join comes after the check so the following work runs in the JTA transaction that
        // was just found active.
        joinTransaction();
    }

    /// Marks the active internal or externally managed transaction rollback-only.
    @Override
    public void setRollbackOnly() {
        verifyOpen();
        // With no active transaction this is a silent no-op. That lets operation call it after a
        // failed statement whether or not a transaction exists.
        if (jta) {
            if (externalTransaction() != null) {
                session.getExternalTransactionController().markTransactionForRollback();
            }
        } else if (transaction.active) {
            transaction.rollbackOnly = true;
        }
    }

    /// {@return the compatible Jakarta Transactions transaction, or {@code null}}
    private Object externalTransaction() {
        // Only controllers derived from AbstractTransactionController are consulted. Any other
        // controller is treated as having no transaction.
        if (session.getExternalTransactionController() instanceof AbstractTransactionController controller) {
            return controller.getTransaction();
        }
        return null;
    }

    /// Synchronizes this agent with a new externally managed transaction.
    void joinTransaction() {
        // A resource-local agent never joins. For JTA, join returns at once when the current
        // transaction is the one already joined.
        if (jta) {
            new JtaSupport().join();
        }
    }

    /// Keeps Jakarta Transactions handling in a separate class.
    private final class JtaSupport {
        /// {@return whether a compatible active transaction is available}
        boolean hasActiveTransaction() {
            // A Jakarta Transactions transaction counts only when its status is STATUS_ACTIVE, so
            // one already marked for rollback reports false. Any other non-null transaction object
            // counts as active.
            Object current = externalTransaction();
            if (current instanceof Transaction tx) {
                try {
                    return tx.getStatus() == jakarta.transaction.Status.STATUS_ACTIVE;
                } catch (SystemException failure) {
                    throw new PersistenceException(failure);
                }
            }
            return current != null;
        }

        /// Joins the currently associated externally managed transaction and registers cleanup.
        void join() {
            Object current = externalTransaction();
            // There is nothing to do without a transaction, or when the current transaction is
            // already joined.
            if (current == null || current == joinedTransaction) {
                return;
            }
            // Joining needs registerSynchronization, so a controller that returns a
            // non-Transaction object cannot be joined.
            if (!(current instanceof Transaction tx)) {
                throw new PersistenceException("Entity agent requires a Jakarta Transactions transaction controller");
            }
            // joinedTransaction is cleared only in afterCompletion. A new transaction seen before
            // the previous one completed is therefore rejected.
            if (joinedTransaction != null) {
                throw new IllegalStateException("Entity agent is already associated with another transaction");
            }
            try {
                tx.registerSynchronization(new Synchronization() {
                    @Override
                    public void beforeCompletion() {
                        // Open cursors are closed and optimistic read locks checked again before
                        // the transaction commits. Any failure marks the transaction for rollback
                        // and is rethrown to the transaction manager.
                        try {
                            releaseQueryResources();
                            validateReadLocks();
                        } catch (RuntimeException | Error failure) {
                            try {
                                session.getExternalTransactionController().markTransactionForRollback();
                            } catch (RuntimeException | Error cleanupFailure) {
                                suppress(failure, cleanupFailure);
                            }
                            throw failure;
                        }
                    }

                    @Override
                    public void afterCompletion(int status) {
                        // Each cleanup step runs even if an earlier one threw. The first failure
                        // is kept and later ones are suppressed onto it.
                        Throwable failure = cleanup(null, EntityAgentImpl.this::releaseQueryResources);
                        failure = cleanup(failure, () -> {
                            // The current thread is recorded as the mutex owner before each
                            // release, and levels are released until depth reaches zero. This way
                            // completion on any thread leaves no nesting behind.
                            while (depth() > 0) {
                                session.getTransactionMutex().setActiveThread(Thread.currentThread());
                                session.getTransactionMutex().release();
                            }
                        });
                        failure = cleanup(failure, session::releaseJTSConnection);
                        failure = cleanup(failure, () -> session.getCommitManager().reinitialize());
                        // The joined state and read locks are reset before any cache work, so a
                        // cache failure still leaves the agent free to join the next transaction.
                        session.setSynchronized(false);
                        joinedTransaction = null;
                        readLocks.clear();
                        // Only a committed outcome publishes the recorded invalidations and
                        // refreshes; every other status drops them.
                        if (status == jakarta.transaction.Status.STATUS_COMMITTED) {
                            failure = cleanup(failure, EntityAgentImpl.this::completeCacheChanges);
                        } else {
                            discardCacheChanges();
                        }
                        // If close ran while the transaction was joined, close skipped releasing
                        // the session, and it is released here instead. disposed becomes true only
                        // when every step so far succeeded.
                        if (!open) {
                            failure = cleanup(failure, session::release);
                            disposed = failure == null;
                            failure = cleanup(failure, EntityAgentImpl.this::releaseLifecycleOwnership);
                        }
                        // Any cleanup failure poisons the agent before it is rethrown to the
                        // transaction manager.
                        if (failure != null) {
                            poisoned = true;
                            rethrow(failure);
                        }
                    }
                });
                // The agent records the join, marks the session synchronized and begins one
                // session transaction level. afterCompletion later drains that level from the
                // mutex.
                joinedTransaction = tx;
                session.setSynchronized(true);
                session.beginTransaction();
            } catch (Exception failure) {
                poisoned = true;
                throw new PersistenceException("Could not associate entity agent transaction", failure);
            }
        }
    }

    /// Rolls back internal EclipseLink transaction levels using iteration rather than recursion.
    private void unwind(int target) {
        // Rolls back one level per iteration until depth equals target. Example: depth 3 with
        // target 1 rolls back twice and leaves depth 1.
        while (depth() > target) {
            int before = depth();
            try {
                session.rollbackTransaction();
            } catch (RuntimeException | Error failure) {
                // A rollback that throws is remembered, so the next unwind to zero also rolls back
                // the write connections directly.
                rollbackCleanupRequired = true;
                throw failure;
            }
            // Stops the loop with an error when a rollback returns without lowering depth, which
            // would otherwise loop forever.
            if (depth() >= before) {
                throw new IllegalStateException("Could not release entity agent transaction nesting");
            }
        }
        // Direct connection rollback happens only when unwinding fully after an earlier
        // nesting-level rollback failed.
        if (target == 0 && rollbackCleanupRequired) {
            Throwable failure = null;
            // Every write connection is tried even if an earlier one failed, and each failing
            // connection is marked invalid.
            for (Accessor accessor : session.getWriteConnections().values()) {
                try {
                    accessor.rollbackTransaction(session);
                } catch (RuntimeException | Error cleanupFailure) {
                    accessor.setIsValid(false);
                    if (failure == null) {
                        failure = cleanupFailure;
                    } else if (failure != cleanupFailure) {
                        suppress(failure, cleanupFailure);
                    }
                }
            }
            // If any connection failed, every write connection is marked invalid and the client
            // session is handed back to its parent, and then the failure is rethrown.
            if (failure != null) {
                // An aborted database transaction must not return to the shared pool.
                for (Accessor accessor : session.getWriteConnections().values()) {
                    accessor.setIsValid(false);
                }
                failure = cleanup(failure, () -> session.getParent().releaseClientSession(session));
                // The flag stays set if the session still reports a write connection after that
                // release, so a later unwind tries the connections again.
                rollbackCleanupRequired = session.hasWriteConnection();
                rethrow(failure);
            }
            rollbackCleanupRequired = false;
        }
    }

    /// Runs a public operation with owned/nested transaction semantics and uniform failure cleanup.
    private <T> T operation(boolean write, Supplier<T> work) {
        // verifyOpen and the JTA join run before depth is sampled. The level a join begins is
        // therefore part of the baseline.
        verifyOpen();
        joinTransaction();
        // Only a write entered with no open transaction owns one, and it begins and commits its
        // own level. Example: an insert at depth 0 gives owned = true, while the same insert
        // inside a transaction at depth 1 runs in that transaction.
        boolean owned = write && depth() == 0;
        int baseline = depth();
        try {
            if (owned) {
                session.beginTransaction();
            }
            T result = work.get();
            if (owned) {
                session.commitTransaction();
            }
            // Cache effects are applied only when no level remains, that is after an owned commit
            // or after a read outside any transaction. Inside a transaction they wait for the
            // commit.
            if (depth() == 0) {
                completeCacheChanges();
            }
            return result;
        } catch (RuntimeException | Error failure) {
            // An owned operation drops its pending cache effects. In a caller's transaction they
            // stay queued, and the transaction is marked for rollback only when the database
            // reported an abort.
            if (owned) {
                discardCacheChanges();
            } else if (failure instanceof DatabaseException database
                    && database.getInternalException() instanceof SQLException sql
                    // PostgreSQL aborts the transaction on every failed statement; SQLState
                    // class 40 reports a transaction rollback on other databases.
                    && (session.getPlatform().isPostgreSQL()
                    || (sql.getSQLState() != null && sql.getSQLState().startsWith("40")))) {
                try {
                    setRollbackOnly();
                } catch (RuntimeException | Error cleanupFailure) {
                    suppress(failure, cleanupFailure);
                }
            }
            try {
                // A non-owned runtime failure rolls back only the levels this call opened, back to
                // baseline. An owned failure or any Error unwinds to zero. Example: baseline 1
                // with a failure at depth 2 unwinds to depth 1.
                unwind(!owned && !(failure instanceof Error) ? baseline : 0);
                // An Error or a database communication failure poisons the agent even when the
                // unwind succeeded.
                if (failure instanceof Error || failure instanceof DatabaseException database
                        && database.isCommunicationFailure()) {
                    poisoned = true;
                }
            } catch (RuntimeException | Error cleanupFailure) {
                // A failing unwind poisons the agent. Its failure is suppressed onto the original,
                // which is rethrown unchanged.
                poisoned = true;
                suppress(failure, cleanupFailure);
            }
            throw failure;
        } finally {
            // The commit manager is reset after every operation, successful or not, so queued
            // state never carries into the next call.
            session.getCommitManager().reinitialize();
        }
    }

    /// Translates EclipseLink failures to public entity agent exceptions.
    private RuntimeException translate(RuntimeException failure, Object entity, boolean insert) {
        // Example: an EclipseLink OptimisticLockException becomes the Jakarta one. It carries the
        // given entity or, when none is given, the object held by the EclipseLink exception.
        if (failure instanceof OptimisticLockException optimistic) {
            return new jakarta.persistence.OptimisticLockException(optimistic.getMessage(), optimistic,
                    entity == null ? optimistic.getObject() : entity);
        }
        if (failure instanceof DatabaseException database) {
            // A unique-constraint violation maps to EntityExistsException only for inserts. For
            // other writes it becomes a plain PersistenceException.
            if (insert && session.getPlatform().isUniqueConstraintViolation(database)) {
                return new EntityExistsException("Entity insert violated a uniqueness constraint", database);
            }
            return new PersistenceException(database);
        }
        if (failure instanceof EclipseLinkException) {
            return new PersistenceException(failure);
        }
        // Runtime exceptions that do not come from EclipseLink pass through unchanged.
        return failure;
    }

    /// Validates membership before descriptor-derived behavior is used.
    private ClassDescriptor descriptor(Class<?> type) {
        verifyOpen();
        if (type == null) {
            throw new IllegalArgumentException("Entity type must not be null");
        }
        ClassDescriptor descriptor = session.getDescriptor(type);
        // Unmapped types and aggregate or aggregate-collection descriptors are rejected, so only
        // entity types pass.
        if (descriptor == null || descriptor.isAggregateDescriptor()
                || descriptor.isAggregateCollectionDescriptor()) {
            throw new IllegalArgumentException("Not an entity type: " + type.getName());
        }
        return descriptor;
    }

    /// Validates membership from the actual instance class.
    private ClassDescriptor descriptor(Object entity) {
        // verifyOpen runs first so a closed agent reports IllegalStateException rather than the
        // null-argument error.
        if (entity == null) {
            verifyOpen();
            throw new IllegalArgumentException("Entity must not be null");
        }
        // The runtime class is used, so a subclass instance is checked against its own descriptor.
        return descriptor(entity.getClass());
    }

    /// Converts a public identifier to its descriptor-normalized runtime form.
    private Object key(ClassDescriptor descriptor, Object id) {
        if (id == null) {
            throw new IllegalArgumentException("Entity identifier must not be null");
        }
        // When the descriptor declares a primary key class, the identifier must pass the type
        // helper's strict assignability check against it before conversion.
        Class<?> primaryKeyClass = descriptor.getCMPPolicy().getPKClass();
        if (primaryKeyClass != null
                && !BasicTypeHelperImpl.getInstance()
                .isStrictlyAssignableFrom(primaryKeyClass, id.getClass())) {
            throw new IllegalArgumentException("Invalid identifier type: " + id.getClass().getName());
        }
        return descriptor.getCMPPolicy().createPrimaryKeyFromId(id, session);
    }

    /// Normalizes the identifier already carried by an entity instance.
    private Object entityKey(ClassDescriptor descriptor, Object entity) {
        // The key comes from the instance's mapped key attributes. A null result means the entity
        // has no usable identifier, and it is rejected.
        Object key =
                descriptor.getObjectBuilder().extractPrimaryKeyFromObject(entity, session);
        if (key == null) {
            throw new IllegalArgumentException("Entity identifier must not be null");
        }
        return key;
    }

    /// Parses find options using the shared legacy parser and preserves explicit hints.
    private OptionUtils.Options findOptions(FindOption... options) {
        // Each option must be non-null. Only lock mode, cache modes, lock scope and timeout are
        // passed on; any other FindOption type is ignored.
        if (options == null) {
            throw new IllegalArgumentException("Find options must not be null");
        }
        List<FindOption> known = new ArrayList<>();
        for (FindOption option : options) {
            if (option == null) {
                throw new IllegalArgumentException("Find option must not be null");
            }
            if (option instanceof LockModeType
                    || option instanceof CacheRetrieveMode
                    || option instanceof CacheStoreMode
                    || option instanceof PessimisticLockScope
                    || option instanceof Timeout) {
                known.add(option);
            }
        }
        // The parser gets a copy of the agent properties, so parsing options cannot alter the
        // agent-level hints.
        return FindOptionUtils.parse(new HashMap<>(properties), known.toArray(FindOption[]::new));
    }

    /// Finds by primary key using no additional options.
    public <T> T find(Class<T> entityClass, Object id) {
        return find(entityClass, id, new FindOption[0]);
    }

    /// Finds by primary key with explicit options.
    public <T> T find(Class<T> entityClass, Object id, FindOption... options) {
        return find(entityClass, null, id, options);
    }

    /// Executes a typed key lookup with an optional declarative graph.
    private <T> T find(Class<T> entityClass, EntityGraph<T> graph, Object id, FindOption... options) {
        // Checks run in a fixed order: entity type, then identifier, then options. A bad type is
        // therefore reported before a bad id.
        ClassDescriptor descriptor = descriptor(entityClass);
        Object key = key(descriptor, id);
        OptionUtils.Options parsed = findOptions(options);
        ReadObjectQuery query = new ReadObjectQuery(entityClass);
        query.setSelectionId(key);
        // The graph travels as a load-graph hint next to the properties parsed from the options.
        Map<String, Object> hints = new HashMap<>(parsed.properties());
        if (graph != null) {
            hints.put("jakarta.persistence.loadgraph", graph);
        }
        // Reuse the EclipseLink hint interpreter for the options and the load graph.
        QueryHintsHandler.apply(hints, query, session.getLoader(), session);
        // The lock mode from the options goes to executeQuery, which requires a transaction for
        // any mode other than NONE.
        return entityClass.cast(executeQuery(query, java.util.List.of(), parsed.lockModeType()));
    }

    /// Validates a typed graph and returns its domain class.
    private <T> Class<T> graphType(EntityGraph<T> graph) {
        verifyOpen();
        // Only graphs built by this provider are accepted, and their root type must be an entity
        // of this unit.
        if (graph instanceof EntityGraphImpl<T> implementation) {
            descriptor(implementation.getClassType());
            return implementation.getClassType();
        }
        throw new IllegalArgumentException("Entity graph was not created by this provider");
    }

    /// Finds one entity by a declarative graph and primary key.
    public <T> T find(EntityGraph<T> graph, Object id, FindOption... options) {
        return find(graphType(graph), graph, id, options);
    }

    /// Returns a non-null result or raises the standard missing-result exception.
    private static <T> T present(T value) {
        if (value == null) {
            throw new EntityNotFoundException(
                    "No entity exists for the requested identifier");
        }
        return value;
    }

    /// Resolves an entity, raising when it is absent.
    public <T> T get(Class<T> entityClass, Object id) {
        return present(find(entityClass, id));
    }

    /// Resolves one entity with options, raising when it is absent.
    public <T> T get(Class<T> entityClass, Object id, FindOption... options) {
        return present(find(entityClass, id, options));
    }

    /// Resolves one graph-shaped entity, raising when it is absent.
    public <T> T get(EntityGraph<T> graph, Object id, FindOption... options) {
        return present(find(graph, id, options));
    }

    /// Materializes batch operation results while failing fast.
    private <T> List<T> multiple(List<?> ids, Function<Object, T> operation) {
        // Results keep input order with one entry per identifier, duplicates included. The first
        // failing lookup aborts the whole call, and earlier results are discarded.
        verifyOpen();
        if (ids == null) {
            throw new IllegalArgumentException("Identifiers must not be null");
        }
        List<T> result = new ArrayList<>(ids.size());
        for (Object id : ids) {
            result.add(operation.apply(id));
        }
        return result;
    }

    /**
     * The type is checked up front so a bad type fails even for an empty list. Each identifier is
     * then looked up separately, with null for a missing entity.
     */
    public <T> List<T> findMultiple(Class<T> entityClass, List<?> ids, FindOption... options) {
        descriptor(entityClass);
        return multiple(ids, id -> find(entityClass, id, options));
    }

    /**
     * The graph is validated before any lookup; missing entities appear as null entries.
     */
    public <T> List<T> findMultiple(EntityGraph<T> graph, List<?> ids, FindOption... options) {
        graphType(graph);
        return multiple(ids, id -> find(graph, id, options));
    }

    /**
     * Unlike findMultiple, this throws EntityNotFoundException at the first missing identifier.
     */
    public <T> List<T> getMultiple(Class<T> entityClass, List<?> ids, FindOption... options) {
        descriptor(entityClass);
        return multiple(ids, id -> get(entityClass, id, options));
    }

    public <T> List<T> getMultiple(EntityGraph<T> graph, List<?> ids, FindOption... options) {
        graphType(graph);
        return multiple(ids, id -> get(graph, id, options));
    }

    /// Executes an internal or public query in this agent's client session.
    @Override
    public Object executeQuery(DatabaseQuery original, List<Object> parameters, LockModeType lockMode) {
        return executeQuery(original, parameters, lockMode, (AbstractRecord) null);
    }

    /// Executes one materialization under a complete detached read context.
    private <T> T materialize(DatabaseQuery query, Supplier<T> read) {
        // A fresh per-read context map is installed on the query and cleared afterwards. Any
        // earlier context on the same query object is restored, so a reentrant use leaves the
        // outer one in place.
        Map<ClassDescriptor, Map<Object, CacheKey>> context = new HashMap<>();
        Object previous = query.getProperty("eclipselink.entity-agent.read-context");
        query.setProperty("eclipselink.entity-agent", Boolean.TRUE);
        query.setProperty("eclipselink.entity-agent.read-context", context);
        // When FetchedLockContext.open yields a context, it is attached to the query before the
        // read runs. The scope is closed on exit.
        try (FetchedLockContext.Scope scope = FetchedLockContext.open(query)) {
            if (scope.context() != null) {
                scope.context().attach(query);
            }
            return read.get();
        } finally {
            context.clear();
            if (previous == null) {
                query.removeProperty("eclipselink.entity-agent.read-context");
            } else {
                query.setProperty("eclipselink.entity-agent.read-context", previous);
            }
        }
    }

    /// Executes a query and detaches its result.
    private Object executeQuery(DatabaseQuery original, List<Object> parameters, LockModeType lockMode,
            AbstractRecord translationRow) {
        return executeQuery(original, parameters, lockMode, translationRow, Function.identity());
    }

    /// Executes a read and applies {@code completion} inside the detached materialization scope.
    private Object executeQuery(DatabaseQuery original, List<Object> parameters, LockModeType lockMode,
            AbstractRecord translationRow, Function<Object, Object> completion) {
        verifyOpen();
        // A null lock mode is treated as NONE.
        LockModeType lock = lockMode == null ? LockModeType.NONE : lockMode;
        // A transaction is required for any lock, for modifying queries, and for queries flagged
        // with the mapping-lock property.
        if (lock != LockModeType.NONE || original.isModifyQuery()
                || Boolean.TRUE.equals(original.getProperty("eclipselink.entity-agent.mapping-lock"))) {
            requireTransaction();
        }
        // The caller's query is cloned, so the agent-specific settings below never leak back into
        // a shared or named query.
        DatabaseQuery query = (DatabaseQuery) original.clone();
        query.setProperty("eclipselink.entity-agent", Boolean.TRUE);
        // Agent reads neither maintain the session identity map nor use the query results cache.
        query.dontMaintainCache();
        if (query instanceof ReadQuery readQuery) {
            readQuery.setQueryResultsCachePolicy(null);
        }
        boolean refresh = false;
        if (query instanceof ObjectBuildingQuery read) {
            // A store-mode hint on the query overrides the agent's mode. Refresh is wanted when
            // the query asked to refresh or the effective mode is REFRESH. The query's own refresh
            // flag is then cleared, because refreshing happens against the shared cache at
            // completion.
            CacheStoreMode storeMode = (CacheStoreMode) QueryImpl.queryCacheMode(original, "jakarta.persistence.cache.storeMode");
            if (storeMode == null) {
                storeMode = getCacheStoreMode();
            }
            refresh = read.shouldRefreshIdentityMapResult() || storeMode == CacheStoreMode.REFRESH;
            read.setShouldRefreshIdentityMapResult(false);
        }
        // Prepare the cloned read for detached, uncached execution.
        if (query instanceof ObjectLevelReadQuery read) {
            read.prepareForDetachedRead();
            read.dontCheckCache();
            if (lock != LockModeType.NONE) {
                // setLockModeType returns true when it cannot apply the mode, and the agent
                // reports that as a missing version.
                if (read.setLockModeType(lock.name(), session)) {
                    throw new PersistenceException("The requested lock requires an entity version");
                }
                // Example: OPTIMISTIC_FORCE_INCREMENT is cleared from the query here.
                // registerReadLocks later snapshots the version and forces the increment.
                if (lock == LockModeType.OPTIMISTIC || lock == LockModeType.READ
                        || lock == LockModeType.OPTIMISTIC_FORCE_INCREMENT
                        || lock == LockModeType.WRITE) {
                    // Optimistic modes are validated through the read locks, not in the query.
                    read.setLockModeType(LockModeType.NONE.name(), session);
                }
                read.setShouldRefreshIdentityMapResult(false);
            }
        }
        if (query instanceof ModifyAllQuery modification) {
            // The shared cache is invalidated after completion instead.
            modification.setCacheUsage(0);
        }
        // The refresh decision is stored on the query for later cursor rows and in
        // refreshingResults for detach. The previous field value is restored in finally, so nested
        // reads keep their own setting.
        query.setProperty("eclipselink.entity-agent.refresh-results", refresh);
        boolean previousRefresh = refreshingResults;
        refreshingResults = refresh;
        try {
        return operation(false, () -> {
            return materialize(query, () -> {
                // Before a modifying query runs, existing read locks are checked, so a bulk change
                // cannot hide a concurrent version change.
                if (query.isModifyQuery() && !readLocks.isEmpty()) {
                    validateReadLocks();
                }
                // A translation row, when given, is used instead of the positional parameters.
                Object result = translationRow == null
                        ? session.executeQuery(query, parameters) : session.executeQuery(query, translationRow);
                if (query.isModifyQuery()) {
                    // After a modification the snapshot rows are re-read, so the agent's own
                    // change does not fail later validation.
                    reconcileOwnMutationReadLocks();
                    // Record the cache effects before the result is copied.
                    if (query.getReferenceClass() != null) {
                        cacheClassInvalidations.add(query.getReferenceClass());
                    } else if (getCacheStoreMode() != CacheStoreMode.BYPASS) {
                        // With no reference class, every descriptor's class is queued for
                        // invalidation. This is skipped when the store mode is BYPASS.
                        for (ClassDescriptor descriptor : session.getDescriptors().values()) {
                            cacheClassInvalidations.add(descriptor.getJavaClass());
                        }
                    }
                }
                // Each result gets its own copy group; copies are matched by entity identity.
                AgentCopyGroup group = new AgentCopyGroup();
                group.setCopies(new AgentCopies());
                try {
                    // The previous session value is saved and restored exactly, so a nested
                    // internal read leaves the outer source in place.
                    Object previous = session.getProperty("eclipselink.entity-agent.suppressed-copy-source");
                    // Internal reads publish their raw result as the suppressed copy source while detaching.
                    boolean internal = Boolean.TRUE.equals(query.getProperty("eclipselink.entity-agent.internal-read"));
                    Object detached;
                    try {
                        if (internal) {
                            session.setProperty("eclipselink.entity-agent.suppressed-copy-source", result);
                        }
                        detached = detach(result, group);
                    } finally {
                        if (internal) {
                            if (previous == null) {
                                session.removeProperty("eclipselink.entity-agent.suppressed-copy-source");
                            } else {
                                session.setProperty("eclipselink.entity-agent.suppressed-copy-source", previous);
                            }
                        }
                    }
                    // completion runs on the detached copy before the copy group is finished, so
                    // refresh still sees live resolvers while copying values.
                    Object completed = completion.apply(detached);
                    // Read locks are taken on the completed result, that is after any completion
                    // such as refresh has run.
                    if (lock != LockModeType.NONE) {
                        registerReadLocks(completed, lock);
                    }
                    return completed;
                } finally {
                    // Finishing the group clears resolvers. Lazy holders in the returned graph
                    // then cannot load through this read and need fetch instead.
                    group.finish();
                }
            });
        });
        } catch (RuntimeException failure) {
            // Failures are mapped to lock, timeout or persistence exceptions using the lock mode
            // in effect.
            throw queryFailure(failure, query, lock);
        } finally {
            refreshingResults = previousRefresh;
        }
    }

    /// Converts dialect-specific database aborts before agent transaction translation.
    private RuntimeException queryFailure(RuntimeException failure, DatabaseQuery query, LockModeType lock) {
        DatabaseException database = null;
        // Communication failures and failures without an underlying SQLException skip dialect
        // mapping and go straight to translate.
        if (failure instanceof DatabaseException candidate
                && !candidate.isCommunicationFailure()
                && candidate.getInternalException() instanceof SQLException) {
            database = candidate;
        }
        if (database != null) {
            SQLException sql = (SQLException) database.getInternalException();
            String state = sql.getSQLState();
            // A timeout is recognized by SQLTimeoutException or by one of the listed SQLState
            // values.
            boolean timeout = sql instanceof SQLTimeoutException
                    || "57014".equals(state) || "HYT00".equals(state) || "HYT01".equals(state)
                    || "HY008".equals(state) || "S1T00".equals(state);
            // aborted means the surrounding transaction can no longer commit. For JTA this is a
            // joined transaction that is no longer active; for resource-local it is an active
            // transaction already marked for rollback.
            boolean aborted = jta ? (joinedTransaction != null && !new JtaSupport().hasActiveTransaction())
                    : (transaction.active && transaction.rollbackOnly);
            // A read counts as pessimistic from the requested mode, or from a lock already set on
            // the read query itself.
            boolean pessimistic = lock == LockModeType.PESSIMISTIC_READ
                    || lock == LockModeType.PESSIMISTIC_WRITE
                    || lock == LockModeType.PESSIMISTIC_FORCE_INCREMENT
                    || (query instanceof ObjectLevelReadQuery read && read.isLockQuery());
            // Example: a resource-local pessimistic read failing with SQLState 40001 was already
            // marked for rollback by operation, so aborted is true and the result is
            // PessimisticLockException. An HYT00 timeout on a platform other than PostgreSQL
            // leaves the transaction unmarked and yields LockTimeoutException.
            if (pessimistic && (timeout || session.getPlatform().isLockTimeoutException(database)
                    || "55P03".equals(state) || sql.getErrorCode() == 50200
                    || (state != null && state.startsWith("40")))) {
                return aborted ? new PessimisticLockException(database)
                        : new LockTimeoutException(database);
            }
            // A non-pessimistic timeout becomes QueryTimeoutException only while the transaction
            // is still usable; otherwise it falls through to translate.
            if (timeout && !aborted) {
                return new QueryTimeoutException(database);
            }
        }
        return translate(failure, null, false);
    }

    /// Applies the requested lock mode to an already read entity.
    @Override
    public void lockResult(Object entity, LockModeType lockMode) {
        // A null entity, a null mode or NONE does nothing and does not require a transaction.
        if (lockMode == null || lockMode == LockModeType.NONE || entity == null) {
            return;
        }
        requireTransaction();
        ClassDescriptor descriptor = descriptor(entity);
        if (lockMode == LockModeType.PESSIMISTIC_READ || lockMode == LockModeType.PESSIMISTIC_WRITE
                || lockMode == LockModeType.PESSIMISTIC_FORCE_INCREMENT) {
            // Acquire the row lock with a locking read.
            ReadObjectQuery read = new ReadObjectQuery(descriptor.getJavaClass());
            read.setSelectionId(entityKey(descriptor, entity));
            read.setProperty("eclipselink.entity-agent", Boolean.TRUE);
            read.dontMaintainCache();
            read.dontCheckCache();
            read.setProperty("eclipselink.entity-agent.internal-read", Boolean.TRUE);
            // Every pessimistic mode takes an exclusive row lock.
            read.setLockModeType(LockModeType.PESSIMISTIC_WRITE.name(), session);
            try {
                // present turns a row deleted since the entity was read into
                // EntityNotFoundException. The result of the locking read is discarded.
                operation(false, () -> present(materialize(read, () -> session.executeQuery(read))));
            } catch (RuntimeException failure) {
                throw queryFailure(failure, read, lockMode);
            }
        }
        // Every mode other than NONE snapshots the version, and the force-increment modes also
        // bump it.
        registerReadLocks(entity, lockMode);
    }

    /// Materializes a cursor row with streaming query execution but public read semantics.
    @Override
    public Object materializeCursorRow(DatabaseQuery query, Supplier<Object> build,
            LockModeType lockMode) {
        verifyOpen();
        LockModeType lock = lockMode == null ? LockModeType.NONE : lockMode;
        if (lock != LockModeType.NONE) {
            requireTransaction();
        }
        boolean previousRefresh = refreshingResults;
        // The refresh flag recorded on the query decides whether this row's entities queue
        // shared-cache refreshes. The previous value is restored afterwards.
        refreshingResults = Boolean.TRUE.equals(query.getProperty("eclipselink.entity-agent.refresh-results"));
        try {
            return operation(false, () -> {
                return materialize(query, () -> {
                    // build produces the raw row inside the materialization scope, and each row is
                    // detached with its own copy group.
                    Object detached = detachResult(build.get());
                    if (lock != LockModeType.NONE) {
                        registerReadLocks(detached, lock);
                    }
                    return detached;
                });
            });
        } catch (RuntimeException failure) {
            throw queryFailure(failure, query, lock);
        } finally {
            refreshingResults = previousRefresh;
        }
    }

    /// Detaches an externally materialized result, including a null value.
    @Override
    public Object prepareResult(Object value) {
        verifyOpen();
        return detachResult(value);
    }

    /// Detaches a non-query result while preserving explicit null values.
    private Object detachResult(Object value) {
        AgentCopyGroup group = new AgentCopyGroup();
        group.setCopies(new AgentCopies());
        try {
            return detach(value, group);
        } finally {
            group.finish();
        }
    }

    /// Carries result-local association holders and identity keys through one copy traversal.
    private final class AgentCopyGroup extends CopyGroup {
        /**
         * Deferred holders and identity-only reference groups created during this traversal. Their
         * resolvers point back into the agent and are cut by finish.
         */
        private final List<DetachedValueHolder> holders = new ArrayList<>();
        private final List<DetachedReferenceGroup> references = new ArrayList<>();

        /// Removes references to the consumed result graph.
        private void finish() {
            holders.forEach(holder -> holder.resolver = null);
            references.forEach(group -> group.resolver = null);
            holders.clear();
            references.clear();
        }

        @Override
        public Object createCopy(Object original) {
            // If an identity-only reference for the same type and key was already handed out, that
            // instance is filled with original's state and reused, so the graph keeps one instance
            // per entity. Otherwise the null from remove is returned.
            AgentCopies copies = (AgentCopies) getCopies();
            Object reference = copies.references.remove(copies.key(original));
            if (reference != null) {
                ClassDescriptor descriptor = descriptor(reference);
                // Fill the earlier identity-only reference instead of creating a second copy.
                descriptor.getFetchGroupManager().setObjectFetchGroup(reference, null, session);
                // The fetch group was cleared first, so the copied state is no longer gated by the
                // identity-only group's resolver.
                descriptor.getObjectBuilder().copyInto(original, reference, true);
            }
            return reference;
        }

        @Override
        public boolean copyUnfetchedAttribute(DatabaseMapping mapping, Object original, Object copy) {
            // Returning false leaves the attribute to the default copy handling. Only lazy
            // foreign-reference attributes whose holder is not yet instantiated are handled here.
            if (!(mapping instanceof ForeignReferenceMapping reference) || !reference.usesIndirection()) {
                return false;
            }
            Object attribute = mapping.getAttributeValueFromObject(original);
            // A lazy collection exposes its holder through the container; a plain holder is used
            // directly.
            ValueHolderInterface<?> holder = attribute instanceof IndirectContainer container
                    ? container.getValueHolder()
                    : attribute instanceof ValueHolderInterface<?> value ? value : null;
            if (holder == null || holder.isInstantiated()) {
                return false;
            }
            // Unwrap to the innermost database holder; without a row the original holder is kept.
            while (holder instanceof DatabaseValueHolder<?> database
                    && database.getWrappedValueHolder() != null) {
                holder = database.getWrappedValueHolder();
            }
            if (!(holder instanceof DatabaseValueHolder<?> database) || database.getRow() == null) {
                return false;
            }
            ValueHolderInterface<?> detached;
            if (mapping.isObjectReferenceMapping()
                    && reference.getReferenceDescriptor().hasFetchGroupManager()) {
                // Single-valued targets with fetch groups get an identity-only reference.
                Object value = detachedReference(reference, database.getRow(), this);
                detached = new ValueHolder<>(value);
            } else {
                // Other associations get a holder that keeps a clone of the source row. While this
                // traversal runs, it resolves through loadAssociation in the same copy group, so
                // shared entities stay one instance.
                DetachedValueHolder value = new DetachedValueHolder(mapping.getDescriptor().getJavaClass(),
                        mapping.getAttributeName(), database.getRow());
                value.resolver = () -> loadAssociation(reference, value.getRow(), this);
                holders.add(value);
                detached = value;
            }
            // The new holder is wrapped by the mapping's indirection policy, so a lazy collection
            // attribute becomes an indirect container around it.
            mapping.setAttributeValueInObject(copy, reference.getIndirectionPolicy().buildIndirectObject(detached));
            return true;
        }
    }

    /// Uninstantiated association holder that keeps only the source row.
    private static final class DetachedValueHolder extends DatabaseValueHolder<Object> {
        private static final long serialVersionUID = 1L;

        /**
         * The source class and attribute name let fetch look the mapping up again once the
         * resolver is gone.
         */
        private final Class<?> sourceClass;
        private final String attribute;
        /**
         * Transient and cleared by finish, so a serialized or finished holder can only be loaded
         * through fetch.
         */
        private transient Supplier<Object> resolver;

        private DetachedValueHolder(Class<?> sourceClass, String attribute, AbstractRecord sourceRow) {
            this.sourceClass = sourceClass;
            this.attribute = attribute;
            // The row is cloned so the holder does not share the query's row object.
            this.row = sourceRow.clone();
        }

        /// Loads through the resolver only while the copy traversal is still running.
        @Override
        protected Object instantiate() {
            if (resolver != null) {
                return resolver.get();
            }
            throw new IllegalStateException("Use an open entity agent to fetch this detached association");
        }

        /**
         * Unit-of-work wrappers take the same path as direct instantiation.
         */
        @Override
        public Object instantiateForUnitOfWorkValueHolder(UnitOfWorkValueHolder<Object> unitOfWorkValueHolder) {
            return instantiate();
        }

        /**
         * No pessimistic lock is ever tied to this holder.
         */
        @Override
        public boolean isPessimisticLockingValueHolder() {
            return false;
        }
    }

    /// Identity-only fetch group that loads the full entity on first access to an unfetched attribute.
    private static final class DetachedReferenceGroup extends EntityFetchGroup {
        private static final long serialVersionUID = 1L;

        /**
         * Set by detachedReference and cleared by finish; transient, so it is not serialized with
         * the entity.
         */
        private transient Consumer<Object> resolver;

        private DetachedReferenceGroup(Collection<String> attributes) {
            super(attributes);
        }

        /// Loads the entity through the resolver while it is set.
        @Override
        public String onUnfetchedAttribute(FetchGroupTracker entity, String attribute) {
            // While set, the resolver loads and fills the entity and null is returned. After
            // finish clears it, the inherited handling runs.
            if (resolver != null) {
                resolver.accept(entity);
                return null;
            }
            return super.onUnfetchedAttribute(entity, attribute);
        }
    }

    /// {@return whether the entity is an identity-only reference created by an agent}
    static boolean isUnfetchedReference(Object entity) {
        // An instance that createCopy has already filled loses this group, so it no longer counts.
        return entity instanceof FetchGroupTracker tracker
                && tracker._persistence_getFetchGroup() instanceof DetachedReferenceGroup;
    }

    /// Resolves the requested relationship through a complete agent-private object graph.
    private Object loadAssociation(ForeignReferenceMapping mapping, AbstractRecord row, AgentCopyGroup copies) {
        // The mapping's selection query is cloned and prepared for the row with the active
        // fetched-lock context, so the association read can carry the caller's lock.
        ReadQuery query = (ReadQuery) mapping.getSelectionQuery().clone();
        query = mapping.prepareFetchedQuery(query, row, session, FetchedLockContext.current());
        return loadForCopy(query, row, copies);
    }

    /// Executes and detaches one prepared association read in the caller's copy context.
    private Object loadForCopy(ReadQuery query, AbstractRecord row, AgentCopyGroup copies) {
        // Uses the same uncached, detached setup as executeQuery but skips operation and lock
        // handling, since it runs inside a read already in progress.
        query.setProperty("eclipselink.entity-agent", Boolean.TRUE);
        query.dontMaintainCache();
        query.setQueryResultsCachePolicy(null);
        if (query instanceof ObjectLevelReadQuery read) {
            read.prepareForDetachedRead();
            read.dontCheckCache();
            read.setShouldRefreshIdentityMapResult(false);
        }
        // Detaching with the caller's group means entities already copied in this result are
        // reused rather than duplicated.
        return materialize(query, () -> detach(session.executeQuery(query, row), copies));
    }

    /// Resolves only related identity without cascading into its display graph.
    private Object detachedReference(ForeignReferenceMapping mapping, AbstractRecord row, AgentCopyGroup group) {
        AgentCopies copies = (AgentCopies) group.getCopies();
        ClassDescriptor target = mapping.getReferenceDescriptor();
        Object reference;
        // Build the reference from the source row when its foreign key covers the target's primary key.
        if (mapping instanceof OneToOneMapping one
                && one.isForeignKeyRelationship()
                && !target.hasInheritance()
                && one.getTargetToSourceKeyFields().keySet().containsAll(target.getPrimaryKeyFields())) {
            // No key values in the row means there is no related entity.
            boolean hasKey = target.getPrimaryKeyFields().stream()
                    .anyMatch(field -> row.get(one.getTargetToSourceKeyFields().get(field)) != null);
            // The foreign key counts as present when at least one column mapped to a target key
            // field is non-null.
            if (!hasKey) {
                return null;
            }
            // Example: a source row whose foreign key column holds 7, for a single-column target
            // key, yields key 7. An entity with that key already copied in this result is returned
            // directly.
            Object key = one.extractPrimaryKeysForReferenceObjectFromRow(row);
            if (key == null) {
                return null;
            }
            Object existing = copies.entities.get(new EntityKey(target.getJavaClass(), key));
            if (existing != null) {
                return existing;
            }
            // Build an identity-only instance without issuing a query.
            ObjectBuilder builder = target.getObjectBuilder();
            reference = builder.buildNewInstance();
            builder.buildPrimaryKeyAttributesIntoObject(reference,
                    builder.buildRowFromPrimaryKeyValues(key, session), new ReadObjectQuery(), session);
        } else {
            // Otherwise the selection query is cloned and restricted to the identity attributes,
            // with shouldLoad off so nothing beyond the key is fetched.
            ObjectLevelReadQuery read = (ObjectLevelReadQuery) mapping.getSelectionQuery().clone();
            read.setShouldUseDefaultFetchGroup(false);
            read.setLoadGroup(null);
            FetchGroup identity = new FetchGroup();
            for (String name : target.getFetchGroupManager().getIdEntityFetchGroup().getAttributeNames()) {
                identity.addAttribute(name);
            }
            identity.setShouldLoad(false);
            read.setFetchGroup(identity);
            read.dontMaintainCache();
            read.dontCheckCache();
            read.setProperty("eclipselink.entity-agent", Boolean.TRUE);
            read.setProperty("eclipselink.entity-agent.internal-read", Boolean.TRUE);
            reference = materialize(read, () -> session.executeQuery(read, row));
            if (reference == null) {
                return null;
            }
            // The descriptor is taken again from the returned instance, which may be a subclass of
            // the mapped target.
            target = descriptor(reference);
            Object existing = copies.entities.get(new EntityKey(target.getJavaClass(), entityKey(target, reference)));
            if (existing != null) {
                return existing;
            }
        }
        // putIfAbsent keeps one identity-only instance per entity key within the result, so a
        // second request for the same key returns the first.
        EntityKey key = new EntityKey(target.getJavaClass(), entityKey(target, reference));
        Object previous = copies.references.putIfAbsent(key, reference);
        if (previous != null) {
            return previous;
        }
        // Load the full entity when an unfetched attribute of the reference is first accessed.
        DetachedReferenceGroup identity = new DetachedReferenceGroup(
                target.getFetchGroupManager().getIdEntityFetchGroup().getAttributeNames());
        identity.resolver = entity -> {
            // The resolver reads the entity by key with an empty row and detaches it into the same
            // group, where createCopy fills this reference. present throws if the row has since
            // disappeared.
            ReadObjectQuery read = new ReadObjectQuery(key.type());
            read.setSelectionId(key.key());
            FetchedLockContext context = FetchedLockContext.current();
            if (context != null && context.isActive()) {
                // Propagate the active fetched-relationship lock.
                read.setLockMode(context.getLockMode());
                read.setShouldLockFetchedRelationships(true);
                context.attach(read);
            }
            present(loadForCopy(read, new DatabaseRecord(), group));
        };
        // Installing the group makes the instance identity-only until createCopy fills it.
        identity.setOnEntity(reference, null);
        // Recorded so finish can clear the resolver.
        group.references.add(identity);
        return reference;
    }

    /**
     * A copy map that also indexes entities by type and primary key, so two different instances of
     * one row map to a single copy. Non-entity values fall back to identity.
     */
    private final class AgentCopies extends IdentityHashMap<Object, Object> {
        private static final long serialVersionUID = 1L;
        private final Map<EntityKey, Object> entities = new HashMap<>();
        private final Map<EntityKey, Object> references = new HashMap<>();

        private EntityKey key(Object source) {
            // Null sources, non-entities and aggregates get a null key and are handled by identity
            // only.
            ClassDescriptor descriptor = source == null ? null : session.getDescriptor(source);
            if (descriptor == null || descriptor.isAggregateDescriptor()
                    || descriptor.isAggregateCollectionDescriptor()) {
                return null;
            }
            Object primaryKey = entityKey(descriptor, source);
            return primaryKey == null ? null : new EntityKey(descriptor.getJavaClass(), primaryKey);
        }

        /// Entities are matched by type and primary key rather than by instance identity.
        @Override
        public Object get(Object source) {
            EntityKey key = key(source);
            // Entity lookups use only the key index, so an entity copied under one instance is
            // found for another instance with the same key.
            return key == null ? super.get(source) : entities.get(key);
        }

        @Override
        public Object put(Object source, Object copy) {
            EntityKey key = key(source);
            // Both the identity map and the key index are updated. For entities the returned
            // previous value comes from the key index.
            Object previous = super.put(source, copy);
            return key == null ? previous : entities.put(key, copy);
        }
    }

    private Object detach(Object value, CopyGroup copies) {
        if (value == null) {
            return null;
        }
        // The group is bound to this session and cascades all parts. The whole reachable graph is
        // copied, except where copyUnfetchedAttribute defers a lazy attribute.
        copies.setSession(session);
        copies.cascadeAllParts();
        // Collections, maps and arrays are rebuilt with each element detached. Sets become
        // insertion-ordered, Vector and Hashtable keep their types, and other lists and maps
        // become ArrayList or LinkedHashMap.
        if (value instanceof Collection<?> collection) {
            Collection<Object> result = value instanceof Set
                    ? new LinkedHashSet<>()
                    : value instanceof Vector
                    ? new Vector<>(collection.size())
                    : new ArrayList<>(collection.size());
            for (Object item : collection) {
                result.add(detach(item, copies));
            }
            return result;
        }
        if (value instanceof Map<?, ?> map) {
            Map<Object, Object> result = value instanceof Hashtable ? new Hashtable<>() : new LinkedHashMap<>();
            map.forEach((key, item) -> result.put(detach(key, copies), detach(item, copies)));
            return result;
        }
        if (value instanceof Object[] row) {
            Object[] result = row.clone();
            for (int i = 0; i < result.length; i++) {
                result[i] = detach(result[i], copies);
            }
            return result;
        }
        ClassDescriptor descriptor = session.getDescriptor(value);
        // Values without a descriptor, such as scalar projection results, are returned as they
        // are.
        if (descriptor == null) {
            return value;
        }
        // Only entities whose descriptors use shared cache isolation are queued for a shared-cache
        // refresh at completion.
        if (refreshingResults && descriptor.getCachePolicy().isSharedIsolation()) {
            cacheRefreshes.add(new EntityKey(descriptor.getJavaClass(), entityKey(descriptor, value)));
        }
        // copyInternal builds the detached copy, using the group's copies map to reuse instances
        // already seen.
        return session.copyInternal(value, copies);
    }

    /// Snapshots the version used for optimistic locking when a lock mode is requested.
    private void registerReadLocks(Object result, LockModeType mode) {
        // Collections and arrays are walked recursively. Only entities with a version locking
        // policy are tracked; other values are ignored.
        if (result instanceof Collection<?> collection) {
            collection.forEach(value -> registerReadLocks(value, mode));
        } else if (result instanceof Object[] row) {
            for (Object value : row) {
                registerReadLocks(value, mode);
            }
        } else if (result != null) {
            ClassDescriptor descriptor = session.getDescriptor(result);
            if (descriptor != null && descriptor.getOptimisticLockingPolicy() instanceof VersionLockingPolicy policy) {
                Object key = entityKey(descriptor, result);
                Object version = policy.getVersionMapping().getAttributeValueFromObject(result);
                // putIfAbsent keeps the first snapshot, so reading the same entity again under a
                // lock does not move its baseline version.
                readLocks.putIfAbsent(new EntityKey(descriptor.getJavaClass(), key),
                        new ReadLock(descriptor, key, version, result));
                // WRITE, OPTIMISTIC_FORCE_INCREMENT and PESSIMISTIC_FORCE_INCREMENT also bump the
                // version at once.
                if (mode == LockModeType.WRITE
                        || mode == LockModeType.OPTIMISTIC_FORCE_INCREMENT
                        || mode == LockModeType.PESSIMISTIC_FORCE_INCREMENT) {
                    forceIncrement(descriptor, key, result, policy);
                }
            }
        }
    }

    /// Forces a version increment, restoring the old version value on failure.
    private void forceIncrement(ClassDescriptor descriptor, Object key, Object entity, VersionLockingPolicy policy) {
        Object before = policy.getVersionMapping().getAttributeValueFromObject(entity);
        // The update carries the LOCK operation and touches only this entity, with no cascading.
        UpdateObjectQuery query = new UpdateObjectQuery(entity);
        query.setProperty(OPERATION, "LOCK");
        query.dontMaintainCache();
        query.dontCascadeParts();
        try {
            session.executeQuery(query);
            // On success the shared cache entry is queued for invalidation and the snapshot is
            // replaced with the incremented version, so the agent's own increment passes
            // validation.
            cacheInvalidations.add(new EntityKey(descriptor.getJavaClass(), key));
            readLocks.put(new EntityKey(descriptor.getJavaClass(), key),
                    new ReadLock(descriptor, key, policy.getVersionMapping().getAttributeValueFromObject(entity), entity));
        } catch (RuntimeException failure) {
            // The version attribute is reset to its value before the update, and the failure is
            // translated with this entity attached.
            policy.getVersionMapping().setAttributeValueInObject(entity, before);
            throw translate(failure, entity, false);
        }
    }

    /// Re-reads a read-locked row under a pessimistic write lock.
    private Object readLockedRow(ReadLock lock) {
        ReadObjectQuery query = new ReadObjectQuery(lock.descriptor().getJavaClass());
        query.setSelectionId(lock.key());
        query.setProperty("eclipselink.entity-agent", Boolean.TRUE);
        query.dontMaintainCache();
        query.dontCheckCache();
        // The re-read takes a pessimistic write lock, so the checked version cannot change again
        // before the transaction ends.
        query.setLockModeType(LockModeType.PESSIMISTIC_WRITE.name(), session);
        query.setProperty("eclipselink.entity-agent.internal-read", Boolean.TRUE);
        return materialize(query, () -> session.executeQuery(query));
    }

    /// Fails when a read-locked entity was deleted or its version changed.
    private void validateReadLocks() {
        for (ReadLock lock : readLocks.values()) {
            Object current = readLockedRow(lock);
            VersionLockingPolicy policy = (VersionLockingPolicy) lock.descriptor().getOptimisticLockingPolicy();
            // A deleted row or a different version fails validation. Example: snapshot version 3
            // against current version 4 throws OptimisticLockException naming the locked entity.
            if (current == null || !Objects.equals(lock.version(),
                    policy.getVersionMapping().getAttributeValueFromObject(current))) {
                throw new jakarta.persistence.OptimisticLockException("Entity changed after an optimistic read", null, lock.entity());
            }
        }
    }

    /// Keeps read-lock validation aligned with the current state after bulk/update/delete execution.
    private void reconcileOwnMutationReadLocks() {
        Iterator<Map.Entry<EntityKey, ReadLock>> iterator = readLocks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<EntityKey, ReadLock> entry = iterator.next();
            ReadLock lock = entry.getValue();
            Object current = readLockedRow(lock);
            // Rows removed by the agent's own statement drop their lock, and surviving rows take
            // their current version as the new baseline.
            if (current == null) {
                iterator.remove();
            } else {
                VersionLockingPolicy policy = (VersionLockingPolicy) lock.descriptor().getOptimisticLockingPolicy();
                entry.setValue(new ReadLock(lock.descriptor(), lock.key(),
                        policy.getVersionMapping().getAttributeValueFromObject(current), lock.entity()));
            }
        }
    }

    /**
     * A commit manager whose queued deferred calls and data modifications write drains right after
     * each statement.
     */
    private static final class AgentCommitManager extends CommitManager {
        AgentCommitManager(AbstractSession session) {
            super(session);
        }

        /**
         * Sets the inherited isActive flag before write executes its query.
         */
        void beginOperation() {
            isActive = true;
        }

        /// Runs the deferred calls and data modifications queued by the current operation.
        void completeOwnedData() {
            // Drains in rounds: a copy of the pending map is taken and the original cleared before
            // running, so calls queued meanwhile are picked up by the next round. Deferred calls
            // run before data modifications.
            while (hasDeferredCalls()) {
                LinkedHashMap<DatabaseTable, List<Object[]>> pending = new LinkedHashMap<>(getDeferredCalls());
                getDeferredCalls().clear();
                for (List<Object[]> calls : pending.values()) {
                    for (Object[] call : calls) {
                        ((DatabaseQueryMechanism) call[1]).executeDeferredCall((DatasourceCall) call[0]);
                    }
                }
            }
            while (hasDataModifications()) {
                Map<DatabaseMapping, List<Object[]>> pending = new LinkedHashMap<>(getDataModifications());
                getDataModifications().clear();
                for (Map.Entry<DatabaseMapping, List<Object[]>> entry : pending.entrySet()) {
                    for (Object[] event : entry.getValue()) {
                        entry.getKey().performDataModificationEvent(event, getSession());
                    }
                }
            }
        }
    }

    /**
     * Type plus normalized primary key. Record equality makes it usable as a map key.
     */
    private record EntityKey(Class<?> type, Object key) {}
    /**
     * The version snapshot, with the descriptor and key needed to re-read the row and the entity
     * reported on a lock failure.
     */
    private record ReadLock(ClassDescriptor descriptor, Object key, Object version, Object entity) {}

    /// Performs an owned INSERT/UPDATE/DELETE/UPSERT operation.
    private void write(Object entity, String operation) {
        ClassDescriptor descriptor = descriptor(entity);
        // Every operation except INSERT must already carry an identifier.
        if (!operation.equals("INSERT")) {
            entityKey(descriptor, entity);
        }
        VersionLockingPolicy version = descriptor.getOptimisticLockingPolicy() instanceof VersionLockingPolicy policy
                ? policy : null;
        // The version before the write is kept so that a failed write can restore it on the
        // caller's object.
        Object before = version == null ? null : version.getVersionMapping().getAttributeValueFromObject(entity);
        // A single-element array lets the lambda report that the statement itself returned.
        boolean[] written = new boolean[1];
        // Both session properties are saved and restored exactly, so a nested write does not
        // clobber an outer one.
        Object previousOperation = session.getProperty(OPERATION);
        Object previousWriteSucceeded = session.getProperty("eclipselink.entity-agent.write-succeeded");
        try {
            // Writes are owned operations: outside a transaction each one runs and commits in its
            // own level.
            operation(true, () -> {
                ObjectLevelModifyQuery query = switch (operation) {
                    case "INSERT" -> new InsertObjectQuery(entity);
                    case "UPDATE" -> new UpdateObjectQuery(entity);
                    case "DELETE" -> new DeleteObjectQuery(entity);
                    // UPSERT decides by an uncached read: a present row means update, an absent
                    // row means insert.
                    case "UPSERT" -> {
                        ReadObjectQuery read = new ReadObjectQuery(descriptor.getJavaClass());
                        read.setSelectionId(entityKey(descriptor, entity));
                        read.dontMaintainCache();
                        read.dontCheckCache();
                        read.setProperty("eclipselink.entity-agent.internal-read", Boolean.TRUE);
                        Object existing = materialize(read, () -> session.executeQuery(read));
                        yield existing == null ? new InsertObjectQuery(entity) : new UpdateObjectQuery(entity);
                    }
                    default -> throw new IllegalArgumentException(operation);
                };
                query.setProperty(OPERATION, operation);
                // Give an update a freshly read original for change detection.
                if (query.isUpdateObjectQuery()) {
                    ReadObjectQuery read = new ReadObjectQuery(descriptor.getJavaClass());
                    read.setSelectionId(entityKey(descriptor, entity));
                    // The default fetch group is off so the original carries every attribute for
                    // comparison.
                    read.setShouldUseDefaultFetchGroup(false);
                    read.dontMaintainCache();
                    read.dontCheckCache();
                    read.setProperty("eclipselink.entity-agent.internal-read", Boolean.TRUE);
                    query.setProperty("eclipselink.entity-agent.original", materialize(read, () -> session.executeQuery(read)));
                }
                // The operation and a cleared success flag are published on the session for the
                // duration of the statement; the catch below reads the flag.
                session.setProperty(OPERATION, operation);
                session.setProperty("eclipselink.entity-agent.write-succeeded", Boolean.FALSE);
                query.dontMaintainCache();
                query.cascadeOnlyDependentParts();
                ((AgentCommitManager) session.getCommitManager()).beginOperation();
                session.executeQuery(query);
                // written is set only after the statement returns. A later failure, such as in the
                // deferred calls, therefore keeps the new version on the entity.
                written[0] = true;
                ((AgentCommitManager) session.getCommitManager()).completeOwnedData();
                // The shared cache entry is queued for invalidation, which is applied when no
                // transaction level remains.
                cacheInvalidations.add(new EntityKey(descriptor.getJavaClass(), entityKey(descriptor, entity)));
                if (version != null) {
                    EntityKey key = new EntityKey(descriptor.getJavaClass(), entityKey(descriptor, entity));
                    // A delete drops the entity's read lock. Other writes move an existing
                    // snapshot to the version just written and add none if the entity was not
                    // read-locked.
                    if (operation.equals("DELETE")) {
                        readLocks.remove(key);
                    } else if (readLocks.containsKey(key)) {
                        readLocks.put(key, new ReadLock(descriptor, key.key(),
                                version.getVersionMapping().getAttributeValueFromObject(entity), entity));
                    }
                }
                return null;
            });
        } catch (RuntimeException failure) {
            // The version is restored only if the statement never returned and nothing reported
            // success through the session property.
            if (!written[0]
                    && !Boolean.TRUE.equals(session.getProperty("eclipselink.entity-agent.write-succeeded"))
                    && version != null) {
                version.getVersionMapping().setAttributeValueInObject(entity, before);
            }
            // The failure is translated with the entity attached, so an optimistic failure names
            // it.
            throw translate(failure, entity, operation.equals("INSERT"));
        } finally {
            // Restore the previous session properties exactly.
            if (previousOperation == null) {
                session.removeProperty(OPERATION);
            } else {
                session.setProperty(OPERATION, previousOperation);
            }
            if (previousWriteSucceeded == null) {
                session.removeProperty("eclipselink.entity-agent.write-succeeded");
            } else {
                session.setProperty("eclipselink.entity-agent.write-succeeded", previousWriteSucceeded);
            }
        }
    }

    /**
     * Outside a transaction, each single-entity write is independently committed.
     */
    public void insert(Object entity) { write(entity, "INSERT"); }
    public void update(Object entity) { write(entity, "UPDATE"); }
    public void delete(Object entity) { write(entity, "DELETE"); }
    public void upsert(Object entity) { write(entity, "UPSERT"); }

    private void writeMultiple(List<?> entities, Consumer<Object> action) {
        // Entities are processed in order and the first failure stops the rest. Outside a
        // transaction the earlier entities stay written, since each committed on its own.
        verifyOpen();
        if (entities == null) {
            throw new IllegalArgumentException("Entities must not be null");
        }
        entities.forEach(action);
    }

    public void insertMultiple(List<?> entities) { writeMultiple(entities, this::insert); }
    public void updateMultiple(List<?> entities) { writeMultiple(entities, this::update); }
    public void deleteMultiple(List<?> entities) { writeMultiple(entities, this::delete); }
    public void upsertMultiple(List<?> entities) { writeMultiple(entities, this::upsert); }

    public void refresh(Object entity) { refresh(entity, LockModeType.NONE); }

    /// Refreshes the caller's object in place and preserves its unmapped fields.
    public void refresh(Object entity, LockModeType lockMode) {
        ClassDescriptor descriptor = descriptor(entity);
        ReadObjectQuery query = new ReadObjectQuery(descriptor.getJavaClass());
        // The key comes from the caller's instance, so an instance without an identifier is
        // rejected.
        query.setSelectionId(entityKey(descriptor, entity));
        // Apply the lock mode and agent properties through the shared hint parser.
        QueryHintsHandler.apply(findOptions(Objects.requireNonNull(lockMode)).properties(),
                query, session.getLoader(), session);
        query.setProperty("eclipselink.entity-agent.internal-read", Boolean.TRUE);
        // executeQuery requires a transaction for a lock mode other than NONE, and it registers
        // read locks on the instance this completion returns.
        executeQuery(query, java.util.List.of(), lockMode, null, value -> {
            // A row deleted since the entity was loaded raises EntityNotFoundException.
            Object current = present(value);
            // Clearing the fetch group makes the caller's instance count as fully loaded after the
            // copy.
            if (descriptor.hasFetchGroupManager()) {
                descriptor.getFetchGroupManager().setObjectFetchGroup(entity, null, session);
            }
            // Update only declared mappings; overwriting the whole instance would discard
            // fields hidden from the mapping model.
            for (DatabaseMapping mapping : descriptor.getMappings()) {
                mapping.setAttributeValueInObject(entity, mapping.getAttributeValueFromObject(current));
            }
            // Notify the post-refresh listeners.
            DescriptorEvent event = new DescriptorEvent(entity);
            event.setEventCode(9);
            event.setSession(session);
            descriptor.getEventManager().executeEvent(event);
            // Returning the caller's instance makes read-lock snapshots track it rather than the
            // temporary copy.
            return entity;
        });
    }

    public void refreshMultiple(List<?> entities) { writeMultiple(entities, this::refresh); }

    public <T> T fetch(T association) {
        // Handles three cases. An uninstantiated lazy container gets a plain holder with the
        // loaded value, a value holder is filled in place, and a partially loaded entity is
        // refreshed. Anything else is returned unchanged.
        verifyOpen();
        if (association instanceof IndirectContainer container) {
            if (!container.isInstantiated()) {
                container.setValueHolder(new ValueHolder<>(fetchValue(container.getValueHolder())));
            }
        } else if (association instanceof ValueHolderInterface<?> holder) {
            fetch(holder);
        } else if (association instanceof FetchGroupTracker && !factory.getPersistenceUnitUtil().isLoaded(association)) {
            refresh(association);
        }
        return association;
    }

    private void fetch(ValueHolderInterface holder) {
        if (holder.isInstantiated()) {
            return;
        }
        holder.setValue(fetchValue(holder));
    }

    private Object fetchValue(ValueHolderInterface<?> holder) {
        // Wrapper holders are unwrapped to the innermost database holder.
        ValueHolderInterface<?> source = holder;
        while (source instanceof DatabaseValueHolder<?> database
                && database.getWrappedValueHolder() != null) {
            source = database.getWrappedValueHolder();
        }
        // A detached holder is reloaded through the mapping found by source class and attribute
        // name, running its selection query with the saved row as a new agent read.
        if (source instanceof DetachedValueHolder detached) {
            DatabaseMapping mapping = descriptor(detached.sourceClass).getMappingForAttributeName(detached.attribute);
            if (mapping instanceof ForeignReferenceMapping reference) {
                return executeQuery(reference.getSelectionQuery(), java.util.List.of(), LockModeType.NONE,
                        detached.getRow());
            }
            throw new IllegalArgumentException("Detached association is not mapped by this persistence unit");
        }
        // A query-backed holder runs its independent-instantiation query with its own row.
        if (source instanceof QueryBasedValueHolder<?> queryHolder) {
            return executeQuery(queryHolder.getQueryForIndependentInstantiation(), java.util.List.of(),
                    LockModeType.NONE, queryHolder.getRow());
        }
        // Other holders are instantiated inside operation, so failures get the usual cleanup.
        return operation(false, holder::getValue);
    }

    public void setCacheRetrieveMode(CacheRetrieveMode mode) {
        verifyOpen();
        // Null modes are rejected, so the cache-mode getters never return null after construction.
        properties.put("jakarta.persistence.cache.retrieveMode", Objects.requireNonNull(mode));
    }

    public void setCacheStoreMode(CacheStoreMode mode) {
        verifyOpen();
        properties.put("jakarta.persistence.cache.storeMode", Objects.requireNonNull(mode));
    }

    public CacheRetrieveMode getCacheRetrieveMode() {
        verifyOpen();
        return (CacheRetrieveMode) properties.get("jakarta.persistence.cache.retrieveMode");
    }

    public CacheStoreMode getCacheStoreMode() {
        verifyOpen();
        return (CacheStoreMode) properties.get("jakarta.persistence.cache.storeMode");
    }

    public void setProperty(String name, Object value) {
        verifyOpen();
        Objects.requireNonNull(name);
        // Cache-mode names are converted and validated. A null value resets the mode to USE
        // through mode's fallback.
        if (name.equals("jakarta.persistence.cache.retrieveMode")) {
            setCacheRetrieveMode(mode(value, CacheRetrieveMode.class, CacheRetrieveMode.USE));
        } else if (name.equals("jakarta.persistence.cache.storeMode")) {
            setCacheStoreMode(mode(value, CacheStoreMode.class, CacheStoreMode.USE));
        } else if (QueryHintsHandler.getSupportedHints().contains(name)) {
            // Retain supported query hints while ignoring other properties.
            properties.put(name, value);
        }
    }

    /// {@return a copy of the explicitly supported agent properties}
    @Override
    public Map<String, Object> getProperties() { return new HashMap<>(properties); }

    public void addOption(Option option) {
        verifyOpen();
        Objects.requireNonNull(option);
        // Only cache modes are accepted as agent options; anything else, lock modes included,
        // throws.
        if (option instanceof CacheRetrieveMode retrieve) {
            setCacheRetrieveMode(retrieve);
        } else if (option instanceof CacheStoreMode store) {
            setCacheStoreMode(store);
        } else {
            throw new IllegalArgumentException("Unrecognized entity agent option");
        }
    }

    public Set<Option> getOptions() {
        verifyOpen();
        // Always the two current cache modes.
        return new HashSet<>(List.of(getCacheRetrieveMode(), getCacheStoreMode()));
    }

    /// {@return the resource-local transaction}
    public EntityTransaction getTransaction() {
        // Not guarded by verifyOpen, so a closed resource-local agent still returns its
        // transaction, whose methods then fail.
        if (jta) {
            throw new IllegalStateException(
                    "JTA entity agents do not expose resource-local transactions");
        }
        return transaction;
    }

    /// {@return the creating entity manager factory}
    public EntityManagerFactory getEntityManagerFactory() {
        verifyOpen();
        return factory;
    }

    public CriteriaBuilder getCriteriaBuilder() {
        verifyOpen();
        return factory.getCriteriaBuilder();
    }

    public Metamodel getMetamodel() {
        verifyOpen();
        return factory.getMetamodel();
    }

    /// {@return this agent or its client session}
    public <T> T unwrap(Class<T> type) {
        verifyOpen();
        // The agent is tried before its session, and a null type falls through to the exception.
        if (type != null && type.isInstance(this)) {
            return type.cast(this);
        }
        if (type != null && type.isInstance(session)) {
            return type.cast(session);
        }
        throw new PersistenceException("Unsupported entity agent unwrap type");
    }

    public <T> EntityGraph<T> createEntityGraph(Class<T> rootType) {
        // A new empty graph rooted at the type, which must be an entity.
        return new EntityGraphImpl<>(new AttributeGroup(null, rootType, true),
                descriptor(rootType), getMetamodel());
    }

    public EntityGraph<?> getEntityGraph(String name) {
        verifyOpen();
        // Named graphs come from the server session and are cloned, so edits do not affect the
        // shared definition.
        AttributeGroup group =
                factory.getServerSession().getAttributeGroups().get(name);
        if (group == null) {
            throw new IllegalArgumentException("No entity graph named " + name);
        }
        return new EntityGraphImpl<>(group.clone(), descriptor(group.getType()), getMetamodel());
    }

    @SuppressWarnings("unchecked")
    public <T> EntityGraph<T> getEntityGraph(Class<T> type, String name) {
        descriptor(type);
        EntityGraph<?> graph = getEntityGraph(name);
        // An exact class match is required, so a graph of a supertype is rejected.
        if (type != ((EntityGraphImpl<?>) graph).getClassType()) {
            throw new IllegalArgumentException("Entity graph has an incompatible type");
        }
        return (EntityGraph<T>) graph;
    }

    /// Returns copies of the graphs of the type and of its supertypes.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> List<EntityGraph<? super T>> getEntityGraphs(Class<T> type) {
        ClassDescriptor descriptor = descriptor(type);
        List<EntityGraph<? super T>> result = new ArrayList<>();
        // Walks from the type up through its inheritance parents, cloning each descriptor's
        // attribute groups. Example: a subclass with one graph whose parent has two yields three
        // graphs, the subclass graph first.
        do {
            for (AttributeGroup group : descriptor.getAttributeGroups().values()) {
                result.add(new EntityGraphImpl(group.clone(), descriptor, getMetamodel()));
            }
            descriptor = descriptor.hasInheritance() ? descriptor.getInheritancePolicy().getParentDescriptor() : null;
        } while (descriptor != null);
        return result;
    }

    public <C> void runWithConnection(ConnectionConsumer<C> work) {
        this.<C, Object>callWithConnection(connection -> { work.accept(connection); return null; });
    }

    @SuppressWarnings("unchecked")
    public <C, T> T callWithConnection(ConnectionFunction<C, T> work) {
        verifyOpen();
        Objects.requireNonNull(work);
        // Runs as an owned operation, so outside a transaction the work runs in its own committed
        // level.
        return operation(true, () -> {
            Accessor accessor = session.getAccessor();
            // The accessor's call count stays raised while the callback uses the raw connection.
            accessor.incrementCallCount(session);
            Throwable primary = null;
            try {
                return (T) work.apply((C) accessor.getDatasourceConnection());
            } catch (Exception | Error failure) {
                // Any failure marks the transaction for rollback. Checked exceptions are wrapped
                // in PersistenceException, and Errors and runtime exceptions are rethrown as they
                // are.
                primary = failure;
                try {
                    setRollbackOnly();
                } catch (RuntimeException | Error cleanupFailure) {
                    suppress(failure, cleanupFailure);
                }
                if (failure instanceof Error error) {
                    throw error;
                }
                throw failure instanceof RuntimeException runtime ? runtime : new PersistenceException(failure);
            } finally {
                try {
                    accessor.decrementCallCount();
                } catch (RuntimeException | Error cleanupFailure) {
                    // A decrement failure is thrown only when the work succeeded; otherwise it is
                    // suppressed onto the work's failure.
                    if (primary == null) {
                        throw cleanupFailure;
                    }
                    suppress(primary, cleanupFailure);
                }
            }
        });
    }

    /// Discards pending cache intentions after rollback or a failed operation.
    private void discardCacheChanges() {
        cacheInvalidations.clear();
        cacheRefreshes.clear();
        cacheClassInvalidations.clear();
    }

    /// Applies pending cache intentions to the shared session after a successful commit.
    private void completeCacheChanges() {
        ServerSession shared = factory.getServerSession();
        // The refreshes are copied before the pending sets are cleared, so the refresh loop still
        // runs after discardCacheChanges.
        Set<EntityKey> refreshes = new LinkedHashSet<>(cacheRefreshes);
        try {
            // Class invalidations run before per-object ones, and the pending sets are cleared
            // even if an invalidation throws.
            for (Class<?> type : cacheClassInvalidations) {
                shared.getIdentityMapAccessor().invalidateClass(type);
            }
            for (EntityKey key : cacheInvalidations) {
                shared.getIdentityMapAccessor().invalidateObject(key.key(), key.type());
            }
        } finally {
            discardCacheChanges();
        }
        // Each refresh reads the row from the database through the shared session and updates the
        // shared cache with it. A failing refresh stops the remaining ones.
        for (EntityKey key : refreshes) {
            ReadObjectQuery refresh = new ReadObjectQuery(key.type());
            refresh.setSelectionId(key.key());
            refresh.retrieveBypassCache();
            refresh.refreshIdentityMapResult();
            refresh.setProperty("eclipselink.entity-agent.internal-read", Boolean.TRUE);
            shared.executeQuery(refresh);
        }
    }

    /// Adds a separate cleanup failure without discarding the operation failure.
    private static void suppress(Throwable failure, Throwable cleanup) {
        // Self-suppression is skipped because Throwable.addSuppressed rejects adding an exception
        // to itself.
        if (failure != cleanup) {
            failure.addSuppressed(cleanup);
        }
    }

    /// Runs isolated cleanup while retaining the original user failure.
    private static Throwable cleanup(Throwable failure, Runnable action) {
        // Example: cleanup(null, action) returns the action's failure, or null if the action
        // succeeded. cleanup(f, action) always returns f and attaches any new failure to it.
        try {
            action.run();
        } catch (RuntimeException | Error cleanup) {
            if (failure == null) {
                return cleanup;
            }
            suppress(failure, cleanup);
        }
        return failure;
    }

    /// Rethrows a recorded failure while preserving its Error/RuntimeException type.
    private static void rethrow(Throwable failure) {
        if (failure instanceof Error error) {
            throw error;
        }
        // Failures collected by cleanup are always a RuntimeException or an Error, so the cast
        // holds.
        throw (RuntimeException) failure;
    }

    /// Attempts every independent resource cleanup before reporting any failure.
    private void releaseQueryResources() {
        Throwable failure = null;
        // Iterates over a copy because each successful release removes the query from the live
        // set. A query whose release fails stays registered.
        for (QueryImpl query : new ArrayList<>(queries)) {
            failure = cleanup(failure, () -> {
                query.releaseResources();
                queries.remove(query);
            });
        }
        if (failure != null) {
            rethrow(failure);
        }
    }

    /// Closes query resources, abandons owned changes, and then returns the client session to its pool.
    public void close() {
        // A reentrant call made while close is running returns silently.
        if (lifecycleClosing) {
            return;
        }
        // A closed agent can be closed again only while poisoned, which retries the cleanup that
        // failed.
        if (!open && !poisoned) {
            throw new IllegalStateException("Entity agent is already closed");
        }
        lifecycleClosing = true;
        Throwable failure = null;
        try {
            if (persistenceUnitListeners != null && !lifecycleCloseNotified) {
                lifecycleCloseNotified = true;
                failure = persistenceUnitListeners.preClose(EntityAgent.class, this);
            }
            // open becomes false before any cleanup, so a failure leaves the agent closed and
            // poisoned rather than usable.
            open = false;
            for (QueryImpl query : new ArrayList<>(queries)) {
                try {
                    query.releaseResources();
                    queries.remove(query);
                } catch (RuntimeException | Error cleanup) {
                    if (failure == null) {
                        failure = cleanup;
                    } else {
                        suppress(failure, cleanup);
                    }
                }
            }
            // With a joined JTA transaction the session is left for afterCompletion to release.
            // Otherwise the open levels are rolled back and pending cache changes dropped.
            if (joinedTransaction == null && !disposed) {
                boolean transactionClean = false;
                try {
                    unwind(0);
                    discardCacheChanges();
                    transactionClean = true;
                } catch (RuntimeException | Error cleanup) {
                    if (failure == null) {
                        failure = cleanup;
                    } else {
                        suppress(failure, cleanup);
                    }
                }
                try {
                    session.getCommitManager().reinitialize();
                    // The session is released only after a clean rollback, and disposed is set
                    // when no nesting remains.
                    if (transactionClean) {
                        session.release();
                        disposed = depth() == 0;
                        transaction.active = false;
                    }
                } catch (RuntimeException | Error cleanup) {
                    if (failure == null) {
                        failure = cleanup;
                    } else {
                        suppress(failure, cleanup);
                    }
                }
            }
            failure = cleanup(failure, this::releaseLifecycleOwnership);
            if (failure != null) {
                poisoned = true;
                if (failure instanceof Error error) {
                    throw error;
                }
                throw (RuntimeException) failure;
            }
            // A successful retry clears poisoned, so a later close reports the already-closed
            // error.
            poisoned = false;
        } finally {
            lifecycleClosing = false;
        }
    }

    /// Resource-local transaction facade. JTA deliberately does not expose this object.
    private final class AgentTransaction implements EntityTransaction {
        private boolean active;
        private boolean rollbackOnly;
        private Integer timeout;

        @Override
        public void begin() {
            verifyOpen();
            // Beginning goes through operation, so a failing begin is unwound and may poison the
            // agent like any other operation.
            if (active) {
                throw new IllegalStateException("Transaction is already active");
            }
            operation(false, () -> {
                session.beginTransaction();
                return null;
            });
            active = true;
            rollbackOnly = false;
        }

        @Override
        public void commit() {
            requireActive();
            // A transaction marked for rollback is rolled back and reported as RollbackException.
            if (rollbackOnly) {
                rollback();
                throw new RollbackException("Transaction was marked for rollback");
            }
            boolean committing = false;
            try {
                // Cursors are closed and read locks checked before committing. A failure up to
                // here rolls back without poisoning the agent.
                releaseQueryResources();
                validateReadLocks();
                // Past this point a failure comes from the commit itself or from applying cache
                // changes, and it poisons the agent.
                committing = true;
                session.commitTransaction();
                completeCacheChanges();
            } catch (RuntimeException | Error failure) {
                poisoned |= committing;
                discardCacheChanges();
                try {
                    unwind(0);
                } catch (RuntimeException | Error cleanup) {
                    poisoned = true;
                    suppress(failure, cleanup);
                }
                if (failure instanceof Error error) {
                    throw error;
                }
                // Runtime failures are wrapped in RollbackException; Errors are rethrown as they
                // are.
                throw new RollbackException("Could not commit entity agent transaction", failure);
            } finally {
                // The transaction ends whatever the outcome: flags, read locks and commit manager
                // state are reset.
                active = false;
                rollbackOnly = false;
                readLocks.clear();
                session.getCommitManager().reinitialize();
            }
        }

        @Override
        public void rollback() {
            requireActive();
            // Releasing cursors and unwinding each run even if the other fails.
            Throwable failure = cleanup(null, EntityAgentImpl.this::releaseQueryResources);
            failure = cleanup(failure, () -> unwind(0));
            // The transaction's unresolved state must not survive a cleanup failure.
            active = false;
            rollbackOnly = false;
            readLocks.clear();
            discardCacheChanges();
            failure = cleanup(failure, () -> session.getCommitManager().reinitialize());
            // A cleanup failure poisons the agent after its state was reset.
            if (failure != null) {
                poisoned = true;
                rethrow(failure);
            }
        }

        private void requireActive() {
            verifyOpen();
            if (!active) {
                throw new IllegalStateException("Transaction is not active");
            }
        }

        @Override
        public void setRollbackOnly() { requireActive(); rollbackOnly = true; }

        @Override
        public boolean getRollbackOnly() { requireActive(); return rollbackOnly; }

        @Override
        public boolean isActive() { verifyOpen(); return active; }

        public void setTimeout(Integer timeout) {
            verifyOpen();
            // Null clears the timeout and zero is allowed; only negative values are rejected.
            if (timeout != null && timeout < 0) {
                throw new IllegalArgumentException("Negative transaction timeout");
            }
            this.timeout = timeout;
        }

        public Integer getTimeout() { verifyOpen(); return timeout; }
    }

    public StatementOrTypedQuery createQuery(String jpqlString) {
        verifyOpen();
        try {
            // JPQL parse failures surface as IllegalArgumentException carrying the parser's
            // message.
            return new EJBQueryImpl<>(Objects.requireNonNull(jpqlString), this);
        } catch (JPQLException failure) {
            throw new IllegalArgumentException(failure.getMessage(), failure);
        }
    }

    public <T> TypedQuery<T> createQuery(String jpqlString, Class<T> resultType) {
        verifyOpen();
        try {
            return new EJBQueryImpl<>(Objects.requireNonNull(jpqlString), this,
                    Objects.requireNonNull(resultType));
        } catch (JPQLException failure) {
            throw new IllegalArgumentException(failure.getMessage(), failure);
        }
    }

    public <T> TypedQuery<T> createQuery(String jpqlString, EntityGraph<T> resultGraph) {
        // The graph is validated before the JPQL is parsed.
        graphType(resultGraph);
        return createQuery(jpqlString).withEntityGraph(resultGraph);
    }

    public <T> TypedQuery<T> createQuery(CriteriaSelect<T> query) {
        verifyOpen();
        // Only criteria objects from this provider can be translated into an executable query.
        if (query instanceof CommonAbstractCriteriaImpl<?> implementation) {
            return new EJBQueryImpl<>(implementation.translate(), this);
        }
        throw new IllegalArgumentException("Criteria query was not created by this provider");
    }

    public Statement createStatement(String jpqlString) {
        return createQuery(jpqlString).asStatement();
    }

    public Statement createStatement(CriteriaStatement<?> statement) {
        verifyOpen();
        if (statement instanceof CommonAbstractCriteriaImpl<?> implementation) {
            return new StatementImpl(implementation.translate(), this);
        }
        throw new IllegalArgumentException("Criteria statement was not created by this provider");
    }

    public StatementOrTypedQuery createNamedQuery(String name) {
        verifyOpen();
        return new EJBQueryImpl<>(Objects.requireNonNull(name), this, true);
    }

    public <T> TypedQuery<T> createNamedQuery(String name, Class<T> resultClass) {
        verifyOpen();
        return new EJBQueryImpl<>(Objects.requireNonNull(name), this, true,
                Objects.requireNonNull(resultClass));
    }

    public Statement createNamedStatement(String name) {
        return createNamedQuery(name).asStatement();
    }

    public Statement createStatement(StatementReference reference) {
        verifyOpen();
        Objects.requireNonNull(reference);
        // A reference backed by an executable template is built from it; otherwise it is resolved
        // as a named query by name. The reference's bound parameters and options are then applied
        // either way.
        DatabaseQuery template = AugmentedQueryReference.executable(reference, factory.getServerSession());
        Statement statement;
        if (template == null) {
            statement = createNamedStatement(reference.getName());
        } else {
            EJBQueryImpl<?> executable = new EJBQueryImpl<>(template, this);
            executable.initializeFromDatabaseQuery();
            statement = executable.asStatement();
        }
        ReferenceBinder.bind(statement, reference);
        if (reference.getOptions() != null) {
            reference.getOptions().forEach(statement::addOption);
        }
        return statement;
    }

    @SuppressWarnings("unchecked")
    public <T> TypedQuery<T> createQuery(TypedQueryReference<T> reference) {
        verifyOpen();
        Objects.requireNonNull(reference);
        Class<T> resultType = reference.getResultType();
        DatabaseQuery template = AugmentedQueryReference.executable(reference, factory.getServerSession());
        TypedQuery<T> typedQuery;
        if (template == null) {
            // Without a result type the untyped named query is cast; with one, the typed overload
            // is used.
            typedQuery = resultType == null ? (TypedQuery<T>) createNamedQuery(reference.getName())
                    : createNamedQuery(reference.getName(), resultType);
        } else {
            EJBQueryImpl<T> executable = new EJBQueryImpl<>(template, this);
            executable.initializeFromDatabaseQuery();
            typedQuery = resultType == null ? executable : executable.ofType(resultType);
        }
        // A graph named by the reference is attached as a load graph. It is checked against the
        // result type when one is given.
        if (reference.getEntityGraphName() != null) {
            EntityGraph<T> graph = resultType == null
                    ? (EntityGraph<T>) getEntityGraph(reference.getEntityGraphName())
                    : getEntityGraph(resultType, reference.getEntityGraphName());
            typedQuery.setHint("jakarta.persistence.loadgraph", graph);
        }
        ReferenceBinder.bind(typedQuery, reference);
        if (reference.getOptions() != null) {
            reference.getOptions().forEach(typedQuery::addOption);
        }
        return typedQuery;
    }

    public StatementOrTypedQuery createNativeQuery(String sqlString) {
        verifyOpen();
        return new EJBQueryImpl<>(EJBQueryImpl.buildSQLDatabaseQuery(
                Objects.requireNonNull(sqlString), session.getLoader(), session), this);
    }

    public <T> TypedQuery<T> createNativeQuery(String sqlString, Class<T> resultClass) {
        verifyOpen();
        return new EJBQueryImpl<>(EJBQueryImpl.buildSQLDatabaseQuery(
                Objects.requireNonNull(resultClass), Objects.requireNonNull(sqlString),
                session.getLoader(), session), this);
    }

    public StatementOrTypedQuery createNativeQuery(String sqlString, String resultSetMapping) {
        verifyOpen();
        ResultSetMappingQuery query = new ResultSetMappingQuery();
        query.setSQLResultSetMappingName(Objects.requireNonNull(resultSetMapping));
        query.setSQLString(Objects.requireNonNull(sqlString));
        // This entry point may execute arbitrary native text and is not a metadata-defined query.
        query.setIsUserDefined(true);
        return new EJBQueryImpl<>(query, this);
    }

    public <T> TypedQuery<T> createNativeQuery(String sqlString, ResultSetMapping<T> resultSetMapping) {
        // The result set mapping is applied to the untyped native query to produce the typed one.
        return createNativeQuery(sqlString).withResultSetMapping(Objects.requireNonNull(resultSetMapping));
    }

    public Statement createNativeStatement(String sqlString) {
        return createNativeQuery(sqlString).asStatement();
    }

    public StoredProcedureQuery createNamedStoredProcedureQuery(String procedureName) {
        verifyOpen();
        return new StoredProcedureQueryImpl(Objects.requireNonNull(procedureName), this);
    }

    public StoredProcedureQuery createStoredProcedureQuery(String procedureName) {
        // An empty result class array yields a call with a single result set and no mappings.
        return createStoredProcedureQuery(procedureName, new Class[0]);
    }

    public StoredProcedureQuery createStoredProcedureQuery(String procedureName, Class<?>... resultClasses) {
        verifyOpen();
        StoredProcedureCall call = new StoredProcedureCall();
        call.setProcedureName(Objects.requireNonNull(procedureName));
        // More than one result class means multiple result sets, and each class becomes its own
        // result set mapping in order.
        call.setHasMultipleResultSets(resultClasses.length > 1);
        List<SQLResultSetMapping> mappings = new ArrayList<>();
        for (Class<?> resultClass : resultClasses) {
            mappings.add(ResultSetMappingTranslator.forResultClass(Objects.requireNonNull(resultClass), this));
        }
        return new StoredProcedureQueryImpl(
                StoredProcedureQueryImpl.buildResultSetMappingQuery(mappings, call), this);
    }

    public StoredProcedureQuery createStoredProcedureQuery(String procedureName, String... resultSetMappings) {
        verifyOpen();
        StoredProcedureCall call = new StoredProcedureCall();
        call.setProcedureName(Objects.requireNonNull(procedureName));
        // The same rule holds for named mappings: more than one name means multiple result sets.
        call.setHasMultipleResultSets(resultSetMappings.length > 1);
        return new StoredProcedureQueryImpl(StoredProcedureQueryImpl.buildResultSetMappingNameQuery(
                java.util.List.of(resultSetMappings), call), this);
    }
}

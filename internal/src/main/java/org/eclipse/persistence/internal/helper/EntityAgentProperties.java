package org.eclipse.persistence.internal.helper;

/**
 * Reserved query properties used when Jakarta Persistence provider APIs open
 * ORM-private EclipseLink sessions.
 */
public final class EntityAgentProperties {

    /** Carries the private provider context for agent-owned low-level access. */
    public static final String ENTITY_AGENT = "eclipselink.entity-agent";
    /** Flag for the low-level operation being opened. */
    public static final String OPERATION = "eclipselink.entity-agent.operation";
    /** Marks ORM implementation reads not authorized as public query results. */
    public static final String INTERNAL_READ = "eclipselink.entity-agent.internal-read";
    /** Carries the provider read context used by vendor-private restrictions. */
    public static final String READ_CONTEXT = "eclipselink.entity-agent.read-context";
    /** Marks an operation-local IdentityMap bypass for provider locking. */
    public static final String MAPPING_LOCK = "eclipselink.entity-agent.mapping-lock";
    /** Internal copy-mode result list for in-bound fetch-group management. */
    public static final String REFRESH_RESULTS = "eclipselink.entity-agent.refresh-results";
    /** Internal context copied to the result of an in-bound suppressed query. */
    public static final String SUPPRESSED_COPY_SOURCE = "eclipselink.entity-agent.suppressed-copy-source";
    /** Internal context identifying the source of an in-bound registered copy. */
    public static final String ORIGINAL = "eclipselink.entity-agent.original";
    /** Internal result context for materializing successful action-query counts. */
    public static final String WRITE_SUCCEEDED = "eclipselink.entity-agent.write-succeeded";

    /**
     * Holds only string keys, so the private constructor keeps it from being instantiated. Every
     * key but ENTITY_AGENT is ENTITY_AGENT's value plus a dot suffix, so a prefix test on that
     * value matches the whole family.
     */
    private EntityAgentProperties() {
    }
}

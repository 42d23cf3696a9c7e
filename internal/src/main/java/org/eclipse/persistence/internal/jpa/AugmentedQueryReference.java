/*
 * Wraps standard Jakarta Persistence query and statement references so each remembers the session
 * that issued it and, optionally, a private template DatabaseQuery. owned() wraps an existing
 * reference with no template, and create() wraps one with a copied query as template and a null
 * name. source() turns a reference back into an executable query. It first asks executable() for
 * the template of an owned reference, then falls back to a named JPQL query on the owner. Every
 * query going in or out passes through copy(), so callers get a clone with its own argument lists.
 */
package org.eclipse.persistence.internal.jpa;

import jakarta.persistence.Statement;
import jakarta.persistence.StatementReference;
import jakarta.persistence.TypedQueryReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.persistence.internal.sessions.AbstractSession;
import org.eclipse.persistence.queries.DatabaseQuery;

/**
 * Owns Augmented Queries so portable references preserve information that the
 * standard reference types cannot represent.
 */
public final class AugmentedQueryReference {
    private AugmentedQueryReference() {
    }

    /**
     * With no template, source() later resolves this reference by looking its name up on the
     * owner; the name and result type come from the given reference.
     */
    public static <T> TypedQueryReference<T> owned(TypedQueryReference<T> reference, AbstractSession owner) {
        return new Typed<>(reference.getName(), reference.getResultType(), reference, owner, null);
    }

    public static StatementReference owned(StatementReference reference, AbstractSession owner) {
        return new StatementRef(reference.getName(), reference, owner, null);
    }

    /**
     * Only an owned reference that holds a template yields a query. Owners are compared by
     * identity, so a reference from any other session throws even if that session looks equal.
     * Plain references, and owned ones without a template, return null, which source() takes as
     * the cue to resolve by name.
     */
    static DatabaseQuery executable(Object reference, AbstractSession owner) {
        Objects.requireNonNull(reference);
        if (reference instanceof Owned owned) {
            if (owned.owner() != owner) {
                throw new IllegalArgumentException("The query reference belongs to a different persistence factory");
            }
            if (owned.template() != null) {
                return copy(owned.template());
            }
        }
        return null;
    }

    /**
     * Example: a reference from owned() for a named query has no template, so executable() returns
     * null and the name is looked up on the owner. A named query whose JPQL string is null is
     * rejected the same way as a missing name.
     */
    public static DatabaseQuery source(Object reference, AbstractSession owner) {
        DatabaseQuery template = executable(reference, owner);
        if (template != null) {
            return template;
        }
        // Anything that is not a TypedQueryReference is cast to StatementReference, so any other
        // reference type fails here with ClassCastException.
        String name = reference instanceof TypedQueryReference<?> typed ? typed.getName()
                : ((StatementReference) reference).getName();
        DatabaseQuery source = name == null ? null : owner.getQuery(name);
        if (source == null || source.getEJBQLString() == null) {
            throw new IllegalArgumentException("The reference must identify a named JPQL query in this factory");
        }
        return copy(source);
    }

    /**
     * The result has a null name, so it can only run through its template. Hints, options,
     * parameters and arguments are taken from the original reference.
     */
    public static <T> TypedQueryReference<T> create(
            TypedQueryReference<?> original, Class<T> resultType, DatabaseQuery query, AbstractSession owner) {
        return new Typed<>(null, resultType, original, owner, copy(query));
    }

    public static StatementReference create(StatementReference original, DatabaseQuery query, AbstractSession owner) {
        return new StatementRef(null, original, owner, copy(query));
    }

    /**
     * Gives the copy its own argument, argument-type and argument-value lists, so changing one
     * query's lists never reaches the other.
     */
    private static DatabaseQuery copy(DatabaseQuery query) {
        DatabaseQuery copy = (DatabaseQuery) query.clone();
        copy.setArguments(new ArrayList<>(query.getArguments()));
        copy.setArgumentTypes(new ArrayList<>(query.getArgumentTypes()));
        copy.setArgumentValues(new ArrayList<>(query.getArgumentValues()));
        return copy;
    }

    /**
     * Null stays null rather than becoming empty, unlike the hints and options in StatementRef,
     * which default to empty collections.
     */
    private static <T> List<T> immutableList(List<T> values) {
        return values == null ? null : Collections.unmodifiableList(new ArrayList<>(values));
    }

    /**
     * Lets executable() recognize references made here, whether they are typed or statement
     * references.
     */
    private interface Owned {
        AbstractSession owner();

        DatabaseQuery template();
    }

    /**
     * Name, result type, hints and the other reference data are kept by TypedQueryReferenceImpl;
     * this subclass only adds the owner and template.
     */
    private static final class Typed<T> extends TypedQueryReferenceImpl<T> implements Owned {
        private final AbstractSession owner;
        private final DatabaseQuery template;

        Typed(String name, Class<? extends T> resultType, TypedQueryReference<?> source,
                AbstractSession owner, DatabaseQuery template) {
            super(name, resultType, source.getHints(), source.getOptions(), source.getEntityGraphName(),
                    source.getParameterTypes(), source.getParameterNames(), source.getArguments());
            this.owner = owner;
            this.template = template;
        }

        @Override
        public AbstractSession owner() {
            return owner;
        }

        @Override
        public DatabaseQuery template() {
            return template;
        }
    }

    private static final class StatementRef implements StatementReference, Owned {
        private final String name;
        private final Map<String, Object> hints;
        private final Set<Statement.Option> options;
        private final List<Class<?>> parameterTypes;
        private final List<String> parameterNames;
        private final List<Object> arguments;
        private final AbstractSession owner;
        private final DatabaseQuery template;

        /**
         * Snapshots the source's hints, options and lists into unmodifiable copies, so later
         * changes to the source reference do not alter this one; the insertion order of hints and
         * options is kept.
         */
        StatementRef(String name, StatementReference source, AbstractSession owner, DatabaseQuery template) {
            this.name = name;
            this.hints = source.getHints() == null ? Map.of()
                    : Collections.unmodifiableMap(new LinkedHashMap<>(source.getHints()));
            this.options = source.getOptions() == null ? Set.of()
                    : Collections.unmodifiableSet(new LinkedHashSet<>(source.getOptions()));
            this.parameterTypes = immutableList(source.getParameterTypes());
            this.parameterNames = immutableList(source.getParameterNames());
            this.arguments = immutableList(source.getArguments());
            this.owner = owner;
            this.template = template;
        }

        @Override
        public AbstractSession owner() {
            return owner;
        }

        @Override
        public DatabaseQuery template() {
            return template;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Map<String, Object> getHints() {
            return hints;
        }

        @Override
        public Set<Statement.Option> getOptions() {
            return options;
        }

        @Override
        public List<Class<?>> getParameterTypes() {
            return parameterTypes;
        }

        @Override
        public List<String> getParameterNames() {
            return parameterNames;
        }

        @Override
        public List<Object> getArguments() {
            return arguments;
        }
    }
}

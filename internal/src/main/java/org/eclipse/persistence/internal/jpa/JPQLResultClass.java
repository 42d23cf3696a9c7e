/*
 * Rewrites a compiled JPQL query so it returns the result class a typed query asks for. adapt()
 * turns the query into a ReportQuery, wrapping an entity query in one report item, and unwraps any
 * implicit constructor item left by an earlier pass. It then works out each select item's type and
 * picks a single-value, object-array, tuple or constructor result. A select item that is a bare
 * parameter with no known type cannot be matched to a constructor before binding. adapt therefore
 * records such positions in a ParameterTypes property, and resolve() later finishes the
 * constructor from the bound values or binding types.
 */
package org.eclipse.persistence.internal.jpa;

import jakarta.persistence.Tuple;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.persistence.internal.expressions.ConstantExpression;
import org.eclipse.persistence.internal.expressions.FunctionExpression;
import org.eclipse.persistence.internal.expressions.MapEntryExpression;
import org.eclipse.persistence.internal.expressions.ParameterExpression;
import org.eclipse.persistence.internal.helper.ConversionManager;
import org.eclipse.persistence.internal.helper.Helper;
import org.eclipse.persistence.internal.queries.JoinedAttributeManager;
import org.eclipse.persistence.internal.queries.ReportItem;
import org.eclipse.persistence.internal.security.PrivilegedAccessHelper;
import org.eclipse.persistence.internal.sessions.AbstractSession;
import org.eclipse.persistence.mappings.DatabaseMapping;
import org.eclipse.persistence.queries.ConstructorReportItem;
import org.eclipse.persistence.queries.DatabaseQuery;
import org.eclipse.persistence.queries.ObjectLevelReadQuery;
import org.eclipse.persistence.queries.ReportQuery;

/**
 * Converts a partial JPQL projection result according to the result class
 * requested by the portable query API.
 */
final class JPQLResultClass {
    /** Flags a selection whose result operands have incompatible types. */
    private static final String INCOMPATIBLE_RESULT = "eclipselink.jpql.incompatible-result";
    /** Marks a query whose select items were wrapped in an implicit constructor item. */
    private static final String CONSTRUCTOR = "eclipselink.jpql.implicit-constructor";
    /** Marks select positions bound to a parameter without a compiler type. */
    private static final String PARAMETERS = "eclipselink.jpql.constructor-parameters";
    /**
     * Result classes accepted as a single value for an untyped scalar item, in addition to any
     * type ConversionManager can convert to.
     */
    private static final Set<Class<?>> ADDITIONAL_SCALAR_TYPES = Set.of(
            Instant.class, LocalDate.class, LocalTime.class, LocalDateTime.class,
            OffsetDateTime.class, OffsetTime.class, Year.class, UUID.class, URL.class,
            Class.class, GregorianCalendar.class);

    /** Requested result class and the selected parameter names by select position. */
    private record ParameterTypes(Class<?> resultClass, Map<Integer, String> names)
            implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    private JPQLResultClass() {
    }

    /**
     * Returns the original when there is no result class, the query is not from JPQL, or an entity
     * query's reference class already fits. Example: an Employee entity query asked for Object or
     * Employee passes through, while the same query asked for a DTO class is converted.
     */
    static DatabaseQuery adapt(DatabaseQuery original, Class<?> resultClass, AbstractSession session) {
        if (resultClass == null || !original.isJPQLCallQuery()) {
            return original;
        }
        if (Boolean.TRUE.equals(original.getProperty(INCOMPATIBLE_RESULT))) {
            throw new IllegalArgumentException("JPQL selection has incompatible result operand types");
        }
        if (!original.isObjectLevelReadQuery()) {
            throw new IllegalArgumentException("A typed JPQL query must be a select query");
        }
        if (!(original instanceof ReportQuery) && resultClass.isAssignableFrom(original.getReferenceClass())) {
            return original;
        }
        // Read from the original before projection: positions recorded by an earlier adapt are
        // forced back to an unknown type below, so their types are not guessed again.
        ParameterTypes pending = (ParameterTypes) original.getProperty(PARAMETERS);

        ReportQuery query = projection(original);
        // Argument data goes into fresh lists so the new query can be edited without touching the
        // original's lists; the argument-type list is refilled in place.
        query.setArguments(new ArrayList<>(original.getArguments()));
        List<Class<?>> argumentTypes = query.getArgumentTypes();
        argumentTypes.clear();
        argumentTypes.addAll(original.getArgumentTypes());
        query.setArgumentTypeNames(new ArrayList<>(original.getArgumentTypeNames()));

        List<ReportItem> items = query.getItems();
        // A query adapted before holds its items inside one ConstructorReportItem; unwrapping them
        // lets a different result class be applied to the plain items.
        if (Boolean.TRUE.equals(query.getProperty(CONSTRUCTOR))) {
            items = ((ConstructorReportItem) items.get(0)).getReportItems();
            query.setItems(new ArrayList<>(items));
        }
        query.removeProperty(CONSTRUCTOR);
        query.removeProperty(PARAMETERS);
        query.setResultClass(resultClass);
        // The items and result class changed, so the query must be prepared again; the session and
        // descriptor are set first because the items are initialized against them below.
        query.setIsPrepared(false);
        query.setSession(session);
        query.checkDescriptor(session);
        // Selecting only the entity id with the descriptor's primary-key class as result class
        // returns key instances directly, with no type matching.
        if (query.hasIDFunctionSelectItemOnly()
                && resultClass == query.getDescriptor().getCMPPolicy().getPKClass()) {
            query.setReturnPKClassInstance();
            return query;
        }

        Class<?>[] types = new Class<?>[items.size()];
        Map<Integer, String> parameters = new LinkedHashMap<>();
        for (int index = 0; index < items.size(); ++index) {
            ReportItem item = items.get(index);
            // Descriptor metadata is required to recognize entity-valued projections.
            item.initialize(query);
            types[index] = pending != null && pending.names().containsKey(index)
                    ? null : semanticType(item, query);
            // An item whose type stays null and is a parameter is recorded under its parameter
            // name, so resolve() can type it after binding.
            if (types[index] == null && item.getAttributeExpression() instanceof ParameterExpression parameter) {
                parameters.put(index, parameter.getField().getName());
            }
        }
        if (!parameters.isEmpty()) {
            query.setProperty(PARAMETERS, new ParameterTypes(resultClass, Map.copyOf(parameters)));
        }
        // A single value is returned when there is one item and either the result class is Object,
        // the result class fits the item's known type, or the item's type is unknown and the
        // result class is a convertible scalar. Example: one Integer item with result class Number
        // returns the value itself.
        if (items.size() == 1 && (resultClass == Object.class
                || types[0] != null && resultClass.isAssignableFrom(types[0])
                || isUnknownScalar(items.get(0), query)
                        && (ConversionManager.getDefaultManager().getDataTypesConvertedTo(boxed(resultClass)) != null
                                || ADDITIONAL_SCALAR_TYPES.contains(resultClass)))) {
            query.returnSingleAttribute();
        } else if (resultClass == Object[].class) {
            // Return each row as an object array.
            query.setReturnType(5);
        } else if (resultClass == Tuple.class) {
            // Tuple results use the report items as they are.
        } else if (parameters.isEmpty()) {
            // Reached only when no item is an untyped parameter. Otherwise constructor matching
            // waits for resolve(), since a null type cannot select a constructor.
            construct(query, types);
        }
        return query;
    }

    /**
     * Runs once parameter values are known. Each recorded parameter takes its explicit binding
     * type, else the class of its bound value, and a null value with no binding type fails.
     * Example: :n bound to 5 with no binding type becomes Integer. Object arrays, tuples and a
     * single item read as Object need no constructor, so those queries are returned unchanged.
     */
    static DatabaseQuery resolve(DatabaseQuery original, AbstractSession session,
            Map<String, Object> values, Map<String, Class<?>> bindingTypes) {
        ParameterTypes pending = (ParameterTypes) original.getProperty(PARAMETERS);
        if (pending == null || pending.resultClass() == Object[].class || pending.resultClass() == Tuple.class
                || pending.resultClass() == Object.class && ((ReportQuery) original).getItems().size() == 1) {
            return original;
        }
        Map<Integer, String> parameters = pending.names();
        ReportQuery query = (ReportQuery) original.clone();
        query.setResultClass(pending.resultClass());
        if (Boolean.TRUE.equals(query.getProperty(CONSTRUCTOR))) {
            query.setItems(
                    new ArrayList<>(((ConstructorReportItem) query.getItems().get(0)).getReportItems()));
        }
        query.removeProperty(CONSTRUCTOR);
        query.setIsPrepared(false);
        query.setSession(session);

        Class<?>[] types = new Class<?>[query.getItems().size()];
        for (int index = 0; index < types.length; ++index) {
            ReportItem item = query.getItems().get(index);
            String name = parameters.get(index);
            if (name == null) {
                types[index] = semanticType(item, query);
                continue;
            }
            Class<?> type = bindingTypes.get(name);
            if (type == null && values.get(name) != null) {
                type = values.get(name).getClass();
            }
            if (type == null) {
                throw new IllegalArgumentException("Selected JPQL parameter "
                        + name + " needs a non-null value or an explicit binding type for constructor matching");
            }
            types[index] = boxed(type);
            // The expression and its field are cloned before their type is set, so the typed copy
            // does not change the parameter expression held by the original query.
            ParameterExpression expression = (ParameterExpression) item.getAttributeExpression().clone();
            expression.setField(expression.getField().clone());
            expression.setType(types[index]);
            expression.getField().setType(types[index]);
            item.setAttributeExpression(expression);
        }
        // A single item that fits the declared result class is returned as is, with the result
        // class narrowed to the item type. Example: declared Number with :n bound to a Long gives
        // result class Long.
        if (types.length == 1 && query.getResultClass().isAssignableFrom(types[0])) {
            query.setResultClass(types[0]);
            query.returnSingleAttribute();
        } else {
            construct(query, types);
        }
        return query;
    }

    /**
     * Returns the result class that adapt recorded for deferred parameter matching, or null when
     * nothing was deferred.
     */
    static Class<?> declaredResultClass(DatabaseQuery query) {
        ParameterTypes pending = (ParameterTypes) query.getProperty(PARAMETERS);
        return pending == null ? null : pending.resultClass();
    }

    /**
     * An entity query becomes a report query with one item named result, typed as the entity
     * class. The joined expressions and the duplicate-filter flag move from the query onto that
     * item. The query-level join manager and the default fetch group are then switched off.
     */
    private static ReportQuery projection(DatabaseQuery original) {
        if (original instanceof ReportQuery report) {
            return (ReportQuery) report.clone();
        }
        ObjectLevelReadQuery entityQuery = (ObjectLevelReadQuery) original.clone();
        ReportQuery report = new ReportQuery();
        report.copyFromQuery(entityQuery);
        report.setName(original.getName());
        ReportItem entity = new ReportItem("result", report.getExpressionBuilder());
        entity.setResultType(original.getReferenceClass());
        if (entityQuery.hasJoining()) {
            JoinedAttributeManager source = entityQuery.getJoinedAttributeManager();
            JoinedAttributeManager joined = new JoinedAttributeManager();
            joined.setJoinedAttributeExpressions_(new ArrayList<>(source.getJoinedAttributeExpressions()));
            joined.setShouldFilterDuplicates(source.shouldFilterDuplicates());
            entity.setJoinedAttributeManager(joined);
        }
        report.setJoinedAttributeManager(null);
        report.setShouldUseDefaultFetchGroup(false);
        report.setItems(new ArrayList<>(List.of(entity)));
        return report;
    }

    /** Returns the logical selected type of a report item. */
    private static Class<?> semanticType(ReportItem item, ReportQuery query) {
        if (item.isConstructorItem()) {
            return item.getResultType();
        }
        // An explicit result type other than Object wins and is boxed, so a primitive such as int
        // is reported as Integer.
        if (item.getResultType() != null && item.getResultType() != Object.class) {
            return boxed(item.getResultType());
        }
        DatabaseMapping mapping = item.getMapping();
        if (mapping != null) {
            // A map-entry selection reports Map.Entry; a key selection on a collection mapping
            // reports the container policy's key type, which may be null.
            if (item.getAttributeExpression() instanceof MapEntryExpression entry) {
                if (entry.shouldReturnMapEntry()) {
                    return Map.Entry.class;
                }
                if (mapping.isCollectionMapping()) {
                    // Non-entry map-key results have scalar key type.
                    return (Class<?>) mapping.getContainerPolicy().getKeyType();
                }
            }
            return boxed(mapping.getAttributeClassification());
        }
        if (item.getDescriptor() != null) {
            return item.getDescriptor().getJavaClass();
        }
        // A non-null literal uses its runtime class; a null literal falls through to the checks
        // below.
        if (item.getAttributeExpression() instanceof ConstantExpression constant
                && constant.getValue() != null) {
            return constant.getValue().getClass();
        }
        // A parameter is typed from its own type, else from the argument type listed at the same
        // position as its name. Object, or no matching argument, gives null, which means unknown.
        if (item.getAttributeExpression() instanceof ParameterExpression parameter) {
            if (parameter.getType() instanceof Class<?> type && type != Object.class) {
                return boxed(type);
            }
            int index = query.getArguments().indexOf(parameter.getField().getName());
            if (index >= 0 && index < query.getArgumentTypes().size()) {
                Class<?> argumentType = query.getArgumentTypes().get(index);
                return argumentType == Object.class ? null : boxed(argumentType);
            }
            return null;
        }
        return isUnknownScalar(item, query) ? null : item.getResultType();
    }

    /** Identifies scalar projections whose compiler could not know the type. */
    private static boolean isUnknownScalar(ReportItem item, ReportQuery query) {
        // Any item with a constructor, a descriptor or a result type counts as known.
        if (item.isConstructorItem() || item.getDescriptor() != null || item.getResultType() != null) {
            return false;
        }
        DatabaseMapping mapping = item.getMapping();
        if (mapping != null) {
            // Among mapped items only direct-collection mappings can be unknown: a key selection
            // with no key type, or an element selection with no attribute classification.
            if (!mapping.isDirectCollectionMapping()) {
                return false;
            }
            if (item.getAttributeExpression() instanceof MapEntryExpression entry) {
                return !entry.shouldReturnMapEntry()
                        && mapping.getContainerPolicy().getKeyType() == null;
            }
            return mapping.getAttributeClassification() == null;
        }
        // Function operator selectors whose result type is not known at compile time.
        return item.getResultType() == null
                && item.getAttributeExpression() instanceof FunctionExpression function
                && switch (function.getOperator().getSelector()) {
                // Only these operator selectors count as unknown; any other function expression is
                // treated as known.
                case 0, 20, 22, 23, 55, 58, 64, 69, 78, 79, 80, 81,
                        117, 131, 132, 135, 136, 137 -> true;
                default -> false;
                };
    }

    /**
     * Replaces all items with one ConstructorReportItem that passes them to the matched
     * constructor, and sets the CONSTRUCTOR mark so later passes can unwrap it. Interfaces and
     * abstract classes are rejected before any constructor lookup.
     */
    private static void construct(ReportQuery query, Class<?>[] types) {
        Class<?> resultClass = query.getResultClass();
        if (resultClass.isInterface() || Modifier.isAbstract(resultClass.getModifiers())) {
            throw new IllegalArgumentException("JPQL constructor result must be"
                    + " a nonabstract class: " + resultClass.getName());
        }
        Constructor<?> constructor;
        try {
            // Lookup failures, including an unresolved item type, become IllegalArgumentException
            // naming the class and types, for example Dto[class java.lang.String, null].
            constructor = PrivilegedAccessHelper.callDoPrivilegedWithException(
                            () -> matchingConstructor(resultClass, types));
        } catch (Exception failure) {
            throw new IllegalArgumentException("No matching JPQL result constructor for "
                    + resultClass.getName() + Arrays.toString(types), failure);
        }
        ConstructorReportItem item = new ConstructorReportItem("result");
        item.setResultType(resultClass);
        item.setConstructor(constructor);
        item.setConstructorArgTypes(constructor.getParameterTypes());
        item.setReportItems(new ArrayList<>(query.getItems()));
        query.setItems(new ArrayList<>(List.of(item)));
        query.returnSingleAttribute();
        query.setProperty(CONSTRUCTOR, Boolean.TRUE);
        query.setIsPrepared(false);
    }

    private static Constructor<?> matchingConstructor(Class<?> resultClass, Class<?>[] types)
            throws NoSuchMethodException {
        // An UNKNOWN selected operand can match several constructors.
        for (Class<?> type : types) {
            if (type == null) {
                throw new NoSuchMethodException("Unresolved JPQL select-item type");
            }
        }
        return PrivilegedAccessHelper.getDeclaredConstructorFor(resultClass, types, true);
    }

    /**
     * Null stays null, so an unknown type stays unknown through boxing.
     */
    private static Class<?> boxed(Class<?> type) {
        return type == null ? null : Helper.getObjectClass(type);
    }
}

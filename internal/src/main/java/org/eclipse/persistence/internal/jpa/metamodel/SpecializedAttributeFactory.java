/*
 * Picks which metamodel singular-attribute implementation to build for a mapping by classifying
 * the attribute's Java type as boolean, text, numeric, temporal, other comparable, or plain.
 * create classifies only abstract direct mappings. kind first resolves the declared generic type
 * against a context class and boxes primitives. It then checks Boolean and String, and finally
 * asks whether the type is comparable to itself or a supertype, using asSupertype, isAssignable
 * and containsArgument. resolve replaces type variables with the arguments it finds and rebuilds
 * parameterized, array and wildcard types as the private records. The only shared state is the
 * static WRAPPERS map; each resolve or asSupertype call starts with its own binding map and cycle
 * set.
 */
package org.eclipse.persistence.internal.jpa.metamodel;

import jakarta.persistence.metamodel.BooleanAttribute;
import jakarta.persistence.metamodel.ComparableAttribute;
import jakarta.persistence.metamodel.NumericAttribute;
import jakarta.persistence.metamodel.TemporalAttribute;
import jakarta.persistence.metamodel.TextAttribute;

import java.io.Serial;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.time.temporal.Temporal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.persistence.internal.helper.GenericTypes;
import org.eclipse.persistence.mappings.DatabaseMapping;

final class SpecializedAttributeFactory {

	/**
	 * Maps the eight primitives to their boxes so that an int attribute is classified like
	 * Integer; any other primitive is left as it is by getOrDefault and then fails the Comparable
	 * test.
	 */
	private static final Map<Class<?>, Class<?>> WRAPPERS = Map.of(
			boolean.class, Boolean.class,
			byte.class, Byte.class,
			short.class, Short.class,
			int.class, Integer.class,
			long.class, Long.class,
			float.class, Float.class,
			double.class, Double.class,
			char.class, Character.class);

	private SpecializedAttributeFactory() {
	}

	/**
	 * Mappings that are not abstract direct mappings always become a plain SingularAttributeImpl.
	 * The cast is unchecked: each branch fixes its own value type, and Y is whatever the caller
	 * expects.
	 */
	static <X, Y> SingularAttributeImpl<X, Y> create(ManagedTypeImpl<X> managedType, DatabaseMapping mapping) {
		// The declared type is resolved in the context of the managed type's Java class, so a
		// field typed by one of that class's type variables can still be classified.
		var kind = mapping.isAbstractDirectMapping()
				? kind(SingularAttributeImpl.basicAttributeType(managedType, mapping), managedType.getJavaType())
				: Kind.SINGULAR;
		return (SingularAttributeImpl<X, Y>) switch (kind) {
			case SINGULAR -> new SingularAttributeImpl<>(managedType, mapping, true);
			case BOOLEAN -> new BooleanAttributeImpl<>(managedType, mapping);
			case TEXT -> new TextAttributeImpl<>(managedType, mapping);
			case NUMERIC -> new NumericAttributeImpl<>(managedType, mapping);
			case TEMPORAL -> new TemporalAttributeImpl<>(managedType, mapping);
			case COMPARABLE -> new ComparableAttributeImpl<>(managedType, mapping);
		};
	}

	/**
	 * The class is its own resolution context; a raw reference to a generic class ends up SINGULAR
	 * through unresolved.
	 */
	static Kind kind(Class<?> domainType) {
		return kind(domainType, domainType);
	}

	/**
	 * Examples: Integer resolves to Comparable<Integer>, is a Number and matches its own argument,
	 * giving NUMERIC. For an enum MyEnum, the walk reaches Enum<MyEnum> and then
	 * Comparable<MyEnum>; MyEnum is assignable to that argument and is not Temporal, giving
	 * COMPARABLE.
	 */
	static Kind kind(Type declaredType, Class<?> declaringContext) {
		var domainType = resolve(declaredType, declaringContext);
		var type = rawClass(domainType);

		// rawClass yields null when the resolved type is still a type variable or a wildcard.
		if (type == null) {
			return Kind.SINGULAR;
		}
		if (type.isPrimitive()) {
			type = WRAPPERS.getOrDefault(type, type);
			// The box replaces domainType as well, so the generic checks below compare against the
			// boxed class.
			domainType = type;
		}
		if (type == Boolean.class) {
			return Kind.BOOLEAN;
		}
		if (type == String.class) {
			return Kind.TEXT;
		}
		// Self-comparability cannot be checked for type variables, raw generic classes or
		// parameterized types with unresolved arguments, so these stay SINGULAR.
		if (!Comparable.class.isAssignableFrom(type) || unresolved(domainType)) {
			return Kind.SINGULAR;
		}
		// The type must be comparable to itself (or a supertype) to be treated as ordered
		var comparable = asSupertype(domainType, Comparable.class);
		if (comparable instanceof ParameterizedType parameterized) {
			var comparableType = parameterized.getActualTypeArguments()[0];
			// NUMERIC needs an exact match, for example BigDecimal comparable to BigDecimal; a
			// Number comparable only to a supertype falls through to the checks below.
			if (Number.class.isAssignableFrom(type) && domainType.equals(comparableType)) {
				return Kind.NUMERIC;
			}
			// A class whose Comparable argument is a type it is not assignable to, such as an
			// unrelated class, is not treated as ordered.
			if (!isAssignable(domainType, comparableType)) {
				return Kind.SINGULAR;
			}
			return Temporal.class.isAssignableFrom(type) ? Kind.TEMPORAL : Kind.COMPARABLE;
		}
		return Kind.SINGULAR;
	}

	static Type resolve(Type type, Class<?> context) {
		return resolve(type, context, Map.of(), new HashSet<>());
	}

	/**
	 * Explicit bindings win; otherwise GenericTypes is asked for the argument that the context
	 * supplies at the variable's position in its declaring class. That value is resolved again
	 * because it may itself be a variable, and a variable with no value is returned unchanged.
	 */
	private static Type resolve(Type type, Class<?> context, Map<TypeVariable<?>, Type> bindings, Set<TypeVariable<?>> resolving) {
		if (type instanceof TypeVariable<?> variable) {
			// Guard against cyclic variable references
			if (!resolving.add(variable)) {
				// Returning the variable ends chains that lead back to it instead of recursing
				// forever.
				return variable;
			}
			try {
				var value = bindings.get(variable);
				if (value == null && context != null && variable.getGenericDeclaration() instanceof Class<?> declaring && declaring.isAssignableFrom(context)) {
					var variables = declaring.getTypeParameters();
					for (var i = 0; i < variables.length; i++) {
						if (variables[i].equals(variable)) {
							value = GenericTypes.getTypeArgument(context, declaring, i);
							break;
						}
					}
				}
				return value == null || value.equals(variable) ? variable : resolve(value, context, bindings, resolving);
			} finally {
				// Removal lets a variable that appears twice, as in Map<T, T>, be resolved at each
				// occurrence.
				resolving.remove(variable);
			}
		}
		if (type instanceof ParameterizedType parameterized) {
			// A null owner passes through resolve unchanged, since null matches none of the cases.
			return new Parameterized(
					parameterized.getRawType(),
					resolve(parameterized.getOwnerType(), context, bindings, resolving),
					resolveAll(parameterized.getActualTypeArguments(), context, bindings, resolving));
		}
		if (type instanceof GenericArrayType array) {
			var component = resolve(array.getGenericComponentType(), context, bindings, resolving);
			// A component that resolves to a Class collapses into the real array class, so T[]
			// with T bound to String becomes String[] and compares equal to the reflected class.
			return component instanceof Class<?> clazz ? clazz.arrayType() : new GenericArray(component);
		}
		if (type instanceof WildcardType wildcard) {
			return new Wildcard(
					resolveAll(wildcard.getUpperBounds(), context, bindings, resolving),
					resolveAll(wildcard.getLowerBounds(), context, bindings, resolving));
		}
		return type;
	}

	private static List<Type> resolveAll(Type[] types, Class<?> context, Map<TypeVariable<?>, Type> bindings, Set<TypeVariable<?>> resolving) {
		return Arrays.stream(types).map(type -> resolve(type, context, bindings, resolving)).toList();
	}

	// Records the type arguments of a parameterized type (and its owners) against their declared variables;
	// with captureWildcards set, wildcard arguments are left unbound
	private static void bind(Type type, Map<TypeVariable<?>, Type> bindings, boolean captureWildcards) {
		// The owner is bound first so that nested generic classes also see their enclosing class's
		// arguments; non-parameterized types add nothing.
		if (type instanceof ParameterizedType parameterized) {
			bind(parameterized.getOwnerType(), bindings, captureWildcards);
			var variables = ((Class<?>) parameterized.getRawType()).getTypeParameters();
			var arguments = parameterized.getActualTypeArguments();
			for (var i = 0; i < variables.length; i++) {
				// For Comparable lookups a wildcard argument leaves its variable unbound, so a
				// Comparable argument built from it stays a type variable, which isAssignable then
				// rejects.
				if (!captureWildcards || !(arguments[i] instanceof WildcardType)) {
					bindings.put(variables[i], arguments[i]);
				}
			}
		}
	}

	/**
	 * Returns target as parameterized from source's point of view, or null if source does not
	 * extend it. Interfaces are searched depth-first before the superclass.
	 */
	private static Type asSupertype(Type source, Class<?> target) {
		var sourceClass = rawClass(source);
		if (sourceClass == null || !target.isAssignableFrom(sourceClass)) {
			return null;
		}
		if (sourceClass == target) {
			// A raw target reference is returned as is; for Comparable it is not a
			// ParameterizedType, so kind returns SINGULAR.
			return source;
		}
		var bindings = new HashMap<TypeVariable<?>, Type>();
		bind(source, bindings, target == Comparable.class);

		for (var parent: sourceClass.getGenericInterfaces()) {
			// Each parent is resolved with the bindings taken from source's own arguments, so the
			// target's arguments are expressed in source's terms.
			var resolved = resolve(parent, sourceClass, bindings, new HashSet<>());
			var found = asSupertype(resolved, target);
			if (found != null) {
				return found;
			}
		}
		var parent = resolve(sourceClass.getGenericSuperclass(), sourceClass, bindings, new HashSet<>());
		// getGenericSuperclass is null for interfaces and Object, which ends the walk.
		return parent == null ? null : asSupertype(parent, target);
	}

	/**
	 * Tests whether expected, as a type argument, contains actual. Example: Integer against ?
	 * extends Number passes because Integer is assignable to Number and there is no lower bound.
	 */
	private static boolean containsArgument(Type actual, Type expected) {
		if (actual == null || expected == null) {
			return actual == expected;
		}
		// Variables are never treated as containing or contained, which keeps classification
		// conservative.
		if (actual instanceof TypeVariable || expected instanceof TypeVariable) {
			return false;
		}
		if (actual.equals(expected)) {
			return true;
		}
		if (expected instanceof WildcardType wildcard) {
			for (var bound: wildcard.getUpperBounds()) {
				// Only the first upper bound of a wildcard actual is compared.
				var upper = actual instanceof WildcardType source ? source.getUpperBounds()[0] : actual;
				if (!isAssignable(upper, bound)) {
					return false;
				}
			}
			for (var bound: wildcard.getLowerBounds()) {
				var lower = actual;
				if (actual instanceof WildcardType source) {
					if (source.getLowerBounds().length == 0) {
						// An actual without a lower bound, such as ? extends X, cannot satisfy a
						// lower-bounded expected.
						return false;
					}
					lower = source.getLowerBounds()[0];
				}
				// The bound must be assignable to the lower type: ? super Integer contains Number
				// because Integer is assignable to Number.
				if (!isAssignable(bound, lower)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * The raw classes must be assignable; arrays are then compared by component. A parameterized
	 * bound also requires actual, viewed as that class, to have matching owners and contained
	 * arguments. A plain class bound accepts any assignable actual.
	 */
	private static boolean isAssignable(Type actual, Type bound) {
		if (actual instanceof TypeVariable || bound instanceof TypeVariable
				|| actual instanceof WildcardType || bound instanceof WildcardType) {
			return false;
		}
		var actualClass = rawClass(actual);
		var boundClass = rawClass(bound);
		if (actualClass == null || boundClass == null || !boundClass.isAssignableFrom(actualClass)) {
			return false;
		}
		var boundComponent = component(bound);
		if (boundComponent != null) {
			var actualComponent = component(actual);
			// Integer[] to Number[] passes through the component check; int[] to Object[] already
			// fails the raw class test.
			return actualComponent != null && isAssignable(actualComponent, boundComponent);
		}
		if (bound instanceof ParameterizedType expected) {
			var actualSupertype = asSupertype(actual, boundClass);
			// An actual that is raw when viewed as the bound class, for example a raw class
			// reference, is rejected.
			if (!(actualSupertype instanceof ParameterizedType source)
					|| !matchesOwner(source.getOwnerType(), expected.getOwnerType())) {
				return false;
			}
			var actualArguments = source.getActualTypeArguments();
			var boundArguments = expected.getActualTypeArguments();
			for (var i = 0; i < actualArguments.length; i++) {
				if (!containsArgument(actualArguments[i], boundArguments[i])) {
					return false;
				}
			}
		}
		return true;
	}

	private static boolean matchesOwner(Type actual, Type expected) {
		// Two null owners match; a single null owner does not.
		return actual == null || expected == null ? actual == expected : isAssignable(actual, expected);
	}

	/**
	 * Returns null for anything that is not an array.
	 */
	private static Type component(Type type) {
		if (type instanceof GenericArrayType array) {
			return array.getGenericComponentType();
		}
		return type instanceof Class<?> clazz && clazz.isArray() ? clazz.getComponentType() : null;
	}

	/**
	 * Type variables and wildcards give null; a generic array gives the array class of its
	 * component's raw class, for example List<String>[] gives List[].
	 */
	private static Class<?> rawClass(Type type) {
		if (type instanceof Class<?> clazz) {
			return clazz;
		}
		if (type instanceof ParameterizedType parameterized) {
			return (Class<?>) parameterized.getRawType();
		}
		var component = component(type);
		var componentClass = component == null ? null : rawClass(component);
		return componentClass == null ? null : componentClass.arrayType();
	}

	private static boolean unresolved(Type type) {
		if (type instanceof TypeVariable) {
			return true;
		}
		if (type instanceof ParameterizedType parameterized) {
			return unresolvedOwner(parameterized.getOwnerType()) || Arrays.stream(parameterized.getActualTypeArguments()).anyMatch(SpecializedAttributeFactory::unresolved);
		}
		if (type instanceof WildcardType wildcard) {
			return Arrays.stream(wildcard.getUpperBounds()).anyMatch(SpecializedAttributeFactory::unresolved)
					|| Arrays.stream(wildcard.getLowerBounds()).anyMatch(SpecializedAttributeFactory::unresolved);
		}
		var component = component(type);
		if (component != null) {
			return unresolved(component);
		}
		// A raw reference to a generic class counts as unresolved
		return type instanceof Class<?> clazz && clazz.getTypeParameters().length != 0;
	}

	private static boolean unresolvedOwner(Type owner) {
		// Only parameterized owners are inspected; a plain class owner never makes a type
		// unresolved.
		return owner instanceof ParameterizedType && unresolved(owner);
	}

	/**
	 * create maps each constant to exactly one implementation class.
	 */
	enum Kind {
		SINGULAR, BOOLEAN, TEXT, NUMERIC, TEMPORAL, COMPARABLE
	}

	/**
	 * equals accepts any ParameterizedType implementation, so a rebuilt type compares structurally
	 * with reflected ones; the getters return a fresh array on each call.
	 */
	private record Parameterized(Type rawType, Type ownerType, List<Type> arguments) implements ParameterizedType {

		@Override
		public Type getRawType() {
			return rawType;
		}

		@Override
		public Type getOwnerType() {
			return ownerType;
		}

		@Override
		public Type[] getActualTypeArguments() {
			return arguments.toArray(Type[]::new);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof ParameterizedType type
					&& (rawType.equals(type.getRawType()) && Objects.equals(ownerType, type.getOwnerType()) && Arrays.equals(getActualTypeArguments(), type.getActualTypeArguments()));
		}

		@Override
		public int hashCode() {
			return Arrays.hashCode(getActualTypeArguments()) ^ Objects.hashCode(ownerType) ^ rawType.hashCode();
		}
	}

	/**
	 * Compares equal to any GenericArrayType with an equal component.
	 */
	private record GenericArray(Type component) implements GenericArrayType {

		@Override
		public Type getGenericComponentType() {
			return component;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof GenericArrayType type && component.equals(type.getGenericComponentType());
		}

		@Override
		public int hashCode() {
			return component.hashCode();
		}
	}

	/**
	 * Compares equal to any WildcardType with equal upper and lower bound arrays.
	 */
	private record Wildcard(List<Type> upper, List<Type> lower) implements WildcardType {

		@Override
		public Type[] getUpperBounds() {
			return upper.toArray(Type[]::new);
		}

		@Override
		public Type[] getLowerBounds() {
			return lower.toArray(Type[]::new);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof WildcardType type
					&& (Arrays.equals(getUpperBounds(), type.getUpperBounds()) && Arrays.equals(getLowerBounds(), type.getLowerBounds()));
		}

		@Override
		public int hashCode() {
			return Arrays.hashCode(getUpperBounds()) ^ Arrays.hashCode(getLowerBounds());
		}
	}

	/**
	 * The specialized classes only add their interface; each constructor passes the same true flag
	 * that create uses for the SINGULAR case.
	 */
	private static final class BooleanAttributeImpl<X> extends SingularAttributeImpl<X, Boolean> implements BooleanAttribute<X> {

		@Serial
		private static final long serialVersionUID = 1L;

		BooleanAttributeImpl(ManagedTypeImpl<X> managedType, DatabaseMapping mapping) {
			super(managedType, mapping, true);
		}
	}

	private static final class TextAttributeImpl<X> extends SingularAttributeImpl<X, String> implements TextAttribute<X> {

		@Serial
		private static final long serialVersionUID = 1L;

		TextAttributeImpl(ManagedTypeImpl<X> managedType, DatabaseMapping mapping) {
			super(managedType, mapping, true);
		}
	}

	private static final class NumericAttributeImpl<X, N extends Number & Comparable<N>> extends SingularAttributeImpl<X, N>
			implements NumericAttribute<X, N> {

		@Serial
		private static final long serialVersionUID = 1L;

		NumericAttributeImpl(ManagedTypeImpl<X> managedType, DatabaseMapping mapping) {
			super(managedType, mapping, true);
		}
	}

	private static final class TemporalAttributeImpl<X, T extends Temporal & Comparable<? super T>>
			extends SingularAttributeImpl<X, T> implements TemporalAttribute<X, T> {

		@Serial
		private static final long serialVersionUID = 1L;

		TemporalAttributeImpl(ManagedTypeImpl<X> managedType, DatabaseMapping mapping) {
			super(managedType, mapping, true);
		}
	}

	private static final class ComparableAttributeImpl<X, C extends Comparable<? super C>> extends SingularAttributeImpl<X, C>
			implements ComparableAttribute<X, C> {

		@Serial
		private static final long serialVersionUID = 1L;

		ComparableAttributeImpl(ManagedTypeImpl<X> managedType, DatabaseMapping mapping) {
			super(managedType, mapping, true);
		}
	}
}

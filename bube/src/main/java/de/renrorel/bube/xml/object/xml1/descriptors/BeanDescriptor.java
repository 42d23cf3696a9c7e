/*
 * Builds Castor field descriptors by reflection when constructed: it walks the class and its
 * superclasses, and each non-static field with a public getter plus a matching public setter or
 * adder becomes one element descriptor. addField derives the names, pairs the accessors through
 * method and wraps them in a Handler. For application types it either leaves lookup to an existing
 * descriptor class or nests another BeanDescriptor. At marshal and unmarshal time, Handler does
 * every read and write by reflective calls.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.DateFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor built from the fields of a generated-style class, in declaration order
 * (superclass fields first). It stands in for the generated descriptors of the xml1, xml4, xml5
 * and xml6 classes, so that every document keeps the element names of the interface instead of
 * the ones Castor's introspector would invent.
 * <p>
 * A field _X with getX/setX becomes the child element X, a field _xList (or _xList as Vector/List)
 * with getX():X[] and addX becomes repeated X elements, and the field _items of a table class
 * (PBetrieb, IBen, ...) becomes its XItem entries without a wrapper element. The element name is
 * the property name, its first letter in lower case when a lower-case letter or '_' follows
 * (S_arb becomes s_arb, Benkenn becomes benkenn; REFKAT, U4BV, PBetriebFields stay). Fields
 * without a setter or adder (_choiceValue, _has_x) are left out. Nested classes get a
 * BeanDescriptor of their own unless a descriptor class for them exists, which Castor then uses.
 */
public class BeanDescriptor extends XMLClassDescriptorImpl {

    /**
     * @param javaClass the class described
     * @param xmlName   its element name, null for a type or an item that is no element of its own
     */
    public BeanDescriptor(Class javaClass, String xmlName) {
        super();
        setJavaClass(javaClass);
        setXMLName(xmlName);
        setElementDefinition(xmlName != null);
        List<Class> classes = new ArrayList<Class>();
        // Inserting each class at index 0 puts the topmost superclass first, so for E_betrst the
        // fields of E_betrst_Type come before its own.
        for (Class c = javaClass; c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        for (Class c : classes) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields such as constants never become elements.
                if (!Modifier.isStatic(field.getModifiers())) {
                    addField(c, field);
                }
            }
        }
    }

    private void addField(Class c, Field field) {
        // Drops the first character, the leading underscore: _NR gives NR and _e_anList gives
        // e_anList.
        String name = field.getName().substring(1);
        boolean items = name.equals("items");
        // A field is repeated when it is the _items field or when its type is a List, which
        // includes Vector.
        boolean multi = items || List.class.isAssignableFrom(field.getType());
        if (items) {
            // The item name comes from the declaring class c, not from the field type, so _items
            // declared in PBetrieb gives the property PBetriebItem.
            name = c.getSimpleName() + "Item";
        } else if (multi && name.endsWith("List")) {
            // Strips the List suffix: e_anList becomes e_an, which leads to getE_an and addE_an.
            name = name.substring(0, name.length() - 4);
        }
        String property = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        Method get = method(c, "get" + property);
        // The adder or setter must take the getter's return type or, as with getE_an returning
        // E_an[], its component type E_an.
        Method set = method(c, (multi ? "add" : "set") + property, get == null ? null : get.getReturnType());
        if (get == null || set == null) {
            return;
        }
        Class type = set.getParameterTypes()[0];
        String xmlName = null;
        if (!items) {
            // Lower-cases the first letter only when the second is lower case or '_':
            // E_ev_Relation gives e_ev_Relation, while REFKATA, XML4 and any one-letter property
            // stay as they are.
            xmlName = property.length() > 1 && (Character.isLowerCase(property.charAt(1)) || property.charAt(1) == '_')
                ? Character.toLowerCase(property.charAt(0)) + property.substring(1) : property;
        }
        Handler handler = new Handler(get, set, method(c, "has" + property), method(c, "removeAll" + property));
        XMLFieldDescriptorImpl desc = new XMLFieldDescriptorImpl(type, field.getName(), xmlName, NodeType.Element);
        // Date values go through Castor's DateFieldHandler, which wraps Handler and converts
        // between date and text.
        if (java.util.Date.class.isAssignableFrom(type)) {
            desc.setHandler(new DateFieldHandler(handler));
            desc.setImmutable(true);
        } else {
            desc.setHandler(handler);
        }
        desc.setMultivalued(multi);
        desc.setContainer(items);
        // A nested application type needs a descriptor of its own; the probe looks for
        // package.descriptors.SimpleNameDescriptor, for example
        // xml1.descriptors.P_betrieb_TypeDescriptor for P_betrieb_Type.
        if (isBean(type)) {
            try {
                Class.forName(type.getPackage().getName() + ".descriptors." + type.getSimpleName() + "Descriptor");
            } catch (ClassNotFoundException ex) {
                // When no such class exists, a nameless BeanDescriptor describes the nested type,
                // and this recurses for that type's own nested types.
                desc.setClassDescriptor(new BeanDescriptor(type, null));
            }
        }
        addFieldDescriptor(desc);
    }

    /** Only classes of this application get a descriptor; String, numbers and dates are text. */
    private static boolean isBean(Class type) {
        // java.* types such as String, Integer, Long, Date and Vector count as text.
        return !type.isPrimitive() && !type.getName().startsWith("java.");
    }

    /** The public method name(...) of c with one parameter of the given type or none, or null. */
    private static Method method(Class c, String name, Class... argArray) {
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name)) {
                Class[] p = m.getParameterTypes();
                // Zero-argument lookups accept only methods that return a value, so a void getX is
                // ignored.
                if (argArray.length == 0 && p.length == 0 && m.getReturnType() != void.class) {
                    return m;
                }
                // A null argument type, used when no getter was found, accepts any one-parameter
                // method of that name; getMethods includes inherited public methods, and the first
                // match in its order is taken.
                if (argArray.length == 1 && p.length == 1
                    && (argArray[0] == null || p[0] == argArray[0] || p[0] == argArray[0].getComponentType())) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Reads and writes one field through its public accessors. An int or boolean field whose
     * hasX() is false counts as absent, so it is not written.
     */
    private static class Handler extends XMLFieldHandler {

        private final Method get;
        private final Method set;
        private final Method has;
        private final Method removeAll;

        Handler(Method get, Method set, Method has, Method removeAll) {
            this.get = get;
            this.set = set;
            this.has = has;
            this.removeAll = removeAll;
        }

        public Object getValue(Object object) throws IllegalStateException {
            try {
                // The has check runs before the getter, so a getter default such as 0 is never
                // seen for an unset field.
                if (has != null && !((Boolean) has.invoke(object)).booleanValue()) {
                    return null;
                }
                return get.invoke(object);
            } catch (Exception ex) {
                // Any reflective failure, including an exception thrown by the accessor, surfaces
                // as an IllegalStateException carrying only that exception's text.
                throw new IllegalStateException(ex.toString());
            }
        }

        public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            // A null for a primitive parameter is ignored, since invoking setX(int) with null
            // would fail while unboxing. For multivalued fields, set is the adder, so each call
            // appends one value.
            if (value == null && set.getParameterTypes()[0].isPrimitive()) {
                return;
            }
            try {
                set.invoke(object, value);
            } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
            }
        }

        public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
            if (removeAll != null) {
                try {
                    removeAll.invoke(object);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
        }

        public Object newInstance(Object parent) {
            // Returning null leaves the creation of new child objects to Castor.
            return null;
        }
    }
}

/*
 * Stand-in for Firestore's DocumentSnapshot: a copy of one document of the in-process database
 * (see FirebaseFirestore) as it was when read, with typed getters and toObject, which fills a
 * bean through its setters or fields as Firestore's mapper does.
 */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    DocumentSnapshot(String path, Map<String, Object> stored) {
        id = path.substring(path.lastIndexOf('/') + 1);
        data = stored == null ? null : (Map<String, Object>) FirebaseFirestore.encode(stored);
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public Date getDate(String field) {
        Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    /** A new instance of valueType (by its no-argument constructor) holding the fields; null when absent. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                if (e.getValue() != null) {
                    put(bean, e.getKey(), e.getValue());
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + valueType, e);
        }
    }

    /** Sets one property by its setter, else by the field of that name; unknown properties are ignored. */
    private static void put(Object bean, String name, Object value) throws ReflectiveOperationException {
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().startsWith("set") && m.getParameterCount() == 1 && FirebaseFirestore.property(m.getName().substring(3)).equals(name)) {
                m.invoke(bean, convert(value, m.getParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(bean, convert(value, f.getType()));
                    return;
                }
            }
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        }
        if (type == long.class || type == Long.class) {
            return ((Number) value).longValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        }
        if (type == Date.class && value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        if (type.isPrimitive() || type.isInstance(value)) {
            return value;
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
    }
}

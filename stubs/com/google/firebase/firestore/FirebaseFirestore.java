/*
 * Stand-in for Firebase's Cloud Firestore client: an in-process document database, one per
 * application (so each Robolectric test starts empty), holding documents by path. Values are kept
 * as Firestore keeps them (Long, Double, Boolean, String, Timestamp, ArrayList, HashMap; beans by
 * their getters and public fields); snapshot listeners hear of each write to their document or
 * collection on the main looper, as the real client tells them.
 */
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class FirebaseFirestore {
    private static final Map<Object, FirebaseFirestore> INSTANCES = new WeakHashMap<>();

    /** Every document of every collection, by its full path ("Post/id/Answers/id"). */
    final Map<String, Map<String, Object>> docs = new TreeMap<>();
    /** Live snapshot listeners, each with the document or collection path it watches. */
    private final Map<Runnable, String> watches = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        return INSTANCES.computeIfAbsent(ActivityThread.currentApplication(), app -> new FirebaseFirestore());
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Stores the document at path (null deletes it) and tells whoever watches it or its collection. */
    void write(String path, Map<String, Object> data) {
        if (data == null) {
            docs.remove(path);
        } else {
            docs.put(path, data);
        }
        String collection = path.substring(0, path.lastIndexOf('/'));
        for (Map.Entry<Runnable, String> w : watches.entrySet()) {
            if (w.getValue().equals(path) || w.getValue().equals(collection)) {
                fire(w.getKey());
            }
        }
    }

    /** Registers onChange for path, runs it once now (on the main looper) and after each write there. */
    ListenerRegistration watch(String path, Runnable onChange) {
        watches.put(onChange, path);
        fire(onChange);
        return () -> watches.remove(onChange);
    }

    private void fire(Runnable onChange) {
        main.post(() -> {
            if (watches.containsKey(onChange)) {
                onChange.run();
            }
        });
    }

    /** A deep copy of v in the types Firestore stores. */
    @SuppressWarnings("unchecked")
    static Object encode(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Float) {
            return ((Float) v).doubleValue();
        }
        if (v instanceof Date) {
            return new Timestamp((Date) v);
        }
        if (v instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<Object>) v) {
                list.add(encode(o));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        if (v instanceof Map) {
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) v).entrySet()) {
                map.put(String.valueOf(e.getKey()), encode(e.getValue()));
            }
            return map;
        }
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Number
                || v instanceof Timestamp || v instanceof FieldValue) {
            return v;
        }
        // A bean: its properties by getter (getX, isX), then its public fields.
        try {
            for (Method m : v.getClass().getMethods()) {
                String n = m.getName();
                int prefix = n.startsWith("get") ? 3 : n.startsWith("is") ? 2 : 0;
                if (prefix > 0 && n.length() > prefix && m.getParameterCount() == 0 && m.getReturnType() != void.class
                        && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                    map.put(property(n.substring(prefix)), encode(m.invoke(v)));
                }
            }
            for (Field f : v.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    map.put(f.getName(), encode(f.get(v)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of " + v.getClass(), e);
        }
        return map;
    }

    /** The property an accessor name stands for: "Image_url" gives "image_url", "URL" gives "url". */
    static String property(String accessor) {
        char[] c = accessor.toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) {
            c[i] = Character.toLowerCase(c[i]);
        }
        return new String(c);
    }
}

/*
 * Stand-in for Firestore's FieldValue transforms: written by set/update, arrayUnion adds the
 * elements the stored array lacks and arrayRemove takes out every copy of the elements (a field
 * that is no array counts as an empty one), and increment adds to a number (to 0 if the field holds
 * none), as Firestore applies them.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FieldValue {
    private final boolean union;
    private final List<?> elements;
    /** What increment adds; null for the array transforms. */
    private Long increment;

    private FieldValue(boolean union, Object[] elements) {
        this.union = union;
        this.elements = (List<?>) FirebaseFirestore.encode(Arrays.asList(elements));
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(true, elements);
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(false, elements);
    }

    public static FieldValue increment(long l) {
        FieldValue value = new FieldValue(true, new Object[0]);
        value.increment = l;
        return value;
    }

    /** The new value of a field that held old. */
    Object apply(Object old) {
        if (increment != null) {
            return (old instanceof Number ? ((Number) old).longValue() : 0L) + increment;
        }
        List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
        if (!union) {
            list.removeAll(elements);
        } else {
            for (Object e : elements) {
                if (!list.contains(e)) {
                    list.add(e);
                }
            }
        }
        return list;
    }
}

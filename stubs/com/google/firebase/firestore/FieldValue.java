/*
 * Stand-in for Firestore's FieldValue array transforms: written by set/update, arrayUnion adds the
 * elements the stored array lacks and arrayRemove takes out every copy of the elements (a field
 * that is no array counts as an empty one), as Firestore applies them.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FieldValue {
    private final boolean union;
    private final List<?> elements;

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

    /** The new value of a field that held old. */
    Object apply(Object old) {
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

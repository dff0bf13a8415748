/*
 * Stand-in for Firestore's DocumentReference: reads, writes and watches one document of the
 * in-process database (see FirebaseFirestore). Results are real play-services Tasks, already
 * complete; their listeners run on the main looper.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** Replaces the whole document with data (a Map or a bean). */
    public Task<Void> set(Object data) {
        db.write(path, merge(new HashMap<>(), data));
        return Tasks.forResult(null);
    }

    /** Changes the fields named in turn with their values. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>(Collections.singletonMap(field, value));
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    /** Changes the given fields; fails, as Firestore does, when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> old = db.docs.get(path);
        if (old == null) {
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
        }
        db.write(path, merge(old, data));
        return Tasks.forResult(null);
    }

    /** Deletes the document (its sub-collections stay, as in Firestore). */
    public Task<Void> delete() {
        db.write(path, null);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.watch(path, () -> listener.onEvent(snapshot(), null));
    }

    private DocumentSnapshot snapshot() {
        return new DocumentSnapshot(path, db.docs.get(path));
    }

    /** old with the fields of data written over it, each FieldValue applied to the value it replaces. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> old, Object data) {
        Map<String, Object> doc = new HashMap<>(old);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) FirebaseFirestore.encode(data)).entrySet()) {
            Object v = e.getValue();
            doc.put(e.getKey(), v instanceof FieldValue ? ((FieldValue) v).apply(old.get(e.getKey())) : v);
        }
        return doc;
    }
}

/*
 * Stand-in for Firestore's Query: filters (whereEqualTo, whereIn), ordering (orderBy, then by
 * document id, as Firestore orders), a cursor (startAfter) and a limit over one collection of the
 * in-process database (see FirebaseFirestore). Each call gives a new query, as in Firestore.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path;
    private final List<Predicate<DocumentSnapshot>> filters = new ArrayList<>();
    private Comparator<DocumentSnapshot> order = (a, b) -> 0;
    private boolean descending;
    private long limit = Long.MAX_VALUE;
    private DocumentSnapshot after;

    Query(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(d -> d.contains(field) && same(d.get(field), value));
    }

    public Query whereIn(String field, List<? extends Object> values) {
        return where(d -> d.contains(field) && values.stream().anyMatch(v -> same(d.get(field), v)));
    }

    /** Orders by field; as in Firestore, documents without the field drop out. */
    public Query orderBy(String field, Direction direction) {
        Query q = where(d -> d.contains(field));
        Comparator<DocumentSnapshot> c = (a, b) -> compare(a.get(field), b.get(field));
        q.order = order.thenComparing(direction == Direction.DESCENDING ? c.reversed() : c);
        q.descending = direction == Direction.DESCENDING;
        return q;
    }

    public Query limit(long limit) {
        Query q = where(d -> true);
        q.limit = limit;
        return q;
    }

    /** Starts the results after this document's place in the query's order. */
    public Query startAfter(DocumentSnapshot snapshot) {
        Query q = where(d -> true);
        q.after = snapshot;
        return q;
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        return db.watch(path, () -> listener.onEvent(run(), null));
    }

    private Query where(Predicate<DocumentSnapshot> filter) {
        Query q = new Query(db, path);
        q.filters.addAll(filters);
        q.filters.add(filter);
        q.order = order;
        q.descending = descending;
        q.limit = limit;
        q.after = after;
        return q;
    }

    private QuerySnapshot run() {
        Comparator<DocumentSnapshot> byId = Comparator.comparing(DocumentSnapshot::getId);
        Comparator<DocumentSnapshot> c = order.thenComparing(descending ? byId.reversed() : byId);
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : db.docs.entrySet()) {
            String p = e.getKey();
            if (p.startsWith(path + "/") && p.indexOf('/', path.length() + 1) < 0) {
                QueryDocumentSnapshot d = new QueryDocumentSnapshot(p, e.getValue());
                if (filters.stream().allMatch(f -> f.test(d)) && (after == null || c.compare(d, after) > 0)) {
                    found.add(d);
                }
            }
        }
        found.sort(c);
        return new QuerySnapshot(new ArrayList<>(found.subList(0, (int) Math.min(limit, found.size()))));
    }

    /** Firestore's order of values: null, booleans, numbers, timestamps, strings, then the rest. */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        int byType = rank(a) - rank(b);
        if (byType != 0 || a == null) {
            return byType;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof Comparable ? ((Comparable<Object>) a).compareTo(b) : 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof Timestamp ? 3 : v instanceof String ? 4 : 5;
    }

    /** Equality as Firestore sees it: numbers by value (an int matches a stored Long). */
    private static boolean same(Object stored, Object value) {
        value = FirebaseFirestore.encode(value);
        return stored instanceof Number && value instanceof Number ? compare(stored, value) == 0 : Objects.equals(stored, value);
    }
}

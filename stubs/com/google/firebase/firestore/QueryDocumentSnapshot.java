/*
 * Stand-in for Firestore's QueryDocumentSnapshot: a DocumentSnapshot found by a query, so one that
 * exists.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String path, Map<String, Object> stored) {
        super(path, stored);
    }
}

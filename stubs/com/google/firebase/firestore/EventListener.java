/*
 * Stand-in for Firestore's EventListener: told of a snapshot, or of an error (the in-process
 * database gives none).
 */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}

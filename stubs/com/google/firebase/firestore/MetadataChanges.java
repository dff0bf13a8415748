/*
 * Stand-in for Firestore's MetadataChanges: whether a listener also hears metadata-only changes.
 * The in-process database has no metadata (no server, no pending writes), so both act alike.
 */
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE,
    INCLUDE
}

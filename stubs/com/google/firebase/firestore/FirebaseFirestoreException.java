/*
 * Stand-in for Firestore's FirebaseFirestoreException: the error a failed read or write gives,
 * such as an update of a document that does not exist.
 */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    FirebaseFirestoreException(String message) {
        super(message);
    }
}

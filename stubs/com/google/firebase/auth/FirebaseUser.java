/*
 * Stand-in for Firebase Authentication's FirebaseUser: an account of the in-memory account list
 * (see FirebaseAuth).
 */
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    final String password;

    FirebaseUser(String uid, String password) {
        this.uid = uid;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }
}

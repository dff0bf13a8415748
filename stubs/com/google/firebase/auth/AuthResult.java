/*
 * Stand-in for Firebase Authentication's AuthResult: the result of a sign-in or registration
 * (the app reads the user from FirebaseAuth.getCurrentUser()).
 */
package com.google.firebase.auth;

public interface AuthResult {
}

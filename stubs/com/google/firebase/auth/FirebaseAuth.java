/*
 * Stand-in for Firebase Authentication with e-mail and password: a plain in-memory account list
 * and signed-in user, one per application; no sign-in service is contacted. Registering signs the
 * new user in; a taken e-mail, an unknown e-mail or a wrong password fails the Task.
 */
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class FirebaseAuth {
    private static final Map<Object, FirebaseAuth> INSTANCES = new WeakHashMap<>();

    /** The accounts by e-mail. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        return INSTANCES.computeIfAbsent(ActivityThread.currentApplication(), app -> new FirebaseAuth());
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, password);
        if (accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseException("ERROR_EMAIL_ALREADY_IN_USE: The email address is already in use by another account."));
        }
        accounts.put(email, new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), password));
        return signIn(email);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, password);
        FirebaseUser user = accounts.get(email);
        if (user == null) {
            return Tasks.forException(new FirebaseException("ERROR_USER_NOT_FOUND: There is no user record corresponding to this identifier."));
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(new FirebaseException("ERROR_WRONG_PASSWORD: The password is invalid."));
        }
        return signIn(email);
    }

    private Task<AuthResult> signIn(String email) {
        currentUser = accounts.get(email);
        return Tasks.forResult(new AuthResult() {
        });
    }

    /** As in Firebase, an empty e-mail or password is a programming error, thrown at once. */
    private static void checkNotEmpty(String email, String password) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}

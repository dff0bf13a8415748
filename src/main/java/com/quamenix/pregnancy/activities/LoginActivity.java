/*
 * Drives a chain of Firebase callbacks from each button: it checks the fields, shows the progress
 * dialog, calls Firebase Authentication, then reads or writes the User document in Firestore under
 * the auth uid. Every path ends in signedIn or failed, and both dismiss the dialog. Login falls
 * back to a bare User when the document cannot be read. Registration first asks for a messaging
 * token when Firebase is initialised and writes a new document. Only signedIn finishes the
 * activity; after failed the user stays on the form and can retry.
 */
package com.quamenix.pregnancy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.config.Config;
import com.quamenix.pregnancy.config.SharedPreferencesHelper;
import com.quamenix.pregnancy.model.User;

/**
 * Signs in to the forum with e-mail and password, or registers a new account with a name. The
 * account's User document is kept in SharedPreferencesHelper for the other forum screens.
 */
public class LoginActivity extends BaseActivity {
    /**
     * name is checked and used only when registering.
     */
    private EditText email, password, name;
    private FirebaseAuth firebaseAuth;
    private FirebaseFirestore db;
    SharedPreferencesHelper utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        firebaseAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        utils = new SharedPreferencesHelper(this);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        name = findViewById(R.id.name);
        findViewById(R.id.back).setOnClickListener(view -> finish());

        findViewById(R.id.loginButton).setOnClickListener(view -> {
            // Validation runs before the dialog is shown, so an empty field never leaves a dialog
            // open.
            if (!checkFields(false)) {
                return;
            }
            Config.showProgressDialog(this);
            firebaseAuth.signInWithEmailAndPassword(text(email), text(password)).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    failed();
                    return;
                }
                // After a successful sign-in task, the auth instance holds the signed-in user.
                String uid = firebaseAuth.getCurrentUser().getUid();
                db.collection("User").document(uid).get().addOnCompleteListener(userTask -> {
                    // A failed read, or a document that does not exist, gives null. Sign-in still
                    // succeeds then, with a User holding just the uid and the typed e-mail, all
                    // other fields empty.
                    User user = userTask.isSuccessful() ? userTask.getResult().toObject(User.class) : null;
                    signedIn(user != null ? user : new User(uid, "", text(email), "", ""));
                });
            });
        });

        findViewById(R.id.registerButton).setOnClickListener(view -> {
            if (!checkFields(true)) {
                return;
            }
            Config.showProgressDialog(this);
            // A successful create also signs the new account in, which is why getCurrentUser is
            // read next.
            firebaseAuth.createUserWithEmailAndPassword(text(email), text(password)).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    failed();
                    return;
                }
                String uid = firebaseAuth.getCurrentUser().getUid();
                // the device's messaging token, when Firebase is set up, lets followers' posts notify this user
                if (FirebaseApp.getApps(this).isEmpty()) {
                    register(uid, "");
                } else {
                    // A failed token request still registers the account, with an empty token.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(t -> register(uid, t.isSuccessful() ? t.getResult() : ""));
                }
            });
        });
    }

    private void register(String uid, String token) {
        User user = new User(uid, text(name), text(email), "", token);
        // set writes the whole document at this uid, replacing any that is already there.
        db.collection("User").document(uid).set(user).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                signedIn(user);
            } else {
                // signOut ends only the session. The auth account created above remains, so a
                // later login with it takes the missing-document fallback.
                firebaseAuth.signOut();
                failed();
            }
        });
    }

    /** Refuses an empty e-mail or password, and an empty name for a new account. */
    private boolean checkFields(boolean register) {
        // Both values are trimmed first, so a field of only spaces counts as empty.
        if (TextUtils.isEmpty(text(email)) || TextUtils.isEmpty(text(password))) {
            Toast.makeText(this, getResources().getString(R.string.forum_email_required), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (register && TextUtils.isEmpty(text(name))) {
            Toast.makeText(this, getResources().getString(R.string.forum_name_required), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Has to follow a showProgressDialog call, which it dismisses. It then saves the four profile
     * fields under the keys the forum screens read, and finishes back to the screen that opened
     * login.
     */
    private void signedIn(User user) {
        Config.dismissProgressDialog();
        utils.setString("name", user.getName());
        utils.setString("email", user.getEmail());
        utils.setString("dp", user.getImage_url());
        utils.setString("user_id", user.getUid());
        Toast.makeText(this, getResources().getString(R.string.forum_auth_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void failed() {
        Config.dismissProgressDialog();
        Toast.makeText(this, getResources().getString(R.string.forum_auth_fail), Toast.LENGTH_SHORT).show();
    }

    private static String text(EditText editText) {
        // Every field is trimmed at both ends, the password included, so spaces around a password
        // are dropped before it is sent.
        return editText.getText().toString().trim();
    }
}

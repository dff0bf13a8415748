/*
 * Exercises account handling on top of ForumTest's shared helpers. login with a name registers;
 * login with a null name signs in to an existing account. Each check reads what the screens wrote,
 * both in the User/{uid} document and in SharedPreferencesHelper, and reads refusals from the
 * latest toast.
 */
package com.quamenix.pregnancy.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.My_Post_Activity;
import com.quamenix.pregnancy.activities.ProfileScreenActivity;
import com.quamenix.pregnancy.config.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Signing in and registering (LoginActivity), and the profile screen. */
public class AccountTest extends ForumTest {
    @Test
    public void registerCreatesTheUserAndSignInReadsItBack() {
        // A successful register finishes LoginActivity. The uid read right after is the account
        // just created.
        assertTrue(login("ann@example.com", "secret", "Ann").isFinishing());
        String uid = uid();
        DocumentSnapshot user = doc("User", uid);
        assertEquals(uid, user.get("uid"));
        assertEquals("Ann", user.get("name"));
        assertEquals("ann@example.com", user.get("email"));
        // image_url and token are only checked for being present, not for any value.
        assertTrue(user.contains("image_url") && user.contains("token"));
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(app);
        assertEquals("Ann", prefs.getString("name", ""));
        assertEquals(uid, prefs.getString("user_id", ""));

        FirebaseAuth.getInstance().signOut();
        // Blanking the name preference first shows that signing in reads the name back from the
        // User document rather than keeping an old preference.
        prefs.setString("name", "");
        assertTrue(login("ann@example.com", "secret", null).isFinishing());
        assertEquals(uid, uid());
        assertEquals("Ann", prefs.getString("name", ""));
        assertEquals("ann@example.com", prefs.getString("email", ""));
    }

    @Test
    public void loginRefusesEmptyFieldsAndBadCredentials() {
        // An empty email or an empty password gives the same email-required toast. An empty name
        // while registering gives the name-required toast. No attempt leaves anyone signed in.
        assertFalse(login("", "secret", null).isFinishing());
        assertEquals(string(R.string.forum_email_required), toast());
        assertFalse(login("bo@example.com", "", "Bo").isFinishing());
        assertEquals(string(R.string.forum_email_required), toast());
        assertFalse(login("bo@example.com", "secret", "").isFinishing());
        assertEquals(string(R.string.forum_name_required), toast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        register("bo@example.com", "Bo");
        FirebaseAuth.getInstance().signOut();
        assertFalse(login("bo@example.com", "wrong", null).isFinishing());
        assertEquals(string(R.string.forum_auth_fail), toast());
        assertFalse(login("nobody@example.com", "secret", null).isFinishing());
        assertEquals(string(R.string.forum_auth_fail), toast());
        // Registering again with an existing email fails like a wrong password, and no second User
        // document is made.
        assertFalse(login("bo@example.com", "secret", "Bo again").isFinishing());
        assertEquals(string(R.string.forum_auth_fail), toast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(1, all("User").size());
    }

    @Test
    public void profileRenamesRefusesAnEmptyNameChangesPictureAndLogsOut() {
        String uid = register("cy@example.com", "Cy");
        ProfileScreenActivity p = start(ProfileScreenActivity.class, new Intent());
        assertEquals("Cy", text(p, R.id.name));
        assertEquals("cy@example.com", text(p, R.id.email));

        // The empty name is refused, and the document keeps Cy until a non-empty name is saved.
        type(p, R.id.name, "");
        click(p.findViewById(R.id.txt_save));
        assertEquals(string(R.string.forum_name_required), toast());
        assertEquals("Cy", doc("User", uid).get("name"));
        type(p, R.id.name, "Cyd");
        click(p.findViewById(R.id.txt_save));
        assertEquals("Cyd", doc("User", uid).get("name"));
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(app);
        assertEquals("Cyd", prefs.getString("name", ""));

        // Granting the media permission lets tapping the picture open the picker directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(p.findViewById(R.id.profile_image));
        // A file that does not exist makes the upload fail. The toast appears and the progress
        // dialog is dismissed, not left showing.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/nowhere/picture.png"))));
        idle();
        assertEquals(string(R.string.forum_upload_failed), toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(p.findViewById(R.id.profile_image));
        // With a readable picture, the new file: URL is written to both the User document and the
        // dp preference.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, picked());
        idle();
        String url = (String) doc("User", uid).get("image_url");
        assertTrue(url, url.startsWith("file:"));
        assertEquals(url, prefs.getString("dp", ""));

        click(p.findViewById(R.id.myPosts));
        assertTrue(startNext() instanceof My_Post_Activity);
        // Logging out signs out of Firebase, clears the stored name and closes the profile screen.
        click(p.findViewById(R.id.logout));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", prefs.getString("name", ""));
        assertTrue(p.isFinishing());
    }
}

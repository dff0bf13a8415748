/*
 * Tests writing posts on the add-post screen and listing a user's posts, driving each screen as a
 * user would. They check the stored post fields, including the picture link. They also check the
 * newest-first order of the list, who can see anonymous and pending posts, and editing and
 * deleting from the list with a confirmation. The last test deletes a post while the list is being
 * refreshed.
 */
package com.quamenix.pregnancy.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.AddPostActivity;
import com.quamenix.pregnancy.activities.FullImageActivity;
import com.quamenix.pregnancy.activities.My_Post_Activity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Writing posts (AddPostActivity) and a user's posts (My_Post_Activity). */
public class PostTest extends ForumTest {
    /** Native graphics decode the picture for real, as under the start command. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoPostsOneWithAPictureShowNewestFirstInMyPosts() {
        // An approved post finishes its screen and leaves no dialog showing.
        String uid = register("ann@example.com", "Ann");
        assertTrue(post("first", false, true).isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The image-read permission is granted before the picture button is pressed; the picker
        // request the button makes is then answered with the app's bundled picture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AddPostActivity a = start(AddPostActivity.class, new Intent().putExtra("autoApprovePosts", true));
        type(a, R.id.post_text, "second");
        click(a.findViewById(R.id.add_meme));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, picked());
        click(a.findViewById(R.id.post_it));
        assertTrue(a.isFinishing());

        List<DocumentSnapshot> docs = all(posts());
        assertEquals(2, docs.size());
        for (DocumentSnapshot d : docs) {
            assertEquals(uid, d.get("uid"));
            assertEquals("Ann", d.get("personName"));
            assertEquals(true, d.get("status"));
            assertEquals(0L, d.get("answers"));
            assertEquals(Collections.emptyList(), d.get("array"));
            assertEquals(Collections.singletonList(uid), d.get("notificationarray"));
            String image = (String) d.get("imageUrl");
            // Only "second" must have imageUrl as a file: link to a non-empty file. For "first"
            // both sides of the check are false.
            assertEquals(d.get("description").equals("second"), image.startsWith("file:") && new File(Uri.parse(image).getPath()).length() > 0);
        }

        // The list shows newest first, so "second" is row 0, and the approved "first" shows the
        // published status.
        My_Post_Activity my = myPosts(null);
        assertEquals(2, list(my, R.id.recyclerview).getAdapter().getItemCount());
        assertEquals("second", text(row(my, R.id.recyclerview, 0), R.id.idPostText));
        assertEquals("first", text(row(my, R.id.recyclerview, 1), R.id.idPostText));
        assertEquals(string(R.string.published), text(row(my, R.id.recyclerview, 1), R.id.id_status));
        // Tapping the picture opens the full-image screen, whose pic extra must equal the stored
        // imageUrl.
        click(row(my, R.id.recyclerview, 0).findViewById(R.id.idImage));
        assertTrue(((String) all(posts()).stream().filter(d -> d.get("description").equals("second")).findFirst().get().get("imageUrl"))
                .equals(((FullImageActivity) startNext()).getIntent().getStringExtra("pic")));
    }

    @Test
    public void blankPostIsRefused() {
        register("ann@example.com", "Ann");
        // Text made only of spaces counts as blank: a toast is shown, the screen stays open and
        // nothing is stored.
        AddPostActivity a = post("   ", false, true);
        assertEquals(string(R.string.forum_text_required), toast());
        assertFalse(a.isFinishing());
        assertTrue(all(posts()).isEmpty());
    }

    /**
     * The owner sees all three posts, with the pending one marked and the anonymous one named
     * anonymous. Bo sees only two: the anonymous post is hidden but the pending one is still
     * listed.
     */
    @Test
    public void anonymousPostsShowOnlyToTheirOwnerAndPendingOnesWaitForApproval() {
        String ann = register("ann@example.com", "Ann");
        post("signed", false, true);
        post("secret", true, true);
        post("waiting", false, false);
        // The latest toast comes from the unapproved post and confirms that it is waiting.
        assertEquals(string(R.string.forum_question_confirmation), toast());

        My_Post_Activity mine = myPosts(null);
        assertEquals(3, list(mine, R.id.recyclerview).getAdapter().getItemCount());
        assertEquals(string(R.string.pending), text(row(mine, R.id.recyclerview, 0), R.id.id_status));
        assertEquals(string(R.string.anonymous), text(row(mine, R.id.recyclerview, 1), R.id.idName));

        FirebaseAuth.getInstance().signOut();
        register("bo@example.com", "Bo");
        My_Post_Activity theirs = myPosts(ann);
        assertEquals(2, list(theirs, R.id.recyclerview).getAdapter().getItemCount());
        assertEquals("waiting", text(row(theirs, R.id.recyclerview, 0), R.id.idPostText));
        assertEquals("signed", text(row(theirs, R.id.recyclerview, 1), R.id.idPostText));
    }

    @Test
    public void editFromMyPostsLandsOnItsOwnPostAndDeleteAsksFirst() {
        register("ann@example.com", "Ann");
        post("one", false, true);
        post("two", false, true);
        My_Post_Activity my = myPosts(null);
        click(row(my, R.id.recyclerview, 0));          // opens "two", the post last seen
        startNext();

        // With newest first, row 1 is "one"; the editor must load that row's post even though
        // "two" was the last post opened.
        click(row(my, R.id.recyclerview, 1).findViewById(R.id.edit));
        AddPostActivity edit = (AddPostActivity) startNext();
        assertEquals("one", text(edit, R.id.post_text));
        type(edit, R.id.post_text, "one, edited");
        click(edit.findViewById(R.id.post_it));
        // The test does not rely on the order of the two documents, so both descriptions are
        // collected and checked as a set; the list itself is the failure message.
        List<Object> texts = Arrays.asList(all(posts()).get(0).get("description"), all(posts()).get(1).get("description"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("one, edited", "two")));

        click(row(my, R.id.recyclerview, 0).findViewById(R.id.delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the confirmation keeps both posts; only the positive button deletes.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, all(posts()).size());
        click(row(my, R.id.recyclerview, 0).findViewById(R.id.delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, all(posts()).size());
        assertEquals(1, list(my, R.id.recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void postDeletedWhileMyPostsRefreshLeavesTheOtherListed() throws ReflectiveOperationException {
        register("ann@example.com", "Ann");
        post("one", false, true);
        post("two", false, true);
        My_Post_Activity my = myPosts(null);
        click(row(my, R.id.recyclerview, 0).findViewById(R.id.delete));
        // performClick is used instead of click() so the looper is not idled, leaving the delete's
        // follow-up still queued.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();   // the delete goes out; its answer is still due
        // The refresh runs before the delete completes; afterwards only "one" must remain, both
        // stored and listed, because "two" was row 0.
        pull(my.findViewById(R.id.swipeLayout));
        assertEquals(1, all(posts()).size());
        assertEquals(1, list(my, R.id.recyclerview).getAdapter().getItemCount());
        assertEquals("one", text(row(my, R.id.recyclerview, 0), R.id.idPostText));
    }
}

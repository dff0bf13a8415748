/*
 * Drives a post's page end to end under Robolectric, checking both the Firestore documents and the
 * views after each tap. Each test registers users through the login screen and writes posts
 * through the add-post screen. Most tests then open the page from a user's posts list. Signing out
 * and registering again switches the current user, so uid() returns whoever signed in last.
 * openAnnsPost fills the ann and postId fields, and later assertions read them, so it must run
 * first in the tests that use them.
 */
package com.quamenix.pregnancy.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.AddPostActivity;
import com.quamenix.pregnancy.activities.AnswerThePostActivity;
import com.quamenix.pregnancy.activities.LoginActivity;
import com.quamenix.pregnancy.activities.My_Post_Activity;
import com.quamenix.pregnancy.activities.ProfileScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Collections;
import java.util.List;

/** A post's page (AnswerThePostActivity): answers, likes, follows and the author's own actions. */
public class PostPageTest extends ForumTest {
    /**
     * ann is Ann's user id and postId is the id of her post; openAnnsPost sets both, and some
     * tests set ann directly.
     */
    String ann, postId;

    /** Ann writes a post; Bo (signed in when asked) opens it from Ann's posts. */
    AnswerThePostActivity openAnnsPost(boolean asBo) {
        ann = register("ann@example.com", "Ann");
        post("Is ginger tea safe?", false, true);
        // Only one post exists at this point, so the first document in the posts collection is
        // Ann's.
        postId = all(posts()).get(0).getId();
        // Signing Ann out lets the page be opened either signed out or as Bo, a second user.
        FirebaseAuth.getInstance().signOut();
        if (asBo) register("bo@example.com", "Bo");
        My_Post_Activity theirs = myPosts(ann);
        // Tapping the card only records a start request; startNext builds the requested page from
        // that recorded intent.
        click(row(theirs, R.id.recyclerview, 0).findViewById(R.id.cardMain));
        return (AnswerThePostActivity) startNext();
    }

    /**
     * The answer list uses R.id.recyclerView, a different id from R.id.recyclerview used by the
     * posts lists.
     */
    static RecyclerView answers(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * The holder at that position must already be bound; otherwise the lookup returns null and
     * reading itemView throws.
     */
    static String answer(Activity a, int position) {
        return text(answers(a).findViewHolderForAdapterPosition(position).itemView, R.id.idPostText);
    }

    /**
     * Opening the page counts a view, a blank answer is refused with a toast, and a real answer is
     * stored, counted and listed under Bo's name.
     */
    @Test
    public void answerIsCountedAndListedAndBlankOneRefused() {
        AnswerThePostActivity page = openAnnsPost(true);
        assertEquals("Is ginger tea safe?", text(page, R.id.idPostText));
        // Bo's single visit leaves views at 1; Firestore hands whole numbers back as Long, hence
        // 1L.
        assertEquals(1L, doc(posts(), postId).get("views"));

        // The answer field is still empty here, so submitting must show the text-required toast.
        click(page.findViewById(R.id.submitanswer));
        assertEquals(string(R.string.forum_text_required), toast());
        type(page, R.id.edtAnswer, "In small amounts, yes.");
        click(page.findViewById(R.id.submitanswer));
        DocumentSnapshot post = doc(posts(), postId);
        assertEquals(1L, post.get("answers"));
        // The answerer, here Bo, is added to the post's notificationarray.
        assertTrue(((List<?>) post.get("notificationarray")).contains(uid()));
        assertEquals("1", text(page, R.id.textAnswers));
        assertEquals("In small amounts, yes.", answer(page, 0));
        assertEquals("Bo", text(answers(page).findViewHolderForAdapterPosition(0).itemView, R.id.idName));
    }

    /**
     * A signed-out user who submits an answer gets a dialog whose login button leads to
     * LoginActivity, and no answer is counted.
     */
    @Test
    public void signedOutAnswerAsksToSignIn() {
        AnswerThePostActivity page = openAnnsPost(false);
        type(page, R.id.edtAnswer, "Hello");
        click(page.findViewById(R.id.submitanswer));
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.btn_login));
        assertTrue(startNext() instanceof LoginActivity);
        assertEquals(0L, doc(posts(), postId).get("answers"));
    }

    /**
     * Both actions go through the popup menu that the row's delete view opens.
     */
    @Test
    public void ownAnswerCanBeEditedAndDeleted() {
        AnswerThePostActivity page = openAnnsPost(true);
        type(page, R.id.edtAnswer, "first try");
        click(page.findViewById(R.id.submitanswer));
        // Only one answer was written, so the first document in the post's Answers subcollection
        // is the one to check.
        String answerId = all(posts() + "/" + postId + "/Answers").get(0).getId();

        click(answers(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item is chosen by calling the popup's click listener with it, as a tap on that item
        // would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.update));
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit dialog's text field is found by its class rather than by an id.
        find(edit.getWindow().getDecorView(), EditText.class).setText("second try");
        click(edit.findViewById(R.id.btn_yes));
        assertEquals("second try", doc(posts() + "/" + postId + "/Answers", answerId).get("answer"));
        assertEquals("second try", answer(page, 0));

        click(answers(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete));
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        // The menu listener was called directly instead of through click(), so the looper is idled
        // here to let the delete finish.
        idle();
        assertTrue(all(posts() + "/" + postId + "/Answers").isEmpty());
        // Deleting the only answer brings the post's answer count back to 0 and empties the list.
        assertEquals(0L, doc(posts(), postId).get("answers"));
        assertEquals(0, answers(page).getAdapter().getItemCount());
    }

    /**
     * With the sort switched to newest first, the list reads three, two, one; deleting position 1
     * removes "two" and must leave "three" then "one".
     */
    @Test
    public void deletingAnAnswerNewestFirstKeepsTheOthersListed() {
        AnswerThePostActivity page = openAnnsPost(true);
        for (String text : new String[]{"one", "two", "three"}) {
            type(page, R.id.edtAnswer, text);
            click(page.findViewById(R.id.submitanswer));
        }
        ((Spinner) page.findViewById(R.id.direction_sp)).setSelection(1);
        // Lets the list reload in the new order before a row is tapped.
        idle();
        click(answers(page).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        idle();
        assertEquals(2, answers(page).getAdapter().getItemCount());
        assertEquals("three", answer(page, 0));
        assertEquals("one", answer(page, 1));
    }

    /**
     * Twelve answers are loaded in pages of ten, and switching the sort reloads the first page
     * newest first.
     */
    @Test
    public void answersLoadTenAtATimeAndTheSortSwitchShowsNewestFirst() {
        AnswerThePostActivity page = openAnnsPost(true);
        for (int i = 0; i < 12; i++) {
            type(page, R.id.edtAnswer, "answer " + i);
            click(page.findViewById(R.id.submitanswer));
        }
        // A fresh page is started from the same intent, so the list loads from the start instead
        // of keeping the answers added while it was open.
        page = (AnswerThePostActivity) start(AnswerThePostActivity.class, page.getIntent());
        assertEquals(10, answers(page).getAdapter().getItemCount());
        assertEquals("answer 0", answer(page, 0));

        NestedScrollView nsv = page.findViewById(R.id.nsv);
        // Scrolling to the full height of the scroll view's child reaches the bottom, where the
        // next batch loads: 10 + 2 = 12 rows.
        nsv.scrollTo(0, nsv.getChildAt(0).getHeight());
        idle();
        assertEquals(12, answers(page).getAdapter().getItemCount());
        assertEquals("answer 11", answer(page, 11));

        ((Spinner) page.findViewById(R.id.direction_sp)).setSelection(1);
        idle();
        // Newest first, the first page holds answer 11 down to answer 2, so answer 2 sits at
        // position 9.
        assertEquals(10, answers(page).getAdapter().getItemCount());
        assertEquals("answer 11", answer(page, 0));
        assertEquals("answer 2", answer(page, 9));
    }

    /**
     * A like stores the liker's uid in the post's array field and shows on both the page and the
     * author's posts list; a second tap removes it.
     */
    @Test
    public void likeThenUnlike() {
        AnswerThePostActivity page = openAnnsPost(true);
        click(page.findViewById(R.id.like_image));
        assertEquals(Collections.singletonList(uid()), doc(posts(), postId).get("array"));
        assertEquals("1", text(page, R.id.totalLikes));
        My_Post_Activity theirs = myPosts(ann);
        assertEquals("1", text(row(theirs, R.id.recyclerview, 0), R.id.totalLikes));

        click(page.findViewById(R.id.like_image));
        assertEquals(Collections.emptyList(), doc(posts(), postId).get("array"));
        assertEquals("0", text(page, R.id.totalLikes));
    }

    /**
     * Bo opens one of Ann's two posts, moves to Ann's profile and opens another post from there,
     * then returns; the like must go to the returned page's own post.
     */
    @Test
    public void pageBackInFrontAfterAnotherPostLikesItsOwnPost() {
        ann = register("ann@example.com", "Ann");
        post("A", false, true);
        post("B", false, true);
        FirebaseAuth.getInstance().signOut();
        register("bo@example.com", "Bo");
        click(row(myPosts(ann), R.id.recyclerview, 1).findViewById(R.id.cardMain));
        // The page is built through a controller instead of startNext so the test can pause, stop,
        // restart and resume this same page.
        ActivityController<AnswerThePostActivity> a = Robolectric.buildActivity(AnswerThePostActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle();
        click(a.get().findViewById(R.id.person_ll));
        a.pause().stop();
        // startNext starts the screen that the author area asked for; row 0 of its list opens a
        // second post page.
        click(row(startNext(), R.id.recyclerview, 0).findViewById(R.id.cardMain));
        String b = startNext().getIntent().getStringExtra("post_id");
        a.restart().resume();
        idle();

        click(a.get().findViewById(R.id.like_image));
        assertEquals(Collections.singletonList(uid()), doc(posts(), a.get().getIntent().getStringExtra("post_id")).get("array"));
        // The other post, b, must stay unliked.
        assertEquals(Collections.emptyList(), doc(posts(), b).get("array"));
    }

    /**
     * After the page is destroyed, a later change to the post's answer count must not reach its
     * view, which keeps showing "0".
     */
    @Test
    public void closedPageStopsFollowingItsPost() {
        ann = register("ann@example.com", "Ann");
        post("A", false, true);
        click(row(myPosts(ann), R.id.recyclerview, 0));
        ActivityController<AnswerThePostActivity> a = Robolectric.buildActivity(AnswerThePostActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle();
        a.pause().stop().destroy();
        // The write goes straight to Firestore, bypassing the page.
        await(db().collection(posts()).document(a.get().getIntent().getStringExtra("post_id")).update("answers", 5));
        assertEquals("0", text(a.get(), R.id.textAnswers));
    }

    /**
     * Following writes mirror documents for both users and changes both profiles' counts; report,
     * share and the author area each take their own action.
     */
    @Test
    public void followReportAndShareTheAuthorsPostAndSeeTheCountsOnBothProfiles() {
        AnswerThePostActivity page = openAnnsPost(true);
        String bo = uid();
        click(page.findViewById(R.id.follow_user));
        assertEquals(string(R.string.unfollow), text(page, R.id.follow_user));
        // A follow is kept as two documents: one in Bo's Followings keyed by Ann's id and one in
        // Ann's Followers keyed by Bo's id.
        assertTrue(doc("Follow/" + bo + "/Followings", ann).exists());
        assertTrue(doc("Follow/" + ann + "/Followers", bo).exists());

        click(page.findViewById(R.id.reportPost));
        assertTrue(doc("Reports", postId).exists());
        click(page.findViewById(R.id.share_image));
        // Share starts a chooser rather than a named app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        click(page.findViewById(R.id.person_ll));
        // The author area asks for a screen that carries Ann's id as user_id.
        assertEquals(ann, shadowOf(app).getNextStartedActivity().getStringExtra("user_id"));

        ProfileScreenActivity profile = start(ProfileScreenActivity.class, new Intent());
        assertEquals(string(R.string.following) + " 1", text(profile, R.id.followings_txt));
        FirebaseAuth.getInstance().signOut();
        login("ann@example.com", "secret", null);
        profile = start(ProfileScreenActivity.class, new Intent());
        assertEquals(string(R.string.followers) + " 1", text(profile, R.id.followers_txt));

        FirebaseAuth.getInstance().signOut();
        login("bo@example.com", "secret", null);
        // A fresh page opened as Bo shows the follow already in place, so the same button now
        // unfollows and both documents are removed.
        page = start(AnswerThePostActivity.class, page.getIntent());
        click(page.findViewById(R.id.follow_user));
        assertEquals(string(R.string.follow), text(page, R.id.follow_user));
        assertFalse(doc("Follow/" + bo + "/Followings", ann).exists());
        assertFalse(doc("Follow/" + ann + "/Followers", bo).exists());
    }

    /**
     * The post's author sees the delete button; editing keeps the post's likes and views, and
     * deleting it removes the post and ends the page with RESULT_OK.
     */
    @Test
    public void authorEditsAndDeletesOwnPost() {
        ann = register("ann@example.com", "Ann");
        post("mine", false, true);
        My_Post_Activity my = myPosts(null);
        click(row(my, R.id.recyclerview, 0));
        AnswerThePostActivity page = (AnswerThePostActivity) startNext();
        assertEquals(View.VISIBLE, page.findViewById(R.id.delete_post).getVisibility());
        click(page.findViewById(R.id.like_image));
        click(page.findViewById(R.id.edit_post));
        AddPostActivity edit = (AddPostActivity) startNext();
        // The editor receives the same post id, so saving updates this post instead of adding a
        // new one.
        assertEquals(page.getIntent().getStringExtra("post_id"), edit.getIntent().getStringExtra("post_id"));
        type(edit, R.id.post_text, "mine, edited");
        click(edit.findViewById(R.id.post_it));
        DocumentSnapshot post = all(posts()).get(0);
        assertEquals("mine, edited", post.get("description"));
        // Editing changes only the description: Ann's earlier like and the one view from opening
        // the page are still there.
        assertEquals(Collections.singletonList(ann), post.get("array"));
        assertEquals(1L, post.get("views"));
        click(page.findViewById(R.id.delete_post));
        assertTrue(all(posts()).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}

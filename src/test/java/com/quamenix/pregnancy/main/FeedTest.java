/*
 * Robolectric tests of the forum tab on MainPregActivity, built on the MainScreen helpers. post()
 * writes a post map into the same Firestore collection that likes() reads, named by the locale
 * prefix plus "Post". feed() then opens the screen with the forumLimit and autoApprovePosts
 * extras. The tests count adapter items in idRVCourses, read or click laid-out rows, and check the
 * intents started on the app shadow. Each test stores its posts, and signs in where needed, before
 * it opens the feed.
 */
package com.quamenix.pregnancy.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quamenix.pregnancy.MainPregActivity;
import com.quamenix.pregnancy.PregnancyHelper;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.AnswerThePostActivity;
import com.quamenix.pregnancy.activities.LoginActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The forum tab: approved posts newest first, the limit, the search filter, likes and opening a post. */
public class FeedTest extends MainScreen {

    /** Stores a post of the app's language as AddPostActivity does, written minutes ago. */
    static void post(String id, String text, boolean approved, int minutesAgo) {
        // The post map's fields: "status" true marks an approved post, "views" is passed on when
        // the post opens, and "array" is the like list that likes() reads back, starting with one
        // other user.
        Map<String, Object> p = new HashMap<>();
        p.put("description", text);
        p.put("imageUrl", "");
        p.put("status", approved);
        p.put("uid", "author");
        p.put("personName", "Mona");
        p.put("personImage", "");
        p.put("answers", 2);
        p.put("views", 5);
        // The long literal keeps the multiplication in long. For example, 30 minutes gives
        // 1,800,000 ms before now. Post order comes from these timestamps, so the post 10 minutes
        // old ranks above the one 30 minutes old.
        p.put("timestamp", new Timestamp(new Date(System.currentTimeMillis() - minutesAgo * 60000L)));
        p.put("array", new ArrayList<>(Arrays.asList("someone")));
        p.put("notificationarray", new ArrayList<>(Arrays.asList("author")));
        FirebaseFirestore.getInstance().collection(PregnancyHelper.getLocaleString() + "Post").document(id).set(p);
    }

    /**
     * Saves a last period 73 days ago (week 11) and opens the feed. In these tests a forumLimit of
     * 0 shows every approved post, and autoApprovePosts is passed on to the opened post.
     */
    MainPregActivity feed(long forumLimit) {
        saveDate(daysFromToday(-73), 0);
        return open(new Intent().putExtra("forumLimit", forumLimit).putExtra("autoApprovePosts", true)).get();
    }

    /**
     * Counts the adapter's items rather than the laid-out rows, so posts that are filtered in but
     * off screen still count.
     */
    static int shown(MainPregActivity a) {
        return ((RecyclerView) a.findViewById(R.id.idRVCourses)).getAdapter().getItemCount();
    }

    @Test
    public void feedHidesPendingPostsHonoursTheLimitAndOpensAPost() {
        // The pending post is the newest, so it would rank first if it were not hidden.
        post("old", "Old question", true, 30);
        post("new", "New question", true, 10);
        post("pending", "Waiting question", false, 1);
        MainPregActivity a = feed(1);
        // With limit 1, only one row is left, and the next check shows it is the newest approved
        // post.
        assertEquals(1, shown(a));
        View first = row(a.getWindow().getDecorView(), R.id.idRVCourses, 0);
        assertEquals("New question", ((android.widget.TextView) first.findViewById(R.id.idPostText)).getText().toString());

        // A tap on the card starts AnswerThePostActivity, carrying the post id, its views, its
        // like list and the auto-approve flag.
        click(first.findViewById(R.id.cardMain));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerThePostActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("new", open.getStringExtra("post_id"));
        assertEquals(5, open.getIntExtra("post_view", 0));
        assertEquals(Arrays.asList("someone"), open.getStringArrayListExtra("arrayList"));
        assertEquals(true, open.getBooleanExtra("autoApprovePosts", false));

        // A second screen with no limit shows both approved posts, and the pending one stays
        // hidden.
        assertEquals(2, shown(feed(0)));
    }

    @Test
    public void searchShowsOnlyPostsHoldingTheTextInAnyCase() {
        post("a", "Is COFFEE safe?", true, 3);
        post("b", "Best pillow", true, 2);
        MainPregActivity a = feed(0);
        ((EditText) a.findViewById(R.id.search)).setText("coffee");
        // "coffee" matches "COFFEE" regardless of case, so only post "a" stays.
        assertEquals(1, shown(a));
        ((EditText) a.findViewById(R.id.search)).setText("");
        // Clearing the search text brings back every post.
        assertEquals(2, shown(a));
    }

    @Test
    public void likeTogglesTheSignedInUsersLike() {
        post("p", "Question", true, 3);
        // Signs in a user whose uid the like should add to the list.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("me@x.org", "secret");
        String me = FirebaseAuth.getInstance().getCurrentUser().getUid();
        MainPregActivity a = feed(0);
        // The first tap appends the uid after "someone". The second tap removes it and leaves the
        // rest of the list in order.
        click(row(a.getWindow().getDecorView(), R.id.idRVCourses, 0).findViewById(R.id.like_image_container));
        assertEquals(Arrays.asList("someone", me), likes());
        click(row(a.getWindow().getDecorView(), R.id.idRVCourses, 0).findViewById(R.id.like_image_container));
        assertEquals(Arrays.asList("someone"), likes());
    }

    @Test
    public void writingSignedOutAsksToSignIn() {
        // No user is signed in here, so the write button opens a dialog whose login button starts
        // LoginActivity.
        MainPregActivity a = feed(0);
        click(a.findViewById(R.id.floatingActionButton));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the like list of post "p" from the same locale-prefixed collection that post() writes.
     */
    static Object likes() {
        return FirebaseFirestore.getInstance().collection(PregnancyHelper.getLocaleString() + "Post").document("p").get().getResult().get("array");
    }
}

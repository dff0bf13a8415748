/*
 * Checks the follow relation between forum users. A user follows or unfollows an author by tapping
 * follow_user on AnswerThePostActivity, opened from the author's first post. FollowActivity shows
 * followers in tab 0 and following in tab 1, each in a FollowFragment with its own RecyclerView
 * and empty-list message. A follow is kept as two documents,
 * Follow/{follower}/Followings/{followed} and Follow/{followed}/Followers/{follower}. The checks
 * cover refresh after changes made elsewhere, stale pictures on reused rows, and an emptied tab.
 */
package com.quamenix.pregnancy.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.AnswerThePostActivity;
import com.quamenix.pregnancy.activities.FollowActivity;
import com.quamenix.pregnancy.activities.My_Post_Activity;
import com.quamenix.pregnancy.activities.ProfileScreenActivity;
import com.quamenix.pregnancy.fragments.FollowFragment;

import org.junit.Test;

/** The followers and following tabs (FollowActivity, FollowFragment, FollowAdapter). */
public class FollowTest extends ForumTest {
    /** The tab's fragment view: 0 followers, 1 following. */
    static View tab(FollowActivity a, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments are told apart by their param1 argument, "0" or "1". Fragments without a
            // view yet are skipped.
            if (f instanceof FollowFragment && f.getArguments().getString("param1").equals(tab + "") && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no tab " + tab);
    }

    static RecyclerView rows(FollowActivity a, int tab) {
        RecyclerView rv = tab(a, tab).findViewById(R.id.follow_rcv);
        // Measuring and laying out by hand at 1080 wide and up to 4000 high makes the RecyclerView
        // bind its rows. Only then can findViewHolderForAdapterPosition return them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    static int noItem(FollowActivity a, int tab) {
        return tab(a, tab).findViewById(R.id.no_item_txt).getVisibility();
    }

    /** The signed-in user taps follow (or unfollow) on the author's first post. */
    void follow(String author) {
        // The same button toggles, so calling this again for the same author unfollows.
        click(row(myPosts(author), R.id.recyclerview, 0).findViewById(R.id.cardMain));
        click(((AnswerThePostActivity) startNext()).findViewById(R.id.follow_user));
    }

    /** Signs the user of this name in, in place of whoever is signed in. */
    static void signInAs(String name) {
        FirebaseAuth.getInstance().signOut();
        // Expects every account here to have the password secret.
        login(name + "@example.com", "secret", null);
    }

    @Test
    public void unfollowElsewhereLeavesTheFollowingTabWhenTheFollowersTabRefreshes() throws ReflectiveOperationException {
        String bo = register("bo@example.com", "Bo");
        post("by Bo", false, true);
        FirebaseAuth.getInstance().signOut();
        String cy = register("cy@example.com", "Cy");
        post("by Cy", false, true);
        FirebaseAuth.getInstance().signOut();
        register("ann@example.com", "Ann");
        follow(bo);
        follow(cy);
        FollowActivity a = start(FollowActivity.class, new Intent());
        RecyclerView following = tab(a, 1).findViewById(R.id.follow_rcv);
        // Ann follows both Bo and Cy, so the following tab starts with two rows.
        assertEquals(2, following.getChildCount());

        // Unfollowing Cy happens outside FollowActivity, then only the followers tab is pulled.
        // The following tab still drops Cy, which shows that refreshing one tab refreshes the
        // other too.
        follow(cy);
        pull(tab(a, 0).findViewById(R.id.swipe_refresh));
        assertEquals(1, following.getChildCount());
        assertEquals("Bo", text(following.getChildAt(0), R.id.idName));
    }

    @Test
    public void rowOfAFollowerWithoutPictureShowsNoOneElsesAfterARefresh() throws ReflectiveOperationException {
        String ann = register("ann@example.com", "Ann");
        post("by Ann", false, true);
        FirebaseAuth.getInstance().signOut();
        String bo = register("bo@example.com", "Bo");
        follow(ann);
        FirebaseAuth.getInstance().signOut();
        String cy = register("cy@example.com", "Cy");
        follow(ann);
        // the follower listed first (by id) sets a picture
        String first = bo.compareTo(cy) < 0 ? "bo" : "cy";
        signInAs(first);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ProfileScreenActivity p = start(ProfileScreenActivity.class, new Intent());
        click(p.findViewById(R.id.profile_image));
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, picked());
        idle();
        signInAs("ann");
        FollowActivity a = start(FollowActivity.class, new Intent());
        assertEquals(2, rows(a, 0).getAdapter().getItemCount());

        signInAs(first);
        // The follower with the picture then unfollows. After the refresh, the other follower
        // moves into the row that held the picture.
        follow(ann);
        signInAs("ann");
        pull(tab(a, 0).findViewById(R.id.swipe_refresh));
        View row = rows(a, 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.equals("bo") ? "Cy" : "Bo", text(row, R.id.idName));
        Drawable picture = ((ImageView) row.findViewById(R.id.user_image)).getDrawable();
        // The remaining follower has no picture, so the row must show the default ic_profile. A
        // null drawable maps to 0 so the check fails by value rather than by exception.
        assertEquals(R.drawable.ic_profile, picture == null ? 0 : shadowOf(picture).getCreatedFromResId());
    }

    @Test
    public void lastFollowerLeavingEmptiesTheFollowersTabOnRefresh() throws ReflectiveOperationException {
        String ann = register("ann@example.com", "Ann");
        post("by Ann", false, true);
        FirebaseAuth.getInstance().signOut();
        register("bo@example.com", "Bo");
        follow(ann);
        signInAs("ann");
        FollowActivity a = start(FollowActivity.class, new Intent());
        assertEquals(1, rows(a, 0).getAdapter().getItemCount());

        signInAs("bo");
        follow(ann);
        signInAs("ann");
        pull(tab(a, 0).findViewById(R.id.swipe_refresh));
        // Once the last follower leaves, the refresh empties the adapter and shows the no-item
        // message.
        assertEquals(0, rows(a, 0).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noItem(a, 0));
    }

    @Test
    public void followBackAFollowerThenUnfollowAndOpenTheirPosts() {
        String ann = register("ann@example.com", "Ann");
        post("hello", false, true);
        FirebaseAuth.getInstance().signOut();
        String bo = register("bo@example.com", "Bo");
        click(row(myPosts(ann), R.id.recyclerview, 0).findViewById(R.id.cardMain));
        click(((AnswerThePostActivity) startNext()).findViewById(R.id.follow_user));
        FirebaseAuth.getInstance().signOut();
        login("ann@example.com", "secret", null);

        FollowActivity follow = start(FollowActivity.class, new Intent());
        RecyclerView followers = rows(follow, 0);
        assertEquals(1, followers.getAdapter().getItemCount());
        View bosRow = followers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bo", text(bosRow, R.id.idName));
        // With one follower, tab 0 hides its empty message. Ann follows no one yet, so tab 1 shows
        // its message.
        assertEquals(View.GONE, noItem(follow, 0));
        assertEquals(0, rows(follow, 1).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noItem(follow, 1));

        // On a followers row, unFollow_txt follows back. It writes both Follow documents and then
        // hides itself on that row.
        click(bosRow.findViewById(R.id.unFollow_txt));
        assertTrue(doc("Follow/" + ann + "/Followings", bo).exists());
        assertTrue(doc("Follow/" + bo + "/Followers", ann).exists());
        assertEquals(View.GONE, rows(follow, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unFollow_txt).getVisibility());
        RecyclerView following = rows(follow, 1);
        assertEquals(1, following.getAdapter().getItemCount());
        assertEquals(View.GONE, noItem(follow, 1));

        View row = following.findViewHolderForAdapterPosition(0).itemView;
        // On the following tab, the same button reads unfollow.
        assertEquals(string(R.string.unfollow), text(row, R.id.unFollow_txt));
        // Tapping a following row opens that user's posts, passing their uid as user_id.
        click(row);
        Intent posts = shadowOf(app).getNextStartedActivity();
        assertEquals(My_Post_Activity.class.getName(), posts.getComponent().getClassName());
        assertEquals(bo, posts.getStringExtra("user_id"));

        // Unfollowing deletes both documents and empties the following tab. The follow-back button
        // shows again on Bo's follower row.
        click(row.findViewById(R.id.unFollow_txt));
        assertFalse(doc("Follow/" + ann + "/Followings", bo).exists());
        assertFalse(doc("Follow/" + bo + "/Followers", ann).exists());
        assertEquals(0, rows(follow, 1).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noItem(follow, 1));
        assertEquals(View.VISIBLE, rows(follow, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unFollow_txt).getVisibility());
    }
}

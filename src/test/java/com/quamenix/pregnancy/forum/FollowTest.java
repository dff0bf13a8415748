package com.quamenix.pregnancy.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.AnswerThePostActivity;
import com.quamenix.pregnancy.activities.FollowActivity;
import com.quamenix.pregnancy.activities.My_Post_Activity;

import org.junit.Test;

/** The followers and following tabs (FollowActivity, FollowFragment, FollowAdapter). */
public class FollowTest extends ForumTest {
    /** The tab's fragment view: 0 followers, 1 following. */
    static View tab(FollowActivity a, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getString("param1").equals(tab + "") && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no tab " + tab);
    }

    static RecyclerView rows(FollowActivity a, int tab) {
        RecyclerView rv = tab(a, tab).findViewById(R.id.follow_rcv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    static int noItem(FollowActivity a, int tab) {
        return tab(a, tab).findViewById(R.id.no_item_txt).getVisibility();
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
        assertEquals(View.GONE, noItem(follow, 0));
        assertEquals(0, rows(follow, 1).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noItem(follow, 1));

        click(bosRow.findViewById(R.id.unFollow_txt));
        assertTrue(doc("Follow/" + ann + "/Followings", bo).exists());
        assertTrue(doc("Follow/" + bo + "/Followers", ann).exists());
        assertEquals(View.GONE, rows(follow, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unFollow_txt).getVisibility());
        RecyclerView following = rows(follow, 1);
        assertEquals(1, following.getAdapter().getItemCount());
        assertEquals(View.GONE, noItem(follow, 1));

        View row = following.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(string(R.string.unfollow), text(row, R.id.unFollow_txt));
        click(row);
        Intent posts = shadowOf(app).getNextStartedActivity();
        assertEquals(My_Post_Activity.class.getName(), posts.getComponent().getClassName());
        assertEquals(bo, posts.getStringExtra("user_id"));

        click(row.findViewById(R.id.unFollow_txt));
        assertFalse(doc("Follow/" + ann + "/Followings", bo).exists());
        assertFalse(doc("Follow/" + bo + "/Followers", ann).exists());
        assertEquals(0, rows(follow, 1).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noItem(follow, 1));
        assertEquals(View.VISIBLE, rows(follow, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unFollow_txt).getVisibility());
    }
}

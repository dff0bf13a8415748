package com.quamenix.pregnancy.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quamenix.pregnancy.PregnancyHelper;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.activities.AddPostActivity;
import com.quamenix.pregnancy.activities.LoginActivity;
import com.quamenix.pregnancy.activities.My_Post_Activity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/** Steps the forum tests share, each through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class ForumTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** Runs what is due on the main looper, then lets a second pass so later writes are newer. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String posts() {
        return PregnancyHelper.getLocaleString() + "Post";
    }

    static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    static <T> T await(Task<T> task) {
        idle();
        return task.getResult();
    }

    static DocumentSnapshot doc(String collection, String id) {
        return await(db().collection(collection).document(id).get());
    }

    static List<DocumentSnapshot> all(String collection) {
        return await(db().collection(collection).get()).getDocuments();
    }

    /** A picture as the gallery hands it back: a readable Uri (a PNG the app ships). */
    Intent picked() {
        return new Intent().setData(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.drawable.ic_profile));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    String string(int id) {
        return app.getString(id);
    }

    /** Fills the login screen and presses register (with a name) or sign in (name null). */
    static LoginActivity login(String email, String password, String name) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.email, email);
        type(a, R.id.password, password);
        type(a, R.id.name, name == null ? "" : name);
        click(a.findViewById(name == null ? R.id.loginButton : R.id.registerButton));
        return a;
    }

    static String register(String email, String name) {
        login(email, "secret", name);
        return uid();
    }

    /** Writes a post on the add-post screen; returns the screen. */
    AddPostActivity post(String text, boolean anonymous, boolean approved) {
        AddPostActivity a = start(AddPostActivity.class, new Intent().putExtra("autoApprovePosts", approved));
        type(a, R.id.post_text, text);
        if (anonymous) click(a.findViewById(R.id.checkbox));
        click(a.findViewById(R.id.post_it));
        return a;
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
        idle();
        return a;
    }

    /** Starts the activity the app asked for last. */
    Activity startNext() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    My_Post_Activity myPosts(String userId) {
        Intent intent = new Intent();
        if (userId != null) intent.putExtra("user_id", userId);
        return start(My_Post_Activity.class, intent);
    }

    /** The rows a list shows, laid out. */
    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    static View row(Activity a, int listId, int position) {
        return list(a, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Pulls a list's refresh layout down, as a user does to refresh it. */
    static void pull(ViewGroup swipe) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 1200}, {MotionEvent.ACTION_UP, 1200}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // Robolectric draws no frames, so the spinner's animation is ended here as a frame ends it.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(swipe.getChildAt(0) instanceof RecyclerView ? swipe.getChildAt(1) : swipe.getChildAt(0));
        idle();
    }

    /** The first view of the given class under root. */
    static <V extends View> V find(View root, Class<V> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) return v;
            }
        }
        return null;
    }
}

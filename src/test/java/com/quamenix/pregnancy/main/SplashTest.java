/*
 * Starts Splash with a given intent, advances the main looper past its delay, and returns the next
 * started activity. A plain start leads to MainPregActivity with the remote config extras.
 * Answer-notification extras lead to AnswerThePostActivity for that post.
 */
package com.quamenix.pregnancy.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quamenix.pregnancy.MainPregActivity;
import com.quamenix.pregnancy.Splash;
import com.quamenix.pregnancy.activities.AnswerThePostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The launcher: after its delay, the main screen with the remote config, or a notification's post. */
public class SplashTest extends MainScreen {
    Intent next(Intent start) {
        Robolectric.buildActivity(Splash.class, start.setClass(app, Splash.class)).setup();
        // Splash's delay must fit within these 3400 ms, or no activity has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensTheMainScreenWithTheConfigExtras() {
        Intent main = next(new Intent());
        assertEquals(MainPregActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(true, main.getBooleanExtra("autoApprovePosts", false));
        // The default of -1 shows whether the extra was actually set.
        assertEquals(0, main.getLongExtra("forumLimit", -1));
        assertEquals("data:text/html,<h2>Add-ons</h2>", main.getStringExtra("addOnsPageURL"));
    }

    @Test
    public void answerNotificationOpensItsPost() {
        Intent post = next(new Intent().putExtra("type", "answer").putExtra("post_id", "p1"));
        assertEquals(AnswerThePostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("p1", post.getStringExtra("post_id"));
    }
}

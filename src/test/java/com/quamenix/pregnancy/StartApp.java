package com.quamenix.pregnancy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command, not a test: does the host's part of starting the app. It launches
 * the manifest's launcher activity, lets the clock run, starts each activity the app asks for and
 * saves a PNG of every screen that shows under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        int shown = 0;
        int quietSeconds = 0;
        while (intent != null || quietSeconds < 10) {
            if (intent != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                settle();
                shown++;
                File png = new File(dir, shown + "-" + activity.getClass().getSimpleName() + ".png");
                save(activity.getWindow().getDecorView(), png);
                System.out.println("Showing " + activity.getClass().getName() + " (" + png + ")");
                quietSeconds = 0;
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                quietSeconds++;
            }
            settle();
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Runs what is due on the main thread, giving background threads (Room, tasks) time to answer. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

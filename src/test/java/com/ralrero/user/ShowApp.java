/*
 * Walks the app's start-up as a user would and saves a screenshot of each screen. main runs the
 * single test through JUnit. The test starts the test backend, grants location, launches
 * SplashActivity, photographs the agreement popup (or the splash if no popup appears) and accepts
 * it. It then follows each activity the current top screen starts: it builds that activity under
 * Robolectric, lets it run for about three seconds and writes a numbered PNG. It stops when the
 * top screen has started nothing more.
 */
package com.ralrero.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.example.framwork.base.FusionType;
import com.ralrero.user.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: the stand-in backend on this machine, then SplashActivity under Robolectric as a person
 * starts it (agreeing on the first launch), following each screen it opens and writing a PNG of each to
 * target/screenshots/. Run: mvn -q test-compile exec:exec@show
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowApp {

    /**
     * Preinstrumented jars are switched off before any test runs; the process exits with 0 only if
     * the run had no failures.
     */
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(ShowApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The backend has to be running, with the app pointed at it, before the first screen sends
        // requests.
        TestBackend.start();
        // the person answers the system's location prompt with "allow"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
        Activity top = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper 300 ms so the delayed agreement popup can appear before the
        // screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        write(agreement != null ? agreement.getContentView().getRootView() : top.getWindow().getDecorView(), "1-splash");
        // Accepting queues the splash's next activity, which the loop below picks up.
        if (agreement != null) agreement.getContentView().findViewById(R.id.tv_worn_submit).performClick();
        Intent next;
        int n = 2;
        // Each intent is taken from the latest top activity only, so screens started by earlier,
        // replaced activities are no longer polled.
        while ((next = shadowOf(top).getNextStartedActivity()) != null) {
            // Intents with no component are system requests (such as permission or settings
            // actions); they are logged and skipped, and the same top is polled again.
            if (next.getComponent() == null) {
                System.out.println("asks the system: " + next.getAction());
                continue;
            }
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(c, next).setup().get();
            // Real time must pass too, because backend answers arrive on another thread. About 150
            // rounds of 20 ms looper time plus a 20 ms sleep each fill the three seconds.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            // Numbering continues from 2, so files read 2-<Screen>, 3-<Screen> and so on.
            write(top.getWindow().getDecorView(), n++ + "-" + c.getSimpleName());
        }
        System.out.println("on top: " + top.getClass().getName() + "; screens in target/screenshots/");
    }

    private static void write(View root, String name) throws Exception {
        // A view never laid out (width 0) is measured and laid out at 720×1280 so it draws
        // something.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates target/screenshots if it
        // is missing.
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}

/*
 * Reads the launcher activity's name from the package manager, builds it through Robolectric, then
 * builds the first explicit activity that it started. After running the main looper for three
 * seconds it walks the launcher's view tree and draws the decor view into a bitmap. A missing
 * screenshot prints a line and does not fail the test.
 */
package com.evvelix.fomako.kd.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way a launcher does, with Robolectric as its host: the manifest's launcher
 * activity (through the app class), then the splash screen it opens, until that finishes. Prints
 * the visible texts of the first screen and saves a screenshot of it to target/start-screen.png.
 * Run it with the command in README.md; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the layout exists before
        // its texts are read.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + app.getClass().getSimpleName() + " and " + launcher.getSimpleName());

        Intent next = shadowOf(screen).getNextStartedActivity();
        // Started intents without a component are implicit and cannot be built here, so they are
        // skipped until an explicit one is found or none remain.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next != null) {
            Activity splash = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs tasks posted to the main looper over three seconds, so a splash screen that
            // closes itself on a delay has done so by the print below.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            System.out.println("Opened " + splash.getClass().getSimpleName() + ", finished: " + splash.isFinishing());
        }

        System.out.println("The screen of " + screen.getClass().getSimpleName() + " shows:");
        printTexts(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        try {
            // A view that was never laid out has zero width or height, which makes createBitmap
            // throw; the catch below covers that too.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No screenshot on this machine: " + e);
        }
    }

    private static void printTexts(View view) {
        // A hidden view hides its children as well, so the walk stops here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

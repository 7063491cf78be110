package com.meldetra.pty.mivi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.storage.Storage;

import backend.RevenueBackend;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app in Robolectric as Android would, the Application from the
 * manifest and then the launcher activity, lets the splash run to the main screen, prints what the
 * screen shows and saves a screenshot to target/start-screen.png when the machine can draw one. The ad-revenue
 * reports go to the backend stand-in (stubs/backend), whose received reports are printed at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        RevenueBackend backend = new RevenueBackend();
        try {
            // Set before the launcher starts, so reports sent during the run go to this backend.
            Storage.store.putString("report_url", backend.url());
            System.out.println("Report backend: " + backend.url());
            run(app);
            // A report waits for the advertising id, which Play services' client can take 30 s for.
            MvpStartTest.waitFor(() -> !backend.reports.isEmpty());
            synchronized (backend.reports) {
                for (RevenueBackend.Report report : backend.reports) {
                    System.out.println("Report received: " + report.method + " " + report.uri + " " + report.body);
                }
            }
        } finally {
            // In finally, so the backend stops also when the launch or the wait fails.
            backend.stop();
        }
    }

    /**
     * Opens the manifest's launcher activity, waits for the screen it starts, sets that up and
     * prints its view tree.
     */
    private static void run(Application app) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launcher: " + splash.getClass().getName());
        Intent next = null;
        // The splash's steps wait in real time, so the main looper is run until it opens the next screen.
        for (long end = System.currentTimeMillis() + 90000; next == null && System.currentTimeMillis() < end; ) {
            // Each pass advances the looper clock by 10 ms and runs the tasks then due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            // Null until the splash starts an activity; each started intent is returned once.
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("The splash opened no screen");
        }
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Lets work posted during setup run before the tree is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Screen: " + screen.getClass().getName() + " " + next);
        View root = screen.getWindow().getDecorView();
        print(root, "");
        try {
            // Throws when the decor view has zero width or height; that and any drawing failure
            // only skip the screenshot.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-screen.png");
        } catch (Throwable e) {
            System.out.println("No screenshot: " + e);
        }
    }

    /**
     * Prints one line per view, indented two spaces per level, e.g. TextView #title "Hi" (gone).
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)"
                : " (invisible)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            // Ids made at run time have no resource entry and throw, so the number is printed
            // instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toString(view.getId());
        }
    }
}

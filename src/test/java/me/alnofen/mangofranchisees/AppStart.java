/*
 * Starts the app from its launcher activity under Robolectric, follows the splash screen to the
 * next activity, then prints the visible text and saves a PNG of that screen. It inherits
 * AppTestBase, so network calls go to the in-process stub server.
 */
package me.alnofen.mangofranchisees;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not part of the test run): the app starts from its launcher
 * against the stand-in backend, the splash routes, and the screen's texts and a PNG are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        // The launcher intent names the activity the system would start first, so the test needs
        // no hard-coded class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        // Moves the main looper clock forward 2.1 s so the splash screen's delayed work up to that
        // point runs.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        // getNextStartedActivity returns the intent the splash screen started, without launching
        // it. The test builds that activity itself.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // The sleep lets background network responses arrive, and idling then runs their callbacks
        // on the main thread.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        View root = screen.getWindow().getDecorView();
        System.out.println("== screen: " + screen.getClass().getSimpleName() + " ==\n" + screenText(root));
        // The bitmap has the decor view's laid-out size, and drawing the decor view captures the
        // whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }
}

/*
 * Drives the app from a cold launch through the splash screen, any runtime permission request and
 * the guide pages, then follows each screen the app starts until no new one comes. It needs the
 * factauth.server property. With start.phone set, it first stores login preferences through
 * AppTest.saveCredentials. start() builds every started Activity from the Intent the application
 * shadow recorded. save() renders that activity's decor view into a PNG named after its simple
 * class name, so a later save of the same screen overwrites the earlier file.
 */
package com.bm.rt.factorycheck;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bm.rt.factorycheck.activity.GuideActivity;
import com.bm.rt.factorycheck.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does: Robolectric creates MyApp and the launcher screen from the
 * manifest, against the backend at the setting factauth.server. Runtime permissions are granted
 * as a user grants them, the guide is entered, and the screen reached is saved as
 * target/screens/&lt;screen&gt;.png. With start.phone and start.password set, the start finds
 * them saved from an earlier login. Run it as the README says; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Fails before anything is launched, so no screen is built without a backend address.
        assertNotNull("set -Dfactauth.server=http://127.0.0.1:PORT/ to the running backend", System.getProperty("factauth.server"));
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            // start.password falls back to an empty string. The login time is the current clock,
            // as in startLoggedIn.
            AppTest.saveCredentials(phone, System.getProperty("start.password", ""), System.currentTimeMillis());
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A non-null last requested permission means the splash asked for permissions. The
        // system's screen intent is consumed so the loop below does not build it as an app screen.
        // Then both permissions are granted and the grant is delivered to the splash with request
        // code 0.
        if (shadowOf(screen).getLastRequestedPermission() != null) {
            String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            shadowOf(AppTest.app()).getNextStartedActivity(); // the system's permission screen
            shadowOf(AppTest.app()).grantPermissions(permissions);
            screen.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }
        // Advances the main looper 3 s so the splash's delayed work can post its next screen.
        AppTest.idleFor(3000);
        while (true) {
            // Each round waits up to 5 s of wall clock for a started intent. It idles the looper
            // 100 ms and sleeps 50 ms per try so network threads can answer. When no intent comes,
            // the loop ends and the last screen built is the one reached.
            long end = System.currentTimeMillis() + 5000;
            while (shadowOf(AppTest.app()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                AppTest.idleFor(100);
                Thread.sleep(50);
            }
            Intent intent = shadowOf(AppTest.app()).getNextStartedActivity();
            if (intent == null) {
                break;
            }
            // The class comes from the intent's component name, and setup() runs it through
            // create, start and resume with that intent.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            if (screen instanceof GuideActivity) {
                // Both saves write GuideActivity.png, so the last page's image replaces the first
                // page's image.
                save(screen);
                final ViewPager pager = screen.findViewById(R.id.view_pager);
                AppTest.waitUntil(() -> pager.getAdapter() != null);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                AppTest.idleFor(1000);
                save(screen);
                screen.findViewById(R.id.btn_enter).performClick();
            }
        }
        // More main-thread time and a real sleep give the final screen's requests time to answer
        // before its snapshot.
        AppTest.idleFor(1000);
        Thread.sleep(1000);
        AppTest.idleFor(1000);
        File file = save(screen);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " (" + file + ")");
    }

    /**
     * The bitmap takes the decor view's size from the layout done by setup(). mkdirs' result is
     * ignored, so an existing directory is simply reused.
     */
    private static File save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

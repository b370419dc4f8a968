package com.bm.rt.factorycheck;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bm.rt.factorycheck.activity.MainActivity;
import com.bm.rt.factorycheck.activity.SplashActivity;
import com.bm.rt.factorycheck.utils.SharePreferenceUtil;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import rx.plugins.RxJavaHooks;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in, started once and reset before each test, with
 * the app's setting pointed at it; and ways to let the app's main thread run and to follow the
 * screens it opens, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String DEMO_PHONE = "13800138000";
    public static final String DEMO_PASSWORD = "abc123";
    protected static BackendServer server;
    private static int port;
    private static final AtomicInteger inFlight = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(port);
            port = server.port();
            System.setProperty("factauth.server", server.baseUrl());
        }
        server.reset();
        // a new image loader, as in a new app process: Robolectric empties the main thread's queue
        // between tests, so a load still running when the last test ended would never finish, and
        // a load of the same image in this test would wait on it
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        // counts the app's background work: its server calls run on RxJava's io threads
        inFlight.set(0);
        RxJavaHooks.setOnScheduleAction(action -> {
            inFlight.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    inFlight.decrementAndGet();
                }
            };
        });
    }

    @After
    public void stopCounting() {
        RxJavaHooks.setOnScheduleAction(null);
    }

    /** Waits until every call the app has made is answered and its answer shown. */
    protected static void settle() throws Exception {
        waitUntil(() -> inFlight.get() <= 0);
        idleFor(10);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what the main thread has, and what comes in from the network, until done is true. */
    protected static void waitUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** Lets the main thread's clock run on, firing what was posted for that time. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Checks the user centre tab and taps one of its rows, then follows the screen it opens. */
    protected static <T extends Activity> T fromUserCenter(MainActivity main, int row, Class<T> screen) throws Exception {
        ((RadioButton) main.findViewById(R.id.rb_user_center)).setChecked(true);
        idleFor(100);
        main.findViewById(row).performClick();
        return next(screen);
    }

    /** Waits for the app to start a screen, checks that it is the expected one, and opens it. */
    protected static <T extends Activity> T next(Class<T> expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app()).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits for a toast and returns its text; the next call waits for a newer one. */
    protected static String toast() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** The text of the TextView with that id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** main comes to the front again, as when the screen opened over it closes. */
    protected static void backTo(Activity main) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(main);
        i.callActivityOnStop(main);
        i.callActivityOnRestart(main);
        i.callActivityOnStart(main);
        i.callActivityOnResume(main);
    }

    /** Takes the backend off the network, as when the device has none; the next test brings it back. */
    protected static void offline() {
        server.stop();
        server = null;
    }

    /** Brings the backend back on its address. */
    protected static void online() throws Exception {
        server = BackendServer.start(port);
    }

    /** Pulls for more with the network down: the footer ends by itself. The network then comes back. */
    protected static void failedLoadMore(BGARefreshLayout refresh) throws Exception {
        settle();
        offline();
        refresh.beginLoadingMore();
        settle();
        idleFor(300);  // the footer hides 300 ms after it ends
        assertFalse(refresh.isLoadingMore());
        online();
    }

    /** Saves credentials as a login does, so the next start logs in by itself. */
    protected static void saveCredentials(String phone, String password, long loginTime) {
        SharePreferenceUtil.put(app(), "sp_guide_page", true);
        SharePreferenceUtil.put(app(), "username", phone);
        SharePreferenceUtil.put(app(), "password", password);
        SharePreferenceUtil.put(app(), "login_time", loginTime);
    }

    /** Starts the app with the demo account's saved login and returns the main screen it opens. */
    protected static MainActivity startLoggedIn() throws Exception {
        saveCredentials(DEMO_PHONE, DEMO_PASSWORD, System.currentTimeMillis());
        assertNotNull(Robolectric.buildActivity(SplashActivity.class).setup().get());
        idleFor(3000);
        MainActivity main = next(MainActivity.class);
        idleFor(100);
        settle();
        return main;
    }
}

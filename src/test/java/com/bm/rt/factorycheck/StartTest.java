/*
 * Tests the start-up paths from SplashActivity and the response unwrapping in
 * RxHelper.handleResult. A first run grants permissions and leads to the guide and then to login,
 * and saved credentials log straight into main. Old or refused credentials, and starting with no
 * network, all lead to login. Each splash test idles the main looper for 3000 ms before checking
 * which activity started next.
 */
package com.bm.rt.factorycheck;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;

import com.bm.rt.factorycheck.activity.GuideActivity;
import com.bm.rt.factorycheck.activity.LoginActivity;
import com.bm.rt.factorycheck.activity.MainActivity;
import com.bm.rt.factorycheck.activity.SplashActivity;
import com.bm.rt.factorycheck.bean.User;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start paths, from the launcher screen, and the rule that unwraps the server's answers.
 */
public class StartTest extends AppTest {
    /**
     * The splash must request exactly this many permissions, and the order here matches the
     * results array passed back below.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** First run: the splash asks for the permissions, the user grants them, the guide opens once. */
    static GuideActivity firstRunToGuide() throws Exception {
        // setup drives create, start and resume, so the permission request has already been made
        // when it is checked.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals(PERMISSIONS.length, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        // the system's permission screen, answered below as the user answers it
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app()).getNextStartedActivity().getAction());
        // Grants the permissions in the shadow so later permission checks see them, then delivers
        // the result callback that the system dialog would send.
        shadowOf(app()).grantPermissions(PERMISSIONS);
        splash.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Pauses and resumes the splash, as happens when the permission screen closes.
        controller.pause().resume();
        idleFor(3000);
        GuideActivity guide = next(GuideActivity.class);
        // Nothing else is queued, so the guide is started only once.
        assertNull("the guide opens once", shadowOf(app()).peekNextStartedActivity());
        return guide;
    }

    @Test
    public void firstRunOpensTheGuideOnce() throws Exception {
        firstRunToGuide();
        assertTrue((Boolean) SharePreferenceUtil.get(app(), "sp_guide_page", false));
    }

    @Test
    public void guideShowsBootPicturesThenEntersLogin() throws Exception {
        GuideActivity guide = firstRunToGuide();
        final android.support.v4.view.ViewPager pager = guide.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        // The last of several pages must show the enter button.
        int pages = pager.getAdapter().getCount();
        assertTrue(pages > 1);
        pager.setCurrentItem(pages - 1);
        View enter = guide.findViewById(R.id.btn_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        next(LoginActivity.class);
    }

    @Test
    public void savedCredentialsLogInToMain() throws Exception {
        MainActivity main = startLoggedIn();
        assertEquals(DEMO_PHONE, com.bm.rt.factorycheck.app.MyApp.getInstance().getCurrentUser().casuser.phone);
        assertTrue(main.findViewById(R.id.rb_home).isSelected() || ((android.widget.RadioButton) main.findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void staleCredentialsGoToLogin() throws Exception {
        // The 91L keeps the product in long arithmetic: 91 × 86,400,000 = 7,862,400,000 ms, which
        // would overflow an int.
        saveCredentials(DEMO_PHONE, DEMO_PASSWORD, System.currentTimeMillis() - 91L * 24 * 60 * 60 * 1000);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(3000);
        next(LoginActivity.class);
    }

    @Test
    public void refusedAutoLoginClearsCredentialsAndGoesToLogin() throws Exception {
        // A fresh login time with a wrong password, so only the server's refusal can send the user
        // to login.
        saveCredentials(DEMO_PHONE, "wrong99", System.currentTimeMillis());
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(3000);
        next(LoginActivity.class);
        assertEquals("自动登录失败，请重新登录", toast());
        // The default "x" shows the key was written as "", not removed, and login_time is set to
        // -2.
        assertEquals("", SharePreferenceUtil.get(app(), "username", "x"));
        assertEquals(-2L, SharePreferenceUtil.get(app(), "login_time", 0L));
    }

    @Test
    public void startWithoutNetworkGoesToLoginKeepingTheSavedLogin() throws Exception {
        saveCredentials(DEMO_PHONE, DEMO_PASSWORD, System.currentTimeMillis());
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(3000);
        next(LoginActivity.class);
        assertEquals("网络不可用，请检查网络", toast());
        // The saved username survives, unlike after a refused login.
        assertEquals(DEMO_PHONE, SharePreferenceUtil.get(app(), "username", ""));
    }

    @Test
    public void handleResultGivesDataOnStatusZeroAndTheServersMessageOtherwise() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", DEMO_PHONE);
        map.put("password", DEMO_PASSWORD);
        map.put("deviceToken", "");
        // toBlocking().single() runs the request synchronously and expects exactly one item.
        User user = RetrofitHelper.getInstance().getHttpClient().login(map)
                .compose(RxHelper.<User>handleResult()).toBlocking().single();
        assertEquals(DEMO_PHONE, user.casuser.phone);

        map.put("password", "wrong99");
        try {
            RetrofitHelper.getInstance().getHttpClient().login(map)
                    .compose(RxHelper.<User>handleResult()).toBlocking().single();
            fail();
        } catch (RuntimeException e) {
            // The test expects the ApiException as the cause of the RuntimeException that the
            // blocking call throws.
            assertTrue(String.valueOf(e), e.getCause() instanceof ApiException);
            String message = e.getCause().getMessage();
            assertTrue(message.length() > 0);
            // each failure keeps its own message
            new ApiException("other");
            assertEquals(message, e.getCause().getMessage());
        }
    }
}

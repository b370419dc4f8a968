/*
 * Drives MainActivity under Robolectric from a logged-in start. It checks the bottom tabs, the
 * home page (factory header and its switch popup, banner, module tiles with long-press delete, the
 * add screen, the update dialog), the company and user-centre rows, logout, and the broadcasts
 * that switch tabs. Tests change the live JSON held by the inherited server between steps, then
 * return to or reopen a screen and use waitUntil until the app has fetched and shown the change.
 * The helpers lay a RecyclerView out in one tall pass to reach every row, find shown dialogs by a
 * view id, pop started activities off the shadow application's queue, and find a tab's fragment by
 * class through the support fragment manager.
 */
package com.bm.rt.factorycheck;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;


import com.bm.rt.factorycheck.activity.AboutUsActivity;
import com.bm.rt.factorycheck.activity.AddActionActivity;
import com.bm.rt.factorycheck.activity.CertificateInfoActivity;
import com.bm.rt.factorycheck.activity.CertificationClassActivity;
import com.bm.rt.factorycheck.activity.ComplaintActivity;
import com.bm.rt.factorycheck.activity.ComplaintDetailActivity;
import com.bm.rt.factorycheck.activity.ExteranlQualityFeedback1Activity;
import com.bm.rt.factorycheck.activity.FactoryContactsActivity;
import com.bm.rt.factorycheck.activity.HistoryCheckTaskActivity;
import com.bm.rt.factorycheck.activity.LoginActivity;
import com.bm.rt.factorycheck.activity.MainActivity;
import com.bm.rt.factorycheck.activity.ManyiduActivity;
import com.bm.rt.factorycheck.activity.MessageNotificationActivity;
import com.bm.rt.factorycheck.activity.PersonalInfoActivity;
import com.bm.rt.factorycheck.activity.SplashActivity;
import com.bm.rt.factorycheck.activity.SystemSearchActivity;
import com.bm.rt.factorycheck.activity.VersionUpdateActivity;
import com.bm.rt.factorycheck.activity.WebViewActivity;
import com.bm.rt.factorycheck.activity.WechatOfficialAccountsActivity;
import com.bm.rt.factorycheck.adapter.ActionAdapter;
import com.bm.rt.factorycheck.fragment.CompanyInfoFragment;
import com.bm.rt.factorycheck.fragment.HomeFragment;
import com.bm.rt.factorycheck.fragment.SatisfactionSurveryFragment;
import com.bm.rt.factorycheck.fragment.TaskProgressFragment;
import com.bm.rt.factorycheck.fragment.UserCenterFragment;
import com.bm.rt.factorycheck.utils.SharePreferenceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its tabs, the home page (factory header and switch, banner, tiles, adding and
 * removing modules, update check), the company and user-centre tabs, and logout.
 */
public class MainTest extends AppTest {
    /**
     * The four tiles that lead the home list in every case, ahead of the user's modules and the
     * closing 添加 tile; tests build their expected tile lists by copying this and appending.
     */
    private static final List<String> FIXED = Arrays.asList("消息通知", "企业信息", "证书信息", "任务进度");

    /**
     * Returns the server's live object for the first user, so addProperty on it changes what the
     * app is told next, and reading "modules" back shows what the app last sent.
     */
    private static JsonObject demoUser() {
        return server.data("core").getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** True when a TextView under v shows a text containing s. */
    private static boolean shows(View v, String s) {
        // Depth-first search that matches by substring on each TextView, so a label and its value
        // held in one view, such as "工厂地址：新地址1号", match as a whole; a view that is neither a
        // TextView nor a ViewGroup never matches.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().contains(s);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays a list out whole (taller than the screen) and returns its rows in order. */
    private static List<View> rows(final RecyclerView list) throws Exception {
        // The adapter may be attached only after data arrives, and getAdapter() would be null
        // before that.
        waitUntil(() -> list.getAdapter() != null);
        // A 10000-pixel exact height makes the list bind every row in one layout pass; with a
        // screen-sized height, findViewHolderForAdapterPosition would return null for positions
        // below the fold and itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<View> rows = new ArrayList<>();
        // Rows are collected by adapter position rather than child order, so the list order
        // matches the data order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static List<String> tileNames(MainActivity main) throws Exception {
        List<String> names = new ArrayList<>();
        for (View row : rows(main.findViewById(R.id.recyclerView_action))) {
            names.add(text(row, R.id.tv_action_name));
        }
        return names;
    }

    /**
     * Returns the first row whose tv_action_name equals name exactly, re-laying the list on each
     * call, so it sees the tiles as they are now.
     */
    private static View tile(MainActivity main, String name) throws Exception {
        for (View row : rows(main.findViewById(R.id.recyclerView_action))) {
            if (name.equals(text(row, R.id.tv_action_name))) {
                return row;
            }
        }
        // Fails the test with the missing tile's name instead of returning null.
        throw new AssertionError("no tile " + name);
    }

    /** The showing dialog that holds the view id, or null. */
    private static Dialog dialogWith(int id) {
        // getShownDialogs also keeps dialogs that were dismissed, so isShowing is checked. The
        // view id tells the dialogs apart: tv_exit for the exit dialog, tv_update for the update
        // dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** The class of the screen the app started last, taken off the list; null if none. */
    private static String started() {
        // getNextStartedActivity removes the intent it returns, so calling this once after each
        // click keeps an earlier start from being read again by a later check.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Clicks the tab's radio button and idles 100 ms so the fragment transaction runs; the
     * returned view is null if no fragment of that class was ever added.
     */
    private static View tab(MainActivity main, int button, Class<? extends Fragment> kind) {
        main.findViewById(button).performClick();
        idleFor(100);
        return view(main, kind);
    }

    private static View view(MainActivity main, Class<? extends Fragment> kind) {
        // Only fragments added to the support manager are seen, and the first instance of the
        // class wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static boolean checked(MainActivity main, int button) {
        return ((RadioButton) main.findViewById(button)).isChecked();
    }

    // ---- jobs ----

    @Test
    public void tabsShowTheirFragmentsCreatedOnceAndRefreshedWhenShownAgain() throws Exception {
        MainActivity main = startLoggedIn();
        // Logging in sets the push alias to "1" with the alias type "factory".
        assertEquals("1", PushAgent.getInstance(main).getAlias());
        assertEquals("factory", PushAgent.getInstance(main).getAliasType());
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner starts with one page for each of the three carousel entries on the server.
        waitUntil(() -> banner.getChildCount() == 3);
        int[] buttons = {R.id.rb_company_info, R.id.rb_task_progress, R.id.rb_search_system, R.id.rb_user_center, R.id.rb_home};
        List<Class<? extends Fragment>> kinds = Arrays.asList(CompanyInfoFragment.class, TaskProgressFragment.class,
                SatisfactionSurveryFragment.class, UserCenterFragment.class, HomeFragment.class);
        // The third carousel entry is removed before the tab walk; the banner shows only two pages
        // once home is shown again and refetches.
        server.data("home").getAsJsonArray("carousel").remove(2);
        // Tabs are clicked in the order company, task, search, user centre, home. Each time, the
        // chosen fragment's view is shown and every other fragment is either not yet created (null
        // view) or hidden.
        for (int i = 0; i < buttons.length; i++) {
            View shown = tab(main, buttons[i], kinds.get(i));
            assertTrue(shown.isShown());
            for (Class<? extends Fragment> other : kinds) {
                assertTrue(other == kinds.get(i) || view(main, other) == null || !view(main, other).isShown());
            }
        }
        // home, shown again, asks for the banner afresh; so does the company tab for its factory
        waitUntil(() -> banner.getChildCount() == 2);
        // The factory's address changes on the server after the company tab was first shown, so
        // seeing the new address proves that the tab reloads when it is shown again.
        server.data("core").getAsJsonArray("factories").get(0).getAsJsonObject().addProperty("factAddress", "新地址1号");
        View company = tab(main, R.id.rb_company_info, CompanyInfoFragment.class);
        waitUntil(() -> shows(company, "工厂地址：新地址1号"));
        // Five fragments of the five kinds, even though the company tab was opened twice, means
        // each tab's fragment was added once and then reused.
        int ours = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            ours += kinds.contains(f.getClass()) ? 1 : 0;
        }
        assertEquals(5, ours);
    }

    @Test
    public void backOnHomeAsksToExitAndBackElsewhereReturnsHome() throws Exception {
        MainActivity main = startLoggedIn();
        tab(main, R.id.rb_user_center, UserCenterFragment.class);
        // Back on a tab other than home selects home and shows no exit dialog.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(checked(main, R.id.rb_home));
        assertNull(dialogWith(R.id.tv_exit));

        // Back on home opens the exit dialog; its cancel button dismisses it and leaves the
        // activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialogWith(R.id.tv_exit).findViewById(R.id.tv_cancel).performClick();
        assertNull(dialogWith(R.id.tv_exit));
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The third back press reopens the dialog, and its tv_exit button finishes the activity.
        dialogWith(R.id.tv_exit).findViewById(R.id.tv_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void factoryPickedInThePopupBecomesCurrentForHeaderCompanyAndTaskTabs() throws Exception {
        MainActivity main = startLoggedIn();
        View header = main.findViewById(R.id.ll_company_name);
        // The header joins the factory number and the factory name in a single text.
        assertEquals("F2015-0131华兴电器（北京）有限公司", text(header, R.id.tv_company_name));
        assertTrue(shows(header, "A类企业"));
        assertTrue("the certifier's own centre shows its long name", shows(header, "认证中心总部"));

        // Tapping the factory name opens a popup listing the user's two factories.
        main.findViewById(R.id.tv_company_name).performClick();
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        List<View> rows = rows(pop.getContentView().findViewById(R.id.recyclerView));
        assertEquals(2, rows.size());
        assertEquals("华兴电器（苏州）有限公司", text(rows.get(1), R.id.tv_name));
        // Picking the second row closes the popup and switches the header's number, name, branch
        // label and factory type to that factory.
        rows.get(1).performClick();
        idleFor(100);
        assertFalse(pop.isShowing());
        assertEquals("F2018-0457华兴电器（苏州）有限公司", text(header, R.id.tv_company_name));
        assertTrue(shows(header, "上海分中心"));
        assertTrue(shows(header, "B类企业"));

        // The company and task tabs follow the factory picked in the popup; this factory's
        // postcode line shows "/".
        View company = tab(main, R.id.rb_company_info, CompanyInfoFragment.class);
        waitUntil(() -> shows(company, "华兴电器（苏州）有限公司"));
        assertTrue(shows(company, "邮政编码：/"));
        View tasks = tab(main, R.id.rb_task_progress, TaskProgressFragment.class);
        waitUntil(() -> shows(tasks, "A2026-0520"));
    }

    @Test
    public void bannerShowsTheServersPicturesTurnsByItselfAndOpensTheTappedOnesPage() throws Exception {
        MainActivity main = startLoggedIn();
        ViewGroup banner = main.findViewById(R.id.banner);
        waitUntil(() -> banner.getChildCount() == 3);
        // the picture is fetched from the stand-in once the banner is laid out, which takes frames
        waitUntil(() -> {
            idleFor(16);
            return ((ImageView) banner.getChildAt(0)).getDrawable() != null;
        });
        // Records which page is visible so that the automatic turn can be checked. After 5000 ms
        // the banner moves on by one page and wraps modulo 3, so page 2 would be followed by page
        // 0.
        int shown = shownPage(banner);
        idleFor(5000);
        int next = (shown + 1) % 3;
        assertEquals(next, shownPage(banner));
        // Tapping the page starts WebViewActivity with the url and title_name extras taken from
        // the carousel entry at the same index. peek leaves the intent queued so that next() can
        // build that screen.
        banner.getChildAt(next).performClick();
        JsonObject picture = server.data("home").getAsJsonArray("carousel").get(next).getAsJsonObject();
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        assertEquals(picture.get("WEB_URL").getAsString(), intent.getStringExtra("url"));
        assertEquals(picture.get("carousel_figure_title").getAsString(), intent.getStringExtra("title_name"));
        next(WebViewActivity.class);
    }

    /**
     * Index of the first VISIBLE child, or -1 if none is visible.
     */
    private static int shownPage(ViewGroup banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void tilesShowTheUsersModulesAndOpenTheirScreens() throws Exception {
        // Thirteen module codes are set before start. The tiles appear in the order of this
        // string, between the fixed four and 添加, giving 18 tiles in all.
        demoUser().addProperty("modules", "manyi,xingfeng,chaxun,lishi,renzheng,waibu,guanyu,shengchan,geren,gege,banben,yijian,yonghu");
        MainActivity main = startLoggedIn();
        // Each pair holds a tile's expected name in order and the screen its tap starts. A null
        // entry means the tile switches a tab and starts nothing, so started() returns null.
        Object[][] opens = {{"消息通知", MessageNotificationActivity.class}, {"企业信息", null}, {"证书信息", CertificateInfoActivity.class},
                {"任务进度", null}, {"满意度调查", ManyiduActivity.class}, {"行风在线", ComplaintActivity.class},
                {"查询系统", SystemSearchActivity.class}, {"历史检查任务", HistoryCheckTaskActivity.class},
                {"认证课堂", CertificationClassActivity.class}, {"外部质量反馈信息", ExteranlQualityFeedback1Activity.class},
                {"关于我们", AboutUsActivity.class}, {"生产厂联系人", FactoryContactsActivity.class},
                {"个人资料", PersonalInfoActivity.class}, {"分中心微信号", WechatOfficialAccountsActivity.class},
                {"版本更新", VersionUpdateActivity.class}, {"意见反馈", ComplaintDetailActivity.class}, {"用户中心", null},
                {"添加", AddActionActivity.class}};
        List<String> names = tileNames(main);
        // The count is checked first so that a missing or extra tile fails before the loop
        // compares names one by one.
        assertEquals(opens.length, names.size());
        for (int i = 0; i < opens.length; i++) {
            assertEquals(opens[i][0], names.get(i));
            tile(main, names.get(i)).performClick();
            String screen = started();
            // The tile's name is the assertion message, so a failure names the tile that opened
            // the wrong screen.
            assertEquals(names.get(i), opens[i][1] == null ? null : ((Class<?>) opens[i][1]).getName(), screen);
        }
        // the three tiles that open nothing switch tabs (the last one tapped was 用户中心)
        assertTrue(checked(main, R.id.rb_user_center));
        // Home is shown again before each tap because tile() reads the home fragment's list.
        tab(main, R.id.rb_home, HomeFragment.class);
        tile(main, "企业信息").performClick();
        assertTrue(checked(main, R.id.rb_company_info));
        tab(main, R.id.rb_home, HomeFragment.class);
        tile(main, "任务进度").performClick();
        assertTrue(checked(main, R.id.rb_task_progress));
    }

    @Test
    public void longPressShowsTheDeleteMarkAndTappingItRemovesTheModule() throws Exception {
        MainActivity main = startLoggedIn();
        // A long press on one of the fixed tiles leaves its delete mark hidden; a module tile
        // shows the mark.
        View fixed = tile(main, "企业信息");
        fixed.performLongClick();
        assertEquals(View.GONE, fixed.findViewById(R.id.iv_delete).getVisibility());
        View lishi = tile(main, "历史检查任务");
        lishi.performLongClick();
        assertEquals(View.VISIBLE, lishi.findViewById(R.id.iv_delete).getVisibility());
        // Tapping the mark sends the reduced modules string, taking the starting
        // "chaxun,lishi,renzheng" to "chaxun,renzheng", and removes the tile.
        lishi.findViewById(R.id.iv_delete).performClick();
        waitUntil(() -> !tileNames(main).contains("历史检查任务"));
        assertEquals("chaxun,renzheng", demoUser().get("modules").getAsString());
        // After the deletion the list is the fixed four, the two remaining modules in string
        // order, then 添加.
        List<String> expected = new ArrayList<>(FIXED);
        expected.addAll(Arrays.asList("查询系统", "认证课堂", "添加"));
        assertEquals(expected, tileNames(main));

        // the unread count comes in and every tile is bound again: no tile keeps a mark
        tile(main, "认证课堂").performLongClick();
        ((ActionAdapter) ((RecyclerView) main.findViewById(R.id.recyclerView_action)).getAdapter()).setNumber(1);
        // After setNumber rebinds the tiles, every row's delete mark is GONE, including the one
        // just long-pressed.
        for (View row : rows(main.findViewById(R.id.recyclerView_action))) {
            assertEquals(View.GONE, row.findViewById(R.id.iv_delete).getVisibility());
        }
    }

    @Test
    public void addModulesTicksAndUnticksModulesAndHomeShowsTheChange() throws Exception {
        MainActivity main = startLoggedIn();
        tile(main, "添加").performClick();
        // next() takes the started intent and builds that activity.
        AddActionActivity add = next(AddActionActivity.class);
        List<View> rows = rows(add.findViewById(R.id.recyclerView_add_action));
        // The add screen lists all 13 modules. A row is ticked when its code is in the user's
        // modules: row 0 (chaxun) is ticked and row 6 (manyi) is not.
        assertEquals(13, rows.size());
        CheckBox chaxun = rows.get(0).findViewById(R.id.cb_select);
        CheckBox manyi = rows.get(6).findViewById(R.id.cb_select);
        assertEquals("查询系统", text(rows.get(0), R.id.tv_name));
        assertTrue(chaxun.isChecked());
        assertEquals("满意度调查", text(rows.get(6), R.id.tv_name));
        assertFalse(manyi.isChecked());
        // Ticking a module appends it and unticking removes it, each with its own toast. The
        // string goes from "chaxun,lishi,renzheng" to "lishi,renzheng,manyi".
        manyi.performClick();
        assertEquals("模块已添加到首页", toast());
        chaxun.performClick();
        // The second toast is waited for because it appears only when the second request's reply
        // arrives.
        waitUntil(() -> "模块已从首页删除".equals(toast()));
        assertEquals("lishi,renzheng,manyi", demoUser().get("modules").getAsString());
        add.findViewById(R.id.iv_back).performClick();
        assertTrue(add.isFinishing());
        // Coming back to main makes home refetch the modules, so the new tile order shows there.
        backTo(main);
        List<String> expected = new ArrayList<>(FIXED);
        expected.addAll(Arrays.asList("历史检查任务", "认证课堂", "满意度调查", "添加"));
        waitUntil(() -> tileNames(main).equals(expected));
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogWhichOpensTheDownload() throws Exception {
        // The server reports latestVersion 1.1.0, which makes the update dialog appear after
        // start.
        server.data("home").addProperty("latestVersion", "1.1.0");
        startLoggedIn();
        waitUntil(() -> dialogWith(R.id.tv_update) != null);
        Dialog dialog = dialogWith(R.id.tv_update);
        // The update button dismisses the dialog and starts an ACTION_VIEW intent whose data is
        // the server's downloadUrl.
        dialog.findViewById(R.id.tv_update).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(server.data("home").get("downloadUrl").getAsString(), intent.getDataString());
    }

    @Test
    public void companyTabShowsTheFactoryAndItsRowsOpenTheirScreens() throws Exception {
        MainActivity main = startLoggedIn();
        View company = tab(main, R.id.rb_company_info, CompanyInfoFragment.class);
        waitUntil(() -> shows(company, "华兴电器（北京）有限公司"));
        // Each expected line, label and value together, is also the assertion message when it is
        // missing.
        for (String s : new String[]{"工厂编号：F2015-0131", "工厂类型：A类企业", "所属分中心：认证中心", "邮政编码：102600",
                "工厂地址：北京市大兴区经济开发区科苑路18号"}) {
            assertTrue(s, shows(company, s));
        }
        // peek reads the title extra without consuming the intent, so started() then pops that
        // same intent.
        company.findViewById(R.id.rl_one).performClick();
        assertEquals("生产厂联系人", shadowOf(app()).peekNextStartedActivity().getStringExtra("title"));
        assertEquals(FactoryContactsActivity.class.getName(), started());
        company.findViewById(R.id.rl_two).performClick();
        assertEquals(HistoryCheckTaskActivity.class.getName(), started());
        company.findViewById(R.id.rl_three).performClick();
        assertEquals(ExteranlQualityFeedback1Activity.class.getName(), started());
        company.findViewById(R.id.rl_four).performClick();
        assertEquals(CertificateInfoActivity.class.getName(), started());
    }

    @Test
    public void userCentreShowsTheUnreadCountAndItsRowsOpenTheirScreens() throws Exception {
        MainActivity main = startLoggedIn();
        View centre = tab(main, R.id.rb_user_center, UserCenterFragment.class);
        // The badge appears only once the unread count arrives, and the count is 3.
        waitUntil(() -> centre.findViewById(R.id.tv_mark1).isShown());
        assertEquals("3", text(centre, R.id.tv_mark1));
        Object[][] opens = {{R.id.card_view_one, ManyiduActivity.class}, {R.id.rl_two, ComplaintActivity.class},
                {R.id.rl_three, MessageNotificationActivity.class}, {R.id.rl_four, CertificationClassActivity.class},
                {R.id.rl_five, PersonalInfoActivity.class}, {R.id.rl_six, VersionUpdateActivity.class},
                {R.id.rl_seven, ComplaintDetailActivity.class}, {R.id.rl_eight, AboutUsActivity.class}};
        // Each pair is a row's view id and the screen a click on it starts; each start is popped,
        // so the next check reads the next start.
        for (Object[] o : opens) {
            centre.findViewById((Integer) o[0]).performClick();
            assertEquals(((Class<?>) o[1]).getName(), started());
        }
    }

    @Test
    public void logoutClearsTheSavedLoginAndTheNextStartGoesToLogin() throws Exception {
        MainActivity main = startLoggedIn();
        // Logout finishes main and starts the login screen.
        tab(main, R.id.rb_user_center, UserCenterFragment.class).findViewById(R.id.btn_loginout).performClick();
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
        // The defaults "x" and 0L differ from the expected values, so these checks prove values
        // were written rather than simply missing: empty username and password, and -2 for
        // login_time.
        assertEquals("", SharePreferenceUtil.get(app(), "username", "x"));
        assertEquals("", SharePreferenceUtil.get(app(), "password", "x"));
        assertEquals(-2L, SharePreferenceUtil.get(app(), "login_time", 0L));
        // A fresh splash screen, given 3000 ms, goes to login rather than main.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(3000);
        next(LoginActivity.class);
    }

    // ---- rules ----

    @Test
    public void tileListIsTheFixedFourThenTheModulesStringThenAdd() throws Exception {
        // With an empty modules string, home shows only the fixed four and 添加.
        demoUser().addProperty("modules", "");
        MainActivity main = startLoggedIn();
        // In each case the first element is the modules string and the rest are the tiles expected
        // between the fixed four and 添加. For example, "gege,banben" gives 分中心微信号 then 版本更新. backTo
        // makes home refetch the string.
        for (String[] c : new String[][]{{""}, {"yonghu", "用户中心"}, {"gege,banben", "分中心微信号", "版本更新"}}) {
            demoUser().addProperty("modules", c[0]);
            backTo(main);
            List<String> expected = new ArrayList<>(FIXED);
            expected.addAll(Arrays.asList(c).subList(1, c.length));
            expected.add("添加");
            waitUntil(() -> tileNames(main).equals(expected));
        }
    }

    @Test
    public void scrollingTheAddListChangesNoModule() throws Exception {
        MainActivity main = startLoggedIn();
        tile(main, "添加").performClick();
        AddActionActivity add = next(AddActionActivity.class);
        RecyclerView list = add.findViewById(R.id.recyclerView_add_action);
        waitUntil(() -> list.getChildCount() > 0);
        // rows leave the screen and are reused for others, in both directions; any call made
        // meanwhile answers at once
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        try {
            // The list is scrolled 2000 pixels down in ten 200-pixel steps, then back up, with a
            // frame of idle after each step.
            for (int dy : new int[]{2000, -2000}) {
                for (int k = 0; k < 10; k++) {
                    list.scrollBy(0, dy / 10);
                    idleFor(16);
                }
            }
        } finally {
            RxJavaHooks.reset();
        }
        // The server's modules string is still the starting one, so scrolling sent no change.
        assertEquals("chaxun,lishi,renzheng", demoUser().get("modules").getAsString());
    }

    @Test
    public void unreadBadgeShowsOnlyWhileThereAreUnreadMessages() throws Exception {
        MainActivity main = startLoggedIn();
        // The 消息通知 tile's badge shows 3 unread messages.
        View home = tile(main, "消息通知").findViewById(R.id.tv_mark);
        assertEquals("3", ((TextView) home).getText().toString());
        assertEquals(View.VISIBLE, home.getVisibility());
        View centre = tab(main, R.id.rb_user_center, UserCenterFragment.class).findViewById(R.id.tv_mark1);
        waitUntil(() -> centre.getVisibility() == View.VISIBLE);
        // Setting isRead to 0 on every message marks them all read on the server; the app sees
        // this only when it refetches.
        for (JsonElement m : server.data("message").getAsJsonArray("messages")) {
            m.getAsJsonObject().addProperty("isRead", 0);
        }
        // Returning to main refetches the count: the user-centre badge hides, and so does the home
        // tile's badge once home is shown.
        backTo(main);
        waitUntil(() -> centre.getVisibility() == View.GONE);
        tab(main, R.id.rb_home, HomeFragment.class);
        waitUntil(() -> tile(main, "消息通知").findViewById(R.id.tv_mark).getVisibility() != View.VISIBLE);
    }

    @Test
    public void updateDialogShowsOnlyForANewerVersion() throws Exception {
        MainActivity main = startLoggedIn();
        // the calls answer in turn, so that no answer is still on its way when the screen is checked
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        try {
            // Only "1.0.1" must show the dialog. "1.0.0", "0.9.9" and the shorter "1.0" must not.
            for (String latest : new String[]{"1.0.0", "0.9.9", "1.0", "1.0.1"}) {
                server.data("home").addProperty("latestVersion", latest);
                backTo(main);
                idleFor(100);
                // The version string is the assertion message, so a failure names the version that
                // behaved wrongly.
                assertEquals(latest, latest.equals("1.0.1"), dialogWith(R.id.tv_update) != null);
            }
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void broadcastsSwitchToTheCompanyAndTaskTabs() throws Exception {
        MainActivity main = startLoggedIn();
        // The actions goto_companyinfo and goto_taskprogress check their tab and show its
        // fragment; 100 ms of idle lets each broadcast be delivered and the transaction run.
        app().sendBroadcast(new Intent("goto_companyinfo"));
        idleFor(100);
        assertTrue(checked(main, R.id.rb_company_info));
        assertTrue(view(main, CompanyInfoFragment.class).isShown());
        app().sendBroadcast(new Intent("goto_taskprogress"));
        idleFor(100);
        assertTrue(checked(main, R.id.rb_task_progress));
        assertTrue(view(main, TaskProgressFragment.class).isShown());
        assertFalse(view(main, CompanyInfoFragment.class).isShown());
    }
}

/*
 * Runs the account flows through the app's real activities under Robolectric. Each test types into
 * fields, clicks, follows the started activity with next, and checks toasts, dialogs and WebView
 * loads. It also checks the users stored by the server through server.data("core"). The static
 * helpers build on each other: login marks the guide as seen, registerScreen builds on login and
 * sendCode, and personalInfo starts from a logged-in MainActivity. The tests depend on the order
 * of the stored users. Index 0 is DEMO_PHONE's account, index 1 is a second existing user, and a
 * new registration is stored at index 4.
 */
package com.bm.rt.factorycheck;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.rt.factorycheck.activity.CompleteDataActivity;
import com.bm.rt.factorycheck.activity.ForgetPasswordActivity;
import com.bm.rt.factorycheck.activity.LoginActivity;
import com.bm.rt.factorycheck.activity.MainActivity;
import com.bm.rt.factorycheck.activity.PersonalInfoActivity;
import com.bm.rt.factorycheck.activity.QRCodeDetailActivity;
import com.bm.rt.factorycheck.activity.RegisterActivity;
import com.bm.rt.factorycheck.activity.RegisterSuccessActivity;
import com.bm.rt.factorycheck.activity.SplashActivity;
import com.bm.rt.factorycheck.activity.WebViewActivity;
import com.bm.rt.factorycheck.activity.WechatOfficialAccountsActivity;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.bean.Casuser;
import com.bm.rt.factorycheck.bean.User;
import com.bm.rt.factorycheck.utils.SharePreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs, through the app's own screens against the backend stand-in: login, register,
 * forgotten and changed passwords, completing the profile, the WeChat accounts, personal info.
 */
public class AccountTest extends AppTest {
    /** A phone in the certifier's records (factories 1001 and 1002) that has no account yet. */
    static final String NEW_PHONE = "13300133000";

    /**
     * Replaces the field's whole text; the id must belong to an EditText on that activity.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view and returns the toast it brings. */
    static String clickForToast(View v) throws Exception {
        // Clearing earlier toasts means the returned text can only come from this click.
        ShadowToast.reset();
        v.performClick();
        return toast();
    }

    /** The login screen, as a start after the guide has been seen opens it. */
    static LoginActivity login() {
        // With the guide flag stored as true, the login screen can be opened directly; setup runs
        // create, start and resume.
        SharePreferenceUtil.put(app(), "sp_guide_page", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types phone and password on the login screen and taps 登录. */
    static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_passwrod, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Asks for an SMS code on a register or password screen and types the code the server made. */
    static void sendCode(Activity a, String phone) throws Exception {
        TextView timer = a.findViewById(R.id.tv_TimerTv);
        if (!timer.isEnabled()) {
            // A sent code disables the button for 60 seconds, and idling 61 seconds lets the last
            // tick enable it again.
            idleFor(61000); // the countdown of the last code runs out first
        }
        assertTrue(timer.isEnabled());
        // Remembering the previous code lets the wait below tell a newly sent code from an older
        // one for the same phone.
        String old = server.lastSmsCode(phone);
        type(a, R.id.et_phone_number, phone);
        timer.performClick();
        // The code arrives after a request, so the test waits until the server holds a new code
        // for this phone.
        waitUntil(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(old));
        type(a, R.id.et_check_code, server.lastSmsCode(phone));
    }

    /** From the login screen to a filled-in register screen for phone, role 质量负责人. */
    static RegisterActivity registerScreen(String phone) throws Exception {
        login().findViewById(R.id.tv_register).performClick();
        RegisterActivity register = next(RegisterActivity.class);
        assertEquals("注册", register.getTitle().toString());
        // rb_one is the role button that the register test later expects to give user type 3.
        register.findViewById(R.id.rb_one).performClick();
        sendCode(register, phone);
        type(register, R.id.et_passwrod, "new123");
        return register;
    }

    static RecyclerView rows(Activity a, int id) throws Exception {
        final RecyclerView list = a.findViewById(id);
        // The list fills after a request, so wait for rows before laying it out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A fixed 480x4000 layout gives the few rows the tests read their view holders, so
        // findViewHolderForAdapterPosition does not return null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void loginOpensMainSavesTheLoginAndTheNextStartLogsInByItself() throws Exception {
        LoginActivity login = login();
        logIn(login, DEMO_PHONE, DEMO_PASSWORD);
        next(MainActivity.class);
        assertTrue(login.isFinishing());
        // A successful login saves the phone, password and login time; the default -2L makes the
        // time read back as a Long, and a positive value proves it was written.
        assertEquals(DEMO_PHONE, SharePreferenceUtil.get(app(), "username", ""));
        assertEquals(DEMO_PASSWORD, SharePreferenceUtil.get(app(), "password", ""));
        assertTrue((Long) SharePreferenceUtil.get(app(), "login_time", -2L) > 0);
        // The demo account is linked to two factories.
        assertEquals(2, MyApp.getInstance().getCurrentUser().factInfoList.size());

        // A new splash start with saved credentials skips the login screen and opens Main after
        // its 3-second wait.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(3000);
        next(MainActivity.class);

        login().findViewById(R.id.tv_goto_website).performClick();
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("官网", web.getTitle().toString());
        assertEquals("http://www.certification-portal.example",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void loginChecksItsFieldsInOrderAndShowsTheServersRefusal() throws Exception {
        LoginActivity login = login();
        View button = login.findViewById(R.id.btn_login);
        // Each click reports only the first check that fails: empty phone, malformed phone, empty
        // password, malformed password, then the server's refusal.
        assertEquals("手机号不能为空", clickForToast(button));
        // Ten digits fail the 11-digit phone rule.
        type(login, R.id.et_phone_number, "1380013800");
        assertEquals("请正确填写手机号码", clickForToast(button));
        type(login, R.id.et_phone_number, DEMO_PHONE);
        assertEquals("密码不能为空", clickForToast(button));
        // Three characters are below the six-character minimum.
        type(login, R.id.et_passwrod, "abc");
        assertEquals("密码格式不正确", clickForToast(button));
        type(login, R.id.et_passwrod, "wrong99");
        assertEquals("手机号或密码错误", clickForToast(button));
        // A refused login starts no activity and saves no username.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertEquals("", SharePreferenceUtil.get(app(), "username", ""));

        // a user the server marks as needing to complete the profile goes to the form, not Main
        server.data("core").getAsJsonArray("users").get(1).getAsJsonObject().addProperty("isChange", 1);
        // The flag is set on the stored user at index 1, whose phone and password are typed here;
        // the form receives that user's Casuser as an extra.
        logIn(login, "13900139000", "abc123");
        CompleteDataActivity complete = next(CompleteDataActivity.class);
        assertEquals("13900139000", ((Casuser) complete.getIntent().getSerializableExtra("casuser")).phone);
    }

    @Test
    public void registerSendsACodeAndCreatesTheAccountForTheChosenRole() throws Exception {
        RegisterActivity register = registerScreen(NEW_PHONE);
        TextView timer = register.findViewById(R.id.tv_TimerTv);
        assertFalse("no second code while counting down", timer.isEnabled());
        // Right after sendCode the timer reads 60s and is disabled, and one idle second later it
        // shows 59s.
        assertEquals("60s", timer.getText().toString());
        idleFor(1000);
        assertEquals("59s", timer.getText().toString());

        register.findViewById(R.id.tv_register_clause).performClick();
        WebViewActivity clause = next(WebViewActivity.class);
        assertEquals("注册条款", clause.getTitle().toString());
        WebView web = clause.findViewById(R.id.web_view);
        // The clause text arrives after a request and is loaded with loadDataWithBaseURL, so the
        // test waits for it.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>用户注册条款</h3>"));

        // Registering closes the register screen and hands the new Casuser to the profile form.
        register.findViewById(R.id.btn_resigter).performClick();
        CompleteDataActivity complete = next(CompleteDataActivity.class);
        assertTrue(register.isFinishing());
        Casuser casuser = (Casuser) complete.getIntent().getSerializableExtra("casuser");
        assertEquals(NEW_PHONE, casuser.phone);
        assertEquals(3, casuser.uesr_type);
        // The fifth stored user is the new account, with the typed password and the userId the app
        // received.
        JsonObject stored = server.data("core").getAsJsonArray("users").get(4).getAsJsonObject();
        assertEquals(NEW_PHONE, stored.get("phone").getAsString());
        assertEquals(casuser.userId, stored.get("userId").getAsInt());
        assertEquals("new123", stored.get("password").getAsString());
    }

    @Test
    public void registerRefusesAWrongOrMissingCodeAndAKnownPhoneAndSendsAnUnknownPhoneToTheCertifier() throws Exception {
        RegisterActivity register = registerScreen(NEW_PHONE);
        View button = register.findViewById(R.id.btn_resigter);
        // Codes are checked in order: first an empty code, then a code that does not match the
        // phone.
        type(register, R.id.et_check_code, "");
        assertEquals("验证码不能为空", clickForToast(button));
        type(register, R.id.et_check_code, "x" + server.lastSmsCode(NEW_PHONE));
        assertEquals("验证码错误", clickForToast(button));
        // a code sent to one phone does not register another
        type(register, R.id.et_phone_number, "13500135000");
        type(register, R.id.et_check_code, server.lastSmsCode(NEW_PHONE));
        assertEquals("验证码错误", clickForToast(button));
        // None of the refused attempts added a user, so four are still stored.
        assertEquals(4, server.data("core").getAsJsonArray("users").size());

        // A valid code for a phone that is already registered is refused.
        sendCode(register, DEMO_PHONE);
        assertEquals("该手机号已注册", clickForToast(button));

        // status 2: a phone the certifier's records don't hold
        sendCode(register, "13100131000");
        // Resetting here lets the null-toast check below prove that this outcome shows only a
        // dialog.
        ShadowToast.reset();
        button.performClick();
        // dialog_content, not the progress dialog shown while the request runs
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("质量负责人"));
        // Status 2 also clears the phone, code and password fields.
        assertEquals("", text(register, R.id.et_phone_number));
        assertEquals("", text(register, R.id.et_check_code));
        assertEquals("", text(register, R.id.et_passwrod));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The dialog's phone link dials the certifier, and tapping its content opens the
        // certifier's website and closes the dialog.
        dialog.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01055501234", dial.getDataString());
        dialog.findViewById(R.id.tv_content).performClick();
        Intent site = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.certification-portal.example/www/chinese/index.shtml", site.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forgottenPasswordIsReplacedAndOnlyTheNewOneLogsIn() throws Exception {
        LoginActivity login = login();
        login.findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        assertEquals("忘记密码", forget.getTitle().toString());
        sendCode(forget, DEMO_PHONE);
        type(forget, R.id.et_passwrod, "fresh456");
        // With a fresh code and a new password, confirm reports success and closes the screen.
        assertEquals("修改成功", clickForToast(forget.findViewById(R.id.btn_confirm)));
        assertTrue(forget.isFinishing());

        // Back on the login screen, which is still open, the old password is refused and only the
        // new one reaches Main.
        ShadowToast.reset();
        logIn(login, DEMO_PHONE, DEMO_PASSWORD);
        assertEquals("手机号或密码错误", toast());
        logIn(login, DEMO_PHONE, "fresh456");
        next(MainActivity.class);
    }

    /** From the user centre tab to the personal info screen. */
    static PersonalInfoActivity personalInfo() throws Exception {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.rb_user_center).performClick();
        // The short idle lets the tab switch settle before rl_five is clicked.
        idleFor(100);
        main.findViewById(R.id.rl_five).performClick();
        return next(PersonalInfoActivity.class);
    }

    @Test
    public void changePasswordFromPersonalInfoIsForTheLoggedInAccountOnly() throws Exception {
        PersonalInfoActivity info = personalInfo();
        info.findViewById(R.id.rl_modify_password).performClick();
        ForgetPasswordActivity change = next(ForgetPasswordActivity.class);
        assertEquals("修改密码", change.getTitle().toString());
        View button = change.findViewById(R.id.btn_confirm);
        // A correct code for a different existing phone is still refused on the change-password
        // screen.
        sendCode(change, "13900139000");
        type(change, R.id.et_passwrod, "fresh456");
        assertEquals("手机号与当前账号不符", clickForToast(button));
        sendCode(change, DEMO_PHONE);
        assertEquals("修改成功", clickForToast(button));
        // Only the first stored user's password changes; the second user keeps the original one.
        JsonObject users = server.data("core").getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("fresh456", users.get("password").getAsString());
        assertEquals("abc123", server.data("core").getAsJsonArray("users").get(1).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void completingTheProfileLinksTheTickedFactoriesAndShowsTheSubCentresPhone() throws Exception {
        registerScreen(NEW_PHONE).findViewById(R.id.btn_resigter).performClick();
        CompleteDataActivity complete = next(CompleteDataActivity.class);
        assertEquals("完善个人资料", complete.getTitle().toString());
        // The disclaimer and the factory list load separately, so the test waits for each.
        waitUntil(() -> text(complete, R.id.tv_content).startsWith("免责声明"));
        RecyclerView list = rows(complete, R.id.recycler_view);
        // The new phone is recorded for two factories, shown as two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View row2 = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("华兴电器（苏州）有限公司", ((TextView) row2.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("江苏省苏州市工业园区星湖街328号", ((TextView) row2.findViewById(R.id.tv_address)).getText().toString());

        View confirm = complete.findViewById(R.id.btn_confirm);
        // Checks run in order: name, then email format, then at least one ticked factory.
        assertEquals("请填写姓名!", clickForToast(confirm));
        type(complete, R.id.et_realname, "陈新");
        type(complete, R.id.et_email, "chen@");
        assertEquals("邮箱格式不正确!", clickForToast(confirm));
        type(complete, R.id.et_email, "xin.chen@huaxing.com");
        assertEquals("请选择工厂", clickForToast(confirm));
        ((CheckBox) row2.findViewById(R.id.checkbox)).performClick();
        type(complete, R.id.et_zuoji, "021-55509999");
        // Only the second row is ticked, so the saved user ends up linked to factory 1002 alone,
        // as checked once Main opens.
        confirm.performClick();

        RegisterSuccessActivity success = next(RegisterSuccessActivity.class);
        assertEquals("注册成功", success.getTitle().toString());
        // The success screen shows the sub-centre's phone once it has been fetched.
        waitUntil(() -> text(success, R.id.tv_number).equals("电话：021-55505678"));
        JsonObject stored = server.data("core").getAsJsonArray("users").get(4).getAsJsonObject();
        assertEquals("陈新", stored.get("realname").getAsString());
        assertEquals("021-55509999", stored.get("tel").getAsString());
        // After the profile is completed, isChange is stored as 0.
        assertEquals(0, stored.get("isChange").getAsInt());

        success.findViewById(R.id.tv_wechat_official_accounts).performClick();
        next(WechatOfficialAccountsActivity.class);
        // tv_right on the success screen goes on to Main, whose current user carries the completed
        // profile.
        success.findViewById(R.id.tv_right).performClick();
        next(MainActivity.class);
        User user = MyApp.getInstance().getCurrentUser();
        assertEquals(1, user.factInfoList.size());
        assertEquals("1002", user.currentFactory.FACT_ID);
        assertEquals("陈新", user.casuser.realname);
    }

    @Test
    public void wechatAccountsShowTheQrCodesAndTheTappedOneIsShownLargeAndSaved() throws Exception {
        // the home tile 分中心微信号 (module "gege") opens the list
        server.data("core").getAsJsonArray("users").get(0).getAsJsonObject().addProperty("modules", "gege");
        // modules is set before the start, so the logged-in user the app loads includes the tile.
        MainActivity main = startLoggedIn();
        RecyclerView tiles = rows(main, R.id.recyclerView_action);
        View tile = null;
        // Checks every tile for the matching name; the last match is kept, and if none matches the
        // assertion below fails.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View v = tiles.findViewHolderForAdapterPosition(i).itemView;
            if ("分中心微信号".equals(((TextView) v.findViewById(R.id.tv_action_name)).getText().toString())) {
                tile = v;
            }
        }
        assertNotNull(tile);
        tile.performClick();
        WechatOfficialAccountsActivity accounts = next(WechatOfficialAccountsActivity.class);
        assertEquals("分中心微信号一览表", accounts.getTitle().toString());
        RecyclerView list = rows(accounts, R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 is the second account, and its first child shows the centre's name.
        assertEquals("北京分中心", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        final ImageView small = row.findViewById(R.id.iv_img);
        waitUntil(() -> small.getDrawable() != null);

        row.performClick();
        QRCodeDetailActivity detail = next(QRCodeDetailActivity.class);
        // The row passes its image name as the url extra.
        assertEquals("qr_bj.png", detail.getIntent().getStringExtra("url"));
        final ImageView big = detail.findViewById(R.id.iv_qrcode);
        // The test waits for a loaded BitmapDrawable, not for any drawable at all.
        waitUntil(() -> big.getDrawable() instanceof BitmapDrawable);

        // A long press opens the save dialog, and cancel closes it without saving.
        big.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        big.performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        // The expected file is in the public Pictures directory.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "qrcode_2.png");
        assertTrue(clickForToast(dialog.findViewById(R.id.btn_save)).startsWith("已保存到"));
        assertFalse(dialog.isShowing());
        // A non-empty file shows the image was written.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void personalInfoShowsTheUsersValuesAndSavesTheEditsKeepingBlankOnes() throws Exception {
        PersonalInfoActivity info = personalInfo();
        assertEquals("个人资料", info.getTitle().toString());
        // Current values are shown as hints, not as text, so fields left alone stay empty.
        assertEquals("张伟", ((EditText) info.findViewById(R.id.et_realname)).getHint().toString());
        assertEquals("zhangwei@huaxing.example", ((EditText) info.findViewById(R.id.et_email)).getHint().toString());
        View realnameRow = (View) info.findViewById(R.id.et_realname).getParent();
        // The phone is read by position: the second row under the realname row's parent, then that
        // row's second child.
        ViewGroup phoneRow = (ViewGroup) ((ViewGroup) realnameRow.getParent()).getChildAt(1);
        assertEquals(DEMO_PHONE, ((TextView) phoneRow.getChildAt(1)).getText().toString());
        type(info, R.id.et_qq, "20002002");
        type(info, R.id.et_email, "zw@");
        assertEquals("邮箱格式不正确!", clickForToast(info.findViewById(R.id.tv_right)));
        type(info, R.id.et_email, "zhang.wei-1@huaxing.com");
        // Once the email is fixed, saving succeeds and closes the screen.
        assertEquals("修改成功!", clickForToast(info.findViewById(R.id.tv_right)));
        assertTrue(info.isFinishing());

        JsonObject stored = server.data("core").getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("20002002", stored.get("qqNo").getAsString());
        assertEquals("zhang.wei-1@huaxing.com", stored.get("email").getAsString());
        // Fields left blank keep their stored values; only the QQ number and email change, both on
        // the server and in the app's current user.
        assertEquals("张伟", stored.get("realname").getAsString());
        assertEquals("010-55502001", stored.get("tel").getAsString());
        Casuser user = MyApp.getInstance().getCurrentUser().casuser;
        assertEquals("20002002", user.qqNo);
        assertEquals("张伟", user.realname);
    }
}

/*
 * Follows the screens opened from the user centre, the home tiles and the company tab: the message
 * list with swipe and ticked deletion, message details and their jump buttons, surveys with their
 * preface and answers, certification classes, the about and version pages, and the external
 * quality feedback chain down to the contact dialog. Each test starts logged in and moves from one
 * started activity to the next through next(), checking both what is on screen and what the
 * inherited server now holds. The tall screen qualifier on the class lets each list lay out its
 * rows at once, so row() can reach a position after rows() has waited one frame. Tests that scroll
 * add records to the server first, so rows are recycled, and then check that ticks and answers
 * stay with their own items.
 */
package com.bm.rt.factorycheck;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.rt.factorycheck.activity.AboutUsActivity;
import com.bm.rt.factorycheck.activity.CertificateInfoActivity;
import com.bm.rt.factorycheck.activity.CertificationClassActivity;
import com.bm.rt.factorycheck.activity.ExteranlQualityFeedback1Activity;
import com.bm.rt.factorycheck.activity.ExteranlQualityFeedback2Activity;
import com.bm.rt.factorycheck.activity.ExteranlQualityFeedbackActivity;
import com.bm.rt.factorycheck.activity.HandlingProceduresActivity;
import com.bm.rt.factorycheck.activity.MainActivity;
import com.bm.rt.factorycheck.activity.ManyiduActivity;
import com.bm.rt.factorycheck.activity.MessageDetailActivity;
import com.bm.rt.factorycheck.activity.MessageNotificationActivity;
import com.bm.rt.factorycheck.activity.ProcessingSchemeAcitivty;
import com.bm.rt.factorycheck.activity.SatisfactionSurveyActivity;
import com.bm.rt.factorycheck.activity.SatisfactionSurveyTwoActivity;
import com.bm.rt.factorycheck.activity.VersionUpdateActivity;
import com.bm.rt.factorycheck.activity.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, satisfaction surveys, certification classes, about and version pages, and the external
 * quality feedback chain, each from the screen that opens it.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class MessageTest extends AppTest {

    /** Waits for the list's rows; the next frame lays them out (the screen is tall enough for all) and binds them. */
    static RecyclerView rows(Activity screen, int id) throws Exception {
        // Waits for an adapter with at least one item, then idles 100 ms so the list is laid out
        // and its rows bound; an empty list never meets the condition.
        final RecyclerView list = screen.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idleFor(100);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Gives a NullPointerException if the position has not been laid out, so callers scroll to
        // it or rely on the tall screen first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page at url, as the web view gets it (it escapes what a URL can't hold). */
    static String page(String url) throws Exception {
        URL u = new URL(url);
        // The multi-argument URI constructor quotes characters that are illegal in the path and
        // query, and toASCIIString percent-encodes non-ASCII ones, as a browser would. A port of
        // -1 stays undefined, and the user-info and fragment are dropped.
        URI escaped = new URI(u.getProtocol(), null, u.getHost(), u.getPort(), u.getPath(), u.getQuery(), null);
        try (java.io.InputStream in = new URL(escaped.toASCIIString()).openStream()) {
            // The whole body is read and decoded as UTF-8 so that Chinese text on the page can be
            // matched.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The moduleIds the server keeps for the demo user. */
    static List<Integer> messageIds() {
        // Only messages whose phone equals DEMO_PHONE are counted, in the server's array order.
        List<Integer> ids = new ArrayList<>();
        // A JsonArray changed while it is being iterated throws ConcurrentModificationException,
        // so the loop holds the same monitor as the server.
        synchronized (server) {  // not while the server deletes some
            for (JsonElement e : server.data("message").getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (DEMO_PHONE.equals(m.get("phone").getAsString())) {
                    ids.add(m.get("moduleId").getAsInt());
                }
            }
        }
        return ids;
    }

    /** The server's message with this moduleId. */
    static JsonObject message(int moduleId) {
        // Unlike messageIds, this ignores the phone and takes no lock; it returns the first match,
        // or null if none.
        for (JsonElement e : server.data("message").getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("moduleId").getAsInt() == moduleId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void messagesSwipeDeleteOneAndDeleteTheTickedOnes() throws Exception {
        MessageNotificationActivity screen = fromUserCenter(startLoggedIn(), R.id.rl_three, MessageNotificationActivity.class);
        final RecyclerView list = rows(screen, R.id.recycler_view_message_notification);
        // The demo user starts with six messages, newest first.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("关于检查任务阶段变化提醒", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());

        // swipe the first row and tap its 删除
        SwipeMenuLayout swiped = (SwipeMenuLayout) row(list, 0);
        // Opens the first row's swipe menu and idles 1000 ms so the open animation can run.
        swiped.smoothOpenRightMenu();
        idleFor(1000);
        swiped.computeScroll(); // the frame that would draw the opened menu
        assertTrue(swiped.isRightMenuOpen());
        ((ViewGroup) swiped.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0).performClick();
        // Deleting through the swipe menu shows a toast, then the list and the server both drop to
        // five messages.
        assertEquals("删除成功", toast());
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(5, messageIds().size());

        // 全选 ticks every row; untick the first, delete the rest
        TextView right = screen.findViewById(R.id.tv_right);
        // tv_right toggles between 全选, which ticks every row and switches the text to 取消, and back
        // again.
        right.performClick();
        assertEquals("取消", right.getText().toString());
        idleFor(100);
        CheckBox first = row(list, 0).findViewById(R.id.checkbox);
        assertTrue(first.isChecked());
        // Unticking the first row leaves four ticked rows; deleting them leaves one message on the
        // server, the unticked row's moduleId 2. The list then returns to one row and the button
        // text to 全选.
        first.performClick();
        screen.findViewById(R.id.btn_delete).performClick();
        waitUntil(() -> messageIds().size() == 1);
        assertEquals(2, (int) messageIds().get(0));
        waitUntil(() -> "全选".equals(right.getText().toString()) && list.getAdapter().getItemCount() == 1);

        // nothing ticked: 删除 sends nothing
        right.performClick();
        // The single remaining row is ticked by 全选 and then unticked, so nothing is ticked.
        idleFor(100);
        ((CheckBox) row(list, 0).findViewById(R.id.checkbox)).performClick();
        // With nothing ticked, 删除 sends no request, so the server still holds one message.
        screen.findViewById(R.id.btn_delete).performClick();
        idleFor(100);
        assertEquals(1, messageIds().size());
    }

    @Test
    public void ticksStayWithTheirMessagesWhileTheListScrolls() throws Exception {
        // Adds 30 messages (ids 100 to 129) for the demo user, making 36 in all, so rows must
        // leave the screen and be reused while scrolling.
        JsonArray messages = server.data("message").getAsJsonArray("messages");
        for (int id = 100; id < 130; id++) {
            JsonObject m = new JsonObject();
            m.addProperty("moduleId", id);
            m.addProperty("phone", DEMO_PHONE);
            m.addProperty("moduleType", 4);
            m.addProperty("usedTime", "2026-01-01 08:00");
            m.addProperty("moduleText", "任务" + id);
            messages.add(m);
        }
        MessageNotificationActivity screen = fromUserCenter(startLoggedIn(), R.id.rl_three, MessageNotificationActivity.class);
        RecyclerView list = rows(screen, R.id.recycler_view_message_notification);
        // 全选 ticks all 36 rows, then the first row is unticked.
        screen.findViewById(R.id.tv_right).performClick();
        idleFor(100);
        ((CheckBox) row(list, 0).findViewById(R.id.checkbox)).performClick();
        // Scrolls 8000 pixels down and back up in 20 steps each, so the unticked row's view is
        // recycled for other messages and then rebound.
        for (int dy : new int[]{8000, -8000}) {  // rows leave the screen and are reused for others
            for (int k = 0; k < 20; k++) {
                list.scrollBy(0, dy / 20);
                idleFor(16);
            }
        }
        screen.findViewById(R.id.btn_delete).performClick();
        // Waits until the deletion reaches the server, then expects exactly one message left,
        // which shows the unticked state stayed with its message and not with a reused row view.
        waitUntil(() -> messageIds().size() < 36);
        assertEquals(1, messageIds().size());
    }

    /** Taps a message row (its content, under the swipe menu) and follows it to the detail. */
    static MessageDetailActivity openMessage(RecyclerView list, int position) throws Exception {
        ((ViewGroup) row(list, position).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0).performClick();
        // The row itself is a SwipeMenuLayout, so the click goes to the first child of its
        // swipe_content; next() then builds the detail screen.
        return next(MessageDetailActivity.class);
    }

    @Test
    public void readingAMessageMarksItReadAndTheUnreadCountsDrop() throws Exception {
        MainActivity main = startLoggedIn();
        // Tile 0 on home is 消息通知, and its badge starts at 3.
        RecyclerView tiles = rows(main, R.id.recyclerView_action);
        final TextView mark = row(tiles, 0).findViewById(R.id.tv_mark);
        assertEquals("3", mark.getText().toString());
        row(tiles, 0).performClick();
        RecyclerView list = rows(next(MessageNotificationActivity.class), R.id.recycler_view_message_notification);

        MessageDetailActivity detail = openMessage(list, 0);
        // Scoping the lookup to the parent of tv_desc reads the tv_title that sits next to the
        // message text.
        View content = (View) detail.findViewById(R.id.tv_desc).getParent();
        assertEquals("关于检查任务阶段变化提醒", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("任务A2026-0102已下达，请关注任务进度。", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
        // Opening the message sets isRead to 0 on the server for moduleId 1.
        waitUntil(() -> message(1).get("isRead").getAsInt() == 0);

        // Back on main, both the home tile's badge and the user centre's badge refetch and show 2.
        backTo(main);
        waitUntil(() -> "2".equals(((TextView) row(rows(main, R.id.recyclerView_action), 0).findViewById(R.id.tv_mark)).getText().toString()));
        ((RadioButton) main.findViewById(R.id.rb_user_center)).setChecked(true);
        idleFor(100);
        final TextView mark1 = main.findViewById(R.id.tv_mark1);
        waitUntil(() -> "2".equals(mark1.getText().toString()) && mark1.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theMessageButtonGoesWhereItsModuleTypeSays() throws Exception {
        MainActivity main = startLoggedIn();
        // newest first: positions 0-4 are moduleTypes 4, 5, 2, 3, 1
        int[][] routes = {{4, R.id.rb_company_info}, {0, R.id.rb_task_progress}, {1, R.id.rb_task_progress}};
        for (int[] route : routes) {
            MessageNotificationActivity screen = fromUserCenter(main, R.id.rl_three, MessageNotificationActivity.class);
            MessageDetailActivity detail = openMessage(rows(screen, R.id.recycler_view_message_notification), route[0]);
            detail.findViewById(R.id.tv_goto_check).performClick();
            final RadioButton tab = main.findViewById(route[1]);
            waitUntil(tab::isChecked);
            assertTrue(detail.isFinishing() && screen.isFinishing());
        }
        // type 3 opens the certificates; type 2 goes nowhere
        MessageNotificationActivity screen = fromUserCenter(main, R.id.rl_three, MessageNotificationActivity.class);
        // One list screen is reused for the last two messages: type 3 starts the certificate
        // screen and finishes the detail, while type 2 starts nothing and the detail stays open.
        RecyclerView list = rows(screen, R.id.recycler_view_message_notification);
        MessageDetailActivity detail = openMessage(list, 3);
        detail.findViewById(R.id.tv_goto_check).performClick();
        assertEquals(CertificateInfoActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
        detail = openMessage(list, 2);
        detail.findViewById(R.id.tv_goto_check).performClick();
        idleFor(100);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    /** The survey list from the user centre, then the row at position. */
    static SatisfactionSurveyActivity openSurvey(MainActivity main, int position) throws Exception {
        // Opens the survey list from the user centre's card_view_one, expects three surveys, taps
        // the row at position, and waits until the preface text has arrived.
        ManyiduActivity surveys = fromUserCenter(main, R.id.card_view_one, ManyiduActivity.class);
        RecyclerView list = rows(surveys, R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, position).findViewById(R.id.rl_root).performClick();
        final SatisfactionSurveyActivity survey = next(SatisfactionSurveyActivity.class);
        waitUntil(() -> ((TextView) survey.findViewById(R.id.tv_content)).length() > 0);
        return survey;
    }

    @Test
    public void aSurveyShowsItsPrefaceWithPicturesAndSendsTheAnswers() throws Exception {
        SatisfactionSurveyActivity survey = openSurvey(startLoggedIn(), 0);
        assertEquals("2026年度工厂检查满意度调查", survey.getTitle().toString());
        TextView preface = survey.findViewById(R.id.tv_content);
        assertTrue(preface.getText().toString().startsWith("尊敬的用户"));
        // The preface carries at least one ImageSpan; its drawable's bounds grow past zero once
        // the picture has loaded.
        final ImageSpan picture = ((Spanned) preface.getText()).getSpans(0, preface.length(), ImageSpan.class)[0];
        waitUntil(() -> picture.getDrawable().getBounds().width() > 0);

        // The begin button opens the questions screen, which lists the survey's three questions.
        survey.findViewById(R.id.btn_begin).performClick();
        SatisfactionSurveyTwoActivity questions = next(SatisfactionSurveyTwoActivity.class);
        RecyclerView list = rows(questions, R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1、您对检查组的工作态度有何评价？", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        String[] answers = {"很好", "无", "多沟通"};
        for (int i = 0; i < 3; i++) {
            ((EditText) row(list, i).findViewById(R.id.et_content)).setText(answers[i]);
            if (i == 1) { // not all answered: nothing is sent
                // At this point only the first two answers are filled in, so submit shows the
                // unfinished toast and the server's answers array stays empty.
                questions.findViewById(R.id.btn_submit).performClick();
                assertEquals("您有未完成的问题", toast());
                idleFor(100);
                assertEquals(0, server.data("message").getAsJsonArray("answers").size());
            }
        }
        // With all three answered, submit shows the success toast and finishes the screen. The
        // server receives the answers in question order, each paired with its QUESTION_ID,
        // together with satisfactionId 1.
        questions.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交成功！", toast());
        assertTrue(questions.isFinishing());
        JsonObject sent = server.data("message").getAsJsonArray("answers").get(0).getAsJsonObject();
        assertEquals("[{\"QUESTION_ID\":11,\"answer\":\"很好\"},{\"QUESTION_ID\":12,\"answer\":\"无\"},"
                + "{\"QUESTION_ID\":13,\"answer\":\"多沟通\"}]", sent.get("answers").toString());
        assertEquals("1", sent.get("satisfactionId").getAsString());
    }

    @Test
    public void answersStayWithTheirQuestionsWhileTheListScrolls() throws Exception {
        // Adds 26 questions (ids 14 to 39) to the first survey, making 29, so rows are recycled
        // while answering.
        JsonArray asked = server.data("message").getAsJsonArray("surveys").get(0).getAsJsonObject().getAsJsonArray("questions");
        for (int id = 14; id < 40; id++) {
            JsonObject q = new JsonObject();
            q.addProperty("QUESTION_ID", id);
            q.addProperty("QUESTION_IFON", "问题" + id);
            asked.add(q);
        }
        openSurvey(startLoggedIn(), 0).findViewById(R.id.btn_begin).performClick();
        SatisfactionSurveyTwoActivity questions = next(SatisfactionSurveyTwoActivity.class);
        RecyclerView list = rows(questions, R.id.recyclerView);
        // Each position is scrolled to before typing because row() needs a laid-out holder there.
        // The submitted answers must match their questions in order even though row views are
        // reused.
        for (int i = 0; i < asked.size(); i++) {  // answered one by one, scrolling down
            list.scrollToPosition(i);
            idleFor(16);
            ((EditText) row(list, i).findViewById(R.id.et_content)).setText("答" + i);
        }
        questions.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交成功！", toast());
        JsonArray sent = server.data("message").getAsJsonArray("answers").get(0).getAsJsonObject().getAsJsonArray("answers");
        for (int i = 0; i < asked.size(); i++) {
            assertEquals("答" + i, sent.get(i).getAsJsonObject().get("answer").getAsString());
        }
    }

    @Test
    public void aSurveyWithNoQuestionsSendsNothing() throws Exception {
        // With the first survey's questions emptied, submit sends nothing and the questions screen
        // stays open.
        server.data("message").getAsJsonArray("surveys").get(0).getAsJsonObject().add("questions", new JsonArray());
        openSurvey(startLoggedIn(), 0).findViewById(R.id.btn_begin).performClick();
        SatisfactionSurveyTwoActivity questions = next(SatisfactionSurveyTwoActivity.class);
        settle();
        questions.findViewById(R.id.btn_submit).performClick();
        idleFor(100);
        assertEquals(0, server.data("message").getAsJsonArray("answers").size());
        assertFalse(questions.isFinishing());
    }

    @Test
    public void aClosedSurveyOffersNoQuestionnaire() throws Exception {
        // The third survey shows the no-questionnaire text and hides the begin button.
        SatisfactionSurveyActivity survey = openSurvey(startLoggedIn(), 2);
        assertEquals("暂时没有相关的调查问卷", ((TextView) survey.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, survey.findViewById(R.id.btn_begin).getVisibility());
    }

    @Test
    public void anOnlineSurveyOpensItsPageInTheWebView() throws Exception {
        // The second survey's begin button opens the web view on a page built from the server's
        // base url and carrying userId, satisfactionId and satisfactionType. page() fetches that
        // url directly to check its content.
        SatisfactionSurveyActivity survey = openSurvey(startLoggedIn(), 1);
        survey.findViewById(R.id.btn_begin).performClick();
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("认证服务网上问卷", web.getTitle().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()) && url.endsWith("index.html?userId=1&satisfactionId=2&satisfactionType=1"));
        assertTrue(page(url).contains("您获取认证信息的主要渠道是？"));
    }

    @Test
    public void certificationClassesShowWithPicturesAndOpenTheirCoursePage() throws Exception {
        CertificationClassActivity screen = fromUserCenter(startLoggedIn(), R.id.rl_four, CertificationClassActivity.class);
        RecyclerView list = rows(screen, R.id.recyclerView);
        // Each of the three rows reads as one innerText line: 播放, the course title, then its
        // description.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("播放 强制性产品认证基础知识 介绍CCC认证的范围、流程与标志使用。", shadowOf(row(list, 0)).innerText());
        final View player = row(list, 0).findViewById(R.id.rl_player);
        // The player's background stops being a plain ColorDrawable once the cover picture has
        // loaded.
        waitUntil(() -> !(player.getBackground() instanceof ColorDrawable));

        // Tapping a row opens the course page in the web view; its url query begins with an mtime
        // parameter.
        row(list, 0).performClick();
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("认证课程", web.getTitle().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()) && url.contains("p3.html?mtime=1780275600000&"));
        assertTrue(page(url).contains("<h3>强制性产品认证基础知识</h3>"));
    }

    @Test
    public void aboutUsShowsTheServersPageAndVersionInfoTheAppsVersion() throws Exception {
        MainActivity main = startLoggedIn();
        // The about screen loads the server's page text through loadDataWithBaseURL rather than by
        // url, so the check reads the data handed to it.
        AboutUsActivity about = fromUserCenter(main, R.id.rl_eight, AboutUsActivity.class);
        final ShadowWebView web = shadowOf((WebView) about.findViewById(R.id.web_view));
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("服务电话：010-55501234"));

        VersionUpdateActivity version = fromUserCenter(main, R.id.rl_six, VersionUpdateActivity.class);
        // The expected version is read from the package manager, so the check follows the build's
        // versionName.
        String name = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        assertTrue(shadowOf(version.getWindow().getDecorView()).innerText().contains("当前版本：V" + name));
    }

    @Test
    public void theSchemesCheckButtonDoesNothingUntilTheSchemeHasCome() throws Exception {
        // The scheme screen is started offline with a source extra. It shows the network toast,
        // and its check button starts nothing because no scheme has arrived.
        offline();
        Intent intent = new Intent(app(), ProcessingSchemeAcitivty.class).putExtra("source", "164001");
        ProcessingSchemeAcitivty scheme = Robolectric.buildActivity(ProcessingSchemeAcitivty.class, intent).setup().get();
        assertEquals("网络不可用，请重试!", toast());
        scheme.findViewById(R.id.btn_check).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void externalQualityFeedbackFromSourceToTheTransactor() throws Exception {
        MainActivity main = startLoggedIn();
        ((RadioButton) main.findViewById(R.id.rb_company_info)).setChecked(true);
        idleFor(100);
        // On the company tab, rl_three opens the feedback source list with five sources.
        main.findViewById(R.id.rl_three).performClick();
        RecyclerView sources = rows(next(ExteranlQualityFeedback1Activity.class), R.id.recyclerView);
        assertEquals(5, sources.getAdapter().getItemCount());
        // factory 1001 has records from 164001 and 164003 only
        assertEquals(View.VISIBLE, ((ViewGroup) row(sources, 0)).getChildAt(1).getVisibility());
        // The second child of a source row is visible for sources that have records and hidden for
        // the rest.
        assertEquals(View.GONE, ((ViewGroup) row(sources, 1)).getChildAt(1).getVisibility());
        row(sources, 0).performClick();

        // The first source lists two certificate numbers, and the second one is picked.
        RecyclerView codes = rows(next(ExteranlQualityFeedback2Activity.class), R.id.recyclerView);
        assertEquals(2, codes.getAdapter().getItemCount());
        assertEquals("证书编号： 2015010701705003", shadowOf(row(codes, 1)).innerText());
        row(codes, 1).performClick();

        // Waits for the source name to arrive, then idles so the remaining fields are bound before
        // the problem number and description are read from the grandparent's innerText.
        final ExteranlQualityFeedbackActivity feedback = next(ExteranlQualityFeedbackActivity.class);
        final TextView source = feedback.findViewById(R.id.tv_source);
        waitUntil(() -> "国抽".equals(source.getText().toString()));
        idleFor(100);
        assertTrue(shadowOf((View) source.getParent().getParent()).innerText().contains("问题编号： GC2026-0416 问题描述： 输入功率和电流偏差超标。"));
        // The check button opens the handling scheme, which the screen loads into its web view
        // through loadDataWithBaseURL.
        feedback.findViewById(R.id.btn_check).performClick();

        ProcessingSchemeAcitivty scheme = next(ProcessingSchemeAcitivty.class);
        final ShadowWebView web = shadowOf((WebView) scheme.findViewById(R.id.web_view));
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<p>国抽不合格处理："));
        scheme.findViewById(R.id.btn_check).performClick();

        // The scheme's check button opens the four handling steps; tapping step 1's transactor
        // info shows a dialog with a contact name, landline and email, each with its label.
        RecyclerView steps = rows(next(HandlingProceduresActivity.class), R.id.recyclerView);
        assertEquals(4, steps.getAdapter().getItemCount());
        assertEquals("企业整改", ((TextView) row(steps, 1).findViewById(R.id.tv_title)).getText().toString());
        row(steps, 1).findViewById(R.id.tv_transactor_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("联系人:李娜", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("座机:13900139000", ((TextView) dialog.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals("邮箱:lina@huaxing.example", ((TextView) dialog.findViewById(R.id.tv_email)).getText().toString());
        // The tv_goto_login button dismisses the contact dialog.
        dialog.findViewById(R.id.tv_goto_login).performClick();
        assertFalse(dialog.isShowing());
    }
}

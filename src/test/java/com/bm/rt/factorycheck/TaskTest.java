/*
 * Drives the task progress tab, its side screens and the complaint and feedback forms through
 * their real views under Robolectric: tests click views, check radio buttons and tap RecyclerView
 * rows, then compare the shown texts, started intents, toasts and the records the app sent. Each
 * test first edits task records in server.data("task") through task(), which hands back the live
 * JsonObject, and afterwards reads that data's appraisals, complaints or feedbacks arrays. The
 * helpers build on each other: row() forces a tall layout so a row's holder exists, taskList() and
 * pick() go through TaskListActivity, and comeBack() replays the lifecycle so a picked result
 * arrives before the tab resumes.
 */
package com.bm.rt.factorycheck;

import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.rt.factorycheck.activity.ComplaintActivity;
import com.bm.rt.factorycheck.activity.ComplaintDetailActivity;
import com.bm.rt.factorycheck.activity.EvaluateActivity;
import com.bm.rt.factorycheck.activity.FactoryCheckDetailResultActivity;
import com.bm.rt.factorycheck.activity.FactoryContactsActivity;
import com.bm.rt.factorycheck.activity.MainActivity;
import com.bm.rt.factorycheck.activity.SampleDetectionDetailActivity;
import com.bm.rt.factorycheck.activity.SimpleCheckDetailResultActivity;
import com.bm.rt.factorycheck.activity.TaskListActivity;
import com.bm.rt.factorycheck.widget.DialogManger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task progress tab (tasks, timeline, picking a task, inspectors, samples, evaluation) and
 * the complaint and feedback forms, from the app's start against the stand-in.
 */
public class TaskTest extends AppTest {

    /** Logs in and opens the task progress tab (初始 shown first). */
    private static MainActivity taskTab() throws Exception {
        MainActivity main = startLoggedIn();
        ((RadioButton) main.findViewById(R.id.rb_task_progress)).setChecked(true);
        // Callers read tv_code and the timeline right after this returns, so the work queued by
        // switching tabs has to be run off first.
        settle();
        return main;
    }

    /** Lays the list out tall enough to hold every row and returns row i. */
    private static View row(RecyclerView list, int i) {
        // A RecyclerView only makes holders for rows it has laid out, so the list gets an exact
        // 1080 by 30000 pixel size; every row of these short lists then fits and gets a holder,
        // whatever the list's real height on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        // For a position with no holder, such as -1, the lookup gives null and the test stops here
        // with a NullPointerException.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static RecyclerView timeline(MainActivity main) {
        // The search is scoped to fl_task_content so the timeline's list is found rather than
        // another view with the same id elsewhere in the activity.
        return main.findViewById(R.id.fl_task_content).findViewById(R.id.recyclerView);
    }

    /** The timeline's texts, top row first. */
    private static List<String> timelineTexts(MainActivity main) {
        RecyclerView list = timeline(main);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are read in adapter order, so index 0 is the top row; the list is laid out
            // afresh for each row.
            out.add(((TextView) row(list, i).findViewById(R.id.tv_content)).getText().toString());
        }
        return out;
    }

    /** Leaves the main screen for another and comes back, as the system does (result first). */
    private static void comeBack(MainActivity main, Runnable result) throws Exception {
        Instrumentation ins = InstrumentationRegistry.getInstrumentation();
        // The steps follow the platform's order for an activity that is returning to the front:
        // pause and stop when it leaves, then restart, start, the result and finally resume.
        ins.callActivityOnPause(main);
        ins.callActivityOnStop(main);
        ins.callActivityOnRestart(main);
        ins.callActivityOnStart(main);
        // The result runs between onStart and onResume, where the platform delivers
        // onActivityResult, so whatever the tab does on resume already sees the picked task; null
        // is for returns that carry no result, as after an evaluation.
        if (result != null) {
            result.run();
        }
        ins.callActivityOnResume(main);
        settle();
    }

    /** The codes TaskListActivity lists, after tapping the shown code. */
    private static TaskListActivity taskList(MainActivity main, List<String> codes) throws Exception {
        // Tapping the shown task code opens the task list; idleFor(50) lets it load its rows
        // before they are read.
        main.findViewById(R.id.tv_code).performClick();
        TaskListActivity list = next(TaskListActivity.class);
        idleFor(50);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // The code is taken from the first child of each row, which has to be a TextView or
            // the cast fails.
            codes.add(((TextView) ((ViewGroup) row(rv, i)).getChildAt(0)).getText().toString());
        }
        return list;
    }

    /** Picks the task with that code in TaskListActivity and returns to the tab. */
    private static void pick(MainActivity main, String code) throws Exception {
        List<String> codes = new ArrayList<>();
        final TaskListActivity list = taskList(main, codes);
        // A code missing from the list gives index -1, which row() cannot resolve, so the test
        // stops here.
        row((RecyclerView) list.findViewById(R.id.recyclerView), codes.indexOf(code)).performClick();
        // Tapping a row has to close the list by itself; its result code and intent are then
        // handed to the main screen as the platform would.
        assertTrue(list.isFinishing());
        comeBack(main, () -> shadowOf(main).receiveResult(list.getIntent(),
                shadowOf(list).getResultCode(), shadowOf(list).getResultIntent()));
    }

    private static JsonObject task(String superviseId) {
        // Searches the tasks array in order and returns the first record with that superviseId, or
        // null; changes made to the returned object are changes to the server's data.
        for (JsonElement e : server.data("task").getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("superviseId").getAsString().equals(superviseId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void taskTabShowsTheTaskWithItsStageAndTimeline() throws Exception {
        MainActivity main = taskTab();
        assertEquals("任务编号：A2026-0101", text(main, R.id.tv_code));  // the first of the server's
        assertEquals("任务阶段：进行中", text(main, R.id.tv_status));
        // A2026-0101 has four timeline rows.
        assertEquals(4, timeline(main).getAdapter().getItemCount());

        // Switching to the 监督 category shows its first task, B2026-0201, which the later lines tie
        // to superviseId S2026103.
        main.findViewById(R.id.tv_supervision).performClick();
        settle();
        assertEquals("任务编号：B2026-0201", text(main, R.id.tv_code));
        assertEquals("任务阶段：工厂检查任务结束", text(main, R.id.tv_status));
        assertEquals(Arrays.asList("检查报告已批准", "现场检查完成，查看工厂检查结果", "检查组已确定", "任务已下达"),
                timelineTexts(main));
        // the row of type 1 opens the factory check result
        View check = row(timeline(main), 1).findViewById(R.id.tv_check);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals(View.GONE, row(timeline(main), 0).findViewById(R.id.tv_check).getVisibility());
        check.performClick();
        FactoryCheckDetailResultActivity result = next(FactoryCheckDetailResultActivity.class);
        assertEquals("S2026103", result.getIntent().getStringExtra("superviseId"));
        settle();
        RecyclerView items = result.findViewById(R.id.recyclerView);
        // The factory check result for that task lists two items.
        assertEquals(2, items.getAdapter().getItemCount());
    }

    @Test
    public void noTaskShowsTheNoTaskText() throws Exception {
        // Marking S2026101 as commented and S2026102 as flown leaves no 初始 task to show, so the
        // empty panel and 暂无 appear.
        task("S2026101").addProperty("isComment", 1);
        task("S2026102").addProperty("isFly", 1);
        MainActivity main = taskTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_no_task).getVisibility());
        assertEquals("贵企业尚无追踪的初始任务", text(main, R.id.tv_no_task));
        assertEquals("任务编号：暂无", text(main, R.id.tv_code));
    }

    @Test
    public void pickedTaskIsShownAndStaysAfterTheRefetch() throws Exception {
        MainActivity main = taskTab();
        pick(main, "A2026-0102");
        assertEquals("任务编号：A2026-0102", text(main, R.id.tv_code));
        assertEquals("任务阶段：待安排", text(main, R.id.tv_status));
        // A task that is still 待安排 has only the first timeline step.
        assertEquals(Collections.singletonList("任务已下达"), timelineTexts(main));
        pick(main, "A2026-0101");
        assertEquals("任务编号：A2026-0101", text(main, R.id.tv_code));
        // Picking back the first task shows its newest step at the top.
        assertEquals("样品检测完成，查看样品检测结果", timelineTexts(main).get(0));
        // its row of type 2 opens the picked task's sample check result
        row(timeline(main), 0).findViewById(R.id.tv_check).performClick();
        SimpleCheckDetailResultActivity result = next(SimpleCheckDetailResultActivity.class);
        assertEquals("S2026101", result.getIntent().getStringExtra("superviseId"));
        settle();
        // "1/2" is the first of two pages of sample results.
        assertEquals("1/2", text(result, R.id.tv_page_number));

        // The same timeline row is tapped again without refreshing the tab; the result screen
        // finds no sample verdict this time and shows its no-data view, so it reads the data anew
        // on each opening.
        task("S2026101").getAsJsonObject("verdict").remove("sample");
        row(timeline(main), 0).findViewById(R.id.tv_check).performClick();
        result = next(SimpleCheckDetailResultActivity.class);
        settle();
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void keptTasksAreTheUnflownUnevaluatedOnesFinishedFirstAllInServerOrder() throws Exception {
        // Setting isComment to 0 brings three older tasks back into the list; S2024102 is also
        // marked flown, so it stays out and only B2025-0412 and B2025-0413 join, in the places the
        // rule in the test's name gives.
        task("S2025102").addProperty("isComment", 0);
        task("S2025103").addProperty("isComment", 0);
        task("S2024102").addProperty("isComment", 0);
        task("S2024102").addProperty("isFly", 1);
        MainActivity main = taskTab();
        main.findViewById(R.id.tv_supervision).performClick();
        settle();
        List<String> codes = new ArrayList<>();
        taskList(main, codes);
        assertEquals(Arrays.asList("B2026-0201", "B2025-0412", "B2026-0202", "B2025-0413"), codes);
    }

    @Test
    public void stageTextFollowsStatusAndType() throws Exception {
        MainActivity main = taskTab();
        // Each case is {superviseStutas, assignState, expected stage}; inspect is run on the 初始
        // task S2026101 and trace on the 监督 task S2026103, and the two map the same codes
        // differently, e.g. 103005 with 104001 gives 进行中 in one and 工厂检查任务结束 in the other, while
        // 104003 gives 撤销 in both.
        String[][] inspect = {{"103001", "104001", "待安排"}, {"103002", "104001", "进行中"},
                {"103005", "104001", "进行中"}, {"103006", "104001", "进行中"}, {"103007", "104001", "工厂检查任务结束"},
                {"103008", "104001", "工厂检查任务结束"}, {"103004", "104002", "异常"}, {"103004", "104003", "撤销"}};
        String[][] trace = {{"103005", "104001", "工厂检查任务结束"}, {"103004", "104001", "进行中"},
                {"103006", "104001", "工厂检查任务结束"}, {"103001", "104001", "待安排"}, {"103002", "104003", "撤销"}};
        for (String[][] cases : new String[][][]{inspect, trace}) {
            // The arrays are compared by reference to tell which table is running, which picks the
            // task to edit and the tab to tap.
            JsonObject t = task(cases == inspect ? "S2026101" : "S2026103");
            for (String[] c : cases) {
                t.addProperty("superviseStutas", c[0]);
                t.addProperty("assignState", c[1]);
                // Tapping the category again after each edit makes the tab show the edited task.
                main.findViewById(cases == inspect ? R.id.tv_init : R.id.tv_supervision).performClick();
                settle();
                // substring(5) drops the five characters of "任务编号：", leaving the bare code.
                assertEquals(t.get("assiCode").getAsString(), text(main, R.id.tv_code).substring(5));
                assertEquals(c[0] + "/" + c[1], "任务阶段：" + c[2], text(main, R.id.tv_status));
                // The evaluate panel has to be shown exactly for the cases whose stage is 工厂检查任务结束
                // and hidden for all others.
                assertEquals(c[2].equals("工厂检查任务结束"), main.findViewById(R.id.rl_evaluate).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void checkGroupListsTheInspectorsAndDials() throws Exception {
        MainActivity main = taskTab();
        pick(main, "A2026-0101");
        main.findViewById(R.id.tv_check_group).performClick();
        FactoryContactsActivity contacts = next(FactoryContactsActivity.class);
        assertEquals("检查员详情", contacts.getTitle().toString());
        settle();
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        // The check group of A2026-0101 holds two inspectors.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        TextView mobile = first.findViewById(R.id.tv_mobile_phone);
        assertTrue(mobile.getText().toString().contains("13811110001"));
        mobile.performClick();
        // The dial intent is taken from the application's record of started activities.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13811110001", dial.getDataString());
    }

    @Test
    public void sampleTestingShowsTheTestHouseAndSamples() throws Exception {
        MainActivity main = taskTab();
        pick(main, "A2026-0101");
        main.findViewById(R.id.tv_sample_detection).performClick();
        SampleDetectionDetailActivity samples = next(SampleDetectionDetailActivity.class);
        idleFor(50);
        // The whole window is flattened into one string so the test house and contact can be found
        // wherever they sit; the string is the failure message as well.
        String all = texts(samples.getWindow().getDecorView());
        assertTrue(all, all.contains("国家电器产品质量检验检测中心"));
        assertTrue(all, all.contains("何明"));
        RecyclerView list = samples.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each sample row reads as its number and its verdict, one "|" after each text.
        assertEquals("2015010701705001|合格|", texts(row(list, 0)));
        assertEquals("2015010701705002|不合格|", texts(row(list, 1)));
    }

    private static String texts(View v) {
        // Any TextView, buttons and EditTexts included, gives its text followed by "|", so an
        // empty one still gives "|"; e.g. a row with texts 2015010701705001 and 合格 gives
        // "2015010701705001|合格|".
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        // Groups are walked depth first, children in index order; other views add nothing.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Opens EvaluateActivity from the comment dialog of the finished 监督 task. */
    private static EvaluateActivity evaluate(MainActivity main) throws Exception {
        main.findViewById(R.id.tv_supervision).performClick();
        settle();
        // With the finished B2026-0201 task shown, switching to 监督 opens the comment dialog held
        // by DialogManger; its tv_comment button leads to the evaluation.
        assertTrue(DialogManger.getInstance().mDialog.isShowing());
        DialogManger.getInstance().mDialog.findViewById(R.id.tv_comment).performClick();
        EvaluateActivity evaluate = next(EvaluateActivity.class);
        settle();
        assertEquals("任务编号：B2026-0201", text(evaluate, R.id.tv_number));
        return evaluate;
    }

    /** Gives person row i (1-based, after the header) these six ratings. */
    private static void rate(RecyclerView list, int i, int... stars) {
        int[] bars = {R.id.rating_bar_one, R.id.rating_bar_two, R.id.rating_bar_three,
                R.id.rating_bar_four, R.id.rating_bar_five, R.id.rating_bar_six};
        for (int k = 0; k < stars.length; k++) {
            ((ViewGroup) row(list, i).findViewById(bars[k])).getChildAt(stars[k] - 1).performClick();
        }
    }

    @Test
    public void evaluationIsSentAndTheTaskLeavesTheList() throws Exception {
        MainActivity main = taskTab();
        EvaluateActivity evaluate = evaluate(main);
        RecyclerView list = evaluate.findViewById(R.id.recyclerView);
        // Five rows: the header, three inspectors and the footer with the text box and submit
        // button.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("组长：孙浩", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        for (int i = 1; i <= 3; i++) {
            rate(list, i, 5, 5, 5, 5, 5, 5);
        }
        // Rating the sixth item 5 shows 满意 beside it.
        assertEquals("满意", ((TextView) row(list, 1).findViewById(R.id.tv_six)).getText().toString());
        View footer = row(list, 4);
        ((EditText) footer.findViewById(R.id.et_content)).setText("很好");
        // The counter shows the two characters typed out of 200.
        assertEquals("2/200", ((TextView) footer.findViewById(R.id.tv_text_number)).getText().toString());
        footer.findViewById(R.id.btn_submit).performClick();
        assertEquals("评价完成!", toast());
        assertTrue(evaluate.isFinishing());
        // One appraisal is saved with the footer text as otherText, and the task is marked
        // commented, which drops it from the kept tasks.
        JsonArray kept = server.data("task").getAsJsonArray("appraisals");
        assertEquals(1, kept.size());
        assertEquals("很好", kept.get(0).getAsJsonObject().get("otherText").getAsString());
        assertEquals(1, task("S2026103").get("isComment").getAsInt());

        // After returning with no result, the tab shows the next 监督 task, B2026-0202, in place of
        // the evaluated one.
        comeBack(main, null);
        assertEquals("任务编号：B2026-0202", text(main, R.id.tv_code));
    }

    @Test
    public void appraiseInfoHoldsEachPersonsRatingsAndAnUnratedItemStopsTheSubmit() throws Exception {
        EvaluateActivity evaluate = evaluate(taskTab());
        RecyclerView list = evaluate.findViewById(R.id.recyclerView);
        rate(list, 1, 1, 2, 3, 4, 5, 1);
        rate(list, 2, 5, 4, 3, 2, 1, 5);
        // The third inspector gets five ratings only, leaving the sixth empty.
        rate(list, 3, 3, 3, 3, 3, 3);
        ((RadioButton) row(list, 2).findViewById(R.id.rb_no)).setChecked(true);
        row(list, 4).findViewById(R.id.btn_submit).performClick();
        // One empty rating is enough to block the submit: nothing reaches the server and the
        // screen stays open.
        assertEquals("请补全评价内容", toast());
        assertFalse(evaluate.isFinishing());
        assertEquals(0, server.data("task").getAsJsonArray("appraisals").size());

        rate(list, 3, 3, 3, 3, 3, 3, 4);
        row(list, 4).findViewById(R.id.btn_submit).performClick();
        assertEquals("评价完成!", toast());
        JsonObject kept = server.data("task").getAsJsonArray("appraisals").get(0).getAsJsonObject();
        // Each person gives code, the six ratings, 1 or 0 for the yes or no choice (吴芳 was set to
        // no), name, and a last field that is 1 only for 孙浩, the row shown as 组长; persons are
        // joined by ";" in row order.
        assertEquals("C03,1,2,3,4,5,1,1,孙浩,1;C04,5,4,3,2,1,5,0,吴芳,0;C02,3,3,3,3,3,4,1,陈静,0",
                kept.get("appraiseInfo").getAsString());
        assertEquals("2", kept.get("appraiseType").getAsString());
        assertEquals("B2026-0201", kept.get("supervisenum").getAsString());
    }

    @Test
    public void aRecycledRowShowsItsOwnPersonsRatingsAndChoice() throws Exception {
        JsonArray persons = task("S2026103").getAsJsonObject("group").getAsJsonArray("person");
        // Adding person 1's entry 17 more times gives 20 inspectors, more rows than fit on a phone
        // screen, so holders get reused as the list scrolls.
        for (int i = 0; i < 17; i++) {
            persons.add(persons.get(1));
        }
        EvaluateActivity evaluate = evaluate(taskTab());
        RecyclerView list = evaluate.findViewById(R.id.recyclerView);
        View first = CompanyTest.row(list, 1);  // a phone screen's rows, recycled as it scrolls
        ((ViewGroup) first.findViewById(R.id.rating_bar_one)).getChildAt(4).performClick();
        ((RadioButton) first.findViewById(R.id.rb_no)).setChecked(true);
        for (int i = 2; i <= 20; i++) {
            View row = CompanyTest.row(list, i);
            // Rows 2 to 20 have to show no rating and the default yes, not what was set on row 1
            // in a reused holder.
            assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_one).getVisibility());
            assertTrue(((RadioButton) row.findViewById(R.id.rb_yes)).isChecked());
        }
        first = CompanyTest.row(list, 1);
        // Back at row 1, its five-star rating and its no choice must be shown again.
        assertEquals("满意", ((TextView) first.findViewById(R.id.tv_one)).getText().toString());
        assertTrue(((RadioButton) first.findViewById(R.id.rb_no)).isChecked());
    }

    @Test
    public void anEvaluationWithNoInspectorsReachesTheServer() throws Exception {
        task("S2026103").getAsJsonObject("group").add("person", new JsonArray());
        EvaluateActivity evaluate = evaluate(taskTab());
        RecyclerView list = evaluate.findViewById(R.id.recyclerView);
        // With no inspectors only the header and the footer remain, so the submit button is in row
        // 1.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).findViewById(R.id.btn_submit).performClick();
        assertEquals("评价内容有误", toast());  // the server's answer to no ratings
    }

    @Test
    public void complaintFromTheTabIsSentWithItsType() throws Exception {
        MainActivity main = startLoggedIn();
        ((RadioButton) main.findViewById(R.id.rb_search_system)).setChecked(true);
        idleFor(100);
        main.findViewById(R.id.rl_one).performClick();
        ComplaintDetailActivity detail = next(ComplaintDetailActivity.class);
        assertEquals("关于检查员服务态度", detail.getTitle().toString());
        ((EditText) detail.findViewById(R.id.et_edittext)).setText("态度生硬");
        // The counter shows the four characters typed out of 200.
        assertEquals("4/200", text(detail, R.id.tv_count));
        detail.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交成功", toast());
        assertTrue(detail.isFinishing());
        JsonObject kept = server.data("task").getAsJsonArray("complaints").get(0).getAsJsonObject();
        // The first complaint row sends the type taidu along with the typed text.
        assertEquals("taidu", kept.get("complainType").getAsString());
        assertEquals("态度生硬", kept.get("complainText").getAsString());
    }

    @Test
    public void eachComplaintTitleFromTheUserCentreSendsItsType() throws Exception {
        MainActivity main = startLoggedIn();
        ComplaintActivity complaint = fromUserCenter(main, R.id.rl_two, ComplaintActivity.class);
        // rows[i] and types[i] go together: the i-th complaint title has to send the i-th type.
        int[] rows = {R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five};
        String[] types = {"taidu", "guifan", "nengli", "suzhi", "qita"};
        for (int i = 0; i < rows.length; i++) {
            complaint.findViewById(rows[i]).performClick();
            ComplaintDetailActivity detail = next(ComplaintDetailActivity.class);
            ((EditText) detail.findViewById(R.id.et_edittext)).setText("意见" + i);
            detail.findViewById(R.id.btn_submit).performClick();
            // The screen closes only once the send is done, so the loop waits for that before
            // reading the record.
            waitUntil(detail::isFinishing);
            // Each submission appends one complaint, so the i-th pass reads record i.
            JsonObject kept = server.data("task").getAsJsonArray("complaints").get(i).getAsJsonObject();
            assertEquals(detail.getTitle().toString(), types[i], kept.get("complainType").getAsString());
        }
    }

    @Test
    public void feedbackFromTheUserCentreIsSent() throws Exception {
        MainActivity main = startLoggedIn();
        ComplaintDetailActivity detail = fromUserCenter(main, R.id.rl_seven, ComplaintDetailActivity.class);
        assertEquals("意见反馈", detail.getTitle().toString());
        detail.findViewById(R.id.btn_submit).performClick();
        // An empty text is refused with a toast and nothing is sent.
        assertEquals("内容不能为空", toast());
        ((EditText) detail.findViewById(R.id.et_edittext)).setText("希望增加夜间模式");
        detail.findViewById(R.id.btn_submit).performClick();
        waitUntil(detail::isFinishing);
        JsonObject kept = server.data("task").getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", kept.get("feedbackText").getAsString());
        // The feedback carries DEMO_PHONE as its phone and goes only to the feedbacks array, never
        // to complaints.
        assertEquals(DEMO_PHONE, kept.get("phone").getAsString());
        assertEquals(0, server.data("task").getAsJsonArray("complaints").size());
    }
}

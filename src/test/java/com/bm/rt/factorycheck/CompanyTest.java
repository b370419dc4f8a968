/*
 * Exercises the company tab's screens on Robolectric against the BackendServer that AppTest
 * starts. Most tests log in through startLoggedIn, open a company tab row, and follow each started
 * screen with next(). They call settle() before reading views so answers have been shown. The
 * helpers lay RecyclerViews out at a fixed 1080 by 1920 size so rows can be read. They also edit
 * the server's JSON in place (task, keepYears, addChecks) before the app fetches. Paging is
 * checked with BGARefreshLayout pulls, some made while the backend is offline and then resumed
 * once it is back.
 */
package com.bm.rt.factorycheck;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.rt.factorycheck.activity.CertificateInfoActivity;
import com.bm.rt.factorycheck.activity.CheckGroupActivity;
import com.bm.rt.factorycheck.activity.CheckRecordInfoActivity;
import com.bm.rt.factorycheck.activity.CompanyInfoActivity;
import com.bm.rt.factorycheck.activity.FactoryCheckDetailResultActivity;
import com.bm.rt.factorycheck.activity.FactoryCheckResultActivity;
import com.bm.rt.factorycheck.activity.FactoryContactsActivity;
import com.bm.rt.factorycheck.activity.HistoryCheckDetailActivity;
import com.bm.rt.factorycheck.activity.HistoryCheckTaskActivity;
import com.bm.rt.factorycheck.activity.MainActivity;
import com.bm.rt.factorycheck.activity.ProductInfoActivity;
import com.bm.rt.factorycheck.activity.RecordInfoActivity;
import com.bm.rt.factorycheck.activity.SearchActivity;
import com.bm.rt.factorycheck.activity.SimpleCheckDetailResultActivity;
import com.bm.rt.factorycheck.activity.TaskExecuteInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company tab's records: certificates and their search and pages, the factory's contacts, past
 * checks and their pages, against the backend stand-in.
 */
public class CompanyTest extends AppTest {
    /**
     * Returns the main screen after login with the company radio button checked. The 100 ms idle
     * lets the tab switch show the rows that tests click, such as rl_one to rl_four.
     */
    static MainActivity companyTab() throws Exception {
        MainActivity main = startLoggedIn();
        ((RadioButton) main.findViewById(R.id.rb_company_info)).setChecked(true);
        idleFor(100);
        return main;
    }

    /** Lays the list out as a phone screen with row i in view, and returns that row. */
    static View row(RecyclerView rv, int i) {
        // scrollToPosition only records the target, and the measure and layout below then bind the
        // rows around it. If row i is still not laid out, findViewHolderForAdapterPosition returns
        // null and the next line throws NullPointerException.
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int count(RecyclerView rv) {
        // Returns -1 before an adapter is set, so polls like count(rv) >= 40 stay false instead of
        // throwing, and codes() returns an empty list.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static List<String> codes(RecyclerView rv) {
        // Lays out each row in turn to read its tv_two text. count() is checked again on every
        // pass.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) {
            out.add(text(row(rv, i), R.id.tv_two));
        }
        return out;
    }

    static JsonObject task(String superviseId) {
        // Searches linearly by superviseId and returns the element found in that array. Tests call
        // addProperty on it to change a task before the app asks for it. An unknown id throws
        // AssertionError carrying the id.
        for (Object o : server.data("task").getAsJsonArray("tasks")) {
            JsonObject t = (JsonObject) o;
            if (t.get("superviseId").getAsString().equals(superviseId)) {
                return t;
            }
        }
        throw new AssertionError(superviseId);
    }

    /** Keeps in the stand-in only the demo factory's tasks of the given years. */
    static void keepYears(String... years) {
        // Walks backwards so remove(i) never shifts an index not yet visited. Only tasks with
        // factId 1001 are removed. Calling it with no years removes every task of that factory,
        // and keepYears("2025") leaves supervision codes B2025-0412 and B2025-0413.
        JsonArray tasks = server.data("task").getAsJsonArray("tasks");
        for (int i = tasks.size() - 1; i >= 0; i--) {
            JsonObject t = tasks.get(i).getAsJsonObject();
            if (t.get("factId").getAsString().equals("1001") && !Arrays.asList(years).contains(t.get("year").getAsString())) {
                tasks.remove(i);
            }
        }
    }

    static CertificateInfoActivity certificates() throws Exception {
        // rl_four opens the certificate list, and settle() waits for its first page of 20.
        companyTab().findViewById(R.id.rl_four).performClick();
        CertificateInfoActivity a = next(CertificateInfoActivity.class);
        settle();
        return a;
    }

    @Test
    public void certificatesPageOnAndOpenTheirDetails() throws Exception {
        CertificateInfoActivity a = certificates();
        final RecyclerView rv = a.findViewById(R.id.recyclerView);
        final BGARefreshLayout bga = a.findViewById(R.id.bga_refresh);
        // A page holds 20 rows, so row 20 is the first row of page 2, with number ending 021.
        assertEquals(20, count(rv));
        bga.beginLoadingMore();
        // page 2 comes below page 1 (the list's scroll to its end may then fetch page 3 as well)
        waitUntil(() -> count(rv) >= 40);
        assertEquals("2015010701705001", text(row(rv, 0), R.id.tv_cred_number));
        assertEquals("2015010701705021", text(row(rv, 20), R.id.tv_cred_number));

        // Tapping a row expands its ll_detail. The row is fetched again after the tap so the
        // assertions read the rebound view, and a second tap collapses it.
        View first = row(rv, 0);
        assertEquals(View.GONE, first.findViewById(R.id.ll_detail).getVisibility());
        first.performClick();
        first = row(rv, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_detail).getVisibility());
        assertEquals("华兴电器（北京）有限公司", text(first, R.id.tv_proposer_name));
        first.performClick();
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.ll_detail).getVisibility());

        // Idles 400 ms per try until the load-more footer has ended, so the refresh below starts
        // from an idle list.
        waitUntil(() -> {
            idleFor(400);
            return !bga.isLoadingMore();
        });
        // A refresh replaces the list with page 1 alone, giving 20 rows again.
        bga.beginRefreshing();
        waitUntil(() -> count(rv) == 20);
        assertEquals("2015010701705001", text(row(rv, 0), R.id.tv_cred_number));

        // no network: each pull ends its spinner, and the next pull asks for the page that failed
        settle();
        // With the backend down, the refresh shows a toast and returns its status to IDLE instead
        // of spinning on.
        offline();
        bga.beginRefreshing();
        settle();
        assertEquals("网络不可用，请重试!", toast());
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, bga.getCurrentRefreshStatus());
        online();
        failedLoadMore(bga);
        // After failedLoadMore, this pull must bring page 2 again, so row 20 ends in 021. Skipping
        // to page 3 would put a different number there.
        bga.beginLoadingMore();
        waitUntil(() -> count(rv) >= 40);
        assertEquals("2015010701705021", text(row(rv, 20), R.id.tv_cred_number));
    }

    @Test
    public void certificatePagesShowHolderProductAndDates() throws Exception {
        // Empties the first certificate's email so the company screen's tv_email shows "/"
        // (checked below).
        server.data("company").getAsJsonArray("certificates").get(0).getAsJsonObject().addProperty("cfactEmail", "");
        RecyclerView rv = certificates().findViewById(R.id.recyclerView);
        row(rv, 0).performClick();
        // Holds the expanded row. Its three links are tapped in turn, and earlier screens are not
        // finished, so the links stay clickable.
        View first = row(rv, 0);

        first.findViewById(R.id.tv_company_info).performClick();
        CompanyInfoActivity company = next(CompanyInfoActivity.class);
        settle();
        assertEquals("华兴电器（北京）有限公司", text(company, R.id.tv_name));
        assertEquals("北京市大兴区经济开发区科苑路18号", text(company, R.id.tv_detail_address_1));
        assertEquals("13900139000", text(company, R.id.tv_phone));
        assertEquals("/", text(company, R.id.tv_email));
        TextView address = company.findViewById(R.id.tv_address);
        // The address shows one line until tapped, and then the line limit is lifted to
        // Integer.MAX_VALUE.
        assertEquals(1, address.getMaxLines());
        address.performClick();
        assertEquals(Integer.MAX_VALUE, address.getMaxLines());

        first.findViewById(R.id.tv_product_info).performClick();
        ProductInfoActivity product = next(ProductInfoActivity.class);
        settle();
        assertEquals("家用电冰箱", text(product, R.id.tv_product_name));
        assertEquals("2015010701705001", text(product, R.id.tv_number));
        assertEquals("RZC-C0701-2017", text(product, R.id.tv_xize));

        first.findViewById(R.id.tv_record_info).performClick();
        RecordInfoActivity record = next(RecordInfoActivity.class);
        settle();
        assertEquals("2015-01-01", text(record, R.id.tv_date1));
        assertEquals("2022-01-01", text(record, R.id.tv_date2));
        assertEquals("2027-01-01", text(record, R.id.tv_date3));
    }

    @Test
    public void certificateSearchMatchesTheChosenFieldAndAddsPages() throws Exception {
        certificates().findViewById(R.id.iv_right).performClick();
        SearchActivity search = next(SearchActivity.class);
        final RecyclerView rv = search.findViewById(R.id.recycler_view);
        EditText key = search.findViewById(R.id.et_title);
        // Sets focus first, as a user tap does, before the editor action fires the search.
        shadowOf(search).setCurrentFocus(key);  // the user taps the field
        key.setText("暂停");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);  // number (the first field) holds no 暂停
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_data).getVisibility());
        ((RadioButton) search.findViewById(R.id.rb_four)).setChecked(true);  // status
        settle();
        assertEquals(6, count(rv));
        assertEquals("暂停", text(row(rv, 0), R.id.tv_cred_status));

        // The new key applies when rb_two is checked, giving a full first page of 20 and then at
        // least 40 after one pull.
        key.setText("北京");
        ((RadioButton) search.findViewById(R.id.rb_two)).setChecked(true);  // holder
        settle();
        assertEquals(20, count(rv));
        BGARefreshLayout refresh = search.findViewById(R.id.bga_refresh);
        refresh.beginLoadingMore();
        waitUntil(() -> count(rv) >= 40);
        assertEquals("2015010701705001", text(row(rv, 0), R.id.tv_cred_number));
        assertEquals("2015010701705021", text(row(rv, 20), R.id.tv_cred_number));
        // The first pull brings rows 41 to 45. The second pull asks past the end and adds none.
        // idleFor(300) before each pull lets the previous footer hide first.
        for (int pull = 0; pull < 2; pull++) {  // to the last page (45 rows), then past it
            idleFor(300);  // the loading footer hides
            refresh.beginLoadingMore();
            settle();
        }
        idleFor(300);
        assertEquals(45, count(rv));
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertFalse(refresh.isLoadingMore());

        // Re-searching after three pages yields 6 rows, not 45 plus 6, so a new search drops the
        // pages already loaded.
        key.setText("暂停");  // a new search after paging starts over
        ((RadioButton) search.findViewById(R.id.rb_four)).setChecked(true);
        settle();
        assertEquals(6, count(rv));
    }

    @Test
    public void factoryContactsAreLabelledByRoleAndDial() throws Exception {
        companyTab().findViewById(R.id.rl_one).performClick();
        // The title is read before settle(), since it does not wait on the contacts request.
        FactoryContactsActivity contacts = next(FactoryContactsActivity.class);
        assertEquals("生产厂联系人", text(contacts, R.id.tv_title));
        RecyclerView rv = contacts.findViewById(R.id.recyclerView);
        settle();
        assertEquals(2, count(rv));
        View manager = row(rv, 0);
        assertEquals("张伟", text(manager, R.id.tv_name));
        assertEquals("质量负责人", text(manager, R.id.tv_level));
        assertEquals(View.VISIBLE, manager.findViewById(R.id.ll_telephone).getVisibility());
        View liaison = row(rv, 1);
        assertEquals("李娜", text(liaison, R.id.tv_name));
        assertEquals("认证联络员", text(liaison, R.id.tv_level));
        // The second contact has no ll_telephone shown, but its tv_mobile_phone still dials.
        assertEquals(View.GONE, liaison.findViewById(R.id.ll_telephone).getVisibility());

        liaison.findViewById(R.id.tv_mobile_phone).performClick();
        // ACTION_DIAL is not built as a screen. The recorded intent is read directly for its
        // action and tel: data.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139000", dial.getDataString());
    }

    @Test
    public void historyChecksSwitchTypeFilterAndOpen() throws Exception {
        companyTab().findViewById(R.id.rl_two).performClick();
        HistoryCheckTaskActivity history = next(HistoryCheckTaskActivity.class);
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        settle();
        // The screen opens on supervision checks, listed by tv_two code from 2026 down to 2024.
        assertEquals("历史检查任务-监督", text(history, R.id.tv_title));
        assertEquals(Arrays.asList("B2026-0201", "B2026-0202", "B2025-0412", "B2025-0413", "B2024-0517"), codes(rv));

        // Tapping the title opens a popup, and its tv_init switches the list to initial checks.
        history.findViewById(R.id.tv_title).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_init).performClick();
        settle();
        assertEquals("历史检查任务-初始", text(history, R.id.tv_title));
        assertEquals(Arrays.asList("A2026-0101", "A2026-0102", "A2025-0311", "A2024-0108", "A2023-0920"), codes(rv));

        history.findViewById(R.id.tv_right).performClick();
        View funnel = shadowOf(app()).getLatestPopupWindow().getContentView();
        // In initial mode the filter popup hides tv_type, so only the year filter is offered.
        assertEquals(View.GONE, funnel.findViewById(R.id.tv_type).getVisibility());
        funnel.findViewById(R.id.tv_year).performClick();
        settle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.radio_group).getVisibility());
        // Years fill rb_one to rb_three from newest to oldest. rb_four is hidden because only
        // three years exist.
        assertEquals("2026", text(history, R.id.rb_one));
        assertEquals("2025", text(history, R.id.rb_two));
        assertEquals("2024", text(history, R.id.rb_three));
        assertEquals(View.GONE, history.findViewById(R.id.rb_four).getVisibility());
        ((RadioButton) history.findViewById(R.id.rb_two)).setChecked(true);
        settle();
        assertEquals(Arrays.asList("A2025-0311"), codes(rv));

        // Switches back to supervision. The type filter then labels rb_three, and choosing it
        // leaves two checks.
        history.findViewById(R.id.tv_title).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_supervision).performClick();
        history.findViewById(R.id.tv_right).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_type).performClick();
        settle();
        assertEquals("恢复检查", text(history, R.id.rb_three));
        ((RadioButton) history.findViewById(R.id.rb_three)).setChecked(true);
        settle();
        assertEquals(Arrays.asList("B2026-0201", "B2024-0517"), codes(rv));

        // Row 1 of the filtered list is B2024-0517, and the detail screen shows that code.
        row(rv, 1).performClick();
        HistoryCheckDetailActivity detail = next(HistoryCheckDetailActivity.class);
        assertEquals("B2024-0517", text(detail, R.id.tv_code));
    }

    /** Opens the past checks from the company tab, then their year filter. */
    static HistoryCheckTaskActivity historyYears(MainActivity main) throws Exception {
        // Takes the MainActivity already opened, so tests can edit the server data after login but
        // before this list is fetched. Each call starts a new history screen.
        main.findViewById(R.id.rl_two).performClick();
        HistoryCheckTaskActivity history = next(HistoryCheckTaskActivity.class);
        settle();
        history.findViewById(R.id.tv_right).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_year).performClick();
        settle();
        return history;
    }

    @Test
    public void yearFilterOffersOnlyTheYearsThereAre() throws Exception {
        MainActivity main = companyTab();
        // Runs after login and before the list opens, so the history request sees only 2025.
        keepYears("2025");
        HistoryCheckTaskActivity history = historyYears(main);
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        assertEquals("2025", text(history, R.id.rb_one));
        assertEquals(View.GONE, history.findViewById(R.id.rb_two).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.rb_three).getVisibility());
        ((RadioButton) history.findViewById(R.id.rb_one)).setChecked(true);
        settle();
        assertEquals(Arrays.asList("B2025-0412", "B2025-0413"), codes(rv));

        // Removes every demo-factory task, so no years come and the radio group stays hidden.
        keepYears();
        history = historyYears(main);
        assertEquals(View.GONE, history.findViewById(R.id.radio_group).getVisibility());
    }

    /** Gives the demo factory 20 more supervision checks, so that its list has two pages. */
    static void addChecks() {
        // Each copy goes through toString and parse, so the 20 added objects are separate from
        // S2026104 and from each other. The ids run S2030110 to S2030129 and the codes B2030-0110
        // to B2030-0129. Each call appends another 20.
        JsonArray tasks = server.data("task").getAsJsonArray("tasks");
        for (int i = 10; i < 30; i++) {
            JsonObject t = new JsonParser().parse(task("S2026104").toString()).getAsJsonObject();
            t.addProperty("superviseId", "S20301" + i);
            t.addProperty("assiCode", "B2030-01" + i);
            tasks.add(t);
        }
    }

    @Test
    public void historyChecksCarryOnAfterTheNetworkFails() throws Exception {
        MainActivity main = companyTab();
        // Goes offline after login but before the history screen opens, so both its list and its
        // year request fail.
        offline();
        HistoryCheckTaskActivity history = historyYears(main);
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, history.findViewById(R.id.radio_group).getVisibility());  // no years came

        online();
        addChecks();
        BGARefreshLayout refresh = history.findViewById(R.id.bga_refresh);
        // With the backend back, a refresh loads a first page of 20.
        refresh.beginRefreshing();
        settle();
        assertEquals(20, count(rv));
        failedLoadMore(refresh);
        addChecks();
        // Re-asks for page 2, which failed earlier. Its rows make 25 in all, the last with code
        // B2030-0129.
        refresh.beginLoadingMore();  // the page that failed
        settle();
        assertEquals(25, count(rv));
        assertEquals("B2030-0129", codes(rv).get(24));
    }

    @Test
    public void aPastCheckShowsTimesGroupResultsAndArchive() throws Exception {
        JsonObject task = task("S2026101");
        // A sampling end of 0 is shown as "/", the fourth line checked below.
        task.getAsJsonObject("times").addProperty("sup_sampletimeend", 0);
        // Verdict 161002 is paired with the second text in eachVerdictCodeHasItsText, which is the
        // text asserted below.
        task.getAsJsonObject("verdict").addProperty("sup_fact_verdict", "161002");
        companyTab().findViewById(R.id.rl_two).performClick();
        HistoryCheckTaskActivity history = next(HistoryCheckTaskActivity.class);
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        settle();
        history.findViewById(R.id.tv_title).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_init).performClick();
        settle();
        assertEquals("A2026-0101", text(row(rv, 0), R.id.tv_two));
        row(rv, 0).performClick();
        HistoryCheckDetailActivity detail = next(HistoryCheckDetailActivity.class);

        detail.findViewById(R.id.rl_purple).performClick();
        TaskExecuteInfoActivity times = next(TaskExecuteInfoActivity.class);
        ViewGroup lines = times.findViewById(R.id.activity_task_execute_info);
        settle();
        String[] ends = {"2026-11-16", "2026-11-18", "2026-11-17", "/"};  // start, end, sampling start, unset sampling end
        // Checks only the first four lines, and by suffix, since each line starts with its label.
        for (int i = 0; i < ends.length; i++) {
            assertTrue(((TextView) lines.getChildAt(i)).getText().toString().endsWith(ends[i]));
        }

        detail.findViewById(R.id.rl_green).performClick();
        CheckGroupActivity group = next(CheckGroupActivity.class);
        assertEquals("核查小组", text(group, R.id.tv_title));
        RecyclerView persons = group.findViewById(R.id.recyclerView);
        settle();
        assertEquals(2, count(persons));
        assertEquals("中检认证北京检查中心", text(group, R.id.tv_name));
        assertEquals("周晓东", text(group, R.id.tv_lianxiren));
        assertEquals("刘建国", text(row(persons, 0), R.id.tv_name1));
        assertEquals("组长", text(row(persons, 0), R.id.tv_level));
        assertEquals("陈静", text(row(persons, 1), R.id.tv_name1));

        detail.findViewById(R.id.rl_yellow).performClick();
        FactoryCheckResultActivity results = next(FactoryCheckResultActivity.class);
        results.findViewById(R.id.rl_factory_result).performClick();
        FactoryCheckDetailResultActivity factory = next(FactoryCheckDetailResultActivity.class);
        RecyclerView faults = factory.findViewById(R.id.recyclerView);
        settle();
        assertEquals(1, count(faults));
        assertEquals("不通过", text(factory, R.id.tv_check_desc));
        assertEquals("部分关键元器件进货检验记录不完整。", text(row(faults, 0), R.id.tv_content));

        results.findViewById(R.id.rl_simple_result).performClick();
        SimpleCheckDetailResultActivity samples = next(SimpleCheckDetailResultActivity.class);
        ViewPager pager = samples.findViewById(R.id.view_pager);
        settle();
        assertEquals("1/2", text(samples, R.id.tv_page_number));
        assertEquals("合格", text(pager.getChildAt(0), R.id.tv_result));
        // Switches pages without smooth scrolling. The 100 ms idle lets tv_page_number update to
        // 2/2.
        pager.setCurrentItem(1, false);
        idleFor(100);
        assertEquals("2/2", text(samples, R.id.tv_page_number));
        View second = pager.getChildAt(1);
        assertEquals("不合格", text(second, R.id.tv_result));
        assertEquals("P-2026-0002", text(second, R.id.tv_model));
        RecyclerView unconfirmed = second.findViewById(R.id.recyclerView);
        assertEquals(1, count(unconfirmed));

        // The detail screen is still usable after the screens opened from it, since none of them
        // was finished.
        detail.findViewById(R.id.rl_red).performClick();
        assertEquals("检查档案信息", text(next(CheckRecordInfoActivity.class), R.id.tv_title));
    }

    @Test
    public void eachVerdictCodeHasItsText() throws Exception {
        // Builds the result screen directly from an intent carrying superviseId, without logging
        // in or opening the history list.
        Intent intent = new Intent(app(), FactoryCheckResultActivity.class).putExtra("superviseId", "S2025101");
        FactoryCheckResultActivity results = Robolectric.buildActivity(FactoryCheckResultActivity.class, intent).setup().get();
        String[] texts = {"通过", "不通过", "书面整改通过", "现场验证通过", "书面整改", "现场验证"};
        for (int i = 0; i < texts.length; i++) {
            // The code is "16100" followed by i + 1, so 161001 to 161006 in turn, each matched
            // with texts[i]. It is set before each tap, so every new detail screen fetches the new
            // code.
            task("S2025101").getAsJsonObject("verdict").addProperty("sup_fact_verdict", "16100" + (i + 1));
            results.findViewById(R.id.rl_factory_result).performClick();
            FactoryCheckDetailResultActivity detail = next(FactoryCheckDetailResultActivity.class);
            settle();
            assertEquals(texts[i], text(detail, R.id.tv_check_desc));
        }
    }
}

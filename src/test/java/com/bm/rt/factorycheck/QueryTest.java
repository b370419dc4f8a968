/*
 * Drives the app's query screens with Robolectric, and the tests then check the tabs, the title
 * popup, the paged person search and the PDF viewer. The helpers log in, open the query system
 * from the home tiles, run searches and read list rows as text. openQuery is the base path:
 * searchFiles starts from the fragment view it returns, and the file-row tests tap rows in its
 * list. Rows can be read by position only after layout, because view holders exist only after a
 * measure and layout pass.
 */
package com.bm.rt.factorycheck;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.rt.factorycheck.activity.MainActivity;
import com.bm.rt.factorycheck.activity.PDFViewActivity;
import com.bm.rt.factorycheck.activity.SearchActivity;
import com.bm.rt.factorycheck.activity.SystemSearchActivity;
import com.bm.rt.factorycheck.adapter.SearchSystemFileAdapter;
import com.bm.rt.factorycheck.adapter.SearchSystemPersonAdapter;
import com.bm.rt.factorycheck.app.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Query system (from its home tile), its search, and the file viewer, against the stand-in. */
public class QueryTest extends AppTest {

    /** Starts logged in, taps the 查询系统 tile and returns the fragment's view once its tabs are in. */
    static View openQuery() throws Exception {
        MainActivity main = startLoggedIn();
        final RecyclerView tiles = main.findViewById(R.id.recyclerView_action);
        // Waits for at least five tiles, because the holder at adapter position 4 is read next.
        waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 4);
        // A RecyclerView creates view holders only during layout, so without this pass the call
        // below would return null.
        layout(tiles);
        View tile = tiles.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("查询系统", ((TextView) tile.findViewById(R.id.tv_action_name)).getText().toString());
        tile.performClick();
        // The screen asks for the first tab's files twice (check(0), then obtainFileDetail): its
        // requests run on the calling thread here, so both answers are in, in order, before a tap.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // The try/finally resets the RxJava hooks even when a wait fails, so a timeout here leaves
        // no later request on the immediate scheduler.
        try {
            SystemSearchActivity query = next(SystemSearchActivity.class);
            // The screen's first fragment holds the tabs, list and title, and its root view is
            // what every later lookup in the tests searches.
            final View view = query.getSupportFragmentManager().getFragments().get(0).getView();
            waitUntil(() -> list(view).getAdapter() != null && list(view).getAdapter().getItemCount() > 0);
            return view;
        } finally {
            // This runs after the return value is computed, so the caller gets the view with the
            // default schedulers already restored.
            RxJavaHooks.reset();
        }
    }

    /** From the query system, the search icon, then a search for key on the file tab. */
    static SearchActivity searchFiles(String key) throws Exception {
        // This goes through openQuery, so each search starts from a fresh login and query screen.
        openQuery().findViewById(R.id.iv_search).performClick();
        SearchActivity search = next(SearchActivity.class);
        type(search, key);
        // The search is finished once the list carries a SearchSystemFileAdapter, because before
        // that getAdapter may be null or of another type.
        waitUntil(() -> list(search).getAdapter() instanceof SearchSystemFileAdapter);
        return search;
    }

    /**
     * Simulates a keyboard search: it focuses the box, sets the text, then fires the IME search
     * action the way the enter key would.
     */
    static void type(SearchActivity search, String key) {
        EditText box = search.getTitleEdittext();
        box.requestFocus();
        // Makes the activity report the box as its current focus, matching what requestFocus gives
        // on a device.
        shadowOf(search).setCurrentFocus(box);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Accepts either a View or an Activity, so one lookup serves both the query fragment's view
     * and the search activity; any other type fails the cast with a ClassCastException.
     */
    static RecyclerView list(Object screen) {
        return screen instanceof View ? ((View) screen).findViewById(R.id.recycler_view)
                : ((android.app.Activity) screen).findViewById(R.id.recycler_view);
    }

    /**
     * Uses a fixed exact size of 1080 by 4000, so the tall height lets many rows get holders in a
     * single pass.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** The texts of a list row's TextViews, joined by "|". */
    static String row(RecyclerView list, int position) {
        // Lays the list out again first, because the adapter or its data may have changed since
        // the last pass, and holder lookup only sees what the last layout bound.
        layout(list);
        StringBuilder sb = new StringBuilder();
        // Throws a NullPointerException if no holder exists at the position even after layout.
        collect(list.findViewHolderForAdapterPosition(position).itemView, sb);
        return sb.toString();
    }

    /**
     * Walks the views depth-first in child order, so texts come out in layout order; for example,
     * a row with a title and then a time gives "title|time". A bar is added only when sb is
     * non-empty, so there is no leading bar, but an empty later TextView still adds a trailing
     * one.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(sb.length() == 0 ? "" : "|").append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Taps the title and returns the popup that opens. */
    static PopupWindow titlePopup(View query) {
        query.findViewById(R.id.tv_title).performClick();
        // The popup is not reachable from the view, so it is taken from the application shadow as
        // the most recently shown popup window.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    static boolean marked(PopupWindow popup, int option) {
        // An option counts as marked when its text colour equals colorTheme, comparing resolved
        // colour ints.
        return ((TextView) popup.getContentView().findViewById(option)).getCurrentTextColor()
                == app().getResources().getColor(R.color.colorTheme);
    }

    static byte[] served(String name) throws Exception {
        // Reads the classpath resource files/name in full so it can be compared with the bytes the
        // viewer saved; a missing resource makes the stream null and fails at read.
        InputStream in = QueryTest.class.getClassLoader().getResourceAsStream("files/" + name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Waits for the viewer to show its pages and returns the page column. */
    static LinearLayout pages(PDFViewActivity viewer, int count) throws Exception {
        final LinearLayout pages = viewer.findViewById(R.id.ll_pages);
        // Waits for exactly count page views, not at least count.
        waitUntil(() -> pages.getChildCount() == count);
        return pages;
    }

    @Test
    public void queryShowsTypeTabsTheCheckedTabsFilesAndSwitchesToPersons() throws Exception {
        View query = openQuery();
        RadioGroup tabs = query.findViewById(R.id.radio_group);
        assertEquals(3, tabs.getChildCount());
        assertEquals("通知公告", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        RecyclerView list = list(query);
        // The first checked tab loads two rows because openQuery waited for a non-empty list.
        assertEquals(2, list.getAdapter().getItemCount());
        // The expected time is formatted in the JVM's default zone with the same pattern, so the
        // check holds in whatever zone the test runs in.
        assertEquals("电器产品强制性认证实施规则|" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1772413200000L)),
                row(list, 0));

        // the list follows the checked tab
        tabs.getChildAt(2).performClick();
        // Switching tabs fetches with the default schedulers, so the test polls for the new count
        // instead of reading it straight away.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // split takes a regex, so the bar is escaped; a bare "|" would match the empty string and
        // split between characters.
        assertEquals("认证变更申请表", row(list, 0).split("\\|")[0]);
        tabs.getChildAt(1).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("关于2027年度监督检查安排的通知", row(list, 0).split("\\|")[0]);

        PopupWindow popup = titlePopup(query);
        assertTrue(marked(popup, R.id.tv_file));
        assertFalse(marked(popup, R.id.tv_person));
        // Choosing persons closes the popup, retitles the screen, hides the list and tabs, and
        // shows the no-data text, as asserted below.
        popup.getContentView().findViewById(R.id.tv_person).performClick();
        assertFalse(popup.isShowing());
        assertEquals("查询系统 - 人员", ((TextView) query.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, query.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, tabs.getVisibility());

        popup = titlePopup(query);
        assertTrue(marked(popup, R.id.tv_person));
        // Choosing files again brings the list back with two rows and no new wait, so the file
        // rows are still held.
        popup.getContentView().findViewById(R.id.tv_file).performClick();
        assertEquals("查询系统 - 文件", ((TextView) query.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void choosingTheOptionShownKeepsItMarked() throws Exception {
        View query = openQuery();
        // Choosing the option already shown, first files and then persons, must leave its mark on
        // instead of switching it off.
        titlePopup(query).getContentView().findViewById(R.id.tv_file).performClick();
        PopupWindow popup = titlePopup(query);
        assertTrue(marked(popup, R.id.tv_file));
        popup.getContentView().findViewById(R.id.tv_person).performClick();
        titlePopup(query).getContentView().findViewById(R.id.tv_person).performClick();
        popup = titlePopup(query);
        assertTrue(marked(popup, R.id.tv_person));
        assertFalse(marked(popup, R.id.tv_file));
    }

    @Test
    public void searchFindsFilesAndPagesCustodians() throws Exception {
        SearchActivity search = searchFiles("通知");
        RecyclerView list = list(search);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("关于证书变更办理流程调整的通知", row(list, 1).split("\\|")[0]);

        // rb_two2 moves the search to persons and shows the view tv_jianshe.
        search.findViewById(R.id.rb_two2).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_jianshe).getVisibility());
        // Setting the text fires no editor action; the pull below starts the person search.
        search.getTitleEdittext().setText("138111100");
        BGARefreshLayout refresh = search.findViewById(R.id.bga_refresh);
        refresh.beginRefreshing();
        waitUntil(() -> list.getAdapter() instanceof SearchSystemPersonAdapter);
        // The first page holds 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("刘建国|男|13811110001|c101@inspect.example", row(list, 0));
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());

        // no network: the footer's spinner ends, and the next pull asks for page 2 again
        failedLoadMore(refresh);
        // After the failed load, this pull reaches 25 rows, so page 2 was requested again rather
        // than skipped, and it adds 5 rows.
        refresh.beginLoadingMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("冯晨|男|13811110025|c125@inspect.example", row(list, 24));
        // past the last page the rows stay and the footer's spinner ends
        refresh.beginLoadingMore();
        waitUntil(() -> {
            // Idling inside the condition lets the main looper run the callback that ends loading;
            // without it, isLoadingMore could be read before that callback runs.
            idleFor(100);
            return !refresh.isLoadingMore();
        });
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(25, list.getAdapter().getItemCount());
        // nobody found: the no-data text, and the pull's spinner ends
        search.getTitleEdittext().setText("无此人");
        refresh.beginRefreshing();
        waitUntil(() -> search.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());

        // Going back to the file option shows the two earlier file rows with no wait.
        search.findViewById(R.id.rb_one2).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void fileTabIsNeitherRefreshedNorPagedAsCustodians() throws Exception {
        SearchActivity search = searchFiles("通知");
        RecyclerView list = list(search);
        BGARefreshLayout refresh = search.findViewById(R.id.bga_refresh);
        // On the file tab both pulls end at once: the status is idle and nothing is loading right
        // after the calls, and 500 ms later the file list is unchanged.
        refresh.beginRefreshing();
        refresh.beginLoadingMore();
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
        assertFalse(refresh.isLoadingMore());
        idleFor(500);
        assertTrue(list.getAdapter() instanceof SearchSystemFileAdapter);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fileRowOpensItsPdfPageByPage() throws Exception {
        View query = openQuery();
        layout(list(query));
        // Tapping the first row opens the viewer for that file.
        list(query).findViewHolderForAdapterPosition(0).itemView.performClick();
        PDFViewActivity viewer = next(PDFViewActivity.class);
        assertEquals("电器产品强制性认证实施规则", viewer.getTitle().toString());
        LinearLayout pages = pages(viewer, 2);
        // saved under the row's id
        assertArrayEquals(served("rules.pdf"), Files.readAllBytes(new File(Constants.PATH_DATA, "1.pdf").toPath()));
        // The first page's bitmap is scaled to the screen's width in pixels.
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(app().getResources().getDisplayMetrics().widthPixels, page.getWidth());
        // Counts pixels in the top quarter whose low byte (blue) is below 100; more than 50 means
        // text was drawn. The pixel values mean something only because NATIVE graphics mode
        // renders for real.
        int dark = 0;
        for (int y = 0; y < page.getHeight() / 4; y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                dark += (page.getPixel(x, y) & 0xff) < 100 ? 1 : 0;
            }
        }
        assertTrue("the page's text is drawn", dark > 50);
        // A pixel near the bottom centre must be opaque white, so the page background is drawn
        // below the text.
        assertEquals(0xffffffff, page.getPixel(page.getWidth() / 2, page.getHeight() - 5));
    }

    @Test
    public void searchRowFetchesTheSameFileByItsWholeAddress() throws Exception {
        SearchActivity search = searchFiles("实施规则");
        RecyclerView list = list(search);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PDFViewActivity viewer = next(PDFViewActivity.class);
        // Search rows pass a url extra that starts with SERVICE_PATH.
        String url = viewer.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(Constants.SERVICE_PATH));
        pages(viewer, 2);
        // no id: saved under the address's hash
        assertArrayEquals(served("rules.pdf"), Files.readAllBytes(new File(Constants.PATH_DATA, url.hashCode() + ".pdf").toPath()));
    }

    @Test
    public void failedDownloadShowsAToast() throws Exception {
        // Changes the data the server returns before the screen loads, so the first file row's
        // fileUrl is /files/missing.pdf.
        JsonObject rules = server.data("query").getAsJsonArray("files").get(0).getAsJsonObject();
        rules.addProperty("fileUrl", "/files/missing.pdf");
        View query = openQuery();
        layout(list(query));
        list(query).findViewHolderForAdapterPosition(0).itemView.performClick();
        PDFViewActivity viewer = next(PDFViewActivity.class);
        assertEquals("文件下载失败，请重试!", toast());
        // A failed download adds no page views.
        assertEquals(0, ((LinearLayout) viewer.findViewById(R.id.ll_pages)).getChildCount());
    }
}

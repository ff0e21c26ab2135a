/*
 * Robolectric tests for the operator account (type 3): the bottom bar switching between home,
 * franchisee list and user centre, the home figures and two line charts, the per-day statistics
 * screens with their date popup, and the franchisee list with search, paging and the detail card.
 * open logs in as operator01 and builds the main activity, and page reads the fragment at the
 * pager's current position. chart waits until the chart pager has both pages attached, pumping the
 * main looper through messagesBetweenFrames so that layout runs between messages. chooseDays and
 * daysGiveRows drive the title-bar date popup and check that 7, 15, 31 and 1 days give that many
 * rows.
 */
package me.alnofen.mangofranchisees.ui.operator;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import me.alnofen.mangofranchisees.AppTestBase;
import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.franchisee.UserCentreTest;
import me.alnofen.mangofranchisees.ui.franchisee.user.UserCenterFragment;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.ContactOperatorActivity;
import me.alnofen.mangofranchisees.ui.operator.entry.OperatorActivity;
import me.alnofen.mangofranchisees.ui.operator.franchisee.FranchiseeFragment;
import me.alnofen.mangofranchisees.ui.operator.home.HomeFragment;
import me.alnofen.mangofranchisees.ui.operator.home.activity.QueryAddJoiningActivity;
import me.alnofen.mangofranchisees.ui.operator.home.activity.QueryStatisticsDaysFranchiseeActivity;
import me.alnofen.mangofranchisees.ui.response.GetFranchiseeListResponse;
import me.alnofen.mangofranchisees.widget.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 运营商主页三个标签，首页数据与两个图表、统计页，加盟商列表与详情 */
public class OperatorTest extends AppTestBase {

    private OperatorActivity open() throws Exception {
        loginAs("operator01", 3);
        return Robolectric.buildActivity(OperatorActivity.class).setup().get();
    }

    private static Object page(OperatorActivity main) {
        NoScrollViewPager pager = main.findViewById(R.id.contentContainer);
        // instantiateItem at the current position gives the page on screen, which the tests then
        // check by type.
        return pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    @Test
    public void bottomBarPagesAndOperatorMenu() throws Exception {
        OperatorActivity main = open();
        assertTrue(page(main) instanceof HomeFragment);
        click(main, R.id.tab_franchisee);
        assertTrue(page(main) instanceof FranchiseeFragment);
        click(main, R.id.tab_user_center);
        assertTrue(page(main) instanceof UserCenterFragment);
        // Compared with the franchisee menu, the operator menu has no buyer-list and no
        // contact-operator entry.
        assertEquals("用户信息 我的账户 意见反馈 联系客服 退出登录", UserCentreTest.menu(main.findViewById(R.id.menu_list)));
        View centre = ((UserCenterFragment) page(main)).getView();
        assertEquals("杭州运营中心", ((android.widget.TextView) centre.findViewById(R.id.tv_franchisee_name)).getText().toString());
    }

    private static List<PointValue> points(View page) {
        // Points of the chart's first line; each chart here is checked through that line alone.
        return ((LineChartView) page.findViewById(R.id.chartData)).getLineChartData().getLines().get(0).getValues();
    }

    /** 像真机一样在两条消息之间排一次版：主线程一次只处理一条消息，处理前先排版 */
    private static void messagesBetweenFrames(Activity screen) {
        // Shadow.extract gives the paused-looper shadow, which can run queued tasks one at a time.
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        View root = screen.getWindow().getDecorView();
        // Layout runs before every task and once more when the queue is empty; running the looper
        // to idle in one go would run every message with no layout between them.
        while (true) {
            // EXACTLY specs with the current width and height keep the window size and only lay
            // the views out again.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            if (looper.isIdle()) {
                return;
            }
            looper.runOneTask();
        }
    }

    /** 首页图表翻页器里第 position 页的视图，等它挂到翻页器上 */
    private static View chart(OperatorActivity main, int position) throws InterruptedException {
        // Ten seconds of wall-clock time; past that the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        ViewPager charts = main.findViewById(R.id.viewpager);
        // Both chart pages must be child views of the pager, not just created; the pager is looked
        // up again each round in case the screen has replaced it.
        while (charts.getAdapter() == null || charts.getChildCount() != 2) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep lets network answers on other threads arrive before the looper is
            // pumped again.
            Thread.sleep(20);
            messagesBetweenFrames(main);
            charts = main.findViewById(R.id.viewpager);
        }
        View page = ((android.support.v4.app.Fragment) charts.getAdapter().instantiateItem(charts, position)).getView();
        // A null view or a different parent means the page's fragment exists but is not attached
        // to this pager.
        assertTrue(page != null && page.getParent() == charts);
        return page;
    }

    @Test
    public void homeFiguresAndCharts() throws Exception {
        OperatorActivity main = open();
        // 今天：城东店 M1001、M1002（M1003 未付款）、城西店 M3001、城南店 M4000
        await(() -> text(main, R.id.text_today_moneys).equals("1534.00"));
        assertEquals("5", text(main, R.id.text_all_trade));
        assertEquals("12", text(main, R.id.text_all_joining));
        View joined = chart(main, 0);
        View turnover = chart(main, 1);
        assertEquals("新增加盟商  (个)", text(main, R.id.textView_add_alliance_business));
        // Seven daily points; the last one, index 6, carries the same 1534 as today's turnover
        // figure above.
        assertEquals(7, points(joined).size());
        assertEquals(1f, points(joined).get(6).getY(), 0.001);
        assertEquals(1534f, points(turnover).get(6).getY(), 0.001);
        // 首页的数据回来之前就去「我的」不崩溃；回到首页两个图表仍在
        click(main, R.id.tab_user_center);
        leaveBeforeAnswer(main, R.id.tab_home, R.id.tab_user_center);
        main.findViewById(R.id.tab_home).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getChildCount()); // 图表页随首页回来，不等应答
        assertEquals(1534f, points(chart(main, 1)).get(6).getY(), 0.001);
        assertEquals(7, points(chart(main, 0)).size());

        // The red button on each chart page opens the statistics screen that matches that chart.
        joined.findViewById(R.id.statistical_red).performClick();
        assertEquals(QueryAddJoiningActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        turnover.findViewById(R.id.statistical_red).performClick();
        assertEquals(QueryStatisticsDaysFranchiseeActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** 标题栏右侧打开日期弹窗，选一项 */
    static void chooseDays(Activity screen, View opener, int item) {
        opener.performClick();
        // The application shadow records the most recent popup, which is the one the opener just
        // showed.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        assertTrue(!popup.isShowing());
        // A window alpha back at 1 shows that any dimming applied while the popup was open has
        // been undone.
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0.001);
    }

    private static void daysGiveRows(Activity screen, int listId) {
        // The date opener is the title bar's third child view.
        View opener = ((ViewGroup) screen.findViewById(R.id.title_bar)).getChildAt(2);
        ListView list = screen.findViewById(listId);
        // The screen starts with a single row before any choice is made.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Pairs of popup item id and expected row count; the list ends with the one-day choice, so
        // going back to a single row is checked too.
        int[][] choices = {{R.id.ll_select01, 7}, {R.id.ll_select02, 15}, {R.id.ll_select03, 31}, {R.id.text_today_date, 1}};
        for (int[] choice : choices) {
            chooseDays(screen, opener, choice[0]);
            await(() -> list.getAdapter().getCount() == choice[1]);
        }
    }

    @Test
    public void statisticsScreensByDays() throws Exception {
        loginAs("operator01", 3);
        QueryAddJoiningActivity joining = Robolectric.buildActivity(QueryAddJoiningActivity.class).setup().get();
        daysGiveRows(joining, R.id.query_add_joining_lv);
        // getView with a null parent builds the first row on its own, so its count text can be
        // read.
        View today = ((ListView) joining.findViewById(R.id.query_add_joining_lv)).getAdapter().getView(0, null, null);
        assertEquals("1", ((android.widget.TextView) today.findViewById(R.id.text_number)).getText().toString());
        QueryStatisticsDaysFranchiseeActivity turnover = Robolectric.buildActivity(QueryStatisticsDaysFranchiseeActivity.class).setup().get();
        daysGiveRows(turnover, R.id.query_statisticsdaysfranchisee_lv);
    }

    private static int rows(OperatorActivity main, int id) {
        ListView list = main.findViewById(id);
        // -1 when no adapter is set yet, which keeps "not loaded" apart from an empty list (0).
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void franchiseeListSearchAndDetails() throws Exception {
        OperatorActivity main = open();
        click(main, R.id.tab_franchisee);
        // The new-franchisee list shows 4 rows and the full list its first page of 10, while the
        // total label reads 12.
        await(() -> rows(main, R.id.mSelectFranchiseeListNew) == 4 && rows(main, R.id.mSelectFranchiseeList) == 10);
        assertEquals("12", text(main, R.id.tv_alliance_business_num));
        ((ScrollView) main.findViewById(R.id.xscrollview)).fullScroll(View.FOCUS_DOWN);
        // 搜索一次带回全部匹配：上拉不再把全表的下一页接到搜索结果后面
        EditText search = main.findViewById(R.id.edittext_mine_personal_old_password);
        search.setText("芒果");
        // onEditorAction with IME_ACTION_SEARCH starts the search as the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // All 12 franchisees match and arrive in one answer, more than the first page of 10, so
        // the pull that follows only gives the toast.
        await(() -> "12".equals(text(main, R.id.tv_alliance_business_num)) && rows(main, R.id.mSelectFranchiseeList) == 12);
        pull(main.findViewById(R.id.custom_view), false);
        assertEquals("暂无更多数据", lastToast());
        // Clearing the search brings back normal paging: 10 rows, then 12 after one pull, then the
        // toast.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(main, R.id.mSelectFranchiseeList) == 10);
        pull(main.findViewById(R.id.custom_view), false);
        await(() -> rows(main, R.id.mSelectFranchiseeList) == 12);
        pull(main.findViewById(R.id.custom_view), false);
        assertEquals("暂无更多数据", lastToast());

        search.setText("城东");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The searches give 1, then 0, then 1 row, so an empty result must not stop the next
        // search from showing its rows.
        await(() -> rows(main, R.id.mSelectFranchiseeList) == 1);
        search.setText("无此加盟店");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(main, R.id.mSelectFranchiseeList) == 0);
        search.setText("城东");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(main, R.id.mSelectFranchiseeList) == 1);

        ListView list = main.findViewById(R.id.mSelectFranchiseeList);
        assertEquals(1L, ((GetFranchiseeListResponse.DataBeanX.DataBean) list.getAdapter().getItem(0)).getFranchiseeID());
        list.performItemClick(null, 0, 0);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ContactOperatorActivity.class.getName(), next.getComponent().getClassName());
        // The franchisee id travels as the String "1", though the bean holds it as a long.
        assertEquals("1", next.getStringExtra("mGetFranchiseeID"));
        ContactOperatorActivity details = Robolectric.buildActivity(ContactOperatorActivity.class, next).setup().get();
        // On the operator's view of the card, the contacts field shows the store name.
        await(() -> text(details, R.id.tv_contacts).equals("芒果城东店"));
        assertEquals("浙江省杭州市西湖区文三路 1 号", text(details, R.id.tv_shop_address));
        ListView orders = details.findViewById(R.id.operator_list_my);
        // The per-day order list starts with one row, and seven after the first popup choice.
        await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
        chooseDays(details, details.findViewById(R.id.image_date_selector), R.id.ll_select01);
        await(() -> orders.getAdapter().getCount() == 7);

        // 翻过页后搜索，再清空搜索框：全表从第一页重新显示，不混入搜索结果
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(main, R.id.mSelectFranchiseeList) == 10);
    }

    @Test
    public void franchiseeListLoadMoreBeforeAnyAnswer() throws Exception {
        loginAs("operator01", 3);
        serverUnreachable();
        OperatorActivity main = Robolectric.buildActivity(OperatorActivity.class).setup().get();
        click(main, R.id.tab_franchisee);
        // Ten rounds of a 50 ms sleep and a looper idle let the failed loads finish, so the pull
        // below happens after they fail and before any answer has been received.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        pull(main.findViewById(R.id.custom_view), false);
        assertEquals("暂无更多数据", lastToast());
    }
}

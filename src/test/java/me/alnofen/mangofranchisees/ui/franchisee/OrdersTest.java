/*
 * Robolectric tests that drive the order-manager and collected-service screens through their tabs,
 * pull-up paging and pull-down refresh, then open one order's detail screen from a list row. Each
 * test logs in through the base class, builds the activity and calls showTab, which switches the
 * pager and waits until that tab's ListView holds the expected number of rows or shows the
 * empty-state text. row reads an adapter item back as the order bean, so assertions can check
 * order numbers and states. Paging goes from a first page of 10 rows to 17 for the first account
 * and to 11 for the second; one more pull-up only raises the no-more-data toast.
 */
package me.alnofen.mangofranchisees.ui.franchisee;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import me.alnofen.mangofranchisees.AppTestBase;
import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.CollectedServiceActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.OrderDeatilsActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.OrderManagerActivity;
import me.alnofen.mangofranchisees.ui.response.QueryOrderList;
import me.alnofen.mangofranchisees.widget.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 订单管理与订单详情，代收货服务 */
public class OrdersTest extends AppTestBase {

    /** 切到第 tab 页，等它的列表有 expected 行（0 表示显示空页） */
    private static ListView showTab(android.app.Activity host, int tab, int expected) throws InterruptedException {
        NoScrollViewPager pager = host.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        // 页面重建时的加载先应答，再跑可见后 100 ms 的第一页加载，两者的应答不交错
        Thread.sleep(300);
        // Idling the main looper for 150 ms also runs callbacks posted with a delay up to that
        // long, so the page's delayed first load has started before the page is inspected.
        ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
        // getPage gives the fragment the adapter holds for this tab, so the list found in its view
        // is the one the tab shows.
        Fragment page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(tab);
        ListView list = page.getView().findViewById(R.id.order_lv_list);
        // An empty tab hides the list and shows a placeholder instead, so the row count cannot be
        // used; the wait is on the hidden list plus the placeholder text.
        if (expected == 0) {
            await(() -> list.getVisibility() != View.VISIBLE && screenText(page.getView()).contains("暂无订单"));
        } else {
            // Both conditions must hold together, so a list that is still hidden, or still shows
            // rows from an earlier load, does not end the wait.
            await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == expected);
        }
        return list;
    }

    private static QueryOrderList.DataBeanX.DataBean row(ListView list, int i) {
        return (QueryOrderList.DataBeanX.DataBean) list.getAdapter().getItem(i);
    }

    @Test
    public void orderManagerTabsPagingAndDetails() throws Exception {
        loginAs("franchisee01", 1);
        OrderManagerActivity manager = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        ListView all = showTab(manager, 0, 10);
        // The pull-to-refresh container is the list's grandparent; false asks for the next page,
        // and true (used below) refreshes from the first page.
        pull((View) all.getParent().getParent(), false);
        await(() -> all.getAdapter().getCount() == 17);
        // A pull past the last page must only show the toast and leave the 17 rows in place.
        pull((View) all.getParent().getParent(), false);
        assertEquals("暂无更多数据", lastToast());
        assertEquals(17, all.getAdapter().getCount());
        // 下拉刷新回到第一页后，又能上拉翻页
        pull((View) all.getParent().getParent(), true);
        await(() -> all.getAdapter().getCount() == 10);
        pull((View) all.getParent().getParent(), false);
        await(() -> all.getAdapter().getCount() == 17);

        // The unpaid tab holds two rows, each with state 300.
        ListView unpaid = showTab(manager, 1, 2);
        for (int i = 0; i < 2; i++) {
            assertEquals(300, row(unpaid, i).getStateX());
        }
        ListView done = showTab(manager, 2, 10);
        assertEquals(307, row(done, 9).getStateX());
        // The last tab has no orders, so showTab waits for the empty page.
        showTab(manager, 3, 0);

        // Coming back to the first tab shows a fresh first page of 10 rows, even though that list
        // had been paged to 17 earlier.
        ListView first = showTab(manager, 0, 10);
        QueryOrderList.DataBeanX.DataBean order = row(first, 0);
        assertEquals("M1001", order.getOrderNO());
        // The detail screen takes the whole order as JSON in the "product" extra, built here from
        // the bean of the first row.
        OrderDeatilsActivity detail = Robolectric.buildActivity(OrderDeatilsActivity.class,
                new Intent().putExtra("product", new Gson().toJson(order))).setup().get();
        assertEquals("订单号：M1001", text(detail, R.id.tv_order_number));
        assertEquals("￥299.00", text(detail, R.id.tv_total_price));
        assertEquals("交易成功", text(detail, R.id.install_status));
        assertEquals(1, ((ListView) detail.findViewById(R.id.lv_product_list)).getAdapter().getCount());
        // The logistics fields are filled in only after a later answer, so the test waits for the
        // company before it checks the tracking number.
        await(() -> text(detail, R.id.tv_logistics_company).equals("顺丰速运"));
        assertEquals("SF1001", text(detail, R.id.tv_logistics_order_num));
    }

    @Test
    public void orderListRecoversFromFailedLoads() throws Exception {
        loginAs("franchisee01", 1);
        OrderManagerActivity manager = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        ListView all = showTab(manager, 0, 10);
        failedLoadsRecover(all, 10, 17);
        // 应答成功但没有数据（会话已失效）时显示服务器的消息
        LoginHelper.setLiv("expired");
        // The refresh runs with the session value switched to "expired" just above.
        pull((View) all.getParent().getParent(), true);
        await(() -> screenText((View) all.getParent()).contains("登录已失效，请重新登录"));
    }

    @Test
    public void collectedServiceTabsAndRemind() throws Exception {
        loginAs("franchisee01", 1);
        CollectedServiceActivity service = Robolectric.buildActivity(CollectedServiceActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        ListView waiting = showTab(service, 1, 2);
        for (int i = 0; i < 2; i++) {
            assertEquals(322, row(waiting, i).getStateX());
        }
        // getView builds a fresh row view for position 0; clicking its right-hand button sends the
        // reminder, and the test waits for the toast.
        View first = waiting.getAdapter().getView(0, null, waiting);
        first.findViewById(R.id.tv_right_btn).performClick();
        awaitToast("短信已发送");

        ListView received = showTab(service, 2, 1);
        assertEquals("M1008", row(received, 0).getOrderNO());
        // The first tab's three rows equal the two waiting rows plus the one received row seen
        // above.
        ListView all = showTab(service, 0, 3);
        assertTrue(all.getAdapter().getCount() == 3);
    }

    @Test
    public void collectedServicePagesOnceEachAfterTabChange() throws Exception {
        loginAs("franchisee02", 1);
        CollectedServiceActivity service = Robolectric.buildActivity(CollectedServiceActivity.class).setup().get();
        ListView all = showTab(service, 0, 10);
        pull((View) all.getParent().getParent(), false);
        await(() -> all.getAdapter().getCount() == 11);
        // Visiting another tab between loads is what the next steps test: the first tab must start
        // again from page one.
        showTab(service, 2, 10);
        // 回到全部：从第一页重新开始，翻页后每行只出现一次
        ListView again = showTab(service, 0, 10);
        pull((View) again.getParent().getParent(), false);
        await(() -> again.getAdapter().getCount() == 11);
        // Collecting order numbers into a set detects repeats; if the second page were appended to
        // a stale list, 11 rows would give fewer than 11 distinct numbers.
        java.util.Set<String> orders = new java.util.HashSet<>();
        for (int i = 0; i < 11; i++) {
            orders.add(row(again, i).getOrderNO());
        }
        assertEquals(11, orders.size());
        pull((View) again.getParent().getParent(), true);
        // Visibility is awaited along with the count, so a refresh that briefly hides the list
        // does not end the wait early.
        await(() -> again.getVisibility() == View.VISIBLE && again.getAdapter().getCount() == 10);
        failedLoadsRecover(again, 10, 11);
    }
}

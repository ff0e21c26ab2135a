/*
 * Tests the installation-service and agent-return lists, the combined install-and-return list
 * opened from home, and the detail, logistics-entry and logistics-info pages. Hosts that page
 * their tabs with a NoScrollViewPager are driven through tab, which switches the pager and returns
 * that tab's ListView. rows, installRows and rowView read order numbers or row views back from the
 * adapters. The combined list is reached with installList, then showsRow and details. These pause
 * and resume it and compare each row's text with a fresh API answer, so checks follow server state
 * after each action. The tests change server state (agreeing, installing, helping a return,
 * entering logistics), then read it back through the UI and the API.
 */
package me.alnofen.mangofranchisees.ui.franchisee;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;

import me.alnofen.mangofranchisees.AppTestBase;
import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.franchisee.entry.FranchiseeActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.GenerationListActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.InputLogisticsActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.InstallDeatilsActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.InstallListActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.InstallationServicesActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.LogisticsActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.OrderDeatilsActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.ProductDeatilsActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryInstallOrderAndReturnResponse;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryReplaceReturnOrder;
import me.alnofen.mangofranchisees.ui.response.QueryOrderList;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.NoScrollViewPager;
import me.alnofen.mangofranchisees.widget.putpsw.CustomerKeyboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 安装服务与代退列表，安装详情、填写物流、物流信息 */
public class InstallAndReturnTest extends AppTestBase {

    /**
     * Switches the pager and runs 150 ms of queued main-looper work. Only then does it take the
     * page fragment for that position from the adapter and find its order list.
     */
    private static ListView tab(Activity host, int position) {
        NoScrollViewPager pager = host.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        Fragment page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position);
        return page.getView().findViewById(R.id.order_lv_list);
    }

    /** 等列表（或空页）加载完，返回各行的单号 */
    private static List<String> rows(ListView list, java.util.function.Function<Object, String> no) {
        // An empty page hides the list and shows text containing 暂无 in its parent, so the wait
        // accepts either state. With the list hidden, the loop below adds nothing and an empty
        // list is returned.
        await(() -> list.getVisibility() == View.VISIBLE ? list.getAdapter().getCount() > 0
                : screenText((View) list.getParent()).contains("暂无"));
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
            out.add(no.apply(list.getAdapter().getItem(i)));
        }
        return out;
    }

    /**
     * A state of -1 accepts any install state. Otherwise every row must have that state, so tab 1
     * may only hold state-1 rows.
     */
    private static List<String> installRows(ListView list, int state) {
        await(() -> list.getAdapter().getCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            QueryOrderList.DataBeanX.DataBean row = (QueryOrderList.DataBeanX.DataBean) list.getAdapter().getItem(i);
            assertTrue(state == -1 || row.getInstallState() == state);
            out.add(row.getOrderNO());
        }
        return out;
    }

    /**
     * Types each character by clicking every key whose tag equals it, across all rows of the
     * keyboard. A character with no matching key is skipped without error.
     */
    private static void press(CustomerKeyboard keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            for (int r = 0; r < keyboard.getChildCount(); r++) {
                ViewGroup line = (ViewGroup) keyboard.getChildAt(r);
                for (int k = 0; k < line.getChildCount(); k++) {
                    if (String.valueOf(c).equals(line.getChildAt(k).getTag())) {
                        line.getChildAt(k).performClick();
                    }
                }
            }
        }
    }

    /**
     * Renders a fresh view for the matching row through the adapter, so clicks on its buttons
     * reach the adapter's listeners. Fails with the order number if no row matches.
     */
    private static View rowView(ListView list, String orderNo) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((QueryOrderList.DataBeanX.DataBean) list.getAdapter().getItem(i)).getOrderNO().equals(orderNo)) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError(orderNo);
    }

    @Test
    public void installTabsAgreeAndInstallCode() throws Exception {
        loginAs("franchisee01", 1);
        InstallationServicesActivity host = Robolectric.buildActivity(InstallationServicesActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        ListView requested = tab(host, 1);
        assertTrue(installRows(requested, 1).contains("I2001"));
        // Agreeing on I2001 asks for confirmation in a SweetAlertDialog, and the confirm button
        // triggers the request.
        rowView(requested, "I2001").findViewById(R.id.tv_right_btn).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        awaitToast("\u77ed\u4fe1\u5df2\u53d1\u9001");
        // After agreeing, I2001 appears in tab 0 (any state) and, once reloaded, in tab 2 with
        // state 2.
        assertTrue(installRows(tab(host, 0), -1).contains("I2001"));
        ListView waiting = tab(host, 2);
        await(() -> installRows(waiting, 2).contains("I2001"));

        View row = rowView(waiting, "I2001");
        row.findViewById(R.id.tv_right_btn).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The install-code dialog's text must begin with its close button and title, and must have
        // no forgot-password entry.
        assertTrue(screenText(dialog).startsWith("\n关闭\n安装验证码\n"));
        assertFalse(screenText(dialog).contains("忘记密码"));
        CustomerKeyboard keyboard = dialog.findViewById(R.id.custom_key_board);
        // A wrong code must give the failure toast. Then 123456 installs the order, and I2001
        // moves to tab 3 with state 3.
        press(keyboard, "000000");
        awaitToast("\u5b89\u88c5\u5931\u8d25");
        press(keyboard, "123456");
        awaitToast("\u6210\u529f\u5b89\u88c5");
        await(() -> installRows(tab(host, 3), 3).contains("I2001"));

        row = rowView(tab(host, 3), "I2001");
        ((ListView) row.findViewById(R.id.install_lv)).performItemClick(null, 0, 0);
        Intent detail = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDeatilsActivity.class.getName(), detail.getComponent().getClassName());
        OrderDeatilsActivity page = Robolectric.buildActivity(OrderDeatilsActivity.class, detail).setup().get();
        assertEquals("订单号：I2001", text(page, R.id.tv_order_number));
    }

    @Test
    public void installAndReturnListsPageOnceEachAndRecover() throws Exception {
        loginAs("shop0011", 1); // 11 单待安装、11 单退换货
        InstallationServicesActivity installs = Robolectric.buildActivity(InstallationServicesActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        ListView all = tab(installs, 0);
        // This user has 11 orders per list, and a page holds 10, so one load-more gives 11.
        await(() -> all.getAdapter().getCount() == 10);
        // The list's grandparent is the view that takes the pull.
        pull((View) all.getParent().getParent(), false);
        await(() -> all.getAdapter().getCount() == 11);
        tab(installs, 1);
        // 回到全部：从第一页重新开始，不再把当前页追加一遍
        ListView again = tab(installs, 0);
        await(() -> again.getVisibility() == View.VISIBLE && again.getAdapter().getCount() == 10);
        failedLoadsRecover(again, 10, 11);

        ListView requested = tab(installs, 1);
        await(() -> requested.getVisibility() == View.VISIBLE && requested.getAdapter().getCount() == 10);
        pull((View) requested.getParent().getParent(), false);
        await(() -> requested.getAdapter().getCount() == 11);
        // I1101 is on the second page. After agreeing, the reload from page one leaves 11 − 1 = 10
        // rows, none of them I1101.
        rowView(requested, "I1101").findViewById(R.id.tv_right_btn).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // 去安装后从第一页重新加载：剩下的 10 单
        await(() -> requested.getVisibility() == View.VISIBLE && requested.getAdapter().getCount() == 10
                && !installRows(requested, 1).contains("I1101"));

        // The controller is kept so the page can be paused and resumed later.
        ActivityController<GenerationListActivity> returns = Robolectric.buildActivity(GenerationListActivity.class).setup();
        ListView returned = tab(returns.get(), 0);
        // 创建时和恢复时各加载一次第一页，两个应答都到了再翻页
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        await(() -> returned.getVisibility() == View.VISIBLE && returned.getAdapter().getCount() == 10);
        pull((View) returned.getParent().getParent(), false);
        await(() -> returned.getAdapter().getCount() == 11);
        // 页面恢复时从第一页重新加载
        returns.pause().resume();
        await(() -> returned.getVisibility() == View.VISIBLE && returned.getAdapter().getCount() == 10);
        // 10 and 11 are the first-page and full counts the return list must recover to.
        failedLoadsRecover(returned, 10, 11);
    }

    private static String returnNo(Object row) {
        return ((QueryReplaceReturnOrder.DataBeanX.DataBean) row).getReturnOrderNO();
    }

    private static List<QueryInstallOrderAndReturnResponse.DataBean> installsAndReturns() throws Exception {
        // Fetches the same rows the combined list is checked against, passing "0" and an empty
        // string with the current token.
        return RetrofitUtils.getApis().QueryInstallOrderAndReturn("0", "", LoginHelper.getLiv()).execute().body().getData();
    }

    /** 安装单号或代退单号 no 在列表中的位置 */
    private static int rowOf(List<QueryInstallOrderAndReturnResponse.DataBean> all, String no) {
        for (int i = 0; i < all.size(); i++) {
            // A row matches on its return number, or, only when it has none, on its order number.
            // So an order number never matches a return row.
            if (no.equals(all.get(i).getReturnNo()) || (all.get(i).getReturnNo() == null && no.equals(all.get(i).getOrderNo()))) {
                return i;
            }
        }
        throw new AssertionError(no);
    }

    private static QueryInstallOrderAndReturnResponse.DataBean installOrReturn(String no) throws Exception {
        List<QueryInstallOrderAndReturnResponse.DataBean> all = installsAndReturns();
        // Refetches each time, so the state read reflects the last action.
        return all.get(rowOf(all, no));
    }

    /** 首页「安装与代退订单」打开的列表 */
    private static ActivityController<InstallListActivity> installList() {
        FranchiseeActivity main = Robolectric.buildActivity(FranchiseeActivity.class).setup().get();
        click(main, R.id.install_list);
        // The list is built from the intent the home tile started, so it gets whatever extras that
        // tile sets.
        return Robolectric.buildActivity(InstallListActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
    }

    /** 回到列表，等 no 那一行显示单号、买家、商品和状态 state，返回它的位置 */
    private static int showsRow(ActivityController<InstallListActivity> list, String no, String state) throws Exception {
        // The pause and resume cycle is what the wait below relies on to bring the rows in line
        // with the fresh API answer.
        list.pause().resume();
        List<QueryInstallOrderAndReturnResponse.DataBean> all = installsAndReturns();
        int i = rowOf(all, no);
        // Rows are plain strings. For example, the expected text is "I2002  <nickname>\n<product>
        // 请求安装", with two spaces before the nickname and the state.
        String shown = all.get(i).getOrderNo() + "  " + all.get(i).getNickName() + "\n" + all.get(i).getProductName() + "  " + state;
        ListView rows = list.get().findViewById(R.id.lv_install_list);
        // Both the total and the row text at position i must match, because the position comes
        // from the API list.
        await(() -> rows.getAdapter().getCount() == all.size() && shown.equals(rows.getAdapter().getItem(i)));
        return i;
    }

    /** 在列表里点开 no 那一行的安装详情页 */
    private static InstallDeatilsActivity details(ActivityController<InstallListActivity> list, String no, String state) throws Exception {
        int i = showsRow(list, no, state);
        ((ListView) list.get().findViewById(R.id.lv_install_list)).performItemClick(null, i, i);
        Intent intent = Shadows.shadowOf(list.get()).getNextStartedActivity();
        assertEquals(InstallDeatilsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InstallDeatilsActivity.class, intent).setup().get();
    }

    @Test
    public void installListTitleAndEmptyState() throws Exception {
        loginAs("shop0010", 1);
        InstallListActivity list = installList().get();
        ListView rows = list.findViewById(R.id.lv_install_list);
        // The empty state is reached once an ArrayAdapter is set. The screen must then hold only
        // the back button, the title and the empty text.
        await(() -> rows.getAdapter() instanceof android.widget.ArrayAdapter);
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals("返回\n安装与代退订单\n暂无订单\n", screenText(list.getWindow().getDecorView()));
    }

    @Test
    public void agentReturnTabsAndHelpRefund() throws Exception {
        loginAs("franchisee01", 1);
        GenerationListActivity host = Robolectric.buildActivity(GenerationListActivity.class).setup().get();
        // Tab 0 holds all three returns. Tab 1 must have R5005 but not R5003, and tab 2 the
        // reverse.
        assertTrue(rows(tab(host, 0), InstallAndReturnTest::returnNo).containsAll(List.of("R5003", "R5004", "R5005")));
        List<String> help = rows(tab(host, 1), InstallAndReturnTest::returnNo);
        assertTrue(help.contains("R5005"));
        assertFalse(help.contains("R5003"));
        List<String> done = rows(tab(host, 2), InstallAndReturnTest::returnNo);
        assertTrue(done.contains("R5003"));
        assertFalse(done.contains("R5005"));

        InstallDeatilsActivity page = details(installList(), "R5005", "请求代退");
        assertEquals("请求代退", text(page, R.id.install_status));
        assertEquals("帮助代退", text(page, R.id.tv_confirm));
        // Helping R5005 from its detail page should later place it in tab 2 and take it out of tab
        // 1.
        click(page, R.id.tv_confirm);
        awaitToast("成功接收代退");

        // A new host is opened with type 2 so the lists are loaded after the change.
        host = Robolectric.buildActivity(GenerationListActivity.class, new Intent().putExtra("type", 2)).setup().get();
        ListView doneAgain = tab(host, 2);
        await(() -> rows(doneAgain, InstallAndReturnTest::returnNo).contains("R5005"));
        assertFalse(rows(tab(host, 1), InstallAndReturnTest::returnNo).contains("R5005"));
    }

    private static void confirmDialog() {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void installDetailsLogisticsEntryAndInfo() throws Exception {
        loginAs("franchisee01", 1);
        ActivityController<InstallListActivity> list = installList();
        InstallDeatilsActivity arrived = details(list, "I2002", "请求安装");
        awaitToast("暂无物流信息"); // 安装单没有物流记录；等它的应答先到，免得与下面操作的提示交错
        assertEquals("确认到货", text(arrived, R.id.tv_confirm));
        assertEquals(View.GONE, arrived.findViewById(R.id.ll_return_item).getVisibility());
        click(arrived, R.id.tv_confirm);
        confirmDialog();
        awaitToast("成功收货");
        // Confirming arrival must move I2002 to install state 2 on the server, and the list then
        // shows it as waiting for installation.
        assertEquals(2, installOrReturn("I2002").getInstallState());

        InstallDeatilsActivity installed = details(list, "I2002", "待安装");
        awaitToast("暂无物流信息"); // 安装单没有物流记录；等它的应答先到，免得与下面操作的提示交错
        assertEquals("安装确认", text(installed, R.id.tv_confirm));
        click(installed, R.id.tv_confirm);
        confirmDialog();
        awaitToast("成功安装");
        InstallDeatilsActivity finished = details(list, "I2002", "已安装");
        assertEquals("已安装", text(finished, R.id.install_status));
        assertEquals(View.GONE, finished.findViewById(R.id.tv_confirm).getVisibility());
        finished.findViewById(R.id.rl_product_item).performClick();
        Intent product = Shadows.shadowOf(finished).getNextStartedActivity();
        assertEquals(ProductDeatilsActivity.class.getName(), product.getComponent().getClassName());
        // The product row passes the product id as the "ProductID" string extra.
        assertEquals("101", product.getStringExtra("ProductID"));

        InstallDeatilsActivity accepted = details(list, "R5002", "接受代退");
        // An accepted return leads to logistics entry, and its logistics section stays hidden
        // until a record exists.
        assertEquals("填写物流信息", text(accepted, R.id.tv_confirm));
        assertEquals(View.GONE, accepted.findViewById(R.id.ll_logistics_item).getVisibility());
        click(accepted, R.id.tv_confirm);
        Intent entry = Shadows.shadowOf(accepted).getNextStartedActivity();
        assertEquals(InputLogisticsActivity.class.getName(), entry.getComponent().getClassName());
        InputLogisticsActivity input = Robolectric.buildActivity(InputLogisticsActivity.class, entry).setup().get();
        // The form checks the company before the number. Each missing field gives its own toast
        // and sends nothing.
        click(input, R.id.tv_confirm_return);
        assertEquals("请选择物流公司", lastToast());
        click(input, R.id.tv_logistics_company);
        // The picker popup appears asynchronously. Its first entry is chosen and confirmed.
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup picker = popup.getContentView().findViewById(R.id.pv_logistics_company);
        picker.getChildAt(0).performClick();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("顺丰速运", text(input, R.id.tv_logistics_company));
        click(input, R.id.tv_confirm_return);
        assertEquals("请填写物流单号", lastToast());
        ((android.widget.EditText) input.findViewById(R.id.et_logistics_no)).setText("SF778899");
        click(input, R.id.tv_confirm_return);
        awaitToast("成功代退");
        // The combined list must then show R5002 as returned.
        showsRow(list, "R5002", "已代退");

        // 该订单详情里的物流一栏打开物流信息，显示刚填写的记录
        QueryOrderList.DataBeanX.DataBean order = null;
        // Scans page 1 with size 100 for M1005, the order whose logistics were just entered. The
        // last match wins, and order stays null if none matches.
        for (QueryOrderList.DataBeanX.DataBean o : RetrofitUtils.getApis().QueryOrderListNew(false, 1, 1, 100, LoginHelper.getLiv())
                .execute().body().getData().getData()) {
            order = "M1005".equals(o.getOrderNO()) ? o : order;
        }
        OrderDeatilsActivity orderPage = Robolectric.buildActivity(OrderDeatilsActivity.class,
                new Intent().putExtra("product", new Gson().toJson(order))).setup().get();
        // The logistics row of the order page starts LogisticsActivity, which is built from that
        // intent.
        click(orderPage, R.id.top);
        LogisticsActivity info = Robolectric.buildActivity(LogisticsActivity.class,
                Shadows.shadowOf(orderPage).getNextStartedActivity()).setup().get();
        await(() -> text(info, R.id.tv_logistics_company).equals("顺丰速运"));
        assertEquals("SF778899", text(info, R.id.tv_logistics_order_num));
        assertEquals(1, ((ListView) info.findViewById(R.id.list_order_logistics)).getAdapter().getCount());

        // 服务器答 HTTP 错误（无应答体）时，这些页面提示出错而不崩溃
        serverAnswersHttpError();
        // Toasts are reset so awaitToast cannot match an earlier toast with the same text.
        org.robolectric.shadows.ShadowToast.reset();
        Robolectric.buildActivity(OrderDeatilsActivity.class, new Intent().putExtra("product", new Gson().toJson(order))).setup();
        awaitToast("网路出错");
        org.robolectric.shadows.ShadowToast.reset();
        Robolectric.buildActivity(LogisticsActivity.class, new Intent().putExtra("OrderNO", "M1005")).setup();
        awaitToast("网路出错");
        InstallListActivity installs = Robolectric.buildActivity(InstallListActivity.class).setup().get();
        // Lets about 500 ms of answers be handled before checking that the list fell back to its
        // empty view.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, installs.findViewById(R.id.ll_product_null).getVisibility());
    }
}

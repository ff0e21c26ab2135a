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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** (12) 安装服务与代退列表，(13) 安装详情、填写物流、物流信息 */
public class InstallAndReturnTest extends AppTestBase {

    private static ListView tab(Activity host, int position) {
        NoScrollViewPager pager = host.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        Fragment page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position);
        return page.getView().findViewById(R.id.order_lv_list);
    }

    /** 等列表（或空页）加载完，返回各行的单号 */
    private static List<String> rows(ListView list, java.util.function.Function<Object, String> no) {
        await(() -> list.getVisibility() == View.VISIBLE ? list.getAdapter().getCount() > 0
                : screenText((View) list.getParent()).contains("暂无"));
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
            out.add(no.apply(list.getAdapter().getItem(i)));
        }
        return out;
    }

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
        rowView(requested, "I2001").findViewById(R.id.tv_right_btn).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        awaitToast("\u77ed\u4fe1\u5df2\u53d1\u9001");
        assertTrue(installRows(tab(host, 0), -1).contains("I2001"));
        ListView waiting = tab(host, 2);
        await(() -> installRows(waiting, 2).contains("I2001"));

        View row = rowView(waiting, "I2001");
        row.findViewById(R.id.tv_right_btn).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        CustomerKeyboard keyboard = dialog.findViewById(R.id.custom_key_board);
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

    private static String returnNo(Object row) {
        return ((QueryReplaceReturnOrder.DataBeanX.DataBean) row).getReturnOrderNO();
    }

    private static QueryInstallOrderAndReturnResponse.DataBean installOrReturn(String no) throws Exception {
        for (QueryInstallOrderAndReturnResponse.DataBean bean : RetrofitUtils.getApis()
                .QueryInstallOrderAndReturn("0", "", LoginHelper.getLiv()).execute().body().getData()) {
            if (no.equals(bean.getReturnNo()) || (bean.getReturnNo() == null && no.equals(bean.getOrderNo()))) {
                return bean;
            }
        }
        throw new AssertionError(no);
    }

    /** 安装详情页，按安装列表页的做法以 JSON 传入该单 */
    private static InstallDeatilsActivity details(String no) throws Exception {
        return Robolectric.buildActivity(InstallDeatilsActivity.class,
                new Intent().putExtra("product", new Gson().toJson(installOrReturn(no)))).setup().get();
    }

    @Test
    public void agentReturnTabsAndHelpRefund() throws Exception {
        loginAs("franchisee01", 1);
        GenerationListActivity host = Robolectric.buildActivity(GenerationListActivity.class).setup().get();
        assertTrue(rows(tab(host, 0), InstallAndReturnTest::returnNo).containsAll(List.of("R5003", "R5004", "R5005")));
        List<String> help = rows(tab(host, 1), InstallAndReturnTest::returnNo);
        assertTrue(help.contains("R5005"));
        assertFalse(help.contains("R5003"));
        List<String> done = rows(tab(host, 2), InstallAndReturnTest::returnNo);
        assertTrue(done.contains("R5003"));
        assertFalse(done.contains("R5005"));

        InstallDeatilsActivity page = details("R5005");
        assertEquals("请求代退", text(page, R.id.install_status));
        assertEquals("帮助代退", text(page, R.id.tv_confirm));
        click(page, R.id.tv_confirm);
        awaitToast("成功接收代退");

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
        InstallDeatilsActivity arrived = details("I2002");
        awaitToast("暂无物流信息"); // 安装单没有物流记录；等它的应答先到，免得与下面操作的提示交错
        assertEquals("确认到货", text(arrived, R.id.tv_confirm));
        assertEquals(View.GONE, arrived.findViewById(R.id.ll_return_item).getVisibility());
        click(arrived, R.id.tv_confirm);
        confirmDialog();
        awaitToast("成功收货");
        assertEquals(2, installOrReturn("I2002").getInstallState());

        InstallDeatilsActivity installed = details("I2002");
        awaitToast("暂无物流信息"); // 安装单没有物流记录；等它的应答先到，免得与下面操作的提示交错
        assertEquals("安装确认", text(installed, R.id.tv_confirm));
        click(installed, R.id.tv_confirm);
        confirmDialog();
        awaitToast("成功安装");
        InstallDeatilsActivity finished = details("I2002");
        assertEquals("已安装", text(finished, R.id.install_status));
        assertEquals(View.GONE, finished.findViewById(R.id.tv_confirm).getVisibility());
        finished.findViewById(R.id.rl_product_item).performClick();
        Intent product = Shadows.shadowOf(finished).getNextStartedActivity();
        assertEquals(ProductDeatilsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("101", product.getStringExtra("ProductID"));

        InstallDeatilsActivity accepted = details("R5002");
        assertEquals("填写物流信息", text(accepted, R.id.tv_confirm));
        assertEquals(View.GONE, accepted.findViewById(R.id.ll_logistics_item).getVisibility());
        click(accepted, R.id.tv_confirm);
        Intent entry = Shadows.shadowOf(accepted).getNextStartedActivity();
        assertEquals(InputLogisticsActivity.class.getName(), entry.getComponent().getClassName());
        InputLogisticsActivity input = Robolectric.buildActivity(InputLogisticsActivity.class, entry).setup().get();
        click(input, R.id.tv_confirm_return);
        assertEquals("请选择物流公司", lastToast());
        click(input, R.id.tv_logistics_company);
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
        assertEquals(4, installOrReturn("R5002").getReturnState());

        LogisticsActivity info = Robolectric.buildActivity(LogisticsActivity.class,
                new Intent().putExtra("OrderNO", "M1001")).setup().get();
        await(() -> text(info, R.id.tv_logistics_company).equals("顺丰速运"));
        assertEquals("SF1001", text(info, R.id.tv_logistics_order_num));
        assertEquals(1, ((ListView) info.findViewById(R.id.list_order_logistics)).getAdapter().getCount());

        InstallListActivity list = Robolectric.buildActivity(InstallListActivity.class).setup().get();
        await(() -> list.findViewById(R.id.ll_product_null).getVisibility() == View.GONE);
    }
}

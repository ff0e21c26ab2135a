/*
 * Exercises the franchisee main activity and the pages it starts. It covers the three pages behind
 * the bottom bar, the home figures and QR card, the VIP gate on home tiles, and product sorting,
 * search and details. open logs in and builds the activity, and page asks the NoScrollViewPager's
 * adapter for the item at the current position to learn which page shows. Answers arrive
 * asynchronously and only appear once the main looper runs. So several steps sleep in real time
 * and idle the looper, and the checks depend on which answers have already landed.
 */
package me.alnofen.mangofranchisees.ui.franchisee;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import me.alnofen.mangofranchisees.AppTestBase;
import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.ui.franchisee.entry.FranchiseeActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.HomeFragment;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.OrderManagerActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.ProductDeatilsActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.ProductListActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.QRCodeActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryFranchiseeProductResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.UserCenterFragment;
import me.alnofen.mangofranchisees.widget.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 加盟店主页三个标签，首页数据与二维码，商品列表与详情 */
public class FranchiseeMainTest extends AppTestBase {

    /**
     * The login must come first, because setup() runs the activity through create, start and
     * resume in one call.
     */
    private FranchiseeActivity open(String user) throws Exception {
        loginAs(user, 1);
        return Robolectric.buildActivity(FranchiseeActivity.class).setup().get();
    }

    /**
     * The class of the returned item tells which of the three pages is current.
     */
    private static Object page(FranchiseeActivity main) {
        NoScrollViewPager pager = main.findViewById(R.id.contentContainer);
        return pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    @Test
    public void bottomBarSwitchesTheThreePages() throws Exception {
        FranchiseeActivity main = open("franchisee01");
        assertTrue(page(main) instanceof HomeFragment);
        click(main, R.id.tab_goods_list);
        assertTrue(page(main) instanceof ProductListActivity);
        click(main, R.id.tab_user_center);
        assertTrue(page(main) instanceof UserCenterFragment);
        // The user centre's address only appears once its own answer has arrived.
        await(() -> text(main, R.id.tv_franchisee_address).equals("(杭州市 西湖区)"));
        // 首页的数据回来之前就去「我的」，再回首页时数据照常显示
        leaveBeforeAnswer(main, R.id.tab_home, R.id.tab_user_center);
        click(main, R.id.tab_home);
        assertTrue(page(main) instanceof HomeFragment);
        // The home turnover must still show after the earlier answer came back while the user was
        // on another tab.
        await(() -> text(main, R.id.tv_turn_volume).equals("936.00"));
    }

    @Test
    public void homeFiguresAndQrCode() throws Exception {
        FranchiseeActivity main = open("franchisee01");
        // 种子里今天 3 单（M1003 未付款不计营收），昨天 3 单
        await(() -> text(main, R.id.tv_turn_volume).equals("936.00"));
        // Yesterday's figures are checked against the seeded orders alongside today's.
        assertEquals("昨日营收1146.00元", text(main, R.id.tv_revenue));
        assertEquals("3", text(main, R.id.tv_order_count));
        assertEquals("昨日订单3", text(main, R.id.tv_pre_order_count));
        assertEquals("张三", text(main, R.id.tv_franchisee_name));
        // franchisee01 shows the VIP badge. The non-VIP test below expects INVISIBLE for
        // franchisee02.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_vip).getVisibility());

        click(main, R.id.ll_order_manager);
        // getNextStartedActivity removes the intent it returns, so the QR click below is read on
        // its own.
        assertEquals(OrderManagerActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.iv_qr_code);
        Intent qr = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), qr.getComponent().getClassName());
        // The controller is kept so the card page can later be paused, stopped and destroyed.
        org.robolectric.android.controller.ActivityController<QRCodeActivity> cardPage = Robolectric.buildActivity(QRCodeActivity.class, qr).setup();
        QRCodeActivity card = cardPage.get();
        assertEquals("张三", text(card, R.id.tv_shop_name));
        assertEquals("杭州市 西湖区", text(card, R.id.tv_address));
        assertEquals("0571-88880001", text(card, R.id.tv_phone));
        // The address is read straight from the API and must name a file the test server holds.
        String qrAddress = RetrofitUtils.getApis().GetQR(LoginHelper.getLiv()).execute().body().getData().getQrCodeAddress();
        assertTrue(qrAddress, SERVER.hasFile(qrAddress));

        // 离开后，二维码过期时不再重新拉取（拉取后向已销毁的页面加载图片会崩溃）
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        cardPage.pause().stop().destroy();
        // Moves the looper clock 600 s ahead so any delayed task the page queued comes due after
        // destroy. The loop below then drains whatever that started, and the test passes only if
        // nothing crashes.
        ShadowLooper.idleMainLooper(600, TimeUnit.SECONDS);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void nonVipIsStoppedAtVipTiles() throws Exception {
        FranchiseeActivity main = open("franchisee02");
        // franchisee02 has one order today. Waiting for it means the home data, including the
        // badge state, has loaded.
        await(() -> text(main, R.id.tv_order_count).equals("1"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_vip).getVisibility());
        // Each gated tile must show only the VIP toast. assertNull proves no activity was started,
        // since each earlier intent was already taken off the queue.
        for (int tile : new int[]{R.id.ll_install_service, R.id.ll_install_request, R.id.ll_product_list,
                R.id.new_collecting_order, R.id.generation_list}) {
            click(main, tile);
            assertEquals("请联系客服开通VIP", lastToast());
            assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        }
    }

    /**
     * Assumes the adapter holds at least one row.
     */
    private static String firstTitle(ListView list) {
        return ((QueryFranchiseeProductResponse.DataBean) list.getAdapter().getItem(0)).getTitle();
    }

    @Test
    public void productSearchSortAndDetails() throws Exception {
        FranchiseeActivity main = open("franchisee01");
        click(main, R.id.tab_goods_list);
        ListView list = main.findViewById(R.id.lv_product_list);
        await(() -> list.getAdapter().getCount() == 4);
        // 页面可见后 100 ms 的重新加载先完成，它的应答不再与排序的应答交错
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        // Clicking price once and then again must flip the order. The expected first title
        // identifies each order, and sales count gives a third.
        click(main, R.id.ll_price);
        await(() -> firstTitle(list).equals("芒果车载充电器"));
        click(main, R.id.ll_price);
        await(() -> firstTitle(list).equals("芒果行车记录仪"));
        click(main, R.id.ll_sell_count);
        await(() -> firstTitle(list).equals("芒果座椅套"));

        ((ViewGroup) main.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_search).getVisibility());
        EditText search = main.findViewById(R.id.et_search);
        search.setText("记录仪");
        // The dialog count is taken before Enter. The assertion below can then require exactly one
        // more dialog for a key down plus key up.
        int shown = ShadowDialog.getShownDialogs().size();
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        await(() -> list.getAdapter().getCount() == 1);
        // 回车键按下与抬起只查询一次
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        search.setText("不存在的商品");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getAdapter().getCount() == 0);
        // Cancelling the search must bring back all 4 products.
        click(main, R.id.tv_cancel);
        await(() -> list.getAdapter().getCount() == 4);

        // The row is searched for because its position depends on the last sort. If the title is
        // absent, getItem runs past the end and the test fails there.
        for (String title : new String[]{"芒果座椅套", "芒果汽车脚垫"}) {
            int row = 0;
            while (!title.equals(((QueryFranchiseeProductResponse.DataBean) list.getAdapter().getItem(row)).getTitle())) {
                row++;
            }
            list.performItemClick(null, row, row);
            Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(ProductDeatilsActivity.class.getName(), detail.getComponent().getClassName());
            // Each detail page must show the clicked title, a price prefixed with "￥ " and the
            // shop name.
            ProductDeatilsActivity page = Robolectric.buildActivity(ProductDeatilsActivity.class, detail).setup().get();
            await(() -> text(page, R.id.tv_title).equals(title));
            assertTrue(text(page, R.id.tv_product_price).startsWith("￥ "));
            assertEquals("芒果官方店", text(page, R.id.tv_product_name));
        }
    }
}

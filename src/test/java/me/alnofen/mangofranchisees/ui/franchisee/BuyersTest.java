/*
 * Drives the buyer screens under Robolectric against the test server that AppTestBase logs into.
 * The first test covers the buyer list activity: its two lists, paging, search, and opening a
 * buyer. The second covers the buyer orders page and its three kinds of records. Answers arrive
 * asynchronously, so each test waits on adapter counts before asserting anything. openedBuyer
 * reads the buyer back from the JSON "ToJson" extra, and the second test builds BuyersDateActivity
 * with that same extra itself.
 */
package me.alnofen.mangofranchisees.ui.franchisee;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import com.google.gson.Gson;

import me.alnofen.mangofranchisees.AppTestBase;
import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.BuyersActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.BuyersDateActivity;
import me.alnofen.mangofranchisees.ui.response.QueryUsers;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** 买家：新增买家、买家列表与搜索、买家的订单 */
public class BuyersTest extends AppTestBase {

    /**
     * Returns -1 while the list has no adapter yet. A wait on a count such as 10 then stays false
     * instead of throwing before the first answer arrives.
     */
    private static int count(BuyersActivity a, int id) {
        ListView list = a.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /**
     * Row is passed as both position and id. The started intent must target BuyersDateActivity,
     * and the nickname comes from parsing its "ToJson" extra as the list's row type.
     */
    private static String openedBuyer(BuyersActivity buyers, int listId, int row) {
        ((ListView) buyers.findViewById(listId)).performItemClick(null, row, row);
        Intent next = Shadows.shadowOf(buyers).getNextStartedActivity();
        assertEquals(BuyersDateActivity.class.getName(), next.getComponent().getClassName());
        return new Gson().fromJson(next.getStringExtra("ToJson"), QueryUsers.DataBeanX.DataBean.class).getUserNickname();
    }

    @Test
    public void buyerListsSearchAndOpen() throws Exception {
        loginAs("franchisee01", 1);
        BuyersActivity buyers = Robolectric.buildActivity(BuyersActivity.class).setup().get();
        // Both lists must hold a first page of 10 rows, while the header total below is 12.
        await(() -> count(buyers, R.id.mSelectFranchiseeListNew) == 10 && count(buyers, R.id.mSelectFranchiseeList) == 10);
        assertEquals("12", text(buyers, R.id.tv_alliance_business_num));
        ((ScrollView) buyers.findViewById(R.id.xscrollview)).fullScroll(View.FOCUS_DOWN);
        // pull with false loads the next page, so the main list grows from 10 to 12. A second pull
        // has nothing left to add and only shows the toast.
        pull(buyers.findViewById(R.id.custom_view), false);
        await(() -> count(buyers, R.id.mSelectFranchiseeList) == 12);
        pull(buyers.findViewById(R.id.custom_view), false);
        assertEquals("暂无更多数据", lastToast());
        // 翻页后空搜索：从第一页重新开始，不把当前页再追加一遍
        EditText search = buyers.findViewById(R.id.edittext_mine_personal_old_password);
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait is for 10, not 12 or 22. That shows the list restarted at page one instead of
        // keeping or re-appending rows.
        await(() -> count(buyers, R.id.mSelectFranchiseeList) == 10);
        search.setText("无此买家");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match must empty the list to 0 rows, not leave the previous rows in
        // place.
        await(() -> count(buyers, R.id.mSelectFranchiseeList) == 0);
        search.setText("小王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> count(buyers, R.id.mSelectFranchiseeList) == 1);
        // The only hit of the search is row 0, and opening it must carry that buyer's JSON.
        assertEquals("买家小王", openedBuyer(buyers, R.id.mSelectFranchiseeList, 0));
        // Row 2 of the other list is opened after the searches, so that list is checked apart from
        // the search results.
        assertEquals("买家小张", openedBuyer(buyers, R.id.mSelectFranchiseeListNew, 2));
    }

    /**
     * Unlike count, this has no guard for a missing adapter.
     */
    private static int rows(BuyersDateActivity page) {
        return ((ListView) page.findViewById(R.id.buyers_listview)).getAdapter().getCount();
    }

    @Test
    public void buyerOrdersPageAndKinds() throws Exception {
        loginAs("franchisee02", 1);
        // Takes the first buyer of page 1 (size 10, empty keyword) straight from the API, using
        // the current login's token. The page is then opened with the same JSON shape the buyer
        // list passes.
        QueryUsers.DataBeanX.DataBean buyer = RetrofitUtils.getApis().QueryUsers(1, 10, "", LoginHelper.getLiv())
                .execute().body().getData().getData().get(0);
        BuyersDateActivity page = Robolectric.buildActivity(BuyersDateActivity.class,
                new Intent().putExtra("ToJson", new Gson().toJson(buyer))).setup().get();
        assertEquals("昵称:买家小卫", text(page, R.id.text_name));
        // Orders come 15 per page: 15 rows, then 21 after one load-more. The next pull only shows
        // the toast.
        await(() -> rows(page) == 15);
        View refresh = page.findViewById(R.id.refresh);
        pull(refresh, false);
        await(() -> rows(page) == 21);
        pull(refresh, false);
        assertEquals("暂无更多数据", lastToast());

        click(page, R.id.tv_login_seller);
        await(() -> rows(page) == 1);
        assertEquals("安装费", text(page, R.id.text_two));
        // Renders row 0 through the adapter with no convert view or parent. This reads its amount
        // text without depending on the ListView having laid out children.
        View install = ((ListView) page.findViewById(R.id.buyers_listview)).getAdapter().getView(0, null, null);
        assertEquals("60.00", ((android.widget.TextView) install.findViewById(R.id.text_amount)).getText().toString());
        click(page, R.id.tv_login_operator);
        // Removing "···" from the shown serial must leave a suffix of R6001. For example,
        // "···6001" becomes "6001", which matches.
        await(() -> "R6001".endsWith(((android.widget.TextView) ((ListView) page.findViewById(R.id.buyers_listview))
                .getAdapter().getView(0, null, null).findViewById(R.id.text_serial_number)).getText().toString().replace("···", "")));
        assertEquals(1, rows(page));
        // 换回订单：从第一页重新开始，仍能翻到最后
        click(page, R.id.tv_login_franchisee);
        await(() -> rows(page) == 15);
        pull(refresh, false);
        await(() -> rows(page) == 21);
        // pull with true refreshes, so the list falls back from 21 to the first 15 rows.
        pull(refresh, true);
        await(() -> rows(page) == 15);
        // 15 and 21 are the first-page and full counts the list must return to after failed loads.
        failedLoadsRecover(page.findViewById(R.id.buyers_listview), 15, 21);
    }
}

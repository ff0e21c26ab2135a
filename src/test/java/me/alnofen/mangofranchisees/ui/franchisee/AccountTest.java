/*
 * Exercises the franchisee money screens through Robolectric against the SERVER fixture: account
 * balance and income periods, payment details, adding, choosing and unbinding bank cards, and
 * setting, using and resetting the withdrawal password. Each test first stores a login with
 * loginAs, then builds activities and waits for list contents with awaitRows. Pages that return
 * results, such as adding a card, choosing a card or the image-free card picker in withdrawal, are
 * built from the intent the caller recorded, and their result code and intent are handed back with
 * receiveResult. Bank-card rows are unbound by simulated swipe gestures, and withdrawal passwords
 * are typed on the dialog's custom keyboard through press.
 */
package me.alnofen.mangofranchisees.ui.franchisee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import me.alnofen.mangofranchisees.AppTestBase;
import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.AccordingBankCardAcitvity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.AddBankCardActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.CarryCashActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.ChooseBankCardActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.ForgetCarryCashPswActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MyAccountActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.PaymentDetailsActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.PresentPswActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.ReflectActivity;
import me.alnofen.mangofranchisees.widget.putpsw.CustomerKeyboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的账户与收支明细，银行卡，提现密码与提现 */
public class AccountTest extends AppTestBase {

    /**
     * Replaces the whole text of an EditText found by id.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waits until the list has an adapter with exactly the given row count; a count of 0 still
     * needs the adapter set, so it also waits for the first load to finish.
     */
    private static void awaitRows(Activity a, int listId, int rows) {
        await(() -> {
            ListView list = a.findViewById(listId);
            return list.getAdapter() != null && list.getAdapter().getCount() == rows;
        });
    }

    @Test
    public void myAccountPeriodsAndPaymentDetails() throws Exception {
        loginAs("franchisee01", 1);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // Today's period loads first with three rows; balance and totals are shown with thousands
        // separators and two decimals, and the operator-only entry stays hidden for a franchisee.
        awaitRows(account, R.id.lv_income_details, 3);
        assertEquals("1,200.50", text(account, R.id.my_accout_balance));
        assertEquals("总收入：5,200.50", text(account, R.id.HistorySumMoney));
        assertEquals("总支出：1,000.00", text(account, R.id.AllPayOut));
        assertEquals(View.GONE, account.findViewById(R.id.account_show_money_three).getVisibility());
        // Each pair is a period tab and its expected row count from the fixture: 7 days gives 6,
        // 15 days 8, the month 9, and today again 3.
        int[][] periods = {{R.id.tv_income_details_7day, 6}, {R.id.tv_income_details_15day, 8}, {R.id.tv_income_details_month, 9},
                {R.id.tv_income_details_today, 3}};
        for (int[] period : periods) {
            click(account, period[0]);
            awaitRows(account, R.id.lv_income_details, period[1]);
        }
        ((ViewGroup) account.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        assertEquals(ReflectActivity.class.getName(), Shadows.shadowOf(account).getNextStartedActivity().getComponent().getClassName());

        // Logged in as operator, the same page shows the extra entry, which opens
        // PaymentDetailsActivity with the intent it recorded.
        loginAs("operator01", 3);
        MyAccountActivity operator = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        assertEquals(View.VISIBLE, operator.findViewById(R.id.account_show_money_three).getVisibility());
        operator.findViewById(R.id.account_show_money_three).performClick();
        Intent next = Shadows.shadowOf(operator).getNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), next.getComponent().getClassName());
        PaymentDetailsActivity details = Robolectric.buildActivity(PaymentDetailsActivity.class, next).setup().get();
        awaitRows(details, R.id.lv_income_details, 0); // 先等今天（无记录）的首次加载，免得它的应答排在后面
        click(details, R.id.tv_income_details_7day);
        awaitRows(details, R.id.lv_income_details, 1);
        click(details, R.id.tv_income_details_15day);
        awaitRows(details, R.id.lv_income_details, 2);
        // After switching to 15 days the payout total reads 800.00 for the two rows.
        assertEquals("总支出：800.00", text(details, R.id.AllPayOut));
    }

    /**
     * Adds one card from any page that has the add-card row: it builds the add page from the
     * recorded for-result intent, submits it, waits for it to finish and passes its result back to
     * the calling page.
     */
    private static void addCard(Activity from, String bank, String holder, String number) {
        click(from, R.id.rl_add_bank_card);
        ShadowActivity.IntentForResult request = Shadows.shadowOf(from).getNextStartedActivityForResult();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, request.intent).setup().get();
        type(add, R.id.et_bank_name, bank);
        type(add, R.id.et_user_name, holder);
        type(add, R.id.et_bank_card_num, number);
        click(add, R.id.bt_sure);
        await(add::isFinishing);
        Shadows.shadowOf(from).receiveResult(request.intent, Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
    }

    @Test
    public void bankCardsAddChooseAndUnbind() throws Exception {
        loginAs("shop0011", 1);
        AccordingBankCardAcitvity cards = Robolectric.buildActivity(AccordingBankCardAcitvity.class).setup().get();
        click(cards, R.id.rl_add_bank_card);
        // Builds an add page with only the bank name filled; submitting it must ask for the
        // holder's name.
        AddBankCardActivity incomplete = Robolectric.buildActivity(AddBankCardActivity.class,
                Shadows.shadowOf(cards).getNextStartedActivityForResult().intent).setup().get();
        type(incomplete, R.id.et_bank_name, "招商银行");
        click(incomplete, R.id.bt_sure);
        assertEquals("请填写您的姓名", lastToast());
        addCard(cards, "招商银行", "店长11", "6225880000001111");
        addCard(cards, "中国银行", "店长11", "6013820000002222");
        // A fresh list page is built so it loads the cards from the server, showing both added
        // cards.
        cards = Robolectric.buildActivity(AccordingBankCardAcitvity.class).setup().get();
        awaitRows(cards, R.id.listV_according, 2);

        ChooseBankCardActivity choose = Robolectric.buildActivity(ChooseBankCardActivity.class).setup().get();
        awaitRows(choose, R.id.listV_choose, 2);
        ListView chooseList = choose.findViewById(R.id.listV_choose);
        // Builds the second row's view from the adapter and clicks its item, selecting the 中国银行
        // card added second.
        chooseList.getAdapter().getView(1, null, chooseList).findViewById(R.id.rl_bank_card_item).performClick();
        click(choose, R.id.tv_choose_card);
        // The choose button returns RESULT_OK with the chosen card's bank name and number as
        // extras.
        Intent chosen = Shadows.shadowOf(choose).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(choose).getResultCode());
        assertEquals("中国银行", chosen.getStringExtra("getBankName"));
        assertEquals("6013820000002222", chosen.getStringExtra("getBankCardNumber"));

        ChooseBankCardActivity chooseThenAdd = Robolectric.buildActivity(ChooseBankCardActivity.class).setup().get();
        addCard(chooseThenAdd, "建设银行", "店长11", "6217000000003333");
        // Adding a card from the choose page then starts PresentPswActivity.
        assertEquals(PresentPswActivity.class.getName(), Shadows.shadowOf(chooseThenAdd).getNextStartedActivity().getComponent().getClassName());

        AccordingBankCardAcitvity list = Robolectric.buildActivity(AccordingBankCardAcitvity.class).setup().get();
        awaitRows(list, R.id.listV_according, 3);
        // Unbinds the first row twice, taking the list from 3 rows to 2 and then to 1.
        for (int left = 3; left > 1; left--) {
            swipeAndTapRight(list.findViewById(R.id.listV_according));
            ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
            awaitRows(list, R.id.listV_according, left - 1);
            // 解绑的应答和随后重新加载的等待框先到，下一次点开的确认框才是最新的对话框
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        }
        // 解绑时连不上：提示失败，卡仍在服务器上
        serverUnreachable();
        swipeAndTapRight(list.findViewById(R.id.listV_according));
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        awaitToast("解绑失败");
        serverBackToNormal();
        awaitRows(Robolectric.buildActivity(AccordingBankCardAcitvity.class).setup().get(), R.id.listV_according, 1);

        // 换卡页恢复时卡已全部解绑：旧的行和「选择」按钮不再留着
        org.robolectric.android.controller.ActivityController<ChooseBankCardActivity> last =
                Robolectric.buildActivity(ChooseBankCardActivity.class).setup();
        awaitRows(last.get(), R.id.listV_choose, 1);
        // Reads the remaining card's ID straight from the server and unbinds it through the API,
        // behind the open choose page's back.
        long id = me.alnofen.mangofranchisees.utils.RetrofitUtils.getApis().QueryFranchiseeBankCard("1",
                me.alnofen.mangofranchisees.base.LoginHelper.getLiv()).execute().body().getData().get(0).getID();
        me.alnofen.mangofranchisees.utils.RetrofitUtils.getApis().UnbundlingBankCard("1", id,
                me.alnofen.mangofranchisees.base.LoginHelper.getLiv()).execute();
        // Runs the page through pause, stop, restart, start and resume so it reloads on coming
        // back, now with no cards.
        last.pause().stop().restart().start().resume();
        await(() -> last.get().findViewById(R.id.tv_choose_card).getVisibility() == View.GONE);
        assertEquals(null, ((ListView) last.get().findViewById(R.id.listV_choose)).getAdapter());
    }

    /**
     * Sends one touch event with equal down and event times to the view at the given coordinates.
     */
    private static void touch(View view, int action, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** 第一行向左滑开，再点右侧露出的「解绑」 */
    private static void swipeAndTapRight(View list) {
        View row = ((ViewGroup) list).getChildAt(0);
        // Uses the vertical middle of the first row and a point 5 px inside the list's right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float right = list.getWidth() - 5;
        // The swipe goes down at right-20, moves to right-120 and lifts at right-220, a 200 px
        // leftward drag; then a tap at the right edge hits the revealed button.
        touch(list, android.view.MotionEvent.ACTION_DOWN, right - 20, y);
        touch(list, android.view.MotionEvent.ACTION_MOVE, right - 120, y);
        touch(list, android.view.MotionEvent.ACTION_UP, right - 220, y);
        touch(list, android.view.MotionEvent.ACTION_DOWN, right, y);
        touch(list, android.view.MotionEvent.ACTION_UP, right, y);
        ShadowLooper.idleMainLooper();
    }

    /** 选卡、填金额、确认，打开密码键盘 */
    private static CustomerKeyboard startWithdrawal(CarryCashActivity cash, String amount) {
        // The detail panel stays hidden until a card is chosen, so the card picker runs only on
        // the first call for a page.
        if (cash.findViewById(R.id.ll_carry_cash_detail).getVisibility() != View.VISIBLE) {
            click(cash, R.id.rl_change_bank);
            ShadowActivity.IntentForResult request = Shadows.shadowOf(cash).getNextStartedActivityForResult();
            ChooseBankCardActivity choose = Robolectric.buildActivity(ChooseBankCardActivity.class, request.intent).setup().get();
            // Expects exactly one card on the server and chooses it, then reports RESULT_OK back
            // to the cash page.
            awaitRows(choose, R.id.listV_choose, 1);
            click(choose, R.id.tv_choose_card);
            Shadows.shadowOf(cash).receiveResult(request.intent, Activity.RESULT_OK, Shadows.shadowOf(choose).getResultIntent());
        }
        type(cash, R.id.tv_carry_cash_money, amount);
        click(cash, R.id.tv_carry_cash_confirm);
        // Confirming opens a dialog; its custom keyboard view is returned for entering the
        // password.
        return ShadowDialog.getLatestDialog().findViewById(R.id.custom_key_board);
    }

    private static void press(CustomerKeyboard keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            // Keys are found by a tag equal to the digit, so each character must be a digit key
            // present on the keyboard.
            keyboard.findViewWithTag(String.valueOf(c)).performClick();
        }
    }

    @Test
    public void withdrawalPasswordAndCash() throws Exception {
        loginAs("franchisee02", 1);
        CarryCashActivity first = Robolectric.buildActivity(CarryCashActivity.class).setup().get();
        // With no withdrawal password set yet, opening the cash page starts the set-password page.
        assertEquals(PresentPswActivity.class.getName(), awaitStarted(first).getComponent().getClassName());
        PresentPswActivity set = Robolectric.buildActivity(PresentPswActivity.class).setup().get();
        type(set, R.id.et_present_psw, "135790");
        type(set, R.id.et_present_psw2, "135790");
        click(set, R.id.btn_registe_confirm);
        await(set::isFinishing);

        CarryCashActivity cash = Robolectric.buildActivity(CarryCashActivity.class).setup().get();
        // The "all" action fills the available amount, 600.10.
        click(cash, R.id.tv_carry_cash_all);
        assertEquals("600.10", text(cash, R.id.tv_carry_cash_money));
        // 已有小数点时再粘贴带小数点的金额：不接受，不崩溃
        type(cash, R.id.tv_carry_cash_money, "12.3");
        ((android.widget.EditText) cash.findViewById(R.id.tv_carry_cash_money)).getText().append("1.5");
        assertEquals("12.3", text(cash, R.id.tv_carry_cash_money));
        // 700 is above the available 600.10, so confirming shows the too-large toast and opens no
        // keyboard.
        type(cash, R.id.tv_carry_cash_money, "700");
        startWithdrawal(cash, "700");
        assertEquals("输入金额大于可提现金额", lastToast());
        CustomerKeyboard keyboard = startWithdrawal(cash, "100");
        // A wrong password keeps the keyboard dialog open and shows the error in its title.
        press(keyboard, "000000");
        android.widget.TextView title = (android.widget.TextView) keyboard.getRootView().findViewById(R.id.title_massage);
        await(() -> "提现密码错误".equals(title.getText().toString()));
        press(keyboard, "135790");
        awaitToast("提现成功");
        // After withdrawing 100 the server holds 1000.1 in AvailableCash.
        assertEquals(1000.1, SERVER.account("franchisee02", 1).get("AvailableCash").getAsDouble(), 0.001);

        // 密码键盘里的「忘记密码」：凭短信验证码重设，发送验证码后倒计时
        CarryCashActivity forgot = Robolectric.buildActivity(CarryCashActivity.class).setup().get();
        // The forget-password link sits in the same dialog as the keyboard and opens
        // ForgetCarryCashPswActivity.
        View forget = startWithdrawal(forgot, "50").getRootView().findViewById(R.id.forget_password);
        assertEquals(View.VISIBLE, forget.getVisibility());
        forget.performClick();
        ForgetCarryCashPswActivity reset = Robolectric.buildActivity(ForgetCarryCashPswActivity.class,
                Shadows.shadowOf(forgot).getNextStartedActivity()).setup().get();
        click(reset, R.id.tv_get_identifying_code);
        awaitToast("验证码发送成功");
        // One second after the code is sent the button shows 59 and stays disabled during the
        // countdown.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("59", text(reset, R.id.tv_get_identifying_code));
        assertFalse(reset.findViewById(R.id.tv_get_identifying_code).isEnabled());
        // The reset code is the one stored for this account's phone number with type 1.
        type(reset, R.id.et_identifying_code, SERVER.smsCode("13800000002", 1));
        type(reset, R.id.et_new_psw, "246802");
        click(reset, R.id.tv_confirm);
        awaitToast("重置提现密码成功");

        // Waits until the cached user info shows less than 1001 available, i.e. the 1000.1 left
        // after the first withdrawal, before the next cash page is built.
        await(() -> cached().getAvailableCash() < 1001);
        CarryCashActivity again = Robolectric.buildActivity(CarryCashActivity.class).setup().get();
        press(startWithdrawal(again, "50"), "246802");
        awaitToast("提现成功");
        // Withdrawing 50 with the new password leaves 1000.1 − 50 = 950.1 on the server.
        assertEquals(950.1, SERVER.account("franchisee02", 1).get("AvailableCash").getAsDouble(), 0.001);
    }

    /**
     * Returns the franchisee part of the user info that LoginHelper keeps, used to watch for its
     * refresh.
     */
    private static me.alnofen.mangofranchisees.ui.franchisee.user.respone.FranchiseeLoginResponse.DataBean.FranchiseeBean cached() {
        return me.alnofen.mangofranchisees.base.LoginHelper.getUserInfo().getData().getFranchisee();
    }
}

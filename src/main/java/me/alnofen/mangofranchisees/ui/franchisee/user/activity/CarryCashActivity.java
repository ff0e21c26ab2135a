/*
 * Lets a logged-in user withdraw cash to a chosen bank card. initData derives the withdrawable
 * amount from the user's available cash and login type. It also asks the server whether a
 * withdrawal password exists, and switches to PresentPswActivity when it does not. The amount
 * field is limited by CashierInputFilter, and the watcher re-checks it on every edit. A card must
 * first be picked through ChooseBankCardActivity, whose result fills IDCard and reveals the card
 * details. Confirming runs a chain of amount checks and opens a bottom dialog with a custom
 * keyboard; a full password is sent as MD5 with IDCard and the amount, and a successful reply
 * refreshes the user and closes the screen.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.Withdrawals;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.EncryptUtils;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;
import me.alnofen.mangofranchisees.widget.putpsw.CommonDialog;
import me.alnofen.mangofranchisees.widget.putpsw.CustomerKeyboard;
import me.alnofen.mangofranchisees.widget.putpsw.PasswordEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarryCashActivity extends BaseActivity implements CustomerKeyboard.CustomerKeyboardClickListener, PasswordEditText.PasswordFullListener {
    /**
     * Request code for ChooseBankCardActivity; onActivityResult reads the card extras only when
     * the result carries this code together with RESULT_OK.
     */
    private static final int CHANGE_BANK_CARD = 203;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_bank_details)
    TextView mTvBankDetails;
    @BindView(R.id.tv_poundage)
    TextView mTvPoundage;
    @BindView(R.id.rl_change_bank)
    RelativeLayout mRlChangeBank;
    @BindView(R.id.tv_carry_cash_money)
    EditText mTvCarryCashMoney;
    @BindView(R.id.tv_carry_cash_limit)
    TextView mTvCarryCashLimit;
    @BindView(R.id.tv_carry_cash_confirm)
    TextView mTvCarryCashConfirm;
    @BindView(R.id.ll_carry_cash_detail)
    LinearLayout llCarryCashDetail;
    @BindView(R.id.text_bank)
    TextView textBank;
    @BindView(R.id.tv_carry_cash_all)
    TextView tvCarryCashAll;

    /**
     * The keyboard and the password field live inside the confirm dialog and are looked up only
     * when that dialog is built, so they stay null until the user first passes every confirm
     * check.
     */
    CustomerKeyboard mCustomerKeyboard;
    PasswordEditText mPasswordEditText;
    CommonDialog.Builder builder;
    /**
     * Withdrawable amount shown in the limit line. It stays "0" for login type "2", or when
     * available cash does not exceed the type's threshold; otherwise it is the difference
     * formatted by MyAccountActivity.insertComma.
     */
    String comma = "0";
    /**
     * Message line inside the password dialog. Withdrawals writes the server's message here, which
     * works because passwordFull can only fire after the dialog has been built.
     */
    TextView titleMassage;
    /**
     * Card id taken from the chooser's "IDCard" extra. It is -1 when the extra is missing, 0 until
     * a card is chosen, and widened to long when sent with the withdrawal.
     */
    int IDCard;

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every change to the amount field passes through CashierInputFilter first, including text
        // written by the fill-all button.
        InputFilter[] filters = {new CashierInputFilter()};
        mTvCarryCashMoney.setFilters(filters);
        mTvCarryCashMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCarryCashMoney.setFocusable(true);
                mTvCarryCashMoney.setFocusableInTouchMode(true);
            }
        });
    }


    /**
     * Restricts input to a non-negative amount with at most two decimal places.
     */
    public class CashierInputFilter implements InputFilter {
        /**
         * Matches runs made only of digits and points, so signs, letters and spaces fail the match
         * and are refused.
         */
        Pattern mPattern;

        public CashierInputFilter() {
            mPattern = Pattern.compile("([0-9]|\\.)*");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();
            String destText = dest.toString();
            // An empty source is a deletion, and returning "" leaves the deletion as it was.
            if (TextUtils.isEmpty(sourceText)) return "";

            Matcher matcher = mPattern.matcher(source);
            // Once the field holds a point, a second point is refused and input after the point is
            // capped at two digits.
            if (destText.contains(POINTER)) {
                if (!matcher.matches()) return "";
                if (POINTER.equals(source)) return "";
                int index = destText.indexOf(POINTER);
                // With dest "12.3" and the cursor at its end, dend 4 minus index 2 is 2, so typing
                // "4" gives "12.34". A further digit gives 5 − 2 = 3 > 2 and is refused. The check
                // uses the cursor position, so digits typed before the point still pass.
                if (dend - index > POINTER_LENGTH) return dest.subSequence(dstart, dend);
            } else {
                // Without a point, three inputs are refused: text that fails the pattern, a point
                // typed into an empty field, and anything other than a point after a lone "0". So
                // "05" cannot form, but "0.5" can.
                if (!matcher.matches()) return "";
                else if (POINTER.equals(source) && TextUtils.isEmpty(destText)) return "";
                else if (ZERO.equals(destText) && !POINTER.equals(sourceText)) return "";
            }

            // Text that is no number, such as a pasted amount with a second point, is refused.
            double sumText;
            try {
                // The value tested is the new text appended to the end of the current text, not
                // spliced in at the cursor.
                sumText = Double.parseDouble(destText + sourceText);
            } catch (NumberFormatException e) {
                return "";
            }
            // Amounts above Integer.MAX_VALUE (2147483647) keep the field unchanged.
            if (sumText > MAX_VALUE) return dest.subSequence(dstart, dend);
            return dest.subSequence(dstart, dend) + sourceText;
        }

        private static final String POINTER = ".";
        private static final String ZERO = "0";
        private static final int POINTER_LENGTH = 2;
        private static final int MAX_VALUE = Integer.MAX_VALUE;
    }


    @Override
    protected void initData() {
        // Refreshes the user before reading available cash. For example, type "1" with cash 1200
        // sets comma to insertComma(700, 2), while cash 400 leaves "0". The watcher is attached
        // only after this first label is set.
        LoginHelper.refreshUser(getBaseContext());
        switch (LoginHelper.getType()) {
            case "1":
                if (LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() > 500)
                    comma = MyAccountActivity.insertComma(LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() - 500, 2);
                break;
            case "2":

                break;
            case "3":
                if (LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() > 1000)
                    comma = MyAccountActivity.insertComma(LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() - 1000, 2);
                break;
        }
        mTvCarryCashLimit.setText("可提现金额：" + comma + "元");

        mTvCarryCashMoney.addTextChangedListener(watcher);
        IsWithdrawalsPwd();
    }

    /**
     * Recomputes the limit from available cash on each edit instead of reading the comma field.
     * Its local comma shadows that field, so the field keeps the value set in initData.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String str = mTvCarryCashMoney.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                double max = 0;
                switch (LoginHelper.getType()) {
                    case "1":
                        max = LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() - 500;
                        break;
                    case "2":
                        break;
                    case "3":
                        max = LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() - 1000;
                        break;
                }

                double amount = Double.parseDouble(str);
                String comma = MyAccountActivity.insertComma(max, 2);
                Logger.e(max);
                Logger.e(amount);
                Logger.e(amount > max);
                // Example: type "3" with cash 3000 gives max 2000. Entering 2500 turns the line
                // red with the "最多可提现" text, and entering 1500 restores the grey "可提现金额" text.
                if (amount > max) {
                    mTvCarryCashLimit.setText("最多可提现：" + comma + "元");
                    mTvCarryCashLimit.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mTvCarryCashLimit.setText("可提现金额：" + comma + "元");
                    mTvCarryCashLimit.setTextColor(getResources().getColor(R.color.grey_dark));
                }
            }
        }
    };

    @Override
    protected void initView() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_carry_cash;
    }

    @OnClick({R.id.rl_change_bank, R.id.tv_carry_cash_confirm, R.id.tv_carry_cash_all})
    public void onViewClicked(View view) {
        // Handles three buttons: fill-all, change card and confirm.
        switch (view.getId()) {
            case R.id.tv_carry_cash_all:
                mTvCarryCashMoney.setFocusable(false);
                mTvCarryCashMoney.setFocusableInTouchMode(false);
                // The pattern always yields two decimals, and the whole-number branch then strips
                // them.
                DecimalFormat df = new DecimalFormat("######0.00");
                switch (LoginHelper.getType()) {
                    case "1":
                        // When cash does not exceed 500 (1000 for type "3"), only a toast appears
                        // and the field keeps its text.
                        if (LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() > 500) {
                            double availableCash = LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() - 500;
                            String[] allCash = df.format(availableCash).split("\\.");

                            // Whole amounts drop their decimals: cash 1700 under type "1" leaves
                            // 1200, formatted "1200.00" and written as "1200". Cash 1700.5 leaves
                            // 1200.5 and is written as "1200.50".
                            if (availableCash != Math.floor(availableCash)) {
                                mTvCarryCashMoney.setText("" + df.format(availableCash));
                            } else {
                                mTvCarryCashMoney.setText(allCash[0]);
                            }
                        } else
                            CustomToast.showToast(mContext, "提现金额必须大于500", 2000);
                        break;
                    case "2":


                        break;
                    case "3":
                        if (LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() > 1000) {
                            double availableCash = LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() - 1000;
                            String[] allCash = df.format(availableCash).split("\\.");
                            if (availableCash != Math.floor(availableCash)) {
                                mTvCarryCashMoney.setText("" + df.format(availableCash));
                            } else {
                                mTvCarryCashMoney.setText(allCash[0]);
                            }
                        } else
                            CustomToast.showToast(mContext, "提现金额必须大于1000", 2000);
                        break;
                }
                mTvCarryCashMoney.setFocusable(true);
                mTvCarryCashMoney.setFocusableInTouchMode(true);
                break;
            case R.id.rl_change_bank:
                // Opens the card chooser; the chosen card comes back through onActivityResult.
                Intent intent = new Intent(this, ChooseBankCardActivity.class);
                startActivityForResult(intent, CHANGE_BANK_CARD);
                break;
            case R.id.tv_carry_cash_confirm:
                Logger.e(MyAccountActivity.delComma(comma));
                Logger.e(LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash());
                // The detail layout becomes visible only in onActivityResult, so passing this
                // check means a card has been chosen.
                if (llCarryCashDetail.getVisibility() != View.VISIBLE) {
                    CustomToast.showToast(mContext, "请选择一张银行卡", 2000);
                    return;
                }
                if (TextUtils.isEmpty(mTvCarryCashMoney.getText().toString())) {
                    CustomToast.showToast(mContext, "请输入提现的金额", 2000);
                    return;
                }
                if (TextUtils.equals(mTvCarryCashMoney.getText().toString(), "0")) {
                    CustomToast.showToast(mContext, "提现金额不能为0", 2000);
                    return;
                }

                // Type "1" refuses more than 1000 and more than available cash minus 500. Type "3"
                // refuses more than 5000 and more than available cash minus 1000. With cash 1200
                // under type "1", 800 passes the cap but fails the second check, because 800 >
                // 700.
                switch (LoginHelper.getType()) {
                    case "1":
                        if (MyAccountActivity.delComma(mTvCarryCashMoney.getText().toString()) > 1000) {
                            CustomToast.showToast(mContext, "提现金额不可大于1000，请查看提现说明", 2000);
                            return;
                        }
                        if (Double.parseDouble(mTvCarryCashMoney.getText().toString()) > LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() - 500) {
                            CustomToast.showToast(mContext, "输入金额大于可提现金额", 2000);
                            return;
                        }
                        break;
                    case "2":



                        break;
                    case "3":
                        if (MyAccountActivity.delComma(mTvCarryCashMoney.getText().toString()) > 5000) {
                            CustomToast.showToast(mContext, "提现金额不可大于5000，请查看提现说明", 2000);
                            return;
                        }
                        if (Double.parseDouble(mTvCarryCashMoney.getText().toString()) > LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash() - 1000) {
                            CustomToast.showToast(mContext, "输入金额大于可提现金额", 2000);
                            return;
                        }
                        break;
                }
                // Final check against the whole available cash; for type "2" it is the only upper
                // bound applied.
                if (Double.parseDouble(mTvCarryCashMoney.getText().toString()) > LoginHelper.getUserInfo().getData().getFranchisee().getAvailableCash()) {
                    CustomToast.showToast(mContext, "输入金额大于可提现金额", 2000);
                    return;
                }


                // Opens a full-width bottom dialog. Its views are looked up after show() and wired
                // to this activity, so keys reach click and delete, and a full password reaches
                // passwordFull.
                builder = new CommonDialog.Builder(this)
                        .fullWidth()
                        .fromBottom()
                        .setView(R.layout.dialog_customer_keyboard);
                builder.create().show();

                builder.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                builder.getView(R.id.forget_password).setVisibility(View.VISIBLE);
                // Forgot-password closes the dialog and opens ForgetCarryCashPswActivity, leaving
                // this screen open underneath.
                builder.setOnClickListener(R.id.forget_password, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        startActivity(new Intent(mContext, ForgetCarryCashPswActivity.class));
                    }
                });
                mCustomerKeyboard = (CustomerKeyboard) builder.getView(R.id.custom_key_board);
                titleMassage = (TextView) builder.getView(R.id.title_massage);
                mCustomerKeyboard.setOnCustomerKeyboardClickListener(this);
                mPasswordEditText = (PasswordEditText) builder.getView(R.id.password_edit_text);
                mPasswordEditText.setOnPasswordFullListener(this);


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHANGE_BANK_CARD && resultCode == RESULT_OK) {
            String getBankCardNumber = data.getStringExtra("getBankCardNumber");
            String getBankName = data.getStringExtra("getBankName");
            IDCard = data.getIntExtra("IDCard", -1);
            Logger.e(IDCard);
            String lastDigits;
            // The card number "6222021234567" is shown as "4567", and numbers of four digits or
            // fewer are shown whole.
            if (getBankCardNumber.length() > 4) {
                lastDigits = getBankCardNumber.substring(getBankCardNumber.length() - 4, getBankCardNumber.length());
            } else lastDigits = getBankCardNumber;
            mTvBankDetails.setText(getBankName + "(尾号" + lastDigits + ")");
            // Display text only; no fee is computed in this activity.
            mTvPoundage.setText("提现到" + getBankName + ",手续费率0.1%");
            // Showing the detail layout is what lets the confirm handler pass its card check.
            textBank.setVisibility(View.GONE);
            llCarryCashDetail.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void click(String number) {
        mPasswordEditText.addPassword(number);
    }

    @Override
    public void delete() {
        mPasswordEditText.deleteLastPassword();
    }

    @Override
    public void passwordFull(String password) {
        String md5psw = EncryptUtils.encryptMD5ToString(password);
        Withdrawals(IDCard, Double.parseDouble(mTvCarryCashMoney.getText().toString()), md5psw);
        for (int i = 0; i < password.length(); i++) {
            mPasswordEditText.deleteLastPassword();
        }
    }


    /**
     * Asks the server, by login type and getLiv value, whether a withdrawal password is set. A
     * successful reply with data false sends the user to PresentPswActivity and closes this
     * screen. A failure or an error response only hides the loading view.
     */
    private void IsWithdrawalsPwd() {
        LoadingView.show(this);
        Call<BooleanResponse> call = RetrofitUtils.getApis().IsWithdrawalsPwd(LoginHelper.getType(), LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                LoadingView.hide();
                if (response.isSuccessful()) {
                    final BooleanResponse bean = response.body();
                    Logger.e(response.isSuccessful());
                    if (response.isSuccessful()) {
                        Logger.e(bean.isData());
                        if (!bean.isData()) {

                            Intent intent = new Intent(CarryCashActivity.this, PresentPswActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                LoadingView.hide();
            }
        });

    }


    /**
     * A reply with the success flag writes the server's message into the dialog. Only an inner
     * successX refreshes the user, toasts, dismisses the dialog and finishes; otherwise the dialog
     * stays open for another try. A false success flag shows the reply's message as a toast. An
     * error status or a network failure only hides the loading view.
     */
    private void Withdrawals(long id, double money, String WithdrawalsPwd) {
        LoadingView.show(this);
        Call<Withdrawals> call = RetrofitUtils.getApis().Withdrawals(LoginHelper.getType(), id, money, WithdrawalsPwd, LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<Withdrawals>() {
            @Override
            public void onResponse(Call<Withdrawals> call, Response<Withdrawals> response) {
                LoadingView.hide();
                if (response.isSuccessful()) {
                    final Withdrawals bean = response.body();
                    if (bean.isSuccess()) {

                        titleMassage.setText(bean.getData().getMsgX());
                        titleMassage.setVisibility(View.VISIBLE);
                        if (bean.getData().isSuccessX()) {
                            LoginHelper.refreshUser(CarryCashActivity.this);
                            CustomToast.showToast(getBaseContext(), "提现成功", 2000);
                            builder.dismiss();
                            finish();

                        }

                    } else {
                        CustomToast.showToast(mContext, bean.getMsg(), 2000);
                    }
                }


            }

            @Override
            public void onFailure(Call<Withdrawals> call, Throwable t) {
                Logger.e(t.getMessage());
                LoadingView.hide();
            }
        });
    }

}

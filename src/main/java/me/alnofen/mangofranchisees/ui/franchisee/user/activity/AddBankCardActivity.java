/*
 * Collects a bank name, a cardholder name and a card number, then submits them to bind a card. The
 * confirm button checks the three fields in order and stops at the first empty one with a toast.
 * Only when all three are filled does BindBankCard send them, together with the account type and
 * the liv value from LoginHelper. A successful reply sets RESULT_OK and closes the screen;
 * otherwise the server's message is shown and the form stays open for another try.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.RegisterUsResponse;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankCardActivity extends BaseActivity {


    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_bank_card_num)
    EditText mEtBankCardNum;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * These are refilled from the inputs on each confirm press. The "none" start value of bankName
     * is overwritten before it is ever sent.
     */
    String bankName = "none", userName, bankCardNum;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankCardActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.bt_sure)
    public void onViewClicked() {
        // Fields are checked in the order bank name, cardholder, card number. A later field is not
        // read until every earlier one is non-empty.
        bankName = mEtBankName.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            CustomToast.showToast(mContext, "请填写银行名称", 2000);
        } else {
            userName = mEtUserName.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                CustomToast.showToast(mContext, "请填写您的姓名", 2000);

            } else {
                bankCardNum = mEtBankCardNum.getText().toString();
                // Only emptiness is tested here, so any non-empty text is sent as the card number.
                if (TextUtils.isEmpty(bankCardNum)) {
                    CustomToast.showToast(mContext, "请填写银行卡号，您的银行卡号位数不对", 2000);
                } else {
                    BindBankCard(bankCardNum, userName, bankName);
                }
            }
        }


    }

    //上传绑定银行卡请求
    private void BindBankCard(String number, String name, String bankName) {
        // The form travels as a string map whose keys are Type, BankCardNumber, Cardholder and
        // BankName.
        Map<String, String> params = new HashMap<>();
        Logger.e(LoginHelper.getType());
        params.put("Type", LoginHelper.getType());
        params.put("BankCardNumber", number);
        params.put("Cardholder", name);
        params.put("BankName", bankName);
        // Both callbacks hide this loading view, so either a reply or a failure dismisses it.
        LoadingView.show(this);
        Call<RegisterUsResponse> call = RetrofitUtils.getApis().BindBankCard(params, LoginHelper.getLiv());

        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<RegisterUsResponse>() {
            @Override
            public void onResponse(Call<RegisterUsResponse> call, Response<RegisterUsResponse> response) {
                LoadingView.hide();

                if (response.isSuccessful()) {
                    RegisterUsResponse bean = response.body();
                    Logger.e(bean.getMsg());
                    Logger.e(bean.getData());
                    Logger.e(bean.isSuccess());
                    if (bean.isSuccess()) {
                        // Success reports RESULT_OK and closes the form; the previous screen's onRestart
                        // fetches the updated card list.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // A rejected bind shows the server's msg text and leaves the entered
                        // values in the fields.
                        CustomToast.showToast(getBaseContext(), bean.getMsg(), 2000);

                    }

                }
            }

            @Override
            public void onFailure(Call<RegisterUsResponse> call, Throwable t) {
                // A network failure only hides the loading view: no toast is shown and the form
                // stays open.
                LoadingView.hide();
            }
        });
    }


}

/*
 * Screen where a logged-in user types feedback and submits it. Tapping the send text trims the
 * input and rejects blank text with a toast. Otherwise it posts the text through the
 * AddFranchiseeFeedback API, together with LoginHelper's getLiv and getType values, under a
 * loading overlay. A successful reply thanks the user and closes the screen, while a rejected one
 * shows the server's message.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.AddFranchiseeFeedback;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titlebar;
    @BindView(R.id.edittext_forget_feedback)
    EditText edittextForgetFeedback;
    @BindView(R.id.feddback_text_onclin)
    TextView feddbackTextOnclin;

    @Override
    protected void initListener() {
        // The title bar's left view acts as back and closes the screen without sending anything.
        titlebar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.this.finish();
            }
        });
        feddbackTextOnclin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming first means input made only of spaces or line breaks counts as empty
                // and never reaches the server.
                String content = edittextForgetFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    CustomToast.showToast(FeedBackActivity.this, "请输入你的宝贵建议", 2000);
                }else{
                    AddFranchiseeFeedback(content);
                }
            }
        });
    }

    private void AddFranchiseeFeedback(String content) {
        LoadingView.show(FeedBackActivity.this);

        Call<AddFranchiseeFeedback> call = RetrofitUtils.getApis().AddFranchiseeFeedback(content
                , LoginHelper.getLiv()
                , LoginHelper.getType());
        // The call is registered with NetManager against this activity before it is queued.
        NetManager.getInstence().addNet(FeedBackActivity.this, call);
        call.enqueue(new Callback<AddFranchiseeFeedback>() {
            @Override
            public void onResponse(Call<AddFranchiseeFeedback> call, Response<AddFranchiseeFeedback> response) {
                // The overlay is hidden on every reply, including non-2xx ones, which otherwise
                // show nothing to the user.
                LoadingView.hide();
                if (response.isSuccessful()) {
                    Logger.e(response.body().isSuccess());
                    Logger.e(response.body().getMsg());
                    // Success is decided by the body's own flag, not the HTTP status: a 200 reply
                    // with isSuccess false keeps the screen open and shows getMsg instead.
                    if (response.body().isSuccess()) {
                        CustomToast.showToast(mContext,"感谢您的建议,你的意见与建议已发送至产品意见箱",2000);
                        FeedBackActivity.this.finish();
                    }else{
                        CustomToast.showToast(mContext, response.body().getMsg(), 2000);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddFranchiseeFeedback> call, Throwable t) {
                Logger.e(t.getMessage());
                // On a network failure only the log records the error; the typed text stays in
                // place so the user can tap send again.
                LoadingView.hide();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_feedback;
    }
}

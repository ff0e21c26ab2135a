/*
 * Shows the logged-in franchisee's QR code, along with the logo, contact name, city and area, and
 * phone taken from the stored login data. initView reads the "data" intent extra, initListener
 * makes the title bar's left view close the screen, and initData starts the first QR fetch and
 * then fills the header views. Each fetched image is loaded with Glide, and the activity's handler
 * runs the fetch again after the server's expiry time. The fetch therefore loops until onDestroy
 * clears the handler's queue.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.FranchiseeLoginResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.GetQR;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeActivity extends BaseActivity {


    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    private String mData;
    @BindView(R.id.riv_head_sculpture)
    RoundImageView mRivHeadSculpture;



    /**
     * Reads the launching intent's extra once, at setup.
     */
    @Override
    protected void initView() {
        mData = getIntent().getStringExtra("data");
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_qrcode;
    }

    /**
     * The title bar's left view acts as back and simply finishes the activity.
     */
    @Override
    protected void initListener() {
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initData() {
        // The fetch is asynchronous, so the header fields below are filled before the QR image
        // arrives.
        GetQR();
        FranchiseeLoginResponse.DataBean.FranchiseeBean franchiseeBean = LoginHelper.getUserInfo().getData().getFranchisee();
        // A null logo URL falls back to the bundled franchisee_logo image instead of leaving the
        // round view blank.
        if (franchiseeBean.getFranchiseeLogo() != null) {
            Glide.with(this).load(franchiseeBean.getFranchiseeLogo()).into(mRivHeadSculpture);
        } else {
            Glide.with(this).load(R.mipmap.franchisee_logo).into(mRivHeadSculpture);
        }
        mTvShopName.setText(franchiseeBean.getLinkMan());
        // City and area are joined with a single space, e.g. "A" and "B" show as "A B".
        mTvAddress.setText(franchiseeBean.getCity() + " " + franchiseeBean.getArea());
        mTvPhone.setText(franchiseeBean.getTel());


    }

    private void GetQR() {
        // The request is authenticated with the token from LoginHelper.getLiv() and is registered
        // with NetManager under this activity.
        Call<GetQR> call = RetrofitUtils.getApis().GetQR(LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        // Each successful response schedules the next fetch after getExpireSeconds() * 1000 ms,
        // e.g. 300 s gives 300000 ms. A failed or non-2xx response, or leaving the screen, ends
        // the cycle.
        call.enqueue(new Callback<GetQR>() {
            @Override
            public void onResponse(Call<GetQR> call, final Response<GetQR> response) {
                if (response.isSuccessful()) {
                    Logger.e(response.body().getData().getExpireSeconds());
                    // If the image cannot be loaded, product_null is shown in its place.
                    Glide.with(QRCodeActivity.this).load(response.body().getData().getQrCodeAddress()).error(R.mipmap.product_null).into(mIvQrCode);
                    // reload the QR code once it expires
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GetQR();
                        }
                    }, response.body().getData().getExpireSeconds() * 1000);
                }
            }

            @Override
            public void onFailure(Call<GetQR> call, Throwable t) {
                Logger.e(t.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen ends the reload cycle.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity. It only serves as a timer queue for the delayed reloads, and
     * handleMessage adds nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

}

/*
 * Home page of a franchisee. It shows the cached login profile (logo, contact name, VIP badge) and
 * today's and yesterday's turnover and order counts from the QueryIndex request, and sends taps on
 * its tiles to other activities, most of them only for VIP accounts. initData fills the profile
 * and starts the request behind a loading overlay, and onResume repeats the request and reloads
 * the logo 100 ms later. The request callback hides the overlay on success and on failure, fills
 * the figures only when the response succeeds, and stores its key in mQRurl.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.CollectedServiceActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.GenerationListActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.InstallListActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.InstallationServicesActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.OrderManagerActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.QRCodeActivity;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryIndexResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.FranchiseeLoginResponse;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.RoundImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_turn_volume)
    TextView mTvTurnVolume;
    @BindView(R.id.tv_revenue)
    TextView mTvRevenue;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_pre_order_count)
    TextView mTvPreOrderCount;
    @BindView(R.id.ll_product_list)
    LinearLayout mLlProductList;
    @BindView(R.id.ll_install_service)
    LinearLayout mLlInstallService;
    @BindView(R.id.ll_order_manager)
    LinearLayout mLlOrderManager;
    @BindView(R.id.ll_install_request)
    LinearLayout mLlInstallRequest;
    @BindView(R.id.riv_franchisee_logo)
    RoundImageView mRivFranchiseeLogo;
    @BindView(R.id.tv_franchisee_name)
    TextView mTvFranchiseeName;
    /**
     * Written from the key of each successful index response; within this class it is never read.
     */
    private String mQRurl;


    @Override
    protected int setFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        // The logo reload is posted 100 ms later on the calling thread's looper; getContext() is
        // checked inside the runnable because the fragment may no longer be attached when it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LoginHelper.getUserInfo().getData().getFranchisee().getFranchiseeLogo() != null) {
                    if (getContext() != null) {
                        Glide.with(HomeFragment.this.getContext()).load(LoginHelper.getUserInfo().getData().getFranchisee().getFranchiseeLogo()
                        ).error(R.mipmap.franchisee_logo).into(mRivFranchiseeLogo);
                    }
                }
            }
        }, 100);
        // Each resume sends a new QueryIndex request, so the figures refresh when the user comes
        // back from one of the opened activities.
        init();
        super.onResume();

    }

    @Override
    protected void initData() {
        init();
        // The overlay is shown after the request is enqueued; the callback runs later and hides
        // it, whether the call succeeds or fails.
        LoadingView.show(getActivity());
        // Profile data comes from the cached login result; this chain assumes the user info, its
        // data and its franchisee are all present.
        FranchiseeLoginResponse.DataBean.FranchiseeBean franchisee = LoginHelper.getUserInfo().getData().getFranchisee();
        if (franchisee.getFranchiseeLogo() != null) {
            Glide.with(getContext()).load(franchisee.getFranchiseeLogo()).error(R.mipmap.franchisee_logo).into(mRivFranchiseeLogo);
        }
        mTvFranchiseeName.setText(franchisee.getLinkMan());
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so the surrounding
        // views do not shift for non-VIP accounts.
        mIvVip.setVisibility(franchisee.isIsVip() ? View.VISIBLE : View.INVISIBLE);

    }

    private void init() {
        // The request takes LoginHelper.getLiv() as its parameter and is registered with
        // NetManager under this fragment before it is enqueued.
        Call<QueryIndexResponse> call = RetrofitUtils.getApis().
                QueryIndex(LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryIndexResponse>() {
            @Override
            public void onResponse(Call<QueryIndexResponse> call, Response<QueryIndexResponse> response) {
                // The overlay is hidden first, so it closes even when the response is rejected
                // below.
                LoadingView.hide();
                // Both the HTTP status and the body's own success flag must pass; otherwise every
                // figure keeps its previous text.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // At least one integer digit and exactly two decimals: 1234.5 becomes
                    // "1234.50" and 0.5 becomes "0.50".
                    DecimalFormat df = new DecimalFormat("######0.00");
                    QueryIndexResponse.DataBean data = response.body().getData();
                    mTvTurnVolume.setText(df.format(data.getTodayTurnOver()) + "");
                    mTvRevenue.setText("昨日营收" + df.format(data.getLastDayTurnOver()) + "元");
                    // Concatenating with "" turns the count into text; a bare int passed to
                    // setText would be read as a string resource id.
                    mTvOrderCount.setText(data.getTodayOrderNum() + "");
                    mTvPreOrderCount.setText("昨日订单" + data.getLastDayOrderNum());
                    mQRurl = data.getKey();
                }
            }

            @Override
            public void onFailure(Call<QueryIndexResponse> call, Throwable t) {
                // On failure only the overlay is hidden; no message is shown and the figures stay
                // as they were.
                LoadingView.hide();
            }
        });
    }

    /**
     * ButterKnife binds this one handler to all eight ids listed.
     */
    @OnClick({R.id.iv_qr_code, R.id.new_collecting_order,  R.id.ll_install_request,
            R.id.ll_product_list, R.id.ll_install_service, R.id.ll_order_manager,R.id.generation_list, R.id.install_list})
    public void onViewClicked(View view) {
        // These entries open only for VIP franchisees: new_collecting_order, generation_list,
        // install_list, ll_install_request, ll_product_list and ll_install_service. The others
        // show a toast instead. The flag is read from LoginHelper at click time, not cached.
        // iv_qr_code and ll_order_manager always open.
        switch (view.getId()) {
            case R.id.iv_qr_code:
                Intent intent_qr = new Intent(getContext(), QRCodeActivity.class);
                startActivity(intent_qr);
                break;
            // Extra type 1 opens CollectedServiceActivity on its second tab, "代收货";
            // ll_product_list below opens the same activity without the extra, so it starts on the
            // first tab.
            case R.id.new_collecting_order:
                if (LoginHelper.getUserInfo().getData().getFranchisee().isIsVip()) {
                    Intent intent_generation_new = new Intent(getContext(), CollectedServiceActivity.class);
                    intent_generation_new.putExtra("type", 1);
                    startActivity(intent_generation_new);
                } else {
                    CustomToast.showToast(getActivity(), "请联系客服开通VIP", 2000);
                }
                break;
            case R.id.generation_list:
                if (LoginHelper.getUserInfo().getData().getFranchisee().isIsVip()) {
                    Intent intent_generation = new Intent(getContext(), GenerationListActivity.class);
                    startActivity(intent_generation);
                } else {
                    CustomToast.showToast(getActivity(), "请联系客服开通VIP", 2000);
                }
                break;
            case R.id.install_list:
                if (LoginHelper.getUserInfo().getData().getFranchisee().isIsVip()) {
                    startActivity(new Intent(getContext(), InstallListActivity.class));
                } else {
                    CustomToast.showToast(getActivity(), "请联系客服开通VIP", 2000);
                }
                break;
            // Same screen as ll_install_service, except this entry also passes type 1.
            case R.id.ll_install_request:
                if (LoginHelper.getUserInfo().getData().getFranchisee().isIsVip()) {
                    Intent intent_request = new Intent(getContext(), InstallationServicesActivity.class);
                    intent_request.putExtra("type", 1);
                    startActivity(intent_request);
                } else {
                    CustomToast.showToast(getActivity(), "请联系客服开通VIP", 2000);
                }
                break;
            case R.id.ll_product_list:
                if (LoginHelper.getUserInfo().getData().getFranchisee().isIsVip()) {
                    Intent intent_collecting = new Intent(getContext(), CollectedServiceActivity.class);
                    startActivity(intent_collecting);
                } else {
                    CustomToast.showToast(getActivity(), "请联系客服开通VIP", 2000);
                }
                break;
            case R.id.ll_install_service:
                if (LoginHelper.getUserInfo().getData().getFranchisee().isIsVip()) {
                    Intent intent_install_service = new Intent(getContext(), InstallationServicesActivity.class);
                    startActivity(intent_install_service);
                } else {
                    CustomToast.showToast(getActivity(), "请联系客服开通VIP", 2000);
                }
                break;
            case R.id.ll_order_manager:
                Intent intent_order_manager = new Intent(getContext(), OrderManagerActivity.class);
                startActivity(intent_order_manager);
                break;
        }
    }


}

/*
 * Shows one franchisee product's details. initData reads the product and SKU ids from the
 * launching Intent and requests the detail with them plus the login value. On a successful reply,
 * refushUI fills the image banner, text fields, store logo and name, and renders the HTML
 * description in the WebView. The banner's page listener slides a custom indicator whose width
 * refushUI sets to screen width divided by image count; both read mImgs, which refushUI assigns.
 * The WebView clients post codes 0, 1 and 2 to the handler field on load progress and errors.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryFranchiseeProductDetailResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MyAccountActivity;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDeatilsActivity extends BaseActivity {


    @BindView(R.id.cb_details_imgs)
    ConvenientBanner mCbDetailsImgs;
    @BindView(R.id.indicator)
    View mIndicator;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_sold_count)
    TextView mTvSoldCount;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_offset)
    LinearLayout mLlOffset;
    @BindView(R.id.tv_product_sku)
    TextView mTvProductSku;
    @BindView(R.id.wv_product_details)
    WebView mWvProductDetails;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_product_kuaidi)
    TextView mTvProductKuaidi;
    @BindView(R.id.ll_good_detail_service)
    LinearLayout mLlGoodDetailService;
    @BindView(R.id.image_product_image)
    ImageView mImageProductImage;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;

    /**
     * Filled from the "ProductID" and "SkuID" string extras in initData; getStringExtra gives null
     * when an extra is absent, and the value is then passed on to the request as is.
     */
    private String mProductID;
    private String mSkuID;
    /**
     * Banner images from the last successful detail reply; null until then, so the page listener
     * and refushUI both treat null or empty as one page.
     */
    private List<QueryFranchiseeProductDetailResponse.DataBean.ImgsBean> mImgs;

    @Override
    protected int getActivityLayout() {
        // Layout holding every id named in the @BindView fields above.
        return R.layout.activity_product_deatils;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The left title-bar view closes this screen.
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Slides mIndicator to follow the swipe: with n images and screen width W, translation is
        // (position mod n) * (W / n) + offset / n. Example: W = 1080, n = 3 gives a 360 px step;
        // position 4 with 540 px offset gives 1 * 360 + 180 = 540.
        mCbDetailsImgs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Cached on the first scroll; mSize 0 means not yet worked out.
            private int mIndecoterW;
            private int mSize;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Size and step width are worked out on the first scroll only and kept for later
                // scrolls. As in refushUI, an empty or null image list counts as 1.
                if (mSize == 0) {
                    mSize = mImgs == null || mImgs.size() == 0 ? 1 : mImgs.size();
                    mIndecoterW = getScreenWidth(ProductDeatilsActivity.this) / mSize;
                }
                //取余 求出啊 增量的长度
                int setcount = position % mSize * mIndecoterW;//当前位置遝加
                // Dividing the swipe's pixel offset by n scales a full-width swipe down to one
                // indicator step of W / n.
                int offset = positionOffsetPixels / mSize;
                mIndicator.setTranslationX(setcount + offset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {
        mProductID = getIntent().getStringExtra("ProductID");
        mSkuID = getIntent().getStringExtra("SkuID");
        Logger.e(mProductID);
        Logger.e(mSkuID);
        /**
         * 获取店铺商品详情
         */
        LoadingView.show(this);
        // The request carries the two ids and LoginHelper.getLiv(); the loading view shown above
        // is hidden in both callbacks.
        Call<QueryFranchiseeProductDetailResponse> call = RetrofitUtils.getApis().QueryFranchiseeProductDetail(mProductID, mSkuID, LoginHelper.getLiv());
        // Registers the call with NetManager against this activity before it is enqueued.
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryFranchiseeProductDetailResponse>() {

            @Override
            public void onResponse(Call<QueryFranchiseeProductDetailResponse> call, Response<QueryFranchiseeProductDetailResponse> response) {
                LoadingView.hide();
                // Only an HTTP success whose body also reports success updates the screen; the
                // check on isSuccessful comes first, so body() is read only on an HTTP success.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    refushUI(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<QueryFranchiseeProductDetailResponse> call, Throwable t) {
                LoadingView.hide();
            }
        });

    }

    private void refushUI(QueryFranchiseeProductDetailResponse.DataBean data) {
        /**
         * 顶部轮播图
         */
        mImgs = data.getImgs();
        // Each banner page gets a new LocalImageHolderView bound to one entry of mImgs; pages turn
        // every 3000 ms and the built-in page indicator is centred.
        mCbDetailsImgs.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, mImgs).startTurning(3000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        /**
         * 设置Indecater
         */
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIndicator.getLayoutParams();
        // The divisor is at least 1, so the width never divides by zero; for example, 4 images on
        // a 1080 px screen give a 270 px indicator, one page-width step.
        int size = mImgs == null || mImgs.size() == 0 ? 1 : mImgs.size();
        params.width = getScreenWidth(this) / size;
        mIndicator.setLayoutParams(params);

        mTvTitle.setText(data.getTitle());
        mTvProductPrice.setText("￥ " + MyAccountActivity.insertComma(data.getPrice(), 2));
        mTvSoldCount.setText("总销量：" + data.getSoldCount());
        mTvProductKuaidi.setText("快递费：" + data.getFreightMoney() + "元");
        mTvAddress.setText(data.getAddress());

        String[] split = data.getSkuName().split("\\|");
        StringBuffer sb = new StringBuffer();
        for (String s : split) {
            sb.append(s + " ");
        }
        mTvProductSku.setText(data.getSkuName());


        // Store logo is loaded by Glide; the product_null image shows if loading fails.
        Glide.with(getBaseContext())
                .load(data.getStoreLogo())
                .error(R.mipmap.product_null)
                .into(mImageProductImage);
        mTvProductName.setText(data.getStoreName());


        // The description is an HTML string rendered in the WebView below; a null or empty one
        // takes the fixed-page branch instead.
        final String html = data.getDesc();
        Logger.e(html);
        // No saved passwords or form data, JavaScript on, zoom buttons off, and overview mode with
        // single-column layout so content fits the view's width.
        WebSettings webSettings = mWvProductDetails.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);//不显示放大缩小按钮
        //缩放比例
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //滚动条
        mWvProductDetails.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWvProductDetails.setHorizontalScrollBarEnabled(false);//水平不显示
        mWvProductDetails.setHorizontalScrollbarOverlay(true);
        mWvProductDetails.setWebChromeClient(new MyWebChromeClient());
        // The clients set here keep link taps inside this WebView and report progress and errors
        // to handler.
        mWvProductDetails.setWebViewClient(new MyWebViewClient());
        if (TextUtils.isEmpty(html)) {
            mWvProductDetails.loadUrl("http://wap.baidu.com");
        } else {
            // With a null base URL the WebView uses about:blank as the base, so relative links in
            // the HTML have nothing to resolve against.
            mWvProductDetails.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /**
     * One holder per banner page: createView makes an ImageView that FIT_XY stretches to the page
     * size, ignoring aspect ratio, and UpdateUI loads that page's image URL into it through Glide
     * tied to this activity.
     */
    public class LocalImageHolderView implements Holder<QueryFranchiseeProductDetailResponse.DataBean.ImgsBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, QueryFranchiseeProductDetailResponse.DataBean.ImgsBean data) {
            Glide.with(ProductDeatilsActivity.this).load(data.getImageUrl()).into(imageView);
        }
    }

    /**
     * Created on the thread that builds the activity and bound to its Looper; receives code 0
     * while progress is below 100, 1 on a load error and 2 at full progress.
     */
    public Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                case 0:

                    break;

                case 1:

                    break;

                case 2:

                    break;

            }

        }

    };

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight(Context context) {
        // Height in pixels of the default display, read from its DisplayMetrics.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        // Width in pixels of the default display; the indicator's width and step are derived from
        // it.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    final class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);

            return true;

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // A failed load is stopped and the view blanked before code 1 is posted.
            view.stopLoading();

            view.clearView();

            android.os.Message msg = handler.obtainMessage();

            msg.what = 1;

            handler.sendMessage(msg);

        }

    }

    final class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message,

                                 JsResult result) {

            // Confirming at once and returning true means no alert dialog is shown and the page
            // script carries on.
            result.confirm();

            return true;

        }

        @Override
        public void onProgressChanged(WebView view, int progress) {

            // Progress runs from 0 to 100; 100 posts code 2 and any lower value posts 0, each from
            // a new short-lived thread, while the message itself is handled on the handler's
            // thread.
            if (progress >= 100) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = handler.obtainMessage();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                }).start();
            }
        }
    }

}

/*
 * Lists franchisee products with a search bar and sort headers. queryProductList sends the current
 * sortType, isDesc and Key plus the login value; on success it stores the rows in mDataList and
 * hands them to the adapter. Sort headers, the cancel button and the search action each change
 * those shared fields before querying, so every request carries the latest state. Item clicks open
 * ProductDeatilsActivity with that row's product and SKU ids. The list also loads in initData and
 * 100 ms after the fragment becomes visible to the user.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.adapter.ProductListAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryFranchiseeProductResponse;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListActivity extends BaseFragment {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.tv_all_products)
    TextView mTvAllProducts;
    @BindView(R.id.tv_sell_count)
    TextView mTvSellCount;
    @BindView(R.id.iv_sell_count_arrow)
    ImageView mIvSellCountArrow;
    @BindView(R.id.ll_sell_count)
    LinearLayout mLlSellCount;
    @BindView(R.id.tv_profit)
    TextView mTvProfit;
    @BindView(R.id.iv_profit_arrow)
    ImageView mIvProfitArrow;
    @BindView(R.id.ll_profit)
    LinearLayout mLlProfit;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_price_arrow)
    ImageView mIvPriceArrow;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.lv_product_list)
    ListView mLvProductList;
    private ProductListAdapter mAdapter;
    /**
     * Item clicks index into this list, so it must stay the list last passed to mAdapter.updata.
     */
    private List<QueryFranchiseeProductResponse.DataBean> mDataList;


    @Override
    protected int setFragmentLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initListener() {
        // Opens the search bar with an empty field; Key is not cleared here and changes only on a
        // search action or cancel.
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setText("");
                mLlSearch.setVisibility(View.VISIBLE);
            }
        });

        mLvProductList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ProductDeatilsActivity.class);
                // Appending to "" turns both ids into strings, which the details screen reads with
                // getStringExtra.
                intent.putExtra("ProductID", mDataList.get(position).getProductID() + "");
                intent.putExtra("SkuID", mDataList.get(position).getSkuId() + "");
                startActivity(intent);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches for the keyboard's search action, which comes with no key event, and for
                // the Enter key's IME_NULL on its down event only; the up event is consumed without
                // a second query. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                    // Key takes the trimmed text on both key events, though only one query is
                    // sent.
                    Key = mEtSearch.getText().toString().trim();
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        queryProductList();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mAdapter = new ProductListAdapter(getContext());
        mLvProductList.setAdapter(mAdapter);
        // First load uses sortType 0, isDesc true and an empty Key.
        queryProductList();
    }

    Handler handler = new Handler();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Each time the fragment becomes visible the list is queried again after 100 ms
            // through handler; becoming hidden does nothing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryProductList();
                }
            }, 100);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    //	排序类型
//	0：全部商品
//	1：销量
//	2：货源利润
//	3：商品价格
    int sortType = 0;
    /**
     * Sort direction sent with every query; each header sets or flips it in onViewClicked.
     */
    boolean isDesc = true;

    /**
     * Trimmed search text sent with every query; reset to empty by the cancel button.
     */
    String Key = "";

    private void queryProductList() {
        LoadingView.show(getContext());
        Call<QueryFranchiseeProductResponse> call = RetrofitUtils.getApis().QueryFranchiseeProduct(sortType, isDesc, Key, LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryFranchiseeProductResponse>() {
            @Override
            public void onResponse(Call<QueryFranchiseeProductResponse> call, Response<QueryFranchiseeProductResponse> response) {
                LoadingView.hide();
                if (response.isSuccessful()) {
                    // Any exception while reading the body is printed and leaves the list and
                    // adapter as they were.
                    try {
                        if (response.body().isSuccess()) {

                            mDataList = response.body().getData();
                            mAdapter.updata(mDataList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryFranchiseeProductResponse> call, Throwable t) {
                LoadingView.hide();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_all_products, R.id.ll_sell_count, R.id.ll_profit, R.id.ll_price})
    public void onViewClicked(View view) {
        // Every branch ends in a new query with the updated fields; the cancel button hides the
        // bar and clears Key but keeps the current sort.
        switch (view.getId()) {
            case R.id.tv_cancel:
                mLlSearch.setVisibility(View.GONE);
                Key = "";

                break;
            case R.id.tv_all_products:
                cancelSelected();
                // "All products" keeps isDesc as the last header left it.
                mTvAllProducts.setSelected(true);
                sortType = 0;
                break;
            case R.id.ll_sell_count:
                // Tapping the header already selected flips the direction: arrow_low when it was
                // descending, arrow_height when it was ascending. Tapping a new header clears the
                // others and starts descending with arrow_height.
                if (mTvSellCount.isSelected()) {
                    if (isDesc) {
                        mIvSellCountArrow.setImageResource(R.mipmap.arrow_low);
                    } else {
                        mIvSellCountArrow.setImageResource(R.mipmap.arrow_height);
                    }
                    isDesc = !isDesc;
                } else {
                    isDesc = true;
                    cancelSelected();
                    mIvSellCountArrow.setImageResource(R.mipmap.arrow_height);
                    mTvSellCount.setSelected(true);
                }
                sortType = 1;
                break;
            case R.id.ll_profit:
                if (mTvProfit.isSelected()) {
                    if (isDesc) {
                        mIvProfitArrow.setImageResource(R.mipmap.arrow_low);
                    } else {
                        mIvProfitArrow.setImageResource(R.mipmap.arrow_height);
                    }
                    isDesc = !isDesc;
                } else {
                    isDesc = true;
                    cancelSelected();
                    mIvProfitArrow.setImageResource(R.mipmap.arrow_height);
                    mTvProfit.setSelected(true);
                }
                sortType = 2;
                break;
            case R.id.ll_price:
                if (mTvPrice.isSelected()) {
                    if (isDesc) {
                        mIvPriceArrow.setImageResource(R.mipmap.arrow_low);
                    } else {
                        mIvPriceArrow.setImageResource(R.mipmap.arrow_height);
                    }
                    isDesc = !isDesc;
                } else {
                    // Price starts ascending with arrow_low, so a first tap sorts cheapest first
                    // and a second tap flips to descending with arrow_height.
                    isDesc = false;
                    cancelSelected();
                    mIvPriceArrow.setImageResource(R.mipmap.arrow_low);
                    mTvPrice.setSelected(true);
                }
                sortType = 3;
                break;
        }
        queryProductList();
    }


    /**
     * Resets all four labels and the three arrows to arrow_default; callers then select the new
     * header.
     */
    private void cancelSelected() {
        mTvAllProducts.setSelected(false);
        mTvSellCount.setSelected(false);
        mIvSellCountArrow.setImageResource(R.mipmap.arrow_default);
        mTvProfit.setSelected(false);
        mIvProfitArrow.setImageResource(R.mipmap.arrow_default);
        mTvPrice.setSelected(false);
        mIvPriceArrow.setImageResource(R.mipmap.arrow_default);
    }
}

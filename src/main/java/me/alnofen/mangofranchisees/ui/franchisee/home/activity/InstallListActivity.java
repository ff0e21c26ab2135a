/*
 * Lists the orders returned by the install-and-return query and opens a details screen for a
 * tapped row. queryInstallList sends the request through Retrofit and registers the call with
 * NetManager. On a successful reply it stores the orders in mData and swaps the ListView's adapter
 * for a text ArrayAdapter built from them. The query runs from initData, onRestart, onResume and
 * each time the InstallListAdapter reports its right button click. mData is shared by the reply
 * callback and the item click handler, which looks rows up by position, so the shown rows must
 * keep mData's order.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.adapter.InstallListAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryInstallOrderAndReturnResponse;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallListActivity extends BaseActivity implements InstallListAdapter.OnRightBtnClickListener {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.lv_install_list)
    ListView mLvInstallList;
    @BindView(R.id.ll_product_null)
    LinearLayout mLlProductNull;
    private InstallListAdapter mAdapter;
    private Gson mGson;
    /**
     * Orders from the last successful reply. Null until the first one arrives; each later success
     * replaces the whole list.
     */
    private List<QueryInstallOrderAndReturnResponse.DataBean> mData;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_install_list;
    }

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Positions index mData directly because the text rows are built from it in order. The
        // chosen order travels to InstallDeatilsActivity as Gson JSON in the "product" extra.
        mLvInstallList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, InstallDeatilsActivity.class);
                String product = mGson.toJson(mData.get(position));
                intent.putExtra("product", product);
                mContext.startActivity(intent);
            }
        });
        // mAdapter is created in initView, so initView has to run before this method or this line
        // throws.
        mAdapter.setOnRightBtnClickListener(this);
    }

    @Override
    protected void initData() {
        queryInstallList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        queryInstallList();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, the first included, so the list is requested again whenever the
        // screen comes back to the front.
        queryInstallList();
        super.onResume();
    }

    private void queryInstallList() {
        // Clears the custom adapter's rows before each request.
        mAdapter.updata(null);
        // The request carries the fixed arguments "0" and "" plus whatever LoginHelper.getLiv()
        // returns.
        Call<QueryInstallOrderAndReturnResponse> call = RetrofitUtils.getApis().QueryInstallOrderAndReturn("0", "", LoginHelper.getLiv());
        // The call is registered with NetManager under this activity before it is enqueued.
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryInstallOrderAndReturnResponse>() {
            @Override
            public void onResponse(Call<QueryInstallOrderAndReturnResponse> call, Response<QueryInstallOrderAndReturnResponse> response) {
                LoadingView.hide();
                // The result is only applied when the call and the server report success. Otherwise mData
                // keeps its previous rows and the placeholder stays as it was.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    mData = response.body().getData();
                    // Each row shows its order number, buyer, product and state, the state named
                    // as on the details screen: the return state when nonzero, else the install
                    // state.
                    List<String> rows = new ArrayList<>();
                    String[] states = getResources().getStringArray(R.array.install_states);
                    for (int i = 0; mData != null && i < mData.size(); i++) {
                        QueryInstallOrderAndReturnResponse.DataBean row = mData.get(i);
                        // For example, a return state of 2 with an install state of 1 gives 2; a
                        // return state of 0 falls back to the install state. The result indexes
                        // install_states directly.
                        int state = row.getReturnState() != 0 ? row.getReturnState() : row.getInstallState();
                        rows.add(row.getOrderNo() + "  " + row.getNickName() + "\n" + row.getProductName() + "  " + states[state]);
                    }
                    // Replaces the ListView's adapter, so from here on the list shows these text
                    // rows rather than mAdapter's views.
                    mLvInstallList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                    // The empty placeholder shows when the reply carries no list or an empty one.
                    if (mData != null && mData.size() > 0) {
                        mLlProductNull.setVisibility(View.GONE);
                    } else {
                        mLlProductNull.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryInstallOrderAndReturnResponse> call, Throwable t) {
                // A network failure only hides the loading view; the list and placeholder keep
                // their previous state.
                LoadingView.hide();
            }
        });
    }

    @Override
    protected void initView() {
        mGson = new GsonBuilder().create();
        // Created here so that initListener and queryInstallList can use it.
        mAdapter = new InstallListAdapter(mContext);

        mLvInstallList.setAdapter(mAdapter);
    }

    @Override
    public void OnRightBtnClick() {
        queryInstallList();
    }
}

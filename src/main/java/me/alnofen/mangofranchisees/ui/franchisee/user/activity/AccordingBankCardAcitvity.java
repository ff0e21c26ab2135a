/*
 * Loads the bank card entries from the QueryFranchiseeBankCard call and shows them in a swipeable
 * list that stays current. initData builds a SwipeAdapter over the activity's own dataList and
 * starts the first fetch. The fetch runs again on onRestart and whenever the adapter calls
 * onRefushClick. The add row opens AddBankCardActivity for a result, and the title bar's left view
 * closes the screen. Each fetch shows a loading view, and a successful body replaces the list
 * contents in place and notifies the adapter.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.adapter.SwipeAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.QueryFranchiseeBankCard;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.SwipeListView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccordingBankCardAcitvity extends BaseActivity implements SwipeAdapter.OnRefushClickListener {

    @BindView(R.id.listV_according)
    SwipeListView listVAccording;
    @BindView(R.id.rl_add_bank_card)
    RelativeLayout rlAddBankCard;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private SwipeAdapter mAdapter;
    /**
     * The adapter is handed this instance once. Each fetch clears and refills the same list rather
     * than replacing the reference, so the adapter keeps seeing the current cards.
     */
    List<QueryFranchiseeBankCard.DataBean> dataList = new ArrayList<>();
    /**
     * Request code used when opening AddBankCardActivity. The list itself is reloaded by onRestart
     * when this screen comes back to the front.
     */
    private static final int ADD_BANK_CARD = 201;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_according_back_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        rlAddBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccordingBankCardAcitvity.this, AddBankCardActivity.class);
                startActivityForResult(intent, ADD_BANK_CARD);
            }
        });
        titleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccordingBankCardAcitvity.this.finish();
            }
        });

    }

    @Override
    protected void initData() {
        // The adapter must exist before the fetch below starts, because the reply callback calls
        // notifyDataSetChanged on it.
        mAdapter = new SwipeAdapter(this, dataList, listVAccording.getRightViewWidth());

        mAdapter.setOnRefushClickListener(this);
        listVAccording.setAdapter(mAdapter);

        QueryFranchiseeBankCard();


    }

    @Override
    protected void onRestart() {
        // Reloads every time the activity returns from being stopped, for example after
        // AddBankCardActivity finishes, so a newly bound card appears.
        QueryFranchiseeBankCard();
        super.onRestart();
    }

    //加载银行卡列表
    private void QueryFranchiseeBankCard() {
        LoadingView.show(this);
        // Every card query sends both the account type and the liv value from LoginHelper.
        Call<QueryFranchiseeBankCard> call = RetrofitUtils.getApis().QueryFranchiseeBankCard(LoginHelper.getType(), LoginHelper.getLiv());

        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryFranchiseeBankCard>() {
            @Override
            public void onResponse(Call<QueryFranchiseeBankCard> call, Response<QueryFranchiseeBankCard> response) {
                LoadingView.hide();
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    Logger.e(gson.toJson(response.body()));
                    QueryFranchiseeBankCard bean = response.body();
                    // When the server reports failure, the list already on screen is left
                    // unchanged.
                    if (bean.isSuccess()) {
                        dataList.clear();
                        dataList.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryFranchiseeBankCard> call, Throwable t) {
                Logger.e(t.getStackTrace());
                Logger.e(t.getMessage());
                // On a network failure the loading view is still hidden, and the old list stays as
                // it was.
                LoadingView.hide();
            }
        });
    }

    @Override
    public void onRefushClick() {
        // Called from SwipeAdapter through the listener set in initData. The reload is
        // asynchronous, so hide runs before the new data arrives.
        QueryFranchiseeBankCard();
        listVAccording.hide();

    }

}

/*
 * Lists the franchisee's bank cards and returns the one the user picks to the caller. On start it
 * hides the choose button and sends two requests. One asks whether any card is bound and, if none
 * is, opens the add-card screen. The other loads the cards into the list and shows the choose
 * button only when there is at least one card. Picking a card puts its number, bank name and ID
 * into a RESULT_OK result and closes the screen.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.adapter.BankCardAdpter;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.QueryFranchiseeBankCard;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseBankCardActivity extends BaseActivity {
    /**
     * Request code for both launches of AddBankCardActivity; onActivityResult checks only the
     * result code, never this value.
     */
    private static final int ADD_BANK_CARD = 201;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rl_add_bank_card)
    RelativeLayout mRlAddBankCard;
    @BindView(R.id.listV_choose)
    ListView mListVChoose;
    @BindView(R.id.tv_choose_card)
    TextView mTvChooseCard;
    /**
     * Holds the last card list from the server. The choose handler indexes straight into its data,
     * so the list must be loaded before the choose button can be shown.
     */
    QueryFranchiseeBankCard bean;

    private BankCardAdpter mAdapter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_choose_bank_card;
    }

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

        // Stays hidden until a non-empty card list arrives, so the choose handler cannot run while
        // bean or mAdapter is still null.
        mTvChooseCard.setVisibility(View.GONE);

        IsBindBankCard();
        QueryFranchiseeBankCard();


    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.rl_add_bank_card, R.id.tv_choose_card})
    public void onViewClicked() {
    }
    @OnClick({R.id.rl_add_bank_card,R.id.tv_choose_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_bank_card:
                Intent intent = new Intent(this, AddBankCardActivity.class);
                startActivityForResult(intent, ADD_BANK_CARD);
                break;
            case R.id.tv_choose_card:
                // This is the position the adapter reports as selected. It is used as an index
                // into bean's data, so the adapter must be built from that same list, as
                // QueryFranchiseeBankCard does.
                int select = mAdapter.getSelect();

                Intent resultIntent = new Intent();
                resultIntent.putExtra("getBankCardNumber",bean.getData().get(select).getBankCardNumber());
                resultIntent.putExtra("getBankName",bean.getData().get(select).getBankName());
                resultIntent.putExtra("IDCard",bean.getData().get(select).getID());
                setResult(Activity.RESULT_OK,resultIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a card is added successfully, the flow moves on to PresentPswActivity and closes
        // this screen instead of staying to pick a card.
        if (resultCode == Activity.RESULT_OK) {

            Intent intent = new Intent(this, PresentPswActivity.class);
            startActivity(intent);
            finish();

            QueryFranchiseeBankCard();

        }

    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so a card added on another screen shows up when the user comes
        // back.
        QueryFranchiseeBankCard();
        super.onResume();
    }

    private void IsBindBankCard() {

        Call<BooleanResponse> call = RetrofitUtils.getApis().IsBindBankCard(LoginHelper.getType(),
                LoginHelper.getLiv());

        // Registers the call with NetManager under this activity before sending it.
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                // no bank card bound yet: open the add-card screen

                if(response.isSuccessful()){

                    if(!response.body().isData()){

                        // The launch goes through this activity's startActivityForResult, so the
                        // add-card result comes back to onActivityResult here.
                        Intent intent = new Intent(getBaseContext(), AddBankCardActivity.class);
                        startActivityForResult(intent, ADD_BANK_CARD);
                    }
                }
            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {

                Logger.e(t.getStackTrace());
                Logger.e(t.getMessage());
                // Hides the loading indicator, which QueryFranchiseeBankCard may have shown while
                // both requests are in flight.
                LoadingView.hide();

            }
        });
    }

    private void QueryFranchiseeBankCard() {
        // Shown before each request and hidden in both callbacks, whatever the outcome.
        LoadingView.show(this);
        Call<QueryFranchiseeBankCard> call = RetrofitUtils.getApis().QueryFranchiseeBankCard(LoginHelper.getType(),
                LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryFranchiseeBankCard>() {
            @Override
            public void onResponse(Call<QueryFranchiseeBankCard> call, Response<QueryFranchiseeBankCard> response) {
                LoadingView.hide();
                if (response.isSuccessful()) {

                    bean = response.body();
                    // Needs both the server's success flag and at least one card; a list of zero
                    // cards takes the else branch.
                    if(bean.isSuccess()&&bean.getData().size()>0){

                        // A new adapter is built for every response, so each reload starts from a
                        // fresh adapter and its own selection state.
                        mAdapter = new BankCardAdpter(ChooseBankCardActivity.this,bean.getData());
                        mListVChoose.setAdapter(mAdapter);

                        mTvChooseCard.setVisibility(View.VISIBLE);
                    } else {
                        // An empty or refused list drops the old rows and the button that chooses
                        // among them.
                        mListVChoose.setAdapter(null);
                        mTvChooseCard.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<QueryFranchiseeBankCard> call, Throwable t) {
                Logger.e(t.getStackTrace());
                Logger.e(t.getMessage());
                LoadingView.hide();
            }
        });
    }


}

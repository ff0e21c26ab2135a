/*
 * List adapter for install orders. Each row shows the customer, order number, item count, and
 * totals including the install fee, and the row's install state decides what the action button
 * does. State 1 asks for confirmation, then calls AgreeInstall, and if the server agrees, Tip.
 * State 2 opens a bottom dialog with a number keyboard whose digits fill a PasswordEditText, and a
 * full code is sent to init. Both paths notify the listener from setOnRightBtnClickListener on
 * success. The adapter is its own keyboard listener, and the dialog views it writes to live in
 * shared fields that each state-2 click overwrites.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.home.activity.OrderDeatilsActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.ui.response.QueryOrderList;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MyAccountActivity;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.putpsw.CommonDialog;
import me.alnofen.mangofranchisees.widget.putpsw.CustomerKeyboard;
import me.alnofen.mangofranchisees.widget.putpsw.PasswordEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallListAdapter extends BaseAdapter implements CustomerKeyboard.CustomerKeyboardClickListener {

    /**
     * Orders shown in the list; updata replaces this reference with the caller's list.
     */
    private List<QueryOrderList.DataBeanX.DataBean> mDataList = new ArrayList<>();
    Context mContext;
    /**
     * These fields hold the views of the most recently opened state-2 dialog; click and delete
     * write into mPasswordEditText, so a dialog must have been opened first.
     */
    PasswordEditText mPasswordEditText;
    CommonDialog.Builder builder;
    CustomerKeyboard mCustomerKeyboard;
    TextView password_text, titleMassage;
    int orderId;

    public InstallListAdapter(Context context) {
        mContext = context;

    }

    @Override
    public int getCount() {
        // The null check lets updata(null) leave an empty list, which reports 0 rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates and binds a new row, and the visibility resets below make every part
        // visible before the state switch hides the button container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_install, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);


        // A null avatar URL skips Glide and leaves the layout's default image.
        if (mDataList.get(position).getUserHeadPortrait() != null) {
            Glide.with(mContext).load(mDataList.get(position).getUserHeadPortrait()).into(holder.mUserHeadPortrait);
        }
        holder.mLinMoney.setVisibility(View.VISIBLE);
        holder.mView.setVisibility(View.VISIBLE);
        holder.mLlBtnContainer.setVisibility(View.VISIBLE);
        // A null nickname shows as empty text rather than the word null.
        if (mDataList.get(position).getUserNickname()==null){
            holder.mTvUserName.setText("");
        }else {
            holder.mTvUserName.setText(mDataList.get(position).getUserNickname() + "");
        }
        holder.mTvUserPhone.setText("\u8054\u7cfb\u7535\u8bdd\uff1a" + mDataList.get(position).getUserPhone());
        holder.mTvOrderNumber.setText("\u8ba2\u5355\u53f7\uff1a" + mDataList.get(position).getOrderNO());
        holder.mTextHowNumber.setText("\u5171" + mDataList.get(position).getCount() + "\u4ef6\u5546\u54c1 \u5c0f\u8ba1");
        // Amounts are formatted with MyAccountActivity.insertComma(value, 2) and prefixed with a
        // fixed symbol.
        holder.mTextHowMoney.setText("\uffe5" + MyAccountActivity.insertComma(mDataList.get(position).getTotalMoney(), 2));
        holder.mInstallTextMoney.setText("\uffe5" + MyAccountActivity.insertComma(mDataList.get(position).getInstallMoney(), 2));
        // The install fee appears twice: on its own in mInstallTextMoney, and inside the subtotal
        // note in mTextHowMoneyAzf.
        holder.mTextHowMoneyAzf.setText("\uff08 \u542b\u5b89\u88c5\u8d39" + MyAccountActivity.insertComma(mDataList.get(position).getInstallMoney(), 2) + "\u5143\uff09");

        String installState = "";

        // only states 1 and 2 have an action on the right button
        int finalState;
        // finalState copies the state for 0 to 3, while -2 and unknown values map to 0. For
        // example, state 5 hides the button, leaves the status label empty, and makes a click do
        // nothing.
        switch (mDataList.get(position).getInstallState()) {
            case 3:
                installState = "\u5df2\u5b89\u88c5";
                finalState = 3;
                holder.mLlBtnContainer.setVisibility(View.GONE);
                break;
            case 2:
                installState = "\u5f85\u5b89\u88c5";

                finalState = 2;
                holder.mLlBtnContainer.setVisibility(View.VISIBLE);
                holder.mTvRightBtn.setText("\u786e\u8ba4\u5b89\u88c5");

                break;
            case 1:
                installState = "\u8bf7\u6c42\u5b89\u88c5";

                finalState = 1;
                holder.mLlBtnContainer.setVisibility(View.VISIBLE);
                holder.mTvRightBtn.setText("\u901a\u77e5\u5230\u8d27");
                break;
            case 0:
                installState = "\u672a\u7533\u8bf7\u5b89\u88c5";

                finalState = 0;
                holder.mLlBtnContainer.setVisibility(View.GONE);
                break;
            case -2:
                installState = "\u8ba2\u5355\u5220\u9664";

                finalState = 0;
                holder.mLlBtnContainer.setVisibility(View.GONE);
                break;

            default:
                holder.mLlBtnContainer.setVisibility(View.GONE);
                finalState = 0;
                break;


        }
        holder.mTvInstallStatus.setText(installState);
        // Each row gets its own nested adapter over that order's detail lines.
        InstallListItemAdapter mAdapter = new InstallListItemAdapter(mContext, mDataList.get(position).getOrderDetail());

        holder.mInstallLv.setAdapter(mAdapter);
        // Whichever product line is tapped, the whole order at this row's position is serialized
        // with Gson and passed to OrderDeatilsActivity in the "product" extra.
        holder.mInstallLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                Intent intent = new Intent(mContext, OrderDeatilsActivity.class);
                Gson gson = new GsonBuilder().create();
                String commitDataJson = gson.toJson(mDataList.get(position));
                intent.putExtra("product", commitDataJson);
                mContext.startActivity(intent);


            }
        });
        // Copy captured by the click listener, so a click acts on the state the row was bound
        // with.
        final int finalState2 = finalState;
        holder.mTvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (finalState2) {
                    case 1:
                        // Confirming sends AgreeInstall for this row's order number and then
                        // dismisses the dialog.
                        SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                        mSweetAlertDialog.setTitleText("\u662f\u5426\u901a\u77e5\u5b89\u88c5")
                                .setCancelText("\u53d6\u6d88")
                                .setConfirmText("\u786e\u8ba4")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        AgreeInstall(mDataList.get(position).getOrderNO());
                                        sweetAlertDialog.dismiss();

                                    }
                                })
                                .show();
                        break;
                    case 2:
                        // ask for the install verification code
                        builder = new CommonDialog.Builder(mContext)
                                .fullWidth()
                                .fromBottom()
                                .setView(R.layout.dialog_customer_keyboard);
                        // The delete_dialog view closes the dialog without sending anything.
                        builder.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        });

                        // Child views are fetched after create().show() and stored in the shared
                        // fields, replacing those of any earlier dialog.
                        builder.create().show();
                        mCustomerKeyboard = (CustomerKeyboard) builder.getView(R.id.custom_key_board);
                        password_text = (TextView) builder.getView(R.id.password_text);
                        mPasswordEditText = (PasswordEditText) builder.getView(R.id.password_edit_text);
                        password_text.setText("\u5b89\u88c5\u9a8c\u8bc1\u7801");
                        titleMassage = (TextView) builder.getView(R.id.title_massage);

                        // When the field is full, the code goes to init together with this row's
                        // order number. The field is then emptied one character at a time, e.g. a
                        // 6-digit code triggers six deleteLastPassword calls, leaving the dialog
                        // ready for another code if init fails.
                        mPasswordEditText.setOnPasswordFullListener(new PasswordEditText.PasswordFullListener() {
                            @Override
                            public void passwordFull(String password) {
                                Logger.e(mDataList.get(position).getOrderNO());
                                init(mDataList.get(position).getOrderNO(), password);


                                for (int i = 0; i < password.length(); i++) {
                                    mPasswordEditText.deleteLastPassword();
                                }
                            }
                        });
                        // Keypad presses arrive at this adapter through click and delete below.
                        mCustomerKeyboard.setOnCustomerKeyboardClickListener(InstallListAdapter.this);
                        break;
                    default:

                        break;
                }
            }
        });

        return view;
    }

    /**
     * First step for state 1: asks the server to accept the install. Only a successful response
     * whose data flag is true goes on to Tip; every other outcome is only logged.
     */
    private void AgreeInstall(final String orderNo) {
        Logger.e(orderNo);
        Call<BooleanResponse> call = RetrofitUtils.getApis().AgreeInstall(orderNo, LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                Logger.e(response.isSuccessful());
                if (response.isSuccessful()) {
                    Logger.e(response.body().isData());
                    Logger.e(response.body().getMsg());
                    if (response.body().isData()) {
                        Tip(orderNo);
                    }
                }
            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                Logger.e(t.getMessage());
            }
        });
    }

    /**
     * Second step: sends the notice for the order. A true data flag notifies the listener and
     * shows a fixed toast, while false shows the server's own message. Unlike the other calls,
     * this one is not registered with NetManager.
     */
    private void Tip(String orderNo) {
        Logger.e(orderNo);
        Call<BooleanResponse> call = RetrofitUtils.getApis().Tip(orderNo, LoginHelper.getLiv());
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                Logger.e(response.isSuccessful());
                if (response.isSuccessful()) {
                    Logger.e(response.body().isData());
                    Logger.e(response.body().getMsg());
                    if (response.body().isData()) {
                        mListener.OnRightBtnClick();
                        CustomToast.showToast(mContext, "\u77ed\u4fe1\u5df2\u53d1\u9001", 3000);
                    } else {
                        CustomToast.showToast(mContext, response.body().getMsg(), 3000);
                    }
                }
            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                Logger.e(t.getMessage());

            }
        });

    }

    /**
     * Submits the install code, where the orderId parameter carries the order number and shadows
     * the field. HTTP success, isSuccess and isData must all hold for the success toast, the
     * listener call and dismissing the dialog. Otherwise a failure toast is shown and the dialog
     * stays open, and a network failure is only logged.
     */
    private void init(String orderId, String code) {
        Call<BooleanResponse> call = RetrofitUtils.getApis().InstallDone(orderId, code, LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                if (response.isSuccessful() && response.body().isSuccess() && response.body().isData()) {
                    CustomToast.showToast(mContext, "\u6210\u529f\u5b89\u88c5", 2000);
                    mListener.OnRightBtnClick();
                    builder.dismiss();

                } else {
                    CustomToast.showToast(mContext, "\u5b89\u88c5\u5931\u8d25", 2000);

                }

            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                Logger.e(t.getMessage());
            }
        });


    }


    /**
     * Called after a successful Tip or install so the owner can reload the list. It is invoked
     * without a null check, so it must be set before either call completes.
     */
    private OnRightBtnClickListener mListener;

    public void setOnRightBtnClickListener(OnRightBtnClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnRightBtnClickListener {
        void OnRightBtnClick();
    }

    /**
     * A keypad digit is appended to the current dialog's code field.
     */
    @Override
    public void click(String number) {
        mPasswordEditText.addPassword(number);

    }

    /**
     * Keypad delete removes the last character from the current dialog's code field.
     */
    @Override
    public void delete() {
        mPasswordEditText.deleteLastPassword();

    }


    /**
     * Views of one item_install row, bound by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.user_head_portrait)
        RoundImageView mUserHeadPortrait;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_user_phone)
        TextView mTvUserPhone;
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_install_status)
        TextView mTvInstallStatus;
        @BindView(R.id.install_lv)
        ListView mInstallLv;
        @BindView(R.id.install_text_money)
        TextView mInstallTextMoney;
        @BindView(R.id.text_how_number)
        TextView mTextHowNumber;
        @BindView(R.id.text_how_money)
        TextView mTextHowMoney;
        @BindView(R.id.text_how_money_azf)
        TextView mTextHowMoneyAzf;
        @BindView(R.id.linMoney)
        LinearLayout mLinMoney;
        @BindView(R.id.view)
        View mView;
        @BindView(R.id.tv_right_btn)
        TextView mTvRightBtn;
        @BindView(R.id.ll_btn_container)
        RelativeLayout mLlBtnContainer;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses the caller's list directly rather than a copy and redraws the rows, so later changes to
     * that list show on the next redraw.
     */
    public void updata(List<QueryOrderList.DataBeanX.DataBean> data) {
        mDataList = data;
        notifyDataSetChanged();
    }


}

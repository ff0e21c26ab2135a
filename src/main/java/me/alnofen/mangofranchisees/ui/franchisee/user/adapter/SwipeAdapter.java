/*
 * Shows bank cards as list rows, each with the bank name and the card's last four digits, and a
 * fixed-width right area that asks for confirmation and then unbinds the card. On confirm, the row
 * is taken out of the shared list at once and a request goes to the server. When that request
 * ends, with success or failure, the listener set through setOnRefushClickListener is asked to
 * refresh. The list is held by reference and edited in place, so the caller's list shrinks as
 * well.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.QueryFranchiseeBankCard;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwipeAdapter extends BaseAdapter {

    private Context mContext = null;
    private List<QueryFranchiseeBankCard.DataBean> mData = null;
    /**
     * Width in pixels for the right area of every row, supplied by the caller.
     */
    private int mRightWidth = 0;
    /**
     * Called after every unbind request ends. It must be set before a delete is confirmed, because
     * neither callback checks it for null.
     */
    private SwipeAdapter.OnRefushClickListener mOnRefushClickListener;

    public SwipeAdapter(Context ctx, List<QueryFranchiseeBankCard.DataBean> data, int rightWidth) {
        mContext = ctx;
        this.mData = data;
        mRightWidth = rightWidth;

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled, so the holder is made only when a new view is inflated and is read
        // back from the tag afterwards.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_slide_delete,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The left area always fills the row, while the right area gets exactly mRightWidth; both
        // are reapplied on each call, so recycled rows match.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        holder.mItemLeft.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        holder.mItemRight.setLayoutParams(lp2);
        String lastDigits;
        // For "6222021234567890" (length 16) this takes substring(12, 16), giving "7890". A number
        // of four characters or fewer, such as "123", is shown whole. The card number must be
        // non-null.
        if (mData.get(position).getBankCardNumber().length() > 4) {
            lastDigits = mData.get(position).getBankCardNumber().substring(mData.get(position).getBankCardNumber().length() - 4,
                    mData.get(position).getBankCardNumber().length());
        } else {
            lastDigits = mData.get(position).getBankCardNumber();
        }

        // With bank name "Bank" and digits "7890", the title reads "Bank(尾号7890)".
        holder.mTvTitle.setText(mData.get(position).getBankName() + "(尾号" + lastDigits + ")");
        // A new listener is set on every bind, so a recycled view acts on the position it now
        // shows.
        holder.mItemRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("是否删除")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Order on confirm: the loading view shows, the dialog closes, the
                                // request is sent, and then the row is removed and the list
                                // redrawn without waiting for the server.
                                LoadingView.show(mContext);
                                sDialog.dismissWithAnimation();
                                UnbundlingBankCard(mData.get(position).getID());
                                mData.remove(position);
                                notifyDataSetChanged();
                            }

                        })
                        .show();

            }
        });
        // Both branches are needed because a recycled row may have had its divider hidden; only
        // the last row hides it.
        if (position == mData.size() - 1) {
            holder.mDiliver.setVisibility(View.INVISIBLE);

        } else {
            holder.mDiliver.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.diliver)
        View mDiliver;
        @BindView(R.id.item_left)
        RelativeLayout mItemLeft;
        @BindView(R.id.item_right_txt)
        TextView mItemRightTxt;
        @BindView(R.id.item_right)
        RelativeLayout mItemRight;

        ViewHolder(View item) {
            ButterKnife.bind(this, item);
        }
    }

    /**
     * Must be called before any delete is confirmed; see mOnRefushClickListener.
     */
    public void setOnRefushClickListener(SwipeAdapter.OnRefushClickListener onRefushClickListener) {
        this.mOnRefushClickListener = onRefushClickListener;
    }

    public interface OnRefushClickListener {
        void onRefushClick();
    }


    /**
     * 解绑银行卡
     */
    private void UnbundlingBankCard(long ID) {
        Logger.e(ID);
        LoadingView.show(mContext);
        // The request carries the login type and liv from LoginHelper along with the card's ID.
        Call<BooleanResponse> call = RetrofitUtils.getApis().UnbundlingBankCard(LoginHelper.getType(), ID, LoginHelper.getLiv());
        // The call is registered with NetManager under this adapter before it is enqueued.
        NetManager.getInstence().addNet(this, call);
        // Retrofit on Android runs these callbacks on the main thread, so the loading view, toast
        // and listener can touch the UI directly.
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                LoadingView.hide();
                // Any successful HTTP response triggers the refresh, whatever isData returns. A
                // failure says so and refreshes too, so the row removed above comes back from the
                // server's list.
                if (response.isSuccessful()) {
                    BooleanResponse bean = response.body();
                    Logger.e(bean.isData());
                    mOnRefushClickListener.onRefushClick();
                } else {
                    // A non-2xx response goes to onFailure with a null throwable; onFailure never
                    // reads t, so null is fine there.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                LoadingView.hide();
                // Shows the failure toast for 2000 ms, then still asks for a refresh.
                CustomToast.showToast(mContext, "解绑失败", 2000);
                mOnRefushClickListener.onRefushClick();
            }
        });
    }


}

/*
 * Shows a list of bank cards as single-choice rows, each labelled with the bank name and the
 * card's last digits. getView reuses row views through the ViewHolder stored in the view's tag. A
 * tap on a row stores its position in select and redraws the list, so the check icon moves to that
 * row. getSelect lets the screen read the choice.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.QueryFranchiseeBankCard;

public class BankCardAdpter extends BaseAdapter{
    private final Context mContext;
    private List<QueryFranchiseeBankCard.DataBean> strs;
    /**
     * Index of the chosen card; it starts at 0, so the first card is checked before any tap.
     */
    int select=0;
    public BankCardAdpter(Context context, List<QueryFranchiseeBankCard.DataBean> list){
        this.mContext = context;
        this.strs = list;
    }
    @Override
    public int getCount() {
        return strs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the card bean, so callers wanting the card must
        // index the list they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_bank_card, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String lastDigits="";
        // Numbers longer than four characters keep only their last four; for example, a 16-digit
        // number keeps characters 12 to 15. Numbers of four characters or fewer are shown whole.
        if (strs.get(position).getBankCardNumber().length()>4){
             lastDigits=strs.get(position).getBankCardNumber().substring(strs.get(position).getBankCardNumber().length()-4,strs.get(position).getBankCardNumber().length() );
        }else {
            lastDigits= strs.get(position).getBankCardNumber();
        }
        holder.mTvBankCardName.setText(strs.get(position).getBankName()+"(尾号"+lastDigits+")");
        // The divider under the last row is made invisible but still takes up its space. Every
        // branch sets visibility explicitly because recycled rows carry the previous row's state.
        if (position==strs.size()-1){
          holder.mDiliver.setVisibility(View.INVISIBLE);
        }else {
            holder.mDiliver.setVisibility(View.VISIBLE);
        }
        if (position==select){
            holder.mIvBankCardSelect.setVisibility(View.VISIBLE);
        }else {
            holder.mIvBankCardSelect.setVisibility( View.INVISIBLE);
        }
        holder.mRlBankCardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public int getSelect() {
        return select;
    }

    class ViewHolder {
        @BindView(R.id.tv_bank_card_name)
        TextView mTvBankCardName;
        @BindView(R.id.iv_bank_card_select)
        ImageView mIvBankCardSelect;
        @BindView(R.id.rl_bank_card_item)
        RelativeLayout mRlBankCardItem;
        @BindView(R.id.diliver)
        View mDiliver;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

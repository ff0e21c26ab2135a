/* Stand-in for an outside library that no registry here serves (see README): only the members the app calls. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动选择框：三列列表，点第一列刷新后两列，确定后回调三个选中位置
 */
public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Dialog mDialog;
    /**
     * Each column here is a plain single-choice ListView, where you pick an item by tapping it;
     * the library draws scrolling wheels instead.
     */
    private final ListView[] mColumns = new ListView[3];
    private final int[] mSelected = new int[3];
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;

    private OptionsPickerView(final Builder builder) {
        Context context = builder.mContext;
        mDialog = new Dialog(context);
        mDialog.setTitle(builder.mTitle);
        mDialog.setCanceledOnTouchOutside(builder.mOutSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            mColumns[i] = new ListView(context);
            mColumns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mColumns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(column, position);
                }
            });
            columns.addView(mColumns[i], new LinearLayout.LayoutParams(0, 600, 1));
        }
        root.addView(columns);
        final TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setPadding(32, 24, 32, 24);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                builder.mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], confirm);
            }
        });
        root.addView(confirm);
        mDialog.setContentView(root);
    }

    public void setPicker(List<T> items1, List<List<T>> items2, List<List<List<T>>> items3) {
        mItems1 = items1;
        mItems2 = items2;
        mItems3 = items3;
        select(0, 0);
    }

    private void select(int column, int position) {
        mSelected[column] = position;
        for (int i = column + 1; i < 3; i++) {
            mSelected[i] = 0;
        }
        fill(0, mItems1);
        fill(1, mItems2 == null || mItems2.isEmpty() ? null : mItems2.get(mSelected[0]));
        fill(2, mItems3 == null || mItems3.isEmpty() ? null : mItems3.get(mSelected[0]).get(mSelected[1]));
    }

    private void fill(int column, List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        ListView list = mColumns[column];
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_single_choice, texts));
        if (!texts.isEmpty()) {
            list.setItemChecked(mSelected[column], true);
        }
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private String mTitle;
        private boolean mOutSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setTitleText(String title) {
            mTitle = title;
            return this;
        }

        /**
         * The colour is ignored in this stub and nothing is styled, unlike the library, which uses
         * it to colour the wheel dividers.
         */
        public Builder setDividerColor(int color) {
            return this;
        }

        /**
         * The colour is ignored here, unlike the library, which applies it to the centred,
         * selected text of the wheels.
         */
        public Builder setTextColorCenter(int color) {
            return this;
        }

        /**
         * The size is ignored here, so the rows keep the default list item text size, unlike the
         * library, which sets the wheel text size.
         */
        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            mOutSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}

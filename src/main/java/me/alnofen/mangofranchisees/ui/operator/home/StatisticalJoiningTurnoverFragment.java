/*
 * Gives BaseFragment the fragment_statistical_turnover layout and declares one bound title text
 * view. Its listener and data hooks are empty, so the page shows the layout exactly as declared.
 */
package me.alnofen.mangofranchisees.ui.operator.home;

import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.ui.response.OperatorQueryIndexActivity;

public class StatisticalJoiningTurnoverFragment extends BaseFragment{
    List<OperatorQueryIndexActivity.DataBean.RelateFranchiseeTurnOverBean> list = new ArrayList<>();
    /**
     * Bound by the matching binding class from the same id that the add-joining page uses.
     */
    @BindView(R.id.textView_add_alliance_business)
    TextView mTextViewAddAllianceBusiness;
    int page=0;
    @Override
    protected int setFragmentLayout() {
        return R.layout.fragment_statistical_turnover;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }
}

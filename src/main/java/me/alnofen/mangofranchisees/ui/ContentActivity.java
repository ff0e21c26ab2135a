/*
 * Shows the activity_content layout under a title bar whose left view closes the activity.
 * initData and initView are empty, so the screen adds no behaviour beyond the layout and the back
 * action.
 */
package me.alnofen.mangofranchisees.ui;

import android.view.View;

import butterknife.BindView;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.widget.TitleBar;

public class ContentActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected void initListener() {
        titleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_content;
    }
}

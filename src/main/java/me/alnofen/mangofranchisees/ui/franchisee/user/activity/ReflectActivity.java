/*
 * Shows an image picked by the logged-in user's type, with a back button in the title bar.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.widget.TitleBar;

/**
 * 按用户类型显示图片
 */
public class ReflectActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.image_acitivity_franchisee)
    ImageView imageAcitivityFranchisee;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_image_reflect;
    }

    @Override
    protected void initListener() {
        titleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Type "1" gets the franchisee image and "3" the operator image; any other type keeps
        // whatever the layout sets. The choice is made once, in initListener.
        switch (LoginHelper.getType()){
            case "1":
                imageAcitivityFranchisee.setImageDrawable(getResources().getDrawable(R.mipmap.image_acitivity_franchisee));
                break;
            case "3":
                imageAcitivityFranchisee.setImageDrawable(getResources().getDrawable(R.mipmap.image_acitivity_operator));
                break;
                default:
                    break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds titleBar and imageAcitivityFranchisee after super.onCreate.
        ButterKnife.bind(this);
    }
}

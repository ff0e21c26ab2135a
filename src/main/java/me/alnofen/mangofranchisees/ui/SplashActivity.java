/*
 * Picks the first screen from the stored login state and opens it after a 2-second delay. With a
 * stored login and type, the role's cached user data supplies a state: 402 refreshes the user
 * through LoginHelper and opens that role's main activity, 401 shows a waiting toast and opens
 * login, and 1 or 403 open login. Any other case, including role "2", an unknown state or no
 * login, ends at LoginActivity, because the delayed runnable falls back to it when no intent was
 * chosen.
 */
package me.alnofen.mangofranchisees.ui;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.franchisee.entry.FranchiseeActivity;
import me.alnofen.mangofranchisees.ui.operator.entry.OperatorActivity;
import me.alnofen.mangofranchisees.utils.CustomToast;

public class SplashActivity extends BaseActivity {


    @BindView(R.id.splsh_image)
    ImageView mSplshImage;
    @BindView(R.id.aplash_fin)
    TextView mAplashFin;

    /**
     * Stays null when no case picks a screen; the delayed runnable then fills in LoginActivity.
     */
    Intent mainIntent = null;
    Handler mHandler = new Handler();





    @Override
    protected int getActivityLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        boolean checkLogin = LoginHelper.checkLogin();
        // 0 matches no case in the state switch, which is how role "2" ends at the login fallback.
        int state = 0;
        // A login that never reached state 402 stored no type: it starts from the login screen.
        if (checkLogin && LoginHelper.getType() != null) {
            switch (LoginHelper.getType()) {
                case "1":
                    state = LoginHelper.getUserInfo().getData().getFranchisee().getStateX();

                    break;
                case "2":

                    break;
                case "3":
                    state = LoginHelper.getOperatorRespone().getData().getFranchisee().getStateX();
                    break;
            }

            switch (state) {

                case 1:
                    mainIntent = new Intent(this, LoginActivity.class);

                    break;
                case 402:
                    switch (LoginHelper.getType()) {
                        case "1":
                            LoginHelper.refreshUser(this);
                            mainIntent = new Intent(this, FranchiseeActivity.class);

                            break;
                        case "2":

                            break;
                        case "3":
                            LoginHelper.refreshUserOperator(this);
                            mainIntent = new Intent(this, OperatorActivity.class);

                            break;
                    }


                    break;
                case 401:
                    CustomToast.showToast(mContext, "资料已提交，请耐心等待", 2000);
                    mainIntent = new Intent(this, LoginActivity.class);

                    break;

                case 403:
                    mainIntent = new Intent(this, LoginActivity.class);

                    break;
            }


        } else {

            mainIntent = new Intent(this, LoginActivity.class);

        }


        // finish after starting the next screen keeps back from returning to the splash.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mainIntent == null) {
                    mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                }
                startActivity(mainIntent);
                finish();
            }
        }, 2000);


    }

    @Override
    protected void onDestroy() {
        // Back during the delay drops the pending start of the next screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }


}

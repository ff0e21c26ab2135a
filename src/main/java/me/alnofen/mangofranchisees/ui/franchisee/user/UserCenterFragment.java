/*
 * Shows the signed-in account's menu and header, shaped by the string that LoginHelper.getType()
 * returns. init fills two parallel arrays, icons and titles, for types 1 and 3; initData calls
 * init, hands both arrays to a MenuAdapter and writes the logo, name, VIP mark and address from
 * the matching login reply. The click listener picks an action by the clicked row's title text,
 * and onResume reloads the logo after a short delay so the header shows the logo LoginHelper holds
 * at that moment. Type 2 builds no menu and only shows a toast.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseFragment;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.LoginActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.BuyersActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.ContactOperatorActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.FeedBackActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MinePersonalInfoActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MyAccountActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.adapter.MenuAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.FranchiseeLoginResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.OperatorRespone;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.widget.RoundImageView;

public class UserCenterFragment extends BaseFragment {
    @BindView(R.id.menu_list)
    ListView mMenuList;
    @BindView(R.id.riv_franchisee_logo)
    RoundImageView mRivFranchiseeLogo;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_franchisee_name)
    TextView mTvFranchiseeName;
    @BindView(R.id.tv_franchisee_address)
    TextView mTvFranchiseeAddress;

    /**
     * Parallel arrays: entry i of icons goes with entry i of titles, so both must keep the same
     * length and order. They stay null for type 2 and for any other type string.
     */
    int[] icons;
    String[] titles;

    /**
     * Called from initData before the adapter is built, since the adapter reads both arrays; type
     * 1 gets seven rows and type 3 five, without the buyers and operator rows.
     */
    private void init() {
        switch (LoginHelper.getType()) {
            case "1":
                icons = new int[]{R.mipmap.user_info, R.mipmap.my_account, R.mipmap.icon_mine_personal,
                        R.mipmap.feedback, R.mipmap.contact_customer_service, R.mipmap.contact_operator,
                        R.mipmap.login_out};
                titles = new String[]{"用户信息", "我的账户", "买家列表", "意见反馈", "联系客服", "联系运营商", "退出登录"};
                break;
            case "2":
                // Leaves icons and titles null; initData sets no adapter for this type, so the
                // list shows no rows and the click listener is never reached.
                CustomToast.showToast(getContext(), "功能尚未开通，敬请期待", 1);
                break;
            case "3":
                icons = new int[]{R.mipmap.user_info, R.mipmap.my_account,
                        R.mipmap.feedback, R.mipmap.contact_customer_service,
                        R.mipmap.login_out};
                titles = new String[]{"用户信息", "我的账户", "意见反馈", "联系客服", "退出登录"};
                break;
        }
    }

    @Override
    protected int setFragmentLayout() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void initListener() {
        mMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches on the row's title text, not its position, so a title changed in init
                // without the matching case here makes that row do nothing, as there is no
                // default. Rows exist only after initData sets the adapter, which comes after init
                // fills titles.
                switch (titles[position]) {
                    case "用户信息": {
                        startActivity(new Intent(getActivity(), MinePersonalInfoActivity.class));
                        break;
                    }
                    case "意见反馈": {
                        startActivity(new Intent(getActivity(), FeedBackActivity.class));
                        break;
                    }
                    case "联系客服": {
                        // Asks first, then dials; the number in the title and in the tel URI below
                        // must be kept in step.
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("是否拨打：4000000000")
                                .setCancelText("取消")
                                .setConfirmText("确认")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Intent intent = new Intent();
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and leaves placing the call to the user, so no call
                                        // permission is needed.
                                        intent.setAction(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:4000000000"));
                                        startActivity(intent);
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                        break;
                    }
                    case "联系运营商": {
                        startActivity(new Intent(getActivity(), ContactOperatorActivity.class));
                        break;
                    }
                    case "我的账户": {
                        Intent intent = new Intent(getContext(), MyAccountActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case "买家列表": {
                        Intent intent = new Intent(getContext(), BuyersActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case "退出登录": {
                        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("是否退出")
                                .setCancelText("取消")
                                .setConfirmText("确认")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Dismisses the dialog, opens the login screen, clears the
                                        // login through LoginHelper, then finishes the host
                                        // activity so Back does not return to this signed-in
                                        // screen.
                                        sweetAlertDialog.dismissWithAnimation();
                                        startActivity(new Intent(getContext(), LoginActivity.class));
                                        LoginHelper.LoginOut();
                                        getActivity().finish();
                                    }
                                }).show();
                        break;
                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        switch (LoginHelper.getType()) {
            case "1": {
                // The Handler is tied to the thread that calls onResume and runs the reload 200 ms
                // later; by then the fragment may be detached, which is why the run checks
                // getContext() for null before calling Glide.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the logo is null-checked; the getUserInfo, getData and
                        // getFranchisee chain must already be non-null. Glide shows the
                        // franchisee_logo resource when loading fails.
                        if (LoginHelper.getUserInfo().getData().getFranchisee().getFranchiseeLogo() != null && getContext() != null) {
                            Glide.with(getContext())
                                    .load(LoginHelper.getUserInfo().getData().getFranchisee().getFranchiseeLogo())
                                    .error(R.mipmap.franchisee_logo)
                                    .into(mRivFranchiseeLogo);
                        }
                    }
                }, 200);
                break;
            }
            case "2": {
                break;
            }
            case "3": {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same delayed reload as type 1, but the logo comes from the operator
                        // reply.
                        if (LoginHelper.getOperatorRespone().getData().getFranchisee().getOperatorLogo() != null && getContext() != null) {
                            Glide.with(getContext())
                                    .load(LoginHelper.getOperatorRespone().getData().getFranchisee().getOperatorLogo())
                                    .error(R.mipmap.franchisee_logo)
                                    .into(mRivFranchiseeLogo);
                        }
                    }
                }, 200);
                break;
            }
        }
        super.onResume();
    }

    @Override
    protected void initData() {
        init();
        switch (LoginHelper.getType()) {
            case "1": {
                FranchiseeLoginResponse.DataBean.FranchiseeBean bean = LoginHelper.getUserInfo().getData().getFranchisee();
                // Built from the arrays init just filled; type 1 gives seven rows.
                MenuAdapter adapter = new MenuAdapter(getContext(), icons, titles);
                mMenuList.setAdapter(adapter);
                if (bean.getFranchiseeLogo() != null) {
                    Glide.with(getContext())
                            .load(bean.getFranchiseeLogo())
                            .error(R.mipmap.franchisee_logo)
                            .into(mRivFranchiseeLogo);
                }
                mTvFranchiseeName.setText(bean.getFranchiseeName());
                // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so the name does
                // not shift for accounts without VIP.
                mIvVip.setVisibility(bean.isIsVip() ? View.VISIBLE : View.INVISIBLE);
                // City and area are joined in brackets with one space; for city A and area B the
                // text is (A B).
                mTvFranchiseeAddress.setText("(" + bean.getCity() + " " + bean.getArea() + ")");
                break;
            }
            case "2": {
                break;
            }
            case "3": {
                // Reads the operator reply instead of the franchisee one; the VIP icon is not
                // touched here, so it keeps whatever visibility the layout gives it.
                OperatorRespone.DataBean.FranchiseeBean bean = LoginHelper.getOperatorRespone().getData().getFranchisee();
                MenuAdapter adapter = new MenuAdapter(getContext(), icons, titles);
                mMenuList.setAdapter(adapter);
                if (bean.getOperatorLogo() != null) {
                    Glide.with(getContext())
                            .load(bean.getOperatorLogo())
                            .error(R.mipmap.franchisee_logo)
                            .into(mRivFranchiseeLogo);
                }
                mTvFranchiseeName.setText(bean.getOperatorName());
                mTvFranchiseeAddress.setText("(" + bean.getCity() + " " + bean.getArea() + ")");
                break;
            }
        }
    }
}

/*
 * Shows a franchisee's profile card (contact, phone, address, dates, rating, VIP badge and logo)
 * and lets the user dial the phone number on it. What fills the card depends on
 * LoginHelper.getType(). Type "1" reads the logged-in franchisee from the stored login info and
 * hides the order list. Type "3" takes a franchisee ID from the intent, fetches that franchisee's
 * details and per-day order counts, and shows the list with a span picker. Type "2" changes
 * nothing. Both phone views open the same confirm-then-dial dialog.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.adapter.QueryFranchiseeOrdersByDayCountAdpter;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.FranchiseeLoginResponse;
import me.alnofen.mangofranchisees.ui.response.QueryFranchiseeDetails;
import me.alnofen.mangofranchisees.ui.response.QueryFranchiseeOrdersByDayCount;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.CustomPopwindow;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactOperatorActivity extends BaseActivity  {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;


    @BindView(R.id.riv_franchisee_logo)
    RoundImageView mRivFranchiseeLogo;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.operator_phone)
    TextView mOperatorPhone;
    @BindView(R.id.service_stars)
    ScaleRatingBar mServiceStars;

    @BindView(R.id.operator_list_my)
    ListView mOperatorListMy;
    @BindView(R.id.operation_relatve)
    RelativeLayout mOperationRelatve;
    @BindView(R.id.lin_title)
    LinearLayout mLinTitle;
    @BindView(R.id.image_date_selector)
    ImageView mImageDateSelector;
    /**
     * Rebuilt on each tap of the date icon. itemsOnClick is reached only through that popup, so
     * this field is set whenever the handler runs.
     */
    private CustomPopwindow customPopwindow;
    /**
     * Set in initListener and passed to the popup and to its background-alpha reset.
     */
    private Activity mActivity;

    /**
     * Franchisee ID read from the intent for type "3". It is kept so the span picker can refetch
     * counts for the same franchisee.
     */
    String mGetFranchiseeID ;
    @Override
    protected void initListener() {
        mActivity = this;
        mImageDateSelector.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        customPopwindow = new CustomPopwindow(mActivity, itemsOnClick);
                // Anchored to the tapped icon's window at the right edge, offset 300 pixels down.
                customPopwindow.showAtLocation( v,  Gravity.RIGHT, 0, 300);


            }
        });

    }


    @Override
    protected void initData() {


        mServiceStars.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, int rating) {

            }
        });

        switch (LoginHelper.getType() ){
            case "1":

                // For this type the order list, its header and the span picker area are hidden, so
                // only the profile card shows.
                mOperatorListMy.setVisibility(View.GONE);
                mOperationRelatve.setVisibility(View.GONE);
                mLinTitle.setVisibility(View.GONE);
                FranchiseeLoginResponse.DataBean.FranchiseeBean franchisee = LoginHelper.getUserInfo().getData().getFranchisee();
                mTvContacts.setText(franchisee.getLinkMan());
                mTvPhone.setText(franchisee.getLinkPhone());
                // The int cast drops any fraction, so a score of 4.7 shows 4 stars.
                mServiceStars.setRating((int) franchisee.getScore());
                 mTvStartTime.setText(franchisee.getCreateDate());
                mTvEndTime.setText("没有这个字段");
                // The parts are joined with no separator, so province, city, area and street run
                // together as one string.
                mTvShopAddress.setText(   franchisee.getProvince() + franchisee.getCity() +
                                        franchisee.getArea() + franchisee.getDetails());
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                mIvVip.setVisibility(franchisee.isIsVip() ?  View.VISIBLE :  View.INVISIBLE);

                // With no logo URL nothing is loaded and the layout's image stays. With a URL, a
                // failed load falls back to the franchisee_logo mipmap.
                if (franchisee.getFranchiseeLogo() != null) {


                    Glide.with(this).load(  franchisee.getFranchiseeLogo())
                            .error(R.mipmap.franchisee_logo)
                            .into(mRivFranchiseeLogo);
                }

                break;
            case "2":

                break;
            case "3":
                mTitleBar.setTitleViewText("加盟商资料");
                mOperatorPhone.setText("联系加盟商");
                Intent intent = getIntent();

                mOperatorListMy.setVisibility(View.VISIBLE);
                mOperationRelatve.setVisibility(View.VISIBLE);
                mLinTitle.setVisibility(View.VISIBLE);
                  // getStringExtra gives null when the caller omitted the extra, and the value
                  // goes straight into both requests.
                  mGetFranchiseeID = intent.getStringExtra("mGetFranchiseeID");
                QueryFranchiseeDetails(mGetFranchiseeID);

                // The list starts with a one-day span, the same value the picker's today option
                // sends.
                QueryFranchiseeOrdersByDayCount("1",mGetFranchiseeID);


                break;
        }



    }
    private void QueryFranchiseeDetails(String mGetFranchiseeID) {

        Logger.e(mGetFranchiseeID);
        Call<QueryFranchiseeDetails> call = RetrofitUtils.getApis().QueryFranchiseeDetails(mGetFranchiseeID,
                LoginHelper.getLiv());
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<QueryFranchiseeDetails>() {
            @Override
            public void onResponse(Call<QueryFranchiseeDetails> call, Response<QueryFranchiseeDetails> response) {

                // Only successful HTTP responses update the card; a failed call leaves the texts
                // already shown in place.
                if(response.isSuccessful()) {

                    mTvContacts.setText(response.body().getData().getFranchiseeName());
                    mTvPhone.setText(response.body().getData().getLinkPhone());
                    mServiceStars.setRating((int)response.body().getData().getScore());
                    mTvStartTime.setText(response.body().getData().getCreateDate());
                 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                     Logger.e(df.format(new Date()));
                    // Compares today with the contract's expiration date, both as yyyy-MM-dd. For
                    // example, a today earlier than the expiration date gives -1.
                    int i = compare_date(df.format(new Date()),  response.body().getData().getExpirationContractDate());
                    // The end date is written only while today is before the expiration day. On
                    // that day, after it, or when either date fails to parse (results 0 or 1), the
                    // field keeps its earlier text.
                    if(i<0){
                        mTvEndTime.setText(response.body().getData().getExpirationContractDate()); }

                    mTvShopAddress.setText(response.body().getData().getProvince() + response.body().getData().getCity() + response.body().getData().getArea() + response.body().getData().getDetails());
                    mIvVip.setVisibility(response.body().getData().isIsVip() ? View.VISIBLE : View.INVISIBLE);

                    if (response.body().getData().getFranchiseeLogo() != null) {
                        Glide.with(getBaseContext()).load( response.body().getData().getFranchiseeLogo()).error(R.mipmap.franchisee_logo).into(mRivFranchiseeLogo);
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryFranchiseeDetails> call, Throwable t) {
           Logger.e(t.getMessage());
            }
        });
    }

    /*
     * 比较两个时间的大小，如果时间格式相同。直接用字符串比较即可
     *  DATE1>DATE2 return 1 ;DATE1=DATE2,return 0;DATE1<DATE2 return -1 ;
     */
    public  int compare_date(String DATE1, String DATE2) {

        // Both arguments must be in yyyy-MM-dd, the same pattern the caller uses to format today,
        // so the two strings parse alike.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        try {
             Date dt1 = df.parse(DATE1);

            Date dt2 = df.parse(DATE2);
            // Compares the millisecond times of each parsed date at midnight, so only the day
            // matters.
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            // A parse failure is printed and falls through to 0, the same value returned for equal
            // dates.
            exception.printStackTrace();
        }
        return 0;
    }


    private void QueryFranchiseeOrdersByDayCount(String date,String mGetFranchiseeID) {

        // The first argument is the span in days as a string ("1", "7", "15" or "31"). The fixed
        // "MM-dd" is sent with every request.
        Call<QueryFranchiseeOrdersByDayCount> call = RetrofitUtils.getApis().QueryFranchiseeOrdersByDayCount(
                date,mGetFranchiseeID, LoginHelper.getLiv(),"MM-dd");
        NetManager.getInstence().addNet(this, call);

        call.enqueue(new Callback<QueryFranchiseeOrdersByDayCount>() {
            @Override
            public void onResponse(Call<QueryFranchiseeOrdersByDayCount> call, Response<QueryFranchiseeOrdersByDayCount> response) {


                if (response.isSuccessful()) {

                    Gson gson = new Gson();
                    Logger.e(gson.toJson(response.body()));
                    // A new adapter on each response replaces the old rows, so switching spans
                    // shows only the latest result.
                    QueryFranchiseeOrdersByDayCountAdpter queryFranchiseeOrdersByDayCountAdpter = new QueryFranchiseeOrdersByDayCountAdpter(ContactOperatorActivity.this, response.body().getData());

                    mOperatorListMy.setAdapter(queryFranchiseeOrdersByDayCountAdpter);
                }


            }

            @Override
            public void onFailure(Call<QueryFranchiseeOrdersByDayCount> call, Throwable t) {

                Logger.e(t.getMessage());

            }
        });

    }
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Sets the background alpha back to 1 before acting on the choice.
            customPopwindow.backgroundAlpha(mActivity, 1f);
            switch (v.getId()) {



                // Each option maps to a span: today sends "1", and the three select rows send "7",
                // "15" and "31". Any other view only closes the popup.
                case R.id.text_today_date:
                    QueryFranchiseeOrdersByDayCount("1",mGetFranchiseeID);

                    break;
                case R.id.ll_select01:
                    QueryFranchiseeOrdersByDayCount("7",mGetFranchiseeID);

                    break;
                case R.id.ll_select02:
                    QueryFranchiseeOrdersByDayCount("15",mGetFranchiseeID);

                    break;
                case R.id.ll_select03:
                    QueryFranchiseeOrdersByDayCount("31",mGetFranchiseeID);

                    break;

                default:
                    break;
            }
            // Runs after every click, including ids the switch does not list.
            customPopwindow.dismiss();
        }

    };




    @Override
    protected void initView() {
        // Underlines the phone text, which callPhone also reads as the number to dial.
        mTvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线


        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });
        // This button dials the same number as the phone text, because callPhone reads only
        // mTvPhone.
        mOperatorPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });



    }

    private void callPhone() {
        // The title and the dialed number both come from mTvPhone's current text. For type "3",
        // that is the number QueryFranchiseeDetails filled in once its response has arrived.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ContactOperatorActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog
                            .setTitleText("是否拨打"+mTvPhone.getText())
                            .setCancelText("取消")
                            .setConfirmText("确认")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    Intent intent = new Intent();
                                    // It opens the dialer without placing the call, so it needs
                                    // no CALL_PHONE permission.
                                    intent.setAction(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + mTvPhone.getText() ));
                                    startActivity(intent);
                                    // The dialog closes after the dialer has been started.
                                    sweetAlertDialog.dismissWithAnimation();
                                }

                            })
                            .show();
    }


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_contact_operator;
    }
}

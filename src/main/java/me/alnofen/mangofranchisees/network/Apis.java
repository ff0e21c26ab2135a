/*
 * Declares the Retrofit HTTP endpoints for franchisee and operator accounts, covering login,
 * registration, orders, installs and returns, bank cards, withdrawals, users, products and comment
 * image upload. Each method only describes a request; calling it returns an unexecuted Call that
 * the caller must execute or enqueue. Most signed-in calls pass the session token in a "LIV"
 * header, spelled "liv" on some methods, which matches the same header because HTTP header names
 * ignore case. Several methods hit the same path with different parameters or response types, such
 * as Login and LoginOperator, the QueryOrderList variants, and GetFranchiseeInfo and
 * OperatorRespone.
 */
package me.alnofen.mangofranchisees.network;

import java.util.Map;

import me.alnofen.mangofranchisees.ui.franchisee.home.response.LogisticsInfoResponse;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryExpressInfoResponse;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryFranchiseeProductDetailResponse;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryFranchiseeProductResponse;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryIndexResponse;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryInstallOrderAndReturnResponse;
import me.alnofen.mangofranchisees.ui.franchisee.home.response.QueryReplaceReturnOrder;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.AddFranchiseeFeedback;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.CommentFileUpLoadResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.FranchiseeLoginResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.GetPhoneByUserNameResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.GetQR;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.OperatorRespone;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.QueryFranchiseeBankCard;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.RegisterUsResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.RegisterUserStringResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.ShouzhiDetail;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.Withdrawals;
import me.alnofen.mangofranchisees.ui.response.GetFranchiseeListResponse;
import me.alnofen.mangofranchisees.ui.response.OperatorQueryIndexActivity;
import me.alnofen.mangofranchisees.ui.response.QueryFranchiseeDetails;
import me.alnofen.mangofranchisees.ui.response.QueryFranchiseeOrdersByDayCount;
import me.alnofen.mangofranchisees.ui.response.QueryOrderList;
import me.alnofen.mangofranchisees.ui.response.QueryUserOrder;
import me.alnofen.mangofranchisees.ui.response.QueryUsers;
import me.alnofen.mangofranchisees.ui.response.StatisticsDaysFranchiseeCount;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Apis {
    String BaseURL = "https://api.example/";
    //加盟商登陆
    @FormUrlEncoded
    @POST("api/Franchisee/Login")
    Call<FranchiseeLoginResponse> Login(@Query("userName")String userName,@Field("Pwd")String Pwd,@Query("Type")int Type);

    //操作员登陆
    @FormUrlEncoded
    @POST("api/Franchisee/Login")
    Call<OperatorRespone> LoginOperator(@Query("userName")String userName, @Field("Pwd")String Pwd, @Query("Type")int Type);
    //查询订单列表
    @GET("api/Franchisee/QueryOrderList")
    Call<QueryOrderList> QueryOrderListIsQueryReplaceOrders(@Query("IsQueryReplaceOrders")boolean IsQueryReplaceOrders,@Query("State")int State, @Query("PageIndex")int PageIndex,
                                                      @Query("PageSize")int PageSize, @Header("LIV")String LIV);
    //查询订单列表
    @GET("api/Franchisee/QueryOrderList")
    Call<QueryInstallOrderAndReturnResponse> QueryOrderList( @Query("state")String state, @Header("LIV")String LIV);

    //加盟商注册
    @FormUrlEncoded
    @POST("api/Franchisee/RegisterUs")
    Call<RegisterUserStringResponse> RegisterUs(@FieldMap Map<String,String> map);

    //加盟商认证
    @GET("api/Franchisee/Authentication")
    Call<BooleanResponse> Authentication(@QueryMap Map<String,String> map, @Header("LIV")String LIV);

    //通过验证码找回密码
    @FormUrlEncoded
    @POST("api/Franchisee/ForgetPwd")
    Call<BooleanResponse> ForgetPwd(@FieldMap Map<String,String> map);

    //查询操作员管理的所有加盟商
    @GET("api/Operator/QueryFranchiseeList")
    Call<GetFranchiseeListResponse> QueryFranchiseeList(@Query("PageIndex")int PageIndex,@Query("PageSize")int PageSize,
                                                        @Header("LIV")String LIV);
    //按名称搜索操作员管理的加盟商
    @GET("api/Operator/QueryFranchiseeList")
    Call<GetFranchiseeListResponse> SearchFranchiseeList(@Query("FranchiseeName")String FranchiseeName, @Query("PageIndex")int PageIndex, @Query("PageSize")int PageSize, @Header("LIV")String LIV);



    //操作员登陆查询数据
    @GET("api/Operator/QueryIndex")
    Call<OperatorQueryIndexActivity> OperatorQueryIndex(@Header("LIV")String LIV, @Header("DateFormat")String DateFormat);

    //操作员加盟商查看指定加盟商账户概况
    @GET("api/Operator/QueryFranchiseeDetails")
    Call<QueryFranchiseeDetails> QueryFranchiseeDetails(@Query("FranchiseeID")String FranchiseeID, @Header("LIV")String LIV);

    //查询操作员管理的所有加盟商（加盟商列表）
    @GET("api/Operator/GetFranchiseeList")
    Call<GetFranchiseeListResponse.DataBeanX> GetFranchiseeList(@Query("DayCount")String DayCount, @Header("LIV")String LIV);

    //按天数统计加盟商数量
    @GET("api/Operator/StatisticsDaysFranchiseeCount")
    Call<StatisticsDaysFranchiseeCount> StatisticsDaysFranchiseeCount(@Query("DayCount")String DayCount, @Header("LIV")String LIV,@Header("DateFormat")String DateFormat);
    //按天数统计加盟商
    @GET("api/Operator/StatisticsDaysFranchisee")
    Call<StatisticsDaysFranchiseeCount> StatisticsDaysFranchisee(@Query("DayCount")String DayCount, @Header("LIV")String LIV,@Header("DateFormat")String DateFormat);

    //按天数查询指定加盟商的订单
    @GET("api/Operator/QueryFranchiseeOrdersByDayCount")
    Call<QueryFranchiseeOrdersByDayCount> QueryFranchiseeOrdersByDayCount(@Query("DayCount")String DayCount,@Query("FranchiseeID")String FranchiseeID, @Header("LIV")String LIV,@Header("DateFormat")String DateFormat);

    //加盟商查询是否绑定银行卡
    @GET("api/Franchisee/IsBindBankCard")
    Call<BooleanResponse> IsBindBankCard(@Query("Type")String Type, @Header("LIV")String LIV);

    //获取短信接口
    @GET("api/User/SendMNS")
    Call<BooleanResponse> SendSMS(@Query("Type")String Type,@Query("Phone")String Phone);

    //加盟商绑定银行卡
    @GET("api/Franchisee/BindBankCard")
    Call<RegisterUsResponse> BindBankCard(@QueryMap Map<String,String> map, @Header("LIV")String LIV);

    //加盟商查询绑定银行卡资料
    @GET("api/Franchisee/QueryFranchiseeBankCard")
    Call<QueryFranchiseeBankCard> QueryFranchiseeBankCard(@Query("Type")String Type, @Header("LIV")String LIV);

    //加盟商设置提现密码
    @FormUrlEncoded
    @POST("api/Franchisee/SetWithdrawalsPwd")
    Call<BooleanResponse> SetWithdrawalsPwd(@Query("Type")String Type, @Field("WithdrawalsPwd")String WithdrawalsPwd, @Field("NewWithdrawalsPwd")String NewWithdrawalsPwd, @Header("LIV")String LIV);

    //加盟商修改提现密码
    @FormUrlEncoded
    @POST("api/Franchisee/ModifyWithdrawalsPwd")
    Call<BooleanResponse> ModifyWithdrawalsPwd(@FieldMap Map<String,String> map, @Header("LIV")String LIV);

    //加盟商提现申请
    @FormUrlEncoded
    @POST("api/Franchisee/Withdrawals")
    Call<Withdrawals> Withdrawals(@Query("UserType")String UserType, @Query("BankID")long BankID, @Query("money")double money, @Field("WithdrawalsPwd")String WithdrawalsPwd, @Header("LIV")String LIV);
    //加盟商解绑银行卡
    @GET("api/Franchisee/UnbundlingBankCard")
    Call<BooleanResponse> UnbundlingBankCard(@Query("Type")String Type, @Query("ID")long ID, @Header("LIV")String LIV);

    //是否设置提现密码
    @GET("api/Franchisee/IsWithdrawalsPwd")
    Call<BooleanResponse> IsWithdrawalsPwd(@Query("Type")String Type,@Header("LIV")String LIV);
    //加盟商更换头像
    @GET("api/Franchisee/UpdateHeadImg")
    Call<BooleanResponse> UpdateHeadImg(@Query("HeadImg")String HeadImg, @Query("Type")String Type, @Header("LIV")String LIV);

    //加盟商查询个人信息
    @GET("api/Franchisee/GetFranchiseeInfo")
    Call<FranchiseeLoginResponse> GetFranchiseeInfo(@Query("Type")String Type, @Header("liv")String liv);


    //加盟商收支明细查询
    @GET("api/Franchisee/shouzhiDetail")
    Call<ShouzhiDetail> shouzhiDetail(@Query("DayCount")String DayCount, @Query("Type")String Type, @Header("LIV")String LIV, @Header("DateFormat")String DateFormat);
    //查询个人信息
    @GET("api/Franchisee/GetFranchiseeInfo")
    Call<OperatorRespone> OperatorRespone(@Query("Type")String Type, @Header("liv")String liv);
    //加盟商查询用户订单
    @GET("api/Franchisee/QueryUserOrder")
    Call<QueryUserOrder> QueryUserOrder(@Query("PageIndex")int PageIndex, @Query("PageSize")int PageSize, @Query("Type")int Type, @Query("User_ID")int User_ID, @Header("LIV")String LIV);

    //加盟商待安装查询
    @GET("api/Franchisee/QueryInstallOrderAndReturn")
    Call<QueryInstallOrderAndReturnResponse> QueryInstallOrderAndReturn( @Query("Type")String Type,@Query("state")String state,@Header("LIV")String LIV);

    //加盟商查询安装订单列表
    @GET("api/Franchisee/QueryInstallOrderList")
    Call<QueryOrderList> QueryInstallOrderList(@Query("InstallState")int InstallState, @Query("PageIndex")int PageIndex,
                                               @Query("PageSize")int PageSize, @Header("LIV")String LIV);

    //加盟商去安装
    @GET("api/Franchisee/AgreeInstall")
    Call<BooleanResponse> AgreeInstall(@Query("OrderNO")String OrderNO,  @Header("LIV")String LIV);

    //查询最近用户最近一段时间的下单 和代客下单用户
    @GET("api/Franchisee/QueryLatelyUser")
    Call<QueryUsers.DataBeanX> QueryLatelyUser(@Query("DayCount")int DayCount,  @Header("LIV")String LIV);

    //加盟商查询二维码
    @GET("api/Franchisee/GetQR")
    Call<GetQR> GetQR(@Header("LIV")String LIV);

    //加盟商查询用户资料
    @GET("api/Franchisee/QueryUsers")
    Call<QueryUsers> QueryUsers(@Query("PageIndex")int PageIndex, @Query("PageSize")int PageSize, @Query("UserNickname")String UserNickname, @Header("LIV")String LIV);

    //通过用户名查询绑定的手机号
    @GET("api/Franchisee/GetPhoneByUserName")
    Call<GetPhoneByUserNameResponse> GetPhoneByUserName(@Query("userName")String userName, @Query("Type")String Type);

    //退货审核
    @GET("api/Franchisee/ConfirmReturn")
    Call<BooleanResponse> ConfirmReturn(@QueryMap Map<String,String> map, @Header("LIV")String LIV);

    //确认安装完成
    @GET("api/Franchisee/InstallDone")
    Call<BooleanResponse> InstallDone(@Query("OrderNO")String OrderNO, @Query("Code")String Code, @Header("LIV")String LIV);

    //确认到货
    @GET("api/Franchisee/ConfrimArrived")
    Call<BooleanResponse> ConfrimArrived(@Query("OrderDetailGUIDs")String OrderDetailGUIDs, @Header("LIV")String LIV);

    //确认安装
    @GET("api/Franchisee/ConfrimInstalled")
    Call<BooleanResponse> ConfrimInstalled(@Query("OrderDetailGUIDs")String OrderDetailGUIDs, @Header("LIV")String LIV);

    //代理退款
    @GET("api/Franchisee/HelpAgentRefund")
    Call<BooleanResponse> HelpAgentRefund(@Query("ReturnOrdersID")String ReturnOrdersID,  @Header("LIV")String LIV);
    //加盟商查询当前快递公司
    @GET("api/Franchisee/QueryExpressInfo")
    Call<QueryExpressInfoResponse> QueryExpressInfo(@Header("LIV")String LIV);

    //查询物流信息
    @GET("/api/Franchisee/LogisticsInfo")
    Call<LogisticsInfoResponse> LogisticsInfo(@Query("OrderNO")String OrderNO,  @Header("LIV")String LIV);

    //加盟商查询订单详情
    @GET("api/Franchisee/QueryOrderDetail")
    Call<LogisticsInfoResponse> QueryOrderDetail(@Query("OrderNO")String OrderNO,  @Header("LIV")String LIV);


    //加盟商添加反馈
    @GET("api/Franchisee/AddFranchiseeFeedback")
    Call<AddFranchiseeFeedback> AddFranchiseeFeedback(@Query("Content")String Content,  @Header("LIV")String LIV,@Query("Type")String Type);
    //提醒下单
    @GET("api/franchisee/Tip")
    Call<BooleanResponse> Tip(@Query("OrderNO")String OrderNO,  @Header("liv")String liv);

    //获取加盟商首页数据
    @GET("api/franchisee/QueryIndex")
    Call<QueryIndexResponse> QueryIndex(@Header("liv")String liv);


    //查询加盟商产品
    @GET("api/Franchisee/QueryFranchiseeProduct")
    Call<QueryFranchiseeProductResponse> QueryFranchiseeProduct(@Query("Type")int Type,@Query("IsDesc")boolean IsDesc,@Query("Key")String Key,@Header("LIV")String liv);

    //查询产品详情
    @GET("api/Franchisee/QueryFranchiseeProductDetail")
    Call<QueryFranchiseeProductDetailResponse> QueryFranchiseeProductDetail(@Query("ProductID")String ProductID,@Query("SkuID")String SkuID, @Header("LIV")String LIV);

    /**
     * 用户反馈 返厂单
     */
    @GET("api/Franchisee/QueryReplaceReturnOrder")
    Call<QueryReplaceReturnOrder> QueryReplaceReturnOrder(@Query("State")int State, @Query("PageIndex")int PageIndex,
                                                          @Query("PageSize")int PageSize, @Header("LIV")String LIV);
    /**
     * 查询最新订单
     */
    @GET("api/Franchisee/QueryOrderList")
    Call<QueryOrderList> QueryOrderListNew(@Query("IsQueryReplaceOrders")boolean IsQueryReplaceOrders,  @Query("State")int State, @Query("PageIndex")int PageIndex,
                                        @Query("PageSize")int PageSize, @Header("LIV")String LIV);

    /**
     * 上传评论图片
     */
    @Multipart
    @POST("api/FileUpLoad/CommentFileUpLoad")
    Call<CommentFileUpLoadResponse> CommentFileUpLoad(@Part MultipartBody.Part file);
}

/*
 * Collects a certification application, either type 1 or type 3 (type 2 shares some branches), and
 * submits it to the server. The form holds contact fields, a province/city/area address and three
 * image lists. Each image list has its own HorizontalListViewAdapter, whose add and delete
 * callbacks come back here tagged with list numbers 1, 2 and 3; an add opens the image picker, and
 * onActivityResult inserts the chosen paths. The region lists are parsed from a bundled
 * province.json on a worker thread started through mHandler, which sets isLoaded when done.
 * Confirm validates the form, then imgUpload sends the images one request at a time, swapping each
 * path for the server's returned string, and ends by calling certificationRequest.
 */
package me.alnofen.mangofranchisees.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.adapter.HorizontalListViewAdapter;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.CommentFileUpLoadResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.JsonBean;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.GetJsonDataUtil;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.HorizontalListView;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapters' image callback so all three lists report add and delete taps to one
 * place; the listNo argument tells them apart.
 */
public class CertificationActivity extends BaseActivity implements HorizontalListViewAdapter.OnImgClickListener {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R.id.et_contacts)
    EditText mEtContacts;

    @BindView(R.id.dianpu_name)
    TextView mDianpuName;
    @BindView(R.id.dianpu_name_two)
    TextView mDianpuNameTwo;

    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;

    @BindView(R.id.hlv_id_card)
    HorizontalListView mHlvIdCard;
    @BindView(R.id.hlv_qualification)
    HorizontalListView mHlvQualification;
    @BindView(R.id.hlv_shop_photo)
    HorizontalListView mHlvShopPhoto;
    @BindView(R.id.et_shop_address)
    TextView mEtShopAddress;
    @BindView(R.id.et_shop_details_address)
    EditText mEtShopDetailsAddress;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Service phone number read at confirm time; kept in a field because the submit runs later,
     * from imgUpload's last step.
     */
    String PhoneTEL;
    private static final int IMG_REQUEST_CODE = 201;

    /**
     * Image entries per list: local file paths after picking, replaced in place by server strings
     * during upload. onAddClick may point these fields at the adapter's list object.
     */
    List<String> idCard = new ArrayList<>();
    List<String> qualification = new ArrayList<>();
    List<String> shopPhoto = new ArrayList<>();

    private HorizontalListViewAdapter mIdcardAdapter;
    private HorizontalListViewAdapter mQualificationAdapter;
    private HorizontalListViewAdapter mShopPhotoAdapter;

    /**
     * Application kind read by initData, onAddClick and the confirm checks, and passed back to
     * LoginActivity as the mType extra. It is set outside this class.
     */
    public static int TYPE;
    private SweetAlertDialog mLoadingAlert;

    /**
     * Insert position and list number of the pending pick, written by onAddClick and read by
     * onActivityResult. listNo 0 matches no case, so a result arriving before any add tap changes
     * nothing.
     */
    int index = 1;
    int listNo = 0;
    @BindView(R.id.et_phone_TEL)
    EditText etPhoneTEL;
    @BindView(R.id.gongsi_picture_number)
    TextView mGongsiPictureNumber;
    @BindView(R.id.yy_picture_name_number)
    TextView mYyPictureNameNumber;
    @BindView(R.id.yy_picture_name)
    TextView mYyPictureName;

    /**
     * Holds the three image lists in upload order (id card, qualification, shop photo), filled by
     * initData; imgUpload reads it as imgs.get(i).get(j).
     */
    List<List<String>> imgs = new ArrayList<>();
    // Server results of the images already uploaded, so a walk started again after a failure
    // does not upload them a second time.
    private final List<String> mUploaded = new ArrayList<>();

    /**
     * Glide loader handed to the picker config, so picker thumbnails load from the local path.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    @Override
    protected void initListener() {
        // Right title action opens ContentActivity without leaving this screen.
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CertificationActivity.this, ContentActivity.class);
                startActivity(intent);
            }
        });
        // Left title action asks for confirmation before leaving, since the form is not yet
        // submitted; only the dialog's confirm button goes back to LoginActivity, passing TYPE and
        // finishing this activity.
        mTitleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(CertificationActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("尚未提交，是否退出")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(CertificationActivity.this, LoginActivity.class);
                                intent.putExtra("mType", TYPE);
                                startActivity(intent);
                                finish();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void onAddClick(List<String> data, int position, int listNo) {
        // listNo and index are kept in fields so onActivityResult knows which list to fill and
        // where to insert. Only one pick can be pending at a time.
        this.listNo = listNo;
        // Caps come from TYPE and listNo: type 1 allows 3 id card, 2 qualification and 3 shop
        // images; types 2 and 3 allow 3, 1 and 3. Any other TYPE or listNo opens no picker and
        // leaves index unchanged.
        switch (TYPE) {
            case 1:// 加盟商申请
                switch (listNo) {
                    case 1: // 身份证列表
                        // showDialog only launches the picker and the result arrives later through
                        // onActivityResult, so storing the list and index after this call is still
                        // in time.
                        showDialog(data.size(), 3);
                        idCard = data;
                        index = position;
                        break;
                    case 2: // 资料列表 营业执照 两张
                        showDialog(data.size(), 2);
                        qualification = data;
                        index = position;
                        break;
                    case 3: // 商铺照片列表
                        showDialog(data.size(), 3);
                        shopPhoto = data;
                        index = position;
                        break;
                }
                break;
            case 2:
            case 3://运营商申请
                switch (listNo) {
                    case 1: // 身份证列表
                        showDialog(data.size(), 3);
                        idCard = data;
                        index = position;
                        break;
                    case 2: // 资料列表 营业执照 一张
                        showDialog(data.size(), 1);
                        qualification = data;
                        index = position;
                        break;
                    case 3: // 商铺照片列表
                        showDialog(data.size(), 3);
                        shopPhoto = data;
                        index = position;
                        break;
                }
                break;
        }

    }

    @Override
    public void onDeleteClick(List<String> data, int position, int listNo) {
        // Removes by position from this class's field list for that number, not from the passed
        // data list, then refreshes that adapter.
        switch (listNo) {
            case 1: // 身份证列表
                idCard.remove(position);
                mIdcardAdapter.notifyDataSetChanged();
                break;
            case 2: // 资料列表
                qualification.remove(position);
                mQualificationAdapter.notifyDataSetChanged();
                break;
            case 3: // 商铺照片列表
                shopPhoto.remove(position);
                mShopPhotoAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Opens the multi-select picker, limited to the room left in the list: number is the cap and
     * images the current count. Example: an id card list holding 1 image with cap 3 allows 3 - 1 =
     * 2 more. Cropping is off and the camera tile comes first.
     */
    private void showDialog(int images, int number) {
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.argb(255, 253, 185, 51))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(Color.argb(255, 253, 185, 51))
                // 返回图标ResId
                .backResId(R.mipmap.arrow_left)
                .title("图片")
                .titleColor(Color.BLACK)
                .titleBgColor(Color.WHITE)
                // 裁剪大小
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(number - images)
                .build();

        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, IMG_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results are handled; a cancel or missing data leaves the lists untouched.
        if (requestCode == IMG_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // The picker returns the chosen paths under the "result" extra.
                List<String> pathList = data.getStringArrayListExtra("result");
                switch (listNo) {
                    case 1: // 身份证列表
                        // Paths are inserted at the tapped position, so with [a, b] and index 1, a
                        // pick of [c] gives [a, c, b].
                        idCard.addAll(index, pathList);
                        mIdcardAdapter.notifyDataSetChanged();
                        break;
                    case 2: // 资料列表
                        qualification.addAll(index, pathList);
                        mQualificationAdapter.notifyDataSetChanged();
                        break;
                    case 3: // 商铺照片列表
                        shopPhoto.addAll(index, pathList);
                        mShopPhotoAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    /**
     * Uploads every picked image one at a time by walking imgs from list i, image j, and replaces
     * each local path with the string the server returns. An empty list, and an image that an
     * earlier walk already replaced, are passed over. When i runs past the last list the walk
     * ends, closes the dialog and submits the form. A failed upload ends the walk with a message.
     */
    private void imgUpload(int i, int j) {
        // Skip case: list i exists but j is past its end, or the entry is already a server result.
        // Example with list sizes 3, 0, 3: after (0,2) the empty list reaches this at (1,0), and
        // since 0 < -1 is false the walk moves on to (2,0).
        if (imgs.size() > i && (imgs.get(i).size() <= j || mUploaded.contains(imgs.get(i).get(j)))) {
            if (j < imgs.get(i).size() - 1) {
                imgUpload(i, j + 1);
            } else {
                imgUpload(i + 1, 0);
            }
        } else if (imgs.size() > i && imgs.get(i).size() > j) {
            // Progress text counts list and image from 1, e.g. i=2, j=0 in a list of 3 shows list
            // 3, image 1 / 3.
            mLoadingAlert.setContentText("第" + (i + 1) + "图片 " + (j + 1) + " / " + imgs.get(i).size());
            String url = imgs.get(i).get(j);
            // Sends the file at the local path as a multipart part named image, keeping its file
            // name.
            File file = new File(url);
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file
                    );

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);

            Call<CommentFileUpLoadResponse> call = RetrofitUtils.getApis().CommentFileUpLoad(body);
            NetManager.getInstence().addNet(this, call);

            call.enqueue(new Callback<CommentFileUpLoadResponse>() {
                @Override
                public void onResponse(Call<CommentFileUpLoadResponse> call, Response<CommentFileUpLoadResponse> response) {
                    // Needs both an HTTP success and the body's success flag; any other response
                    // takes the same failure path as a network error.
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        String result = response.body().getData();
                        // Recording the returned string in mUploaded is what lets a later confirm
                        // skip this image.
                        imgs.get(i).set(j, result);
                        mUploaded.add(result);
                        // The next upload is queued before the adapters refresh. On the last
                        // image, certificationRequest is therefore called from inside this call,
                        // ahead of the refresh below.
                        if (j < imgs.get(i).size() - 1) {
                            imgUpload(i, j + 1);
                        } else {
                            imgUpload(i + 1, 0);
                        }

                        // Refreshes the three rows so they show the stored server strings in place
                        // of local paths.
                        mIdcardAdapter.updata(idCard);
                        mQualificationAdapter.updata(qualification);
                        mShopPhotoAdapter.updata(shopPhoto);
                    } else {
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<CommentFileUpLoadResponse> call, Throwable t) {
                    // A failure stops the walk here. Entries already replaced stay replaced, so
                    // pressing confirm again resumes with the rest.
                    mLoadingAlert.dismiss();
                    CustomToast.showToast(mContext, "图片上传失败，请重试", 2000);
                }
            });
        } else {
            // Reached once i is past the last list; the confirm handler stored the form values in
            // fields for this step.
            mLoadingAlert.dismiss();
            certificationRequest(contacts, phoneNum, shopAdd2, shopName, TYPE, PhoneTEL);
        }
    }

    @Override
    protected void initData() {
        // imgs must receive the list objects before any upload starts. The switch then sets caps
        // and labels per TYPE and starts the region load. TYPE 2 sets nothing and sends no
        // MSG_LOAD_DATA, so isLoaded stays false and the region picker never opens.
        imgs.add(idCard);
        imgs.add(qualification);
        imgs.add(shopPhoto);
        switch (TYPE) {
            case 1: // 加盟商申请
                mIdcardAdapter.setMaxSize(3);
                mQualificationAdapter.setMaxSize(2);
                mShopPhotoAdapter.setMaxSize(3);
                mTitleBar.setTitleViewText("加盟商申请");

                mIdcardAdapter.updata(idCard);
                mQualificationAdapter.updata(qualification);
                mShopPhotoAdapter.updata(shopPhoto);

                // Starts the region parse on a worker thread through mHandler.
                mHandler.sendEmptyMessage(MSG_LOAD_DATA);

                break;
            case 2:
                break;
            case 3: // 运营商申请
                mIdcardAdapter.setMaxSize(3);
                mQualificationAdapter.setMaxSize(1);
                mShopPhotoAdapter.setMaxSize(3);
                mTitleBar.setTitleViewText("运营商申请");
                // Type 3 relabels the shop name and image rows for a company.
                mDianpuName.setText("公司名称");
                mDianpuNameTwo.setText("你所提交的公司名称有唯一性，请慎重！");
                mYyPictureName.setText("营业执照");
                mYyPictureNameNumber.setText("（1张）");
                mGongsiPictureNumber.setText("公司前台及内部照片");


                mIdcardAdapter.updata(idCard);
                mQualificationAdapter.updata(qualification);
                mShopPhotoAdapter.updata(shopPhoto);

                mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                break;
        }
    }

    @Override
    protected void initView() {
        // Creates the upload progress dialog and the three adapters; initData uses these adapters,
        // so this must run first.
        mLoadingAlert = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("上传中");

        mIdcardAdapter = new HorizontalListViewAdapter(this);
        mQualificationAdapter = new HorizontalListViewAdapter(this);
        mShopPhotoAdapter = new HorizontalListViewAdapter(this);

        mHlvIdCard.setAdapter(mIdcardAdapter);
        mHlvQualification.setAdapter(mQualificationAdapter);
        mHlvShopPhoto.setAdapter(mShopPhotoAdapter);

        // The numbers 1, 2 and 3 given here come back as listNo in onAddClick and onDeleteClick
        // and select the list there.
        mIdcardAdapter.setOnImgUpdataClickListener(this, 1);
        mQualificationAdapter.setOnImgUpdataClickListener(this, 2);
        mShopPhotoAdapter.setOnImgUpdataClickListener(this, 3);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_certification;
    }

    /**
     * One handler covers the address field, which opens the region picker, and the confirm button.
     */
    @OnClick({R.id.et_shop_address, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_shop_address:
                ShowPickerView();
                break;

            case R.id.tv_confirm:

                // Values are stored in fields as well as checked, because certificationRequest
                // reads them only after the asynchronous uploads finish.
                contacts = mEtContacts.getText().toString().trim();
                if (TextUtils.isEmpty(contacts)) {
                    CustomToast.showToast(mContext, "联系人不能为空", 2000);
                    return;
                }
                phoneNum = mEtPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    CustomToast.showToast(mContext, "联系电话不能为空", 2000);
                    return;
                } else {
                    PhoneTEL = etPhoneTEL.getText().toString().trim();
                    if (TextUtils.isEmpty(PhoneTEL)) {
                        CustomToast.showToast(mContext, "服务电话不能为空", 2000);
                        return;
                    }
                }

                // shopAdd is the picker's region text and shopAdd2 the typed detail; both must be
                // non-empty.
                shopAdd = mEtShopAddress.getText().toString().trim();
                shopAdd2 = mEtShopDetailsAddress.getText().toString().trim();
                if (TextUtils.isEmpty(shopAdd) || TextUtils.isEmpty(shopAdd2)) {
                    CustomToast.showToast(mContext, "地址不能为空", 2000);
                    return;
                }
                shopName = mEtShopName.getText().toString().trim();
                if (TextUtils.isEmpty(shopName)) {
                    CustomToast.showToast(mContext, "店铺名称不能为空", 2000);
                    return;
                }

                // Image counts must reach the caps: 3 id card and 3 shop images for any TYPE;
                // qualification needs 2 for type 1, 1 for type 3 and none for type 2.
                if (idCard.size() < 3) {
                    CustomToast.showToast(mContext, "请上传身份证信息", 2000);
                    return;
                }

                switch (TYPE) {
                    case 1: // 加盟商
                        if (qualification.size() < 2) {
                            CustomToast.showToast(mContext, "请上传营业执照、店铺招牌等信息", 2000);
                            return;
                        }
                        break;
                    case 2:
                        break;
                    case 3: // 运营商
                        if (qualification.size() < 1) {
                            CustomToast.showToast(mContext, "请上传营业执照、店铺招牌等信息", 2000);
                            return;
                        }
                        break;
                }
                if (shopPhoto.size() < 3) {
                    CustomToast.showToast(mContext, "请上传足够的店铺内照片", 2000);
                    return;
                }

                // The dialog stays up across all uploads; imgUpload dismisses it on the last step
                // or on failure.
                mLoadingAlert.show();
                imgUpload(0, 0);

        }
    }

    /**
     * Builds the form map and submits it; the shopAdd parameter receives the detail address and is
     * sent as Detail.
     */
    private void certificationRequest(String contacts, String phoneNum, String shopAdd, String shopName, int mType, String etPhoneTEL) {

        Map<String, String> params = new HashMap<>();
        params.put("LinkMan", contacts);
        params.put("Phone", phoneNum);
        // Region names come from the picker fields, which hold none until a selection is made.
        params.put("Prov", one);
        params.put("City", two);
        params.put("Area", three);
        params.put("Detail", shopAdd);
        params.put("Type", "" + mType);
        params.put("franchiseeName", shopName);
        params.put("TEL", etPhoneTEL);
        // Each image list is joined with a comma after every entry, so [x, y] becomes "x,y," and
        // an empty list becomes an empty string.
        StringBuffer sb = new StringBuffer();
        for (String s : shopPhoto) {
            sb.append(s + ",");
            Logger.e(s);
        }
        params.put("franchiseeImage", sb.toString());

        sb = new StringBuffer();
        for (String s : idCard) {
            sb.append(s + ",");
            Logger.e(s);
        }
        params.put("idcardImage", sb.toString());

        sb = new StringBuffer();
        for (String s : qualification) {
            sb.append(s + ",");
            Logger.e(s);
        }
        params.put("bussinessLinceImage", sb.toString());

        LoadingView.show(this);

        Logger.e(LoginHelper.getLiv());

        Call<BooleanResponse> call = RetrofitUtils.getApis().Authentication(params, LoginHelper.getLiv());

        NetManager.getInstence().addNet(this, call);

        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                LoadingView.hide();
                if (response.body() != null) {
                    Logger.e(response.body().isSuccess());
                }
                Logger.e(response.isSuccessful());
                // Only a 2xx response is handled further; any other code just hides the loading
                // view.
                if (response.isSuccessful()) {
                    // Acceptance needs both the success flag and a true data value. An accepted
                    // form returns to LoginActivity with TYPE; otherwise the server's message is
                    // shown.
                    if (response.body().isSuccess() && response.body().isData()) {
                        CustomToast.showToast(mContext, "您的资料已提交，示例公司审核人员将会与你联系，请耐心等待！", 2000);

                        Intent intent = new Intent(CertificationActivity.this, LoginActivity.class);
                        intent.putExtra("mType", TYPE);
                        startActivity(intent);
                        finish();
                    } else {
                        CustomToast.showToast(mContext, response.body().getMsg(), 2000);
                        return;
                    }
                }
            }

            // A network failure only logs and hides the loading view; no message reaches the user.
            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                Logger.e(t.getMessage());
                LoadingView.hide();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press goes straight to LoginActivity with TYPE, without the exit dialog
        // that the title bar's left button shows.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent(CertificationActivity.this, LoginActivity.class);
            intent.putExtra("mType", TYPE);
            startActivity(intent);
            finish();
            return true;
        }
        // Repeated back events and all other keys return false without calling the superclass.
        return false;
    }

    /**
     * Province, city and area names chosen in the picker; sent as Prov, City and Area.
     */
    String one = "none";
    String two = "none";
    String three = "none";
    /**
     * Message codes for mHandler: start the region parse, mark it loaded, and a failure code the
     * handler ignores.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    String contacts;
    String phoneNum;
    String shopAdd;
    String shopAdd2;
    String shopName;
    /**
     * thread guards against starting the parse twice; isLoaded gates the picker and is set only on
     * the handler's thread.
     */
    private Thread thread;
    private boolean isLoaded = false;

    /**
     * Parallel picker data: options2Items.get(p) lists the cities of province p and
     * options3Items.get(p).get(c) the areas of city c, so one index triple picks one name from
     * each level.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Runs on the worker thread started by mHandler. It only appends to the option lists, and the
     * thread guard keeps it to one run per activity; it then posts MSG_LOAD_SUCCESS back to the
     * main thread.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //无地区数据时添加空字符串，保持三级选项长度一致
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posted even when parseData hit an error; the lists then hold whatever was parsed before
        // the error.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Parses the text as a JSON array and converts each element to a JsonBean through Gson, one at
     * a time. On any error it posts MSG_LOAD_FAILED and returns the entries parsed so far,
     * possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * The picker opens only once initJsonData has filled the three option lists.
     */
    private void ShowPickerView() {// 弹出选择器
        if (!isLoaded) {
            CustomToast.showToast(mContext, "地区数据加载中，请稍后", 2000);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                one = options1Items.get(options1).getPickerViewText();
                // options1 to options3 index the parallel lists in order: province p, its city c,
                // then that city's area. A city without areas yields the empty string added at
                // parse time.
                two = options2Items.get(options1).get(options2);
                three = options3Items.get(options1).get(options2).get(options3);

                // The shown text joins the three names with spaces, e.g. A, B and C give "A B C";
                // this is the shopAdd checked on confirm.
                String tx = one
                        + " " + two
                        + " " + three;
                mEtShopAddress.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击控件外部时不取消显示
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Built without an explicit Looper, so it runs on the thread that constructs the activity, the
     * main thread; the worker posts to it to hand results back.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Set on the handler's thread, the same thread that later reads it in
                // ShowPickerView.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // Failure is not acted on; isLoaded is still set by the success message that
                // initJsonData posts afterwards.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout already on the activity, since ButterKnife looks views up from
        // its window; the bound fields and onViewClicked work only after this call.
        ButterKnife.bind(this);
    }


}

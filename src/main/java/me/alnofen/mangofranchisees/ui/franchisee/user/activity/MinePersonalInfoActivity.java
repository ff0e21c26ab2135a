/*
 * Shows the logged-in account's avatar, contact name, phone, province and city, and lets the user
 * replace the avatar. A sheet offers camera or album, and either image goes to the system crop
 * activity for a 150 by 150 square, which is saved, compressed and uploaded as a multipart file.
 * The server address returned by the upload is kept in path. Confirm sends that address to
 * UpdateHeadImg, refreshes the cached user for login types 1 and 3, and closes the screen. Request
 * codes route each returned result, and photo_path carries the camera's output file across
 * activity recreation.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.BaseActivity;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.network.NetManager;
import me.alnofen.mangofranchisees.ui.franchisee.user.dialog.HeadDialog;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.BooleanResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.CommentFileUpLoadResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.FranchiseeLoginResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.OperatorRespone;
import me.alnofen.mangofranchisees.utils.CustomToast;
import me.alnofen.mangofranchisees.utils.Logger;
import me.alnofen.mangofranchisees.utils.PictureUtil;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;
import me.alnofen.mangofranchisees.widget.LoadingView;
import me.alnofen.mangofranchisees.widget.RoundImageView;
import me.alnofen.mangofranchisees.widget.TitleBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息
 */

public class MinePersonalInfoActivity extends BaseActivity implements HeadDialog.OnSheetItemClickListener {
    /**
     * Request codes that route results: the first, second and fourth arrive in onActivityResult
     * and the third in onRequestPermissionsResult. They only need to differ from each other.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 1002;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 1003;
    private static final int REQUEST_CODE_CROPPHOTO = 1004;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mine_personal_head_image)
    RoundImageView minePersonalHeadImage;
    @BindView(R.id.mine_personal_head_portrait)
    LinearLayout minePersonalHeadPortrait;
    @BindView(R.id.personal_mine_name)
    TextView personalMineName;
    @BindView(R.id.personal_mine_phone)
    TextView personalMinePhone;
    @BindView(R.id.personal_mine_address)
    TextView personalMineAddress;
    @BindView(R.id.btn_registe_confirm)
    TextView btnRegisteConfirm;
    /**
     * File the camera is asked to write into; it is set in getImageFromCamera before launch and
     * read back when the camera result arrives.
     */
    private File photo_path;

    @Override
    protected void initListener() {
        titleBar.setOnLeftViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MinePersonalInfoActivity.this.finish();
            }
        });
        minePersonalHeadPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HeadDialog(MinePersonalInfoActivity.this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", HeadDialog.SheetItemColor.Red,
                                MinePersonalInfoActivity.this)
                        .addSheetItem("从相册选择", HeadDialog.SheetItemColor.Blue,
                                MinePersonalInfoActivity.this)
                        .show();
            }
        });
        btnRegisteConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // path keeps the sentinel "none" until an upload succeeds, so confirming before a
                // picture has been picked and uploaded only shows a toast.
                if (path.equals("none")) {
                    CustomToast.showToast(MinePersonalInfoActivity.this, "请选择上传头像", 2000);
                }else{
                    UpdateHeadImg(path);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The header is filled from the cached login that matches the type: franchisee data for
        // "1" and operator data for "3". Type "2" and any other value leave the views at their
        // layout defaults.
        switch (LoginHelper.getType()) {
            case "1":
                FranchiseeLoginResponse.DataBean.FranchiseeBean franchisee = LoginHelper.getUserInfo().getData().getFranchisee();
                String logo = franchisee.getFranchiseeLogo();
                // A null logo skips Glide and keeps the layout's image; a logo that fails to load
                // falls back to the franchisee_logo resource.
                if (logo != null) {
                    Glide.with(MinePersonalInfoActivity.this).load(logo).error(R.mipmap.franchisee_logo).into(minePersonalHeadImage);
                }
                personalMineName.setText(franchisee.getLinkMan());
                personalMinePhone.setText(franchisee.getLinkPhone());
                personalMineAddress.setText(franchisee.getProvince() + " " + franchisee.getCity());
                break;
            case "2":
                break;
            case "3":
                OperatorRespone.DataBean.FranchiseeBean opera = LoginHelper.getOperatorRespone().getData().getFranchisee();
                String logo1 = opera.getOperatorLogo();
                if (logo1 != null) {
                    Glide.with(MinePersonalInfoActivity.this).load(logo1).error(R.mipmap.franchisee_logo).into(minePersonalHeadImage);
                }
                personalMineName.setText(opera.getLinkMan());
                personalMinePhone.setText(opera.getLinkPhone());
                personalMineAddress.setText(opera.getProvince() + " " + opera.getCity());
                break;
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_mine_personal_info;
    }


    /**
     * HeadDialog calls this with the tapped item. Per the case comments, 1 is the camera item and
     * 2 the album item, matching the order they were added in initListener.
     */
    @Override
    public void onClick(int which) {
        switch (which) {
            case 1://拍照
                // Without camera permission the request is made and this tap ends there; the
                // camera opens only if onRequestPermissionsResult later sees the grant.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    //申请相机权限
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_PERMISSION_CAMERA);
                } else {
                    getImageFromCamera();
                }
                break;
            case 2://相册选取
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                break;
        }
    }

    /**
     * 从相机获取图片
     */
    protected void getImageFromCamera() {
        String state = Environment.getExternalStorageState();//获取外部SD状态
        // The photo file sits in the root of external storage, so capture is only tried while that
        // storage is mounted; otherwise a toast asks for an SD card.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCKamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Naming the file with the current millisecond time keeps successive captures from
            // reusing a name.
            photo_path = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            getImageByCKamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(photo_path));
            startActivityForResult(getImageByCKamera, REQUEST_CODE_CAPTURE_CAMEIA);
        } else {
            CustomToast.showToast(this, "请确认已经插入SD卡", 2000);
        }
    }

    /**
     * 开始裁剪
     */
    public void cropPhoto(Uri uri) {
        // 启动裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        //裁剪图片的url
        intent.setDataAndType(uri, "image/*");
        //设置可裁剪
        intent.putExtra("crop", "true");
        //宽高的比例
        intent.putExtra("aspectX", 1);
        // Together with aspectX, a 1:1 ratio keeps the crop square to match the 150 by 150 output
        // set below.
        intent.putExtra("aspectY", 1);
        //裁剪后的分辨率
        intent.putExtra("outputX", 150);
        // return-data makes the crop hand the bitmap back in the result's "data" extra, which the
        // REQUEST_CODE_CROPPHOTO branch reads; no output file is given.
        intent.putExtra("outputY", 150);
        //裁剪后的图片数据,返回到onActivityResult中的intent
        intent.putExtra("return-data", true);
        //打开裁剪的Activity
        startActivityForResult(intent, REQUEST_CODE_CROPPHOTO);
    }
    /**
     * Server address of the uploaded avatar, or the sentinel "none" before any upload succeeds;
     * only the success callback in UpLoadHeadImage replaces it.
     */
    String path="none";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept for the camera's answer when this screen is rebuilt while the camera is in front.
        if (photo_path != null) {
            outState.putString("photo_path", photo_path.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is absent when no capture had started, and photo_path is then left as it was.
        if (savedInstanceState.getString("photo_path") != null) {
            photo_path = new File(savedInstanceState.getString("photo_path"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for all three request codes, so the avatar
        // preview and path stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {//相册选取
                if (data != null) {
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
            } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {//相机
                // Three forms of camera result are tried in order: the requested output file was
                // written, the camera returned a Uri, or it returned only a thumbnail bitmap. In
                // the last case the thumbnail is first saved to photo_path so the crop can read it
                // from a file.
                if (photo_path.exists()) {
                    cropPhoto(Uri.fromFile(photo_path));
                } else {
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        cropPhoto(uri);
                    } else if (data != null) {
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        String path = photo_path.toString();
                        saveImage(bitmap, path);
                        Uri uri = Uri.fromFile(photo_path);
                        cropPhoto(uri);
                    }
                }
            } else if (requestCode == REQUEST_CODE_CROPPHOTO) {//裁剪
                String imagePath = null;
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    // The cropped bitmap gets its own new timestamped file in the external storage
                    // root rather than overwriting the camera file.
                    imagePath = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg").toString();
                    Bitmap bitmap = bundle.getParcelable("data");
                    saveImage(bitmap, imagePath);
                    // 获得图片
                    minePersonalHeadImage.setImageBitmap((Bitmap) bundle.getParcelable("data"));
                    // compressImage returns the path of the file that is uploaded, and only that
                    // returned path is used from here on.
                    imagePath = PictureUtil.compressImage(imagePath, 30);
                    File file = new File(imagePath);
                    UpLoadHeadImage(file);
                }

            }
        }

    }

    private void UpLoadHeadImage(File file) {
        // The file goes up as a multipart part named "image" under its own file name; the reply
        // carries the stored address in getData.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        LoadingView.show(MinePersonalInfoActivity.this);
        Call<CommentFileUpLoadResponse> call = RetrofitUtils.getApis().CommentFileUpLoad(body);
        NetManager.getInstence().addNet(this, call);
        call.enqueue(new Callback<CommentFileUpLoadResponse>() {
            @Override
            public void onResponse(Call<CommentFileUpLoadResponse> call, Response<CommentFileUpLoadResponse> response) {
                LoadingView.hide();
                // Both the HTTP status and isRunSuccess must hold before path is replaced. Any
                // other reply leaves path as it was, so confirm still shows the pick toast if no
                // earlier upload succeeded.
                if (response.isSuccessful() && response.body().isRunSuccess()) {
                    path = response.body().getData();
                    Logger.e(path);
                    Glide.with(MinePersonalInfoActivity.this).load(path).error(R.mipmap.franchisee_logo).into(minePersonalHeadImage);
                }
            }

            @Override
            public void onFailure(Call<CommentFileUpLoadResponse> call, Throwable t) {

                LoadingView.hide();
            }
        });
    }
    /**
     * Second step of the change: the address from the upload is sent with the login type and the
     * liv value.
     */
    private void UpdateHeadImg(String Content) {
        LoadingView.show(MinePersonalInfoActivity.this);
        Logger.e(LoginHelper.getType());
        Call<BooleanResponse> call = RetrofitUtils.getApis().UpdateHeadImg(Content
                , LoginHelper.getType()
                , LoginHelper.getLiv());
        NetManager.getInstence().addNet(MinePersonalInfoActivity.this, call);
        call.enqueue(new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                LoadingView.hide();
                Logger.e(response.isSuccessful());
                if (response.isSuccessful()) {
                    BooleanResponse bean = response.body();
                    Logger.e(bean.isData());
                    if (bean.isSuccess()) {
                        Logger.e(LoginHelper.getType());
                        // The cached profile is reloaded for types "1" and "3", the same two types
                        // initData displays; any other type closes the screen without a refresh.
                        if (LoginHelper.getType().equals("1")) {
                            LoginHelper.refreshUser(MinePersonalInfoActivity.this);
                        }else if(LoginHelper.getType().equals("3")){
                            LoginHelper.refreshUserOperator(MinePersonalInfoActivity.this);
                        }
                        finish();
                    } else {
                        // A rejected update is only logged; the screen stays open with no message
                        // to the user.
                        Logger.e("出错了：" + bean.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                Logger.e(t.getMessage());
                LoadingView.hide();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_CAMERA:
                // An empty results array, as when the request is interrupted, counts as a denial,
                // so the camera does not open.
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    getImageFromCamera();
                }
                break;
        }
    }

    private void saveImage(Bitmap photo, String spath) {
        try {
            // Opening with append false overwrites any earlier file at spath; the bitmap is stored
            // as JPEG at quality 100.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(spath, false));
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

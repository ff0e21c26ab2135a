/*
 * Robolectric tests for the user-centre side of the app: the franchisee menu and log-out,
 * choosing, cropping and uploading a head image (including a camera result that arrives after the
 * screen is recreated), submitting feedback, and the franchisee's own contact card. Each test logs
 * in through the base class, builds one screen, clicks through it and then checks screen text, the
 * intents that were started, the latest dialog and the account, file and feedback data read back
 * through SERVER. menu and row read menu titles from a ListView adapter; menu is public because
 * the operator tests reuse it.
 */
package me.alnofen.mangofranchisees.ui.franchisee;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import cn.pedant.SweetAlert.SweetAlertDialog;

import me.alnofen.mangofranchisees.AppTestBase;
import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.LoginActivity;
import me.alnofen.mangofranchisees.ui.franchisee.entry.FranchiseeActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.ContactOperatorActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.FeedBackActivity;
import me.alnofen.mangofranchisees.ui.franchisee.user.activity.MinePersonalInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 个人中心菜单、头像、退出登录，意见反馈，联系运营商 */
public class UserCentreTest extends AppTestBase {

    /**
     * Joins the items' string forms with single spaces and trims the trailing one, giving "A B C";
     * an empty adapter gives "".
     */
    public static String menu(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(list.getAdapter().getItem(i)).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Returns the first position whose item equals title; the item must be a String for equals to
     * match.
     */
    static int row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        // A missing title fails the test here, with the title as message, instead of letting a
        // click land on the wrong row.
        throw new AssertionError(title);
    }

    @Test
    public void franchiseeMenuAndLogOut() throws Exception {
        loginAs("franchisee01", 1);
        FranchiseeActivity main = Robolectric.buildActivity(FranchiseeActivity.class).setup().get();
        click(main, R.id.tab_user_center);
        // 页面恢复后延时 200 ms 重新加载头像，退出登录前先让它跑完
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ListView list = main.findViewById(R.id.menu_list);
        assertEquals("用户信息 我的账户 买家列表 意见反馈 联系客服 联系运营商 退出登录", menu(list));
        assertEquals("芒果城东店", text(main, R.id.tv_franchisee_name));
        // No view and an id of 0 are passed; the position found by row selects the entry.
        list.performItemClick(null, row(list, "联系运营商"), 0);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each check sees the
        // activity started by the click just before it.
        assertEquals(ContactOperatorActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        LoginHelper.IMLogined = true; // 上一个账户已登录 IM
        list.performItemClick(null, row(list, "退出登录"), 0);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // All login state is checked, including the IM flag set to true before log-out, so a
        // log-out that only moves to the login screen fails here.
        assertNull(LoginHelper.getLiv());
        assertNull(LoginHelper.getType());
        assertTrue(!LoginHelper.checkLogin() && main.isFinishing());
        assertFalse(LoginHelper.IMLogined);
    }

    @Test
    public void headImageFromPickerIsUploadedAndSaved() throws Exception {
        loginAs("franchisee02", 1);
        MinePersonalInfoActivity info = Robolectric.buildActivity(MinePersonalInfoActivity.class).setup().get();
        assertEquals("李四", text(info, R.id.personal_mine_name));
        assertEquals("浙江省 杭州市", text(info, R.id.personal_mine_address));
        // Confirming before any image is picked must only show the toast.
        click(info, R.id.btn_registe_confirm);
        assertEquals("请选择上传头像", lastToast());

        info.findViewById(R.id.mine_personal_head_portrait).performClick();
        // The sheet's layout is the first child of the dialog's content frame; child 1 is the
        // album entry checked by its text below, and child 0 is clicked later for the camera.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("从相册选择", ((TextView) sheet.getChildAt(1)).getText().toString());
        sheet.getChildAt(1).performClick();
        ShadowActivity shadow = Shadows.shadowOf(info);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 150 x 150 PNG is written to the public pictures folder, so the picked file URI
        // points at a file that can be read.
        File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "head.png");
        picked.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the pick result makes the screen start a crop intent, read next from the same
        // queue.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries the bitmap under "data".
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        // The dialog taken right after the crop result is the one shown while uploading; it
        // closing marks the end of the upload.
        android.app.Dialog uploading = ShadowDialog.getLatestDialog();
        await(() -> !uploading.isShowing());

        click(info, R.id.btn_registe_confirm);
        await(() -> info.isFinishing());
        // After saving, the account holds the logo URL, the file behind that URL must exist, and
        // the locally stored user info must reach the same URL, which is awaited because it is
        // updated later.
        String logo = SERVER.account("franchisee02", 1).get("FranchiseeLogo").getAsString();
        assertTrue(logo, SERVER.hasFile(logo));
        await(() -> logo.equals(LoginHelper.getUserInfo().getData().getFranchisee().getFranchiseeLogo()));

        // 拍照期间页面被重建：照片的保存位置随页面状态留下，相机返回的照片照常进入裁剪
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 相机的启动意图把 file:// 输出地址交给媒体库换成 content://，这里的媒体库只作这一步
        android.content.ContentProvider media = new android.content.ContentProvider() {
            @Override
            public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
                android.os.Bundle out = new android.os.Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
                return out;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                return null;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, android.content.ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String s, String[] a) {
                return 0;
            }

            @Override
            public int update(Uri uri, android.content.ContentValues values, String s, String[] a) {
                return 0;
            }
        };
        android.content.pm.ProviderInfo mediaInfo = new android.content.pm.ProviderInfo();
        mediaInfo.authority = "media";
        // attachInfo gives the provider its authority before it is registered under "media", so
        // resolver calls to that authority reach it.
        media.attachInfo(org.robolectric.RuntimeEnvironment.getApplication(), mediaInfo);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", media);
        org.robolectric.android.controller.ActivityController<MinePersonalInfoActivity> page =
                Robolectric.buildActivity(MinePersonalInfoActivity.class).setup();
        page.get().findViewById(R.id.mine_personal_head_portrait).performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE,
                Shadows.shadowOf(page.get()).getNextStartedActivityForResult().intent.getAction());
        // recreate destroys the activity and builds a new one from its saved state; from here
        // page.get() returns the new instance.
        page.recreate();
        // The result is delivered straight to the recreated instance, since the capture intent was
        // started by the destroyed one.
        Shadows.shadowOf(page.get()).callOnActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        assertEquals("com.android.camera.action.CROP", Shadows.shadowOf(page.get()).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void feedbackIsStored() throws Exception {
        loginAs("franchisee01", 1);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // An empty box must only show the toast; the screen stays open.
        click(feedback, R.id.feddback_text_onclin);
        assertEquals("请输入你的宝贵建议", lastToast());
        ((EditText) feedback.findViewById(R.id.edittext_forget_feedback)).setText("希望增加夜间配送");
        click(feedback, R.id.feddback_text_onclin);
        // The screen finishes once the feedback is accepted; the stored text is then looked up for
        // this account.
        await(feedback::isFinishing);
        assertTrue(SERVER.feedbackOf("franchisee01", 1).contains("希望增加夜间配送"));
    }

    @Test
    public void franchiseeSeesItsOwnContactCard() throws Exception {
        loginAs("franchisee01", 1);
        ContactOperatorActivity card = Robolectric.buildActivity(ContactOperatorActivity.class).setup().get();
        assertEquals("张三", text(card, R.id.tv_contacts));
        assertEquals("13800000001", text(card, R.id.tv_phone));
        assertEquals("浙江省杭州市西湖区文三路 1 号", text(card, R.id.tv_shop_address));
        // The rating shows as five characters, one per line: four filled stars and one empty one.
        assertEquals("★\n★\n★\n★\n☆\n", screenText(card.findViewById(R.id.service_stars)));
        // The franchisee's own card hides the order list and shows the VIP badge.
        assertEquals(View.GONE, card.findViewById(R.id.operator_list_my).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_vip).getVisibility());
    }
}

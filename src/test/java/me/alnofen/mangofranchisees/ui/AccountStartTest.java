/*
 * Drives the account-start screens through Robolectric against the SERVER fixture from
 * AppTestBase: registration with its SMS code and agreement tabs, a network failure while
 * registering, password reset, certification with photo upload, and the content page opened from
 * certification. Each test builds activities with Robolectric, fills fields through the local type
 * helper and uses AppTestBase helpers for clicks, toasts and waits. Some setup skips the UI:
 * registerByApi creates an uncertified account directly through the Retrofit interface, reading
 * the SMS code the server stored, and loginWorks checks a password the same way.
 * CertificationActivity.TYPE is a static field, so tests either read what the registration flow
 * left in it or set it before building the certification page.
 */
package me.alnofen.mangofranchisees.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;

import me.alnofen.mangofranchisees.AppTestBase;
import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.utils.EncryptUtils;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 注册与协议页，重置密码，认证，说明页 */
public class AccountStartTest extends AppTestBase {

    /**
     * Replaces the whole text of an EditText found by id, so later calls on the same field
     * overwrite rather than append.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithSmsCodeAndAgreement() {
        // The "selected" extra of 1 is passed as given to the register page.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("selected", 1)).setup().get();
        type(reg, R.id.et_user_name, "register01");
        type(reg, R.id.et_new_psw, "123456");
        type(reg, R.id.et_phone, "13811110001");
        ((android.widget.CheckBox) reg.findViewById(R.id.goodcargoquanxuan)).setChecked(true);
        // Confirming before any code was requested must fail with the invalid-or-expired-code
        // toast, so no account is created yet.
        click(reg, R.id.tv_confirm);
        awaitToast("验证码错误或已过期");

        click(reg, R.id.tv_get_identifying_code);
        awaitToast("验证码发送成功");
        // Reads the code the server generated for this phone number and the type argument 1, the
        // same pair that registerByApi uses.
        String code = SERVER.smsCode("13811110001", 1);
        // Picks a wrong code that surely differs from the real one: if the real code is 000000 the
        // test types 111111, otherwise 000000.
        type(reg, R.id.et_identifying_code, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.tv_confirm);
        // Waits for the error toast and also checks the server still holds a code for this phone,
        // showing that a wrong guess does not use up the real code.
        await(() -> "验证码错误或已过期".equals(lastToast()) && SERVER.smsCode("13811110001", 1) != null);
        // The wrong code must not open any next screen.
        assertTrue(Shadows.shadowOf(reg).getNextStartedActivity() == null);

        // 用户名已被占用时验证码不作废：换个名字，用同一验证码注册成功
        type(reg, R.id.et_identifying_code, code);
        // franchisee01 already exists on the server, so this attempt with the valid code must fail
        // on the name alone.
        type(reg, R.id.et_user_name, "franchisee01");
        click(reg, R.id.tv_confirm);
        awaitToast("用户名已存在");
        // Going back to the unused name with the same code must now succeed, which only works if
        // the earlier name clash left the code valid.
        type(reg, R.id.et_user_name, "register01");
        click(reg, R.id.tv_confirm);
        // Successful registration moves straight to certification, and the registration also sets
        // CertificationActivity.TYPE and a stored session.
        assertEquals(CertificationActivity.class.getName(), awaitStarted(reg).getComponent().getClassName());
        assertEquals(1, CertificationActivity.TYPE);
        assertNotNull(LoginHelper.getLiv());
        // The new account's State on the server is compared with 1 exactly as the fixture reports
        // it.
        assertEquals(1, SERVER.account("register01", 1).get("State").getAsInt());

        // The agreement link opens LoginProtocol; the test then builds that page separately
        // because the recorded intent is not run automatically.
        click(reg, R.id.text_yue_du);
        assertEquals(LoginProtocol.class.getName(), Shadows.shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        LoginProtocol protocol = Robolectric.buildActivity(LoginProtocol.class).setup().get();
        // Each protocol tab shows its own section and hides the one shown before, checked for two
        // switches in turn.
        assertEquals(View.VISIBLE, protocol.findViewById(R.id.user_protocol).getVisibility());
        click(protocol, R.id.caty_protocol_top);
        assertEquals(View.VISIBLE, protocol.findViewById(R.id.cart_fuwu_protocol).getVisibility());
        assertEquals(View.GONE, protocol.findViewById(R.id.user_protocol).getVisibility());
        click(protocol, R.id.user_falv_protocol_top);
        assertEquals(View.VISIBLE, protocol.findViewById(R.id.user_falv_protocol).getVisibility());
        assertEquals(View.GONE, protocol.findViewById(R.id.cart_fuwu_protocol).getVisibility());
    }

    @Test
    public void registerNetworkErrorEndsTheLoading() {
        // Uses a fresh register page and repeats the same failure check under both login tabs.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("selected", 1)).setup().get();
        for (int tab : new int[]{R.id.tv_login_franchisee, R.id.tv_login_operator}) {
            click(reg, tab);
            type(reg, R.id.et_user_name, "register02");
            type(reg, R.id.et_new_psw, "123456");
            type(reg, R.id.et_phone, "13811110009");
            type(reg, R.id.et_identifying_code, "123456");
            ((android.widget.CheckBox) reg.findViewById(R.id.goodcargoquanxuan)).setChecked(true);
            // Makes the server unreachable before each confirm so the register request itself
            // fails.
            serverUnreachable();
            click(reg, R.id.tv_confirm);
            awaitToast("网路出错");
            // The confirm button must be visible again after the error, meaning the loading state
            // ended instead of leaving the form blocked.
            assertTrue(reg.findViewById(R.id.tv_confirm).isShown());
            // Clears recorded toasts so the second pass must see its own network-error toast, not
            // the one from the first pass.
            ShadowToast.reset();
        }
    }

    /** 经接口注册一个新账户（未认证），返回其会话 */
    private static String registerByApi(String userName, String phone) throws Exception {
        // Requests an SMS code first so the server has a code stored for this phone before the
        // register call reads it back.
        RetrofitUtils.getApis().SendSMS("1", phone).execute();
        java.util.Map<String, String> p = new java.util.HashMap<>();
        p.put("userName", userName);
        p.put("Phone", phone);
        // The password is sent as the MD5 hex string of 123456, the same form loginWorks uses, so
        // accounts made here can log in with 123456.
        p.put("Pwd", EncryptUtils.encryptMD5ToString("123456"));
        p.put("Code", SERVER.smsCode(phone, 1));
        p.put("type", "1");
        // Runs the call synchronously on the test thread and returns the data field of the
        // register response.
        return RetrofitUtils.getApis().RegisterUs(p).execute().body().getData();
    }

    private static boolean loginWorks(String user, String psw) throws Exception {
        // Logs in with type 1 and the MD5 of the given password, returning only the server's
        // success flag.
        return RetrofitUtils.getApis().Login(user, EncryptUtils.encryptMD5ToString(psw), 1).execute().body().isSuccess();
    }

    @Test
    public void resetPasswordBySmsCode() throws Exception {
        registerByApi("resetter01", "13811110002");
        // The forget-password page looks up the account by user name before sending a code, so an
        // unknown name gets the user-not-found toast.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_user_name, "nobody0001");
        click(forget, R.id.tv_get_identifying_code);
        awaitToast("该用户不存在");

        type(forget, R.id.et_user_name, "resetter01");
        click(forget, R.id.tv_get_identifying_code);
        awaitToast("验证码发送成功");
        // The reset uses the code the server just stored for the phone the account was registered
        // with.
        type(forget, R.id.et_new_psw, "654321");
        type(forget, R.id.et_identifying_code, SERVER.smsCode("13811110002", 1));
        click(forget, R.id.tv_confirm);
        awaitToast("重置登录密码成功，请登录");
        // A successful reset closes the page, and afterwards only the new password logs in.
        assertTrue(forget.isFinishing());
        assertTrue(loginWorks("resetter01", "654321"));
        assertFalse(loginWorks("resetter01", "123456"));
    }

    private static void pickImages(CertificationActivity cert, int listId, int count) {
        // Takes the first child of the horizontal list as the photo row and taps its last child,
        // the slot that starts the image picker for a result.
        ViewGroup row = (ViewGroup) ((ViewGroup) cert.findViewById(listId)).getChildAt(0);
        row.getChildAt(row.getChildCount() - 1).performClick();
        // Builds the picker activity from the exact intent the certification page sent, so its
        // options match what the page asked for.
        Intent request = Shadows.shadowOf(cert).getNextStartedActivityForResult().intent;
        ImgSelActivity picker = Robolectric.buildActivity(ImgSelActivity.class, request).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The picker layout is walked by position: its content root's second child is the image
        // list and its first child is tapped to end the selection.
        ListView list = (ListView) root.getChildAt(1);
        for (int i = 0; i < count; i++) {
            // Selects the first count images in list order; the test writes three PNG files so at
            // most three can be chosen.
            list.performItemClick(null, i, i);
        }
        root.getChildAt(0).performClick();
        // Hands the picker's result code and intent back to the certification page as the result
        // of its original request.
        Shadows.shadowOf(cert).receiveResult(request, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    @Test
    public void certificationUploadsPhotosAndDetails() throws Exception {
        // Writes three 4×4 PNG files into the public pictures folder so the image picker has files
        // to list and the upload has real bytes to send.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + i + ".png"))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Registers a new account through the API and stores its session, so the certification
        // page acts for an uncertified user.
        LoginHelper.setLiv(registerByApi("certify001", "13811110003"));
        CertificationActivity.TYPE = 1;
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class).setup().get();

        // Confirming the empty form reports the contact first, which shows the check order starts
        // with the contact field.
        click(cert, R.id.tv_confirm);
        assertEquals("联系人不能为空", lastToast());
        type(cert, R.id.et_contacts, "赵六");
        type(cert, R.id.et_phone_num, "13811110003");
        type(cert, R.id.et_phone_TEL, "0571-1234567");
        type(cert, R.id.et_shop_details_address, "文一路 8 号");
        click(cert, R.id.tv_confirm);
        assertEquals("地址不能为空", lastToast()); // 未选所在地区
        // Opens the region picker dialog and taps the second child of its content root, which
        // fills the region field with the province, city and district text asserted next.
        click(cert, R.id.et_shop_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        pickerRoot.getChildAt(1).performClick();
        assertEquals("浙江省 杭州市 西湖区", text(cert, R.id.et_shop_address));
        type(cert, R.id.et_shop_name, "芒果文一店");

        // After one pick of two ID-card images the ID-card check still fails; the test adds one
        // more image before filling the other lists.
        pickImages(cert, R.id.hlv_id_card, 2);
        click(cert, R.id.tv_confirm);
        assertEquals("请上传身份证信息", lastToast());
        pickImages(cert, R.id.hlv_id_card, 1);
        pickImages(cert, R.id.hlv_qualification, 2);
        pickImages(cert, R.id.hlv_shop_photo, 3);
        // 最后一张图片读不出时上传中途失败：提示并收起进度；补回图片再点，已传的不再上传
        File last = new File(cert.shopPhoto.get(2));
        byte[] saved = java.nio.file.Files.readAllBytes(last.toPath());
        last.delete();
        click(cert, R.id.tv_confirm);
        awaitToast("图片上传失败，请重试");
        // After the failure no SweetAlertDialog may still be showing, so the progress dialog was
        // dismissed.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog && d.isShowing()));
        // Puts the same bytes back at the same path so the retry can read the file again.
        java.nio.file.Files.write(last.toPath(), saved);
        click(cert, R.id.tv_confirm);
        // 选图页的启动记录可能还排在前面，跳过它们等登录页
        await(() -> {
            Intent started = Shadows.shadowOf(cert).getNextStartedActivity();
            return started != null && LoginActivity.class.getName().equals(started.getComponent().getClassName());
        });
        // An upload-progress SweetAlertDialog must have been shown at some point during the retry.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SweetAlertDialog
                && screenText(d.getWindow().getDecorView()).contains("上传中")));

        JsonObject account = SERVER.account("certify001", 1);
        // The server state after certification is compared with 401 as stored by the fixture.
        assertEquals(401, account.get("State").getAsInt());
        assertEquals("芒果文一店", account.get("FranchiseeName").getAsString());
        // The city comes from the middle part of the region text picked earlier.
        assertEquals("杭州市", account.get("City").getAsString());
        String[] shopPhotos = account.get("FranchiseeImage").getAsString().split(",");
        // All three shop photos must be listed and each URL must point to a file the server holds,
        // including the restored one.
        assertEquals(3, shopPhotos.length);
        for (String url : shopPhotos) {
            assertTrue(url, SERVER.hasFile(url));
        }

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user_name, "certify001");
        type(login, R.id.et_user_psw, "123456");
        click(login, R.id.btn_registe_confirm);
        // Logging in as this now-submitted account shows a dialog saying the details were
        // submitted and to wait, instead of opening a main screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("资料已提交，请耐心等待"));
    }

    @Test
    public void contentPageOpensFromCertificationTitleBar() {
        // TYPE is set before building the page because the certification page reads this static
        // rather than an intent extra.
        CertificationActivity.TYPE = 1;
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        ((ViewGroup) cert.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        // The third child of the title bar opens ContentActivity; the recorded intent is reused to
        // build that page.
        Intent next = Shadows.shadowOf(cert).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        ((ViewGroup) content.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        // The first child of the content page's title bar closes the page.
        assertTrue(content.isFinishing());
    }
}

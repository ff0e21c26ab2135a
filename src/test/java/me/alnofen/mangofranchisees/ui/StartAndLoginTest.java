/*
 * Checks how the splash page routes from the stored login state and how the login page handles its
 * checks, server replies and network errors. splashRoutesTo builds a fresh SplashActivity, moves
 * the main looper forward and reads the activity it started, so each test can change the stored
 * login with loginAs or LoginHelper and then ask where the splash goes. Login tests fill the form
 * through fill and inspect toasts, dialogs, the next started activity and what LoginHelper stored.
 * One test only builds Retrofit requests without sending them, to inspect their method and URL.
 */
package me.alnofen.mangofranchisees.ui;

import android.content.Intent;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import me.alnofen.mangofranchisees.AppTestBase;
import me.alnofen.mangofranchisees.R;
import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.franchisee.entry.FranchiseeActivity;
import me.alnofen.mangofranchisees.ui.operator.entry.OperatorActivity;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** 启动页按保存的登录分流，登录 */
public class StartAndLoginTest extends AppTestBase {

    /**
     * Builds a new splash page each call, so it reads whatever login state is stored at that
     * moment.
     */
    private Intent splashRoutesTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 2100 ms so routing the splash posts with a delay runs before
        // the started intent is read.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashRoutesByStoredLogin() throws Exception {
        // With nothing stored the splash goes to login; loginAs with types 1 and 3 routes to the
        // franchisee and operator screens.
        assertEquals(LoginActivity.class.getName(), splashRoutesTo().getComponent().getClassName());

        loginAs("franchisee01", 1);
        assertEquals(FranchiseeActivity.class.getName(), splashRoutesTo().getComponent().getClassName());

        loginAs("operator01", 3);
        assertEquals(OperatorActivity.class.getName(), splashRoutesTo().getComponent().getClassName());
    }

    @Test
    public void splashWithStoredLoginButNoTypeGoesToLogin() throws Exception {
        // Stores a login for an uncertified shop, then clears it and logs in again through the UI.
        loginAs("newshop01", 1);
        LoginHelper.LoginOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, "newshop01", "123456");
        // Waits for the login page to start its next screen; for this user that is certification,
        // and no user type is stored.
        awaitStarted(login);
        assertNull(LoginHelper.getType());
        // Even with a fresh session from that login, the missing type sends the splash back to
        // login.
        assertEquals(LoginActivity.class.getName(), splashRoutesTo().getComponent().getClassName());
    }

    /**
     * Fills name and password and presses the login button in one step.
     */
    private static void fill(LoginActivity login, String user, String psw) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_user_psw)).setText(psw);
        click(login, R.id.btn_registe_confirm);
    }

    @Test
    public void shortNameOrPasswordIsRefusedWithoutRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both short-input cases are checked synchronously through lastToast, so the refusal
        // happens before any request.
        fill(login, "abc", "123456");
        assertEquals("用户名长度不能少于六位", lastToast());
        fill(login, "franchisee01", "123");
        assertEquals("密码长度不能少于六位", lastToast());
        // No session is stored because no request ran.
        assertNull(LoginHelper.getLiv());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, "franchisee01", "654321");
        // The toast text is the message the server returned for the wrong password.
        awaitToast("用户名或密码错误");
        assertNull(LoginHelper.getLiv());
    }

    @Test
    public void loginErrorsEndTheWaitWithAMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // First failure is an HTTP error reply; after switching to the operator tab the second is
        // an unreachable server, and both must end with the network-error text in a dialog.
        serverAnswersHttpError();
        fill(login, "franchisee01", "123456");
        await(() -> dialogText().contains("网路出错"));
        click(login, R.id.tv_login_operator);
        serverUnreachable();
        fill(login, "operator01", "123456");
        await(() -> dialogText().contains("网路出错"));
        assertNull(LoginHelper.getLiv());
    }

    @Test
    public void passwordsGoInTheRequestBodyNotTheAddress() {
        // Retrofit's request() builds each okhttp Request without sending it, so the test only
        // checks how the calls are encoded.
        java.util.List<okhttp3.Request> requests = java.util.Arrays.asList(
                RetrofitUtils.getApis().Login("franchisee01", "secret", 1).request(),
                RetrofitUtils.getApis().LoginOperator("operator01", "secret", 3).request(),
                RetrofitUtils.getApis().RegisterUs(java.util.Collections.singletonMap("Pwd", "secret")).request(),
                RetrofitUtils.getApis().ForgetPwd(java.util.Collections.singletonMap("Pwd", "secret")).request(),
                RetrofitUtils.getApis().SetWithdrawalsPwd("1", "secret", "secret", "liv").request(),
                RetrofitUtils.getApis().ModifyWithdrawalsPwd(java.util.Collections.singletonMap("WithdrawalsPwd", "secret"), "liv").request(),
                RetrofitUtils.getApis().Withdrawals("1", 1, 1, "secret", "liv").request());
        for (okhttp3.Request request : requests) {
            assertEquals("POST", request.method());
            // The URL must not contain the password value, so it has to travel in the POST body.
            assertFalse(request.url().toString(), request.url().toString().contains("secret"));
        }
    }

    @Test
    public void certifiedFranchiseeOpensItsMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, "franchisee01", "123456");
        Intent next = awaitStarted(login);
        assertEquals(FranchiseeActivity.class.getName(), next.getComponent().getClassName());
        // A certified login stores the session, the type string 1 and the user info, whose
        // franchisee name comes from the server fixture.
        assertNotNull(LoginHelper.getLiv());
        assertEquals("1", LoginHelper.getType());
        assertEquals("芒果城东店", LoginHelper.getUserInfo().getData().getFranchisee().getFranchiseeName());
    }

    @Test
    public void operatorOpensOperatorScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switching to the operator tab makes the same form log in as an operator, stored as type
        // 3.
        click(login, R.id.tv_login_operator);
        fill(login, "operator01", "123456");
        assertEquals(OperatorActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertEquals("3", LoginHelper.getType());
    }

    @Test
    public void uncertifiedOpensCertification() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, "newshop01", "123456");
        assertEquals(CertificationActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        // An uncertified login opens certification and sets CertificationActivity.TYPE to 1.
        assertEquals(1, CertificationActivity.TYPE);
    }
}

/*
 * Base class for the Robolectric tests. It starts an in-process stub HTTP server once, points the
 * app's Retrofit client at it through the base-URL system property, and switches that property to
 * simulate server failures. It also provides helpers that drive the main looper while waiting for
 * network callbacks, simulate clicks and pull gestures, read visible screen text, and log in.
 * After each test, the main looper is drained and the server address is restored.
 */
package me.alnofen.mangofranchisees;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import me.alnofen.mangofranchisees.base.LoginHelper;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.FranchiseeLoginResponse;
import me.alnofen.mangofranchisees.ui.franchisee.user.respone.OperatorRespone;
import me.alnofen.mangofranchisees.utils.EncryptUtils;
import me.alnofen.mangofranchisees.utils.RetrofitUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

import static org.junit.Assert.assertTrue;

/** 测试公共部分：进程内启动替身后端，让应用指向它，并提供等待与查找的小工具 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * One server is shared by all tests in the JVM. It is started in the static initializer,
     * before any test runs.
     */
    protected static final StubServer SERVER;

    static {
        try {
            // Port 0 lets the OS choose a free port, and baseUrl() then reports the actual
            // address.
            SERVER = StubServer.fromSeedFile("stubs/backend/seed.json").start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        // RetrofitUtils.getApis() reads this property on every call and rebuilds its client when
        // it changes, so the next request goes to this server.
        System.setProperty(RetrofitUtils.BASE_URL_SETTING, SERVER.baseUrl());
    }

    @After
    public void drainMainLooper() {
        // ButterKnife 的防连点标志由主线程上的 Runnable 复位
        ShadowLooper.idleMainLooper();
        // Restores the address after every test, so a failure mode set in one test does not carry
        // into the next.
        serverBackToNormal();
    }

    /** 之后的请求得到 HTTP 错误（500，应答体为空）；测试结束时复原 */
    protected static synchronized void serverAnswersHttpError() throws java.io.IOException {
        // A single error server is created on first use and reused, bound to loopback on a free
        // port.
        if (sFailing == null) {
            sFailing = com.sun.net.httpserver.HttpServer.create(
                    new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
            sFailing.createContext("/", exchange -> {
                // A response length of -1 sends the 500 status with no body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            sFailing.start();
        }
        System.setProperty(RetrofitUtils.BASE_URL_SETTING, "http://127.0.0.1:" + sFailing.getAddress().getPort() + "/");
    }

    private static com.sun.net.httpserver.HttpServer sFailing;

    /** 之后的请求连不上服务器（网络出错）；测试结束时复原 */
    protected static void serverUnreachable() {
        // Points at port 1 on loopback, so requests fail at connection time.
        System.setProperty(RetrofitUtils.BASE_URL_SETTING, "http://127.0.0.1:1/");
    }

    /** 请求重新走到替身后端 */
    protected static void serverBackToNormal() {
        System.setProperty(RetrofitUtils.BASE_URL_SETTING, SERVER.baseUrl());
    }

    /**
     * 分页列表（fram_all_order）的出错路径：翻页时连不上，已显示的 firstPage 行留着，再上拉接着取到全部
     * total 行；下拉刷新答 HTTP 错误时显示出错，不一直加载
     */
    protected static void failedLoadsRecover(android.widget.ListView list, int firstPage, int total) throws Exception {
        // The pull-to-refresh container is the list's grandparent.
        View refresh = (View) list.getParent().getParent();
        // The load-more request fails to connect. The await then checks that the list stays
        // visible with exactly firstPage rows.
        serverUnreachable();
        pull(refresh, false);
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == firstPage);
        serverBackToNormal();
        // With the server back, another pull-up loads the rest, up to total rows.
        pull(refresh, false);
        await(() -> list.getAdapter().getCount() == total);
        serverAnswersHttpError();
        // A pull-down reloads page one while the server answers 500, and the error text has to
        // appear among the visible texts around the list.
        pull(refresh, true);
        await(() -> screenText((View) list.getParent()).contains("网路出错"));
        serverBackToNormal();
    }

    /** 最近一个对话框里的文字 */
    protected static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog has been opened, or the latest one is no longer
        // showing.
        return dialog == null || !dialog.isShowing() ? "" : screenText(dialog.getWindow().getDecorView());
    }

    /** 一边让主线程跑，一边等条件成立（网络回调在主线程上） */
    protected static void await(BooleanSupplier condition) {
        // The wait gives up after 10 s, failing the test with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is drained before each check, so callbacks posted from network threads
            // run before the condition is tested.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Sleeping 20 ms between checks gives background threads time to post their
                // results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** 在下拉刷新容器上拖动：down 为 true 时下拉刷新，否则上拉加载更多 */
    protected static void pull(View container, boolean down) {
        long t = android.os.SystemClock.uptimeMillis();
        // A pull-down drags from y=100 to y=500, and a pull-up drags from 500 to 100, both at
        // x=50.
        float from = down ? 100 : 500;
        float to = down ? 500 : 100;
        // DOWN, MOVE and UP are sent 50 ms apart on the container, then the looper runs whatever
        // the gesture posted.
        container.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, from, 0));
        container.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 50, to, 0));
        container.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 50, to, 0));
        ShadowLooper.idleMainLooper();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(lastToast()));
    }

    protected static Intent awaitStarted(Activity from) {
        Intent[] started = new Intent[1];
        // A one-element array holds the intent because a lambda can't assign a local variable.
        // getNextStartedActivity removes each intent it returns, so the one captured is returned.
        await(() -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so this also checks the view
        // is wired.
        assertTrue(activity.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * 点开一页后不等它的应答就立刻离开；迟到的应答像在真机上一样随到随处理（主线程隔 50 ms 跑一次），
     * 不会攒到下一次点击时才一起处理
     */
    protected static void leaveBeforeAnswer(Activity activity, int open, int leave) throws InterruptedException {
        // The second click happens before any response to the first has been processed.
        activity.findViewById(open).performClick();
        activity.findViewById(leave).performClick();
        // Thirty rounds of 50 ms give about 1.5 s of regular looper runs, so late responses are
        // handled as they arrive.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 视图树里所有文字，用来断言屏幕上显示的内容 */
    protected static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE is skipped with its whole subtree, so GONE views and
        // INVISIBLE content such as a PageManager's hidden content add no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Texts are collected depth-first in child order, one per line.
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** 与登录页相同的请求和保存，用于从已登录状态开始的测试 */
    protected static void loginAs(String userName, int type) throws Exception {
        // All test logins use the same password, hashed to uppercase-hex MD5 as EncryptUtils
        // produces it.
        String md5 = EncryptUtils.encryptMD5ToString("123456");
        // Type 3 uses the operator login call and response type. Any other type uses the
        // franchisee login.
        if (type == 3) {
            // execute() runs the request synchronously on the test thread, against whatever base
            // URL is set at that moment.
            OperatorRespone bean = RetrofitUtils.getApis().LoginOperator(userName, md5, 3).execute().body();
            LoginHelper.saveUserInfoOperator(bean);
            LoginHelper.setLiv(bean.getData().getLIV());
        } else {
            FranchiseeLoginResponse bean = RetrofitUtils.getApis().Login(userName, md5, type).execute().body();
            LoginHelper.saveUserInfo(bean);
            LoginHelper.setLiv(bean.getData().getLIV());
        }
        // The type is saved as a string, such as "3".
        LoginHelper.saveType("" + type);
    }
}

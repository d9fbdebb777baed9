/*
 * Drives Do3rdSdkMatter's singleton through init, login, pay, logout and exit, and reads each
 * outcome back as the newest log line under AppActivity's tag, where the activity writes every
 * result. Helpers start an online or offline activity and init it, click a dialog button and flush
 * the main looper, log in by confirming, and pay a fixed order.
 */
package cn.kx.cocos.dollmachine.extension.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.kx.cocos.dollmachine.AppActivity;
import cn.kx.cocos.dollmachine.extension.platform.vo.PayVo;
import cn.uc.gamesdk.UCGameSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Do3rdSdkMatterTest {

    /**
     * Shared singleton: each start() builds a new activity whose onCreate registers it with this
     * same instance.
     */
    private final Do3rdSdkMatter matter = Do3rdSdkMatter.getInstance();

    private AppActivity start(boolean online) {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        if (!online) {
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        matter.do3rdSDKInit(activity, null);
        return activity;
    }

    private void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last result that AppActivity handed on to the game. */
    private String last() {
        // reduce keeps the last element, which is the newest line; get() throws if nothing has
        // been logged yet.
        return ShadowLog.getLogsForTag("AppActivity").stream().reduce((a, b) -> b).get().msg;
    }

    private void login(AppActivity activity) {
        matter.do3rdSDKLogin(activity, null);
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    private void pay() {
        PayVo payVo = new PayVo();
        payVo.setAmount("6.00");
        payVo.setOrderId("order-42");
        matter.do3rdPay(payVo);
    }

    @Test
    public void initSucceedsAndIsAnsweredAgainAtOnce() {
        start(true);
        assertEquals("startsResult: {\"status\":0}", last());
        // A second init must answer again at once, giving exactly two log lines, both with status
        // 0.
        matter.do3rdSDKInit(AppActivity.getContext(), null);
        assertEquals(2, ShadowLog.getLogsForTag("AppActivity").size());
        assertEquals("startsResult: {\"status\":0}", last());
    }

    @Test
    public void initWithoutNetworkOnlyToasts() {
        start(false);
        // Offline, init must only show a toast and hand nothing to the observer.
        assertEquals("no activity network", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("AppActivity").isEmpty());
    }

    @Test
    public void loginConfirmedGivesTokenAndCancelledFails() {
        AppActivity activity = start(true);
        login(activity);
        // The token is random, so only a non-empty value is matched.
        assertTrue(last(), last().matches("loginResult: \\{\"status\":0,\"socialToken\":\".+\"}"));

        matter.do3rdSDKLogin(activity, null);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("loginResult: {\"status\":1}", last());
        assertEquals(">> 登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payIsUnpaidUnlessTestSetsPaid() {
        login(start(true));
        pay();
        // Without the flag, a logged-in pay is answered unpaid: status 1, with the order id in the
        // text.
        assertTrue(last(), last().matches("payResult: \\{\"status\":1,\"result\":\".*order-42.*\"}"));

        UCGameSdk.paidForTests = true;
        try {
            pay();
        } finally {
            UCGameSdk.paidForTests = false;
        }
        assertEquals("payResult: {\"status\":0,\"result\":\"cp_order_id=order-42&order_amount=6.00\"}", last());
    }

    @Test
    public void logoutEndsTheSession() {
        AppActivity activity = start(true);
        login(activity);
        matter.do3rdSDKLogout(activity, null);
        pay();
        // Logout drops the session, so pay answers status 1 with the no-session message.
        assertTrue(last(), last().matches("payResult: \\{\"status\":1,\"result\":\".*no session.*\"}"));
    }

    @Test
    public void exitConfirmedOrCancelled() {
        AppActivity activity = start(true);
        matter.onDestroy(activity);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Only the status prefix is fixed; the rest of the JSON is not matched.
        assertTrue(last(), last().startsWith("quitResult: {\"status\":0,"));

        matter.onDestroy(activity);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(last(), last().startsWith("quitResult: {\"status\":1,"));
    }
}

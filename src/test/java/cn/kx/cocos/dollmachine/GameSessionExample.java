/*
 * Plays one whole session as the game would: start the activity, send a connectivity broadcast,
 * init, log in by confirming the dialog, pay, log out, pay again, then quit by confirming.
 * ShadowLog streams to standard output, so every result line is printed. The last lines print what
 * WxInstalled, WxcanPay and the QQ getters give. It asserts nothing.
 */
package cn.kx.cocos.dollmachine;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.kx.cocos.dollmachine.extension.platform.Do3rdSdkMatter;
import cn.kx.cocos.dollmachine.extension.platform.vo.PayVo;
import cn.kx.cocos.dollmachine.plugs.sdks.PlatformInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Plays the game's part in one session: `mvn -q test -Dtest=GameSessionExample`. */
@RunWith(RobolectricTestRunner.class)
public class GameSessionExample {

    /**
     * Clicks OK on the newest dialog, then idles the main looper so the SDK's answer is handed on
     * before the next step.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playSession() {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        Do3rdSdkMatter matter = Do3rdSdkMatter.getInstance();
        // Init must come first, because the SDK refuses login, pay and exit until init has
        // succeeded.
        matter.do3rdSDKInit(activity, null);
        matter.do3rdSDKLogin(activity, null);
        confirm();
        PayVo payVo = new PayVo();
        payVo.setGoodName("金币");
        payVo.setAmount("6.00");
        payVo.setPayNotifyUrl("http://localhost/notify");
        payVo.setOrderId("order-1");
        matter.do3rdPay(payVo);
        matter.do3rdSDKLogout(activity, null);
        // Paid again after logout, so the printed answer is the no-session one.
        matter.do3rdPay(payVo);
        matter.onDestroy(activity);
        confirm();

        System.out.println("WxInstalled: " + PlatformInstance.WxInstalled() + ", toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("WxcanPay: " + PlatformInstance.WxcanPay() + ", toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("QQ instance: " + PlatformInstance.getmTencent() + ", listener: " + PlatformInstance.listener);
    }
}

/*
 * Builds AppActivity under Robolectric and checks, in one test, that it is kept as the current
 * activity and context, that an SDK status reaches its log, that the app label resolves, and that
 * the network flag follows broadcasts.
 */
package cn.kx.cocos.dollmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.kx.cocos.dollmachine.extension.platform.Do3rdSdkMatter;
import cn.kx.cocos.dollmachine.plugs.AppUtils;
import cn.kx.cocos.dollmachine.plugs.NetworkConnectChangedReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startKeepsActivityWatchesNetworkAndLogsResults() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.getCurrent());
        assertSame(activity, AppActivity.getContext());
        // Expects initStatus(1) to reach startsResult as {"status":1}, read back as the first log
        // line under AppActivity's tag.
        Do3rdSdkMatter.getInstance().initStatus(1);
        assertEquals("startsResult: {\"status\":1}", ShadowLog.getLogsForTag("AppActivity").get(0).msg);
        assertEquals("娃娃机", AppUtils.getAppName(activity));

        // The first pass keeps the shadow's default network, which the test expects to be
        // connected. The second pass sets it to null, which must read as false.
        for (boolean connected : new boolean[] {true, false}) {
            if (!connected) {
                shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            }
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // The broadcast is delivered on the main looper, so idle() runs onReceive before the
            // flag is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(connected, NetworkConnectChangedReceiver.getNetWorkStatus());
        }
    }
}

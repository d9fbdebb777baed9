/*
 * Tracks connectivity in a static flag. Each connectivity broadcast overwrites the flag with
 * whether the active network is connected, so callers can read the latest state without holding a
 * receiver instance.
 */
package cn.kx.cocos.dollmachine.plugs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Keeps whether the active network is connected, as of the last connectivity broadcast. */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    /**
     * False until the first broadcast arrives.
     */
    private static boolean netWorkStatus = false;

    public static boolean getNetWorkStatus() {
        return netWorkStatus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network (null info) counts as disconnected.
        netWorkStatus = info != null && info.isConnected();
    }
}

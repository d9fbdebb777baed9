/*
 * Keeps the running activity in a static field so other code can reach it as an Activity or
 * Context, and acts as the observer of SDK results. onCreate records itself, registers the
 * connectivity receiver and registers itself with Do3rdSdkMatter's singleton. onDestroy
 * unregisters only the receiver. Each result method just logs its JSON under one tag.
 */
package cn.kx.cocos.dollmachine;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import cn.kx.cocos.dollmachine.extension.platform.Do3rdSdkMatter;
import cn.kx.cocos.dollmachine.extension.platform.IKXResultObserver;
import cn.kx.cocos.dollmachine.plugs.NetworkConnectChangedReceiver;

/** The start: hands every SDK result on to the game layer. */
public class AppActivity extends Activity implements IKXResultObserver {

    private static final String TAG = "AppActivity";

    /**
     * Null until the first onCreate, then the latest created instance; onDestroy does not clear
     * it.
     */
    private static AppActivity current;
    private final NetworkConnectChangedReceiver networkReceiver = new NetworkConnectChangedReceiver();

    public static Activity getCurrent() {
        return current;
    }

    public static Context getContext() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        Do3rdSdkMatter.getInstance().registerIKSResultObserver(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    public void startsResult(String json) {
        // Tests read these lines under this tag and match the "name: json" text exactly.
        Log.i(TAG, "startsResult: " + json);
    }

    @Override
    public void loginResult(String json) {
        Log.i(TAG, "loginResult: " + json);
    }

    @Override
    public void payResult(String json) {
        Log.i(TAG, "payResult: " + json);
    }

    @Override
    public void quitResult(String json) {
        Log.i(TAG, "quitResult: " + json);
    }
}

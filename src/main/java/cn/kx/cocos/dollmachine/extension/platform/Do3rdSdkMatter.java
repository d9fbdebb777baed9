/*
 * Bridges the game's platform calls to the UCGameSdk. Init, login, logout, pay and exit requests
 * go out through UCGameSdk.defaultSdk(), using AppActivity.getCurrent() as the activity. The SDK
 * answers later, and asynchronously, through the receiver field, whose handlers turn each answer
 * into a small JSON string with a "status" of 0 or 1 and hand it to the registered
 * IKXResultObserver. The status methods call the observer directly, so it must be registered
 * before any result is reported. The isInit flag is shared between initSDK and the init handlers.
 */
package cn.kx.cocos.dollmachine.extension.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.kx.cocos.dollmachine.AppActivity;
import cn.kx.cocos.dollmachine.extension.platform.vo.InitAppVo;
import cn.kx.cocos.dollmachine.extension.platform.vo.LoginOutVo;
import cn.kx.cocos.dollmachine.extension.platform.vo.LoginVo;
import cn.kx.cocos.dollmachine.extension.platform.vo.OnlyExtraVo;
import cn.kx.cocos.dollmachine.extension.platform.vo.PayVo;
import cn.kx.cocos.dollmachine.extension.platform.vo.RoleVo;
import cn.kx.cocos.dollmachine.extension.platform.vo.SwitchAccountVo;
import cn.kx.cocos.dollmachine.plugs.AppUtils;
import cn.kx.cocos.dollmachine.plugs.NetworkConnectChangedReceiver;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import org.json.JSONException;
import org.json.JSONObject;

public class Do3rdSdkMatter {

    protected static final String TAG = "Do3rdSdkMatter";

    private static Do3rdSdkMatter mInstance;
    private Context mContext;
    private boolean isInit = false;

    private Activity mActivity;
    private IKXResultObserver observer;

    private Do3rdSdkMatter() {
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same object on every
     * later call.
     */
    public static Do3rdSdkMatter getInstance() {
        if (mInstance == null) {
            mInstance = new Do3rdSdkMatter();
        }
        return mInstance;
    }

    public void do3rdSDKInitOnCreate() {
    }

    /**
     * Stores the context and the current activity, then starts SDK init only when
     * NetworkConnectChangedReceiver reports a connection. Without a connection it shows a toast,
     * and no init status reaches the observer; initAppVo is not read.
     */
    public void do3rdSDKInit(Context context, InitAppVo initAppVo) {
        mContext = context;
        mActivity = AppActivity.getCurrent();
        boolean isOk = NetworkConnectChangedReceiver.getNetWorkStatus();
        if (!isOk) {
            Toast.makeText(mContext, "no activity network", Toast.LENGTH_LONG).show();
        } else {
            initSDK(null);
        }
    }

    /**
     * Replaces any observer registered earlier; every status method below reports through this
     * single reference.
     */
    public void registerIKSResultObserver(IKXResultObserver obsever) {
        observer = obsever;
    }

    /**
     * On the first successful path this registers receiver, builds the game parameters and asks
     * the SDK to init, and the outcome arrives later at the init handlers, which set isInit. A
     * missing activity, thrown synchronously, is reported as status 1 here. Once isInit is true,
     * calls skip the SDK and report status 0 at once; pullUpInfo is unused.
     */
    private void initSDK(String pullUpInfo) {
        if (!isInit) {
            // Registration comes before initSdk so that the init result event has a receiver to
            // reach.
            UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
            GameParamInfo gpi = new GameParamInfo();
            gpi.setGameId(873235);
            gpi.setOrientation(UCOrientation.PORTRAIT); // 设置横竖屏

            SDKParams sdkParams = new SDKParams();
            sdkParams.put("gameParams", gpi);
            try {
                UCGameSdk.defaultSdk().initSdk(AppActivity.getCurrent(), sdkParams);
            } catch (AliLackActivityException e) {
                e.printStackTrace();
                initStatus(1);
            }
        } else {
            initStatus(0);
        }
    }


    /**
     * Starts the SDK login with offline login turned off, and the outcome arrives later at the
     * receiver's login handlers. If the SDK throws because there is no activity or init has not
     * finished, status 1 is reported at once with no token. The app name is only logged.
     */
    public void do3rdSDKLogin(Context context, LoginVo loginVo) {
        try {
            String appnName = AppUtils.getAppName(AppActivity.getContext());
            Log.i(TAG, "do3rdSDKLogin: " + appnName);
            SDKParams params = new SDKParams();
            params.put("offline_login", false);
            UCGameSdk.defaultSdk().login(AppActivity.getCurrent(), params);
        }catch (AliLackActivityException e){
            e.printStackTrace();
            loginStatus(1,null);
        }catch (AliNotInitException e){
            e.printStackTrace();
            loginStatus(1,null);
        }
    }

    /**
     * Asks the SDK to log out; exceptions are only printed, and nothing is sent to the observer.
     */
    public void do3rdSDKLogout(Context context, LoginOutVo loginOutVo) {
        try {
            UCGameSdk.defaultSdk().logout(AppActivity.getCurrent(), new SDKParams());
        }catch (AliLackActivityException e){
            e.printStackTrace();
        }catch (AliNotInitException e){
            e.printStackTrace();
        }
    }

    public void do3rdSwitchAccount(Context context,SwitchAccountVo switchAccountVo){
    }


    // 支付
    public  void do3rdPay(JSONObject obj){
    }

    // 支付 pojo
    public void do3rdPay(PayVo payVo) {
        // Builds the payment parameters from payVo plus the app name and a fixed attach_info
        // value. The result arrives later at the pay handlers in receiver, while any exception
        // thrown synchronously is reported at once as status 1, with the exception text as the
        // result.
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("app_name", AppUtils.getAppName(AppActivity.getContext()));
        sdkParams.put("product_name", payVo.getGoodName());
        sdkParams.put("order_amount", payVo.getAmount());
        sdkParams.put("notify_url", payVo.getPayNotifyUrl());
        sdkParams.put("attach_info", "qmttzww_uc");
        sdkParams.put("cp_order_id", payVo.getOrderId());
        try {
            UCGameSdk.defaultSdk().pay(AppActivity.getCurrent(), sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("pay", "charge failed - Exception: " + e.toString() + "\n");
            payStatus(1, e.toString());
        }
    }

    public void do3rdQuitGame(Context context, OnlyExtraVo extraVo){
    }

    // 提交远程服参数(角色参数)
    public void do3rdSubmitGameInfo(Context context,RoleVo roleVo){
    }

    public void do3rdDoVerifiedAcount(Context context, OnlyExtraVo extraVo){
    }

    public void do3rdShowPoupWindow(Context context,OnlyExtraVo extradata){
    }

    public void do3rdHidePoupWindow(Context context){
    }

    public void do3rdDestoryPoupWindow(Context context){
    }

    public void  onResume(Context context, OnlyExtraVo extraVo){
    }

    public void  onPause(Context context, OnlyExtraVo extraVo){
    }

    /**
     * Runs the SDK exit flow, and the user's choice comes back through the exit handlers as
     * exitStatus 0 or 1. Exceptions are only printed.
     */
    public void onDestroy(Context context){
        try {
            UCGameSdk.defaultSdk().exit(AppActivity.getCurrent(), new SDKParams());
        }catch (AliLackActivityException e){
            e.printStackTrace();
        }catch (AliNotInitException e){
            e.printStackTrace();
        }
    }

    public void do3rdShowUserCenter(Context context,OnlyExtraVo extraVo){
    }

    public void do3rdShowBBS(Context context,OnlyExtraVo extraVo){
    }

    public void do3rdActivityResult(int requestCode,int resultCode,Intent data){
    }

    //初始化回调 0 成功，1  失败
    public void initStatus(int status){
        // Sends {"status":status} to the observer, so initStatus(0) yields {"status":0}. If a
        // JSONException occurs it is only printed, and nothing reaches the observer.
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            observer.startsResult(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //登陆回调 0 成功，1  失败
    public void loginStatus(int status,String userjson){
        // socialToken is added only when userjson is non-null, so loginStatus(1, null) yields
        // {"status":1}, while a success carries both keys.
        JSONObject json = new JSONObject();
        try {
            json.put("status",status);
            if (userjson!=null){
                json.put("socialToken",userjson);
            }
            observer.loginResult(json.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //支付回调 0 成功，1  失败
    public void payStatus(int status,String result){
        // Follows the same shape as loginStatus, but the optional key is "result". It carries the
        // SDK response on success and the error text on failure.
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            if (result != null) {
                json.put("result", result);
            }
            observer.payResult(json.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    //退出回调 0 退出成功，1 退出取消
    public void exitStatus(int status,String result){
        // Per the handlers below, status 0 means the user confirmed the exit and 1 means they
        // cancelled it; the optional SDK data goes under "result".
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            if (result != null) {
                json.put("result", result);
            }
            observer.quitResult(json.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    private SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 4)
        private void onLoginSucc(String data) {
            // A null or empty payload is ignored, so no login result is reported for it.
            if (!TextUtils.isEmpty(data)) {
                loginStatus(0, data);
                Log.d("Tag", "登录成功");
            }
        }

        /**
         * 登录失败的回调通知
         *
         * @param desc
         */
        @Subscribe(event = 5)
        private void onLoginFailed(String desc) {
            // Shows a toast and also reports status 1; desc is not passed on.
            Toast.makeText(AppActivity.getCurrent(), ">> 登录失败", Toast.LENGTH_LONG).show();
            loginStatus(1,null);
        }

        /**
         * 支付成功的回调通知
         *
         * @param data
         */
        @Subscribe(event = 7)
        private void onPaySucc(Bundle data) {
            Log.i("alisdk", "此处为支付成功回调: callback data = " + data.getString("response"));
            // The response string becomes the result sent with status 0. The "result" put into the
            // Bundle afterwards does not reach the observer, because the JSON is built from
            // response alone.
            String response = data.getString("response");
            data.putString("result", "00");
            payStatus(0,response);
        }

        /**
         * 支付失败的回调通知
         *
         * @param data
         */
        @Subscribe(event = 8)
        private void onPayFail(String data) {
            payStatus(1,data);
            Log.i("alisdk", "pay exit");
        }

        /**
         * 初始化成功的回调通知
         */
        @Subscribe(event = 1)
        private void onInitSucc() {
            // Setting isInit makes later initSDK calls report success without initialising again.
            initStatus(0);
            isInit = true;
        }

        /**
         * 初始化失败的回调通知，注销事件接收器
         */
        @Subscribe(event = 2)
        private void onInitFailed(String data) {
            Log.i("alisdk", "pay succ" + data);
            initStatus(1);
            // Clearing isInit and unregistering receiver let a later initSDK call register it
            // again and retry from the start.
            isInit = false;
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        }

        /**
         * 退出游戏的回调通知
         */
        @Subscribe(event = 15)
        private void onExit(String data) {
            Log.d("=====test===", "ON_EXIT_SUCC");
            // data passes through unchanged as the "result" field.
            exitStatus(0,data);
        }

        /**
         * 取消退出游戏的回调通知
         */
        @Subscribe(event = 16)
        private void onExitCanceled(String data) {
            exitStatus(1,data);
        }

    };
}

/*
 * Lazily creates and caches process-wide IWXAPI and Tencent handles in static fields, using the
 * current activity's application context. It also offers checks that show a toast and return false
 * when the WeChat app is missing or reports too low an API level for payment. The weixin field
 * stays null until getWeixin runs, either directly or through the checks.
 */
package cn.kx.cocos.dollmachine.plugs.sdks;

import android.widget.Toast;

import cn.kx.cocos.dollmachine.AppActivity;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class PlatformInstance {

    public static IUiListener listener;
    public static Tencent mTencent;
    public static IWXAPI weixin = null;
    public static boolean weixinisLogin = false;
    public static String weixinAPPID = "YOUR_WECHAT_APP_ID";
    /**
     * Creates the IWXAPI once with weixinAPPID and registers the app; later calls return the
     * cached handle.
     */
    public static IWXAPI getWeixin(){
        if(weixin == null){
            weixin = WXAPIFactory.createWXAPI(AppActivity.getCurrent().getApplicationContext(), weixinAPPID,true);
            weixin.registerApp(weixinAPPID);
        }
        return weixin;
    }

    /** Returns false for the two toast cases and when the check throws. */
    public static boolean WxcanPay(){
        try {
            if(PlatformInstance.weixin == null) {
                getWeixin();
            }
            if(!PlatformInstance.weixin.isWXAppInstalled()){
                Toast.makeText(AppActivity.getCurrent(),"请安装微信!",Toast.LENGTH_LONG).show();
                return false;
            }else {
                // A reported API level below Build.PAY_SUPPORTED_SDK_INT means payment is refused
                // even though the app is installed.
                if(PlatformInstance.weixin.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT){
                    Toast.makeText(AppActivity.getCurrent(),"您的微信版本不支持支付!",Toast.LENGTH_LONG).show();
                    return false;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Checks only that the app is installed; any exception thrown along the way also yields false.
     */
    public static boolean WxInstalled(){
        boolean result = true;
        try {
            if(PlatformInstance.weixin == null) {
                getWeixin();
            }
            if(!PlatformInstance.weixin.isWXAppInstalled()){
                Toast.makeText(AppActivity.getCurrent(),"请安装微信!",Toast.LENGTH_LONG).show();
                result = false;
            }

        }catch (Exception e){
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public static Tencent getmTencent(){
        if(mTencent == null){
            // The listener is built together with the Tencent instance, so both are set on the
            // first call and then reused.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",AppActivity.getCurrent().getApplicationContext());
            listener = new TencentQQListener(mTencent);
        }
        return mTencent;
    }

}

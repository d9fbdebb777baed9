/*
 * Handles the answer to a QQ sign-in. On success it copies openid, access_token and expires_in
 * from the response JSON onto the Tencent instance it was built with. Errors and cancels are only
 * logged.
 */
package cn.kx.cocos.dollmachine.plugs.sdks;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentQQListener implements IUiListener {

    private static final String TAG = "TencentQQListener";

    private final Tencent mTencent;

    public TencentQQListener(Tencent tencent) {
        mTencent = tencent;
    }

    @Override
    public void onComplete(Object response) {
        try {
            // getString throws JSONException on a missing key, so with openid present but
            // access_token absent the open id is set and no token is stored.
            JSONObject json = (JSONObject) response;
            mTencent.setOpenId(json.getString("openid"));
            mTencent.setAccessToken(json.getString("access_token"), json.getString("expires_in"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError e) {
        Log.i(TAG, "onError: " + e.errorCode + " " + e.errorMessage);
    }

    @Override
    public void onCancel() {
        Log.i(TAG, "onCancel");
    }
}

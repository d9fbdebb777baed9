// Stand-in for the QQ SDK (sign-in), which no registry serves.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    private String openId;
    private String accessToken;
    private String expiresIn;

    /**
     * This stub ignores appId and context, unlike the real SDK, which uses them.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}

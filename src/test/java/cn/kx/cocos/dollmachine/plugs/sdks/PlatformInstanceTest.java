/*
 * Checks PlatformInstance after an activity is set up. WxInstalled and WxcanPay must each answer
 * false and show the install toast, and getmTencent must give the same instance twice, with a
 * TencentQQListener as listener.
 */
package cn.kx.cocos.dollmachine.plugs.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.kx.cocos.dollmachine.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformInstanceTest {

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void weixinNotInstalledAnswersFalseWithToast() {
        assertFalse(PlatformInstance.WxInstalled());
        assertEquals("请安装微信!", ShadowToast.getTextOfLatestToast());
        // Cleared between checks so that the second assertion sees WxcanPay's own toast, not the
        // one WxInstalled left.
        ShadowToast.reset();
        assertFalse(PlatformInstance.WxcanPay());
        assertEquals("请安装微信!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tencentIsMadeOnceWithItsListener() {
        assertSame(PlatformInstance.getmTencent(), PlatformInstance.getmTencent());
        assertTrue(PlatformInstance.listener instanceof TencentQQListener);
    }
}

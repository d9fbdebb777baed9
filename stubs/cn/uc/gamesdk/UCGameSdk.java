// Stand-in for the UC game SDK (sign-in, billing), which no registry serves.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.param.SDKParams;

public class UCGameSdk {

    /** Set only by test code: pay then answers paid for a logged-in player. */
    public static boolean paidForTests = false;

    private static final UCGameSdk sdk = new UCGameSdk();
    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean initDone;
    private String session;

    public static UCGameSdk defaultSdk() {
        return sdk;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        Object game = params.get("gameParams");
        initDone = game instanceof GameParamInfo && ((GameParamInfo) game).getGameId() > 0;
        if (initDone) {
            send(1, null);
        } else {
            send(2, "no game id above 0 in gameParams");
        }
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        // In this stub, login only shows a plain OK/Cancel dialog and makes a random session,
        // whereas the real SDK shows its own sign-in screen.
        ask(activity, "登录", () -> {
            session = UUID.randomUUID().toString();
            send(4, session);
        }, () -> send(5, "login cancelled"));
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        session = null;
    }

    /**
     * In this stub, pay answers at once with no payment screen, and counts as unpaid unless
     * paidForTests is set, whereas the real SDK opens its own payment page.
     */
    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        if (session == null) {
            send(8, "no session: log in first");
        } else if (!paidForTests) {
            send(8, "order " + params.get("cp_order_id") + " not paid");
        } else {
            Bundle data = new Bundle();
            data.putString("response", "cp_order_id=" + params.get("cp_order_id") + "&order_amount=" + params.get("order_amount"));
            send(7, data);
        }
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        ask(activity, "退出游戏?", () -> send(15, "exit"), () -> send(16, "exit cancelled"));
    }

    private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        if (!initDone) {
            throw new AliNotInitException();
        }
    }

    private void ask(Activity activity, String title, Runnable yes, Runnable no) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setPositiveButton("OK", (dialog, which) -> yes.run())
                .setNegativeButton("Cancel", (dialog, which) -> no.run())
                .show();
    }

    private void send(int event, Object data) {
        for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    if (method.getParameterCount() == 1) {
                        method.invoke(receiver, data);
                    } else {
                        method.invoke(receiver);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}

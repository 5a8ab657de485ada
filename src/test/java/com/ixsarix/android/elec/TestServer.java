package com.ixsarix.android.elec;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.api.BaseApi;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import elecserver.ElecServer;

import static org.junit.Assert.fail;

/** Starts the in-process server stand-in for a test, with its seed records, and waits for replies. */
public final class TestServer {

    public static final String ELEC_NAME = "13800000001";
    public static final String ELEC_PASSWORD = "elec123";
    public static final String CUSTOM_NAME = "13800000002";
    public static final String CUSTOM_PASSWORD = "cust123";

    /** The server with fresh seed records; the app's "elec.server" setting points at it. */
    public static ElecServer start() throws Exception {
        ElecServer server = ElecServer.shared();
        server.store.reset();
        System.setProperty(BaseApi.SERVER_PROPERTY, server.root());
        return server;
    }

    public static LoginInfo login(String name, String password) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setLoginName(name);
        loginInfo.setLoginPwd(password);
        return loginInfo;
    }

    /** Saves that account (as the server holds it) as the app's logged-in user, as the login screen does. */
    public static LoginInfo signIn(String name, String password) throws Exception {
        Field singleton = PrefsManager.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        JSONObject user = ElecServer.shared().store.find("users", "loginName", name);
        LoginInfo loginInfo = login(name, password);
        loginInfo.setUserId(user.getString("userId"));
        loginInfo.setUserName(user.getString("userName"));
        loginInfo.setUserSex(user.getString("userSex"));
        loginInfo.setStateP(user.getInteger("stateP"));
        loginInfo.setStateB(user.getInteger("stateB"));
        loginInfo.setIsOnline(user.getInteger("isOnline"));
        loginInfo.setBalance(user.getDouble("balance"));
        PrefsManager.saveLoginInfo(RuntimeEnvironment.getApplication(), loginInfo);
        return loginInfo;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's reply");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

package com.ralrero.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.noHttp.CallServer;
import com.ralrero.server.Backend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** The stand-in backend for tests: started once on a free port, the app pointed at it. */
public class TestBackend {
    private static Backend backend;
    private static Object testApp;

    /** The running backend, with its seed data fresh, the app's base URL set to it. */
    public static synchronized Backend start() throws Exception {
        if (testApp != RuntimeEnvironment.getApplication()) {
            // a new test (Robolectric gives each its own Application): screens of earlier tests stay
            // subscribed to the static default bus, so each test gets a fresh one
            testApp = RuntimeEnvironment.getApplication();
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        }
        if (backend == null) backend = new Backend().start(0);
        else backend.db.reseed();
        System.setProperty("ralrero.baseUrl", backend.baseUrl());
        BaseAppConfig.SERVICE_PATH = backend.baseUrl();
        return backend;
    }

    /** Logs the app in as the seed user with this id (token and all), as the login screen would store it. */
    public static UserInfo login(int userId) {
        Map<String, Object> row = backend.db.find("users", "id", userId);
        UserInfo user = JSON.parseObject(JSON.toJSONString(row).replace("{BASE}", backend.baseUrl()), UserInfo.class);
        AccountManger.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user);
        return user;
    }

    /** From now on each request the app sends fails (the backend refuses an unknown api) until online(). */
    public static void offline() {
        BaseAppConfig.SERVICE_PATH = backend.baseUrl() + "/offline";
    }

    public static void online() {
        BaseAppConfig.SERVICE_PATH = backend.baseUrl();
    }

    /** Runs the main looper until every request the app sent is answered (answers may send more). */
    public static void waitForAnswers() throws InterruptedException {
        Set<?> running = ReflectionHelpers.getField(CallServer.getRequestInstance(), "running");
        waitUntil(running::isEmpty);
    }

    /** Runs the main looper (its clock 10 ms a turn) until cond holds (answers come from another thread); fails after 10 s. */
    public static void waitUntil(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the main looper");
            Thread.sleep(5);
        }
    }
}

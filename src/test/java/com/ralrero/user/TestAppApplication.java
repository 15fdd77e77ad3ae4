package com.ralrero.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.example.framwork.noHttp.CallServer;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app under Robolectric (robolectric.properties): after each test the main looper runs what is due (so
 * ButterKnife's static click debounce is over for the next test), then the requests and image loads still in
 * flight are dropped, so their late answers don't lay out the finished test's views while the next test starts.
 */
public class TestAppApplication extends AppApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        shadowOf(Looper.getMainLooper()).idle();
        CallServer.getRequestInstance().cancelAll();
        Glide.tearDown();
    }
}

package com.ralrero.user;

import com.example.framwork.BaseApplication;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.noHttp.CallServer;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.listener.FilterExecuteListener;
import com.ralrero.user.model.UserInfo;

/**
 * The app's Application. init() uses no Context of its own, so a fresh unattached instance may call it.
 */
public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public void init() {
        // The server's base URL: the system property ralrero.baseUrl, else the default.
        BaseAppConfig.SERVICE_PATH = System.getProperty("ralrero.baseUrl", BaseAppConfig.SERVICE_PATH);
        CallServer.getRequestInstance().setFilterExecuteListener(new FilterExecuteListener());
    }

    public UserInfo getUserInfo() {
        return AccountManger.getInstance(BaseApplication.get()).getUserInfo();
    }
}

/*
 * Requests the app-store feature settings and passes the result to the view. Before sending, it
 * reads the cached AppStoreFunResult and tells the server whether that cached copy has the task
 * switch on. The response is parsed into a fresh AppStoreFunResult and passed to
 * onAppStoreFunSuccess.
 */
package com.dordavia.slbnew.presenter.app;

import com.dordavia.slbnew.bean.AppStoreFunResult;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.AppStoreFunParam;
import com.dordavia.slbnew.ui.view.app.IAppStoreFunVIew;
import com.dordavia.slbnew.util.CacheUtil;

import com.google.gson.reflect.TypeToken;

public class AppStoreFunPresenter {
    private static final String TAG = AppPresent.class.getSimpleName();
    private IAppStoreFunVIew mIAppStoreFunVIew;

    public AppStoreFunPresenter(IAppStoreFunVIew iAppStoreFunVIew) {
        mIAppStoreFunVIew = iAppStoreFunVIew;
    }

    public void loadFunInfo() {
        AppStoreFunParam param = new AppStoreFunParam();
        AppStoreFunResult result = CacheUtil.getAppFun();
        // With no cached result, isLocalTaskOpen keeps the default that AppStoreFunParam gives it;
        // it is set to 1 only when a cache exists and its taskOpen is true.
        if (result != null) {
            if (result.taskOpen) {
                param.isLocalTaskOpen = 1;
            }
        }

        HttpClient httpClient = new HttpClient(false);
        httpClient.sendPost(param, new ResponseHandler<AppStoreFunResult>() {
            @Override
            public void processResponseOkData() {
                AppStoreFunResult entity = getEntity(new TypeToken<AppStoreFunResult>() {
                });
                mIAppStoreFunVIew.onAppStoreFunSuccess(entity);
            }
        });
    }
}

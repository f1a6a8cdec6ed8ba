/*
 * Implements the Alipay auth-info query. The given auth code goes into a request parameter, which
 * is posted through the HttpClient returned by getInstance(). The response handler reports to the
 * view on both paths: the parsed ThirdAuthResult on success and the error message on failure.
 */
package com.dordavia.slbnew.presenter.authorize.impl;

import com.dordavia.slbnew.bean.ThirdAuthResult;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.ALiPayLoginAuthInfoParam;
import com.dordavia.slbnew.presenter.app.AppPresent;
import com.dordavia.slbnew.presenter.authorize.IALiPayAuthInfoPresenter;
import com.dordavia.slbnew.ui.view.other.IQueryAliPayAuthInfoView;

import com.google.gson.reflect.TypeToken;

public class ALiPayAuthInfoPresenterImpl implements IALiPayAuthInfoPresenter {
    private static final String TAG = AppPresent.class.getSimpleName();
    private IQueryAliPayAuthInfoView mIQueryAliPayAuthInfoView;

    public ALiPayAuthInfoPresenterImpl(IQueryAliPayAuthInfoView iQueryAliPayAuthInfoView) {
        mIQueryAliPayAuthInfoView = iQueryAliPayAuthInfoView;
    }

    @Override
    public void queryALiPayLoginAuthInfoByCode(String authCode) {
        ALiPayLoginAuthInfoParam param = new ALiPayLoginAuthInfoParam();
        // The code is sent exactly as given; this method does no null or empty check of its own.
        param.authCode = authCode;

        // The other presenters here construct a new HttpClient for each call, but this one obtains
        // it through getInstance().
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.sendPost(param, new ResponseHandler<ThirdAuthResult>() {
            @Override
            public void processResponseOkData() {
                ThirdAuthResult entity = getEntity(new TypeToken<ThirdAuthResult>() {
                });

                mIQueryAliPayAuthInfoView.onQueryAliPayAuthInfoSuccess(entity);
            }

            // On this path the view receives only the error text and no result object.
            @Override
            public void onFailure(String errorMsg) {
                mIQueryAliPayAuthInfoView.onQueryAliPayAuthInfoFail(errorMsg);
            }
        });
    }
}

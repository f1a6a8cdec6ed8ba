/*
 * Fetches the home-screen top entries with one POST and hands them to the view: loadTopInfo sends
 * a parameter carrying only a request code, and on a successful response the handler parses the
 * body into a list of HomeInfoEntry and calls onLoadHomeTopSuccess.
 */
package com.dordavia.slbnew.presenter.app;

import com.dordavia.slbnew.bean.HomeInfoEntry;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.EmptyParam;
import com.dordavia.slbnew.ui.view.app.IAppVIew;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AppPresent {
    private static final String TAG = AppPresent.class.getSimpleName();
    private IAppVIew appVIew;

    public AppPresent(IAppVIew appVIew) {
        this.appVIew = appVIew;
    }

    public void loadTopInfo() {
        EmptyParam param = new EmptyParam("CODE0007");
        HttpClient httpClient = new HttpClient();
        httpClient.sendPost(param, new ResponseHandler<List<HomeInfoEntry>>() {
            @Override
            public void processResponseOkData() {
                // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson
                // can parse each element as HomeInfoEntry.
                List<HomeInfoEntry> entity = getEntity(new TypeToken<List<HomeInfoEntry>>() {
                });
                appVIew.onLoadHomeTopSuccess(entity);
            }
        });
    }
}

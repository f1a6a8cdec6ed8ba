/*
 * Loads the signed-in user's center info from the server and passes it to the view. Nothing is
 * sent when no user is logged in. Only a non-null parsed result reaches the view. No failure or
 * progress callbacks are overridden here, so the view hears only of success.
 */
package com.dordavia.slbnew.presenter.user;

import com.google.gson.reflect.TypeToken;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.entity.UserCenterInfo;
import com.dordavia.slbnew.http.param.EmptyParam;
import com.dordavia.slbnew.ui.view.me.IUserCenterView;
import com.dordavia.slbnew.util.UserUtil;

public class UserCenterPresenterImpl {

    private IUserCenterView iUserCenterView;


    public UserCenterPresenterImpl(IUserCenterView iUserCenterView) {
        this.iUserCenterView = iUserCenterView;
    }

    /**
     * 查询用户中心信息
     */
    public void queryUserInfo() {

        // For a logged-out user the view gets no callback at all, not even an empty result.
        if (!UserUtil.isLoginEd()) {
            return;
        }
        EmptyParam param = new EmptyParam("CODE0011");

        HttpClient.getInstance().sendPost(param, new ResponseHandler<UserCenterInfo>() {
            @Override
            public void processResponseOkData() {
                UserCenterInfo info = getEntity(new TypeToken<UserCenterInfo>() {

                });
                if (null != info) {
                    iUserCenterView.onLoadUserInfo(info);
                }

            }
        });
    }
}

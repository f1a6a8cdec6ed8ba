/*
 * Declares the single entry point that starts third-party authorization for a given type and
 * activity.
 */
package com.dordavia.slbnew.presenter.other;

import android.app.Activity;

import com.dordavia.slbnew.bean.AuthorizeType;

public interface IThirdPlatformAuthorizePresenter {

    /**
     * 去授权
     */
    void goToAuthorize(AuthorizeType type, Activity activity);
}

/*
 * Declares a single start-up step that runs against an Activity.
 */
package com.dordavia.slbnew.presenter.home;

import android.app.Activity;

public interface IInitHomePresenter {
    void initData(Activity activity);
}

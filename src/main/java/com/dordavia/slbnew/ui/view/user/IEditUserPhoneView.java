/*
 * Phone edit view with success and failure callbacks; the shown phone screen closes itself on
 * success.
 */
package com.dordavia.slbnew.ui.view.user;

import com.dordavia.slbnew.common.IBaseVIew;

public interface IEditUserPhoneView extends IBaseVIew {
    void editSuccess();

    void editFail(String msg);
}

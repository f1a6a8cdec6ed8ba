/*
 * View callback invoked after user info is saved; the profile screen reloads the stored user here.
 */
package com.dordavia.slbnew.ui.view.user;

import com.dordavia.slbnew.common.IBaseVIew;

public interface IEditUserInfoView extends IBaseVIew {
    void editInfoSuccess();
}

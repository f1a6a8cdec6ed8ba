/*
 * View callback invoked when account authorization succeeds.
 */
package com.dordavia.slbnew.ui.view.user;

import com.dordavia.slbnew.common.IBaseVIew;

public interface IAccountAuthorizeView extends IBaseVIew {
    void onAuthorizeSuccess();
}

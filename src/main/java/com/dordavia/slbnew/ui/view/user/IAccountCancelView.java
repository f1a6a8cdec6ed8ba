/*
 * View callback invoked when account cancellation succeeds.
 */
package com.dordavia.slbnew.ui.view.user;

import com.dordavia.slbnew.common.IBaseVIew;

public interface IAccountCancelView extends IBaseVIew {
    void onAccountCancelSuccess();
}

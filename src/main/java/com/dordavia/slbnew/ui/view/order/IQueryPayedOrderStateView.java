/*
 * View callback reporting whether a query of a paid order's state succeeded or failed.
 */
package com.dordavia.slbnew.ui.view.order;

import com.dordavia.slbnew.common.IBaseVIew;

public interface IQueryPayedOrderStateView extends IBaseVIew {
    void onQueryPaySuccess();

    void onQueryPayFail();
}

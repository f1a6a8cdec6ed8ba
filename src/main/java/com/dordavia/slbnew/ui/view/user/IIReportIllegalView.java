/*
 * Report view that supplies its form inputs (content, selected images, phone and email) to a
 * presenter and is told when the report succeeds.
 */
package com.dordavia.slbnew.ui.view.user;

import com.dordavia.slbnew.common.IBaseVIew;

public interface IIReportIllegalView extends IBaseVIew {
    String getInputContent();

    String[] getSelectImages();

    String getInputPhone();

    String getInputEmail();

    void reportSuccess();
}

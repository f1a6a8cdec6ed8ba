/*
 * Upload view: success delivers a map from string keys to lists of strings, and failure gives an
 * error message.
 */
package com.dordavia.slbnew.ui.view.other;

import com.dordavia.slbnew.common.IBaseVIew;

import java.util.List;
import java.util.Map;

public interface IUploadFileView extends IBaseVIew {
    void onUploadSuccess(Map<String, List<String>> map);

    void onUploadFail(String error);
}

package com.dordavia.slbnew.presenter.upload;

import java.util.List;

/**
 * 通用上传图片功能
 */
public interface IUploadFilePresenter {

    /**
     * @param pathList 待上传的图片本地路径集合
     */
    void uploadFile(List<String> pathList);

}

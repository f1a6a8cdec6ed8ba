/*
 * Declares submitting a typed report or feedback with otherUserId and thirdId.
 */
package com.dordavia.slbnew.presenter.user;

import com.dordavia.slbnew.http.param.ReportParam;

public interface IReportPresenter {

    /**
     * 上传举报/反馈内容
     */
    void uploadReport(ReportParam.ReportType type, String otherUserId, String thirdId);
}

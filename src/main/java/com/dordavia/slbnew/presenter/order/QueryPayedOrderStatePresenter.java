/*
 * Asks the backend whether an order has been paid and, in loop mode, polls again every two seconds
 * until payment shows up or the attempt limit is reached. The counter mQueryTimes is shared across
 * the chained calls. Each call increments it, the response handler decides whether to re-query on
 * a background thread, and the completion handler hides progress and resets the counter to zero
 * once polling ends.
 */
package com.dordavia.slbnew.presenter.order;

import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.QueryPayedOrderStateParam;
import com.dordavia.slbnew.ui.view.order.IQueryPayedOrderStateView;
import com.dordavia.slbnew.util.UserUtil;

public class QueryPayedOrderStatePresenter {

    private IQueryPayedOrderStateView iQueryPayedOrderStateView;
    private int mQueryTimes = 0;//已查询次数，每次间隔两秒
    private final int mMaxQueryTimes = 5;//最多查询5次

    public QueryPayedOrderStatePresenter(IQueryPayedOrderStateView iQueryPayedOrderStateView) {
        this.iQueryPayedOrderStateView = iQueryPayedOrderStateView;
    }

    /**
     * With isLoopQuery false, one request is made and progress is hidden on completion; with it
     * true, progress stays visible across retries until polling ends.
     */
    public void queryOrderPayStatus(final String orderId, final boolean isLoopQuery) {
        mQueryTimes++;
        QueryPayedOrderStateParam queryPayedOrderStateParam = new QueryPayedOrderStateParam();
        queryPayedOrderStateParam.orderId = orderId;
        queryPayedOrderStateParam.userId = UserUtil.getUser().getId();
        HttpClient.getInstance().sendPost(queryPayedOrderStateParam, new ResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                iQueryPayedOrderStateView.showProgress();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isLoopQuery) {
                    // Polling stops when the limit is hit, when data arrived, or when the request
                    // got no response or a non-success code, so a failed call does not leave
                    // progress showing.
                    if (mQueryTimes >= mMaxQueryTimes || data != null || response == null || response.code != HttpClient.SUCCESS_CODE) {//查询结束
                        iQueryPayedOrderStateView.hideProgress();
                        mQueryTimes = 0;
                    }
                } else {
                    iQueryPayedOrderStateView.hideProgress();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                iQueryPayedOrderStateView.showToast(errorMsg);
            }

            @Override
            public void processResponseOkData() {
                if (data != null) {
                    iQueryPayedOrderStateView.showToast("支付成功");
                    iQueryPayedOrderStateView.onQueryPaySuccess();
                } else {
                    if (isLoopQuery) {
                        // Example: calls 1 to 4 see counts 1 to 4, all below 5, so each sleeps and
                        // retries. Call 5 sees count 5 and ends in onQueryPayFail. That makes at
                        // most five requests and four two-second waits.
                        if (mQueryTimes < mMaxQueryTimes) {//未到达上限，继续查询
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(2000);
                                        queryOrderPayStatus(orderId, isLoopQuery);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } else {
                            iQueryPayedOrderStateView.onQueryPayFail();
                        }
                    }
                }
            }
        });
    }
}

/*
 * Declares the single action that cancels the current user's account.
 */
package com.dordavia.slbnew.presenter.user;

public interface IAccountCancelPresenter {

    /**
     * 账号注销
     */
    void accountCancel();
}

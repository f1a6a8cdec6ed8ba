/*
 * Declares separate updates for the user's avatar image and nickname.
 */
package com.dordavia.slbnew.presenter.user;

public interface IEditUserInfoPresenter {

    /**
     * 修改头像
     */
    void editIconImg(String iconpath);

    /**
     * 修改昵称
     */
    void editNickName(String nickname);

}

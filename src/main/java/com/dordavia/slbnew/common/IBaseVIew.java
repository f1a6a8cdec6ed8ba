/*
 * View contract for toast messages and showing or hiding progress.
 */
package com.dordavia.slbnew.common;

public interface IBaseVIew {


    void showToast(String message);
    void showProgress();
    void hideProgress();

}

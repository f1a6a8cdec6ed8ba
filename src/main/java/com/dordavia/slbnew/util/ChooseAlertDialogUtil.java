/*
 * Dialog helpers. Static builders create tip dialogs with one or two buttons and a bottom chooser
 * built from TextViews. Instance methods, bound to one activity, show the privacy agreement, the
 * customer service tip and a send success notice. The agreement and send success dialogs replace
 * the positive button's listener after show, so the dialog is dismissed before the caller's
 * callback runs.
 */
package com.dordavia.slbnew.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 各种选择提示框
 */
public class ChooseAlertDialogUtil {
    /**
     * Activity used by the instance methods; the privacy dialog finishes it when the user refuses.
     */
    private Activity mActivity;

    public ChooseAlertDialogUtil(Activity activity) {
        mActivity = activity;
    }

    public static void showTipDialog(Context context, String msg, String confirm) {
        // Its single button only closes the dialog, and back or an outside touch can also cancel
        // it.
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(confirm, null).show();
    }

    public static void showTipDialog(Context context, String msg, String confirm, DialogInterface.OnClickListener onConfirm) {
        // Not cancelable, so the confirm button and its listener are the only way out.
        new AlertDialog.Builder(context).setMessage(msg).setCancelable(false)
                .setPositiveButton(confirm, onConfirm).show();
    }

    public static void showTipDialog(Context context, String msg, String confirm, String cancel, DialogInterface.OnClickListener onConfirm) {
        // Cancelable, with a cancel button that only closes the dialog.
        new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton(confirm, onConfirm).setNegativeButton(cancel, null).show();
    }

    /**
     * cancel为空时不显示取消按钮，且不能关闭
     */
    public static AlertDialog showTipDialog(Activity activity, String title, String msg, String confirm, String cancel, DialogInterface.OnClickListener onConfirm) {
        return showTipDialog(activity, title, msg, confirm, cancel, onConfirm, null);
    }

    public static AlertDialog showTipDialog(Activity activity, String title, String msg, String confirm, String cancel,
                                            DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton(confirm, onConfirm);
        // A null cancel both hides the negative button and blocks back or outside dismissal,
        // leaving confirm as the only exit. The shown dialog is returned so callers can dismiss it
        // themselves.
        if (cancel != null) {
            builder.setNegativeButton(cancel, onCancel);
        } else {
            builder.setCancelable(false);
        }
        return builder.show();
    }

    /**
     * 底部弹出的选择框，item2为空时只有一项
     */
    public static void alertDialogBottom(Activity activity, String item1, String item2, View.OnClickListener onItem1, View.OnClickListener onItem2) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Rows are stacked in order: item1, then item2 if it is non-null, then a fixed cancel row
        // with no listener.
        addBottomItem(dialog, layout, item1, onItem1);
        if (item2 != null) {
            addBottomItem(dialog, layout, item2, onItem2);
        }
        addBottomItem(dialog, layout, "取消", null);
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private static void addBottomItem(Dialog dialog, LinearLayout layout, String text, View.OnClickListener listener) {
        TextView item = new TextView(dialog.getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // 40 is in raw pixels, not dp, so the rows look taller or shorter depending on screen
        // density.
        item.setPadding(0, 40, 0, 40);
        // Each row dismisses the dialog first and then calls its listener if one exists, so the
        // cancel row only closes.
        item.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        layout.addView(item, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 用户协议与隐私政策，同意后继续，不同意退出
     */
    public void showPrivacyAgreementAlertDialog(View.OnClickListener onAgree) {
        // Not cancelable, so the user must choose; refusing finishes the activity.
        AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用！请您仔细阅读《用户协议》与《隐私政策》，我们将严格按照其中的约定收集和使用您的信息，以便为您提供服务。同意后即可开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", null)
                .setNegativeButton("不同意", (d, which) -> mActivity.finish())
                .show();
        // Setting this listener after show replaces the dialog's default button handling. The code
        // dismisses explicitly and then calls onAgree, so onAgree must not be null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            onAgree.onClick(v);
        });
    }

    public void showCustomerServiceAlertDialog() {
        // Uses the three-argument static overload, so back or an outside touch can also close this
        // tip.
        showTipDialog(mActivity, "如有疑问，请在工作日 9:00-18:00 通过“意见反馈”联系客服，我们会尽快回复您", "知道了");
    }

    public void showSendSuccessAlertDialog(String title, String msg, View.OnClickListener onOk) {
        AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle(title).setMessage(msg)
                .setCancelable(false).setPositiveButton("确定", null).show();
        // Same pattern as the agreement dialog: dismiss, then call onOk, which must not be null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            onOk.onClick(v);
        });
    }
}

package com.dordavia.slbnew.util;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时，每个周期回调剩余秒数，到 0 时回调 onTimeOut；回调都在主线程
 */
public class CodeTimerTaskUtil {

    private Activity mActivity;
    private Timer mTimer;
    private int mCurrentSecond;
    private long mPeriod;
    private OnTimeChangeListerner mListener;

    public CodeTimerTaskUtil(Activity activity) {
        mActivity = activity;
    }

    public void setOnTimeChangeListerner(int totalSeconds, long period, OnTimeChangeListerner listener) {
        mCurrentSecond = totalSeconds;
        mPeriod = period;
        mListener = listener;
    }

    public void startTime() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mCurrentSecond--;
                final int second = mCurrentSecond;
                if (second <= 0) {
                    mTimer.cancel();
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (second > 0) {
                            mListener.onFormatStringTimeChange(second);
                        } else {
                            mListener.onTimeOut();
                        }
                    }
                });
            }
        }, mPeriod, mPeriod);
    }

    public interface OnTimeChangeListerner {
        void onFormatStringTimeChange(int currentScend);

        void onTimeOut();
    }
}

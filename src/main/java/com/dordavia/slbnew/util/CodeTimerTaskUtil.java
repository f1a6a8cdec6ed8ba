/*
 * Countdown run on the activity's main looper. setOnTimeChangeListerner must be called before
 * startTime to set the count, the period in milliseconds and the listener.
 */
package com.dordavia.slbnew.util;

import android.app.Activity;
import android.os.Handler;

/**
 * 倒计时，每个周期回调剩余秒数，到 0 时回调 onTimeOut；回调都在主线程
 */
public class CodeTimerTaskUtil {

    private Handler mHandler;
    private int mCurrentSecond;
    private long mPeriod;
    private OnTimeChangeListerner mListener;

    public CodeTimerTaskUtil(Activity activity) {
        mHandler = new Handler(activity.getMainLooper());
    }

    public void setOnTimeChangeListerner(int totalSeconds, long period, OnTimeChangeListerner listener) {
        mCurrentSecond = totalSeconds;
        mPeriod = period;
        mListener = listener;
    }

    public void startTime() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first tick fires one period after start and decrements first. With
                // totalSeconds 60 the listener sees 59 down to 1 and then onTimeOut; a total of 1
                // or less times out on the first tick.
                mCurrentSecond--;
                if (mCurrentSecond > 0) {
                    mListener.onFormatStringTimeChange(mCurrentSecond);
                    mHandler.postDelayed(this, mPeriod);
                } else {
                    mListener.onTimeOut();
                }
            }
        }, mPeriod);
    }

    public interface OnTimeChangeListerner {
        void onFormatStringTimeChange(int currentScend);

        void onTimeOut();
    }
}

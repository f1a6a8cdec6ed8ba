/*
 * Adapts the Observable from HttpClient.post to simple callbacks. onNext splits a reply into
 * success or failure by its code, and onError turns transport errors into a failure with a fixed
 * message. Subclasses implement processResponseOkData and read data, response or getEntity there.
 */
package com.dordavia.slbnew.http;

import android.os.Handler;
import android.os.Looper;

import com.dordavia.slbnew.http.entity.ResponseBaseData;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求的回调：onStart -> processResponseOkData 或 onFailure -> onComplete，都在主线程
 */
public abstract class ResponseHandler<T> implements Observer<ResponseBaseData> {
    private static final String TAG = "ResponseHandler";

    /**
     * 返回数据data的json文本，没有数据时为null
     */
    protected String data;
    protected ResponseBaseData response;
    /**
     * HttpClient.sendPost sets this before the request starts.
     */
    boolean isShowErrorToast = true;

    public abstract void processResponseOkData();

    public void onStart() {
    }

    public void onFailure(String errorMsg) {
        LogUtil.e(TAG, "onFailure:" + errorMsg);
        if (isShowErrorToast) {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Returns null when the reply had no data; otherwise it parses the stored JSON text again on
     * every call.
     */
    public <E> E getEntity(TypeToken<E> typeToken) {
        if (data == null) {
            return null;
        }
        return new Gson().fromJson(data, typeToken.getType());
    }

    @Override
    public void onSubscribe(Disposable d) {
        // onStart must run on the main thread, so if subscription happens on another thread it is
        // posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onStart();
        } else {
            new Handler(Looper.getMainLooper()).post(this::onStart);
        }
    }

    @Override
    public void onNext(ResponseBaseData responseBaseData) {
        response = responseBaseData;
        JsonElement element = (JsonElement) responseBaseData.data;
        // A missing data field and a JSON null both become null, so callers only need to test one
        // value.
        data = element == null || element.isJsonNull() ? null : element.toString();
        if (responseBaseData.code == HttpClient.SUCCESS_CODE) {
            processResponseOkData();
        } else {
            onFailure(responseBaseData.errorDec);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(TAG, "onError:" + e);
        onFailure("网络异常，请检查网络后重试");
        // The Observer contract ends with onError alone, so onComplete is called here to give
        // subclasses one closing callback on both paths.
        onComplete();
    }
}

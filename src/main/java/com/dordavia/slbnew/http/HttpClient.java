/*
 * Builds each API call from an IAPIParams. It wraps the params in a RequestBaseParam envelope,
 * serializes it with Gson, posts it through a shared OkHttpClient on an io thread, and parses the
 * reply into ResponseBaseData whose data stays a raw JsonElement. Results reach an Observer,
 * normally a ResponseHandler, on the Android main thread. sendPost prepares that handler by
 * copying in this client's toast setting. Nothing is sent until post subscribes the observer at
 * its end.
 */
package com.dordavia.slbnew.http;

import android.content.Context;

import com.dordavia.slbnew.R;
import com.dordavia.slbnew.app.MyApplication;
import com.dordavia.slbnew.common.BaseHttp;
import com.dordavia.slbnew.http.entity.ResponseBaseData;
import com.dordavia.slbnew.http.param.IAPIParams;
import com.dordavia.slbnew.http.param.RequestBaseParam;
import com.dordavia.slbnew.util.DeviceUtil;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：POST 到 服务器地址+交易码，请求体为RequestBaseParam的json；带文件时json放在表单字段param中
 */
public class HttpClient implements BaseHttp {
    private static final String TAG = "HttpClient";
    /**
     * ResponseHandler.onNext compares the reply code against this value; any other code goes to
     * onFailure.
     */
    public static final int SUCCESS_CODE = 200;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Keeps data as a JsonElement so one parse works for every endpoint. ResponseHandler turns it
     * back into text, and getEntity parses it into the caller's type.
     */
    private static final Type RESPONSE_TYPE = new TypeToken<ResponseBaseData<JsonElement>>() {
    }.getType();
    /**
     * One client is shared by every HttpClient, so OkHttp pools connections across calls.
     * Connecting gives up after 15 seconds and reading after 30.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static HttpClient httpClient;

    /**
     * 请求失败时是否提示错误信息
     */
    private final boolean isShowErrorToast;

    public HttpClient() {
        this(true);
    }

    public HttpClient(boolean isShowErrorToast) {
        this.isShowErrorToast = isShowErrorToast;
    }

    /**
     * Lazily creates one shared instance with error toasts on; instances made with the
     * constructors are separate from it.
     */
    public static HttpClient getInstance() {
        if (httpClient == null) {
            httpClient = new HttpClient();
        }
        return httpClient;
    }

    public void sendPost(IAPIParams param, ResponseHandler responseHandler) {
        sendPost(param, responseHandler, null);
    }

    public void sendPost(IAPIParams param, ResponseHandler responseHandler, List<MultipartBody.Part> partList) {
        // A null handler is replaced by one that ignores success, so the request is still sent and
        // failures are still logged and, if enabled, shown as a toast.
        if (responseHandler == null) {
            responseHandler = new ResponseHandler() {
                @Override
                public void processResponseOkData() {
                }
            };
        }
        // Overwrites the handler's own value, so this client's setting decides whether onFailure
        // shows a toast.
        responseHandler.isShowErrorToast = isShowErrorToast;
        post(param, responseHandler, partList);
    }

    @Override
    public void post(IAPIParams iapiParams, Observer<? super ResponseBaseData> observer, List<MultipartBody.Part> partList) {
        Gson gson = new Gson();
        String json = gson.toJson(getRequestBaseParam(iapiParams));
        RequestBody body;
        if (partList == null) {
            body = RequestBody.create(JSON, json);
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("param", json);
            for (MultipartBody.Part part : partList) {
                builder.addPart(part);
            }
            body = builder.build();
        }
        String url = UrlUtil.MAIN_SERVER_ADDR + iapiParams.getTranCode();
        LogUtil.e(TAG, "request:" + url + " " + json);
        final Request request = new Request.Builder().url(url).post(body).build();
        // fromCallable defers the blocking execute until subscription, subscribeOn moves it onto
        // an io thread, and observeOn returns the result to the main thread. An IOException, a
        // parse failure, or a null parse result such as an empty body reaches the observer's
        // onError.
        Observable.fromCallable(() -> {
            // try-with-resources closes the response even when reading or parsing throws, which
            // releases the connection.
            try (Response response = okHttpClient.newCall(request).execute()) {
                String result = response.body().string();
                LogUtil.e(TAG, "response:" + result);
                return (ResponseBaseData) gson.fromJson(result, RESPONSE_TYPE);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private RequestBaseParam<IAPIParams> getRequestBaseParam(IAPIParams param) {
        Context context = MyApplication.getInstance();
        RequestBaseParam<IAPIParams> baseParam = new RequestBaseParam<>();
        // A new random id and the current time are stamped on every call, so two calls with
        // identical params still differ.
        baseParam.requestNo = UUID.randomUUID().toString();
        baseParam.requestTimestamp = System.currentTimeMillis();
        baseParam.userId = UserUtil.getUserId();
        baseParam.token = UserUtil.getToken();
        baseParam.deviceInfo = DeviceUtil.getDeviceInfo(context);
        baseParam.channel = context.getString(R.string.app_channel);
        baseParam.appStore = UrlUtil.getAppStringMetaData(context, UrlUtil.UMENG_CHANNEL);
        baseParam.requestData = param;
        return baseParam;
    }
}

/*
 * Hosts a JsBridge web page inside a pull-to-refresh container and exposes native features to the
 * page's JavaScript through named handlers. BaseFragment calls initView, which casts the binding,
 * sets up the SwipeRefreshLayout and configures the BridgeWebView. It then calls initData, which
 * has the subclass load its URL through loadUrl and registers the handlers. A pull to refresh runs
 * initData again, repeating both steps. A callback the page stores through setPageVisibleListener
 * is invoked each time the fragment becomes visible to the user.
 */
package com.dordavia.slbnew.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.bmob.v3.helper.GsonUtil;

import com.duoyou.task.openapi.DyAdApi;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.AppForH5Info;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.databinding.FragmentH5BaseBinding;
import com.dordavia.slbnew.ui.activity.MainActivity;
import com.dordavia.slbnew.ui.activity.user.LoginActivity;
import com.dordavia.slbnew.util.ActivityUtil;
import com.dordavia.slbnew.util.ApkUtil;
import com.dordavia.slbnew.util.ChooseAlertDialogUtil;
import com.dordavia.slbnew.util.DeviceUtil;
import com.dordavia.slbnew.util.InitSDKUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.ListUtil;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.MyWebViewClient;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UserUtil;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class H5BaseFragment extends BaseFragment{

    /**
     * Public so subclasses can drive the spinner; the page itself can enable or disable pulling
     * through setWebViewRefreshEnabled and disableWebViewRefresh.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    private FragmentH5BaseBinding binding;

    public BridgeWebView bridgeWebView;
    /**
     * Bridge callback saved by the page's setPageVisibleListener call; null until the page makes
     * that call, and replaced by each later call.
     */
    private CallBackFunction pageVisibleListener;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_h5_base;
    }
    @Override
    protected void initData() {
        // loadUrl runs before the handlers are registered, and both run again on every pull to
        // refresh.
        loadUrl();
        initJSRegister();
    }

    public abstract void loadUrl();

    @Override
    protected void initView() {
        // The base class inflated R.layout.fragment_h5_base, so the binding is that layout's
        // generated FragmentH5BaseBinding.
        binding = (FragmentH5BaseBinding) dataBinding;

        swipeRefreshLayout = binding.sr1;
        swipeRefreshLayout.setColorSchemeResources(R.color.app_main_color,R.color.app_main_color);
        // The spinner starts on here and is turned off in onPageFinished of the client set in
        // initWebView.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // initWebView reads binding and swipeRefreshLayout, so it must run after both are set
        // above.
        initWebView();
    }
    /**
     * Each handler is reached by the name the page calls; data is the page's payload string and
     * function sends a reply, so handlers that never call function leave the page without an
     * answer.
     */
    private void initJSRegister() {

        bridgeWebView.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.e(TAG, "js返回：" + data);
                // User JSON is returned only when logged in and H5BaseActivity.isAppH5Page accepts
                // the current page; a logged-in user on any other page gets no reply, and a
                // logged-out user is sent to LoginActivity with no reply.
                if(UserUtil.isLoginEd()) {
                    if(H5BaseActivity.isAppH5Page(bridgeWebView)) {
                        function.onCallBack(new Gson().toJson(UserUtil.getUser()));
                    }
                }else{
                    IntentUtils.showActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        /**
         * js调用本地toast
         */
        bridgeWebView.registerHandler("toast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ToastUtil.showToast(data);
            }
        });
        /**
         * js调用本地弹窗
         */
        bridgeWebView.registerHandler("dialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload is read into H5BaseActivity.DialogParam and nothing is shown if that
                // yields null. Type 2 shows a two-button dialog, any other type a single button.
                // Empty labels fall back to 确定 and 取消, e.g. {"type":2,"message":"m"} gets both
                // defaults.
                H5BaseActivity.DialogParam dialogParam = (H5BaseActivity.DialogParam) GsonUtil.toObject(data, H5BaseActivity.DialogParam.class);
                if(dialogParam != null){
                    String confirm = TextUtils.isEmpty(dialogParam.confirm)?"确定":dialogParam.confirm;
                    if(dialogParam.type == 2){
                        String cancel = TextUtils.isEmpty(dialogParam.cancel)?"取消":dialogParam.cancel;
                        ChooseAlertDialogUtil.showTipDialog(getActivity(),dialogParam.message,confirm,cancel,null);
                    }else {
                        ChooseAlertDialogUtil.showTipDialog(getActivity(),dialogParam.message,confirm);
                    }
                }
            }
        });
        /**
         * js调用本地启动新的webview
         */
        bridgeWebView.registerHandler("openWebView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                IntentUtils.showH5Activity(getContext(), data);
            }
        });

        /**
         * js调用本地  获取app信息
         */
        bridgeWebView.registerHandler("getApkVersion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // versionName and processName are concatenated with an empty string, so a null
                // from ApkUtil is sent as the text "null".
                Map<String, Object> map = new HashMap<>();
                map.put("versionCode", ApkUtil.getVersionCode(getContext()));
                map.put("versionName", ""+ApkUtil.getVersionName(getContext()));
                map.put("channel", ResourcesUtil.getString(R.string.app_channel));
                map.put("processName", ""+ApkUtil.getMyProcessName());
                function.onCallBack(GsonUtil.toJson(map));
            }
        });

        /**
         * js调用本地控制是否允许webview下拉刷新
         */
        bridgeWebView.registerHandler("setWebViewRefreshEnabled", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the exact string "1" enables pulling; anything else, including null,
                // disables it.
                if("1".equals(data)) {
                    swipeRefreshLayout.setEnabled(true);
                }else{
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        /**
         * js调用本地将一个 webViewactivity 保存进内存
         */
        bridgeWebView.registerHandler("putWebViewActivity", new BridgeHandler() {
            @Override
            public void handler(String activityUrl, CallBackFunction function) {
                // Stores this fragment in ActivityUtil under the string the page passes;
                // refreshWebViewActivity and closeWebViewActivity below hand their strings to the
                // same ActivityUtil instance.
                ActivityUtil.getInstance().putWebViewActivity(activityUrl,H5BaseFragment.this);
            }
        });
        /**
         * js调用本地 刷新 webview
         */
        bridgeWebView.registerHandler("refreshWebViewActivity", new BridgeHandler() {
            @Override
            public void handler(String activityUrl, CallBackFunction function) {
                ActivityUtil.getInstance().refreshWebView(activityUrl);
            }
        });
        /**
         * js调用本地 关闭 webviewactivity
         */
        bridgeWebView.registerHandler("closeWebViewActivity", new BridgeHandler() {
            @Override
            public void handler(String activityUrl, CallBackFunction function) {
                // Split on commas, so "a,b" gives two entries; a string of only commas splits to
                // an empty array and the call is skipped, while "" splits to one empty string and
                // is passed on.
                List<String> list = Arrays.asList(activityUrl.split(","));
                if(!ListUtil.isEmpty(list)) {
                    ActivityUtil.getInstance().closeWebViewActivity(list);
                }
            }
        });
        /**
         *  更新本地user持久化数据
         */
        bridgeWebView.registerHandler("updateLocalUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Copies only the non-empty WeChat and Alipay fields from the page's JSON onto the
                // stored user and saves it; empty or absent fields keep their stored values, and
                // nothing happens if either user is null.
                User userTmp = (User) GsonUtil.toObject(data, User.class);
                User user = UserUtil.getUser();
                if(userTmp == null || user == null) {
                    return;
                }

                if(!TextUtils.isEmpty(userTmp.getWeixinId())) {
                    user.setWeixinId(userTmp.getWeixinId());
                }
                if(!TextUtils.isEmpty(userTmp.getWeixinNickname())) {
                    user.setWeixinNickname(userTmp.getWeixinNickname());
                }
                if(!TextUtils.isEmpty(userTmp.getRealName())) {
                    user.setRealName(userTmp.getRealName());
                }
                if(!TextUtils.isEmpty(userTmp.getAlipayId())) {
                    user.setAlipayId(userTmp.getAlipayId());
                }
                if(!TextUtils.isEmpty(userTmp.getAlipayNickname())) {
                    user.setAlipayNickname(userTmp.getAlipayNickname());
                }
                UserUtil.saveUserToLocal(user);
            }
        });

        /**
         * H5调用获取App基本信息
         */
        bridgeWebView.registerHandler("getAppBaseInfo", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                final AppForH5Info appForH5Info = new AppForH5Info();
                appForH5Info.deviceInfo = DeviceUtil.getDeviceInfo(getActivity());
                appForH5Info.channel = ResourcesUtil.getString(R.string.app_channel);
                // Token and user id are added only for a logged-in user on a page isAppH5Page
                // accepts; otherwise only device info and channel are sent.
                if(UserUtil.isLoginEd() && H5BaseActivity.isAppH5Page(bridgeWebView)) {
                    appForH5Info.token = UserUtil.getToken();
                    appForH5Info.userId = UserUtil.getUserId();
                }
                // getActivity() is null once the fragment is detached, so this reply needs an
                // attached fragment.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        function.onCallBack(new Gson().toJson(appForH5Info));
                    }
                });
            }
        });

        /**
         * 禁止刷新webview
         */
        bridgeWebView.registerHandler("disableWebViewRefresh", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Takes no argument; pulling comes back only through setWebViewRefreshEnabled with
                // "1".
                swipeRefreshLayout.setEnabled(false);
            }
        });

        bridgeWebView.registerHandler("gotoGamePlayPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(UserUtil.isLoginEd()) {
                    // The user id is converted to a string for DyAdApi; logged-out users are sent
                    // to LoginActivity instead.
                    DyAdApi.getDyAdApi().jumpAdList(getActivity(), ""+UserUtil.getUserId(), 0);
                }else{
                    IntentUtils.showActivity(getActivity(), LoginActivity.class);
                }
            }
        });

        // Assumes the host activity is MainActivity, so the cast fails under any other host; it
        // switches the main page's tabs to index 1.
        bridgeWebView.registerHandler("gotoDoTaskPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ((MainActivity)getActivity()).binding.tfxMainPage.changeShowIndex(1);
            }
        });

        bridgeWebView.registerHandler("gotoADInspireVideoPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ToastUtil.showToast("暂未开放");
            }
        });
        bridgeWebView.registerHandler("gotoNovelPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        bridgeWebView.registerHandler("gotoNovelADSuyiPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
               ToastUtil.showToast("暂未开放");
            }
        });
        bridgeWebView.registerHandler("setPageVisibleListener", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the latest function is kept; onVisibleToUser calls it with an empty string
                // whenever the fragment becomes visible.
                pageVisibleListener = function;
            }
        });

        bridgeWebView.registerHandler("gotoLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                IntentUtils.showActivity(getActivity(), LoginActivity.class);
            }
        });

        bridgeWebView.registerHandler("gotoSimpleTaskPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (UserUtil.isLoginEd()) {
                    InitSDKUtil.startSimpleTaskSDK(getActivity());
                } else {
                    IntentUtils.showActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        bridgeWebView.registerHandler("gotoJXWSDKGamePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (UserUtil.isLoginEd()) {
                    InitSDKUtil.startJXWGameSDK(getActivity());
                } else {
                    IntentUtils.showActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        bridgeWebView.registerHandler("openUrlByBrowser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                IntentUtils.openUrlByBrowser(getActivity(),data);
            }
        });

    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        LogUtil.e(TAG,"H5BaseFragment onVisibleToUser");
        // Nothing happens if the page never registered a visibility callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(pageVisibleListener != null) {
                    pageVisibleListener.onCallBack("");
                }
            }
        });
    }

    private void initWebView(){
        bridgeWebView = binding.webView;
        // JavaScript must be on for the page to reach the bridge handlers.
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.setWebViewClient(new MyWebViewClient(bridgeWebView));
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy even if expired, going to the network
        // only when no cache exists.
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        bridgeWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上https页面不加载http资源（Mixed Content 混合内容）
            bridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // DOM storage and database APIs are enabled for pages that use localStorage or Web SQL.
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setDatabaseEnabled(true);

        bridgeWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                // The page's alert becomes a native tip dialog; result.cancel() releases
                // JavaScript at once instead of waiting for the dialog, and returning true stops
                // the WebView from showing its own alert.
                ChooseAlertDialogUtil.showTipDialog(getActivity(),message, "确定");
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("说明").setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setNeutralButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //点击取消，JS调用confirm后的返回为false
                                result.cancel();
                            }
                        });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });

                //禁止响应按back键的事件
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Every key, not only back, is logged and consumed, so the page's
                        // confirm() resolves only through one of the two buttons.
                        Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
                        return true;
                    }
                });
                builder.create().show();
                return true;
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView){
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Ends the spinner started in initView and by each pull to refresh.
                swipeRefreshLayout.setRefreshing(false);
            }
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                LogUtil.e(TAG,"onPageStarted:"+url);
            }
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
        });

        // Reports the web view as able to scroll up whenever it is below the top, so a pull starts
        // a refresh only at scrollY 0; at scrollY 120 the drag scrolls the page instead.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                if(bridgeWebView == null){
                    return false;
                }else{
                    if (bridgeWebView.getScrollY() > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        });
    }
}

/*
 * Hosts a web page in a BridgeWebView inside a pull-to-refresh layout and exposes native app
 * features to that page through named JS bridge handlers. initView builds the title bar, the
 * refresh layout and the WebView, and initData has the subclass load its URL and then registers
 * every handler. Handlers that need a later answer store their CallBackFunction in a field
 * (payment, image upload, page file chooser, right button), and onActivityResult or the button
 * click completes it. User token, id and profile are handed to the page only when isAppH5Page
 * finds it on the same origin as the app's main H5 URL.
 */
package com.dordavia.slbnew.common;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import cn.bmob.v3.helper.GsonUtil;

import com.duoyou.task.openapi.DyAdApi;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.AppForH5Info;
import com.dordavia.slbnew.bean.AuthorizeType;
import com.dordavia.slbnew.bean.H5RightButton;
import com.dordavia.slbnew.bean.MultShareParam;
import com.dordavia.slbnew.bean.ThirdAuthResult;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.entity.PayInfoResult;
import com.dordavia.slbnew.http.param.OrderParam;
import com.dordavia.slbnew.http.param.ReportParam;
import com.dordavia.slbnew.http.param.RequestBaseParam;
import com.dordavia.slbnew.presenter.other.impl.ThirdPlatformAuthorizePresenterImpl;
import com.dordavia.slbnew.presenter.upload.impl.UploadFilePresenterImpl;
import com.dordavia.slbnew.ui.activity.pay.CheckoutActivity;
import com.dordavia.slbnew.ui.activity.user.IdCardOCRVerifyActivity;
import com.dordavia.slbnew.ui.activity.user.LoginActivity;
import com.dordavia.slbnew.ui.activity.user.ReportActivity;
import com.dordavia.slbnew.ui.view.other.IThirdPlatformAuthorizeView;
import com.dordavia.slbnew.ui.view.other.IUploadFileView;
import com.dordavia.slbnew.util.ActivityUtil;
import com.dordavia.slbnew.util.ApkUtil;
import com.dordavia.slbnew.util.BitMapUtil;
import com.dordavia.slbnew.util.ChooseAlertDialogUtil;
import com.dordavia.slbnew.util.DeviceUtil;
import com.dordavia.slbnew.util.DialogUtil;
import com.dordavia.slbnew.util.FileUtil;
import com.dordavia.slbnew.util.FormatUtil;
import com.dordavia.slbnew.util.InitSDKUtil;
import com.dordavia.slbnew.util.IntentUtils;
import com.dordavia.slbnew.util.JsonUtil;
import com.dordavia.slbnew.util.ListUtil;
import com.dordavia.slbnew.util.LogUtil;
import com.dordavia.slbnew.util.MyWebViewClient;
import com.dordavia.slbnew.util.ResourcesUtil;
import com.dordavia.slbnew.util.ShareUtil;
import com.dordavia.slbnew.util.ToastUtil;
import com.dordavia.slbnew.util.UrlUtil;
import com.dordavia.slbnew.util.UserUtil;

import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses only supply loadUrl. bridgeWebView is assigned in initWebView, so loadUrl and the
 * handler registration in initData depend on initView having already run.
 */
public abstract class H5BaseActivity extends BaseActivity {

    private static final String TAG = H5BaseActivity.class.getSimpleName();

    /**
     * Passed to CheckoutActivity so onActivityResult can tell its result apart from the image
     * codes 0 and 102.
     */
    private static final int REQUEST_CODE_GOTO_CHECKOUT = 2;

    private HttpClient mHttpClient;
    public BridgeWebView bridgeWebView;
    public SwipeRefreshLayout swipeRefreshLayout;
    private H5RightButton mH5RightButton;
    //支付结果回调
    private CallBackFunction mPayCallBackFunction;
    /**
     * 图片上传能选择的最多的图片数量
     **/
    private int mAlbumMaxSelectableCount = 9;
    //文件图片上传回调
    private CallBackFunction mUploadFileFunction = null;
    /**
     * 选择图片上传的请求码
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE_UPLOAD = 0;

    // 5.0以下的文件回调
    private ValueCallback<Uri> mUploadMessage;
    // 5.0以上的文件回调
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Only read in the failure paths of onActivityResult, where it is given null and cleared.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Request code shared by the page's file chooser and onActivityResultAboveL, which ignores any
     * other code.
     */
    private final static int REQUEST_FILE_CHOOSER_CODE = 102;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_h5_base;
    }

    /**
     * Intent extra keys; when the H5TITLE extra is empty, the page's own title is shown instead.
     */
    public static String H5TITLE = "H5TITLE";
    public static String H5URL = "H5URL";
    //标题是否隐藏，android 端可以控制
    public static String IS_SHOW_ANDROID_HEAD = "IS_SHOW_ANDROID_HEAD";

    /**
     * Also invoked by the pull-to-refresh listener, so each refresh reloads the URL and registers
     * every bridge handler again.
     */
    @Override
    protected void initData() {
        loadUrl();
        initJSRegister();
    }

    /**
     * 跳转到上一个页面
     */
    private void JumpToPrePage() {
        // Walks back through the WebView history first; the activity only finishes once there is
        // no earlier page, for both the title-bar back image and the hardware back key.
        if (bridgeWebView != null && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            if (null != bridgeWebView) {
                // The field is set to null after destroy so that onDestroy does not destroy the
                // same WebView twice.
                bridgeWebView.destroy();
                bridgeWebView = null;
            }
            finish();
        }
    }

    //在子类中实现
    public abstract void loadUrl();

    @Override
    protected void initView() {
        setLeftImage(R.drawable.back_normal);

        //修改左击事件
        getIv_base_leftimage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpToPrePage();
            }
        });


        //下拉刷新
        swipeRefreshLayout = findViewById(R.id.sr1);
        /*
         * 设置下拉刷新进度条旋转的动画颜色
         * 在 4.4 之前，一直是旋转的白色圆点。4.4 之后的版本，是旋转的 4 个颜色的小圆点。
         * 如果不设置 setColorSchemeColors() 方法的话，系统会选择布局中的任一种 4 种颜色作为演示，
         * 参考 android.R.color.holo_xxx 色值
         */
        swipeRefreshLayout.setColorSchemeResources(R.color.app_main_color, R.color.app_main_color);
        // 初始的时候进行下刷新
        swipeRefreshLayout.setRefreshing(true);
        // Pulling down reruns initData; the spinner is switched off again in onPageFinished.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i(TAG, "onRefresh");
                initData();
            }
        });
        //解决webview下拉刷新滑动事件
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // Lets the pull gesture start a refresh only when the page is scrolled to its top,
                // e.g. getScrollY() of 240 means the swipe scrolls the page instead; the null
                // check covers the time before initWebView and after JumpToPrePage.
                return bridgeWebView != null && bridgeWebView.getScrollY() > 0;
            }

        });

        //右按钮点击事件
        H5RightButtonOnClickListener h5RightButtonOnClickListener = new H5RightButtonOnClickListener();
        // One listener serves both the image and the text form of the right button, since
        // showRightButton may show either.
        getIv_base_rightimage().setOnClickListener(h5RightButtonOnClickListener);
        getTv_base_rightText().setOnClickListener(h5RightButtonOnClickListener);

        // Runs last, so bridgeWebView stays null while the listeners above are being attached.
        initWebView();
    }

    /**
     * 右边按钮的监听事件对象
     */
    class H5RightButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reads mH5RightButton as last set by the showRightButton handler; a click before that
            // handler has run finds the field null.
            switch (H5RightButton.RightType.getRightImageType(mH5RightButton.rightType)) {
                case Share:
                    // The button's data map is converted into share fields; if the conversion
                    // gives null, nothing is shared.
                    MultShareParam multShareParam = JsonUtil.mapToObj(mH5RightButton.data, MultShareParam.class);
                    if (multShareParam != null) {
                        ShareUtil.share(H5BaseActivity.this, multShareParam.title, multShareParam.content,
                                multShareParam.imageUrl, multShareParam.url, null);
                    }
                    break;
                case Report:
                    Bundle bundle = new Bundle();
                    // A non-empty thirdId makes this a task report; otherwise the report targets
                    // otherUserId as a user report.
                    if (!TextUtils.isEmpty(mH5RightButton.thirdId)) {
                        bundle.putString(ReportActivity.EXTRA_THIRDID, mH5RightButton.thirdId);
                        bundle.putInt(ReportActivity.EXTRA_REPORT_TYPE, ReportParam.ReportType.TaskReport.value);
                    } else {
                        bundle.putString(ReportActivity.EXTRA_USERID, mH5RightButton.otherUserId);
                        bundle.putInt(ReportActivity.EXTRA_REPORT_TYPE, ReportParam.ReportType.UserReport.value);
                    }
                    IntentUtils.showActivity(H5BaseActivity.this, ReportActivity.class, bundle);
                    break;
                case Kefu:
                    new ChooseAlertDialogUtil(H5BaseActivity.this).showCustomerServiceAlertDialog();
                    break;
                case Default:
                    // For the Default type the page's own callback from showRightButton is
                    // answered with an empty string.
                    mH5RightButton.callBackFunction.onCallBack("");
                    break;
            }
            //需要跳转的URL
            if (!TextUtils.isEmpty(mH5RightButton.jumpUrl) && mH5RightButton.jumpUrl.startsWith("http")) {
                IntentUtils.showH5Activity(H5BaseActivity.this, mH5RightButton.jumpUrl);
            }
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        bridgeWebView = findViewById(R.id.webView);

        // 是否启用 JavaScript
        bridgeWebView.getSettings().setJavaScriptEnabled(true);

        bridgeWebView.setWebViewClient(new MyWebViewClient(bridgeWebView));

        //设置Webview的缓存(节省流量)
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //允许加载网络图片
        bridgeWebView.getSettings().setBlockNetworkImage(false);

        // https页面不加载http资源(混合内容)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Android 5.0 and above an https page may not load any http sub-resources.
            bridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setDatabaseEnabled(true);
        // The database path only has to be set before KitKat; later WebView versions manage the
        // location themselves.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            bridgeWebView.getSettings()
                    .setDatabasePath(getCacheDir() + "/" + bridgeWebView.getContext().getPackageName() + "/databases/");
        }

        // Final so the chrome client below can read it and decide whether the page title may
        // replace it.
        final String h5Title = getIntent().getStringExtra(H5TITLE);
        //设置标题
        setCenterText(h5Title);
        //设置web页面的alert提示
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The JS alert is shown as a native tip dialog and its result is cancelled at
                // once, so the page's alert() returns without waiting for the user.
                ChooseAlertDialogUtil.showTipDialog(H5BaseActivity.this, message, "确定");
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder localBuilder =
                        new AlertDialog.Builder(view.getContext());
                // "确定" confirms and "取消" or any cancel of the dialog cancels, so the pending JS
                // confirm() receives exactly one answer.
                localBuilder.setTitle("说明").setMessage(message)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                        result.confirm();
                                    }
                                }).setNeutralButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });

                // Returning true consumes every key, including back, so the confirm dialog only
                // closes through its buttons.
                localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
                        return true;
                    }
                });
                localBuilder.create().show();
                return true;
            }

            //获取web页面的title标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The web page title is used only when the intent gave no title, so an explicit
                // H5TITLE always wins.
                if (TextUtils.isEmpty(h5Title) && !TextUtils.isEmpty(title)) {
                    setCenterText(title);
                }
            }

            @TargetApi(21)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult receives REQUEST_FILE_CHOOSER_CODE
                // and hands the chosen URIs back to the page.
                uploadMessageAboveL = filePathCallback;
                FileUtil.openImageChooserActivity(H5BaseActivity.this, REQUEST_FILE_CHOOSER_CODE);
                return true;
            }
        });

        /**
         * 监听网页从加载开始到结束
         */

        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends the spinner that initView turned on and that each pull-to-refresh turns on
                // again.
                super.onPageFinished(view, url);
                //webview页面加载完成， 可以结束刷新
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.e(TAG, "onPageStarted:" + url);
                //隐去导航头部
                if (url.contains("title=true")) {
                    setHeadViewDisable();
                } else {
                    setHeadViewEnable();
                }
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Passes every request through to the bridge client unchanged.
                return super.shouldInterceptRequest(view, request);
            }
        });


        //监听webview的长按事件，长按弹出相关选项
        bridgeWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = bridgeWebView.getHitTestResult();
                // Only long presses on an image or an image inside a link offer saving; getExtra
                // then holds the image URL.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    //弹出保存图片的对话框
                    ChooseAlertDialogUtil.alertDialogBottom(H5BaseActivity.this, "保存图片", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String picUrl = hitTestResult.getExtra();
                            LogUtil.e(TAG, "picUrl:" + picUrl);
                            // The image is downloaded on a new thread because network access is
                            // not allowed on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    BitMapUtil.saveUrlImageToGallery(picUrl);
                                }
                            }).start();
                        }
                    }, null);
                    return true;
                }
                // Returning false for other hit types lets the WebView run its default long-press
                // handling.
                return false;
            }
        });


    }

    /**
     * JS与Android交互注册方法
     **/
    private void initJSRegister() {


        //JS测试Android
        bridgeWebView.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Shows whatever the page sent in a toast and always replies with the same fixed
                // text.
                Toast.makeText(H5BaseActivity.this, "js返回：" + data, Toast.LENGTH_LONG).show();
                callBackFunction.onCallBack("登录成功");
            }
        });

        //APP获取用户登录情况
        bridgeWebView.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                //js发起登录注册,app定义返回的内容
                LogUtil.e(TAG, "js返回：" + data);
                // A logged-in user's data is sent only to app-origin pages; for other pages, and
                // when the user is not logged in and the login screen opens, the page gets no
                // reply.
                if (UserUtil.isLoginEd()) {
                    if (isAppH5Page(bridgeWebView)) {
                        callBackFunction.onCallBack(new Gson().toJson(UserUtil.getUser()));
                    }
                } else {
                    IntentUtils.showActivity(H5BaseActivity.this, LoginActivity.class);
                }
            }
        });

        //关闭当前的activity
        bridgeWebView.registerHandler("closeWebView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                LogUtil.e(TAG, "js返回：" + data);
                // Finishes the activity directly, with no step back through the WebView history.
                H5BaseActivity.this.finish();
            }
        });

        //H5获取支付回调方法,结果传递给H5
        bridgeWebView.registerHandler("gotoCheckout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Stores the page's callback for onActivityResult; a second checkout request
                // replaces the first one's callback.
                mPayCallBackFunction = callBackFunction;
                OrderParam orderParam = (OrderParam) GsonUtil.toObject(data, OrderParam.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_ORDER_PARAM", orderParam);
                IntentUtils.showActivityForResult(H5BaseActivity.this, CheckoutActivity.class, bundle, REQUEST_CODE_GOTO_CHECKOUT);
            }
        });

        //H5获取支付回调方法通过已经存在的serialNumber
        bridgeWebView.registerHandler("gotoCheckoutWithSerialNumber", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Same flow as gotoCheckout, but CheckoutActivity receives an existing payment
                // result under a different bundle key instead of a new order.
                mPayCallBackFunction = callBackFunction;
                PayInfoResult payInfoResult = (PayInfoResult) GsonUtil.toObject(data, PayInfoResult.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_SERIALNUMBER_RESULT", payInfoResult);
                IntentUtils.showActivityForResult(H5BaseActivity.this, CheckoutActivity.class, bundle, REQUEST_CODE_GOTO_CHECKOUT);
            }
        });

        //H5获取toast调用方法
        bridgeWebView.registerHandler("toast", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                ToastUtil.showToast(data);
            }
        });

        //H5触发dialog弹框
        bridgeWebView.registerHandler("dialog", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                DialogParam dialogParam = (DialogParam) GsonUtil.toObject(data, DialogParam.class);
                if (dialogParam != null) {
                    String dialogConfirmText;
                    String dialogCancelText;
                    if (TextUtils.isEmpty(dialogParam.confirm)) {
                        dialogConfirmText = "确定";
                    } else {
                        dialogConfirmText = dialogParam.confirm;
                    }

                    // Type 2 shows a two-button dialog; any other type, including 0 when the JSON
                    // has no type, shows a single confirm button.
                    if (dialogParam.type == 2) {
                        if (TextUtils.isEmpty(dialogParam.cancel)) {
                            dialogCancelText = "取消";
                        } else {
                            dialogCancelText = dialogParam.cancel;
                        }
                        ChooseAlertDialogUtil.showTipDialog(H5BaseActivity.this, dialogParam.message, dialogConfirmText, dialogCancelText, null);
                    } else {
                        ChooseAlertDialogUtil.showTipDialog(H5BaseActivity.this, dialogParam.message, dialogConfirmText);
                    }
                }
            }
        });

        //打开新的H5页面
        bridgeWebView.registerHandler("openWebView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // The bridge data is taken as the URL of the new H5 page.
                IntentUtils.showH5Activity(H5BaseActivity.this, data);
            }
        });

        //{versionCode=1, "versionName":"", "channel":"", "processName":""}
        bridgeWebView.registerHandler("getApkVersion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                Map<String, Object> map = new HashMap<>();
                // Version name and process name are concatenated with "" so a null becomes the
                // text "null" in the reply.
                map.put("versionCode", ApkUtil.getVersionCode(H5BaseActivity.this));
                map.put("versionName", ApkUtil.getVersionName(H5BaseActivity.this) + "");
                map.put("channel", ResourcesUtil.getString(R.string.app_channel));
                map.put("processName", ApkUtil.getMyProcessName() + "");

                callBackFunction.onCallBack(GsonUtil.toJson(map));
            }
        });

        //根据js传入的字符串开启关闭下拉刷新
        //data = 0, 关闭刷新;data = 1 打开刷新
        bridgeWebView.registerHandler("setWebViewRefreshEnabled", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Only the exact string "1" enables pull-to-refresh; "0", any other text or null
                // disables it.
                if ("1".equals(data)) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        //将H5活动页存在本地
        bridgeWebView.registerHandler("putWebViewActivity", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // Registers this activity under the page-given key so that later
                // refreshWebViewActivity or closeWebViewActivity calls can reach it.
                ActivityUtil.getInstance().putWebViewActivity(s, H5BaseActivity.this);
            }
        });

        //h5 刷新指定的webview页面
        bridgeWebView.registerHandler("refreshWebViewActivity", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                ActivityUtil.getInstance().refreshWebView(s);
            }
        });

        //h5 关闭WebView 列表
        bridgeWebView.registerHandler("closeWebViewActivity", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                // A comma list such as "a,b" becomes the keys ["a", "b"] of the activities to
                // close.
                List<String> list = Arrays.asList(s.split(","));
                if (!ListUtil.isEmpty(list)) {
                    ActivityUtil.getInstance().closeWebViewActivity(list);
                }
            }
        });

        //js返回参数为字符串，能显示的总的图片数量
        bridgeWebView.registerHandler("uploadImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // A numeric string such as "3" sets the picker limit, and it stays in force for
                // later calls; non-numeric data keeps the previous limit, 9 at first.
                if (FormatUtil.isNumeric(data)) {
                    mAlbumMaxSelectableCount = Integer.parseInt(data);
                }
                mUploadFileFunction = callBackFunction;
                BitMapUtil.openGallery(H5BaseActivity.this, mAlbumMaxSelectableCount, REQUEST_CODE_CHOOSE_IMAGE_UPLOAD);
            }
        });

        //获取第三平台绑定情况(微信状态)
        bridgeWebView.registerHandler("getWeiXinOpenId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Starts WeChat authorization and answers the page with the JSON result from
                // startAuthorizeThirdPlat.
                startAuthorizeThirdPlat(AuthorizeType.WeiXin, callBackFunction);
            }
        });

        //获取第三平台绑定情况(支付宝状态)
        bridgeWebView.registerHandler("getALiPayOpenId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                startAuthorizeThirdPlat(AuthorizeType.ALiPay, callBackFunction);
            }
        });

        //更新本地的user 信息
        bridgeWebView.registerHandler("updateLocalUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                User user = (User) GsonUtil.toObject(data, User.class);
                User localUser = UserUtil.getUser();
                // Only non-empty WeChat, real-name and Alipay fields from the page overwrite the
                // stored user; unparsable data or no stored user leaves local storage untouched.
                if (user == null || localUser == null) {
                    return;
                }
                if (!TextUtils.isEmpty(user.getWeixinId())) {
                    localUser.setWeixinId(user.getWeixinId());
                }
                if (!TextUtils.isEmpty(user.getWeixinNickname())) {
                    localUser.setWeixinNickname(user.getWeixinNickname());
                }
                if (!TextUtils.isEmpty(user.getRealName())) {
                    localUser.setRealName(user.getRealName());
                }
                if (!TextUtils.isEmpty(user.getAlipayId())) {
                    localUser.setAlipayId(user.getAlipayId());
                }
                if (!TextUtils.isEmpty(user.getAlipayNickname())) {
                    localUser.setAlipayNickname(user.getAlipayNickname());
                }
                UserUtil.saveUserToLocal(localUser);

            }
        });

        //H5 加密请求入口，目前只解析参数，不发起请求
        bridgeWebView.registerHandler("postEncrypt", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                new H5ResponseHandler(callBackFunction);
                GsonUtil.toObject(data, RequestBaseParam.class);
            }
        });

        //app基础信息
        bridgeWebView.registerHandler("getAppBaseInfo", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction function) {
                // Device info and channel are always sent; token and user id are added only when
                // the user is logged in and the page is on the app's origin.
                final AppForH5Info appForH5Info = new AppForH5Info();
                appForH5Info.deviceInfo = DeviceUtil.getDeviceInfo(H5BaseActivity.this);
                appForH5Info.channel = ResourcesUtil.getString(R.string.app_channel);
                if (UserUtil.isLoginEd() && isAppH5Page(bridgeWebView)) {
                    appForH5Info.token = UserUtil.getToken();
                    appForH5Info.userId = UserUtil.getUserId();
                }

                // The reply is posted to the UI thread before the page callback is invoked.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        function.onCallBack(new Gson().toJson(appForH5Info));
                    }
                });
            }
        });

        //H5页面设置标题按钮
        bridgeWebView.registerHandler("showRightButton", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Replaces any earlier button configuration, and the new callback is the one
                // answered by a Default-type click.
                mH5RightButton = (H5RightButton) GsonUtil.toObject(data, H5RightButton.class);
                mH5RightButton.callBackFunction = callBackFunction;

                //修改文字,图片为空时
                if (!TextUtils.isEmpty(mH5RightButton.text)) {
                    setRightText(mH5RightButton.text);
                } else if (!TextUtils.isEmpty(mH5RightButton.imageUrl)) {
                    setRightImage(mH5RightButton.imageUrl);
                } else {
                    setRightImage(R.drawable.icon_more_black);
                }

                // For Share, Report and Kefu, setRightImage is then called with that type's fixed
                // icon, whatever the page supplied; Default keeps the choice made above.
                switch (H5RightButton.RightType.getRightImageType(mH5RightButton.rightType)) {
                    case Share:
                        setRightImage(R.drawable.icon_share);
                        break;
                    case Report:
                        setRightImage(R.drawable.icon_report);
                        break;
                    case Kefu:
                        setRightImage(R.drawable.wode_content_kefuicon_normal);
                }
            }
        });


        //关闭H5 刷新
        bridgeWebView.registerHandler("disableWebViewRefresh", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Only turns refresh off; setWebViewRefreshEnabled with "1" is the handler that
                // turns it back on.
                swipeRefreshLayout.setEnabled(false);
            }
        });

        //跳转到身份认证的界面
        bridgeWebView.registerHandler("gotoIdCardOCRVerifyPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                IntentUtils.showActivity(H5BaseActivity.this, IdCardOCRVerifyActivity.class);
            }
        });

        //跳转到试玩游戏页面
        bridgeWebView.registerHandler("gotoGamePlayPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Like the two handlers after it, this opens the target only for a logged-in user
                // and otherwise shows the login screen without replying to the page.
                if (UserUtil.isLoginEd()) {
                    //多游游戏列表
                    String userId = UserUtil.getUserId() + "";
                    DyAdApi.getDyAdApi().jumpAdList(H5BaseActivity.this, userId, 0);
                } else {
                    IntentUtils.showActivity(H5BaseActivity.this, LoginActivity.class);
                }
            }
        });

        //跳转到简单任务界面
        bridgeWebView.registerHandler("gotoSimpleTaskPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                if (UserUtil.isLoginEd()) {
                    InitSDKUtil.startSimpleTaskSDK(H5BaseActivity.this);
                } else {
                    IntentUtils.showActivity(H5BaseActivity.this, LoginActivity.class);
                }
            }
        });

        //跳转到金虾玩游戏界面
        bridgeWebView.registerHandler("gotoJXWSDKGamePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                if (UserUtil.isLoginEd()) {
                    InitSDKUtil.startJXWGameSDK(H5BaseActivity.this);
                } else {
                    IntentUtils.showActivity(H5BaseActivity.this, LoginActivity.class);
                }
            }
        });

        //跳转到浏览器
        bridgeWebView.registerHandler("openUrlByBrowser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Hands the data string to the external browser as the URL.
                IntentUtils.openUrlByBrowser(H5BaseActivity.this,data);
            }
        });

    }

    /**
     * 页面是否是本app的H5页面(与UrlUtil.MAIN_H5_URL同源)，token和用户信息只给这样的页面
     */
    static boolean isAppH5Page(WebView webView) {
        Uri page = Uri.parse(String.valueOf(webView.getUrl()));
        Uri h5 = Uri.parse(String.valueOf(UrlUtil.MAIN_H5_URL));
        return page.getHost() != null && page.getHost().equalsIgnoreCase(h5.getHost())
                && TextUtils.equals(page.getScheme(), h5.getScheme()) && page.getPort() == h5.getPort();
    }

    /**
     * The view callbacks drive the progress dialog, and the page always gets one JSON reply with
     * state "1" on success or "0" on failure, posted to the UI thread.
     */
    private void startAuthorizeThirdPlat(AuthorizeType authorizeType, final CallBackFunction function) {
        new ThirdPlatformAuthorizePresenterImpl(new IThirdPlatformAuthorizeView() {
            @Override
            public void hideProgress() {
                DialogUtil.hideDialog(H5BaseActivity.this);
            }

            @Override
            public void onGetOpenIdFail(String error) {
                LogUtil.e(TAG, "onGetOpenIdFail:" + error);
                ToastUtil.showToast(error);
                final ThirdAuthResult thirdAuthResult = new ThirdAuthResult();
                // On failure the reply carries only the state field, so the page must test state
                // before it reads any ids.
                thirdAuthResult.state = "0";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        function.onCallBack(GsonUtil.toJson(thirdAuthResult));
                    }
                });
            }

            @Override
            public void onGetOpenIdSuccess(final ThirdAuthResult thirdAuthResult) {
                LogUtil.e(TAG, "onGetOpenIdSuccess:" + GsonUtil.toJson(thirdAuthResult));
                thirdAuthResult.state = "1";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        function.onCallBack(GsonUtil.toJson(thirdAuthResult));
                    }
                });
            }

            @Override
            public void showProgress() {
                DialogUtil.showDialog("加载中", H5BaseActivity.this);
            }

            @Override
            public void showToast(String msg) {
                ToastUtil.showToast(msg);
            }
        }).goToAuthorize(authorizeType, this);
    }

    /**
     * js返回指定对象内容
     */
    class ShareInfo {
        public String url;
        public String imageUrl;
        public String title;
        public String content;
    }

    /**
     * js对话框参数
     */
    class DialogParam {
        /**
         * Gson fills these from the page's JSON keys message, type, confirm and cancel; a missing
         * type stays 0.
         */
        public String message;
        public int type;
        public String confirm;
        public String cancel;
    }

    /**
     * Adapts the HTTP response handler so that a successful response body is passed on to a JS
     * callback.
     */
    class H5ResponseHandler extends ResponseHandler {
        CallBackFunction callbackFunction;

        public H5ResponseHandler(CallBackFunction callbackFunction) {
            this.callbackFunction = callbackFunction;
        }

        @Override
        public void processResponseOkData() {
            // Forwards the inherited response data unchanged to the page.
            callbackFunction.onCallBack(data);
        }
    }

    @Override
    protected void onDestroy() {
        // bridgeWebView can already be null here, because JumpToPrePage destroys and clears it
        // before finishing.
        if (null != bridgeWebView) {
            bridgeWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed and goes through the WebView history first, so the default
        // back handling never runs for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            JumpToPrePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void refreshUrl() {
        // Reloads the current page of the WebView, unlike initData, which loads the subclass URL
        // again.
        bridgeWebView.reload();
    }

    //透传JS函数名为提供给H5页面回调，这里提供给JS传参，且有有返回值的回调方式
    public void testWebFun() {
        // Calls the page's "functionInJs" handler with a fixed string and shows the page's reply
        // in a toast.
        bridgeWebView.callHandler("functionInJs", "android data", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Toast.makeText(H5BaseActivity.this, "js返回数据：" + data, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 实现选择文件上传到js的回调 5.0以上
     **/
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Any other request code, or no pending chooser callback, leaves the WebView callback
        // untouched.
        if (requestCode != REQUEST_FILE_CHOOSER_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    // A multi-select result arrives as ClipData, with one URI for each picked
                    // item.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A single data URI, when present, replaces the ClipData list, e.g. two clip items
                // plus a data string give a single-element result.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // The WebView callback must get exactly one answer, null for cancel, before the page can
        // open another chooser, so it is answered and then cleared.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is dispatched here; for any other result only the file chooser is
        // answered, and pending payment or upload callbacks are not called.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_IMAGE_UPLOAD:
                    if (data != null) {
                        LogUtil.e(TAG, "data:" + Matisse.obtainPathResult(data));
                        // Matisse gives the local paths of the images picked in the gallery opened
                        // by the uploadImage handler.
                        final List<String> filePaths = Matisse.obtainPathResult(data);
                        if (filePaths != null && filePaths.size() > 0) {
                            //上传文件到服务器
                            IUploadFileView iUploadFileView = new IUploadFileView() {
                                @Override
                                public void showProgress() {
                                    DialogUtil.showDialog("上传中", H5BaseActivity.this);
                                }

                                @Override
                                public void hideProgress() {
                                    DialogUtil.hideDialog(H5BaseActivity.this);
                                }

                                @Override
                                public void showToast(String error) {
                                    ToastUtil.showToast(error);
                                }

                                @Override
                                public void onUploadSuccess(Map<String, List<String>> map) {
                                    LogUtil.e(TAG, "文件上传成功：" + map);
                                    if (mUploadFileFunction != null) {
                                        // The page receives the upload result map as JSON through
                                        // the callback stored by uploadImage.
                                        mUploadFileFunction.onCallBack(GsonUtil.toJson(map));
                                    }
                                }

                                @Override
                                public void onUploadFail(String error) {
                                    //上传失败时返回空的结果
                                    if (mUploadFileFunction != null) {
                                        // A failed upload still answers the page, with an empty
                                        // JSON object.
                                        mUploadFileFunction.onCallBack("{}");
                                    }
                                }
                            };

                            new UploadFilePresenterImpl(iUploadFileView).uploadFile(filePaths);

                        }
                    }
                    break;
                case REQUEST_CODE_GOTO_CHECKOUT:
                    if (null != mPayCallBackFunction) {
                        // The page is told "1" only when CheckoutActivity returns RESULT_OK; this
                        // code does not check whether the payment itself succeeded.
                        mPayCallBackFunction.onCallBack("1");
                    }
                    break;
                case REQUEST_FILE_CHOOSER_CODE:
                    Log.e(TAG, "选择图片返回");
                    try {
                        // Returning here leaves onActivityResult at once when no chooser is
                        // waiting.
                        if (mUploadMessage == null && uploadMessageAboveL == null) {
                            return;
                        }
                        Uri result = null;
                        if (data != null && resultCode == RESULT_OK) {// 获取到返回的文件
                            result = data.getData();
                        }
                        // A pending 5.0+ callback takes priority and gets the full URI list
                        // through onActivityResultAboveL.
                        if (uploadMessageAboveL != null) {// 5.0以上（包括5.0）系统获取到的回调
                            onActivityResultAboveL(requestCode, resultCode, data);

                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(result);
                            mUploadMessage = null;
                        }

                    } catch (Exception e) {
                        // On any exception the pending callbacks are answered with null and
                        // cleared, so the page is not left waiting.
                        Toast.makeText(this, "图片选择失败", Toast.LENGTH_LONG).show();
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                    }
                    break;

            }
        } else {
            Log.e(TAG, "onActivityResult 失败");
            switch (requestCode) {
                case REQUEST_FILE_CHOOSER_CODE:
                    Log.e(TAG, "选择图片返回");
                    Toast.makeText(this, "图片选择失败", Toast.LENGTH_LONG).show();
                    // A cancelled or failed pick still releases the pending callbacks with null,
                    // so the page's next file chooser can open.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                    break;
            }
        }
    }
}

/*
 * Keeps the logged-in user and token in shared preferences and gates actions on account state. The
 * user is cached in the static user field. getUser loads it lazily from stored JSON on first use,
 * and saveUserToLocal replaces it; updateUserInfoFromServer calls saveUserToLocal with a fresh
 * copy from the server. The two authorization checks return true only when an action may go ahead.
 * Otherwise they show a toast or open the login, phone or ID screen and return false.
 */
package com.dordavia.slbnew.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.slbnew.R;
import com.dordavia.slbnew.bean.User;
import com.dordavia.slbnew.http.HttpClient;
import com.dordavia.slbnew.http.ResponseHandler;
import com.dordavia.slbnew.http.param.EmptyParam;
import com.dordavia.slbnew.ui.activity.user.EditUserPhoneActivity;
import com.dordavia.slbnew.ui.activity.user.IdCardOCRVerifyActivity;
import com.dordavia.slbnew.ui.activity.user.LoginActivity;

import cn.bmob.v3.helper.GsonUtil;

public class UserUtil {

    private static final String TAG = "UserUtil";
    /**
     * In-memory copy of the stored user; null means not loaded yet or logged out.
     */
    public static User user;

    /**
     * Null clears the stored JSON but leaves the cached field untouched, which is why loginOut
     * nulls user itself first.
     */
    public static void saveUserToLocal(User user) {
        if (user == null) {
            SPUtil.putStringValueToSP("USER", "");
            return;
        }
        UserUtil.user = user;
        Gson gson = new Gson();
        String json = gson.toJson(user);
        SPUtil.putStringValueToSP("USER", json);
    }

    public static User getUser() {
        if (user == null) {
            user = getUserFromSP();
        }
        return user;
    }


    /**
     * Returns 0 when nobody is logged in; URL builders pass this straight into queries.
     */
    public static int getUserId() {
        User user = getUser();
        if (user != null) {
            return user.getId();
        }
        return 0;
    }

    private static User getUserFromSP() {
        Gson gson = new Gson();
        String jsonStr = SPUtil.getStringValueFromSP("USER");
        // Empty or missing JSON means no stored user, so getUser keeps returning null and
        // isLoginEd stays false.
        if (!TextUtils.isEmpty(jsonStr)) {
            return gson.fromJson(jsonStr, User.class);
        }
        return null;
    }

    public static boolean isLoginEd() {
        return getUser() != null;
    }

    /**
     * Clears the cache before the stored copy; without the first step getUser would keep returning
     * the old user. It also empties the token and signs off the analytics profile.
     */
    public static void loginOut() {
        user = null;
        saveUserToLocal(null);
        UserUtil.saveToken("");
        MobclickAgent.onProfileSignOff();
    }

    public static String getToken() {
        return SPUtil.getStringValueFromSP("SPKEY_TOKEN");
    }

    public static void saveToken(String token) {
        SPUtil.putStringValueToSP("SPKEY_TOKEN", token);
    }

    /**
     * Checks run in order: logged in, not frozen, phone bound, ID verified. The first failing step
     * decides which toast or screen is shown, and only passing all of them returns true.
     */
    public static boolean isIdCardAuthorized(Context context) {
        if (isLoginEd()) {
            if (isAccountFrozen(getUser())) {//冻结中
                ToastUtil.showToast(ResourcesUtil.getString(R.string.account_frozen_tips));
            } else if (TextUtils.isEmpty(getUser().getPhone())) {//未绑定手机号码
                IntentUtils.showActivity(context, EditUserPhoneActivity.class);
            } else if (isAccountIdCardAuthorized(getUser())) {//已实名认证
                return true;
            } else {
                IntentUtils.showActivity(context, IdCardOCRVerifyActivity.class);
            }
        } else {
            IntentUtils.showActivity(context, LoginActivity.class);
        }
        return false;
    }

    /**
     * Same order as isIdCardAuthorized, but it stops at the phone check.
     */
    public static boolean isPhoneAuthorized(Context context) {
        if (isLoginEd()) {
            if (isAccountFrozen(getUser())) {//冻结中
                ToastUtil.showToast(ResourcesUtil.getString(R.string.account_frozen_tips));
            } else if (!TextUtils.isEmpty(getUser().getPhone())) {// 已绑定手机号码
                return true;
            } else {
                IntentUtils.showActivity(context, EditUserPhoneActivity.class);
            }
        } else {
            IntentUtils.showActivity(context, LoginActivity.class);
        }
        return false;
    }

    private static boolean isAccountFrozen(User user) {
        // Only the Frozen value 1 counts here; TempFrozen 2 passes this test.
        return user.getFrozenState() == UserUtil.FrozenState.Frozen.value;
    }

    private static boolean isAccountIdCardAuthorized(User user) {
        return UserUtil.getUser().getIsIdcardReal() == 1;
    }

    /**
     * Prefers the http URL, then the WeChat one, and otherwise returns an empty string.
     */
    public static String getShowIconUrl(String httpUrl, String wechatUrl) {
        if (!TextUtils.isEmpty(httpUrl)) {
            return httpUrl;
        } else {
            if (!TextUtils.isEmpty(wechatUrl)) {
                return wechatUrl;
            } else {
                return "";
            }
        }
    }

    /**
     * Does nothing when no user is stored. On success the server copy replaces both the cache and
     * the stored JSON; a null entity leaves them unchanged.
     */
    public static void updateUserInfoFromServer() {
        if (isLoginEd()) {
            EmptyParam emptyParam = new EmptyParam("CODE0040");
            new HttpClient().sendPost(emptyParam, new ResponseHandler<User>() {
                @Override
                public void processResponseOkData() {
                    User user = getEntity(new TypeToken<User>() {
                    });
                    LogUtil.e(TAG, "user:" + GsonUtil.toJson(user));
                    if (user != null) {
                        saveUserToLocal(user);
                    }
                }
            });
        }
    }

    public enum FrozenState {
        Normal(0, "默认正常0"),
        Frozen(1, "1封号"),
        TempFrozen(2, "2临时封号");

        public int value;
        public String desc;

        FrozenState(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    public enum UserState {
        Normal(0, "默认状态"),
        Canceled(3, "已注销");

        public int value;
        public String desc;

        UserState(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Maps a numeric state to its constant. Any value other than 0 or 3 falls back to Normal.
         */
        public static UserState getAccountState(int state) {
            UserState[] values = UserState.values();
            for (UserState value : values) {
                if (value.value == state) {
                    return value;
                }
            }
            return UserState.Normal;
        }
    }
}

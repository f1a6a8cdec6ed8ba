// Stand-in for ShareSDK's Platform: sign-in answers with the platform's fixed local account instead of the platform's servers.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    /** The action code that showUser answers with. */
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final HashMap<String, Object> profile;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    /** The local account: its db values, and profile, what the platform's user-info call answers. */
    protected Platform(String name, String userId, String userName, String userIcon, String userGender,
                       HashMap<String, Object> profile) {
        this.name = name;
        this.profile = profile;
        db.userId = userId;
        db.userName = userName;
        db.userIcon = userIcon;
        db.userGender = userGender;
    }

    public String getName() {
        return name;
    }

    /** The local account stands in for the platform's client app, so it is always there. */
    public boolean isClientValid() {
        return true;
    }

    /** Whether to skip the client app's single sign-on; there is no client app here, so this changes nothing. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Answers onComplete with the local account's profile, on the main thread (the app's listeners go on
     * to show progress dialogs and toasts). account is ignored: the local account is the only one.
     */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<>(profile));
                }
            }
        });
    }
}

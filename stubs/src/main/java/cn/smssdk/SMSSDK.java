// Stand-in for the Mob SMS SDK: "sends" a random code by writing it to the log (tag SMSSDK) and accepts only that code for that phone.
package cn.smssdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each request answers every registered EventHandler on a new worker thread named "SMSSDK", as the real SDK
 * answers off the main thread. getVerificationCode logs "验证码 <code> 已发送至 +<country> <phone>" (tag
 * "SMSSDK", level info); a failure's data is a Throwable whose message is JSON with a "detail" field.
 */
public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final String TAG = "SMSSDK";
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    /** The last code sent, by "+country phone". */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(final String country, final String phone) {
        run(new Runnable() {
            @Override
            public void run() {
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put("+" + country + " " + phone, code);
                Log.i(TAG, "验证码 " + code + " 已发送至 +" + country + " " + phone);
                dispatch(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
            }
        });
    }

    /** Accepts the last code sent to that phone, once. */
    public static void submitVerificationCode(final String country, final String phone, final String code) {
        run(new Runnable() {
            @Override
            public void run() {
                if (code != null && codes.remove("+" + country + " " + phone, code)) {
                    dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
                } else {
                    dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error("验证码错误"));
                }
            }
        });
    }

    private static Throwable error(String detail) {
        try {
            return new Throwable(new JSONObject().put("detail", detail).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void run(Runnable task) {
        new Thread(task, TAG).start();
    }

    private static void dispatch(int event, int result, Object data) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}

/*
 * Listens for Wi‑Fi state and connectivity broadcasts and logs them. When a Wi‑Fi or mobile
 * network becomes connected and available, it calls reConnectBmobIM. A per-instance timestamp
 * makes it ignore broadcasts for two minutes, first after the first broadcast it sees and again
 * after each such reconnect.
 */
package com.dordavia.slbnew.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.dordavia.slbnew.util.LogUtil;

public class NetWorkChangReceiver extends BroadcastReceiver {
    private static final String TAG = NetWorkChangReceiver.class.getSimpleName();
    /**
     * Zero means no broadcast has been seen yet. The first broadcast stamps it, so that broadcast
     * and any within the next two minutes are ignored.
     */
    private long mCurTimestamp = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e(TAG,"onReceive:"+intent);
        if (mCurTimestamp == 0) {
            mCurTimestamp = System.currentTimeMillis();
        }

        //2分钟内 不进行动作
        if (System.currentTimeMillis() - mCurTimestamp < (1000 * 60 * 2) ) {
            return;
        }

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Defaults to 0 when the extra is missing, and the value is only logged.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            LogUtil.e(TAG, "wifiState:" + wifiState);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

            // A connectivity broadcast without the network-info extra is dropped without logging.
            if (networkInfo == null ) {
                return;
            }

            if (NetworkInfo.State.CONNECTED ==  networkInfo.getState() && networkInfo.isAvailable()) {
                // A connected network of any other type passes this check silently, with no log
                // and no timestamp reset.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    LogUtil.e(TAG, getConnectionType(networkInfo.getType()) + "连上");
                    // Restarting the window means the two minutes after each reconnect are skipped
                    // as well.
                    mCurTimestamp = System.currentTimeMillis();
                    reConnectBmobIM();
                }
            }else{

                // Logged for any network type that is not connected or not available, not just
                // Wi‑Fi or mobile.
                LogUtil.e(TAG, getConnectionType(networkInfo.getType()) + "断开");
            }
        }
    }

    /**
     * Only the mobile and Wi‑Fi types get a label; any other type gives back the empty string set
     * just above.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    private void reConnectBmobIM() {
    }

}

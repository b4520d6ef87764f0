/*
 * Reports whether the active network, as given by the connectivity service, is a connected Wi-Fi
 * or mobile network.
 */
package it.ixdador.swmmanager.faction;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            return cm.getActiveNetworkInfo();
        }
        // A missing connectivity service is treated the same as having no active network.
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        NetworkInfo network = getActiveNetwork(context);
        if (network != null && network.isConnected()) {
            // Only Wi-Fi and mobile types count; any other connected type, such as Ethernet,
            // leaves the result false.
            switch (network.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    result = true;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    result = true;
                    break;
            }
        }
        return result;
    }
}

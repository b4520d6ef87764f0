/*
 * Checks storage permissions and, when one is missing, asks the user for it with request code 701
 * for write and 702 for read. The user's answer arrives in the activity's permission callback, not
 * here.
 */
package it.ixdador.swmmanager.faction;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    private static int checkPermission(Context context, String permissionString) {
        return ContextCompat.checkSelfPermission(context, permissionString);
    }

    public static boolean hasReadStoragePermission(Context context) {
        return requestPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, 702);
    }

    private static boolean requestPermission(Context context, String permissionName, int permissionRequestCode) {
        if (checkPermission(context, permissionName) != PackageManager.PERMISSION_GRANTED) {
            // The cast needs an Activity context whenever the permission is not yet granted. The
            // request returns at once, so the check below reports the state before the user
            // answers and is false on that first call.
            ActivityCompat.requestPermissions((Activity) context, new String[]{permissionName}, permissionRequestCode);
        }
        return checkPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasWriteStoragePermission(Context context) {
        return requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, 701);
    }
}

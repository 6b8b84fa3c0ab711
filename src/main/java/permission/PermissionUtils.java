/*
 * Static checks that build permission lists, with the storage list depending on API level, and
 * pass them to one loop that needs every entry granted.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Which runtime permissions the app needs and whether they are granted.
 */
public class PermissionUtils {

    /** True when the app may read, send and receive messages and read and write contacts. */
    public static boolean hasPermissions(Context context) {
        // READ_PHONE_STATE is checked too, so all six must be granted for the result to be true.
        return isGranted(context, Arrays.asList(
                Manifest.permission.READ_SMS,
                Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_PHONE_STATE));
    }

    /** Permissions for reading the device's pictures: the media one from API 33, else storage. */
    public static List<String> getStoragePermissions() {
        List<String> list = new ArrayList<>();
        // From API 33 only READ_MEDIA_IMAGES is requested; below it, both external-storage
        // permissions are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return list;
    }

    /**
     * Below API 33 both storage permissions must be granted.
     */
    public static boolean hasStoragePermission(Context context) {
        return isGranted(context, getStoragePermissions());
    }

    /**
     * Returns a new list on each call, so callers may change it.
     */
    public static List<String> getCameraPermissions() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        return list;
    }

    public static boolean hasCameraPermission(Context context) {
        return isGranted(context, getCameraPermissions());
    }

    /**
     * Stops at the first permission not granted; an empty list gives true.
     */
    private static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

// Stand-in for MPermissions (com.zhy:mpermission-api, not served): runtime permissions routed to the host's Foo$$PermissionProxy.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {
    private static final String SUFFIX = "$$PermissionProxy";

    /** Grants at once when every permission is held; otherwise asks the system for the missing ones. */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            findProxy(activity).grant(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    /** When the system wants a rationale and the host has one for this code, calls it and returns true. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission, int requestCode) {
        PermissionProxy<Activity> proxy = findProxy(activity);
        if (proxy.needShowRationale(requestCode)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            proxy.rationale(activity, requestCode);
            return true;
        }
        return false;
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array counts as denied here. MPermissions denies only when some entry is
        // not granted, so there a cancelled request with no results reaches the grant method.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            findProxy(activity).grant(activity, requestCode);
        } else {
            findProxy(activity).denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Activity> findProxy(Activity activity) {
        try {
            Class<?> clazz = Class.forName(activity.getClass().getName() + SUFFIX, true, activity.getClass().getClassLoader());
            return (PermissionProxy<Activity>) clazz.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("no " + SUFFIX + " for " + activity.getClass().getName(), e);
        }
    }
}

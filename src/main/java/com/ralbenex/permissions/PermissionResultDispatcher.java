/*
 * Turns the outcome of a runtime permission request into exactly one callback on a
 * PermissionDialogListener: granted, denied, or never-ask-again. The choice depends on the grant
 * flag, the Android 14 partial media permission, the activity's rationale state from
 * PermissionUtils, and the ignoreShowBefore setting in PermissionsConfig.
 */
package com.ralbenex.permissions;

import android.os.Build;
import android.util.Log;

import androidx.activity.ComponentActivity;

import java.util.Arrays;

import com.blankj.utilcode.util.ArrayUtils;

public abstract class PermissionResultDispatcher {
   public static final void dispatchPermissionResult(boolean isGranted, boolean doesNotShowBefore, ComponentActivity activity, PermissionDialogListener dialogListener, String... permissions) {
      handlePermissionResult(isGranted, doesNotShowBefore, activity, dialogListener, permissions);
   }

   /**
    * doesNotShowBefore only changes the result when config.ignoreShowBefore() is false.
    */
   public static final void handlePermissionResult(boolean isGranted, boolean doesNotShowBefore, ComponentActivity activity, PermissionDialogListener dialogListener, String... permissions) {
      if (isGranted) {
         dialogListener.onPermissionGranted();
         return;
      }
      // Partial media access on Android 14+ counts as granted
      if (Build.VERSION.SDK_INT >= 34 && ArrayUtils.contains(permissions, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
            && PermissionUtils.INSTANCE.hasPermissions(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
         Log.e("PermissionsDispatcher",
               "requestPermissionsResult: READ_MEDIA_VISUAL_USER_SELECTED granted, skip neverAskAgain check");
         dialogListener.onPermissionDenied(true);
         return;
      }
      // The copy has the same length as permissions, so every requested permission is checked. A
      // false rationale answer is the starting value for never-ask-again.
      boolean shouldShowRationale = PermissionUtils.INSTANCE.shouldShowRationale(activity, Arrays.copyOf(permissions, permissions.length));
      boolean neverAskAgain = !shouldShowRationale;
      PermissionsConfig.Companion config = PermissionsConfig.Companion;
      // Logs the rationale-based value before the override below can replace it.
      Log.e("PermissionsDispatcher", "requestPermissionsResult: " + neverAskAgain + " " + doesNotShowBefore + "  " + config.ignoreShowBefore());
      // Example with ignoreShowBefore false: doesNotShowBefore false and rationale false gives
      // onNeverAskAgain, while doesNotShowBefore true gives onPermissionDenied(true) whatever the
      // rationale.
      if (!config.ignoreShowBefore()) {
         if (!doesNotShowBefore && !shouldShowRationale) {
            neverAskAgain = true;
         } else {
            neverAskAgain = false;
         }
      }
      if (neverAskAgain) {
         dialogListener.onNeverAskAgain();
         return;
      }
      // The argument is true exactly when the doesNotShowBefore override above was applied.
      dialogListener.onPermissionDenied(!config.ignoreShowBefore());
   }
}

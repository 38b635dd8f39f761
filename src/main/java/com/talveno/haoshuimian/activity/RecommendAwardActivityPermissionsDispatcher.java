/*
 * Runs the WRITE_EXTERNAL_STORAGE permission flow for RecommendAwardActivity. If the permission is
 * already held, needExtrnalStoragePermission runs at once. Otherwise the flow shows a rationale or
 * asks the system with request code 2. The system result, forwarded through
 * onRequestPermissionsResult, is routed to the granted, never-ask-again or denied callback. The
 * rationale is handed a request object that can later proceed or cancel.
 */
package com.talveno.haoshuimian.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RecommendAwardActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDEXTRNALSTORAGEPERMISSION = 2;

  private static final String[] PERMISSION_NEEDEXTRNALSTORAGEPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private RecommendAwardActivityPermissionsDispatcher() {
  }

  /**
   * Three outcomes, checked in order: already held, run the action; a rationale is due, let the
   * activity explain first; otherwise, ask the system directly.
   */
  static void needExtrnalStoragePermissionWithPermissionCheck(RecommendAwardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDEXTRNALSTORAGEPERMISSION)) {
      target.needExtrnalStoragePermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDEXTRNALSTORAGEPERMISSION)) {
      target.onShowRationale(new RecommendAwardActivityNeedExtrnalStoragePermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDEXTRNALSTORAGEPERMISSION, REQUEST_NEEDEXTRNALSTORAGEPERMISSION);
    }
  }

  /**
   * The activity must forward its own permission results here. Codes other than 2 are ignored.
   */
  static void onRequestPermissionsResult(RecommendAwardActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDEXTRNALSTORAGEPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needExtrnalStoragePermission();
      } else {
        // After a denial, a false rationale flag means the system will no longer prompt, so
        // onNoAskAgain is called. A true flag is treated as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDEXTRNALSTORAGEPERMISSION)) {
          target.onNoAskAgain();
        } else {
          target.onPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class RecommendAwardActivityNeedExtrnalStoragePermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the activity alive. Once it is collected,
     * proceed and cancel do nothing.
     */
    private final WeakReference<RecommendAwardActivity> weakTarget;

    private RecommendAwardActivityNeedExtrnalStoragePermissionPermissionRequest(RecommendAwardActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      RecommendAwardActivity target = weakTarget.get();
      if (target == null) return;
      // Reuses request code 2 so the result lands in the case above.
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDEXTRNALSTORAGEPERMISSION, REQUEST_NEEDEXTRNALSTORAGEPERMISSION);
    }

    @Override
    public void cancel() {
      RecommendAwardActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}

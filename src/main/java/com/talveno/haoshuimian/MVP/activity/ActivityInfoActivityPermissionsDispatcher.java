/*
 * Gates ActivityInfoActivity's askNeeds action behind the external-storage write permission.
 * askNeedsWithPermissionCheck runs askNeeds at once when the permission is held. Otherwise it
 * hands the activity a rationale request through askShow when the platform says to explain first,
 * and asks the system directly in any other case. The activity must forward its permission results
 * to onRequestPermissionsResult, which routes a grant to askNeeds and a denial to askAgain or
 * askDenied.
 */
package com.talveno.haoshuimian.MVP.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ActivityInfoActivityPermissionsDispatcher {
    /**
     * The same code is passed when asking and matched when the result comes back; results with any
     * other code are ignored.
     */
    private static final int REQUEST_ASKNEEDS = 0;
    private static final String[] PERMISSION_ASKNEEDS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private ActivityInfoActivityPermissionsDispatcher() {
    }

    static void askNeedsWithPermissionCheck(ActivityInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ASKNEEDS)) {
            target.askNeeds();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKNEEDS)) {
            target.askShow(new ActivityInfoActivityAskNeedsPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ASKNEEDS, REQUEST_ASKNEEDS);
        }
    }

    static void onRequestPermissionsResult(ActivityInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ASKNEEDS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.askNeeds();
                } else {
                    // After a denial, if the platform no longer offers a rationale, askAgain is
                    // called; if a rationale is still offered, askDenied is called.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKNEEDS)) {
                        target.askAgain();
                    } else {
                        target.askDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a pending rationale dialog does not keep it alive; proceed and
     * cancel do nothing once it has been collected.
     */
    private static final class ActivityInfoActivityAskNeedsPermissionRequest implements PermissionRequest {
        private final WeakReference<ActivityInfoActivity> weakTarget;

        private ActivityInfoActivityAskNeedsPermissionRequest(ActivityInfoActivity target) {
            this.weakTarget = new WeakReference<ActivityInfoActivity>(target);
        }

        public void proceed() {
            ActivityInfoActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_ASKNEEDS, REQUEST_ASKNEEDS);
        }

        public void cancel() {
            ActivityInfoActivity target = weakTarget.get();
            if (target == null) return;
            target.askDenied();
        }
    }
}

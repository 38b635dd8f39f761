/*
 * Runs the permission flow for CAMERA plus read and write external storage on a
 * CameraPermissionFragment. requestCameraPermissionWithPermissionCheck has three outcomes: it
 * calls straight through when all three permissions are already held, asks the fragment to show a
 * rationale, or fires the system request. The system's answer has to be forwarded from the
 * fragment's own result callback into onRequestPermissionsResult, which acts only on request code
 * 1. On the rationale path the fragment is wrapped in a PermissionRequest. Its proceed issues the
 * same system request, and its cancel goes to the failure handler.
 */
package com.talveno.haoshuimian.MVP.fragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CameraPermissionFragmentPermissionsDispatcher {
    private CameraPermissionFragmentPermissionsDispatcher() {
    }

    private static final int REQUEST_REQUESTCAMERAPERMISSION = 1;

    /**
     * All three permissions are checked and granted as one unit, so holding only some of them
     * still counts as not granted.
     */
    private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};


    static void requestCameraPermissionWithPermissionCheck(CameraPermissionFragment target) {
        FragmentActivity activity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.requestCameraPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.askShowRationale(new CameraPermissionFragmentRequestCameraPermissionPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
        }
    }

    static void onRequestPermissionsResult(CameraPermissionFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTCAMERAPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestCameraPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
                    // A denial after which no rationale may be shown means the system will no
                    // longer prompt. The fragment therefore gets askCameraAgain rather than the
                    // plain failure handler.
                    target.askCameraAgain();
                } else {
                    // A denial that still allows a rationale is reported as a normal failure.
                    target.askCameraFailed();
                }
                break;
            default:
                break;
        }
    }

    private static final class CameraPermissionFragmentRequestCameraPermissionPermissionRequest implements PermissionRequest {
        /**
         * The fragment is held weakly, so a pending rationale dialog does not keep a destroyed
         * fragment alive. Once the fragment is collected, both proceed and cancel do nothing.
         */
        private final WeakReference<CameraPermissionFragment> weakTarget;

        private CameraPermissionFragmentRequestCameraPermissionPermissionRequest(CameraPermissionFragment target) {
            weakTarget = new WeakReference<CameraPermissionFragment>(target);
        }

        @Override
        public void proceed() {
            CameraPermissionFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
        }

        @Override
        public void cancel() {
            CameraPermissionFragment target = weakTarget.get();
            if (target == null) return;
            target.askCameraFailed();
        }
    }
}

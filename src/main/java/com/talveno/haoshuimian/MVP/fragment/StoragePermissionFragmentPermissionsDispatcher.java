/*
 * Drives the storage request for StoragePermissionFragment. The check either calls
 * requestStoragePermission when write access is already held, asks for the rationale dialog, or
 * starts the system request with code 3. The fragment forwards its onRequestPermissionsResult to
 * the result handler here. A PermissionRequest wrapper lets the rationale dialog continue or abort
 * the same flow.
 */
package com.talveno.haoshuimian.MVP.fragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StoragePermissionFragmentPermissionsDispatcher {
    private StoragePermissionFragmentPermissionsDispatcher() {
    }

    private static final int REQUEST_REQUESTSTORAGEPERMISSION = 3;

    private static final String[] PERMISSION_REQUESTSTORAGEPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};


    static void requestStoragePermissionWithPermissionCheck(StoragePermissionFragment target) {
        // This runs from the fragment's onCreate, which comes after onAttach, so the activity is
        // set by then.
        FragmentActivity activity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_REQUESTSTORAGEPERMISSION)) {
            target.requestStoragePermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSTORAGEPERMISSION)) {
            target.askShowRationale(new StoragePermissionFragmentRequestStoragePermissionPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION);
        }
    }

    static void onRequestPermissionsResult(StoragePermissionFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTSTORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestStoragePermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSTORAGEPERMISSION)) {
                    // A denial that allows no rationale leads to the settings screen; a denial
                    // that still allows one is reported as a failure.
                    target.askStorageAgain();
                } else {
                    target.askStorageFailed();
                }
                break;
            // Any other request code is ignored, so results for other requests made by this
            // fragment pass through untouched.
            default:
                break;
        }
    }

    private static final class StoragePermissionFragmentRequestStoragePermissionPermissionRequest implements PermissionRequest {
        /**
         * The fragment is held weakly, so a dialog that outlives it cannot keep it alive. After
         * collection, proceed and cancel are no-ops.
         */
        private final WeakReference<StoragePermissionFragment> weakTarget;

        private StoragePermissionFragmentRequestStoragePermissionPermissionRequest(StoragePermissionFragment target) {
            weakTarget = new WeakReference<StoragePermissionFragment>(target);
        }

        @Override
        public void proceed() {
            StoragePermissionFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION);
        }

        @Override
        public void cancel() {
            StoragePermissionFragment target = weakTarget.get();
            if (target == null) return;
            target.askStorageFailed();
        }
    }
}

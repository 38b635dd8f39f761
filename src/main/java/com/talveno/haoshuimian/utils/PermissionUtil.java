/*
 * Runs a runtime permission request in steps. permission finds the permissions not yet granted. If
 * there are none it calls onSucceed at once. Otherwise it shows a non-cancelable dialog explaining
 * the purpose, and on consent adds a headless PermissionFragment that asks the system for only
 * those permissions and reports the combined result to the Callback. The fragment removes itself
 * once it has reported.
 */
package com.talveno.haoshuimian.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限: 已授权直接回调; 否则先说明用途, 用户同意后再向系统申请
 */
public class PermissionUtil {
    private static final String FRAGMENT_TAG = "PermissionUtil";
    /**
     * This code is checked in onRequestPermissionsResult to ignore results of other requests.
     */
    private static final int REQUEST_CODE = 0x5A;
    private static PermissionUtil instance;

    public interface Callback {
        /**
         * 全部权限已授予
         */
        void onSucceed();

        /**
         * 用户取消或拒绝
         */
        void onCancelPermissions();
    }

    public static synchronized PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    /**
     * @param permissionName 权限名称, 如 "相机、存储权限"
     * @param purpose        用途, 如 "上传个人头像"
     */
    public void permission(final FragmentActivity activity, final String[] permissions, String permissionName,
                           String purpose, final Callback callback) {
        // A null or finishing activity ends the call without either callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When every permission is already granted, onSucceed runs synchronously inside this call,
        // before it returns.
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onSucceed();
            }
            return;
        }
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose one of
        // the two buttons and the callback is always reached.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要" + permissionName + "，用于" + purpose)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onCancelPermissions();
                        }
                    }
                })
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the permissions that were still denied are requested.
                        request(activity, denied.toArray(new String[0]), callback);
                    }
                })
                .show();
    }

    private void request(FragmentActivity activity, String[] permissions, Callback callback) {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        // The callback is handed over in a plain field, not in the arguments Bundle. A fragment
        // recreated after process death therefore has no callback and removes itself in onCreate.
        fragment.callback = callback;
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        // Committing now makes onCreate, and with it the system request, run before this method
        // returns.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /**
     * 无界面的 Fragment, 用来接收系统的授权结果
     */
    public static class PermissionFragment extends Fragment {
        private Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] permissions = getArguments() == null ? null : getArguments().getStringArray("permissions");
            // Missing arguments or callback mean the fragment was recreated or built some other
            // way, so it removes itself without asking.
            if (permissions == null || callback == null) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied.
            // Otherwise every entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // The callback is captured first because remove clears the field. This lets a callback
            // start another request without this fragment still being attached.
            Callback cb = callback;
            remove();
            if (cb != null) {
                if (granted) {
                    cb.onSucceed();
                } else {
                    cb.onCancelPermissions();
                }
            }
        }

        /**
         * Clearing the callback before removal ensures a fragment reports at most once. The
         * transaction is committed only while the fragment is attached.
         */
        private void remove() {
            callback = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}

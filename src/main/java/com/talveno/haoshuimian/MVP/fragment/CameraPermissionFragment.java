/*
 * A fragment that asks for camera and storage permissions as soon as it is created, then by
 * default removes itself once they are granted. The host activity or parent fragment learns of the
 * grant through OnPermissionCallback, which passes this fragment's tag so one host can tell
 * several requests apart. Subclasses may override onCameraPermissionGranted. newInstance stores a
 * function name in the arguments, and getFunctionName reads it back.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talveno.haoshuimian.utils.PermissionUtil;

public class CameraPermissionFragment extends Fragment {
    private static final String EXTRA_FUNCTION_NAME = "EXTRA_FUNCTION_NAME";

    public static CameraPermissionFragment newInstance(String functionName) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FUNCTION_NAME, functionName);
        CameraPermissionFragment fragment = new CameraPermissionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private OnPermissionCallback callback;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A retained instance survives configuration changes, so onCreate and its permission
        // request do not run again on rotation.
        setRetainInstance(true);
        if (context instanceof OnPermissionCallback) {
            callback = ((OnPermissionCallback) context);
        }
        // When both the activity and a parent fragment implement the callback, the parent fragment
        // wins because it is checked second.
        if (getParentFragment() instanceof OnPermissionCallback) {
            callback = ((OnPermissionCallback) getParentFragment());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, onSucceed skips the host because of its null check.
        callback = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionUtil.getInstance().permission(getActivity(),
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                "拍照、存储权限", "扫描绑定医生"
                , new PermissionUtil.Callback() {
                    @Override
                    public void onSucceed() {
                        if (callback != null) {
                            callback.onPermissionGranted(getTag(), true);
                        }
                        // Runs whether or not a host callback is set.
                        onCameraPermissionGranted();
                    }

                    @Override
                    public void onCancelPermissions() {
                    }
                });
    }

    protected void onCameraPermissionGranted() {
        removeSelf();
    }

    protected String getFunctionName() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString(EXTRA_FUNCTION_NAME);
        }
        return null;
    }

    protected final void removeSelf() {
        FragmentManager fragmentManager;
        Fragment parentFragment = getParentFragment();
        // A nested fragment must be removed through its parent's child manager; a top-level one
        // through the activity's manager.
        if (parentFragment != null) {
            fragmentManager = parentFragment.getChildFragmentManager();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                fragmentManager = activity.getSupportFragmentManager();
            } else {
                fragmentManager = null;
            }
        }
        // With neither a parent nor an activity, no transaction is made and nothing is removed.
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(this).commit();
        }
    }

    public interface OnPermissionCallback {
        void onPermissionGranted(String tag, boolean isGranted);
    }
}

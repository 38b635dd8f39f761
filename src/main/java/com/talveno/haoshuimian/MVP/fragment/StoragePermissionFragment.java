/*
 * A fragment with no view that asks for write access to external storage as soon as it is created,
 * then reports the result under its own tag. show adds it without a container, and onAttach
 * chooses the callback. onCreate hands off to the generated dispatcher, which calls back into
 * requestStoragePermission, askShowRationale, askStorageFailed or askStorageAgain. The granted,
 * failed and settings paths each end in removeSelf, unless a subclass overrides
 * onStoragePermissionGranted. So the fragment normally removes itself once the flow is over.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;

import permissions.dispatcher.PermissionRequest;

public class StoragePermissionFragment extends Fragment {
    private OnPermissionCallback callback;
    private static final String EXTRA_FUNCTION_NAME = "EXTRA_FUNCTION_NAME";

    /**
     * functionName is only used to fill in the rationale message; a null or empty name falls back
     * to a generic label.
     */
    public static StoragePermissionFragment newInstance(String functionName) {
        Bundle args = new Bundle();
        args.putString(EXTRA_FUNCTION_NAME, functionName);
        StoragePermissionFragment fragment = new StoragePermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public void show(FragmentManager manager, String tag){
        manager.beginTransaction().add(this,tag).commit();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instance is retained, so a configuration change does not run onCreate again and fire
        // a second request.
        setRetainInstance(true);
        if (context instanceof OnPermissionCallback){
            callback= (OnPermissionCallback) context;
        }
        // A parent fragment that implements the callback wins over the activity, because it is
        // assigned second.
        Fragment fragment=getParentFragment();
        if (fragment instanceof OnPermissionCallback){
            callback= (OnPermissionCallback) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback=null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoragePermissionFragmentPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(this);
    }

    /**
     * The dispatcher calls this once the permission is held. The callback receives the fragment's
     * tag and true, so the tag passed to show is what identifies the request.
     */
    public void requestStoragePermission(){
        if (callback!=null){
            callback.onPermissionGranted(getTag(),true);
        }
        onStoragePermissionGranted();
    }
    protected void onStoragePermissionGranted(){
        removeSelf();
    }
    void askStorageFailed(){
        CommentUtil.showSingleToast(getContext(),getString(R.string.toast_storage_permission_failed));
        if (callback!=null){
            callback.onPermissionGranted(getTag(),false);
        }
        removeSelf();
    }

    /**
     * Reached after a denial that allows no more rationale. It opens the settings screen and
     * reports nothing to the callback.
     */
    void askStorageAgain(){
        CommentUtil.openSettingPermission(getContext());
        removeSelf();
    }

    void askShowRationale(final PermissionRequest request){
        FragmentActivity activity=getActivity();
        if (activity==null)return;
        String functionName=getFunctionName();
        // The function name is put into the format string; when it is missing or empty, the fixed
        // fallback label is used instead.
        String message=getString(R.string.storage_permission_rationale, !TextUtils.isEmpty(functionName)?functionName:"该功能");
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("下一步", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel leads to askStorageFailed, which shows the toast and reports false to the
                // callback.
                request.cancel();
                removeSelf();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                request.cancel();
                removeSelf();
            }
        }).show();
    }

    /**
     * Returns null when the fragment was built without arguments instead of through newInstance.
     */
    protected String getFunctionName() {
        Bundle args= getArguments();
        if (args!=null){
            return args.getString(EXTRA_FUNCTION_NAME);
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is required: without it the dispatcher never sees the result and the
        // fragment stays attached.
        StoragePermissionFragmentPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    /**
     * A fragment can only be removed through the manager that holds it. So this uses the parent's
     * child manager when the fragment is nested, otherwise the activity's manager. It does nothing
     * if neither is reachable.
     */
    protected final void removeSelf(){
        FragmentManager fragmentManager=null;
        Fragment parentFragment=getParentFragment();
        if (parentFragment!=null){
            fragmentManager=parentFragment.getChildFragmentManager();
        }else {
            FragmentActivity activity=getActivity();
            if (activity!=null){
                fragmentManager=activity.getSupportFragmentManager();
            }
        }
        if (fragmentManager!=null){
            fragmentManager.beginTransaction().remove(this).commit();
        }
    }

    /**
     * The permission parameter receives the fragment's tag, not a permission name.
     */
    public interface OnPermissionCallback {
        void onPermissionGranted(String permission, boolean isGranted);
    }
}

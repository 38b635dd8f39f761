/*
 * A headless fragment that turns the image picker activity into an RxJava Observable of chosen
 * file paths. startPhotoForResult attaches this fragment to the activity under TAG, or reuses one
 * already there, and returns a stream that emits one list and completes, or completes without a
 * value when the pick is cancelled. attachSubject lets a launch wait for onAttach if the fragment
 * is not yet added. Only videoStatus 2 opens the picker.
 */
package com.talveno.haoshuimian.view.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class NavigatorPhotoFragment extends Fragment {
    private static final String TAG = "NavigatorFragment";
    /**
     * Used both to launch the picker and to match its result in onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE = 17;
    private static final int REQUEST_CODE_CHOOSE_CAPTURE = REQUEST_CODE_CHOOSE + 9985;

    private PublishSubject<List<String>> resultSubject;
    /**
     * Created at construction so startPhoto can subscribe before onAttach. It completes after the
     * first attach, so a later subscriber receives only the completion.
     */
    private PublishSubject<Boolean> attachSubject = PublishSubject.create();
    private PublishSubject<Boolean> cancelSubject;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachSubject.onNext(true);
        attachSubject.onComplete();
    }

    public Observable<List<String>> startPhotoForResult(FragmentActivity activity, int maxChoiceCount, int videoStatus) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // When a fragment already sits under TAG, the request goes to it, so a single fragment
        // receives every result and this instance stays unattached.
        Fragment old = fragmentManager.findFragmentByTag(TAG);
        if (old == null) {
            // commitNow adds the fragment synchronously, so isAdded is normally true by the time
            // startPhoto checks it.
            fragmentManager.beginTransaction().add(this, TAG).commitNow();
            return startPhotoSingle(activity, maxChoiceCount, videoStatus);
        } else {
            return ((NavigatorPhotoFragment)old).startPhotoSingle(activity, maxChoiceCount, videoStatus);
        }
    }

    public Observable<List<String>> startOnDialogSelectForResult(FragmentActivity activity, int maxChoiceCount) {
        return startPhotoForResult(activity, maxChoiceCount, 1);
    }

    public Observable<List<String>> startOnAlbumForResult(FragmentActivity activity, int maxChoiceCount) {
        return startPhotoForResult(activity, maxChoiceCount, 2);
    }

    public Observable<List<String>> startOnPhotographForResult(FragmentActivity activity) {
        return startPhotoForResult(activity, 1, 3);
    }

    private Observable<List<String>> startPhotoSingle(Activity activity, int maxChoiceCount, int videoStatus) {
        // Fresh subjects are made for each request, so any earlier request's stream gets neither a
        // result nor a cancel after this point.
        resultSubject = PublishSubject.create();
        cancelSubject = PublishSubject.create();
        startPhoto(activity, maxChoiceCount, videoStatus);
        // takeUntil ends the returned stream, with no value, as soon as cancelSubject emits.
        return resultSubject.takeUntil(cancelSubject);
    }

    private void startPhoto(Activity activity, int maxChoiceCount, int videoStatus) {
        if (!isAdded()) {
            attachSubject.subscribe(aBoolean -> startMatissePhotoForResult(activity, maxChoiceCount, videoStatus));
        } else {
            startMatissePhotoForResult(activity, maxChoiceCount, videoStatus);
        }
    }

    // only the album mode (2) opens a picker
    private void startMatissePhotoForResult(Activity activity, int maxChoiceCount, int videoStatus) {
        // Modes 1 and 3, used by the dialog and photograph entry points, launch nothing here.
        // Their streams emit only if a later result or cancel arrives.
        if (videoStatus == 2) {
            startMatisse(activity, maxChoiceCount);
        }
    }

    /**
     * Opens the image grid with the given selection limit.
     */
    private void startMatisse(Activity activity, int count) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The limit is set on the shared ImagePicker instance, so it also applies to any later
        // grid opened elsewhere.
        imagePicker.setSelectLimit(count);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // Starting from the fragment sends the result to this fragment's onActivityResult rather
        // than the activity's.
        startActivityForResult(intent, REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Paths are delivered only for result code 1004 on REQUEST_CODE_CHOOSE with a live
        // subject. Every other result, including backing out, counts as a cancel.
        if (resultCode == 1004 && requestCode == REQUEST_CODE_CHOOSE && resultSubject != null) {
            //结果
            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            List<String> result = new ArrayList<>();
            for (int i = 0; i < imageItems.size(); i++) {
                result.add(imageItems.get(i).path);
            }
            resultSubject.onNext(result);
            // Completing right after the single onNext means subscribers see exactly one list.
            resultSubject.onComplete();
        } else {
            if (cancelSubject != null) {
                // Emitting here ends the matching resultSubject stream through takeUntil.
                cancelSubject.onNext(true);
            }
        }
    }
}

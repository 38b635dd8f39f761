// Stand-in for picture_selector (com.lyc.picture_selector, a private wrapper module around PictureSelector v3): only the members this app calls.
package com.lyc.picture_selector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/** Opens PictureSelector's gallery and preview with a Glide image engine. Used as PictureSelectorUtil.INSTANCE. */
public final class PictureSelectorUtil {

    public static final PictureSelectorUtil INSTANCE = new PictureSelectorUtil();

    private final ImageEngine glideEngine = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };

    private PictureSelectorUtil() {
    }

    /**
     * Picks up to maxSelect items of the mime type (PictureSelector's SelectMimeType), starting from
     * the given selection (may be null). There is no crop engine: with crop asked for, each picked
     * item's crop path is its own path.
     */
    public void picture(Context context, final OnResultCallbackListener<LocalMedia> listener, List<LocalMedia> selected,
                        int mimeType, int maxSelect, final boolean crop) {
        PictureSelector.create(context)
                .openGallery(mimeType)
                .setImageEngine(glideEngine)
                .setMaxSelectNum(maxSelect)
                .setSelectedData(selected == null ? new ArrayList<LocalMedia>() : selected)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (crop) {
                            for (LocalMedia media : result) {
                                if (media.getCutPath() == null) {
                                    media.setCutPath(media.getRealPath());
                                    media.setCut(true);
                                }
                            }
                        }
                        listener.onResult(result);
                    }

                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }
                });
    }

    /** Shows the items full screen starting at position; deleting one is reported to the listener. */
    public void preview(Context context, int position, ArrayList<LocalMedia> media, OnExternalPreviewEventListener listener) {
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(glideEngine)
                .setExternalPreviewEventListener(listener)
                .startActivityPreview(position, true, media);
    }
}

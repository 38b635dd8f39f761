/*
 * Builds a guide overlay view for swiping a medicine record. It inflates a layout and loads a
 * Lottie animation from the app assets in the background, then loops it once loaded. The placement
 * getters return fixed values that the Component interface exposes for positioning the overlay.
 */
package com.talveno.haoshuimian.view.guideview.component;

import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.guideview.Component;

public class MedicineSwipeComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_medicine_record_swipe, null);
        final LottieAnimationView lottieAnimationView=view.findViewById(R.id.lottie_animation_view);

        // Loading is asynchronous, so the view is returned before the animation exists. The
        // listener fills it in later, which is why the view reference is final.
        LottieComposition.Factory.fromAssetFileName(App.getInstance(), "decline_arrows.json", new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                lottieAnimationView.setComposition(composition);
                // repeat forever
                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                // After the composition is set, this starts playback from the current progress,
                // and the infinite repeat count keeps it cycling.
                lottieAnimationView.resumeAnimation();
            }
        });
        return view;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}

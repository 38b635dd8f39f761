package com.talveno.haoshuimian.view.guideview;

import java.util.ArrayList;
import java.util.List;

import android.view.View;

/**
 * Collects the target view, the tip components and the mask alpha of a Guide.
 */
public class GuideBuilder {

    final List<Component> components = new ArrayList<>();
    View targetView;
    int alpha = 150;
    boolean outsideTouchable = true;
    boolean overlayTarget = true;

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /**
     * Mask alpha, 0 to 255.
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * true lays the mask over the target too; false leaves the target uncovered.
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /**
     * Whether a tap anywhere on the mask closes the guide.
     */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}

/*
 * Binds TrainVideoDesFragment's WebView field from the fragment's view and clears it on unbind.
 * There is only the two-argument constructor, so the caller must supply the root view.
 */
package com.talveno.haoshuimian.modules.course;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class TrainVideoDesFragment_ViewBinding extends BaseFragment_ViewBinding {
	private TrainVideoDesFragment target;

	public TrainVideoDesFragment_ViewBinding(TrainVideoDesFragment target, View source) {
		super(target, source);

		this.target = target;

		// Throws if the id is missing or the view is not this WebView type.
		target.trainVideoWebView = Utils.findRequiredViewAsType(source, R.id.train_video_web_view, "field 'trainVideoWebView'", WebView.class);
	}

	@Override
	public void unbind() {
		TrainVideoDesFragment target = this.target;
		// The same guard as the other bindings: calling unbind twice throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.trainVideoWebView = null;

		super.unbind();
	}
}

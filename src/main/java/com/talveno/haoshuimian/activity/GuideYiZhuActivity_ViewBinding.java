/*
 * Binds a tips text view into GuideYiZhuActivity and sends clicks on an arrow view and a
 * doctor-advice layout to the activity's single onClick method. unbind undoes each assignment and
 * listener the constructor made.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class GuideYiZhuActivity_ViewBinding implements Unbinder {
	private GuideYiZhuActivity target;

	private View ivArrowView;
	private View doctorAdviceLayoutView;

	public GuideYiZhuActivity_ViewBinding(GuideYiZhuActivity target) {
		// The window's decor view is the lookup root, so the activity's content layout must
		// already be set before this constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	public GuideYiZhuActivity_ViewBinding(final GuideYiZhuActivity target, View source) {
		this.target = target;

		View view;
		target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClick'");
		ivArrowView = view;
		// Both listeners pass the clicked view itself to onClick, so that one method receives
		// clicks from both views. Butter Knife's debouncing listener drops rapid repeated clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.doctor_advice_layout, "method 'onClick'");
		doctorAdviceLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		GuideYiZhuActivity target = this.target;
		// target is nulled first, so a second unbind throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_tips = null;

		ivArrowView.setOnClickListener(null);
		ivArrowView = null;
		doctorAdviceLayoutView.setOnClickListener(null);
		doctorAdviceLayoutView = null;
	}
}

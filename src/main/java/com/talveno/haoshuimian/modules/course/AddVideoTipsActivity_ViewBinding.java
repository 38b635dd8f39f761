/*
 * Binds AddVideoTipsActivity's note EditText by view id after the base bindings, and clears it in
 * unbind. The one-argument constructor searches from the activity window's decor view.
 */
package com.talveno.haoshuimian.modules.course;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class AddVideoTipsActivity_ViewBinding extends BaseActivity_ViewBinding {
	private AddVideoTipsActivity target;

	public AddVideoTipsActivity_ViewBinding(AddVideoTipsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AddVideoTipsActivity_ViewBinding(AddVideoTipsActivity target, View source) {
		super(target, source);

		this.target = target;

		// Throws if the id is missing from the hierarchy or the view is not an EditText.
		target.etAddTips = Utils.findRequiredViewAsType(source, R.id.et_add_tips, "field 'etAddTips'", EditText.class);
	}

	@Override
	public void unbind() {
		AddVideoTipsActivity target = this.target;
		// A cleared target marks the binding as spent, so a second unbind fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etAddTips = null;

		super.unbind();
	}
}

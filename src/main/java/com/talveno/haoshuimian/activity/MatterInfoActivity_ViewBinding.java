/*
 * Binds the title and content text views into MatterInfoActivity after the base binding runs.
 * unbind clears them and then hands over to the base unbind.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MatterInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MatterInfoActivity target;

    public MatterInfoActivity_ViewBinding(MatterInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatterInfoActivity_ViewBinding(MatterInfoActivity target, View source) {
        super(target, source);

        // target is kept so unbind can detect a repeat call by finding it null and throwing
        // IllegalStateException.
        this.target = target;
        target.matterInfoTitle = Utils.findRequiredViewAsType(source, R.id.matter_info_title, "field 'matterInfoTitle'", TextView.class);
        target.matterInfoContext = Utils.findRequiredViewAsType(source, R.id.matter_info_context, "field 'matterInfoContext'", TextView.class);
    }

    @Override
    public void unbind() {
        MatterInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.matterInfoTitle = null;
        target.matterInfoContext = null;

        // The base class's views are released only after this class's own two fields are cleared.
        super.unbind();
    }
}

/*
 * Binds the question ListView into MatterListActivity on top of the base binding and clears it on
 * unbind before the base unbind runs. Calling unbind a second time throws IllegalStateException.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MatterListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MatterListActivity target;

    public MatterListActivity_ViewBinding(MatterListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatterListActivity_ViewBinding(MatterListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Binding throws if the layout has no matter_list view of type ListView.
        target.matterList = Utils.findRequiredViewAsType(source, R.id.matter_list, "field 'matterList'", ListView.class);
    }

    @Override
    public void unbind() {
        MatterListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.matterList = null;

        super.unbind();
    }
}

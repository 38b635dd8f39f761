/*
 * Binds the fragment's single recycler view to the fragment's field on top of the base fragment
 * binding, and clears that field again on unbind.
 */
package com.talveno.haoshuimian.modules.audio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MusicFragmentNew_ViewBinding extends BaseFragment_ViewBinding {
    private MusicFragmentNew target;

    /**
     * Only this two-argument form exists, because a fragment has no window to supply a root view.
     */
    public MusicFragmentNew_ViewBinding(MusicFragmentNew target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MusicFragmentNew target = this.target;
        // A second unbind call throws, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}

/*
 * Binds the RecyclerView field taskBottomBuyRcy of TaskBottomFragment from the source view when
 * constructed. unbind clears that field and then runs the parent binding's unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class TaskBottomFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskBottomFragment target;

    public TaskBottomFragment_ViewBinding(TaskBottomFragment target, View source) {
        super(target, source);

        this.target = target;

        target.taskBottomBuyRcy = Utils.findRequiredViewAsType(source, R.id.task_bottom_buy_rcy, "field 'taskBottomBuyRcy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskBottomFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskBottomBuyRcy = null;

        super.unbind();
    }
}

/*
 * Attaches TopicListActivity's list view field from its layout and releases it on unbind, chaining
 * to the base binding around that. The one-argument constructor looks up views in the window's
 * decor view.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class TopicListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TopicListActivity target;

    public TopicListActivity_ViewBinding(TopicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks user_list or that view is not a ListView.
        target.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", ListView.class);
    }

    @Override
    public void unbind() {
        TopicListActivity target = this.target;
        // A repeated unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userList = null;

        super.unbind();
    }
}

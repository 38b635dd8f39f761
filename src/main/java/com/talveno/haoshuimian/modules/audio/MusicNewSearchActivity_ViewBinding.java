/*
 * Binds the search screen's back icon, search box, search icon, result list and notice views to
 * the activity's fields. The two icons also send their clicks to onViewClicked. unbind clears
 * those fields, detaches both icon listeners and then defers to the base binding.
 */
package com.talveno.haoshuimian.modules.audio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class MusicNewSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MusicNewSearchActivity target;

    /**
     * These two fields hold the back and search icons, so unbind can remove their click listeners.
     */
    private View view7f09041a;
    private View view7f090421;

    /**
     * Searches the whole decor view of the activity's window for each id.
     */
    public MusicNewSearchActivity_ViewBinding(MusicNewSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MusicNewSearchActivity_ViewBinding(final MusicNewSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgback, "field 'imgback' and method 'onViewClicked'");
        target.imgback = Utils.castView(view, R.id.imgback, "field 'imgback'", ImageView.class);
        view7f09041a = view;
        // Both icon listeners debounce rapid taps and call the same onViewClicked, which chooses
        // between finishing and searching by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search box is bound without a listener; the activity attaches its own text watcher
        // to it later.
        target.editSearchmusic = Utils.findRequiredViewAsType(source, R.id.edit_searchmusic, "field 'editSearchmusic'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgsearch, "field 'imgsearch' and method 'onViewClicked'");
        target.imgsearch = Utils.castView(view, R.id.imgsearch, "field 'imgsearch'", ImageView.class);
        view7f090421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerviewsearchmusic = Utils.findRequiredViewAsType(source, R.id.recyclerviewsearchmusic, "field 'recyclerviewsearchmusic'", RecyclerView.class);
        target.layoutNomusic = Utils.findRequiredViewAsType(source, R.id.layout_nomusic, "field 'layoutNomusic'", LinearLayout.class);
        target.textcontent = Utils.findRequiredViewAsType(source, R.id.textcontent, "field 'textcontent'", TextView.class);
    }

    @Override
    public void unbind() {
        MusicNewSearchActivity target = this.target;
        // A second call throws, because the target field was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgback = null;
        target.editSearchmusic = null;
        target.imgsearch = null;
        target.recyclerviewsearchmusic = null;
        target.layoutNomusic = null;
        target.textcontent = null;

        // Removing the listeners drops their hold on the activity once the fields are cleared.
        view7f09041a.setOnClickListener(null);
        view7f09041a = null;
        view7f090421.setOnClickListener(null);
        view7f090421 = null;

        super.unbind();
    }
}

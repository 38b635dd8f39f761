/*
 * Wires MusicSearchActivity's annotated fields to the views in its layout and routes clicks on the
 * cancel container to onViewClicked. The constructor looks up each required view by id, and unbind
 * later nulls those fields and detaches the click listener.
 */
package com.talveno.haoshuimian.modules.audio;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class MusicSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicSearchActivity target;

  private View rlMusicCancelView;

  @UiThread
  public MusicSearchActivity_ViewBinding(MusicSearchActivity target) {
    // With no view given, lookups run against the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicSearchActivity_ViewBinding(final MusicSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etMusicSearch = Utils.findRequiredViewAsType(source, R.id.et_music_search, "field 'etMusicSearch'", EditText.class);
    View view;
    // The label names both the field and the method, so a missing view reports every binding that
    // needed it.
    view = Utils.findRequiredView(source, R.id.rl_music_cancel, "field 'rlMusicCancel' and method 'onViewClicked'");
    target.rlMusicCancel = Utils.castView(view, R.id.rl_music_cancel, "field 'rlMusicCancel'", RelativeLayout.class);
    rlMusicCancelView = view;
    // Clicks go through a debouncing listener, which passes the clicked view on, because
    // onViewClicked takes a View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.musicSearchNoDataShow = Utils.findRequiredViewAsType(source, R.id.music_search_no_data_show, "field 'musicSearchNoDataShow'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicSearchActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMusicSearch = null;
    target.rlMusicCancel = null;
    target.tvSearchResult = null;
    target.musicSearchNoDataShow = null;
    target.recyclerview = null;

    // The listener is removed from the kept view reference, since the activity's own field was
    // already nulled above.
    rlMusicCancelView.setOnClickListener(null);
    rlMusicCancelView = null;

    super.unbind();
  }
}

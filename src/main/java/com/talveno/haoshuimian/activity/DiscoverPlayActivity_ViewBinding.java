/*
 * Binds DiscoverPlayActivity's player view on top of the base activity's bindings and clears it
 * again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class DiscoverPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscoverPlayActivity target;

  public DiscoverPlayActivity_ViewBinding(DiscoverPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverPlayActivity_ViewBinding(DiscoverPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no discover_player or if that view is not a JCVideoPlayerStandard.
    target.discoverPlayer = Utils.findRequiredViewAsType(source, R.id.discover_player, "field 'discoverPlayer'", JCVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    DiscoverPlayActivity target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverPlayer = null;

    super.unbind();
  }
}

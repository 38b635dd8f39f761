/*
 * Connects the seven view fields of MusicSearchAdapter.ViewHolder to the child views of an
 * inflated row, and clears them again. The constructor fills every field from the given root view.
 * unbind nulls them and may run only once per instance.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MusicSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MusicSearchAdapter.ViewHolder target;

  @UiThread
  public MusicSearchAdapter$ViewHolder_ViewBinding(MusicSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or its
    // view is not the requested class, so the row layout must contain all seven ids.
    target.itemMusicPlayImg = Utils.findRequiredViewAsType(source, R.id.item_music_play_img, "field 'itemMusicPlayImg'", ImageView.class);
    target.itemMusicTitle = Utils.findRequiredViewAsType(source, R.id.item_music_title, "field 'itemMusicTitle'", TextView.class);
    target.itemMusicContext = Utils.findRequiredViewAsType(source, R.id.item_music_context, "field 'itemMusicContext'", TextView.class);
    target.itemMusicNo = Utils.findRequiredViewAsType(source, R.id.item_music_no, "field 'itemMusicNo'", TextView.class);
    target.itemMusicHave = Utils.findRequiredViewAsType(source, R.id.item_music_have, "field 'itemMusicHave'", TextView.class);
    target.itemMusicTime = Utils.findRequiredViewAsType(source, R.id.item_music_time, "field 'itemMusicTime'", TextView.class);
    target.imgItemMusicPlay = Utils.findRequiredViewAsType(source, R.id.img_item_music_play, "field 'imgItemMusicPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and the field cleared before the views are nulled, so a second call hits
    // the null check and throws instead of clearing twice.
    MusicSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMusicPlayImg = null;
    target.itemMusicTitle = null;
    target.itemMusicContext = null;
    target.itemMusicNo = null;
    target.itemMusicHave = null;
    target.itemMusicTime = null;
    target.imgItemMusicPlay = null;
  }
}

/*
 * Looks up the views of one MusicList4Adapter row and stores them in the holder's fields, then
 * clears those fields again on unbind. The constructor must run first, with the row's inflated
 * view as source. Each lookup fails at once if the id is missing from that view or the view has
 * another type. unbind works only once per binding, because the first call drops the target
 * reference.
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

public class MusicList4Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; the null is how a second unbind is detected.
   */
  private MusicList4Adapter.ViewHolder target;

  @UiThread
  public MusicList4Adapter$ViewHolder_ViewBinding(MusicList4Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemMusicPlayPasueImg = Utils.findRequiredViewAsType(source, R.id.item_music_play_img, "field 'itemMusicPlayPasueImg'", ImageView.class);
    target.itemMusicTitle = Utils.findRequiredViewAsType(source, R.id.item_music_title, "field 'itemMusicTitle'", TextView.class);
    target.itemMusicContext = Utils.findRequiredViewAsType(source, R.id.item_music_context, "field 'itemMusicContext'", TextView.class);
    target.itemMusicNo = Utils.findRequiredViewAsType(source, R.id.item_music_no, "field 'itemMusicNo'", TextView.class);
    target.itemMusicHave = Utils.findRequiredViewAsType(source, R.id.item_music_have, "field 'itemMusicHave'", TextView.class);
    target.itemMusicTime = Utils.findRequiredViewAsType(source, R.id.item_music_time, "field 'itemMusicTime'", TextView.class);
    target.imgItemMusicPlay = Utils.findRequiredViewAsType(source, R.id.img_item_music_play, "field 'imgItemMusicPlay'", ImageView.class);
    // Groups title, subtitle and play image so the holder can set their selected state together.
    // The play image is the same view already stored in itemMusicPlayPasueImg.
    target.selectViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.item_music_title, "field 'selectViews'"), 
        Utils.findRequiredView(source, R.id.item_music_context, "field 'selectViews'"), 
        Utils.findRequiredView(source, R.id.item_music_play_img, "field 'selectViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicList4Adapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMusicPlayPasueImg = null;
    target.itemMusicTitle = null;
    target.itemMusicContext = null;
    target.itemMusicNo = null;
    target.itemMusicHave = null;
    target.itemMusicTime = null;
    target.imgItemMusicPlay = null;
    target.selectViews = null;
  }
}

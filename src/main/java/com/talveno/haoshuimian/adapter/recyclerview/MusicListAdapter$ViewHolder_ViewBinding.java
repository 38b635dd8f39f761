/*
 * Looks up the views of one MusicListAdapter row and stores them in the holder's fields; unbind
 * sets those fields back to null. The views include a Lottie animation view, a footer view and a
 * video icon. Construction with the row's inflated view must come first, and each lookup fails
 * immediately if the id is missing or the view has another type. The first unbind clears the
 * target, so a second call throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talveno.haoshuimian.R;

public class MusicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MusicListAdapter.ViewHolder target;

  @UiThread
  public MusicListAdapter$ViewHolder_ViewBinding(MusicListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemMusicTitle = Utils.findRequiredViewAsType(source, R.id.item_music_title, "field 'itemMusicTitle'", TextView.class);
    target.itemMusicTime = Utils.findRequiredViewAsType(source, R.id.item_music_time, "field 'itemMusicTime'", TextView.class);
    target.itemMusicContext = Utils.findRequiredViewAsType(source, R.id.item_music_context, "field 'itemMusicContext'", TextView.class);
    target.itemMusicNo = Utils.findRequiredViewAsType(source, R.id.item_music_no, "field 'itemMusicNo'", TextView.class);
    target.itemMusicHave = Utils.findRequiredViewAsType(source, R.id.item_music_have, "field 'itemMusicHave'", TextView.class);
    // The footer is kept as a plain View, so its type is not checked.
    target.itemMusicFooter = Utils.findRequiredView(source, R.id.item_music_footer, "field 'itemMusicFooter'");
    target.itemMusicPlayImg = Utils.findRequiredViewAsType(source, R.id.item_music_play_img, "field 'itemMusicPlayImg'", ImageView.class);
    target.itemMusicPlayAnim = Utils.findRequiredViewAsType(source, R.id.item_music_play_anim, "field 'itemMusicPlayAnim'", LottieAnimationView.class);
    target.itemMusicVideo = Utils.findRequiredViewAsType(source, R.id.item_music_video, "field 'itemMusicVideo'", ImageView.class);
    // Title, subtitle and time are collected so their selected state can be set together. The same
    // views are also held in their own fields.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.item_music_title, "field 'textViews'"), 
        Utils.findRequiredView(source, R.id.item_music_context, "field 'textViews'"), 
        Utils.findRequiredView(source, R.id.item_music_time, "field 'textViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListAdapter.ViewHolder target = this.target;
    // A null target here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMusicTitle = null;
    target.itemMusicTime = null;
    target.itemMusicContext = null;
    target.itemMusicNo = null;
    target.itemMusicHave = null;
    target.itemMusicFooter = null;
    target.itemMusicPlayImg = null;
    target.itemMusicPlayAnim = null;
    target.itemMusicVideo = null;
    target.textViews = null;
  }
}

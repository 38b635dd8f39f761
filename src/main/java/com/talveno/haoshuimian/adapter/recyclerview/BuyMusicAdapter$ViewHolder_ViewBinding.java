/*
 * Binds the two views of a BuyMusicAdapter.ViewHolder from its item layout and releases them
 * again. The constructor looks up each view by id and stores it in the holder's field. unbind
 * clears the stored target and both fields, and throws if it is called a second time. Each lookup
 * fails with an exception naming the quoted field if the id is missing or the view is not of the
 * requested class.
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

public class BuyMusicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuyMusicAdapter.ViewHolder target;

  @UiThread
  public BuyMusicAdapter$ViewHolder_ViewBinding(BuyMusicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.buyMusicImg = Utils.findRequiredViewAsType(source, R.id.buy_music_img, "field 'buyMusicImg'", ImageView.class);
    target.buyMusicTitle = Utils.findRequiredViewAsType(source, R.id.buy_music_title, "field 'buyMusicTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMusicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyMusicImg = null;
    target.buyMusicTitle = null;
  }
}

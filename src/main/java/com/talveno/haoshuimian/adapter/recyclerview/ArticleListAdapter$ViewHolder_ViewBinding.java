/*
 * Connects the six view fields of an ArticleListAdapter.ViewHolder to views found by id in its
 * item layout and clears them on unbind. The constructor runs when the holder calls
 * ButterKnife.bind, so any layout mismatch fails as soon as the holder is created. unbind may be
 * called only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.shapeimageview.CustomShapeImageView;

public class ArticleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleListAdapter.ViewHolder target;

  public ArticleListAdapter$ViewHolder_ViewBinding(ArticleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field in its message, if the id is missing or the view is not a
    // CustomShapeImageView.
    target.itemArticleImg = Utils.findRequiredViewAsType(source, R.id.item_article_img, "field 'itemArticleImg'", CustomShapeImageView.class);
    target.itemArticleTitle = Utils.findRequiredViewAsType(source, R.id.item_article_title, "field 'itemArticleTitle'", TextView.class);
    target.itemArticleNum = Utils.findRequiredViewAsType(source, R.id.item_article_num, "field 'itemArticleNum'", TextView.class);
    // heard and the two footers are typed View, so only their presence is checked.
    target.heard = Utils.findRequiredView(source, R.id.item_article_heard, "field 'heard'");
    target.footer1 = Utils.findRequiredView(source, R.id.item_article_footer1, "field 'footer1'");
    target.footer2 = Utils.findRequiredView(source, R.id.item_article_footer2, "field 'footer2'");
  }

  @Override
  public void unbind() {
    ArticleListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item view's children.
    target.itemArticleImg = null;
    target.itemArticleTitle = null;
    target.itemArticleNum = null;
    target.heard = null;
    target.footer1 = null;
    target.footer2 = null;
  }
}

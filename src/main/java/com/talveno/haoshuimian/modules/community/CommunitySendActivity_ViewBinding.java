/*
 * Binds the topic-posting screen's views to fields on a CommunitySendActivity and routes its back
 * and send views to onViewClicked. The base binding runs first, and then each view is found by id
 * under the given root and stored on the target. The two clickable views are also kept here so
 * unbind can detach their listeners before clearing everything, and unbind can run only once.
 */
package com.talveno.haoshuimian.modules.community;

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

public class CommunitySendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunitySendActivity target;

  /**
   * Holds the back view and, in the next field, the send view, kept only so unbind can remove
   * their listeners.
   */
  private View view7f0901d8;

  private View view7f0901e6;

  /**
   * Searches from the window's decor view, so the ids must be somewhere in the activity's full
   * view tree.
   */
  public CommunitySendActivity_ViewBinding(CommunitySendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunitySendActivity_ViewBinding(final CommunitySendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.commuityImg = Utils.findRequiredViewAsType(source, R.id.commuity_img, "field 'commuityImg'", ImageView.class);
    // Utils.findRequiredView throws with the quoted field and method names if the id is missing.
    view = Utils.findRequiredView(source, R.id.community_back_click, "field 'communityBackClick' and method 'onViewClicked'");
    target.communityBackClick = Utils.castView(view, R.id.community_back_click, "field 'communityBackClick'", LinearLayout.class);
    view7f0901d8 = view;
    // Debounced clicks stop a quick double tap from calling onViewClicked twice, which could
    // otherwise send the topic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.communitySendText = Utils.findRequiredViewAsType(source, R.id.community_send_text, "field 'communitySendText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.community_send_click, "field 'communitySendClick' and method 'onViewClicked'");
    target.communitySendClick = Utils.castView(view, R.id.community_send_click, "field 'communitySendClick'", LinearLayout.class);
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.communitySendEdit = Utils.findRequiredViewAsType(source, R.id.community_send_edit, "field 'communitySendEdit'", EditText.class);
    target.communitySendRcy = Utils.findRequiredViewAsType(source, R.id.community_send_rcy, "field 'communitySendRcy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunitySendActivity target = this.target;
    // Calling unbind again throws at once, before it could call setOnClickListener on the view
    // fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commuityImg = null;
    target.communityBackClick = null;
    target.communitySendText = null;
    target.communitySendClick = null;
    target.communitySendEdit = null;
    target.communitySendRcy = null;

    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}

/*
 * Binds the views of EvaluateFragment by id and routes taps on the single-answer row to
 * onViewClicked, then undoes both in unbind. The base binding runs first through the super
 * constructor, and its unbind runs last.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class EvaluateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EvaluateFragment target;

  private View frEvaluateOneView;

  /**
   * Each lookup throws an error naming the field if the id is missing or the view has another
   * type.
   */
  public EvaluateFragment_ViewBinding(final EvaluateFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.frEvaluateOneImg = Utils.findRequiredViewAsType(source, R.id.fr_evaluate_one_img, "field 'frEvaluateOneImg'", ImageView.class);
    target.frEvaluateOneText = Utils.findRequiredViewAsType(source, R.id.fr_evaluate_one_text, "field 'frEvaluateOneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fr_evaluate_one, "field 'frEvaluateOne' and method 'onViewClicked'");
    target.frEvaluateOne = Utils.castView(view, R.id.fr_evaluate_one, "field 'frEvaluateOne'", LinearLayout.class);
    // The row view is kept separately so unbind can detach its listener after the field is
    // cleared.
    frEvaluateOneView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.frEvaluateManyRcy = Utils.findRequiredViewAsType(source, R.id.fr_evaluate_many_rcy, "field 'frEvaluateManyRcy'", RecyclerView.class);
    target.frEvaluateMany = Utils.findRequiredViewAsType(source, R.id.fr_evaluate_many, "field 'frEvaluateMany'", LinearLayout.class);
    target.noClikcView = Utils.findRequiredView(source, R.id.no_clikc_view, "field 'noClikcView'");
  }

  /**
   * A second call throws because target is cleared first. Fields are nulled and the listener is
   * detached before the base bindings are released.
   */
  @Override
  public void unbind() {
    EvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_question = null;
    target.frEvaluateOneImg = null;
    target.frEvaluateOneText = null;
    target.frEvaluateOne = null;
    target.frEvaluateManyRcy = null;
    target.frEvaluateMany = null;
    target.noClikcView = null;

    frEvaluateOneView.setOnClickListener(null);
    frEvaluateOneView = null;

    super.unbind();
  }
}

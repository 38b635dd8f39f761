/*
 * Connects eight label-and-row pairs of the profile fragment to its layout and sends every row
 * click to one handler, then undoes all of it on unbind. The constructor first hands the target
 * and root view to the superclass. Then, for each pair, it looks up the TextView, looks up the
 * LinearLayout row, keeps the row in a private field and attaches a debounced listener that calls
 * target.onViewClicked with the clicked view. Because every row shares that handler, the handler
 * must tell rows apart by the view it receives. unbind may run only once; it clears the fragment's
 * references, removes the eight listeners and then lets the superclass release its bindings.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class BaseInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields this class fills. unbind sets it to null and uses that null to
   * detect a second call.
   */
  private BaseInfoFragment target;

  /**
   * Keeps the ll_name row so unbind can still remove its listener after the fragment's own field
   * has been cleared. Each of the seven fields below does the same for its own row.
   */
  private View view7f090604;

  private View view7f090621;

  private View view7f0905be;

  private View view7f0905eb;

  private View view7f0905e8;

  private View view7f09064b;

  private View view7f0905dd;

  private View view7f09064c;

  public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
    // The superclass receives the same target and root view before any field here is set.
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if source lacks this id or the view is not a
    // TextView, so a layout change fails at bind time instead of as a later null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One View object is both cast into the field and given the listener, and the message names
    // both uses. A missing row therefore reports the field and the handler together.
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    view7f090604 = view;
    // ButterKnife's debounced listener drops a second tap that arrives before the first click is
    // handled. Each row passes itself as v, so onViewClicked can branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seven pairs from here on repeat the name pattern with their own ids. Each lookup is
    // independent of the others, so their order does not change the result.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birth, "field 'llBirth' and method 'onViewClicked'");
    target.llBirth = Utils.castView(view, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idcard, "field 'llIdcard' and method 'onViewClicked'");
    target.llIdcard = Utils.castView(view, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
    view7f0905eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onViewClicked'");
    target.llHeight = Utils.castView(view, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    view7f0905e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'llWeight' and method 'onViewClicked'");
    target.llWeight = Utils.castView(view, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
    view7f09064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edu, "field 'llEdu' and method 'onViewClicked'");
    target.llEdu = Utils.castView(view, R.id.ll_edu, "field 'llEdu'", LinearLayout.class);
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work, "field 'llWork' and method 'onViewClicked'");
    target.llWork = Utils.castView(view, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    view7f09064c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseInfoFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old views, so the fragment no
    // longer holds the discarded view tree.
    target.tvName = null;
    target.llName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBirth = null;
    target.llBirth = null;
    target.tvIdcard = null;
    target.llIdcard = null;
    target.tvHeight = null;
    target.llHeight = null;
    target.tvWeight = null;
    target.llWeight = null;
    target.tvEdu = null;
    target.llEdu = null;
    target.tvWork = null;
    target.llWork = null;

    // Listeners are removed through the saved rows because the fragment's row fields were nulled
    // above. Each saved row is nulled only after its listener has been cleared.
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f0905eb.setOnClickListener(null);
    view7f0905eb = null;
    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
    view7f09064b.setOnClickListener(null);
    view7f09064b = null;
    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
    view7f09064c.setOnClickListener(null);
    view7f09064c = null;

    // The superclass unbinds last, after this class has released everything it set.
    super.unbind();
  }
}

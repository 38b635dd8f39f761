/*
 * Connects HomeSearchActivity's annotated fields and click handler to the views of its layout, and
 * undoes that link in unbind. The constructor looks up each required view by id, stores it in the
 * activity, and attaches a debouncing listener to the five clickable views that forwards to the
 * activity's onClick. Those five views are kept in fields so unbind can detach their listeners.
 * unbind may run only once per instance and clears the activity's fields before calling the base
 * unbind.
 */
package com.talveno.haoshuimian.modules.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

public class HomeSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeSearchActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131299514;

  private View view2131299557;

  private View view2131298691;

  private View view2131299236;

  private View view2131299393;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's content are found.
   */
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    // The base class binding is set up before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // The findRequiredView calls throw if an id is missing from the layout, and the description
    // string names the field or method in that error; the AsType variant also casts to the given
    // class.
    target.music_flowLayout = Utils.findRequiredViewAsType(source, R.id.music_flowLayout, "field 'music_flowLayout'", FlowLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rv_music = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rv_music'", RecyclerView.class);
    target.rv_doctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'rv_doctor'", RecyclerView.class);
    target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
    target.rv_smjt = Utils.findRequiredViewAsType(source, R.id.rv_smjt, "field 'rv_smjt'", RecyclerView.class);
    target.home_search_init_container = Utils.findRequiredViewAsType(source, R.id.home_search_init_container, "field 'home_search_init_container'", ScrollView.class);
    target.home_search_result_container = Utils.findRequiredViewAsType(source, R.id.home_search_result_container, "field 'home_search_result_container'", ScrollView.class);
    target.tv_music_title = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tv_music_title'", TextView.class);
    target.tv_doctor_title = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tv_doctor_title'", TextView.class);
    target.tv_class_title = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tv_class_title'", TextView.class);
    target.tv_school_title = Utils.findRequiredViewAsType(source, R.id.tv_school_title, "field 'tv_school_title'", TextView.class);
    target.tv_search_result = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tv_search_result'", TextView.class);
    // Dividers are bound as plain View, so no cast is needed.
    target.divider_music = Utils.findRequiredView(source, R.id.divider_music, "field 'divider_music'");
    target.divider_doctor = Utils.findRequiredView(source, R.id.divider_doctor, "field 'divider_doctor'");
    target.divider_class = Utils.findRequiredView(source, R.id.divider_class, "field 'divider_class'");
    target.divider_school = Utils.findRequiredView(source, R.id.divider_school, "field 'divider_school'");
    view = Utils.findRequiredView(source, R.id.tv_relax_music, "method 'onClick'");
    view2131299514 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not open two screens; the clicked view is passed on so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cbt_train, "method 'onClick'");
    view2131299236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sleep_diary, "method 'onClick'");
    view2131299557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medicine_diary, "method 'onClick'");
    view2131299393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onClick'");
    view2131298691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.music_flowLayout = null;
    target.recyclerview = null;
    target.et_search = null;
    target.rv_music = null;
    target.rv_doctor = null;
    target.rv_course = null;
    target.rv_smjt = null;
    target.home_search_init_container = null;
    target.home_search_result_container = null;
    target.tv_music_title = null;
    target.tv_doctor_title = null;
    target.tv_class_title = null;
    target.tv_school_title = null;
    target.tv_search_result = null;
    target.divider_music = null;
    target.divider_doctor = null;
    target.divider_class = null;
    target.divider_school = null;

    // Each stored clickable view loses its listener, which also drops that listener's reference to
    // the activity.
    view2131299514.setOnClickListener(null);
    view2131299514 = null;
    view2131299557.setOnClickListener(null);
    view2131299557 = null;
    view2131298691.setOnClickListener(null);
    view2131298691 = null;
    view2131299236.setOnClickListener(null);
    view2131299236 = null;
    view2131299393.setOnClickListener(null);
    view2131299393 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}

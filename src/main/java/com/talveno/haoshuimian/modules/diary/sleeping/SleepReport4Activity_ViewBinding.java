/*
 * Looks up SleepReport4Activity's title bar, tab layout and pager from the layout after the base
 * binding has run. unbind clears the three fields and then calls the base unbind. A second unbind
 * throws.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.view.View;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;

public class SleepReport4Activity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepReport4Activity target;

  public SleepReport4Activity_ViewBinding(SleepReport4Activity target) {
    // Uses the decor view of the activity's window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public SleepReport4Activity_ViewBinding(SleepReport4Activity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.xTabLayout is missing or is not an XTabLayout. The same holds for the next
    // two lookups with their own types.
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.white_title_bar = Utils.findRequiredViewAsType(source, R.id.white_title_bar, "field 'white_title_bar'", WhiteTitleBarViewWithLine.class);
  }

  @Override
  public void unbind() {
    SleepReport4Activity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.viewpager = null;
    target.white_title_bar = null;

    // The base unbind runs only after this class's fields are cleared.
    super.unbind();
  }
}

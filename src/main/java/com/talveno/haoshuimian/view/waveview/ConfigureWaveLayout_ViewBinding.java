/*
 * Binds the annotated fields of ConfigureWaveLayout to views found by id, and clears them again on
 * unbind. Each lookup requires the view to exist with the expected type, so a layout lacking one
 * of these ids or using another widget type makes the constructor throw.
 */
package com.talveno.haoshuimian.view.waveview;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class ConfigureWaveLayout_ViewBinding implements Unbinder {
  private ConfigureWaveLayout target;

  public ConfigureWaveLayout_ViewBinding(ConfigureWaveLayout target) {
    // The layout is itself the view that holds its inflated children, so it also serves as the
    // search root.
    this(target, target);
  }

  public ConfigureWaveLayout_ViewBinding(ConfigureWaveLayout target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.seekbar_length = Utils.findRequiredViewAsType(source, R.id.seekbar_length, "field 'seekbar_length'", SeekBar.class);
    target.seekbar_height = Utils.findRequiredViewAsType(source, R.id.seekbar_height, "field 'seekbar_height'", SeekBar.class);
    target.seekbar_duration = Utils.findRequiredViewAsType(source, R.id.seekbar_duration, "field 'seekbar_duration'", SeekBar.class);
    target.seekbar_fixed_height = Utils.findRequiredViewAsType(source, R.id.seekbar_fixed_height, "field 'seekbar_fixed_height'", SeekBar.class);
    target.tv_length_value = Utils.findRequiredViewAsType(source, R.id.tv_length_value, "field 'tv_length_value'", TextView.class);
    target.tv_height_value = Utils.findRequiredViewAsType(source, R.id.tv_height_value, "field 'tv_height_value'", TextView.class);
    target.tv_duration_value = Utils.findRequiredViewAsType(source, R.id.tv_duration_value, "field 'tv_duration_value'", TextView.class);
    target.tv_fixed_height_value = Utils.findRequiredViewAsType(source, R.id.tv_fixed_height_value, "field 'tv_fixed_height_value'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds it null and throws instead
    // of clearing twice.
    ConfigureWaveLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any field access in the layout, such as setTitle, throws NullPointerException.
    target.tv_title = null;
    target.seekbar_length = null;
    target.seekbar_height = null;
    target.seekbar_duration = null;
    target.seekbar_fixed_height = null;
    target.tv_length_value = null;
    target.tv_height_value = null;
    target.tv_duration_value = null;
    target.tv_fixed_height_value = null;
  }
}

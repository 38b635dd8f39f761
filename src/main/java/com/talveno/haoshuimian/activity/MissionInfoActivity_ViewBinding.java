/*
 * Connects MissionInfoActivity's annotated fields and its back-row click to the views of its
 * layout, and undoes both on unbind. The constructor looks up each required view by id, so it
 * fails at construction if a view is missing or of the wrong type. unbind clears the fields and
 * the listener, and the binding cannot be cleared twice.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.gridview.MyGridView;

public class MissionInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MissionInfoActivity target;

    private View backClickView;

    public MissionInfoActivity_ViewBinding(MissionInfoActivity target) {
        // With no root given, views are searched from the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MissionInfoActivity_ViewBinding(final MissionInfoActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mission_info_back_click, "field 'missionInfoBackClick' and method 'onViewClicked'");
        target.missionInfoBackClick = Utils.castView(view, R.id.mission_info_back_click, "field 'missionInfoBackClick'", LinearLayout.class);
        // The back row is kept separately so that unbind can remove its click listener.
        backClickView = view;
        // The debouncing listener drops clicks that come right after a handled one, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }

        });
        target.missionInfoMissionNum1 = Utils.findRequiredViewAsType(source, R.id.mission_info_mission_num1, "field 'missionInfoMissionNum1'", TextView.class);
        target.missionInfoMissionJiang = Utils.findRequiredViewAsType(source, R.id.mission_info_mission_jiang, "field 'missionInfoMissionJiang'", TextView.class);
        target.missionInfoMissionNum2 = Utils.findRequiredViewAsType(source, R.id.mission_info_mission_num2, "field 'missionInfoMissionNum2'", TextView.class);
        target.missionInfoGrid = Utils.findRequiredViewAsType(source, R.id.mission_info_grid, "field 'missionInfoGrid'", MyGridView.class);
    }

    @Override
    public void unbind() {
        MissionInfoActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.missionInfoBackClick = null;
        target.missionInfoMissionNum1 = null;
        target.missionInfoMissionJiang = null;
        target.missionInfoMissionNum2 = null;
        target.missionInfoGrid = null;

        backClickView.setOnClickListener(null);
        backClickView = null;

        // The parent bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}

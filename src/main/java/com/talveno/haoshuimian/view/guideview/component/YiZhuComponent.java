/*
 * Builds a guide overlay showing the App.eva_leader tip text. A tap anywhere on it posts a
 * "goto_doctor_advice" event on the default EventBus and starts nothing itself, so any navigation
 * is left to subscribers. The placement getters return fixed values, with a horizontal offset of
 * 10.
 */
package com.talveno.haoshuimian.view.guideview.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.view.guideview.Component;

import de.greenrobot.event.EventBus;

public class YiZhuComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_yizhu_2, null);
        TextView textView=view.findViewById(R.id.tv_tips);
        textView.setText(App.eva_leader);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // No condition guards this post, so every tap sends the event.
                    EventBus.getDefault().post(new EventBusModel("goto_doctor_advice", null));
            }
        });


        return view;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 10;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}

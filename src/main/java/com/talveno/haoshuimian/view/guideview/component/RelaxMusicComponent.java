/*
 * Builds a guide overlay that shows the App.music_leader tip text. When tapped, it opens
 * MusicNew2Activity from the main activity and then posts a "goto_relax_music" event on the
 * default EventBus. The placement getters return fixed values, including a vertical offset of 20.
 */
package com.talveno.haoshuimian.view.guideview.component;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.view.guideview.Component;

import de.greenrobot.event.EventBus;

public class RelaxMusicComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_music_2, null);
        TextView textView=view.findViewById(R.id.tv_tips);
        textView.setText(App.music_leader);
        // The listener covers the whole inflated view, not just the tip text, so a tap anywhere on
        // the overlay counts.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a main activity there is nothing to start from, so a tap does nothing at
                // all: no navigation and no event.
                if(App.mainActivity!=null){
                    Intent intent=new Intent(App.mainActivity, MusicNew2Activity.class);
                    App.mainActivity.startActivity(intent);
                    // The event is posted only after the activity start is requested, so
                    // subscribers never hear of a tap that did nothing.
                    EventBus.getDefault().post(new EventBusModel("goto_relax_music", null));

                }
            }
        });

        return view;
    }

    @Override
    public int getAnchor() {
        return 3;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 20;
    }
}

package com.talveno.haoshuimian.MVP.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.talveno.haoshuimian.MVP.activity.LiveRoomActivity;
import com.talveno.haoshuimian.MVP.model.LiveChatRoomModel;
import com.talveno.haoshuimian.MVP.viewmodel.LiveRoomViewModel;

/**
 * Live room opened from inside the app (live list, task list, live reminder push) with the room
 * as extras: "targetId" (chat room id) and "oid". LiveRoomActivity reads them from the intent's
 * data Uri, so they are moved there before the room starts. The room's data (status, play url,
 * obsid) comes from LiveRoomViewModel, whose obsid the room leaves on exit.
 */
public class LiveRoomNewActivity extends LiveRoomActivity {

    private boolean observing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getData() == null) {
            Uri.Builder builder = new Uri.Builder().scheme(getPackageName()).authority("liveroom");
            appendIfPresent(builder, "targetId", intent.getStringExtra("targetId"));
            appendIfPresent(builder, "oid", intent.getStringExtra("oid"));
            intent.setData(builder.build());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initHttpData() {
        super.initHttpData();
        LiveRoomViewModel model = ViewModelProviders.of(this).get(LiveRoomViewModel.class);
        if (!observing) {
            observing = true;
            model.getData().observe(this, new Observer<LiveChatRoomModel>() {
                @Override
                public void onChanged(LiveChatRoomModel room) {
                    if (room != null) {
                        onGetDataSuccess(room);
                    }
                }
            });
        }
        model.requestData(getIntent().getData().getQueryParameter("oid"));
    }

    private static void appendIfPresent(Uri.Builder builder, String key, String value) {
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
    }
}

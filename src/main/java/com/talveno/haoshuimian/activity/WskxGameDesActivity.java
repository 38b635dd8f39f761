/*
 * Shows a static description screen for the test: it sets the layout, fills the text view from a
 * string resource and closes itself when the back image is tapped.
 */
package com.talveno.haoshuimian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talveno.haoshuimian.R;

public class WskxGameDesActivity extends AppCompatActivity {
    private TextView tvDesc;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wskx_game_des);

        tvDesc = (TextView) findViewById(R.id.tv_desc);
        imgBack = (ImageView) findViewById(R.id.img_des_back);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WskxGameDesActivity.this.finish();
            }
        });

        // The text is a fixed resource, so it comes from the strings file rather than from data.
        String desc = getResources().getString(R.string.wskx_desc_content);
        tvDesc.setText(desc);
    }
}

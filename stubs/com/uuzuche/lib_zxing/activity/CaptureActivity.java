// Stand-in for lib_zxing (com.uuzuche:lib_zxing): only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The QR code scanner screen. This stand-in has no camera scanner: it says so and returns no
 * result (RESULT_CANCELED) when closed.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("扫码不可用");
        message.setTextColor(Color.WHITE);
        message.setBackgroundColor(Color.BLACK);
        message.setGravity(Gravity.CENTER);
        message.setOnClickListener(v -> finish());
        setContentView(message);
        setResult(RESULT_CANCELED);
    }
}

/* Stand-in for the Aliyun player: com.alivc.player.VcPlayerLog. */
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {
    private VcPlayerLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

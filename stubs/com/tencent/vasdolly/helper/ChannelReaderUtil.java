/* Stand-in for VasDolly: com.tencent.vasdolly.helper.ChannelReaderUtil. This build's package carries no channel tag. */
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    /** The channel written into the installed package, or null when there is none. */
    public static String getChannel(Context context) {
        return null;
    }
}

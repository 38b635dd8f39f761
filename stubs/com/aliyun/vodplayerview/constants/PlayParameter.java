/* Stand-in for the Aliyun player view module: com.aliyun.vodplayerview.constants.PlayParameter. */
package com.aliyun.vodplayerview.constants;

public class PlayParameter {
    /** The URL the player view plays; set by whoever starts playback. */
    public static String PLAY_PARAM_URL = "";

    private PlayParameter() {
    }
}

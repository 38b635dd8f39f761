/*
 * Adds a major type, a URL and an isHave flag that starts false to the player library's class of
 * the same simple name.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

public class VideoClassModel extends fm.jiecao.jcvideoplayer_lib.VideoClassModel implements Serializable {

    public String major_type;

    public String url;

    public boolean isHave = false;
}

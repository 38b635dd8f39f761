/*
 * Holds an initial screen payload of public string fields plus nested video and task-tip objects;
 * each nested type also implements Serializable, which Java serialization needs for any non-null
 * nested field or it throws NotSerializableException.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

public class YiZhuInitModel implements Serializable {

    public String title;
    public String description;
    public String evaids;
    public String button;
    public String isvip;
    public String isevaluate;
    public String vip_title;
    public String vip_subtitle;
    public String tasknum;
    public String isbtn;
    public VideoBean video;
    public TaskTips tasktips;

    public static class VideoBean implements Serializable {
        public String title;
        public String type;
        public String did;
    }

    public static class TaskTips implements Serializable {
        public String change;
        public String content;

    }
}

/*
 * Holds a training payload: consult ids, num, a sleep value, the current video and a list of music
 * entries, each of these in its own nested class.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class DoctorAdviceTrainModel {

    public Consult consult;
    public String num;
    /**
     * sleep is typed Object, so its runtime type depends on how the instance was filled. The
     * nested Sleep class is not referenced by any field here.
     */
    public Object sleep;

    public NowVideo nowvideo;
    public List<Music> music;

    public static class Consult {
        public String doctorunquid;
        public String doctorid;
    }

    public static class NowVideo {
        public String module;
        public Extra extra;
        public String title;
        public String status;
        public String className;

        /**
         * This Extra holds did as an int, while Music.Extra holds did as a String.
         */
        public static class Extra {
            public int did;
            public String type;
        }
    }

    public static class Music {
        public Extra extra;
        public String period;
        public String title;

        public static class Extra {
            public String did;
            public String major_type;
        }
    }

    public static class Sleep {
        public String bedtime;
        public String uptime;

    }
}

/*
 * A search hit with title, subtitle and cover, whose Extra names a video by videoid, doctorid and
 * videotype.
 */
package com.talveno.haoshuimian.model;

public class HomeSearchSchoolResult {

    public String title;
    public String subtitle;
    public String cover;
    public Extra extra;

    public static class Extra {

        public String videoid;
        public String doctorid;
        public String videotype;
    }
}

/*
 * Groups search results into two lists. Music entries have a title, a period and an extra
 * did/major_type pair. Doctor entries have name, postitle, hospital, headpic and doctorid.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class HomeSearchData {

    public List<MusicBean> music;
    public List<DoctorlistsBean> doctorlists;

    public static class MusicBean {

        public String title;
        public String period;
        public ExtraBean extra;

        public static class ExtraBean {

            public String did;
            public String major_type;
        }
    }

    public static class DoctorlistsBean {

        public String name;
        public String postitle;
        public String hospital;
        public String headpic;
        public String doctorid;
    }
}

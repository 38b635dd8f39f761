/*
 * A music search hit: title, subtitle and an Extra with did and major_type strings.
 */
package com.talveno.haoshuimian.model;

public class HomeSearchMusicResult {

    public String title;
    public String subtitle;
    public Extra extra;

    public static class Extra {

        public String did;
        public String major_type;
    }
}

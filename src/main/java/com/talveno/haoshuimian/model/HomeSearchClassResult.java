/*
 * A search hit with title, subtitle and cover, plus a nested Extra holding did and type strings.
 */
package com.talveno.haoshuimian.model;

public class HomeSearchClassResult {

    public String title;
    public String subtitle;
    public String cover;
    public Extra extra;

    public static class Extra {

        public String did;
        public String type;
    }
}

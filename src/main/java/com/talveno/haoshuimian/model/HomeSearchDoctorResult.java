/*
 * A doctor search hit. Its Extra.did is an int, unlike the String did in the class and music
 * results.
 */
package com.talveno.haoshuimian.model;

public class HomeSearchDoctorResult {

    public String title;
    public String postitle;
    public String hospital;
    public String headpic;
    public Extra extra;

    public static class Extra {

        public int did;
    }
}

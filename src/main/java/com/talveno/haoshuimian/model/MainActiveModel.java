/*
 * Three public strings, id, title and imgurl, with only the default constructor.
 */
package com.talveno.haoshuimian.model;

public class MainActiveModel {

    public String id;
    public String title;
    public String imgurl;

}

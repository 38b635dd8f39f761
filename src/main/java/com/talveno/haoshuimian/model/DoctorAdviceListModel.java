/*
 * Holds one advice entry as public strings plus a list of content strings. There is no
 * constructor, so all fields start null.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class DoctorAdviceListModel {
    public String display;
    public String icontype;
    public String title;
    public String linkconnect;
    public String linkarr;
    public String status;
    public String linktype;

    public List<String> content;
}

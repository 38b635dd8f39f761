/*
 * Plain holder with no declared constructor, so every field starts null.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class RecordRadioSelectModel {

    public String date;
    public String key;
    public List<String> selects;
    public String title;
    public String value;
}

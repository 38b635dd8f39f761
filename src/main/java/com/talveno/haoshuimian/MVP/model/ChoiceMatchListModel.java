/*
 * Pairs a type value with the list of match entries shown under it.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class ChoiceMatchListModel {
    public String type;
    public List<ChoiceMatchModel> lists;

    public ChoiceMatchListModel() {
    }

    public ChoiceMatchListModel(String type, List<ChoiceMatchModel> lists) {
        this.type = type;
        this.lists = lists;
    }
}

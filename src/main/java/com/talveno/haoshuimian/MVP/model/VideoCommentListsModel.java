/*
 * Pairs a num string with a list of CommentModel; nothing here ties num to the size of lists.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.CommentModel;

import java.util.List;

public class VideoCommentListsModel {
    public String num;
    public List<CommentModel> lists;


    public VideoCommentListsModel() {
    }

    public VideoCommentListsModel(String num, List<CommentModel> lists) {
        this.num = num;
        this.lists = lists;
    }
}

/*
 * Holds one page of article list entries together with that page's value, stored as a String.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.ArticleListModel;

import java.util.List;

public class ArticleListChildModel {
    public List<ArticleListModel> knowledgelists;
    public String page;

    public ArticleListChildModel() {
    }

    public ArticleListChildModel(List<ArticleListModel> knowledgelists, String page) {
        this.knowledgelists = knowledgelists;
        this.page = page;
    }
}

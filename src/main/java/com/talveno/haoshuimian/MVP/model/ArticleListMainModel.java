/*
 * Wraps an ArticleListChildModel under the single field lists.
 */
package com.talveno.haoshuimian.MVP.model;

public class ArticleListMainModel {

    public ArticleListChildModel lists;

    public ArticleListMainModel() {
    }

    public ArticleListMainModel(ArticleListChildModel lists) {
        this.lists = lists;
    }
}

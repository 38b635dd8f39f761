/*
 * Holds the list of article menu entries under the field menu.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.ArticleMenuModel;

import java.util.List;

public class ArticleModel {
    public List<ArticleMenuModel> menu;

    public ArticleModel() {
    }

    public ArticleModel(List<ArticleMenuModel> menu) {
        this.menu = menu;
    }
}

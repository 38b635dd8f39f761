/*
 * Declares how an article menu screen receives its ArticleMenuModel list, reports a load failure
 * or empty result, and redraws.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.model.ArticleMenuModel;

import java.util.List;

public interface ArticleFragmentView extends LifecycleOwner {
    void setData(List<ArticleMenuModel> data);

    void showGetDataFail();

    void showNoData();

    void refreshView();

}

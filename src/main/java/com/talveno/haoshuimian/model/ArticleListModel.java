/*
 * Holds one article list entry (id, title, intro, tag, image, share data and view count) as public
 * fields with no logic.
 */
package com.talveno.haoshuimian.model;

import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;

public class ArticleListModel {
    public String knowledgeid;      //文章id
    public String title;            //标题
    public String subtitle;         //文章介绍
    public String typename;         //文章标签
    public String picurl;           //图片
    public DiscoverShareDataModel sharedata;    //分享
    /**
     * The view count is a string, so any arithmetic or numeric sort needs parsing by the caller.
     */
    public String viewnum;

    public ArticleListModel() {
    }

    /**
     * Arguments follow field order, with the share data sixth and the view count last.
     */
    public ArticleListModel(String knowledgeid, String title, String subtitle, String typename, String picurl,
                            DiscoverShareDataModel sharedata, String viewnum) {
        this.knowledgeid = knowledgeid;
        this.title = title;
        this.subtitle = subtitle;
        this.typename = typename;
        this.picurl = picurl;
        this.sharedata = sharedata;
        this.viewnum = viewnum;
    }
}

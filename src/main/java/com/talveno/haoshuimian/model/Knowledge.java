package com.talveno.haoshuimian.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * num is a string and is not kept equal to lists.size() by this class.
 */
public class Knowledge {

    public String num;
    public List<ListsBean> lists;

    public static class ListsBean {

        // "class" is a Java keyword, so the JSON key is mapped to className
        @SerializedName("class")
        public String className;
        public String type;
        public String title;
        public String content;
        public String status;
        public String thumb;
        public ExtraBean extra;

        /**
         * This type is separate from the enclosing ListsBean.type.
         */
        public static class ExtraBean {

            public String type;
            public String did;

        }
    }
}

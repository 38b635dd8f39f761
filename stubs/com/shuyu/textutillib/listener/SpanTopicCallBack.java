// Stand-in for textUtilsLib (com.shuyu:textUtilsLib): only the members this app calls.
package com.shuyu.textutillib.listener;

import com.shuyu.textutillib.model.TopicModel;

public interface SpanTopicCallBack {

    void onClick(TopicModel topicModel);
}

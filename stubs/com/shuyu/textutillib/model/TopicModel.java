// Stand-in for textUtilsLib (com.shuyu:textUtilsLib): only the members this app calls.
package com.shuyu.textutillib.model;

import java.io.Serializable;

/** A topic tag: an id and a display name. */
public class TopicModel implements Serializable {

    private String topicId;
    private String topicName;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}

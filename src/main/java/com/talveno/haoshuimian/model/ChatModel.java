/*
 * Empty holder with only a no-argument constructor; it stores no data.
 */
package com.talveno.haoshuimian.model;

/**
 * 聊天双方的信息
 */
public class ChatModel {

    public ChatModel() {
    }
}
